/*
 * Shows a centred logo on a full-screen canvas, loaded when shown and released when hidden. Each
 * show creates a new Timer and schedules a ControllerTask built with this canvas. onSplashTimeout
 * cancels that timer and opens the splash.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class LogoCanvas extends Canvas {
  Image logoImage;
  Timer timer;

    Skaterboy skaterBoy;

    public LogoCanvas(Display display,Skaterboy midlet){
        setFullScreenMode(true);
        this.skaterBoy=midlet;
    }
     protected void paint(Graphics g) {

   g.drawImage(logoImage,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);

    }

    protected void showNotify(){
        super.showNotify();
        try{
        if(logoImage==null)
        logoImage= Image.createImage("/mapps_lab_logo.png");
        }
        catch(Exception ex){
                ex.printStackTrace();
        }
        // A new Timer is created on every show. An earlier one is cancelled only through
        // onSplashTimeout.
        timer=new Timer();
        // the logo stays for one second before the next screen is shown
        timer.schedule(new ControllerTask(this),1000L);
    }
     /**
      * Timer.cancel discards any scheduled tasks and lets the timer's thread end before
      * navigation.
      */
     protected void onSplashTimeout(){
         timer.cancel();
         skaterBoy.showSplash();
     }
    protected void hideNotify(){
        super.hideNotify();
        logoImage=null;
    }



}
