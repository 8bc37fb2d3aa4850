/*
 * Draws a full-screen about page: a centred background image, an underlined large heading, then
 * six lines of small bold text at fixed pixel positions. The image is loaded lazily in showNotify
 * and dropped in hideNotify. Any key press or tap returns to the menu.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class AboutCanvas extends Canvas {
   Image blankImage;

    Skaterboy skaterBoy;
    /**
     * Fonts are fetched once per instance and kept in final fields, so paint does no lookups.
     */
    private final Font smallBoldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private final Font plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private final Font headingFont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_UNDERLINED,Font.SIZE_LARGE);

    public AboutCanvas(Display display,Skaterboy midlet){
        setFullScreenMode(true);
        this.skaterBoy=midlet;
    }
    protected void paint(Graphics g) {

        g.drawImage(blankImage,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
        // Text is drawn in black over the image.
        g.setColor(0,0,0);
        g.setFont(headingFont);
        // An anchor of 0 is treated by MIDP as TOP|LEFT. Coordinates are fixed pixels and do not
        // scale with getWidth or getHeight.
        g.drawString("About Us",125,40,0);
        g.setFont(smallBoldFont);
        g.drawString("  Copyright 2013. Acme Studio , ",60,80,0);
        g.drawString("   India.Division of Acme  ,",60,100,0);
        g.drawString("   training center India For  ",60,120,0);
        g.drawString("   more details please contact us",60,140,0);
        g.drawString("   at:www.acmestudio.example",60,160,0);
        g.drawString("  The Skater Boy: Version 1.0.0",60,180,0);
    }

    protected void hideNotify(){
        super.hideNotify();
        blankImage=null;
    }

    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
          skaterBoy.showMenu();

    }



    public void keyPressed(int keyCode) {
        skaterBoy.showMenu();

    }
    protected void showNotify() {
        super.showNotify();
        try{
            // The image is loaded only when null, which after hideNotify is always the case.
            if(blankImage==null)
                blankImage= Image.createImage("/blank_screen.jpg");
        }
        catch(Exception ex){
            ex.printStackTrace();
        }

    }




}
