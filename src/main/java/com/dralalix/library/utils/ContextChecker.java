/*
 * Answers whether an Activity, Fragment or Context can still be used for UI work. Each is resolved
 * to its Activity, and null, destroyed or finishing ones are rejected.
 */
package com.dralalix.library.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;

public final class ContextChecker {
    public static final ContextChecker INSTANCE = new ContextChecker();

    private ContextChecker() {

    }

    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) return false;

        // isDestroyed exists only from API 17, so older devices rely on the finishing check alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        return true;
    }

    public static boolean isFragmentAlive(Fragment fragment) {
        if (fragment == null) return false;

        // A fragment not attached to an activity yields null here, which counts as not alive.
        Activity activity = fragment.getActivity();
        return isActivityAlive(activity);
    }

    public static boolean isContextAlive(Context context) {
        if (context == null) return false;

        // Non-Activity contexts, such as the application context, have no lifecycle to check and
        // count as alive.
        if (!(context instanceof Activity)) return true;

        Activity activity = (Activity) context;
        return isActivityAlive(activity);
    }

}
