/*
 * Full-screen level-complete canvas that shows the last game score, the stored local best, the
 * last submitted score entry and an ad banner, with three image buttons. showNotify loads the
 * background, rebuilds the buttons, updates the stored best and starts a thread. hideNotify stops
 * the thread and releases these, so each showing starts fresh. Taps go to every button and to the
 * ad handler, and ButtonClickNotification picks the next screen by button id. Each thread callback
 * repaints and keeps the backlight on.
 */
package com.selbelor.bottleshoot;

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

public class LevelComplete extends Canvas implements IButtonInterface,IMmitThreadInterface
{
    /**
     * Id of the single thread; it is distinct in use from the button ids even though SUBMIT has
     * the same value.
     */
    private final int THREAD=1;
    private final int SUBMIT=1;
    private final int REPLAY=2;
    private final int BACK=3;
    private Image mBgImage;
    /**
     * Index ind holds the button with id ind+1, so index 0 is SUBMIT, 1 is REPLAY and 2 is BACK.
     */
    private ButtonClass[] mGameButton = new ButtonClass[3];
    private MMITThread mThread;
    private MainMIDlet mMainMIDlet;
    private int mGameScore;
    private int localScore;

    public LevelComplete(MainMIDlet mainMIDlet)
    {
        mMainMIDlet=mainMIDlet;

        setFullScreenMode(true);
    }

    protected void  showNotify()
    {
        super.showNotify();
        mBgImage=MMITMainMidlet.loadImage("complete/completebg.jpg");
       
        for(int ind=0;ind<mGameButton.length;ind++)
        {
            mGameButton[ind]=new ButtonClass("complete/"+(ind+1)+".png","complete/"+(ind+1)+"s.png",0,0,ind+1,this);
        }

        mGameButton[0].SetCordinates(143, 80);
        mGameButton[1].SetCordinates(146, 123);
        mGameButton[2].SetCordinates(151, 166);

        mGameScore=MainMIDlet.mGameScore;
        // Reads the best score stored under the key locals, with "0" when nothing is stored.
        localScore=Integer.parseInt(FileHandler.ReadData("locals", "0"));
        // A higher score replaces the stored best. A stored value of 0 counts as no entry yet, so
        // it is always replaced.
        if(localScore<mGameScore||localScore==0)
        {
             FileHandler.WriteData("locals",MainMIDlet.mGameScore+"");
        }
      
        // Re-reading after the write makes localScore show the value now stored; for example, a
        // stored 120 and a score of 150 give 150.
        localScore=Integer.parseInt(FileHandler.ReadData("locals", "0"));
        // The thread is started on each showNotify and stopped in hideNotify, with 200 passed to
        // StartThread.
        mThread=new MMITThread(this, THREAD);
        mThread.StartThread(200);

      
    }

    protected void paint(Graphics g)
    {
        g.drawImage(mBgImage, 0, 0, 0);

        for(int ind=0;ind<mGameButton.length;ind++)
        {
            mGameButton[ind].DrawButtons(g);
        }

      
       g.setColor(255,255,255);
        Font newFont = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
        g.setFont(newFont);
        // The null-safe equals order means a null score falls to the placeholder branch, as "0"
        // does. The flag image is drawn in either branch when present.
        if(!"0".equals(SubmitScore.mScore) && !( SubmitScore.mScore==null) )
        {
	 g.drawString(""+mMainMIDlet.mSubmitScore.mName,70,277,0);
         g.drawString(""+mMainMIDlet.mSubmitScore.mCountry,70,292,0);
         g.drawString(SubmitScore.mScore,70,308,0);
         if(SubmitScore.mFlagImage!=null)
         {
              g.drawImage(SubmitScore.mFlagImage, 160, 260, 0);
         }
    
        }
        else
        {
	 g.drawString("Not Found",70,277,0);
         g.drawString("Not Found",70,292,0);
         g.drawString("00:00:00",70,308,0);
         if(SubmitScore.mFlagImage!=null)
         {
              g.drawImage(SubmitScore.mFlagImage, 160, 260, 0);
         }
    
        }
         g.drawString(""+mGameScore,70,348,0);
         g.drawString(""+localScore,70,362,0);
        // The anonymous callback repaints this canvas whenever the ad handler reports a banner
        // change.
        BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false, new IBannerChangeCallback()
        {
            public void BannerChangedNotification(boolean mShowingAds)
            {
                repaint();
            }
        },100, 15, this);
    }

    /**
     * Every button and then the ad handler receive the same tap point, and the canvas is repainted
     * afterwards.
     */
    protected void pointerPressed(int x,int y)
    {
        super.pointerPressed(x, y);
        for(int ind=0;ind<mGameButton.length;ind++)
        {
            mGameButton[ind].IsButtonPointerPressed(x,y);
        }
        BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y, true, false);
        repaint();
    }

    public void ButtonClickNotification(int aID)
    {
        switch(aID)
        {
            case SUBMIT:
            {
                // The score is handed to the submit form before the form is shown.
                MainMIDlet.mMaintMidletS.mSubmitScore.submitScore(mGameScore);
                MainMIDlet.mMaintMidletS.mDisplay.setCurrent(MainMIDlet.mMaintMidletS.mSubmitScore);

             
                break;
            }
            case REPLAY:
            {
                mMainMIDlet.StartMainCanvas();
               
                break;
            }
            case BACK:
            {
                // The main menu is passed to the ad handler, which leads there, possibly after a
                // full-screen ad.
                BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(mMainMIDlet.mMainMenu);
                break;
            }
        }
        repaint();
    }

    public void MMITThreadNotificationCallback(int aNumber)
    {
         repaint();
         // DeviceControl.setLights(0, 100) sets the backlight to full brightness on every
         // callback, keeping the screen lit while this canvas is shown.
         DeviceControl.setLights(0, 100);
    }

    /**
     * The buttons and background are released here and rebuilt in showNotify, so this canvas has
     * to be shown again before it is painted.
     */
    protected void hideNotify()
    {
        super.hideNotify();
        if(mThread!=null)
        {
            mThread.StopThread();
        }

        for(int ind=0;ind<mGameButton.length;ind++)
        {
            mGameButton[ind].ClearButton();

        }

        mBgImage=null;
    }

}
