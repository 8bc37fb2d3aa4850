/*
 * Shows a full-screen game-over picture centred on the canvas. The picture is loaded when the
 * screen appears and dropped when it hides, so it only takes memory while shown. When shown, the
 * screen also asks the game to play sounds 4 and 5. Any key or touch plays sound 5 and hands
 * control to the game's level-6 screen.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class GameOverScreen extends Canvas
{
    private Image image;
    private Skaterboy game;
	
    public GameOverScreen(Display display,Skaterboy game)
    {
        this.game = game;
        setFullScreenMode(true);
    }

    protected void paint(Graphics g)
    {

        g.drawImage(image,getWidth()/2,getHeight()/2,g.HCENTER | g.VCENTER);

    }

    protected void showNotify()
    {
        try
        {
				System.out.println("hiii  game overrrrrrrrrrrrrrrrrr");
                // The null check keeps a repeated show from reloading the image; hideNotify clears
                // it, so each new showing loads it once.
                if(image == null)
					image = Image.createImage("/game-over.jpg");
        }
        catch(IOException e)
        {
    			System.out.println("jjjjjjjj");

            e.printStackTrace();
        }

		game.playSound(4);
		game.playSound(5);
        game.playSound(5);
    }

    protected void hideNotify()
    {
        image = null;
    }

    public void pointerPressed(int x,int y)
    {
        // A failure from playSound is printed and ignored, so the switch to level 6 below still
        // happens.
        try
        {
            game.playSound(5);
            
        }
        catch(Exception e)
        {
    			System.out.println("kkkkkk");

        }
        
        game.showLevel6();
    }

    public void keyPressed(int keyCode)
    {
        try
        {
            game.playSound(5);
            
        }
        catch(Exception e)
        {
    			System.out.println("kkkkkk");

        }
        
        game.showLevel6();
    }

    

}
