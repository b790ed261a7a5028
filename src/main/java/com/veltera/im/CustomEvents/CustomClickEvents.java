package com.veltera.im.CustomEvents;

import android.view.View;

/**
 * Reports a click on a view together with a label naming what was chosen.
 */
public interface CustomClickEvents {

    void Click(View view, String events);
}
