/*
 * Shows a help screen: a background image centred on the canvas with text and the stored high
 * score drawn over it, and any tap calls skaterboy.showMenu(). The image is loaded when the canvas
 * becomes visible and dropped when it is hidden, so paint relies on showNotify having run first.
 * The high score is re-read from ScoreStorage on every repaint, so a score saved elsewhere appears
 * the next time this screen is painted.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class HelpCanvas extends Canvas
{
    Image helpImage;
    Skaterboy skaterboy;
    ScoreStorage scorestorage;
    int highScore;
    private final Font boldSmallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private final Font plainSmallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private final Font largeUnderlinedFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_UNDERLINED, Font.SIZE_LARGE);

    public HelpCanvas(Display aDisplay, Skaterboy aSkaterboy)
    {
        skaterboy = aSkaterboy;
        
        scorestorage = new ScoreStorage();
    }

    protected void paint(Graphics g)
    {
        g.drawImage(helpImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        
        // A record that does not parse as an int leaves highScore at its last value, which is 0
        // before any successful read.
        try {
        	highScore = Integer.parseInt(scorestorage.getHighScore());
        } catch (Exception e) {

        }

        g.setColor(0, 0, 0);
        g.setFont(largeUnderlinedFont);
        g.drawString("", 85, 0, 0);
        g.drawString("", 85, 5, 0);
        g.setFont(boldSmallFont);
        g.drawString("", 5, 30, 0);
        g.drawString("", 5, 50, 0);
        g.drawString("", 5, 70, 0);
        g.drawString("", 5, 130, 0);
        g.drawString("High Score:", 85, 150, 0);
        g.drawString("", 5, 170, 0);
        g.drawString("", 5, 190, 0);
        g.drawString("", 5, 210, 0);
        // The leading spaces shift the number rightward from x=5 within its row at y=240.
        g.drawString("                               "+highScore,5,240,0);
      
    }

    protected void pointerPressed(int x, int y)
    {
        super.pointerPressed(x, y);
        skaterboy.showMenu();
    }

    protected void showNotify()
    {
        super.showNotify();
        try
        {
            if (helpImage == null) {
               helpImage = Image.createImage("/help&about.jpg");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    protected void hideNotify()
    {
       super.hideNotify();
       // Releasing the image frees its memory while hidden; showNotify reloads it on the next
       // display.
       helpImage = null;
    }
}
