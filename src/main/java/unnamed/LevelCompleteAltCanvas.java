/*
 * Shows the same levelcomplete.jpg as LevelCompleteCanvas3, centred. It loads the image on show if
 * absent and releases it on hide. Any tap calls showLevel5Intro.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class LevelCompleteAltCanvas extends Canvas{
	private Image levelCompleteImage;
	private Skaterboy game;
	
	public LevelCompleteAltCanvas(Display dis, Skaterboy game){
		this.game = game;
		
	}
	protected void paint(Graphics g) {

		g.drawImage(levelCompleteImage,getWidth()/2,getHeight()/2,Graphics.HCENTER | Graphics.VCENTER);
	}
	protected void showNotify() {
		try {
			if(levelCompleteImage==null)
			{
				levelCompleteImage  = Image.createImage("/levelcomplete.jpg");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	protected void hideNotify() {
		levelCompleteImage =null;
	}
	public void pointerPressed(int x,int y) {
		game.showLevel5Intro();
	}

}
