/*
 * Update prompt dialog with a title, version text, message and cancel and confirm buttons, built
 * by create(), then init(), then the chained setters. init() must run before setMsg, setTitle and
 * setVersionNum because it looks up the views they write to. Clicking either button closes the
 * dialog and then calls the matching callback if one was set.
 */
package com.ixriza.luanchuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixriza.luanchuan.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {

  private Context context;
  private TextView dialogTitle;
  private TextView txt_new_versions;
  private TextView dialogCancel;
  private TextView dialogConfirm;
  private TextView dialogMsg;
  private View.OnClickListener confirmOnClickListener;
  private View.OnClickListener cancelClickListener;

  public UpdateDialog(Context context) {
    this(context, R.style.my_guadan_dialog);
  }

  public UpdateDialog(Context context, int theme) {
    super(context, theme);
    this.context = context;
  }

  /**
   * Applies app_text_color to the title, version, message and cancel text, while the confirm
   * button keeps the colour from its layout. Back press cancels the dialog; dismissal on an
   * outside touch is left to setOnTouchOutsideDissmiss.
   */
  public UpdateDialog init() {
    setContentView(R.layout.update_dialog);
    dialogTitle = findViewById(R.id.pay_sucess_total_money);
    dialogTitle.setTextColor(context.getResources().getColor(R.color.app_text_color));
    txt_new_versions = findViewById(R.id.txt_new_versions);
    txt_new_versions.setTextColor(context.getResources().getColor(R.color.app_text_color));
    dialogMsg = findViewById(R.id.tips_content);
    dialogMsg.setTextColor(context.getResources().getColor(R.color.app_text_color));

    dialogCancel = findViewById(R.id.guadan_cancel);
    dialogCancel.setTextColor(context.getResources().getColor(R.color.app_text_color));
    dialogConfirm = findViewById(R.id.guadan_sure);
    dialogCancel.setOnClickListener(this);
    dialogConfirm.setOnClickListener(this);
    setCancelable(true);
    return this;
  }

  @Override
  public void onClick(View v) {
    dismiss();
    if (v.getId() == R.id.guadan_cancel && cancelClickListener != null) {
      dismiss();
      cancelClickListener.onClick(v);
    }
    if (v.getId() == R.id.guadan_sure && confirmOnClickListener != null) {
      dismiss();
      confirmOnClickListener.onClick(v);
    }
  }

  /**
   * 确认的回调函数
   */
  public UpdateDialog setConfirmOnClickListener(View.OnClickListener confirmOnClickListener) {
    this.confirmOnClickListener = confirmOnClickListener;
    return this;
  }

  /**
   * 取消的回调函数
   */
  public UpdateDialog setCancelClickListener(View.OnClickListener cancelClickListener) {
    this.cancelClickListener = cancelClickListener;
    return this;
  }

  public static UpdateDialog create(Context context) {
    return new UpdateDialog(context);
  }

  public UpdateDialog setMsg(String msg) {
    dialogMsg.setText(msg);
    return this;
  }

  public UpdateDialog setTitle(String title) {
    dialogTitle.setText(title);
    return this;
  }

  public UpdateDialog setVersionNum(String versionNum) {
    txt_new_versions.setText(versionNum);
    return this;
  }

  public void setOnTouchOutsideDissmiss(boolean dissmiss) {
    setCanceledOnTouchOutside(dissmiss);
  }

}
