/*
 * Shows a full-screen level 2 image centred on the canvas, loading it when the canvas appears and
 * releasing it when hidden, and on any tap logs the touch coordinates to standard output before
 * calling skaterboy.showLevel2().
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class Level2Canvas extends Canvas
{
    Image level2Image;
    Skaterboy skaterboy;   
    public Level2Canvas(Display aDisplay,Skaterboy aSkaterboy)
    {
       skaterboy=aSkaterboy;
    }

    protected void paint(Graphics g)
    {
    	g.drawImage(level2Image,getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
          
    }

    protected void showNotify()
    {
        super.showNotify();
        try
        {
            if (level2Image == null) {
            	level2Image = Image.createImage("/level2.jpg");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    protected void hideNotify()
    {
       super.hideNotify();
       // Dropping the reference lets the image be reclaimed while hidden; the null check in
       // showNotify reloads it.
       level2Image = null;
    }

    protected void pointerPressed(int x, int y)
    {
    	super.pointerPressed(x,y);
        System.out.println("  "+x+" "+y);
        skaterboy.showLevel2();
    }

}
