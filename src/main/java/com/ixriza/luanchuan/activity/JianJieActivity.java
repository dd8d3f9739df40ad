/*
 * Displays the static activity_jianjie layout; it holds no state, sets no listeners and loads no
 * data.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;

public class JianJieActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jianjie);
    }
}
