package com.dralalix.library.utils;

import android.content.Context;

public class AppContextUtils {

    public static void init(Context context) {
        context.getApplicationContext();
    }

}
