/*
 * Builds a dialog with no title bar from dialog_setting_layout, with a settable title and confirm
 * and cancel buttons that both dismiss it. Confirm then also reports to whatever callback is held
 * in events. The constructor does all the wiring, so setTitle and setEvents can be called any time
 * afterwards. setEvents replaces any earlier callback, and with none set, confirm only closes the
 * dialog.
 */
package com.veltera.im.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.veltera.im.CustomEvents.CustomClickEvents;
import com.veltera.im.R;

/**
 * Confirm dialog of the settings screen: a title with cancel and confirm. Confirm reports "确认"
 * to the events set last; both buttons close the dialog.
 */
public class SettingsDialog extends Dialog {

    /**
     * Found once in the constructor; setTitle writes into this view rather than the dialog's own
     * title, which is turned off.
     */
    private TextView title;
    private CustomClickEvents events;

    public SettingsDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android only accepts window features before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_setting_layout, null);
        title = (TextView) view.findViewById(R.id.title);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, and a missing callback is
                // skipped.
                dismiss();
                if (events != null) {
                    events.Click(v, "确认");
                }
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setEvents(CustomClickEvents events) {
        this.events = events;
    }
}
