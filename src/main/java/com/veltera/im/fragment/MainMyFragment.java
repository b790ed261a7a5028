/*
 * Shows the current user's profile on a tab. onCreateView inflates the data-bound layout, pads it
 * below the status bar, binds the shared ImApplication.userInfo and routes setting-row taps to
 * onClick, which opens SettingsActivity. onHiddenChanged binds that shared user again each time
 * the tab becomes visible.
 */
package com.veltera.im.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltera.im.R;
import com.veltera.im.activity.SettingsActivity;
import com.veltera.im.application.ImApplication;
import com.veltera.im.databinding.FragmentMainMyLayoutBinding;
import com.veltera.im.fragment.base.FitterBaseFragment;

/**
 * The "my" tab: the current user's avatar, name and number, and the setting row.
 */
public class MainMyFragment extends FitterBaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView. onHiddenChanged uses it without a check, so the view must exist before
     * the tab is hidden or shown.
     */
    private FragmentMainMyLayoutBinding mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_my_layout, container, false);
        setStatusBarHeight(mBinding.getRoot());
        // This binds the object the static field refers to at this moment. A later reassignment of
        // ImApplication.userInfo is not seen until the user is set again.
        mBinding.setUserinfo(ImApplication.userInfo);
        mBinding.setting.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The current user may have changed (its settings, another account) while the tab was hidden.
        if (!hidden) {
            mBinding.setUserinfo(ImApplication.userInfo);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.setting) {
            startActivity(new Intent(getActivity(), SettingsActivity.class));
        }
    }
}
