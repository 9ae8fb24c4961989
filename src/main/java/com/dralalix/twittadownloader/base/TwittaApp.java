package com.dralalix.twittadownloader.base;

import android.app.Application;

import com.dralalix.library.utils.AppContextUtils;
import com.dralalix.library.utils.SettingsManager;
import com.flurry.android.b_2;

public final class TwittaApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        
        try {
            SettingsManager.init(this);
            AppContextUtils.init(this);

            b_2.a_2 builder = new b_2.a_2();
            builder.b(false);
            builder.a(this, "YOUR_FLURRY_API_KEY");
        } catch (Exception e) {
            // startup initialization errors are ignored
        }

    }


}
