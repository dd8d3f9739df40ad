/*
 * Shows one tour line's details. onCreate reads the id extra, sets a default departure date and
 * hides some sections, then starts the detail request and the favourite check without waiting on
 * either. When details arrive, mData is filled, setData fills header views and starts two lookups
 * that turn setting keys into label text, and initMyViewPager builds a two-page pager. tabType,
 * the tab labels and the pager page are kept in step by setChoosePosition, called from tab clicks
 * and from swipes. messageSataus and collectionId hold favourite state, which onViewClicked reads
 * to choose between adding and removing; cart, booking and favourite actions need a logged-in
 * user.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.FragmentAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.TourismLineActDeatilBean;
import com.ixriza.luanchuan.fragment.Frg_Tourism_line_jieshao;
import com.ixriza.luanchuan.fragment.Frg_YongHuDianPing;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.CommenNetDoUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;
import com.ixriza.luanchuan.utils.SelectTimeDialog;
import com.ixriza.luanchuan.utils.TimeUtil;
import com.ixriza.luanchuan.utils.Urls;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.CustomAutoHeightViewPager;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:旅游路线详情页
 */

public class TourismLineDetailsActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.detail_imgs)
    SimpleDraweeView detailImgs;
    @Bind(R.id.tv_pic_num)
    TextView tvPicNum;
    @Bind(R.id.tv_intro)
    TextView tvIntro;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_rate_salenum)
    TextView tvRateSalenum;
    @Bind(R.id.iv_collection)
    ImageView ivCollection;
    @Bind(R.id.tv_collection)
    TextView tvCollection;
    @Bind(R.id.ll_collection)
    LinearLayout llCollection;
    @Bind(R.id.tv_chunwan)
    TextView tvChunwan;
    @Bind(R.id.tv_jishiqueren)
    TextView tvJishiqueren;
    @Bind(R.id.tv_shangpinbaohan)
    TextView tvShangpinbaohan;
    @Bind(R.id.tv_chuyourenqun)
    TextView tvChuyourenqun;
    @Bind(R.id.tv_chufadi)
    TextView tvChufadi;
    @Bind(R.id.tv_xingchengtianshu)
    TextView tvXingchengtianshu;
    @Bind(R.id.tv_lvsheming)
    TextView tvLvsheming;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.iv_feiyongshuoming)
    ImageView ivFeiyongshuoming;
    @Bind(R.id.tv_feiyongshuoming)
    TextView tvFeiyongshuoming;
    @Bind(R.id.rl_feiyongshuoming)
    RelativeLayout rlFeiyongshuoming;
    @Bind(R.id.iv_yudingxuzhi)
    ImageView ivYudingxuzhi;
    @Bind(R.id.tv_yudingxuzhi)
    TextView tvYudingxuzhi;
    @Bind(R.id.rl_yudingxuzhi)
    RelativeLayout rlYudingxuzhi;
    @Bind(R.id.iv_tuigaiguize)
    ImageView ivTuigaiguize;
    @Bind(R.id.tv_tuigaiguize)
    TextView tvTuigaiguize;
    @Bind(R.id.rl_tuigaiguize)
    RelativeLayout rlTuigaiguize;
    @Bind(R.id.tv_xingchengjieshao)
    TextView tvXingchengjieshao;
    @Bind(R.id.tv_yonghudianping)
    TextView tvYonghudianping;
    @Bind(R.id.tv_line1)
    TextView tvLine1;
    @Bind(R.id.tv_line2)
    TextView tvLine2;
    @Bind(R.id.wv_web)
    WebView wvWeb;
    @Bind(R.id.ll_booking)
    LinearLayout llBooking;
    @Bind(R.id.my_viewpager)
    CustomAutoHeightViewPager myViewpager;

    @Bind(R.id.rl_chengnuo)
    RelativeLayout rlChengnuo;
    @Bind(R.id.rl_baohan)
    RelativeLayout rlBaohan;
    @Bind(R.id.rl_renqun)
    RelativeLayout rlRenqun;
    @Bind(R.id.rl_chufadi)
    RelativeLayout rlChufadi;

    //旅社
    @Bind(R.id.ll_lvshe)
    LinearLayout llLvshe;
    @Bind(R.id.tv_add2ShopCart)
    TextView tvAdd2ShopCart;
    @Bind(R.id.tv_booking)
    TextView tvBooking;
    @Bind(R.id.iv_shopCart)
    ImageView ivShopCart;
    @Bind(R.id.tv_shopCart_num)
    TextView tvShopCartNum;
    @Bind(R.id.fl_shopCart)
    FrameLayout flShopCart;
    @Bind(R.id.ll_chufariqi)
    LinearLayout llChufariqi;
    @Bind(R.id.tv_chufariqi)
    TextView tvChufariqi;

    /**
     * The string "1" means the line is a favourite. judgeIfCollection and doCollection set it to
     * "1" and cancelCollection sets it to "2"; the empty start value counts as not favourited when
     * ll_collection is tapped.
     */
    private String messageSataus = "";
    /**
     * Null until the detail request succeeds, and also when the response carries no result. Every
     * method that reads it checks for null first, so taps made before loading do nothing.
     */
    private TourismLineActDeatilBean mData;

    /**
     * Entry i is the tabType for pager page i, so onPageSelected can look it up by position; the
     * pager holds two pages, matching the two entries.
     */
    private int[] TAB_TYPES = {0, 1};//定义tab枚举
    /**
     * setTab reads it, so it must be assigned before setChoosePosition repaints the tabs.
     */
    private int tabType = 0;//默认选中第一项
    /**
     * Line id from the launching intent, sent with the detail request and with the favourite
     * check; getStringExtra returns null when the extra is absent.
     */
    private String id = "";
    private OkHttpUtil okHttpUtil;
    /**
     * Favourite record id returned by the favourite check and used by cancelCollection as the id
     * to delete; null until that check succeeds.
     */
    private String collectionId;
    private String introduce = "";
    /**
     * Departure date in yyyy-MM-dd form, sent as BeginTime when adding to the cart. tvChufariqi
     * shows the same day in a shorter form, and each place that writes one also writes the other.
     */
    private String selectDate = "";
    /**
     * Tab pages in pager order: the intro page at index 0 and the review page at index 1.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourism_line_detail);
        // Must follow setContentView, because the binder looks each view up in the inflated layout
        // and throws on any missing id.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("商品详情");
        id = getIntent().getStringExtra("id");
        okHttpUtil = new OkHttpUtil();
        //设置下方布局不可见
        tvChufariqi.setText(TimeUtil.getSomeDayDate(1, "MM月dd日"));
        // The same day offset, 1, is formatted twice: once as a short MM月dd日 label and once as
        // yyyy-MM-dd for the cart request.
        selectDate = TimeUtil.getSomeDayDate(1, "yyyy-MM-dd");
        // These sections start hidden, and no code in this class makes them visible again.
        rlChengnuo.setVisibility(View.GONE);
        rlBaohan.setVisibility(View.GONE);
        rlRenqun.setVisibility(View.GONE);
        llLvshe.setVisibility(View.GONE);
        rlTuigaiguize.setVisibility(View.GONE);
        // initTab clears both tabs, then setTab highlights the one for tabType, which is 0 here,
        // so the first tab shows as selected before the pager exists.
        initTab();
        setTab();
        getData();
        // The favourite check uses the intent id rather than mData, so it can run before the
        // details arrive, and the two requests may finish in either order.
        judgeIfCollection();
    }

    /**
     * This annotation lists the same eleven ids the binder gives listeners to, and the binder is
     * what calls this method.
     */
    @OnClick({R.id.detail_imgs, R.id.tv_add2ShopCart, R.id.tv_booking, R.id.tv_yonghudianping,
            R.id.ll_collection, R.id.rl_yudingxuzhi, R.id.rl_tuigaiguize, R.id.tv_chufariqi, R.id.rl_feiyongshuoming,
            R.id.tv_xingchengjieshao, R.id.fl_shopCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Nothing happens until details are loaded and the split image list has at least one
            // entry; the list is then passed to the image browser together with the base URL.
            case R.id.detail_imgs:
                //商品详情大图 parameter
                if (mData != null && !TextUtils.isEmpty(mData.getImgUrlListToPhone())
                        && ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() > 0) {
                    if (ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() > 0) {
                        PopUtils.imageBrower(ListUtils.getStringToList(mData.getImgUrlListToPhone())
                                , "http://www.scenic-travel.example/dzsw/", mActivity);
                    }
                }
                break;
            case R.id.tv_add2ShopCart:
                //加入购物车 parameter
                if (AccountUtils.isLogined(mActivity)) {
                    //加入购物车处理逻辑
                    add2ShopCartDo();
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            // The order screen receives the whole bean, the departure label as it is displayed
            // (MM月dd日 form, not selectDate) and the current tvChufadi text, which stays empty
            // until its lookup returns.
            case R.id.tv_booking:
                //预订按钮 parameter
                if (AccountUtils.isLogined(mActivity)) {
                    if (mData != null) {
                        startActivity(new Intent(mActivity, ConfirmOrderToursimLineActivity.class)
                                .putExtra("men_piao_bean", mData).putExtra("useDate", tvChufariqi.getText().toString())
                                .putExtra("target", tvChufadi.getText().toString()));
                    }
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            // tabType is set before setChoosePosition because setTab reads it when repainting.
            case R.id.tv_yonghudianping:
                //用户点评
                tabType = TAB_TYPES[1];
                setChoosePosition(1);
                break;
            // Only the exact string "1" removes the favourite; the initial empty value and "2"
            // both lead to an add.
            case R.id.ll_collection:
                //收藏 parameter
                if (AccountUtils.isLogined(mActivity)) {
                    //收藏处理逻辑
                    if ("1".equals(messageSataus)) {
                        cancelCollection();
                    } else {
                        doCollection();
                    }
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.rl_yudingxuzhi:
                //预定须知
                if (mData != null) {
                    // The two remark fields are joined with an HTML <br/> tag and passed to
                    // WebViewActivity as its data extra.
                    String xuzhi = AdapterUtils.getString(mData.getSubscribeRemark()) + " <br/>"
                            + AdapterUtils.getString(mData.getSubscribeLimit());
                    startActivity(new Intent(mActivity, WebViewActivity.class)
                            .putExtra("title", "预订须知").putExtra("data", xuzhi));
                }
                break;
            case R.id.tv_chufariqi:
                //点击设置出发日期
                SelectTimeDialog selectTimeDialog = SelectTimeDialog.create(mActivity);
                selectTimeDialog.init().show();
                selectTimeDialog.getTimeListener(new SelectTimeDialog.SelectTimeListener() {
                    @Override
                    public void selectTime(String time) {
                        try {
                            //意思就是选择的日期不能小于当前的日期
                            long today = TimeUtil.dateToStampLong(TimeUtil.getSomeDayDate(0, "yyyy年MM月dd日"), "yyyy年MM月dd日");
                            long other = TimeUtil.dateToStampLong(time, "yyyy年MM月dd日");
                            if (today > other) {
                                MyToast.showToast(mActivity, "出发日期不能小于当天日期", Toast.LENGTH_SHORT);
                            } else {
                                // For a value shaped yyyy年MM月dd日, substring(5) drops the
                                // four-digit year and 年, leaving MM月dd日 for the label. The replace
                                // chain below turns the full value into yyyy-MM-dd for selectDate.
                                tvChufariqi.setText(time.substring(5));
                                selectDate = time.replace("年", "-").replace("月", "-").replace("日", "");
                            }
                        } catch (ParseException e) {
                            // An unparsable date leaves both the label and selectDate unchanged.
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.rl_feiyongshuoming:
                //旅游路线 费用说明
                if (mData != null) {
                    // Same pattern as the booking notice: two fee fields joined with <br/> and
                    // shown in WebViewActivity.
                    String shuoming = AdapterUtils.getString(mData.getMoneyExplain()) + " <br/>"
                            + AdapterUtils.getString(mData.getSelfMoney());
                    startActivity(new Intent(mActivity, WebViewActivity.class)
                            .putExtra("title", "费用说明").putExtra("data", shuoming));
                }
                break;
            case R.id.tv_xingchengjieshao:
                tabType = TAB_TYPES[0];
                setChoosePosition(0);
                break;
            case R.id.fl_shopCart:
                //进入购物车界面
                if (AccountUtils.isLogined(mActivity)) {
                    // The cart screen gets the same COMPANY_TYPES[0] value that add2ShopCartDo
                    // sends as Trade.
                    startActivity(new Intent(mActivity, ShoppingCartNewActivity.class).putExtra("type", Urls.COMPANY_TYPES[0]));
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
        }

    }

    private void initTab() {
        // Resets both tab labels to the normal colour and hides both underlines; setTab must
        // follow, or no tab shows as selected.
        tvXingchengjieshao.setTextColor(getResources().getColor(R.color.app_text_color));
        tvYonghudianping.setTextColor(getResources().getColor(R.color.app_text_color));
        tvLine1.setVisibility(View.INVISIBLE);
        tvLine2.setVisibility(View.INVISIBLE);
    }

    //设置tab 选中各种状态
    private void setTab() {
        // Any tabType other than 0 or 1 leaves both tabs unhighlighted.
        if (tabType == TAB_TYPES[0]) {
            tvXingchengjieshao.setTextColor(getResources().getColor(R.color.home_tv_green));
            tvLine1.setVisibility(View.VISIBLE);
        } else if (tabType == TAB_TYPES[1]) {
            tvYonghudianping.setTextColor(getResources().getColor(R.color.home_tv_green));
            tvLine2.setVisibility(View.VISIBLE);
        }
    }

    private void setViewInfo() {
    }

    //初始化行程介绍和用户点评两个页面
    private void initMyViewPager() {
        if (mData != null) {
            // Both fragments get the same bundle, holding the line id and the intro text, along
            // with a reference to the pager.
            Bundle args = new Bundle();
            args.putString("id", mData.getId());
            args.putString("Introduce", mData.getIntroduceToPhone());
            Frg_Tourism_line_jieshao frgTourismLineJieshao = Frg_Tourism_line_jieshao.newInstance(args, myViewpager);
            Frg_YongHuDianPing frgTourismLineDianping = Frg_YongHuDianPing.newInstance(args, myViewpager);
            // Marks the review fragment as position 1, the same index it has in fragments and in
            // TAB_TYPES.
            frgTourismLineDianping.setPosition(1);
            fragments.add(frgTourismLineJieshao);
            fragments.add(frgTourismLineDianping);
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            myViewpager.setAdapter(fragmentAdapter);
            // A limit equal to the page count keeps both pages alive, so switching tabs does not
            // recreate either fragment.
            myViewpager.setOffscreenPageLimit(fragments.size());
            //把标签和pageview关联了一下
            myViewpager.setCurrentItem(0, false);
            // Swipes go through the same setChoosePosition used by tab clicks. setCurrentItem on
            // the page that is already current does not fire onPageSelected again, so the two do
            // not call each other in a loop.
            myViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tabType = TAB_TYPES[position];
                    setChoosePosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    //设置选择的position
    private void setChoosePosition(int position) {
        // Repaints the tabs, moves the pager without animation and calls resetHeight for that
        // page; position must be 0 or 1.
        initTab();
        setTab();
        myViewpager.setCurrentItem(position, false);
        myViewpager.resetHeight(position);
    }


    /*********************************************************************************
     * 网络请求接口
     ********************************************************************************/

    /**
     * 获取详情数据
     */
    private void getData() {
        // The loading dialog shown here is dismissed by each of the three callbacks.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("id", id);
        Log.e("jhl", "idddd ;" + id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-travel.example/dsjapi/BaseLineActivityNewInfoAPI/GetModelApproved", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onSuccess:" + response);
                // TypeToken keeps the generic argument, so Gson builds a TourismLineActDeatilBean
                // inside SuperModel instead of a plain map.
                Type type = new TypeToken<SuperModel<TourismLineActDeatilBean>>() {
                }.getType();

                // The response is expected to parse into a SuperModel. A null result leaves
                // introduce empty, and setData and the pager both skip it.
                SuperModel<TourismLineActDeatilBean> superModel = new Gson().fromJson(response.toString(), type);
                mData = superModel.getResult();
                introduce = mData != null ? mData.getIntroduceToPhone() : "";

                // Header views are filled first, then the pager is built from the same bean.
                setData(mData);
                initMyViewPager();

                // Requesting focus on the action bar leaves it, rather than one of the newly
                // filled views, as the focused view.
                actionBarView.setFocusable(true);
                actionBarView.setFocusableInTouchMode(true);
                actionBarView.requestFocus();
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onError:" + response);

                try {
                    // The error body is read as JSON with a Message field; if it cannot be parsed,
                    // no toast appears and only the stack trace is printed.
                    String message = new JSONObject(response.toString()).getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onFailure:" + error);
                // Network failures show a fixed retry message instead of server text.
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });

    }

    private void setData(TourismLineActDeatilBean data) {
        if (data != null) {
            Log.e("ttt", "TourismLineDetailsActivity imagURl:" + data.getImgUrlListToPhone());
            // Image paths are relative. The first one, joined to the base URL, is the header
            // picture when the list has at least one entry.
            if (ListUtils.getStringToList(data.getImgUrlListToPhone()).size() > 0) {
                detailImgs.setImageURI(Uri.parse("http://www.scenic-travel.example/dzsw/" + ListUtils.getStringToList(data.getImgUrlListToPhone()).get(0)));
            }
            // The count is the list size: three paths give 共3张, and an empty list gives 共0张.
            AdapterUtils.setString(tvPicNum, "共" + ListUtils.getStringToList(data.getImgUrlListToPhone()).size() + "张");
            // Concatenating with an empty string turns the price into text, whatever type
            // getSalePrice returns.
            AdapterUtils.setMString(tvPrice, data.getSalePrice() + "");
            AdapterUtils.setString(tvIntro, data.getName());

            // Target and days are sent as setting keys. Each is resolved by its own request and
            // fills its label whenever that request returns.
            getMUdi(data.getTarget());
            getDate(data.getDays());

        }
    }

    private void getMUdi(String md) {
        // md is sent as KeyValue. tvChufadi changes only when Status is true; a malformed body or
        // a missing field is logged and ignored.
        HashMap<String, String> params = new HashMap<>();
        params.put("KeyValue", md);
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-travel.example/dsjapi/BaseSettingConfig/GetSettingConfigName", params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "keyValue---onSuccess------>>" + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    boolean status = jsonObject.getBoolean("Status");
                    if (status) {
                        // Result holds the display text for the key.
                        AdapterUtils.setString(tvChufadi, jsonObject.getString("Result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                Log.e("tag", "keyValue---onError------>>" + response.toString());
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag", "keyValue---onFailure------>>" + error.toString());
            }
        });
    }

    private void getDate(String date) {
        // Same lookup as getMUdi but for the days key, writing to tvXingchengtianshu; error and
        // failure callbacks do nothing.
        HashMap<String, String> params = new HashMap<>();
        params.put("KeyValue", date);
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-travel.example/dsjapi/BaseSettingConfig/GetSettingConfigName", params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    boolean status = jsonObject.getBoolean("Status");
                    if (status) {
                        AdapterUtils.setString(tvXingchengtianshu, jsonObject.getString("Result"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {

            }

            @Override
            public void onFailure(ANError error) {

            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancelCollection() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        // Deletes by collectionId, the favourite record id, not by the line id.
        parameterMap.put("id", collectionId);
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-travel.example/dsjapi/BaseFavoritesInfoAPI/DeleteBaseFavoritesInfoById", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "cancelCollection   onSuccess---->>" + response);
                try {
                    boolean Status = new JSONObject(response.toString()).getBoolean("Status");
                    // Only a true Status switches the icon back and sets messageSataus to "2", so
                    // the next tap adds again; otherwise the line stays marked as a favourite.
                    if (Status) {
                        ivCollection.setImageResource(R.mipmap.shoucang_a);
                        messageSataus = "2";
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "cancelCollection   onError---->>" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "cancelCollection   onFailure---->>" + error.toString());
            }
        });
    }

    private void doCollection() {
        // Without loaded details nothing is sent and no dialog appears.
        if (mData != null) {
            JSONObject tmpObj = new JSONObject();
            try {
                // The cached user is used directly; onViewClicked only reaches this method after
                // the login check passes.
                tmpObj.put("VIPId", AccountUtils.getUserByCache(mActivity).getId());
                tmpObj.put("CommodityId", mData.getId());
                tmpObj.put("CommodityName", mData.getName());
                String imageUrl = PopUtils.getImagePathFromStr(mData.getImgUrlListToPhone());
                tmpObj.put("CommodityImg", imageUrl);
                tmpObj.put("CommodityPrice", mData.getSalePrice());
                tmpObj.put("CompanyType", Urls.COMPANY_TYPES[0]);
                tmpObj.put("CompanyTypeName", mData.getCompanyName());
                tmpObj.put("SessionId", mData.getCompanyId());

            } catch (JSONException e) {
                e.printStackTrace();

            }
            Log.e("jhl", "tmpObj :" + tmpObj.toString());
            mActivity.showLoadingProgressDialog();
            HashMap<String, String> parameterMap = new HashMap<>();
            parameterMap.put("address", tmpObj.toString());
            // The JSON object itself is the request body.
            okHttpUtil.PostMd5ResponseBoolean2("http://www.scenic-travel.example/dsjapi/BaseFavoritesInfoAPI/AddFavoriteInfoApp", tmpObj,
                    new ParsedRequestCallBack() {
                        @Override
                        public void onSuccess(Object response) {
                            mActivity.dismissProgressDialog();
                            Log.e("jhl", "add favorite onSuccess:" + response);

                            try {
                                // Any response with a Message field is treated as added: the
                                // filled icon and "1" are set. judgeIfCollection then runs again
                                // to load the new record id into collectionId, so an immediate
                                // cancel deletes the right entry.
                                String message = new JSONObject(response.toString()).getString("Message");
                                MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                                ivCollection.setImageResource(R.mipmap.shoucang_b);
                                messageSataus = "1";
                                judgeIfCollection();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Object response) {
                            mActivity.dismissProgressDialog();
                            Log.e("hhh", "detail onError:" + response);

                            try {
                                String message = new JSONObject(response.toString()).getString("Message");
                                MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                            } catch (JSONException e) {
                                e.printStackTrace();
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
    }

    private void judgeIfCollection() {
        // Asks the server about this line id. A Message of "1" means it is a favourite, and Result
        // carries the favourite record id.
        CommenNetDoUtils commenNetDoUtils = new CommenNetDoUtils();
        commenNetDoUtils.judgeHasCollection(mActivity, id, new CommenNetDoUtils.WebDoResultListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    // collectionId is stored before the message is checked, so it is overwritten
                    // even when the line is not a favourite.
                    collectionId = jsonObject.getString("Result");
                    // Any other message leaves the icon and messageSataus as they were; only
                    // cancelCollection moves them back.
                    if (message.equals("1")) {
                        ivCollection.setImageResource(R.mipmap.shoucang_b);
                        messageSataus = "1";

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {

            }

            @Override
            public void onFailure(ANError error) {

            }
        });
    }

    /**
     * 加入购物车
     */
    private void add2ShopCartDo() {
        // Builds one cart entry for this product with quantity 1, at the sale price, starting on
        // selectDate. Nothing is sent before details load.
        if (mData != null) {
            JSONObject tmpObj = new JSONObject();
            try {
                tmpObj.put("UserId", AccountUtils.getUserByCache(mActivity).getId());

                //基础信息
                tmpObj.put("ProductId", mData.getId());
                tmpObj.put("CompanyId", mData.getCompanyId());
                //标识/商家类型
                tmpObj.put("Trade", Urls.COMPANY_TYPES[0]);
                tmpObj.put("ProductType", "");  //商品类型 可不传
                tmpObj.put("ProductName", mData.getName());
                tmpObj.put("CompanyName", mData.getCompanyName());

                /****************个数信息******************/
                tmpObj.put("ProductNum", "1");// 默认1个
                tmpObj.put("ProductPrice", mData.getSalePrice());// 商品价格
                String imageUrl = PopUtils.getImagePathFromStr(mData.getImgUrlListToPhone());
                tmpObj.put("ProductImg", imageUrl);

                tmpObj.put("IsDel", "0");  // 是否删除  默认不删除
                // selectDate is in yyyy-MM-dd form, whether it came from onCreate's default or
                // from the date picker's replace chain.
                tmpObj.put("BeginTime", selectDate);  //开始日期/有效期
                tmpObj.put("EndTime", "");  //结束日期/截止期
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jhl", mActivity.getClass().getSimpleName() + "add2ShopCart tmpObj :" + tmpObj.toString());
            mActivity.showLoadingProgressDialog();
            HashMap<String, String> parameterMap = new HashMap<>();
            parameterMap.put("model", tmpObj.toString());

            okHttpUtil.PostMd5ResponseBoolean2("http://www.scenic-travel.example/dsjapi/BaseShopingCartInfo/AddShoppingCart", tmpObj,
                    new ParsedRequestCallBack() {
                        @Override
                        public void onSuccess(Object response) {
                            mActivity.dismissProgressDialog();
                            Log.e("jhl", mActivity.getClass().getSimpleName() + "add2ShopCart onSuccess:" + response);

                            try {
                                // Success and error both show the server's Message field; only a
                                // network failure shows the fixed retry text.
                                String message = new JSONObject(response.toString()).getString("Message");
                                MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Object response) {
                            mActivity.dismissProgressDialog();
                            Log.e("hhh", mActivity.getClass().getSimpleName() + "add2ShopCart onError:" + response);
                            try {
                                String message = new JSONObject(response.toString()).getString("Message");
                                MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(ANError error) {
                            mActivity.dismissProgressDialog();
                            Log.e("hhh", mActivity.getClass().getSimpleName()
                                    + "add2ShopCart onFailure:" + error);
                            MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                        }
                    });
        }
    }
}
