/*
 * Shows and hides one shared progress dialog that cannot be cancelled, moving each call onto the
 * activity's UI thread.
 */
package com.baselibrary.manager;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载框，可在任意线程调用
 */
public class LoadingManager {

    /**
     * Only one dialog exists at a time; hide clears it, so the next show builds a new one on its
     * own activity.
     */
    private static Dialog loadingDialog;

    public static void showLoadingDialog(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips a finishing activity, and skips a second show while one is up, so repeated
                // calls do not stack dialogs.
                if (activity.isFinishing() || (loadingDialog != null && loadingDialog.isShowing())) {
                    return;
                }
                loadingDialog = new Dialog(activity);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(new ProgressBar(activity));
                loadingDialog.setCancelable(false);
                loadingDialog.show();
            }
        });
    }

    public static void hideLoadingDialog(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }
        });
    }
}
