/*
 * Runs the touch-driven bottle-throwing game screen: the player drags from the rock, the drag's
 * direction sets a throw angle, and a worker thread moves the rock in straight steps while testing
 * it against a row of bottles. A second thread then resets the rock and takes a life if the score
 * did not rise during the throw. A 50-step timer thread, WIRE_THREAD, plays bottle break
 * animations, refills the row when it empties, and starts the game-over ad. State is shared across
 * these threads and the UI thread through plain fields and MainMIDlet statics, with mGameState
 * choosing between game drawing and the pause menu.
 */
package com.selbelor.bottleshoot;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.rectangle.Rectangle;
import com.nokia.mid.ui.DeviceControl;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Acts as its own flight Runnable as well as the receiver for timer ticks, button clicks and
 * sound-completion callbacks.
 */
public class MainCanvas extends Canvas implements IMmitThreadInterface, IButtonInterface, IMmitSoundPlayerInterface, Runnable {

    /**
     * Periodic tick source started in showNotify and stopped in hideNotify; every tick lands in
     * MMITThreadNotificationCallback.
     */
    private MMITThread mThread;
    private Image mBgImage, mTapImage, mPauseBgImage;
    private Image mBaseImage, mRockImage, mBarImage;
    private int mRockX;
    private int mRockY;
    private int mScreenWidth;
    private int mScreenHeight;
    private int mRockWidth;
    private int mRockHeight;
    private int mGameOverCounter = 0;
    /**
     * Public and static, so any class can read or switch the current screen mode; paint draws the
     * pause menu for every state other than GAMEINITIAL, PLAYING and GAMEOVER.
     */
    public static GameState mGameState;
    private ButtonClass mPausedButton;
    /**
     * Three pause menu buttons whose ids are RESUME + i, so index 0, 1 and 2 map to RESUME,
     * NEW_GAME and HOME.
     */
    private ButtonClass mPauseButton[] = new ButtonClass[3];
    /**
     * Score at the end of the last throw; startDownThread compares it with the current score to
     * decide whether the throw missed.
     */
    private int mPreviousScore;

    //bottle
    private Vector mBottleVector;
    /**
     * Bottles hit since the row was last refilled.
     */
    private int mBottleCounter = 0;
    private Rectangle mRectangleRock;
    private Rectangle mRectanglePause;
    //sound
    private static final int BACKGROUND_SOUND = 1;
    private static final int GAMEOVER_SOUND = 2;
    private static final int WRONG_SOUND = 3;
    private static final int BREAK_SOUND = 4;
    /////Rock P & R/////
    private int mRockPressedX;
    private int mRockPressedY;
    private int mRockReleasedX;
    private int mRockReleasedY;
    /**
     * Rock offset from its resting spot (mRockX, mRockY), changed by the flight threads and read
     * by paint.
     */
    private int xChange = 0;
    private int yChange = 0;
    /**
     * Last drawn rock position, written by paint and read by the flight loops as their stop test,
     * so the loops only see positions that have been painted.
     */
    private int xCordi;
    private int yCordi;
    private Point mStart;
    private Point mEnd;
    /**
     * Throw direction in degrees, set by findAngle on release and read once at the start of run.
     */
    private double mAngle;
    //projectile motion
    private double volox;
    private double voloy;
    /**
     * Degrees per radian, used by findAngle to turn the atan2 result into degrees.
     */
    private double Rad2Deg = 57.29577951308232;
    private final int WIRE_THREAD = 1;
    //menu id
    private final int PAUSED = 1;
    private final int RESUME = 4;
    private final int NEW_GAME = 5;
    private final int HOME = 6;
    private MainMIDlet mMIDlet;
    private boolean isComplete = false;
    private boolean isGameOver = false;
    private boolean isRockPressed = false;
    private boolean isBottleBroked = false;
    /**
     * Keeps a throw alive; hideNotify and the fall thread clear it, and pointerReleased sets it
     * again before each throw.
     */
    private boolean isThreadStart = true;
    /**
     * Created on a rock press but started only on release, so a tap that never lifts starts no
     * flight.
     */
    private Thread mRockThread;

    /**
     * Only sets up the bottle list, the top-right pause touch area and the screen size; images,
     * buttons and bottles are built in showNotify each time the canvas appears.
     */
    public MainCanvas(MainMIDlet midlet) {
        this.mBottleVector = new Vector(1, 1);
        this.mRectanglePause = new Rectangle((240 - 40), 0, 240, 40, false);
        setFullScreenMode(true);
        this.mMIDlet = midlet;
        mScreenWidth = MMITMainMidlet.GetScreenWidth();
        mScreenHeight = MMITMainMidlet.GetScreenHeight();
    }

