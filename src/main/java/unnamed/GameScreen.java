/*
 * Runs a vertically scrolling runner game on a full-screen canvas. A game thread in run advances
 * every falling object by 12 pixels per tick, then places sprites, scores pickups and detects
 * hurdle hits, and requests a repaint before sleeping 20 ms. paint draws the scene and also
 * advances the jump and roll animations, while the key and pointer handlers only set the movement
 * flags those animations read. showNotify loads images and stored values from ScoreStorage and
 * starts the thread; hideNotify stops the loop and drops the images, so showNotify must rebuild
 * them before run touches them again.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import mypack.Skaterboy;

/**
 * The fields are shared between the game thread, which moves and collides objects, and the event
 * thread, which paints and handles input.
 */
public class GameScreen extends Canvas implements Runnable {

	Image backgroundImage = null;
	Image backImage = null;
	ScoreStorage scoreStore = new ScoreStorage();
	Thread gameThread;
	Skaterboy midlet;
	RangeRandom randomizer;
	Sprite bonusSprite = null;
	Sprite turboSprite = null;
	Sprite stripSprite;
	Image spareImage1 = null;
	Image spareImage2 = null;
	Sprite coin1Sprite = null;
	Sprite coin2Sprite = null;
	Sprite  coin3Sprite = null;
	Sprite coin4Sprite = null;
	Display display;
	Sprite explosionSprite;
	Sprite flySprite = null;
	Sprite powerSprite = null;
	Sprite playerSprite = null;
	Sprite spareSprite = null;
	Sprite hurdle1Sprite = null;
	Sprite hurdle2Sprite = null;
	Sprite hurdle3Sprite = null;
	Sprite hurdle4Sprite = null;
	Sprite incr1Sprite = null;
	Sprite incr2Sprite;
	/**
	 * These are the player movement flags. jumping moves the player right from the left lane,
	 * landed means it rests on the fly platform at x 113, and rolling carries it on from there;
	 * when all three are false the player stands at playerX.
	 */
	boolean jumping, bonusTaken = false, landed = false, rolling = false;
	boolean turboActive = false, resetPending = false;
	/**
	 * Exactly one hurdle flag is true at a time. moveHurdles hands the turn on in the order 1, 2,
	 * 3, 4 and back to 1, and only the active hurdle moves, is positioned, is painted and is
	 * tested for collision.
	 */
	boolean running = true, hurdle1Active = true;
	boolean hurdle2Active = false, hurdle3Active = false, hurdle4Active = false;
	/**
	 * Coin and increment rows move, animate and score only while all their flags are true; nothing
	 * in this class clears them.
	 */
	boolean coinRow1Active = true, coinRow2Active = true, coinRow3Active = true, coinRow4Active = true;
	boolean  spareFlag1 = true, spareFlag2 = true, spareFlag3 = true, spareFlag4 = true;
	boolean incrRow1Active = true, incrRow2Active = true;
	int soundSetting, highScore, savedScore;
	/**
	 * playerX 13 is the left lane; the player is also placed at x 113 while on the platform.
	 */
	int playerX = 13, scrollX = 0, scrollY = 0;
	int hurdle1Y, hurdle2Y, hurdle3Y, hurdle4Y, coin1Y, coin2Y, coin3Y;
	int coin4Y, incr1Y, incr2Y;
	int score = 0, flyY, powerY, scrollOffset;
	boolean stripeBlocked, stripeHit = false;
	/**
	 * jumpX is the horizontal jump offset: it starts at 80 and rises by 10 every fifth paint.
	 * jumpProgress counts a roll from 20 to 100 in the same way.
	 */
	int jumpX = 80, jumpProgress = 20, jumpFrames, rollFrames;
	boolean stripHit;
	int bonusTimer, turboTimer;
	int spareCounter = 0;
	
