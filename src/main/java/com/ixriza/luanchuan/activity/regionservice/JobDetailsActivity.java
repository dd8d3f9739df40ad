/*
 * Shows one job posting, fetched by the id passed in the launching intent, and lets the user tap
 * the phone number to start a call. onCreate binds the views, reads the id, creates the HTTP
 * helper, sets the title and then requests the record. The success callback fills the text views
 * and keeps the phone number in telephone. Tapping the number queues that number to mHandler and
 * opens a dialog built with the same handler. A later Constant.CONFIRMDIALOG message makes the
 * handler dial the number it stored.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.ixriza.luanchuan.bean.RecruitListModel;
import com.ixriza.luanchuan.dialog.MyDialog;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.AppTools;
import com.ixriza.luanchuan.view.Constant;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招聘人才详情
 */

public class JobDetailsActivity extends BaseActivity {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.id_name)
    TextView idName;
    @Bind(R.id.id_salary)
    TextView idSalary;
    @Bind(R.id.id_text)
    TextView idText;
    @Bind(R.id.gongz_address)
    TextView gongzAddress;
    @Bind(R.id.id_jingy)
    TextView idJingy;
    @Bind(R.id.jingy_text)
    TextView jingyText;
    @Bind(R.id.education)
    TextView education;
    @Bind(R.id.education_text)
    TextView educationText;
    @Bind(R.id.id_gs_text)
    TextView idGsText;
    @Bind(R.id.company_text)
    TextView companyText;
    @Bind(R.id.id_adderss_text)
    TextView idAdderssText;
    @Bind(R.id.id_name_text)
    TextView idNameText;
    @Bind(R.id.id_tel_text)
    TextView idTelText;
    @Bind(R.id.id_content_text)
    TextView idContentText;

    private OkHttpUtil okHttpUtil;
    private String id;
    /**
     * The record parsed from the last response. It is null when the server's data field is the
     * JSON null.
     */
    private RecruitListModel recruitListModel;
    /**
     * Phone number from the loaded record. It stays null until a record has been shown.
     */
    private String telephone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_talents);
        ButterKnife.bind(this);
        // The id is read before getNewsData runs because it is the only request parameter.
        id = getIntent().getStringExtra("id");
        init();
        getNewsData();
    }

    private void init() {
        okHttpUtil = new OkHttpUtil();
        actionBarRoot.setTitle("详情");
    }

    private void getNewsData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Id", id);
        Log.e("jhl", "id :" + id);
        okHttpUtil.GetMD5("http://www.tourism-portal.example/dsjapi/Tourism/GetRecruitModel", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                try {
                    // getString returns the text form of the data field, so a JSON null arrives as
                    // the string null, which is what the check below compares against.
                    String result = new JSONObject(response.toString()).getString("data");
                    Log.e("jhl", "result ;" + result);
                    Type type = new TypeToken<RecruitListModel>() {
                    }.getType();
                    // Gson turns the text null into a null object, so this line does not fail on
                    // an empty record, and the check below handles that case.
                    recruitListModel = new Gson().fromJson(result.toString(), type);
                    if (result.equals("null")) {
                        MyToast.showToast(mActivity, "暂无详情", Toast.LENGTH_SHORT);
                    } else {
                        idName.setText(recruitListModel.getName());
                        // Money is shown with a k suffix, so a value of 8 displays as 8k.
                        idSalary.setText(recruitListModel.getMoney() + "k");
                        gongzAddress.setText(recruitListModel.getRegistered());
                        // An experience of "0" is shown as no requirement. Any other value gets
                        // the years suffix, so 3 becomes 3年.
                        if ("0".equals(recruitListModel.getExperience())) {
                            jingyText.setText("不限");
                        } else {
                            jingyText.setText(recruitListModel.getExperience() + "年");
                        }
                        companyText.setText(recruitListModel.getEnterpriseName());
                        idAdderssText.setText(recruitListModel.getRegistered());
                        // A null or empty contact name is shown as none. Otherwise a colon is
                        // appended so the name reads as a label for the number.
                        if (TextUtils.isEmpty(recruitListModel.getContacts())) {
                            idNameText.setText("无");
                        } else {
                            idNameText.setText(recruitListModel.getContacts() + ":");
                        }
                        idTelText.setText(recruitListModel.getPhone());
                        idContentText.setText(recruitListModel.getRequirement());
                        // Kept in a field so that onClick can use the number after this callback
                        // has returned.
                        telephone = recruitListModel.getPhone();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Both failure paths only close the progress dialog. The views keep their layout
            // defaults and no message is shown.
            @Override
            public void onError(Object data) {
                mActivity.dismissProgressDialog();
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
            }
        });
    }


    @OnClick({R.id.id_tel_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tel_text:
                // Message 0 hands the number to the handler before the dialog appears. The handler
                // processes its queue in order, so its stored phone is set before any confirm
                // message sent later is handled.
                mHandler.sendMessage(mHandler.obtainMessage(0, telephone));
                MyDialog dialog = new MyDialog(this,mHandler);

                // The message line shows the number after two leading spaces, under a title asking
                // to place a phone call.
                dialog.buildDialog().setTitle("拨打电话").setMessage("  "+telephone);
                break;
        }
    }


    /**
     * Keeps the phone from the latest message 0 in its own field, so the confirm case dials the
     * number that was queued last rather than reading telephone directly.
     */
    Handler mHandler = new Handler() {
        String phone;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    phone = (String) msg.obj;
                    break;
                case Constant.CONFIRMDIALOG:
                    // Dials the stored number, using this activity as the context.
                    AppTools.callPhone(JobDetailsActivity.this, phone);
                    break;
            }
        }
    };


}
