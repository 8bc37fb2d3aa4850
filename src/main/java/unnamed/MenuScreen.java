/*
 * Main menu canvas: a background plus five button images that stay hidden until their area is
 * tapped. A tap sets that button's flag, shows its highlighted image and schedules a ScheduledTask
 * for this screen on the shared Timer two milliseconds later. That task runs the matching action,
 * each of which cancels the timer before calling into the midlet.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import mypack.Skaterboy;

public class MenuScreen extends Canvas {
	Image background;
	/**
	 * Slot order is exit, sound, play, help, about, matching the image each slot loads in
	 * showNotify.
	 */
	Sprite buttons[] = new Sprite[5];
	boolean exitSelected;
	boolean soundSelected;
	boolean playSelected;
	boolean helpSelected;
	boolean aboutSelected;
	/**
	 * java.util.Timer accepts no new tasks once cancel() has run, and every action method below
	 * cancels it, so showNotify makes a new one and clears the flags on every show, and
	 * hideNotify cancels it.
	 */
	Timer timer;
	Skaterboy midlet;

	public MenuScreen(Display display, Skaterboy midlet) {
		this.midlet = midlet;
	}

	protected void paint(Graphics g) {
		g.drawImage(background, getWidth() / 2, getHeight() / 2, g.VCENTER | g.HCENTER);

		// draw buttons
		buttons[0].paint(g);
		buttons[1].paint(g);
		buttons[2].paint(g);
		buttons[3].paint(g);
		buttons[4].paint(g);

		g.setColor(255, 255, 255);
		// Requesting a repaint from inside paint keeps the menu redrawing continuously while it is
		// shown.
		repaint();
	}

	protected void showNotify() {
		super.showNotify();
		timer = new Timer();
		exitSelected = soundSelected = playSelected = helpSelected = aboutSelected = false;
		try {
			if (background == null) {
				background = Image.createImage("/menu.jpg");

			}
			// Each sprite is created only when its slot is null, on first show or after hideNotify
			// released it, and starts hidden.
			if (buttons[0] == null) {
				buttons[0] = new Sprite(Image.createImage("/exit.png"));
				buttons[0].setPosition(184, 358);
				buttons[0].setVisible(false);
			}
			if (buttons[1] == null) {
				buttons[1] = new Sprite(Image.createImage("/sound.png"));
				buttons[1].setPosition(35, 180);
				buttons[1].setVisible(false);
			}
			if (buttons[2] == null) {
				buttons[2] = new Sprite(Image.createImage("/play.png"));
				buttons[2].setPosition(34, 110);
				buttons[2].setVisible(false);
			}
			if (buttons[3] == null) {
				buttons[3] = new Sprite(Image.createImage("/help.png"));
				buttons[3].setPosition(65, 255);
				buttons[3].setVisible(false);
			}

			if (buttons[4] == null) {
				buttons[4] = new Sprite(Image.createImage("/about.png"));
				buttons[4].setPosition(38, 317);
				buttons[4].setVisible(false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void hideNotify() {
		super.hideNotify();
		timer.cancel();
		this.background = null;
		buttons[0] = null;
		buttons[1] = null;
		buttons[2] = null;
		buttons[3] = null;
		buttons[4] = null;
	}

	protected void pointerPressed(int x, int y) {
		super.pointerPressed(x, y);
		System.out.println("  " + x + " " + y);

		// Hit rectangles are fixed coordinates kept apart from the sprite positions set in
		// showNotify, so moving a button means changing both; the five rectangles do not overlap,
		// so one tap selects at most one button.
		if (x >= 184 && x <= 218 && y >= 358 && y <= 400) {
			System.out.println(x + "," + y);
			buttons[0].setVisible(true);
			// The flag records which button was chosen before the task is scheduled with a 2 ms
			// delay.
			exitSelected = true;
			timer.schedule(new ScheduledTask(this), 2);
			
		}
		if (x >= 53 && x <= 183 && y >= 195 && y <= 239) {
			System.out.println(x + "," + y);
			buttons[1].setVisible(true);
			soundSelected = true;
			timer.schedule(new ScheduledTask(this), 2);
		
		}
		if (x >= 55 && x <= 183 && y >= 127 && y <= 169) {
			System.out.println(x + "," + y);
			buttons[2].setVisible(true);
			playSelected = true;
			timer.schedule(new ScheduledTask(this), 2);
			
		}
		if (x >= 53 && x <= 182 && y >= 266 && y <= 307) {
			System.out.println(x + "," + y);
			buttons[3].setVisible(true);
			helpSelected = true;
			timer.schedule(new ScheduledTask(this), 2);
		}
		if (x >= 54 && x <= 171 && y >= 335 && y <= 373) {
			System.out.println(x + "," + y);
			buttons[4].setVisible(true);
			aboutSelected = true;
			timer.schedule(new ScheduledTask(this), 2);
		}
	}

	/**
	 * Asks the midlet to destroy itself unconditionally; any exception is only
	 * printed.
	 */
	void exitApp() {
		
		timer.cancel();
		try {
			midlet.destroyApp(true);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	void startPlay() {
		
		timer.cancel();
		midlet.showLevel1Intro();
	}

	void toggleSound() {
		
		timer.cancel();
		midlet.showSoundSettings();
	}

	void showHelp() {
		
		timer.cancel();
		midlet.showAbout();
	}

	void showAbout() {
		
		timer.cancel();
		midlet.showHighScore();
	}

}
