/*
 * Shows a refund amount taken from the "money" intent extra and closes when its button is pressed.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;

public class JPActivity extends BaseActivity {

    private TextView txt_money;
    private Button btn_pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jp);
        init();
    }

    private void init(){
        txt_money=(TextView) findViewById(R.id.pay_sucess_total_money);
        btn_pay=(Button) findViewById(R.id.btn_pay_sucess);
        // The "money" extra must be present: getStringExtra returns null when it is absent, and
        // replace would then throw.
        String money= getIntent().getStringExtra("money");
        // Strips the fixed text around the number, so "成功收到退款12.5元" is shown as "¥ 12.5".
        money=money.replace("成功收到退款","").replace("元","");
        txt_money.setText("¥ "+money);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JPActivity.this.finish();
            }
        });
    }
}
