/*
 * Timer task that acts on whichever selection flags of its MenuScreen are set, calling the
 * matching static MenuScreen helper. The flags are tested in a fixed order and independently, so
 * more than one set flag triggers more than one call.
 */
package unnamed;

import java.util.TimerTask;

class ScheduledTask extends TimerTask {
    final MenuScreen owner;

    private ScheduledTask(MenuScreen menuScreen) {
        this.owner = menuScreen;
    }

    public void run() {
        if (owner.exitSelected) {
            MenuScreen.exitFromTask(owner);
        }
        if (owner.soundSelected) {
            MenuScreen.toggleSoundFromTask(owner);
        }
        if (owner.playSelected) {
            MenuScreen.startPlayFromTask(owner);
        }
        if (owner.helpSelected) {
            MenuScreen.showHelpFromTask(owner);
        }
        if (owner.aboutSelected) {
            MenuScreen.showAboutFromTask(owner);
        }
    }

    ScheduledTask(MenuScreen menuScreen, ScheduledTask ignored) {
        this(menuScreen);
    }
}
