/*
 * A dialog with a spinner above white text, in the caller's theme; updateProgress changes the
 * text.
 */
package com.baselibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 上传进度框
 */
public class ProgressView extends Dialog {

    private TextView progressText;

    public ProgressView(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        progressText = new TextView(context);
        progressText.setTextColor(Color.WHITE);
        layout.addView(progressText);
        setContentView(layout);
        // Touches outside do not close it; the back key still cancels, as setCancelable is left at
        // its default.
        setCanceledOnTouchOutside(false);
    }

    /**
     * This sets a TextView, so call it on the UI thread.
     */
    public void updateProgress(String progress) {
        progressText.setText(progress);
    }
}
