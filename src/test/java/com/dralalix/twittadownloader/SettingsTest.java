/*
 * Drives the settings screen through Robolectric. Each test resets app state, opens the main
 * activity, picks the settings menu item and builds SettingsActivity from the recorded intent. It
 * then clicks rows and checks the screen text, what SettingsManager saved, and which intents or
 * dialogs followed. The folder test changes the static Build.VERSION.SDK_INT, so the value read
 * when the instance is made is written back after every test; without that, later tests in the
 * same run would see the changed level. Two helpers search a folder list's attached rows for a
 * given text.
 */
package com.dralalix.twittadownloader;

import static com.dralalix.twittadownloader.AppTestSupport.click;
import static com.dralalix.twittadownloader.AppTestSupport.laidOut;
import static com.dralalix.twittadownloader.AppTestSupport.latestMaterialDialog;
import static com.dralalix.twittadownloader.AppTestSupport.menu;
import static com.dralalix.twittadownloader.AppTestSupport.positive;
import static com.dralalix.twittadownloader.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.dralalix.library.utils.SettingsManager;
import com.dralalix.library.utils.StoragePathUtils;
import com.dralalix.twittadownloader.ui.activitys.MainActivity;
import com.dralalix.twittadownloader.ui.activitys.PrivacyActivity;
import com.dralalix.twittadownloader.ui.activitys.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;

