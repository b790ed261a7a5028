/*
 * Builds a horizontal row in code, with its children centred vertically and 16 dp of padding on
 * each side. The title takes all the width left over, and the hint view after it shows what
 * setHintText sets.
 */
package com.veltera.im.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A menu row: its title (the layout's android:text) on the left and a hint on the right.
 */
public class MenuItemLayout extends LinearLayout {

    private final TextView hintView;

    public MenuItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 16 dp to pixels and truncates the result: at density 2.75 this is 44.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        // Reads only android:text from the XML attributes. Index 0 matches the one-entry array,
        // and recycle returns the array for reuse.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.text});
        TextView titleView = new TextView(context);
        titleView.setText(a.getText(0));
        a.recycle();
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        hintView = new TextView(context);
        addView(hintView);
    }

    public void setHintText(String text) {
        hintView.setText(text);
    }
}