    /**
     * Rebuilds everything hideNotify threw away, so every return to this screen restarts at
     * tap-to-play with a fresh row, while score and lives stay in MainMIDlet.
     */
    protected void showNotify() {
        super.showNotify();

        mBgImage = MMITMainMidlet.loadImage("gameImage/background.jpg");
        mTapImage = MMITMainMidlet.loadImage("gameImage/taptoplay.png");
        mPauseBgImage = MMITMainMidlet.loadImage("pause/pausedbg.jpg");
        mBaseImage = MMITMainMidlet.loadImage("gameImage/base.png");
        mRockImage = MMITMainMidlet.loadImage("gameImage/rock.png");


        mBarImage = MMITMainMidlet.loadImage("gameImage/bar.png");

        // Rock rests centred at the bottom edge; with a 240-wide screen and a 40-wide rock it sits
        // at x 100.
        mRockX = (mScreenWidth - mRockImage.getWidth()) / 2;
        mRockY = mScreenHeight - mRockImage.getHeight();
        SubmitScore.mFlagImage = MMITMainMidlet.loadImage("gameImage/thumbnail.png");
        mPausedButton = new ButtonClass("gameButton/pause.png", "gameButton/pause.png", 210, 10, PAUSED, this);

        for (int i = 0; i < mPauseButton.length; i++) {
            // Buttons use "pause/N.png" and "pause/Ns.png" for N 1 to 3 and are stacked at y 145,
            // 190 and 235.
            mPauseButton[i] = new ButtonClass("pause/" + (i + 1) + ".png", "pause/" + (i + 1) + "s.png", 0, 0, RESUME + i, this);
            mPauseButton[i].SetCordinates((mScreenWidth - mPauseButton[i].GetWidthOfImage()) / 2, 145 + (i * 45));
        }

        // Five bottles at y 130 and x -10, 40, 90, 140 and 190.
        for (int i = 0; i < 5; i++) {
            mBottleVector.addElement(new Bottle((-10) + (i * 50), 130));
        }
        mGameState = GameState.GAMEINITIAL;
        mRectangleRock = new Rectangle(mRockX, mRockY, mRockX + 50, mRockY + 50, false);
        mRockWidth = mRockImage.getWidth();
        mRockHeight = mRockImage.getHeight();
        mBottleCounter = 0;
        mGameOverCounter = 0;
        isRockPressed = false;
        isBottleBroked = false;
        // Starting the comparison from the current score stops the first throw after a return from
        // losing a life for points made earlier.
        mPreviousScore = MainMIDlet.mGameScore;
        MainMIDlet.mSoundPlayer = new SoundPlayer(this);
        mThread = new MMITThread(this, WIRE_THREAD);
        mThread.StartThread(50);
    }

    /**
     * Each call starts its own short thread so the caller does not wait while playback starts; the
     * id picks the file, and nothing plays while MainMIDlet.isSoundPlay is false.
     */
    public static void playSound(final int id) {
        Thread t = new Thread(new Runnable() {

            @Override
            public void run() {
                if (MainMIDlet.isSoundPlay) {
                    if (id == BACKGROUND_SOUND) {

                        MainMIDlet.mSoundPlayer.playSoundMP3("/res/sound/bg.mp3", 20);

                    } else if (id == GAMEOVER_SOUND) {

                        MainMIDlet.mSoundPlayer.playSoundMP3("/res/sound/over.mp3", 1);

                    } else if (id == BREAK_SOUND) {

                        MainMIDlet.mSoundPlayer.playSoundMP3("/res/sound/break.mp3", 2);


                    } else if (id == WRONG_SOUND) {

                        MainMIDlet.mSoundPlayer.playSoundMP3("/res/sound/wrong.mp3", 3);

                    }
                }
            }
        });
        t.start();

    }

