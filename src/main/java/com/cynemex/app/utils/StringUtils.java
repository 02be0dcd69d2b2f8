/*
 * Adds lenient int parsing to Apache Commons StringUtils, so callers get both sets of helpers from
 * one class.
 */
package com.cynemex.app.utils;

public class StringUtils extends org.apache.commons.lang3.StringUtils {
    public static int toInt(String text, int def) {
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            e.printStackTrace();
            return def;
        }
    }

    public static int toInt(String text) {
        return toInt(text, 0);
    }
}
