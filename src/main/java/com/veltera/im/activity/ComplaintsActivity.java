/*
 * Shows the complaints screen from its data-bound layout; no input is read and nothing is sent
 * from this code.
 */
package com.veltera.im.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;

/**
 * 投诉: its title only.
 */
public class ComplaintsActivity extends FitterBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_complaints);
    }
}
