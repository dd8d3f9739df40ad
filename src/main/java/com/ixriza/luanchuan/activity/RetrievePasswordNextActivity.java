/*
 * Runs a two-panel password reset. The first panel checks a six-box SMS code against the code
 * passed in the intent, and the second sends a new password for the phone number. After a
 * successful reset the screen logs in with the new password, loads the user's profile, stores it,
 * posts an event and closes. phone, webCode and okHttpUtil are set once in onCreate and shared by
 * the whole request chain. The chain runs in a fixed order: reset, then doLogin, then getUserInfo.
 * Each step starts only from the previous step's onSuccess.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.eventbus.MessageEventBus;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

//找回密码的第二个界面
public class RetrievePasswordNextActivity extends BaseActivity {

    /**
     * These fields are filled by the generated view binder: et1 to et6 are the code boxes, and
     * llFirst and llSecond are the two panels that nextDo switches between.
     */
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.et1)
    EditText et1;
    @Bind(R.id.et2)
    EditText et2;
    @Bind(R.id.et3)
    EditText et3;
    @Bind(R.id.et4)
    EditText et4;
    @Bind(R.id.et5)
    EditText et5;
    @Bind(R.id.et6)
    EditText et6;
    @Bind(R.id.btn_next)
    Button btnNext;
    @Bind(R.id.ll_first)
    LinearLayout llFirst;
    @Bind(R.id.tv_hint_1)
    TextView tvHint1;
    @Bind(R.id.et_new_pwd)
    EditText etNewPwd;
    @Bind(R.id.et_repwd)
    EditText etRepwd;
    @Bind(R.id.btn_sure)
    Button btnSure;
    @Bind(R.id.ll_second)
    LinearLayout llSecond;
    /**
     * Phone number from the "phone" intent extra; it is sent as userName for the reset and as
     * UserName for the login.
     */
    private String phone;
    /**
     * Code from the "webCode" intent extra. If the extra is absent this is null, code.equals(null)
     * is false, and every entry gets the wrong-code toast.
     */
    private String webCode;
    private OkHttpUtil okHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password_next);
        // Must come after setContentView so the ids resolve, and before the listeners below use
        // the bound fields.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("下一步");

        phone = getIntent().getStringExtra("phone");
        webCode = getIntent().getStringExtra("webCode");

        okHttpUtil = new OkHttpUtil();

        // One watcher is shared by all six boxes; it works out which box changed from which box
        // has focus.
        et1.addTextChangedListener(textWatcher);
        et2.addTextChangedListener(textWatcher);
        et3.addTextChangedListener(textWatcher);
        et4.addTextChangedListener(textWatcher);
        et5.addTextChangedListener(textWatcher);
        et6.addTextChangedListener(textWatcher);
    }

    //按钮点击处理
    @OnClick({R.id.btn_next, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Ids other than the two buttons fall through with no action.
        switch (view.getId()) {
            case R.id.btn_next:
                nextDo();
                break;
            case R.id.btn_sure:
                confirmDo();
                break;
        }
    }

    //下一步逻辑处理
    private void nextDo() {
        // Joins the six boxes in order; digits 1,2,3,4,5,6 give "123456".
        String code = et1.getText().toString() + et2.getText().toString() + et3.getText().toString()
                + et4.getText().toString() + et5.getText().toString() + et6.getText().toString();
        // With one digit per box, any empty box leaves the string shorter than 6, for example five
        // filled boxes give length 5 and the prompt toast.
        if (TextUtils.isEmpty(code) || code.length() < 6) {
            Toast.makeText(mActivity, "请输入短信验证码", Toast.LENGTH_SHORT).show();
        } else {//校验短信验证码
            // The check is local against webCode with no server call; on a match the code panel is
            // hidden and the password panel is shown.
            if (code.equals(webCode)) {
                llFirst.setVisibility(View.GONE);
                llSecond.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(mActivity, "短信验证码有误！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Validation stops at the first failure: empty, then shorter than 6, then longer than 16, then
     * mismatch with the repeat. For example "abc12" (5 chars) gets the too-short toast, and a
     * 16-char password that matches passes.
     */
    private void confirmDo() {
        final String pwd = etNewPwd.getText().toString();
        String rePwd = etRepwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(mActivity, "请输入新密码！", Toast.LENGTH_SHORT).show();
        } else if (pwd.length() < 6) {//判断密码长度
            Toast.makeText(mActivity, "新密码长度不能小于6位！", Toast.LENGTH_SHORT).show();
        } else if (pwd.length() > 16) {
            Toast.makeText(mActivity, "新密码长度不能超过16位！", Toast.LENGTH_SHORT).show();
        } else if (!rePwd.equals(pwd)) {//判断两次密码是否一致
            Toast.makeText(mActivity, "两次密码输入不一致！", Toast.LENGTH_SHORT).show();
        } else {
            // This dialog is dismissed in whichever of the three callbacks fires.
            mActivity.showLoadingProgressDialog();
            HashMap<String, String> parameterMap = new HashMap<>();
            parameterMap.put("userName", phone);
            parameterMap.put("passWord", pwd);
            // Sends userName and passWord; pwd is final so the success callback can hand the same
            // password to doLogin.
            okHttpUtil.PostMd5ResponseBoolean2("http://www.api.example/dsjapi/Authorization/SetPassWordByUserName", parameterMap, new ParsedRequestCallBack() {
                @Override
                public void onSuccess(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh", "detail 2 onSuccess:" + response);
                    // The reset is followed by an automatic login with the new credentials.
                    doLogin(phone, pwd);

                }

                @Override
                public void onError(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh", "detail onError:" + response);
                    try {
                        // Expects a JSON body with a "Message" field; if the body doesn't parse or
                        // lacks that field, the JSONException is only printed and the user sees no
                        // toast.
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String message = jsonObject.getString("Message");
                        MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ANError error) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh", "detail onFailure:" + error);
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            });
        }
    }

    /**
     * No dialog is shown here; the reset step has already dismissed its own dialog, and
     * getUserInfo shows a new one.
     */
    private void doLogin(String phone, String passWord) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("UserName", phone);
        parameterMap.put("Password", passWord);
        parameterMap.put("AppKey", "EcommercePlatform");
        // AppKey is sent as a fixed value beside the new credentials.
        okHttpUtil.PostMd5ResponseBoolean("http://www.api.example/dsjapi/Authorization/FrontLogin", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("jhl", "doLogin onSuccess");
                try {
                    // The token is read from the "Token" field; if it is missing, the exception is
                    // only printed and the chain stops with no message to the user.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String token = jsonObject.getString("Token");
                    getUserInfo(token);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "doLogin onError:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "doLogin onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * The login token is passed in the parameter map; a successful profile load is the only path
     * that finishes this screen.
     */
    private void getUserInfo(String token) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("token", token);
        Log.e("jhl", "token received");
        okHttpUtil.GetMD5ResponseBoolean("http://www.api.example/dsjapi/Authorization/GetUserInfo", parameterMap, new ParsedRequestCallBack() {

            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getUserInfo onSuccess:" + response);
                // The TypeToken keeps the generic argument so Gson builds a SuperModel holding a
                // UserInfo.
                Type type = new TypeToken<SuperModel<UserInfo>>() {
                }.getType();
                SuperModel<UserInfo> userInfoSuperModel = new Gson().fromJson(response.toString(), type);
                UserInfo user = userInfoSuperModel.getResult();
                // A null result means the server sent no user, so its message is shown and the
                // screen stays open.
                if (user == null) {
                    MyToast.showToast(mActivity, userInfoSuperModel.getMessage(), Toast.LENGTH_SHORT);
                    return;
                }
                // The profile is saved and the login flag is set before the event is posted, so
                // anything reacting to FORGET_PWD_DEAL_SUC can read the stored account.
                AccountUtils.saveUserInfo(mActivity, user);
                AccountUtils.setIsLogin(mActivity, true);
                Log.e("jhl", "user :" + user.getAccount());

                EventBus.getDefault().post(new MessageEventBus("FORGET_PWD_DEAL_SUC"));
                finish();
            }

            @Override
            public void onError(Object response) {
                // Errors at this step are logged only, with no toast.
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getUserInfo onError:" + response);

            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getUserInfo onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    private void closeLoginPart() {

    }

    /**
     * Moves focus through the code boxes. When the focused box gains text, focus goes to the next
     * box; when it becomes empty, focus goes back one box. For example, typing 7 into et3 moves
     * focus to et4. Clearing et3 returns focus to et2 with the cursor after its digit, so the next
     * backspace deletes that digit.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
        @Override
        public void afterTextChanged(Editable editable) {
            //输入验证码焦点移动
            int len_editable = editable.length();
            // The box that changed is taken to be the focused one, since the shared watcher
            // receives only the Editable.
            if (et1.hasFocus()) {
                if (len_editable > 0) {
                    et2.requestFocus();
                }
            } else if (et2.hasFocus()) {
                if (len_editable > 0) {
                    et3.requestFocus();
                } else if (len_editable == 0) {
                    et1.requestFocus();
                    if (et1.getText().toString().length() > 0) {
                        et1.setSelection(1);
                    }
                }
            } else if (et3.hasFocus()) {
                if (len_editable > 0) {
                    et4.requestFocus();
                } else if (len_editable == 0) {
                    et2.requestFocus();
                    if (et2.getText().toString().length() > 0) {
                        et2.setSelection(1);
                    }
                }
            } else if (et4.hasFocus()) {
                if (len_editable > 0) {
                    et5.requestFocus();
                } else if (len_editable == 0) {
                    et3.requestFocus();
                    if (et3.getText().toString().length() > 0) {
                        et3.setSelection(1);
                    }
                }
            } else if (et5.hasFocus()) {
                if (len_editable > 0) {
                    et6.requestFocus();
                } else if (len_editable == 0) {
                    et4.requestFocus();
                    if (et4.getText().toString().length() > 0) {
                        et4.setSelection(1);
                    }
                }
            } else if (et6.hasFocus()) {
                // et6 has no next box, so only the backward move on deletion applies.
                if (len_editable == 0) {
                    et5.requestFocus();
                    if (et5.getText().toString().length() > 0) {
                        et5.setSelection(1);
                    }
                }
            }
        }
    };
}
