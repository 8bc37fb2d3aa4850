/*
 * Runs a vertically scrolling skateboard game on a canvas: a game thread started by startGame
 * loops every 20 ms, moves the background, hurdles, coins, boosters, flyer and power-up down the
 * screen, then calls updateHurdles, checkCollisions, updateCoins, updateBoosters and updateFlyer
 * before asking for a repaint. paint draws every layer and also advances the jump and charge
 * animations, so jump timing counts paint calls, not loop ticks. Taps set the jumping and charging
 * flags that paint and updateFlyer then act on. showNotify must run before the loop, because it
 * loads the store values, images and sprites; hideNotify ends the loop and drops them. The
 * position fields and flags are read and written by the game thread, paint and the pointer
 * callbacks without any locking.
 */
package unnamed;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.Sprite;

import mypack.Skaterboy;

//////////////////////////////////////////////////////////////////////////////

public class SkateGameCanvas extends Canvas implements Runnable {
	
	 /**
	  * Replaced in showNotify and set to null in hideNotify, so it is only usable while the canvas
	  * is shown.
	  */
	 ScoreStorage scoreStore = new ScoreStorage();
	
	 //Game owner: sounds and screen changes
	 Skaterboy midlet;
	
	 //Stored sound setting and scores
	 int soundSetting;
	 /**
	  * showNotify copies the stored level score into score, so a new showing resumes from it.
	  */
	 int savedScore;
	 /**
	  * Compared with score when the skater crashes; a higher score is written back to the store.
	  */
	 int highScore;
	
	 //Background
	 Image background = null;
	 /**
	  * bgX is passed as the x argument to drawImage, and bgScroll is the vertical offset. bgScroll
	  * grows 8 per tick and wraps once it passes 400: after 51 ticks it is 408, so it resets to 0
	  * and distance gains 100.
	  */
	 int bgX = 0;
	 int bgScroll = 0;
	
	 //Random number generator
	 Random random;
	
	
	/**
	 * A new thread is created on every startGame call.
	 */
	Thread gameThread; //Game Thread
	
	 //Skater sprites
	 Sprite skater = null;
	 /**
	  * Rest x of the skater; paint treats getX() == 13 as back at rest and clears the landing
	  * flags.
	  */
	 int skaterX = 13;
	 /**
	  * Set by a tap; cleared when jumpOffset passes 160 or when updateFlyer lands or stops the
	  * jump.
	  */
	 boolean jumping;
	
	 Sprite spareSprite = null;
	
	 //Hurdle sprites
	 Sprite hurdle1 = null;
	 Sprite hurdle2 = null;
	 Sprite hurdle3 = null;
	 Sprite hurdle4 = null;
	 /**
	  * Y positions start negative (above the screen) and grow by 8 per tick, but only for the lane
	  * whose flag is the single active one.
	  */
	 int hurdleY1;
	 int hurdleY2;
	 int hurdleY3;
	 int hurdleY4;
	
	 //Coin sprite
	 
	 Sprite coin1 = null;
	 Sprite coin2 = null;
	 Sprite coin3 = null;
	 Sprite coin4 = null;
	 /**
	  * Coin y positions, moving 8 per tick while all four coin flags are true.
	  */
	 int coinY1;
	 int coinY2;
	 int coinY3;
	 int coinY4;
	
	 Image spareImage1 = null;
	 Image spareImage2 = null;
	
	 //Explosion sprite
	 
	 Sprite explosion;
	
	 //Collectible sprites
	 Sprite boost1 = null;
	 Sprite boost2 = null;
	 /**
	  * Booster y positions move 10 per tick, faster than the hurdles and coins.
	  */
	 int boostY1;
	 int boostY2;
	
	//Flyer obstacle
	 Sprite flyer = null;
	/**
	 * flyerY starts above the screen and is recycled to -250 by updateFlyer once it reaches 420.
	 */
	 int flyerY;
	
	 //Power-up sprite
	 Sprite powerSprite = null;
	/**
	 * powerY advances 10 per tick in run and starts up to 9999 pixels above the screen.
	 */
	 int powerY;
	
	 //Back button image
	 Image backImage = null;
	
	  /**
	   * Drawn at x 116 at the flyer's y; showNotify loads it before it reads the stored values.
	   */
	  Sprite stripe;

	 //Bonus and Turbo effects
	 Sprite bonusGift = null;
	 Sprite turboGift = null;
	 
	 //Jump control booleans
	 
	 boolean bonusActive = false;
	 /**
	  * pendingLanding means the skater sits on the flyer at x 113 and the next tap starts
	  * charging; charging then fills powerMeter in paint.
	  */
	 boolean pendingLanding = false;
	 boolean charging = false;
	 boolean turboActive = false;
	 boolean resetPending = false;
	
