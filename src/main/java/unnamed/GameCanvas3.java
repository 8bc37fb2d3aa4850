/*
 * Runs one level of a vertically scrolling runner. A background thread moves every falling
 * object's y offset down by a fixed step each tick, then positions and collides the sprites, and
 * paint draws the scene with a rotated score. Hurdles take turns in the cycle 1, 2, 3, 4, 1, with
 * one active at a time, while coins, score increments and a power-up fall on their own counters
 * and respawn above the screen at random offsets. showNotify loads the stored settings and scores,
 * builds the sprites and starts the thread, and hideNotify stops the loop and drops them.
 */
package unnamed;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import mypack.Skaterboy;

public class GameCanvas3 extends Canvas implements Runnable {


/**
 * Replaced with a fresh instance on every showNotify and set to null in hideNotify.
 */
ScoreStorage scoreStore=new ScoreStorage();  //Score read write instance of class ScoreStorage
	Random random;
	Thread gameThread;
	Image background = null;
	Image pauseButton = null;
	Image spareImage1 = null;
	Image spareImage2 = null;
	Sprite bonusGift = null;
	Sprite turboGift = null;
    Sprite explosion;
	Sprite powerUp = null;
	Sprite player = null;
	Sprite spareSprite1 = null;
	Sprite hurdle1 = null;
	Sprite hurdle2 = null;
	Sprite hurdle3 = null;
	Sprite hurdle4 = null;
	Sprite coin1 = null;
	Sprite coin2 = null;
	Sprite coin3 = null;
	Sprite coin4 = null;
	Sprite increment1 = null;
	Sprite increment2 = null;
	boolean touchLocked;
	boolean sliding;
	/**
	 * Once a pickup sets these they stay true in this class, so doCollisions keeps advancing their
	 * banner counters from then on.
	 */
	boolean bonusActive=false, turboActive=false;
	boolean running = true;
	boolean hurdle1Active = true;
	boolean hurdle2Active = false;
	boolean hurdle3Active = false;
	boolean hurdle4Active = false;
	/**
	 * All four coin gates, and both gatei flags for the increments, must be true for those objects
	 * to move, update and be drawn; this class only ever sets them to true.
	 */
	boolean gate1 = true;
	boolean gate2 = true;
	boolean gate3 = true;
	boolean gate4 = true;
	boolean valPass1=true,valPass2=true,valPass3=true,valPass4=true;
	boolean gatei1 = true;
	boolean gatei2 = true;
	int soundSelected;
	int highScore;
	int score1;
	int userXPosition = 13;
	int bgX = 0;
	int bgY = 0;
	int moveHurdle1Y;
	int moveHurdle2Y;
	int moveHurdle3Y;
	int moveHurdle4Y;
	/**
	 * Y offsets of the two increments, the four coins and the power-up; negative values lie above
	 * the top edge.
	 */
	int increment1Y, increment2Y;
	int coin2Y, coin3Y, coin4Y, coin1Y, powerUpY;
	/**
	 * slideFrames counts paint calls during a slide, and slideOffset is the player's extra x
	 * offset; the first slide starts from 80, but every later slide starts from 50, the value set
	 * when a slide ends.
	 */
	int slideFrames;
	int slideOffset = 80;
	/**
	 * Tick counters that decide when the bonus and turbo banners hide; they are not reset here, so
	 * they keep counting across pickups.
	 */
	int turboTimer,bonusTimer;
	int distance=0;
	
	Skaterboy midlet;
	
	/**
	 * Starts each falling object at a random distance above the top edge so they enter at
	 * staggered times; for example, nextInt(1000) yields 0 to 999, which gives hurdle 1 a y from
	 * -999 up to 0. No sprites are created here, so update and paint depend on showNotify having
	 * run first.
	 */
	public GameCanvas3(Display display, Skaterboy midlet) {
		this.midlet = midlet;
		random = new Random();
		moveHurdle1Y = -1 * random.nextInt(1000);
		moveHurdle2Y = -1 * random.nextInt(800);
		moveHurdle3Y = -1 * random.nextInt(600);
		moveHurdle4Y = -1 * random.nextInt(500);
		increment1Y = -1 * random.nextInt(3000);
		increment2Y = -1 * random.nextInt(4000);
		coin1Y = -1 * random.nextInt(200);
		coin2Y = -1 * random.nextInt(200);
		coin3Y = -1 * random.nextInt(200);
		coin4Y = -1 * random.nextInt(200);
		powerUpY = -1 * random.nextInt(500);
	}

