/*
 * Shows a level-complete image centred on a full-screen canvas. The image is loaded when the
 * canvas is shown and dropped when it is hidden. Any key press or tap moves on to the midlet's
 * level 3.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class LevelCompleteCanvas extends Canvas{
    private Image levelCompleteImage;
    private Skaterboy skaterBoy;
    public LevelCompleteCanvas(Display display,Skaterboy midlet){
        setFullScreenMode(true);
        this.skaterBoy=midlet;
    }
    protected void paint(Graphics g) {

        g.drawImage(levelCompleteImage,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);

    }

    protected void showNotify(){
        try{
            // Loaded only when null. A failure is printed, and the field stays null for paint.
            if(levelCompleteImage==null)
            levelCompleteImage= Image.createImage("/levelcomplete.jpg");
        }
        catch(IOException ex){
            ex.printStackTrace();
        }

    }
    protected void hideNotify(){

        levelCompleteImage=null;
    }

    /**
     * Touch and keys behave the same.
     */
    public void pointerPressed(int x, int y) {
        skaterBoy.showLevel3();

    }



    public void keyPressed(int keyCode) {
        skaterBoy.showLevel3();

    }


}
