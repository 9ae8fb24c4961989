/*
 * Base activity that applies the chosen locale to every context it attaches, can restart itself,
 * and optionally registers with the default EventBus. Subclasses turn on EventBus by overriding
 * useEventBus, and they react to a language change by overriding onLanguageChanged.
 */
package com.dralalix.twittadownloader.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dralalix.library.language.LanguageItem;
import com.dralalix.library.language.LocaleManager;
import com.dralalix.library.utils.SettingsManager;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity {

    public void restart() {
        finish();
        // Finishes the current activity, then launches a new instance of the same concrete
        // subclass, crossfading between them.
        startActivity(new Intent(this, getClass()));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void setupLanguage() {
        LocaleManager.Companion.applyLocale(this);
        // Passes the stored language setting to the hook, which does nothing unless a subclass
        // overrides it.
        onLanguageChanged(SettingsManager.getInstance().getLanguageCountry(this));
    }

    public void onLanguageChanged(LanguageItem languageItem) {
    }

    @Override
    protected void attachBaseContext(Context context) {
        // A null context is passed through unwrapped.
        super.attachBaseContext(context != null ? LocaleManager.Companion.wrapContext(context) : null);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registering here pairs with unregistering in onDestroy, so useEventBus must return the
        // same value on both calls.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected boolean useEventBus() {
        return false;
    }
}
