/*
 * A full-screen canvas showing a centered level-six image that starts level 6 on any key
 * or tap.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class LevelSixScreen extends Canvas{
	Image levelImage;
	Skaterboy skater;

	public LevelSixScreen(Display display,Skaterboy skater){
		setFullScreenMode(true);
		this.skater=skater;
	}

	protected void paint(Graphics g){
	 	g.drawImage(levelImage,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
    }

    protected void showNotify(){
    	super.showNotify();
    	try{
			// Loaded only when null; hideNotify clears it, so each show reloads the resource and a
			// failure is only printed.
			if(levelImage==null){
				levelImage=Image.createImage("/level6.jpg");
			}
        }catch(Exception e){e.printStackTrace();}
    }

    protected void hideNotify(){
	    super.hideNotify();
	    levelImage=null;
	}

	public void keyPressed(int keyCode){
    	skater.showLevel6();
    }

	/**
	 * Unlike keys, a tap also logs its coordinates before navigating.
	 */
	protected void pointerPressed(int x, int y){
		super.pointerPressed(x, y);
		System.out.println("  "+x+" "+y);
		skater.showLevel6();
	}


}
