/*
 * Shows the level-complete image centred. It loads the image on show if absent and releases it on
 * hide. Any tap asks the game object to go on through showLevel6Intro.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class LevelCompleteCanvas3 extends Canvas{
	private Image levelImage;
	private Skaterboy game;

	public LevelCompleteCanvas3(Display dis, Skaterboy game){
		this.game = game;
		
	}
	protected void paint(Graphics g) {

		g.drawImage(levelImage,getWidth()/2,getHeight()/2,Graphics.HCENTER | Graphics.VCENTER);
	}
	protected void showNotify() {
		try {
			if(levelImage==null)
			{
				levelImage  = Image.createImage("/levelcomplete.jpg");
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	protected void hideNotify() {
		levelImage =null;
	}
	public void pointerPressed(int x,int y) {
	
		game.showLevel6Intro();
	}

}
