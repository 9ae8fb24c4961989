package com.dralalix.library.utils;

import android.os.Build;

public class StorageUtils {

    /**
     * From Android 10 on (scoped storage) downloads go to the public Download folder
     * instead of the folder chosen in the settings.
     */
    public static boolean usePublicDirectory() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
