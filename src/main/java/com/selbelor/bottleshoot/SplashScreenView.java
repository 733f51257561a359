/*
 * Each time the canvas is shown, it loads the splash image and starts a thread that sleeps
 * mShowTime milliseconds and then asks the main MIDlet for the sound check. Hiding the canvas
 * drops the image, and paint draws nothing while it is null.
 */
package com.selbelor.bottleshoot;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows the splash image for the given time, then the sound question.
 */
public class SplashScreenView extends Canvas implements Runnable {

    private Image mSplashImage;
    private int mShowTime;

    public SplashScreenView(int aShowTime) {
        setFullScreenMode(true);
        mShowTime = aShowTime;
    }

    protected void showNotify() {
        super.showNotify();
        mSplashImage = MMITMainMidlet.loadImage("gameImage/splash.jpg");
        // A new thread starts on every showNotify, so each showing schedules its own switch.
        new Thread(this).start();
    }

    protected void hideNotify() {
        super.hideNotify();
        mSplashImage = null;
    }

    protected void paint(Graphics g) {
        if (mSplashImage != null) {
            g.drawImage(mSplashImage, 0, 0, 0);
        }
    }

    public void run() {
        try {
            Thread.sleep(mShowTime);
        } catch (InterruptedException e) {
        }
        // Reached even when the sleep is interrupted, so the switch still happens, only sooner.
        MainMIDlet.mMaintMidletS.StartSoundCheck();
    }
}
