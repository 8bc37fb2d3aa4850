/*
 * Displays the stored high score over a full-screen background and returns to the game's menu on
 * any key press; touches do nothing. The background is loaded in showNotify and released in
 * hideNotify. The score is read afresh from ScoreStorage on every paint, so a newly saved score
 * appears the next time the screen is drawn.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class HighScoreScreen extends Canvas
{
                        Image background;
                        Skaterboy game;
                        ScoreStorage store;
                        int highScore;
						private final  Font     boldSmallFont      = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,  Font.SIZE_SMALL);
						private final  Font     plainSmallFont     = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
						private final  Font     underlinedLargeFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_UNDERLINED, Font.SIZE_LARGE);

	public HighScoreScreen(Display display,Skaterboy game)
	{
	setFullScreenMode(true);
	this.game = game;
	}

	protected void paint(Graphics g)
    {

	g.drawImage(background,getWidth()/2,getHeight()/2,g.HCENTER | g.VCENTER);

			// Any failure to open the store or parse its text, such as a non-numeric value, falls
			// back to showing 0 rather than aborting the paint.
			try
			{	store = new ScoreStorage();
				highScore = Integer.parseInt(store.getHighScore());
			}
			catch(Exception e)
			{
				highScore=0;
			}
		g.setColor(0,0,0);
		g.setFont(underlinedLargeFont);
		g.drawString("",85,0,0);
        g.drawString("",85,5,0);


        g.setFont(boldSmallFont);
        g.drawString("",5,30,0);
        g.drawString("",5,50,0);
        g.drawString("",5,70,0);
		g.drawString("",5,130,0);
        g.drawString("High Score:",120,70,0);
        g.drawString("",5,170,0);
        g.drawString("",5,190,0);
        g.drawString("",5,210,0);
		// The number is drawn at y 150, below the label at y 70. Its horizontal place comes from
		// the run of leading spaces as well as x 25, so it shifts with the font's space width.
		g.drawString("                               "+(highScore),25,150,0);

							
	}
	
	
	protected void pointerPressed(int x,int y)
	{
				
	}

	public void keyPressed(int keyCode)
	{

		game.showMenu();
	
	}

	protected void showNotify()
	{
		super.showNotify();
        try
        {
         if(background == null)
			background = Image.createImage("/blank_screen.jpg");
        }
        catch(Exception e)
        {
             e.printStackTrace();
        }

		
	}
	
	protected void hideNotify()
	{
		super.hideNotify();
		background = null;
	}

}