	public GameScreen(Display display, Skaterboy midlet){
	    this.midlet = midlet;
	    randomizer = new RangeRandom();
	    // Each starting y is a negated RangeRandom draw, which puts objects above the top edge at
	    // staggered heights so they enter on different ticks. For example, hurdle 1 may start up
	    // to 1000 pixels up, which is about 84 ticks at 12 pixels per tick.
	    hurdle1Y = -1 * randomizer.nextInRange(0, 1000);
	    hurdle2Y = -1 * randomizer.nextInRange(0, 800);
        hurdle3Y = -1 * randomizer.nextInRange(0, 600);
        hurdle4Y = -1 * randomizer.nextInRange(0, 500);
        incr1Y = -1 * randomizer.nextInRange(0, 300);
        incr2Y = -1 * randomizer.nextInRange(0, 400);
	    coin1Y = -1 * randomizer.nextInRange(0, 200);
	    coin2Y = -1 * randomizer.nextInRange(0, 200);
	    coin3Y = -1 * randomizer.nextInRange(0, 200);
	    coin4Y = -1 * randomizer.nextInRange(0, 200);	    
	    this.display = display;
	    flyY = -1*randomizer.nextInRange(0, 300);
	}

	public void run() {
		while (running) {
			scrollY = scrollY + 12;
			// Only the hurdle whose flag alone is set advances, so waiting hurdles keep their
			// start position until their turn comes.
			if (hurdle1Active  == true && hurdle2Active == false && hurdle3Active == false  && hurdle4Active == false) {
				hurdle1Y = hurdle1Y + 12;
			}
			if (hurdle2Active == true && hurdle1Active == false && hurdle3Active == false && hurdle4Active == false) {
				hurdle2Y = hurdle2Y + 12;
			} 
			if (hurdle3Active == true && hurdle1Active == false  && hurdle2Active == false && hurdle4Active == false) {
				hurdle3Y = hurdle3Y + 12;
			}
			if (hurdle4Active == true && hurdle1Active == false  && hurdle2Active == false && hurdle3Active == false) {
				hurdle4Y = hurdle4Y + 12;
			}
			if (coinRow1Active == true && coinRow2Active == true && coinRow3Active == true && coinRow4Active == true) {
				coin1Y = coin1Y + 12;
				coin2Y = coin2Y + 12;
				coin3Y = coin3Y + 12;
				coin4Y = coin4Y + 12;
			}
			if (incrRow1Active == true && incrRow2Active == true) {
				incr1Y = incr1Y + 12;
			    incr2Y = incr2Y + 12;
			}
			flyY = flyY + 12;
			powerY = powerY + 14;
			// scrollY wraps because paint tiles two copies of the background 400 pixels apart. For
			// example, 396 becomes 408, is reset to 0, and the upper copy moves from -4 to 0.
			if (scrollY > 400) {
				scrollY = 0;
				scrollOffset = scrollOffset + 100;
			}
			// Order matters here: positions are advanced first, then sprites are moved to them,
			// and pickups and collisions are tested against those new positions before the
			// repaint.
			moveHurdles();
			checkHurdleCollision();
			updateCoins();
			checkIncrCollision();
			checkStripeCollision();
			repaint();
			try { Thread.sleep(20); } catch (InterruptedException e) { e.printStackTrace(); }
		}
	}
	
