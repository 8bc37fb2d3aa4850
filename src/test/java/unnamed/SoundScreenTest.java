/*
 * Drives the sound settings screen. The stored setting decides which of the two option sprites is
 * shown. Keys move and confirm the highlighted option, and a tap picks an option directly. Either
 * way the choice is saved, applied to the MIDlet's soundOn and the menu shown.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import mypack.Skaterboy;

public class SoundScreenTest {
    /**
     * Writes and reads the same record stores as the screen, which the assertions compare as
     * strings.
     */
    private final ScoreStorage store = new ScoreStorage();

    private static SoundScreen open() throws Exception {
        return Phone.show(SoundScreen.class, Skaterboy::showSoundSettings);
    }

    @Test
    public void keysToggleTheStoredSettingWhichIsSavedAppliedAndLeadsBackToTheMenu() throws Exception {
        Skaterboy midlet = Phone.midlet();
        store.saveSoundSetting(0);
        final SoundScreen off = open();
        // The screen takes its starting value from the stored "0".
        assertEquals(0, off.soundSetting);
        // Sprite 0 marks "on", sprite 1 "off".
        assertTrue(off.optionSprites[1].isVisible() && !off.optionSprites[0].isVisible());
        // DOWN moves the mark from off to on.
        Phone.onUi(() -> off.keyPressed(off.getKeyCode(Canvas.DOWN)));
        assertTrue(off.optionSprites[0].isVisible() && !off.optionSprites[1].isVisible());
        // FIRE saves "1", turns soundOn on and returns to the menu.
        Phone.onUi(() -> off.keyPressed(off.getKeyCode(Canvas.FIRE)));
        Phone.await(MenuCanvas.class);
        assertEquals("1", store.getSoundSetting());
        assertTrue(midlet.soundOn);

        final SoundScreen on = open();
        assertEquals(1, on.soundSetting);
        assertTrue(on.optionSprites[0].isVisible() && !on.optionSprites[1].isVisible());
        // On this screen, UP moves the mark back to off, and key code -6 then confirms it just as
        // FIRE did.
        Phone.onUi(() -> on.keyPressed(on.getKeyCode(Canvas.UP)));
        Phone.onUi(() -> on.keyPressed(-6));
        Phone.await(MenuCanvas.class);
        assertEquals("0", store.getSoundSetting());
        assertFalse(midlet.soundOn);
    }

    @Test
    public void tappingOnOrOffStoresAndAppliesIt() throws Exception {
        Skaterboy midlet = Phone.midlet();
        store.saveSoundSetting(0);
        final SoundScreen screen = open();
        // A tap at y 190 picks on, and a tap at y 270 picks off. Each tap saves, applies and
        // leaves without a confirming key.
        Phone.onUi(() -> screen.pointerPressed(100, 190));
        Phone.await(MenuCanvas.class);
        assertEquals("1", store.getSoundSetting());
        assertTrue(midlet.soundOn);

        final SoundScreen on = open();
        Phone.onUi(() -> on.pointerPressed(100, 270));
        Phone.await(MenuCanvas.class);
        assertEquals("0", store.getSoundSetting());
        assertFalse(midlet.soundOn);
    }

    @Test
    public void anEmptyStoreReadsAsOffAndIsWritten() throws Exception {
        // With the store deleted, the screen starts at 0 and writes "0" back, so the store holds a
        // value afterwards.
        Phone.clearStore("soundsetting");
        SoundScreen screen = open();
        assertEquals(0, screen.soundSetting);
        assertEquals("0", store.getSoundSetting());
    }
}
