/*
 * Converts dp to pixels by the app's screen density, rounding half up: 3 dp at density 1.5 gives
 * 4.5 + 0.5, cast to 5.
 */
package com.dralalix.library.utils;

import com.dralalix.library.app.AppGlobals;

public class DimenUtils {

	public static int dpToPx(int dp) {
		float density = AppGlobals.getInstance().getResources().getDisplayMetrics().density;
		return (int) ((float) dp * density + 0.5f);
	}
}
