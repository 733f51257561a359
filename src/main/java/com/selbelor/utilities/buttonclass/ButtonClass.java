package com.selbelor.utilities.buttonclass;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An image button. A press inside it shows the pressed image and tells the listener its id; a
 * press outside shows the normal image again.
 */
public class ButtonClass
{
	public static boolean mSoundOnStatus;

	private Image mImage;
	private Image mPressedImage;
	private int mX;
	private int mY;
	// Kept apart from the images so a press test still works after ClearButton.
	private int mWidth;
	private int mHeight;
	private int mButtonId;
	private boolean isPressed;
	private IButtonInterface mListener;

	public ButtonClass(String aImage, String aPressedImage, int aX, int aY, int aButtonId, IButtonInterface aListener)
	{
		mImage = MMITMainMidlet.loadImage(aImage);
		mPressedImage = MMITMainMidlet.loadImage(aPressedImage);
		mWidth = mImage.getWidth();
		mHeight = mImage.getHeight();
		mX = aX;
		mY = aY;
		mButtonId = aButtonId;
		mListener = aListener;
	}

	public void SetCordinates(int aX, int aY)
	{
		mX = aX;
		mY = aY;
	}

	public int GetWidthOfImage()
	{
		return mWidth;
	}

	public void DrawButtons(Graphics g)
	{
		Image image = isPressed ? mPressedImage : mImage;
		if (image != null)
		{
			g.drawImage(image, mX, mY, 0);
		}
	}

	public void IsButtonPointerPressed(int aX, int aY)
	{
		isPressed = aX >= mX && aX < mX + mWidth && aY >= mY && aY < mY + mHeight;
		if (isPressed)
		{
			mListener.ButtonClickNotification(mButtonId);
		}
	}

	public void ClearButton()
	{
		mImage = null;
		mPressedImage = null;
	}
}
