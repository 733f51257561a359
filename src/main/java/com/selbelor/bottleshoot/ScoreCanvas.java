package com.selbelor.bottleshoot;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.tools.FileHandler;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The menu's Score. Shown with MainMIDlet.IsShowScore set, it fetches the top ten and shows them
 * in a FancyListView, or "Not Found" and the local best. Its Back command or a tap goes to the
 * main menu.
 */
public class ScoreCanvas extends Canvas {

    private MainMIDlet mMidlet;
    private String mStatus = "";
    private String mLocalBest;

    public ScoreCanvas(MainMIDlet aMidlet) {
        setFullScreenMode(true);
        mMidlet = aMidlet;
        MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() {
            public void Exit() {
                mMidlet.StartMainMenu();
            }
        });
    }

    protected void showNotify() {
        super.showNotify();
        mLocalBest = FileHandler.ReadData("locals", "0");
        if (MainMIDlet.IsShowScore) {
            MainMIDlet.IsShowScore = false;
            mStatus = "Loading...";
            new Thread(new Runnable() {
                public void run() {
                    LoadScores();
                }
            }).start();
        }
    }

    private void LoadScores() {
        try {
            String[][] top = SubmitScore.ReadTopScores(null);
            if (top[0][0] != null) {
                mStatus = "";
                // A tap may have left for the menu while the scores loaded.
                if (isShown()) {
                    mMidlet.mDisplay.setCurrent(new FancyListView(mMidlet, top[0], top[1], top[2]));
                }
                return;
            }
        } catch (Exception e) {
            System.out.println("Scores not fetched: " + e);
        }
        mStatus = "Not Found";
        repaint();
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        g.drawString("Top Players", 120, 40, Graphics.TOP | Graphics.HCENTER);
        g.drawString(mStatus, 120, 160, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Local best: " + mLocalBest, 120, 200, Graphics.TOP | Graphics.HCENTER);
    }

    protected void pointerPressed(int x, int y) {
        mMidlet.StartMainMenu();
    }
}
