package unnamed;

/**
 * Target of GameTimerTask: something the game timer updates once per run.
 */
interface GameUpdater {
    void update();
}