	 //Game state booleans
	 boolean running = true;
	
	 //Lane control booleans
	
	 boolean lane1Active = true;
	 /**
	  * At most one lane flag is true at a time; updateHurdles rotates them 1 to 2 to 3 to 4 and
	  * back to 1.
	  */
	 boolean lane2Active = false;
	 boolean lane3Active = false;
	 boolean lane4Active = false;
	
	 /**
	  * Movement, update and painting of the coins all require every one of these four flags to be
	  * true.
	  */
	 boolean coin1Enabled = true;
	 boolean coin2Enabled = true;
	 boolean coin3Enabled = true;
	 boolean coin4Enabled = true;
	
	 boolean spareFlag1 = true;
	 boolean spareFlag2 = true;
	 boolean spareFlag3 = true;
	 boolean spareFlag4 = true;
	
	 boolean boost1Enabled = true;
	 boolean boost2Enabled = true;
	
	 //Score and metrics
	 int score = 0;
	 int distance;
	
	 //Collision flags
	 boolean blocked;
	 /**
	  * Set when a jump meets the stripe, so the flyer-landing check in updateFlyer is skipped for
	  * the rest of that jump.
	  */
	 boolean stripeHit = false;
	
	 //Jump mechanics variables
	 int jumpOffset = 80;
	 /**
	  * Starts at 20 and gains 10 every fifth paint while charging; 8 steps bring it to 100, which
	  * ends the charge.
	  */
	 int powerMeter = 20;
	 int jumpTicks;
	 int chargeTicks;
	
	 //Landing variables
	 boolean stripeLanding;

	 //Timers for bonus/turbo effects
	 int bonusTimer;
	 int turboTimer;
	
	 int spareCounter = 0;
	 
	
	 /**
	  * Only picks random negative starting heights; the sprites are built later in showNotify.
	  * Wider ranges place an item further up, so it appears later: hurdleY1 lies between -999 and
	  * 0, and at 8 pixels per tick it needs up to about 121 ticks to reach -30.
	  */
	 public SkateGameCanvas(Display display, Skaterboy midlet) {
		this.midlet = midlet;
		random = new Random();

		hurdleY1 = -1 * random.nextInt(1000);

		hurdleY2 = -1 * random.nextInt(800);

		hurdleY3 = -1 * random.nextInt(600);

		hurdleY4 = -1 * random.nextInt(500);

		boostY1 = -1 * random.nextInt(3000);

		boostY2 = -1 * random.nextInt(4000);

		coinY1 = -1 * random.nextInt(200);

		coinY2 = -1 * random.nextInt(200);

		coinY3 = -1 * random.nextInt(200);

		coinY4 = -1 * random.nextInt(200);

		flyerY = -1 * random.nextInt(300);

		powerY = -1 * random.nextInt(10000);
	}

	 
	////////////////////////////////////////////////////////////////////////////////
	// Start of Game Execution of the game
	
	public void run(){
		
		// Repeats until running is cleared by stopGame, a crash or hideNotify; each pass moves
		// everything, runs the updates, requests a repaint and sleeps.
		while(running){
			
			// scroll background, and move hurdles, coins, boosters, flyer and power-up
			 bgScroll += 8;
	
			//Lane based Hurdle movements
			if( lane1Active && !lane2Active && !lane3Active && !lane4Active ){
				hurdleY1 +=8;
			}
	
			if(lane2Active && !lane1Active && !lane3Active && !lane4Active){
				hurdleY2 +=8;
			}
			
			if(lane3Active && !lane1Active && !lane2Active && !lane4Active ){
				hurdleY3 +=8;
			}
	
			if(lane4Active && !lane1Active && !lane2Active && !lane3Active ){
				hurdleY4 +=8;
			}
	
			//Coin movement
			if(coin1Enabled && coin2Enabled && coin3Enabled && coin4Enabled ){
				coinY1 += 8;
				coinY2 += 8;
				coinY3 += 8;
				coinY4 += 8;
			}
	
			if(boost1Enabled && boost2Enabled){
				boostY1 += 10;
				boostY2 += 10;
			}
			flyerY += 8;
			powerY += 10;
	
			if(bgScroll > 400){
				bgScroll = 0;
				distance +=100;
	
			}
			 // call on the following method (at regular intervals) to update the
			 // display
			updateHurdles(); // Checks if hurdle is coming towards the screen and displays it accordingly
			checkCollisions(); // Called to check if the skater gets killed
			updateCoins(); // Creates coins , adds to the score when collected
			 updateBoosters();
			updateFlyer();
			// here we ask the paint() method to paint the screen, which calls on
			 // the paint method specified below
			 repaint();
	
			 // wait a bit before re-painting canvas
			 try {
			 // The step sizes are fixed per tick, so the game speed depends on this sleep plus the
			 // time each pass takes.
			 Thread.sleep(20);
			 } catch (InterruptedException e) {
			 e.printStackTrace();
			 }
	
			  }
	
			 }
	