	public void  checkStripeCollision(){
		System.out.println("tt "+flyY);
		// Once the fly passes y 300 it restarts at -250 and is made visible again. Between -250
		// and 300, both the fly and the strip follow flyY, with the strip 4 pixels left of the
		// fly.
		if (flyY >= 300) {
			int powerTemp = -1 * randomizer.nextInRange(0, 500);
			flyY = -250;
			flySprite.setVisible(true);
		}
		if (flyY > -250 && flyY <300){
		flySprite.setPosition(120,flyY);
		stripSprite.setPosition(116,flyY);
		if (flySprite.isVisible() == true )
		{
		// The strip test runs first. A jump that meets the strip, or that happens while the fly's
		// lower edge is below 200 and its top above 180, drops the player back to the left lane
		// and sets stripeHit, so the landing test below is skipped. For a 50-pixel fly, the
		// position part holds for any flyY from 151 to 179, wherever the player is.
		if (playerSprite.collidesWith(stripSprite, true) || ( flyY+flySprite.getHeight() > 200 && flyY < 180)) {
			// Both outcomes need an active jump and no roll under way; paint keeps stripeBlocked
			// true while a roll's jumpProgress is below 100.
			if (jumping && !stripeBlocked) {
			System.out.println("colide stripe    " + flyY);
			playerSprite.setPosition(13,180);
			jumping = false;
			playerSprite.setFrame(0);
			stripeHit = true;
		   }
		}
		// Otherwise, a jump onto the fly, or one made while the fly spans y 180, lands the player
		// at x 113 with landed and stripHit set. paint then holds the player there, and a later
		// key press or tap turns it into a roll.
		if ( !stripeHit &&( playerSprite.collidesWith(flySprite, true) || ( flyY+flySprite.getHeight() > 180 && flyY < 180))) {
				if (jumping && !stripeBlocked) {
					System.out.println("l    " + flyY);
					playerSprite.setPosition(113,180);
					stripHit = true;
					jumping = false;
					landed = true;
					playerSprite.setFrame(0);
				}
			}
		}
	 }
	}
	
	
	public void checkIncrCollision(){
		// Each pickup is positioned only while on screen. Collecting one adds 100, flashes the
		// bonus sprite through bonusTaken and hides the pickup; because Sprite.collidesWith
		// ignores invisible sprites, it cannot score again until it is recycled after passing y
		// 320.
		if (incrRow1Active == true && incrRow2Active == true) {
			    if (incr1Y>-30 && incr1Y<320)
				incr1Sprite.setPosition(180, incr1Y);
			    if (playerSprite.collidesWith(incr1Sprite, true)) {
			    	midlet.stopSound(4);
			    	midlet.playSound(4); bonusSprite.setVisible(true); bonusTaken = true; incr1Sprite.setVisible(false); score =score+100;
			    }   
			    else if (incr1Y >= 320) {
			    	incr1Y =  -1 * randomizer.nextInRange(0, 300);
			    	incr1Sprite.setVisible(true);
			    }
			    if (incr2Y>-30 && incr2Y<320)
				incr2Sprite.setPosition(180, incr2Y);
			    if (playerSprite.collidesWith(incr2Sprite, true)) {
			    	midlet.stopSound(4);
			    	midlet.playSound(4); bonusSprite.setVisible(true); bonusTaken = true; incr2Sprite.setVisible(false); score =score+100;
			    	}   
			    else if (incr2Y >= 320) {
			    	// The second pickup is recycled up to 3000 pixels above the top, so it returns
			    	// far less often than the first, which uses 300.
			    	incr2Y =   -1 * randomizer.nextInRange(0, 3000);
			    	incr2Sprite.setVisible(true);
			    }
		}
	}
	
	
	public void updateCoins(){
		if (coinRow1Active == true && coinRow2Active == true && coinRow3Active == true && coinRow4Active == true) {
			    // Coins follow the same pattern as the pickups, at 10 points each. They step their
			    // animation frame every tick while on screen and restart up to 200 pixels above
			    // the top once they pass y 320.
			    if (coin1Y>-30 && coin1Y<320){
				coin1Sprite.setPosition(180, coin1Y);
				coin1Sprite.nextFrame();
			    }
			    if (playerSprite.collidesWith(coin1Sprite, true)) {
			    	midlet.stopSound(2);
			    	midlet.playSound(2);coin1Sprite.setVisible(false);score =score+10;
			    }   
			    else if (coin1Y >= 320) {
			    	coin1Y =  -1 * randomizer.nextInRange(0, 200);
			    	coin1Sprite.setVisible(true);
			    }
			    if (coin2Y>-30 && coin2Y<320){
				coin2Sprite.setPosition(180, coin2Y);
				coin2Sprite.nextFrame();
			    }
			    if (playerSprite.collidesWith(coin2Sprite, true)) {
			    	midlet.stopSound(2);
			    	midlet.playSound(2);coin2Sprite.setVisible(false);score =score+10;
			    }   
			    else if (coin2Y >= 320) {
			    	coin2Y =   -1 * randomizer.nextInRange(0, 200);
			    	coin2Sprite.setVisible(true);
			    }
			    if (coin3Y>-30 && coin3Y<320){
				coin3Sprite.setPosition(180, coin3Y);
				coin3Sprite.nextFrame();
			    }
			    if (playerSprite.collidesWith(coin3Sprite, true)) {
			    	midlet.stopSound(2);
			    	midlet.playSound(2); coin3Sprite.setVisible(false);score =score+10;
			    }   
			    else if (coin3Y >= 320) {
			    	coin3Y =   -1 * randomizer.nextInRange(0, 200);
			    	coin3Sprite.setVisible(true);
			    }
			    if (coin4Y>-30 && coin4Y<320){
				coin4Sprite.setPosition(180, coin4Y);
				coin4Sprite.nextFrame();
			    }
			    if (playerSprite.collidesWith(coin4Sprite, true)) {
			    	midlet.stopSound(2);
			    	midlet.playSound(2); coin4Sprite.setVisible(false);score =score+10;
			    }   
			    else if (coin4Y >= 320) {
			    	coin4Y =   -1 * randomizer.nextInRange(0, 200);
			    	coin4Sprite.setVisible(true);
			    }
			}  
	}
	
