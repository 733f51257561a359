/*
 * Checks that AdvanceMath.atan2 matches Math.atan2 to within 1e-9 for points in all four
 * quadrants, on each axis and at the origin.
 */
package com.selbelor.bottleshoot;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdvanceMathTest {

    @Test
    public void atan2GivesRadiansInEveryQuadrantAndOnTheAxes() {
        double[][] points = {{1, 1}, {70, 50}, {1, -3}, {-2, 5}, {-4, -1}, {0.001, -900}, {0, 1}, {0, -1},
                {1, 0}, {-1, 0}, {0, 0}};
        for (int i = 0; i < points.length; i++) {
            // Each pair gives y first and then x, matching atan2's argument order.
            double y = points[i][0];
            double x = points[i][1];
            assertEquals("atan2(" + y + ", " + x + ")", Math.atan2(y, x), AdvanceMath.atan2(y, x), 1e-9);
        }
    }
}
