/*
 * A TimerTask that forwards each timer run to the LogoCanvas it was built with by calling
 * onSplashTimeout. Code outside the class creates it through the package-level two-argument
 * constructor, which delegates to the private one.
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
         * Default private constructor, to ensure that a reference
         * is passed to the parent user interface.
         */
       private ControllerTask(LogoCanvas controller) 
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

         /** Package-level entry point to the private constructor. */
         ControllerTask(LogoCanvas controller, ControllerTask unused)
         {
                 // The second argument is never read, so null is enough to pass.
                 this(controller);
         }
         }
