/*
 * Wraps one private SharedPreferences file as a process-wide singleton for ints, strings and the
 * chosen language and country, and passes language changes on to registered listeners. init must
 * run with a Context before getInstance is used, since getInstance returns null until then. String
 * reads and writes are skipped while AppGlobals has no application context. In the language
 * lookups, a stored value equal to the default marker means the device locale is followed.
 */
package com.dralalix.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralalix.library.app.AppGlobals;
import com.dralalix.library.language.LanguageItem;
import com.dralalix.library.language.LanguageSelectHelper;

import java.util.ArrayList;

public class SettingsManager {

    /**
     * volatile so the double-checked locking in init publishes a fully constructed instance to
     * other threads.
     */
    private static volatile SettingsManager instance;
    private final SharedPreferences          preferences;
    /**
     * Guarded by its own monitor; listeners are only ever added in this class, so each stays
     * referenced for the singleton's lifetime.
     */
    private final ArrayList<OnLanguageCountryChangeListener> listeners = new ArrayList<>(2);

    private SettingsManager(Context context) {
        preferences = context.getSharedPreferences("music_downloader_sp", Context.MODE_PRIVATE);
    }

    /**
     * Later calls are no-ops, so the first context passed wins; the second null check under the
     * lock stops two racing threads from creating two instances.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (SettingsManager.class) {
                if (instance == null) {
                    instance = new SettingsManager(context);
                }
            }
        }
    }

    public static SettingsManager getInstance() {
        return instance;
    }

    public int getInt(String key) {
        // Missing keys read as 0.
        return preferences.getInt(key, 0);
    }

    public String getString(String key, String defaultValue) {
        // Returns null, not defaultValue, when AppGlobals has no application context.
        if (AppGlobals.getInstance().getApplicationContext() == null) return null;

        return preferences.getString(key, defaultValue);
    }

    /**
     * Like getLanguageCountry, but drops the country to "" when LanguageSelectHelper has no entry
     * for the pair, so a supported language with an unsupported region is kept without the region.
     */
    public LanguageItem getValidLanguageCountry(Context context) {
        String language = getString("language_selected", LanguageItem.LanguageItemCompanion.getDefaultLanguage());
        String country = getString("country_selected", LanguageItem.LanguageItemCompanion.getDefaultCountry());
        // The comparison ignores case; a match is replaced by the device locale's language, and
        // the country is handled the same way below.
        if (language.equalsIgnoreCase(LanguageItem.LanguageItemCompanion.getDefaultLanguage())) {
            language = context.getResources().getConfiguration().locale.getLanguage();
        }
        if (country.equalsIgnoreCase(LanguageItem.LanguageItemCompanion.getDefaultCountry())) {
            country = context.getResources().getConfiguration().locale.getCountry();
        }

        String tmpCountry = country;
        if (!LanguageSelectHelper.LanguageSelectHelperCompanion.getInstance().containsLanguage(language, country)) {
            tmpCountry = "";
        }

        return new LanguageItem(language, tmpCountry);
    }

    public LanguageItem getLanguageCountry(Context context) {
        String language = getString("language_selected", LanguageItem.LanguageItemCompanion.getDefaultLanguage());
        String country = getString("country_selected", LanguageItem.LanguageItemCompanion.getDefaultCountry());
        if (language.equalsIgnoreCase(LanguageItem.LanguageItemCompanion.getDefaultLanguage())) {
            language = context.getResources().getConfiguration().locale.getLanguage();
        }
        if (country.equalsIgnoreCase(LanguageItem.LanguageItemCompanion.getDefaultCountry())) {
            country = context.getResources().getConfiguration().locale.getCountry();
        }
        return new LanguageItem(language, country);
    }

    public void putInt(Context context, String key, int value) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putInt(key, value).apply();

    }

    public void putString(String key, String value) {
        if (AppGlobals.getInstance().getApplicationContext() == null) return;

        preferences.edit().putString(key, value).apply();
    }

    public void notifyLanguageCountryChanged(LanguageItem languageItem) {
        // Both values are stored before listeners run, so a listener reading the stored keys sees
        // the new choice, provided the app context exists.
        putString("language_selected", languageItem.getLanguage());
        putString("country_selected", languageItem.getCountry());

        // Listeners run on the calling thread while the list lock is held.
        synchronized (listeners) {
            for (OnLanguageCountryChangeListener listener : listeners) {
                listener.onLanguageCountryChanged(languageItem);
            }
        }
    }

    public void registerLanguageCountryChangeListener(OnLanguageCountryChangeListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public interface OnLanguageCountryChangeListener {

        void onLanguageCountryChanged(LanguageItem languageItem);
    }
}
