/*
 * Shows the detail screen for one item whose id arrives as the "id" intent extra. onCreate binds
 * the views, requests the item detail over HTTP and asks whether it is already a favorite. When
 * the detail arrives, setData fills the header and initMyViewPager builds a three-page pager with
 * a matching tab strip. Most handlers share mData, which stays null until that request succeeds,
 * so they check it first. selectDate is pushed into frg_menPiaoYuDing, and messageSataus plus
 * collectionId decide whether a favorites tap adds or deletes. A "set_vp_he" broadcast resizes the
 * pager to fit a list.
 */
package com.ixriza.luanchuan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.FragmentAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.FoodDetailBean;
import com.ixriza.luanchuan.bean.JingQuJingDianitemBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.fragment.Frg_JingQuJieShao;
import com.ixriza.luanchuan.fragment.Frg_MenPiaoYuDing;
import com.ixriza.luanchuan.fragment.Frg_YongHuDianPing;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.CommenNetDoUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;
import com.ixriza.luanchuan.utils.SelectTimeDialog;
import com.ixriza.luanchuan.utils.TimeUtil;
import com.ixriza.luanchuan.utils.Urls;
import com.ixriza.luanchuan.view.CustomAutoHeightViewPager;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch handles most taps; only the cart frame uses its own anonymous listener.
 */
public class ProductDetailActivity extends BaseActivity implements View.OnClickListener {

    private SimpleDraweeView detail_imgs;
    private FoodDetailBean foodDetail;
    private TextView detail_name;
    private LinearLayout ll_add_favorites;
    private ImageView iv_collection;
    private RelativeLayout rl_addr2;
    private TextView detail_imgs_num;
    private TextView detail_remark;
    private FrameLayout fl_shopCart;
    private TextView detail_address;
    private ImageView iv_shopCart;
    private TextView tv_shopCart_num;
    private LinearLayout ll_today;
    private LinearLayout ll_mingtian;
    private LinearLayout ll_houtian;
    private LinearLayout ll_qita;

    private TextView tvToday;
    private TextView tvMingtian;
    private TextView tvHoutian;
    private TextView tvQita;
    private TextView tvDate;

    private CustomAutoHeightViewPager my_viewpager;
    private TextView tv_menpiaoyuding;
    private TextView tv_jingqujieshao;
    private TextView tv_yonghudianping;
    private TextView tv_line1;
    private TextView tv_line2;
    private TextView tv_line3;
    /**
     * Sent as the "id" parameter of the detail request and passed to the favorite-status check.
     */
    private String id;
    /**
     * Result of the detail request. It is null until onSuccess assigns it, which is why the image,
     * address, favorites and pager paths test it first.
     */
    private JingQuJingDianitemBean mData;
    /**
     * Filled in initMyViewPager in a fixed order, so pager indices 0, 1 and 2 match the tab
     * indices used by setChoosePosition.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Kept so that later date picks can be forwarded to it. It is null until the detail request
     * succeeds, hence the null checks in onClick.
     */
    Frg_MenPiaoYuDing frg_menPiaoYuDing;
    private OkHttpUtil okHttpUtil;
    /**
     * Holds the chosen date as yyyy-MM-dd. initView sets it to tomorrow, and initMyViewPager
     * passes it to the fragment when the fragment is created.
     */
    private String selectDate = "";
    /**
     * Taken from the "Result" field of the favorite-status check; it is the only id sent to the
     * delete endpoint in cancelCollection.
     */
    private String collectionId;
    /**
     * "1" means the item is a favorite. cancelCollection sets "2", and it stays empty until the
     * status check answers. onClick treats any value other than "1" as not favorited.
     */
    private String messageSataus = "";
    private RelativeLayout mine_score_mine_rela;

