/*
 * Shows the same /levelcomplete.jpg centred on a full-screen canvas, but any key or touch leads to
 * the level 5 intro instead.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class LevelCompleteAltScreen extends Canvas {
  private Image completeImage;
  private Skaterboy game;
  
  public LevelCompleteAltScreen(Display display, Skaterboy skaterboy) {
    setFullScreenMode(true);
    game = skaterboy;
  }
  
  protected void paint(Graphics g) {
    g.drawImage(completeImage, getWidth() / 2, getHeight() / 2,
        Graphics.HCENTER | Graphics.VCENTER);
  }
  
  protected void showNotify() {
    try {
      // The image is loaded when the canvas is shown and released in hideNotify. On an IOException
      // the trace is printed and the image stays null.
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
    game.showLevel5Intro();
  }
  public void keyPressed(int keycode) {
    game.showLevel5Intro();
  }
}
