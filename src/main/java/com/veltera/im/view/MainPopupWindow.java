/*
 * Builds the menu popup from its layout and routes taps on its three items through onClick to an
 * optional CustomClickEvents callback. The window wraps its content, takes focus and closes on an
 * outside touch. The background is set because older platforms dismiss a popup on an outside touch
 * only when it has one.
 */
package com.veltera.im.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;

/**
 * Title-bar menu of the friends tab: scan, add friend, start a group chat. A tap reports the item
 * and its name, then the menu closes.
 */
public class MainPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Stays null until setCustomClickEvents is called, and until then a tap only closes the menu.
     */
    private CustomClickEvents customClickEvents;

    public MainPopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_main_popup_layout, null);
        view.findViewById(R.id.openScan).setOnClickListener(this);
        view.findViewById(R.id.addFriend).setOnClickListener(this);
        view.findViewById(R.id.openGroupChat).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setCustomClickEvents(CustomClickEvents customClickEvents) {
        this.customClickEvents = customClickEvents;
    }

    @Override
    public void onClick(View v) {
        if (customClickEvents != null) {
            // Casts the tapped view to TextView to report its label, so every clickable item in
            // the layout must be a TextView.
            customClickEvents.Click(v, ((TextView) v).getText().toString());
        }
        // Runs after the callback, and also when no callback is set.
        dismiss();
    }
}
