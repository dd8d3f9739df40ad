/*
 * Builds the app's home screen. It inflates the layout, wires navigation tiles and "view all"
 * links to activities, and fills a banner, a scrolling headline and several lists from HTTP
 * requests. initView does all setup in a fixed order. initHomeView runs first because it creates
 * the shared OkHttpUtil and binds the views that the request callbacks later write into. Then the
 * banner, guide, scenic, hotspot and feature requests are started. Each loader sends the site id
 * and paging values, parses the reply with Gson in its success callback and hands the result to a
 * setter that installs an adapter, while onClick maps clicked view ids to target activities.
 */
package com.ixriza.luanchuan.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.BestPlayActivity;
import com.ixriza.luanchuan.activity.CommonWebActivity;
import com.ixriza.luanchuan.activity.HuoDongListActivity;
import com.ixriza.luanchuan.activity.MomentActivity;
import com.ixriza.luanchuan.activity.ScenicPlayActivity;
import com.ixriza.luanchuan.activity.ShowAllHotelActivity;
import com.ixriza.luanchuan.activity.ShowAllRestaurantActivity;
import com.ixriza.luanchuan.activity.ShowAllShoppingActivity;
import com.ixriza.luanchuan.activity.TourCommodityActivity;
import com.ixriza.luanchuan.activity.TourismCommodityActivity;
import com.ixriza.luanchuan.activity.homeactivity.HomeHotelDetailActivity;
import com.ixriza.luanchuan.activity.homeactivity.HomeIntroduceActivity;
import com.ixriza.luanchuan.activity.homeactivity.LieFallowActivity;
import com.ixriza.luanchuan.activity.homeactivity.PlaceFeatureActivity;
import com.ixriza.luanchuan.activity.homeactivity.SpotListActivity;
import com.ixriza.luanchuan.activity.homeactivity.TrafficGoingActivity;
import com.ixriza.luanchuan.activity.regionservice.HomeCateDetailsActivity;
import com.ixriza.luanchuan.activity.regionservice.HomeHotspotListActivity;
import com.ixriza.luanchuan.activity.regionservice.HomeSpotDetailsActivity;
import com.ixriza.luanchuan.adapter.HomeFoodAdapter;
import com.ixriza.luanchuan.adapter.HomeGongLueAdapter;
import com.ixriza.luanchuan.adapter.PlaceFeatureAdapter;
import com.ixriza.luanchuan.adapter.RecommendScenicAdapter;
import com.ixriza.luanchuan.adapter.ViewOneAdapter;
import com.ixriza.luanchuan.adapter.ViewTwoAdapter;
import com.ixriza.luanchuan.banner.CustomBannerView;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.BannerBean;
import com.ixriza.luanchuan.bean.ChiHeWanLeItemBean;
import com.ixriza.luanchuan.bean.ChiHeWanLeObjBean;
import com.ixriza.luanchuan.bean.HomeFoodBean;
import com.ixriza.luanchuan.bean.SuperListDataModel;
import com.ixriza.luanchuan.bean.SuperListModel;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.servicemodular.HomespotModel;
import com.ixriza.luanchuan.callback.OnHomeFoodItemClickCallBack;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.SpaceItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFrament extends BaseFragment implements View.OnClickListener{
    /**
     * Root of the inflated home layout; every findViewById in initHomeView searches inside it, so
     * it must be set before initHomeView runs.
     */
    private View mHomeFragmentView;
    /**
     * Navigation tiles, each given this fragment as click listener in initHomeView; their clicks
     * are routed by id in onClick.
     */
    private LinearLayout anhuajianjie,jingqujingdian,jiudiankezhan,linear_best,linear_hot,scenery_play,emperor_w,
            anhuameishi,lvyoushangpin,dianzidaolan,daoyouyuyue,bianminfuwu;
    private CustomBannerView banner_go;
    /**
     * Filled by getHomeFoodData, which appends up to four items in the order ticket, food, hotel,
     * goods and skips any whose id is empty.
     */
    private List<ChiHeWanLeItemBean> mHomeFoodList = new ArrayList<>();
    /**
     * Replaced as a whole by the list parsed in getGongLueData, not appended to, so it only ever
     * holds the latest page.
     */
    private List<HomeFoodBean> mHomeGongLueList = new ArrayList<>();
    private List<HomespotModel> mhomespotModelList = new ArrayList<>();
    private String TAG = "HomeFragment";
    private RecyclerView home_gonglue_rc;// 旅游攻略
    private RecyclerView home_jingqu_rc;// 最新景区粗略
    private RecyclerView place_feature;// 地方特色
    private RecyclerView recycler_view_one;
    private RecyclerView recycler_view_two;
    private TextView jingqu_btn_all,feature_btn_all,home_marquee_tv;
    private WebView webView;
    /**
     * Created in initHomeView and used by every loader; calling a loader before initHomeView would
     * hit a null reference.
     */
    private OkHttpUtil okHttpUtil;
    /**
     * Adds nothing to the base fragment's behaviour.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    /**
     * Order matters: the layout must be inflated and initHomeView must bind views and create
     * okHttpUtil before the five requests start, because their callbacks write into those views.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against a
        // container here.
        mHomeFragmentView = inflater.inflate(R.layout.home_fragment, null);
        initHomeView();
        getBannerView();
        getGongLueData();
        getHomeJingQuData();
        getHotspot();
        getPlaceFeature();
        return mHomeFragmentView;
    }

    /**
     * Left empty; all data loading is started from initView instead.
     */
    @Override
    public void initData() {

    }

    /**
     * Binds every view, sets click listeners and layout managers, and starts the headline
     * animation; it is the only place okHttpUtil is created.
     */
    private void initHomeView() {
        okHttpUtil = new OkHttpUtil();
        linear_hot = (LinearLayout) mHomeFragmentView.findViewById(R.id.linear_hot);
        linear_hot.setOnClickListener(this);
        linear_best = (LinearLayout) mHomeFragmentView.findViewById(R.id.linear_best);
        linear_best.setOnClickListener(this);
        // Only looked up here; its layout manager is assigned further down, once the non-scrolling
        // manager has been built.
        place_feature = (RecyclerView) mHomeFragmentView.findViewById(R.id.place_feature);

        home_gonglue_rc = (RecyclerView) mHomeFragmentView.findViewById(R.id.home_gonglue_rc);
        // The guide list scrolls sideways, so it gets a horizontal manager instead of the default
        // vertical one.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_gonglue_rc.setLayoutManager(mLinearLayoutManager);
        home_gonglue_rc.setItemAnimator(new DefaultItemAnimator());

        home_jingqu_rc = (RecyclerView) mHomeFragmentView.findViewById(R.id.home_jingqu_rc);
        LinearLayoutManager mLinearLayoutManagerl = new LinearLayoutManager(getActivity());
        mLinearLayoutManagerl.setOrientation(LinearLayoutManager.VERTICAL);
        //禁止列表自身滚动
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager.setScrollEnabled(false);
        // LinearLayoutManager defaults to vertical, so with scrolling disabled this list lays out
        // its items at full height and takes no vertical scroll gestures itself.
        home_jingqu_rc.setLayoutManager(linearLayoutManager);
        home_jingqu_rc.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(getActivity());
        mLinearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        //禁止列表自身滚动
        CustomLinearLayoutManager linearLayoutManager2 = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager2.setScrollEnabled(false);
        // Same treatment as the scenic list: vertical layout with its own vertical scrolling
        // turned off.
        place_feature.setLayoutManager(linearLayoutManager2);
        place_feature.setItemAnimator(new DefaultItemAnimator());

        final LinearLayout home_marquee_layout = (LinearLayout) mHomeFragmentView.findViewById(R.id.home_marquee_layout);
        // Tapping anywhere on the headline strip opens the hotspot list through onClick.
        home_marquee_layout.setOnClickListener(this);
        home_marquee_tv = (TextView) mHomeFragmentView.findViewById(R.id.home_marquee_tv);
        // A TextView marquee only runs while the view is selected or focused; selecting it here
        // starts the marquee without needing focus, and the repeat limit caps it at six passes.
        home_marquee_tv.setSelected(true);
        home_marquee_tv.setMarqueeRepeatLimit(6);
        // Posting defers the work until after layout, when getWidth returns measured sizes; run
        // directly in initHomeView, both widths would still be zero.
        home_marquee_tv.post(new Runnable() {
            @Override
            public void run() {
                // Moves the text from one strip width to the right to one strip width to the left.
                // For example, a 1000 px strip gives a slide from x = 1000 to x = -1000, so the
                // text enters from the right edge and leaves past the left.
                TranslateAnimation mRigthToLeftAnim = new TranslateAnimation(home_marquee_layout.getWidth(), -home_marquee_layout.getWidth(), 0, 0);
                // A repeat count of -1 is Animation.INFINITE, so the slide loops for as long as
                // the view lives.
                mRigthToLeftAnim.setRepeatCount(-1);
                mRigthToLeftAnim.setInterpolator(new LinearInterpolator());
                // Duration in milliseconds is twice the text width divided by 0.2. For a 500 px
                // text that is 1000 / 0.2 = 5000 ms, and the linear interpolator keeps the speed
                // constant across the pass.
                mRigthToLeftAnim.setDuration((long) ((home_marquee_tv.getWidth() + home_marquee_tv.getWidth()) / 0.2f));
                home_marquee_tv.startAnimation(mRigthToLeftAnim);
            }
        });
        anhuajianjie = (LinearLayout) mHomeFragmentView.findViewById(R.id.anhuajianjie);
        jingqujingdian = (LinearLayout) mHomeFragmentView.findViewById(R.id.jingqujingdian);
        jiudiankezhan = (LinearLayout) mHomeFragmentView.findViewById(R.id.jiudiankezhan);
        anhuameishi = (LinearLayout) mHomeFragmentView.findViewById(R.id.anhuameishi);
        lvyoushangpin = (LinearLayout) mHomeFragmentView.findViewById(R.id.lvyoushangpin);
        dianzidaolan = (LinearLayout) mHomeFragmentView.findViewById(R.id.dianzidaolan);
        daoyouyuyue = (LinearLayout) mHomeFragmentView.findViewById(R.id.daoyouyuyue);
        bianminfuwu = (LinearLayout) mHomeFragmentView.findViewById(R.id.bianminfuwu);

        emperor_w = (LinearLayout)mHomeFragmentView.findViewById(R.id.emperor_w);
        scenery_play = (LinearLayout)mHomeFragmentView.findViewById(R.id.scenery_play);
        emperor_w.setOnClickListener(this);
        scenery_play.setOnClickListener(this);
        anhuajianjie.setOnClickListener(this);
        jingqujingdian.setOnClickListener(this);
        jiudiankezhan.setOnClickListener(this);
        anhuameishi.setOnClickListener(this);
        lvyoushangpin.setOnClickListener(this);
        dianzidaolan.setOnClickListener(this);
        daoyouyuyue.setOnClickListener(this);
        bianminfuwu.setOnClickListener(this);

        jingqu_btn_all = (TextView) mHomeFragmentView.findViewById(R.id.jingqu_btn_all);
        jingqu_btn_all.setOnClickListener(this);

        feature_btn_all = (TextView) mHomeFragmentView.findViewById(R.id.feature_btn_all);
        feature_btn_all.setOnClickListener(this);


        // The banner only receives its images and click handler later, in getBannerView's success
        // callback.
        banner_go = (CustomBannerView)mHomeFragmentView.findViewById(R.id.banner_go);
        recycler_view_one = (RecyclerView)mHomeFragmentView.findViewById(R.id.recycler_view_one);
        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(getActivity());
        // Horizontal row of icon tiles; viewOne supplies its adapter.
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view_one.setLayoutManager(mLinearLayoutManager1);
        recycler_view_one.setItemAnimator(new DefaultItemAnimator());
        // Adds spacing around items through SpaceItemDecoration, configured with 40 and 40.
        recycler_view_one.addItemDecoration(new SpaceItemDecoration(40, 40));

        recycler_view_two = (RecyclerView)mHomeFragmentView.findViewById(R.id.recycler_view_two);
        LinearLayoutManager mLinearLayoutManagerT = new LinearLayoutManager(getActivity());
        // Second horizontal icon row, set up the same way as the first and filled by viewTwo.
        mLinearLayoutManagerT.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view_two.setLayoutManager(mLinearLayoutManagerT);
        recycler_view_two.setItemAnimator(new DefaultItemAnimator());
        recycler_view_two.addItemDecoration(new SpaceItemDecoration(40, 40));

    }
    /**
     * Lets a vertical list turn off its own scrolling. The flag is ANDed with the parent's answer,
     * so it can only remove vertical scrolling, never add it, and horizontal scrolling is
     * untouched because canScrollHorizontally is not overridden.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {

        /**
         * Starts true, so the manager behaves like a plain LinearLayoutManager until
         * setScrollEnabled(false) is called.
         */
        private boolean isScrollEnabled = true;

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }
        //设置是否可以滚动
        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        /**
         * Returns false whenever the flag is off; with the default vertical orientation this stops
         * the RecyclerView from consuming vertical drags.
         */
        @Override
        public boolean canScrollVertically() {
            //重写该方法，根据条件判断是否禁止滚动
            return isScrollEnabled && super.canScrollVertically();
        }

    }
    /**
     * Builds the first icon row from two parallel arrays: title i is shown with icon i. Both
     * arrays hold five entries and must stay the same length.
     */
    private void viewOne(){
        String[] titles = { "本地简介","皇帝文化","全景导览","休闲娱乐", "交通出行"};
        ViewOneAdapter viewOneAdapter = new ViewOneAdapter(mActivity, titles,
                new int[] { R.mipmap.icon_anhuajianjie, R.mipmap.emperor_w,R.mipmap.full_view,R.mipmap.relaxation_play,R.mipmap.icon_dianzidaolan });
        recycler_view_one.setAdapter(viewOneAdapter);
    }
    /**
     * Second icon row; same pairing rule as viewOne, five titles matched to five icons by index.
     */
    private void viewTwo(){
        String[] titles = { "景区景点", "本地美食", "酒店客栈","旅游商品",  "美景直播"};
        ViewTwoAdapter viewTwoAdapter = new ViewTwoAdapter(mActivity, titles,
                new int[] { R.mipmap.icon_jingqujingdian, R.mipmap.icon_anhuameishi,R.mipmap.icon_jiudiankezhan,R.mipmap.icon_lvyoushangpin,R.mipmap.beaut_play });
        recycler_view_two.setAdapter(viewTwoAdapter);
    }
    /**
     * Dispatches on the clicked view's id; an id that has no case starts nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            //本地简介
            case R.id.anhuajianjie :
                startActivity(new Intent(mActivity, HomeIntroduceActivity.class));
                break;
            //景区景点
            case R.id.jingqujingdian :
                // Uses getActivity() where most other cases use mActivity; both supply the context
                // that launches the next screen.
                startActivity(new Intent(getActivity(), SpotListActivity.class));
                break;
            //旅游商品
            case R.id.lvyoushangpin :
                startActivity(new Intent(mActivity, LieFallowActivity.class));
                break;
            //交通出行
            case R.id.daoyouyuyue :
                startActivity(new Intent(mActivity, TrafficGoingActivity.class));
                break;
            //门票
            case R.id.jiudiankezhan:
                // Sends a title and a type code as string extras; the receiving activity reads
                // them, so the keys and values must match what it expects.
                intent = new Intent();
                intent.putExtra("title", "景区门票");
                intent.putExtra("type", "0");
                intent.setClass(mActivity, ShowAllShoppingActivity.class);
                startActivity(intent);
                break;
            //美食
            case R.id.anhuameishi:
                // Same extra keys as the ticket case, with a different title and type code, sent
                // to the restaurant list screen.
                Intent intentC = new Intent();
                intentC.putExtra("title", "餐饮美食");
                intentC.putExtra("type", "15");
                intentC.setClass(mActivity, ShowAllRestaurantActivity.class);
                startActivity(intentC);
                break;
            //住宿
            case R.id.dianzidaolan:
                // Hotel list screen, driven by the same title and type extras.
                Intent intentH = new Intent();
                intentH.putExtra("title", "酒店客栈");
                intentH.putExtra("type", "16");
                intentH.setClass(mActivity, ShowAllHotelActivity.class);
                startActivity(intentH);
                break;
            // 便民
            case R.id.bianminfuwu :
                // Sends no title; it sends a type code plus a "from" extra set to
                // ShoppingFragment's simple class name.
                Intent intent8 = new Intent();
                intent8.putExtra("type", "17");
                intent8.putExtra("from", ShoppingFragment.class.getSimpleName());
                intent8.setClass(mActivity, TourismCommodityActivity.class);
                startActivity(intent8);
                break;
            case R.id.scenery_play:
                startActivity(new Intent(mActivity,ScenicPlayActivity.class));
                break;
            // Reached from the headline strip registered in initHomeView, not from a tile.
            case R.id.home_marquee_layout:// 景区热点
                startActivity(new Intent(getActivity(), HomeHotspotListActivity.class));
                break;

            case R.id.linear_hot:
                startActivity(new Intent(mActivity, HuoDongListActivity.class));
                break;
            case R.id.linear_best:
                startActivity(new Intent(mActivity, BestPlayActivity.class));
                break;
            //最新景区
            case R.id.jingqu_btn_all:
                Intent intent3 = new Intent();
                intent3.setClass(mActivity, MomentActivity.class);
                startActivity(intent3);
                break;
            //地方特色
            case R.id.feature_btn_all:
                Intent intent4 = new Intent();
                intent4.setClass(mActivity, PlaceFeatureActivity.class);
                startActivity(intent4);
                break;

        }
    }

    /**
     * 获取广告轮播图
     */
    private void getBannerView() {
        HashMap<String, String> params = new HashMap<>();
        params.put("adp", "ad1");
        params.put("sid", AccountUtils.Site_Id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-site.example/dsjapi/Ad/BannerAPI", params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag","getBannerView onSuccess------>>"+response);
                try {
                    Type type = new TypeToken<SuperListModel<BannerBean>>() {
                    }.getType();
                    // Parses the whole reply as a list wrapper of BannerBean; the TypeToken keeps
                    // the generic type, which Gson would otherwise lose to erasure.
                    SuperListModel<BannerBean> superListModel = new Gson().fromJson(response.toString(), type);
                    // Declared final so the anonymous click listener below can capture it for
                    // looking up the clicked banner's title and link.
                    final List<BannerBean> banners = superListModel.getResult();
                    List<String> listImg = new ArrayList<>();
                    for (BannerBean bean : banners) {
                        listImg.add(bean.getFile_Path());
                    }
                    // FIT_XY stretches each image to fill the banner, ignoring its aspect ratio.
                    banner_go.setScaleType(ImageView.ScaleType.FIT_XY);
                    banner_go.setViewUrls(listImg);
                    banner_go.setOnBannerItemClickListener(new CustomBannerView.OnBannerItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Opens the banner's link in the shared web screen, using the entry at
                            // the same index as the clicked image.
                            Intent intent = new Intent(mActivity, CommonWebActivity.class);
                            intent.putExtra("title", banners.get(position).getTitle());
                            intent.putExtra("url", banners.get(position).getLink_Url());
                            startActivity(intent);
                        }
                    });
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                Log.e("tag","getBannerView onError------>>"+response);
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag","getBannerView onFailure------>>"+error.toString());
            }
        });
    }
    /**
     * 吃喝玩乐数据
     */
    private void getHomeFoodData() {
        mActivity.showLoadingProgressDialog();
        final HashMap<String, String> parameterMap = new HashMap<>();
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-site.example/dsjapi/BaseMobileIndexAPI/GetFourTypeList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getHomeFoodData onSuccess:"+response);
                Type type = new TypeToken<SuperModel<ChiHeWanLeObjBean>>() {
                }.getType();
                // Unlike the list loaders, the result here is a single object holding four
                // sub-models.
                SuperModel<ChiHeWanLeObjBean> superModel = new Gson().fromJson(response.toString(), type);
                ChiHeWanLeObjBean result = superModel.getResult();
                Log.e("jhl","getHomeFoodData :"+result.getTicketModel().getName());
                if (!TextUtils.isEmpty(result.getTicketModel().getId()))
                    mHomeFoodList.add(result.getTicketModel());
                if (!TextUtils.isEmpty(result.getFoodModel().getId()))
                    mHomeFoodList.add(result.getFoodModel());
                if (!TextUtils.isEmpty(result.getHotelModel().getId()))
                    mHomeFoodList.add(result.getHotelModel());
                if (!TextUtils.isEmpty(result.getGoodsModel().getId()))
                    mHomeFoodList.add(result.getGoodsModel());

                setHomeFoodAdapter();
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getHomeFoodData onError:"+response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getHomeFoodData onFailure:"+error);
            }
        });
    }

    /**
     * 获取热点信息
     */
    public void getHotspot() {
        mActivity.showLoadingProgressDialog();
        final HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        parameterMap.put("PageSize", "10");
        parameterMap.put("PageIndex", "1");
        okHttpUtil.GetMD5("http://www.tour-site.example/dsjapi/Mobile/GetHotSpotInfoList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                try {
                    // The reply's "data" value is read back as JSON text and then parsed again by
                    // Gson into a typed list.
                    String result = new JSONObject(response.toString()).getString("data");
                    Log.e(TAG,"getHotspot result ;"+result);
                    Type type = new TypeToken<List<HomeFoodBean>>() {
                    }.getType();
                    final List<HomeFoodBean> HotList = new Gson().fromJson(result.toString(), type);
                    // An empty list makes get(0) throw; the catch below absorbs it, and the
                    // headline keeps its layout text.
                    home_marquee_tv.setText(HotList.get(0).getTitle());
                }catch (Exception e){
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
     * 获取攻略资讯数据
     */
    private void getGongLueData() {
        mActivity.showLoadingProgressDialog();
        final HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        parameterMap.put("PageSize", "4");
        parameterMap.put("PageIndex", "1");
        okHttpUtil.GetMD5("http://www.tour-site.example/dsjapi/Mobile/GetTourismList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getGongLueData onSuccess:"+response);
                try {
                    // getString returns the "data" value as JSON text, which Gson then turns into
                    // HomeFoodBean objects.
                    String result = new JSONObject(response.toString()).getString("data");
                    Log.e("jhl","getGongLueData result ;"+result);
                    Type type = new TypeToken<List<HomeFoodBean>>() {
                    }.getType();
                    // The parsed list replaces the field, so setHomeGongLueAdapter always shows
                    // the latest reply.
                    mHomeGongLueList = new Gson().fromJson(result.toString(), type);
                    if (mHomeGongLueList != null && mHomeGongLueList.size() > 0 ){
                        setHomeGongLueAdapter();
                    }else {
                        MyToast.showToast(getActivity(), "暂无数据，请稍后重试", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getGongLueData onError:"+response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getGongLueData onFailure:"+error);
            }
        });
    }

    /**
     * Opens a detail screen chosen by the tapped item's position: 0 spot, 1 food, 2 hotel, 3
     * goods. The spot screen gets only the id, the others get both id and name, and any other
     * position does nothing.
     */
    private OnHomeFoodItemClickCallBack mOnHomeFoodItemClickCallBack = new OnHomeFoodItemClickCallBack() {
        @Override
        public void onClick(ChiHeWanLeItemBean mClickFoodItem, int position) {
            Log.e("jhl","click :"+mClickFoodItem.getName());
            switch (position){
                case 0://景点
                    Intent intent = new Intent(mActivity, HomeSpotDetailsActivity.class);
                    intent.putExtra("id", mClickFoodItem.getId());
                    startActivity(intent);
                    break;
                case 1://美食
                    Intent intent1 = new Intent(mActivity, HomeCateDetailsActivity.class);
                    intent1.putExtra("id", mClickFoodItem.getId());
                    intent1.putExtra("name", mClickFoodItem.getName());
                    startActivity(intent1);
                    break;
                case 2://住宿
                    Intent intent2 = new Intent(mActivity, HomeHotelDetailActivity.class);
                    intent2.putExtra("id", mClickFoodItem.getId());
                    intent2.putExtra("name", mClickFoodItem.getName());
                    startActivity(intent2);
                    break;
                case 3://商品
                    Intent intent3 = new Intent(mActivity, TourCommodityActivity.class);
                    intent3.putExtra("id", mClickFoodItem.getId());
                    intent3.putExtra("name", mClickFoodItem.getName());
                    startActivity(intent3);
                    break;
            }
        }
    };

    private void setHomeFoodAdapter() {
        new HomeFoodAdapter(mActivity, mHomeFoodList,mOnHomeFoodItemClickCallBack);
    }

    /**
     * Builds a fresh adapter from the current guide list; it is only called after the list was
     * checked to be non-empty.
     */
    private void setHomeGongLueAdapter() {
        HomeGongLueAdapter homeGongLueAdapter = new HomeGongLueAdapter(mActivity,mHomeGongLueList);
        home_gonglue_rc.setAdapter(homeGongLueAdapter);
    }

    /**
     * 获取推荐景区数据
     */
    private void getHomeJingQuData() {
        mActivity.showLoadingProgressDialog();
        final HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        parameterMap.put("PageIndex",  "1");
        parameterMap.put("PageSize", "3");
        Log.e("ttt", "getHomeJingQuData Urls.ACTIOON_RECOMMEND_SCENIC_CY:http://www.tour-site.example/dsjapi/WebSite/GetItemsListByScenic,parameterMap:"+parameterMap.toString());

        okHttpUtil.GetMD5("http://www.tour-site.example/dsjapi/WebSite/GetItemsListByScenic", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getHomeJingQuData onSuccess:"+response);
                try {
                    Type type = new TypeToken<SuperListDataModel<HomeFoodBean>>() {
                    }.getType();
                    // Here the reply itself is the wrapper, read through getData, unlike the
                    // hotspot and guide loaders, which pull "data" out through org.json first.
                    SuperListDataModel<HomeFoodBean> superListModel = new Gson().fromJson(response.toString(), type);
                    List<HomeFoodBean> data = superListModel.getData();
                    // What counts as empty is decided by AHUtils.isEmpty; only a non-empty list
                    // reaches the adapter.
                    if (!AHUtils.isEmpty(data)){
                        setHomeJingQuAdapter(data);
                    }else {
                        MyToast.showToast(getActivity(), "暂无数据，请稍后重试", Toast.LENGTH_SHORT);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    MyToast.showToast(getActivity(), "暂无数据，请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getHomeJingQuData onError:"+response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getHomeJingQuData onFailure:"+error);
            }
        });
    }

    /**
     * Shows "view all" only when exactly three items arrive, which equals the requested page size.
     * For example, three results show the link, while one or two hide it because everything is
     * already on screen.
     */
    private void setHomeJingQuAdapter(List<HomeFoodBean> data) {
        if (data.size() == 3 ){
            jingqu_btn_all.setVisibility(View.VISIBLE);
        }else {
            jingqu_btn_all.setVisibility(View.GONE);
        }
        RecommendScenicAdapter recommendScenicAdapter = new RecommendScenicAdapter(mActivity, data);
        home_jingqu_rc.setAdapter(recommendScenicAdapter);
    }

    /**
     * Same flow as getHomeJingQuData, applied to the feature list: page 1, size 3, parsed through
     * SuperListDataModel and shown in the non-scrolling place_feature list.
     */
    private void getPlaceFeature() {
        final HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Site_Id", AccountUtils.Site_Id);
        parameterMap.put("PageIndex", "1");
        parameterMap.put("PageSize", "3");
        Log.e("jhl", "getPlaceFeature Urls.ACTIOON_FEATURE_CY:http://www.tour-site.example/dsjapi/WebSite/GetItemsListByCharacteristic,parameterMap："+parameterMap.toString());

        okHttpUtil.GetMD5("http://www.tour-site.example/dsjapi/WebSite/GetItemsListByCharacteristic", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getPlaceFeature onSuccess:"+response);
                try {
                    Type type = new TypeToken<SuperListDataModel<HomeFoodBean>>() {
                    }.getType();
                    SuperListDataModel<HomeFoodBean> superListModel = new Gson().fromJson(response.toString(), type);
                    List<HomeFoodBean> data = superListModel.getData();
                    if (!AHUtils.isEmpty(data)){
                        setPlaceFeatureAdapter(data);
                    }else {
                        MyToast.showToast(getActivity(), "暂无数据，请稍后重试", Toast.LENGTH_SHORT);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    MyToast.showToast(getActivity(), "暂无数据，请稍后重试", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getPlaceFeature onError:"+response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","getPlaceFeature onFailure:"+error);
            }
        });
    }

    /**
     * Same full-page rule as the scenic list: "view all" appears only when three items, the
     * requested page size, come back.
     */
    private void setPlaceFeatureAdapter(List<HomeFoodBean> data) {
        if (data.size() == 3 ){
            feature_btn_all.setVisibility(View.VISIBLE);
        }else {
            feature_btn_all.setVisibility(View.GONE);
        }
        PlaceFeatureAdapter placeFeatureAdapter = new PlaceFeatureAdapter(mActivity, data);
        place_feature.setAdapter(placeFeatureAdapter);
    }
}
