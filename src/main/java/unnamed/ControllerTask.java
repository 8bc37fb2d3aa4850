/*
 * A TimerTask that forwards each timer run to the LogoCanvas it was built with by calling
 * onSplashTimeout.
 */
package unnamed;

import java.util.TimerTask;

class ControllerTask extends TimerTask 
{
        /**
         * The reference to the user interface that contains
         * this timer.
         */
        final LogoCanvas controller;
        /**
         * Constructor, to ensure that a reference
         * is passed to the parent user interface.
         */
       ControllerTask(LogoCanvas controller) 
       {
              this.controller = controller;
            }
          /**
        * When the timer has finished its current period of delay
         * and awakened, run this method.
         */
         public void run() 
         {
                 controller.onSplashTimeout();
         }
         }
