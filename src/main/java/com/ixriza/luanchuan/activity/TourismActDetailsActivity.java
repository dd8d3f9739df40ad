/*
 * Shows one tourism activity item fetched by the id from the launching intent. It lets the user
 * pick a use date, add the item to favorites or the shopping cart, book it, or switch between two
 * paged tabs. onCreate sets the default date, highlights the first tab and fires two independent
 * requests: getData fills mData, the header and the ViewPager, while judgeIfCollection fills
 * collectionId and messageSataus. Every click goes through onViewClicked, which branches on view
 * id. The image, notes, favorite and cart actions do nothing until mData is set, and account
 * actions open LoginActivity when the user is not logged in.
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

public class TourismActDetailsActivity extends BaseActivity {
    /**
     * Filled by the generated binder when ButterKnife.bind runs in onCreate; each field stays null
     * until then and again after unbind.
     */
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
    @Bind(R.id.iv_collection)
    ImageView ivCollection;
    @Bind(R.id.tv_collection)
    TextView tvCollection;
    @Bind(R.id.ll_collection)
    LinearLayout llCollection;
    @Bind(R.id.iv_yudingxuzhi)
    ImageView ivYudingxuzhi;
    @Bind(R.id.tv_yudingxuzhi)
    TextView tvYudingxuzhi;
    @Bind(R.id.rl_yudingxuzhi)
    RelativeLayout rlYudingxuzhi;
    @Bind(R.id.rl_yudingriqi)
    RelativeLayout rlYudingriqi;
    @Bind(R.id.tv_huodongjieshao)
    TextView tvHuodongjieshao;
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
    @Bind(R.id.tv_date)
    TextView tv_date;
    /**
     * One instance serves every request on this screen; it is created in onCreate before getData,
     * which needs it.
     */
    private OkHttpUtil okHttpUtil;
    /**
     * Favorite state kept as a string. It is "1" when the item is in favorites, set by
     * judgeIfCollection or a successful add, and "2" after a successful cancel; it is empty before
     * either. The favorite click cancels only on "1".
     */
    private String messageSataus = "";
    /**
     * The values equal the pager positions, 0 for the first fragment and 1 for the second, so
     * onPageSelected can index this array directly with the position.
     */
    private int[] TAB_TYPES = {0, 1};
    /**
     * Current tab; setTab reads it to decide which label and underline to highlight.
     */
    private int tabType = TAB_TYPES[0];
    /**
     * Item id taken from the launching intent; it is sent by both getData and judgeIfCollection.
     */
    private String id = "";
    /**
     * Server id of this user's favorite record, read from judgeIfCollection's Result.
     * cancelCollection sends it, so it has to be fetched first, and fetched again after
     * doCollection creates a new record.
     */
    private String collectionId;
    private String introduce = "";
    /**
     * Chosen date in yyyy-MM-dd form for requests, while tv_date shows the same day as MM月dd日; the
     * two are always updated together.
     */
    private String selectDate = "";
    /**
     * Null until getData succeeds and Gson yields a result.
     */
    private TourismLineActDeatilBean mData;
    /**
     * The pager's pages in tab order; initMyViewPager appends to this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourism_act_detail);
        // Binding must come before every use of the view fields below, starting with tv_date.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("商品详情");
        id = getIntent().getStringExtra("id");
        okHttpUtil = new OkHttpUtil();
        // Both date values come from the same day offset of 1 passed to TimeUtil, one in display
        // form and one in request form, so they agree until the date dialog changes them.
        tv_date.setText(TimeUtil.getSomeDayDate(1, "MM月dd日"));
        selectDate = TimeUtil.getSomeDayDate(1, "yyyy-MM-dd");
        // initTab clears both tabs, and then setTab highlights tabType, which starts at 0.
        initTab();
        setTab();
        // The two requests are independent and asynchronous, and either may finish first.
        getData();
        judgeIfCollection();
    }


    @OnClick({R.id.detail_imgs, R.id.tv_add2ShopCart, R.id.tv_booking, R.id.tv_yonghudianping, R.id.tv_date, R.id.ll_collection, R.id.rl_yudingxuzhi, R.id.rl_yudingriqi, R.id.tv_huodongjieshao, R.id.fl_shopCart})
    public void onViewClicked(View view) {
        // Each case matches one id in the annotation; any other id falls to default and does
        // nothing.
        switch (view.getId()) {
            case R.id.detail_imgs:
                // The image browser opens only when the item has loaded and its image string
                // yields at least one entry. The list is passed together with the same base path
                // that setData puts in front of the first image.
                if (mData != null && !TextUtils.isEmpty(mData.getImgUrlListToPhone()) && ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() > 0) {
                    if (mData != null) {
                        if (ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() > 0) {
                            PopUtils.imageBrower(ListUtils.getStringToList(mData.getImgUrlListToPhone()), "http://www.tour-portal.example/dzsw/", mActivity);
                        }
                    }
                }
                break;
            case R.id.tv_add2ShopCart:
                // The cart, booking, favorite and cart-page actions all require login; otherwise
                // LoginActivity opens and the action is not retried here.
                if (AccountUtils.isLogined(mActivity)) {
                    add2ShopCartDo();
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }

                break;
            case R.id.tv_booking:
                if (AccountUtils.isLogined(mActivity)) {
                    // Passes the loaded item and the displayed date text, which is in MM月dd日 form,
                    // not selectDate.
                    startActivity(new Intent(mActivity, OrderFillingTourismActActvity.class).putExtra("bean", mData).putExtra("useDate", tv_date.getText().toString()));
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }

                break;
            case R.id.tv_yonghudianping:
                // tabType is set before setChoosePosition, because setTab inside it reads tabType
                // to pick the highlight.
                tabType = TAB_TYPES[1];
                setChoosePosition(1);
                break;
            case R.id.tv_date:
                SelectTimeDialog selectTimeDialog = SelectTimeDialog.create(mActivity);
                selectTimeDialog.init().show();
                // The listener is registered after show(). The chosen day is expected as text in
                // yyyy年MM月dd日 form, the pattern both stamps below are parsed with.
                selectTimeDialog.getTimeListener(new SelectTimeDialog.SelectTimeListener() {
                    @Override
                    public void selectTime(String time) {
                        try {
                            //判断用户选择的时间是否小于当天 时间
                            long nowDate = TimeUtil.dateToStampLong(TimeUtil.getSomeDayDate(0, "yyyy年MM月dd日"), "yyyy年MM月dd日");
                            long chooseDate = TimeUtil.dateToStampLong(time, "yyyy年MM月dd日");
                            // Both sides are day stamps parsed with the same pattern, so choosing
                            // today gives equal values and is accepted. Only earlier days are
                            // rejected, and they leave the current date untouched.
                            if (nowDate > chooseDate) {
                                MyToast.showToast(mActivity, "预定日期不能小于当天日期", Toast.LENGTH_SHORT);
                            } else {
                                // substring(5) drops the four year digits and 年, leaving the
                                // MM月dd日 display form.
                                tv_date.setText(time.substring(5));
                                // Worked through: yyyy年MM月dd日 becomes yyyy-MM月dd日, then
                                // yyyy-MM-dd日, then yyyy-MM-dd, the request format used as
                                // BeginTime.
                                selectDate = time.replace("年", "-").replace("月", "-").replace("日", "");
                            }
                        } catch (ParseException e) {
                            // Text that does not parse is only logged, and both date fields keep
                            // their previous values.
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.ll_collection:
                if (AccountUtils.isLogined(mActivity)) {
                    if (AccountUtils.isLogined(mActivity)) {
                        // Only "1" counts as favorited; an empty or "2" state adds a new favorite.
                        if ("1".equals(messageSataus)) {
                            cancelCollection();
                        } else {
                            doCollection();
                        }
                    } else {
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }

                break;
            case R.id.rl_yudingxuzhi:
                if (mData != null) {
                    // Joins the two note fields with an HTML line break and hands the result to
                    // WebViewActivity in the data extra.
                    String xuzhi = AdapterUtils.getString(mData.getSubscribeRemark()) + " <br/>" + AdapterUtils.getString(mData.getSubscribeLimit());
                    startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("title", "预订须知").putExtra("data", xuzhi));
                }

                break;
            case R.id.rl_yudingriqi:
                if (mData != null) {
                    // Same joining as above, for the two cost fields.
                    String shuoming = AdapterUtils.getString(mData.getMoneyExplain()) + " <br/>" + AdapterUtils.getString(mData.getSelfMoney());
                    startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("title", "费用说明").putExtra("data", shuoming));
                }

                break;
            case R.id.tv_huodongjieshao:
                tabType = TAB_TYPES[0];
                setChoosePosition(0);
                break;
            case R.id.fl_shopCart:
                if (AccountUtils.isLogined(mActivity)) {
                    // COMPANY_TYPES[6] is the same value this screen sends as Trade and
                    // CompanyType in its requests, passed here as the type extra.
                    startActivity(new Intent(mActivity, ShoppingCartNewActivity.class).putExtra("type", Urls.COMPANY_TYPES[6]));
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }

                break;
            default:
                break;
        }
    }

    /**
     * Resets both tab labels to the default color and hides both underlines. setTab then
     * highlights only the active tab, so calling setTab without this first would leave the
     * previous tab highlighted as well.
     */
    private void initTab() {
        tvHuodongjieshao.setTextColor(getResources().getColor(R.color.app_text_color));
        tvYonghudianping.setTextColor(getResources().getColor(R.color.app_text_color));
        tvLine1.setVisibility(View.INVISIBLE);
        tvLine2.setVisibility(View.INVISIBLE);
    }

    private void setTab() {
        if (tabType == TAB_TYPES[0]) {//活动介绍
            tvHuodongjieshao.setTextColor(getResources().getColor(R.color.home_tv_green));
            tvLine1.setVisibility(View.VISIBLE);
        } else if (tabType == TAB_TYPES[1]) {//用户点评
            tvYonghudianping.setTextColor(getResources().getColor(R.color.home_tv_green));
            tvLine2.setVisibility(View.VISIBLE);
        }
    }

    private void setViewInfo() {
    }

    /**
     * Builds the pager only after the item has loaded, since both fragments receive its id and
     * introduction text through one shared bundle.
     */
    private void initMyViewPager() {
        if (mData != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", mData.getId());
            bundle.putString("Introduce", mData.getIntroduceToPhone());
            Frg_Tourism_line_jieshao mFrgTourismLineJieshao = Frg_Tourism_line_jieshao.newInstance(bundle, myViewpager);
            Frg_YongHuDianPing mFrgTourismLineDianping = Frg_YongHuDianPing.newInstance(bundle, myViewpager);
            // The second fragment is given index 1, matching its place in fragments and the
            // position later passed to resetHeight.
            mFrgTourismLineDianping.setPosition(1);
            fragments.add(mFrgTourismLineJieshao);
            fragments.add(mFrgTourismLineDianping);
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            myViewpager.setAdapter(fragmentAdapter);
            // With the limit equal to the page count of 2, neither page is dropped while the other
            // is shown.
            myViewpager.setOffscreenPageLimit(fragments.size());
            myViewpager.setCurrentItem(0, false);
            // Swipes feed back into setChoosePosition so the labels, underline and height follow
            // the page.
            myViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // With two pages, position is 0 or 1 and stays within TAB_TYPES.
                    tabType = TAB_TYPES[position];
                    setChoosePosition(position);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Sets the initial highlight and height for page 0.
            setChoosePosition(0);
        }
    }

    /**
     * Shared by tab clicks and swipes. When a click moves the pager to a new page, the pager fires
     * onPageSelected, which calls back here with the same position. By then the pager is already
     * on that page, so setCurrentItem fires no further callback and the chain ends after one
     * repeat.
     */
    private void setChoosePosition(int position) {
        initTab();
        setTab();
        myViewpager.setCurrentItem(position);
        // Runs after the page change has been requested, with the same position, so the pager's
        // height call matches the page now selected.
        myViewpager.resetHeight(position);
    }

    //获取数据的方法
    private void getData() {
        // Each of the three callbacks below dismisses this dialog, so every outcome closes it.
        mActivity.showLoadingProgressDialog();
        final HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("id", id);
        Log.e("jhl", "idddd ;" + id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-portal.example/dsjapi/BaseActiveActivityNewInfoAPI/GetModelApproved", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onSuccess:" + response);
                // A TypeToken subclass keeps the generic argument that erasure would otherwise
                // drop, letting Gson build a SuperModel that holds a TourismLineActDeatilBean.
                Type type = new TypeToken<SuperModel<TourismLineActDeatilBean>>() {
                }.getType();
                SuperModel<TourismLineActDeatilBean> superModel = new Gson().fromJson(response.toString(), type);
                // A null result leaves mData null, and introduce falls back to empty; setData and
                // initMyViewPager both do nothing when given null.
                mData = superModel.getResult();
                introduce = mData != null ? mData.getIntroduceToPhone() : "";
                setData(mData);
                initMyViewPager();
                actionBarView.setFocusable(true);
                actionBarView.setFocusableInTouchMode(true);
                actionBarView.requestFocus();
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onError:" + response);
                try {
                    // The server's error text is read from the Message key. A body that is not
                    // JSON or lacks that key is only logged, and no toast appears.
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

    private void setData(TourismLineActDeatilBean mData) {
        if (mData != null) {
            // The header shows only the first image, formed from a fixed base path plus the first
            // list entry; it is skipped when the image string is empty.
            if (!TextUtils.isEmpty(mData.getImgUrlListToPhone()) && ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() > 0) {
                detailImgs.setImageURI(Uri.parse("http://www.tour-portal.example/dzsw/" + ListUtils.getStringToList(mData.getImgUrlListToPhone()).get(0)));
            }
            // The count label is set from the parsed list's size even when the header image was
            // skipped.
            AdapterUtils.setString(tvPicNum, "共" + ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() + "张");
            // Appending an empty string turns the sale price into text for the label.
            AdapterUtils.setMString(tvPrice, mData.getSalePrice() + "");
            AdapterUtils.setString(tvIntro, mData.getName());
        }
    }

    private void cancelCollection() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        // collectionId comes from judgeIfCollection; this request deletes that favorite record.
        parameterMap.put("id", collectionId);
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-portal.example/dsjapi/BaseFavoritesInfoAPI/DeleteBaseFavoritesInfoById", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "cancelCollection   onSuccess---->>" + response);
                try {
                    boolean Status = new JSONObject(response.toString()).getBoolean("Status");
                    // Only a true Status switches the icon back and sets "2", so the next click
                    // adds the favorite again. A false status, a parse failure, an error or a
                    // failure leaves the favorite state as it was.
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
        if (mData != null) {
            JSONObject tmpObj = new JSONObject();
            try {
                // These are the body fields for the favorite record. If any put throws, the keys
                // after it are skipped, but the request still goes out with the keys already
                // added.
                tmpObj.put("VIPId", AccountUtils.getUserByCache(mActivity).getId());
                tmpObj.put("CommodityId", mData.getId());
                tmpObj.put("CommodityName", mData.getName());
                String imageUrl = PopUtils.getImagePathFromStr(mData.getImgUrlListToPhone());
                tmpObj.put("CommodityImg", imageUrl);
                tmpObj.put("CommodityPrice", mData.getSalePrice());
                // The same category value is used for the cart request and the cart page.
                tmpObj.put("CompanyType", Urls.COMPANY_TYPES[6]);
                tmpObj.put("CompanyTypeName", mData.getCompanyName());
                tmpObj.put("SessionId", mData.getCompanyId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jhl", "tmpObj :" + tmpObj.toString());
            mActivity.showLoadingProgressDialog();
            HashMap<String, String> parameterMap = new HashMap<>();
            parameterMap.put("address", tmpObj.toString());
            // The JSON object itself is posted as the request body.
            okHttpUtil.PostMd5ResponseBoolean2("http://www.tour-portal.example/dsjapi/BaseFavoritesInfoAPI/AddFavoriteInfoApp", tmpObj, new ParsedRequestCallBack() {
                @Override
                public void onSuccess(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("jhl", "add favorite onSuccess:" + response);
                    String message;
                    try {
                        message = new JSONObject(response.toString()).getString("Message");
                        MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                        // The icon and state change only after Message parses. judgeIfCollection
                        // then runs again to fetch the new record's id into collectionId, which a
                        // following cancel needs.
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
        CommenNetDoUtils commenNetDoUtils = new CommenNetDoUtils();
        // Asks through CommenNetDoUtils for the favorite state of the item id; the answer arrives
        // asynchronously.
        commenNetDoUtils.judgeHasCollection(mActivity, id, new CommenNetDoUtils.WebDoResultListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Message "1" marks the item as favorited. Result holds the favorite record id
                    // and is stored whatever Message says, provided both keys are present. Nothing
                    // here sets the unfavorited state, and errors and failures are ignored,
                    // leaving the initial empty state.
                    String message = jsonObject.getString("Message");
                    collectionId = jsonObject.getString("Result");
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
     * Adds one unit of the loaded item to the cart for the chosen start date; it does nothing
     * before the item loads.
     */
    private void add2ShopCartDo() {
        if (mData != null) {
            JSONObject tmpObj = new JSONObject();
            try {
                tmpObj.put("UserId", AccountUtils.getUserByCache(mActivity).getId());
                tmpObj.put("ProductId", mData.getId());
                tmpObj.put("CompanyId", mData.getCompanyId());
                tmpObj.put("Trade", Urls.COMPANY_TYPES[6]);
                tmpObj.put("ProductType", "");
                tmpObj.put("ProductName", mData.getName());
                tmpObj.put("CompanyName", mData.getCompanyName());
                // The quantity is one per click, so repeated clicks send repeated requests.
                tmpObj.put("ProductNum", "1");
                tmpObj.put("ProductPrice", mData.getSalePrice());
                String imageUrl = PopUtils.getImagePathFromStr(mData.getImgUrlListToPhone());
                tmpObj.put("ProductImg", imageUrl);
                tmpObj.put("IsDel", "0");
                // selectDate is the yyyy-MM-dd value kept in step with tv_date; no end date is
                // sent.
                tmpObj.put("BeginTime", selectDate);
                tmpObj.put("EndTime", "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jhl", mActivity.getClass().getSimpleName() + "add2ShopCart tmpObj :" + tmpObj.toString());
            mActivity.showLoadingProgressDialog();
            HashMap<String, String> parameterMap = new HashMap<>();
            parameterMap.put("model", tmpObj.toString());
            okHttpUtil.PostMd5ResponseBoolean2("http://www.tour-portal.example/dsjapi/BaseShopingCartInfo/AddShoppingCart", tmpObj, new ParsedRequestCallBack() {
                @Override
                public void onSuccess(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("jhl", mActivity.getClass().getSimpleName() + "add2ShopCart onSuccess:" + response);
                    String message;
                    try {
                        // Whatever Message the server returns is shown as a toast; the cart count
                        // label is not changed here.
                        message = new JSONObject(response.toString()).getString("Message");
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
                    Log.e("hhh", mActivity.getClass().getSimpleName() + "add2ShopCart onFailure:" + error);
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            });
        }
    }

}
