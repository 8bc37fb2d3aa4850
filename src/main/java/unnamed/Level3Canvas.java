/*
 * Shows a centred level image on a full-screen canvas, loaded on show and released on hide. Any
 * key press or tap moves to the midlet's level 3 game.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class Level3Canvas extends Canvas {
    Image level3Image;
    Skaterboy skaterBoy;
    public Level3Canvas(Display display,Skaterboy midlet){
        setFullScreenMode(true);
        this.skaterBoy=midlet;
    }
    protected void paint(Graphics g) {

        g.drawImage(level3Image,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);

    }

    protected void showNotify(){
        super.showNotify();
        try{
            // Loaded only when null. An error is printed and leaves the field null.
            if(level3Image==null)
            level3Image= Image.createImage("/level3.jpg");
        }
        catch(Exception ex){
                ex.printStackTrace();
        }

    }
    protected void hideNotify(){
        super.hideNotify();
        level3Image=null;
    }

    public void keyPressed(int keyCode) {
        skaterBoy.showLevel3();

    }

    /**
     * Taps print their coordinates before navigating, just as the keys navigate.
     */
    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        System.out.println("  "+x+" "+y);
        skaterBoy.showLevel3();

    }





}
