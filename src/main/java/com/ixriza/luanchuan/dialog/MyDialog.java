/*
 * Confirmation dialog on the dialog_is_besure layout: buildDialog inflates and shows it, then
 * setTitle and setMessage fill its two texts. A tap on either button closes it, and the confirm
 * button also sends Constant.CONFIRMDIALOG to the handler given at construction.
 */
package com.ixriza.luanchuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.view.Constant;

/**
 * 确认对话框：buildDialog()显示对话框，再用setTitle/setMessage设置内容。
 * 点确定时向构造时传入的handler发送消息Constant.CONFIRMDIALOG（如拨打电话），点取消只关闭
 */
public class MyDialog extends Dialog implements View.OnClickListener {

    private Handler handler;
    private TextView dialogTitle;
    private TextView dialogMsg;

    public MyDialog(Context context, Handler handler) {
        super(context, R.style.my_guadan_dialog);
        this.handler = handler;
    }

    /**
     * 创建并显示对话框
     */
    public MyDialog buildDialog() {
        setContentView(R.layout.dialog_is_besure);
        dialogTitle = (TextView) findViewById(R.id.pay_sucess_total_money);
        dialogMsg = (TextView) findViewById(R.id.tips_content);
        findViewById(R.id.guadan_cancel).setOnClickListener(this);
        findViewById(R.id.guadan_sure).setOnClickListener(this);
        setCancelable(true);
        show();
        return this;
    }

    /**
     * The text views are looked up in buildDialog, so call that first; before it, dialogTitle is
     * null.
     */
    public MyDialog setTitle(String title) {
        dialogTitle.setText(title);
        return this;
    }

    public MyDialog setMessage(String message) {
        dialogMsg.setText(message);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog, but only guadan_sure notifies the handler; cancelling
        // with the back key sends nothing.
        dismiss();
        if (v.getId() == R.id.guadan_sure) {
            handler.sendEmptyMessage(Constant.CONFIRMDIALOG);
        }
    }
}
