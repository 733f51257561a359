/*
 * The constructor loads the image and adds a Back command. Both that command's notifier and a tap
 * set the display back to mBack. paint clears the whole canvas to mBackgroundColor before drawing,
 * so nothing from the earlier screen shows around the image.
 */
package com.selbelor.utilities.canvas;

import com.selbelor.utilities.MMITMidlet.IExitNotifierInterface;
import com.selbelor.utilities.MMITMidlet.MMITMainMidlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows one image centred on a background colour. The Back command or a tap returns to the
 * screen it was opened from.
 */
public class AboutCanvas extends Canvas
{
	private Image mImage;
	private int mBackgroundColor;
	private Displayable mBack;

	public AboutCanvas(String aImage, Displayable aBack)
	{
		setFullScreenMode(true);
		mImage = MMITMainMidlet.loadImage(aImage);
		mBack = aBack;
		MMITMainMidlet.SetBackCommand(this, new IExitNotifierInterface()
		{
			public void Exit()
			{
				MMITMainMidlet.GetDisplay().setCurrent(mBack);
			}
		});
	}

	/**
	 * Takes a 0xRRGGBB value; until this is called the field stays 0, which paints black.
	 */
	public void setBackgroundColor(int aColor)
	{
		mBackgroundColor = aColor;
	}

	protected void paint(Graphics g)
	{
		g.setColor(mBackgroundColor);
		g.fillRect(0, 0, getWidth(), getHeight());
		// The anchor puts the image's centre, not its top-left corner, on the canvas middle.
		g.drawImage(mImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

	protected void pointerPressed(int x, int y)
	{
		MMITMainMidlet.GetDisplay().setCurrent(mBack);
	}
}
