/*
 * Shows a game-over image on a full-screen canvas and plays sound 5 on every show. Any key press
 * or tap stops sound 5 and moves to level 5.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class GameOverMenuCanvas extends Canvas {
    private Image gameOverImage;
    private Skaterboy skaterBoy;
    public GameOverMenuCanvas(Display display,Skaterboy midlet){
        setFullScreenMode(true);
        this.skaterBoy=midlet;
    }
    protected void paint(Graphics g) {

        g.drawImage(gameOverImage,getWidth()/2,getHeight()/2,Graphics.HCENTER|Graphics.VCENTER);
    }

    protected void showNotify(){
        try{
            System.out.println("hiii  game overrrrrrrrrrrrrrrrrr");
            if(gameOverImage==null)
            gameOverImage= Image.createImage("/game-over.jpg");
        }
        catch(IOException ex){
            System.out.println("jjjjjjjj");
            ex.printStackTrace();
        }
        // These sound calls sit outside the try, so they run even when the image fails to load.
        // Sounds 4 and 5 are stopped before 5 is played.
        skaterBoy.stopSound(4);
        skaterBoy.stopSound(5);
        skaterBoy.playSound(5);

    }
    protected void hideNotify(){

        gameOverImage=null;
    }

    public void keyPressed(int keyCode) {
        // An exception from stopSound is caught and printed, so the screen change below always
        // happens.
        try{ skaterBoy.stopSound(5);
        }
        catch(Exception e){
            System.out.println("kkkkkk");
        }
        skaterBoy.showLevel5();

    }

    public void pointerPressed(int x, int y) {
        try{
            skaterBoy.stopSound(5);
        }
        catch(Exception e){
            System.out.println("kkkkkk");
        }
        skaterBoy.showLevel5();

    }


}
