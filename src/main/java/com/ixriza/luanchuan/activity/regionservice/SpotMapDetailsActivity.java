/*
 * Shows one scenic map entry fetched by id and offers three actions on it: enlarging its picture,
 * calling its phone number after a dialog, and planning a route from the device's last accepted
 * location to the spot. onCreate binds views, configures the web view, starts location updates and
 * then requests the entry. The success callback fills the views and stores the model and phone
 * number that the click handler later reads. The location listener keeps myLat and myLon current
 * until onDestroy unregisters and stops it.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.app.MyApplication;
import com.ixriza.luanchuan.base.BaseMapActivity;
import com.ixriza.luanchuan.bean.servicemodular.DrivingDetailsModel;
import com.ixriza.luanchuan.dialog.MyDialog;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.service.LocationService;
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

public class SpotMapDetailsActivity extends BaseMapActivity {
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
    @Bind(R.id.image_jiantou)
    ImageView imageJiantou;
    @Bind(R.id.tv_adderss)
    TextView tvAdderss;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;

    /**
     * Phone number from the last successful response; null until one arrives.
     */
    private String telephone;
    private OkHttpUtil okHttpUtil;
    /**
     * id is the key sent to the service and name only feeds the action bar title; both come from
     * the launching intent's extras.
     */
    private String name, id;
    /**
     * Set by a successful response and read by onClick; stays null if the request fails, data is
     * not parseable or the parsed model is null.
     */
    private DrivingDetailsModel drivingDetailsModel;
    //导航
    private LocationService locService;
    /**
     * Last accepted device position, 0.0 until the first fix of an accepted type arrives; used as
     * the route start point.
     */
    private double myLat;
    private double myLon;

    /**
     * Created with the activity on the main thread, so its messages run there in the order sent.
     * Message 0x00 stores a number in phone; CONFIRMDIALOG dials whatever phone holds at that
     * moment, so the store must be queued first.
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
                    AppTools.callPhone(SpotMapDetailsActivity.this, phone);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_layout);
        // Must run after setContentView so the views exist, and before init, which touches
        // idContentText and actionBarRoot.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        init();
        //导航
        locService = ((MyApplication) getApplication()).locationService;
        // The listener is registered before start so early fixes reach it; onDestroy undoes both
        // steps.
        locService.registerListener(listeners);
        locService.setLocationOption(locService.getDefaultLocationClientOption());
        locService.start();

        // Address views stay hidden until data arrives; the success callback then reveals the
        // address row.
        idAdderssText.setVisibility(View.GONE);
        rlAddress.setVisibility(View.GONE);
        getNewsData();
    }


    private void init() {
        // Zoom is enabled and text scaled to 115 percent for the HTML loaded later.
        WebSettings webSettings = idContentText.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setTextZoom(115);
        // Returning true from shouldOverrideUrlLoading keeps link taps from navigating the view
        // away from the loaded content.
        idContentText.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return true;
            }
        });
        okHttpUtil = new OkHttpUtil();
        name = getIntent().getStringExtra("name");
        // Title is a fixed prefix, a dash and the intent name; an absent extra is concatenated as
        // the text null.
        actionBarRoot.setTitle("景区地图" + "-" + name);
    }

    private void getNewsData() {
        // Each of the three callbacks dismisses this dialog, so every outcome closes it.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        // The service expects the key under the capitalised name Id.
        parameterMap.put("Id", id);
        okHttpUtil.GetMD5("http://www.scenic-guide.example/dsjapi/Tourism/GetTouristScenicMapModel", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                mActivity.dismissProgressDialog();
                try {
                    // The body is an object whose data member is parsed into the model; a missing
                    // data member throws JSONException, which is only printed, leaving the views
                    // unfilled.
                    JSONObject object = new JSONObject(result.toString());
                    String JsonData = object.getString("data");
                    Log.e("jhl", "result ;" + JsonData);
                    // TypeToken gives Gson the model type; for this non-generic class it is
                    // equivalent to passing the class.
                    Type listType = new TypeToken<DrivingDetailsModel>() {
                    }.getType();
                    drivingDetailsModel = new Gson().fromJson(JsonData.toString(), listType);
                    // Gson returns null for an empty or JSON-null data text, so the screen stays
                    // unfilled in that case.
                    if (drivingDetailsModel == null) {
                        return;
                    }
                    Log.e("jhl", "data :" + drivingDetailsModel.getTitle());
                    // Contents pass through HtmlFormat and are loaded as HTML with UTF-8 declared
                    // in the MIME type.
                    idContentText.loadData(HtmlFormat.getNewContent(drivingDetailsModel.getContents()), "text/html; charset=UTF-8", null);
                    idTellText.setText(drivingDetailsModel.getPhone());
                    idTitleText.setText(drivingDetailsModel.getTitle());
                    idAdderssText.setText("地址：" + drivingDetailsModel.getAddress());
                    tvAdderss.setText("地址：" + drivingDetailsModel.getAddress());
                    // The plain address text stays hidden; the row with the arrow shows the same
                    // prefixed address, and tapping it starts navigation.
                    idAdderssText.setVisibility(View.GONE);
                    rlAddress.setVisibility(View.VISIBLE);
                    // The model's image path is appended to a fixed base address, the same one
                    // onClick uses for the enlarged view.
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
     * One handler for three views, told apart by id.
     */
    @OnClick({R.id.item_lost_img, R.id.id_tell_text, R.id.rl_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_lost_img:
                // Ignores the image tap until data has loaded.
                if (drivingDetailsModel == null) {
                    break;
                }
                List<String> imageList = new ArrayList<>();
                imageList.add("http://www.scenic-guide.example/lyfw/" + drivingDetailsModel.getImgUrl());
                // Opens the pager with a single-item list starting at index 0.
                ImagePagerActivity.startImagePagerActivity(mActivity, imageList, 0, null, drivingDetailsModel.getTitle());
                break;
            case R.id.rl_address:
                // Route planning starts only when an address is present; blank coordinates close
                // the progress dialog and stop here, since parsing an empty string would throw
                // NumberFormatException.
                if (!TextUtils.isEmpty(drivingDetailsModel.getAddress())) {
                    mActivity.showProgressDialog("正在规划路线");
                    String latitudeText = drivingDetailsModel.getLatitude();
                    String longitudeText = drivingDetailsModel.getLongitude();
                    if (TextUtils.isEmpty(latitudeText) || TextUtils.isEmpty(longitudeText)) {
                        mActivity.dismissProgressDialog();
                        break;
                    }
                    double latitude = Double.parseDouble(latitudeText);
                    double longtitude = Double.parseDouble(longitudeText);
                    // The start point is myLat and myLon from the location listener and the end
                    // point is the spot; both pairs are passed as GCJ02.
                    routeplanToNavi(BNRoutePlanNode.CoordinateType.GCJ02, myLat, myLon, latitude, longtitude);
                }
                break;
            case R.id.id_tell_text:
                // The number is queued first, so it is stored before any confirm message sent
                // later to the same handler is handled.
                mHandler.sendMessage(mHandler.obtainMessage(0x00, telephone));
                // The dialog is given the handler; dialing happens only when a CONFIRMDIALOG
                // message reaches it.
                MyDialog dialog = new MyDialog(SpotMapDetailsActivity.this, mHandler);
                dialog.buildDialog().setTitle("拨打电话").setMessage("  " + telephone);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Mirrors the registration and start in onCreate.
        locService.unregisterListener(listeners);
        locService.stop();
        super.onDestroy();
    }

    /**
     * Keeps only fixes whose type is one of the three listed; any other type leaves the previous
     * position in place.
     */
    BDAbstractLocationListener listeners = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("tag", "devuser--->" + (location != null ? location.getLocType() : null));
            if (location != null) {
                // 61: GPS location, 161: network location, 66: offline location
                if (location.getLocType() == 61 || location.getLocType() == 161 || location.getLocType() == 66) {//此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果
                    myLat = location.getLatitude();
                    myLon = location.getLongitude();
                }
            }
        }
    };

}
