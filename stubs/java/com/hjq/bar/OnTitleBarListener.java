/*
 * Stand-in for the title bar library's click listener (com.hjq.bar), an outside UI library.
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
