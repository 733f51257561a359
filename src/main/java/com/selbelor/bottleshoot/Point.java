/*
 * Holds an x and y pair in public fields that callers change directly.
 */
package com.selbelor.bottleshoot;

/**
 * A screen point.
 */
public class Point {

    public int xcordi;
    public int ycordi;

    public Point(int aX, int aY) {
        xcordi = aX;
        ycordi = aY;
    }
}