    /**
     * Order matters here. id is read before getData and judgeIfCollection because both send it.
     * initView runs before getData because it creates okHttpUtil and the views that the callbacks
     * write to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        initActionBar();
        actionBarView.setTitle("商品详情");
        id = getIntent().getStringExtra("id");

        initView();
        getData();
        judgeIfCollection();
        initBroadcaseReceiver();
    }


    /**
     * Creates the HTTP helper first, so no request can run before this method. It then binds the
     * views, wires the click listeners and fills the date labels.
     */
    private void initView() {

        okHttpUtil = new OkHttpUtil();
        fl_shopCart = (FrameLayout) findViewById(R.id.fl_shopCart);
        iv_shopCart = (ImageView) findViewById(R.id.iv_shopCart);
        tv_shopCart_num = (TextView) findViewById(R.id.tv_shopCart_num);
        // Opening the cart requires a logged-in account; otherwise the tap opens the login screen.
        fl_shopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AccountUtils.isLogined(mActivity)) {
                    startActivity(new Intent(
                            mActivity,
                            ShoppingCartNewActivity.class)
                            .putExtra("type", Urls.COMPANY_TYPES[4])
                    );
                } else {
                    startActivity(new Intent(
                            mActivity,
                            LoginActivity.class));
                }
            }
        });


        detail_imgs = (SimpleDraweeView) findViewById(R.id.detail_imgs);

        detail_name = (TextView) findViewById(R.id.detail_name);
        detail_imgs_num = (TextView) findViewById(R.id.detail_imgs_num);
        detail_address = (TextView) findViewById(R.id.detail_address);
        detail_remark = (TextView) findViewById(R.id.detail_remark);
        rl_addr2 = (RelativeLayout) findViewById(R.id.rl_addr2);
        ll_add_favorites = (LinearLayout) findViewById(R.id.ll_add_favorites);
        ll_add_favorites.setOnClickListener(this);
        iv_collection = (ImageView) findViewById(R.id.iv_collection);
        detail_imgs.setOnClickListener(this);
        my_viewpager = (CustomAutoHeightViewPager) findViewById(R.id.my_viewpager);
        tv_menpiaoyuding = (TextView) findViewById(R.id.tv_menpiaoyuding);
        tv_jingqujieshao = (TextView) findViewById(R.id.tv_jingqujieshao);
        tv_yonghudianping = (TextView) findViewById(R.id.tv_yonghudianping);
        tv_line1 = (TextView) findViewById(R.id.tv_line1);
        tv_line2 = (TextView) findViewById(R.id.tv_line2);
        tv_line3 = (TextView) findViewById(R.id.tv_line3);
        mine_score_mine_rela = (RelativeLayout) findViewById(R.id.mine_score_mine_rela);
        mine_score_mine_rela.setOnClickListener(this);
        tv_menpiaoyuding.setOnClickListener(this);
        tv_jingqujieshao.setOnClickListener(this);
        tv_yonghudianping.setOnClickListener(this);
        rl_addr2.setOnClickListener(this);
        tvDate = ((TextView) findViewById(R.id.tv_date));
        ll_today = ((LinearLayout) findViewById(R.id.ll_today));
        ll_today.setOnClickListener(this);
        tvToday = ((TextView) findViewById(R.id.tv_today));
        ll_mingtian = ((LinearLayout) findViewById(R.id.ll_mingtian));
        ll_mingtian.setOnClickListener(this);
        tvMingtian = ((TextView) findViewById(R.id.tv_mingtian));
        ll_houtian = ((LinearLayout) findViewById(R.id.ll_houtian));
        ll_houtian.setOnClickListener(this);
        tvHoutian = ((TextView) findViewById(R.id.tv_houtian));
        ll_qita = ((LinearLayout) findViewById(R.id.ll_qita));
        ll_qita.setOnClickListener(this);
        tvQita = ((TextView) findViewById(R.id.tv_qita));

        // The summary label starts at tomorrow. This matches the selectDate default set below, so
        // the label and the date given to the fragment agree before any pick.
        tvDate.setText(TimeUtil.getSomeDayDate(1, "MM月dd日"));
        tvToday.setText(TimeUtil.getSomeDayDate(0, "MM月dd日"));
        tvMingtian.setText(TimeUtil.getSomeDayDate(1, "MM月dd日"));
        tvHoutian.setText(TimeUtil.getSomeDayDate(2, "MM月dd日"));

        selectDate = TimeUtil.getSomeDayDate(1, "yyyy-MM-dd");
    }

    /**
     * Listens for "set_vp_he" broadcasts, whose "list_count" extra drives mBroadcastReceiver.
     * onDestroy unregisters it.
     */
    private void initBroadcaseReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("set_vp_he");
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Called only from the detail onSuccess, after mData is set. It builds one args bundle with
     * the company id, company name, self id and introduction text, and gives it to all three
     * fragments. Each run appends three more fragments to the list.
     */
    private void initMyViewPager() {
        if (mData != null) {
            Bundle args = new Bundle();

            Log.e("ttt", "initMyViewPager selfId:" + mData.getId() + ",CompanyId:" + mData.getCompanyId());
            args.putString("id", mData.getCompanyId());
            args.putString("companyName", mData.getCompanyName());
            args.putString("selfId", mData.getId());
            args.putString("Introduce", mData.getIntroduceToPhone());

            // The date is set right after creation, so a date picked before the data arrived is
            // not lost.
            frg_menPiaoYuDing = Frg_MenPiaoYuDing.newInstance(args, my_viewpager);
            frg_menPiaoYuDing.setChoiceDate(selectDate);
            Frg_JingQuJieShao frg_jingQuJieShao = Frg_JingQuJieShao.newInstance(args, my_viewpager);
            Frg_YongHuDianPing frg_yongHuDianPing = Frg_YongHuDianPing.newInstance(args, my_viewpager);
            fragments.add(frg_menPiaoYuDing);
            fragments.add(frg_jingQuJieShao);
            fragments.add(frg_yongHuDianPing);
            FragmentAdapter fragmentAdapter = new FragmentAdapter(
                    getSupportFragmentManager(), fragments);
            my_viewpager.setAdapter(fragmentAdapter);

            // An offscreen limit equal to the page count keeps all three pages alive. This avoids
            // rebuilding them when the user switches tabs.
            my_viewpager.setOffscreenPageLimit(fragments.size());
            my_viewpager.setCurrentItem(0, false);

            // Swiping reuses setChoosePosition, so the tab colours and underlines follow the page.
            // The cart button is shown only on page 0.
            my_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        fl_shopCart.setVisibility(View.VISIBLE);
                    } else {
                        fl_shopCart.setVisibility(View.GONE);
                    }
                    setChoosePosition(position);


                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Highlights the first tab when the pager first appears, because no page-change event
            // fires for the initial page.
            setChoosePosition(0);
        }

    }

    /**
     * Returns the displayed label (MM月dd日 form, or empty after a rejected pick), not the
     * yyyy-MM-dd value held in selectDate.
     */
    public String getUseDate() {
        return tvDate.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_imgs:
                if (mData != null) {
                    // The image browser opens only when the image string parses to at least one
                    // entry. The relative paths are joined to the base prefix passed here.
                    if (!TextUtils.isEmpty(mData.getImgUrlListToPhone()) && ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() > 0) {
                        if (ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() > 0) {
                            PopUtils.imageBrower(ListUtils.getStringToList(mData.getImgUrlListToPhone()), "http://www.scenic-tickets.example/dzsw/", mActivity);
                        }
                    }

                }

                break;
            case R.id.ll_add_favorites://加入收藏

                // Toggles the favorite. When logged in, status "1" deletes it and any other value
                // adds it; when logged out, the login screen opens instead.
                if (AccountUtils.isLogined(mActivity)) {
                    if ("1" .equals(messageSataus)){

                        cancelCollection();
                    }else{
                        doCollection();
                    }

                } else {

                    startActivity(new Intent(mActivity, LoginActivity.class));

                }
                break;
            case R.id.mine_score_mine_rela:
                if (mData != null) {
                    // An empty address is ignored, and so is the literal text "null" in any letter
                    // case.
                    if (!TextUtils.isEmpty(mData.getAddress())) {
                        if (!mData.getAddress().equalsIgnoreCase("null")) {
                            String address = mData.getAddress();
                            startActivity(new Intent(mActivity, AddressShowActivity.class).putExtra("address", address));
                        }
                    }
                }
                break;
            // Each tab label selects its page; the indices match the order of the fragments list.
            case R.id.tv_menpiaoyuding:
                setChoosePosition(0);
                break;
            case R.id.tv_jingqujieshao:
                setChoosePosition(1);
                break;
            case R.id.tv_yonghudianping:
                setChoosePosition(2);
                break;
            // Each quick pick copies its preset label into tvDate and recomputes selectDate with
            // the same day offset. It then forwards the date only if the fragment exists;
            // otherwise initMyViewPager applies it later.
            case R.id.ll_today:
                tvDate.setText(tvToday.getText().toString());
                selectDate = TimeUtil.getSomeDayDate(0, "yyyy-MM-dd");
                if (frg_menPiaoYuDing != null) frg_menPiaoYuDing.setChoiceDate(selectDate);
                break;
            case R.id.ll_mingtian:
                tvDate.setText(tvMingtian.getText().toString());
                selectDate = TimeUtil.getSomeDayDate(1, "yyyy-MM-dd");
                if (frg_menPiaoYuDing != null) frg_menPiaoYuDing.setChoiceDate(selectDate);
                break;
            case R.id.ll_houtian:
                tvDate.setText(tvHoutian.getText().toString());
                selectDate = TimeUtil.getSomeDayDate(2, "yyyy-MM-dd");
                if (frg_menPiaoYuDing != null) frg_menPiaoYuDing.setChoiceDate(selectDate);
                break;
            case R.id.ll_qita:
                // The listener is attached after the dialog is shown; selectTime receives the
                // picked date in yyyy年MM月dd日 form.
                SelectTimeDialog selectTimeDialog = SelectTimeDialog.create(mActivity);
                selectTimeDialog.init().show();
                selectTimeDialog.getTimeListener(new SelectTimeDialog.SelectTimeListener() {
                    @Override
                    public void selectTime(String time) {
                        try {
                            // Today is formatted with the same pattern as the picked date and
                            // parsed back, so both stamps come from the same format. Picking today
                            // itself is accepted, because equal values are not greater.
                            long today = TimeUtil.dateToStampLong(TimeUtil.getSomeDayDate(0, "yyyy年MM月dd日"), "yyyy年MM月dd日");
                            long other = TimeUtil.dateToStampLong(time, "yyyy年MM月dd日");
                            if (today > other) {//选择的时间在当天时间之前，不可选
                                // A rejected past date resets the "other" label and clears tvDate,
                                // but leaves selectDate and the fragment's date as they were.
                                tvQita.setText("请选择");
                                tvDate.setText("");
                                MyToast.showToast(mActivity, "使用日期不能小于当天日期", Toast.LENGTH_SHORT);
                            } else {
                                // In yyyy年MM月dd日 the year takes indices 0 to 3 and 年 is index 4.
                                // substring(5) therefore yields MM月dd日, the same form as the
                                // preset labels.
                                tvQita.setText(time.substring(5));
                                tvDate.setText(time.substring(5));
                                // Turns yyyy年MM月dd日 into yyyy-MM-dd: 年 and 月 become dashes and 日
                                // is dropped.
                                selectDate = time.replace("年", "-").replace("月", "-").replace("日", "");
                                if (frg_menPiaoYuDing != null) frg_menPiaoYuDing.setChoiceDate(selectDate);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

        }
    }

    /**
     * Shows the loading dialog, and each of the three callbacks dismisses it. On success the
     * SuperModel wrapper is parsed, its result becomes mData, and then the header and the pager
     * are filled, in that order.
     */
    private void getData() {
        mActivity.showLoadingProgressDialog();
        final HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("id", id);
        Log.e("jhl", "idddd ;" + id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-tickets.example/dsjapi/BaseTicketNewInfoAPI/GetModelApproved",
                parameterMap, new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("hhh", "detail onSuccess:" + response);
                        Type type = new TypeToken<SuperModel<JingQuJingDianitemBean>>() {
                        }.getType();
                        SuperModel<JingQuJingDianitemBean> superModel = new Gson().fromJson(response.toString(), type);
                        mData = superModel.getResult();
                        setData(mData);
                        initMyViewPager();
                        actionBarView.setFocusable(true);
                        actionBarView.setFocusableInTouchMode(true);
                        actionBarView.requestFocus();


                    }

                    // A server-side error shows the "Message" field of the response. If that field
                    // is missing or the response is not JSON, the error is only logged.
                    @Override
                    public void onError(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("hhh", "detail onError:" + response);
                        try {
                            JSONObject object = new JSONObject(response.toString());
                            String message = object.getString("Message");
                            MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);

                        } catch (JSONException e1) {
                            e1.printStackTrace();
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
     * Shows the first image as the header and the image count, e.g. three parsed paths give "共3张".
     * A null item leaves the header untouched.
     */
    private void setData(JingQuJingDianitemBean mData) {
        if (mData!=null){
            if (ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() > 0) {
                detail_imgs.setImageURI(Uri.parse("http://www.scenic-tickets.example/dzsw/"+ListUtils.getStringToList(mData.getImgUrlListToPhone()).get(0)));
            }
            detail_name.setText(mData.getScenicName());
            detail_imgs_num.setText("共" + ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() + "张");
            detail_address.setText(mData.getTrafficAddr());
            detail_remark.setText(mData.getOpenTime());

        }
    }

    /**
     * Resets all three tabs to black with hidden underlines, then highlights only the chosen one.
     * An index outside 0 to 2 leaves every tab plain. resetHeight runs last so the pager height
     * fits the newly shown page.
     */
    private void setChoosePosition(int i) {
        my_viewpager.setCurrentItem(i, false);
        tv_menpiaoyuding.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        tv_jingqujieshao.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        tv_yonghudianping.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        tv_line1.setVisibility(View.INVISIBLE);
        tv_line2.setVisibility(View.INVISIBLE);
        tv_line3.setVisibility(View.INVISIBLE);

        switch (i) {
            case 0:
                my_viewpager.setCurrentItem(0);
                tv_menpiaoyuding.setTextColor(getResources().getColor(R.color.home_tv_green));
                tv_line1.setVisibility(View.VISIBLE);
                break;
            case 1:
                my_viewpager.setCurrentItem(1);
                tv_jingqujieshao.setTextColor(getResources().getColor(R.color.home_tv_green));
                tv_line2.setVisibility(View.VISIBLE);
                break;
            case 2:
                my_viewpager.setCurrentItem(2);
                tv_yonghudianping.setTextColor(getResources().getColor(R.color.home_tv_green));
                tv_line3.setVisibility(View.VISIBLE);
                break;

        }

        my_viewpager.resetHeight(i);

    }

    /**
     * 取消收藏
     */
    private void cancelCollection() {
        // On a true "Status", the icon switches to the empty one and messageSataus becomes "2", so
        // the next tap adds the favorite again. A false status or an unparsable body changes
        // nothing, and the error paths only log.
        mActivity.showLoadingProgressDialog();
        final HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("id", collectionId);

        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-tickets.example/dsjapi/BaseFavoritesInfoAPI/DeleteBaseFavoritesInfoById",
                parameterMap, new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("tag", "cancelCollection   onSuccess---->>" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            boolean Status = jsonObject.getBoolean("Status");
                            if (Status) {
                                iv_collection.setImageResource(R.mipmap.shoucang_a);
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


    // 添加收藏
    private void doCollection() {
        // Builds the JSON body from mData and the cached user. A JSONException from any put is
        // only logged, and the request still goes out with whichever fields were added before it.
        if (mData != null) {
            JSONObject tmpObj = new JSONObject();
            try {
                tmpObj.put("VIPId", AccountUtils.getUserByCache(mActivity).getId());
                tmpObj.put("CommodityId", mData.getId());
                tmpObj.put("CommodityName", mData.getScenicName());


                String imageUrl = PopUtils.getImagePathFromStr(mData.getImgUrlListToPhone());
                tmpObj.put("CommodityImg", imageUrl);
                tmpObj.put("CommodityPrice", mData.getSalePrice());
                tmpObj.put("CompanyType", Urls.COMPANY_TYPES[4]);
                tmpObj.put("CompanyTypeName", mData.getCompanyName());
                tmpObj.put("SessionId", mData.getCompanyId());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jhl", "tmpObj :" + tmpObj.toString());

            mActivity.showLoadingProgressDialog();
            final HashMap<String, String> parameterMap = new HashMap<String, String>();
            parameterMap.put("address", tmpObj.toString());
            // The JSON object itself is posted. On success the icon is filled and the status set
            // to "1", and the status check runs again to fetch the collectionId that a later
            // cancel needs.
            okHttpUtil.PostMd5ResponseBoolean2("http://www.scenic-tickets.example/dsjapi/BaseFavoritesInfoAPI/AddFavoriteInfoApp",
                    tmpObj, new ParsedRequestCallBack() {
                        @Override
                        public void onSuccess(Object response) {
                            mActivity.dismissProgressDialog();
                            Log.e("jhl", "add favorite onSuccess:" + response);
                            try {
                                JSONObject object = new JSONObject(response.toString());

                                String message = object.getString("Message");
                                MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                                iv_collection.setImageResource(R.mipmap.shoucang_b);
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
                                JSONObject object = new JSONObject(response.toString());
                                String message = object.getString("Message");
                                MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);

                            } catch (JSONException e1) {
                                e1.printStackTrace();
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

    // 判断是否被收藏
    private void judgeIfCollection() {
        // Stores the response's "Message" as the favorite status and its "Result" as collectionId.
        // The icon is only ever set to filled here, never cleared. Errors, failures and parse
        // exceptions leave the previous state and icon as they were.
        CommenNetDoUtils commenNetDoUtils = new CommenNetDoUtils();
        commenNetDoUtils.judgeHasCollection(mActivity, id, new CommenNetDoUtils.WebDoResultListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    messageSataus = jsonObject.getString("Message");
                    collectionId = jsonObject.getString("Result");
                    if (messageSataus.equals("1")) {
                        iv_collection.setImageResource(R.mipmap.shoucang_b);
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
     * Sets the pager height to list_count times the dim300 dimension in pixels, truncated to int;
     * e.g. a count of 4 gives four times dim300. A missing extra defaults to 0, which makes the
     * height zero.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int list_count = intent.getIntExtra("list_count", 0);
            Log.e("jhl", "list_count :" + list_count);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (list_count * mActivity.getResources().getDimension(R.dimen.dim300)));
            my_viewpager.setLayoutParams(params);
        }
    };


}
