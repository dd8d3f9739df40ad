/*
 * Shows one guide entry fetched by the id from the launching intent and lets the user call its
 * phone number after a dialog. onCreate binds views, sets the title and starts the request. The
 * success callback fills the title, address, phone, image and HTML content, and keeps the phone
 * number for the click handler. Tapping the phone text queues the number to mHandler and opens a
 * dialog that is given the same handler, so a later confirm message dials the stored number.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.servicemodular.DrivingDetailsModel;
import com.ixriza.luanchuan.dialog.MyDialog;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.AppTools;
import com.ixriza.luanchuan.view.Constant;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TourSpotDetailsActivity extends BaseActivity {

    @Bind(R.id.root_layout)
    LinearLayout rootLayout;
    @Bind(R.id.item_lost_img)
    SimpleDraweeView itemLostImg;
    @Bind(R.id.id_content_text)
    WebView idContentText;
    @Bind(R.id.id_tell_text)
    TextView idTellText;
    @Bind(R.id.id_adderss_text)
    TextView idAdderssText;
    @Bind(R.id.id_title_text)
    TextView idTitleText;
    @Bind(R.id.id_browse_number)
    TextView idBrowseNumber;
    @Bind(R.id.id_collect_number)
    TextView idCollectNumber;
    @Bind(R.id.id_laud_number)
    TextView idLaudNumber;
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;

    /**
     * Number taken from the last successful response; null before that.
     */
    private String telephone;
    private OkHttpUtil okHttpUtil;
    private String name, id;
    /**
     * Null until a response parses into a non-null model.
     */
    private DrivingDetailsModel drivingDetailsModel;


    /**
     * Created on the main thread, so its messages run there in send order; 0x00 stores the number
     * and CONFIRMDIALOG dials the stored one.
     */
    Handler mHandler = new Handler() {
        String phone;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x00:
                    this.phone = (String) msg.obj;
                    break;
                case Constant.CONFIRMDIALOG:
                    AppTools.callPhone(TourSpotDetailsActivity.this, phone);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_layout);
        // Binding must follow setContentView and precede init, which sets the action bar title.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        init();
        getNewsData();
    }

    private void init(){
        okHttpUtil = new OkHttpUtil();
        name = getIntent().getStringExtra("name");
        // Fixed prefix, dash and intent name; an absent extra is concatenated as the text null.
        actionBarRoot.setTitle("全景导览" + "-" + name);
    }

    private void getNewsData() {
        // Every callback below dismisses this dialog, whatever the outcome.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Id", id);
        okHttpUtil.GetMD5("http://www.scenic-guide.example/dsjapi/Tourism/GetTouristEleGuideModel", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                mActivity.dismissProgressDialog();
                try {
                    JSONObject object = new JSONObject(result.toString());
                    // getString throws JSONException if data is missing; the exception is printed
                    // and the screen stays empty. Gson yields null for an empty or JSON-null data
                    // text, which the early return handles.
                    String JsonData = object.getString("data");
                    Log.e("jhl", "result ;" + JsonData);
                    Type listType = new TypeToken<DrivingDetailsModel>() {}.getType();
                    drivingDetailsModel = new Gson().fromJson(JsonData.toString(), listType);
                    if (drivingDetailsModel == null) {
                        return;
                    }
                    Log.e("jhl", "data :" + drivingDetailsModel.getTitle());
                    // Content goes through HtmlFormat and is loaded as UTF-8 HTML; this web view
                    // keeps its default settings and client, unlike the map details screen.
                    idContentText.loadData(HtmlFormat.getNewContent(drivingDetailsModel.getContents()), "text/html; charset=UTF-8", null);
                    idTellText.setText(drivingDetailsModel.getPhone());
                    idTitleText.setText(drivingDetailsModel.getTitle());
                    // The address is shown without any prefix, and the view keeps whatever
                    // visibility the layout gives it.
                    idAdderssText.setText(drivingDetailsModel.getAddress());
                    // The image path is appended to a fixed base address.
                    itemLostImg.setImageURI(Uri.parse("http://www.scenic-guide.example/lyfw/" + drivingDetailsModel.getImgUrl()));
                    telephone = drivingDetailsModel.getPhone();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Object result) {
                mActivity.dismissProgressDialog();
            }
            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
            }

        });
    }

    /**
     * Only the phone text is routed here, matched by id.
     */
    @OnClick({ R.id.id_tell_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_tell_text:
                // Queued before the dialog exists, so the number is stored before any confirm
                // message sent later is handled.
                mHandler.sendMessage(mHandler.obtainMessage(0x00, telephone));
                MyDialog dialog = new MyDialog(TourSpotDetailsActivity.this, mHandler);
                dialog.buildDialog().setTitle("拨打电话").setMessage("  " + telephone);
                break;
        }
    }
}
