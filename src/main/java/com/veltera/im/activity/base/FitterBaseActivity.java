package com.veltera.im.activity.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.veltera.baseim.model.UserInfo;
import com.veltera.im.R;
import com.veltera.im.application.ImApplication;
import com.veltera.im.utils.StatusBarUtil;

/**
 * Base of the app's screens: status-bar helpers, a loading dialog, the current user and the
 * data-bound content view.
 */
public class FitterBaseActivity extends AppCompatActivity {

    private ProgressDialog loadingDialog;

    /** Dark status-bar icons; where the system can't, a black bar keeps the white icons visible. */
    public void setStatusBarDarkTheme(boolean dark) {
        if (!StatusBarUtil.setStatusBarDarkTheme(this, dark)) {
            StatusBarUtil.setStatusBarColor(this, R.color.black);
        }
    }

    /** From Android 5.0 the content is laid out under a transparent status bar. */
    public void setStatusBarHeightAPI21() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** The logged-in user. */
    public UserInfo getUserInfo() {
        return ImApplication.userInfo;
    }

    public ViewDataBinding getViewData(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
