/*
 * Registers a new account from a phone number, a verification code and a password, then logs the
 * user in. The "get code" button first asks the server whether the number is already registered,
 * and only an error reply leads on to requesting a code and starting a 60-second button cooldown.
 * The register button checks the code on the server and then takes one of two paths. When
 * ThirthCode is empty it creates the account, logs in for a token and loads the user info.
 * Otherwise it registers by binding the third-party profile, logs in by OpenId and loads the user
 * info. Both paths end in getUserInfo, which saves the user, marks the app logged in, sends a
 * broadcast and closes this screen.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.ThirdPartyUser;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.MyToast;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegiestActivity extends BaseActivity implements View.OnClickListener {
    private EditText regiest_phone;
    private EditText regiest_key;
    private Button id_get_code;
    private EditText regiest_password;
    private Button regiest_btn;
    private OkHttpUtil okHttpUtil;
    /**
     * Read from the launching intent. It picks the branch in checkCode: if AHUtils.isEmpty reports
     * it empty, the normal path runs; otherwise the third-party path runs.
     */
    private String ThirthCode;
    /**
     * Read from the same intent. Only the third-party path uses it: its fields are copied into the
     * registration body, and its OpenId is used for the follow-up login.
     */
    private ThirdPartyUser thirdPartyUser;
    /**
     * Keeps the running cooldown timer so onDestroy can cancel it. It stays null until a code has
     * been requested.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regiest);
        initView();
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("注册");
        // getStringExtra and getSerializableExtra return null when the extra is absent, so a plain
        // registration launch leaves both fields null.
        ThirthCode = getIntent().getStringExtra("ThirthCode");
        thirdPartyUser = (ThirdPartyUser) getIntent().getSerializableExtra("thirdPartyUser");
        okHttpUtil = new OkHttpUtil();
        regiest_phone = findViewById(R.id.regiest_phone);
        regiest_key = findViewById(R.id.regiest_key);
        regiest_password = findViewById(R.id.regiest_password);
        id_get_code = findViewById(R.id.id_get_code);
        regiest_btn = findViewById(R.id.regiest_btn);
        id_get_code.setOnClickListener(this);
        regiest_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks that the phone is non-empty and well formed, then checks the number is free
            // before any code is sent. Each failed check shows a toast and breaks out of the
            // switch without a request.
            case R.id.id_get_code: {
                String regiest_phone_txt = regiest_phone.getText().toString().trim();
                if (TextUtils.isEmpty(regiest_phone_txt)) {
                    MyToast.showToast(mActivity, "请输入手机号", Toast.LENGTH_SHORT);
                    break;
                }
                if (!AHUtils.isMobileNO(regiest_phone_txt)) {
                    MyToast.showToast(mActivity, "请输入正确的手机号", Toast.LENGTH_SHORT);
                    break;
                }
                // No code is requested here. IsExistUser calls getKeyCode only when the existence
                // check reports an error, meaning the number is not yet registered.
                IsExistUser(regiest_phone_txt);
            }
            break;
            case R.id.regiest_btn: {
                // The inputs are trimmed before validation, so surrounding spaces don't count
                // toward the password length. For example, "  abc12  " becomes "abc12", which is 5
                // characters and is rejected.
                String regiest_phone_txt = regiest_phone.getText().toString().trim();
                String regiest_key_txt = regiest_key.getText().toString().trim();
                String regiest_password_txt = regiest_password.getText().toString().trim();
                if (TextUtils.isEmpty(regiest_phone_txt)) {
                    MyToast.showToast(mActivity, "请输入手机号", Toast.LENGTH_SHORT);
                    break;
                }
                if (!AHUtils.isMobileNO(regiest_phone_txt)) {
                    MyToast.showToast(mActivity, "请输入正确的手机号", Toast.LENGTH_SHORT);
                    break;
                }
                if (TextUtils.isEmpty(regiest_key_txt)) {
                    MyToast.showToast(mActivity, "验证码不能为空", Toast.LENGTH_SHORT);
                    break;
                }
                if (TextUtils.isEmpty(regiest_password_txt)) {
                    MyToast.showToast(mActivity, "请输入密码", Toast.LENGTH_SHORT);
                    break;
                }
                // The accepted length is 6 to 16 inclusive: 6 and 16 pass, while 5 and 17 are
                // rejected.
                if (regiest_password_txt.length() < 6 || regiest_password_txt.length() > 16) {
                    MyToast.showToast(mActivity, "密码格式为6至16位之间", Toast.LENGTH_SHORT);
                    break;
                }
                // The code is verified on the server before any account is created. Registration
                // continues only from checkCode's success callback.
                checkCode(regiest_phone_txt, regiest_key_txt, regiest_password_txt);
            }
            break;
        }
    }

    /**
     * 获取验证码
     */
    private void getKeyCode(String regiest_phone_txt) {
        // The phone goes under the key "teleNum" for the code request.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("teleNum", regiest_phone_txt);
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenicportal.example/dsjapi/Authorization/SendRegisterByTele", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                // This also dismisses the loading dialog that IsExistUser showed, because
                // IsExistUser's onError hands over here without dismissing it.
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getKeyCode onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String Message = jsonObject.getString("Message");
                    // The success toast appears only when the server's Message contains the
                    // success text. Any other Message, or a reply without that field, is ignored
                    // silently apart from the log.
                    if (Message.contains("成功")) {
                        MyToast.showToast(mActivity, "验证码获取成功！", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getKeyCode onError:" + response);
                try {
                    // Shows the server's own Message. If the reply body isn't JSON with that
                    // field, a generic retry toast is shown instead.
                    String Message = new JSONObject(response.toString()).getString("Message");
                    MyToast.showToast(mActivity, Message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getKeyCode onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
        // The cooldown starts as soon as the request is dispatched, without waiting for the reply.
        // The button stays locked for 60 seconds even if the request fails.
        startTimeDown();
    }

    /**
     * 验证码验证
     */
    private void checkCode(String phone, String code, String regiest_password_txt) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("teleNm", phone);
        parameterMap.put("code", code);
        // The success callback continues the chain. Error and failure callbacks only dismiss the
        // dialog and show a toast.
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenicportal.example/dsjapi/Authorization/CheckCodeIsVailid", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "checkCode onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // getBoolean throws if "Status" is missing, which ends in the
                    // verification-failed toast. A false Status does nothing beyond dismissing the
                    // dialog.
                    boolean Status = jsonObject.getBoolean("Status");
                    if (Status) {
                        // An empty third-party code means a plain phone registration; otherwise
                        // the account is created by binding the third-party profile.
                        if (AHUtils.isEmpty(ThirthCode))
                            doLogin(phone, regiest_password_txt);
                        else
                            thirdLoginRegister(ThirthCode, phone, regiest_password_txt);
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
     * 注册
     *
     * @param phone
     * @param passWord
     */
    private void doLogin(String phone, String passWord) {
        // Sends the phone as userName, together with the password, to the account-creation
        // endpoint. On success it logs in with the same credentials through doRegiestLogin.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("userName", phone);
        parameterMap.put("passWord", passWord);
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenicportal.example/dsjapi/Authorization/AddPersonalFlatUser", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "doLogin onSuccess:" + response);

                // The success body is not inspected: any reply that reaches onSuccess leads
                // straight to the login request.
                doRegiestLogin(phone, passWord);
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "doLogin onError:" + response);
                try {
                    // Shows the server's Message for a rejected creation. If that can't be parsed,
                    // it only logs and shows no toast.
                    String Message = new JSONObject(response.toString()).getString("Message");
                    MyToast.showToast(mActivity, Message, Toast.LENGTH_SHORT);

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

    private void startTimeDown() {
        // Runs for 60 000 ms and ticks every 1000 ms. The label shows whole seconds left through
        // integer division, so 42 700 ms remaining displays as 42.
        countDownTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                id_get_code.setText(String.format("%ds重新获取", millisUntilFinished / 1000));
                id_get_code.setBackgroundResource(R.drawable.shape_btn_get_code);
                id_get_code.setTextColor(getResources().getColor(R.color.app_text_color));
                // The button is disabled on every tick, so it can't start another existence check
                // or code request until onFinish enables it again.
                id_get_code.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Restores the original label and enables the button again once the minute is
                // over.
                id_get_code.setText("获取验证码");
                id_get_code.setBackgroundResource(R.drawable.shape_btn_get_code);
                id_get_code.setEnabled(true);
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise keep updating the button after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public static boolean isMobileNO(String mobiles) {
        // String.matches requires the whole input to match, so extra characters anywhere fail. For
        // example, "13812345678" matches the first alternative 13\d{9}, and "1381234567x" does
        // not.
        String telRegex = "13\\d{9}|14[57]\\d{8}|15[012356789]\\d{8}|18[01256789]\\d{8}|17[0678]\\d{9}";
        // Null or empty input returns false before the regex runs.
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }

    /**
     * Logs in with the freshly created credentials and reads the returned "Token". A reply without
     * a Token throws, which shows the retry toast; a token that is read is passed to getUserInfo.
     */
    private void doRegiestLogin(String login_user_txt, String login_password_txt) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("UserName", login_user_txt);
        parameterMap.put("Password", login_password_txt);
        // A fixed application key sent with every login request from this screen.
        parameterMap.put("AppKey", "EcommercePlatform");
        okHttpUtil.PostMd5ResponseBoolean("http://www.scenicportal.example/dsjapi/Authorization/FrontLogin", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "doLogin onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String token = jsonObject.getString("Token");
                    getUserInfo(token);
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "doLogin onError:" + response);
                try {
                    String Message = new JSONObject(response.toString()).getString("Message");
                    MyToast.showToast(mActivity, Message, Toast.LENGTH_SHORT);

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
     * 获取用户信息
     *
     * @param token
     */
    private void getUserInfo(final String token) {
        // Both registration paths end here: doRegiestLogin passes the login token, and
        // thirdToLogin passes its "Result" value.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("token", token);
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenicportal.example/dsjapi/Authorization/GetUserInfo", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getUserInfo onSuccess:" + response);
                // The TypeToken keeps the generic argument, so Gson builds a SuperModel whose
                // result is a UserInfo. A plain class literal would lose that argument to type
                // erasure.
                Type type = new TypeToken<SuperModel<UserInfo>>() {
                }.getType();
                SuperModel<UserInfo> userInfoSuperModel = new Gson().fromJson(response.toString(), type);
                UserInfo userInfo = userInfoSuperModel.getResult();
                // A null result means the token gave no user. The server message is shown and the
                // screen stays open.
                if (userInfo == null) {
                    MyToast.showToast(mActivity, userInfoSuperModel.getMessage(), Toast.LENGTH_SHORT);
                    return;
                }
                // The user is saved and the logged-in flag set before the broadcast, so any screen
                // reacting to it already sees the stored login.
                AccountUtils.saveUserInfo(mActivity, userInfo);
                AccountUtils.setIsLogin(mActivity, true);
                MyToast.showToast(mActivity, userInfoSuperModel.getMessage(), Toast.LENGTH_SHORT);
                Log.e("jhl", "user :" + userInfo.getAccount());
                Intent intent = new Intent();
                // Receivers registered for this action are notified before this screen closes
                // itself.
                intent.setAction("loginActivity_finish");
                sendBroadcast(intent);
                finish();
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getUserInfo onError:" + response);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getUserInfo onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 校验用户是否存在
     *
     * @param phone
     */
    private void IsExistUser(String phone) {
        // /Authorization/IsExistUserForJson
        mActivity.showLoadingProgressDialog();
        // The phone is sent as "userName" through the Simple request variant. For this endpoint, a
        // success reply means the number already exists, and an error reply means it is free.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("userName", phone);
        okHttpUtil.GetMD5ResponseBooleanSimple("http://www.scenicportal.example/dsjapi/Authorization/IsExistUserForJson", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "IsExistUser onSuccess:" + response);
                // The number is already registered, so the user is told to log in or change the
                // password, and the registration screen closes.
                MyToast.showToast(mActivity, "已注册,请直接登录或修改密码！", Toast.LENGTH_SHORT);
                finish();
            }

            @Override
            public void onError(Object response) {
                // Any error reply, not only "user not found", leads to a code request.
                // getKeyCode's callbacks dismiss the loading dialog shown above.
                getKeyCode(phone);
            }

            @Override
            public void onFailure(ANError error) {
                // A transport failure stops the flow and sends no code.
                mActivity.dismissProgressDialog();
                Log.e("jhl", "checkCode onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }


    //第三方登录注册
    // /Authorization/ThirdPartyUserRegisterLogin
    private void thirdLoginRegister(String ThirthCode, String phone, String password) {
        // Builds a JSON body holding the third-party code, phone and password, plus a nested
        // "user" object copied field by field from thirdPartyUser. No loading dialog is shown for
        // this request or for thirdToLogin.
        JSONObject tmpObj = new JSONObject();
        try {
            tmpObj.put("ThirthCode", ThirthCode);
            tmpObj.put("userName", phone);
            tmpObj.put("password", password);
            JSONObject user = new JSONObject();
            user.put("Id", thirdPartyUser.getId());
            user.put("NiceName", thirdPartyUser.getNiceName());
            user.put("OauthId", thirdPartyUser.getOauthId());
            user.put("OpenId", thirdPartyUser.getOpenId());
            user.put("Province", thirdPartyUser.getProvince());
            user.put("Sex", thirdPartyUser.getSex());
            user.put("Status", thirdPartyUser.getStatus());
            user.put("UnionId", thirdPartyUser.getUnionId());
            user.put("UpdateTime", thirdPartyUser.getUpdateTime());
            user.put("UserId", thirdPartyUser.getUserId());
            user.put("City", thirdPartyUser.getCity());
            user.put("Country", thirdPartyUser.getCountry());
            user.put("CreateTime", thirdPartyUser.getCreateTime());
            user.put("HeadimgUrl", thirdPartyUser.getHeadimgUrl());
            tmpObj.put("user", user);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("tag", "thirdLogin---->>" + ThirthCode + " " + phone);
        // Unlike the other requests, this one posts a JSONObject body instead of a parameter map.
        okHttpUtil.PostMd5ResponseBoolean2("http://www.scenicportal.example/dsjapi/Authorization/ThirdPartyUserRegisterLogin", tmpObj, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "thirdLoginRegister onSuccess--->>" + response.toString());
                try {
                    response.toString().replace("/", "");
                    // A true Status continues to login by OpenId with the same third-party code. A
                    // false Status, or one that can't be parsed, ends the flow with only a log
                    // entry.
                    boolean Status = new JSONObject(response.toString()).getBoolean("Status");
                    if (Status) {
                        thirdToLogin(thirdPartyUser.getOpenId(), ThirthCode);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                Log.e("tag", "thirdLoginRegister onError--->>" + response.toString());
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag", "thirdLoginRegister onFailure--->>" + error.toString());
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 第三方登录
     */
    private void thirdToLogin(String openId, String ThirthCode) {
        // Logs in with the profile's OpenId and third-party code, then passes the reply's "Result"
        // field to getUserInfo as the token.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("openId", openId);
        parameterMap.put("ThirthCode", ThirthCode);
        Log.e("tag", "openid--->>" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenicportal.example/dsjapi/Authorization/LoginByOpenId", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "thirdToLogin onSuccess--->>" + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String Result = jsonObject.getString("Result");
                    // If "Result" is missing, getString throws, and the exception is only printed,
                    // so the user sees no message.
                    getUserInfo(Result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                // Errors and failures of this login are only logged, with no toast, so the screen
                // stays as it is.
                Log.e("tag", "thirdToLogin onError--->>" + response.toString());
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag", "thirdToLogin onFailure--->>" + error.toString());
            }
        });
    }


}
