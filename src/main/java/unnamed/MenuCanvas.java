/*
 * Draws a five-overlay menu over a centred background and turns key or touch input into pending
 * choices that activateSelection carries out through the shared Skaterboy object. Images load in
 * showNotify and are dropped in hideNotify, so paint relies on the screen having been shown first.
 * UP and DOWN move selection around a ring of four entries (play, sound, help, about), hiding the
 * old overlay, showing the new one and swapping the matching flag; FIRE or key codes -5 and -6
 * then act on the flags.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import mypack.Skaterboy;

public class MenuCanvas extends Canvas  {
	
	Image backgroundImage;
	boolean exitRequested;
	boolean soundRequested;
	boolean playRequested;
	boolean helpRequested;
	boolean aboutRequested;
	 /**
	  * Overlays indexed 0 exit, 1 sound, 2 play, 3 help, 4 about, going by the files loaded in
	  * showNotify; only play starts visible, matching playRequested being true.
	  */
	 Sprite[] menuSprites;
	
	
	Skaterboy game;
	/**
	 * Changes by one per UP or DOWN press and is read modulo 4: 0 play, 1 sound, 2 help, 3 about.
	 */
	int selection;

	public MenuCanvas(Display display, Skaterboy game) {	

		this.playRequested = true;
		this.menuSprites =  new Sprite[5];
		selection = 0;
		
		this.game = game;
	
		
	}

	protected void paint(Graphics graphics) {		
		graphics.drawImage(backgroundImage, getWidth()/2, getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
		menuSprites[0].paint(graphics);
		menuSprites[1].paint(graphics);
		menuSprites[2].paint(graphics);
		menuSprites[3].paint(graphics);
		menuSprites[4].paint(graphics);
		
		graphics.setColor(255, 255, 255);//0xffffff
		
		// Requesting a repaint from inside paint keeps the menu redrawing for as long as it is
		// shown.
		repaint();
	}

	

	protected void showNotify() {
		super.showNotify();
		try{
			// Each image loads only when null, so a show after hideNotify reloads everything; an
			// exception stops the remaining loads in this call and is only printed.
			if(backgroundImage==null){
				 backgroundImage = Image.createImage("/menu.jpg");
			
			}
		
			if(menuSprites[0]==null){
				 menuSprites[0] = new Sprite(Image.createImage("/exit.png"));
				 menuSprites[0].setPosition(184,250);
				 menuSprites[0].setVisible(false);					
			}
			if(menuSprites[1]==null){
				 menuSprites[1] = new Sprite(Image.createImage("/sound.png"));
				 menuSprites[1].setPosition(75,65);
				 menuSprites[1].setVisible(false);					
			}
			if(menuSprites[2]==null){
				 menuSprites[2] = new Sprite(Image.createImage("/play.png"));
				 menuSprites[2].setPosition(75,10);					
			}
			if(menuSprites[3]==null){
				 menuSprites[3] = new Sprite(Image.createImage("/help.png"));
				 menuSprites[3].setPosition(110,127);
				 menuSprites[3].setVisible(false);					
			}
			if(menuSprites[4]==null){
				 menuSprites[4] = new Sprite(Image.createImage("/about.png"));
				 menuSprites[4].setPosition(75,171);
				 menuSprites[4].setVisible(false);					
			}
			
			 
		}
		catch(Exception e){
			e.printStackTrace();
		}

	}
	protected void hideNotify() {
		super.hideNotify();
		// Dropping the references lets the images be reclaimed while hidden; showNotify recreates
		// them on the next show.
		backgroundImage = null;
		menuSprites[0] = null;
		menuSprites[1] = null;
		menuSprites[2] = null;
		menuSprites[3] = null;
		menuSprites[4] = null;
		
	}
	public void keyPressed(int keyCode) {
		System.out.println(keyCode+"  screen coordinate ");
		// Key code -7 calls destroyApp(false) and then still falls through to the checks below.
		if (keyCode == -7) {
			System.out.println("vvvv");
			try {
				game.destroyApp(false);
			} catch (Exception e) {
				System.out.println("vvvv" + e);
			}
		}

	        
        if(getGameAction(keyCode) == Canvas.DOWN)
        {
       
        // Example: from selection 0, DOWN gives 1, hiding play (sprite 2), showing sound (sprite
        // 1) and moving the request from play to sound; from 3 it gives 4, which reads as 0.
        selection++;
		if((selection%4)==0){
			menuSprites[4].setVisible(false);
			menuSprites[2].setVisible(true);
			this.playRequested = true;
			this.aboutRequested = false;
		}
		if((selection%4)==1){
			menuSprites[2].setVisible(false);
			menuSprites[1].setVisible(true);
			this.playRequested = false;
			this.soundRequested = true;
		}
		if((selection%4)==2){
			menuSprites[1].setVisible(false);
			menuSprites[3].setVisible(true);
			this.helpRequested = true;
			this.soundRequested = false;
		}
		if((selection%4)==3){
			menuSprites[3].setVisible(false);
			menuSprites[4].setVisible(true);
			this.aboutRequested = true;
			this.helpRequested = false;
		}

		
        }
        
        if(getGameAction(keyCode) == Canvas.UP)
        {
            selection--;
            // wrap around to the last entry
            if(selection < 0){
            	// Example: from 0, UP gives -1, corrected to 3, which hides play and shows about.
            	selection += 4;
            }
        	if((selection%4)==0){
    			menuSprites[1].setVisible(false);
    			menuSprites[2].setVisible(true);
    			this.playRequested = true;
    			this.soundRequested = false;
    		}
        	if((selection%4)==1){
    			menuSprites[3].setVisible(false);
    			menuSprites[1].setVisible(true);
    			this.soundRequested = true;
    			this.helpRequested = false;
    		}
        	if((selection%4)==2){
    			menuSprites[4].setVisible(false);
    			menuSprites[3].setVisible(true);
    			this.helpRequested = true;
    			this.aboutRequested = false;
    		}
        	if((selection%4)==3){
    			menuSprites[2].setVisible(false);
    			menuSprites[4].setVisible(true);
    			this.aboutRequested = true;
    			this.playRequested = false;
    		}

        }
        
        if(getGameAction(keyCode) == Canvas.FIRE || (keyCode == -5 || keyCode==-6))
        {
            activateSelection();
        }

		
		
		
	}
	protected void pointerPressed(int x, int y) 
	{
		
		super.pointerPressed(x, y);
		System.out.println("  " + x + " " + y);
		// Touch areas only set flags and show overlays; nothing runs until activateSelection. A
		// touch on an entry clears the play flag. The areas meeting at y=185 and those around
		// x 150..171, y 270..285 overlap, so one touch there sets two flags.
		if(x>=55 && x<=183 && y >=60 && y<=103){
			System.out.println(x + ","+ y);
		}
		if(x>=53 && x<=183 && y >=130 && y<=185){
			System.out.println(x + ","+ y );
			menuSprites[1].setVisible(true);
			soundRequested = true;
			playRequested = false;
		}
		if(x>=53 && x<=182 && y >=185 && y<=225){
			System.out.println(x + ","+ y );
			menuSprites[3].setVisible(true);
			helpRequested = true;
			playRequested = false;
		}
		if(x>=54 && x<=171 && y >=250 && y<=285){
			System.out.println(x + ","+ y );
			menuSprites[4].setVisible(true);
			aboutRequested = true;
			playRequested = false;
		}
		if(x>=150 && x<=240 && y >=270 && y<=330){
			System.out.println(x + ",ee  "+ y );
			menuSprites[0].setVisible(true);
			exitRequested = true;
			playRequested = false;
		}
	}
	public void activateSelection()
	{
		// Every true flag fires, in the order exit, sound, play, help, about; a touch clears only
		// the play flag, so touching two entries opens both in turn.
		if(exitRequested){
			exitApp();
		}
		if(soundRequested){
			toggleSound();
		}
		if(playRequested){
			startGame();
		}
		if(helpRequested){
			showHelp();
		}
		if(aboutRequested){
			showAbout();
		}
	}
	
	
	private void exitApp()
	{
		try{
			game.destroyApp(true);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		
	}
	
	
	private void startGame()
	{
		System.out.println(" go to ");
		game.showLevel1Intro();

	}
	private void showAbout()
	{
		game.showHighScore();
	}
	
	private void showHelp()
	{
		game.showAbout();
	}
		
	
	
	
	
	private void toggleSound()
	{
		game.showSoundSettings();
	}

	
	
	
	
	
}
