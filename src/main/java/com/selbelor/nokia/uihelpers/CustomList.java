package com.selbelor.nokia.uihelpers;

import javax.microedition.lcdui.Display;

/**
 * Colours for custom-drawn lists.
 */
public class CustomList
{
	/**
	 * The phone's own list colours: background, text, title background and title text.
	 */
	public static int[] createTheme(Display aDisplay)
	{
		return new int[] { aDisplay.getColor(Display.COLOR_BACKGROUND), aDisplay.getColor(Display.COLOR_FOREGROUND),
				aDisplay.getColor(Display.COLOR_HIGHLIGHTED_BACKGROUND), aDisplay.getColor(Display.COLOR_HIGHLIGHTED_FOREGROUND) };
	}
}
