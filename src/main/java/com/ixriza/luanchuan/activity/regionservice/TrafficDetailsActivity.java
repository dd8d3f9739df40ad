/*
 * Detail screen for one traffic guide entry, looked up by the id and name extras. After binding,
 * init sets up the WebView and action bar title. getNewsData then fetches the entry and fills the
 * title, address, phone, image and HTML body. It also keeps drivingDetailsModel and telephone for
 * the click handlers. Tapping the image opens a one-image pager. Tapping the phone stores the
 * number in mHandler and shows a MyDialog. mHandler dials the stored number when it receives
 * Constant.CONFIRMDIALOG.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.servicemodular.DrivingDetailsModel;
import com.ixriza.luanchuan.dialog.MyDialog;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.AppTools;
import com.ixriza.luanchuan.view.Constant;
import com.ixriza.luanchuan.view.ImagePagerActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//交通指南详情界面
public class TrafficDetailsActivity extends BaseActivity {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.id_title_text)
    TextView      idTitleText;
    @Bind(R.id.item_lost_img)
    SimpleDraweeView itemLostImg;
    @Bind(R.id.id_laud_number)
    TextView         idLaudNumber;
    @Bind(R.id.id_collect_number)
    TextView         idCollectNumber;
    @Bind(R.id.id_browse_number)
    TextView         idBrowseNumber;
    @Bind(R.id.id_adderss_text)
    TextView         idAdderssText;
    @Bind(R.id.id_tell_text)
    TextView         idTellText;
    @Bind(R.id.root_layout)
    LinearLayout     rootLayout;
    @Bind(R.id.id_content_text)
    WebView          idContentText;

    private String id;
    private String name;
    /**
     * Copied from the loaded model; it stays null until a request succeeds, so a phone tap before
     * then passes null on.
     */
    private String            telephone;
    private DrivingDetailsModel drivingDetailsModel;
    private OkHttpUtil okHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_layout);
        ButterKnife.bind(this);
        // id must be read before getNewsData, which sends it as the Id parameter.
        id = getIntent().getStringExtra("id");
        init();
        getNewsData();
    }

    private void init() {
        WebSettings webSettings = idContentText.getSettings();
        webSettings.setSupportZoom(true);
        // Text renders at 115 percent of the WebView's default size.
        webSettings.setTextZoom(115);
        idContentText.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from following any link, so tapped links in the
                // loaded HTML go nowhere.
                return true;
            }
        });
        okHttpUtil = new OkHttpUtil();
        name = getIntent().getStringExtra("name");
        actionBarRoot.setTitle("交通指南" + "-" + name);
    }

    private void getNewsData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Id", id);
        okHttpUtil.GetMD5("http://www.regionguide.example/dsjapi/Tourism/GetTouristGudieModel", parameterMap,
                new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        // Dismissing before parsing keeps the dialog from staying open when
                        // parsing throws.
                        mActivity.dismissProgressDialog();
                        JSONObject jsonObjectResult;
                        try {
                            jsonObjectResult = new JSONObject(data.toString());
                            String result = jsonObjectResult.getString("data");
                            Log.e("jhl", "result ;" + result);
                            Type type = new TypeToken<DrivingDetailsModel>() {
                            }.getType();
                            // Gson maps the data value's text straight onto DrivingDetailsModel.
                            drivingDetailsModel = new Gson().fromJson(result.toString(), type);
                            // If Gson yields null, the method returns and every view keeps its
                            // layout default.
                            if (drivingDetailsModel == null) {
                                return;
                            }
                            Log.e("jhl", "data :" + drivingDetailsModel.getTitle());
                            // HtmlFormat.getNewContent's output is loaded as UTF-8 HTML; a null
                            // base encoding argument leaves the default.
                            idContentText.loadData(HtmlFormat.getNewContent(drivingDetailsModel.getContents()),
                                    "text/html; charset=UTF-8", null);
                            idTellText.setText(drivingDetailsModel.getPhone());
                            idTitleText.setText(drivingDetailsModel.getTitle());
                            idAdderssText.setText(drivingDetailsModel.getAddress());
                            // The model's image path is appended to a fixed server prefix, the
                            // same one onClick uses for the pager.
                            itemLostImg.setImageURI(Uri.parse("http://www.regionguide.example/lyfw/"+drivingDetailsModel.getImgUrl()));
                            telephone = drivingDetailsModel.getPhone();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Object data) {
                        mActivity.dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(ANError anError) {
                        mActivity.dismissProgressDialog();
                    }
                });
    }


    @OnClick({R.id.item_lost_img, R.id.id_tell_text})
    public void onClick(View view) {
        switch (view.getId()) {
            // Guards against a tap before the details arrive, when there is no image path to show.
            case R.id.item_lost_img:
                // details not loaded yet
                if (drivingDetailsModel == null) {
                    break;
                }
                List<String> imageList = new ArrayList<>();
                // The pager gets one URL built the same way as the thumbnail's, with the title
                // passed along.
                imageList.add("http://www.regionguide.example/lyfw/"+drivingDetailsModel.getImgUrl());
                ImagePagerActivity.startImagePagerActivity(mActivity, imageList, 0, null,drivingDetailsModel.getTitle());
                break;
            case R.id.id_tell_text:
                // The number goes into the handler first, so the confirm message can later dial it
                // without reading the field. Before details load it is null, and the dialog text
                // reads "  null".
                mHandler.sendMessage(mHandler.obtainMessage(0, telephone));
                // The dialog is given mHandler, the path by which a Constant.CONFIRMDIALOG message
                // reaches the dial branch below.
                MyDialog myDialog = new MyDialog(this, mHandler);
                myDialog.buildDialog().setTitle("拨打电话").setMessage("  " + telephone);
                break;
            default:
                break;
        }
    }

    /**
     * A Handler built with no Looper argument binds to the creating thread's looper, here the main
     * thread. Its messages run one after another there.
     */
    Handler mHandler = new Handler() {

        // Holds the last number sent with what 0, and keeps it across later messages until
        // replaced.
        String phone;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Stores msg.obj as the number to dial; this message must arrive before the
                // confirm message for the right number to be used.
                case 0://更新数据
                    phone = (String) msg.obj;
                    break;
                // Dials whatever phone holds at this point, which is null if no what 0 message
                // came first.
                case Constant.CONFIRMDIALOG://拨打电话
                    AppTools.callPhone(TrafficDetailsActivity.this, phone);
                    break;
            }
        }
    };



}
