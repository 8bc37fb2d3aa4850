/*
 * Shows one game-over image centred on the screen, loading it when the canvas becomes visible and
 * releasing it when hidden. On show it stops sounds 4 and 5 and then plays sound 5. Any tap stops
 * sound 5 and hands control back to the MIDlet through showMenu.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class GameOverCanvas4 extends Canvas 
{
    
    /** Holds a reference to the MIDlet for callback. */
    private Skaterboy game;
    
    private Image gameOverImage;

    
    public GameOverCanvas4(Display display, Skaterboy game) 
    {
        this.game = game;
        
    }

    protected void paint(Graphics g)
    {
        g.drawImage(gameOverImage, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);     
           
    }

    protected void showNotify()
    {
        try {
        	System.out.println("hiii  game overrrrrrrrrrrrrrrrrr");
            if (gameOverImage == null)
                gameOverImage = Image.createImage("/game-Over.png");
        } catch (IOException e) {
        	System.out.println("jjjjjjjj");
			e.printStackTrace();
		}
        game.stopSound(4);
        game.stopSound(5);
        game.playSound(5);

    }
    
    protected void hideNotify()
    {
        // Releasing the image on hide frees it, and the null check in showNotify reloads it the
        // next time the canvas is shown.
        gameOverImage = null;
    }
    
    public void pointerPressed(int x, int y)
    {
    	// The stop call is wrapped so that any exception it throws still lets showMenu run
    	// below.
    	try
		{
        	game.stopSound(5);
		}
		catch(Exception e)
		{
			System.out.println("kkkkkk");
		}
        game.showMenu();
    }
}
