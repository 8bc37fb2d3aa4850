/*
 * Shows the game-over image centred. Each time it appears, it stops sounds 4 and 5 and then starts
 * sound 5. A tap stops sound 5, ignoring any exception, and calls showMenu. The image
 * is released on hide.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class GameOverCanvas3 extends Canvas {

	private Image gameOverImage;
	private Skaterboy game;
	
	public GameOverCanvas3(Display dis, Skaterboy game){
		this.game = game;
		
	}
	protected void paint(Graphics g) {

		g.drawImage(gameOverImage,getWidth()/2,getHeight()/2,Graphics.HCENTER | Graphics.VCENTER);
	}
	protected void showNotify() {
		try {
			System.out.println("hiii  game overrrrrrrrrrrrrrrrrr");
			if(gameOverImage==null)
			{
				gameOverImage  = Image.createImage("/game-Over.png");
			}	
		} catch (IOException e) {
			e.printStackTrace();
		}
		game.stopSound(4);game.stopSound(5);
		game.playSound(5);
		
	}
	protected void hideNotify() {
		gameOverImage =null;
	}
	public void pointerPressed(int x,int y) {
		try
		{
			game.stopSound(5);
		}
		catch(Exception ex){}	
		game.showMenu();
	}

}
