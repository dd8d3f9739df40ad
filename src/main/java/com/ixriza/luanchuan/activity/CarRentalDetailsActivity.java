/*
 * Shows the detail screen for one rental item. The item id comes from the launching intent.
 * getHotelDetail fetches the item, setFoodData fills the header views, and initMyViewPager then
 * builds a three-tab pager from the loaded bean. judgeIfCollection sets the favorite icon,
 * messageSataus and collectionId. The favorite button reads those two fields to choose between
 * doCollection and cancelCollection. The cart and booking actions read the loaded bean and the
 * text of the two date fields. All network replies arrive through callbacks that update these
 * shared fields and views.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import com.ixriza.luanchuan.bean.CarRetentDetailBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.fragment.Frg_CarYuDing;
import com.ixriza.luanchuan.fragment.Frg_JiuDainJieShao;
import com.ixriza.luanchuan.fragment.Frg_YongHuDianPing;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.listen.DateTimeListener;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.CommenNetDoUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;
import com.ixriza.luanchuan.utils.Urls;
import com.ixriza.luanchuan.view.AppTools;
import com.ixriza.luanchuan.view.Constant;
import com.ixriza.luanchuan.view.CustomAutoHeightViewPager;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for most of its own views; the shop-cart frame and the two date
 * fields get separate listeners in initView.
 */
public class CarRentalDetailsActivity extends BaseActivity implements View.OnClickListener{

    private CustomAutoHeightViewPager my_viewpager;
    private TextView tv_jingqujieshao, tv_menpiaoyuding, tv_yonghudianping;
    private TextView tv_line1, tv_line2, tv_line3;
    /**
     * Reused across reloads: initMyViewPager clears it and refills it with three fresh fragments,
     * so its order (booking, intro, reviews) matches the tab indices 0, 1 and 2 in
     * setChoosePosition.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private RelativeLayout mine_score_mine_rela;
    private RelativeLayout rl_toCall;

    private OkHttpUtil okHttpUtil;

    private LinearLayout ruzhu_layout, lidian_layout;
    private TextView ruzhu_date, lidian_date;
    private TextView count_days;

    /**
     * URL-decoded introduction text. setFoodData writes it, and initMyViewPager passes it to all
     * three fragments, so setFoodData has to run first.
     */
    private String introduce = "";
    private FrameLayout fl_shopCart;
    private TextView tv_shopCart_num;
    private ImageView iv_shopCart;

    private SimpleDraweeView detail_imgs;
    private TextView detail_name;
    private TextView detail_imgs_num;
    private TextView detail_address;

    /**
     * Null until getHotelDetail succeeds with a result. Every action that reads item data checks
     * it, except booking, which builds an empty placeholder instead.
     */
    private CarRetentDetailBean foodDetail;
    /**
     * Item id sent to the detail and favorite-status requests. The booking fragment's callback can
     * replace it, and the page then reloads for the new id.
     */
    private String id;
    
    private LinearLayout ll_add_favorites;
    private ImageView iv_collection;
    /**
     * "1" means the item is in favorites and "2" means it is not. It stays null until
     * judgeIfCollection succeeds, and the favorite click treats null like "2".
     */
    private String messageSataus;

