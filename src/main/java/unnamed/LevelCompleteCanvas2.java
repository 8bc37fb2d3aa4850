/*
 * Shows a level-complete picture centred on the canvas and hands control to the midlet's
 * showLevel3Complete on any tap. The picture is loaded when the canvas is shown and dropped when it
 * is hidden, so it is read again on each show.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class LevelCompleteCanvas2 extends Canvas {
    private Image levelImage;
    private Skaterboy midlet;

    public LevelCompleteCanvas2(Display display, Skaterboy midlet) {
        this.midlet = midlet;
    }

    protected void paint(Graphics g) {
        g.drawImage(this.levelImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
    }

    protected void showNotify() {
        try {
            if (this.levelImage == null) {
                this.levelImage = Image.createImage("/levelcomplete.jpg");
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    protected void hideNotify() {
        this.levelImage = null;
    }

    /**
     * Any tap anywhere moves on; the coordinates are ignored.
     */
    public void pointerPressed(int x, int y) {
        midlet.showLevel3Complete();
    }
}
