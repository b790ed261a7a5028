package com.veltera.im.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageUtil {

    /** Loads the image at url into the view (used by the bindings). */
    public static void loadImage(ImageView view, String url) {
        Glide.with(view.getContext()).load(url).into(view);
    }
}