	public void moveHurdles ()
	{
		// A hurdle is visible only between y -30 and 300 and hands over its turn at 310 or more;
		// its own y is redrawn at once, so that is where it starts when its turn returns. Because
		// the blocks run in sequence, a handover lets the next hurdle place itself in the same
		// call, except that hurdle 1 waits for the next call after hurdle 4.
		if(hurdle1Active == true  && hurdle2Active == false && hurdle3Active == false  && hurdle4Active == false) {
			if(hurdle1Y>-30 && hurdle1Y<300){
				hurdle1Sprite.setPosition(13, hurdle1Y);
				hurdle1Sprite.setVisible(true);
			}
			else{
				hurdle1Sprite.setVisible(false);
			}
			if(hurdle1Y>= 310){
				hurdle1Active=false; hurdle3Active = false; hurdle4Active = false;
				hurdle2Active = true;
				hurdle1Y =  -1 * randomizer.nextInRange(0, 500);
			}
		}
		if(hurdle2Active == true && hurdle1Active == false && hurdle3Active == false && hurdle4Active == false) {
			if(hurdle2Y>-30 && hurdle2Y<300){
				hurdle2Sprite.setPosition(13, hurdle2Y);
				hurdle2Sprite.setVisible(true);
			}
			else{
				hurdle2Sprite.setVisible(false);
			}
			if(hurdle2Y>= 310){
				hurdle2Active=false; hurdle1Active = false;hurdle4Active=false;
				hurdle3Active = true;
				hurdle2Y= -1 * randomizer.nextInRange(0, 600);
			}
		}
		if(hurdle3Active == true && hurdle1Active == false && hurdle2Active == false && hurdle4Active == false) {
			if(hurdle3Y>-30 && hurdle3Y<300){
				hurdle3Sprite.setVisible(true);
				hurdle3Sprite.setPosition(13, hurdle3Y);
			}
			else{
				hurdle3Sprite.setVisible(false);
			}
			if(hurdle3Y >= 310){
				hurdle3Active=false;hurdle2Active=false;hurdle1Active=false;
				hurdle4Active=true;
				hurdle3Y = -1* randomizer.nextInRange(0, 800);
			}
		}
		if(hurdle4Active ==true  && hurdle1Active == false && hurdle2Active == false && hurdle3Active == false) {
			if(hurdle4Y>-30 && hurdle4Y<300){
				hurdle4Sprite.setVisible(true);
				hurdle4Sprite.setPosition(13, hurdle4Y);
			}
			else{
				hurdle4Sprite.setVisible(false);
			}
			if(hurdle4Y >= 310){
				hurdle4Active=false;hurdle3Active=false;hurdle2Active=false;
				hurdle1Active=true;
				hurdle4Y = -1 * randomizer.nextInRange(0, 1000);
			}
		}
		repaint();
	}
	