	////////////////////////////////////////////////////////////////////////////////
	// Update Stripe or Flyer
	
		public void updateFlyer()
	    {
	    	// Once the flyer reaches 420 it restarts at -250; since the window test below needs y
	    	// above -250, it is next positioned one tick later at -242.
	    	if (this.flyerY >= 420)
	    	{
	    		int temp = -1 * random.nextInt(500);
	    		 this.flyerY = -250;

	    		this.flyer.setVisible(true);
	    	}
	    	
	    	if (this.flyerY > -250 && this.flyerY < 420 ) 
	    	
	    		
	    	{		
	    		this.flyer.setPosition(120, this.flyerY);
	    		
	    		this.stripe.setPosition(116, flyerY);
	    	
	    	if( this.flyer.isVisible() )
	    	   {
	    		// During an unblocked jump, touching the stripe or the flyer spanning y 330 ends
	    		// the jump and puts the skater back at x 13, frame 0; stripeHit keeps the next
	    		// check from also landing it.
	    		if( ( ( (this.skater.collidesWith(this.stripe, true) )) || ( (this.flyerY + this.flyer.getHeight() > 330 ) && (this.flyerY < 330 ) ))  && this.jumping && !this.blocked )   
	    		{
	    			System.out.println("colide stripe    "+ this.flyerY);
	    			this.skater.setPosition(13,270);
	    			this.jumping = false;
	    			this.skater.setFrame(0);
	    			this.stripeHit = true;  
	    		}
	    	
	    		// Otherwise touching the flyer, or the flyer spanning y 300, lands the skater on
	    		// top at x 113; pendingLanding makes paint draw it there and makes the next tap
	    		// start charging.
	    		if( !this.stripeHit && ( ( (this.skater.collidesWith(this.flyer, true) ) ) || ( (this.flyerY + this.flyer.getHeight() > 300 ) && (this.flyerY < 300 ) ))  && this.jumping && !this.blocked )
	    		{		
	    			System.out.println("l    "+ this.flyerY );
	  		
	    			this.skater.setPosition(113,270);
	    			this.stripeLanding = true;
	    			this.jumping = false;
	    			this.pendingLanding = true;
	    			this.skater.setFrame(0);
	    						
	    		}
	    		
	    	  } 
	    	}	
		
	    }
	
	////////////////////////////////////////////////////////////////////////////////
	// Update Gift Boosters
	
		public void updateBoosters(){
		// Both boosters are gated together, like the four coins.
		if(this.boost1Enabled && this.boost2Enabled)
		{
			if (this.boostY1 > -30 && this.boostY1 < 420)
			{
				this.boost1.setPosition(180, this.boostY1);
			}
	
		// Sprite.collidesWith reports nothing when either sprite is hidden, so a collected
		// booster, hidden here, cannot score again until it respawns visible. Each pickup plays
		// sound 4, adds 100 and shows bonusGift, which checkCollisions later hides.
		if (this.skater.collidesWith(this.boost1, true))
			{
				this.midlet.stopSound(4);
				this.midlet.playSound(4);
				this.bonusGift.setVisible(true);
				this.bonusActive = true;
				this.boost1.setVisible(false);
				this.score +=100;
	
			}
		else if (this.boostY1 >= 420)
			{
				// Respawns up to 2999 pixels above the screen.
				this.boostY1 = -1 * random.nextInt(3000);
				this.boost1.setVisible(true);
			}
		if(this.boostY2 > -30 && this.boostY2 < 420)
			{
				this.boost2.setPosition(180, this.boostY2);
			}
	
		if(this.skater.collidesWith(this.boost2, true))
			{
				this.midlet.stopSound(4);
				this.midlet.playSound(4);
				this.bonusGift.setVisible(true);
				this.bonusActive = true;
				this.boost2.setVisible(false);
				this.score +=100;
	
			}
		else if(this.boostY2 >= 420)
			{
				this.boostY2 = -1 * random.nextInt(3000);
				this.boost2.setVisible(true);
			}
		}
	
		}
	
	
	////////////////////////////////////////////////////////////////////////////////
	// Update Coin Collection and Score
	
