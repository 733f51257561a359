/*
 * Stand-in for the ad SDK's banner callback, which no registry serves. The stand-in banner never
 * changes, so nothing calls it.
 */
package com.selbelor.utilities.advertisement_v3;

public interface IBannerChangeCallback
{
	void BannerChangedNotification(boolean aIsChanged);
}
