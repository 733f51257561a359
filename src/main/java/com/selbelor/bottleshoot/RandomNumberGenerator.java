package com.selbelor.bottleshoot;

import java.util.Random;

public class RandomNumberGenerator {

    private static Random mRandom = new Random();

    /**
     * A whole number from aMin to aMax, both ends included.
     */
    public static int GetRandomNumber(int aMin, int aMax) {
        return aMin + mRandom.nextInt(aMax - aMin + 1);
    }

    /**
     * A number from aMin up to aMax.
     */
    public static double GetRandomNumberLong(double aMin, double aMax) {
        return aMin + mRandom.nextDouble() * (aMax - aMin);
    }
}