		public void updateCoins(){
	
		if(this.coin1Enabled && this.coin2Enabled && this.coin3Enabled && this.coin4Enabled)
		{	
			if (this.coinY1 > -30 && this.coinY1 < 420)
			{
				// nextFrame steps the coin animation only while the coin is inside the drawing
				// window.
				this.coin1.setPosition(180, this.coinY1);
				this.coin1.nextFrame();
			}
	
		// Same pattern as the boosters: a hidden coin cannot collide, so each pass scores 10 at
		// most once before it respawns within 200 pixels above the screen.
		if (this.skater.collidesWith(this.coin1, true))
			{
				this.midlet.stopSound(2);
				this.midlet.playSound(2);
				this.coin1.setVisible(false);
				this.score += 10;
	
			}
		else if (this.coinY1 >= 420)
			{
				this.coinY1 = -1 * random.nextInt(200);
				this.coin1.setVisible(true);
			}	
		if (this.coinY2 > -30 && this.coinY2 < 420)
			{
				this.coin2.setPosition(180, this.coinY2);
				this.coin2.nextFrame();
			}
		if (this.skater.collidesWith(this.coin2, true))
			{
				midlet.stopSound(2);
				midlet.playSound(2);
				this.coin2.setVisible(false);
				this.score += 10;
	
			}
		else if (this.coinY2 >= 420)
			{
				this.coinY2 = -1 * random.nextInt(200);
				this.coin2.setVisible(true);
			}	
		if(this.coinY3 > -30 &&  this.coinY3 < 420)
			{
				this.coin3.setPosition(180, this.coinY3);
				this.coin3.nextFrame();
			}
		if (this.skater.collidesWith(this.coin3, true))
			{
				midlet.stopSound(2);
				midlet.playSound(2);
				this.coin3.setVisible(false);
				this.score += 10;
	
			}
		else if(this.coinY3 >= 420)
			{
				this.coinY3 = -1 * random.nextInt(200);
				this.coin3.setVisible(true);
			}	
		if(this.coinY4 > -30 && this.coinY4 < 420)
			{	
				this.coin4.setPosition(180, this.coinY4);
				this.coin4.nextFrame();
			}
		if (this.skater.collidesWith(this.coin4, true))
			{
				midlet.stopSound(2);
				midlet.playSound(2);
				this.coin4.setVisible(false);
				this.score += 10;
	
			}
		else if (this.coinY4 >= 420)
			{
				this.coinY4 = -1 * random.nextInt(200);
				this.coin4.setVisible(true);
			}
		}
	
	
	
		}
	////////////////////////////////////////////////////////////////////////////////
	// Update Hurdles in the Lanes
		public void updateHurdles(){
	
		// Example: with lane 1 active, hurdleY1 grows by 8; the hurdle is shown between -30 and
		// 400, hidden from 400 to 410, and at 410 or more lane 2 becomes active and hurdleY1 is
		// reset to between -499 and 0.
		if( lane1Active && !lane2Active && !lane3Active && !lane4Active){
			if (this.hurdleY1 > -30 && hurdleY1 < 400)
			{
				hurdle1.setPosition(13, hurdleY1);
				hurdle1.setVisible(true);
	
			}
			else
			{
				hurdle1.setVisible(false);
			}
			if(hurdleY1 >= 410) {
				lane1Active = false;
				lane3Active = false;
				lane4Active = false;
				lane2Active = true;
				hurdleY1 = -1 * random.nextInt(500);
			}
	
		}
	
		if(lane2Active && !lane1Active && !lane3Active && !lane4Active)
		{
			if (hurdleY2 > -30 && hurdleY2 < 400)
			{
				hurdle2.setPosition(13, this.hurdleY2);
				hurdle2.setVisible(true);
			}
			else
			{
				hurdle2.setVisible(false);
			}
			if(this.hurdleY2 >= 410) {
				this.lane2Active = false;
				this.lane1Active = false;
				this.lane4Active = false;
				this.lane3Active = true;
				// Each lane has its own reset range, which sets how long the gap before that
				// lane's next turn can be.
				this.hurdleY2 = -1 * random.nextInt(600);
			}
	
	
		}
	
		if(lane3Active && !lane1Active && !lane2Active && !lane4Active)
		{
			if (hurdleY3 > -30 && this.hurdleY3 < 400)
			{
				hurdle3.setVisible(true);
				hurdle3.setPosition(13, this.hurdleY3);
			}
			else
			{
				hurdle3.setVisible(false);
			}
			if (this.hurdleY3 >= 410) {
				this.lane3Active = false;
				this.lane2Active = false;
				this.lane1Active = false;
				this.lane4Active = true;
				this.hurdleY3 = -1 * random.nextInt(800);
			}
	
	
		}
	
		if (this.lane4Active && !this.lane1Active && !this.lane2Active && !this.lane3Active )
		{
			if (this.hurdleY4 > -30 && this.hurdleY4 < 400)
			{
				this.hurdle4.setVisible(true);
				this.hurdle4.setPosition(13, this.hurdleY4);
			}
			else
			{
				this.hurdle4.setVisible(false);
			}
			if (this.hurdleY4 >= 410) {
				this.lane4Active = false;
				this.lane2Active = false;
				this.lane3Active = false;
				this.lane1Active = true;
				this.hurdleY4 = -1 * random.nextInt(1000);
			}
		}
		// run also calls repaint after the other updates.
		this.repaint();
	
		}
	
