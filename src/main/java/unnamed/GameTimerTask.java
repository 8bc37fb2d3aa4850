package unnamed;

import java.util.TimerTask;

/**
* Simple timer task for updating the game
*
*/
class GameTimerTask extends TimerTask {
    
    /**
    * Target for updates
    */
    private final GameUpdater target;
    
    /**
    * Creates the task
    *
    * @param target The target for updates
    */
    private GameTimerTask(GameUpdater target) {
        this.target = target;
    }
    
    /**
    * Runs one update of the target
    */
    public void run() {
        target.update();
    }
}
