/*
 * A full-screen canvas showing a centered level-one image. Any key starts level one, while
 * taps only log their coordinates.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class LevelOneScreen extends Canvas{
  	Image levelImage;
	Timer timer = new Timer();
	Skaterboy skater;

	public LevelOneScreen(Display display,Skaterboy skater){
			this.skater=skater;
    }

    protected void paint(Graphics g){
        	g.drawImage(levelImage,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);

	}

     protected void showNotify(){
        	// Full-screen mode is set on every show rather than once in the constructor.
        	setFullScreenMode(true);
        	super.showNotify();
            try{
    			if(levelImage==null){
    	            levelImage=Image.createImage("/level1.jpg");
    			}
            }catch(Exception e){e.printStackTrace();}
    }

    protected void hideNotify(){
        super.hideNotify();
        // Dropping the image while hidden means the next showNotify loads it again.
        levelImage=null;
    }

    public void keyPressed(int keyCode){
		timer.cancel();
		skater.showLevel1();

    }

    /**
     * Taps do not navigate; only keyPressed leaves this screen.
     */
    protected void pointerPressed(int x, int y){
    	super.pointerPressed(x, y);
		System.out.println("  "+x+" "+y);
    }

	}
