/*
 * Loads an image from a URL into an ImageView with Glide, bound to the activity.
 */
package com.baselibrary.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideLoader {

    public static void LoderImage(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).into(imageView);
    }
}
