package com.ixriza.luanchuan.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.service.FinishBroadcast;
import com.ixriza.luanchuan.view.ActionBarView;

/**
 * 所有页面的基类：标题栏、加载框，收到退出广播时关闭页面
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The activity itself, for use inside callbacks and anonymous classes.
     */
    protected BaseActivity mActivity;
    /**
     * Set by initActionBar from the layout's R.id.actionBarRoot view.
     */
    protected ActionBarView actionBarView;
    private ProgressDialog progressDialog;
    private FinishBroadcast finishBroadcast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // MainActivity sends FinishBroadcast.mAction when the user leaves the app, so every open
        // page closes.
        finishBroadcast = new FinishBroadcast(this);
        IntentFilter filter = new IntentFilter(FinishBroadcast.mAction);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(finishBroadcast, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishBroadcast, filter);
        }
    }

    /**
     * 初始化标题栏，须在setContentView之后调用
     */
    protected void initActionBar() {
        actionBarView = (ActionBarView) findViewById(R.id.actionBarRoot);
    }

    public void showLoadingProgressDialog() {
        showProgressDialog("正在加载...");
    }

    /**
     * One dialog per page: a call while it is already showing only changes its message.
     */
    public void showProgressDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        unregisterReceiver(finishBroadcast);
        super.onDestroy();
    }
}
