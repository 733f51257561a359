package com.selbelor.bottleshoot;

/**
 * Arc tangent for CLDC 1.1, which has no Math.atan or Math.atan2.
 */
public class AdvanceMath {

    /**
     * The angle of the point (x, y) from the positive x axis, in radians from -pi to pi.
     */
    public static double atan2(double y, double x) {
        if (x > 0) {
            return atan(y / x);
        }
        if (x < 0) {
            return y >= 0 ? atan(y / x) + Math.PI : atan(y / x) - Math.PI;
        }
        if (y > 0) {
            return Math.PI / 2;
        }
        return y < 0 ? -Math.PI / 2 : 0;
    }

    private static double atan(double a) {
        boolean negative = a < 0;
        if (negative) {
            a = -a;
        }
        // atan(a) = pi/2 - atan(1/a) brings a into 0..1.
        boolean inverted = a > 1;
        if (inverted) {
            a = 1 / a;
        }
        // Halving the angle twice, atan(a) = 2 * atan(a / (1 + sqrt(1 + a * a))), leaves a
        // below 0.2, where the Taylor series converges fast.
        a = a / (1 + Math.sqrt(1 + a * a));
        a = a / (1 + Math.sqrt(1 + a * a));
        double square = a * a;
        double term = a;
        double sum = 0;
        for (int n = 1; n < 30; n += 2) {
            sum += term / n;
            term = -term * square;
        }
        sum = sum * 4;
        if (inverted) {
            sum = Math.PI / 2 - sum;
        }
        return negative ? -sum : sum;
    }
}
