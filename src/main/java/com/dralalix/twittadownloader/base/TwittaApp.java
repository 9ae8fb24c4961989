/*
 * Application subclass whose onCreate sets up SettingsManager and AppContextUtils with the
 * application context, then starts Flurry analytics with its logging turned off.
 */
package com.dralalix.twittadownloader.base;

import android.app.Application;

import com.dralalix.library.utils.AppContextUtils;
import com.dralalix.library.utils.SettingsManager;
import com.flurry.android.FlurryAgent;

public final class TwittaApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        
        // All three steps share one try block, so a failure in an early one skips the later ones,
        // and any exception is swallowed.
        try {
            SettingsManager.init(this);
            AppContextUtils.init(this);

            FlurryAgent.Builder builder = new FlurryAgent.Builder();
            builder.withLogEnabled(false);
            builder.build(this, "YOUR_FLURRY_API_KEY");
        } catch (Exception e) {
            // startup initialization errors are ignored
        }

    }


}
