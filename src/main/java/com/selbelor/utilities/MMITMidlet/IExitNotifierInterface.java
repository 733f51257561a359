package com.selbelor.utilities.MMITMidlet;

/**
 * Told when the Back command that MMITMainMidlet.SetBackCommand added is pressed.
 */
public interface IExitNotifierInterface
{
	void Exit();
}
