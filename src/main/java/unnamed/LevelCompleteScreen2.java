/*
 * A full-screen canvas that shows one centered level-complete image, loaded when shown and
 * released when hidden; any key or tap moves on to the level 2 intro.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class LevelCompleteScreen2 extends Canvas{
	private Image levelImage;
	private Skaterboy skater;

	public LevelCompleteScreen2(Display display,Skaterboy skater){
		setFullScreenMode(true);
		this.skater=skater;
	}

	protected void paint(Graphics g){
		g.drawImage(levelImage,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
	}

	protected void showNotify(){
	 try{
			// Loaded only when null; hideNotify clears it, so each show reads the resource again.
			if(levelImage==null){
				levelImage=Image.createImage("/levelcomplete.jpg");
			}
		}
		catch(IOException e){e.printStackTrace();}
	}


	protected void hideNotify(){
		levelImage=null;
	}

	public void keyPressed(int keyCode){
		skater.showLevel2Intro();

    }

    public void pointerPressed(int x,int y){
    	skater.showLevel2Intro();
    }
}
