/*
 * Settings screen that shows the cached user's account name and avatar, loaded from a server, and
 * the installed version name. It offers entry to the profile page, a password change for logged-in
 * users, an update check and a confirmed logout. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy, and in between onMoonEvent reloads the avatar when an
 * upload-success message arrives. The update check compares the server's version number with the
 * local version code and offers a download dialog only when the server's number is higher.
 */
package com.ixriza.luanchuan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.StringSignature;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.bean.UserInfoModel;
import com.ixriza.luanchuan.dialog.UpdateDialog;
import com.ixriza.luanchuan.eventbus.MessageEventBus;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.ApkDownLoadUtils;
import com.ixriza.luanchuan.utils.GlideRoundTransform;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.version.VersionTools;
import com.ixriza.luanchuan.view.CircleImageView;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout setting_usermessage, change_password;
    private Button button;
    private TextView setting_user_name, version_name;
    private UserInfoModel model;
    private UserInfo userInfo;
    private OkHttpUtil okHttpUtil;
    private CircleImageView more_logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        EventBus.getDefault().register(this);
        initView();
    }


    private void initView() {
        initActionBar();
        actionBarView.setTitle("设置");

        okHttpUtil = new OkHttpUtil();
        setting_usermessage = (RelativeLayout) findViewById(R.id.setting_usermessage);
        //点击进入用户信息页面
        setting_usermessage.setOnClickListener(this);
        //用户名
        setting_user_name = (TextView) findViewById(R.id.setting_user_name);
        // Cached account: its account name keys the profile request and its id decides whether a
        // password change is allowed.
        userInfo = AccountUtils.getUserByCache(mActivity);
        more_logo = (CircleImageView) findViewById(R.id.more_logo);

        change_password = (RelativeLayout) findViewById(R.id.change_password);
        change_password.setOnClickListener(this);

        button = (Button) findViewById(R.id.account_security_exit_bt);
        button.setOnClickListener(this);

        // 版本更新
        RelativeLayout btn_update = (RelativeLayout) findViewById(R.id.btn_update);
        btn_update.setOnClickListener(this);
        version_name = (TextView) findViewById(R.id.version_name);
        // Displays the installed version name with a leading "V".
        version_name.setText("V" + VersionTools.getLocalVersionName(mActivity));

        // The account name is sent as the userAccount parameter, even though the method calls it
        // phone.
        getPersonDetailData(userInfo.getAccount());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_usermessage:
                Intent intent = new Intent(mActivity, UserMessageActivity.class);
                startActivity(intent);


                break;
            case R.id.change_password:
                // An empty id is taken to mean no user is logged in, so a toast is shown instead
                // of opening the password screen.
                if (!TextUtils.isEmpty(userInfo.getId())) {
                    Intent intent2 = new Intent(mActivity, ChangePasswordActivity.class);

                    startActivity(intent2);
                } else {
                    MyToast.showToast(mActivity, "您尚未登录，请登录后再执行修改密码", Toast.LENGTH_SHORT);
                }

                break;
            case R.id.btn_update:

                versionUpdate();
                break;


            case R.id.account_security_exit_bt:
                //点击弹出退出dialog
                showBeSureDeleteDialog();
                break;
            default:
                break;

        }
    }


    //点击弹出退出dialog
    private void showBeSureDeleteDialog() {
        View dialog_cancellation = LayoutInflater.from(mActivity).inflate(R.layout.dialog_is_besure, null);
        final Dialog dialog = new Dialog(mActivity, R.style.my_guadan_dialog);
        dialog.setContentView(dialog_cancellation);

        dialog.show();

        // Tapping outside does not close the dialog, so it closes only through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        TextView guadan_cancel = (TextView) dialog_cancellation.findViewById(R.id.guadan_cancel);
        TextView guadan_sure = (TextView) dialog_cancellation.findViewById(R.id.guadan_sure);
        TextView tips_content = (TextView) dialog_cancellation.findViewById(R.id.tips_content);

        tips_content.setText("确认退出吗？");

        guadan_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        guadan_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出操作
                AccountUtils.clearUserData(mActivity);
                finish();
                dialog.dismiss();
            }
        });

    }


    private void getPersonDetailData(String phone) {
        mActivity.showLoadingProgressDialog();
        final HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("userAccount", phone);

        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-portal.example/dsjapi/BaseUserInfoAPI/LoadBaseUserInfoByUserAccountApp", parameterMap, new ParsedRequestCallBack() {

            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getPersonDetailData onSuccess:" + response);

                Type type = new TypeToken<SuperModel<UserInfoModel>>() {
                }.getType();

                SuperModel<UserInfoModel> userInfoModelSuperModel = new Gson().fromJson(response.toString(), type);
                // model is assigned even when the result is null. The null check below then leaves
                // the name and avatar unchanged.
                model = userInfoModelSuperModel.getResult();
                if (userInfoModelSuperModel.getResult() != null) {

                    setting_user_name.setText(model.getUserAccount());

                    // An empty logo path skips the image load. Otherwise the relative path is
                    // appended to the server's base address.
                    if (!TextUtils.isEmpty(AdapterUtils.getString(model.getLogo()))) {
                        String imgPath = "http://www.scenic-portal.example/dzsw/" + AdapterUtils.getString(model.getLogo());

                        Glide.with(mActivity)
                                .load(imgPath)
                                .asBitmap()
                                .fitCenter()
                                .into(more_logo);

                        Log.e("hhh", "getPersonDetailData test picUrl:" + Uri.parse("http://www.scenic-portal.example/dzsw/" + AdapterUtils.getString(model.getLogo())).toString());

                    }

                }

            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onError:" + response);
                try {
                    // onError expects a JSON body with a Message field to show as a toast. If that
                    // parse fails, the failure is only logged.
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
                Log.e("hhh", "getCanYinData onFailure:" + error);
                // A transport failure shows a generic retry toast, since there is no server
                // message.
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 刷新数据 person_head_up_success
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEventBus messageEvent) {

        String msg = messageEvent.getMessage();

        Log.e("hhh", "SettingActivity onMoonEvent msg:" + msg.toString());

        // Expected message form is "person_head_up_success,<path>". Everything after the first
        // comma is the picture path, so "person_head_up_success,/u/a.jpg" gives "/u/a.jpg".
        if (msg.contains("person_head_up_success") && msg.contains(",")) {

            int index = msg.indexOf(",");
            final String picUrl = msg.substring(index + 1);

            // The new path goes under a different host than the one getPersonDetailData uses for
            // logos.
            String imgPath = "http://images.scenic-portal.example" + AdapterUtils.getString(picUrl);

            Log.e("hhh", "SettingActivity onMoonEvent imgPath:" + imgPath);

            Glide.with(mActivity)
                    .load(imgPath)
                    .asBitmap()
                    .transform(new GlideRoundTransform(mActivity, 100))
                    .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                    .fitCenter()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                            more_logo.setImageBitmap(resource);

                            // Asks the view to re-measure 100 ms after the new bitmap is set.
                            more_logo.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    more_logo.requestLayout();
                                }
                            }, 100);
                        }
                    });

        }
    }


    // 版本更新
    private void versionUpdate() {

        // The dialog is dismissed in every callback, whatever the outcome.
        mActivity.showProgressDialog("正在获取最新版");

        // The version request is sent with no parameters.
        final HashMap<String, String> parameterMap = new HashMap<>();

        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-portal.example/dsjapi/BaseAndroidVersionUpdate/GetVersionInfo", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "versionUpdate  onSuccess-->>" + response);
                // A missing key or a wrong type in the response throws into the catch below, which
                // only prints the trace, so the user sees no message.
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());

                    boolean status = jsonObject.getBoolean("Status");
                    JSONObject result = jsonObject.getJSONObject("Result");

                    final String url = result.getString("versionDownUrl");
                    final String versionName = result.getString("versionName");
                    int versionNum = result.getInt("versionNum");
                    String versionContent = result.getString("versionContent");
                    int version_num = VersionTools.getLocalVersion(mActivity);

                    Log.e("tag", "versionname-->>" + version_num + "****" + versionNum);

                    // Compares integer version numbers. A server value of 12 against a local 11
                    // opens the update dialog, while an equal or lower value shows the
                    // already-latest toast.
                    if (versionNum > version_num) {

                        UpdateDialog.create(mActivity).init().setTitle("版本更新").setVersionNum("最新版本：V" + versionName).setMsg(versionContent).setConfirmOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // url is final so this click handler can use it to start the APK
                                // download.
                                ApkDownLoadUtils.startDownLoadApk(mActivity, url, "");
                            }
                        }).show();

                    } else {
                        MyToast.showToast(mActivity, "当前已是最新版本", Toast.LENGTH_SHORT);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                // Server errors and transport failures during the update check are only logged,
                // with nothing shown to the user.
                mActivity.dismissProgressDialog();
                Log.e("tag", "versionUpdate  onError-->>" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "versionUpdate  onFailure-->>" + error);
            }
        });
    }
}