	public void paint(Graphics g){
		// Two copies of the background tile the scroll; with scrollY at 100 they are drawn at y
		// 100 and -300.
		g.drawImage(backgroundImage, scrollX , scrollY, 0);
		g.drawImage(backgroundImage, scrollX , -400+scrollY, 0);
		if (coinRow1Active == true && coinRow2Active == true && coinRow3Active == true && coinRow4Active == true) {
		coin1Sprite.paint(g);
		coin2Sprite.paint(g);
		coin3Sprite.paint(g);
		coin4Sprite.paint(g);
		}
		if (incrRow1Active == true && incrRow2Active == true) {
		incr1Sprite.paint(g);
		incr2Sprite.paint(g);
		}
		flySprite.paint(g);
		stripSprite.paint(g);
		// In the standing state the player is redrawn at playerX every frame, which also snaps it
		// back after a jump or roll has reset its flags.
		if (jumping == false && landed == false && rolling == false) {
			playerSprite.setPosition(playerX, 180);
			playerSprite.paint(g);
		}
	
		else if (jumping == false && landed == true && !stripeBlocked){
			playerSprite.setPosition(113, 180);
			playerSprite.paint(g);
			if (flySprite.getY() >= 220)
			{
				jumping = false;
				landed = false;
				resetPending = true;
				jumpProgress = 20;
				jumpX = 80;
			}
			if (flySprite.getY() <= 220)
			{
				System.out.println("999999999");
				playerSprite.setPosition(113, 180);
				playerSprite.paint(g);
				resetPending = true;
				jumpProgress = 20;
				jumpX = 80;
			}
		}
		else if (stripeBlocked) {
		}
		
		
		// A roll runs only after landing on the fly, with the player at 120 + jumpX. jumpProgress
		// rises by 10 every fifth paint from 20 to 100, which is 8 steps or 40 paints, and
		// stripeBlocked stays true until then; afterwards the player returns to x 13 at frame 0.
		if (rolling == true && stripHit) {
			playerSprite.setPosition(120+jumpX, 180);
			playerSprite.paint(g);
			rollFrames++;
			if (jumpProgress < 100)
				stripeBlocked = true;
			else stripeBlocked = false;
			if (rollFrames % 5 == 0)
			 {
				jumpProgress = jumpProgress + 10;
				playerSprite.nextFrame();
			 }
			if (jumpProgress >= 100)
			{
				System.out.println("hummmmmmmm");
				rolling = false;
				landed = false;
				jumping = false;
				resetPending = true;
				playerSprite.setPosition(13, 180);
				playerSprite.setFrame(0);
				jumpProgress = 20;
			}
		} else if (jumping == true) {
			System.out.println(" x1 == "+jumpX );
			playerSprite.setPosition(playerX+jumpX, 180);
			playerSprite.paint(g);
			jumpFrames++;
			if (jumpFrames % 5 == 0)
			{
				jumpX = jumpX + 10;
				playerSprite.prevFrame();
				if (playerSprite.collidesWith(bonusSprite, true)) {
					playerSprite.setPosition(113, 180);
					playerSprite.paint(g);
				}
				if (jumpX > 160){
					playerSprite.prevFrame();
					jumpFrames = 0;
					jumpX = 80;
					jumping = false;
					rolling = false;
					landed = false;
					resetPending = true;
					stripeHit = false;
					playerSprite.setFrame(0);
				}
			}
		}
		if (hurdle1Active == true)
			hurdle1Sprite.paint(g);
		if (hurdle2Active == true)
			hurdle2Sprite.paint(g);
		if (hurdle3Active == true)
			hurdle3Sprite.paint(g);
		if (hurdle4Active == true)
			hurdle4Sprite.paint(g);
		explosionSprite.paint(g);
		bonusSprite.paint(g);
		turboSprite.paint(g);
		g.drawImage(backImage, 200, 250, 0);
		// The score is drawn into a 100 by 20 off-screen image so it can be drawn again with a
		// transform.
		Image scoreImage = Image.createImage(100, 20);
	    Graphics gc = scoreImage.getGraphics();
	    gc.setColor(0, 0, 0);
	    gc.drawString(" Score: "+score, 0, 0, Graphics.TOP|Graphics.LEFT);
	    // The score text is drawn rotated along the right edge.
	    g.drawRegion(scoreImage, 0, 0, 100, 20, Sprite.TRANS_ROT90, getWidth()-30, 0, 0);	    
		// Back in the left lane at x 13, the strip and landing flags are cleared so the next jump
		// can land again.
		if (playerSprite.getX() == 13) 
		{
		stripeHit = false;
		stripHit = false;
		stripeBlocked = false;
		}
	}
	
