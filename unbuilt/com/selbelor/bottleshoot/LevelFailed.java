package com.selbelor.bottleshoot;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.tools.FileHandler;
import com.nokia.mid.ui.DeviceControl;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * This game failed canvas shows when user lost game this canvas will loads.
 * */

public class LevelFailed extends Canvas implements IButtonInterface,
        IMmitThreadInterface {

    // MIDlet instance, background image and stored local score.
    private MainMIDlet mMIDlet;
    private Image mBgImage;
    private int localScore;


    // Declare buttons used in game failed canvas.
    private final int BUTTON_BACK = 1;
    private final int BUTTON_PLAYAGAIN = 2;
    private final int BUTTON_ID_SUBMMIT = 3;
    private ButtonClass mButtonPlayAgain;
    private ButtonClass mButtonBack;
    private ButtonClass mButtonSubmit;

    // Thread for passing backlight to on.
    private MMITThread mThread;

    /*
     * This constructor creates an instance of this class and sets local MIDlet
     * instance with this given MidLet instance.
     */
    public LevelFailed(MainMIDlet mMainMIDlet) {

        // Set's full screen mode.
        setFullScreenMode(true);

        mMIDlet = mMainMIDlet;

        // The back key goes to the main menu, the same as BUTTON_BACK.
        MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
            public void Exit() {
                mMIDlet.StartMainMenu();
            }
        });

    }

    /*
     * This method will invoked when this canvas in view this will load the
     * summited score and this will load all images of the buttons.
     */

    protected void showNotify() {
        super.showNotify();

        // Set's game state.
        MainCanvas.mGameState = GameState.GAMEINITIAL;

        // Loads the local score.
        localScore = Integer.parseInt(FileHandler.ReadData("locals", "0"));
        // The stored best is overwritten when this game beats it or when nothing above 0 is stored
        // yet. For example, stored 40 and game 55 writes "55", while stored 40 and game 30 leaves
        // 40.
        if (localScore < MainMIDlet.mGameScore || localScore == 0) {
            FileHandler.WriteData("locals",
                    new StringBuffer().append("").append(MainMIDlet.mGameScore)
                            .toString());
        }
        // Read back from the file so the best score drawn below is exactly what was stored.
        localScore = Integer.parseInt(FileHandler.ReadData("locals", "0"));

        // Loads the background image.
        mBgImage = MMITMainMidlet.loadImage("failed/failedbg.jpg");

        // Creates the object's instance of buttons and it's dimensions.
        mButtonPlayAgain = new ButtonClass("failed/3.png", "failed/3s.png", 21,
                62, BUTTON_PLAYAGAIN, this);

        mButtonSubmit = new ButtonClass("failed/1.png", "failed/1s.png", 108,
                62, BUTTON_ID_SUBMMIT, this);

        mButtonBack = new ButtonClass("failed/2.png", "failed/2s.png", 108,
                104, BUTTON_BACK, this);

        // Called on every show, before paint reads the SubmitScore name, country and score fields.
        mMIDlet.mSubmitScore.getScore();
        SubmitScore.mFlagImage = MMITMainMidlet
                .loadImage("gameImage/thumbnail.png");
        // Create mThread instance and start it with 200 milliseconds intervel.
        mThread = new MMITThread(this, 1);
        // Every 200 ms the thread repaints and turns the backlight on again, so the screen stays
        // lit while this canvas is shown.
        mThread.StartThread(200);
    }

    /*
     * This method will called when canvas goes out of view or other
     * application comes in front of this canvas this method will clear up all
     * the memory occupied by the canvas instances.
     */

    protected void hideNotify() {
        super.hideNotify();
        // Any exception here ends the cleanup silently, and the steps after the failing one are
        // skipped.
        try {
            mButtonBack.ClearButton();
            mBgImage = null;
            // showNotify creates and starts a new thread on every show, so the old one must be
            // stopped here or the threads pile up.
            mThread.StopThread();
            mButtonPlayAgain.ClearButton();
            mButtonSubmit.ClearButton();
            System.gc();

        } catch (Exception e) {
        }
    }

    /* This method will draw interfaces. */

    protected void paint(Graphics g) {

        // draw back ground.
        g.drawImage(mBgImage, 0, 0, 0);

        // draw buttons.
        mButtonPlayAgain.DrawButtons(g);
        mButtonBack.DrawButtons(g);
        mButtonSubmit.DrawButtons(g);

        // set color to white
        g.setColor(255, 255, 255);

        Font newFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
                Font.SIZE_SMALL);
        g.setFont(newFont);

        // A null or "0" score means no submitted score is shown, so placeholders are drawn
        // instead.
        if (("0").equals(SubmitScore.mScore) || SubmitScore.mScore == null) {

            // Draw Not Found.
            g.drawString("Not Found", 53, 198, 0);
            g.drawString("Not Found", 67, 213, 0);
            g.drawString("0", 52, 225, 0);
            if (SubmitScore.mFlagImage != null)
                g.drawImage(SubmitScore.mFlagImage, 160, 190, 0);
        } else {

            // Draw Name.
            g.drawString(new StringBuffer().append("")
                    .append(mMIDlet.mSubmitScore.mName).toString(), 53, 198,
                    0);

            // Draw Country.
            g.drawString(new StringBuffer().append("")
                    .append(mMIDlet.mSubmitScore.mCountry).toString(), 67,
                    213, 0);

            // Draw score.
            g.drawString(SubmitScore.mScore, 52, 225, 0);

            if (SubmitScore.mFlagImage != null)
                g.drawImage(SubmitScore.mFlagImage, 160, 190, 0);
        }

        // Draw game Score.
        g.drawString(new StringBuffer().append("").append(MainMIDlet.mGameScore)
                .toString(), 68, 265, 0);

        // Draw local Score.
        g.drawString(new StringBuffer().append("").append(localScore)
                .toString(), 49, 278, 0);

        // Paint ad.
        BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false,
                new IBannerChangeCallback() {
                    public void BannerChangedNotification(
                            boolean adChangedSuccessfully) {
                        // Redraw so a newly loaded banner appears at once.
                        repaint();

                    }
                }, 100, 15, this);

    }

    /* Pointer handling is done here. */

    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);

        mButtonPlayAgain.IsButtonPointerPressed(x, y);
        mButtonBack.IsButtonPointerPressed(x, y);
        mButtonSubmit.IsButtonPointerPressed(x, y);

        // Both paths repaint so the pressed state of the buttons is shown.
        if (!BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false)) {

            System.out.println(" preessed ");
            repaint();
            return;
        }
        repaint();
    }

    public void ButtonClickNotification(int buttonId) {
        switch (buttonId) {
            case BUTTON_PLAYAGAIN:

                // Play again starts from score 0 with 5 lives.
                MainMIDlet.mGameScore = 0;
                MainMIDlet.mLifeCounter = 5;

                mMIDlet.StartMainCanvas();
                break;
            case BUTTON_ID_SUBMMIT:

                // With a score of 0 nothing is submitted and this screen stays in view.
                if (MainMIDlet.mGameScore > 0) {

                    MainMIDlet.mMaintMidletS.mSubmitScore
                            .submitScore(MainMIDlet.mGameScore);
                    MainMIDlet.mMaintMidletS.mDisplay
                            .setCurrent(MainMIDlet.mMaintMidletS.mSubmitScore);
                }
                break;
            case BUTTON_BACK:
                mMIDlet.StartMainMenu();
                break;
        }
        repaint();

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.selbelor.bottleshoot.IMmitThreadInterface#MMITThreadNotificationCallback
     * (int)
     * 
     * This is an overridden method of IMMIT Thread Interface, this method will
     * call repeatably and it will pass backlight to on.
     */

    public void MMITThreadNotificationCallback(int aNumber) {
        repaint();
        // Backlight 0 is set to level 100 on each tick, so the screen does not dim between ticks.
        DeviceControl.setLights(0, 100);
    }
}
