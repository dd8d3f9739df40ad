/*
 * Links a third-party login to a phone-number account. setOnClick checks the phone and password
 * and calls IsExistUser, which asks the server whether that phone is registered. For a known
 * phone, thirdConnect posts the phone, the password and the ThirdPartyUser from the intent to link
 * them. thirdToLogin then logs in by open id to get a token, and getUserInfo uses the token to
 * fetch and cache the user, broadcasts "loginActivity_finish" and closes. For an unknown phone,
 * ThirthCode and thirdPartyUser are handed to RegiestActivity and this screen finishes; those two
 * fields and okHttpUtil are set in init and shared by every request method.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.ixriza.luanchuan.bean.ThirdPartyUser;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 输入手机号页
 */
public class BindingPhoneActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    /**
     * Created once in init and reused by every request method, so init must run before any click
     * can start a request.
     */
    private OkHttpUtil okHttpUtil;
    /**
     * 输入手机号
     */
    @Bind(R.id.login_user)
    EditText login_user;
    @Bind(R.id.login_password)
    EditText login_password;
    /**
     * Read from the "ThirthCode" intent extra in init and passed unchanged to the server requests
     * and to RegiestActivity; it is null if the caller did not supply the extra.
     */
    private String ThirthCode;
    /**
     * Taken from the "thirdPartyUser" serializable extra; thirdConnect and thirdToLogin call its
     * getters, so the starting intent must carry this extra for the bind path to work.
     */
    private ThirdPartyUser thirdPartyUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_phone);
        // Binding has to follow setContentView because the generated binder looks the ids up in
        // the inflated layout, and init uses actionBarRoot right after.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        actionBarRoot.setTitle("绑定手机号");
        //接受第三方传值
        ThirthCode = getIntent().getStringExtra("ThirthCode");
        thirdPartyUser = (ThirdPartyUser) getIntent().getSerializableExtra("thirdPartyUser");

        okHttpUtil = new OkHttpUtil();
    }

    @OnClick(R.id.login_btn)
    public void setOnClick(View view) {

        // Both inputs are trimmed, so text made only of spaces counts as empty in the checks
        // below.
        String login_user_txt = login_user.getText().toString().trim();
        String login_password_txt = login_password.getText().toString().trim();

        // The checks run in order and stop at the first failure, so each tap shows at most one
        // toast; the password is only checked for emptiness here, and the bind request is what
        // decides whether it is accepted.
        if (TextUtils.isEmpty(login_user_txt)) {

            MyToast.showToast(mActivity, "请输入手机号", Toast.LENGTH_SHORT);
        } else if (!AHUtils.isMobileNO(login_user_txt)) {
            MyToast.showToast(mActivity, "请输入正确的手机号", Toast.LENGTH_SHORT);

        } else if (TextUtils.isEmpty(login_password_txt)) {
            MyToast.showToast(mActivity, "请输入密码", Toast.LENGTH_SHORT);
        } else {
            // Only the phone goes to IsExistUser; thirdConnect reads the phone and password fields
            // again later, so it sends whatever they hold when the server replies.
            IsExistUser(login_user_txt);
        }

    }


    /**
     * 判断账号是否存在
     *
     * @param phone
     */
    private void IsExistUser(String phone) {
        // Every callback below dismisses this dialog first, so it closes after success, an error
        // reply or a network failure alike.
        mActivity.showLoadingProgressDialog();

        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("userName", phone);


        // The reply is expected to be JSON with a boolean Result, where true means the phone
        // already has an account.
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-api.example/dsjapi/Authorization/IsExistUserForJson",
                parameterMap,
                new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();


                        Log.e("jhl", "IsExistUser onSuccess:" + response);


                        try {
                            JSONObject resultJson = new JSONObject(response.toString());
                            // getBoolean throws JSONException if Result is missing or not a
                            // boolean; the catch only prints the trace, so the user gets no
                            // message and stays on this screen.
                            boolean Result = resultJson.getBoolean("Result");
                            if (Result) {//已存在 直接绑定
                                // Existing account: bind the third-party identity to it using the
                                // phone and password typed on this screen.
                                thirdConnect(ThirthCode);


                            } else {//不存在  注册
                                // New phone: the third-party data is passed on so registration can
                                // finish the link, and finish() removes this screen from the back
                                // stack.
                                Intent intent = new Intent(mActivity, RegiestActivity.class);
                                intent.putExtra("ThirthCode", ThirthCode);
                                intent.putExtra("thirdPartyUser", thirdPartyUser);
                                startActivity(intent);
                                finish();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Object response) {
                        // An error reply only closes the dialog and logs it, while onFailure below
                        // also shows a retry toast.
                        mActivity.dismissProgressDialog();

                        Log.e("jhl", "checkCode onError:" + response);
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
     * 重登陆 直接登陆
     *
     * @param openid
     */
    private void thirdToLogin(String openid, String ThirthCode) {
        // Runs after a successful bind; the reply's Result is treated as a login token and handed
        // straight to getUserInfo.
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("openId", openid);
        parameterMap.put("ThirthCode", ThirthCode);
        Log.e("tag", "openid--->>" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-api.example/dsjapi/Authorization/LoginByOpenId",
                parameterMap,
                new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        Log.e("tag", "thirdToLogin onSuccess--->>" + response.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            // getString throws if Result is absent, and the catch only logs, so
                            // getUserInfo is then never called and no message appears.
                            String token = jsonObject.getString("Result");
                            getUserInfo(token);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Object response) {
                        // No progress dialog is shown for this request, so its error branches only
                        // log.
                        Log.e("tag", "thirdToLogin onError--->>" + response.toString());
                    }

                    @Override
                    public void onFailure(ANError error) {
                        Log.e("tag", "thirdToLogin onFailure--->>" + error.toString());
                    }
                });
    }


    /**
     * 第三方登录  先绑定
     *
     * @param ThirthCode
     */
    private void thirdConnect(String ThirthCode) {

        // Request body: ThirthCode, the trimmed phone and password from the inputs, and a nested
        // user object that copies each ThirdPartyUser getter under a capitalised key.
        JSONObject tmpObj = new JSONObject();

        // A JSONException here leaves tmpObj partly filled; the request below is still sent with
        // whatever was added before the exception.
        try {
            tmpObj.put("ThirthCode", ThirthCode);
            tmpObj.put("userName", login_user.getText().toString().trim());
            tmpObj.put("password", login_password.getText().toString().trim());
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

            Log.e("tag", "thirdLogin-ss--->>" + user.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // ThirthCode here is the parameter, which IsExistUser passes from the field, so both hold
        // the same value.
        okHttpUtil.PostMd5ResponseBoolean2("http://www.tour-api.example/dsjapi/Authorization/ThirdPartyUserConnect2"
                , tmpObj,
                new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {


                        Log.e("tag", "thirdConnect onSuccess--->>" + response.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            // Only a true Status goes on to log in with the third party's open id;
                            // false shows a bind-failed toast and leaves the user here to correct
                            // the phone or password.
                            boolean Status = jsonObject.getBoolean("Status");

                            if (Status) {//成功 去登陆
                                thirdToLogin(thirdPartyUser.getOpenId(), ThirthCode);
                            } else {
                                MyToast.showToast(mActivity, "绑定失败，请检查账号或密码", Toast.LENGTH_SHORT);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Object response) {
                        // Errors and failures of the bind request only log; no toast is shown.
                        Log.e("tag", "thirdConnect onError--->>" + response.toString());

                    }

                    @Override
                    public void onFailure(ANError error) {

                        Log.e("tag", "thirdConnect onFailure--->>" + error.toString());
                    }
                }
        );
    }


    /**
     * Builds the same body as thirdConnect and posts it to a different endpoint; nothing shown in
     * this class calls it.
     */
    private void thirdLoginRegister(String ThirthCode) {

        /**
         * 第三方登录接口
         */
        JSONObject tmpObj = new JSONObject();
        try {
            tmpObj.put("ThirthCode", ThirthCode);
            tmpObj.put("userName", login_user.getText().toString().trim());
            tmpObj.put("password", login_password.getText().toString().trim());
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

        Log.e("tag", "thirdLogin---->>" + tmpObj.optJSONObject("user"));
        okHttpUtil.PostMd5ResponseBoolean2("http://www.tour-api.example/dsjapi/Authorization/ThirdPartyUserRegisterLogin"
                , tmpObj,
                new ParsedRequestCallBack() {

                    @Override
                    public void onSuccess(Object response) {

                        Log.e("tag", "thirdLoginRegister onSuccess--->>" + response.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            jsonObject.getBoolean("Status");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Object response) {
                        Log.e("tag", "thirdLoginRegister onError--->>" + response.toString());
                    }

                    @Override
                    public void onFailure(ANError error) {

                        Log.e("tag", "thirdLoginRegister onFailure--->>" + error.toString());
                    }
                }
        );
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(String token) {
        // The dialog shown here is dismissed in each callback below, including the success path
        // that returns early.
        mActivity.showLoadingProgressDialog();


        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("token", token);
        Log.e("jhl", "getUserInfo request");
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-api.example/dsjapi/Authorization/GetUserInfo",
                parameterMap,
                new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {

                        mActivity.dismissProgressDialog();


                        Log.e("jhl", "getUserInfo onSuccess:" + response);
                        // The anonymous TypeToken subclass keeps the generic type
                        // SuperModel<UserInfo>, so Gson turns Result into a UserInfo instead of a
                        // map.
                        Type type = new TypeToken<SuperModel<UserInfo>>() {
                        }.getType();
                        SuperModel<UserInfo> superModel = new Gson().fromJson(response.toString(), type);

                        UserInfo userInfo = superModel.getResult();
                        // A null Result means no user came back; the server's Message is shown,
                        // nothing is saved, and the screen stays open.
                        if (userInfo == null) {
                            MyToast.showToast(mActivity, superModel.getMessage(), Toast.LENGTH_SHORT);
                            return;
                        }
                        /**
                         * 保存用户信息
                         */
                        AccountUtils.saveUserInfo(mActivity, userInfo);
                        // The user and the login flag are stored before the broadcast and
                        // finish(), so they are already written when the flow ends.
                        AccountUtils.setIsLogin(mActivity, true);


                        MyToast.showToast(mActivity, superModel.getMessage(), Toast.LENGTH_SHORT);

                        Log.e("jhl", "user :" + userInfo.getAccount());


                        // Any receiver registered for the "loginActivity_finish" action gets this
                        // broadcast; this screen then finishes, ending the binding flow.
                        Intent intent = new Intent();
                        intent.setAction("loginActivity_finish");
                        sendBroadcast(intent);
                        finish();


                    }

                    @Override
                    public void onError(Object response) {

                        // As in IsExistUser, an error reply only closes the dialog and logs it,
                        // while a network failure also shows a retry toast.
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
}
