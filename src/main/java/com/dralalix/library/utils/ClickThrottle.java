/*
 * Throttles clicks through one static timestamp shared by every caller.
 */
package com.dralalix.library.utils;

public class ClickThrottle {
    private static long lastClickTime = 0;

    public static boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();
        // A gap of exactly 500 ms is refused; refusals don't move the timestamp.
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }
}
