/*
 * Persists three values, sound, high score and level score, each in its own RMS record store as
 * the decimal text of an int. Each save appends a new record instead of overwriting, and each get
 * opens the store and reads the record whose id equals the record count. That is the newest one as
 * long as no records are deleted, since ids start at 1 and rise by one per add. Record store
 * exceptions are printed and otherwise swallowed.
 */
package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

public class ScoreStorage
{
    /**
     * The three store fields hold the last opened handle and are reassigned on each get or save
     * call.
     */
    RecordStore soundStore;
    RecordStore highScoreStore;
    RecordStore levelScoreStore;
    byte ScoreStoreStorage[] = new byte[20];
    byte ScoreStoreStorage1[] = new byte[20];
    byte ScoreStoreStorage2[] = new byte[20];
    byte SoundStore[] = new byte[10];
   

    public String getSoundSetting()
    {
        byte readsoundstore_record[] = null;

        
        try {
        	soundStore = RecordStore.openRecordStore("soundsetting", true);
        	// With an empty store the count is 0, and getRecordSize(0) throws
        	// InvalidRecordIDException, a RecordStoreException, so the read stops before
        	// getRecord.
        	int s=soundStore.getNumRecords();
        	readsoundstore_record = new byte[soundStore.getRecordSize(s)];
           readsoundstore_record = soundStore.getRecord(soundStore.getNumRecords());
        } catch (RecordStoreFullException rsfe) {
            rsfe.printStackTrace();
        } catch (RecordStoreNotFoundException rsnfe) {
            rsnfe.printStackTrace();
        } catch (RecordStoreException rse) {
            rse.printStackTrace();
        }
        return new String(readsoundstore_record);
    }

    /**
     * Same read rule as the sound setting, on the "highscore" store: the newest appended record
     * wins. An empty store reads as "0", no score yet.
     */
    public String getHighScore()
    {
        byte readhighscore_record[] = "0".getBytes();

         try {
        	 highScoreStore = RecordStore.openRecordStore("highscore", true);
        	 // For example, after saves of 1250 then 300 the count is 2, so record 2 is read and
        	 // the result is "300", not the larger of the two.
        	 int s=highScoreStore.getNumRecords();
        	 readhighscore_record = new byte[highScoreStore.getRecordSize(s)];
           readhighscore_record = highScoreStore.getRecord(highScoreStore.getNumRecords());
         } catch (RecordStoreFullException rsfe) {
            rsfe.printStackTrace();
        } catch (RecordStoreNotFoundException rsnfe) {
            rsnfe.printStackTrace();
        } catch (RecordStoreException rse) {
            rse.printStackTrace();
        }
        return new String(readhighscore_record);
    }

    public String getLevelScore()
    {
        byte readlevelscore_record[] = null;

         try {
        	 levelScoreStore = RecordStore.openRecordStore("levelscore", true);
        	 // Same newest-record read as the other getters, on the "levelscore" store.
        	 int s=levelScoreStore.getNumRecords();
        	 readlevelscore_record = new byte[levelScoreStore.getRecordSize(s)];
           readlevelscore_record = levelScoreStore.getRecord(levelScoreStore.getNumRecords());
         } catch (RecordStoreFullException rsfe) {
            rsfe.printStackTrace();
        } catch (RecordStoreNotFoundException rsnfe) {
            rsnfe.printStackTrace();
        } catch (RecordStoreException rse) {
            rse.printStackTrace();
        }
        return new String(readlevelscore_record);
    }

    public void saveSoundSetting(int soundstore)
    {       
        try {
        	// Passing true creates the store on first use, so the first save needs no setup.
        	soundStore = RecordStore.openRecordStore("soundsetting", true);
        } catch (RecordStoreFullException rsfe) {
            rsfe.printStackTrace();
        } catch (RecordStoreNotFoundException rsnfe) {
            rsnfe.printStackTrace();
        } catch (RecordStoreException rse) {
            rse.printStackTrace();
        }

        // The value is stored as its decimal digits, e.g. 1 becomes the single byte of "1".
        byte soundstore_record[] = String.valueOf(soundstore).getBytes();

        try {
        	soundStore.addRecord(soundstore_record, 0, soundstore_record.length);
        } catch (RecordStoreNotOpenException rsnoe) {
            rsnoe.printStackTrace();
        } catch (RecordStoreFullException rsfe) {
            rsfe.printStackTrace();
        } catch (RecordStoreException rse) {
            rse.printStackTrace();
        }
    }

    public void saveHighScore(int score)
    {       
        try {
        	highScoreStore = RecordStore.openRecordStore("highscore", true);
        } catch (RecordStoreFullException rsfe) {
            rsfe.printStackTrace();
        } catch (RecordStoreNotFoundException rsnfe) {
            rsnfe.printStackTrace();
        } catch (RecordStoreException rse) {
            rse.printStackTrace();
        }

        // A score of 1250 becomes the four bytes of "1250"; HelpCanvas parses this text back with
        // Integer.parseInt.
        byte score_record[] = String.valueOf(score).getBytes();

        try {
        	// addRecord appends rather than replaces, so every save grows the store by one record
        	// and getHighScore returns this latest value whether or not it is higher than earlier
        	// ones.
        	highScoreStore.addRecord(score_record, 0, score_record.length);
        } catch (RecordStoreNotOpenException rsnoe) {
            rsnoe.printStackTrace();
        } catch (RecordStoreFullException rsfe) {
            rsfe.printStackTrace();
        } catch (RecordStoreException rse) {
            rse.printStackTrace();
        }
    }

    public void saveLevelScore(int levelscore)
    {       
        try {
        	levelScoreStore = RecordStore.openRecordStore("levelscore", true);
        } catch (RecordStoreFullException rsfe) {
            rsfe.printStackTrace();
        } catch (RecordStoreNotFoundException rsnfe) {
            rsnfe.printStackTrace();
        } catch (RecordStoreException rse) {
            rse.printStackTrace();
        }

        byte levelscore_record[] = String.valueOf(levelscore).getBytes();

        try {
        	// Appends like the other saves; getLevelScore then reads this record as the newest.
        	levelScoreStore.addRecord(levelscore_record, 0, levelscore_record.length);
        } catch (RecordStoreNotOpenException rsnoe) {
            rsnoe.printStackTrace();
        } catch (RecordStoreFullException rsfe) {
            rsfe.printStackTrace();
        } catch (RecordStoreException rse) {
            rse.printStackTrace();
        }
    }

}
