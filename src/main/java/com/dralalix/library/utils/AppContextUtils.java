/*
 * Publishes the application to AppGlobals; run init before AppGlobals is read, as DimenUtils does.
 */
package com.dralalix.library.utils;

import android.app.Application;
import android.content.Context;

import com.dralalix.library.app.AppGlobals;

public class AppContextUtils {

    public static void init(Context context) {
        AppGlobals.setApplication((Application) context.getApplicationContext());
    }

}
