/*
 * Shows the detail page for one listed item: its HTML introduction, service, address, notice and
 * phone texts, and a horizontal image carousel. onCreate inflates the layout and binds the views,
 * then init configures the WebView and reads the "name" and "id" extras from the launching intent.
 * getData sends id to the detail API. Its success callback parses the "Result" object into a
 * HomeFoodListModel, fills the text views from it, and builds the carousel only when the model
 * yields at least one image URL. The carousel listeners then rescale the visible pages so the
 * centred one is full size and its neighbours shrink.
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
import com.ixriza.luanchuan.adapter.modularadapter.LayoutAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.servicemodular.HomeFoodListModel;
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

public class HomeCateDetailsActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.viewpager)
    RecyclerViewPager viewpager;
    @Bind(R.id.id_content_text)
    WebView idContentText;
    @Bind(R.id.id_ts_text)
    TextView idTsText;
    @Bind(R.id.goumai_address)
    TextView goumaiAddress;
    @Bind(R.id.id_range_text)
    TextView idRangeText;
    @Bind(R.id.id_laud_number)
    TextView idLaudNumber;
    @Bind(R.id.id_collect_number)
    TextView idCollectNumber;
    @Bind(R.id.id_browse_number)
    TextView idBrowseNumber;
    @Bind(R.id.root_layout)
    LinearLayout rootLayout;
    @Bind(R.id.phone_num)
    TextView phone_num;
    @Bind(R.id.other_money)
    TextView other_money;
    @Bind(R.id.expense_say)
    TextView expense_say;

    /**
     * Created in init before getData runs, because getData uses it for the request.
     */
    private OkHttpUtil okHttpUtil;
    /**
     * Read from the "id" intent extra. It is the only parameter sent to the detail API.
     */
    private String id;
    private String title;
    private HomeFoodListModel mhomespotModelList;
    /**
     * Image URLs taken from the model's image string. initViewPager hands this list to the
     * adapter, so it must be filled before that call.
     */
    private List<String> imglist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homefood_details);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        WebSettings settings = idContentText.getSettings();
        settings.setSupportZoom(true);          //支持缩放
        // The value is a percentage, so page text is drawn at 115% of its normal size.
        settings.setTextZoom(115); // 百分比


        // Returning true from shouldOverrideUrlLoading means a tapped link inside the introduction
        // does nothing; the WebView stays on the loaded content.
        idContentText.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // 拦截页面内的链接跳转，不加载
                return true;

            }

        });

        // The name extra becomes the action bar title. If the extra is absent, getStringExtra
        // yields null.
        title = getIntent().getStringExtra("name");
        actionBarRoot.setTitle(title);
        okHttpUtil = new OkHttpUtil();
        id = getIntent().getStringExtra("id");

        getData();
    }


    /**
     * 获取详情数据
     */
    private void getData() {
        // The progress dialog opened here is dismissed first thing in each of the three callbacks,
        // whichever outcome arrives.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("id", id);
        Log.e("jhl", "idddd ;" + id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.regionportal.example/dsjapi/BaseFoodNewInfoAPI/GetModelApproved", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String result = jsonObject.getString("Result");
                    Log.e("jhl", "result ;" + result);
                    java.lang.reflect.Type type = new TypeToken<HomeFoodListModel>() {
                    }.getType();
                    // The Result string is handed to Gson as JSON for a single HomeFoodListModel
                    // object.
                    mhomespotModelList = new Gson().fromJson(result.toString(), type);

                    // A JSON null in Result comes through getString as the text "null", which is
                    // treated as no details: a toast is shown and no views are filled.
                    if (result.equals("null")) {
                        MyToast.showToast(mActivity, "暂无详情！", Toast.LENGTH_SHORT);
                    } else {
                        // The base URL lets relative paths in the introduction HTML, such as image
                        // sources, resolve against that server.
                        idContentText.loadDataWithBaseURL("http://www.regionportal.example/dzsw/", mhomespotModelList.getIntroduceToPhone(), "text/html", "UTF-8", null);
                        idTsText.setText("商家服务：" + mhomespotModelList.getService());
                        goumaiAddress.setText(mhomespotModelList.getTrafficAddr());

                        idRangeText.setText(mhomespotModelList.getLimitNotice());

                        phone_num.setText(mhomespotModelList.getLinkPhone());
                        other_money.setText(mhomespotModelList.getOtherNotice());
                        expense_say.setText(mhomespotModelList.getRemind());

                        // The carousel is set up only when this list has at least one entry.
                        // Otherwise the pager stays empty.
                        imglist = ListUtils.getStringToList(mhomespotModelList.getImgUrlListToPhone());
                        if (imglist.size() > 0) {
                            initViewPager();
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // onError first tries to read a "Message" field from the error body and toast it. If
            // the body is not JSON with that field, the JSONException path shows a generic retry
            // message instead.
            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onError:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }

            }

            // This is a transport-level failure with no server body to read, so only the generic
            // retry toast is shown.
            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onFailure:" + anError);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    //初始化ViewPager
    protected void initViewPager() {
        // LinearLayoutManager继承了RecyclerView.LayoutManager。因为布局展示是RecyclerView.LayoutManager的工作。
        final LinearLayoutManager layout = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewpager.setLayoutManager(layout); //设置水平布局

        // The same server base URL is passed to the adapter along with the image list.
        viewpager.setAdapter(new LayoutAdapter(this, viewpager, imglist,"http://www.regionportal.example/dzsw/"));
        //设置固定大小
        viewpager.setHasFixedSize(true);
        viewpager.setLongClickable(true);

        // On every scroll step, each visible page is rescaled between 0.9 and 1.0 according to how
        // far its left edge sits from the centred position.
        viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView p_recyclerview, int dx, int dy) {
                //重新处理每个view的大小
                int childCount = viewpager.getChildCount();
                int width = viewpager.getChildAt(0).getWidth();
                // padding is the left offset at which a page is exactly centred. It uses the first
                // child's width for every page. Example: a pager 1000 wide with 800-wide pages
                // gives padding (1000-800)/2 = 100.
                int padding = (viewpager.getWidth() - width) / 2;


                for (int j = 0; j < childCount; j++) {

                    View v = p_recyclerview.getChildAt(j);

                    //根据子view左侧与居中位置的偏移计算缩放比例
                    float rate = 0;
                    // A page at or left of centre shrinks as it moves left. With padding 100 and
                    // width 800, left = -300 gives rate (100+300)/800 = 0.5 and scale 0.95. Left =
                    // 100 gives scale 1. A left edge below -700 clamps rate to 1, giving scale
                    // 0.9.
                    if (v.getLeft() <= padding) {
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);
                    } else {
                        // A page right of centre grows as it nears centre. With pager width 1000,
                        // left = 500 gives rate (900-500)/800 = 0.5 and scale 0.95. A left edge
                        // beyond 900 leaves rate 0, so the scale is 0.9.
                        if (v.getLeft() <= p_recyclerview.getWidth() - padding) {
                            rate = (p_recyclerview.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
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
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
            }
        });

        // After each layout pass, before any scroll has happened, the side pages are shrunk to 0.9
        // so the first display already matches the scroll scaling.
        viewpager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //这里就是要监听显示3个的情况下，当前ViewPager的第一个
                if (viewpager.getChildCount() < 3) {
                    // With only two children, the child that is not the current page is shrunk. At
                    // position 0 that is child 1; otherwise it is child 0, the page to the left.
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
                    // With three or more children, the outer children at index 0 and 2 are shrunk
                    // and index 1, the centred page, keeps its size.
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

    @OnClick({

    })
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

}
