/*
 * Checks that each of ScoreStorage's three values reads back its latest save as a string, and that
 * an emptied highscore store reads as "0".
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScoreStorageTest {
    private final ScoreStorage store = new ScoreStorage();

    @Test
    public void theNewestSavedValueIsTheOneRead() throws Exception {
        Phone.midlet();
        store.saveHighScore(900);
        store.saveHighScore(300);
        assertEquals("300", store.getHighScore());
        store.saveLevelScore(1500);
        store.saveLevelScore(700);
        // A new ScoreStorage reads the same value, so it comes from the record store rather than
        // from the instance.
        assertEquals("700", new ScoreStorage().getLevelScore());
        store.saveSoundSetting(1);
        store.saveSoundSetting(0);
        assertEquals("0", store.getSoundSetting());
    }

    @Test
    public void anEmptyHighScoreStoreReadsAsZero() throws Exception {
        Phone.clearStore("highscore");
        assertEquals("0", store.getHighScore());
    }
}
