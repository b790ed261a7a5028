/*
 * Builds an AlertDialog and shows it at once, with the message, the left text on the negative
 * button and the right text on the positive button. A tap on either button calls the matching
 * Listener method, and the dialog then closes as AlertDialog buttons do.
 */
package com.veltera.im.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Confirm dialogs with a left (negative) and a right (positive) button.
 */
public class DialogManager {

    public interface Listener {
        void onItemLeft();

        void onItemRight();
    }

    /**
     * listener must not be null when a button is tapped, because both handlers call it without a
     * check. Closing the dialog with back calls neither method.
     */
    public static void ShowConfirmDialog(Context context, String msg, String left, String right, final Listener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemLeft();
                    }
                })
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onItemRight();
                    }
                })
                .create();
        dialog.show();
    }
}
