/*
 * Shows a full-screen level-2 picture, loaded on show and released on hide, and starts the game's
 * level 2 on any key press or touch.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class Level2Screen extends Canvas
{
    Image image;
    Skaterboy game;
    public Level2Screen(Display display,Skaterboy game)
    {
        setFullScreenMode(true);
        this.game = game;
    }

    protected void paint(Graphics g)
    {
        g.drawImage(image,getWidth()/2,getHeight()/2,g.HCENTER | g.VCENTER);

    }

    protected void showNotify()
    {
        super.showNotify();
		try
		{
             if(image == null)
   			 image = Image.createImage("/level2.jpg");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

    }

	public void keyPressed(int keyCode)
	{
		
				
			game.showLevel2();
		
	}

	
    protected void hideNotify()
    {
        super.hideNotify();
		image = null;
    }

protected void pointerPressed(int x, int y) {
super.pointerPressed(x, y);
// The touch coordinates are only printed to the console; a touch at any point on the screen leads
// to level 2.
System.out.println ("  "+x+" "+y);
game.showLevel2();

}
}
