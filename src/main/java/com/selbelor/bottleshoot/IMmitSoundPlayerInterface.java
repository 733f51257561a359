/*
 * Single-method callback for a completed sound playback, identified by an int.
 */
package com.selbelor.bottleshoot;

public interface IMmitSoundPlayerInterface
{
 void MMITSoundPlayCompleted(int aNumber);
}
