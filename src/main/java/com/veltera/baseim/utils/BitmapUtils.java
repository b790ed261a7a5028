package com.veltera.baseim.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    /** The largest power-of-two sample size that keeps the bitmap at least reqWidth x reqHeight. */
    public static int calculateInSampleSize(Bitmap bitmap, int reqWidth, int reqHeight) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