/** Job 14: the settings screen opened from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Read when the instance is created, before any test changes it, so restoreSdk can put the
     * original level back.
     */
    private final int sdk = Build.VERSION.SDK_INT;
    /**
     * Kept so the language test can check the main activity's configuration after the language
     * change.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.resetAppState();
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /**
     * Asserts that the menu item starts SettingsActivity, then builds that activity from the same
     * intent so any extras reach it; idle lets posted work finish before the caller reads views.
     */
    private SettingsActivity openSettings() {
        main = AppTestSupport.startMain(0);
        menu(main, R.id.action_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        AppTestSupport.idle();
        return settings;
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not in the layout.
     */
    private String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDownloadPathLanguageAndVersion() {
        SettingsActivity settings = openSettings();
        assertEquals(StoragePathUtils.getDownloadPath(), text(settings, R.id.tv_download_path));
        assertEquals("Auto", text(settings, R.id.tv_multi_language));
        // The leading space is part of the expected text, so trimming it in the layout or the code
        // fails this assertion.
        assertEquals(" 1.0", text(settings, R.id.tv_version));
    }

    @Test
    public void choosingALanguageSavesAppliesAndRestartsInIt() {
        SettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.layout_multi_language));
        MaterialDialog dialog = latestMaterialDialog();
        RecyclerView list = laidOut(DialogListExtKt.getRecyclerView(dialog));
        // Expects 43 entries. Row 26 must be scrolled into the layout first, because
        // findViewHolderForAdapterPosition returns null for a position that has no view holder.
        assertEquals(43, list.getAdapter().getItemCount());
        list.scrollToPosition(26);
        laidOut(list).findViewHolderForAdapterPosition(26).itemView.performClick(); // Deutsch
        AppTestSupport.idle();

        SettingsManager prefs = SettingsManager.getInstance();
        // The choice is saved three ways: the list index, the language code and an empty country
        // code.
        assertEquals(26, prefs.getInt("language_index"));
        assertEquals("de", prefs.getString("language_selected", null));
        assertEquals("", prefs.getString("country_selected", null));
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Applying a language finishes this instance and starts SettingsActivity again; the
        // rebuilt instance must show the new language name.
        assertTrue(settings.isFinishing());
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), restart.getComponent().getClassName());
        SettingsActivity restarted = Robolectric.buildActivity(SettingsActivity.class, restart).setup().get();
        assertEquals("Deutsch", text(restarted, R.id.tv_multi_language));

        // the app started again takes the saved locale
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("de", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void theFolderChooserSetsTheDownloadFolderWhereAChosenFolderCounts() throws Exception {
        // Runs at level P with storage granted so the path row opens the folder chooser; the
        // no-dialog test further down keeps the default level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The folder must exist on disk for the chooser to list it.
        File chosen = new File(Environment.getExternalStorageDirectory(), "Movies");
        chosen.mkdirs();
        SettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.layout_download_path));

        MaterialDialog chooser = latestMaterialDialog();
        RecyclerView folders = chooser.getView().findViewById(com.afollestad.materialdialogs.files.R.id.list);
        // The row is not there right after the dialog shows, so the test polls until a laid-out
        // child named Movies appears. Clicking it selects the folder, and the positive button then
        // confirms it.
        waitFor(() -> rowNamed(laidOut(folders), "Movies") != null);
        rowNamed(folders, "Movies").performClick();
        AppTestSupport.idle();
        positive(chooser);

        // The chosen path must be stored under download_path, shown in the row, and returned by
        // StoragePathUtils.
        assertEquals(chosen.getAbsolutePath(), SettingsManager.getInstance().getString("download_path", null));
        assertEquals(chosen.getAbsolutePath(), text(settings, R.id.tv_download_path));
        assertEquals(chosen.getAbsolutePath(), StoragePathUtils.getDownloadPath());
    }

    /**
     * Looks only at attached children, so a row scrolled out of view is not found; returns null
     * when no child matches.
     */
    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText((ViewGroup) list.getChildAt(i), name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Searches depth-first through nested groups for an exact text match and stops at the first
     * one.
     */
    private static boolean hasText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // && binds tighter than ||, so a child matches either as a TextView with equal text or
            // as a group that holds one.
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())
                    || child instanceof ViewGroup && hasText((ViewGroup) child, text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theFolderRowDoesNothingWhereThePublicFolderIsUsed() {
        SettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.layout_download_path));
        // The row click must show no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateAndShareOpenTheStore() {
        SettingsActivity settings = openSettings();
        click(settings.findViewById(R.id.layout_rate_us));
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store app's market scheme is tried first.
        assertEquals("market://details?id=com.dralalix.twittadownloader", rate.getDataString());

        click(settings.findViewById(R.id.layout_share));
        // Sharing goes through a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT; only
        // the end of the shared text is checked.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.dralalix.twittadownloader"));
    }

    @Test
    public void rateOpensTheStorePageWhereNoStoreAppIsInstalled() {
        SettingsActivity settings = openSettings();
        // Registers a fake browser for https VIEW intents. checkActivities(true) makes
        // startActivity throw for an intent no activity resolves, so the market intent fails and
        // the next recorded start is the https store page.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(settings.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(settings.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(settings.getApplication()).checkActivities(true);
        click(settings.findViewById(R.id.layout_rate_us));
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.dralalix.twittadownloader", rate.getDataString());
    }

    @Test
    public void privacyPolicyAndDisclaimerShowTheirPages() throws Exception {
        SettingsActivity settings = openSettings();
        // Pairs of asset base name and expected action-bar title, indexed in step with rows.
        String[][] pages = {{"privacy", "Privacy policy"}, {"disclaimer", "Disclaimer"}};
        int[] rows = {R.id.layout_privacy, R.id.layout_disclaimer};
        for (int i = 0; i < 2; i++) {
            click(settings.findViewById(rows[i]));
            Intent intent = shadowOf(settings).getNextStartedActivity();
            PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            assertEquals(pages[i][1], page.getSupportActionBar().getTitle().toString());
            WebView web = page.findViewById(R.id.privacy_webview);
            String url = shadowOf(web).getLastLoadedUrl();
            // The expected URL is matched exactly, including its four slashes.
            assertEquals("file:////android_asset/" + pages[i][0] + ".html", url);
            // The asset must exist and, read as UTF-8, contain its own title text.
            try (InputStream in = page.getAssets().open(pages[i][0] + ".html")) {
                assertTrue(new String(in.readAllBytes(), "UTF-8").contains(pages[i][1]));
            }
        }
    }
}
