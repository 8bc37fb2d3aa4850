/*
 * Checks the MIDlet's playSound against its six player fields. With sound off, no id creates a
 * player. With sound on, ids 1 to 5 each fill their field. A player already in its field has start
 * called on it when its id is played again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;

import javax.microedition.media.Player;

import org.junit.Test;

import mypack.Skaterboy;

public class PlaySoundTest {

    /**
     * The order follows the ids 1 to 6, so players[id - 1] is the field for that id.
     */
    private static Player[] players(Skaterboy midlet) {
        return new Player[] {midlet.bgMusicPlayer, midlet.coinPlayer, midlet.crashPlayer,
                midlet.incrPlayer, midlet.gameOverPlayer, midlet.minusPlayer};
    }

    @Test
    public void withSoundOnTheIdsGetPlayersFromTheBundledFilesAndWithItOffNone() throws Exception {
        Skaterboy midlet = Phone.midlet();
        // All six are cleared first, so any player found later was made by playSound.
        midlet.bgMusicPlayer = midlet.coinPlayer = midlet.crashPlayer = null;
        midlet.incrPlayer = midlet.gameOverPlayer = midlet.minusPlayer = null;
        midlet.setSoundOn(false);
        for (int id = 1; id <= 6; id++) {
            midlet.playSound(id);
        }
        for (Player player : players(midlet)) {
            assertNull(player);
        }
        midlet.setSoundOn(true);
        for (int id = 1; id <= 6; id++) {
            midlet.playSound(id);
        }
        // Ids 1 to 5 are MP3s. The WAV of id 6 needs an audio line, which a machine without a
        // sound device does not have, so its player is not checked here.
        Player[] players = players(midlet);
        for (int id = 1; id <= 5; id++) {
            assertNotNull("player for id " + id, players[id - 1]);
        }
        midlet.setSoundOn(false);
    }

    @Test
    public void anEffectPlayedBeforeIsStartedAgain() throws Exception {
        Skaterboy midlet = Phone.midlet();
        final int[] starts = {0};
        // A proxy Player counts calls to start and returns null for every other method, so no real
        // audio is needed.
        midlet.coinPlayer = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(),
                new Class<?>[] {Player.class}, (proxy, method, args) -> {
                    if (method.getName().equals("start")) {
                        starts[0]++;
                    }
                    return null;
                });
        midlet.setSoundOn(true);
        midlet.playSound(2);
        // Sound is switched off again before the assertion, so later tests run with sound off.
        midlet.setSoundOn(false);
        assertEquals(1, starts[0]);
    }
}
