/*
 * Shows one self-drive camp fetched by id and lets the user view its photo, call its phone number
 * or plan a route to it. onCreate binds the views, sets up the WebView, starts the app-wide
 * location service with this screen's listener and requests the camp. The listener keeps myLat and
 * myLon updated from usable fixes, while the response fills the text, image and phone fields.
 * onClick then uses the stored model, telephone and position, and onDestroy unregisters the
 * listener and stops the service. A phone call goes through mHandler: a message carrying the
 * number comes first, and a later confirm message dials it.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.Toast;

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
import com.ixriza.luanchuan.app.MyApplication;
import com.ixriza.luanchuan.base.BaseMapActivity;
import com.ixriza.luanchuan.bean.servicemodular.DrivingDetailsModel;
import com.ixriza.luanchuan.dialog.MyDialog;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.service.LocationService;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.utils.MyToast;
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

public class DrivingDetailsActivity extends BaseMapActivity {


    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.id_title_text)
    TextView idTitleText;
    @Bind(R.id.item_lost_img)
    SimpleDraweeView itemLostImg;
    @Bind(R.id.id_content_text)
    WebView idContentText;
    @Bind(R.id.id_laud_number)
    TextView idLaudNumber;
    @Bind(R.id.id_collect_number)
    TextView idCollectNumber;
    @Bind(R.id.id_browse_number)
    TextView idBrowseNumber;
    @Bind(R.id.id_adderss_text)
    TextView idAdderssText;
    @Bind(R.id.id_tell_text)
    TextView idTellText;
    @Bind(R.id.root_layout)
    LinearLayout rootLayout;
    @Bind(R.id.image_jiantou)
    ImageView imageJiantou;
    @Bind(R.id.tv_adderss)
    TextView tvAdderss;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;

    /**
     * Read from the intent's id extra in onCreate and sent as the Id parameter.
     */
    private String id;
    private OkHttpUtil okHttpUtil;
    /**
     * Stays null until a successful response parses; the image click checks for null, and the
     * address row only becomes visible after this is set.
     */
    private DrivingDetailsModel drivingDetailsModel;
    /**
     * Written by the location callback and read by the route-planning click.
     */
    private double myLon;
    private double myLat;
    private LocationService locService;
    /**
     * Set from the model's phone on success and handed to mHandler when the phone text is clicked.
     */
    private String telephone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_layout);
        // Views must be bound before init touches the WebView and action bar, and before the
        // visibility calls below.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        init();
        // The service instance belongs to the application and outlives this activity, so the
        // listener registered here must be removed again in onDestroy.
        locService = ((MyApplication) getApplication()).locationService;
        locService.registerListener(listeners);
        locService.setLocationOption(locService.getDefaultLocationClientOption());
        locService.start();
        // Both address views start hidden; a successful response makes only the row visible.
        idAdderssText.setVisibility(View.GONE);
        rlAddress.setVisibility(View.GONE);
        getNewsData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before stopping keeps the shared service from calling back into, and
        // holding on to, a destroyed activity.
        locService.unregisterListener(listeners);
        locService.stop();
        super.onDestroy();
    }

    private void init() {
        WebSettings settings = idContentText.getSettings();
        settings.setSupportZoom(true);
        settings.setTextZoom(115);

        idContentText.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return true;// block navigation from links in the content
            }
        });

        okHttpUtil = new OkHttpUtil();
        actionBarRoot.setTitle("自驾营地");
    }


    private void getNewsData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("Id", id);
        Log.e("hhh", "getNewsData id:" + id);
        // The id goes into a map, the dialog opens first and each callback closes it, as on the
        // news screen.
        okHttpUtil.GetMD5("http://www.tour-service.example/dsjapi/Tourism/GetTouristSelfCampModel", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                try {
                    JSONObject object = new JSONObject(response.toString());
                    String result = object.getString("data");
                    Log.e("detail", "result ;" + result);
                    final Type type = new TypeToken<DrivingDetailsModel>() {
                    }.getType();
                    // For a JSON null data member, getString yields the text null and Gson returns
                    // null for it, which leads to the else branch and the no-data toast.
                    drivingDetailsModel = new Gson().fromJson(result.toString(), type);
                    if (drivingDetailsModel != null) {
                        Log.e("detail", "data :" + drivingDetailsModel.getTitle());
                        idContentText.loadData(HtmlFormat.getNewContent(drivingDetailsModel.getContents()), "text/html; charset=UTF-8", null);

                        idTellText.setText(drivingDetailsModel.getPhone());
                        idTitleText.setText(drivingDetailsModel.getTitle());
                        // Both address views get the same text, but only the row is made visible,
                        // so idAdderssText stays hidden.
                        idAdderssText.setText("地址：" + drivingDetailsModel.getAddress());
                        tvAdderss.setText("地址：" + drivingDetailsModel.getAddress());
                        idAdderssText.setVisibility(View.GONE);
                        rlAddress.setVisibility(View.VISIBLE);
                        // The model's image path is appended to a fixed base; the click handler
                        // builds the same full address again for the viewer.
                        itemLostImg.setImageURI(Uri.parse("http://www.tour-service.example/lyfw/" + drivingDetailsModel.getImgUrl()));
                        telephone = drivingDetailsModel.getPhone();
                    } else {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
            }
        });
    }

    /**
     * One handler serves three views and dispatches on the clicked id.
     */
    @OnClick({R.id.item_lost_img,R.id.rl_address,R.id.id_tell_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_lost_img:
                // Before data arrives there is no image to show, so the click does nothing.
                if (drivingDetailsModel == null) {
                    break;
                }
                List<String> imageList = new ArrayList<>();
                imageList.add("http://www.tour-service.example/lyfw/" + drivingDetailsModel.getImgUrl());
                // Opens the image viewer on a one-item list at index 0, titled with the camp name.
                ImagePagerActivity.startImagePagerActivity(mActivity, imageList, 0, null, drivingDetailsModel.getTitle());
                break;

            case R.id.rl_address:
                // Route planning needs an address and both coordinate strings; if either
                // coordinate is empty, the dialog is closed again and nothing is planned.
                if (!TextUtils.isEmpty(drivingDetailsModel.getAddress())){
                    mActivity.showProgressDialog("正在规划路线");
                    String lat1 = drivingDetailsModel.getLatitude();
                    String lon1 = drivingDetailsModel.getLongitude();
                    if (TextUtils.isEmpty(lat1) || TextUtils.isEmpty(lon1)) {
                        mActivity.dismissProgressDialog();
                        break;
                    }

                    // The strings are parsed as decimal degrees, so a latitude of "33.78" becomes
                    // 33.78.
                    double lat2 = Double.parseDouble(lat1);
                    double lon2 = Double.parseDouble(lon1);
                    // The start point is the last stored GPS, network or offline fix, and stays
                    // 0.0, 0.0 until one arrives. Both points are passed as GCJ02.
                    routeplanToNavi(BNRoutePlanNode.CoordinateType.GCJ02, myLat, myLon, lat2, lon2);
                }
                break;
            case R.id.id_tell_text:
                // Queues message 0 with the number so the handler stores it first; messages run in
                // order on the main thread, so the number is set before any confirm message from
                // the dialog.
                mHandler.sendMessage(mHandler.obtainMessage(0, telephone));
                MyDialog dialog = new MyDialog(this, mHandler);
                // The dialog is given mHandler, whose CONFIRMDIALOG case dials the stored number.
                dialog.buildDialog().setTitle("拨打电话").setMessage("  " + telephone);
                break;

        }
    }

    /**
     * Keeps the number in its own phone field, separate from telephone; message 0 sets it and the
     * CONFIRMDIALOG case passes it to AppTools.callPhone.
     */
    Handler mHandler = new Handler() {
        String phone;

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    phone = (String) msg.obj;
                    break;
                case Constant.CONFIRMDIALOG:
                    AppTools.callPhone(DrivingDetailsActivity.this,phone);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives each location update from the shared service for as long as this screen stays
     * registered.
     */
    BDAbstractLocationListener listeners = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("tag", "location--->" + location.getLocType());
            // Only GPS (61), network and offline fixes update the position. Any other location type
            // leaves the previous values in place.
            if (location != null && (location.getLocType() == 61 || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation)) {
                myLat = location.getLatitude();
                myLon = location.getLongitude();
            }
        }
    };

}