	////////////////////////////////////////////////////////////////////////////////
	// Paint function to repaint the Canvas
		public void paint(Graphics g){
		
		 // Two copies are drawn 400 apart, so as bgScroll runs from 0 to 400 the screen stays
		 // covered.
		 g.drawImage(this.background, this.bgX, this.bgScroll, 0);
		 g.drawImage(this.background, this.bgX, -400 + this.bgScroll, 0);
	
		 // The drawing order sets the layering: background, items, flyer and stripe, skater,
		 // hurdles, effects, back button and score.
		 if (this.coin1Enabled && this.coin2Enabled && this.coin3Enabled && this.coin4Enabled) {
		 this.coin1.paint(g);
		 this.coin2.paint(g);
		 this.coin3.paint(g);
		 this.coin4.paint(g);
		}
	
		if (this.boost1Enabled && this.boost2Enabled)
		{
		 this.boost1.paint(g);
		 this.boost2.paint(g);
		}
	
		this.flyer.paint(g);
	
		this.stripe.paint(g);
	
		
		// Idle pose at the rest position when no jump, landing or charge is in progress.
		if(!this.jumping  && !this.pendingLanding && !this.charging){
		
			this.skater.setPosition(this.skaterX, 270);
			
			this.skater.paint(g);	
		}
		
		// Skater stays on the flyer at x 113; once the flyer's y reaches 340 pendingLanding is
		// cleared, so the next paint draws the idle pose. At exactly 340 both branches below run.
		if(!this.jumping && this.pendingLanding && !this.blocked)
		{
			this.skater.setPosition(113,270);
			this.skater.paint(g);
			 
			if(this.flyer.getY() >= 340){
				
				this.jumping = false;
				this.pendingLanding = false;
				this.resetPending = true;
				this.powerMeter = 20;
				this.jumpOffset = 80;
			}	
			if(this.flyer.getY() <= 340){
				
				System.out.println("999999999");	
				this.skater.setPosition(113,270); 
					
				this.skater.paint(g);
				this.resetPending = true;
				this.powerMeter = 20;
				this.jumpOffset = 80;
			}	
		}	
		
		// Charging on the flyer: the skater is drawn at 120 + jumpOffset and stays blocked until
		// the meter reaches 100, then it returns to x 13, frame 0, with the meter back at 20.
		if(this.charging && this.stripeLanding)
		{
		
		this.skater.setPosition(120+this.jumpOffset, 270);
		
		this.skater.paint(g);
		
		// chargeTicks is never reset, so the first increment of a later charge can come after
		// fewer than 5 paints.
		this.chargeTicks++;
			
			if (this.powerMeter < 100 )
			{
				this.blocked= true;
			}
			
			else 
			{
				this.blocked= false;
			}
		
			if (this.chargeTicks % 5 == 0)
			{
				this.powerMeter += 10;
				
				this.skater.nextFrame();
		
			}       
		
			if (this.powerMeter >= 100)
			{
				System.out.println("hummmmmmmm");	
				
				this.charging = false;
				this.pendingLanding	= false;
				this.jumping = false;
				this.resetPending = true;   
				this.skater.setPosition(13,270);
				this.skater.setFrame(0);
				this.powerMeter = 20;
				
			}       
		}		
			else
			if (this.jumping)
			{
				System.out.println( " x1 == " +jumpOffset );
				this.skater.setPosition(this.skaterX + this.jumpOffset, 270);
				this.skater.paint(g);
		
				this.jumpTicks++;
		
				if (this.jumpTicks % 5 == 0)
				{
					this.jumpOffset += 10;
		
					this.skater.prevFrame();
					
					// Sprite.collidesWith reports nothing while bonusGift is hidden, so this only
					// matters while the bonus gift is showing.
					if (this.skater.collidesWith(this.bonusGift, true))
					{
						this.skater.setPosition(113,270);
						this.skater.paint(g);
						
					}
				
				
					// Ends the jump and restores the rest values, so the next tap can start a new
					// jump.
					if (this.jumpOffset > 160)
					{
					this.skater.prevFrame();
						this.jumpTicks = 0;
						this.jumpOffset = 80;
						this.jumping = false;
						this.charging = false;
						this.pendingLanding = false;
						this.resetPending = true;
						this.stripeHit = false;
						this.skater.setFrame(0);
					}
				}
			}	
		
	   	
	   
		  // Sprite.paint draws only visible sprites, so a hurdle hidden by updateHurdles outside
		  // its window is not drawn even when its lane is active.
		  if (this.lane1Active)
		  {
			  this.hurdle1.paint(g);
		  }
	
		  if (this.lane2Active)
		  {
			  this.hurdle2.paint(g);
		  }
	
		  if (this.lane3Active)
		  {
			  this.hurdle3.paint(g);
		  }
	
		  if (this.lane4Active)
		  {
			  this.hurdle4.paint(g);
		  }
	
	
			this.explosion.paint(g);
	
		 	this.bonusGift.paint(g);
		 	this.turboGift.paint(g);
	
			// Draws the back button image
			g.drawImage(this.backImage, 210, 335, 0);
	
			// The score is drawn into a new 100×20 mutable image each paint; such an image starts
			// white, so the black text appears on a white box copied to (5, 220).
			Image scoretext = Image.createImage(100, 20);
			Graphics temp = scoretext.getGraphics();
	
			temp.setColor(0x000000);
			temp.drawString(" Score: " + this.score, 0, 0, Graphics.TOP|Graphics.LEFT);
			g.drawRegion(scoretext, 0, 0, 100, 20, Sprite.TRANS_ROT90, 220, 0, 0);
	
			// Back at rest x clears the landing state, which re-enables both flyer checks in
			// updateFlyer for the next jump.
			if (this.skater.getX() == 13 ){
				this.stripeHit = false;
				this.stripeLanding = false;
				this.blocked = false;
				
		}
		}
	    
	    
	  /**
	   * A tap starts a jump when the skater is free, or starts charging when it sits on the flyer;
	   * a tap on the back button leaves to the menu; a tap once hideNotify has dropped the loop
	   * thread restarts the loop.
	   */
	  protected void pointerPressed(int x, int y) {  		
		
				if(this.running  && !this.pendingLanding && !this.jumping){
					this.jumping = true;
					System.out.println(String.valueOf(x) + "  screen next coordinate 1 " + y);
					this.jumpOffset = 80;
					this.stripeHit = false;
					
				}
				
				if(this.running && this.pendingLanding && !this.charging) 
				{
					this.charging = true;
					System.out.println(String.valueOf(x) + "  screen next coordinate 2 " + y);
				}
				
				
				// back button area
				if(x >=210 && x <=240 && y >=330 && y <= 400)
				{	
					stopGame();
						this.midlet.releaseScreens();
						this.midlet.showMenu();
					
				}
				if(!this.running && this.gameThread == null) {
					this.running = true;
					startGame();
				}
		}
	
