/*
 * Full-screen canvas that shows /level4.jpg centred. Any key or touch calls the game's
 * showLevel4, and a touch also prints its coordinates.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class Level4Screen extends Canvas {
  
  Image levelImage;
  Skaterboy game;
  
  public Level4Screen(Display d, Skaterboy game) {
		setFullScreenMode(true);
		this.game = game;
	}


	protected void paint(Graphics g) {
		g.drawImage(levelImage, getWidth() / 2, getHeight() / 2,
					Graphics.HCENTER | Graphics.VCENTER);		
	}

	protected void showNotify(){
		super.showNotify();
		try
		{
			// Because of this null check and the reset in hideNotify, the image is read on every
			// show and released on every hide.
			if(levelImage==null)
			{
				levelImage=Image.createImage("/level4.jpg");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	public void keyPressed(int keycode)	{
		game.showLevel4();
	}	
	
	protected void hideNotify() {
		super.hideNotify();
		levelImage = null;
	}

	protected void pointerPressed(int x, int y) 
	{ 
		super.pointerPressed(x,y);
		
	  System.out.println("  "+x+" "+y);
	  game.showLevel4();
	}
}
