/*
 * Full-screen canvas that shows /level5.jpg centred and starts level 5 when
 * any key is pressed or the screen is touched. A touch prints its coordinates first.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class Level5Screen extends Canvas {
  
  Image levelImage;
  Skaterboy game;
  
  public Level5Screen(Display display, Skaterboy game) { 
    super();
    setFullScreenMode(true);
    this.game = game;
  }
  
  protected void paint(Graphics g) {
	    g.drawImage(levelImage, getWidth() / 2, getHeight() / 2,
	        Graphics.HCENTER | Graphics.VCENTER);
	  }
  
  public void keyPressed(int keycode) {
	   game.showLevel5();
  }
  
  protected void showNotify() {
	  super.showNotify();
      try {
          // The image is loaded only when absent, and hideNotify clears it, so the file is read
          // again each time the canvas is shown again.
          if (levelImage == null)
          {
        	  levelImage = Image.createImage("/level5.jpg");
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
	  }

  protected void hideNotify() {
	    super.hideNotify();
	    
	    levelImage = null;
	  }
  
  protected void pointerPressed(int x, int y) { 
	    super.pointerPressed(x,y);
	    
	    
	    System.out.println("  "+x+" "+y);
	    game.showLevel5();
	  }
}
