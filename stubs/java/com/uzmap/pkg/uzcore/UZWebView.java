/*
 * Stand-in for the APICloud engine's UZWebView (the engine is a host program that can't be had
 * here): the page a module works for, which here is just the Activity showing it.
 */
package com.uzmap.pkg.uzcore;

import android.app.Activity;

public class UZWebView {

    private final Activity activity;

    public UZWebView(Activity activity) {
        this.activity = activity;
    }

    public Activity getContext() {
        return activity;
    }
}
