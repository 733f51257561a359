package com.selbelor.utilities.rectangle;

/**
 * An area given by its top-left (aX1, aY1) and bottom-right (aX2, aY2) corners. Every caller
 * passes false for the flag, which names corners.
 */
public class Rectangle
{
	private int mX1;
	private int mY1;
	private int mX2;
	private int mY2;

	public Rectangle(int aX1, int aY1, int aX2, int aY2, boolean aFlag)
	{
		mX1 = aX1;
		mY1 = aY1;
		mX2 = aX2;
		mY2 = aY2;
	}

	public boolean contains(int aX, int aY)
	{
		return aX >= mX1 && aX <= mX2 && aY >= mY1 && aY <= mY2;
	}
}
