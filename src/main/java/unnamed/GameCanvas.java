/*
 * Runs a vertically scrolling skating game on a full-screen canvas: showNotify loads the images
 * and sprites and starts a thread, and run then advances every object once per tick. Each tick
 * runs updateHurdles, checkHurdleCollisions, checkCoinCollisions and checkBonusCollisions before
 * it calls repaint. Only one of four hurdles is active at a time, and it hands over in the order
 * 1, 2, 3, 4, 1 once it passes y 410. Coins and bonuses return to a random spot above the screen
 * after they leave it. Reaching 700 points or hitting the active hurdle saves the score and moves
 * to another screen, and hideNotify stops the loop and drops every sprite.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import mypack.Skaterboy;

public class GameCanvas extends Canvas implements Runnable {

    /**
     * Replaced with a new instance in showNotify and set to null in hideNotify, so it is only
     * usable while the canvas is shown.
     */
    ScoreStorage scoreStore = new ScoreStorage();
    /**
     * Every nextInRange(0, n) result is negated before use, so objects always start at or above
     * the top edge and scroll down into view.
     */
    RangeRandom randomGenerator;
    Thread gameThread;
    Skaterboy skaterBoy;
    Image background = null;
    Image backImage = null;
    Image spareImage1 = null;
    Image spareImage2 = null;
    Sprite giftSprite = null;
    Sprite explosionSprite;
    Sprite powerSprite = null;
    Sprite playerSprite = null;
    Sprite spareSprite = null;
    Sprite hurdle1Sprite = null;
    Sprite hurdle2Sprite = null;
    Sprite hurdle3Sprite = null;
    Sprite hurdle4Sprite = null;
    Sprite coin1Sprite = null;
    Sprite coin2Sprite = null;
    Sprite coin3Sprite = null;
    Sprite coin4Sprite = null;
    Sprite bonus1Sprite = null;
    Sprite bonus2Sprite = null;

    /**
     * Set by the RIGHT key or by any tap while running, and cleared by paint once the jump
     * animation ends.
     */
    boolean jumping;
    boolean giftShown = false;
    /**
     * Loop condition of run; it is cleared by stopGame, hideNotify and the hurdle collisions, and
     * set again by startThread.
     */
    boolean running = true;
    /**
     * Exactly one hurdle flag is meant to be true. Every block in run, updateHurdles and
     * checkHurdleCollisions checks all four, so if two were true at once neither of them would
     * move.
     */
    boolean hurdle1Active = true;
    boolean hurdle2Active = false;
    boolean hurdle3Active = false;
    boolean hurdle4Active = false;
    /**
     * The four coin flags are only ever read together, so coins move, collide and paint only while
     * all four are true.
     */
    boolean coinSet1Enabled = true;
    boolean coinSet2Enabled = true;
    boolean coinSet3Enabled = true;
    boolean coinSet4Enabled = true;
    boolean spareFlag1 = true;
    boolean spareFlag2 = true;
    boolean spareFlag3 = true;
    boolean spareFlag4 = true;
    /**
     * Both bonus flags are read together in the same way to gate bonus movement, collisions and
     * painting.
     */
    boolean bonus1Enabled = true;
    boolean bonus2Enabled = true;
    /**
     * Gates everything paint draws except the two background copies.
     */
    boolean paintEnabled = true;

    /**
     * Read from ScoreStorage in showNotify; 0 turns the midlet's soundOn off and any other value
     * turns it on.
     */
    int soundSetting;
    /**
     * High score loaded in showNotify, which a hurdle collision compares against before writing a
     * new one.
     */
    int highScore;

    /**
     * Hurdles also sit at x 13, so at rest the 110-pixel-wide player frame spans x 13 to 123 and
     * overlaps them, while coins and bonuses at x 180 are out of reach.
     */
    int playerX = 13;
    int backgroundX = 0;
    /**
     * Vertical background offset that runs from 0 to 400 and wraps. Each wrap adds 100 to
     * distance.
     */
    int scrollY = 0;
    int hurdle1Y;
    int hurdle2Y;
    int hurdle3Y;
    int hurdle4Y;
    int coin1Y;
    int coin2Y;
    int coin3Y;
    int coin4Y;
    int bonus1Y;
    int bonus2Y;
    int score = 0;
    int powerY;
    int distance = 0;

    Display display;

    /**
     * Horizontal shift added to playerX during a jump. It starts at 60 and grows by 10 every fifth
     * painted frame, and paint resets it once it passes 130.
     */
    int jumpOffset = 60;
    /**
     * Counts paints during a jump. Its multiples of 5 pace the offset and frame steps.
     */
    int jumpFrameCount;
    /**
     * Counts ticks while the gift is shown. It is never reset, so the gift disappears at the next
     * multiple of 13.
     */
    int giftFrameCount;
    int spareCounter = 0;

    /**
     * Starts every object at a random height above the screen. A wider range means a longer wait
     * on average before the object first appears: at 8 px per tick, a hurdle placed at -500 needs
     * 63 ticks to reach y 0.
     */
    public GameCanvas(Display display, Skaterboy midlet) {
        this.skaterBoy = midlet;
        randomGenerator = new RangeRandom();

        hurdle1Y = -1 * randomGenerator.nextInRange(0, 1000);
        hurdle2Y = -1 * randomGenerator.nextInRange(0, 800);
        hurdle3Y = -1 * randomGenerator.nextInRange(0, 600);
        hurdle4Y = -1 * randomGenerator.nextInRange(0, 500);
        bonus1Y = -1 * randomGenerator.nextInRange(0, 3000);
        bonus2Y = -1 * randomGenerator.nextInRange(0, 4000);
        coin1Y = -1 * randomGenerator.nextInRange(0, 200);
        coin2Y = -1 * randomGenerator.nextInRange(0, 200);
        coin3Y = -1 * randomGenerator.nextInRange(0, 200);
        coin4Y = -1 * randomGenerator.nextInRange(0, 200);
        powerY = -1 * randomGenerator.nextInRange(0, 10000);

        // The Display is kept so that a hurdle collision can switch straight to the game-over
        // screen.
        this.display = display;
    }

    /**
     * One pass is one tick. It moves the objects, checks them, requests a repaint, then sleeps
     * about 20 ms, until running is cleared.
     */
    public void run() {
        while (running) {
            scrollY += 8;

            // Only the active hurdle moves. The others stay at the negative y they were given
            // until their turn comes.
            if (hurdle1Active && !hurdle2Active && !hurdle3Active && !hurdle4Active) {
                hurdle1Y += 8;
            }

            if (hurdle2Active && !hurdle1Active && !hurdle3Active && !hurdle4Active) {
                hurdle2Y += 8;
            }

            if (hurdle3Active && !hurdle1Active && !hurdle2Active && !hurdle4Active) {
                hurdle3Y += 8;
            }

            if (hurdle4Active && !hurdle1Active && !hurdle2Active && !hurdle3Active) {
                hurdle4Y += 8;
            }

            if (coinSet1Enabled && coinSet2Enabled && coinSet3Enabled && coinSet4Enabled) {
                coin1Y += 8;
                coin2Y += 8;
                coin3Y += 8;
                coin4Y += 8;
            }
            // Bonuses fall faster than the rest, at 10 px per tick against 8.
            if (bonus1Enabled && bonus2Enabled) {
                bonus1Y += 10;
                bonus2Y += 10;

            }
            // powerY climbs by 10 every tick regardless of any flag.
            powerY += 10;
            // The background is drawn twice, 400 px apart, so the offset can wrap without a
            // visible seam. At 8 px per tick it reaches 408 after 51 ticks, resets to 0, and
            // distance grows by 100.
            if (scrollY > 400) {
                scrollY = 0;
                distance += 100;
            }
            // Hurdles are positioned before the collision checks, so the hurdle test uses this
            // tick's position. Coins and bonuses are positioned inside their own check methods.
            updateHurdles();
            checkHurdleCollisions();
            checkCoinCollisions();
            checkBonusCollisions();
            repaint();
            try {
                // Thread.sleep is static and pauses the current thread, which here is the game
                // thread itself.
                gameThread.sleep(20);

            } catch (InterruptedException e) {
                // An interrupt is only printed, and the loop keeps running.
                e.printStackTrace();
            }
        }
    }


    /**
     * Moves each bonus to x 180 while its y lies between -30 and 420 and tests it against the
     * player. A pickup adds 100 points and shows the gift. Sprite.collidesWith returns false when
     * either sprite is invisible, so a hidden bonus cannot be collected twice during one pass.
     */
    public void checkBonusCollisions() {

        if (bonus1Enabled && bonus2Enabled) {
            if (bonus1Y > -30 && bonus1Y < 420) {
                bonus1Sprite.setPosition(180, bonus1Y);
            }
            // The collision uses the bonus's last set position, even when bonus1Y has moved
            // outside the window this tick.
            if (playerSprite.collidesWith(bonus1Sprite, true)) {

                skaterBoy.stopSound(4);
                skaterBoy.playSound(4);

                giftSprite.setVisible(true);
                giftShown = true;
                bonus1Sprite.setVisible(false);
                score += 100;

            } else if (bonus1Y >= 420) {
                bonus1Y = -1 * randomGenerator.nextInRange(0, 3000);
                bonus1Sprite.setVisible(true);
            }
            if (bonus2Y > -30 && bonus2Y < 420) {
                bonus2Sprite.setPosition(180, bonus2Y);

            }
            if (playerSprite.collidesWith(bonus2Sprite, true)) {
                skaterBoy.stopSound(4);
                skaterBoy.playSound(4);

                giftSprite.setVisible(true);
                giftShown = true;
                bonus2Sprite.setVisible(false);
                score += 100;


            } else if (bonus2Y >= 420) {
                // bonus2 reuses the 3000 range here, although its first placement in the
                // constructor used up to 4000.
                bonus2Y = -1 * randomGenerator.nextInRange(0, 3000);
                bonus2Sprite.setVisible(true);
            }
        }

    }

    /**
     * Same pattern as the bonuses, with four coins at x 180 worth 10 points each. nextFrame
     * advances the coin animation once per tick while the coin is inside its window. Recycling at
     * y 300 with a new start of at most 200 px above the top keeps coins coming often: a coin
     * crosses 300 px in about 38 ticks.
     */
    public void checkCoinCollisions() {

        if (coinSet1Enabled && coinSet2Enabled && coinSet3Enabled && coinSet4Enabled) {
            if (coin1Y > -30 && coin1Y < 300) {
                coin1Sprite.setPosition(180, coin1Y);
                coin1Sprite.nextFrame();

            }
            if (playerSprite.collidesWith(coin1Sprite, true)) {
                skaterBoy.stopSound(2);
                skaterBoy.playSound(2);

                coin1Sprite.setVisible(false);
                score += 10;

            } else if (coin1Y >= 300) {
                coin1Y = -1 * randomGenerator.nextInRange(0, 200);
                coin1Sprite.setVisible(true);
            }
            if (coin2Y > -30 && coin2Y < 300) {
                coin2Sprite.setPosition(180, coin2Y);
                coin2Sprite.nextFrame();


            }
            if (playerSprite.collidesWith(coin2Sprite, true)) {
                skaterBoy.stopSound(2);
                skaterBoy.playSound(2);

                coin2Sprite.setVisible(false);
                score += 10;

            } else if (coin2Y >= 300) {
                coin2Y = -1 * randomGenerator.nextInRange(0, 200);
                coin2Sprite.setVisible(true);
            }

            if (coin3Y > -30 && coin3Y < 300) {
                coin3Sprite.setPosition(180, coin3Y);
                coin3Sprite.nextFrame();

            }
            if (playerSprite.collidesWith(coin3Sprite, true)) {
                skaterBoy.stopSound(2);
                skaterBoy.playSound(2);

                coin3Sprite.setVisible(false);
                score += 10;

            } else if (coin3Y >= 300) {
                coin3Y = -1 * randomGenerator.nextInRange(0, 200);
                coin3Sprite.setVisible(true);
            }

            // coin4 is repositioned up to y 420, but it is still recycled at 300 like the others.
            if (coin4Y > -30 && coin4Y < 420) {
                coin4Sprite.setPosition(180, coin4Y);
                coin4Sprite.nextFrame();

            }
            if (playerSprite.collidesWith(coin4Sprite, true)) {
                skaterBoy.stopSound(2);
                skaterBoy.playSound(2);

                coin4Sprite.setVisible(false);
                score += 10;

            } else if (coin4Y >= 300) {
                coin4Y = -1 * randomGenerator.nextInRange(0, 200);
                coin4Sprite.setVisible(true);
            }

        }

    }


    /*
     * Moves the active hurdle and, once it has left the screen,
     * hands over to the next hurdle with a new random start position.
     * */

    public void updateHurdles() {

        // The blocks run in order 1 to 4 within one call. When hurdle 1 hands over, the hurdle-2
        // block runs at once in the same call with hurdle 2's waiting position, while the 4-to-1
        // handover takes effect on the next call. A hurdle is hidden between y 400 and 410 but
        // stays active until 410. The new ranges (500, 600, 800, 1000) differ from the
        // constructor's ranges.
        if (hurdle1Active && !hurdle2Active && !hurdle3Active && !hurdle4Active) {
            if (hurdle1Y > -30 && hurdle1Y < 400) {
                hurdle1Sprite.setPosition(13, hurdle1Y);
                hurdle1Sprite.setVisible(true);

            } else {
                hurdle1Sprite.setVisible(false);
            }
            if (hurdle1Y >= 410) {
                hurdle1Active = false;
                hurdle3Active = false;
                hurdle4Active = false;
                hurdle2Active = true;
                hurdle1Y = -1 * randomGenerator.nextInRange(0, 500);
                System.out.println("sss" + hurdle1Y);


            }
        }


        if (hurdle2Active && !hurdle1Active && !hurdle3Active && !hurdle4Active) {
            if (hurdle2Y > -30 && hurdle2Y < 400) {
                hurdle2Sprite.setPosition(13, hurdle2Y);
                hurdle2Sprite.setVisible(true);
            } else {
                hurdle2Sprite.setVisible(false);
            }
            if (hurdle2Y >= 410) {
                hurdle2Active = false;
                hurdle1Active = false;
                hurdle4Active = false;
                hurdle3Active = true;
                hurdle2Y = -1 * randomGenerator.nextInRange(0, 600);
                System.out.println("sss" + hurdle2Y);


            }
        }
        if (hurdle3Active && !hurdle1Active && !hurdle2Active && !hurdle4Active) {
            if (hurdle3Y > -30 && hurdle3Y < 400) {
                hurdle3Sprite.setVisible(true);
                hurdle3Sprite.setPosition(13, hurdle3Y);
            } else {
                hurdle3Sprite.setVisible(false);
            }
            if (hurdle3Y >= 410) {
                hurdle3Active = false;
                hurdle2Active = false;
                hurdle1Active = false;
                hurdle4Active = true;
                hurdle3Y = -1 * randomGenerator.nextInRange(0, 800);
                System.out.println("sss" + hurdle3Y);


            }
        }

        if (hurdle4Active && !hurdle1Active && !hurdle2Active && !hurdle3Active) {
            if (hurdle4Y > -30 && hurdle4Y < 400) {
                hurdle4Sprite.setVisible(true);
                hurdle4Sprite.setPosition(13, hurdle4Y);
            } else {
                hurdle4Sprite.setVisible(false);
            }
            if (hurdle4Y >= 410) {
                hurdle4Active = false;
                hurdle3Active = false;
                hurdle2Active = false;
                hurdle1Active = true;
                hurdle4Y = -1 * randomGenerator.nextInRange(0, 1000);
                System.out.println("sss" + hurdle4Y);

            }
        }

        // run also calls repaint straight after this. MIDP may merge pending repaint requests into
        // a single paint.
        repaint();


    }

    /**
     * The background is drawn at scrollY and at scrollY - 400; for example, scrollY 100 puts the
     * copies at 100 and -300. Anything drawn later appears on top, so the order is coins, bonuses,
     * power, player, hurdles, explosion, gift, backImage, then the score.
     */
    public void paint(Graphics g) {

        g.drawImage(background, backgroundX, scrollY, 0);
        g.drawImage(background, backgroundX, -400 + scrollY, 0);

        if (paintEnabled) {

            if (coinSet1Enabled && coinSet2Enabled && coinSet3Enabled && coinSet4Enabled) {
                coin1Sprite.paint(g);
                coin2Sprite.paint(g);
                coin3Sprite.paint(g);
                coin4Sprite.paint(g);
            }
            if (bonus1Enabled && bonus2Enabled) {
                bonus1Sprite.paint(g);
                bonus2Sprite.paint(g);
            }
            powerSprite.paint(g);
            // The player is always drawn at y 170, and a jump only shifts x.
            if (!jumping) {
                playerSprite.setPosition(playerX, 170);
                playerSprite.paint(g);

            }
            // The jump state advances per paint, not per tick, so its length depends on how often
            // paint runs. From 60, eight steps of 10 give 140, which is over 130 at the 40th
            // paint. Each step calls prevFrame, and the end of the jump resets the sprite to frame
            // 0.
            if (jumping) {
                playerSprite.setPosition(playerX + jumpOffset, 170);
                playerSprite.paint(g);

                jumpFrameCount++;
                if (jumpFrameCount % 5 == 0) {
                    jumpOffset += 10;
                    playerSprite.prevFrame();

                }

                if (jumpOffset > 130) {
                    playerSprite.prevFrame();
                    System.out.println("kkkkkkkk");
                    jumpFrameCount = 0;
                    jumpOffset = 60;
                    jumping = false;
                    playerSprite.setFrame(0);
                }

            }

            if (hurdle1Active) {
                hurdle1Sprite.paint(g);
            }
            if (hurdle2Active) {
                hurdle2Sprite.paint(g);
            }
            if (hurdle3Active) {
                hurdle3Sprite.paint(g);
            }
            if (hurdle4Active) {
                hurdle4Sprite.paint(g);
            }
            explosionSprite.paint(g);
            giftSprite.paint(g);
            // Drawn at 200,250. pointerPressed's stop region covers x 210 to 240 and y 330 to 400.
            g.drawImage(backImage, 200, 250, 0);
            // A new mutable 100x20 image is built on every paint. MIDP fills a new mutable image
            // with white, so the black score text gets a white box that ends up 20 wide and 100
            // tall at the right edge.
            Image temp = Image.createImage(100, 20);
            Graphics tg = temp.getGraphics();
            tg.setColor(0, 0, 0);
            tg.drawString(" Score: " + score, 0, 0, Graphics.TOP | Graphics.LEFT);
            // score text is drawn rotated by 90 degrees along the right edge
            g.drawRegion(temp, 0, 0, 100, 20, Sprite.TRANS_ROT90, getWidth() - 30, 0, 0);

        }

    }

    /**
     * Loads the sound setting and high score, then builds the sprites and starts the loop. Any
     * read or parse failure writes sound setting 1 and reads it back, leaving highScore at its
     * previous value, which is 0 on first use. An IOException from any image skips the remaining
     * loads and startThread, but sound 1 still plays.
     */
    protected void showNotify() {
        try {

            scoreStore = new ScoreStorage();

            try {

                soundSetting = Integer.parseInt(scoreStore.getSoundSetting());
                highScore = Integer.parseInt(scoreStore.getHighScore());


            } catch (Exception e) {
                scoreStore.saveSoundSetting(1);
                soundSetting = Integer.parseInt(scoreStore.getSoundSetting());
            }

            if (soundSetting == 0) {
                skaterBoy.soundOn = false;
            } else {
                skaterBoy.soundOn = true;
            }

            background = Image.createImage("/bg.jpg");
            // Hurdles and the player are built only when null. hideNotify nulls them, so they are
            // rebuilt on every return, while their y fields keep their old values.
            if (hurdle1Sprite == null) {

                hurdle1Sprite = new Sprite(Image.createImage("/hurdle1.png"));
                hurdle1Sprite.setPosition(13, hurdle1Y);


            }
            if (hurdle2Sprite == null) {
                hurdle2Sprite = new Sprite(Image.createImage("/hurdle2.png"));
                hurdle2Sprite.setPosition(13, hurdle2Y);
            }
            if (hurdle3Sprite == null) {
                hurdle3Sprite = new Sprite(Image.createImage("/hurdle3.png"));
                hurdle3Sprite.setPosition(13, hurdle3Y);
            }
            if (hurdle4Sprite == null) {
                hurdle4Sprite = new Sprite(Image.createImage("/hurdle4.png"));
                hurdle4Sprite.setPosition(13, hurdle4Y);
            }

            if (playerSprite == null) {

                // The player sheet is cut into 110x96 frames, and play starts at frame 7, which
                // the jump steps back from.
                playerSprite = new Sprite(Image.createImage("/user2.png"), 110, 96);
                playerSprite.setPosition(playerX, 170);
                playerSprite.setFrame(7);
                playerSprite.setVisible(true);
            }
            // Coins, bonuses, power, explosion and gift are recreated on every show.
            coin1Sprite = new Sprite(Image.createImage("/coin.png"), 18, 16);
            coin1Sprite.setFrame(0);
            coin1Sprite.setVisible(true);
            coin2Sprite = new Sprite(Image.createImage("/coin.png"), 18, 16);
            coin2Sprite.setPosition(180, coin2Y);
            coin2Sprite.setVisible(true);


            coin3Sprite = new Sprite(Image.createImage("/coin.png"), 18, 16);
            coin3Sprite.setPosition(180, coin3Y);
            coin3Sprite.setVisible(true);
            coin4Sprite = new Sprite(Image.createImage("/coin.png"), 18, 16);
            coin4Sprite.setPosition(180, coin4Y);
            coin4Sprite.setVisible(true);

            bonus1Sprite = new Sprite(Image.createImage("/incr.png"));
            bonus1Sprite.setPosition(180, bonus1Y);
            bonus1Sprite.setVisible(true);

            bonus2Sprite = new Sprite(Image.createImage("/incr.png"));
            bonus2Sprite.setPosition(180, bonus2Y);
            bonus2Sprite.setVisible(true);

            powerSprite = new Sprite(Image.createImage("/power.png"));
            powerSprite.setPosition(40, powerY);
            powerSprite.setVisible(true);

            explosionSprite = new Sprite(Image.createImage("/Explosion.png"), 170, 96);
            explosionSprite.setPosition(3, 150);
            explosionSprite.setFrame(0);
            explosionSprite.setVisible(false);

            giftSprite = new Sprite(Image.createImage("/gift_bonus.png"));
            giftSprite.setPosition(150, 150);
            giftSprite.setVisible(false);


            if (backImage == null) {

                backImage = Image.createImage("/back.png");
            }
            // hideNotify clears running, so after the canvas has been hidden this does not restart
            // the loop; a tap in pointerPressed does that.
            if (running) {
                startThread();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        skaterBoy.stopSound(1);
        skaterBoy.playSound(1);
    }

    /**
     * Restarts the explosion from frame 0. It stays at the position set in showNotify whatever
     * sprite is passed in.
     */
    public void showExplosion(Sprite sprite) {
        System.out.println("call");

        explosionSprite.setVisible(true);
        explosionSprite.setFrame(0);

        repaint();
    }

    /*
     * Hides the gift after a while, finishes the level at 700 points
     * and ends the game when the player hits the active hurdle.
     * */

    public void checkHurdleCollisions() {
        // Shows the gift for at most 13 ticks. For example, if the counter is at 20 when a bonus
        // is collected, the gift is hidden at 26, after 6 ticks.
        if (giftShown) {
            giftFrameCount++;
            if (giftFrameCount % 13 == 0) {
                giftSprite.setVisible(false);
            }
        }

        // At 700 points or more the game saves, stops and switches to the level-complete screen
        // that leads to level 2, and the hurdle checks below are skipped.
        if (score >= 700) {
            scoreStore.saveLevelScore(score);
            stopGame();
            skaterBoy.releaseScreens();
            skaterBoy.showLevel1Complete();
            return;
        }

        // Needs both a pixel-level hit and the active flag. Inactive hurdles are not painted, but
        // their sprites may still sit where the player is.
        if (playerSprite.collidesWith(hurdle1Sprite, true) && hurdle1Active) {

            System.out.println("aaaa" + hurdle1Sprite.getX() + "," + hurdle1Sprite.getY());

            playerSprite.setVisible(false);
            showExplosion(hurdle1Sprite);
            skaterBoy.playSound(3);
            scoreStore.saveLevelScore(score);
            // The comparison uses the high score loaded in showNotify.
            if (score > highScore) {
                scoreStore.saveHighScore(score);
            }


            running = false;
            try {
                // Called from run, so this holds the game thread for one second with the explosion
                // visible before the screen changes.
                gameThread.sleep(1000);
            } catch (Exception e) {
                System.out.println("vvvv" + e);
            }
            display.setCurrent(new GameOverScreen3(display, skaterBoy));
        }


        if (playerSprite.collidesWith(hurdle2Sprite, true) && hurdle2Active) {

            System.out.println("bbbbbb" + hurdle2Sprite.getX() + "," + hurdle2Sprite.getY());

            playerSprite.setVisible(false);
            showExplosion(hurdle2Sprite);


            stopSounds();
            skaterBoy.playSound(3);
            scoreStore.saveLevelScore(score);
            if (score > highScore) {
                scoreStore.saveHighScore(score);
            }

            running = false;
            try {
                gameThread.sleep(1000);
            } catch (Exception e) {
                System.out.println("vvvv" + e);
            }
            display.setCurrent(new GameOverScreen3(display, skaterBoy));

        }
        if (playerSprite.collidesWith(hurdle3Sprite, true) && hurdle3Active) {

            System.out.println("cccccc" + hurdle3Sprite.getX() + "," + hurdle3Sprite.getY());

            playerSprite.setVisible(false);
            showExplosion(hurdle3Sprite);


            stopSounds();
            skaterBoy.playSound(3);
            scoreStore.saveLevelScore(score);
            if (score > highScore) {
                scoreStore.saveHighScore(score);
            }

            running = false;
            try {
                gameThread.sleep(1000);
            } catch (Exception e) {
                System.out.println("vvvv" + e);
            }
            display.setCurrent(new GameOverScreen3(display, skaterBoy));


        }
        if (playerSprite.collidesWith(hurdle4Sprite, true) && hurdle4Active) {


            System.out.println("ddddddd" + hurdle4Sprite.getX() + "," + hurdle4Sprite.getY());

            playerSprite.setVisible(false);
            showExplosion(hurdle4Sprite);


            stopSounds();
            skaterBoy.playSound(3);
            scoreStore.saveLevelScore(score);
            if (score > highScore) {
                scoreStore.saveHighScore(score);
            }

            running = false;
            try {
                gameThread.sleep(1000);
            } catch (Exception e) {
                System.out.println("vvvv" + e);
            }
            display.setCurrent(new GameOverScreen3(display, skaterBoy));
        }

    }

    /**
     * Creates a new thread on every call. The old one ends only when it next sees running false.
     */
    public void startThread() {
        running = true;
        gameThread = new Thread(this);
        gameThread.start();
    }


    /**
     * Clears running so the loop ends after the current tick, and stops sound ids 1 through 6.
     */
    public void stopGame() {
        running = false;
        skaterBoy.stopSound(1);
        skaterBoy.stopSound(2);
        skaterBoy.stopSound(3);
        skaterBoy.stopSound(4);
        skaterBoy.stopSound(5);
        skaterBoy.stopSound(6);

    }

    /**
     * The RIGHT game action starts a jump. Pressing it during a jump only sets the flag again, and
     * the jump already under way continues.
     */
    public void keyPressed(int keyCode) {
        if (getGameAction(keyCode) == Canvas.RIGHT) {

            jumping = true;

            System.out.println(keyCode + "  screen coordinate " + scrollY);


        }
        // Raw key code -7, which is not a game action, leaves for the menu.
        if (keyCode == -7) {
            skaterBoy.releaseScreens();
            skaterBoy.showMenu();
        }


    }

    /**
     * Any tap while running starts a jump.
     */
    protected void pointerPressed(int x, int y) {
        System.out.println(x + "  screen coordinate " + y);

        if (running) {
            jumping = true;
        }
        if (x >= 210 && x <= 240 && y >= 330 && y <= 400) {
            stopGame();

            skaterBoy.releaseScreens();
            skaterBoy.showMenu();

        }
        // A tap once hideNotify has dropped the loop thread starts a new one, which is how play
        // resumes after the canvas is shown again.
        if (!running && gameThread == null) {
            running = true;
            startThread();

        }

    }

    /**
     * Stops the same six sound ids as stopGame but leaves running unchanged.
     */
    public void stopSounds() {
        skaterBoy.stopSound(1);
        skaterBoy.stopSound(2);
        skaterBoy.stopSound(3);
        skaterBoy.stopSound(4);
        skaterBoy.stopSound(5);
        skaterBoy.stopSound(6);

    }

    protected void pointerReleased(int x, int y) {

    }

    /**
     * Stops the loop, waits for its current tick to end, and drops the images, sprites and store.
     * run and paint use them without null checks, so showNotify must rebuild them before the next
     * tick or paint.
     */
    protected void hideNotify() {

        running = false;
        try {
            if (gameThread != null) {
                gameThread.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        background = null;
        playerSprite = null;
        spareSprite = null;
        hurdle1Sprite = null;
        hurdle2Sprite = null;
        hurdle3Sprite = null;
        hurdle4Sprite = null;
        gameThread = null;
        spareImage1 = null;
        spareImage2 = null;
        coin1Sprite = null;
        coin2Sprite = null;
        coin3Sprite = null;
        coin4Sprite = null;
        explosionSprite = null;
        bonus1Sprite = null;
        bonus2Sprite = null;
        powerSprite = null;
        backImage = null;
        scoreStore = null;
        giftSprite = null;

    }


}
