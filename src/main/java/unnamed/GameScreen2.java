/*
 * A vertically scrolling skater game. showNotify loads stored settings and the saved score, builds
 * the sprites and starts a thread. Each 20 ms tick of that thread moves the background and the
 * falling items down, runs the update methods and repaints. Only one of four hurdle lanes moves
 * and is tested at a time, and updateHurdles passes the turn to the next lane once its hurdle has
 * gone past the bottom. Coins, speed boosts and the power item respawn at a random negative Y
 * after being collected or passing a threshold, and touching a hurdle switches to a
 * GameOverScreen. A tap or the RIGHT key starts a jump, which paint animates; hideNotify stops the
 * loop and drops every image.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import mypack.Skaterboy;

public class GameScreen2 extends Canvas implements Runnable {
    /**
     * Replaced by a fresh instance on every showNotify and set to null in hideNotify, so it can
     * only be used while the screen is shown.
     */
    ScoreStorage store=new ScoreStorage();
	/**
	 * Supplies spawn offsets: the result of nextInRange(0,n) is negated, which puts an item up to
	 * n pixels above the top edge.
	 */
	RangeRandom random;

    Thread thread;

    Display display;
    Skaterboy skater;

    Image background = null;
    Image backImage=null;
    Image spareImage1 = null;
    Image spareImage2 = null;

    Sprite bonusSprite=null;
    Sprite turboSprite=null;
    Sprite explosionSprite;

    Sprite powerSprite=null;
    Sprite playerSprite = null;
    Sprite spareSprite1 = null;
    Sprite hurdle1Sprite = null;
    Sprite hurdle2Sprite = null;
    Sprite hurdle3Sprite = null;
    Sprite hurdle4Sprite = null;

    Sprite coin1Sprite = null;
    Sprite coin2Sprite = null;
    Sprite coin3Sprite = null;
    Sprite coin4Sprite = null;

    Sprite speedBoost1Sprite = null;
    Sprite speedBoost2Sprite = null;

    /**
     * Set by input and cleared by paint when the jump animation ends; while it is true, paint
     * draws the player shifted right by jumpOffset.
     */
    boolean jumping;

    /**
     * Once a pickup sets bonusActive or turboActive, it stays true, so checkCollisions keeps
     * advancing that icon's timer on every tick.
     */
    boolean paused,bonusActive=false,turboActive=false;

    boolean running = true;

    // only one hurdle lane is active at a time; they take turns 1 -> 2 -> 3 -> 4 -> 1
    boolean lane1Active = true;
    boolean lane2Active = false;
    boolean lane3Active = false;
    boolean lane4Active = false;

    /**
     * All four flags must be true for coins to move, update or be painted.
     */
    boolean coinRow1Active = true;
    boolean coinRow2Active = true;
    boolean coinRow3Active = true;
    boolean coinRow4Active = true;



    boolean spareFlag1 = true;
    boolean spareFlag2 = true;
    boolean spareFlag3 = true;
    boolean spareFlag4 = true;

    /**
     * Both flags must be true for the speed-boost items to move, update or be painted.
     */
    boolean speedBoostRowActive1 = true;
    boolean speedBoostRowActive2 = true;

	/**
	 * showNotify turns a value of 0 into sound off and any other value into sound on.
	 */
	int soundOn;
	int highScore;
	int savedScore;


    int playerX = 13;

    /**
     * bgY stays within 0..400 after each tick, and paint draws a second copy 400 pixels higher to
     * fill the band the first copy leaves at the top.
     */
    int bgX = 0;
    int bgY = 0;

    //lane  1,2,3,4
    int hurdle1Y;
    int hurdle2Y;
    int hurdle3Y;
    int hurdle4Y;
    int coin1Y;
    int coin2Y;
    int coin3Y;
    int coin4Y;
    int speedBoost1Y;
    int speedBoost2Y;
    /**
     * Starts from the saved score in the first showNotify; a coin adds 10, a speed boost adds 100
     * and the power item subtracts 50.
     */
    int score=0;
    int powerY;
    int scrollCycles;
    /**
     * After each jump this is reset to 50 rather than 80. The jump ends when it passes 160, which
     * takes 9 steps of 10 from 80 but 12 steps from 50, at 5 paint frames per step.
     */
    int jumpOffset = 80;
    int jumpFrame;
    /**
     * Counts ticks while the bonus is active; the icon is hidden on every multiple of 13.
     */
    int bonusTimer;
    int turboTimer;
    int spareCounter = 0;

    /**
     * Sets only the starting positions. The sprites stay null until showNotify, so run and paint
     * need the screen to have been shown first. For example, nextInRange(0,300) returning 120
     * gives hurdle1Y = -120.
     */
    public GameScreen2(Display d,Skaterboy skater) {

        this.skater = skater;
        random = new RangeRandom();
        hurdle1Y = -1*random.nextInRange(0,300);

        hurdle2Y = -1*random.nextInRange(0,800);

        hurdle3Y = -1*random.nextInRange(0,600);

        hurdle4Y = -1*random.nextInRange(0,500);

        speedBoost1Y = -1*random.nextInRange(0,300);

        speedBoost2Y = -1*random.nextInRange(0,300);

        coin1Y = -1*random.nextInRange(0,200);

        coin2Y = -1*random.nextInRange(0,200);

        coin3Y = -1*random.nextInRange(0,200);

        coin4Y = -1*random.nextInRange(0,200);

        powerY = -1*random.nextInRange(0,300);

        this.display=d;
    }

    /**
     * Positions move before the update methods run, so those methods see this tick's values.
     * Hurdles, coins and the background move 8 px per tick, while boosts and the power item move
     * 10. A hurdle outside the active lane stays parked at its negative spawn Y until its turn
     * comes.
     */
    public void run() {
        while (running) {
            bgY += 8;
            if(lane1Active && (!lane2Active && (!lane3Active) && (!lane4Active))){
                hurdle1Y += 8;
            }

            if(lane2Active && (!lane1Active) &&(!lane3Active) && (!lane4Active)){
                hurdle2Y += 8;
            }
            if(lane3Active && (!lane1Active) && (!lane2Active)&&(!lane4Active)){
                hurdle3Y += 8;
            }
            if(lane4Active && (!lane1Active) && (!lane2Active) && (!lane3Active)){
                hurdle4Y += 8;
            }
            if(coinRow1Active && coinRow2Active && coinRow3Active && coinRow4Active){
                coin1Y += 8;
                coin2Y += 8;
                coin3Y += 8;
                coin4Y += 8;
            }
            if(speedBoostRowActive1 && speedBoostRowActive2){
                speedBoost1Y += 10;
                speedBoost2Y += 10;
            }
            powerY+=10;


            // bgY goes 400 → 408 → 0, so the wrap resets it once it passes 400 and keeps the two
            // background copies covering the screen.
            if (bgY > 400) {
				bgY = 0;
				scrollCycles+=100;
			}
            // Hurdles are positioned before checkCollisions tests them. On a hit, checkCollisions
            // switches to the game-over screen.
            updateHurdles();
            checkCollisions();
            updateCoins();
            updateSpeedBoosts();
            updatePower();

            repaint();
            // The 20 ms pause, added to the time the update work takes, sets the tick rate.
            try {
                thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
                System.out.println("sahu"+e);
            }
        }
    }

    /**
     * The power item falls in a fixed column at x=40. Touching it plays sound 6, shows the turbo
     * icon and hides the item. Sprite.collidesWith reports no hit for a hidden sprite, so one
     * pickup counts only once until the item respawns at or past Y 300.
     */
    public void updatePower(){
    	powerSprite.setPosition(40,powerY);

    	if(playerSprite.collidesWith(powerSprite,true)){
    		skater.stopSound(6);
    		skater.playSound(6);
    		turboSprite.setVisible(true);
    		turboActive=true;
    		powerSprite.setVisible(false);
    		// The 50-point penalty applies only when the score is at least 50; below that the
    		// pickup costs nothing.
    		if(score>=50) score= score-50;
    	}
    	else if (powerY >= 300) {
            powerY = -1 * random.nextInRange(0, 300);
            System.out.println("draw power  " + powerY);
            powerSprite.setVisible(true);
        }

    }

    /**
     * Both boosts share column x=180 and respawn up to 3000 px above the screen, so they come by
     * far less often than coins. A boost's position is pushed to its sprite only while its Y lies
     * in -30..420; outside that window the sprite keeps its last position. Each pickup adds 100,
     * plays sound 4 and shows the bonus icon.
     */
    public void updateSpeedBoosts(){
        if(speedBoostRowActive1 && speedBoostRowActive2){
            if(speedBoost1Y >-30 && speedBoost1Y < 420){
                speedBoost1Sprite.setPosition(180,speedBoost1Y);
            }

            if(playerSprite.collidesWith(speedBoost1Sprite,true)){
            	skater.stopSound(4);
			    skater.playSound(4);
			    bonusSprite.setVisible(true);
			    bonusActive=true;
			    speedBoost1Sprite.setVisible(false);
			    score+=100;
            }
            else if (speedBoost1Y >= 420) {
                speedBoost1Y = -1 * random.nextInRange(0, 3000);
                speedBoost1Sprite.setVisible(true);
            }
            if(speedBoost2Y >-30 && speedBoost2Y < 420){
                speedBoost2Sprite.setPosition(180,speedBoost2Y);
            }

            if(playerSprite.collidesWith(speedBoost2Sprite,true)){
            	skater.stopSound(4);
			    skater.playSound(4);
			    bonusSprite.setVisible(true);
			    bonusActive=true;
			    speedBoost2Sprite.setVisible(false);
			    score+=100;
            }
            else if (speedBoost2Y >= 420) {
                speedBoost2Y = -1 * random.nextInRange(0, 3000);
                speedBoost2Sprite.setVisible(true);
            }
        }
    }

    /**
     * Four coins fall in column x=180, and each steps its animation frame while its Y lies in
     * -30..280. A hit hides the coin and adds 10. At 280 or more, the coin respawns up to 200 px
     * above the top edge and becomes visible again.
     */
    public void updateCoins() {
        if (coinRow1Active &&  coinRow2Active && coinRow3Active && coinRow4Active) {
            if(coin1Y >-30 && coin1Y < 280){
                coin1Sprite.setPosition(180, coin1Y);
                coin1Sprite.nextFrame();
            }

            if(playerSprite.collidesWith(coin1Sprite,true)){
            	skater.stopSound(2);
			    skater.playSound(2);

			    coin1Sprite.setVisible(false);
			    score+=10;
            }
             else if (coin1Y >= 280) {
                coin1Y = -1 * random.nextInRange(0, 200);
                coin1Sprite.setVisible(true);
            }

            if(coin2Y >-30 && coin2Y < 280){
                coin2Sprite.setPosition(180, coin2Y);
                coin2Sprite.nextFrame();
            }

            if(playerSprite.collidesWith(coin2Sprite,true)){
            	skater.stopSound(2);
			    skater.playSound(2);

			    coin2Sprite.setVisible(false);
			    score+=10;
            }
             else if (coin2Y >= 280) {
                coin2Y = -1 * random.nextInRange(0, 200);
                coin2Sprite.setVisible(true);
            }

			if(coin3Y >-30 && coin3Y < 280){
                coin3Sprite.setPosition(180, coin3Y);
                coin3Sprite.nextFrame();
            }

            if(playerSprite.collidesWith(coin3Sprite,true)){
            	skater.stopSound(2);
			    skater.playSound(2);

			    coin3Sprite.setVisible(false);
			    score+=10;
            }
             else if (coin3Y >= 280) {
                coin3Y = -1 * random.nextInRange(0, 200);
                coin3Sprite.setVisible(true);
            }

			if(coin4Y >-30 && coin4Y < 280){
                coin4Sprite.setPosition(180, coin4Y);
                coin4Sprite.nextFrame();
            }

            if(playerSprite.collidesWith(coin4Sprite,true)){
            	skater.stopSound(2);
			    skater.playSound(2);

			    coin4Sprite.setVisible(false);
			    score+=10;
            }
             else if (coin4Y >= 280) {
                coin4Y = -1 * random.nextInRange(0, 200);
                coin4Sprite.setVisible(true);
            }

        }
    }


    /**
     * Each lane block runs only when its lane is the only active one. It shows and positions that
     * hurdle while its Y is in -30..300, and after the end threshold it activates the next lane
     * and gives the finished hurdle a new negative Y. Lane 1 ends at 410 and the others at 310;
     * the respawn ranges are 500, 600, 800 and 1000 px. For example, hurdle1Y = -120 needs 67
     * ticks of 8 px to reach 410.
     */
    public void updateHurdles() {

        //Lane 1
        if (lane1Active && (!lane2Active && (!lane3Active) && (!lane4Active))) {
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

                hurdle1Y = -1 * random.nextInRange(0, 500);
                System.out.println("sss" + hurdle1Y);
            }
        }

        //lane 2
        if (lane2Active && (!lane1Active) && (!lane3Active) && (!lane4Active)) {
            if (hurdle2Y > -30 && hurdle2Y < 300) {
                hurdle2Sprite.setPosition(13, hurdle2Y);
                hurdle2Sprite.setVisible(true);
            } else {
                hurdle2Sprite.setVisible(false);
            }
            // A lane switched on by the block above is handled in this same call, so its hurdle is
            // placed at once. Lane 1, which comes before lane 4, waits for the next call.
            if (hurdle2Y >= 310) {
                lane2Active = false;
                lane1Active = false;
                lane4Active = false;
                lane3Active = true;

                hurdle2Y = -1 * random.nextInRange(0, 600);
                System.out.println("sss" + hurdle2Y);
            }
        }

        //Lane 3
        if (lane3Active && (!lane1Active) && (!lane2Active) && (!lane4Active)) {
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

                hurdle3Y = -1 * random.nextInRange(0, 800);
                System.out.println("sss" + hurdle3Y);
            }
        }


        //Lane 4

        if (lane4Active && (!lane1Active) && (!lane2Active) && (!lane3Active)) {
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

                hurdle4Y = -1 * random.nextInRange(0, 1000);
                System.out.println("sss" + hurdle4Y);
            }
        }
        repaint();
    }

    /**
     * Drawing order sets the layering: background, items, player, active hurdle, effect icons,
     * back button, and then the score on top.
     */
    public void paint(Graphics g) {

        g.drawImage(background, bgX, bgY, 0);
        g.drawImage(background, bgX, bgY - 400, 0);

        if (coinRow1Active && coinRow2Active && coinRow3Active && coinRow4Active) {
            coin1Sprite.paint(g);
            coin2Sprite.paint(g);
            coin3Sprite.paint(g);
            coin4Sprite.paint(g);
        }
        if(speedBoostRowActive1 && speedBoostRowActive2){
            speedBoost1Sprite.paint(g);
            speedBoost2Sprite.paint(g);
        }

        powerSprite.paint(g);

        // Jump progress is driven by paint calls, not by game ticks. Every 5th frame adds 10 to
        // the offset and steps the animation back one frame. Once the offset passes 160, the jump
        // ends and frame 0 is restored.
        if (!jumping) {
            playerSprite.setPosition(playerX, 180);
            playerSprite.paint(g);
        }
        if (jumping) {
            playerSprite.setPosition(playerX + jumpOffset, 180);
            playerSprite.paint(g);
            jumpFrame++;
            if (jumpFrame % 5 == 0) {
                jumpOffset = jumpOffset + 10;
                playerSprite.prevFrame();
            }
            if (jumpOffset > 160) {
            	playerSprite.prevFrame();
            	System.out.println("kkkkkkkk");
                jumpFrame = 0;
                jumpOffset = 50;
                jumping = false;
                playerSprite.setFrame(0);
            }
        }
        // Hurdles are drawn according to the lane flags, so a hurdle whose lane is inactive is
        // never painted.
        if (lane1Active) {
            hurdle1Sprite.paint(g);
        }
        if (lane2Active) {
            hurdle2Sprite.paint(g);
        }
        if (lane3Active) {
            hurdle3Sprite.paint(g);
        }
        if (lane4Active) {
            hurdle4Sprite.paint(g);
        }

        explosionSprite.paint(g);
        bonusSprite.paint(g);
        turboSprite.paint(g);
        g.drawImage(backImage,200,250,0);

        // The score text goes to a new 100x20 offscreen image every frame, and drawRegion then
        // places it near the right edge.
        Image img = Image.createImage(100, 20);
        Graphics fGraphics = img.getGraphics();
        fGraphics.setColor(0, 0, 0);
        fGraphics.drawString(" Score: " + score, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawRegion(img, 0, 0, 100, 20, Sprite.TRANS_ROT90, getWidth() - 30, 0, 0);


    }


    /**
     * Runs on each show. It reloads the sound setting, high score and saved score (the score
     * starts from it only on the first show, while running is still set), creates the
     * hurdles, player, background and back image only when they are null, and always rebuilds the
     * coins, boosts, power item, explosion and icons. Since hideNotify nulls all of them, every
     * show reloads every image.
     */
    protected void showNotify() {
        try {
        	store=new ScoreStorage();
			try{
    			 soundOn=Integer.parseInt(store.getSoundSetting());
			     highScore=Integer.parseInt(store.getHighScore());
			     savedScore=Integer.parseInt(store.getLevelScore());
			    if(running) score=savedScore;
			 }
			 catch(Exception e){
			 	 store.saveSoundSetting(1);
			 	 soundOn=Integer.parseInt(store.getSoundSetting());
			 }

			 if(soundOn==0){
			    skater.soundOn=false;

			  }
			  else{
			   skater.soundOn=true;

			 }

            if (background == null) {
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
			    // The player sheet is cut into 110x96 frames, and frame 0 is the resting pose that
			    // paint restores after a jump.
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

            speedBoost1Sprite = new Sprite(Image.createImage("/incr.png"));
            speedBoost1Sprite.setPosition(180, speedBoost1Y);
            speedBoost1Sprite.setVisible(true);

            speedBoost2Sprite = new Sprite(Image.createImage("/incr.png"));
            speedBoost2Sprite.setPosition(180, speedBoost2Y);
            speedBoost2Sprite.setVisible(true);


            powerSprite=new Sprite(Image.createImage("/power.png"));
            powerSprite.setPosition(40,powerY);
            powerSprite.setVisible(true);



            // The explosion starts hidden at frame 7; showExplosion makes it visible from frame 0.
            explosionSprite = new Sprite(Image.createImage("/Explosion.png"), 170, 96);
		    explosionSprite.setPosition(3, 180);
		    explosionSprite.setFrame(7);
		    explosionSprite.setVisible(false);

		    //bonus
		    bonusSprite=new Sprite(Image.createImage("/gift_bonus.png"));
		   	bonusSprite.setPosition(220,150);
		   	bonusSprite.setVisible(false);

		    turboSprite=new Sprite(Image.createImage("/gift_turbo.png"));
		   	turboSprite.setPosition(220,150);
		   	turboSprite.setVisible(false);

            if(backImage==null) backImage=Image.createImage("/back.png");
            // hideNotify clears running, so after the screen is hidden and shown again no thread
            // starts here. The loop resumes only when pointerPressed sees running false and calls
            // startThread.
            if (running) {

                startThread();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
			    // Sound 1 is restarted on every show, even if image loading threw.
			    skater.stopSound(1);
			    skater.playSound(1);

    }

    /**
     * The obstacle argument is not read, so the explosion always appears at its fixed spot
     * (3,180).
     */
    public void showExplosion(Sprite obstacle){
		explosionSprite.setVisible(true);
		explosionSprite.setFrame(0);
		repaint();
	}




    /**
     * First advances the icon timers, then tests the player against each hurdle. A hit needs both
     * a pixel overlap and that hurdle's lane to be active. It hides the player, shows the
     * explosion, stops all sounds, plays sound 3, saves a beaten high score, clears running,
     * sleeps 1 s on the calling thread and makes a GameOverScreen current.
     */
    public void checkCollisions() {
        System.out.println("aaaa 6");

        if(bonusActive){
            // The counter is never reset in this class. The first pickup shows the icon for 13
            // ticks, but a pickup at count 20 hides it at 26, after only 6 ticks.
            bonusTimer++;
            if(bonusTimer%13==0) bonusSprite.setVisible(false);
        }
        if(turboActive){
            turboTimer++;
            if(turboTimer%13==0) turboSprite.setVisible(false);
        }
        if(score>12000){
        }
        if (playerSprite.collidesWith(hurdle1Sprite,true) && (lane1Active)) {
            System.out.println("aaaa" + hurdle1Sprite.getX() + "," + hurdle1Sprite.getY());
				playerSprite.setVisible(false);

				showExplosion(hurdle1Sprite);
				stopSounds();
				skater.playSound(3);
				if(score>highScore){
			    	store.saveHighScore(score);
			    }
			    running = false;
			    try{
		    		thread.sleep(1000);
		    	}catch(Exception e){System.out.println("vvvv"+e);}
		       	display.setCurrent(new GameOverScreen(display,skater));

        }

       if (playerSprite.collidesWith(hurdle2Sprite,true) && (lane2Active)) {
            System.out.println("bbbbbb" + hurdle2Sprite.getX() + "," + hurdle2Sprite.getY());
				playerSprite.setVisible(false);

				showExplosion(hurdle2Sprite);
				stopSounds();
				skater.playSound(3);
			    if(score>highScore){
			    	store.saveHighScore(score);
			    }
			    running = false;
			    try{
		    		thread.sleep(1000);
		    	}catch(Exception e){System.out.println("vvvv"+e);}
		       	display.setCurrent(new GameOverScreen(display, skater));

        }

        if (playerSprite.collidesWith(hurdle3Sprite,true) && (lane3Active)) {
            System.out.println("cccccc" + hurdle3Sprite.getX() + "," + hurdle3Sprite.getY());

        	playerSprite.setVisible(false);

			showExplosion(hurdle3Sprite);
			stopSounds();
			skater.playSound(3);
			    if(score>highScore){
			    	store.saveHighScore(score);
			    }
			    running = false;
			    try{
		    		thread.sleep(1000);
		    	}catch(Exception e){System.out.println("vvvv"+e);}
		       	display.setCurrent(new GameOverScreen(display, skater));

        }

       if (playerSprite.collidesWith(hurdle4Sprite,true) && (lane4Active)) {
            System.out.println("ddddddd" + hurdle4Sprite.getX() + "," + hurdle4Sprite.getY());
        	playerSprite.setVisible(false);

			showExplosion(hurdle4Sprite);
			stopSounds();
			skater.playSound(3);
			    if(score>highScore){
			    	store.saveHighScore(score);
			    }
			    running = false;
			    try{
		    		thread.sleep(1000);
		    	}catch(Exception e){System.out.println("vvvv"+e);}
		       	display.setCurrent(new GameOverScreen(display, skater));

        }
    }


    /**
     * Running is set before the start so the new thread's loop condition holds at once. Every call
     * creates a separate thread on this Runnable.
     */
    public void startThread() {
        running = true;
        thread = new Thread(this);
        thread.start();

    }

    /**
     * Clearing running ends run after its current tick. Only sounds 1 to 4 stop here, while
     * stopSounds also covers 5 and 6.
     */
    public void stopGame() {
        running = false;
        skater.stopSound(1);
        skater.stopSound(2);
        skater.stopSound(3);
        skater.stopSound(4);
    }

    public void stopSounds() {
	skater.stopSound(1);
	skater.stopSound(2);
	skater.stopSound(3);
       skater.stopSound(4);
       skater.stopSound(5);
       skater.stopSound(6);
   }


    /**
     * The RIGHT game action only starts a jump, and paint finishes it. Key code -7 calls
     * releaseScreens and opens the menu.
     */
    public void keyPressed(int keyCode) {
        if(getGameAction(keyCode) == Canvas.RIGHT){
                        jumping = true;
                        System.out.println(keyCode +"  screen coordinate "+bgY);
        }

        if (keyCode == -7) {
            skater.releaseScreens();
            skater.showMenu();
        }
    }

    /**
     * Any tap jumps while the loop runs. A tap inside x 200..240, y 250..400, where paint draws
     * the back image at (200,250), stops the game and shows the rules. A tap once hideNotify has
     * dropped the loop thread restarts it.
     */
    protected void pointerPressed(int x, int y) {
            System.out.println(x+"  screen coordinate levelsixth"+y);

            if (running && !paused) {
                jumping = true;
            }

            if(x>=200 && x<=240&& y>=250&&y<=400){
				stopGame();
				skater.releaseScreens();
		        skater.showMenu();
			}

            if (!running && thread == null) {
                running = true;
                startThread();
            }
    }

    protected void pointerReleased(int x, int y) {
        }


    /**
     * Stops the loop, waits for its current tick to end, and drops every image and sprite while
     * hidden, and showNotify rebuilds them. Positions, score, lane flags and jump state are kept.
     */
    protected void hideNotify() {
        running = false;
        try {
            if (thread != null) thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        background = null;
        playerSprite = null;
        spareSprite1 = null;
        hurdle1Sprite = null;
        hurdle2Sprite = null;
        hurdle3Sprite = null;
        hurdle4Sprite = null;
        thread = null;
        spareImage1 = null;
		spareImage2 = null;
		coin1Sprite = null;
        coin2Sprite = null;
        coin3Sprite = null;
        coin4Sprite = null;
        explosionSprite = null;
        speedBoost1Sprite=null;
        speedBoost2Sprite=null;
        powerSprite=null;
        backImage=null;
        store=null;
        bonusSprite=null;
        turboSprite=null;
    }
}
