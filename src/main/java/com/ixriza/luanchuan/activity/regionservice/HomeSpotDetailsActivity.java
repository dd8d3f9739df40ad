/*
 * Shows the details of one scenic spot whose id comes in through the launching Intent. onCreate
 * inflates the layout, binds the views and calls init, which sets up the WebView and starts
 * getData. getData shows a progress dialog and requests the spot; the success callback parses the
 * Result field into a HomespotModel and fills the text views and the HTML introduction. When the
 * model yields a non-empty image list, initViewPager turns the RecyclerViewPager into a horizontal
 * gallery where the centred page is full size and its neighbours shrink to 90 percent, updated on
 * each scroll and layout change.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.adapter.modularadapter.LayoutAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.servicemodular.HomespotModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页景点详情
 */

public class HomeSpotDetailsActivity extends BaseActivity {


    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.id_name_photo_text)
    TextView idNamePhotoText;
    @Bind(R.id.id_jianjie_name)
    TextView idJianjieName;
    @Bind(R.id.id_content_text)
    WebView idContentText;
    @Bind(R.id.id_laud_number)
    TextView idLaudNumber;
    @Bind(R.id.id_collect_number)
    TextView idCollectNumber;
    @Bind(R.id.id_browse_number)
    TextView idBrowseNumber;
    @Bind(R.id.id_adderss_name)
    TextView idAdderssName;
    @Bind(R.id.id_adderss_text)
    TextView idAdderssText;
    @Bind(R.id.id_time_text)
    TextView idTimeText;
    @Bind(R.id.id_play_time)
    TextView idPlayTime;
    @Bind(R.id.id_season_text)
    TextView idSeasonText;
    @Bind(R.id.root_layout)
    LinearLayout rootLayout;
    @Bind(R.id.viewpager)
    RecyclerViewPager viewpager;
    //业务逻辑类
    private OkHttpUtil okHttpUtil;
    /**
     * Holds the single spot parsed from the latest response; it is null when the server returned a
     * null Result.
     */
    private HomespotModel mhomespotModelList;
    private String id;
    /**
     * Image addresses taken from the model; initViewPager reads both its size and its contents, so
     * it must be set before that call.
     */
    private List<String> stringToList;

    /**
     * Order matters: views must be bound before init touches the WebView and before the network
     * callbacks write to the text views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spot_details);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        WebSettings webSettings = idContentText.getSettings();

        webSettings.setSupportZoom(true);
        // Text is drawn at 115 percent of normal size, where 100 is the WebView default.
        webSettings.setTextZoom(115);// 调大

        // Returning true cancels each navigation the page asks for, so links in the introduction
        // HTML keep the user on the current page.
        idContentText.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 不跳转链接
                return true;
            }
        });

        okHttpUtil = new OkHttpUtil();

        // getStringExtra gives null when no id extra was sent, and the request still goes out with
        // that null value.
        id = getIntent().getStringExtra("id");
        getData();
    }

    private void getData() {
        // Each callback below dismisses this dialog first, so it closes whether the call succeeds,
        // returns an error body or fails outright.
        mActivity.showLoadingProgressDialog();

        /**
         景点详情传参Id
         */
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("id", id);
        Log.e("jhl", "idddd ;" + id);

        // The endpoint takes the id map and answers through onSuccess, onError or onFailure, each
        // of which updates the UI directly.
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-guide.example/dsjapi/BaseTicketNewInfoAPI/GetModelApproved", parameterMap,
                new ParsedRequestCallBack() {

                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("hhh", "detail onSuccess:" + response);
                        try {
                            // The body must be a JSON object with a Result field; a missing Result
                            // throws JSONException, which is only logged, leaving the screen
                            // empty.
                            JSONObject json = new JSONObject(response.toString());
                            String result = json.getString("Result");
                            Log.e("jhl", "result ;" + result);
                            Type type = new TypeToken<HomespotModel>() {
                            }.getType();
                            // When Result is JSON null, getString gives the text null and Gson
                            // returns a null model, so the check below must come before any model
                            // access.
                            mhomespotModelList = new Gson().fromJson(result.toString(), type);
                            if (result.equals("null")) {
                                MyToast.showToast(mActivity, "暂无详情！", Toast.LENGTH_SHORT);
                            } else {
                                actionBarRoot.setTitle(mhomespotModelList.getScenicName());
                                idNamePhotoText.setText(mhomespotModelList.getScenicName() + "图集");
                                idJianjieName.setText(mhomespotModelList.getScenicName() + "简介");
                                // The model's HTML is passed through HtmlFormat before loading,
                                // and the charset in the MIME type tells the WebView how to read
                                // the text.
                                idContentText.loadData(HtmlFormat.getNewContent(mhomespotModelList.getIntroduceToPhone()), "text/html; charset=UTF-8", null);
                                idAdderssName.setText(mhomespotModelList.getScenicName() + "景区地址");
                                idAdderssText.setText(mhomespotModelList.getAddress());
                                idTimeText.setText(mhomespotModelList.getOpenTime());
                                // An IsDel of "0" shows a fixed 40-minute play time; any other
                                // value is shown as the play time itself, and a null value leaves
                                // the text empty.
                                if ("0".equals(mhomespotModelList.getIsDel())){
                                    idPlayTime.setText("40分钟");
                                }else {
                                    idPlayTime.setText(mhomespotModelList.getIsDel());
                                }
                                idSeasonText.setText(mhomespotModelList.getReserveExplain());
                                stringToList = ListUtils.getStringToList(mhomespotModelList.getImgUrlListToPhone());
                                // The pager is only set up when there is at least one image;
                                // otherwise it stays without an adapter.
                                if(stringToList.size()>0){
                                    initViewPager();
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("hhh", "detail onError:" + response);
                        try {
                            JSONObject json = new JSONObject(response.toString());
                            String message = json.getString("Message");
                            MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onFailure(ANError error) {
                        mActivity.dismissProgressDialog();
                        Log.e("hhh", "detail onFailure:" + error);
                        MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Builds the horizontal image pager from stringToList and attaches three listeners: onScrolled
     * scales pages by their distance from the centre, the page listener only logs, and the layout
     * listener gives side pages their starting 90 percent size.
     */
    protected void initViewPager() {
        LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewpager.setLayoutManager(layout);
        // The adapter gets the item count, the addresses and a base address string, and it decides
        // how these combine.
        LayoutAdapter inViewPagerAdapter = new LayoutAdapter(this, viewpager, stringToList.size(), stringToList, "http://www.scenic-guide.example/dzsw/");
        viewpager.setAdapter(inViewPagerAdapter);
        // setHasFixedSize tells RecyclerView that item changes never alter the pager's own size,
        // so it can skip relaying out the pager itself.
        viewpager.setHasFixedSize(true);
        viewpager.setLongClickable(true);
        viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //缩放
                int childCount = viewpager.getChildCount();
                // Only the first visible child is measured, so all pages are assumed to be equally
                // wide.
                int width = viewpager.getChildAt(0).getWidth();
                // padding is the gap on each side when a page sits centred: with a 1080-pixel
                // pager and 880-pixel pages it is (1080 - 880) / 2 = 100.
                int padding = (viewpager.getWidth() - width) / 2;
                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);

                    //往左 从 padding 到 -(v.getWidth()-padding) 的过程中，由大到小
                    float rate = 0;
                    // Left branch: a page whose left edge is at padding is centred (rate 0, scale
                    // 1). As it slides left the rate grows linearly; a left edge at -340 gives
                    // (100 + 340) / 880 = 0.5 and scale 0.95, and past -780 the rate is capped at
                    // 1, giving scale 0.9.
                    if (v.getLeft() <= padding) {
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);
                    } else {
                        //往右 从 padding 到 recyclerView.getWidth()-padding 的过程中，由大到小
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            // Right branch: the rate falls from about 1 just right of padding to 0
                            // when the left edge reaches the width minus padding. A left edge at
                            // 540 gives (1080 - 100 - 540) / 880 = 0.5 and scale 0.95; further
                            // right the rate stays 0, so the scale is 0.9.
                            rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        }
                        v.setScaleY(0.9f + rate * 0.1f);
                        v.setScaleX(0.9f + rate * 0.1f);
                    }

                }
            }
        });
        viewpager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Page changes are only logged; nothing else reacts to them.
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
            }
        });

        // Layout happens before any scroll, so without this listener the neighbours would appear
        // at full size until the user first scrolls.
        viewpager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //onCreat的时候也会执行一次，和onScrolled冲突
                if (viewpager.getChildCount() < 3) {
                    // With fewer than three children only one neighbour is showing: at page 0 it
                    // is child 1, otherwise child 0, and that one is shrunk to 0.9.
                    if (viewpager.getChildAt(1) != null) {
                        if (viewpager.getCurrentPosition() == 0) {
                            View v1 = viewpager.getChildAt(1);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        } else {
                            View v1 = viewpager.getChildAt(0);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        }
                    }
                } else {
                    // With three or more children the outer ones, 0 and 2, are shrunk, and child
                    // 1, the centred page, is left as it is.
                    if (viewpager.getChildAt(0) != null) {
                        View v0 = viewpager.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }
                    if (viewpager.getChildAt(2) != null) {
                        View v2 = viewpager.getChildAt(2);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }
                }
            }
        });
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
