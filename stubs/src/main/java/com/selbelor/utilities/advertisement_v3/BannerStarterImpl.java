/*
 * Stand-in for the ad SDK's BannerStarterImpl, which no registry serves. No ad is ever shown:
 * both full-screen ad calls hand on at once to the next screen, banners draw nothing and are
 * never clicked.
 */
package com.selbelor.utilities.advertisement_v3;

import com.selbelor.bottleshoot.MainMIDlet;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class BannerStarterImpl
{
	public static BannerStarterImpl mAdsHandler = new BannerStarterImpl();
	public static Displayable vservDisplayable;

	/**
	 * Shows aNext through the MIDlet's resumeMainApp(); a null aNext ends the MIDlet.
	 */
	public static void LaunchFullScreenAds(Displayable aNext)
	{
		vservDisplayable = aNext;
		if (aNext == null)
		{
			MainMIDlet.mMaintMidletS.notifyDestroyed();
		}
		else
		{
			MainMIDlet.mMaintMidletS.resumeMainApp();
		}
	}

	public static boolean IsFullFile()
	{
		return false;
	}

	public void StartFullScreenAdsSkipIfFull(Displayable aNext)
	{
		LaunchFullScreenAds(aNext);
	}

	public void DrawGraphics(Graphics g, boolean aTop, boolean aBottom, IBannerChangeCallback aCallback, int aX, int aY, Canvas aCanvas)
	{
	}

	public boolean IsAdsClicked(int aX, int aY, boolean aTop, boolean aBottom)
	{
		return false;
	}
}
