/*
 * Full-screen game-over canvas. Each show reloads /game-over.jpg and plays sound 5; a touch goes
 * to the menu, while a key starts level 1 again.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class GameOverScreen3 extends Canvas {
  
  Image gameOverImage;
  Skaterboy game;
  
  
  public GameOverScreen3(Display d, Skaterboy game) {    
    this.game = game;
    setFullScreenMode(true);
  }
  
  protected void paint(Graphics g) {
    g.drawImage(gameOverImage, getWidth() / 2, getHeight() / 2,
        Graphics.HCENTER | Graphics.VCENTER);
  }
  
  protected void showNotify() {
    setFullScreenMode(true);
    try {
      System.out.println("hiii  game overrrrrrrrrrrrrrrrrr");      
      // There is no null check, so the image is read again on every show. Sound 5 plays even when
      // loading fails.
      gameOverImage = Image.createImage("/game-over.jpg");
    } catch (IOException e) {
      e.printStackTrace();
    }
    game.playSound(5); 
  }
  
  protected void hideNotify() {
    gameOverImage = null;
  }
  
  public void pointerPressed(int x, int y) {
    game.showMenu();
  }
  public void keyPressed(int keycode) {
    game.showLevel1();
  }
}
