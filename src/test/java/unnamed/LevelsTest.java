/*
 * Runs each of the six levels in the phone host. The tests enter a level from its intro, check
 * that its jump input is taken, and score a coin and a bonus item. They then crash on a hurdle,
 * check the saved high score and the retry screen, and chain levels one to six through their
 * completion screens with the carried score. Every test first stores sound off, a high score of 5
 * and a level score of 0, so any crash score above 5 must replace the stored high score.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.Test;

import mypack.Skaterboy;

/**
 * Each level is entered from its intro. Once its canvas is shown, its loop is stopped and the
 * sprites are placed as paint would place them: at rest, or shifted right by the jump. The level's
 * own update and collision methods then run on the event thread.
 */
public class LevelsTest {
    /**
     * Kept below the 40 and 110 points reached in the hurdle tests, so each of their crashes must
     * overwrite it.
     */
    private static final int BEATEN_HIGH_SCORE = 5;
    /**
     * Values are compared as the strings ScoreStorage returns, for example "40".
     */
    private final ScoreStorage store = new ScoreStorage();

    @Before
    public void storeSettings() throws Exception {
        // Starts the host and MIDlet first if no earlier test has done so, so the store writes
        // below go to the running MIDlet's record stores.
        Phone.midlet();
        // With sound off, playSound creates no players, as PlaySoundTest checks, so the levels run
        // silent here.
        store.saveSoundSetting(0);
        store.saveHighScore(BEATEN_HIGH_SCORE);
        // Later levels take their starting score from this value, so it is reset before each test
        // unless the test saves another.
        store.saveLevelScore(0);
    }

    /** Presses a key on an intro or game-over screen and stops the loop of the level it opens. */
    private static <T extends Canvas> T enter(Runnable key, Class<T> level) throws Exception {
        // press waits for a level canvas other than the screen that was current. stopLoop then
        // clears running and joins the thread, so only the test moves sprites afterwards.
        return Phone.stopLoop(Phone.press(key, level));
    }

    /**
     * Taps back on a level whose loop runs: the tap starts no second loop, and the loop has ended
     * before the level drops its sprites for the menu.
     */
    private static void tapBack(final Canvas level, final Runnable tap) throws Exception {
        // Taken before the tap, so the check inside the same event can tell that the tap left this
        // very thread in place rather than starting a new one.
        final Thread loop = Phone.loop(level);
        Phone.press(() -> {
            tap.run();
            // Runs in the same event as the tap, before any later hide event has dropped the
            // thread field.
            assertSame(loop, Phone.loop(level));
        }, MenuCanvas.class);
        // The host hides the level in an event after the one that shows the menu.
        Phone.onUi(() -> assertFalse(loop.isAlive()));
    }

    @Test
    public void levelOneScrollsJumpsOnATapOrRightAndScoresCoinsAndBonuses() throws Exception {
        final LevelOneScreen intro = Phone.show(LevelOneScreen.class, Skaterboy::showLevel1Intro);
        final GameCanvas level = Phone.press(() -> intro.keyPressed(-5), GameCanvas.class);
        long deadline = System.currentTimeMillis() + 5000;
        // The loop is left running here. Waiting up to 5 seconds for scrollY or distance to move
        // proves the loop advances the level by itself.
        while (level.scrollY == 0 && level.distance == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(1);
        }
        assertNotEquals(0, level.scrollY + level.distance);
        // A tap at (60, 60), away from the back point (225, 360) used later, must start a jump.
        Phone.onUi(() -> level.pointerPressed(60, 60));
        assertTrue(level.jumping);
        // The loop is stopped only after the tap check. jumping is then cleared, so the RIGHT
        // key's effect is seen on its own.
        Phone.stopLoop(level);
        level.jumping = false;
        Phone.onUi(() -> level.keyPressed(level.getKeyCode(Canvas.RIGHT)));
        assertTrue(level.jumping);

        Phone.onUi(() -> {
            level.score = 0;
            // The player is placed where paint draws it mid-jump: shifted right by jumpOffset at
            // row 170. A coin on the same row adds 10, and a bonus on that row then brings the
            // score from 10 to 110.
            level.playerSprite.setPosition(level.playerX + level.jumpOffset, 170);
            level.coin1Y = 170;
            level.checkCoinCollisions();
            assertEquals(10, level.score);
            level.bonus1Y = 170;
            level.checkBonusCollisions();
            assertEquals(110, level.score);
        });
    }

