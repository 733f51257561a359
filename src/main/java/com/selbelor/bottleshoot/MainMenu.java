/*
 * Shows the game's main menu as a full-screen canvas. Each time it is shown, it loads the
 * background and seven image buttons; when hidden, it drops them and asks for garbage collection.
 * A press goes first to the short promo, then to the ad banner, then to every button. The buttons
 * were given this canvas as their IButtonInterface, so clicks arrive in ButtonClickNotification,
 * which starts a game, opens another screen or browser page, or closes the app.
 */
package com.selbelor.bottleshoot;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.advertisement_v3.BannerStarterImpl;
import com.selbelor.utilities.advertisement_v3.IBannerChangeCallback;
import com.selbelor.utilities.advertisement_v3.ShortPromo;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;
import com.selbelor.utilities.canvas.AboutCanvas;
import com.selbelor.utilities.canvas.AboutProductCanvas;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainMenu extends Canvas implements IButtonInterface{

	private final int BUTTON_ID_PLAY 	= 1;
	private final int BUTTON_ID_STORE 	= 2;
	private final int BUTTON_ID_SCORE 	= 3;
	private final int BUTTON_ID_ABOUT 	= 4;
	private final int BUTTON_ID_HELP 	= 5;
	private final int BUTTON_ID_LIKE 	= 6;
	private final int BUTTON_ID_EXIT 	= 7;

	/**
	 * Set when leaving for the about or help screen, so the next showNotify requests one
	 * full-screen ad and then clears the flag.
	 */
	private boolean isShowAds=false;

	private ButtonClass []mMenuButton=new ButtonClass[7];

	private Image mBackground=null;
	private MainMIDlet mMidlet;

	public static int mLevel = 0;


	protected MainMenu(MainMIDlet aMidlet) {
		setFullScreenMode(true);
		mMidlet= aMidlet;
	}

	public void LoadButton () {
		// Coordinates share their index with the button ids, and button i uses the images
		// menu/(i+1).png and menu/(i+1)s.png. For example, the play button uses menu/1.png at (97,
		// 260).
		int []aXPosArr={97,21,195,61,108,158,200};
		int []aYPosArr={260,236,240,205,205,202,360};
		int []aButtonIdArr={BUTTON_ID_PLAY,BUTTON_ID_STORE,BUTTON_ID_SCORE,BUTTON_ID_ABOUT,BUTTON_ID_HELP,BUTTON_ID_LIKE,BUTTON_ID_EXIT}; 

		for (int i = 0; i < mMenuButton.length; i++) {
			mMenuButton[i]=new ButtonClass("menu/"+(i+1)+".png", "menu/"+(i+1)+"s.png", 0, 0, aButtonIdArr[i], this);
			mMenuButton[i].SetCordinates(aXPosArr[i], aYPosArr[i]);
		}
	}

	protected void showNotify() {
		super.showNotify();
		if (isShowAds) {
			BannerStarterImpl.mAdsHandler.StartFullScreenAdsSkipIfFull(this);
			isShowAds=false;
		}

		// Images are reloaded on every showing because hideNotify releases them, and paint relies
		// on them being present.
		mBackground=MMITMainMidlet.loadImage("menu/menu.jpg");
		LoadButton ();
	}


	protected void hideNotify() {
		super.hideNotify();
		mBackground=null;
		for (int i = 0; i < mMenuButton.length; i++) 
			mMenuButton[i].ClearButton();
		System.gc();
	}


	protected void pointerPressed(int arg0, int arg1) {
		super.pointerPressed(arg0, arg1);
		// While the full ad file is absent, a press handled by the promo is consumed. Presses also
		// stop here while the promo's browser object exists.
		if (BannerStarterImpl.IsFullFile()==false) {
			if (ShortPromo.pointerPressed(arg0, arg1)) {
				repaint();
				return;
			}else if (ShortPromo.mUcBrowser!=null)
				return;
		}

		BannerStarterImpl.mAdsHandler.IsAdsClicked(arg0, arg1, true, false);

		// Each button tests the press itself, and a repaint is requested once per button.
		for (int j= 0; j < mMenuButton.length ; j++) {
			mMenuButton[j].IsButtonPointerPressed(arg0, arg1);
			repaint();
		}
	}

	public void paint(Graphics g) {
		g.drawImage(mBackground, 0, 0, 0);
		for (int i = 0; i < mMenuButton.length; i++) 
			mMenuButton[i].DrawButtons(g);
		
		// The callback repaints the canvas whenever the banner reports a change.
		BannerStarterImpl.mAdsHandler.DrawGraphics(g, true, false,new IBannerChangeCallback() {
			
			public void BannerChangedNotification(boolean aIsChanged) {
				repaint();
			}
		},100,15,this);
		if (BannerStarterImpl.IsFullFile() ==false) 
			ShortPromo.paint(180, 80, 50,50,g, this);
	}


	public void ButtonClickNotification(int aButtonId) {

		switch (aButtonId) {
		case BUTTON_ID_PLAY:
			// A new game starts with a score of zero and six lives before the game canvas is
			// shown.
			MainMIDlet.mGameScore = 0;
			MainMIDlet.mLifeCounter = 6;
			mMidlet.StartMainCanvas();
			break;

		case BUTTON_ID_STORE:
			MMITMainMidlet.LaunchBrowser("http://www.appstore.example/moreapps/j2me/moreapps.aspx?client=100");
			break;

		case BUTTON_ID_SCORE:
			MainMIDlet.IsShowScore = true;
			mMidlet.mDisplay.setCurrent(mMidlet.mScoreCanvas);
			break;

		case BUTTON_ID_ABOUT:
			isShowAds =true;
			AboutCanvas about = new AboutCanvas("gameImage/about.png",this);

			about.setBackgroundColor(11966312);
			MainMIDlet.mMaintMidletS.mDisplay.setCurrent(about);
			break;

		case BUTTON_ID_HELP:
			isShowAds =true;
			AboutProductCanvas abc = new AboutProductCanvas("gameImage/help.jpg","gameButton/3.png","gameButton/3.png",this);
			abc.SetXYPositionOfButton(200, 360);
			MainMIDlet.mMaintMidletS.mDisplay.setCurrent(abc);
			break;

		case BUTTON_ID_LIKE:
			MMITMainMidlet.LaunchBrowser("https://www.facebook.com/pages/Sample-Games-Page/000000000000000");
			break;

		case BUTTON_ID_EXIT:
			mMidlet.close();

		default:
			break;
		}
	}
}
