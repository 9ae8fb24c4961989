/*
 * Keeps one Application in a static field; setApplication stores it, and both getters return that
 * same reference, which is null until it is set.
 */
package com.dralalix.library.app;

import android.app.Application;

/**
 * Holds the Application, set at start by AppContextUtils.init.
 */
public class AppGlobals {

    private static Application application;

    public static void setApplication(Application application) {
        AppGlobals.application = application;
    }

    public static Application getApplication() {
        return application;
    }

    public static Application getInstance() {
        return application;
    }
}
