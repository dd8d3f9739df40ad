/*
 * Lets the logged-in user set a new password after proving control of the account's phone number.
 * The phone field is filled from the cached account and made unfocusable. The code button asks the
 * server to send a verification code and locks itself for a 60-second countdown. The submit button
 * validates the four fields in order; the three-argument checkCode then verifies the code, and
 * only on a true Status does confirmDo post the new password and close the screen. The countdown
 * timer is shared with onDestroy, which cancels it.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.MyToast;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText regiest_phone;
    private EditText regiest_key;
    private EditText new_password;
    private EditText new_password_again;
    private Button id_get_code;
    private Button regiest_btn;
    private OkHttpUtil okHttpUtil;
    /**
     * Kept so onDestroy can cancel a countdown that is still running; startTimeDown replaces it
     * with a new timer on each call.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("修改密码");
        // One OkHttpUtil instance serves every request this screen makes.
        okHttpUtil = new OkHttpUtil();
        regiest_phone = (EditText) findViewById(R.id.regiest_phone);
        regiest_key = (EditText) findViewById(R.id.regiest_key);
        new_password = (EditText) findViewById(R.id.new_password);
        new_password_again = (EditText) findViewById(R.id.new_password_again);
        id_get_code = (Button) findViewById(R.id.id_get_code);
        regiest_btn = (Button) findViewById(R.id.regiest_btn);
        id_get_code.setOnClickListener(this);
        regiest_btn.setOnClickListener(this);

        // The phone comes from the cached account, and making the field unfocusable keeps the user
        // from editing it. The submitted phone therefore matches the account the code was sent to.
        regiest_phone.setText(AccountUtils.getUserByCache(mActivity).getAccount());
        regiest_phone.setFocusable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_get_code:
                // The account is re-read from the cache on each click; an empty account shows a
                // toast and sends no request.
                if (!TextUtils.isEmpty(AccountUtils.getUserByCache(mActivity).getAccount())) {
                    getKeyCode(AccountUtils.getUserByCache(mActivity).getAccount());
                } else {
                    MyToast.showToast(mActivity, "未检测到用户！", Toast.LENGTH_SHORT);

                }

                break;
            case R.id.regiest_btn:
                // All four inputs are trimmed, so surrounding spaces neither count toward the
                // length limits nor make the two passwords differ.
                String regiest_phone_txt = regiest_phone.getText().toString().trim();
                String regiest_key_txt = regiest_key.getText().toString().trim();
                String new_password_txt = new_password.getText().toString().trim();
                String new_password_again_txt = new_password_again.getText().toString().trim();
                if (TextUtils.isEmpty(regiest_phone_txt)) {
                    MyToast.showToast(mActivity, "请输入手机号", Toast.LENGTH_SHORT);
                    return;
                }
                // Only the length is checked here: exactly 11 characters are required.
                if (regiest_phone_txt.length() != 11) {
                    MyToast.showToast(mActivity, "手机号格式有误", Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(regiest_key_txt)) {
                    MyToast.showToast(mActivity, "验证码不能为空", Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(new_password_txt)) {
                    MyToast.showToast(mActivity, "请输入新密码", Toast.LENGTH_SHORT);
                    return;
                }
                // The bounds are inclusive, so 6 and 16 characters are accepted while 5 and 17 are
                // rejected.
                if (new_password_txt.length() < 6 || new_password_txt.length() > 16) {
                    MyToast.showToast(mActivity, "密码格式为6至16位之间", Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(new_password_again_txt)) {
                    MyToast.showToast(mActivity, "请再次输入新密码", Toast.LENGTH_SHORT);
                    return;
                }
                // Checked last, after both fields are known to be non-empty and the first is
                // within 6 to 16 characters.
                if(!new_password_txt.equals(new_password_again_txt)){
                    MyToast.showToast(mActivity, "两次密码不一致", Toast.LENGTH_SHORT);
                    return;
                }
                // Resolves to the three-argument overload by arity. That overload verifies the
                // code before confirmDo sets the password, and the confirmation field itself is
                // not sent.
                checkCode(regiest_phone_txt, regiest_key_txt, new_password_txt);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a progress dialog and requests a code for the given number; every callback dismisses
     * the dialog before handling the response.
     */
    private void getKeyCode(String regiest_phone_txt) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("teleNum", regiest_phone_txt);
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-mall.example/dsjapi/Authorization/SendRegisterByTele", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getKeyCode onSuccess:" + response);
                String message = null;
                try {
                    message = new JSONObject(response.toString()).getString("Message");
                    // Success is recognised by the Message text containing "成功"; any other message
                    // is shown to the user exactly as returned.
                    if(message.contains("成功")){
                        MyToast.showToast(mActivity, "获取成功！", Toast.LENGTH_SHORT);
                    } else {
                        MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A success response whose body is not JSON with a Message string gets the
                    // generic retry toast instead.
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getKeyCode onError:" + response);
                String message = null;
                try {
                    // An error body without a readable Message only logs the stack trace and shows
                    // nothing to the user.
                    message = new JSONObject(response.toString()).getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getKeyCode onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
        // Runs right after the request is queued, not in a callback, so the button locks on the
        // click itself even if sending the code later fails.
        startTimeDown();
    }

    private void checkCode(final String phone, String code, String old_password, String new_password, String new_password_again) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("oldmobel", phone);
        parameterMap.put("code", code);
        parameterMap.put("oldPassWord", old_password);
        parameterMap.put("newPassWord", new_password);
        parameterMap.put("newpasswords", new_password_again);
        parameterMap.put("token", "");

        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-mall.example/dsjapi/UserManger/ChangePassWord", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "checkCode onSuccess:" + response);
                String message = null;
                try {
                    message = new JSONObject(response.toString()).getString("Message");
                    if(message.contains("成功")){
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "checkCode onError:" + response);
                String message = null;
                try {
                    message = new JSONObject(response.toString()).getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "checkCode onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Counts down 60 seconds in 1-second ticks, and each tick shows the whole seconds left and
     * keeps the button disabled; for example, 42500 ms left reads "42s重新获取". onFinish restores the
     * label and re-enables the button but leaves the text colour set by the ticks.
     */
    private void startTimeDown() {
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                id_get_code.setText(String.format("%ds重新获取", millisUntilFinished / 1000));
                id_get_code.setBackgroundResource(R.drawable.shape_btn_get_code);
                id_get_code.setTextColor(getResources().getColor(R.color.app_text_color));
                id_get_code.setEnabled(false);
            }

            @Override
            public void onFinish() {
                id_get_code.setText("获取验证码");
                id_get_code.setBackgroundResource(R.drawable.shape_btn_get_code);
                id_get_code.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    // 验证手机号是否合法
    public static boolean isMobile(String number) {
        //"[1]"代表第1位为数字1，"[358]"代表第二位可以为3、5、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        String num = "[1][358]\\d{9}";
        //matches()判断是否符合正则表达式
        if (TextUtils.isEmpty(number)) {
            return false;
        } else {
            return number.matches(num);
        }

    }


    /**
     * Asks the server whether the code is valid for the phone; only a response whose Status is
     * true goes on to confirmDo with the phone and the new password. A false Status, an unparsable
     * body, an error response or a failure each show a toast. Every path dismisses the progress
     * dialog first.
     */
    private void checkCode(final String phone, String code, final String regiest_password_txt) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("teleNm", phone);
        parameterMap.put("code", code);

        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-mall.example/dsjapi/Authorization/CheckCodeIsVailid", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "checkCode onSuccess:" + response);
                boolean Status = false;
                try {
                    Status = new JSONObject(response.toString()).getBoolean("Status");
                    if (Status) {
                        confirmDo(phone, regiest_password_txt);
                    } else {
                        MyToast.showToast(mActivity, "验证码验证失败！", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "验证码验证失败！", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "checkCode onError:" + response);
                MyToast.showToast(mActivity, "验证码验证失败！", Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "checkCode onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Posts the phone as userName together with the new password. Any success callback shows
     * "修改成功" and finishes without reading the body, which is only logged. Errors and failures keep
     * the screen open and show a toast.
     */
    private void confirmDo(String phone, String pwd){
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("userName", phone);
        parameterMap.put("passWord", pwd);

        okHttpUtil.PostMd5ResponseBoolean2("http://www.travel-mall.example/dsjapi/Authorization/SetPassWordByUserName",parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail 2 onSuccess:" + response);
                Toast.makeText(mActivity,"修改成功",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onError:" + response);
                MyToast.showToast(mActivity, "修改失败，请稍后重试", Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onFailure:" + error);
                MyToast.showToast(mActivity,"请求失败，请稍后重试",Toast.LENGTH_SHORT);
            }
        });
    }

}
