/*
 * Shows the detail page of one tourism product: it reads the product id and name from the
 * launching Intent, requests the product from the server and fills the bound text views, an HTML
 * WebView and an image carousel from the reply. onCreate inflates the layout and binds the views
 * before init, which configures the WebView, sets the title and starts getData. getData's success
 * callback parses the JSON into lvYouDetail and, when there are images, calls initViewPager, whose
 * listeners keep the centred page full size and shrink its neighbours to 90%. A loading dialog
 * covers the request and every callback closes it.
 */
package com.ixriza.luanchuan.activity;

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

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.modularadapter.LayoutAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.LvYouProductBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class TourCommodityActivity extends BaseActivity {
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
    @Bind(R.id.id_price)
    TextView idPrice;
    @Bind(R.id.id_phone_text)
    TextView id_phone_text;
    @Bind(R.id.id_wuliu_text)
    TextView id_wuliu_text;
    @Bind(R.id.id_laud_number)
    TextView idLaudNumber;
    @Bind(R.id.id_collect_number)
    TextView idCollectNumber;
    @Bind(R.id.id_browse_number)
    TextView idBrowseNumber;
    @Bind(R.id.root_layout)
    LinearLayout rootLayout;
    /**
     * Created in init before getData uses it.
     */
    private OkHttpUtil okHttpUtil;
    /**
     * Image paths of the product, set in the success callback; the carousel adapter reads it, so
     * initViewPager must run after it is assigned.
     */
    private List<String> imglist;
    /**
     * Product id from the Intent extra "id", sent as the "Id" request parameter; null if the extra
     * is absent.
     */
    private String id;
    private String title;
    /**
     * The last parsed product, or null when the server's result is empty.
     */
    private LvYouProductBean lvYouDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_tour);
        // Must follow setContentView, because the binder searches the inflated layout and init
        // uses the views right after.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        WebSettings settings=idContentText.getSettings();
        settings.setSupportZoom(true);
        // Text in the description is drawn at 115% of its normal size.
        settings.setTextZoom(115);
        idContentText.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true tells the WebView the navigation was handled, and nothing else
                // loads it, so tapped links leave the description as it is.
                return true;
            }
        });
        // The "name" extra becomes the action bar title.
        title = getIntent().getStringExtra("name");
        actionBarRoot.setTitle(title);//标题
        okHttpUtil=new OkHttpUtil();
        id=getIntent().getStringExtra("id");
        // Called last so the views, title, id and HTTP helper are all ready.
        getData();
    }

    private void getData() {
        // Each of the three callbacks below dismisses this dialog as its first step.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Id", id);
        Log.e("jhl", "pppp :" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://api.tour-shop.example/dsjapi/BaseTourismGoodsNewInfoAPI/GetModelApproved", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "Bill2QuanBu onSuccess:" + object);
                // Any exception from parsing or from filling the views is printed here. The
                // screen then stays as laid out and shows a toast.
                try {
                    // The anonymous TypeToken subclass keeps the generic argument
                    // LvYouProductBean, which SuperModel.class alone would lose, so Gson can build
                    // the nested result object.
                    Type type = new TypeToken<SuperModel<LvYouProductBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    SuperModel<LvYouProductBean> notificationModelSuper = gson.fromJson(object.toString(), type);
                    lvYouDetail = notificationModelSuper.getResult();
                    // An empty result only shows a toast; the views keep their layout defaults.
                    if (lvYouDetail == null) {
                        MyToast.showToast(mActivity, "暂无详情！", Toast.LENGTH_SHORT);
                    }else{
                        // The product's HTML goes through HtmlFormat.getNewContent and is then
                        // loaded into the WebView as a UTF-8 HTML page.
                        idContentText.loadData(HtmlFormat.getNewContent(lvYouDetail.getIntroduceToPhone()), "text/html; charset=UTF-8", null);
                        idTsText.setText(lvYouDetail.getFeature());//产品特点
                        goumaiAddress.setText(lvYouDetail.getAddress());//地址
                        idPrice.setText(lvYouDetail.getMoneyExplain());//钱
                        id_wuliu_text.setText(lvYouDetail.getLogisticsExplain());//物流
                        id_phone_text.setText(lvYouDetail.getLinkPhone());
                        imglist=ListUtils.getStringToList(lvYouDetail.getImgUrlList());
                        // The carousel is set up only when there is at least one image; with none,
                        // the pager is left without an adapter.
                        if (imglist.size()>0){
                            initViewPager();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MyToast.showToast(mActivity, "暂无详情！", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object object) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "Bill2QuanBu onError:" + object);
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "Bill2QuanBu onFailure:" + anError);
            }
        });
    }
    /**
     * ViewPager
     */
    protected void initViewPager() {

        // Horizontal and not reversed, so pages run left to right.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewpager.setLayoutManager(mLayoutManager);
        // The adapter receives this activity, the pager, the image list and a base URL string.
        viewpager.setAdapter(new LayoutAdapter(this, viewpager, imglist, "http://api.tour-shop.example/dzsw/"));
        viewpager.setHasFixedSize(true);
        viewpager.setLongClickable(true);
        viewpager.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Recomputes the scale of every attached page on each scroll step.
                int childCount = viewpager.getChildCount();
                int width = viewpager.getChildAt(0).getWidth();
                // padding is the gap between the pager's left edge and a centred page, using the
                // first child's width as the page width; a pager 1080 wide with pages 880 wide
                // gives padding 100.
                int padding = (viewpager.getWidth() - width) / 2;

                for (int j = 0; j < childCount; j++) {
                    View v = recyclerView.getChildAt(j);
                    float rate = 0;
                    // A page at or left of the centre slot gets a rate from 0 at left == padding
                    // up to 1 once it has moved one full width further left, and its scale falls
                    // from 1 to 0.9. With padding 100 and width 880, left -340 gives rate 440/880
                    // = 0.5 and scale 0.95.
                    if (v.getLeft() <= padding) {
                        if (v.getLeft() >= padding - v.getWidth()) {
                            rate = (padding - v.getLeft()) * 1f / v.getWidth();
                        } else {
                            rate = 1;
                        }
                        v.setScaleY(1 - rate * 0.1f);
                        v.setScaleX(1 - rate * 0.1f);
                    } else {
                        // A page right of the centre slot grows from 0.9 toward 1 as its left edge
                        // nears padding. With width 1080 and padding 100, left 540 gives rate (980
                        // - 540)/880 = 0.5 and scale 0.95; a left edge beyond 980 keeps rate 0 and
                        // scale 0.9.
                        if (v.getLeft() <= recyclerView.getWidth() - padding) {
                            rate = (recyclerView.getWidth() - padding - v.getLeft()) * 1f / v.getWidth();
                        }
                        v.setScaleY(0.9f + rate * 0.1f);
                        v.setScaleX(0.9f + rate * 0.1f);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }
        });
        viewpager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                Log.d("test", "oldPosition:" + oldPosition + " newPosition:" + newPosition);
            }
        });
        // The scroll listener runs only while scrolling, so after each layout, such as the first
        // display, this sets the resting scales directly.
        viewpager.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // With fewer than three children at most two pages are attached. At position 0 the
                // current page is child 0, so child 1 is the neighbour shrunk to 0.9; at any other
                // position child 0 is the neighbour.
                if (viewpager.getChildCount() < 3) {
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
                    // With three or more children, children 0 and 2 on either side are shrunk, and
                    // child 1, the middle page, keeps its scale.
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
}
