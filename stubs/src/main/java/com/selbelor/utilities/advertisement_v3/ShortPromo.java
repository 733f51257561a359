/*
 * Stand-in for the ad SDK's ShortPromo, which no registry serves. No promo is shown: it draws
 * nothing and takes no touch.
 */
package com.selbelor.utilities.advertisement_v3;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ShortPromo
{
	public static Object mUcBrowser = null;

	public static boolean pointerPressed(int aX, int aY)
	{
		return false;
	}

	public static void paint(int aX, int aY, int aWidth, int aHeight, Graphics g, Canvas aCanvas)
	{
	}
}
