/*
 * Throttles clicks so the subclass action runs at most once per 1000 ms window.
 */
package com.veltera.im.view;

import android.view.View;

import java.util.Calendar;

/**
 *@disc:解决View点击快速多次触发无效点击问题
 */

public abstract class OnClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // The comparison is strict. If a click is accepted at t=5000, clicks at 5800 and 6000 are
        // dropped and one at 6001 runs. The first click passes because lastClickTime starts at 0.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            OnClickListener(v);
        }
    }


    public abstract void OnClickListener(View v);
}
