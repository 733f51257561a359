/*
 * Entry point that builds the screens, holds the shared game data and switches between displays.
 * On first launch, startApp sets up the utility midlet with the values 240 and 400, and
 * startMainApp creates one of each main screen plus a sound player, then shows the splash through
 * a full-screen ad. Each Start... method replaces its screen with a new instance and makes it
 * current. Score, lives, the sound flag and the sound player are static, and MainCanvas reads and
 * writes them.
 */
package com.selbelor.bottleshoot;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.buttonclass.ButtonClass;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class MainMIDlet extends MIDlet implements IMmitSoundPlayerInterface {

    public Display mDisplay; //Main display
    // Application screen's
    public MainMenu mMainMenu;
    public MainCanvas mGameCanvas;
    public LevelFailed mLevelFailed;
    public LevelComplete mLevelComplete;
    public static SoundPlayer mSoundPlayer;// Sound
    private SplashScreenView mSplashScreenView; // SplashScreen
    /**
     * Set in startApp; the Start... methods hand it to each new screen.
     */
    public static MainMIDlet mMaintMidletS;
    public ScoreCanvas mScoreCanvas;
    public SubmitScore mSubmitScore;
    public SoundCheck mSoundCheck;
    public static int mGameScore;
    /**
     * Starts at 0; MainCanvas's new-game button sets it to 6.
     */
    public static int mLifeCounter = 0;
    public static boolean IsShowScore = true;
    /**
     * While false, MainCanvas.playSound plays nothing.
     */
    public static boolean isSoundPlay = false;
    public static String GameCode = "PaperShoot_J";

    /**
     * The first call builds every screen and shows the splash. The platform calls startApp again
     * after a pause; then the screens and the game go on as they were.
     */
    public void startApp() throws MIDletStateChangeException {
        if (mDisplay != null) {
            return;
        }
        mMaintMidletS = this;
        ButtonClass.mSoundOnStatus = false;
        mDisplay = Display.getDisplay(this);
        String BLOCK_FILE = "PaperShoot_J2me";
        MMITMainMidlet.InitializeMMITMidlet(240, 400,
                this, mDisplay, BLOCK_FILE);
        startMainApp();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) throws MIDletStateChangeException {
    }

    public void StartSplashScreen() {
        mSplashScreenView = new SplashScreenView(3000);
        BannerStarterImpl.LaunchFullScreenAds(mSplashScreenView);
    }

    public void StartMainMenu() {
        if (mMainMenu != null) {
            mMainMenu = null;
        }
        // Each call builds a new MainMenu and shows it, so no state held by the old instance
        // carries over.
        mMainMenu = new MainMenu(mMaintMidletS);
        mDisplay.setCurrent(mMainMenu);
    }

    public void StartLevelFailed() {
        if (mLevelFailed != null) {
            mLevelFailed = null;
        }
        mLevelFailed = new LevelFailed(mMaintMidletS);
        mDisplay.setCurrent(mLevelFailed);
    }

    public void StartLevelComplete() {
        if (mLevelComplete != null) {
            mLevelComplete = null;
        }
        mLevelComplete = new LevelComplete(mMaintMidletS);
        mDisplay.setCurrent(mLevelComplete);
    }

    public void StartMainCanvas() {
        if (mGameCanvas != null) {
            mGameCanvas = null;
        }
        // Showing a new MainCanvas runs its showNotify, which puts the game in GAMEINITIAL; score
        // and lives stay in the static fields.
        mGameCanvas = new MainCanvas(mMaintMidletS);
        mDisplay.setCurrent(mGameCanvas);
    }

    public void StartSoundCheck() {
        if (mSoundCheck != null) {
            mSoundCheck = null;
        }
        mSoundCheck = new SoundCheck();
        mDisplay.setCurrent(mSoundCheck);

    }

    public void close() {
        MMITExit();
    }

    /**
     * Builds one instance of each main screen up front, then hands control to the splash.
     */
    public void startMainApp() {
        mMainMenu = new MainMenu(this);
        mSoundPlayer = new SoundPlayer(this);
        mGameCanvas = new MainCanvas(this);
        mLevelComplete = new LevelComplete(this);
        mLevelFailed = new LevelFailed(this);
        mScoreCanvas = new ScoreCanvas(this);
        mSubmitScore = new SubmitScore();
        StartSplashScreen();
    }

    public void resumeMainApp() {
        Display.getDisplay(this).setCurrent(
                BannerStarterImpl.vservDisplayable);
    }

    public void MMITExit() {
        BannerStarterImpl.LaunchFullScreenAds(null);
    }

    public void MMITSoundPlayCompleted(int aNumber) {
    }
}
