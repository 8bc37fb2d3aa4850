/*
 * Shows a full-screen level-complete picture that is loaded when the screen appears and set to
 * null when it hides; any key or touch moves the game on to its level-4 intro screen.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class LevelCompleteScreen extends Canvas
{
		private Image image;
		private Skaterboy game;
		
		public LevelCompleteScreen(Display display,Skaterboy game)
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
						try
						{
							// Loading only when null avoids reloading on repeated shows; an
							// IOException leaves the image null and is only printed.
							if(image == null)
									image = Image.createImage("/levelcomplete.jpg");
						}
						catch(IOException e)
						{
								e.printStackTrace();
						}
		
		}
		
		protected void hideNotify()
		{
				image = null;
		}

		public void pointerPressed(int x,int y)
		{
			game.showLevel4Intro();
		}

		public void keyPressed(int keyCode)
		{
			game.showLevel4Intro();
		}
				
}
