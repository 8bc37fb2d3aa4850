/*
 * Runs one level of a vertically scrolling skating game on an MIDP Canvas. A game thread started
 * by startThread moves the background, hurdles, coins, bonus pickups and a falling flyer each
 * tick, calls the update methods and requests a repaint, while paint both draws the scene and
 * advances the jump animation. Key and pointer handlers set the charging, landed and launching
 * flags that paint and updateStripe read, so those flags are shared between the game thread and
 * the UI event thread. showNotify must run before the loop, because it builds every sprite the
 * update methods use; hideNotify stops the loop and drops those sprites. A hurdle hit saves the
 * high score and shows GameOverScreen2, and reaching 3000 points saves the score and moves on to
 * the next level.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import mypack.Skaterboy;

/**
 * Implements Runnable so the same object is both the drawing surface and the body of the game
 * thread; each startThread call wraps it in a new Thread.
 */
public class SkaterCanvas extends Canvas implements Runnable {

    /**
     * Replaced by a fresh instance in showNotify and set to null in hideNotify; it holds the sound
     * setting, the high score and the carried-over score as strings that showNotify parses.
     */
    ScoreStorage scoreStore = new ScoreStorage();
    /**
     * Supplies every spawn offset; each value is negated so objects start above the top edge and
     * scroll down into view.
     */
    RangeRandom spawner;
    Thread gameThread;
    Skaterboy midlet;

    /**
     * Drawn twice per frame to tile the scroll; it is loaded once and reloaded only after
     * hideNotify clears it.
     */
    Image background = null;
    Image backImage = null;

    /**
     * Drawn at x 116, four pixels left of the flyer, and moved with it by updateStripe; a charging
     * player touching it is sent back to x 13.
     */
    Sprite stripSprite; 
    Image spareImage = null;
    Image reserveImage = null;
    Display display;

    Sprite bonusGiftSprite = null;
    Sprite turboGiftSprite = null;
    Sprite explosionSprite;
    Sprite flyerSprite = null;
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
    Sprite increment1Sprite = null;
    Sprite increment2Sprite = null;

    /**
     * Jump state: charging is set by input and drives the growing jumpPower offset in paint;
     * landed is set when updateStripe finds the charging player on the flyer; launching is set by
     * the next input while landed and runs the powerMeter phase until it reaches 100.
     */
    boolean charging;
    boolean bonusActive = false;
    boolean landed = false;
    boolean launching = false;
    boolean turboActive = false;
    /**
     * Set to true wherever a jump finishes and its meters return to their start values.
     */
    boolean pendingReset = false;
    /**
     * Loop condition for run; cleared by stopGame, hideNotify and a hurdle hit, and set again by
     * startThread.
     */
    boolean running = true;

    /**
     * Exactly one hurdle flag is meant to be true at a time; run and updateHurdles act on a hurdle
     * only when its own flag is set and the other three are clear, so hurdle 1 starts the cycle.
     */
    boolean hurdle1Active = true;
    boolean hurdle2Active = false;
    boolean hurdle3Active = false;
    boolean hurdle4Active = false;

    /**
     * All four must be true for the coins to move, update or be drawn; the same holds for the two
     * increment flags below.
     */
    boolean coinRowAActive = true;
    boolean coinRowBActive = true;
    boolean coinRowCActive = true;
    boolean coinRowDActive = true;

    boolean powerRowAActive = true;
    boolean powerRowBActive = true;
    boolean powerRowCActive = true;
    boolean powerRowDActive = true;

    boolean incrementRowAActive = true;
    boolean incrementRowBActive = true;

    int soundEnabled; // 0 when sound is off
    int highScore;
    int savedScore;

    /**
     * Resting x of the player; paint clears the stripe and cancel flags whenever the player sprite
     * is back at this value.
     */
    int playerX = 13;
    int bgX = 0;
    int bgY = 0;

    int hurdle1Y;
    int hurdle2Y;
    int hurdle3Y;
    int hurdle4Y;

    int coin1Y;
    int coin2Y;
    int coin3Y;
    int coin4Y;
    int increment1Y;
    int increment2Y;
    int score = 0;
    int flyerY;
    int powerY;
    /**
     * Grows by 100 each time the background wraps, which happens once every 41 ticks (0 to 410 in
     * steps of 10).
     */
    int scrollCount;

