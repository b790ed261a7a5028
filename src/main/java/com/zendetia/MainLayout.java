package com.zendetia;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The container UIScrollLocation inserts into the window; it holds the map view.
 */
public class MainLayout extends RelativeLayout {

    public MainLayout(Context context) {
        super(context);
    }
}
