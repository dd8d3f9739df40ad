/*
 * Dialog showing one fixed notice. init inflates dialog_hint, fills txt_content with HTML-styled
 * text and wires btn_cancel to close the dialog. Callers build it with create or a constructor,
 * then call init before show, because the views exist only after setContentView.
 */
package com.ixriza.luanchuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.ixriza.luanchuan.R;

public class HintDialog extends Dialog implements View.OnClickListener{
	private Context context;
    
    public HintDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public HintDialog(Context context) {
        // Falls back to the my_guadan_dialog style when no theme is given.
        this(context, R.style.my_guadan_dialog);
    }

    public HintDialog init() {
        setContentView(R.layout.dialog_hint);
        
        TextView txt_content=(TextView) findViewById(R.id.txt_content);
        String textSource = "1.本APP“商城”栏目，现属于测试阶段，目前发布为测试商品<font color='#e53e42'>请勿购买</font>！";
        // fromHtml turns the font tag into a color span, so the TextView shows colored text
        // instead of raw markup.
        Spanned spannedSource = Html.fromHtml(textSource);
        txt_content.setText(spannedSource);
        TextView btn_cancel=(TextView) findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        // With cancelable set, the back key also closes it.
        setCancelable(true);
        return this;
    }

    @Override
    public void onClick(View v) {
    	
        // btn_cancel is the only view given this listener, so every click here closes the dialog.
        dismiss();
    }
    
    public static HintDialog create(Context context)
    {
    	return new HintDialog(context);
    }
}
