/*
 * Puts an activity into full-screen immersive mode through both the window flag and the decor
 * view's system UI flags.
 */
package com.dralalix.library.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class WindowUtils {

    /**
     * Full-screen window: no status bar, no navigation bar.
     */
    public static void setImmersive(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // These flags replace all system UI flags already set; with sticky immersive, bars swiped
        // into view hide again on their own.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
