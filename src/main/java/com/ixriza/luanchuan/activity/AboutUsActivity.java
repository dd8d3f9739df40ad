/*
 * Fills the about screen once, in onCreate: after the action bar is set up with its title, the app
 * name from resources and the installed version name, prefixed with "V", go into two text views.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.version.VersionTools;

/**
 * 关于我们: the app's name and its installed version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        initActionBar();
        actionBarView.setTitle("关于我们");

        TextView about_app_name = (TextView) findViewById(R.id.about_app_name);
        about_app_name.setText(R.string.app_name);
        TextView about_version_name = (TextView) findViewById(R.id.about_version_name);
        // For an installed version name of 2.1.0 the label reads "V2.1.0".
        about_version_name.setText("V" + VersionTools.getLocalVersionName(mActivity));
    }
}
