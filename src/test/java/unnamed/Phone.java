package unnamed;

import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import mypack.Skaterboy;

/**
 * Test helper: runs the game in MicroEmulator's headless host inside this JVM (launched once, and
 * again only after a test has exited the MIDlet) and waits for the screens the MIDlet makes
 * current.
 */
final class Phone {
    private static final String[] HOST = {"--rms", "memory", "--appclassloader", "system",
            "--resizableDevice", "240", "400", "mypack.Skaterboy"};
    private static final long TIMEOUT_MILLIS = 10000;

    /** The first screen of the last launch, and how long it stayed before the splash. */
    static Displayable launchScreen;
    static long launchScreenMillis;

    private Phone() {
    }

    static Skaterboy midlet() throws Exception {
        MIDlet current = MIDletBridge.getCurrentMIDlet();
        if (current instanceof Skaterboy) {
            return (Skaterboy) current;
        }
        Headless.main(HOST);
        Skaterboy midlet = (Skaterboy) MIDletBridge.getCurrentMIDlet();
        Display display = Display.getDisplay(midlet);
        launchScreen = null;
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (!(display.getCurrent() instanceof SplashCanvas)) {
            if (launchScreen == null && display.getCurrent() != null) {
                launchScreen = display.getCurrent();
                launchScreenMillis = System.currentTimeMillis();
            }
            tick(deadline, "the splash after launch");
        }
        launchScreenMillis = System.currentTimeMillis() - launchScreenMillis;
        return midlet;
    }

    static Display display() throws Exception {
        return Display.getDisplay(midlet());
    }

    /** Waits until a screen of this type, other than {@code previous}, is current and shown. */
    static <T extends Displayable> T await(Class<T> type, Displayable previous) throws Exception {
        Display display = display();
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            Displayable current = display.getCurrent();
            // MicroEmulator makes a screen current only after its showNotify has returned.
            if (type.isInstance(current) && current != previous) {
                return type.cast(current);
            }
            tick(deadline, type.getSimpleName() + ", current is " + current);
        }
    }

    static <T extends Displayable> T await(Class<T> type) throws Exception {
        return await(type, null);
    }

    /** Calls one of the MIDlet's show methods and waits for the screen it makes current. */
    static <T extends Displayable> T show(Class<T> type, Consumer<Skaterboy> showMethod)
            throws Exception {
        Displayable before = display().getCurrent();
        showMethod.accept(midlet());
        return await(type, before);
    }

    /** Opens the main menu the way the splash does. */
    static MenuCanvas menu() throws Exception {
        return show(MenuCanvas.class, Skaterboy::showMenu);
    }

    /**
     * Stops a level's game loop, so that a test moves the sprites and calls the level's own update
     * and collision methods without random spawns racing it.
     */
    static <T extends Canvas> T stopLoop(T level) throws Exception {
        Field running = level.getClass().getDeclaredField("running");
        running.setAccessible(true);
        running.setBoolean(level, false);
        Thread loop = loop(level);
        if (loop != null) {
            loop.join(TIMEOUT_MILLIS);
        }
        return level;
    }

    /** A level's game loop thread, or null once hideNotify has dropped it. */
    static Thread loop(Canvas level) {
        try {
            for (Field field : level.getClass().getDeclaredFields()) {
                if (field.getType() == Thread.class) {
                    field.setAccessible(true);
                    return (Thread) field.get(level);
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        return null;
    }

    /** Presses a key or taps on the event thread, then waits for the screen that follows. */
    static <T extends Displayable> T press(Runnable input, Class<T> next) throws Exception {
        Displayable before = display().getCurrent();
        onUi(input);
        return await(next, before);
    }

    /** Runs on the host's event thread, as key, pointer and paint calls do, and waits for it. */
    static void onUi(final Runnable action) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final Throwable[] failure = new Throwable[1];
        display().callSerially(new Runnable() {
            public void run() {
                try {
                    action.run();
                } catch (Throwable t) {
                    failure[0] = t;
                } finally {
                    done.countDown();
                }
            }
        });
        done.await();
        if (failure[0] instanceof Error) {
            throw (Error) failure[0];
        }
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }

    /** Empties one of ScoreStorage's record stores. */
    static void clearStore(String name) throws Exception {
        midlet();
        RecordStore.openRecordStore(name, true).closeRecordStore();
        try {
            RecordStore.deleteRecordStore(name);
        } catch (RecordStoreNotFoundException alreadyGone) {
            // nothing to clear
        }
    }

    private static void tick(long deadline, String awaited) throws InterruptedException {
        if (System.currentTimeMillis() > deadline) {
            fail("timed out waiting for " + awaited);
        }
        Thread.sleep(1);
    }
}
