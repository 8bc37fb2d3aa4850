/*
 * Acts as the MIDlet that owns the Display and switches between full-screen canvases, and also as
 * the sound service those canvases call back into. Each show method builds a fresh screen from the
 * Display and this MIDlet, makes it full screen and current, and keeps it in a field until it is
 * replaced or released. Sound is gated by soundOn and played through Player objects that are
 * created lazily and cached, one per sound id from 1 to 6.
 */
package mypack;

import java.io.DataInputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas;
import unnamed.GameCanvas2;
import unnamed.GameScreen;
import unnamed.GameScreen2;
import unnamed.HighScoreScreen;
import unnamed.Level2Screen;
import unnamed.Level3Canvas;
import unnamed.Level4Screen;
import unnamed.Level5Screen;
import unnamed.LevelCompleteAltScreen;
import unnamed.LevelCompleteCanvas;
import unnamed.LevelCompleteScreen;
import unnamed.LevelCompleteScreen2;
import unnamed.LevelCompleteScreen3;
import unnamed.LevelOneScreen;
import unnamed.LevelSixScreen;
import unnamed.AboutCanvas;
import unnamed.SplashCanvas;
import unnamed.LogoCanvas;
import unnamed.MenuCanvas;
import unnamed.SkaterCanvas;
import unnamed.SoundScreen;
import unnamed.GameScreen3;

public class Skaterboy extends MIDlet {
	/**
	 * Each screen field is filled by the show method named after it, such as showLevel1 for
	 * level1.
	 */
	GameCanvas level1;
	GameCanvas2 level2;
	SkaterCanvas level3;
	GameScreen level4;
	GameScreen2	level6;
	Level2Screen level2Intro;
	Level3Canvas level3Intro;
	Level5Screen level5Intro;
	LevelSixScreen	level6Intro;
	LevelCompleteCanvas level2Complete;
	LevelCompleteScreen2 level1Complete;
	Display display; 
	/**
	 * soundOn starts false, so playSound does nothing until setSoundOn is called or a screen sets
	 * the flag; GameScreen writes it directly from the stored sound setting.
	 */
	public boolean soundOn = false;
	public Player bgMusicPlayer;
	public Player coinPlayer;
	public Player crashPlayer;
	public Player incrPlayer;
	public Player gameOverPlayer;
	public Player minusPlayer;
	
	public Skaterboy() 
	{
		 // The display must be fetched before any screen is made current; the logo already
		 // exists here because field initializers run before the constructor body.
		 display=Display.getDisplay(this);
		 logo.setFullScreenMode(true);
		 // A game screen is built up front, but showLevel4 replaces it with a new instance on
		 // every call.
		 level4 = new GameScreen(display, this);	
		display.setCurrent(logo);		
	}
	public void setSoundOn(boolean on) {
		soundOn = on;
	}
	public void showSoundSettings() {
		soundSettings = new SoundScreen(display, this);	
		soundSettings.setFullScreenMode(true);
		display.setCurrent(soundSettings);
	}
	/**
	 * Ids map to sounds as follows: 1 background music, 2 coin, 3 crash, 4 increment, 5 game over
	 * and 6 minus (WAV); any other id falls through the switch silently. Any exception, such as a
	 * missing resource or an unsupported format, is printed and swallowed, so gameplay continues
	 * without sound.
	 */
	public void playSound(int id)
	{
		try {
			if (soundOn) {
				switch (id) {
				case 1:
					if (bgMusicPlayer == null) {
						bgMusicPlayer= Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/bgsound.mp3")), "audio/mpeg");
					}
					// Background music is created once and restarted whenever its player is not in
					// the STARTED state; a loop count of -1 makes it repeat until it is stopped.
					if (bgMusicPlayer.getState()!=Player.STARTED){
						bgMusicPlayer.setLoopCount(-1);
						bgMusicPlayer.prefetch();
						bgMusicPlayer.realize();
						bgMusicPlayer.start();
					}
					break;
				
				case 2:
					// Each effect player is created once from its bundled resource and cached in
					// its field, and started again on every call.
					if (coinPlayer == null) {
						coinPlayer = Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/coin.mp3")), "audio/mpeg");
					}
					coinPlayer.prefetch();
					coinPlayer.realize();
					coinPlayer.start();
						break;
				case 3:
					if (crashPlayer == null) {
						crashPlayer= Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/crash.mp3")), "audio/mpeg");
					}
						crashPlayer.prefetch();
						crashPlayer.realize();
						crashPlayer.start();	
						break;
				case 4:
					if (incrPlayer == null) {
						incrPlayer= Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/incr.mp3")), "audio/mpeg");
					}
						incrPlayer.prefetch();
						incrPlayer.realize();
						incrPlayer.start();
						break;
				case 5:
					if (gameOverPlayer == null) {
						gameOverPlayer= Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/game_over.mp3")), "audio/mpeg");
					}
						gameOverPlayer.prefetch();
						gameOverPlayer.realize();
						gameOverPlayer.start();
						break;
				case 6:
					if (minusPlayer == null) {
						minusPlayer= Manager.createPlayer(new DataInputStream(getClass().getResourceAsStream("/minus.wav")), "audio/x-wav");
					}
						minusPlayer.prefetch();
						minusPlayer.realize();
						minusPlayer.start();
					break;
				}
			}
		}catch (Exception ex) {
			System.out.println("eeeeee-----"+ex);
		}
	}
	
	public void stopSound(int id) {
		// Stopping sounds is disabled; this does nothing.
	}
	
