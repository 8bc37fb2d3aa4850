/*
 * Shows the /levelcomplete.jpg image centred on a full-screen canvas, and any key press or touch
 * passes control to the level 6 intro.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class LevelCompleteScreen3 extends Canvas {
  private Image completeImage;
  private Skaterboy game;
  
  public LevelCompleteScreen3(Display display, Skaterboy skaterboy) {
    setFullScreenMode(true);
    game = skaterboy;
  }
  
  protected void paint(Graphics g) {
    g.drawImage(completeImage, getWidth() / 2, getHeight() / 2,
        Graphics.HCENTER | Graphics.VCENTER);
  }
  
  protected void showNotify() {
    try {
      // The image is loaded only when it is absent, and hideNotify clears it, so it is held only
      // while the canvas is visible. A failed load prints the trace and leaves the image null.
      if (completeImage == null)
            completeImage = Image.createImage("/levelcomplete.jpg");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  protected void hideNotify() {
    completeImage = null;
  }
  
  public void pointerPressed(int x, int y) {
    game.showLevel6Intro();
  }
  
  public void keyPressed(int keycode) {
    game.showLevel6Intro();
  }
}
