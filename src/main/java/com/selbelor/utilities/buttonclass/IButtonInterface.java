package com.selbelor.utilities.buttonclass;

/**
 * Told the id of a ButtonClass that was pressed.
 */
public interface IButtonInterface
{
	void ButtonClickNotification(int aButtonId);
}
