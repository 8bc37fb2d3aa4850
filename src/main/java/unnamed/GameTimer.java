/*
 * Presents a sound on/off screen: a background and two highlight sprites are loaded on show and
 * released on hide. A tap inside the on or off hit box highlights that button, stores the choice
 * through ScoreStorage and schedules a one-shot task 2 ms later. That task applies the choice to
 * the MIDlet and returns to the menu from the timer's thread.
 */
package unnamed;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import mypack.Skaterboy;

public class GameTimer extends Canvas 
{
	Timer timer = new Timer();
	ScoreStorage scoreStore;

	Image background;
	Skaterboy midlet;

	/**
	 * Index 0 is the on highlight and index 1 the off highlight; both start hidden, and
	 * Sprite.paint draws them only after a tap makes them visible.
	 */
	Sprite[] buttons = new Sprite[2];
	boolean soundOnSelected;
	boolean soundOffSelected;
	
	public GameTimer(Display d,Skaterboy midlet) 
	{
		this.midlet = midlet;
	}
	
	protected void hideNotify()
	{
		background= null;
		
		buttons[0]=null;
		buttons[1]=null;
		
	}
	protected void showNotify() 
	{
		super.showNotify();
		
		try 
		{
			
			scoreStore= new ScoreStorage();	// For reading and saving settings

			if (background == null)
			{
				background= Image.createImage("/sound-on-off.jpg");
			}
			
			
			if(buttons[0]==null)
			{
				buttons[0]=new Sprite(Image.createImage("/on2.png"));
				buttons[0].setPosition(35, 210);
				buttons[0].setVisible(false);
			}
			if(buttons[1]==null)
			{
				buttons[1]=new Sprite(Image.createImage("/off2.png"));
				buttons[1].setPosition(34, 288);
				buttons[1].setVisible(false);
			}
			
		} 
		catch (IOException e) 
		{

			e.printStackTrace();
		}
	}
	
	
	protected void pointerPressed(int x, int y) 
	{
		System.out.println(x+","+y);
		// The hit boxes are fixed pixel rectangles, not taken from the sprite bounds: x 51 to 184
		// and y 225 to 272 for on, x 52 to 186 and y 305 to 350 for off.
		if ((x>=51 && x<=184) && (y>=225 && y<=272))
        {
                buttons[0].setVisible(true);
                timer.schedule(new GameTimerTask(), 2);
                soundOnSelected=true;
                scoreStore.saveSoundSetting(1);
        }
		
        try
        {
                if ((x>=52 && x<=186) && (y>=305 && y<=350))
                {
                        buttons[1].setVisible(true);
                        timer.schedule(new GameTimerTask(), 2);
                        soundOffSelected=true;
                        
                        scoreStore.saveSoundSetting(0);
                }
        }
        catch (Exception e) 
        {
        	
        }
		
	}
	
	 private class GameTimerTask extends TimerTask 
    {     
         private GameTimerTask() 
         {
          super();     
         } 
         
         public void run() 
         {
                 // If both flags are set, on wins because it is checked first.
                 if(soundOnSelected)
                 {
                         enableSound();
                 }               
                 else if(soundOffSelected)
                 {
                         disableSound();
                 }               
         } 
    } 


private void enableSound() 
{
        // Cancelling ends this Timer's thread after the current task, and a cancelled Timer
        // rejects any later schedule call.
        timer.cancel();    
        midlet.setSoundOn(true);
        
        repaint();
        midlet.showMenu();                
}  
          
private void disableSound() 
{
        timer.cancel();        
        midlet.setSoundOn(false);
        repaint();
        midlet.showMenu();
}

	

	protected void paint(Graphics g) 
	{
        g.drawImage(background, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
        buttons[0].paint(g);
        buttons[1].paint(g);
        
        // Requesting a repaint from inside paint keeps the screen redrawing while it is shown, so
        // a highlight appears without any other trigger.
        repaint();
           
	}
	
}
