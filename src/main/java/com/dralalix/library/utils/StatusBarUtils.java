/*
 * Colours an activity's status bar from a colour resource and picks light or dark icons by editing
 * one bit of the decor view's system UI flags.
 */
package com.dralalix.library.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

public class StatusBarUtils {

    /**
     * Colours the status bar; lightBar asks for dark status bar icons.
     */
    public static void setColor(Activity activity, int colorRes, boolean lightBar) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        View decor = activity.getWindow().getDecorView();
        // The current flags are read first, so OR sets the light bit and AND with its complement
        // clears it, while every other flag on the decor view is left unchanged.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(lightBar ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
