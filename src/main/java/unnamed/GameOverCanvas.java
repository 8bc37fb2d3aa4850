/*
 * Shows a full-screen game-over image centred on the canvas, loading it when the screen is shown
 * and dropping it when hidden. Showing also stops sounds 4 and 5 and starts sound 5; any key or
 * touch stops sound 5 and hands control to game.showLevel4.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

//retry canvas

public class GameOverCanvas extends Canvas {
	private Image gameOverImage;
	private Skaterboy game;

	public GameOverCanvas(Display display, Skaterboy game) {
		setFullScreenMode(true);
		this.game = game;

	}

	protected void paint(Graphics graphics) {
		graphics.drawImage(gameOverImage, getWidth() / 2, getHeight() / 2,
				Graphics.HCENTER | Graphics.VCENTER);

	}

	protected void showNotify() {
		try {
			System.out.println("hiii  game overrrrrrrrrrrrrrrrrr");
			if (gameOverImage == null) {
				gameOverImage = Image.createImage("/game-over.jpg");
			}

		} catch (IOException e) {

			System.out.println("jjjjjjjj");
			e.printStackTrace();
		}

		// These calls sit outside the try, so the sounds change even when the image fails to load.
		game.stopSound(4);
		game.stopSound(5);
		game.playSound(5);
	}

	protected void hideNotify() {

		gameOverImage = null;
	}

	public void pointerPressed(int x, int y) {

		try {
			game.stopSound(5);
		} catch (Exception e) {
			System.out.println("kkkkkk");

		}
		game.showLevel4();

	}

	public void keyPressed(int param) {
		try {
			game.stopSound(5);
		} catch (Exception e) {
			System.out.println("kkkkkk");

		}

		game.showLevel4();
	}

}
