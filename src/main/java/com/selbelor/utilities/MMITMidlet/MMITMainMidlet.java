package com.selbelor.utilities.MMITMidlet;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * Keeps the MIDlet, its display, the screen size and the record store name given at start, and
 * serves the screens with images, the Back command and the phone's browser.
 */
public class MMITMainMidlet
{
	private static int mScreenWidth;
	private static int mScreenHeight;
	private static MIDlet mMidlet;
	private static Display mDisplay;
	public static String mStoreName;

	public static void InitializeMMITMidlet(int aWidth, int aHeight, MIDlet aMidlet, Display aDisplay, String aStoreName)
	{
		mScreenWidth = aWidth;
		mScreenHeight = aHeight;
		mMidlet = aMidlet;
		mDisplay = aDisplay;
		mStoreName = aStoreName;
	}

	public static int GetScreenWidth()
	{
		return mScreenWidth;
	}

	public static int GetScreenHeight()
	{
		return mScreenHeight;
	}

	public static Display GetDisplay()
	{
		return mDisplay;
	}

	/**
	 * Loads "/res/" + aPath; null when it can't be read.
	 */
	public static Image loadImage(String aPath)
	{
		try
		{
			return Image.createImage("/res/" + aPath);
		}
		catch (IOException e)
		{
			System.out.println("Image not loaded: " + aPath);
			return null;
		}
	}

	/**
	 * Loads the image scaled to aWidth by aHeight, nearest pixel, alpha kept.
	 */
	public static Image loadImage(String aPath, int aWidth, int aHeight)
	{
		Image image = loadImage(aPath);
		if (image == null || aWidth < 1 || aHeight < 1)
		{
			return image;
		}
		int width = image.getWidth();
		int height = image.getHeight();
		int[] source = new int[width * height];
		image.getRGB(source, 0, width, 0, 0, width, height);
		int[] scaled = new int[aWidth * aHeight];
		for (int y = 0; y < aHeight; y++)
		{
			for (int x = 0; x < aWidth; x++)
			{
				scaled[y * aWidth + x] = source[(y * height / aHeight) * width + x * width / aWidth];
			}
		}
		return Image.createRGBImage(scaled, aWidth, aHeight, true);
	}

	public static void SetBackCommand(Displayable aDisplayable, final IExitNotifierInterface aNotifier)
	{
		final Command back = new Command("Back", Command.BACK, 1);
		aDisplayable.addCommand(back);
		aDisplayable.setCommandListener(new CommandListener()
		{
			public void commandAction(Command aCommand, Displayable aShown)
			{
				if (aCommand == back)
				{
					aNotifier.Exit();
				}
			}
		});
	}

	/**
	 * Hands the URL to the phone, which opens it in its browser.
	 */
	public static void LaunchBrowser(String aUrl)
	{
		try
		{
			mMidlet.platformRequest(aUrl);
		}
		catch (Exception e)
		{
			System.out.println("Browser not launched: " + e);
		}
	}
}
