/*
 * Runs the paper-throw game screen. A swipe on the paper sets a launch angle, bent by the drift of
 * whichever fan is showing. A flight thread then moves and shrinks the paper until it leaves a
 * bounding box, and a second thread drops it and either scores a hit in the bin or costs a life. A
 * periodic MMITThread callback sinks a landed paper, resets it for the next throw, swaps fans on
 * every fifth count and moves the Good or Try again message upward. paint reads the offsets and
 * flags these threads write, and it also records the drawn position that the flight loop tests.
 * showNotify must run before play, since it loads the images and starts the timer; hideNotify
 * releases them.
 */
package com.selbelor.bottleshoot;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.rectangle.Rectangle;
import com.nokia.mid.ui.DeviceControl;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainCanvas extends Canvas implements IMmitThreadInterface,
        IButtonInterface, IMmitSoundPlayerInterface, Runnable {

    private Image mBgImage;
    private Image mTapImage;
    private Image mBinImage;
    private Image mCapImage;
    private Image mBarImage;
    private Image mBaseImage;
    private Image mPaperImage;
    private Image mGoodImage;
    private Image mPauseBgImage;
    private Image mRightArrImage;
    private Image mTryAgainImage;
    private Image mLeftArrowImage;
    private Fan mLeftFan;
    private Fan mRightFan;
    private ButtonClass mPausedButton;
    /**
     * Pause-menu buttons: index i gets images pause/(i+1).png and pause/(i+1)s.png and click id
     * RESUME + i, so the three buttons map to RESUME, NEW_GAME and HOME.
     */
    private ButtonClass mPauseButton[] = new ButtonClass[3];
    /**
     * Rising speed of the Good or Try again image and its per-tick increase; both go back to 8 and
     * 2 whenever the message ends or the game is paused or restarted.
     */
    private int mSpeed = 8;
    private int Accel = 2;
    private int mBinX;
    private int mBinY;
    private int mPaperX;
    private int mPaperY;
    private int mMsgImageY;
    private int mPaperWidth;
    private int mPaperHeight;
    private int mScreenWidth;
    private int mScreenHeight;
    /**
     * Which message shows: -1 none, 1 Good after a hit, 2 Try again after a miss. While it is not
     * -1, pointerPressed refuses to begin a new throw.
     */
    private int mMsgShowCounter = -1;
    private int mGameOverCounter = 0;
    private int mPaperPressedX;
    private int mPaperPressedY;
    /**
     * Counts toward a fan swap. Every increment is checked against 5 at once, so the counter
     * resets to 0 and toggles isLeftFanShow without ever passing 5. A miss increments it twice:
     * once when judged and once in the timer reset.
     */
    private int mFanCounter = 0;
    private int mPaperReleasedX;
    private int mPaperReleasedY;
    /**
     * Flight offsets added to mPaperX and mPaperY when drawing; zero means the paper rests at its
     * start spot.
     */
    private int xChange = 0;
    private int yChange = 0;
    /**
     * Position of the paper as last drawn, written by paint and zeroed on resets; the flight and
     * drop loops test these rather than the offsets.
     */
    private int xCordi;
    private int yCordi;
    private Point mStart;
    private Point mEnd;
    /**
     * Launch angle in degrees, set by findAngle and read by run.
     */
    private double mAngle;
    /**
     * Per-step velocity set in run; startDownThread reuses it with the vertical sign reversed.
     */
    private double volox;
    private double voloy;
    /**
     * Degrees per radian, 180 divided by pi.
     */
    private double Rad2Deg = 57.29577951308232;
    /**
     * Drift subtracted from or added to the swipe angle in findAngle; it is redrawn from the same
     * range after each throw.
     */
    private double mFanAngle;
    private static final int BACKGROUND_SOUND = 1;
    private static final int GAMEOVER_SOUND = 2;
    private static final int WRONG_SOUND = 3;
    private static final int BREAK_SOUND = 4;
    /**
     * Id passed to MMITThread and matched in MMITThreadNotificationCallback.
     */
    private final int WIRE_THREAD = 1;
    /**
     * Click ids handed to ButtonClickNotification. RESUME to HOME must stay consecutive because
     * the pause buttons are numbered RESUME + i.
     */
    private final int PAUSED = 1;
    private final int RESUME = 4;
    private final int NEW_GAME = 5;
    private final int HOME = 6;
    private boolean isPaperThrow = false;
    private boolean isLeftFanShow = false;
    /**
     * True once a throw has been judged. paint then draws the bin over the paper, and the timer
     * sinks the paper before resetting it.
     */
    private boolean isPaperDown = false;
    private boolean isPaperPressed = false;
    /**
     * Gate for the flight and drop threads: clearing it ends run's loop and stops startDownThread
     * from launching a drop.
     */
    private boolean isThreadStart = true;
    private boolean isLifeLoss = false;
    private Rectangle mRectanglePaper;
    /**
     * Tap area for pausing, beside the pause button drawn at (210, 10); a tap on either one
     * pauses.
     */
    private Rectangle mRectanglePause = new Rectangle(200, 0, 240, 40, false);
    private MainMIDlet mMIDlet;
    /**
     * Static so other code can read it; written from the UI, flight, drop and timer threads.
     */
    public static GameState mGameState;
    private MMITThread mThread;
    private Thread mPaperThread;

    /**
     * Only records the MIDlet and the screen size. Images, buttons and the timer are created in
     * showNotify, so the canvas must be shown before paint or hideNotify run.
     */
    public MainCanvas(MainMIDlet mIDlet) {
        setFullScreenMode(true);
        mMIDlet = mIDlet;
        mScreenWidth = MMITMainMidlet.GetScreenWidth();
        mScreenHeight = MMITMainMidlet.GetScreenHeight();
    }

    /**
     * Rebuilds everything on each show and puts the game in GAMEINITIAL, so returning to this
     * canvas always waits for a tap. Score and lives in MainMIDlet are left as they were.
     */
    protected void showNotify() {
        super.showNotify();
        mBgImage = MMITMainMidlet.loadImage("gameImage/background.jpg");
        mTapImage = MMITMainMidlet.loadImage("gameImage/taptoplay.png");
        mPauseBgImage = MMITMainMidlet.loadImage("pause/pausedbg.jpg");
        mBaseImage = MMITMainMidlet.loadImage("gameImage/base.png");
        mPaperImage = MMITMainMidlet.loadImage("gameImage/paper.png");
        mBarImage = MMITMainMidlet.loadImage("gameImage/bar.png");
        mBinImage = MMITMainMidlet.loadImage("gameImage/bin.png");
        mCapImage = MMITMainMidlet.loadImage("gameImage/cap.png");
        mLeftArrowImage = MMITMainMidlet.loadImage("gameImage/left.png");
        mRightArrImage = MMITMainMidlet.loadImage("gameImage/right.png");
        mGoodImage = MMITMainMidlet.loadImage("gameImage/good.png");
        mTryAgainImage = MMITMainMidlet.loadImage("gameImage/try.png");
        // Centres the paper horizontally and rests it on the bottom edge.
        mPaperX = (mScreenWidth - mPaperImage.getWidth()) / 2;
        mPaperY = mScreenHeight - mPaperImage.getHeight();
        mLeftFan = new Fan(10, 290, 1);
        mRightFan = new Fan(160, 290, 2);
        // Drift between 0.2987 and 0.37854, in the same units as the raw angle findAngle adds it
        // to.
        mFanAngle = RandomNumberGenerator.GetRandomNumberLong(0.298700, 0.378540);
        SubmitScore.mFlagImage = MMITMainMidlet.loadImage("gameImage/thumbnail.png");
        mPausedButton = new ButtonClass("gameButton/pause.png", "gameButton/pause.png",
                210, 10, PAUSED, this);
        for (int i = 0; i < mPauseButton.length; i++) {
            mPauseButton[i] = new ButtonClass("pause/" + (i + 1) + ".png", "pause/"
                    + (i + 1) + "s.png", 0, 0, RESUME + i, this);
            // Centres each button horizontally and stacks them 45 px apart, starting at y = 145.
            mPauseButton[i].SetCordinates((mScreenWidth - mPauseButton[i].
                    GetWidthOfImage()) / 2, 145 + (i * 45));
        }
        mGameState = GameState.GAMEINITIAL;
        // Hit area for starting a swipe, from 25 px left of and above the paper's start corner to
        // 75 px past it; it is fixed at the start position.
        mRectanglePaper = new Rectangle(mPaperX - 25, mPaperY - 25, mPaperX + 75,
                mPaperY + 75, false);
        mPaperWidth = mPaperImage.getWidth();
        mPaperHeight = mPaperImage.getHeight();
        mGameOverCounter = 0;
        isPaperPressed = false;
        mBinX = 109;
        mBinY = 245;

        isLifeLoss = false;
        isPaperThrow = false;
        xChange = 0;
        yChange = 0;
        mMsgShowCounter = -1;
        mSpeed = 8;
        Accel = 2;
        mMsgImageY = mBinY - 30;
        // A fresh SoundPlayer and timer are made on each show; hideNotify stops this timer.
        MainMIDlet.mSoundPlayer = new SoundPlayer(this);
        mThread = new MMITThread(this, WIRE_THREAD);
        mThread.StartThread(50);
    }

    // Play Sound
    public static void playSound(final int id) {
        // Each call plays on its own new thread so loading the MP3 does not block the caller.
        // Nothing plays while sound is off, and an unknown id does nothing.
        Thread t = new Thread(new Runnable() {
            public void run() {
                if (MainMIDlet.isSoundPlay) {
                    if (id == BACKGROUND_SOUND) {
                        MainMIDlet.mSoundPlayer.playSoundMP3("/res/sound/bg.mp3",
                                20);
                    } else if (id == GAMEOVER_SOUND) {
                        MainMIDlet.mSoundPlayer.playSoundMP3("/res/sound/over.mp3",
                                1);
                    } else if (id == BREAK_SOUND) {
                        MainMIDlet.mSoundPlayer.playSoundMP3("/res/sound/break.mp3",
                                2);
                    } else if (id == WRONG_SOUND) {
                        MainMIDlet.mSoundPlayer.playSoundMP3(
                                "/res/sound/wrong.mp3", 3);
                    }
                }
            }
        });
        t.start();
    }

    /**
     * Two layouts: the play field for GAMEINITIAL, PLAYING and GAMEOVER, and the pause menu for
     * any other state.
     */
    protected void paint(Graphics g) {
        if (mGameState == GameState.GAMEINITIAL || mGameState == GameState.PLAYING
                || mGameState == GameState.GAMEOVER) {
            g.drawImage(mBgImage, 0, 0, 0);
            g.drawImage(mBaseImage,
                    (mScreenWidth - mBaseImage.getWidth()) / 2,
                    mScreenHeight - mBaseImage.getHeight(), 0);
            // Records the drawn position for run's bound check, so that value changes only when a
            // repaint is actually handled.
            yCordi = mPaperY + yChange;
            xCordi = mPaperX + xChange;
            g.drawImage(mCapImage, mBinX, mBinY - 2, 0);
            // Before a throw is judged, the paper is drawn over the bin so it flies in front of
            // it. Once it is down, the bin is drawn last so the paper looks dropped inside.
            if (!isPaperDown) {
                g.drawImage(mBinImage, mBinX, mBinY, 0);
                // mPaperImage is briefly null while run or a reset swaps images, which is why it
                // is checked here.
                if (mPaperImage != null) {
                    g.drawImage(mPaperImage, mPaperX + xChange, mPaperY + yChange, 0);
                }
            } else {
                if (mPaperImage != null) {
                    g.drawImage(mPaperImage, mPaperX + xChange, mPaperY + yChange, 0);
                }
                g.drawImage(mBinImage, mBinX, mBinY, 0);
            }
            if (mMsgShowCounter == 1) {
                g.drawImage(mGoodImage,
                        (mScreenWidth - mGoodImage.getWidth()) / 2, mMsgImageY,
                        0);
            } else if (mMsgShowCounter == 2) {
                g.drawImage(mTryAgainImage,
                        (mScreenWidth - mTryAgainImage.getWidth()) / 2, mMsgImageY,
                        0);
            }
            g.drawImage(mBarImage, 0, 0, 0);
            mPausedButton.DrawButtons(g);
            Font newFont = Font.getFont(Font.FACE_SYSTEM,
                    Font.STYLE_PLAIN, Font.SIZE_SMALL);
            g.setFont(newFont);
            g.setColor(255, 255, 255);
            // The same flag picks which fan and arrow show here and which sign the drift takes in
            // findAngle.
            if (isLeftFanShow) {
                mLeftFan.paint(g);
                g.drawImage(mRightArrImage,
                        (mScreenWidth - mRightArrImage.getWidth()) / 2, 300, 0);
                g.drawString("" + (float) mFanAngle,
                        (mScreenWidth - mRightArrImage.getWidth()) / 2, 325,
                        Graphics.TOP | Graphics.LEFT);
            } else {
                mRightFan.paint(g);
                g.drawImage(mLeftArrowImage,
                        (mScreenWidth - mLeftArrowImage.getWidth()) / 2, 300,
                        0);
                g.drawString("" + (float) mFanAngle,
                        (mScreenWidth - mLeftArrowImage.getWidth()) / 2, 325,
                        Graphics.TOP | Graphics.LEFT);
            }
            g.drawString("" + MainMIDlet.mLifeCounter, 40, 8, Graphics.TOP
                    | Graphics.LEFT);
            g.drawString("Score: " + MainMIDlet.mGameScore, 110, 8,
                    Graphics.TOP | Graphics.LEFT);
            if (mGameState == GameState.GAMEINITIAL) {
                g.drawImage(mTapImage, (mScreenWidth - mTapImage.getWidth()) / 2,
                        (mScreenHeight - mTapImage.getHeight()) / 2, 0);
            }
        } else {
            // Pause menu: score, the three pause buttons and an ad banner whose change callback
            // asks for a repaint.
            g.drawImage(mPauseBgImage, 0, 0, 0);
            g.drawString("" + MainMIDlet.mGameScore, 145, 38, Graphics.TOP
                    | Graphics.LEFT);
            for (int i = 0; i < mPauseButton.length; i++) {
                mPauseButton[i].DrawButtons(g);
            }
            BannerStarterImpl.mAdsHandler.DrawGraphics(g, false, true,
                    new IBannerChangeCallback() {
                        public void BannerChangedNotification(
                                boolean mShowingAds) {
                            repaint();
                        }
                    }, 100, 15, this);
        }
    }

    /**
     * In GAMEINITIAL a tap only starts play and the background sound. In PLAYING a tap may pause
     * or begin a swipe. In any other state, GAMEOVER included, taps go to the pause buttons and
     * the ads.
     */
    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        if (mGameState == GameState.GAMEINITIAL) {
            mGameState = GameState.PLAYING;
            MainMIDlet.mSoundPlayer = new SoundPlayer(this);
            playSound(BACKGROUND_SOUND);
        } else if (mGameState == GameState.PLAYING) {
            if (mRectanglePause.contains(x, y)) {
                ButtonClickNotification(PAUSED);
            }
            mPausedButton.IsButtonPointerPressed(x, y);
            // A throw can start only when no throw is in flight and no Good or Try again message
            // is showing. A fresh Thread is made per press because a Thread can be started only
            // once; pointerReleased starts it.
            if (mRectanglePaper.contains(x, y) && mMsgShowCounter == -1 && !isPaperThrow) {
                mPaperPressedX = x;
                mPaperPressedY = y;
                isPaperPressed = true;
                mPaperThread = new Thread(this);
            }
        } else {
            for (int i = 0; i < mPauseButton.length; i++) {
                mPauseButton[i].IsButtonPointerPressed(x, y);
            }
            BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, false, true);
        }
        repaint();
    }

    protected void pointerReleased(int x, int y) {
        super.pointerReleased(x, y);
        // The press and release points must set mAngle, and isThreadStart must be set, before
        // the flight thread starts, since run() reads both.
        if (isPaperPressed) {
            isPaperPressed = false;
            mPaperReleasedX = x;
            mPaperReleasedY = y;
            isPaperThrow = true;
            findAngle(mPaperPressedX, mPaperPressedY, mPaperReleasedX, mPaperReleasedY);
            isThreadStart = true;
            mPaperThread.start();
        }
    }

    /**
     * Flight thread body, started once per throw from pointerReleased. Speed is 20 px per step
     * along the angle, and y is negated because screen y grows downward. At 45 degrees both parts
     * are about 14.14, cast to 14 each step, so x moves +14 and y moves -14; at 90 degrees the
     * paper moves straight up by 20.
     */
    public void run() {
        if (mGameState == GameState.PLAYING && isThreadStart) {
            double angle = mAngle;
            int speed = 20;
            double scaley = -Math.sin(Math.toRadians(angle));
            double scalex = Math.cos(Math.toRadians(angle));
            volox = (speed * scalex);
            voloy = (speed * scaley);
            // xCordi and yCordi are refreshed only in paint, so this bound check sees the last
            // painted frame, not the step just computed. hideNotify ends the flight, since no
            // paint comes while the canvas is hidden.
            while (isThreadStart && yCordi < 450 && yCordi > 250 && xCordi > -50 && xCordi < 280) {
                xChange = xChange + (int) volox;
                yChange = yChange + (int) voloy;
                // Each step reloads the paper 2 px smaller in both dimensions than the previous
                // image, so it shrinks as it flies away; the new size is read back for the next
                // step.
                mPaperImage = null;
                mPaperImage = MMITMainMidlet.loadImage("gameImage/paper.png",
                        mPaperWidth - 2, mPaperHeight - 2);
                mPaperWidth = mPaperImage.getWidth();
                mPaperHeight = mPaperImage.getHeight();
                repaint();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException ex) {
                }
            }
            // Whatever ended the loop, a drop is requested; startDownThread itself declines if the
            // game left PLAYING or isThreadStart was cleared.
            startDownThread();
        }
    }

    /**
     * Runs the drop on another new thread. While yCordi < 190 and yChange < -150, the loop moves
     * the paper with the vertical step reversed and the horizontal drift kept, without pausing
     * between steps.
     */
    private void startDownThread() {
        if (mGameState == GameState.PLAYING && isThreadStart) {
            Thread th = new Thread(new Runnable() {
                public void run() {
                    while (yCordi < 190 && yChange < -150) {
                        xChange = xChange + (int) volox;
                        yChange = yChange - (int) voloy;
                        repaint();
                    }
                    isPaperDown = true;
                    int x = mPaperX + xChange;
                    // A hit requires the whole paper to lie within the bin's width. Say the bin is
                    // 60 px wide with mBinX 109: a 30 px paper must have its left edge between x
                    // 110 and 138.
                    if (x > mBinX && (x + mPaperWidth) < (mBinX + mBinImage.getWidth())) {
                        xChange = 0;
                        MainMIDlet.mGameScore++;
                        // Snaps the paper 10 px inside the bin so it sinks there; the timer's
                        // reset later recentres it.
                        mPaperX = mBinX + 10;
                        mMsgShowCounter = 1;
                        playSound(BREAK_SOUND);
                    } else {
                        // A miss stops the throw cycle, shows Try again and takes a life. If no
                        // lives are left, all players are stopped before the game-over sound plays
                        // and the state becomes GAMEOVER.
                        isLifeLoss = true;
                        isThreadStart = false;
                        mFanCounter++;
                        mMsgShowCounter = 2;
                        if (mFanCounter == 5) {
                            mFanCounter = 0;
                            if (!isLeftFanShow) {
                                isLeftFanShow = true;
                            } else {
                                isLeftFanShow = false;
                            }
                        }
                        playSound(WRONG_SOUND);
                        MainMIDlet.mLifeCounter--;
                        // Only an exact 0 ends the game, so lives must start above 0; NEW_GAME
                        // sets them to 6.
                        if (MainMIDlet.mLifeCounter == 0) {
                            try {
                                MainMIDlet.mSoundPlayer.stopAllPlayer();
                            } catch (Exception e) {
                            }
                            playSound(GAMEOVER_SOUND);
                            mGameState = GameState.GAMEOVER;
                        }
                    }
                    repaint();
                }
            });
            th.start();
        }
    }

    /**
     * Swipe angle from press to release, with the y difference taken as start minus end so an
     * upward swipe is positive. The drift is subtracted when the left fan shows and added
     * otherwise, then the sum is scaled to degrees. For example, a raw angle of 1.5708 with drift
     * 0.3 gives about 107.2 on the right-fan side and 72.8 on the left.
     */
    private void findAngle(int initialxcordinate, int initialycordinate,
            int finalxcordinate, int finalycordinate) {
        mStart = new Point(initialxcordinate, initialycordinate);
        mEnd = new Point(finalxcordinate, finalycordinate);
        mAngle = AdvanceMath.atan2(mStart.ycordi - mEnd.ycordi, mEnd.xcordi - mStart.xcordi);
        if (isLeftFanShow) {
            mAngle = (mAngle - mFanAngle) * Rad2Deg;
        } else {
            mAngle = (mAngle + mFanAngle) * Rad2Deg;
        }
    }

    /**
     * Stops the timer, ends any flight through isThreadStart and drops every image so memory is
     * freed while the canvas is hidden; showNotify reloads them all.
     */
    protected void hideNotify() {
        super.hideNotify();
        if (mThread != null) {
            mThread.StopThread();
        }
        isThreadStart = false;
        mPaperThread = null;
        mBgImage = null;
        mLeftFan.clear();
        mRightFan.clear();
        mLeftArrowImage = null;
        mRightArrImage = null;
        mPaperImage = null;
        mBarImage = null;
        mCapImage = null;
        mBinImage = null;
        mGoodImage = null;
        mTryAgainImage = null;
        mBaseImage = null;
        mPauseBgImage = null;
        mPausedButton.ClearButton();
        for (int i = 0; i < mPauseButton.length; i++) {
            mPauseButton[i].ClearButton();
        }
        try {
            MainMIDlet.mSoundPlayer.stopAllPlayer();
        } catch (Exception e) {
        }
        System.gc();
    }

    /**
     * Called once per MMITThread tick. Outside GAMEOVER it either sinks a landed paper or moves
     * the message; in GAMEOVER it counts ticks toward the failure screen.
     */
    public void MMITThreadNotificationCallback(int aNumber) {
        switch (aNumber) {
            case WIRE_THREAD:
                if (mGameState != GameState.GAMEOVER) {
                    if (isPaperDown) {
                        // Sinks a landed paper 3 px per tick until yChange reaches -115. It then
                        // resets for the next throw: offsets and flags cleared, new fan drift, and
                        // a full-size paper recentred at the bottom.
                        if (yChange < -115) {
                            yChange += 3;
                        } else {
                            xCordi = 0;
                            yCordi = 0;
                            xChange = 0;
                            yChange = 0;
                            isLifeLoss = false;
                            mPaperImage = null;
                            isPaperDown = false;
                            isPaperThrow = false;
                            isThreadStart = false;
                            mFanCounter++;
                            mFanAngle = RandomNumberGenerator.GetRandomNumberLong(0.298700, 0.378540);
                            if (mFanCounter == 5) {
                                mFanCounter = 0;
                                if (!isLeftFanShow) {
                                    isLeftFanShow = true;
                                } else {
                                    isLeftFanShow = false;
                                }
                            }
                            mPaperImage = MMITMainMidlet.loadImage("gameImage/paper.png");
                            mPaperWidth = mPaperImage.getWidth();
                            mPaperHeight = mPaperImage.getHeight();
                            mPaperX = (mScreenWidth - mPaperImage.getWidth()) / 2;
                        }
                        // After a miss, isLifeLoss stays true until the reset above clears it, so
                        // the sinking ticks request no repaint.
                        if (!isLifeLoss) {
                            repaint();
                        }
                    } else {
                        if (!isPaperThrow) {
                            // The message rises faster each tick. Starting from mBinY - 30 = 215,
                            // speed goes 10, 12, 14 and so on, so y runs 205, 193, 179 … 25, -5,
                            // -37, and the message clears on the twelfth tick.
                            if (mMsgShowCounter != -1) {
                                mSpeed += Accel;
                                mMsgImageY -= mSpeed;
                                if (mMsgImageY < -30) {
                                    mMsgShowCounter = -1;
                                    mSpeed = 8;
                                    Accel = 2;
                                    mMsgImageY = mBinY - 30;
                                }
                            }
                            repaint();
                        }
                    }
                }
                if (mGameState == GameState.GAMEOVER) {
                    mGameOverCounter++;
                    // From the fifth GAMEOVER tick on, every tick calls the full-screen ad starter
                    // with the mLevelFailed screen.
                    if (mGameOverCounter >= 5) {
                        BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMIDlet.mLevelFailed);
                    }
                }
                break;
        }
        // Runs on every tick in every state, setting backlight 0 to level 100.
        DeviceControl.setLights(0, 100);
    }

    /**
     * Handles the pause button and the three pause-menu buttons, and always repaints afterwards.
     */
    public void ButtonClickNotification(int i) {
        switch (i) {
            case PAUSED:
                if (MainMIDlet.isSoundPlay) {
                    try {
                        MainMIDlet.mSoundPlayer.stopAllPlayer();
                    } catch (Exception e) {
                    }
                }
                // Pausing discards any throw and message and reloads the paper at full size, so
                // play resumes with a fresh throw.
                mGameState = GameState.PAUSED;
                xCordi = 0;
                yCordi = 0;
                xChange = 0;
                yChange = 0;
                isLifeLoss = false;
                isPaperThrow = false;
                mPaperImage = null;
                mMsgShowCounter = -1;
                mSpeed = 8;
                Accel = 2;
                mMsgImageY = mBinY - 30;
                mPaperImage = MMITMainMidlet.loadImage("gameImage/paper.png");
                mPaperWidth = mPaperImage.getWidth();
                mPaperHeight = mPaperImage.getHeight();
                break;
            case RESUME:
                // Resume returns to GAMEINITIAL, so the next tap restarts the background sound and
                // play.
                mGameState = GameState.GAMEINITIAL;
                break;
            case NEW_GAME:
                mGameState = GameState.GAMEINITIAL;
                // A new game restores 6 lives and a zero score, along with the throw and message
                // resets.
                MainMIDlet.mLifeCounter = 6;
                xCordi = 0;
                yCordi = 0;
                xChange = 0;
                yChange = 0;
                mSpeed = 8;
                Accel = 2;
                mMsgImageY = mBinY - 30;
                mPaperImage = null;
                isLifeLoss = false;
                isPaperThrow = false;
                isPaperPressed = false;
                mMsgShowCounter = -1;
                mPaperImage = MMITMainMidlet.loadImage("gameImage/paper.png");
                mPaperWidth = mPaperImage.getWidth();
                mPaperHeight = mPaperImage.getHeight();
                MainMIDlet.mGameScore = 0;
                break;
            case HOME:
                try {
                    MainMIDlet.mSoundPlayer.stopAllPlayer();
                } catch (Exception e) {
                }
                // Stops all sound, then passes the main menu screen to the full-screen ad starter.
                BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMIDlet.mMainMenu);
                break;
        }
        repaint();
    }

    public void MMITSoundPlayCompleted(int aNumber) {
    }
}
