/*
 * Single-method callback through which MMITThread notifies its owner, here LevelComplete.
 */
package com.selbelor.bottleshoot;

public interface IMmitThreadInterface
{
    void MMITThreadNotificationCallback(int aNumber);
}
