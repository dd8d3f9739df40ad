/*
 * Logs a user in either with a phone number and password or through a social platform authorized
 * with the Umeng UMShareAPI, then fetches the profile with the returned token and stores it
 * through AccountUtils before closing. Password login runs onClick, doLogin, getUserInfo. Social
 * login runs onClick (which sets type and ThirthCode), UmengLogin, authListener, getInfo,
 * requestInfoListener and thirdIsRegister, which either calls thirdToLogin and then getUserInfo,
 * or opens BindingPhoneActivity with the collected ThirdPartyUser. The fields type, ThirthCode and
 * thirdPartyUser are written in one callback and read in later ones, so a social login relies on
 * its button click having run first. The screen also closes on a "loginActivity_finish" broadcast
 * or an EventBus message, and forwards activity results and saved state to UMShareAPI.
 */
package com.ixriza.luanchuan.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.ThirdPartyUser;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.eventbus.MessageEventBus;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.DateUtil;
import com.ixriza.luanchuan.utils.MyToast;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.SocializeUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private Button login_btn;
    private LinearLayout ll_qq, ll_wb, ll_wx;
    private ImageView iv_qq, iv_wx;
    private EditText login_user, login_password;
    private LinearLayout login_regiest;
    private OkHttpUtil okHttpUtil;
    private TextView tv_forget;
    // 第三方登录 参数
    private String ThirthCode;
    /**
     * Filled in requestInfoListener from the platform's profile map. It is sent to
     * BindingPhoneActivity when the account is not registered, and thirdConnect and
     * thirdLoginRegister serialize it to JSON.
     */
    private ThirdPartyUser thirdPartyUser;
    /**
     * Created once in initPlatforms; the Umeng callbacks show and close it through the
     * SocializeUtils safe helpers.
     */
    private ProgressDialog dialog;
    /**
     * Used as an index into platforms in authListener.onComplete, so its values must follow the
     * order of list: QQ, SINA, WEIXIN.
     */
    private int type = 0;// 平台 0,qq 1,wb 2,wx
    private int opr = 0;
    private int[] OPRS = {0, 1, 2};
    /**
     * TYPES[i] equals i, so each assignment in onClick stores the same index it names.
     */
    private int[] TYPES = {0, 1, 2};
    /**
     * Codes sent to the server as ThirthCode. Their order differs from TYPES: index 0 goes with
     * the ll_wx row, 1 with ll_qq and 2 with ll_wb, as paired in onClick.
     */
    private String[] THIRTHCODE = {"WeChat", "Tencent", "Sina"};
    /**
     * Registered in regiestMyBroadcastReceiver and unregistered in onDestroy. Any broadcast with
     * the "loginActivity_finish" action closes this screen.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to this
        // finished activity.
        EventBus.getDefault().register(this);
        initView();
        regiestMyBroadcastReceiver();
        // Fills platforms and creates dialog. The social buttons index platforms by position, so
        // this has to run before any of them can be tapped.
        initPlatforms();
    }

    /**
     * Binds the views and routes every click to onClick. The two ImageViews are looked up but get
     * no listener; their enclosing LinearLayouts take the taps.
     */
    private void initView() {
        initActionBar();
        actionBarView.setTitle("登录");
        okHttpUtil = new OkHttpUtil();
        login_regiest = (LinearLayout) findViewById(R.id.login_regiest);
        login_btn = (Button) findViewById(R.id.login_btn);
        login_regiest.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        login_user = (EditText) findViewById(R.id.login_user);
        login_password = (EditText) findViewById(R.id.login_password);
        // 三方登陆
        iv_qq = (ImageView) findViewById(R.id.iv_qq);
        iv_wx = (ImageView) findViewById(R.id.iv_wx);
        ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
        ll_wx = (LinearLayout) findViewById(R.id.ll_wx);
        ll_wb = (LinearLayout) findViewById(R.id.ll_wb);
        // 忘记密码
        tv_forget = (TextView) findViewById(R.id.tv_forget);

        ll_qq.setOnClickListener(this);
        ll_wx.setOnClickListener(this);
        ll_wb.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_btn:
                // Both fields are trimmed, so input made only of spaces counts as empty and is
                // rejected below.
                String login_user_txt = login_user.getText().toString().trim();
                String login_password_txt = login_password.getText().toString().trim();
                if (TextUtils.isEmpty(login_user_txt)) {
                    MyToast.showToast(mActivity, "请输入手机号", Toast.LENGTH_SHORT);
                    return;
                }
                // AHUtils.isMobileNO decides the format. Checks run in order (empty number, bad
                // number, empty password), and only the first failure is shown.
                if (!AHUtils.isMobileNO(login_user_txt)) {
                    MyToast.showToast(mActivity, "请输入正确的手机号", Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(login_password_txt)) {
                    MyToast.showToast(mActivity, "请输入密码", Toast.LENGTH_SHORT);
                    return;
                }
                doLogin(login_user_txt, login_password_txt);
                break;
            case R.id.tv_forget://忘记密码
                startActivity(new Intent(mActivity, RetrievePasswordActivity.class));
                break;
            case R.id.login_regiest://注册
                startActivity(new Intent(mActivity, RegiestActivity.class));
                break;
            // Each social row sets the platform index and server code before authorizing, because
            // later callbacks read them. For example, ll_wx sets type to 2, which selects
            // platforms.get(2), built from SHARE_MEDIA.WEIXIN, and ThirthCode to THIRTHCODE[0].
            case R.id.ll_wx:
                ThirthCode = THIRTHCODE[0];
                type = TYPES[2];
                UmengLogin(platforms.get(2).mPlatform);
                break;
            case R.id.ll_qq:
                type = TYPES[0];
                ThirthCode = THIRTHCODE[1];
                UmengLogin(platforms.get(0).mPlatform);
                break;
            case R.id.ll_wb:
                type = TYPES[1];
                ThirthCode = THIRTHCODE[2];
                UmengLogin(platforms.get(1).mPlatform);
                break;
            default:
                break;
        }
    }

    /**
     * Posts the credentials with a fixed AppKey. On success it reads the Token field and chains
     * into getUserInfo, which shows its own progress dialog. That is why this dialog is dismissed
     * first in every callback.
     */
    private void doLogin(String login_user_txt, String login_password_txt) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("UserName", login_user_txt);
        parameterMap.put("Password", login_password_txt);
        parameterMap.put("AppKey", "EcommercePlatform");

        okHttpUtil.PostMd5ResponseBoolean("http://www.shop-api.example/dsjapi/Authorization/FrontLogin", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "doLogin onSuccess:" + response);
                try {
                    // If the body has no Token field, the JSONException is only printed. The
                    // dialog is already gone and the user sees no message.
                    String token = new JSONObject(response.toString()).getString("Token");
                    getUserInfo(token);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "doLogin onError:" + response);
                try {
                    // An error body is expected to carry ErrorMsg, which is shown as a toast. If
                    // it is missing, nothing is shown.
                    String message = new JSONObject(response.toString()).getString("ErrorMsg");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e1) {
                    e1.printStackTrace();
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
     * Shared by password login and openId login; both hand over a token from their own response
     * field. On a non-null result it stores the profile, marks the account as logged in and
     * finishes this activity.
     */
    private void getUserInfo(String token) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("token", token);
        Log.e("jhl", "token received");
        okHttpUtil.GetMD5ResponseBoolean("http://www.shop-api.example/dsjapi/Authorization/GetUserInfo", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getUserInfo onSuccess:" + response);
                // The anonymous TypeToken subclass keeps the full generic type
                // SuperModel<UserInfo>, which erasure would otherwise lose. Without it, Gson could
                // not build UserInfo inside the result.
                Type type = new TypeToken<SuperModel<UserInfo>>() {
                }.getType();
                SuperModel<UserInfo> superModel = new Gson().fromJson(response.toString(), type);
                UserInfo userInfo = superModel.getResult();
                // A null result means the server did not return a user. Its message is shown and
                // the screen stays open so the user can retry.
                if (userInfo == null) {
                    MyToast.showToast(mActivity, superModel.getMessage(), Toast.LENGTH_SHORT);
                    return;
                }
                // The profile is saved before the login flag is set to true, so a reader that sees
                // the flag can also find the saved user.
                AccountUtils.saveUserInfo(mActivity, userInfo);
                // 保存用户信息
                AccountUtils.setIsLogin(mActivity, true);
                MyToast.showToast(mActivity, superModel.getMessage(), Toast.LENGTH_SHORT);
                Log.e("jhl", "user :" + userInfo.getAccount());
                finish();
            }

            @Override
            public void onError(Object response) {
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

    /**
     * 注册自定义动态广播接收者
     */
    private void regiestMyBroadcastReceiver() {
        // The action string is the only filter, so any sender using it inside this app's reach
        // closes the screen.
        IntentFilter intentFilter = new IntentFilter();
        // 动作：跟外界进行交互的动作
        intentFilter.addAction("loginActivity_finish");
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Both registrations from onCreate are undone here. UMShareAPI.release frees what the SDK
        // holds for this activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mBroadcastReceiver);
        UMShareAPI.get(this).release();
    }

    /**
     * @description 初始化Platforms
     */
    private void initPlatforms() {
        // Converts each SHARE_MEDIA in list to an SnsPlatform in the same order and skips GENERIC.
        // With list holding QQ, SINA and WEIXIN, this gives indices 0, 1 and 2, which onClick and
        // type rely on. The size check stops a repeat call from adding duplicates.
        if (platforms.size() == 0) {
            platforms.clear();
            for (SHARE_MEDIA e : list) {
                if (!e.toString().equals(SHARE_MEDIA.GENERIC.toString())) {
                    platforms.add(e.toSnsPlatform());
                }
            }
        }
        if (dialog == null) {
            dialog = new ProgressDialog(mActivity);
        }
    }

    /**
     * 友盟 三方登陆
     *
     * @param type
     */
    public void UmengLogin(SHARE_MEDIA type) {
        // Starts OAuth authorization for the chosen platform. The result reaches authListener,
        // partly through the onActivityResult forwarding below.
        UMShareAPI api = UMShareAPI.get(mActivity);
        api.doOauthVerify(mActivity, type, authListener);
    }

    // 0,QQ 1,wb 2,wx
    SHARE_MEDIA[] list = new SHARE_MEDIA[]{SHARE_MEDIA.QQ, SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN};
    public ArrayList<SnsPlatform> platforms = new ArrayList<>();

    /**
     * Receives the authorization outcome. Every branch closes the dialog that onStart showed.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
            Log.e("ttt", "UMAuthListener onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            Log.e("ttt", "UMAuthListener onComplete");
            // The platform argument is not used. The platform is taken from platforms at the index
            // type stored by the last button click, and its profile is then requested.
            SHARE_MEDIA share_media = platforms.get(type).mPlatform;
            // 获取用户三方信息（昵称，头像地址）
            getInfo(share_media);
            String temp = "";
            // The authorization data is only joined into a log string, one "key : value" line per
            // entry; nothing from it is stored.
            for (String key : data.keySet()) {
                temp = temp + key + " : " + data.get(key) + "\n";
            }
            Log.e("ttt", "UMAuthListener onComplete result:" + temp);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Log.e("ttt", "UMAuthListener onError " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            Log.e("ttt", "UMAuthListener onCancel");
        }
    };

    /**
     * Hands a saved-state Bundle to UMShareAPI to recover an authorization result. Its callbacks
     * only toggle dialog and log.
     */
    private void fetchAuthResult(Bundle savedInstanceState) {
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

                SocializeUtils.safeShowDialog(dialog);
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Log.e("ttt", "fetchAuthResultWithBundle onComplete");
                SocializeUtils.safeCloseDialog(dialog);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Log.e("ttt", "fetchAuthResultWithBundle onError " + t.getMessage());
                SocializeUtils.safeCloseDialog(dialog);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Log.e("ttt", "fetchAuthResultWithBundle onCancel");
                SocializeUtils.safeCloseDialog(dialog);
            }
        });
    }


    /**
     * Receives the platform profile. onComplete turns it into thirdPartyUser and starts the
     * registration check with the ThirthCode chosen in onClick.
     */
    UMAuthListener requestInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(dialog);
            Log.e("ttt", "UMAuthListener requestInfoListener onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            SocializeUtils.safeCloseDialog(dialog);
            Log.e("ttt", "UMAuthListener requestInfoListener onComplete");
            // Logs every profile entry before the selected keys are copied into the user object.
            String temp = "";
            for (String key : data.keySet()) {
                temp = temp + key + " : " + data.get(key) + "\n";
            }
            Log.e("ttt", "UMAuthListener requestInfoListener onComplete result:" + temp);
            thirdPartyUser = new ThirdPartyUser();
            thirdPartyUser.setId("00000000-0000-0000-0000-000000000000");
            thirdPartyUser.setUserId("00000000-0000-0000-0000-000000000000");
            thirdPartyUser.setNiceName(data.get("screen_name"));// 昵称
            thirdPartyUser.setOauthId("00000000- 0000-0000-0000-000000000000");
            thirdPartyUser.setOpenId(data.get("openid"));
            thirdPartyUser.setCountry(data.get("country"));
            thirdPartyUser.setProvince(data.get("province"));
            thirdPartyUser.setCity(data.get("city"));
            // Only the exact value "男" (male) gives sex 1. Any other value, including a missing
            // gender, gives 2.
            String sex = data.get("gender");
            if ("男".equals(sex)) {
                thirdPartyUser.setSex(1);
            } else {
                thirdPartyUser.setSex(2);
            }
            thirdPartyUser.setStatus(1);
            thirdPartyUser.setUnionId(data.get("uid"));
            // The expiration and expires_in values are parsed by DateUtil.strToDate and
            // reformatted as yyyy-MM-dd HH:mm:ss for the create and update times.
            thirdPartyUser.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(DateUtil.strToDate(data.get("expiration"))));
            thirdPartyUser.setUpdateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(DateUtil.strToDate(data.get("expires_in"))));
            thirdPartyUser.setHeadimgUrl(data.get("iconurl"));// 头像
            Log.e("tag", "weinxin------------>>" + new Gson().toJson(thirdPartyUser));
            // 判断注册
            if (AHUtils.isEmpty(thirdPartyUser.getOpenId())) {
                thirdIsRegister(thirdPartyUser.getUnionId(), ThirthCode);
            } else {
                thirdIsRegister(thirdPartyUser.getOpenId(), ThirthCode);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            SocializeUtils.safeCloseDialog(dialog);
            Log.e("ttt", "UMAuthListener requestInfoListener onError " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            SocializeUtils.safeCloseDialog(dialog);
            Log.e("ttt", "UMAuthListener requestInfoListener onCancel");
        }
    };

    /**
     * 获取第三方的用户信息
     */
    private void getInfo(SHARE_MEDIA share_media) {
        // Requests the profile for the given platform; the result arrives on requestInfoListener.
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, share_media, requestInfoListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is needed so the SDK receives the result of the platform's authorization
        // screen and can call the pending listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the SDK put its pending authorization state into the bundle when the activity may
        // be recreated.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    //在主线程执行，接收普通事件Moon
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEventBus messageEvent) {
        // Runs on the main thread, so finish can be called directly. The case-insensitive match on
        // "FORGET_PWD_DEAL_SUC" closes this screen once a password reset finishes elsewhere.
        String msg = messageEvent.getMessage();
        Log.e("hhh", "LoginActivity onMoonEvent msg:" + msg.toString());
        if (msg.equalsIgnoreCase("FORGET_PWD_DEAL_SUC")) {
            finish();
        }
    }

    /**
     * Asks the server whether the openId is already linked for this ThirthCode. If Result.Status
     * is true, it logs in with thirdToLogin. If false, it opens BindingPhoneActivity with the code
     * and thirdPartyUser as extras. Failures are only logged, and no dialog is shown.
     */
    private void thirdIsRegister(final String openId, final String ThirthCode) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("openId", openId);
        parameterMap.put("ThirthCode", ThirthCode);
        Log.e("tag", "openid----->>>" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.shop-api.example/dsjapi/Authorization/CheckThirdIsRegister", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "thirdIsRegister onSuccess--->>" + response.toString());
                try {
                    // Expects a body like {"Result":{"Status":true},...}. A missing Result or
                    // Status throws JSONException, which is only printed.
                    boolean Status = new JSONObject(response.toString()).getJSONObject("Result").getBoolean("Status");
                    if (Status) {//已注册  跳转登录 Result":{"Status":true },"Message":"执行成功","Code":0}
                        thirdToLogin(openId, ThirthCode);
                    } else {//未注册  跳转绑定页面
                        Intent intent = new Intent(mActivity, BindingPhoneActivity.class);
                        intent.putExtra("ThirthCode", ThirthCode);
                        // Putting the object into an Intent requires ThirdPartyUser to be
                        // Serializable or Parcelable.
                        intent.putExtra("thirdPartyUser", thirdPartyUser);
                        startActivity(intent);
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                Log.e("tag", "thirdIsRegister onError--->>" + response.toString());
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag", "thirdIsRegister onFailure--->>" + error.toString());
            }
        });
    }

    /**
     * Logs in by openId and ThirthCode. Unlike doLogin, the token comes from the Result field,
     * then goes to the same getUserInfo step.
     */
    private void thirdToLogin(final String openId, String ThirthCode) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("openId", openId);
        parameterMap.put("ThirthCode", ThirthCode);
        okHttpUtil.GetMD5ResponseBoolean("http://www.shop-api.example/dsjapi/Authorization/LoginByOpenId", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "thirdToLogin onSuccess--->>" + response.toString());
                try {
                    // The token is read as a string from Result; any other shape throws and is
                    // only printed.
                    String token = new JSONObject(response.toString()).getString("Result");
                    getUserInfo(token);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                Log.e("tag", "thirdToLogin onError--->>" + response.toString());
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag", "thirdToLogin onFailure--->>" + error.toString());
            }
        });
    }


    /**
     * Posts the serialized thirdPartyUser with the code and empty username and password to the
     * connect endpoint. The response is only logged, so the call changes no local state.
     */
    private void thirdConnect(final String ThirthCode) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("ThirthCode ", ThirthCode);
        parameterMap.put("userName ", "");
        parameterMap.put("password  ", "");
        // Gson serializes thirdPartyUser as it is at the time of the call, so requestInfoListener
        // must have filled it first.
        parameterMap.put("user", new Gson().toJson(thirdPartyUser));

        okHttpUtil.PostMd5ResponseBoolean("http://www.shop-api.example/dsjapi/Authorization/ThirdPartyUserConnect2", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "thirdConnect onSuccess--->>" + response.toString());
            }

            @Override
            public void onError(Object response) {
                Log.e("tag", "thirdConnect onError--->>" + response.toString());
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag", "thirdConnect onFailure--->>" + error.toString());
            }
        });
    }

    /**
     * Posts the same serialized user and empty credentials to the registration-login endpoint.
     * Success, error and failure are all only logged, with no token handling.
     */
    private void thirdLoginRegister(final String ThirthCode) {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("ThirthCode", ThirthCode);
        parameterMap.put("userName", "");
        parameterMap.put("password", "");
        parameterMap.put("user", new Gson().toJson(thirdPartyUser));

        okHttpUtil.PostMd5ResponseBoolean("http://www.shop-api.example/dsjapi/Authorization/ThirdPartyUserRegisterLogin", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "thirdLoginRegister onSuccess--->>" + response.toString());
            }

            @Override
            public void onError(Object response) {
                Log.e("tag", "thirdLoginRegister onError--->>" + response.toString());
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag", "thirdLoginRegister onFailure--->>" + error.toString());
            }
        });

    }
}