	public void keyPressed(int keyCode) {
		// getGameAction maps the device key, so any key mapped to RIGHT starts a jump from jumpX
		// 80, even in the middle of a jump. Separately, any key pressed while landed starts a
		// roll. Key code -7 calls pauseGame before releaseScreens and showMenu, so the game
		// loop is told to stop before the screen changes.
		int gameAction = getGameAction(keyCode);
		if (gameAction == RIGHT) {
			jumping = true;
		    System.out.println(scrollX+"  screen next coordinate 1 "+ scrollY);
		    jumpX = 80;
		    stripeHit = false;
			System.out.println(keyCode+"  screen coordinate "+ scrollY);
		}
		if (running == true && landed == true && rolling == false) {
			rolling = true;
		    System.out.println(scrollX+"  screen next coordinate 2 "+ scrollY);
		 }
		 if (keyCode == -7){
			 pauseGame();
			 midlet.releaseScreens();
			 midlet.showMenu();
		 }
		}

	
	 protected void pointerPressed(int x,int y){
		 // Unlike a key, a tap starts a jump only when the player is neither jumping nor landed,
		 // and a tap while landed starts a roll. The area x 200 to 240, y 250 to 400 covers the
		 // foreground image that paint draws at (200, 250). A tap handled once hideNotify has
		 // dropped the game thread starts a new one.
		 if (running == true && landed == false && jumping == false) {
				jumping = true;
			    System.out.println(x+"  screen next coordinate 1 "+ y);
			    jumpX = 80;
			    stripeHit = false;
			}
			if (running == true && landed == true && rolling == false) {
				rolling = true;
			    System.out.println(x+"  screen next coordinate 2 "+ y);
			 }			
		 if (x>=200 && x<=240 && y>=250 && y<=400) {		
				 pauseGame();
				 midlet.releaseScreens();
				 midlet.showMenu();
		 }
		 if (running == false && gameThread == null){
				running = true;
				startGame();
			}
		}

	 protected void pointerReleased(int x,int y){}
	 