    @Test
    public void levelOneHurdleIsClearedByAJumpAndHitStandingThenItsGameOverRetries() throws Exception {
        final LevelOneScreen intro = Phone.show(LevelOneScreen.class, Skaterboy::showLevel1Intro);
        final GameCanvas level = enter(() -> intro.keyPressed(-5), GameCanvas.class);
        Phone.onUi(() -> {
            // 40 beats the stored 5, so the crash further down must save it as the high score.
            level.score = 40;
            level.hurdle1Y = 170;
            // The hurdle shares row 170 with the player. With the jump shift applied, the player
            // is not hit and stays visible. At plain playerX, the same check shows the explosion.
            level.playerSprite.setPosition(level.playerX + level.jumpOffset, 170);
            level.updateHurdles();
            level.checkHurdleCollisions();
            assertTrue(level.playerSprite.isVisible());
            level.playerSprite.setPosition(level.playerX, 170);
            level.checkHurdleCollisions();
            assertTrue(level.explosionSprite.isVisible());
        });
        // Read right after the event and before the game-over screen is awaited, so the crash has
        // already saved the score by then.
        assertEquals("40", store.getHighScore());
        final GameOverScreen3 over = Phone.await(GameOverScreen3.class);
        // Retry must build a fresh level canvas rather than show the crashed one again.
        assertNotEquals(level, enter(() -> over.keyPressed(-5), GameCanvas.class));
    }

    @Test
    public void levelTwoHurdleIsClearedByAJumpAndHitStandingThenItsGameOverRetries() throws Exception {
        final Level2Screen intro = Phone.show(Level2Screen.class, Skaterboy::showLevel2Intro);
        final GameCanvas2 level = enter(() -> intro.keyPressed(-5), GameCanvas2.class);
        // In level two, the RIGHT key sets jumpRequested rather than jumping.
        Phone.onUi(() -> level.keyPressed(level.getKeyCode(Canvas.RIGHT)));
        assertTrue(level.jumpRequested);
        Phone.onUi(() -> {
            level.score = 0;
            // Hurdle, coin and increment share row 180 with the shifted player. One updateStatus
            // then scores both pickups, 110 in all, while the hurdle misses.
            level.hurdle1Y = level.coin1Y = level.incr1Y = 180;
            level.playerSprite.setPosition(level.playerX + level.jumpOffset, 180);
            level.updateHurdles();
            level.updateCoins();
            level.updateIncrements();
            level.updateStatus();
            assertEquals(110, level.score);
            assertTrue(level.playerSprite.isVisible());
            level.playerSprite.setPosition(level.playerX, 180);
            level.updateStatus();
            assertTrue(level.explosionSprite.isVisible());
            // A tap after the hit, before the game-over screen replaces the level, starts no loop.
            level.pointerPressed(60, 60);
            // The crash has cleared running, and the tap must not set it again.
            assertFalse(level.running);
        });
        // 110 beats the stored 5, so it becomes the high score.
        assertEquals("110", store.getHighScore());
        final GameOverRetryCanvas over = Phone.await(GameOverRetryCanvas.class);
        assertNotEquals(level, enter(() -> over.keyPressed(-5), GameCanvas2.class));
    }

    @Test
    public void levelThreeHurdleIsClearedByAJumpAndHitStandingThenItsGameOverRetries() throws Exception {
        final Level3Canvas intro = Phone.show(Level3Canvas.class, Skaterboy::showLevel3Intro);
        final SkaterCanvas level = enter(() -> intro.keyPressed(-5), SkaterCanvas.class);
        Phone.onUi(() -> level.keyPressed(level.getKeyCode(Canvas.RIGHT)));
        // In level three, the RIGHT key starts a charge, and the jump shift applied below is
        // jumpPower.
        assertTrue(level.charging);
        Phone.onUi(() -> {
            level.score = 0;
            level.hurdle1Y = level.coin1Y = level.increment1Y = 180;
            level.playerSprite.setPosition(level.playerX + level.jumpPower, 180);
            level.updateHurdles();
            level.updateCoins();
            level.updateIncrements();
            // By the end of these calls, the coin and increment on the player's row have added
            // 110, and the shifted player has cleared the hurdle.
            level.checkHurdleCollisions();
            assertEquals(110, level.score);
            assertTrue(level.playerSprite.isVisible());
            level.playerSprite.setPosition(level.playerX, 180);
            level.checkHurdleCollisions();
            assertTrue(level.explosionSprite.isVisible());
        });
        assertEquals("110", store.getHighScore());
        final GameOverScreen2 over = Phone.await(GameOverScreen2.class);
        assertNotEquals(level, enter(() -> over.keyPressed(-5), SkaterCanvas.class));
    }

