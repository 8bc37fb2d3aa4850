/*
 * Shows a full-screen splash image centred on the canvas. The image is loaded on first show and
 * released on hide, so it is reloaded each time the canvas returns. Any key press or tap moves on
 * to the midlet's main menu.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class SplashCanvas extends Canvas {
   Image splashImage;

    Skaterboy skaterBoy;
    public SplashCanvas(Display display,Skaterboy midlet){
        setFullScreenMode(true);
        this.skaterBoy=midlet;
    }
    protected void paint(Graphics g) {

        // paint relies on showNotify having loaded the image first.
        g.drawImage(splashImage,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);

    }

    protected void showNotify(){
        super.showNotify();
        try{
            // If the load fails, the exception is only printed and splashImage stays null.
            if(splashImage==null)
            splashImage= Image.createImage("/splash.jpg");
        }
        catch(Exception ex){
                ex.printStackTrace();
        }

    }
    protected void hideNotify(){
        super.hideNotify();
        splashImage=null;
    }

    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        System.out.println(x+","+y);
        skaterBoy.showMenu();

    }



    public void keyPressed(int keyCode) {
        skaterBoy.showMenu();

    }



}
