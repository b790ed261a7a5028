/*
 * Shows the about screen, where the version line joins the app name to the manifest's "version"
 * meta-data.
 */
package com.veltera.im.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.TextView;

import com.veltera.im.R;
import com.veltera.im.activity.base.FitterBaseActivity;
import com.veltera.im.application.ImApplication;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends FitterBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_about_us_layout);
        TextView version = (TextView) findViewById(R.id.about_version);
        // With app name App and meta-data 1.2 this reads "App V1.2"; an absent key shows "App
        // Vnull", because getMetaData goes through String.valueOf.
        version.setText(getString(R.string.app_name) + " V" + ImApplication.getMetaData("version"));
    }
}