    @Test
    public void levelFourHurdleIsClearedByAJumpAndHitStandingThenItsGameOverRetries() throws Exception {
        final Level4Screen intro = Phone.show(Level4Screen.class, Skaterboy::showLevel4Intro);
        // Levels four to six repeat the same check under their own method names and shift fields:
        // jumpX, jumpHeight, and jumpOffset again.
        final GameScreen level = enter(() -> intro.keyPressed(-5), GameScreen.class);
        Phone.onUi(() -> level.keyPressed(level.getKeyCode(Canvas.RIGHT)));
        assertTrue(level.jumping);
        Phone.onUi(() -> {
            level.score = 0;
            level.hurdle1Y = level.coin1Y = level.incr1Y = 180;
            level.playerSprite.setPosition(level.playerX + level.jumpX, 180);
            level.moveHurdles();
            level.updateCoins();
            level.checkIncrCollision();
            // In level four, updateCoins, checkIncrCollision and checkHurdleCollision together
            // must reach 110 with the player still visible.
            level.checkHurdleCollision();
            assertEquals(110, level.score);
            assertTrue(level.playerSprite.isVisible());
            level.playerSprite.setPosition(level.playerX, 180);
            level.checkHurdleCollision();
            assertTrue(level.explosionSprite.isVisible());
        });
        assertEquals("110", store.getHighScore());
        final GameOverCanvas over = Phone.await(GameOverCanvas.class);
        assertNotEquals(level, enter(() -> over.keyPressed(-5), GameScreen.class));
    }

    @Test
    public void levelFiveHurdleIsClearedByAJumpAndHitStandingThenItsGameOverRetries() throws Exception {
        final Level5Screen intro = Phone.show(Level5Screen.class, Skaterboy::showLevel5Intro);
        final GameScreen3 level = enter(() -> intro.keyPressed(-5), GameScreen3.class);
        Phone.onUi(() -> level.keyPressed(level.getKeyCode(Canvas.RIGHT)));
        assertTrue(level.jumping);
        Phone.onUi(() -> {
            level.score = 0;
            level.hurdle1Y = level.coin1Y = level.incr1Y = 180;
            // In level five, the player and explosion fields are named player and explosion.
            level.player.setPosition(level.playerX + level.jumpHeight, 180);
            level.updateHurdles();
            level.updateCoins();
            level.checkIncrCollisions();
            level.checkCollisions();
            assertEquals(110, level.score);
            assertTrue(level.player.isVisible());
            level.player.setPosition(level.playerX, 180);
            level.checkCollisions();
            assertTrue(level.explosion.isVisible());
        });
        assertEquals("110", store.getHighScore());
        final GameOverMenuCanvas over = Phone.await(GameOverMenuCanvas.class);
        assertNotEquals(level, enter(() -> over.keyPressed(-5), GameScreen3.class));
    }

    @Test
    public void levelSixHurdleIsClearedByAJumpAndHitStandingThenItsGameOverRetries() throws Exception {
        final LevelSixScreen intro = Phone.show(LevelSixScreen.class, Skaterboy::showLevel6Intro);
        final GameScreen2 level = enter(() -> intro.keyPressed(-5), GameScreen2.class);
        Phone.onUi(() -> level.keyPressed(level.getKeyCode(Canvas.RIGHT)));
        assertTrue(level.jumping);
        Phone.onUi(() -> {
            level.score = 0;
            level.hurdle1Y = level.coin1Y = level.speedBoost1Y = 180;
            level.playerSprite.setPosition(level.playerX + level.jumpOffset, 180);
            level.updateHurdles();
            level.updateCoins();
            // In level six, the bonus item is speedBoost1Y, advanced by updateSpeedBoosts before
            // checkCollisions scores it.
            level.updateSpeedBoosts();
            level.checkCollisions();
            assertEquals(110, level.score);
            assertTrue(level.playerSprite.isVisible());
            level.playerSprite.setPosition(level.playerX, 180);
            level.checkCollisions();
            assertTrue(level.explosionSprite.isVisible());
        });
        assertEquals("110", store.getHighScore());
        final GameOverScreen over = Phone.await(GameOverScreen.class);
        assertNotEquals(level, enter(() -> over.keyPressed(-5), GameScreen2.class));
    }

