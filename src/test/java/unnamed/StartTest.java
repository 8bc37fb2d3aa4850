/*
 * Walks the midlet through its start screens: the logo must come first and stay up at least 800
 * ms, then the splash is shown twice so that a FIRE key press and a screen tap can each be checked
 * to lead to the menu.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import mypack.Skaterboy;

public class StartTest {

    @Test
    public void logoStaysOneSecondThenTheSplashOpensTheMenuOnAKeyOrATap() throws Exception {
        Phone.midlet();
        assertTrue(Phone.launchScreen instanceof LogoCanvas);
        assertTrue("logo shown for " + Phone.launchScreenMillis + " ms", Phone.launchScreenMillis >= 800);

        // The logo's timer opens the splash through this call.
        final SplashCanvas splash = Phone.show(SplashCanvas.class, Skaterboy::showSplash);
        Phone.onUi(() -> splash.keyPressed(splash.getKeyCode(SplashCanvas.FIRE)));
        MenuCanvas menu = Phone.await(MenuCanvas.class);

        // A fresh splash is needed because the key press has already replaced the first one with
        // the menu.
        final SplashCanvas tapped = Phone.show(SplashCanvas.class, Skaterboy::showSplash);
        Phone.onUi(() -> tapped.pointerPressed(120, 200));
        Phone.await(MenuCanvas.class, menu);
    }
}