	/**
	 * Every show method follows this pattern: a new screen gets the Display and this MIDlet so it
	 * can call back into navigation and sound, then full-screen mode is set before the screen is
	 * made current.
	 */
	public void showSplash()
	{
		splash = new SplashCanvas(display, this);
		splash.setFullScreenMode(true);
		display.setCurrent(splash);
	}
	public void showMenu() {
		menu = new MenuCanvas(display, this);
		menu.setFullScreenMode(true);
		display.setCurrent(menu);
	}
	public void showHighScore() {
		highScore = new HighScoreScreen(display, this);
		highScore.setFullScreenMode(true);
		display.setCurrent(highScore);
	}
	public void showAbout()
	{
		about = new AboutCanvas(display,this);
		about.setFullScreenMode(true);
		display.setCurrent(about);
	}
	
	public void showLevel1()
	{
		level1 = new GameCanvas(display,this);
		level1.setFullScreenMode(true);
		display.setCurrent(level1);
	}
	public void showLevel2()
	{
		level2 = new GameCanvas2(display,this);
		level2.setFullScreenMode(true);
		display.setCurrent(level2);
	}
	public void showLevel3()
	{
		level3 = new SkaterCanvas(display,this);
		level3.setFullScreenMode(true);
		display.setCurrent(level3);
	}
	public void showLevel4()
	{
		level4 = new GameScreen(display, this);
		level4.setFullScreenMode(true);
		display.setCurrent(level4);
	}
	public void showLevel5()
	{
		// This screen is held only in the local variable, so no field keeps a reference to it once
		// the Display moves on.
		GameScreen3 level5 = new GameScreen3(display, this);
		level5.setFullScreenMode(true);
		display.setCurrent(level5);
	}
	public void showLevel6()
	{
		level6 = new GameScreen2(display, this);
		level6.setFullScreenMode(true);
		display.setCurrent(level6);
	}
	public void showLevel1Intro()
	{
		level1Intro = new LevelOneScreen(display, this);
		level1Intro.setFullScreenMode(true);
		display.setCurrent(level1Intro);
	}
	public void showLevel2Intro()
	{
		level2Intro = new Level2Screen(display, this);
		level2Intro.setFullScreenMode(true);
		display.setCurrent(level2Intro);
	}
	public void showLevel4Intro()
	{
		level4Intro = new Level4Screen(display, this);
		level4Intro.setFullScreenMode(true);
		display.setCurrent(level4Intro);
	}
	public void showLevel5Intro()
	{
		level5Intro = new Level5Screen (display, this);
		level5Intro.setFullScreenMode(true);
		display.setCurrent(level5Intro);
	}
	public void showLevel6Intro()
	{
		level6Intro = new LevelSixScreen (display, this);
		level6Intro.setFullScreenMode(true);
		display.setCurrent(level6Intro);
	}
	public void showLevel3Intro()
	{
		level3Intro = new Level3Canvas (display, this);
		level3Intro.setFullScreenMode(true);
		display.setCurrent(level3Intro);
	}
	public void showLevel1Complete()
	{
		level1Complete = new LevelCompleteScreen2(display, this);
		level1Complete.setFullScreenMode(true);
		display.setCurrent(level1Complete);
	}
	public void showLevel2Complete()
	{
		level2Complete = new LevelCompleteCanvas(display, this);
		level2Complete.setFullScreenMode(true);
		display.setCurrent(level2Complete);
	}
	public void showLevel3Complete()
	{
		level3Complete = new LevelCompleteScreen(display, this);
		level3Complete.setFullScreenMode(true);
		display.setCurrent(level3Complete);
	}
	public void showLevel4Complete()
	{
		level4Complete = new LevelCompleteAltScreen(display, this);
		level4Complete.setFullScreenMode(true);
		display.setCurrent(level4Complete);
	}
	public void showLevel5Complete()
	{
		level5Complete = new LevelCompleteScreen3(display, this);
		level5Complete.setFullScreenMode(true);
		display.setCurrent(level5Complete);
	}
	/**
	 * Calls stopSound for ids 1 to 6 inside a catch, so a failure there never skips the cleanup.
	 * It then drops the level 1, 2 and 3 references; the other screen fields keep their last
	 * instance.
	 */
	public void releaseScreens()
	{
		try {
			stopSound(1);
			stopSound(2);
			stopSound(3);
			stopSound(4);
			stopSound(5);
			stopSound(6);
		}catch (Exception ex) {}
		level1 = null;
		level2 =null;
		level3 = null;	
	}
	/**
	 * The argument is ignored, and the MIDlet always tells the platform it has been destroyed.
	 */
	public void destroyApp(boolean b) {
		notifyDestroyed();
	}
	/**
	 * Nothing is released on pause or acquired on start; the first screen is already made current
	 * in the constructor.
	 */
	protected void pauseApp() {
		
	}
	protected void startApp() {
		
	}
	/**
	 * This field is created by its initializer, which runs before the constructor body that
	 * configures and shows it.
	 */
	LogoCanvas logo = new LogoCanvas(display, this);
	SplashCanvas splash;
	MenuCanvas menu;
	LevelOneScreen level1Intro;
	HighScoreScreen highScore;
	AboutCanvas about;
	SoundScreen soundSettings;
	Level4Screen level4Intro;
	LevelCompleteScreen level3Complete;
	LevelCompleteAltScreen level4Complete;
	LevelCompleteScreen3 level5Complete;
}
