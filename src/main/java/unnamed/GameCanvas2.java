/*
 * Runs a vertical scrolling game in which a worker thread moves the background, hurdles, coins,
 * bonus items and a power item down the screen every 20 ms while the player sprite stays at a
 * fixed height and jumps sideways on RIGHT or a touch. Each tick run shifts the y positions, then
 * updateHurdles, updateStatus, updateCoins, updateIncrements and updatePower place sprites, test
 * collisions with the player and respawn items at a random negative y above the screen, and paint
 * draws the result. showNotify loads the images and restores settings and score from ScoreStorage
 * before starting the thread; hideNotify stops the loop and drops the images. Hitting the active
 * hurdle ends the run with a GameOverRetryCanvas, and a score above 1500 saves it and moves on to
 * the level 3 intro.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import mypack.Skaterboy;

public class GameCanvas2 extends Canvas implements Runnable {
	ScoreStorage scores = new ScoreStorage();

	/**
	 * Values parsed from ScoreStorage in showNotify; savedBest is the bar a score must beat before
	 * saveHighScore is called, and savedScore becomes the starting score.
	 */
	int soundSetting;
	int savedBest;
	int savedScore;

	RangeRandom rng;
	Thread gameThread;

	Skaterboy game;

	Image background = null;
	Image backButtonImage = null;
	Image introImage = null, outroImage = null;

	Sprite bonusSprite = null;
	Sprite turboSprite = null;
	Sprite explosionSprite;

	Sprite powerSprite = null;
	Sprite playerSprite = null;
	Sprite spareSprite = null;
	Sprite hurdle1Sprite = null, hurdle2Sprite = null, hurdle3Sprite = null,
			hurdle4Sprite = null;
	Sprite coin1Sprite = null, coin2Sprite = null, coin3Sprite = null,
			coin4Sprite = null;
	Sprite incr1Sprite = null, incr2Sprite = null;

	boolean paused;

	boolean jumpRequested;
	boolean bonusActive = false;
	boolean turboActive = false;
	boolean running = true;

	/**
	 * Exactly one of these four is true at a time; it picks which hurdle moves, is painted and can
	 * end the run, and updateHurdles passes it on from 1 to 2 to 3 to 4 and back to 1.
	 */
	boolean lane1Active = true;
	boolean lane2Active = false;
	boolean lane3Active = false;

	boolean lane4Active = false;

	/**
	 * run, updateCoins and paint act on coins only while all four are true, and increments
	 * likewise need both incrLane flags.
	 */
	boolean coinLane1Active = true;
	boolean coinLane2Active = true;
	boolean coinLane3Active = true;
	boolean coinLane4Active = true;

	boolean unusedFlag1 = true;

	boolean unusedFlag2 = true;

	boolean unusedFlag3 = true;

	boolean unusedFlag4 = true;

	boolean incrLaneAActive = true;
	boolean incrLaneBActive = true;

	/**
	 * Same x as the hurdles (13), so the player overlaps a hurdle unless a jump moves it right.
	 */
	int playerX = 13;
	int bgX = 0;
	/**
	 * Background scroll offset, kept within 0..400 by run; each wrap adds 100 to distance.
	 */
	int scrollY = 0;

	int hurdle1Y;

	int hurdle2Y;

	int hurdle3Y;

	int hurdle4Y;

	int coin1Y;

	int coin2Y;

	int coin3Y;

	int coin4Y;

	int incr1Y;

	int incr2Y;

	int score = 0;

	int powerY;

	int distance;
	Display display;
	/**
	 * Horizontal shift added to playerX while jumping; it starts at 80 for the first jump and is
	 * reset to 50 whenever a jump ends.
	 */
	int jumpOffset = 80;
	int jumpFrameCounter;
	/**
	 * Count run ticks while the matching pop-up is active; they are never reset, so a pop-up hides
	 * at the next multiple of 13 or 20, not a fixed time after the pickup.
	 */
	int bonusTimer, turboTimer;
	int spareCounter = 0;

	public GameCanvas2(Display display, Skaterboy game) {
		this.game = game;
		rng = new RangeRandom();
		// Each start offset is a random draw negated to sit above the screen; a draw of 300 puts
		// hurdle 1 at y=-300, which reaches the top edge after about 38 ticks of 8 pixels.
		hurdle1Y = -1 * rng.nextInRange(0, 1000);
		hurdle2Y = -1 * rng.nextInRange(0, 800);
		hurdle3Y = -1 * rng.nextInRange(0, 600);
		hurdle4Y = -1 * rng.nextInRange(0, 500);

		incr1Y = -1 * rng.nextInRange(0, 3000);
		incr2Y = -1 * rng.nextInRange(0, 4000);

		coin1Y = -1 * rng.nextInRange(0, 200);
		coin2Y = -1 * rng.nextInRange(0, 200);
		coin3Y = -1 * rng.nextInRange(0, 200);
		coin4Y = -1 * rng.nextInRange(0, 200);

		powerY = -1 * rng.nextInRange(0, 400);

		this.display = display;

	}

	public void run() {
		while (running) {
			// Hurdles and coins move 8 pixels per tick, increments and power 10; only the active
			// lane's hurdle moves, so the others keep their stored offsets until their turn.
			scrollY += 8; // Scroll speed of background

			if (lane1Active && !lane2Active && !lane3Active && !lane4Active) {
				hurdle1Y += 8;
			}

			if (lane2Active && !lane1Active && !lane3Active && !lane4Active) {
				hurdle2Y += 8;
			}

			if (lane3Active && !lane1Active && !lane2Active && !lane4Active) {
				hurdle3Y += 8;
			}
			if (lane4Active && !lane1Active && !lane2Active && !lane3Active) {
				hurdle4Y += 8;
			}

			if (coinLane1Active && coinLane2Active && coinLane3Active
					&& coinLane4Active) {

				coin1Y += 8;
				coin2Y += 8;
				coin3Y += 8;
				coin4Y += 8;
			}

			if (incrLaneAActive && incrLaneBActive) {

				incr1Y += 10;
				incr2Y += 10;
			}

			powerY += 10;

			// After 51 ticks scrollY is 408, passes 400 and resets to 0, matching the 400-pixel
			// spacing of the two background copies in paint.
			if (scrollY > 400) {
				scrollY = 0;
				distance += 100;
			}

			updateHurdles();
			updateStatus();
			updateCoins();
			updateIncrements();
			updatePower();
			repaint();
			try {
				// sleep is static and pauses the calling thread, here the game thread, so the loop
				// runs at most about 50 ticks a second.
				gameThread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
				System.out.println("sahu" + e);
			}
		}
	}

	public void updatePower() {
		// The sprite is moved only inside this window; outside it, it keeps its last position.
		if (powerY > -30 && powerY < 1400) {
			powerSprite.setPosition(40, powerY);

		}
		// Sprite.collidesWith reports nothing for hidden sprites, so hiding the power item after a
		// hit stops it from counting again until it respawns visible.
		if (playerSprite.collidesWith(powerSprite, true)) {
			game.stopSound(6);
			game.playSound(6);
			turboSprite.setVisible(true);
			turboActive = true;
			powerSprite.setVisible(false);

			// A pickup subtracts 50 only when score is at least 50; because of the else-if, a
			// respawn happens only on a tick without a collision.
			if (score >= 50) {
				score -= 50;
			}
		}

		else if (powerY >= 1400) {
			powerY = rng.nextInRange(0, 100);
			powerY = -1 * powerY;
			System.out.println("draw power  " + powerY);
			powerSprite.setVisible(true);

		}

	}

	public void updateIncrements() {
		if (incrLaneAActive && incrLaneBActive) {
			// incr1 is placed until y 300 and incr2 until 420, and both respawn from a negated
			// nextInRange(0, 3000) draw; a hit adds 100 and shows the bonus pop-up.
			if (incr1Y > -30 && incr1Y < 300) {
				incr1Sprite.setPosition(180, incr1Y);
			}
			if (playerSprite.collidesWith(incr1Sprite, true)) {
				game.stopSound(4);
				game.playSound(4);
				bonusSprite.setVisible(true);
				bonusActive = true;
				incr1Sprite.setVisible(false);

				score += 100;
			}

			else if (incr1Y >= 300) {
				incr1Y = rng.nextInRange(0, 3000);
				incr1Y = -1 * incr1Y;
				incr1Sprite.setVisible(true);

			}

			if (incr2Y > -30 && incr2Y < 420) {
				incr2Sprite.setPosition(180, incr2Y);
			}
			if (playerSprite.collidesWith(incr2Sprite, true)) {
				game.stopSound(4);
				game.playSound(4);
				bonusSprite.setVisible(true);
				bonusActive = true;
				incr2Sprite.setVisible(false);

				score += 100;
			}

			else if (incr2Y >= 420) {
				incr2Y = rng.nextInRange(0, 3000);
				incr2Y = -1 * incr2Y;
				incr2Sprite.setVisible(true);

			}

		}

	}

	public void updateCoins() {
		if (coinLane1Active && coinLane2Active && coinLane3Active
				&& coinLane4Active) {
			// A coin steps one animation frame (frames are 18x16) per tick inside the window; a
			// hit adds 10 and hides it, and it stays hidden while it keeps moving until it passes
			// y 280 and respawns visible.
			if (coin1Y > -30 && coin1Y < 280) {
				coin1Sprite.setPosition(180, coin1Y);
				coin1Sprite.nextFrame();

			}
			if (playerSprite.collidesWith(coin1Sprite, true)) {
				game.stopSound(2);
				game.playSound(2);
				coin1Sprite.setVisible(false);

				score += 10;
			}

			else if (coin1Y >= 280) {
				coin1Y = rng.nextInRange(0, 200);
				coin1Y = -1 * coin1Y;
				coin1Sprite.setVisible(true);

			}

			if (coin2Y > -30 && coin2Y < 280) {
				coin2Sprite.setPosition(180, coin2Y);
				coin2Sprite.nextFrame();

			}
			if (playerSprite.collidesWith(coin2Sprite, true)) {
				game.stopSound(2);
				game.playSound(2);
				coin2Sprite.setVisible(false);
				score += 10;
			}

			else if (coin2Y >= 280) {
				coin2Y = rng.nextInRange(0, 200);
				coin2Y = -1 * coin2Y;
				coin2Sprite.setVisible(true);

			}

			if (coin3Y > -30 && coin3Y < 280) {
				coin3Sprite.setPosition(180, coin3Y);
				coin3Sprite.nextFrame();

			}
			if (playerSprite.collidesWith(coin3Sprite, true)) {
				game.stopSound(2);
				game.playSound(2);
				coin3Sprite.setVisible(false);
				score += 10;
			}

			else if (coin3Y >= 280) {
				coin3Y = rng.nextInRange(0, 200);
				coin3Y = -1 * coin3Y;
				coin3Sprite.setVisible(true);

			}

			if (coin4Y > -30 && coin4Y < 280) {
				coin4Sprite.setPosition(180, coin4Y);
				coin4Sprite.nextFrame();

			}
			if (playerSprite.collidesWith(coin4Sprite, true)) {
				game.stopSound(2);
				game.playSound(2);
				coin4Sprite.setVisible(false);
				score += 10;

			}

			else if (coin4Y >= 280) {
				coin4Y = rng.nextInRange(0, 200);
				coin4Y = -1 * coin4Y;
				coin4Sprite.setVisible(true);

			}

		}

	}

	public void updateHurdles() {
		if (lane1Active && !lane2Active && !lane3Active && !lane4Active) {
			// The hurdle is shown only between y -30 and 300, so it can collide only there; once
			// it reaches 410 (lane 1) or 310 (lanes 2 to 4), the next lane takes over and this
			// hurdle gets a new negative y.
			if (hurdle1Y > -30 && hurdle1Y < 300) {
				hurdle1Sprite.setPosition(13, hurdle1Y);
				hurdle1Sprite.setVisible(true);
			} else {
				hurdle1Sprite.setVisible(false);

			}

			if (hurdle1Y >= 410) {

				lane1Active = false;
				lane3Active = false;
				lane4Active = false;
				lane2Active = true;
				hurdle1Y = rng.nextInRange(0, 500);
				hurdle1Y = -1 * hurdle1Y;
				System.out.println("sss" + hurdle1Y);
			}
		}

		if (lane2Active && !lane1Active && !lane3Active && !lane4Active) {
			if (hurdle2Y > -30 && hurdle2Y < 300) {
				hurdle2Sprite.setPosition(13, hurdle2Y);
				hurdle2Sprite.setVisible(true);
			} else {
				hurdle2Sprite.setVisible(false);
			}

			if (hurdle2Y >= 310) {
				lane2Active = false;
				lane1Active = false;
				lane4Active = false;
				lane3Active = true;
				hurdle2Y = rng.nextInRange(0, 600);
				hurdle2Y = -1 * hurdle2Y;
				System.out.println("sss" + hurdle2Y);
			}
		}

		if (lane3Active && !lane1Active && !lane2Active && !lane4Active) {
			if (hurdle3Y > -30 && hurdle3Y < 300) {
				hurdle3Sprite.setVisible(true);
				hurdle3Sprite.setPosition(13, hurdle3Y);
			} else {
				hurdle3Sprite.setVisible(false);
			}

			if (hurdle3Y >= 310) {
				lane3Active = false;
				lane2Active = false;
				lane1Active = false;
				lane4Active = true;
				hurdle3Y = rng.nextInRange(0, 800);
				hurdle3Y = -1 * hurdle3Y;
				System.out.println("sss" + hurdle3Y);
			}
		}

		if (lane4Active && !lane1Active && !lane2Active && !lane3Active) {
			if (hurdle4Y > -30 && hurdle4Y < 300) {
				hurdle4Sprite.setVisible(true);
				hurdle4Sprite.setPosition(13, hurdle4Y);
			} else {
				hurdle4Sprite.setVisible(false);
			}

			if (hurdle4Y >= 310) {

				lane4Active = false;
				lane2Active = false;
				lane3Active = false;
				lane1Active = true;
				hurdle4Y = rng.nextInRange(0, 1000);
				hurdle4Y = -1 * hurdle4Y;
				System.out.println("sss" + hurdle4Y);
			}
		}
		repaint();

	}

	public void paint(Graphics graphics) {

		// Two copies 400 pixels apart cover the screen as scrollY moves; at scrollY 100 they sit
		// at y 100 and -300.
		graphics.drawImage(background, bgX, scrollY, 0);
		graphics.drawImage(background, bgX, -400 + scrollY, 0);

		if (coinLane1Active && coinLane2Active && coinLane3Active
				&& coinLane4Active) {

			coin1Sprite.paint(graphics);
			coin2Sprite.paint(graphics);
			coin3Sprite.paint(graphics);
			coin4Sprite.paint(graphics);
		}
		if (incrLaneAActive && incrLaneBActive) {

			incr1Sprite.paint(graphics);
			incr2Sprite.paint(graphics);
		}

		powerSprite.paint(graphics);
		// The jump advances per paint call: every fifth paint adds 10 to jumpOffset and steps the
		// frame back, and once it passes 160 the jump ends. From 80 that takes 9 steps (45
		// paints), from 50 it takes 12 (60 paints).
		if (!jumpRequested) {

			playerSprite.setPosition(playerX, 180);

			playerSprite.paint(graphics);
		}

		if (jumpRequested) {
			playerSprite.setPosition(playerX + jumpOffset, 180);

			playerSprite.paint(graphics);

			jumpFrameCounter++;
			if (jumpFrameCounter % 5 == 0) {
				jumpOffset += 10;
				playerSprite.prevFrame();

			}
			if (jumpOffset > 160) {
				playerSprite.prevFrame();
				System.out.println("kkkkkkkk");
				jumpFrameCounter = 0;
				jumpOffset = 50;
				jumpRequested = false;
				playerSprite.setFrame(0);
			}

		}

		// Only the active lane's hurdle is drawn, matching the lane used for movement and
		// collisions.
		if (lane1Active) {
			hurdle1Sprite.paint(graphics);
		}

		if (lane2Active) {
			hurdle2Sprite.paint(graphics);
		}
		if (lane3Active) {
			hurdle3Sprite.paint(graphics);
		}
		if (lane4Active) {
			hurdle4Sprite.paint(graphics);
		}

		explosionSprite.paint(graphics);

		bonusSprite.paint(graphics);
		turboSprite.paint(graphics);
		graphics.drawImage(backButtonImage, 200, 250, 0);

		// A new mutable image, which starts filled white, is built on every paint to hold the
		// black score text before it is drawn rotated.
		Image tempImage = Image.createImage(100, 20); // image width height
		Graphics tempGraphics = tempImage.getGraphics();
		tempGraphics.setColor(0, 0, 0);

		tempGraphics.drawString(" Score: " + score, 0, 0,
				Graphics.TOP | Graphics.LEFT);

		// draw the score rotated by 90 degrees along the right edge
		graphics.drawRegion(tempImage, 0, 0, 100, 20, Sprite.TRANS_ROT90, getWidth() - 30, 0, 0);

	}

	protected void showNotify() {

		try {
			scores = new ScoreStorage();

			try {
				// Any exception among the three parses writes sound setting 1 and rereads it;
				// fields not yet assigned keep whatever they held before. The score starts from
				// the saved score only on the first show, while running is still set.
				soundSetting = Integer.parseInt(scores.getSoundSetting());
				savedBest = Integer.parseInt(scores.getHighScore());
				savedScore = Integer.parseInt(scores.getLevelScore());
				if (running) {
					score = savedScore;
				}
			} catch (Exception e) {
				scores.saveSoundSetting(1);
				soundSetting = Integer.parseInt(scores.getSoundSetting());

			}

			if (soundSetting == 0) {
				game.soundOn = false;
			} else {
				game.soundOn = true;
			}

			// Background, hurdles, player and back image load only when null, while coins,
			// increments, power and pop-ups are rebuilt on every show at their stored y positions.
			if (this.background == null) {
				background = Image.createImage("/bg2.jpg");
			}

			if (hurdle1Sprite == null) {
				hurdle1Sprite = new Sprite(Image.createImage("/hurdle11.png"));
				hurdle1Sprite.setPosition(13, hurdle1Y);

			}

			if (hurdle2Sprite == null) {
				hurdle2Sprite = new Sprite(Image.createImage("/hurdle22.png"));
				hurdle2Sprite.setPosition(13, hurdle2Y);
			}

			if (hurdle3Sprite == null) {
				hurdle3Sprite = new Sprite(Image.createImage("/hurdle33.png"));

				hurdle3Sprite.setPosition(13, hurdle3Y);
			}

			if (hurdle4Sprite == null) {
				hurdle4Sprite = new Sprite(Image.createImage("/hurdle4.png"));
				hurdle4Sprite.setPosition(13, hurdle4Y);
			}

			if (playerSprite == null) {
				playerSprite = new Sprite(Image.createImage("/user2.png"), 110,
						96);
				playerSprite.setPosition(playerX, 180);
				playerSprite.setFrame(0);
				playerSprite.setVisible(true);
			}

			coin1Sprite = new Sprite(Image.createImage("/coin.png"), 18, 16);
			coin1Sprite.setPosition(180, coin1Y);
			coin1Sprite.setVisible(true);
			coin2Sprite = new Sprite(Image.createImage("/coin.png"), 18, 16);
			coin2Sprite.setPosition(180, coin2Y);
			coin2Sprite.setVisible(true);
			coin3Sprite = new Sprite(Image.createImage("/coin.png"), 18, 16);
			coin3Sprite.setPosition(180, coin3Y);
			coin3Sprite.setVisible(true);
			coin4Sprite = new Sprite(Image.createImage("/coin.png"), 18, 16);
			coin4Sprite.setPosition(180, coin4Y);
			coin4Sprite.setVisible(true);

			incr1Sprite = new Sprite(Image.createImage("/incr.png"));
			incr1Sprite.setPosition(180, incr1Y);
			incr1Sprite.setVisible(true);
			incr2Sprite = new Sprite(Image.createImage("/incr.png"));
			incr2Sprite.setPosition(180, incr2Y);
			incr2Sprite.setVisible(true);

			powerSprite = new Sprite(Image.createImage("/power.png"));
			powerSprite.setPosition(40, powerY);
			powerSprite.setVisible(true);

			explosionSprite = new Sprite(Image.createImage("/Explosion.png"),
					170, 96);
			explosionSprite.setPosition(3, 180);
			explosionSprite.setFrame(7);
			explosionSprite.setVisible(false);

			bonusSprite = new Sprite(Image.createImage("/gift_bonus.png"));
			bonusSprite.setPosition(150, 150);
			bonusSprite.setVisible(false);
			turboSprite = new Sprite(Image.createImage("/gift_turbo.png"));
			turboSprite.setPosition(150, 150);
			turboSprite.setVisible(false);

			if (backButtonImage == null) {
				backButtonImage = Image.createImage("/back.png");
			}

			// running is true on the first show; after hideNotify or a crash it is false, so the
			// loop restarts only from pointerPressed.
			if (running) {
				startThread();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}

		game.stopSound(1);
		game.playSound(1);
	}

	/**
	 * Shows the explosion at the fixed spot set in showNotify, restarting its animation at frame
	 * 0; the hurdle passed in does not change where it appears.
	 */
	public void showExplosion(Sprite otherSprite) {

		explosionSprite.setVisible(true);
		explosionSprite.setFrame(0);
		repaint();

	}

	public void updateStatus() {
		if (bonusActive) {
			bonusTimer++;
			if (bonusTimer % 13 == 0) {
				bonusSprite.setVisible(false);

			}
		}

		if (turboActive) {
			turboTimer++;
			if (turboTimer % 20 == 0) {
				turboSprite.setVisible(false);
			}

		}

		// Crossing 1500 saves the score and leaves for the level 3 intro, skipping the hurdle
		// checks below.
		if (score > 1500) {
			scores.saveLevelScore(score);
			stopGame();
			game.releaseScreens();
			game.showLevel3Intro();
			return;
		}
	
		
		// A hit needs the hurdle's lane to be active and, per collidesWith, both sprites to be
		// visible; hiding the player here keeps the later checks in this tick from firing again.
		if (playerSprite.collidesWith(hurdle1Sprite, true) && lane1Active) {
			System.out.println("aaaa" + hurdle1Sprite.getX() + ","
					+ hurdle1Sprite.getY());
			playerSprite.setVisible(false);
			showExplosion(hurdle1Sprite);
			stopSounds();
			game.playSound(3);
			if (score > savedBest) {
				scores.saveHighScore(score);
			}

			// Clearing running ends run after this tick; the one-second sleep runs on the game
			// thread and leaves the explosion showing before the game-over canvas replaces this
			// one.
			running = false;
			try {
				gameThread.sleep(1000);
			} catch (Exception e) {
				System.out.println("vvvv" + e);
			}
			display.setCurrent(new GameOverRetryCanvas(display, game));

		}

		 if (playerSprite.collidesWith(hurdle2Sprite, true) && lane2Active) {
			System.out.println("bbbbbb" + hurdle2Sprite.getX() + ","
					+ hurdle2Sprite.getY());
			playerSprite.setVisible(false);
			showExplosion(hurdle2Sprite);
			stopSounds();
			game.playSound(3);
			if (score > savedBest) {

				scores.saveHighScore(score);
			}
			running = false;

			try {
				gameThread.sleep(1000);
			} catch (Exception e) {
				System.out.println("vvvv" + e);
			}
			display.setCurrent(new GameOverRetryCanvas(display, game));

		}

		 if (playerSprite.collidesWith(hurdle3Sprite, true) && lane3Active) {
			System.out.println("cccccc" + hurdle3Sprite.getX() + ","
					+ hurdle3Sprite.getY());
			playerSprite.setVisible(false);
			showExplosion(hurdle3Sprite);
			stopSounds();
			game.playSound(3);
			if (score > savedBest) {
				scores.saveHighScore(score);
			}

			running = false;

			try {
				gameThread.sleep(1000);
			} catch (Exception e) {
				System.out.println("vvvv" + e);
			}
			display.setCurrent(new GameOverRetryCanvas(display, game));

		}

	if (playerSprite.collidesWith(hurdle4Sprite, true) && lane4Active) {
			System.out.println("ddddddd" + hurdle4Sprite.getX() + ","
					+ hurdle4Sprite.getY());
			playerSprite.setVisible(false);
			showExplosion(hurdle4Sprite);
			stopSounds();
			game.playSound(3);
			if (score > savedBest) {
				scores.saveHighScore(score);
			}
			running = false;

			try {
				gameThread.sleep(1000);
			} catch (Exception e) {
				System.out.println("vvvv" + e);
			}
			display.setCurrent(new GameOverRetryCanvas(display, game));

		}
		
	}

	public void startThread() {
		running = true;
		gameThread = new Thread(this);
		gameThread.start();
	}

	/**
	 * Ends the loop and stops sounds 1 to 4; stopSounds below also stops 5 and 6 but leaves
	 * running unchanged.
	 */
	public void stopGame() {
		running = false;

		game.stopSound(1);
		game.stopSound(2);
		game.stopSound(3);
		game.stopSound(4);
	}

	public void stopSounds() {
		game.stopSound(1);
		game.stopSound(2);
		game.stopSound(3);
		game.stopSound(4);
		game.stopSound(5);
		game.stopSound(6);
	}

	public void keyPressed(int param) {

		if (getGameAction(param) == Canvas.RIGHT) {

			jumpRequested = true;
			System.out.println(param + "  screen coordinate " + scrollY);
		}

		// Key code -7 leaves for the menu; running is cleared by hideNotify once this
		// canvas is hidden.
		if (param == -7) {
			game.releaseScreens();

			game.showMenu();
		}

	}

	protected void pointerPressed(int x, int y) {

		System.out.println(x + "  screen coordinate " + y);

		// Any touch while running requests a jump; the area 210..240 by 330..400 also stops the
		// game and opens the menu, and a touch once hideNotify has dropped the loop
		// thread starts a new one.
		if (running && !paused) {
			jumpRequested = true;

		}

		if ((x >= 210 && x <= 240) && ((y >= 330 && y <= 400))) {
			stopGame();
			game.releaseScreens();

			game.showMenu();

		}

		if (!running && gameThread == null) {

			running = true;
			startThread();
		}

	}

	protected void pointerReleased(int x, int y) {

	}

	/**
	 * Clearing running lets the loop end, and once its current tick is over, dropping the images
	 * and sprites frees them while hidden; positions, lane flags and score stay in their fields
	 * for the next showNotify.
	 */
	protected void hideNotify() {
		if (running) {
			running = false;
		}
		try {
			if (gameThread != null) {
				gameThread.join();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		background = null;
		playerSprite = null;
		spareSprite = null;
		hurdle1Sprite = null;
		hurdle2Sprite = null;
		hurdle3Sprite = null;
		hurdle4Sprite = null;
		gameThread = null;
		introImage = null;
		outroImage = null;

		coin1Sprite = null;
		coin2Sprite = null;
		coin3Sprite = null;
		coin4Sprite = null;

		explosionSprite = null;

		incr1Sprite = null;
		incr2Sprite = null;

		powerSprite = null;
		backButtonImage = null;
		scores = null;
		bonusSprite = null;
		turboSprite = null;

	}

}
