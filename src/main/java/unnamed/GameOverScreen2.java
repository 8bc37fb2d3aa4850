/*
 * A full-screen game-over canvas. On show it loads its image, stops sounds 4 and 5 and starts
 * sound 5; a key or tap stops sound 5 and opens level 3 again.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class GameOverScreen2 extends Canvas{
	private Image gameOverImage;
	private Skaterboy skater;

	public GameOverScreen2(Display display,Skaterboy skater){
		  setFullScreenMode(true);
		this.skater=skater;
	}
	protected void paint(Graphics g){
		g.drawImage(gameOverImage,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
	}

	protected void showNotify(){

		try{
			System.out.println("hiii  game overrrrrrrrrrrrrrrrrr");
			if(gameOverImage==null){
				gameOverImage=Image.createImage("/game-over.jpg");
	            }
		}
		catch(IOException e){
		System.out.println("jjjjjjjj");
		e.printStackTrace();
		}
		 // The sound calls run even when the image failed to load, so the cue still plays.
		 skater.stopSound(4);
		 skater.stopSound(5);
		 skater.playSound(5);
	 }

	 /**
	  * Releases the image; the next show loads it again.
	  */
	 protected void hideNotify(){
			gameOverImage=null;
	}

	public void pointerPressed(int x,int y){
		// Errors from stopping the sound are logged and ignored, so moving to level 3
		// still happens.
		try{
			skater.stopSound(5);
		}catch(Exception e){System.out.println("kkkkkk");}
		skater.showLevel3();
	}

	 public void keyPressed(int keyCode){
		try{
			skater.stopSound(5);
		}catch(Exception e){System.out.println("kkkkkk");}
		skater.showLevel3();
    }

}
