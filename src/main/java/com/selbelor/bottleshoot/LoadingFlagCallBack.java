package com.selbelor.bottleshoot;

/**
 * This interface is used to call the notifcation at the time when data is
 * loaded
 */
public interface LoadingFlagCallBack {

	/**
	 * Notification
	 * 
	 * @param flagName
	 */
	public void LoadFlag(final String flagName);
}