	  /**
	   * Runs on every showing: it reads the stored settings and score, loads the images, builds
	   * the sprites and starts the loop if running is still true. Background, hurdles, skater and
	   * backImage are built only when null, which hideNotify ensures; the other sprites are rebuilt
	   * every time.
	   */
	  protected void showNotify() {
		  
		try
		{
			this.scoreStore = new ScoreStorage();
			this.stripe = new Sprite(Image.createImage("/strip.png"));
			
			// Level Score Saving
			try{
			// A failure reading or parsing any of the three values jumps to the catch, which
			// stores sound setting 1 and reads it back; in that case score and highScore are not
			// loaded here. The score starts from the saved score only on the first showing,
			// while running is still true.
			this.soundSetting =  Integer.parseInt(this.scoreStore.getSoundSetting());
			this.highScore = Integer.parseInt(this.scoreStore.getHighScore());
			this.savedScore=Integer.parseInt(this.scoreStore.getLevelScore());
			if(this.running)
				this.score=this.savedScore;
			}catch(Exception e){
				this.scoreStore.saveSoundSetting(1);
				this.soundSetting =  Integer.parseInt(this.scoreStore.getSoundSetting());
			}
			
			// A stored 0 turns sound off; any other value turns it on.
			if(this.soundSetting  == 0)
				{
				midlet.soundOn = false;
				}
			 else
				{
				midlet.soundOn = true; 
				}
		
			if(this.background == null) {
				this.background = Image.createImage("/bg3.jpg");
			}
			
			if (this.hurdle1 == null)
				{
				this.hurdle1 = new Sprite(Image.createImage("/hurdle11.png"));
				this.hurdle1.setPosition(13, this.hurdleY1);
			}
			if (this.hurdle2 == null) {
				this.hurdle2 = new Sprite(Image.createImage("/hurdle22.png"));
				this.hurdle2.setPosition(13, this.hurdleY2);
			}
			if (hurdle3 == null) {
				this.hurdle3 = new Sprite(Image.createImage("/hurdle33.png"));
				this.hurdle3.setPosition(13, this.hurdleY3);
			}
			if (hurdle4 == null) {
				this.hurdle4 = new Sprite(Image.createImage("/hurdle4.png"));
				this.hurdle4.setPosition(13, this.hurdleY4);
			}
			
			if (this.skater == null) {
				
				// The skater image is cut into 110×96 frames; frame 0 is the rest pose used
				// throughout.
				this.skater = new Sprite(Image.createImage("/user2.png"),110,96);
				this.skater.setPosition(this.skaterX, 270);
				
				
				
				this.skater.setFrame(0);
				
				this.skater.setVisible(true);
			}
			
			this.coin1 = new Sprite(Image.createImage("/coin.png"),18,16);
			this.coin1.setPosition(180, this.coinY1);
			this.coin1.setVisible(true);
	
			this.coin2 = new Sprite(Image.createImage("/coin.png"),18,16);
			this.coin2.setPosition(180, this.coinY2);
			this.coin2.setVisible(true);
	
			
			this.coin3 = new Sprite(Image.createImage("/coin.png"),18,16);
			this.coin3.setPosition(180, this.coinY3);
			this.coin3.setVisible(true);
	
			this.coin4 = new Sprite(Image.createImage("/coin.png"),18,16);
			this.coin4.setPosition(180, this.coinY4);
			this.coin4.setVisible(true);
	
			
			this.boost1 = new Sprite(Image.createImage("/incr.png"));
			this.boost1.setPosition(180, this.boostY1);
			this.boost1.setVisible(true);
	
			this.boost2 = new Sprite(Image.createImage("/incr.png"));
			this.boost2.setPosition(180, this.boostY2);
			this.boost2.setVisible(true);
	
			this.flyer = new Sprite(Image.createImage("/fly.jpg"));
			this.flyer.setPosition(120,this.flyerY);
			this.flyer.setVisible(true);
	
			this.powerSprite = new Sprite(Image.createImage("/power.png"));
			this.powerSprite.setPosition(40, this.powerY);
			this.powerSprite.setVisible(true);
	
			// Starts hidden on frame 7; explode switches it to frame 0 and shows it.
			this.explosion = new Sprite(Image.createImage("/Explosion.png"),170,96);
			this.explosion.setPosition(3, 280);
			this.explosion.setFrame(7);
			this.explosion.setVisible(false);
	
			
			this.bonusGift = new Sprite(Image.createImage("/gift_bonus.png"));
	
			this.bonusGift.setPosition(150, 180);
			this.bonusGift.setVisible(false);
	
			
			this.turboGift = new Sprite(Image.createImage("/gift_turbo.png"));
			this.turboGift.setPosition(150, 180);
			this.turboGift.setVisible(false);
	
			
			if(this.backImage == null)
			{
				this.backImage = Image.createImage("/back.png");
			}
	
			// running is true on the first showing, so the loop starts; after hideNotify clears
			// it, a tap is needed to restart.
			if(this.running){
				startGame();
			}
	
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
		// Sound 1 is stopped and restarted on every showing.
		this.midlet.stopSound(1);
		this.midlet.playSound(1);
		
	  }
	
	  /**
	   * Shows the explosion from its first frame; the sprite argument is not read.
	   */
	  public void explode(Sprite spare){
	
	    	this.explosion.setFrame(0);
	    	this.explosion.setVisible(true);
	}
	 
		 /**
		  * Called by the game thread each tick after updateHurdles; it times the gift effects,
		  * ends the level at 3000 points and handles hurdle crashes.
		  */
		 public void checkCollisions(){
			System.out.println("l  3  " +this.jumping);	
			
		 
		// bonusTimer is never reset, so a later bonus hides at the next multiple of 13, which may
		// be fewer than 13 ticks away.
		if(this.bonusActive) {
		this.bonusTimer++;
		if(this.bonusTimer % 13 == 0){
		this.bonusGift.setVisible(false);
		}
		}
		if(this.turboActive) {
		this.turboTimer++;
		if(this.turboTimer % 13 == 0){
		this.turboGift.setVisible(false);
	}
		}
	
	// Reaching 3000 saves the score as the level score, stops the loop and hands control to the
	// level-complete screen, skipping the crash checks below.
	if( this.score >= 3000) {
		
		scoreStore.saveLevelScore(this.score);
		stopGame();
		this.midlet.releaseScreens();
		this.midlet.showLevel3Complete();
		return;
	}
	
	
	    if (this.flyer.isVisible() )
	    	{
				if(!this.skater.collidesWith(this.flyer, true) && this.flyerY  + this.flyer.getHeight()> 260 && this.flyerY < 275 ){
				}
				
			}	
		// A crash counts only against the hurdle of the active lane. It hides the skater, shows
		// the explosion, plays sound 3, saves a beaten high score and clears running, then pauses
		// the game thread for 1 s before showLevel3.
		if (this.skater.collidesWith(this.hurdle1, true) && lane1Active)
			{
				this.skater.setVisible(false);
				explode(hurdle1);
				stopAllSounds();
				this.midlet.playSound(3);
				// Only this branch re-reads the high score from the store; the other three compare
				// against the field.
				this.highScore=Integer.parseInt(this.scoreStore.getHighScore());
				if(this.score>this.highScore){
					scoreStore.saveHighScore(this.score);
				}
				this.running = false;
				try{
					Thread.sleep(1000);
				}catch(Exception e){}
					this.midlet.showLevel3();
	
			}
		if (this.skater.collidesWith(this.hurdle2, true) && lane2Active)
			{
				this.skater.setVisible(false);
				explode(hurdle2);
				stopAllSounds();
				this.midlet.playSound(3);
				if(this.score>this.highScore){
					this.scoreStore.saveHighScore(this.score);
				}
				this.running = false;
				try{
					Thread.sleep(1000);
				}catch(Exception e){}
					this.midlet.showLevel3();
			}	
			
		if (this.skater.collidesWith(this.hurdle3, true) && this.lane3Active)
			{
				this.skater.setVisible(false);
				explode(this.hurdle3);
				stopAllSounds();
				this.midlet.playSound(3);
				if(this.score>this.highScore){
					this.scoreStore.saveHighScore(this.score);
				}
				this.running = false;
				try{
					Thread.sleep(1000);
				}catch(Exception e){
					System.out.println("vvvv" + e);
				}
				this.midlet.showLevel3();
			}
		if (this.skater.collidesWith(this.hurdle4, true) && this.lane4Active)
			{
				this.skater.setVisible(false);
				explode(this.hurdle4);
				stopAllSounds();
					this.midlet.playSound(3);
				if(this.score>this.highScore){
					this.scoreStore.saveHighScore(this.score);
				}
				this.running = false;
				try{
					Thread.sleep(1000);
				}catch(Exception e){}
					this.midlet.showLevel3();
			
				}
		}
	
	/////////////////////////////////////////////////////////////////////////////////
	//Start Gameplay
	
		public void startGame(){
		// Starts a new thread with this canvas as its Runnable on every call.
		this.running = true;
		this.gameThread = new Thread(this);
		this.gameThread.start();
	}
	
	/////////////////////////////////////////////////////////////////////////////////
	//Stop Gameplay
	
		public void stopGame(){
		// Clearing running lets the loop finish its current pass and exit; only sounds 1 to 4 are
		// stopped here.
		this.running = false;
		this.midlet.stopSound(1);
		this.midlet.stopSound(2);
		this.midlet.stopSound(3);
			this.midlet.stopSound(4);
	
	}
	
	
	/**
	 * Releases are ignored; all input is handled on press.
	 */
	protected void pointerReleased(int x, int y) {
	
		}
	
	/////////////////////////////////////////////////////////////////////////////////
	
		public void stopAllSounds(){
		// Stops sounds 1 to 6, including two that stopGame leaves alone.
		this.midlet.stopSound(1);
			this.midlet.stopSound(2);
			this.midlet.stopSound(3);
			this.midlet.stopSound(4);
			this.midlet.stopSound(5);
			this.midlet.stopSound(6);
	}
	
	/**
	 * Clears running so the loop exits, waits for its current pass to end, and drops the images,
	 * sprites, thread and store so showNotify rebuilds them on the next showing.
	 */
	protected void hideNotify() {
		
	if (this.running)
	    {
		    this.running = false;
	    }
	try {
		if (this.gameThread != null) this.gameThread.join();
	} catch (InterruptedException e) {
		e.printStackTrace();
	}
	
	    this.background = null;
	    this.skater = null;
	    this.spareSprite = null;
	    this.hurdle1 = null;
	    this.hurdle2 = null;
	    this.hurdle3 = null;
	    this.hurdle4 = null;
	    this.gameThread = null;
	    this.spareImage1 = null;
	    this.spareImage2 = null;
	    this.coin1 = null;
	    this.coin2 = null;
	    this.coin3 = null;
	    this.coin4 = null;
	    this.explosion = null;
	    this.boost1 = null;
	    this.boost2 = null;
	    this.flyer = null;
	    this.powerSprite = null;
	    this.backImage = null;
	    this.scoreStore = null;
	    this.bonusGift = null;
	    this.turboGift = null;
		}

}
