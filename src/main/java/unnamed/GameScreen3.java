/*
 * Runs one endless-scroll stage. A loop thread ticks every 20 ms: it moves the background, the one
 * active hurdle, four coins, two gifts and a power-up down the screen, then calls updateHurdles,
 * checkCollisions, updateCoins and checkIncrCollisions, then repaints. Sprites are built in
 * showNotify and dropped in hideNotify, so the loop and paint depend on those calls. At most one
 * lane flag is true at a time, and each hurdle that passes the bottom hands the turn on in the
 * order 1, 2, 3, 4, 1. Reaching 6000 points wins, and touching the active hurdle loses.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import mypack.Skaterboy;

public class GameScreen3 extends Canvas implements Runnable 
{
	/**
	 * Replaced by a fresh instance in every showNotify and set to null in hideNotify.
	 */
	ScoreStorage scoreStore = new ScoreStorage();
	RangeRandom randomizer;
	Thread thread; 
	Skaterboy game;
	Display display;
	Image background=null;
	Image backButton=null;
	Image spareImage1=null;
	Image spareImage2=null;
	Sprite giftBonus=null;
	Sprite explosion;
	Sprite powerUp=null;
	Sprite player=null;
	Sprite spareSprite=null;
	Sprite hurdle1=null;
	Sprite hurdle2=null;
	Sprite hurdle3=null;
	Sprite hurdle4=null;
	Sprite coin1=null;
	Sprite coin2=null;
	Sprite coin3=null;
	Sprite coin4=null;
	Sprite incr1=null;
	Sprite incr2=null;
	/**
	 * Set by a key or touch and cleared by paint when the jump sequence ends. While it is true,
	 * paint draws the player shifted right by jumpHeight.
	 */
	boolean jumping; 	
	boolean giftShown = false;		//checks whether the gift bonus animation is to be shown or not
	boolean running=true;
	boolean lane1Active=true; 		//Lane1 is initially set to be active
	boolean lane2Active=false;      //Hurdles in inactive lanes are not moved or shown and
	boolean lane3Active=false;      //collisions with them are ignored
	boolean lane4Active=false;
	boolean coin1Enabled=true;    //coins move and are drawn only while all four flags are set
	boolean coin2Enabled=true;
	boolean coin3Enabled=true;
	boolean coin4Enabled=true;
	boolean spareFlag1=true;
	boolean spareFlag2=true;
	boolean spareFlag3=true;
	boolean spareFlag4=true;
	boolean incr1Enabled=true;
	boolean incr2Enabled=true;
	/**
	 * A musicSetting of 0 turns game sound off, and any other value turns it on. highScore and
	 * storedScore are parsed from scoreStore strings in showNotify.
	 */
	int musicSetting,highScore,storedScore;
	/**
	 * This is the same x as every hurdle, so on the ground the player always shares the hurdle
	 * column. A jump moves the player right by 60 to 130 pixels.
	 */
	int playerX=13;
	int bgX=0;
	/**
	 * Scroll offset of the background. run adds 12 per tick and wraps it to 0 once it passes 400.
	 */
	int bgY=0;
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
	int score=0;
	int powerY;
	/**
	 * Grows by 100 each time the background wraps. That happens every 34 ticks, because 12 * 34 =
	 * 408 is the first sum over 400.
	 */
	int distance=0;
	/**
	 * Horizontal jump offset. It starts at 60, gains 10 on every fifth painted jump frame, and
	 * goes back to 60 once it passes 130.
	 */
	int jumpHeight=60;
	int jumpFrame;
	int giftTimer;	//counter variable for gift bonus animation
	int spareCounter=0;

	//Constructor
	public GameScreen3(Display d, Skaterboy game) 
	{
		this.game = game;
		randomizer=new RangeRandom(); 
		
		// Each start position is the negated result of nextInRange with a lower bound of 0, so
		// larger upper bounds spread arrivals further apart. For example, a hurdle starting at
		// -600 and moving 12 px per tick needs 50 ticks to reach y 0.
		hurdle1Y=(-1)*randomizer.nextInRange(0, 1000);
		hurdle2Y=(-1)*randomizer.nextInRange(0, 800);
		hurdle3Y=(-1)*randomizer.nextInRange(0, 600);
		hurdle4Y=(-1)*randomizer.nextInRange(0, 500);
		incr1Y=(-1)*randomizer.nextInRange(0, 3000);
		incr2Y=(-1)*randomizer.nextInRange(0, 4000);
		coin1Y=(-1)*randomizer.nextInRange(0, 200);
		coin2Y=(-1)*randomizer.nextInRange(0, 200);
		coin3Y=(-1)*randomizer.nextInRange(0, 200);
		coin4Y=(-1)*randomizer.nextInRange(0, 200);
		powerY=(-1)*randomizer.nextInRange(0, 10000);
		// Kept so that checkCollisions can switch straight to a new GameOverMenuCanvas.
		this.display=d;
	}

	public void run() 
	{
		// The loop stops at the first check after running turns false, which checkCollisions,
		// endGame and hideNotify all do. The current tick still finishes its updates and repaint.
		while(running) 
		{	
			bgY=bgY+12;
			// A hurdle advances only while its lane is the sole active one. After a hit clears
			// lane1Active, no hurdle moves at all.
			if(lane1Active)
			{
				if(!(lane2Active)&&!(lane3Active)&&!(lane4Active))
				{
					hurdle1Y=hurdle1Y+12;
				}
				
			}
			if(lane2Active)
			{
				if(!(lane1Active)&&!(lane3Active)&&!(lane4Active))
				{
					hurdle2Y=hurdle2Y+12;
				}
			}
			if(lane3Active)
			{
				if(!(lane1Active)&&!(lane2Active)&&!(lane4Active))
				{
					// Lane 3 moves 10 px per tick while the others move 12. From -800, hurdle3
					// needs 121 ticks to reach 410, against 101 ticks at 12 px.
					hurdle3Y=hurdle3Y+10;
				}
			}
			if(lane4Active)
			{
				if(!(lane1Active)&&!(lane2Active)&&!(lane3Active))
				{
					hurdle4Y=hurdle4Y+12;
				}
			}
			//checks if the coins are enabled or not and sets the y coordinates of the 
			//coins accordingly
			if((coin1Enabled)&&(coin2Enabled)&&(coin3Enabled)&&(coin4Enabled))
			{
				coin1Y=coin1Y+12;
				coin2Y=coin2Y+12;
				coin3Y=coin3Y+12;
				coin4Y=coin4Y+12;
			}
			//checks if the increments are enabled or not and sets the y coordinates of the 
			//increment gifts accordingly
			if((incr1Enabled)&&(incr2Enabled))
			{
				incr1Y=incr1Y+14;
				incr2Y=incr2Y+14;
				
			}
			//sets the y coordinate of the power up
			powerY=powerY+14;
			
			if(bgY>400)
			{
				bgY=0;
				distance = distance + 100;
			}
			
			// Order matters here. Hurdles are repositioned before checkCollisions tests them, and
			// coins and gifts are positioned inside their own methods just before their collision
			// tests.
			updateHurdles();
			checkCollisions();
			updateCoins();
			checkIncrCollisions();
			repaint();
			try 
			{
				// thread.sleep is the static Thread.sleep, so it always pauses the calling loop
				// thread, here for 20 ms per tick.
				thread.sleep(20);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	
/**
 * Places each gift at x 180 while it is between -30 and 420 and awards 100 points on a pixel-level
 * hit. Hiding the gift stops repeat scoring, because Sprite.collidesWith skips invisible sprites.
 * The gift stays hidden until it reaches 420, when it is sent back to the negated nextInRange(0,
 * 3000) value and shown again.
 */
public void checkIncrCollisions()
{
	
		if((incr1Enabled)&&(incr2Enabled))
		{
			if(incr1Y>-30&&incr1Y<420)
			{
				incr1.setPosition(180, incr1Y);
			}
			if(player.collidesWith(incr1,true))
			{
				game.stopSound(4);
				game.playSound(4);
				// giftShown makes checkCollisions start counting giftTimer, which later hides the
				// bonus again.
				giftBonus.setVisible(true);
				giftShown = true;
				incr1.setVisible(false);
				score = score + 100;
			}
			
			//if the incr reaches the bottom of the screen it again resets the incr to a 
			//new unreachable y coordinate and makes the incr visible
			else if(incr1Y >= 420)
			{
				incr1Y = (-1)*randomizer.nextInRange(0, 3000);
				incr1.setVisible(true);
			}
			
			if(incr2Y>-30&&incr2Y<420)
			{
				incr2.setPosition(180, incr2Y);
			}
			if(player.collidesWith(incr2,true))
			{
				game.stopSound(4);
				game.playSound(4);
				giftBonus.setVisible(true);
				giftShown = true;
				incr2.setVisible(false);
				score = score + 100;
			}
			else if(incr2Y >= 420)
			{
				incr2Y = (-1)*randomizer.nextInRange(0, 3000);
				incr2.setVisible(true);
			}
				
		}
		
	}


	//converts the repetitive movement of the coins and the collision detection into one
public void updateCoins()
{	
		
		// Coins are placed at x 180 and stepped one animation frame per tick while between -30 and
		// 300. A collected coin stays hidden, so collidesWith cannot score it again, until it
		// reaches 300 and is sent back above the screen.
		if((coin1Enabled)&&(coin2Enabled)&&(coin3Enabled)&&(coin4Enabled))
		{
			//checks if the coin sprite is inside the screen, if so then sets its position 
			if(coin1Y>-30&&coin1Y<300)
			{
				coin1.setPosition(180, coin1Y);
				coin1.nextFrame();
			}
			//collision detect with the coin, if so then plays coin collection sound and 
			//increases the score by 10 
			if(player.collidesWith(coin1,true))
			{
				game.stopSound(2);
				game.playSound(2);
				coin1.setVisible(false);
				score=score+10;
			}
			//if the coin reaches the bottom of the screen it again resets the coin to a 
			//new unreachable y coordinate and makes the coin visible
			else if(coin1Y >= 300)
			{
				coin1Y = (-1)*randomizer.nextInRange(0, 200);
				coin1.setVisible(true);
			}
			
			if(coin2Y>-30&&coin2Y<300)
			{
				coin2.setPosition(180, coin2Y);
				coin2.nextFrame();
			}
			if(player.collidesWith(coin2,true))
			{
				game.stopSound(2);
				game.playSound(2);
				coin2.setVisible(false);
				score=score+10;
			}
			else if(coin2Y >= 300)
			{
				coin2Y = (-1)*randomizer.nextInRange(0, 200);
				coin2.setVisible(true);
			}
			
			if(coin3Y>-30&&coin3Y<300)
			{
				coin3.setPosition(180, coin3Y);
				coin3.nextFrame();
			}
			if(player.collidesWith(coin3,true))
			{
				game.stopSound(2);
				game.playSound(2);
				coin3.setVisible(false);
				score=score+10;
			}
			else if(coin3Y >= 300)
			{
				coin3Y = (-1)*randomizer.nextInRange(0, 200);
				coin3.setVisible(true);
			}
			
			if(coin4Y>-30&&coin4Y<300)
			{
				
				coin4.setPosition(180, coin4Y);
				coin4.nextFrame();
			}
			if(player.collidesWith(coin4,true))
			{
				game.stopSound(2);
				game.playSound(2);
				coin4.setVisible(false);
				score=score+10;
			}
			else if(coin4Y >= 300)
			{
				coin4Y = (-1)*randomizer.nextInRange(0, 200);
				coin4.setVisible(true);
			}
		}
		
	}

//Converts the repetitive movement of hurdles into a more concise and clean format
public void updateHurdles()
{
	//Hurdle1
		if(lane1Active==true&&lane2Active==false&&lane3Active==false&&lane4Active==false)
		{
			// A hurdle is visible only inside -30 to 400. Between 400 and 409 it is hidden but not
			// yet reset, and at 410 or more it hands the turn on.
			if(hurdle1Y>-30&&hurdle1Y<400)
			{
				hurdle1.setVisible(true);			
				hurdle1.setPosition(13, hurdle1Y);
				
			}
			else
			{
				hurdle1.setVisible(false);
			}
			
			//if the hurdle reaches the bottom of the screen it again resets the hurdle
			//to another lane and assigns a new unreachable y coordinate to it
			if(hurdle1Y>=410)
		{
			// Switching to lane 2 here lets the Hurdle2 block below run in this same call and
			// place hurdle2 at once. Only the lane 4 to lane 1 handoff waits for the next call,
			// because the Hurdle1 block has already run by then.
			lane1Active=false;
			lane3Active=false;
			lane4Active=false;
			lane2Active=true;
			// Reset ranges grow from 500 for hurdle1 to 1000 for hurdle4, the reverse of the
			// ranges the constructor uses for starting positions.
			hurdle1Y=(-1)*randomizer.nextInRange(0,500);
			System.out.println("sss"+hurdle1Y);
		}
		}
		
		//Hurdle2
		if(lane2Active==true&&lane1Active==false&&lane3Active==false&&lane4Active==false)
		{
			if(hurdle2Y>-30&&hurdle2Y<400)
			{
				hurdle2.setPosition(13, hurdle2Y);
				hurdle2.setVisible(true);
			}
			else
			{
				hurdle2.setVisible(false);
			}
			
			//if the hurdle reaches the bottom of the screen it again resets the hurdle
			//to another lane and assigns a new unreachable y coordinate to it
			if(hurdle2Y>=410)
		{
			lane2Active=false;
			lane1Active=false;
			lane4Active=false;
			lane3Active=true;
			hurdle2Y=(-1)*randomizer.nextInRange(0,600);
			System.out.println("sss"+hurdle2Y);
		
		}
	}
		
	//Hurdle3
		if(lane3Active==true&&lane1Active==false&&lane2Active==false&&lane4Active==false)
		{
			if(hurdle3Y>-30&&hurdle3Y<400)
			{
				hurdle3.setVisible(true);
				hurdle3.setPosition(13, hurdle3Y);
				
			}
			else
			{
				hurdle3.setVisible(false);
			}
			
			//if the hurdle reaches the bottom of the screen it again resets the hurdle
			//to another lane and assigns a new unreachable y coordinate to it
			if(hurdle3Y>=410)
		{
			lane3Active=false;
			lane2Active=false;
			lane1Active=false;
			lane4Active=true;
			hurdle3Y=(-1)*randomizer.nextInRange(0,800);
			System.out.println("sss"+hurdle3Y);

		}
	}
		
	//Hurdle4
		if(lane4Active==true&&lane1Active==false&&lane2Active==false&&lane3Active==false)
		{
			if(hurdle4Y>-30&&hurdle4Y<400)
			{
				hurdle4.setVisible(true);
				hurdle4.setPosition(13, hurdle4Y);
				
			}
			else
			{
				hurdle4.setVisible(false);
			}
			
			//if the hurdle reaches the bottom of the screen it again resets the hurdle
			//to another lane and assigns a new unreachable y coordinate to it
			if(hurdle4Y>=410)
		{
			lane4Active=false;
			lane2Active=false;
			lane3Active=false;
			lane1Active=true;
			hurdle4Y=(-1)*randomizer.nextInRange(0,1000);
			System.out.println("sss"+hurdle4Y);
		
		}
	}
		
		repaint();
	}



	/**
	 * Draws back to front: background, coins, gifts, power-up, player, active hurdle, explosion,
	 * gift bonus, back button, then the score.
	 */
	public void paint(Graphics g) 
	{
		g.drawImage(background, bgX, bgY, 0);
		// The second copy sits 400 px above the first. As bgY runs from 0 to 400, this copy fills
		// the strip uncovered at the top, and when run wraps bgY to 0 the pair starts over from
		// the same layout.
		g.drawImage(background, bgX, -400 + bgY, 0);
		
		
		if((coin1Enabled)&&(coin2Enabled)&&(coin3Enabled)&&(coin4Enabled))
		{
			coin1.paint(g);
			coin2.paint(g);
			coin3.paint(g);
			coin4.paint(g);
		}
		if(incr1Enabled&&incr2Enabled)
		{
			incr1.paint(g);
			incr2.paint(g);
		}
		powerUp.paint(g);
		
		if(jumping==false)
		{
			player.setPosition(playerX, 180);
			player.paint(g); 
		}
		
		//Jumping animation and changing coordinates 
		if(jumping==true)
        {
			// paint drives the jump, so its length counts paints, not loop ticks. Every fifth
			// paint adds 10 and steps back a frame; starting from 60, the height passes 130 at
			// jumpFrame 40 (60 + 8 * 10 = 140). The player then returns to x 13 on frame 0.
			player.setPosition(playerX+jumpHeight,180);
			player.paint(g);
            jumpFrame++;
            
            if((jumpFrame % 5)==0)
            {
            	jumpHeight+=10;
            	player.prevFrame();
            }
            if(jumpHeight>130)
            {
            	player.prevFrame();
            	System.out.println("kkkkkkkk");
            	jumpFrame=0;
            	jumpHeight=60;
            	jumping=false;
            	player.setFrame(0);
            }
        }
		
		// Hurdles are drawn by lane flag alone. updateHurdles controls what shows, because
		// Sprite.paint draws nothing for an invisible sprite.
		if(lane1Active)
		{
			hurdle1.paint(g);
		}
		
		if(lane2Active)
		{
			hurdle2.paint(g);
		}
		
		if(lane3Active)
		{
			hurdle3.paint(g);
		}
		
		if(lane4Active)
		{
			hurdle4.paint(g);
		}
		
		//Hurdle Explosion
		explosion.paint(g);
		giftBonus.paint(g);
		g.drawImage(backButton, 200,250, 0);
		
		// The score is drawn into a 100 x 20 offscreen image and copied with TRANS_ROT90. It
		// therefore appears as a vertical label 20 wide and 100 tall, placed 30 px in from the
		// right edge.
		Image im = Image.createImage(100, 20);//image created
		Graphics g1 = im.getGraphics();
        g1.setColor(0x000000);
        g1.drawString(" Score: "+score, 0, 0, Graphics.TOP|Graphics.LEFT);
        g.drawRegion(im, 0, 0, 100, 20, Sprite.TRANS_ROT90, getWidth() - 30, 0, 0);
        
	}
	  

	/**
	 * Reloads settings and graphics, restarts the loop, and plays sound 1 each time the canvas is
	 * shown.
	 */
	protected void showNotify()
	{
		try 
		{
			
			scoreStore=new ScoreStorage();
			// If any of the three parses fails, music is stored as 1 and score keeps its current
			// value. A failure in the second or third parse leaves the earlier fields already
			// assigned.
			try
			{
				musicSetting=Integer.parseInt(scoreStore.getSoundSetting());	
				highScore=Integer.parseInt(scoreStore.getHighScore());
				storedScore=Integer.parseInt(scoreStore.getLevelScore());
				// On the first show, while running is still set, score carries over from the
				// stored score, so the 6000 win check also counts earlier points. For example,
				// 5900 stored plus one 100-point gift ends the stage.
				if(running)
					score=storedScore;
			}
			catch(Exception e)
			{
				scoreStore.saveSoundSetting(1); //1 for music on , 0 for off
				musicSetting=Integer.parseInt(scoreStore.getSoundSetting()); 
			}
			if(musicSetting==0)
			{
				game.soundOn=false;
			}
			else
			{
				 game.soundOn=true;
			}
			// Background, hurdles, player and back button are created only when null, but
			// hideNotify nulls them, so any show after a hide rebuilds them. Coins, gifts,
			// power-up, explosion and gift bonus are rebuilt on every call.
			if(background == null)
			{
				background = Image.createImage("/bg.jpg");
			}
		
		//Hurdles
			if(hurdle1==null)
			{
				hurdle1 = new Sprite(Image.createImage("/hurdle1.png"));
				hurdle1.setPosition(13, hurdle1Y);
			}
			if(hurdle2 == null)
			{
				hurdle2 = new Sprite(Image.createImage("/hurdle2.png"));
				hurdle2.setPosition(13, hurdle2Y);
			}
			if(hurdle3 == null)
			{
				hurdle3 = new Sprite(Image.createImage("/hurdle3.png"));
				hurdle3.setPosition(13, hurdle3Y);
			}
			if(hurdle4 == null)
			{
				hurdle4 = new Sprite(Image.createImage("/hurdle4.png"));
				hurdle4.setPosition(13, hurdle4Y);
			}
		//Player
			if(player == null)
			{
				// The player sheet is cut into 110 x 96 frames and starts on frame 7. A finished
				// jump later sets it to frame 0.
				player = new Sprite(Image.createImage("/user2.png"),110,96);
				player.setPosition(playerX, 180);
				player.setFrame(7);
		        player.setVisible(true);
			}
	
		//Coins
			coin1 = new Sprite(Image.createImage("/coin.png"),18,16);
			coin1.setFrame(0);
			coin1.setVisible(true);
			coin2 = new Sprite(Image.createImage("/coin.png"),18,16);
			coin2.setPosition(180, coin2Y);
			coin2.setVisible(true);
			coin3 = new Sprite(Image.createImage("/coin.png"),18,16);
			coin3.setPosition(180, coin3Y);
			coin3.setVisible(true);
			coin4 = new Sprite(Image.createImage("/coin.png"),18,16);
			coin4.setPosition(180, coin4Y);
			coin4.setVisible(true);
			incr1 = new Sprite(Image.createImage("/incr.png"));
			incr1.setPosition(180, incr1Y);
			incr1.setVisible(true);
			incr2 = new Sprite(Image.createImage("/incr.png"));
			incr2.setPosition(180, incr2Y);
			incr2.setVisible(true);
			
			//Coin power up  
			powerUp = new Sprite(Image.createImage("/power.png"));
			powerUp.setPosition(40, powerY);
			powerUp.setVisible(true);
			
			//Explosion animation
			explosion = new Sprite(Image.createImage("/Explosion.png"),170,96);
			// The explosion sits at (3, 180), over the player's ground position, and stays hidden
			// until onHurdleHit shows it.
			explosion.setPosition(3, 180);
			explosion.setFrame(7);
			explosion.setVisible(false);
			
			
			giftBonus = new Sprite(Image.createImage("/gift_bonus.png"));
			giftBonus.setPosition(150, 150);
			giftBonus.setVisible(false);
			
			
			if(backButton==null)
			{
				backButton=Image.createImage("/back.png");
			}
		// hideNotify sets running to false, so a later show does not start the loop. In that case
		// the first pointerPressed starts it.
		if (running) 
		{
			startThread();							
		}
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
	
		// Sound 1 is stopped and then played, the same pairing used for every effect in this
		// class. These calls run even after an image load has failed.
		game.stopSound(1);
        game.playSound(1); // sound calling statement 
	}
	
//animation for hurdle collisions
public void onHurdleHit(Sprite hurdle)
{
	// Shows the explosion from frame 0 at its fixed spot over the player, whichever hurdle was
	// hit.
	explosion.setVisible(true);
	explosion.setFrame(0);
	
	repaint();
}

/**
 * Runs on the loop thread each tick, after updateHurdles. It ages the gift bonus, checks for a
 * win, then tests the player against each hurdle whose lane is active.
 */
public void checkCollisions()
{
	if(giftShown)
	{
		giftTimer++;
		// giftTimer is never reset, so the bonus hides at the next multiple of 13. For example, if
		// it was set when giftTimer was 20, it hides at 26.
		if( (giftTimer % 13) == 0 )
		{
			giftBonus.setVisible(false);
		}
	}
	
	//Winning game
	if(score>=6000)
	{
		        // On a win, the score is saved and endGame stops the loop and sounds before the
		        // game object switches to the level-complete screen that leads to level 6; the
		        // hurdle checks below are skipped.
		        scoreStore.saveLevelScore(score);
	            endGame();
		        game.releaseScreens();
		        game.showLevel5Complete();
		        return;
		        
	}
	
	//Checks for collision with hurdles
	
	//hurdle1 and player collision
	if(player.collidesWith(hurdle1,true)&& lane1Active == true)
	{
		System.out.println("aaaa"+hurdle1.getX()+","+hurdle1.getY());
		// Hiding the player makes later collidesWith calls return false, so only one hurdle path
		// runs for a hit.
		player.setVisible(false);
		lane1Active=false;
		onHurdleHit(hurdle1);  //animating the explosion
		
		stopSounds();
		game.playSound(3);
        scoreStore.saveLevelScore(score);
        // This path re-reads the high score from the store before comparing. The other hurdle
        // paths compare against the value read in showNotify.
        highScore=Integer.parseInt(scoreStore.getHighScore());
        if(score>highScore)
        {
          scoreStore.saveHighScore(score);
        }
        running = false;
        
        try 
        {
			// The loop thread pauses for one second before the display switches. running is
			// already false, so the loop exits once this tick finishes.
			thread.sleep(1000);
		} 
        catch (Exception e)
        {
		System.out.println("vvvv"+e);
		}
        display.setCurrent(new GameOverMenuCanvas(display, game ));
        
	}
	
	if(player.collidesWith(hurdle2,true)&& lane2Active == true)
	{
		System.out.println("bbbbbb"+hurdle2.getX()+","+hurdle2.getY());
		player.setVisible(false);
		onHurdleHit(hurdle2);  //animating the explosion
		stopSounds();
		game.playSound(3);
        scoreStore.saveLevelScore(score);
        if(score>highScore)
        {
          scoreStore.saveHighScore(score);
        }
        running = false;
        
        try 
        {
			thread.sleep(1000);
		} 
        catch (Exception e)
        {
		System.out.println("vvvv"+e);
		}
        display.setCurrent(new GameOverMenuCanvas(display, game ));
        
	}
	
	if(player.collidesWith(hurdle3,true)&& lane3Active == true)
	{
		System.out.println("cccccc"+hurdle3.getX()+","+hurdle3.getY());
		player.setVisible(false);
		onHurdleHit(hurdle3);  //animating the explosion
		stopSounds();
		game.playSound(3);
        scoreStore.saveLevelScore(score);
        if(score>highScore)
        {
        scoreStore.saveHighScore(score);
        }
	    running = false;
	    
	    try 
        {
			thread.sleep(1000);
		}
        catch (Exception e)
        {
		System.out.println("vvvv"+e);
		}
        display.setCurrent(new GameOverMenuCanvas(display, game ));
	}
	
	if(player.collidesWith(hurdle4,true)&& lane4Active == true)
	{
		System.out.println("ddddddd"+hurdle4.getX()+","+hurdle4.getY());
		player.setVisible(false);
		onHurdleHit(hurdle4);  //animating the explosion
		stopSounds();
		game.playSound(3);
        scoreStore.saveLevelScore(score);
        if(score>highScore)
        {
        scoreStore.saveHighScore(score);
        }
	    running = false;
	    
	    try 
        {
			thread.sleep(1000);
		}
        catch (Exception e)
        {
		System.out.println("vvvv"+e);
		}
        display.setCurrent(new GameOverMenuCanvas(display, game ));
	}
	

}

	
	/**
	 * Each call creates a new Thread on this Runnable. hideNotify waits for the old loop to end
	 * once it sees running set to false, then drops the reference.
	 */
	public void startThread() 
	{
		running=true;
		thread=new Thread(this); //reset thread
		thread.start();	
	}
	/**
	 * Stops the loop and the six sound ids used here, but does not change screens. Callers follow
	 * it with releaseScreens and the next show call.
	 */
	public void endGame() 
	{
		running=false;
		
		
		game.stopSound(1);
		game.stopSound(2);
		game.stopSound(3);
		game.stopSound(4);
		game.stopSound(5);
		game.stopSound(6);
		
	}
	
	
	
	/**
	 * The RIGHT game action starts a jump. The raw key code -7 leaves for the menu without
	 * calling endGame; the loop then stops when hideNotify clears running.
	 */
	public void keyPressed(int keycode) 
	{				        
		if (getGameAction(keycode) == Canvas.RIGHT)
		{
			jumping = true;
			System.out.println(keycode+"  screen coordinate "+bgY);
		}
		if(keycode==-7)
		{
			game.releaseScreens();
			game.showMenu();
		}
		
		
	}
	
	/**
	 * Any touch while running starts a jump. A touch in x 200–240, y 250–400, the area starting at
	 * the back button's drawn corner, ends the game and opens the menu. A touch once
	 * hideNotify has dropped the loop thread restarts the loop on a new one.
	 */
	protected void pointerPressed(int x, int y) //screen touch event handled
	{
		 System.out.println(x+"  screen coordinate level fifth "+y);
		
		if(running) 
		jumping = true;
		

		 if(x>=200&&x<=240&&y>=250&&y<=400)
		 {
			 	endGame();
				game.releaseScreens();
				game.showMenu();
			 
		 }
		if(!running && thread==null) 
		{	
			running=true;
			startThread();
		}
		
	}
	/**
	 * Stops the same six sound ids as endGame but leaves running alone, so a hurdle hit can
	 * silence play before playing its own sound 3.
	 */
	public void stopSounds()
	{
		game.stopSound(1);
		game.stopSound(2);
		game.stopSound(3);
		game.stopSound(4);
		game.stopSound(5);
		game.stopSound(6);
	}
	
	protected void pointerReleased(int x, int y) //screen touch event handled
	{
	}
	

	
 
	/**
	 * Sets running to false so the loop exits, waits for its current tick to end, and drops every
	 * sprite, image and the store while the canvas is hidden. showNotify rebuilds all of them.
	 */
	protected void hideNotify() //whenever next or previous screens are shown
	{
		running=false;
		try
		{
			if(thread!=null) thread.join();
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		background = null;
		
		player=null;
		spareSprite=null;
		hurdle1=null;
		hurdle2=null;
		hurdle3=null;
		hurdle4=null;
		thread=null;
		spareImage1=null;
		spareImage2=null;
		coin1=null;
		coin2=null;
		coin3=null;
		coin4=null;
		explosion=null;
		incr1 = null;
		incr2 = null;
		powerUp = null;
		backButton=null;	
		scoreStore=null;
		giftBonus=null;
	}
	
	
	
}
