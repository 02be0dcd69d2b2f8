/*
 * Null-tolerant BigDecimal helpers for display text, ordering and products: a null input becomes
 * "NAN" text, sorts before any non-null value, or makes a product null.
 */
package com.cynemex.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtils {
    public static String round(BigDecimal bigDecimal, int digitCount) {
        if (bigDecimal == null) return "NAN";
        // HALF_DOWN rounds exact ties toward zero, so 1.2345 at 3 digits gives 1.234. Trailing
        // zeros are then dropped, so 1.500 prints as 1.5, and plain notation avoids exponent form.
        return bigDecimal.setScale(digitCount, RoundingMode.HALF_DOWN).stripTrailingZeros().toPlainString();
    }

    public static String toText(BigDecimal bigDecimal) {
        if (bigDecimal == null) return "NAN";
        return bigDecimal.stripTrailingZeros().toPlainString();
    }

    public static int compare(BigDecimal x, BigDecimal y) {
        if (x == null && y == null) return 0;
        if (x == null) return -1;
        if (y == null) return 1;
        return x.compareTo(y);
    }


    public static BigDecimal multiply(BigDecimal... bs) {
        // With no arguments the result is ZERO, not the identity ONE. A single argument is
        // returned as is, even when it is null.
        if (bs.length == 0) return BigDecimal.ZERO;
        if (bs.length == 1) return bs[0];
        BigDecimal bigDecimal = BigDecimal.ONE;
        for (BigDecimal b : bs) {
            // Any null factor makes the whole product null.
            if (b == null) return null;
            bigDecimal = bigDecimal.multiply(b);
        }
        return bigDecimal;
    }

    public static BigDecimal valueOf(String data) {
        // Text that is not numeric throws NumberFormatException.
        return new BigDecimal(data);
    }
}
