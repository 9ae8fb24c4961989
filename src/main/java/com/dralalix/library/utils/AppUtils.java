/*
 * Static helpers an Activity calls to open the app's store page, share a link to it, read its
 * version name, and ask whether the public download folder is in use, which StorageUtils decides.
 * rateApp tries the market: scheme first and falls back to the web page.
 */
package com.dralalix.library.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppUtils {

    /**
     * Web prefix of the store page; each caller appends a package name to form the full address.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    /**
     * Whether the public download folder is used, so no folder can be chosen.
     */
    public static boolean isFeatureEnabled() {
        return StorageUtils.usePublicDirectory();
    }

    public static void rateApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the market: scheme; the same package page is
            // then opened through the web address.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_LINK + activity.getPackageName())));
        }
    }

    public static void shareApp(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_LINK + packageName);
        // A null title leaves the system chooser with its default heading.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static String getVersionName(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Gives an empty string, not null, when the package manager does not know the package.
            return "";
        }
    }
}
