/*
 * Shows the cached user's profile as fetched from the server by account, and replaces the avatar
 * through a chain that leaves this screen and comes back. A tap on the avatar row checks the
 * storage and camera permissions and opens BGAPhotoPickerActivity for a single image; the picked
 * file goes to PhotoCropActivity as a file Uri, and the cropped path returns through
 * avatarReceiver, which starts the upload. userInfo, read from the cache, supplies the account,
 * and model holds the server's answer. The receiver lives from onCreate to onDestroy, so the
 * upload can start only while this activity exists.
 */
package com.ixriza.luanchuan.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.bean.UserInfoModel;
import com.ixriza.luanchuan.eventbus.MessageEventBus;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.CircleImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人信息: the signed-in user's avatar, nickname and account as the server has them. Tapping the
 * avatar picks one photo, PhotoCropActivity crops it and announces the file through the
 * "updateAvatar" broadcast, and the file is uploaded as the new avatar. A successful upload posts
 * "person_head_up_success,<path>" so SettingActivity reloads its avatar.
 */
public class UserMessageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code 1 tags the picker result checked in onActivityResult; 2 tags the runtime
     * permission request made in choicePhotoWrapper.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_PERMISSION_PHOTO_PICKER = 2;

    private RelativeLayout user_message_logo_layout;
    private CircleImageView user_message_logo;
    private TextView user_message_nickname, user_message_account;
    private UserInfo userInfo;
    /**
     * The profile as the server last returned it; null until getPersonDetailData succeeds with a
     * Result.
     */
    private UserInfoModel model;
    private OkHttpUtil okHttpUtil;

    /**
     * PhotoCropActivity sends the cropped file's path under "filePath".
     */
    private BroadcastReceiver avatarReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The upload starts straight from the broadcast; a broadcast without "filePath" passes
            // null on to uploadLogo.
            uploadLogo(intent.getStringExtra("filePath"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        initView();
        // PhotoCropActivity is this app's own screen, so the receiver need not be exported.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(avatarReceiver, new IntentFilter("updateAvatar"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(avatarReceiver, new IntentFilter("updateAvatar"));
        }
        // initView must run first, because userInfo, whose account is sent here, is read there.
        getPersonDetailData(userInfo.getAccount());
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("个人信息");

        okHttpUtil = new OkHttpUtil();
        // Both starters open this screen only for a cached user with an id.
        userInfo = AccountUtils.getUserByCache(mActivity);
        user_message_logo_layout = (RelativeLayout) findViewById(R.id.user_message_logo_layout);
        user_message_logo_layout.setOnClickListener(this);
        user_message_logo = (CircleImageView) findViewById(R.id.user_message_logo);
        user_message_nickname = (TextView) findViewById(R.id.user_message_nickname);
        user_message_account = (TextView) findViewById(R.id.user_message_account);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_message_logo_layout:
                choicePhotoWrapper();
                break;
        }
    }

    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Both permissions are checked together; if either is missing, the system request is shown
        // instead of the picker.
        if (EasyPermissions.hasPermissions(mActivity, perms)) {
            // Camera shots go to AHDownload at the root of external storage, as in the other pickers.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "AHDownload");
            // The picker gets the camera directory, a limit of one picture and an empty
            // preselection.
            startActivityForResult(BGAPhotoPickerActivity.newIntent(mActivity, takePhotoDir, 1, new ArrayList<String>(), true), REQUEST_CODE_CHOOSE_PHOTO);
        } else {
            ActivityCompat.requestPermissions(this, perms, REQUEST_CODE_PERMISSION_PHOTO_PICKER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through with nothing done.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
            ArrayList<String> images = BGAPhotoPickerActivity.getSelectedImages(data);
            if (!AHUtils.isEmpty(images)) {
                Intent intent = new Intent(mActivity, PhotoCropActivity.class);
                // Only the first path is used, matching the limit of one; startActivity is enough
                // because the cropped file comes back through avatarReceiver, not as a result.
                intent.putExtra("SOURCE_URI", Uri.fromFile(new File(images.get(0))));
                startActivity(intent);
            }
        }
    }

    private void getPersonDetailData(String account) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        // The server looks the profile up by the cached account string.
        parameterMap.put("userAccount", account);
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-portal.example/dsjapi/BaseUserInfoAPI/LoadBaseUserInfoByUserAccountApp", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "UserMessageActivity getPersonDetailData onSuccess:" + response);
                Type type = new TypeToken<SuperModel<UserInfoModel>>() {
                }.getType();
                // The body is read as a SuperModel wrapping UserInfoModel; a null Result leaves
                // the views as laid out.
                SuperModel<UserInfoModel> userInfoModelSuperModel = new Gson().fromJson(response.toString(), type);
                model = userInfoModelSuperModel.getResult();
                if (model != null) {
                    user_message_nickname.setText(model.getNiickname());
                    user_message_account.setText(model.getUserAccount());
                    // A blank logo name leaves the current image; otherwise the name is appended
                    // to the image base address and Glide loads it as a bitmap scaled to fit the
                    // round view.
                    if (!TextUtils.isEmpty(AdapterUtils.getString(model.getLogo()))) {
                        Glide.with(mActivity)
                                .load("http://www.scenic-portal.example/dzsw/" + AdapterUtils.getString(model.getLogo()))
                                .asBitmap()
                                .fitCenter()
                                .into(user_message_logo);
                    }
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "UserMessageActivity getPersonDetailData onError:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Error bodies are read as JSON with a "Message" field, which is shown as a
                    // toast; a body that does not parse only prints a stack trace.
                    MyToast.showToast(mActivity, jsonObject.getString("Message"), Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "UserMessageActivity getPersonDetailData onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Uploads the cropped avatar as OkHttpUtil.uploadImg does (same URL, file field "upload"), here
     * with postFile for the answer. postFile answers on OkHttp's own thread, so the answer is
     * handled on the UI thread.
     */
    private void uploadLogo(final String filePath) {
        mActivity.showLoadingProgressDialog();
        String url = "http://www.shop-api.example/dsjapi/BaseUserInfoAPI/UpLoadLogoApp";
        okHttpUtil.postFile(url, filePath, "upload", new ParsedRequestCallBack() {
            @Override
            public void onSuccess(final Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.dismissProgressDialog();
                        Log.e("hhh", "UserMessageActivity uploadLogo onSuccess:" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            // A true "Status" means the upload was accepted: the local cropped
                            // file is shown at once without refetching, and "Result" is posted
                            // after the prefix, so a Result of "a/b.jpg" gives
                            // "person_head_up_success,a/b.jpg". A false Status shows the server's
                            // Message instead.
                            if (jsonObject.getBoolean("Status")) {
                                user_message_logo.setImageBitmap(BitmapFactory.decodeFile(filePath));
                                EventBus.getDefault().post(new MessageEventBus("person_head_up_success," + jsonObject.getString("Result")));
                            } else {
                                MyToast.showToast(mActivity, jsonObject.getString("Message"), Toast.LENGTH_SHORT);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onError(final Object response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.dismissProgressDialog();
                        Log.e("hhh", "UserMessageActivity uploadLogo onError:" + response);
                        MyToast.showToast(mActivity, "头像上传失败，请稍后重试", Toast.LENGTH_SHORT);
                    }
                });
            }

            @Override
            public void onFailure(final ANError error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.dismissProgressDialog();
                        Log.e("hhh", "UserMessageActivity uploadLogo onFailure:" + error);
                        MyToast.showToast(mActivity, "头像上传失败，请稍后重试", Toast.LENGTH_SHORT);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; a receiver left registered after onDestroy
        // would keep this activity from being released.
        unregisterReceiver(avatarReceiver);
    }
}
