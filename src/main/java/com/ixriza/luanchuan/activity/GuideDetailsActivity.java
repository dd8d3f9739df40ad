/*
 * Shows one bookable guide item, loaded by the id from the launching intent, and lets the user
 * pick a use date, book, add to the shopping cart and add or remove the item from their
 * collection. onCreate binds the views, fills the date chips and starts two independent requests.
 * getData fills mData, the header and the two-page pager, while judgeIfCollection sets the
 * collection icon, collectionId and messageSataus. onViewClicked dispatches every tap by view id.
 * Actions that need the loaded item check mData for null first, and account actions send a user
 * who is not logged in to LoginActivity.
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
import com.ixriza.luanchuan.bean.GuideItemBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.fragment.Frg_YongHuDianPing;
import com.ixriza.luanchuan.fragment.Frg_guide_details_jieshao;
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
* 导游预约
*/

public class GuideDetailsActivity extends BaseActivity {


    /**
     * The binder assigns these fields directly, so they must stay non-private. A missing id or a
     * wrong view type fails at bind time, not on first use.
     */
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.detail_imgs)
    SimpleDraweeView detailImgs;
    @Bind(R.id.tv_pic_num)
    TextView tvPicNum;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_intro)
    TextView tvIntro;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_collection)
    ImageView ivCollection;
    @Bind(R.id.tv_collection)
    TextView tvCollection;
    @Bind(R.id.ll_collection)
    LinearLayout llCollection;
    @Bind(R.id.iv_jingquxuanze)
    ImageView ivJingquxuanze;
    @Bind(R.id.tv_jingquxuanze)
    TextView tvJingquxuanze;
    @Bind(R.id.rl_jingquxuanze)
    RelativeLayout rlJingquxuanze;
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
    @Bind(R.id.my_viewpager)
    CustomAutoHeightViewPager myViewpager;
    @Bind(R.id.ll_booking)
    LinearLayout llBooking;
    @Bind(R.id.tv_add2ShopCart)
    TextView tvAdd2ShopCart;
    @Bind(R.id.txt_name)
    TextView txt_name;
    @Bind(R.id.tv_booking)
    TextView tvBooking;
    @Bind(R.id.iv_shopCart)
    ImageView ivShopCart;
    @Bind(R.id.tv_shopCart_num)
    TextView tvShopCartNum;
    @Bind(R.id.fl_shopCart)
    FrameLayout flShopCart;
    @Bind(R.id.tv_today)
    TextView tvToday;
    @Bind(R.id.ll_today)
    LinearLayout llToday;
    @Bind(R.id.tv_mingtian)
    TextView tvMingtian;
    @Bind(R.id.ll_mingtian)
    LinearLayout llMingtian;
    @Bind(R.id.tv_houtian)
    TextView tvHoutian;
    @Bind(R.id.ll_houtian)
    LinearLayout llHoutian;
    @Bind(R.id.tv_qita)
    TextView tvQita;
    @Bind(R.id.ll_qita)
    LinearLayout llQita;
    /**
     * Holds the chosen day in month-day display form. Booking sends this text as useDate, so it
     * must change together with selectDate.
     */
    @Bind(R.id.tv_date)
    TextView tvDate;

    /**
     * Read from the launching intent and sent both to the detail request and to the collection
     * check. getStringExtra returns null when the extra is absent, replacing the initial value.
     */
    private String id = "";
    private OkHttpUtil okHttpUtil;
    /**
     * Null until getData succeeds with a non-null result. Every read of it checks for null first,
     * so taps on item actions before loading do nothing.
     */
    private GuideItemBean mData;
    private String introduce = "";
    /**
     * Pager pages in tab order: index 0 is Frg_guide_details_jieshao and index 1 is
     * Frg_YongHuDianPing. setChoosePosition relies on this order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Chosen day in yyyy-MM-dd form, sent as BeginTime when adding to the cart. It starts at
     * offset 1 and is only changed alongside tvDate.
     */
    private String selectDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind below must come after setContentView, because the binder looks every
        // view up in this layout and throws for any id it cannot find.
        setContentView(R.layout.activity_guide_details);
        //绑定
        ButterKnife.bind(this);
        //初始化标题
        initActionBar();
        actionBarView.setTitle("导游详情");

        //获取 值
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        //默认日期为明天
        tvDate.setText(TimeUtil.getSomeDayDate(1,"MM月dd日"));
        // Uses the same offset as tvDate above, in yyyy-MM-dd form, so the displayed and sent
        // dates agree from the start.
        selectDate = TimeUtil.getSomeDayDate(1,"yyyy-MM-dd");
        //日期
        tvToday.setText(TimeUtil.getSomeDayDate(0,"MM月dd日"));
        // The chips use offsets 0, 1 and 2, and the click cases for ll_today, ll_mingtian and
        // ll_houtian reuse these same offsets for selectDate.
        tvMingtian.setText(TimeUtil.getSomeDayDate(1,"MM月dd日"));
        tvHoutian.setText(TimeUtil.getSomeDayDate(2,"MM月dd日"));
        // The fourth chip has no day until the dialog in onViewClicked accepts one.
        tvQita.setText("请选择");

        // okHttpUtil must exist before getData runs, since every request in this class goes
        // through it.
        okHttpUtil = new OkHttpUtil();
        getData();
        // Uses only id through its own helper, so it does not wait for getData; the two replies
        // can arrive in either order.
        judgeIfCollection();

    }

    /**
     * Every bound click arrives here through the binder. The switch keys on view.getId(), so a
     * clickable view with no matching case does nothing.
     */
    @OnClick({R.id.detail_imgs, R.id.ll_collection, R.id.rl_jingquxuanze, R.id.rl_yudingxuzhi, R.id.rl_yudingriqi, R.id.tv_huodongjieshao, R.id.tv_yonghudianping, R.id.tv_add2ShopCart, R.id.tv_booking, R.id.fl_shopCart, R.id.ll_today, R.id.ll_mingtian, R.id.ll_houtian, R.id.ll_qita})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_imgs: // 图片点击
                if(mData != null){
                    // The image list string is split by ListUtils.getStringToList. The browser
                    // opens only when the split yields at least one path, and each path is
                    // relative to the host prefix passed with it.
                    if(!TextUtils.isEmpty(mData.getImgUrlListToPhone()) && ListUtils.getStringToList(mData.getImgUrlListToPhone()).size()>0){
                        if(ListUtils.getStringToList(mData.getImgUrlListToPhone()).size()>0){
                            PopUtils.imageBrower(ListUtils.getStringToList(mData.getImgUrlListToPhone()),"http://www.tour-guide.example/dzsw/",mActivity);
                        }
                    }
                }

                break;

            case R.id.tv_add2ShopCart: // 加入购物车
                // The login check comes first, so the cart request, which reads the cached user's
                // id, runs only for a logged-in account.
                if(AccountUtils.isLogined(mActivity)){
                    add2ShopCartDo();
                }else{
                    startActivity(new Intent(mActivity,LoginActivity.class));
                }
                break;
            case R.id.tv_booking: // 立即预定
                if(AccountUtils.isLogined(mActivity)){
                    if(mData != null){
                        // Passes the whole mData as men_piao_bean and tvDate's month-day text as
                        // useDate. The order screen therefore gets the display form, not
                        // selectDate.
                        startActivity(new Intent(mActivity, ConfirmGuideOrderActivity.class)
                                .putExtra("men_piao_bean",mData)
                                .putExtra("useDate",tvDate.getText().toString())); // 预定日期
                    }
                }else{
                    startActivity(new Intent(mActivity,LoginActivity.class));
                }
                break;
            case R.id.tv_yonghudianping: // 用户点评
                // Moves the pager straight to page 1. If the page actually changes, the pager's
                // listener calls setChoosePosition again with the same index, which only repeats
                // the same styling.
                setChoosePosition(1);
                break;

            case R.id.ll_today:
                // Each fixed chip copies its own label into tvDate and recomputes selectDate with
                // the matching offset, so both forms name the same day.
                tvDate.setText(tvToday.getText().toString()); // 文本设置
                selectDate = TimeUtil.getSomeDayDate(0,"yyyy-MM-dd");
                break;
            case R.id.ll_mingtian:
                tvDate.setText(tvMingtian.getText().toString()); // 文本设置
                selectDate = TimeUtil.getSomeDayDate(1,"yyyy-MM-dd");
                break;
            case R.id.ll_houtian:
                tvDate.setText(tvHoutian.getText().toString()); // 文本设置
                selectDate = TimeUtil.getSomeDayDate(2,"yyyy-MM-dd");
                break;
            case R.id.ll_qita:
                // The dialog's listener receives the picked day as a string that is parsed with
                // the yyyy年MM月dd日 pattern.
                SelectTimeDialog selectTimeDialog = SelectTimeDialog.create(mActivity);
                selectTimeDialog.init().show();
                selectTimeDialog.getTimeListener(new SelectTimeDialog.SelectTimeListener() {
                    @Override
                    public void selectTime(String time) {
                        try {
                            // Today is formatted and parsed back with the same day pattern, so
                            // both stamps fall at the start of their day. The same day therefore
                            // compares equal and is accepted, and only earlier days are rejected.
                            long todayStamp =  TimeUtil.dateToStampLong(TimeUtil.getSomeDayDate(0,"yyyy年MM月dd日"),"yyyy年MM月dd日");
                            long otherStamp = TimeUtil.dateToStampLong(time,"yyyy年MM月dd日");
                            if (todayStamp > otherStamp){
                                // A rejected day resets only the chip to its placeholder. tvDate
                                // and selectDate keep the previous choice.
                                tvQita.setText("请选择");
                                MyToast.showToast(mActivity,"使用日期不能小于当天日期",Toast.LENGTH_SHORT);
                            }else {
                                // For a yyyy年MM月dd日 value, substring(5) drops the four-digit year
                                // and 年, leaving MM月dd日 to match the other chips. The replace
                                // chain turns the same value into yyyy-MM-dd for selectDate.
                                tvQita.setText(time.substring(5));
                                tvDate.setText(time.substring(5));
                                selectDate = time.replace("年","-").replace("月","-").replace("日","");
                            }

                        } catch (ParseException e) {
                            // A value that does not parse is only logged, and the chip, tvDate and
                            // selectDate stay unchanged.
                            e.printStackTrace();
                        }

                    }
                });
                break;

            case R.id.ll_collection: // 收藏
                if(AccountUtils.isLogined(mActivity)){
                    // messageSataus is "1" only after judgeIfCollection reported a collection or
                    // doCollection succeeded. Both null (before the check replies) and "2" (after
                    // a cancel) lead to doCollection.
                    if("1".equals(messageSataus)){ // 已收藏 取消收藏
                        cancelCollection();
                    }else{ // 执行收藏
                        doCollection();
                    }
                }else{
                    startActivity(new Intent(mActivity,LoginActivity.class));
                }
                break;
            case R.id.rl_yudingxuzhi: // 预定须知

                if(mData != null){
                    String shuoming = AdapterUtils.getString(mData.getMoneyExplain());
                    startActivity(new Intent(mActivity, WebViewActivity.class).putExtra("title","预订须知").putExtra("data",shuoming));
                }


                break;
            case R.id.tv_huodongjieshao: // 活动介绍
                setChoosePosition(0);
                break;

            case R.id.fl_shopCart: // 购物车页面
                if(AccountUtils.isLogined(mActivity)){
                    // COMPANY_TYPES[5] is the same index sent as CompanyType and Trade in the
                    // collection and cart requests, so the cart screen gets the type value this
                    // page writes into its requests.
                    startActivity(new Intent(mActivity, ShoppingCartNewActivity.class).putExtra("type", Urls.COMPANY_TYPES[5]));
                }else{
                    startActivity(new Intent(mActivity,LoginActivity.class));
                }
                break;
        }
    }

    private void getData() {
        // Shows a progress dialog that each of the three callbacks dismisses. The only parameter
        // sent is id.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("id", id);
        Log.e("jhl","idddd ;"+id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-guide.example/dsjapi/BaseReservationServiceNewInfoAPI/GetModelApproved", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onSuccess:" + response);
                // The TypeToken keeps the generic argument, so Gson builds a SuperModel whose
                // result is a GuideItemBean and not a generic map.
                Type type = new TypeToken<SuperModel<GuideItemBean>>() {
                }.getType();
                SuperModel<GuideItemBean> superModel = new Gson().fromJson(response.toString(),type);
                // A null result still flows into setData and initMyViewPager, which both do
                // nothing for null, so the page stays empty without a message.
                mData = superModel.getResult();
                if (mData != null) {
                    introduce = mData.getIntroduceToPhone();
                }
                setData(mData);
                // The pager is built only here, after mData is set, because its fragments take
                // mData's id and introduction text as arguments.
                initMyViewPager();
                //获取焦点
                actionBarView.setFocusable(true);
                // Focus in touch mode must be enabled for requestFocus to succeed while the device
                // is in touch mode; otherwise Android refuses the request.
                actionBarView.setFocusableInTouchMode(true);
                actionBarView.requestFocus();

            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onError:" + response);
                try {
                    // Error bodies carry a Message field that is shown as a toast. A body without
                    // it throws JSONException, which is only logged, so no toast appears.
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
                // Transport failures show a fixed retry message instead of any server text.
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * The parameter shadows the field, but the single call site passes the field itself.
     */
    private void setData(GuideItemBean mData) {
        if (mData != null) {
            // This shows the first image path with the host prefix, only when the list has at
            // least one path.
            if (!TextUtils.isEmpty(mData.getImgUrlListToPhone()) && ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() > 0) {
                detailImgs.setImageURI(Uri.parse("http://www.tour-guide.example/dzsw/" + (ListUtils.getStringToList(mData.getImgUrlListToPhone()).get(0))));
            }
            AdapterUtils.setString(txt_name,mData.getName()); // 标题
            AdapterUtils.setMString(tvPrice,mData.getSalePrice()); // 价格
            // The image count is the size of the same parsed list, converted to text by string
            // concatenation.
            AdapterUtils.setString(tvPicNum,ListUtils.getStringToList(mData.getImgUrlListToPhone()).size()+""); // 图片数量
        }

    }



    private void initMyViewPager() {
        if (mData != null) {
            Bundle args = new Bundle();
            // Both fragments get this same bundle with the item id and introduction text, plus the
            // pager itself.
            args.putString("selfId",mData.getId());
            args.putString("Introduce",mData.getIntroduceToPhone());
            Frg_guide_details_jieshao frg_jingQuJieShao = Frg_guide_details_jieshao.newInstance(args,myViewpager);
            Frg_YongHuDianPing frg_yongHuDianPing = Frg_YongHuDianPing.newInstance(args, myViewpager);
            // The second fragment is told its index 1, matching its place in fragments; the first
            // fragment sits at index 0.
            frg_yongHuDianPing.setPosition(1);
            fragments.add(frg_jingQuJieShao);
            fragments.add(frg_yongHuDianPing);
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            myViewpager.setAdapter(fragmentAdapter);
            // The limit equals the page count, 2, so neither page is destroyed while the other is
            // shown.
            myViewpager.setOffscreenPageLimit(fragments.size());
            myViewpager.setCurrentItem(0, false);
            myViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Swipes reach the tabs through here, keeping the label colours and underlines
                    // in step with the page shown.
                    setChoosePosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The listener was attached after setCurrentItem(0), so tab 0 is styled explicitly
            // here.
            setChoosePosition(0);
        }
    }

    /**
     * 设置选中的位置
     *
     * @param position
     */
    private void setChoosePosition(int position) {

        // Moves the pager, then calls resetHeight with the same index. Both tabs are reset to the
        // plain colour with hidden underlines before one is highlighted, so any position other
        // than 0 or 1 leaves both plain.
        myViewpager.setCurrentItem(position, false);
        myViewpager.resetHeight(position);
        tvHuodongjieshao.setTextColor(getResources().getColor(R.color.app_text_color));
        tvYonghudianping.setTextColor(getResources().getColor(R.color.app_text_color));
        tvLine1.setVisibility(View.INVISIBLE);
        tvLine2.setVisibility(View.INVISIBLE);

        switch (position) {
            case 0:
                tvHuodongjieshao.setTextColor(getResources().getColor(R.color.home_tv_green));
                tvLine1.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvYonghudianping.setTextColor(getResources().getColor(R.color.home_tv_green));
                tvLine2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Filled from Result by each judgeIfCollection reply, and is the id that cancelCollection
     * deletes. It stays null until that reply arrives.
     */
    private String collectionId ; // 收藏的单独id
    /**
     * "1" means collected and "2" is set after a successful cancel; it is null before the check
     * replies. Only "1" is ever compared.
     */
    private String messageSataus;
    /**
     * 取消收藏
     */
    private void cancelCollection() {
        // The icon and status change only when the reply's Status is true. A false status, an
        // error or a failure leaves them as they were and shows the user nothing.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("id", collectionId); // 收藏id
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-guide.example/dsjapi/BaseFavoritesInfoAPI/DeleteBaseFavoritesInfoById", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "cancelCollection   onSuccess---->>" + response);
                try {
                    boolean Status = new JSONObject(response.toString()).getBoolean("Status");
                    if (Status) {
                        ivCollection.setImageResource(R.mipmap.shoucang_a);
                        // collectionId is kept after a cancel. The next tap goes to doCollection,
                        // whose success calls judgeIfCollection to fetch a fresh id.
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






    /**
     * 执行添加收藏
     */
    private void doCollection() {

        // 数据准备
        if (mData != null) {
            JSONObject tmpObj = new JSONObject();
            try {
                // getUserByCache is reached only after the login check in onViewClicked. A
                // JSONException here is only logged, and the object is still posted with whatever
                // fields were set.
                tmpObj.put("VIPId", AccountUtils.getUserByCache(mActivity).getId());  // 会员Id
                tmpObj.put("CommodityId", mData.getId()); // 关联Id
                tmpObj.put("CommodityName", mData.getName()); // 名称
                // 商品轮播图第1张
                String imageUrl = PopUtils.getImagePathFromStr(mData.getImgUrlListToPhone());
                tmpObj.put("CommodityImg",  imageUrl); // 图片
                tmpObj.put("CommodityPrice", mData.getSalePrice()); // 价格
                tmpObj.put("CompanyType", Urls.COMPANY_TYPES[5]); // 公司类型
                tmpObj.put("CompanyTypeName", mData.getCompanyName()); // 公司名称
                tmpObj.put("SessionId",     mData.getCompanyId());      //  SessionId
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jhl", "tmpObj :" + tmpObj.toString());

            mActivity.showLoadingProgressDialog();
            HashMap<String, String> parameterMap = new HashMap<String, String>();
            parameterMap.put("address", tmpObj.toString());
            okHttpUtil.PostMd5ResponseBoolean2("http://www.tour-guide.example/dsjapi/BaseFavoritesInfoAPI/AddFavoriteInfoApp", tmpObj, new ParsedRequestCallBack() {
                @Override
                public void onSuccess(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("jhl", "add favorite onSuccess:" + response);
                    try {
                        String message = new JSONObject(response.toString()).getString("Message");
                        MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                        // The icon and status change only after the reply's Message parses. If
                        // Message is missing, JSONException skips both.
                        ivCollection.setImageResource(R.mipmap.shoucang_b);
                        messageSataus = "1";
                        // Re-running the check refreshes collectionId, which cancelCollection
                        // needs and which this reply does not supply.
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


    /**
     * 判断是否已收藏或者关注
     */
    private void judgeIfCollection() {
        // Uses the intent id, not mData, so it can run before the item loads. It only ever sets
        // the collected state: a Message other than "1" leaves the icon and messageSataus
        // untouched. Errors and failures are ignored.
        CommenNetDoUtils commenNetDoUtils = new CommenNetDoUtils();
        commenNetDoUtils.judgeHasCollection(mActivity, id, new CommenNetDoUtils.WebDoResultListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    // Result is read before Message is compared, so a reply without Result throws
                    // and skips the collected state even when Message is "1".
                    collectionId = jsonObject.getString("Result");
                    if (message.equals("1")) { // 已经收藏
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
     * 执行添加购物车
     */
    private void add2ShopCartDo() {

        // 数据准备
        if (mData != null) {
            // Builds one cart line for this item: quantity fixed at 1, BeginTime from selectDate
            // and an empty EndTime.
            JSONObject tmpObj = new JSONObject();
            try {
                tmpObj.put("UserId", AccountUtils.getUserByCache(mActivity).getId()); // 用户Id
                tmpObj.put("ProductId", mData.getId()); // 关联商品的id
                tmpObj.put("CompanyId", mData.getCompanyId()); // 所属公司Id
                tmpObj.put("Trade", Urls.COMPANY_TYPES[5]); // 类型
                tmpObj.put("ProductType","");
                tmpObj.put("ProductName", mData.getName()); // 名称
                tmpObj.put("CompanyName", mData.getCompanyName()); // 公司名称
                tmpObj.put("ProductNum", "1"); // 数量
                tmpObj.put("ProductPrice", mData.getSalePrice()); // 价格
                // 商品轮播图第1张
                String imageUrl = PopUtils.getImagePathFromStr(mData.getImgUrlListToPhone());
                tmpObj.put("ProductImg", imageUrl); // 图片
                tmpObj.put("IsDel", "0"); // 是否删除
                // selectDate is in yyyy-MM-dd form here, unlike the month-day text that booking
                // sends.
                tmpObj.put("BeginTime", selectDate); // 开始时间
                tmpObj.put("EndTime", ""); // 结束时间
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jhl", mActivity.getClass().getSimpleName() + "add2ShopCart tmpObj :" + tmpObj.toString());

            mActivity.showLoadingProgressDialog();
            HashMap<String, String> parameterMap = new HashMap<String, String>();
            parameterMap.put("model", tmpObj.toString());
            okHttpUtil.PostMd5ResponseBoolean2("http://www.tour-guide.example/dsjapi/BaseShopingCartInfo/AddShoppingCart", tmpObj, new ParsedRequestCallBack() {
                @Override
                public void onSuccess(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("jhl", mActivity.getClass().getSimpleName() + "add2ShopCart onSuccess:" + response);
                    try {
                        // Only the server's Message is shown on success. tvShopCartNum is not
                        // updated anywhere in this class.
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
                    Log.e("hhh", mActivity.getClass().getSimpleName() + "add2ShopCart onFailure:" + error);
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            });
        }
    }

}
