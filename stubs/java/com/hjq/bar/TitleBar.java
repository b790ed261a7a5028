/*
 * Stand-in for the title bar library's TitleBar (com.hjq.bar), an outside UI library: a bar with
 * a back view on the left, the title (the layout's android:title) in the middle and a right view
 * (the word of the layout's android:text), each reporting its click to the OnTitleBarListener.
 * A layout whose android:displayOptions leave out homeAsUp shows no back view.
 */
package com.hjq.bar;

import android.app.ActionBar;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute ids in ascending order, as obtainStyledAttributes needs them.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[] {android.R.attr.text, android.R.attr.title, android.R.attr.displayOptions});
        leftView = addText("返回", Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = addText(a.getText(1), Gravity.CENTER);
        rightView = addText(a.getText(0), Gravity.END | Gravity.CENTER_VERTICAL);
        if ((a.getInt(2, ActionBar.DISPLAY_HOME_AS_UP) & ActionBar.DISPLAY_HOME_AS_UP) == 0) {
            leftView.setVisibility(GONE);
        }
        a.recycle();
        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick(v);
                }
            }
        });
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClick(v);
                }
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick(v);
                }
            }
        });
    }

    private TextView addText(CharSequence text, int gravity) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
