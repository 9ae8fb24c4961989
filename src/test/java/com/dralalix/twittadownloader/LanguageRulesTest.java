/*
 * Builds LanguageItem values directly and through SettingsManager's saved language and country,
 * then applies them with LocaleManager and reads the resulting locale from the context's
 * configuration. The helpers turn each case into a short "language/country name" or
 * "language/country" string, so each expected value is checked in one assertion. resetAppState
 * runs first so settings saved by one test do not carry into the next.
 */
package com.dralalix.twittadownloader;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dralalix.library.language.LanguageItem;
import com.dralalix.library.language.LocaleManager;
import com.dralalix.library.utils.SettingsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The rules the language setting rests on: names, the valid language/country, the locale per code. */
@RunWith(RobolectricTestRunner.class)
public class LanguageRulesTest {

    private Context context;

    @Before
    public void setUp() {
        AppTestSupport.resetAppState();
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * A null or empty country prints as nothing; for example ("de", "") gives "de/ Deutsch".
     */
    private String resolved(String language, String country) {
        LanguageItem item = new LanguageItem(language, country);
        return item.getLanguage() + "/" + item.getCountry() + " " + item.getLanguageName(context);
    }

    @Test
    public void languageNamesResolveAndUnknownOnesFallBackToEnglish() {
        assertEquals("auto/ Auto", resolved("auto", null));
        assertEquals("de/ Deutsch", resolved("de", ""));
        assertEquals("zh/CN 简体中文", resolved("zh", "CN"));
        assertEquals("zh/TW 繁體中文", resolved("zh", "TW"));
        // An unknown language, and zh with a country other than CN or TW, both become en with no
        // country.
        assertEquals("en/ English", resolved("xx", "YY"));
        assertEquals("en/ English", resolved("zh", "HK"));
    }

    /**
     * Writes both settings keys, then reads back the pair as SettingsManager normalizes it.
     */
    private String valid(String language, String country) {
        SettingsManager.getInstance().putString("language_selected", language);
        SettingsManager.getInstance().putString("country_selected", country);
        LanguageItem item = SettingsManager.getInstance().getValidLanguageCountry(context);
        return item.getLanguage() + "/" + item.getCountry();
    }

    @Test
    public void theValidLanguageCountryKeepsOnlyListedPairs() {
        assertEquals("en/", valid("language_default", "country_default")); // the device's en-US
        assertEquals("zh/TW", valid("zh", "TW"));
        // fr with CA keeps the language but drops the country, because that pair is not among the
        // accepted ones.
        assertEquals("fr/", valid("fr", "CA"));
    }

    /**
     * Applies the locale to the application context in place, so the change lasts for the rest of
     * the test; the first configured locale is returned.
     */
    private Locale applied(String language, String country) {
        valid(language, country);
        LocaleManager.Companion.applyLocale(context);
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    @Test
    public void theLocaleFollowsTheSavedCode() {
        assertEquals(Locale.SIMPLIFIED_CHINESE, applied("zh", "CN"));
        assertEquals(Locale.TRADITIONAL_CHINESE, applied("zh", "TW"));
        assertEquals(new Locale("iw"), applied("iw", ""));
        // auto follows the default locale.
        assertEquals(Locale.getDefault(), applied("auto", ""));
        // An unknown code falls back to English.
        assertEquals(Locale.ENGLISH, applied("xx", ""));
    }
}
