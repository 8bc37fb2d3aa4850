/*
 * Shows the level one intro picture centred on the screen; a tap anywhere starts level one through
 * the midlet. The picture is loaded on show and released on hide.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class LevelOneCanvas extends Canvas {

    Image levelImage;
    Timer timer = new Timer();
    Skaterboy midlet;

    public LevelOneCanvas(Display display, Skaterboy midlet) {
        this.midlet = midlet;

    }

    protected void paint(Graphics g) {
        g.drawImage(this.levelImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    protected void showNotify() {
        super.showNotify();
        try {


        // Loaded only if null; hideNotify clears it, so it is read again each time the screen is
        // shown.
        if (this.levelImage == null) {
            this.levelImage = Image.createImage("/level1.jpg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void hideNotify() {
        super.hideNotify();

        this.levelImage = null;
    }

    /**
     * The coordinates are only logged; every tap starts the level.
     */
    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        System.out.println("  " + x + " " + y);
    timer.cancel();
    midlet.showLevel1();
        }
}
