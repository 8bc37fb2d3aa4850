/*
 * Exercises the main menu through the host: game-action keys move a highlight among five
 * sprite-marked entries, and FIRE or fixed key codes open screens. Taps mark the entry they hit,
 * and key -7 leaves the MIDlet. Each step takes a fresh menu from Phone.menu, so the highlight
 * starts on play, as the first DOWN reaching sound shows.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

import mypack.Skaterboy;

public class MenuTest {

    /**
     * Sent through onUi, so the handler runs on the event thread like a real key and has finished
     * when this returns.
     */
    private static void press(final MenuCanvas menu, final int keyCode) throws Exception {
        Phone.onUi(() -> menu.keyPressed(keyCode));
    }

    private static void pressAction(MenuCanvas menu, int gameAction) throws Exception {
        // Maps the game action to this device's key code, so the test does not depend on the
        // host's key numbering.
        press(menu, menu.getKeyCode(gameAction));
    }

    @Test
    public void upAndDownMoveTheHighlightAndFireOrTheSoftKeysOpenTheEntry() throws Exception {
        MenuCanvas menu = Phone.menu();
        pressAction(menu, Canvas.DOWN);
        // One DOWN from play moves to sound: sound's flag is set and play's is cleared, and sprite
        // 1 is shown while sprite 2 stays hidden.
        assertTrue(menu.soundRequested && !menu.playRequested);
        assertTrue(menu.menuSprites[1].isVisible() && !menu.menuSprites[2].isVisible());
        pressAction(menu, Canvas.FIRE);
        Phone.await(SoundScreen.class);

        menu = Phone.menu();
        pressAction(menu, Canvas.DOWN);
        pressAction(menu, Canvas.DOWN);
        assertTrue(menu.helpRequested && !menu.soundRequested);
        pressAction(menu, Canvas.FIRE);
        Phone.await(AboutCanvas.class);

        // UP from play wraps round to about.
        menu = Phone.menu();
        pressAction(menu, Canvas.UP);
        assertTrue(menu.aboutRequested && !menu.playRequested && menu.menuSprites[4].isVisible());
        // With about highlighted, key code -6 still opens the high-score screen, so that key does
        // not follow the highlight.
        press(menu, -6);
        Phone.await(HighScoreScreen.class);

        menu = Phone.menu();
        // Key code -5 on a fresh menu opens level one's intro.
        press(menu, -5);
        Phone.await(LevelOneScreen.class);
    }

    @Test
    public void tapsMarkTheEntriesTheyHit() throws Exception {
        final MenuCanvas menu = Phone.menu();
        Phone.onUi(() -> menu.pointerPressed(100, 150));
        // The tapped entry replaces play, so FIRE opens it alone.
        assertTrue(menu.soundRequested && !menu.playRequested && menu.menuSprites[1].isVisible());
        Phone.onUi(() -> menu.pointerPressed(100, 210));
        assertTrue(menu.helpRequested && menu.menuSprites[3].isVisible());
        Phone.onUi(() -> menu.pointerPressed(100, 260));
        assertTrue(menu.aboutRequested && menu.menuSprites[4].isVisible());
        assertFalse(menu.exitRequested);
        // A tap at (200, 300) marks the exit entry, shown by sprite 0.
        Phone.onUi(() -> menu.pointerPressed(200, 300));
        assertTrue(menu.exitRequested && menu.menuSprites[0].isVisible());
    }

    @Test
    public void keyMinusSevenExitsTheMidlet() throws Exception {
        Skaterboy midlet = Phone.midlet();
        // After key -7 the host's current MIDlet is no longer this one, so Phone.midlet launches a
        // new one for the next test.
        press(Phone.menu(), -7);
        // The host returns to its launcher; the next test launches the game again.
        assertFalse(MIDletBridge.getCurrentMIDlet() == midlet);
    }
}