	 protected void showNotify() {
			try {
				// Runs each time the canvas becomes visible. Any failure in loading the strip
				// image or reading and parsing stored values falls to the catch, which stores
				// sound setting 1 and reads it back, so sound defaults to on while score and
				// highScore keep their field values; otherwise, on the first showing, while
				// running is still set, score resumes from the saved score.
				scoreStore = new ScoreStorage();
				try {
				    stripSprite = new Sprite(Image.createImage("/strip.png"));
				soundSetting = Integer.parseInt(scoreStore.getSoundSetting());
				highScore = Integer.parseInt(scoreStore.getHighScore());
				savedScore = Integer.parseInt(scoreStore.getLevelScore());
				if (running)
					score = savedScore;
				} catch (Exception ex) {
					scoreStore.saveSoundSetting(1);
					soundSetting = Integer.parseInt(scoreStore.getSoundSetting()); }
				if (soundSetting == 0){
					midlet.soundOn = false;
				} else {
					midlet.soundOn = true;
				}
				if(backgroundImage == null)
					backgroundImage = Image.createImage("/bg3.jpg");
				// The background, hurdles and player are loaded only when null, and hideNotify
				// nulls them, so they reload on every showing. Coins, pickups, the fly and the
				// effect sprites are rebuilt every time at their current y values.
				if(hurdle1Sprite == null){
					hurdle1Sprite = new Sprite(Image.createImage("/hurdle11.png"));
					hurdle1Sprite.setPosition(13, hurdle1Y);
				}
				if(hurdle2Sprite == null) {
					hurdle2Sprite = new Sprite(Image.createImage("/hurdle22.png"));
					hurdle2Sprite.setPosition(13, hurdle2Y);
				}
				if(hurdle3Sprite == null){
					hurdle3Sprite = new Sprite(Image.createImage("/hurdle33.png"));
					hurdle3Sprite.setPosition(13, hurdle3Y);
				}
				if(hurdle4Sprite == null){
					hurdle4Sprite = new Sprite(Image.createImage("/hurdle4.png"));
					hurdle4Sprite.setPosition(13, hurdle4Y);
				}
				if(playerSprite == null ){ 
					// Player frames are 110 by 96 pixels, and the player starts at frame 0 in the
					// left lane.
					playerSprite = new Sprite(Image.createImage("/user2.png"), 110, 96);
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
					flySprite = new Sprite(Image.createImage("/fly.jpg"));
					flySprite.setPosition(120, flyY);
					flySprite.setVisible(true);
					powerSprite = new Sprite(Image.createImage("/power.png"));
					powerSprite.setPosition(40, powerY);
					powerSprite.setVisible(true);
					// Explosion frames are 170 by 96 pixels; the sprite rests on frame 7 and stays
					// hidden until showExplosion resets it to frame 0.
					explosionSprite = new Sprite(Image.createImage("/Explosion.png"), 170,96);
					explosionSprite.setPosition(3, 180);
					explosionSprite.setFrame(7);
					explosionSprite.setVisible(false);
				bonusSprite = new Sprite(Image.createImage("/gift_bonus.png"));
				bonusSprite.setPosition(220, 150);
				turboSprite = new Sprite(Image.createImage("/gift_turbo.png"));
				turboSprite.setPosition(220, 150);
				turboSprite.setVisible(false);
                    if (backImage == null)
                    	backImage = Image.createImage("/back.png");
				// running starts true, so the first showing starts the thread. After hideNotify
				// has cleared the flag, showing the canvas again does not start a thread until a
				// tap does.
				if (running)
					startGame();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Background music is requested even when image loading failed.
			midlet.stopSound(1);
			midlet.playSound(1);
		}
	 
		public void showExplosion(Sprite sprite){
			explosionSprite.setVisible(true);
			explosionSprite.setFrame(0);
			repaint();
		}
		
		public void checkHurdleCollision(){
				// This class never resets bonusTimer or turboTimer, so a flashed sprite is hidden
				// at the next multiple of 13, within 13 ticks of being shown.
				if (bonusTaken == true)
				     {
				      bonusTimer++;
				      if (bonusTimer % 13 == 0)
				      {
					bonusSprite.setVisible(false);
				      }
				     }
				     if (turboActive == true)
				     {
				      turboTimer++;                  
				      if (turboTimer % 13 == 0)
				      {
					turboSprite.setVisible(false);
				      }
				     }
				     
				     // At 4500 points the score is saved, so the next level starts from it, and
				     // the loop stops before the level-complete screen is shown; the hurdle
				     // checks are skipped.
				     if (score >= 4500) {
				    	 scoreStore.saveLevelScore(score);
				    	 pauseGame();
				    	 midlet.releaseScreens();
				    	 midlet.showLevel4Complete();
				    	 return;
				     }
				    // A hit counts only for the active hurdle and only while the fly is visible.
				    // It hides the player, shows the explosion, plays the crash sound and saves
				    // the score if it beats the high score; only the first branch re-reads the
				    // stored high score, while the others compare with the value read in
				    // showNotify. Thread.sleep is static, so gameThread.sleep pauses the calling
				    // thread, which is the game thread because this runs from run.
				    if (flySprite.isVisible() == true)
				    { 
					if (playerSprite.collidesWith(hurdle1Sprite, true) && hurdle1Active == true) {
					playerSprite.setVisible(false);
					showExplosion(hurdle1Sprite);
					stopSounds();
					midlet.playSound(3);
					highScore = Integer.parseInt(scoreStore.getHighScore());
					if (score > highScore){
						scoreStore.saveHighScore(score);
					}
					running = false;
					try {
						gameThread.sleep(1000);
				    } catch (Exception e) {}
					display.setCurrent(new GameOverCanvas(display, midlet));
				}
				    if (playerSprite.collidesWith(hurdle2Sprite, true) && hurdle2Active == true) {
				playerSprite.setVisible(false);
				showExplosion(hurdle2Sprite);
				stopSounds();
				midlet.playSound(3);
				if (score > highScore){
					scoreStore.saveHighScore(score);
				}
				running = false;
				try {
					gameThread.sleep(1000);
			    } catch (Exception e) {}
				display.setCurrent(new GameOverCanvas(display, midlet));
			}
				    if (playerSprite.collidesWith(hurdle3Sprite, true) && hurdle3Active == true) {
				playerSprite.setVisible(false);
				showExplosion(hurdle3Sprite);
				stopSounds();
				midlet.playSound(3);
				if (score > highScore){
					scoreStore.saveHighScore(score);
				}
				running = false;
				try {
					gameThread.sleep(1000);
			    } catch (Exception e) { System.out.println("vvvv" + e);}
				display.setCurrent(new GameOverCanvas(display, midlet));
			}
				    if (playerSprite.collidesWith(hurdle4Sprite, true) && hurdle4Active == true) {
				playerSprite.setVisible(false);
				showExplosion(hurdle4Sprite);
				stopSounds();
				midlet.playSound(3);
				if (score > highScore){
					scoreStore.saveHighScore(score);
				}
				running = false;
				try {
					gameThread.sleep(1000);
			    } catch (Exception e) {}
				display.setCurrent(new GameOverCanvas(display, midlet));
			}
				    }
		}
		
		public void startGame() {
			// running must be true before the thread starts, or its loop would exit at once; each
			// call creates a new thread.
			running = true;
			gameThread = new Thread(this);
			gameThread.start();
		}

		public void pauseGame() {
			// Clearing running lets run leave its loop after the current iteration.
			running = false;					
			midlet.stopSound(1);
			midlet.stopSound(2);
			midlet.stopSound(3);
			midlet.stopSound(4);
		}
		
		public void stopSounds() {
			midlet.stopSound(1);
			midlet.stopSound(2);
			midlet.stopSound(3);
			midlet.stopSound(4);
			midlet.stopSound(5);
			midlet.stopSound(6);
		}
		
		 protected void hideNotify() {
		    	// Called when the canvas leaves the screen. Clearing running ends the loop, and
		    	// once its current iteration is over, nulling the images, sprites and scoreStore
		    	// releases them, relying on showNotify to rebuild all of them before the loop
		    	// restarts.
		    	if (running)
					running = false;
		    	try { if (gameThread != null) gameThread.join(); }
		    	catch (InterruptedException e) { e.printStackTrace(); }
		    	backgroundImage = null;
				playerSprite = null;
				spareSprite = null;
				hurdle1Sprite = null;
				hurdle2Sprite = null;
				hurdle3Sprite = null;
				hurdle4Sprite = null;
				gameThread = null;
				spareImage1 = null;
				spareImage2 = null;
				coin1Sprite = null;
				coin2Sprite = null;
				coin3Sprite = null;
				coin4Sprite = null;
				explosionSprite = null;
				incr1Sprite = null;
				incr2Sprite = null;
				flySprite = null;
				powerSprite = null;
				backImage = null;
				scoreStore = null;
				bonusSprite = null;
				turboSprite = null;
		    }
}