    @Test
    public void withNoHighScoreStoredLevelThreeStartsFromTheLevelScoreAndAHitEndsOnItsGameOver()
            throws Exception {
        // With no high score stored at all, a crash must still write one.
        Phone.clearStore("highscore");
        // Level three must start from this saved level score, 1510, as asserted below.
        store.saveLevelScore(1510);
        final Level3Canvas intro = Phone.show(Level3Canvas.class, Skaterboy::showLevel3Intro);
        final SkaterCanvas level = enter(() -> intro.keyPressed(-5), SkaterCanvas.class);
        assertEquals(1510, level.score);
        // The sound-off setting saved in storeSettings has reached the MIDlet by the time the
        // level runs.
        assertFalse(level.midlet.soundOn);
        Phone.onUi(() -> {
            level.hurdle1Y = 180;
            level.updateHurdles();
            // No jump shift here: the player at playerX on the hurdle's row is hit.
            level.playerSprite.setPosition(level.playerX, 180);
            level.checkHurdleCollisions();
        });
        Phone.await(GameOverScreen2.class);
        // Checked only after game over appears: the crash at 1510 wrote the high score into the
        // emptied store.
        assertEquals("1510", store.getHighScore());
    }

    @Test
    public void passingEachBarOfLevelsOneToFiveSavesTheScoreAndLeadsToTheNextLevel()
            throws Exception {
        final LevelOneScreen intro1 = Phone.show(LevelOneScreen.class, Skaterboy::showLevel1Intro);
        final GameCanvas level1 = enter(() -> intro1.keyPressed(-5), GameCanvas.class);
        Phone.onUi(() -> {
            // A hurdle moved up to -100 counts as passed. With the score set to 700, the next
            // check ends level one and saves 700 as the level score.
            level1.hurdle1Y = -100;
            level1.updateHurdles();
            level1.score = 700;
            level1.checkHurdleCollisions();
        });
        assertEquals("700", store.getLevelScore());
        final LevelCompleteScreen2 complete1 = Phone.await(LevelCompleteScreen2.class);
        final Level2Screen intro2 = Phone.press(() -> complete1.keyPressed(-5), Level2Screen.class);
        final GameCanvas2 level2 = enter(() -> intro2.keyPressed(-5), GameCanvas2.class);
        // Level two starts from the 700 saved by level one.
        assertEquals(700, level2.score);
        // Hidden and shown again, as by a call, the level keeps the score it has reached.
        level2.score = 900;
        // Making an empty Form current hides the level, and making the level current again shows
        // it. Phone.show waits for each change, so the 900 survives a hide and show.
        Phone.show(Form.class, midlet -> Display.getDisplay(midlet).setCurrent(new Form("")));
        Phone.show(GameCanvas2.class, midlet -> Display.getDisplay(midlet).setCurrent(level2));
        assertEquals(900, level2.score);

        Phone.onUi(() -> {
            level2.hurdle1Y = -100;
            level2.updateHurdles();
            level2.score = 1510;
            // Level two ends through updateStatus rather than a separate collision check, and it
            // saves 1510.
            level2.updateStatus();
        });
        assertEquals("1510", store.getLevelScore());
        // Level two has no completion screen: the level three intro follows it directly.
        final Level3Canvas intro3 = Phone.await(Level3Canvas.class);
        final SkaterCanvas level3 = enter(() -> intro3.keyPressed(-5), SkaterCanvas.class);
        assertEquals(1510, level3.score);

        Phone.onUi(() -> {
            level3.hurdle1Y = -100;
            level3.updateHurdles();
            level3.score = 3000;
            level3.checkHurdleCollisions();
        });
        assertEquals("3000", store.getLevelScore());
        // Each level uses its own completion screen class: LevelCompleteScreen after level three,
        // LevelCompleteAltScreen after four, LevelCompleteScreen3 after five.
        final LevelCompleteScreen complete3 = Phone.await(LevelCompleteScreen.class);
        final Level4Screen intro4 = Phone.press(() -> complete3.keyPressed(-5), Level4Screen.class);
        final GameScreen level4 = enter(() -> intro4.keyPressed(-5), GameScreen.class);
        assertEquals(3000, level4.score);

        Phone.onUi(() -> {
            level4.hurdle1Y = -100;
            level4.moveHurdles();
            level4.score = 4500;
            level4.checkHurdleCollision();
        });
        assertEquals("4500", store.getLevelScore());
        final LevelCompleteAltScreen complete4 = Phone.await(LevelCompleteAltScreen.class);
        final Level5Screen intro5 = Phone.press(() -> complete4.keyPressed(-5), Level5Screen.class);
        final GameScreen3 level5 = enter(() -> intro5.keyPressed(-5), GameScreen3.class);
        assertEquals(4500, level5.score);

        Phone.onUi(() -> {
            level5.hurdle1Y = -100;
            level5.updateHurdles();
            level5.score = 6000;
            level5.checkCollisions();
        });
        assertEquals("6000", store.getLevelScore());
        final LevelCompleteScreen3 complete5 = Phone.await(LevelCompleteScreen3.class);
        final LevelSixScreen intro6 = Phone.press(() -> complete5.keyPressed(-5), LevelSixScreen.class);
        // The chain ends at level six's canvas, which starts from the 6000 saved by level five.
        assertEquals(6000, enter(() -> intro6.keyPressed(-5), GameScreen2.class).score);
    }

