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
	 * Each screen field is assigned by one show method, whose name may differ from the field's
	 * name (showProgressScreen fills PauseScreen, showScoreBoardScreen fills ProgressScreen), so
	 * trace a field through its assignment rather than its name.
	 */
	GameCanvas MenuScreen;
	GameCanvas2 ScoreScreen;
	SkaterCanvas HelpScreen;
	GameScreen PlayScreen;
	GameScreen2	RankScreen;
	Level2Screen ResultScreen;
	Level3Canvas ProgressScreen;
	Level5Screen PauseScreen;
	LevelSixScreen	IntroScreen;
	LevelCompleteCanvas StartScreen;
	LevelCompleteScreen2 ScoreBoardScreen;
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
		 // The display must be fetched before any screen is made current; SplashScreen already
		 // exists here because field initializers run before the constructor body.
		 display=Display.getDisplay(this);
		 SplashScreen.setFullScreenMode(true);
		 // A game screen is built up front, but showGameScreen replaces it with a new instance on
		 // every call.
		 PlayScreen = new GameScreen(display, this);	
		display.setCurrent(SplashScreen);		
	}
	public void setSoundOn(boolean on) {
		soundOn = on;
	}
	public void showLoadingScreen() {
		LoadingScreen = new SoundScreen(display, this);	
		LoadingScreen.setFullScreenMode(true);
		display.setCurrent(LoadingScreen);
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
	public void showOptionsScreen()
	{
		OptionsScreen = new SplashCanvas(display, this);
		OptionsScreen.setFullScreenMode(true);
		display.setCurrent(OptionsScreen);
	}
	public void showRulesScreen() {
		RulesScreen = new MenuCanvas(display, this);
		RulesScreen.setFullScreenMode(true);
		display.setCurrent(RulesScreen);
	}
	public void showChooseScreen() {
		ChooseScreen = new HighScoreScreen(display, this);
		ChooseScreen.setFullScreenMode(true);
		display.setCurrent(ChooseScreen);
	}
	public void showAboutScreen()
	{
		AboutScreen = new AboutCanvas(display,this);
		AboutScreen.setFullScreenMode(true);
		display.setCurrent(AboutScreen);
	}
	
	public void showMenuScreen()
	{
		MenuScreen = new GameCanvas(display,this);
		MenuScreen.setFullScreenMode(true);
		display.setCurrent(MenuScreen);
	}
	public void showScoreScreen()
	{
		ScoreScreen = new GameCanvas2(display,this);
		ScoreScreen.setFullScreenMode(true);
		display.setCurrent(ScoreScreen);
	}
	public void showHelpScreen()
	{
		HelpScreen = new SkaterCanvas(display,this);
		HelpScreen.setFullScreenMode(true);
		display.setCurrent(HelpScreen);
	}
	public void showGameScreen()
	{
		PlayScreen = new GameScreen(display, this);
		PlayScreen.setFullScreenMode(true);
		display.setCurrent(PlayScreen);
	}
	public void showLevelScreen()
	{
		// This screen is held only in the local variable, so no field keeps a reference to it once
		// the Display moves on.
		GameScreen3 LevelScreen = new GameScreen3(display, this);
		LevelScreen.setFullScreenMode(true);
		display.setCurrent(LevelScreen);
	}
	public void showRankScreen()
	{
		RankScreen = new GameScreen2(display, this);
		RankScreen.setFullScreenMode(true);
		display.setCurrent(RankScreen);
	}
	public void showSettingsScreen()
	{
		SettingsScreen = new LevelOneScreen(display, this);
		SettingsScreen.setFullScreenMode(true);
		display.setCurrent(SettingsScreen);
	}
	public void showResultScreen()
	{
		ResultScreen = new Level2Screen(display, this);
		ResultScreen.setFullScreenMode(true);
		display.setCurrent(ResultScreen);
	}
	public void showCreditsScreen()
	{
		CreditsScreen = new Level4Screen(display, this);
		CreditsScreen.setFullScreenMode(true);
		display.setCurrent(CreditsScreen);
	}
	public void showProgressScreen()
	{
		PauseScreen = new Level5Screen (display, this);
		PauseScreen.setFullScreenMode(true);
		display.setCurrent(PauseScreen);
	}
	public void showIntroScreen()
	{
		IntroScreen = new LevelSixScreen (display, this);
		IntroScreen.setFullScreenMode(true);
		display.setCurrent(IntroScreen);
	}
	public void showScoreBoardScreen()
	{
		ProgressScreen = new Level3Canvas (display, this);
		ProgressScreen.setFullScreenMode(true);
		display.setCurrent(ProgressScreen);
	}
	public void showStartScreen()
	{
		ScoreBoardScreen = new LevelCompleteScreen2(display, this);
		ScoreBoardScreen.setFullScreenMode(true);
		display.setCurrent(ScoreBoardScreen);
	}
	public void showHighScoreScreen()
	{
		StartScreen = new LevelCompleteCanvas(display, this);
		StartScreen.setFullScreenMode(true);
		display.setCurrent(StartScreen);
	}
	public void showEndGameScreen()
	{
		CompleteScreen = new LevelCompleteScreen(display, this);
		CompleteScreen.setFullScreenMode(true);
		display.setCurrent(CompleteScreen);
	}
	public void showWinScreen()
	{
		EndGameScreen = new LevelCompleteAltScreen(display, this);
		EndGameScreen.setFullScreenMode(true);
		display.setCurrent(EndGameScreen);
	}
	public void showCompletionScreen()
	{
		WinScreen = new LevelCompleteScreen3(display, this);
		WinScreen.setFullScreenMode(true);
		display.setCurrent(WinScreen);
	}
	/**
	 * Calls stopSound for ids 1 to 6 inside a catch, so a failure there never skips the cleanup.
	 * It then drops the menu, score and help screen references; the other screen fields keep their
	 * last instance.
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
		MenuScreen = null;
		ScoreScreen =null;
		HelpScreen = null;	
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
	LogoCanvas SplashScreen = new LogoCanvas(display, this);
	SplashCanvas OptionsScreen;
	MenuCanvas RulesScreen;
	LevelOneScreen SettingsScreen;
	HighScoreScreen ChooseScreen;
	AboutCanvas AboutScreen;
	SoundScreen LoadingScreen;
	Level4Screen CreditsScreen;
	LevelCompleteScreen CompleteScreen;
	LevelCompleteAltScreen EndGameScreen;
	LevelCompleteScreen3 WinScreen;
}
