/*
 * Full-screen canvas shown after a lost level. On showing, it saves the game score as the stored
 * local best when that is higher. It then loads the background and three buttons, asks for the
 * online score and starts a thread whose callback repaints and sets the lights. Presses go to the
 * buttons, which call ButtonClickNotification back to go to the menu, restart, or submit. Hiding
 * releases the images and buttons and stops the thread.
 */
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

public class LevelFailed
extends Canvas
implements IButtonInterface,IMmitThreadInterface
{
	private final int BUTTON_BACK 		 = 1;
	private final int BUTTON_PLAYAGAIN   = 2;
	private final int BUTTON_ID_SUBMMIT  = 3;
	private int localScore;
	private MainMIDlet mMIDlet;
	//@Images
	private Image mBgImage;
	//@Buttons
	private ButtonClass mButtonBack;
	private ButtonClass mButtonPlayAgain;
	private ButtonClass mButtonSubmit;
	private MMITThread mThread;
	
	public LevelFailed(MainMIDlet aMIDlet)
	{
		setFullScreenMode(true);
		mMIDlet = aMIDlet;
		MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface() 
		{
			public void Exit() 
			{
				mMIDlet.StartMainMenu();
			}
		});
	}
	
	protected void showNotify() 
	{
		super.showNotify();
		MainCanvas.mGameState = GameState.GAMEINITIAL;
		// Here we are getting our locals's
		localScore = Integer.parseInt(FileHandler.ReadData("locals", "0"));
		// Stored under the key "locals" with "0" as default. For example, stored 120 with game 90
		// keeps 120, while stored 0 is always overwritten, even by a score of 0.
		if(localScore < MainMIDlet.mGameScore || localScore == 0)
		{
			FileHandler.WriteData("locals", ""+MainMIDlet.mGameScore);
		}
		// Read again so localScore shows exactly what is now stored.
		localScore = Integer.parseInt(FileHandler.ReadData("locals", "0"));
		mBgImage = MMITMainMidlet.loadImage("failed/failedbg.jpg");
		mButtonPlayAgain = new ButtonClass("failed/3.png", "failed/3s.png", 21, 62, BUTTON_PLAYAGAIN, this);
		mButtonSubmit    = new ButtonClass("failed/1.png", "failed/1s.png", 108, 62, BUTTON_ID_SUBMMIT, this);	
		mButtonBack = new ButtonClass("failed/2.png", "failed/2s.png", 108, 104, BUTTON_BACK, this);	
		mMIDlet.mSubmitScore.getScore();
		SubmitScore.mFlagImage = MMITMainMidlet.loadImage("gameImage/thumbnail.png");
		mThread = new MMITThread(this, 1);
		mThread.StartThread(200);
	}
	
	protected void hideNotify() 
	{
		super.hideNotify();
		// Any exception while releasing is swallowed, so the canvas hides quietly even if a field
		// was never set.
		try
		{
			mButtonBack.ClearButton();
			mBgImage = null;
			mThread.StopThread();
			mButtonPlayAgain.ClearButton();
			mButtonSubmit.ClearButton();
			System.gc();
		}catch (Exception e) {
			
		}
	}

	protected void paint(Graphics g) 
	{
		g.drawImage(mBgImage, 0, 0, 0);
		// Draw Buttons
		mButtonPlayAgain.DrawButtons(g);
		mButtonBack.DrawButtons(g);
		mButtonSubmit.DrawButtons(g);
		g.setColor(255, 255, 255);
		Font newFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		g.setFont(newFont);
		// Calling equals on the literal avoids a null dereference, so a null score simply falls to
		// the "Not Found" branch like "0".
		if(!"0".equals(SubmitScore.mScore) && SubmitScore.mScore != null)
		{
			
			g.drawString(""+mMIDlet.mSubmitScore.mName, 53, 198, 0);
			g.drawString(""+mMIDlet.mSubmitScore.mCountry, 67, 213, 0);
			g.drawString(SubmitScore.mScore, 52, 225, 0);
			if(SubmitScore.mFlagImage != null)
			{
				g.drawImage(SubmitScore.mFlagImage, 160, 185, 0);
			}
		}
		else
		{
			g.drawString("Not Found", 53, 198, 0);
			g.drawString("Not Found", 67, 213, 0);
			g.drawString(""+0, 52, 225, 0);
			if(SubmitScore.mFlagImage != null)
			{
				g.drawImage(SubmitScore.mFlagImage, 160, 185, 0);
			}
		}
		// Current game score above the stored local best.
		g.drawString(""+MainMIDlet.mGameScore, 68, 265, 0);
		g.drawString(""+localScore, 49, 278, 0);
		/************************ Show Graphics Method  ***********************************************/
		BannerStarterImpl.mAdsHandler.DrawGraphics(g,true,false,new IBannerChangeCallback()
		{
			public void BannerChangedNotification(boolean aShowingAds) 
			{
				repaint();
			}
		} ,100, 15, this);
	}
	
	/**
	 * Each button tests the point itself and reports a hit through ButtonClickNotification.
	 */
	protected void pointerPressed(int x, int y) 
	{
		super.pointerPressed(x, y);
		mButtonPlayAgain.IsButtonPointerPressed(x, y);
		mButtonBack.IsButtonPointerPressed(x, y);
		mButtonSubmit.IsButtonPointerPressed(x, y);
		if(!BannerStarterImpl.mAdsHandler.IsAdsClicked(x, y,true,false))
		{
			System.out.println(" preessed ");
			repaint();
		}
		else
		{
			repaint();
		}
	}
		
	public void ButtonClickNotification(int aButtonId) 
	{
		switch (aButtonId) 
		{
			case BUTTON_BACK:
			{
				mMIDlet.StartMainMenu();
			}
			break;
	
			case BUTTON_PLAYAGAIN:
			{
				// Playing again resets the score and restores six lives before the game canvas
				// starts.
				MainMIDlet.mGameScore = 0;
				MainMIDlet.mLifeCounter = 6;
				mMIDlet.StartMainCanvas();
			}
			break;
			
			case BUTTON_ID_SUBMMIT:
			{
				// A zero score submits nothing and leaves this screen showing.
				if(MainMIDlet.mGameScore > 0)
				{
					MainMIDlet.mMaintMidletS.mSubmitScore.submitScore(MainMIDlet.mGameScore);
					MainMIDlet.mMaintMidletS.mDisplay.setCurrent(MainMIDlet.mMaintMidletS.mSubmitScore);
				}
			}
			break;
		}
		repaint();
	}

	public void MMITThreadNotificationCallback(int aNumber) 
	{
		repaint();
		// Called on every thread tick, this keeps light 0 at level 100 while the screen is shown.
		DeviceControl.setLights(0, 100);
	}
}