    /**
     * Both flight threads change the rock fields while this runs, so offsets are read on each
     * paint and the rock image is checked for null, as those threads null it before loading a new
     * one.
     */
    protected void paint(Graphics g) {
        if (mGameState == GameState.GAMEINITIAL || mGameState == GameState.PLAYING || mGameState == GameState.GAMEOVER) {

            g.drawImage(mBgImage, 0, 0, g.TOP | g.LEFT);

            for (int i = 0; i < mBottleVector.size(); i++) {
                Bottle mBottle = (Bottle) mBottleVector.elementAt(i);
                mBottle.paint(g);
            }
            g.drawImage(mBaseImage, (mScreenWidth - mBaseImage.getWidth()) / 2, mScreenHeight - mBaseImage.getHeight(), 0);
            // These stored positions are the only input the flight loops use to decide when the
            // rock has left its area.
            yCordi = mRockY + yChange;
            xCordi = mRockX + xChange;
            if (mRockImage != null) {
                g.drawImage(mRockImage, (mRockX + xChange), (mRockY + yChange), 0);
            }

            g.drawImage(mBarImage, 0, 0, g.TOP | g.LEFT);
            mPausedButton.DrawButtons(g);




            Font newFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            g.setFont(newFont);
            g.setColor(255, 255, 255);

            g.drawString("" + MainMIDlet.mLifeCounter, 40, 8, 0);

            g.drawString("Score: " + MainMIDlet.mGameScore, 110, 8, 0);
            if (mGameState == GameState.GAMEINITIAL) {
                g.drawImage(mTapImage, (mScreenWidth - mTapImage.getWidth()) / 2, (mScreenHeight - mTapImage.getHeight()) / 2, 0);
            }
        } else {
            // Pause screen: the current score, the three menu buttons and a banner, which repaints
            // the canvas when it changes.
            g.drawImage(mPauseBgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawString("" + MainMIDlet.mGameScore, 145, 38, 0);
            for (int i = 0; i < mPauseButton.length; i++) {
                mPauseButton[i].DrawButtons(g);
            }
            BannerStarterImpl.mAdsHandler.DrawGraphics(g, false, true, new IBannerChangeCallback() {

                @Override
                public void BannerChangedNotification(boolean aShowingAds) {
                    repaint();
                }
            }, 100, 15, this);
        }
    }

    /**
     * A tap in GAMEINITIAL only starts play and the background music; since RESUME returns to
     * GAMEINITIAL, resuming also takes a tap, which restarts the music stopped on pause.
     */
    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        if (mGameState == GameState.GAMEINITIAL) {
            mGameState = GameState.PLAYING;
            MainMIDlet.mSoundPlayer = new SoundPlayer(this);
            playSound(BACKGROUND_SOUND);
        } else if (mGameState == GameState.PLAYING && !isComplete && !isGameOver) {
            if (mRectanglePause.contains(x, y)) {
                ButtonClickNotification(PAUSED);
            }
            mPausedButton.IsButtonPointerPressed(x, y);
            // No new throw while the rock is still in flight.
            if (mRectangleRock.contains(x, y) && (mRockThread == null || !mRockThread.isAlive())) {
                mRockPressedX = x;
                mRockPressedY = y;
                isRockPressed = true;
                isBottleBroked = false;
                // Flight thread is only made here; pointerReleased starts it once the drag's end
                // point is known.
                mRockThread = new Thread(this);
            }

        } else {
            // In PAUSED and GAMEOVER, and in PLAYING once isComplete or isGameOver is set, taps go
            // to the menu buttons and the ad instead.
            for (int i = 0; i < mPauseButton.length; i++) {
                mPauseButton[i].IsButtonPointerPressed(x, y);
            }
            BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, false, true);
        }
        repaint();
    }

    /**
     * Only a release that follows a press on the rock throws; isRockPressed is cleared first so a
     * second release cannot start the same thread twice.
     */
    protected void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
        if (isRockPressed) {
            isRockPressed = false;
            mRockReleasedX = x;
            mRockReleasedY = y;
            findAngle(mRockPressedX, mRockPressedY, mRockReleasedX, mRockReleasedY);
            isThreadStart = true;
            mRockThread.start();
        }
    }

    /**
     * Turns mAngle into a fixed 20-pixel step; for 45 degrees volox is about 14.14 and voloy about
     * -14.14, cast to 14 and -14 per step, so the rock moves up and right every 20 ms.
     */
    public void run() {
        if (mGameState == GameState.PLAYING && isThreadStart) {
            double angle = mAngle;
            int speed = 20;
            // Negating the sine makes upward throws lower y, as screen y grows downward.
            double scaley = -Math.sin(Math.toRadians(angle));
            double scalex = Math.cos(Math.toRadians(angle));
            volox = speed * scalex;
            voloy = speed * scaley;

            // Flight continues while the last drawn position is inside y 150..450 and x -50..280,
            // and ends when hideNotify clears isThreadStart.
            while (isThreadStart && yCordi < 450 && yCordi > 150 && xCordi > -50 && xCordi < 280) {
                // The int cast truncates toward zero, so a component under 1, as in a
                // near-vertical throw, adds no movement on that axis.
                xChange += (int) volox;
                yChange += (int) voloy;
                // shrink the rock a little each step so it seems to fly away
                mRockImage = null;
                // Width and height are read back from the new image, so the shrink adds up: after
                // five steps the rock is requested 20 pixels smaller in each side.
                mRockImage = MMITMainMidlet.loadImage("gameImage/rock.png", mRockWidth - 4, mRockHeight - 4);
                mRockWidth = mRockImage.getWidth();
                mRockHeight = mRockImage.getHeight();
                if (mRockImage != null) {
                    for (int i = 0; i < mBottleVector.size(); i++) {
                        Bottle mBottle = (Bottle) mBottleVector.elementAt(i);
                        // Hit test at the rock's current offset; the break after the first hit
                        // lets one step break at most one bottle, and each hit adds one point.
                        if (mBottle.isColide(mRockImage, mRockX + xChange, mRockY + yChange)) {
                            playSound(BREAK_SOUND);
                            mBottle.isBottleshoot = true;
                            mBottleCounter++;
                            isBottleBroked = true;
                            MainMIDlet.mGameScore++;
                            break;
                        }
                    }
                }
                repaint();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }

            // Runs once flight stops, whether by leaving the area or by isThreadStart being
            // cleared; startDownThread itself does nothing in the latter case.
            startDownThread();

        }
    }

    /**
     * Ends a throw on its own thread: puts the rock back full size at its rest spot, clears
     * isThreadStart and charges a life for a throw that scored nothing.
     */
    private void startDownThread() {
        if (mGameState == GameState.PLAYING && isThreadStart) {
            Thread th = new Thread(new Runnable() {

                public void run() {
                    // Moves the rock on without a pause for as long as the last painted y is under
                    // 190 and it has risen over 300 pixels.
                    while (yCordi < 190 && yChange < -300) {
                        xChange = xChange + (int) volox;
                        yChange = yChange - (int) voloy;
                        repaint();

                    }
                    xCordi = 0;
                    yCordi = 0;
                    xChange = 0;
                    yChange = 0;

                    mRockImage = null;
                    isThreadStart = false;
                    mRockImage = MMITMainMidlet.loadImage("gameImage/rock.png");
                    mRockWidth = mRockImage.getWidth();
                    mRockHeight = mRockImage.getHeight();
                    // Any hit during the throw raised the score, so an equal score means a miss;
                    // for example score 3 before and 3 after takes lives from 5 to 4.
                    if (mPreviousScore == MainMIDlet.mGameScore) {
                        playSound(WRONG_SOUND);
                        MainMIDlet.mLifeCounter--;
                        // At zero lives the music is stopped before the game-over sound, and the
                        // state switch makes the timer start the ad countdown.
                        if (MainMIDlet.mLifeCounter == 0) {
                            if (MainMIDlet.isSoundPlay) {
                                try {
                                    MainMIDlet.mSoundPlayer.stopAllPlayer();
                                } catch (Exception e) {
                                } 
                            }
                            playSound(GAMEOVER_SOUND);
                            mGameState = GameState.GAMEOVER;
                        }
                    } else {
                        mPreviousScore = MainMIDlet.mGameScore;
                    }
                    repaint();

                }
            });
            th.start();
        }
    }

    /**
     * Start y minus end y makes an upward drag positive; a drag from (120, 300) to (150, 270)
     * passes (30, 30) to atan2, a throw up and to the right.
     */
    private void findAngle(int initialxcordinate, int initialycordinate, int finalxcordinate, int finalycordinate) {
        mStart = new Point(initialxcordinate, initialycordinate);
        mEnd = new Point(finalxcordinate, finalycordinate);
        mAngle = AdvanceMath.atan2((mStart.ycordi - mEnd.ycordi), (mEnd.xcordi - mStart.xcordi)) * Rad2Deg;
    }

    /**
     * Clearing isThreadStart ends any running flight loop at its next check, and dropping images
     * and bottles frees memory until showNotify loads them again.
     */
    protected void hideNotify() {
        super.hideNotify();
        if (mThread != null) {
            mThread.StopThread();
        }
        isThreadStart = false;
        mRockThread = null;
        mBgImage = null;
        mRockImage = null;
        mBarImage = null;
        mBottleVector.removeAllElements();
        mPauseBgImage = null;
        mPausedButton.ClearButton();
        for (int i = 0; i < mPauseButton.length; i++) {
            mPauseButton[i].ClearButton();
        }
        System.gc();
    }

    /**
     * On each WIRE_THREAD tick, broken bottles step their animation only after a hit has set
     * isBottleBroked, and a bottle leaves the row on reaching its last frame, mTotalFrame - 1.
     */
    public void MMITThreadNotificationCallback(int aNumber) {

        switch (aNumber) {
            case WIRE_THREAD:

                if (mGameState != GameState.GAMEOVER) {
                    if (isBottleBroked) {
                        for (int i = 0; i < mBottleVector.size(); i++) {

                            Bottle mBottle = (Bottle) mBottleVector.elementAt(i);
                            mBottle.Animation();

                            if (mBottle.mFrame != 0) {
                                if (mBottle.mFrame == mBottle.mTotalFrame - 1) {
                                    mBottleVector.removeElementAt(i);
                                }
                            }

                        }

                        repaint();

                    }
                    // Clearing the whole row gives five new bottles and one extra life.
                    if (mBottleVector.isEmpty()) {
                        for (int i = 0; i < 5; i++) {

                            mBottleVector.addElement(new Bottle((-10) + (i * 50), 130));

                        }
                        mBottleCounter = 0;
                        MainMIDlet.mLifeCounter++;
                        repaint();
                    }
                }

                // Counts ticks after game over; from the fifth tick on, each tick asks for the
                // full-screen ad that leads to the level-failed screen.
                if (mGameState == GameState.GAMEOVER) {
                    mGameOverCounter++;
                    if (mGameOverCounter >= 5) {
                        BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMIDlet.mLevelFailed);
                       
                    }


                }
                break;




        }
        // Called on every tick, which keeps the device backlight on at level 100 while this canvas
        // runs.
        DeviceControl.setLights(0, 100);
    }

    /**
     * Handles the in-game pause button and the three pause menu buttons; every case ends with a
     * repaint.
     */
    public void ButtonClickNotification(int aButtonId) {
        switch (aButtonId) {
            case PAUSED:
                if (MainMIDlet.isSoundPlay) {
                    try {
                       
                        MainMIDlet.mSoundPlayer.stopAllPlayer();
                    } catch (Exception e) {
                    }  
                }
                // Pausing also sends the rock back full size, so a throw cut short by pausing does
                // not resume in mid-air.
                mGameState = GameState.PAUSED;
                xCordi = 0;
                yCordi = 0;
                xChange = 0;
                yChange = 0;
                mRockImage = null;
                mRockImage = MMITMainMidlet.loadImage("gameImage/rock.png");
                mRockWidth = mRockImage.getWidth();
                mRockHeight = mRockImage.getHeight();
                break;
            case RESUME:
                // Resume goes to tap-to-play rather than straight back to play.
                mGameState = GameState.GAMEINITIAL;
                break;

            case NEW_GAME:
                mGameState = GameState.GAMEINITIAL;
                // New game resets lives to 5 and the score to 0 and rebuilds the five-bottle row.
                MainMIDlet.mLifeCounter = 5;

                mBottleVector.removeAllElements();
                for (int j = 0; j < 5; j++) {
                    mBottleVector.addElement(new Bottle((-10) + (j * 50), 130));

                }

                xCordi = 0;
                yCordi = 0;
                xChange = 0;
                yChange = 0;
                mRockImage = null;
                isRockPressed = false;
                isBottleBroked = false;
                mRockImage = MMITMainMidlet.loadImage("gameImage/rock.png");
                mRockWidth = mRockImage.getWidth();
                mRockHeight = mRockImage.getHeight();

                MainMIDlet.mGameScore = 0;
                mPreviousScore = 0;

                break;
            // Home stops all sound, then asks for the full-screen ad that leads to the main menu.
            case HOME:
                try {
                    MainMIDlet.mSoundPlayer.stopAllPlayer();
                  
                } catch (Exception e) {
                }   
                BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMIDlet.mMainMenu);
                break;
        }
        repaint();

    }

    @Override
    public void MMITSoundPlayCompleted(int aNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
}
