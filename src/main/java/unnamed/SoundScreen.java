/*
 * Lets the player switch sound on or off by touch or keys, storing the choice through ScoreStorage
 * and telling the game. showNotify reads the stored setting, loads the background and two marker
 * sprites, and shows the marker for that setting; onSelected and offSelected mirror which marker
 * is visible. Confirming a choice saves it, then applySelection calls setSoundOn on the game and
 * returns to the menu. hideNotify drops the images, so showNotify must run before paint or any
 * input handler.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import mypack.Skaterboy;

public class SoundScreen extends Canvas 
{

	ScoreStorage settings;
	Image background;
	boolean onSelected;
	boolean offSelected;
	Sprite [] optionSprites=new Sprite[2];
	Skaterboy game;
	int soundSetting;
	
	
	
	public SoundScreen(Display display,Skaterboy game)
	{
		setFullScreenMode(true);
		this.game = game;
		
	}
	
	protected void hideNotify()
	{
		background = null;
		optionSprites[0] = null;
		optionSprites[1] = null;
		
	}
	
	protected void showNotify()
	{
		
		super.showNotify();
				
		try {
			settings = new ScoreStorage();
			// A missing or non-numeric stored value lands in the catch, which writes 0 back and
			// treats sound as off; any value other than 1 also selects off below.
			soundSetting = Integer.parseInt(settings.getSoundSetting());
			}
		catch (Exception e) 
			{
				settings.saveSoundSetting(0);
				soundSetting=0;
			}
			
		
		try
		{
				
			if(background == null)
				background = Image.createImage("/sound-screen.jpg");
			
			if(optionSprites[0]== null)
			{
				optionSprites[0]=new Sprite(Image.createImage("/on2.png"));
				optionSprites[0].setPosition(73, 101);
				optionSprites[0].setVisible(false);
			}
			if(optionSprites[1]== null)
			{
				optionSprites[1]=new Sprite(Image.createImage("/off2.png"));
				optionSprites[1].setPosition(73, 165);
				optionSprites[1].setVisible(false);	
			}
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}

		if(soundSetting==1)
			{	
				optionSprites[0].setVisible(true);
				optionSprites[1].setVisible(false);
				onSelected=true;
				offSelected=false;
			}
		else
			{	
				optionSprites[1].setVisible(true);
				optionSprites[0].setVisible(false);
				onSelected=false;
				offSelected=true;
			}
			}

	protected void pointerPressed(int x,int y)
	{
		System.out.println(x+","+y);
		
		
		// A touch inside this first box selects on and saves 1 at once; a touch in the second box
		// selects off and saves 0. Touches elsewhere change nothing.
		if((x>=51) && x<= 184 && y>= 175 && y<=215)		
		{			
			optionSprites[1].setVisible(false);
			optionSprites[0].setVisible(true);
			onSelected = true;
			offSelected = false;
			applySelection();
			settings.saveSoundSetting(1);
		}
		
		try
		{
			if((x>= 52 && x<=186) && y>=250 && y<= 300 )
			{
				optionSprites[0].setVisible(false);
				optionSprites[1].setVisible(true);
				offSelected = true;
				onSelected = false;
				applySelection();
				settings.saveSoundSetting(0);
			}
		}
		catch(Exception e){}
	}

	public void applySelection()
	{
		if(onSelected)
			enableSound();
		if(offSelected)
			disableSound();
	}

	public void keyPressed(int keyCode)
	{
		// UP and DOWN both toggle between the two markers, so on becomes off with soundSetting 0
		// and the reverse; nothing is saved until FIRE or the soft key confirms.
		if(getGameAction(keyCode) == UP || getGameAction(keyCode) == DOWN)
		{
			if(optionSprites[0].isVisible())
			{
				optionSprites[0].setVisible(false);
				optionSprites[1].setVisible(true);
				onSelected = false;
				offSelected = true;
				soundSetting= 0;
			}
				else
			{	
				optionSprites[1].setVisible(false);
				optionSprites[0].setVisible(true);
				offSelected = false;
				onSelected = true;
				soundSetting = 1;
			}
			
		}
		if(getGameAction(keyCode) == FIRE)
		{
			settings.saveSoundSetting(soundSetting);
			applySelection();
		}
		
		// right soft key
		if(keyCode == -6)
		{
			settings.saveSoundSetting(soundSetting);
			applySelection();
		}
	}

	private void enableSound()
	{
		game.setSoundOn(true);
		repaint();
		game.showMenu();		
	}
			
	private void disableSound()
	{
			game.setSoundOn(false);
			repaint();
			game.showMenu();		
	}
	
	protected void paint(Graphics g)
	{
		g.drawImage(background, getWidth()/2, getHeight()/2, g.HCENTER | g.VCENTER);
		optionSprites[0].paint(g);
		optionSprites[1].paint(g);
		repaint();

	}
	

}
