/*
 * Game-over screen that shows a centred picture and plays cue 5 when shown. On a tap it stops that
 * cue and asks the midlet to continue. The picture is loaded on show and dropped on hide.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class GameOverCanvas2 extends Canvas {

    private Image gameOverImage;
    private Skaterboy midlet;

    public GameOverCanvas2(Display display, Skaterboy midlet) {
        this.midlet = midlet;

    }

    protected void paint(Graphics g) {
        g.drawImage(this.gameOverImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);

    }

    protected void showNotify() {
        try {
            System.out.println("hiii  game overrrrrrrrrrrrrrrrrr");
            if (this.gameOverImage == null) {
                this.gameOverImage = Image.createImage("/game-Over.png");
            }
        } catch (IOException ex) {
            System.out.println("jjjjjjjj");
            ex.printStackTrace();
        }
        // Cue 4 is silenced, and cue 5 is stopped before it is played, as cues are stopped before
        // playing throughout these screens.
        midlet.stopSound(4);
        midlet.stopSound(5);
        midlet.playSound(5);
    }

    protected void hideNotify() {
        this.gameOverImage = null;
    }

    public void pointerPressed(int x, int y) {
        // Any failure while stopping the cue is only logged, so showMenu is always
        // reached.
        try {

            midlet.stopSound(5);
        } catch (Exception ex) {
            System.out.println("kkkkkk");
        }
        midlet.showMenu();

    }
}
