/*
 * Timer task that acts on whichever selection flags of its MenuScreen are set, calling the
 * matching MenuScreen action. The flags are tested in a fixed order and independently, so
 * more than one set flag triggers more than one call.
 */
package unnamed;

import java.util.TimerTask;

class ScheduledTask extends TimerTask {
    final MenuScreen owner;

    ScheduledTask(MenuScreen menuScreen) {
        this.owner = menuScreen;
    }

    public void run() {
        if (owner.exitSelected) {
            owner.exitApp();
        }
        if (owner.soundSelected) {
            owner.toggleSound();
        }
        if (owner.playSelected) {
            owner.startPlay();
        }
        if (owner.helpSelected) {
            owner.showHelp();
        }
        if (owner.aboutSelected) {
            owner.showAbout();
        }
    }
}
