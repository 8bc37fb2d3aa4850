/*
 * Drives the high-score screen and the about screen in the headless phone host. It checks that the
 * high-score screen shows what storage currently holds, and that a key or a tap on either screen
 * brings the menu back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import mypack.Skaterboy;

public class HighScoreScreenTest {

    /**
     * Sets highScore to the sentinel -1, then forces a repaint and polls for up to 5 seconds until
     * paint has written the value it read back into the field. If paint never runs, -1 comes back
     * and the caller's assertion fails.
     */
    private static int shownHighScore(HighScoreScreen screen) throws Exception {
        screen.highScore = -1;
        screen.repaint();
        screen.serviceRepaints();
        long deadline = System.currentTimeMillis() + 5000;
        while (screen.highScore == -1 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        return screen.highScore;
    }

    @Test
    public void showsTheStoredHighScoreOrZeroAndAKeyLeadsBack() throws Exception {
        // With the highscore store deleted, the screen must show 0. After 420 is saved, the very
        // same screen must show 420, so the value is read again on each paint.
        Phone.clearStore("highscore");
        final HighScoreScreen screen = Phone.show(HighScoreScreen.class, Skaterboy::showHighScore);
        assertEquals(0, shownHighScore(screen));
        new ScoreStorage().saveHighScore(420);
        assertEquals(420, shownHighScore(screen));
        Phone.onUi(() -> screen.keyPressed(-5));
        Phone.await(MenuCanvas.class);
    }

    @Test
    public void aboutLeadsBackOnAKeyOrATap() throws Exception {
        final AboutCanvas about = Phone.show(AboutCanvas.class, Skaterboy::showAbout);
        Phone.onUi(() -> about.keyPressed(-5));
        MenuCanvas menu = Phone.await(MenuCanvas.class);
        final AboutCanvas tapped = Phone.show(AboutCanvas.class, Skaterboy::showAbout);
        Phone.onUi(() -> tapped.pointerPressed(10, 10));
        // Passing the menu from the first round makes await skip it, so only a menu shown after
        // the tap satisfies the wait.
        Phone.await(MenuCanvas.class, menu);
    }
}
