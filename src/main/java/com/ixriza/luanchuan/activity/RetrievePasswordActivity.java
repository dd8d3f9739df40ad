/*
 * Screen for recovering a password by phone number. The next button checks the entered number,
 * sends it as teleNum to the send-code endpoint, and on success opens RetrievePasswordNextActivity
 * with the phone and the code from the response. The activity listens on the default EventBus from
 * onCreate until onDestroy. It closes itself when a FORGET_PWD_DEAL_SUC message arrives, so a
 * later step of the flow can finish this screen.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.base.PhoneFindBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.eventbus.MessageEventBus;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RetrievePasswordActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btn_next)
    Button btnNext;
    private OkHttpUtil okHttpUtil;
    private String phone;
    private PhoneFindBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        // Binding must follow setContentView, because the view lookups search the layout just
        // inflated.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("找回密码");

        okHttpUtil = new OkHttpUtil();
        // This registration is paired with the unregister in onDestroy, and without it onMoonEvent
        // would never receive messages.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        //下一步
        nextDo();

    }

    //下一步
    private void nextDo() {
        // The number is kept in a field because the success callback reads it later to build the
        // extras for the next screen.
        phone = etPhone.getText().toString();
        // Empty input is rejected first, then the format check runs, and only a number that passes
        // both starts a request.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(mActivity, "请输入注册手机号", Toast.LENGTH_SHORT).show();
        } else if (!AHUtils.isMobileNO(phone)) {
            MyToast.showToast(mActivity, "请输入正确的手机号", Toast.LENGTH_SHORT);
        } else {//发送验证码
            // The loading dialog opened here is dismissed at the start of each of the three
            // callbacks, so it closes whichever way the request ends.
            mActivity.showLoadingProgressDialog();
            HashMap<String, String> parameterMap = new HashMap<>();
            parameterMap.put("teleNum", phone);
            okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/Authorization/SendRegisterByTele", parameterMap, new ParsedRequestCallBack() {
                @Override
                public void onSuccess(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh", "detail onSuccess");
                    // The anonymous TypeToken subclass keeps the full generic type
                    // SuperModel<PhoneFindBean>, so Gson can build the nested result bean rather
                    // than a plain map.
                    Type type = new TypeToken<SuperModel<PhoneFindBean>>() {
                    }.getType();
                    SuperModel<PhoneFindBean> superModel = new Gson().fromJson(response.toString(), type);
                    mData = superModel.getResult();
                    // The code passed on is the first element of the result's contents, and the
                    // next screen receives it as webCode alongside phone.
                    startActivity(new Intent(mActivity, RetrievePasswordNextActivity.class)
                            .putExtra("phone", phone)
                            .putExtra("webCode", mData.getContents().get(0)));
                }

                @Override
                public void onError(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh", "detail onError:" + response);
                    try {
                        // A server error body is read as JSON and its Message field is shown to
                        // the user. A body that can't be parsed falls back to the generic retry
                        // toast.
                        JSONObject json = new JSONObject(response.toString());
                        String result = json.getString("Message");
                        MyToast.showToast(mActivity, result, Toast.LENGTH_SHORT);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                    }

                }

                @Override
                public void onFailure(ANError error) {
                    // onFailure gets an ANError rather than a response body, so only the generic
                    // retry toast is shown.
                    mActivity.dismissProgressDialog();
                    Log.e("hhh", "detail onFailure:" + error);
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so finish can be called directly.
     * Messages other than FORGET_PWD_DEAL_SUC, compared without regard to case, are logged and
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEventBus messageEvent) {
        String msg = messageEvent.getMessage();
        Log.e("hhh", "RetrievePasswordActivity onMoonEvent msg:" + msg.toString());
        if (msg.equalsIgnoreCase("FORGET_PWD_DEAL_SUC")) {
            finish();

        }


    }
}