    /**
     * Set by the launch phase while powerMeter is below 100; while true, updateStripe ignores the
     * charging player and paint skips the landed branch.
     */
    boolean jumpCancelled;
    boolean stripeCollided; // if stripe was hit

    /**
     * Horizontal offset added to the player's x while charging; it starts at 80, grows by 10 every
     * fifth charge frame, and a value above 160 ends the charge.
     */
    int jumpPower = 80;
    /**
     * Launch meter; it starts at 20, grows by 10 every fifth launch frame, and reaching 100 ends
     * the launch, so a full launch takes 8 steps or 40 painted frames.
     */
    int powerMeter = 20;
    int chargeFrames;    // frames for jumpPower increase
    int launchFrames;    // frames for powerMeter increase

    boolean stripeHit;    // set when the player lands on the flyer

    /**
     * Count ticks once their gift has been collected; each gift is hidden when its timer reaches a
     * multiple of 13.
     */
    int bonusTimer;
    int turboTimer;
    int spareCounter = 0; // unused

    /**
     * Only picks random start offsets; sprites and images are built later in showNotify, so the
     * update methods must not run before that. For example, a draw of 430 for hurdle 1 gives
     * hurdle1Y = -430, which passes the -30 edge of the visible window after 41 ticks of 10
     * pixels.
     */
    public SkaterCanvas(Display display, Skaterboy midlet) {
        this.midlet = midlet;

        spawner = new RangeRandom();

        // Initialize hurdle spawn positions at negative offsets (spawn above screen)
        hurdle1Y = -1 * spawner.nextInRange(0, 1000);

        hurdle2Y = -1 * spawner.nextInRange(0, 800);

        hurdle3Y = -1 * spawner.nextInRange(0, 600);

        hurdle4Y = -1 * spawner.nextInRange(0, 500);

        // Initialize increment/coin positions
        increment1Y = -1 * spawner.nextInRange(0, 280);

        increment2Y = -1 * spawner.nextInRange(0, 4000);

        coin1Y = -1 * spawner.nextInRange(0, 200);

        coin2Y = -1 * spawner.nextInRange(0, 200);

        coin3Y = -1 * spawner.nextInRange(0, 200);

        coin4Y = -1 * spawner.nextInRange(0, 200);

        flyerY = -1 * spawner.nextInRange(0, 300);

        // The power item can start far higher than anything else and moves 12 per tick, so a draw
        // of 9600 would take 800 ticks to reach y 0.
        powerY = -1 * spawner.nextInRange(0, 10000);

        this.display = display;
    }

