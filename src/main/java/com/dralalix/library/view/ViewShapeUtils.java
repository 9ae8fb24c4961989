package com.dralalix.library.view;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ViewShapeUtils {

    /**
     * Gives the view a rounded background of the given colour.
     */
    public static void setRoundCorner(View view, int radiusPx, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radiusPx);
        drawable.setColor(color);
        view.setBackground(drawable);
    }
}
