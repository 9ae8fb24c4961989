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
    public static void startActivityWithTransition(Context pContext, Bundle pBundle,
                                                   Class<?> cls, boolean b) {
        try {
            Intent intent = new Intent(pContext, cls);
            if (pBundle != null) {
                intent.putExtras(pBundle);
            }
            pContext.startActivity(intent);
            NavigationUtils.overridePendingTransitionLeft((Activity) pContext);
            if (b) {
                ((Activity) pContext).finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