    /**
     * Each tick moves everything by a fixed step, updates positions and collisions in a fixed
     * order, then repaints and sleeps 20 ms. The order matters because checkHurdleCollisions tests
     * the sprite positions that updateHurdles just set, and a hit clears running, so the loop ends
     * after the rest of the current tick.
     */
    public void run() {
        while (running) {
            bgY += 10; // bg scroll speed

            // Advance hurdle positions (only one active at a time)
            if (hurdle1Active && !hurdle2Active && !hurdle3Active && !hurdle4Active) hurdle1Y += 10;
            if (hurdle2Active && !hurdle1Active && !hurdle3Active && !hurdle4Active) hurdle2Y += 10;
            if (hurdle3Active && !hurdle1Active && !hurdle2Active && !hurdle4Active) hurdle3Y += 10;
            if (hurdle4Active && !hurdle1Active && !hurdle2Active && !hurdle3Active) hurdle4Y += 10;

            // Advance coins
            if (coinRowAActive && coinRowBActive && coinRowCActive && coinRowDActive) {
                coin1Y += 10;
                coin2Y += 10;
                coin3Y += 10;
                coin4Y += 10;
            }

            // Advance increments
            if (incrementRowAActive && incrementRowBActive) {
                increment1Y += 12;
                increment2Y += 12;
            }

            flyerY += 10;
            powerY += 12;

            // paint draws two copies of the background 400 pixels apart, so wrapping here keeps
            // the scroll seamless; bgY goes from 410 back to 0 before the repaint, so paint only
            // ever sees 0 to 400.
            if (bgY > 400) {
                bgY = 0;
                scrollCount += 100;
            }

            updateHurdles();
            checkHurdleCollisions();
            updateCoins();
            updateIncrements();
            updateStripe();
            repaint();

            try {
                Thread.sleep(20); // ~50fps
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Recycles the flyer once it reaches y 300 and, while it is on screen, decides whether a
     * charging jump fails against the strip or lands on the flyer.
     */
    public void updateStripe() {
        System.out.println("tt " + flyerY);
        if (flyerY >= 300) { // stripe fell off screen
            int newOffset = -1 * spawner.nextInRange(0, 500);
            // Restarts 250 pixels above the top; the next tick's +10 brings it to -240, inside the
            // (-250, 300) window below.
            flyerY = -250;
            flyerSprite.setVisible(true);
        }

        // The strip test runs before the landing test and sets stripeCollided, which blocks the
        // landing test in the same call, so one jump cannot both fail and land.
        if (flyerY > -250 && flyerY < 300) {
            flyerSprite.setPosition(120, flyerY);
            stripSprite.setPosition(116, flyerY);

            // A hidden flyer is still moved with the strip but cannot be landed on.
            if (!flyerSprite.isVisible()) return;

            // Check whether the charging player hits the strip or the flyer
            if ( (playerSprite.collidesWith(stripSprite, true) ||
                  (flyerY + flyerSprite.getHeight() > 200 && flyerY < 180))
                 && charging && !jumpCancelled
                ) {

                // Reached when a pixel hit on the strip, or a flyer spanning y 180 to 200,
                // coincides with an uncancelled charge; for example, a 40-pixel-tall flyer at y
                // 170 reaches 210 > 200 with its top below 180, so it counts.
                System.out.println("colide stripe    " + flyerY);
                playerSprite.setPosition(13, 180);
                charging = false;
                playerSprite.setFrame(0);
                stripeCollided = true;
            }

            if (!stripeCollided && (
                  (playerSprite.collidesWith(flyerSprite, true) ||
                   (flyerY + flyerSprite.getHeight() > 180 && flyerY < 180))
                 ) && charging && !jumpCancelled
                ) {
                // Landing happens when the flyer is hit or spans y 180. The player is parked at x
                // 113 over the flyer, and landed makes paint draw it there until the next input
                // starts the launch.
                System.out.println("l    " + flyerY);
                playerSprite.setPosition(113, 180);
                stripeHit = true;
                charging = false;
                landed = true;
                playerSprite.setFrame(0);
            }
        }
    }

    /**
     * Handles the two +100 pickups like the coins but moving 12 per tick. A pixel hit calls
     * stopSound then playSound with id 4, shows the bonus gift, starts its timer and hides the
     * pickup; a pickup past its bottom limit is respawned above the screen. The second pickup uses
     * a limit of 220 and respawns up to 3000 pixels up, so it comes round far less often than the
     * first.
     */
    public void updateIncrements() {
        if (incrementRowAActive && incrementRowBActive) {
            // First increment
            if (increment1Y > -30 && increment1Y < 280) {
                increment1Sprite.setPosition(180, increment1Y);
            }
            // Sprite.collidesWith returns false when either sprite is hidden, so a collected
            // pickup cannot score again before it is respawned.
            if (playerSprite.collidesWith(increment1Sprite, true)) {
                midlet.stopSound(4);
                midlet.playSound(4);
                bonusGiftSprite.setVisible(true);
                bonusActive = true;
                increment1Sprite.setVisible(false);
                score += 100;
            } else if (increment1Y >= 280) {
                increment1Y = -1 * spawner.nextInRange(0, 220);
                increment1Sprite.setVisible(true);
            }

            // Second increment
            if (increment2Y > -30 && increment2Y < 220) {
                increment2Sprite.setPosition(180, increment2Y);
            }
            if (playerSprite.collidesWith(increment2Sprite, true)) {
                midlet.stopSound(4);
                midlet.playSound(4);
                bonusGiftSprite.setVisible(true);
                bonusActive = true;
                increment2Sprite.setVisible(false);
                score += 100;
            } else if (increment2Y >= 220) {
                increment2Y = -1 * spawner.nextInRange(0, 3000);
                increment2Sprite.setVisible(true);
            }
        }
    }

    /**
     * Positions each of four coins while it is inside its window and steps its animation frame. A
     * pixel hit calls sound 2, hides the coin and adds 10, and a coin past y 220 is respawned
     * within 200 pixels above the top. The hit test comes first, so a coin touched on the tick it
     * passes 220 still scores and stays hidden until a later tick respawns it.
     */
    public void updateCoins() {
        if (coinRowAActive && coinRowBActive && coinRowCActive && coinRowDActive) {
            // Coin 1
            if (coin1Y > -30 && coin1Y < 220) {
                coin1Sprite.setPosition(180, coin1Y);
                coin1Sprite.nextFrame();
            }
            if (playerSprite.collidesWith(coin1Sprite, true)) {
                midlet.stopSound(2);
                midlet.playSound(2);
                coin1Sprite.setVisible(false);
                score += 10;
            } else if (coin1Y >= 220) {
                coin1Y = -1 * spawner.nextInRange(0, 200);
                coin1Sprite.setVisible(true);
            }

            // Coin 2
            if (coin2Y > -30 && coin2Y < 220) {
                coin2Sprite.setPosition(180, coin2Y);
                coin2Sprite.nextFrame();
            }
            if (playerSprite.collidesWith(coin2Sprite, true)) {
                midlet.stopSound(2);
                midlet.playSound(2);
                coin2Sprite.setVisible(false);
                score += 10;
            } else if (coin2Y >= 220) {
                coin2Y = -1 * spawner.nextInRange(0, 200);
                coin2Sprite.setVisible(true);
            }

            // Coin 3
            if (coin3Y > -30 && coin3Y < 220) {
                coin3Sprite.setPosition(180, coin3Y);
                coin3Sprite.nextFrame();
            }
            if (playerSprite.collidesWith(coin3Sprite, true)) {
                midlet.stopSound(2);
                midlet.playSound(2);
                coin3Sprite.setVisible(false);
                score += 10;
            } else if (coin3Y >= 220) {
                coin3Y = -1 * spawner.nextInRange(0, 200);
                coin3Sprite.setVisible(true);
            }

            // Coin 4
            if (coin4Y > -30 && coin4Y < 420) {
                coin4Sprite.setPosition(180, coin4Y);
                coin4Sprite.nextFrame();
            }
            if (playerSprite.collidesWith(coin4Sprite, true)) {
                midlet.stopSound(2);
                midlet.playSound(2);
                coin4Sprite.setVisible(false);
                score += 10;
            } else if (coin4Y >= 220) {
                coin4Y = -1 * spawner.nextInRange(0, 200);
                coin4Sprite.setVisible(true);
            }
        }
    }

    /**
     * Shows the active hurdle while it is inside (-30, 400) and hides it otherwise. Once it
     * reaches 410 it hands over to the next hurdle in the order 1, 2, 3, 4, 1 and takes a new
     * random offset above the screen. Because the blocks run in order, a handoff lets the next
     * block run in the same call, but the new hurdle only starts moving on the next tick.
     */
    public void updateHurdles() {
        // Only one hurdle active at a time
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
                // Hurdles are re-armed with ranges of 500, 600, 800 and 1000 for hurdles 1 to 4,
                // the reverse of the constructor's starting ranges.
                hurdle1Y = -1 * spawner.nextInRange(0, 500);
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
                hurdle2Y = -1 * spawner.nextInRange(0, 600);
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
                hurdle3Y = -1 * spawner.nextInRange(0, 800);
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
                hurdle4Y = -1 * spawner.nextInRange(0, 1000);
            }
        }

        repaint();
    }

    /**
     * Draws the scene and also advances the jump. Each call counts as one charge or launch frame,
     * so jump timing follows the repaint rate rather than the game tick. It relies on showNotify
     * having built every sprite it touches.
     */
    public void paint(Graphics g) {
        // With bgY at 150, one copy covers y 150 downward and the other covers -250 to 150,
        // leaving no gap.
        g.drawImage(background, bgX, bgY, 0);
        g.drawImage(background, bgX, -400 + bgY, 0);

        // Draw collectibles
        if (coinRowAActive && coinRowBActive && coinRowCActive && coinRowDActive) {
            coin1Sprite.paint(g);
            coin2Sprite.paint(g);
            coin3Sprite.paint(g);
            coin4Sprite.paint(g);
        }
        if (incrementRowAActive && incrementRowBActive) {
            increment1Sprite.paint(g);
            increment2Sprite.paint(g);
        }

        flyerSprite.paint(g);
        stripSprite.paint(g);

        // Draw player
        if (!charging && !landed && !launching) {
            // In the idle state the player is drawn at its resting x only when no jump phase is
            // active.
            playerSprite.setPosition(playerX, 180);
            playerSprite.paint(g);
        }

        // Player landed on stripe - jump launch
        if (!charging && landed && !jumpCancelled) {
            // In the landed branch the player sits at x 113. The two y tests overlap at 220, so
            // together they run on every call, each resetting powerMeter and jumpPower, and landed
            // is cleared only once the flyer reaches y 220. The launch branch sets jumpCancelled,
            // which stops this branch from resetting powerMeter while the launch meter climbs.
            playerSprite.setPosition(113, 180);
            playerSprite.paint(g);
            if (flyerSprite.getY() >= 220) {
                charging = false;
                landed = false;
                pendingReset = true;
                powerMeter = 20;
                jumpPower = 80;
            }
            if (flyerSprite.getY() <= 220) {
                System.out.println("999999999");
                playerSprite.setPosition(113, 180);
                playerSprite.paint(g);
                pendingReset = true;
                powerMeter = 20;
                jumpPower = 80;
            }
        } else if (jumpCancelled) {
        }

        // Launching animation
        if (launching && stripeHit) {
            // In the launch phase the player is drawn at 120 + jumpPower and powerMeter rises by
            // 10 every fifth call; from 20 it takes 8 steps, 40 calls, to reach 100 and return the
            // player to x 13. jumpCancelled is set before the step, so it stays true on the
            // finishing call and is cleared at the end of paint once the player is back at x 13.
            playerSprite.setPosition(120 + jumpPower, 180);
            playerSprite.paint(g);
            launchFrames++;
            if (powerMeter < 100) {
                jumpCancelled = true;
            } else {
                jumpCancelled = false;
            }
            if (launchFrames % 5 == 0) {
                powerMeter += 10;
                playerSprite.nextFrame();
            }
            if (powerMeter >= 100) {
                System.out.println("hummmmmmmm");
                launching = false;
                landed = false;
                charging = false;
                pendingReset = true;
                playerSprite.setPosition(13, 180);
                playerSprite.setFrame(0);
                powerMeter = 20;
            }
        } else if (charging) {
            // Jump charge phase
            System.out.println(" x1 == " + jumpPower);
            // In the charge phase the player moves right by jumpPower, which grows by 10 every
            // fifth call; from 80 it passes 160 after 9 steps, 45 calls, and the charge then ends
            // with all jump flags cleared and jumpPower back at 80.
            playerSprite.setPosition(playerX + jumpPower, 180);
            playerSprite.paint(g);
            chargeFrames++;
            if (chargeFrames % 5 == 0) {
                jumpPower += 10;
                playerSprite.prevFrame();
                // If the grown offset touches the visible bonus gift, the player is drawn once
                // more at x 113 in this frame.
                if (playerSprite.collidesWith(bonusGiftSprite, true)) {
                    playerSprite.setPosition(113, 180);
                    playerSprite.paint(g);
                }
                if (jumpPower > 160) {
                    playerSprite.prevFrame();
                    chargeFrames = 0;
                    jumpPower = 80;
                    charging = false;
                    launching = false;
                    landed = false;
                    pendingReset = true;
                    stripeCollided = false;
                    playerSprite.setFrame(0);
                }
            }
        }

        // Draw hurdles
        if (hurdle1Active) hurdle1Sprite.paint(g);
        if (hurdle2Active) hurdle2Sprite.paint(g);
        if (hurdle3Active) hurdle3Sprite.paint(g);
        if (hurdle4Active) hurdle4Sprite.paint(g);

        explosionSprite.paint(g);
        bonusGiftSprite.paint(g);
        turboGiftSprite.paint(g);

        // The back image sits at (200, 250), the top-left corner of the touch region that
        // pointerPressed treats as back.
        g.drawImage(backImage, 200, 250, 0);

        // Score display
        Image scoreImage = Image.createImage(100, 20);
        // A new 100 by 20 mutable image is made on every frame to hold the score text, which is
        // drawn with the top-left anchor.
        Graphics scoreGraphics = scoreImage.getGraphics();
        scoreGraphics.setColor(0, 0, 0);
        scoreGraphics.drawString(" Score: " + score, 0, 0, Graphics.TOP | Graphics.LEFT);
        // Sprite.TRANS_ROT90 turns the text into a 20 by 100 strip anchored
        // top-left at x getWidth() - 30, so on a 240-wide screen it spans x 210 to 230.
        g.drawRegion(scoreImage, 0, 0, 100, 20, Sprite.TRANS_ROT90, getWidth() - 30, 0, 0);

        // Reset jump state when back to start position
        if (playerSprite.getX() == 13) {
            // Any path that returns the player to x 13, whether a failed jump, a finished launch
            // or the idle state, clears these flags so the next charge starts fresh.
            stripeCollided = false;
            stripeHit = false;
            jumpCancelled = false;
        }
    }

    /**
     * The RIGHT game action starts a charge. Unlike the pointer
     * handler, it starts a charge even while one is running or the player has landed, restarting
     * jumpPower at 80, and the same press can also start the launch if the player has already
     * landed.
     */
    public void keyPressed(int keyCode) {
        // Press to charge jump
        if (getGameAction(keyCode) == Canvas.RIGHT) {
            charging = true;
            System.out.println(bgX + "  screen next coordinate 1 " + bgY);
            jumpPower = 80;
            stripeCollided = false;
            System.out.println(keyCode + "  screen coordinate " + bgY);
        }

        // Press again to launch from stripe
        if (running && landed && !launching) {
            launching = true;
            System.out.println(bgX + "  screen next coordinate 2 " + bgY);
        }

        // Soft key back - exit to menu
        if (keyCode == -7) {
            // Stops the loop and sounds before handing the screen back to the midlet.
            stopGame();
            midlet.releaseScreens();
            midlet.showMenu();
        }
    }

    /**
     * A touch starts a charge only from the idle state and starts the launch only while landed;
     * setting charging does not set landed, so a single touch does one or the other.
     */
    protected void pointerPressed(int x, int y) {
        if (running && !landed && !charging) {
            charging = true;
            System.out.println(x + "  screen next coordinate 1 " + y);
            jumpPower = 80;
            stripeCollided = false;
        }

        if (running && landed && !launching) {
            launching = true;
            System.out.println(x + "  screen next coordinate 2 " + y);
        }

        // Back button region (touch)
        if (x >= 200 && x <= 240 && y >= 250 && y <= 400) {
            stopGame();
            midlet.releaseScreens();
            midlet.showMenu();
        }

        // Once hideNotify has dropped the stopped loop's thread, any touch starts it again with a
        // new thread.
        if (!running && gameThread == null) {
            running = true;
            startThread();
        }
    }

    /**
     * Runs each time the canvas becomes visible: it reloads the stored settings, rebuilds the
     * sprites that hideNotify dropped, starts the game thread if running is still set, and plays
     * sound 1. The score starts from the saved score only on the first show, while running is
     * still set. Any failure while reading or parsing the stored values is treated as a missing
     * record; a sound setting of 1 is then saved and read back, and score and highScore keep their
     * current values.
     */
    protected void showNotify() {
        try {
            scoreStore = new ScoreStorage();
            try {
                // The strip sprite is built first in this block, so it exists even when parsing
                // the stored values fails.
                stripSprite = new Sprite(Image.createImage("/strip.png"));
                soundEnabled = Integer.parseInt(scoreStore.getSoundSetting());
                highScore = Integer.parseInt(scoreStore.getHighScore());
                savedScore = Integer.parseInt(scoreStore.getLevelScore());
                if (running) {
                    score = savedScore;
                }
            } catch (Exception e) {
                // Scorecard not created yet - create it
                scoreStore.saveSoundSetting(1);
                soundEnabled = Integer.parseInt(scoreStore.getSoundSetting());
            }
            if (soundEnabled == 0) {
                midlet.soundOn = false;
            } else {
                midlet.soundOn = true;
            }

            // Images and sprites guarded by null checks are built only when absent, as they are
            // after hideNotify; the coins, pickups, flyer and gifts are rebuilt on every call at
            // their current y values.
            if (background == null) {
                background = Image.createImage("/bg3.jpg");
            }

            if (hurdle1Sprite == null) {
                hurdle1Sprite = new Sprite(Image.createImage("/hurdle11.png"));
                hurdle1Sprite.setPosition(13, hurdle1Y);
            }

            if (hurdle2Sprite == null) {
                hurdle2Sprite = new Sprite(Image.createImage("/hurdle22.png"));
                hurdle2Sprite.setPosition(13, hurdle2Y);
            }

            if (hurdle3Sprite == null) {
                hurdle3Sprite = new Sprite(Image.createImage("/hurdle33.png"));
                hurdle3Sprite.setPosition(13, hurdle3Y);
            }

            if (hurdle4Sprite == null) {
                hurdle4Sprite = new Sprite(Image.createImage("/hurdle4.png"));
                hurdle4Sprite.setPosition(13, hurdle4Y);
            }

            if (playerSprite == null) {
                // The player image is split into 110 by 96 frames; paint steps through them with
                // nextFrame and prevFrame and sets frame 0 whenever a jump resets.
                playerSprite = new Sprite(Image.createImage("/user2.png"), 110, 96);
                playerSprite.setPosition(playerX, 180);
                playerSprite.setFrame(0);
                playerSprite.setVisible(true);
            }

            // Coin sprites (frame size 18x16)
            coin1Sprite = new Sprite(Image.createImage("/coin.png"), 18, 16);
            coin1Sprite.setPosition(180, coin1Y);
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

            increment1Sprite = new Sprite(Image.createImage("/incr.png"));
            increment1Sprite.setPosition(180, increment1Y);
            increment1Sprite.setVisible(true);

            increment2Sprite = new Sprite(Image.createImage("/incr.png"));
            increment2Sprite.setPosition(180, increment2Y);
            increment2Sprite.setVisible(true);

            flyerSprite = new Sprite(Image.createImage("/fly.jpg"));
            flyerSprite.setPosition(120, flyerY);
            flyerSprite.setVisible(true);

            powerSprite = new Sprite(Image.createImage("/power.png"));
            powerSprite.setPosition(40, powerY);
            powerSprite.setVisible(true);

            // Explosion sprite frame size 170x96
            explosionSprite = new Sprite(Image.createImage("/Explosion.png"), 170, 96);
            // The explosion stays hidden on frame 7 until showExplosion shows it from frame 0.
            explosionSprite.setPosition(3, 180);
            explosionSprite.setFrame(7);
            explosionSprite.setVisible(false);
            
            // Both gifts share one spot at (220, 140) and start hidden; updateIncrements shows the
            // bonus gift and checkHurdleCollisions hides it on its timer.
            bonusGiftSprite = new Sprite(Image.createImage("/gift_bonus.png"));
            bonusGiftSprite.setPosition(220, 140);
            bonusGiftSprite.setVisible(false);
            
            turboGiftSprite = new Sprite(Image.createImage("/gift_turbo.png"));
            turboGiftSprite.setPosition(220, 140);
            turboGiftSprite.setVisible(false);

            if (backImage == null) {
                backImage = Image.createImage("/back.png");
            }

            // The loop resumes here only if running is still set; after hideNotify has cleared it,
            // no thread is started.
            if (running) startThread();
        } catch (IOException e) {
            e.printStackTrace();
        }

        midlet.stopSound(1);
        midlet.playSound(1);
    }

    /**
     * Shows the explosion at its fixed position (3, 180) from frame 0, whichever hurdle is passed
     * in.
     */
    public void showExplosion(Sprite hurdle) {
        explosionSprite.setVisible(true);
        explosionSprite.setFrame(0);
        repaint();
    }

    /**
     * Runs once per tick after updateHurdles: it ages the gift timers, ends the level at 3000
     * points, and ends the game on a pixel hit with whichever hurdle is active. A hit hides the
     * player, shows the explosion, stops all audio, plays sound 3, stores the score if it beats
     * highScore, clears running and sleeps one second on the game thread before switching to
     * GameOverScreen2.
     */
    public void checkHurdleCollisions() {
        System.out.println("l  3  " + charging);

        if (bonusActive) {
            bonusTimer++;
            // For example, if the gift is collected when bonusTimer is 20, it is hidden at 26, six
            // ticks later; a gift stays up for between 1 and 13 ticks.
            if (bonusTimer % 13 == 0) {
                bonusGiftSprite.setVisible(false);
            }
        }

        if (turboActive) {
            turboTimer++;
            if (turboTimer % 13 == 0) {
                turboGiftSprite.setVisible(false);
            }
        }

        // The score is saved first, so the next level's showNotify that reads the saved score
        // starts from it; the hurdle checks below are skipped.
        if (score >= 3000) {
            scoreStore.saveLevelScore(score);
            stopGame();
            midlet.releaseScreens();
            midlet.showLevel3Complete();
            return;
        }

        if (flyerSprite.isVisible()) {
            if ((playerSprite.collidesWith(flyerSprite, true) ||
                    (flyerY + flyerSprite.getHeight() > 230 && flyerY < 245)) &&
                charging) {
            }
        }

        // Hurdle 1 collision
        if (playerSprite.collidesWith(hurdle1Sprite, true) && hurdle1Active) {
            playerSprite.setVisible(false);
            showExplosion(hurdle1Sprite);
            stopAllAudio();
            midlet.playSound(3);
            // The stored high score is read here and overwritten only when this score is higher.
            highScore = Integer.parseInt(scoreStore.getHighScore());
            if (score > highScore) scoreStore.saveHighScore(score);
            running = false;
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                // ignore
            }
            display.setCurrent(new GameOverScreen2(display, midlet));
        }

        // Hurdle 2 collision
        if (playerSprite.collidesWith(hurdle2Sprite, true) && hurdle2Active) {
            playerSprite.setVisible(false);
            showExplosion(hurdle2Sprite);
            stopAllAudio();
            midlet.playSound(3);
            if (score > highScore) scoreStore.saveHighScore(score);
            running = false;
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                // ignore
            }
            display.setCurrent(new GameOverScreen2(display, midlet));
        }