    /**
     * Favorite record id taken from the status reply's "Result". cancelCollection sends it, so a
     * cancel only works after a status check has filled it in.
     */
    private String collectionId;
    private LinearLayout ll_booking;
    private TextView tv_booking;
    private TextView tv_add2ShopCart;
    private TextView detail_remark;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_rental_details);

        // The action bar has to exist before the title is set, and getHotelDetail later moves
        // focus to it.
        initActionBar();
        actionBarView.setTitle("商品详情");

        id = getIntent().getStringExtra("id");

        // Must run before getHotelDetail and judgeIfCollection, because initView creates
        // okHttpUtil and looks up the views that their callbacks write to.
        initView();
        getHotelDetail();
        judgeIfCollection();
    }

    private void initView() {


        // One client instance shared by every request this screen sends.
        okHttpUtil=new OkHttpUtil();

        fl_shopCart = (FrameLayout) findViewById(R.id.fl_shopCart);
        iv_shopCart = (ImageView)findViewById(R.id.iv_shopCart);
        tv_shopCart_num = (TextView) findViewById(R.id.tv_shopCart_num);
        // Cart entry point: logged-in users open the cart screen with type COMPANY_TYPES[7];
        // others are sent to login.
        fl_shopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AccountUtils.isLogined(mActivity)){
                    startActivity(new Intent(mActivity, ShoppingCartNewActivity.class).putExtra("type", Urls.COMPANY_TYPES[7]));
                }else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });

        detail_imgs = (SimpleDraweeView) findViewById(R.id.detail_imgs);
        detail_name = (TextView) findViewById(R.id.detail_name);
        detail_imgs_num = (TextView) findViewById(R.id.detail_imgs_num);
        detail_address = (TextView) findViewById(R.id.detail_address);
        detail_remark = (TextView) findViewById(R.id.detail_remark);


        iv_collection = (ImageView) findViewById(R.id.iv_collection);
        ll_add_favorites = (LinearLayout) findViewById(R.id.ll_add_favorites);
        ll_add_favorites.setOnClickListener(this);

        ll_booking = (LinearLayout) findViewById(R.id.ll_booking);

        tv_booking = (TextView) findViewById(R.id.tv_booking);
        tv_booking.setOnClickListener(this);
        tv_add2ShopCart = (TextView) findViewById(R.id.tv_add2ShopCart);
        tv_add2ShopCart.setOnClickListener(this);
        detail_imgs.setOnClickListener(this);



        //门票预定、景区介绍、用户点评
        my_viewpager = (CustomAutoHeightViewPager) findViewById(R.id.my_viewpager);

        tv_menpiaoyuding = (TextView) findViewById(R.id.tv_menpiaoyuding);
        tv_jingqujieshao = (TextView) findViewById(R.id.tv_jingqujieshao);
        tv_yonghudianping = (TextView) findViewById(R.id.tv_yonghudianping);

        tv_line1 = (TextView) findViewById(R.id.tv_line1);
        tv_line2 = (TextView) findViewById(R.id.tv_line2);
        tv_line3 = (TextView) findViewById(R.id.tv_line3);

        mine_score_mine_rela = (RelativeLayout) findViewById(R.id.mine_score_mine_rela);
        mine_score_mine_rela.setOnClickListener(this);

        rl_toCall = (RelativeLayout) findViewById(R.id.rl_toCall);
        rl_toCall.setOnClickListener(this);

        tv_menpiaoyuding.setOnClickListener(this);
        tv_jingqujieshao.setOnClickListener(this);
        tv_yonghudianping.setOnClickListener(this);


        ruzhu_layout = (LinearLayout) findViewById(R.id.ruzhu_layout);
        ruzhu_date = (TextView) findViewById(R.id.ruzhu_date);

        lidian_layout = (LinearLayout) findViewById(R.id.lidian_layout);
        lidian_date = (TextView) findViewById(R.id.lidian_date);

        // Both fields start with today's month and day from getDefotDate. The watchers are
        // attached only afterwards, so these initial texts do not trigger a day count.
        ruzhu_date.setOnClickListener(new DateTimeListener(mActivity, DateTimeListener.FORMATS[1]));
        ruzhu_date.setText(getDefotDate());

        lidian_date.setOnClickListener(new DateTimeListener(mActivity, DateTimeListener.FORMATS[1]));
        lidian_date.setText(getDefotDate());
        count_days = (TextView) findViewById(R.id.count_days);
        // A date picked in either field recounts the days (setDays had no caller).
        TextWatcher countDays = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { setDays(); }
        };
        // One shared watcher serves both fields, so changing either date reruns setDays against
        // the current text of both.
        ruzhu_date.addTextChangedListener(countDays);
        lidian_date.addTextChangedListener(countDays);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.detail_imgs:
                // The image browser opens only after the detail has loaded and the image list
                // parses to at least one entry. It receives the whole list plus the same base path
                // that setFoodData puts in front of the first image.
                if(foodDetail!=null){
                    if(!TextUtils.isEmpty(foodDetail.getImgUrlListToPhone()) &&  ListUtils.getStringToList(foodDetail.getImgUrlListToPhone()).size()>0){
                        if(ListUtils.getStringToList(foodDetail.getImgUrlListToPhone()).size()>0){
                            PopUtils.imageBrower(ListUtils.getStringToList(foodDetail.getImgUrlListToPhone()),"http://www.tourapp.example/dzsw/",mActivity);
                        }

                    }
                }
                break;
            case R.id.ll_add_favorites:
                if(AccountUtils.isLogined(mActivity)) {
                    // Only the exact string "1" leads to removal. "2", null and any other value
                    // lead to adding, so a click before the status check returns always attempts
                    // an add.
                    if("1".equals(messageSataus)){
                        cancelCollection();
                    }else{
                        doCollection();
                    }

                }else{
                    startActivity(new Intent(mActivity,LoginActivity.class));
                }
                break;

            case R.id.mine_score_mine_rela:
                if(foodDetail!=null){
                    // Skips an empty target and the literal text "null", which a string-typed bean
                    // field can hold when the server sends null.
                    if(!TextUtils.isEmpty(foodDetail.getTarget()) && !foodDetail.getTarget().equalsIgnoreCase("null")){
                        String address=foodDetail.getTarget();
                        startActivity(new Intent(mActivity, AddressShowActivity.class).putExtra("address", address));
                    }
                }
                break;
            case R.id.tv_add2ShopCart:
                if(AccountUtils.isLogined(mActivity)){
                    add2ShopCartDo();
                }else{
                    startActivity(new Intent(mActivity,LoginActivity.class));
                }
                break;
            case R.id.tv_booking:
                // Booking never waits for the detail: without a loaded bean, the order screen
                // receives a bean built from eight empty strings.
                if(foodDetail==null){
                    foodDetail = new CarRetentDetailBean("", "", "", "", "", "", "", "");
                }

                String startTime = ruzhu_date.getText().toString();
                String endTime = lidian_date.getText().toString();
                // Dates are passed as the raw text of the two fields, whatever format the picker
                // or getDefotDate left there.
                startActivity(new Intent(mActivity,OrderFillingCarActvity.class).putExtra("houseTypeBean",foodDetail).putExtra("startTime", startTime).putExtra("endTime",endTime));
                break;
            case R.id.tv_menpiaoyuding:
                // The three tab labels map to pager pages 0, 1 and 2, matching the order in which
                // initMyViewPager adds the fragments.
                setChoosePosition(0);
                break;
            case R.id.tv_jingqujieshao:
                setChoosePosition(1);
                break;
            case R.id.tv_yonghudianping:
                setChoosePosition(2);
                break;
        }
    }

    /**
     * Requires foodDetail to be non-null, since its company id and own id are read at once. Each
     * call builds three new fragments and replaces the fragments list with them.
     */
    private void initMyViewPager() {
        // All three fragments get the same arguments: the company id as "id", the item's own id as
        // "selfId", and the decoded introduction as "intro".
        Bundle args = new Bundle();
        args.putString("id", foodDetail.getCompanyId());
        args.putString("selfId", foodDetail.getId());
        args.putString("intro", introduce);

        Frg_CarYuDing frg_menPiaoYuDing = Frg_CarYuDing.newInstance(args,my_viewpager);
        frg_menPiaoYuDing.setOnShowClickListener(new Frg_CarYuDing.OnShowClickListener() {
            @Override
            public void onClick(View view, String rid) {
                // When the booking fragment picks another entry, the screen switches to that id
                // and re-requests both detail and favorite status. A successful detail reply then
                // calls this method again and rebuilds all three fragments.
                id = rid;
                getHotelDetail();
                judgeIfCollection();

            }
        });

        Frg_JiuDainJieShao frg_jingQuJieShao = Frg_JiuDainJieShao.newInstance(args,my_viewpager);

        Frg_YongHuDianPing frg_yongHuDianPing = Frg_YongHuDianPing.newInstance(args, my_viewpager);

        fragments.clear();
        fragments.add(frg_menPiaoYuDing);
        fragments.add(frg_jingQuJieShao);
        fragments.add(frg_yongHuDianPing);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        my_viewpager.setAdapter(fragmentAdapter);
        // A limit equal to the page count (3) keeps every fragment alive while the user swipes
        // between tabs.
        my_viewpager.setOffscreenPageLimit(fragments.size());
        my_viewpager.setCurrentItem(0, false);
        my_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // The cart button shows only on page 0, the booking tab. Other pages hide it with
                // GONE.
                if(position==0){
                    fl_shopCart.setVisibility(View.VISIBLE);
                }else {
                    fl_shopCart.setVisibility(View.GONE);
                }
                setChoosePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Selects the first tab, which also recolors the labels and resizes the pager for page 0.
        setChoosePosition(0);
    }

    /**
     * 详情介绍\关于\评论 三个界面切换
     */
    private void setChoosePosition(int position) {
        // Every label is first reset to black and every underline hidden. The switch below then
        // highlights one tab, so a position outside 0 to 2 leaves none highlighted.
        my_viewpager.setCurrentItem(position, false);
        tv_menpiaoyuding.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        tv_jingqujieshao.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        tv_yonghudianping.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        tv_line1.setVisibility(View.INVISIBLE);
        tv_line2.setVisibility(View.INVISIBLE);
        tv_line3.setVisibility(View.INVISIBLE);
        switch (position) {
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
        // Called after the page switch so the auto-height pager can size itself to the newly
        // selected page.
        my_viewpager.resetHeight(position);
    }

    /**
     * 计算出所选日期之间共有多少天
     */
    private void setDays() {
        // Both fields must parse as year-month-day text. Any other text throws ParseException,
        // which is only printed, and count_days keeps its previous text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.setTime(sdf.parse(ruzhu_date.getText().toString().trim()));
            // Truncating both calendars to midnight keeps the time of day from affecting the
            // count.
            fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
            fromCalendar.set(Calendar.MINUTE, 0);
            fromCalendar.set(Calendar.SECOND, 0);
            fromCalendar.set(Calendar.MILLISECOND, 0);
            Calendar toCalendar = Calendar.getInstance();
            toCalendar.setTime(sdf.parse(lidian_date.getText().toString().trim()));
            toCalendar.set(Calendar.HOUR_OF_DAY, 0);
            toCalendar.set(Calendar.MINUTE, 0);
            toCalendar.set(Calendar.SECOND, 0);
            toCalendar.set(Calendar.MILLISECOND, 0);
            // Divides the millisecond gap by 86,400,000. For example, an end date three days after
            // the start gives 259,200,000 / 86,400,000 = 3, shown as "共3天". An end before the
            // start gives a negative count.
            int days = (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
            count_days.setText("共" + days + "天");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取默认时间
     */
    public String getDefotDate() {
        // Builds month and day text for today. Months are zero-based in Calendar, hence the +1.
        Calendar c = Calendar.getInstance();
        c.get(Calendar.YEAR);
        int mouth = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Values below 10 get a leading zero: month 3 and day 7 become "03月07日", while month 12
        // and day 25 become "12月25日".
        return (mouth > 9 ? mouth : "0" + mouth) + "月" + (day > 9 ? day : "0" + day) + "日";
    }

    private void getHotelDetail(){

        // The loading dialog is dismissed in each of the three callbacks below, so any outcome
        // clears it.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("id",id);
        Log.e("jhl","idddd ;"+id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.tourapp.example/dsjapi/BaseReservationServiceNewInfoAPI/GetModelApproved", parameterMap,new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh","detail onSuccess:"+response);
                // A TypeToken is needed so Gson knows the generic type
                // SuperModel<CarRetentDetailBean>; a plain class token would lose the inner type.
                Type type= new TypeToken<SuperModel<CarRetentDetailBean>>(){}.getType();
                SuperModel<CarRetentDetailBean> superModel=new Gson().fromJson(response.toString(),type);
                // foodDetail is replaced even when the result is null. setFoodData then ignores
                // the null, and the pager is built only for a non-null result.
                foodDetail=superModel.getResult();
                // Fills the header and sets introduce before initMyViewPager copies it into the
                // fragment arguments.
                setFoodData(foodDetail);
                if (foodDetail != null) {
                    initMyViewPager();
                }
                // Moves focus to the action bar once the content is filled.
                actionBarView.setFocusable(true);
                actionBarView.setFocusableInTouchMode(true);
                actionBarView.requestFocus();
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh","detail onError:"+response);
                try {
                    // An error reply shows the server's "Message". A reply that is not JSON, or
                    // has no such key, is only printed.
                    JSONObject roleGroupJson=new JSONObject(response.toString());
                    String msg=roleGroupJson.getString("Message");
                    MyToast.showToast(mActivity,msg,Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh","detail onFailure:"+error);
                // A transport failure shows a fixed retry message instead of server text.
                MyToast.showToast(mActivity,"请求失败，请稍后重试",Toast.LENGTH_SHORT);
            }
        });
    }

    private void setFoodData(CarRetentDetailBean mData) {
        if (mData != null) {
            // The header image uses the first parsed entry with the base path in front. With an
            // empty list the image stays unset, and the count below shows "共0张".
            if (ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() > 0) {
                detail_imgs.setImageURI(Uri.parse("http://www.tourapp.example/dzsw/"+ ListUtils.getStringToList(mData.getImgUrlListToPhone()).get(0)));
            }

            detail_name.setText(mData.getName());
            detail_imgs_num.setText("共" + ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() + "张");
            AdapterUtils.setMString(detail_remark,AdapterUtils.getString(mData.getSalePrice()));

            String intro = "";
            // The introduction arrives URL-encoded and is decoded as UTF-8. If decoding throws,
            // intro stays empty, and introduce is set to the empty string.
            try {
                intro = URLDecoder.decode(mData.getIntroduceToPhone(), "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            detail_address.setText(mData.getTarget());
            introduce=intro;

        }
    }

    private void cancelCollection(){
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        // Sends the favorite record id from the last status check, not the item id.
        parameterMap.put("id", collectionId);
        okHttpUtil.GetMD5ResponseBoolean("http://www.tourapp.example/dsjapi/BaseFavoritesInfoAPI/DeleteBaseFavoritesInfoById", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "cancelCollection   onSuccess---->>" + response);
                try {
                    JSONObject json = new JSONObject(response.toString());
                    boolean Status = json.getBoolean("Status");
                    // The icon and messageSataus change only when "Status" is true. A false
                    // status, a missing key or non-JSON text leaves the item shown as collected.
                    if(Status){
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

    /**
     * 收藏
     */
    private void doCollection() {
        if(foodDetail!=null){
            JSONObject tmpObj = new JSONObject();

            try {
                // Needs a cached logged-in user; the favorite click reaches this method only after
                // AccountUtils.isLogined passes.
                tmpObj.put("VIPId", AccountUtils.getUserByCache(mActivity).getId());
                tmpObj.put("CommodityId",foodDetail.getId());
                tmpObj.put("CommodityName",foodDetail.getCarName());
                String imageUrl = PopUtils.getImagePathFromStr(foodDetail.getImgUrlListToPhone());
                tmpObj.put("CommodityImg",imageUrl);
                tmpObj.put("CommodityPrice",foodDetail.getSalePrice());
                tmpObj.put("CompanyType",Urls.COMPANY_TYPES[5]);//商品类型
                tmpObj.put("CompanyTypeName",foodDetail.getCompanyName());//公司名称
                tmpObj.put("SessionId",foodDetail.getCompanyId());


            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("jhl","tmpObj :"+tmpObj.toString());
            mActivity.showLoadingProgressDialog();
            HashMap<String, String> parameterMap = new HashMap<>();
            parameterMap.put("address",tmpObj.toString());
            // The JSON object itself is posted; the parameter map built above is not passed to the
            // call.
            okHttpUtil.PostMd5ResponseBoolean2("http://www.tourapp.example/dsjapi/BaseFavoritesInfoAPI/AddFavoriteInfoApp", tmpObj,new ParsedRequestCallBack() {

                @Override
                public void onSuccess(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("jhl","add favorite onSuccess:"+response);

                    try {
                        JSONObject roleGroupJson=new JSONObject(response.toString());
                        String msg=roleGroupJson.getString("Message");
                        MyToast.showToast(mActivity,msg,Toast.LENGTH_SHORT);
                        // The icon turns to collected only if the reply has a "Message" key;
                        // otherwise the JSONException skips this line and the next two.
                        iv_collection.setImageResource(R.mipmap.shoucang_b);
                        messageSataus = "1";
                        // Re-checks the status so that collectionId holds the new record's id,
                        // which a later cancel needs.
                        judgeIfCollection();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh","detail onError:"+response);
                    try {
                        JSONObject roleGroupJson=new JSONObject(response.toString());
                        String msg=roleGroupJson.getString("Message");
                        MyToast.showToast(mActivity,msg,Toast.LENGTH_SHORT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ANError error) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh","detail onFailure:"+error);
                    MyToast.showToast(mActivity,"请求失败，请稍后重试",Toast.LENGTH_SHORT);

                }
            });
        }

    }

    /**
     *判断是否添加收藏
     */
    private void judgeIfCollection(){
        CommenNetDoUtils commenNetDoUtils = new CommenNetDoUtils();
        commenNetDoUtils.judgeHasCollection(mActivity, id, new CommenNetDoUtils.WebDoResultListener() {
            @Override
            public void onSuccess(Object response) {
                try{
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");

                    // Read before the message is checked, so even a "not collected" reply
                    // overwrites collectionId with whatever "Result" holds.
                    collectionId = jsonObject.getString("Result");

                    // A Message of "1" marks the item as collected. Any other value resets the
                    // icon and the status to "not collected". A non-JSON reply or a missing key
                    // is only logged.
                    if(message.equals("1")){
                        iv_collection.setImageResource(R.mipmap.shoucang_b);
                        messageSataus = "1";

                    }else{
                        iv_collection.setImageResource(R.mipmap.shoucang_a);
                        messageSataus = "2";
                    }
                }catch (Exception e){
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
     * 加入到购物车的方法
     */
    private void add2ShopCartDo() {
        if(foodDetail!=null){
            JSONObject tmpObj = new JSONObject();

            try {
                // Reached only after a login check in onClick, so a cached user exists here.
                tmpObj.put("UserId", AccountUtils.getUserByCache(mActivity).getId());
                tmpObj.put("ProductId",foodDetail.getId());
                tmpObj.put("CompanyId",foodDetail.getCompanyId());
                tmpObj.put("Trade",Urls.COMPANY_TYPES[6]);
                tmpObj.put("ProductType","");
                tmpObj.put("ProductName",foodDetail.getName());
                tmpObj.put("CompanyName",foodDetail.getCompanyName());
                // Each tap adds one unit at the current sale price.
                tmpObj.put("ProductNum","1");
                tmpObj.put("ProductPrice",foodDetail.getSalePrice());
                String imageUrl = PopUtils.getImagePathFromStr(foodDetail.getImgUrlListToPhone());
                tmpObj.put("ProductImg",imageUrl);
                tmpObj.put("IsDel","0");
                // Start and end times are the raw texts of the two date fields at the moment of
                // the tap.
                tmpObj.put("BeginTime",ruzhu_date.getText().toString());
                tmpObj.put("EndTime",lidian_date.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("jhl",mActivity.getClass().getSimpleName()+"add2ShopCart tmpObj :"+tmpObj.toString());
            mActivity.showLoadingProgressDialog();
            HashMap<String, String> parameterMap = new HashMap<>();
            parameterMap.put("model",tmpObj.toString());
            okHttpUtil.PostMd5ResponseBoolean2("http://www.tourapp.example/dsjapi/BaseShopingCartInfo/AddShoppingCart", tmpObj,new ParsedRequestCallBack() {

                @Override
                public void onSuccess(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("jhl",mActivity.getClass().getSimpleName()+"add2ShopCart onSuccess:"+response);

                    try {
                        JSONObject roleGroupJson=new JSONObject(response.toString());
                        String msg=roleGroupJson.getString("Message");
                        // The server's "Message" is shown as the only feedback; this screen keeps
                        // no cart count.
                        MyToast.showToast(mActivity,msg,Toast.LENGTH_SHORT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh",mActivity.getClass().getSimpleName()+"add2ShopCart onError:"+response);
                    try {
                        JSONObject roleGroupJson=new JSONObject(response.toString());
                        String msg=roleGroupJson.getString("Message");
                        MyToast.showToast(mActivity,msg,Toast.LENGTH_SHORT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ANError error) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh",mActivity.getClass().getSimpleName()+"add2ShopCart onFailure:"+error);
                    MyToast.showToast(mActivity,"请求失败，请稍后重试",Toast.LENGTH_SHORT);

                }
            });
        }
    }

    /**
     * Holds a phone number between messages. A message with what 0 stores a String from obj, and a
     * later CONFIRMDIALOG message dials it, so the 0 message must come first or the call receives
     * null.
     */
    Handler mHandler=new Handler(){
        String phone;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Dials whatever number was stored last, through AppTools.callPhone.
                case Constant.CONFIRMDIALOG:
                    AppTools.callPhone(mActivity,phone );
                    break;
                // msg.obj must be a String here, or the cast throws.
                case 0:
                    phone= (String) msg.obj;
                    break;
            }
        }
    };
}
