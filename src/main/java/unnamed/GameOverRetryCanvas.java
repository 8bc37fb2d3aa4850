/*
 * Shows the same game-over image and sound as the menu variant, but any key press or tap leads to
 * level 2 instead. The image is loaded on show and released on hide.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import mypack.Skaterboy;

public class GameOverRetryCanvas extends Canvas{
    private Image gameOverImage;
    private Skaterboy skaterBoy;
    public GameOverRetryCanvas(Display display,Skaterboy midlet){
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
            ex.printStackTrace();
        }
        // Sounds 4 and 5 are stopped and 5 is started, even if the image load failed.
        skaterBoy.stopSound(4);
        skaterBoy.stopSound(5);
        skaterBoy.playSound(5);

    }
    protected void hideNotify(){

        gameOverImage=null;
    }

    public void pointerPressed(int x, int y) {
        // A failure to stop the sound is ignored without output, and the navigation still runs.
        try{
            skaterBoy.stopSound(5);
        }
        catch(Exception ex){

        }
        skaterBoy.showLevel2();

    }


    public void keyPressed(int keyCode) {
        try{
            // Same as the tap path, except that a failure here is printed.
            skaterBoy.stopSound(5);
        }
        catch (Exception ex){
            System.out.println("kkkkkk");
        }
        skaterBoy.showLevel2();

    }

}