        // Hurdle 3 collision
        if (playerSprite.collidesWith(hurdle3Sprite, true) && hurdle3Active) {
            playerSprite.setVisible(false);
            showExplosion(hurdle3Sprite);
            stopAllAudio();
            midlet.playSound(3);
            if (score > highScore) scoreStore.saveHighScore(score);
            running = false;
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                System.out.println("vvvv" + e);
            }
            display.setCurrent(new GameOverScreen2(display, midlet));
        }

        // Hurdle 4 collision
        if (playerSprite.collidesWith(hurdle4Sprite, true) && hurdle4Active) {
            playerSprite.setVisible(false);
            showExplosion(hurdle4Sprite);
            stopAllAudio();
            midlet.playSound(3);
            if (score > highScore) scoreStore.saveHighScore(score);
            running = false;
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                // ignore
            }
            display.setCurrent(new GameOverScreen2(display, midlet));
        }
    }

    /**
     * Each call wraps this canvas in a new Thread, whose run loop keeps going until running is
     * cleared.
     */
    public void startThread() {
        running = true;
        gameThread = new Thread(this);
        gameThread.start();
    }

    /**
     * Ends the loop at its next check and stops sound ids 1 to 4; stopAllAudio also stops ids 5
     * and 6 but leaves running alone.
     */
    public void stopGame() {
        running = false;
        midlet.stopSound(1);
        midlet.stopSound(2);
        midlet.stopSound(3);
        midlet.stopSound(4);
    }

    public void stopAllAudio() {
        midlet.stopSound(1);
        midlet.stopSound(2);
        midlet.stopSound(3);
        midlet.stopSound(4);
        midlet.stopSound(5);
        midlet.stopSound(6);
    }

    protected void pointerReleased(int x, int y) {
        // no-op: touch handled in pointerPressed
    }

    /**
     * Clears running, waits for the game thread to exit after its current tick, and drops every
     * image and sprite reference. Because showNotify rebuilds them, the two methods must stay in
     * step whenever a sprite is added.
     */
    protected void hideNotify() {
        if (running) running = false;
        try {
            if (gameThread != null) gameThread.join();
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
        spareImage = null;
        reserveImage = null;
        coin1Sprite = null;
        coin2Sprite = null;
        coin3Sprite = null;
        coin4Sprite = null;
        explosionSprite = null;
        increment1Sprite = null;
        increment2Sprite = null;
        flyerSprite = null;
        powerSprite = null;
        backImage = null;
        scoreStore = null;
        bonusGiftSprite = null;
        turboGiftSprite = null;
    }

}
