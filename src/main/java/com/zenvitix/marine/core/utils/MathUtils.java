/*
 * Rounding helpers: to a given number of decimals, and to the nearest multiple of five.
 */
package com.zenvitix.marine.core.utils;

public class MathUtils {

    private MathUtils() {

    }

    /**
     * Example: 3.14159 with dec 2 becomes 314.159, rounds to 314 and is returned as 3.14.
     */
    public static double arrondir(double A, int dec) {
        double p = (Math.pow(10, dec));
        A = A * p;
        double tmp = Math.round(A);
        return tmp / p;
    }

    public static int nearestMultipleOfFive(double wind) {
        // Example: 12.5/5 is 2.5, which rounds to 3, giving 15; 12.4 gives 10.
        return (int) (5 * (Math.round(wind/5)));
    }

}
