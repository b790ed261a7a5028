package com.veltera.im.fragment.base;

import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;

import com.baselibrary.utils.CommonUtil;
import com.veltera.im.R;
import com.veltera.im.utils.StatusBarUtil;

/**
 * Base of the main tabs: status-bar helpers for the hosting Activity.
 */
public class FitterBaseFragment extends Fragment {

    /**
     * The window is laid out under a transparent status bar and the given view is padded by the
     * bar's height, so its content starts below the bar.
     */
    public void setStatusBarHeight(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            view.setPadding(view.getPaddingLeft(), CommonUtil.getStatusBarHeight(getActivity()), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public void setStatusBarDarkTheme(boolean dark) {
        if (!StatusBarUtil.setStatusBarDarkTheme(getActivity(), dark)) {
            StatusBarUtil.setStatusBarColor(getActivity(), R.color.black);
        }
    }
}
