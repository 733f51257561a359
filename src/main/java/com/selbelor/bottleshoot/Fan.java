/*
 * Animates a fan sprite cut from a horizontal strip of four equal-width frames, with the type
 * number choosing the image file. Each paint draws the current frame, then advances it with
 * wraparound, except while the game is in its initial state.
 */
package com.selbelor.bottleshoot;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Fan 
{
	private Image mImage;
	private Sprite mFanSprite;
	
	private int mTotalFrame = 4;
	private int mFrame = 0;
	
	public Fan(int x,int y,int type)
	{
		this.mImage = MMITMainMidlet.loadImage("gameImage/fan" +type+ ".png");
		mFanSprite = new Sprite(mImage, mImage.getWidth() /mTotalFrame, mImage.getHeight());
		mFanSprite.setPosition(x, y);
		mFanSprite.setFrame(mFrame);
	}
	
	public void paint(Graphics g)
	{
		mFanSprite.paint(g);
		if(MainCanvas.mGameState != GameState.GAMEINITIAL)
		{
			mFrame++;
			// Wraps after the fourth frame, giving the cycle 0, 1, 2, 3, 0.
			if(mFrame >= mTotalFrame)
			{
				mFrame=0;
			}
			mFanSprite.setFrame(mFrame);
		}
	}
	
	public void clear()
	{
		mImage = null;
		mFanSprite = null;
	}
}
