/*
 * Shows centered short toasts from the application context, dropping any request that comes within
 * 2 seconds of the last one shown.
 */
package com.dralalix.library.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.dralalix.library.app.AppGlobals;

public class ToastUtils {

    /**
     * Read once at class load, so AppGlobals must hold the application context before ToastUtils
     * is first touched.
     */
    private static final Context appContext = AppGlobals.getInstance()
            .getApplicationContext();
    private static Toast toast;
    private static long lastToastTime = 0;

    private ToastUtils() {
    }

    @SuppressLint("ShowToast")
    private static void createToast() {

        if (appContext != null) {
            // A fresh Toast replaces the field on every call, so the static field always refers to
            // the latest one.
            toast = Toast.makeText(appContext, "", Toast.LENGTH_SHORT);

        }
    }

    private static void setToastDuration(ToastDisplayTime displayTime) {
        if (displayTime == ToastDisplayTime.TOAST_DISPLAY_LONG)
            toast.setDuration(Toast.LENGTH_LONG);
        else
            toast.setDuration(Toast.LENGTH_SHORT);
    }

    private static void showToast(String text, ToastDisplayTime toastDisplayTime) {
        createToast();

        toast.setText(text);
        setToastDuration(toastDisplayTime);

        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        // Throttle: calls at 0 ms and 1500 ms show only the first, while one at 2100 ms shows;
        // suppressed calls do not reset lastToastTime, and its initial 0 lets the first call
        // through.
        long showTime = System.currentTimeMillis() - lastToastTime;
        if (showTime > 2000) {
            lastToastTime = System.currentTimeMillis();
            toast.show();
        }
    }


    public static void showShortToast(String text) {
        showToast(text, ToastDisplayTime.TOAST_DISPLAY_SHORT);
    }


    public enum ToastDisplayTime {
        TOAST_DISPLAY_LONG, TOAST_DISPLAY_SHORT
    }
}
