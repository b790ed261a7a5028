/*
 * Converts dp to whole pixels using the display density, rounded to the nearest pixel: 3 dp at
 * density 2.75 gives 8.25, rounded to 8.
 */
package com.veltera.im.utils;

import android.content.Context;

public class UnitUtils {

    public static int dip2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
