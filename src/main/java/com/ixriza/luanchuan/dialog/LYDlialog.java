/*
 * Confirm/cancel dialog. init inflates dialog_is_besure, finds the title, message, cancel and
 * confirm views, and registers itself as the click listener for both buttons. Every setter returns
 * this for chaining. setMsg and setTitle write to views found in init, so init must run before
 * them or they throw NullPointerException. On a button click the dialog closes, then passes the
 * view to whichever optional listener matches the clicked id.
 */
package com.ixriza.luanchuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixriza.luanchuan.R;

public class LYDlialog extends Dialog implements View.OnClickListener {

    private TextView dialogTitle;
    private TextView dialogMsg;
    private TextView dialogCancel, dialogConfirm;
    private Context context;
    /**
     * Both listeners are optional. When one is null, its button only closes the dialog.
     */
    private View.OnClickListener confirmOnClickListener;
    private View.OnClickListener cancelClickListener;
    public LYDlialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public LYDlialog(Context context) {
        this(context, R.style.my_guadan_dialog);
    }

    public LYDlialog init() {
        setContentView(R.layout.dialog_is_besure);
        dialogTitle = (TextView) findViewById(R.id.pay_sucess_total_money);
        // Title, message and cancel text take app_text_color, while the confirm button keeps the
        // color from its layout.
        dialogTitle.setTextColor(context.getResources().getColor(R.color.app_text_color));
        dialogMsg = (TextView) findViewById(R.id.tips_content);
        dialogMsg.setTextColor(context.getResources().getColor(R.color.app_text_color));
        dialogCancel = (TextView) findViewById(R.id.guadan_cancel);
        dialogCancel.setTextColor(context.getResources().getColor(R.color.app_text_color));
        dialogConfirm = (TextView) findViewById(R.id.guadan_sure);
        dialogCancel.setOnClickListener(this);
        dialogConfirm.setOnClickListener(this);
        setCancelable(true);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the id checks closes the dialog on either button, even when no
        // listener is set.
        dismiss();

    	// Listeners run after dismissal and receive the clicked view, whose id tells cancel from
    	// confirm.
    	if(v.getId() == R.id.guadan_cancel && cancelClickListener != null)
        {
            dismiss();
    		cancelClickListener.onClick(v);
        }
        if(v.getId() == R.id.guadan_sure && confirmOnClickListener != null)
        {
            dismiss();
    		confirmOnClickListener.onClick(v);
        }
        
    }

    /**
     * Read only at click time, so it may be set before or after init.
     */
    public LYDlialog setConfirmOnClickListener(View.OnClickListener confirmOnClickListener)
    {
        this.confirmOnClickListener = confirmOnClickListener;
        return this;
    }
    
    public LYDlialog setCancelClickListener(View.OnClickListener cancelClickListener)
    {
        this.cancelClickListener = cancelClickListener;
        return this;
    }
    
    public static LYDlialog create(Context context)
    {
    	return new LYDlialog(context);
    }
    
    /**
     * Needs init first, because dialogMsg is null until then.
     */
    public LYDlialog setMsg(String hint) {
    	dialogMsg.setText(hint);
        return this;
    }
    /**
     * A String argument picks this overload over Dialog.setTitle(CharSequence). It fills the
     * layout's title TextView, not the window title.
     */
    public LYDlialog setTitle(String hint) {
        dialogTitle.setText(hint);
        return this;
    }

    /**
     * Passing true lets a tap outside the dialog cancel it; false keeps it open.
     */
    public void setOnTouchOutsideDissmiss(boolean ss){
        this.setCanceledOnTouchOutside(ss);
    }

}
