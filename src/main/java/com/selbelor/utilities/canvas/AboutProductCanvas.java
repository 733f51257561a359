/*
 * The one button is built at 0,0 with id 1, and SetXYPositionOfButton moves it. A tap goes to the
 * button, which records whether it was hit and on a hit calls ButtonClickNotification here,
 * switching the display to mBack. The id is not checked, since this canvas has no other button.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;
import com.selbelor.utilities.buttonclass.ButtonClass;
import com.selbelor.utilities.buttonclass.IButtonInterface;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows one full-screen image with one button on it that returns to the screen it was opened
 * from.
 */
public class AboutProductCanvas extends Canvas implements IButtonInterface
{
	private Image mImage;
	private ButtonClass mButton;
	private Displayable mBack;

	public AboutProductCanvas(String aImage, String aButton, String aButtonPressed, Displayable aBack)
	{
		setFullScreenMode(true);
		mImage = MMITMainMidlet.loadImage(aImage);
		mButton = new ButtonClass(aButton, aButtonPressed, 0, 0, 1, this);
		mBack = aBack;
	}

	public void SetXYPositionOfButton(int aX, int aY)
	{
		mButton.SetCordinates(aX, aY);
	}

	protected void paint(Graphics g)
	{
		g.drawImage(mImage, 0, 0, 0);
		mButton.DrawButtons(g);
	}

	protected void pointerPressed(int x, int y)
	{
		mButton.IsButtonPointerPressed(x, y);
		// Redraws after every tap, so the button shows its pressed or normal image to match the
		// hit test.
		repaint();
	}

	public void ButtonClickNotification(int aButtonId)
	{
		MMITMainMidlet.GetDisplay().setCurrent(mBack);
	}
}
