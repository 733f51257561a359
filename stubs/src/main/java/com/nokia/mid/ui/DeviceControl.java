/*
 * Stand-in for the phone's com.nokia.mid.ui.DeviceControl. The backlight belongs to a device that
 * isn't here, so setting it does nothing.
 */
package com.nokia.mid.ui;

public class DeviceControl
{
	public static void setLights(int aNum, int aLevel)
	{
	}
}