	/**
	 * Each tick moves the background, the active hurdle and the coins 6 pixels and the increments
	 * and power-up 8 pixels. It then updates positions and collisions, requests a repaint and
	 * sleeps 20 ms, so speed is counted per tick rather than per elapsed time.
	 */
	public void run() {
		while (running) {
			bgY += 6;
			// Only the single active hurdle falls; the others keep their negative start offsets
			// until their turn comes.
			if (hurdle1Active && !hurdle2Active && !hurdle3Active
					&& !hurdle4Active) {
				moveHurdle1Y += 6;

			}
			if (hurdle2Active && !hurdle1Active && !hurdle3Active
					&& !hurdle4Active) {
				moveHurdle2Y += 6;

			}

			if (hurdle3Active && !hurdle1Active && !hurdle2Active
					&& !hurdle4Active) {
				moveHurdle3Y += 6;

			}
			if (hurdle4Active && !hurdle1Active && !hurdle2Active
					&& !hurdle3Active) {
				moveHurdle4Y += 6;

			}
			if (gate1 && gate2 && gate3 && gate4) {

				coin1Y += 6; // move sprite by 6 down
				coin2Y += 6;
				coin3Y += 6;
				coin4Y += 6;

			}
			if (gatei1 && gatei2) {
				increment1Y += 8;
				increment2Y += 8;
			}
			powerUpY += 8;

			// Reset the y coordinate
			if (bgY > 400) {
				// paint draws the tile at bgY and at bgY - 400, so the offset wraps once it passes
				// 400; for example, 396 advances to 402 and resets to 0.
				bgY = 0;
				distance += 100;
			}

			// Hurdles are positioned before doCollisions tests them against the player, while each
			// pickup method positions its sprites and then tests collisions itself.
			updateHurdles();
			doCollisions();
			updateCoins();
			updateIncrements();
			updatePowerUp();
			repaint();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				e.printStackTrace();
				System.out.println("kova" + e);
			}
		}

	}

	
	/**
	 * The power-up follows powerUpY at x 180's left, x 40, while powerUpY is between -30 and 800.
	 * Touching it plays sound 6, shows the turbo banner, hides the power-up and changes the score:
	 * scores under 10 are unchanged and others lose 50, so 120 becomes 70. A hidden sprite does
	 * not collide, so this applies once per pass, and the power-up reappears only after powerUpY
	 * reaches 800 and is reset to between -499 and 0.
	 */
	public void updatePowerUp() {
		
		if (powerUpY > -30 && powerUpY < 800) {
			powerUp.setPosition(40, powerUpY); 
		}

		if (player.collidesWith(powerUp, true)) {

			midlet.stopSound(6);
			midlet.playSound(6);
			turboGift.setVisible(true);
			turboActive=true;
			powerUp.setVisible(false);
			if(score1<50)
			{
				
			}
			else
			{
				score1-=50;
			}
		}

		else if (powerUpY >= 800) {
			powerUpY = -1 * random.nextInt(500);
			powerUp.setVisible(true);
		}
	}

	
	/**
	 * Follows the coin pattern but with 8-pixel steps, sound 4, the bonus banner and 100 points
	 * per hit. Each increment respawns up to 2999 pixels above the top, so it can take hundreds of
	 * ticks to come back.
	 */
	public void updateIncrements() {

		if (gatei1 && gatei2) {
			if (increment1Y > -30 && increment1Y < 420) {
				increment1.setPosition(180, increment1Y);
				
			}
			if (player.collidesWith(increment1, true)) {
				midlet.stopSound(4);
				midlet.playSound(4);
				bonusGift.setVisible(true);
				bonusActive=true;
				increment1.setVisible(false);
				score1 += 100;
			}

			else if (increment1Y >= 420) {
				// Respawn happens only on a tick without a collision; a collected increment is
				// invisible and cannot collide, so it is brought back here once it passes 420.
				increment1Y = -1 * random.nextInt(3000);
				increment1.setVisible(true);
			}

			if (increment2Y > -30 && increment2Y < 420) {
				increment2.setPosition(180, increment2Y);
				
			}
			if (player.collidesWith(increment2, true)) {
				midlet.stopSound(4);
				midlet.playSound(4);
				bonusGift.setVisible(true);
				bonusActive=true;
				increment2.setVisible(false);
				score1 += 100;
			}

			else if (increment2Y >= 420) {
				increment2Y = -1 * random.nextInt(3000);
				increment2.setVisible(true);
			}

		}

	}

	/**
	 * Each coin falls along its own counter at x 180 and advances one animation frame per tick
	 * while inside -30 to 420. A hit plays sound 2, hides the coin and adds 10 points. Because
	 * Sprite.collidesWith ignores invisible sprites, a coin scores only once until it passes 420
	 * and is respawned visible 0 to 199 pixels above the top.
	 */
	public void updateCoins() {

		if (gate1 && gate2 && gate3 && gate4) {
			if (coin1Y > -30 && coin1Y < 420) {
				coin1.setPosition(180, coin1Y);
				coin1.nextFrame();
				
			}
			if (player.collidesWith(coin1, true)) {
				midlet.stopSound(2);
				midlet.playSound(2);
				coin1.setVisible(false);
				score1 += 10;
			} else if (coin1Y >= 420) {
				coin1Y = -1 * random.nextInt(200);
				coin1.setVisible(true);
			}

			if (coin2Y > -30 && coin2Y < 420) {
				coin2.setPosition(180, coin2Y);
				coin2.nextFrame();
				
			}
			if (player.collidesWith(coin2, true)) {
				midlet.stopSound(2);
				midlet.playSound(2);
				coin2.setVisible(false);
				score1 += 10;
			} else if (coin2Y >= 420) {
				coin2Y = -1 * random.nextInt(200);
				coin2.setVisible(true);
			}

			if (coin3Y > -30 && coin3Y < 420) {
				coin3.setPosition(180, coin3Y);
				coin3.nextFrame();
				
			}
			if (player.collidesWith(coin3, true)) {
				midlet.stopSound(2);
				midlet.playSound(2);
				coin3.setVisible(false);
				score1 += 10;
			} else if (coin3Y >= 420) {
				coin3Y = -1 * random.nextInt(200);
				coin3.setVisible(true);
			}

			if (coin4Y > -30 && coin4Y < 420) {
				coin4.setPosition(180, coin4Y);
				coin4.nextFrame();
				
			}
			if (player.collidesWith(coin4, true)) {
				midlet.stopSound(2);
				midlet.playSound(2);
				coin4.setVisible(false);
				score1 += 10;
			} else if (coin4Y >= 420) {
				coin4Y = -1 * random.nextInt(200);
				coin4.setVisible(true);
			}
		}
	}

	/**
	 * Positions the active hurdle and hands over to the next one once it reaches y 410, giving the
	 * finished hurdle a fresh random start above the top. A hurdle is visible only between -30 and
	 * 400, so from 400 to 410 it is hidden but still active. For example, a hurdle starting at
	 * -300 reaches 414 after 119 steps of 6 and hands over. Because the blocks run in order, a
	 * hand-over lets the next block position the new hurdle in the same call.
	 */
	public void updateHurdles() {

		if (hurdle1Active && !hurdle2Active && !hurdle3Active && !hurdle4Active) {
			if (moveHurdle1Y > -30 && moveHurdle1Y < 400) {
				hurdle1.setPosition(13, moveHurdle1Y);
				hurdle1.setVisible(true);
			} else {
				hurdle1.setVisible(false);
			}
			if (moveHurdle1Y >= 410) {
				hurdle1Active = false;
				hurdle3Active = false;
				hurdle4Active = false;
				hurdle2Active = true;
				moveHurdle1Y = -1 * random.nextInt(500);
				System.out.println("sss" + moveHurdle1Y);
			}

		}
		if (hurdle2Active && !hurdle1Active && !hurdle3Active && !hurdle4Active) {
			if (moveHurdle2Y > -30 && moveHurdle2Y < 400) {
				hurdle2.setPosition(13, moveHurdle2Y);
				hurdle2.setVisible(true);
			} else {
				hurdle2.setVisible(false);
			}
			if (moveHurdle2Y >= 410) {
				hurdle2Active = false;
				hurdle1Active = false;
				hurdle4Active = false;
				hurdle3Active = true;
				moveHurdle2Y = -1 * random.nextInt(600);
				System.out.println("sss" + moveHurdle2Y);
			}

		}

		if (hurdle3Active && !hurdle1Active && !hurdle2Active && !hurdle4Active) {
			if (moveHurdle3Y > -30 && moveHurdle3Y < 400) {
				hurdle3.setVisible(true);
				hurdle3.setPosition(13, moveHurdle3Y);
			} else {
				hurdle3.setVisible(false);
			}
			if (moveHurdle3Y >= 410) {
				hurdle3Active = false;
				hurdle2Active = false;
				hurdle1Active = false;
				hurdle4Active = true;
				moveHurdle3Y = -1 * random.nextInt(800);
				System.out.println("sss" + moveHurdle3Y);
			}
		}

		if (hurdle4Active && !hurdle1Active && !hurdle2Active && !hurdle3Active) {
			if (moveHurdle4Y > -30 && moveHurdle4Y < 400) {
				hurdle4.setVisible(true);
				hurdle4.setPosition(13, moveHurdle4Y);
			} else {
				hurdle4.setVisible(false);
			}
			if (moveHurdle4Y >= 410) {
				hurdle4Active = false;
				hurdle2Active = false;
				hurdle3Active = false;
				hurdle1Active = true;
				moveHurdle4Y = -1 * random.nextInt(1000);
				System.out.println("sss" + moveHurdle4Y);
			}
		}
		repaint();
	}
	
	/**
	 * Draws back to front: background, pickups, power-up, player, active hurdle, explosion,
	 * banners, pause button and score. Sprite.paint skips sprites set invisible, which is how
	 * collected items and expired banners disappear.
	 */
	public void paint(Graphics g1) {

		
		g1.drawImage(background, bgX, bgY, 0);
		// The second copy, 400 pixels higher, fills the gap that opens above the first copy as it
		// scrolls down.
		g1.drawImage(background, bgX, -400 + bgY, 0);
		if (gate1 && gate2 && gate3 && gate4) {
			coin1.paint(g1);
			coin2.paint(g1);
			coin3.paint(g1);
			coin4.paint(g1);
		}
		
		if (gatei1 && gatei2) {
			increment1.paint(g1);
			increment2.paint(g1);
		}
		powerUp.paint(g1);
		

		
		if (sliding == false) {
			player.setPosition(userXPosition, 270);
			player.paint(g1);
			
		}


		if (sliding == true) {

			player.setPosition(userXPosition + slideOffset, 270);
			player.paint(g1);
			
			// The slide advances per paint call, not per tick: every fifth paint moves the player
			// 10 pixels right and steps the animation back one frame. Starting from 50, slideOffset
			// passes 160 after 12 steps, about 60 paints, which ends the slide and returns the
			// player to frame 0.
			slideFrames++;

			if (slideFrames % 5 == 0) {
				slideOffset += 10;
				player.prevFrame();
				

			}
			if (slideOffset > 160) {
				player.prevFrame();
				System.out.println("kkkkkkkk");
				slideFrames = 0;
				slideOffset = 50;
				sliding = false;
				player.setFrame(0);
			}
			
		}

		// Only the active hurdle is drawn, because the hand-over keeps a single flag set.
		if (hurdle1Active) {

			hurdle1.paint(g1);
		}
		if (hurdle2Active) {

			hurdle2.paint(g1);
		}

		if (hurdle3Active) {

			hurdle3.paint(g1);
		}
		if (hurdle4Active) {

			hurdle4.paint(g1);
		}

		explosion.paint(g1);
		

		bonusGift.paint(g1);
		turboGift.paint(g1);
		
		g1.drawImage(pauseButton, 210, 335, 0);
		
		// The score is drawn anchored top-left into a new 100 by 20 mutable image, which starts
		// white. It is then copied with Sprite.TRANS_ROT90, so it appears turned a
		// quarter turn in a 20-pixel-wide column starting at x 220.
		Image img = Image.createImage(100, 20);
		Graphics gbuffer;
		gbuffer = img.getGraphics();
		gbuffer.setColor(0, 0, 0); // BLACK text color
		gbuffer.drawString(" Score: " + score1, 0, 0, Graphics.TOP | Graphics.LEFT);
		// Draw the offscreen score image onto the canvas
		g1.drawRegion(img, /* x_src */0, /* y_src */0, /* src_width */100,
				/* src_height */20, Sprite.TRANS_ROT90,
				/* x_dest */220, /* y_dest */0, 0);
	}

	/**
	 * Restores settings and scores, then rebuilds the sprites from the current counters so objects
	 * resume where they were. The level score and the thread start only while running is true.
	 * That holds on the first show, but hideNotify clears it, so after a return the score goes on
	 * and the loop restarts on the next tap through pointerPressed.
	 */
	protected void showNotify() {
		try {
			scoreStore= new ScoreStorage();
			
			try
			{
				// If any of these reads or parses throws, the sound setting is rewritten as 1 and
				// read again. Values parsed before the failure are kept; for example, a bad level
				// score leaves soundSelected and highScore set and score1 at its previous value.
				soundSelected=Integer.parseInt(scoreStore.getSoundSetting());
				highScore = Integer.parseInt(scoreStore.getHighScore());
				if (running) {
					score1= Integer.parseInt(scoreStore.getLevelScore());
				}
            }
            catch (Exception rse)
            {
                	scoreStore.saveSoundSetting(1);
                soundSelected=Integer.parseInt(scoreStore.getSoundSetting());
            }
           
			if(soundSelected==0)
			{
				midlet.soundOn=false;
			}
			else
			{
				midlet.soundOn=true;
			}
			
			

			// Images behind null checks are still reloaded on every show, because hideNotify sets
			// them to null.
			if (background == null) {

				background = Image.createImage("/bg2.jpg");
				
			}

			
			if (hurdle1 == null) {

				hurdle1 = new Sprite(Image.createImage("/hurdle11.png"));
				
				hurdle1.setPosition(13, moveHurdle1Y);
			}

			
			if (hurdle2 == null) {
				hurdle2 = new Sprite(Image.createImage("/hurdle22.png"));
				
				hurdle2.setPosition(13, moveHurdle2Y);
			}

			
			if (hurdle3 == null) {
				hurdle3 = new Sprite(Image.createImage("/hurdle33.png"));
				hurdle3.setPosition(13, moveHurdle3Y);
			}

			
			if (hurdle4 == null) {
				hurdle4 = new Sprite(Image.createImage("/hurdle4.png"));
				
				hurdle4.setPosition(13, moveHurdle4Y);
			}

			

			
			if (player == null) {
				// Frames are 110 by 96 pixels, and the slide walks through them backwards with
				// prevFrame.
				player = new Sprite(Image.createImage("/user2.png"), 110, 96);
				player.setFrame(0);
				player.setVisible(true);
				
			}
			
			// The coins, increments, power-up, explosion and banners are rebuilt on every show
			// without null checks, each placed at its saved counter.
			coin1 = new Sprite(Image.createImage("/coin.png"), 18, 16);
			coin1.setPosition(180, coin1Y);
			coin1.setVisible(true);
			coin2 = new Sprite(Image.createImage("/coin.png"), 18, 16);
			coin2.setPosition(180, coin2Y);
			coin2.setVisible(true);

			coin3 = new Sprite(Image.createImage("/coin.png"), 18, 16);
			coin3.setPosition(180, coin3Y);
			coin3.setVisible(true);

			coin4 = new Sprite(Image.createImage("/coin.png"), 18, 16);
			coin4.setPosition(180, coin4Y);
			coin4.setVisible(true);
			
			increment1 = new Sprite(Image.createImage("/incr.png"));
			increment1.setPosition(180, increment1Y);
			increment1.setVisible(true);
			
			increment2 = new Sprite(Image.createImage("/incr.png"));
			increment2.setPosition(180, increment2Y);
			increment2.setVisible(true);
			
			powerUp = new Sprite(Image.createImage("/power.png"));
			powerUp.setPosition(40, powerUpY);
			powerUp.setVisible(true);
			

			explosion = new Sprite(Image.createImage("/Explosion.png"), 170, 96);
			explosion.setPosition(3, 280);
			explosion.setFrame(7);
			explosion.setVisible(false);
			
			
			bonusGift= new Sprite(Image.createImage("/gift_bonus.png"));
			bonusGift.setPosition(150, 180);
			bonusGift.setVisible(false);
			
			turboGift= new Sprite(Image.createImage("/gift_turbo.png"));
			turboGift.setPosition(150, 180);
			turboGift.setVisible(false);
			
			
			if (pauseButton == null) {
				pauseButton = Image.createImage("/back.png");
			}
			

			if (running) {
				startGame();
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		
		midlet.stopSound(1);
		midlet.playSound(1);
		
	}
	
	
	/**
	 * The argument is not read: the explosion appears at the spot set in showNotify, starting from
	 * frame 0.
	 */
	public void showExplosion(Sprite s) 
	{
        explosion.setFrame(0);
        explosion.setVisible(true);
    }
	
	/**
	 * Runs on the game thread each tick. Banners hide when their counters reach a multiple of 13
	 * (bonus) or 20 (turbo). Because the counters keep running, a later banner can vanish sooner;
	 * for example, a bonus shown at count 20 hides at 26. Passing 1500 points saves the score and
	 * moves to the next level, and any hurdle hit ends the game.
	 */
	public void doCollisions() 
	{
		if(bonusActive)
		{
			bonusTimer++;
			if ((bonusTimer % 13) == 0) {
				bonusGift.setVisible(false);
			}

		}
		
		if(turboActive)
		{
			turboTimer++;
			if ((turboTimer % 20) == 0) {
				turboGift.setVisible(false);
			}

		}

		// The level check returns, so the hurdle tests below do not run in the same call.
		if (score1 > 1500) {
			
			scoreStore.saveLevelScore(score1);
			stopGame();
			midlet.releaseScreens();
			midlet.showLevel3Intro();
			return;
		}
		// For hurdle1 collision
		if (player.collidesWith(hurdle1, true) && hurdle1Active) {

			System.out.println("aaaa"+hurdle1.getX()+","+hurdle1.getY());
			
				// A hit hides the player, shows the explosion, stops all sounds, plays sound 3,
				// saves a beaten high score and clears running. The game thread then sleeps for
				// one second, so nothing moves while the explosion stays drawn, and only after
				// that is showLevel2 called.
				player.setVisible(false);
            	showExplosion(hurdle1);	   
            	stopAllSounds();
					midlet.playSound(3);
					
				if(score1>highScore)
            		scoreStore.saveHighScore(score1);
            	
            	running = false;
            	try
        		{
        			
            		Thread.sleep(1000);
            		
        		}
        		catch(Exception e)
        		{
        			System.out.println("vvvv"+e);
        		}
            	midlet.showLevel2();
			
		}
		
		// Hurdles 2 to 4 repeat the same sequence, and the active flag limits a match to the
		// hurdle whose turn it is.
		if (player.collidesWith(hurdle2, true) && hurdle2Active) {
			
			System.out.println("bbbbbb"+hurdle2.getX()+","+hurdle2.getY());
			
				player.setVisible(false);
            	showExplosion(hurdle2);	   
            	stopAllSounds();
					midlet.playSound(3);
            	if(score1>highScore)
            		scoreStore.saveHighScore(score1);
            	
            	running = false;
            	try
        		{
        			
            		Thread.sleep(1000);
            	
        		}
        		catch(Exception e)
        		{
        			System.out.println("vvvv"+e);
        		}
            	midlet.showLevel2();
	
		}

		if (player.collidesWith(hurdle3, true) && hurdle3Active) {
			
			System.out.println("cccccc"+hurdle3.getX()+","+hurdle3.getY());
			
				player.setVisible(false);
            	showExplosion(hurdle3);	      
            	stopAllSounds();
					midlet.playSound(3);
				
            	if(score1>highScore)
            		scoreStore.saveHighScore(score1);
            	
            	running = false;
            	try
        		{
        			
            		Thread.sleep(1000);
            		
        		}
        		catch(Exception e)
        		{
        			System.out.println("vvvv"+e);
        		}

				midlet.showLevel2();
		
	}

		if (player.collidesWith(hurdle4, true) && hurdle4Active) {
			
			System.out.println("ddddddd"+hurdle4.getX()+","+hurdle4.getY());
			
				player.setVisible(false);
            	showExplosion(hurdle4);	      
            	stopAllSounds();
					midlet.playSound(3);
				
            	if(score1>highScore)
            		scoreStore.saveHighScore(score1);
            	
            	running = false;
            	try
        		{
        			
            		Thread.sleep(1000);
            	
        		}
        		catch(Exception e)
        		{
        			System.out.println("vvvv"+e);
        		}
            	midlet.showLevel2();
			
		}
	}
	
	

	/**
	 * Creates and starts a new thread on each call; that loop exits once running is cleared.
	 */
	public void startGame() {
		running = true;
		gameThread = new Thread(this);
		gameThread.start();
	}

	/**
	 * Clearing running ends the loop after its current tick; only sounds 1 to 4 are stopped,
	 * whereas stopAllSounds also stops 5 and 6.
	 */
	public void stopGame() {
		running = false;
		midlet.stopSound(1);
		midlet.stopSound(2);
		midlet.stopSound(3);
		midlet.stopSound(4);
		
	}

	public void stopAllSounds() //stop all the sound tha are playing in game
	{
		midlet.stopSound(1);
		midlet.stopSound(2);
		midlet.stopSound(3);
		midlet.stopSound(4);
		midlet.stopSound(5);
		midlet.stopSound(6);
	}
	
	
	/**
	 * Any tap while running starts a slide. A tap inside x 210 to 240 and y 330 to 400, the pause
	 * area, stops the game and opens the menu. A tap once hideNotify has dropped the loop thread
	 * starts the loop again, which is how play resumes after the canvas is shown again.
	 */
	protected void pointerPressed(int x, int y) 
	{
		System.out.println(x + "  screen coordinate " + y);
		
		if (running && touchLocked != true) 
		{

			sliding = true;
			
		}
		if ((x >= 210 && x <= 240) && (y >= 330 && y <= 400)) {
			stopGame();
			midlet.releaseScreens();

			midlet.showMenu();

		}

		if (!running && gameThread == null) {
			running = true;
			startGame();

		}

	}

	protected void pointerReleased(int x, int y) {

		}

	/**
	 * Clearing running lets the thread leave its loop, and once its current tick is over, every
	 * image and sprite is dropped for showNotify to rebuild, while the counters, scores and hurdle
	 * flags are kept.
	 */
	protected void hideNotify() {
		if (running) {
			running = false;// Stop animation
		}
		try {
			if (gameThread != null) {
				gameThread.join();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		background = null;
		player = null;

		spareSprite1 = null;
		hurdle1 = null;
		hurdle2 = null;
		hurdle3 = null;
		hurdle4 = null;
		
		gameThread = null;
		spareImage1 = null;
		spareImage2 = null;
		coin1 = null;
		coin2 = null;
		coin3 = null;
		coin4 = null;
		explosion = null;
		
		increment1 = null;
		increment2 = null;
		powerUp=null;
		
		pauseButton = null;
		
		scoreStore=null;
		bonusGift=null;
		turboGift=null;
		
	}
	

}
