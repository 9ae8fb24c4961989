/*
 * Starts an activity with optional extras and a push-left transition, optionally finishing the
 * caller.
 */
package com.dralalix.library.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dralalix.library.R;

public class NavigationUtils {
    public static void overridePendingTransitionLeft(Activity context) {
        context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * start activity
     */
    public static void startActivityWithTransition(Context context, Bundle bundle,
                                                   Class<?> cls, boolean finish) {
        try {
            Intent intent = new Intent(context, cls);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
            // Applied right after startActivity so it animates this switch; the cast requires the
            // context to be an Activity.
            NavigationUtils.overridePendingTransitionLeft((Activity) context);
            if (finish) {
                ((Activity) context).finish();
            }
        } catch (Exception e) {
            // Any exception, including a failed cast after the new activity has already started,
            // is only printed, so finish is then skipped.
            e.printStackTrace();
        }
    }
}
