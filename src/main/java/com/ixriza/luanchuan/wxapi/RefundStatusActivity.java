/*
 * Screen that shows a refund's status: it inflates its layout, binds the return button through
 * ButterKnife, and closes itself when that button or the back key is pressed.
 */
package com.ixriza.luanchuan.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixriza.luanchuan.R;

public class RefundStatusActivity extends Activity{

    @Bind(R.id.btn_return)
    Button btn_return;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_refund);
        // Binding must come before init, because init dereferences btn_return.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes only on the first back key-down (repeat count 0), and the event is still passed
        // on to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
