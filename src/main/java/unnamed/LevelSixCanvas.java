/*
 * Shows the level six intro picture centred on the screen and starts level six on any tap. The
 * picture is read on show and released on hide, so it is not held while another screen is up.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class LevelSixCanvas extends Canvas {

    Image levelImage;
    Skaterboy midlet;

    public LevelSixCanvas(Display display, Skaterboy midlet) {
        this.midlet = midlet;

    }

    protected void paint(Graphics g) {
        g.drawImage(this.levelImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);

    }

    protected void showNotify() {
        super.showNotify();
        try {
            if (this.levelImage == null) {
                this.levelImage = Image.createImage("/level6.jpg");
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
     * Any tap starts level six; the coordinates are only logged.
     */
    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        System.out.println("  " + x + " " + y);

        midlet.showLevel6();
    }
}
