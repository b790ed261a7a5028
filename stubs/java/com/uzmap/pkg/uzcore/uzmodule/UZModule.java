/*
 * Stand-in for the APICloud engine's UZModule (the engine is a host program that can't be had
 * here): the base of a native module, created with the page's UZWebView. Views a module inserts go
 * into one overlay laid over the Activity's content.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {

    private static final String OVERLAY = "uzmodule_overlay";

    protected Activity mContext;

    public UZModule(UZWebView webView) {
        mContext = webView.getContext();
    }

    public Context context() {
        return mContext;
    }

    /**
     * Adds the view over the page. This host has one window with one frame, so fixedOn (the frame's
     * name), fixed (stay put while the page scrolls) and the last flag change nothing here.
     */
    public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params, String fixedOn, boolean fixed, boolean flag) {
        ViewGroup content = (ViewGroup) mContext.findViewById(android.R.id.content);
        RelativeLayout overlay = (RelativeLayout) content.findViewWithTag(OVERLAY);
        if (overlay == null) {
            overlay = new RelativeLayout(mContext);
            overlay.setTag(OVERLAY);
            mContext.addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.addView(view, params);
    }

    public void removeViewFromCurWindow(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