    @Test
    public void backTapOrKeyReturnsFromEveryLevelToTheMenu() throws Exception {
        // Each level is opened directly, without its intro, and tapped at (225, 360) while its
        // loop runs. tapBack checks that no second loop starts and that the old loop ends.
        final GameCanvas level1 = Phone.show(GameCanvas.class, Skaterboy::showLevel1);
        tapBack(level1, () -> level1.pointerPressed(225, 360));
        final GameCanvas2 level2 = Phone.show(GameCanvas2.class, Skaterboy::showLevel2);
        tapBack(level2, () -> level2.pointerPressed(225, 360));
        final SkaterCanvas level3 = Phone.show(SkaterCanvas.class, Skaterboy::showLevel3);
        tapBack(level3, () -> level3.pointerPressed(225, 360));
        final GameScreen level4 = Phone.show(GameScreen.class, Skaterboy::showLevel4);
        tapBack(level4, () -> level4.pointerPressed(225, 360));
        final GameScreen3 level5 = Phone.show(GameScreen3.class, Skaterboy::showLevel5);
        tapBack(level5, () -> level5.pointerPressed(225, 360));
        final GameScreen2 level6 = Phone.show(GameScreen2.class, Skaterboy::showLevel6);
        tapBack(level6, () -> level6.pointerPressed(225, 360));

        // The second round stops each loop first. Key code -7 on the level alone must then bring
        // back the menu.
        final GameCanvas key1 = Phone.stopLoop(Phone.show(GameCanvas.class, Skaterboy::showLevel1));
        Phone.press(() -> key1.keyPressed(-7), MenuCanvas.class);
        final GameCanvas2 key2 = Phone.stopLoop(Phone.show(GameCanvas2.class, Skaterboy::showLevel2));
        Phone.press(() -> key2.keyPressed(-7), MenuCanvas.class);
        final SkaterCanvas key3 = Phone.stopLoop(Phone.show(SkaterCanvas.class, Skaterboy::showLevel3));
        Phone.press(() -> key3.keyPressed(-7), MenuCanvas.class);
        final GameScreen key4 = Phone.stopLoop(Phone.show(GameScreen.class, Skaterboy::showLevel4));
        Phone.press(() -> key4.keyPressed(-7), MenuCanvas.class);
        final GameScreen3 key5 = Phone.stopLoop(Phone.show(GameScreen3.class, Skaterboy::showLevel5));
        Phone.press(() -> key5.keyPressed(-7), MenuCanvas.class);
        final GameScreen2 key6 = Phone.stopLoop(Phone.show(GameScreen2.class, Skaterboy::showLevel6));
        Phone.press(() -> key6.keyPressed(-7), MenuCanvas.class);
    }
}
