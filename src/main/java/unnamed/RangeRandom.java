/*
 * Extends java.util.Random with a bounded int drawn by rejection, used for negative spawn offsets.
 */
package unnamed;

import java.util.Random;

public class RangeRandom extends Random {

    /**
     * Draws 15-bit random values until one falls inside the given bounds.
     * @param min lower bound (inclusive)
     * @param max upper bound (inclusive)
     * @return int between given arguments
     */
    public int nextInRange(int min, int max) {
       int tmp = next(15);
        // Callers need min <= max and a range that overlaps 0..32767; otherwise no draw is ever
        // accepted.
        while(tmp < min || tmp > max) {
            tmp = next(15);
        }
        return tmp;
    }
}
