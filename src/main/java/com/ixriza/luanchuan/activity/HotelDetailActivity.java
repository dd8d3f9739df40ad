/*
 * Shows one hotel room listing, loaded by the id in the launching intent, and lets the user pick
 * check-in and check-out dates, add or remove a favorite, call the listed number and switch
 * between three pages. onCreate binds the views and then starts two separate requests. The detail
 * request fills the header and, when it returns a result, builds the three fragment pages. The
 * favorite check sets messageSataus and collectionId, which the favorite button later reads to
 * choose between adding and removing. The two date text views hold the dates that every night
 * count, date check and fragment update reads back, so their format has to stay the same.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.ixriza.luanchuan.bean.HotelDetailsBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.dialog.MyDialog;
import com.ixriza.luanchuan.fragment.Frg_FangXingYuDing;
import com.ixriza.luanchuan.fragment.Frg_JiuDainJieShao;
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
import com.ixriza.luanchuan.view.AppTools;
import com.ixriza.luanchuan.view.Constant;
import com.ixriza.luanchuan.view.CustomAutoHeightViewPager;

import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks through the shared onClick switch; only the cart button has a separate
 * listener.
 */
public class HotelDetailActivity extends BaseActivity implements View.OnClickListener{


    /**
     * Pages for the view pager, in tab order: booking, introduction, reviews. They are added once,
     * when the detail request succeeds.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private TextView detail_name;
    private TextView detail_imgs_num;
    private SimpleDraweeView detail_imgs;
    private TextView detail_address;
    private TextView detail_remark;
    private ImageView iv_collection;
    private String id;
    private OkHttpUtil okHttpUtil;
    /**
     * Detail of the loaded listing; it stays null until the detail request returns a result, and
     * every handler that reads it checks for null first.
     */
    private HotelDetailsBean foodDetail;
    /**
     * Decoded introduction text; setFoodData sets it before initMyViewPager passes it to the
     * fragments, so that order must be kept.
     */
    private String introduce ="";
    //收藏的id
    private String collectionId;
    //判断是否已经收藏过了
    private  String messageSataus = "";
    private TextView company_name;
    private RelativeLayout mine_score_mine_rela;
    private LinearLayout ruzhu_layout;
    private LinearLayout lidian_layout;
    private TextView ruzhu_date;
    private TextView lidian_date;
    private TextView count_days;
    private FrameLayout fl_shopCart;
    private ImageView iv_shopCart;
    private TextView tv_shopCart_num;
    private TextView tv_menpiaoyuding;
    private TextView tv_jingqujieshao;
    private TextView tv_yonghudianping;
    private TextView tv_line1;
    private TextView tv_line2;
    private TextView tv_line3;
    private CustomAutoHeightViewPager my_viewpager;
    Frg_FangXingYuDing frg_menPiaoYuDing;
    private LinearLayout ll_add_favorites;
    private RelativeLayout rl_toCall;
    //先保存号码，收到拨号消息(51)后再拨打
    Handler mHandler = new Handler() {
        String phone;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    phone = (String) msg.obj;
                    break;
                case Constant.CONFIRMDIALOG:
                    // Uses the number saved by the last what-0 message; if none was sent, phone is
                    // still null.
                    AppTools.callPhone(mActivity, phone);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);
        initActionBar();
        actionBarView.setTitle("商品详情");
        // The listing id used by both the detail request and the favorite check.
        id = getIntent().getStringExtra("id");
        // Views and okHttpUtil must exist before the requests start, because their callbacks write
        // to the views.
        initView();
        getHotelDetail();
        judgeIfCollection();
    }

    private void initView() {
        okHttpUtil = new OkHttpUtil();
        fl_shopCart = (FrameLayout) findViewById(R.id.fl_shopCart);
        iv_shopCart = (ImageView) findViewById(R.id.iv_shopCart);
        tv_shopCart_num = (TextView) findViewById(R.id.tv_shopCart_num);
        fl_shopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart needs a logged-in user; otherwise the user is sent to the login screen
                // instead.
                if (AccountUtils.isLogined(mActivity)) {//已经登录
                    startActivity(new Intent(mActivity, ShoppingCartNewActivity.class).putExtra("type", Urls.COMPANY_TYPES[2]));
                } else {//去登录
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });
        detail_imgs = (SimpleDraweeView) findViewById(R.id.detail_imgs);
        detail_name = (TextView) findViewById(R.id.detail_name);
        detail_imgs_num = (TextView) findViewById(R.id.detail_imgs_num);
        detail_address = (TextView) findViewById(R.id.detail_address);
        detail_remark = (TextView) findViewById(R.id.detail_remark);
        ll_add_favorites = (LinearLayout) findViewById(R.id.ll_add_favorites);//添加收藏按钮
        ll_add_favorites.setOnClickListener(this);
        iv_collection = (ImageView) findViewById(R.id.iv_collection);
        rl_toCall = (RelativeLayout) findViewById(R.id.rl_toCall);
        rl_toCall.setOnClickListener(this);
        company_name = (TextView) findViewById(R.id.company_name);

        mine_score_mine_rela = (RelativeLayout) findViewById(R.id.mine_score_mine_rela);
        mine_score_mine_rela.setOnClickListener(this);
        detail_imgs.setOnClickListener(this);//查看图片

        my_viewpager = (CustomAutoHeightViewPager) findViewById(R.id.my_viewpager);

        tv_menpiaoyuding = (TextView) findViewById(R.id.tv_menpiaoyuding);
        tv_jingqujieshao = (TextView) findViewById(R.id.tv_jingqujieshao);
        tv_yonghudianping = (TextView) findViewById(R.id.tv_yonghudianping);

        tv_line1 = (TextView) findViewById(R.id.tv_line1);
        tv_line2 = (TextView) findViewById(R.id.tv_line2);
        tv_line3 = (TextView) findViewById(R.id.tv_line3);
        tv_menpiaoyuding.setOnClickListener(this);
        tv_jingqujieshao.setOnClickListener(this);
        tv_yonghudianping.setOnClickListener(this);


        ruzhu_layout = (LinearLayout) findViewById(R.id.ruzhu_layout);
        ruzhu_date = (TextView) findViewById(R.id.ruzhu_date);
        lidian_layout = (LinearLayout) findViewById(R.id.lidian_layout);
        lidian_date = (TextView) findViewById(R.id.lidian_date);
        ruzhu_date.setOnClickListener(this);
        // Check-in defaults to today and check-out to the next day, so the first count reads one
        // night.
        ruzhu_date.setText(getDefotDate());//默认当前日期
        lidian_date.setOnClickListener(this);
        lidian_date.setText(getLeaveDate());
        count_days = (TextView) findViewById(R.id.count_days);
        Log.e("ttt", "HotelDetailActivity init start:"+ruzhu_date.getText().toString()+",end:"+lidian_date.getText().toString());
        // Computed from the two date texts just set, which both have to parse as yyyy-MM-dd.
        count_days.setText("共" + TimeUtil.dateDiff(ruzhu_date.getText().toString(), lidian_date.getText().toString(), "yyyy-MM-dd") + "天");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_imgs:
                if (foodDetail != null) {
                    // Only opens the viewer when the image list string parses into at least one
                    // path; the paths are relative and get the image host prefixed.
                    if(!TextUtils.isEmpty(foodDetail.getImgUrlListToPhone()) && (ListUtils.getStringToList(foodDetail.getImgUrlListToPhone()).size()>0)) {
                        if (ListUtils.getStringToList(foodDetail.getImgUrlListToPhone()).size() > 0) {
                            PopUtils.imageBrower(ListUtils.getStringToList(foodDetail.getImgUrlListToPhone()), "http://www.tourism-app.example/dzsw/",mActivity);
                        }
                    }
                }
                break;

            case R.id.ll_add_favorites://添加收藏
                if (AccountUtils.isLogined(mActivity)) {//已经登录
                    // "1" is the collected state set by judgeIfCollection or a successful add; any
                    // other value, including the initial empty string, leads to an add.
                    if("1".equals(messageSataus)){//已经收藏了，取消收藏
                        cancelCollection();
                    }else{//添加收藏
                        doCollection();
                    }

                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.mine_score_mine_rela://地址
                if (foodDetail != null) {
                    // A literal "null" address string counts as no address, so the map screen
                    // never opens with it.
                    if (!TextUtils.isEmpty(foodDetail.getAddress()) && !foodDetail.getAddress().equalsIgnoreCase("null")) {
                        String mAddress = foodDetail.getAddress();
                        startActivity(new Intent(mActivity, AddressShowActivity.class).putExtra("address", mAddress));
                    }
                }
                break;
            case R.id.rl_toCall://拨打电话
                if (foodDetail != null) {
                    if (!TextUtils.isEmpty(foodDetail.getLinkPhone())) {
                        String telephone = foodDetail.getLinkPhone();
                        // Queues the number first so the handler has it when the user confirms the
                        // dialog; the dialog gets the same handler to post its confirm message.
                        mHandler.sendMessage(mHandler.obtainMessage(0,telephone));
                        MyDialog dialog = new MyDialog(this, mHandler);
                        dialog.buildDialog()
                                .setTitle("拨打电话")
                                .setMessage("  " + telephone);
                    }
                }
                break;
            case R.id.ruzhu_date://点入住日期，弹出日历选择我们需要的日期
                SelectTimeDialog selectTimeDialog = SelectTimeDialog.create(mActivity);
                selectTimeDialog.init().show();
                selectTimeDialog.getTimeListener(new SelectTimeDialog.SelectTimeListener() {
                    @Override
                    public void selectTime(String time) {
                        //在这判断入住日期不能够小于当前天，不能大等于离店日期
                        try {
                            // Today is formatted and parsed back in the picker's own pattern, so
                            // it is comparable with the picked date at day precision.
                            long currentDate = TimeUtil.dateToStampLong(TimeUtil.getSomeDayDate(0, "yyyy年MM月dd日"), "yyyy年MM月dd日");
                            long leaveDate = TimeUtil.dateToStampLong(lidian_date.getText().toString(), "yyyy-MM-dd");
                            long checkDate = TimeUtil.dateToStampLong(time, "yyyy年MM月dd日");
                            // Rejects a day before today and any day on or after the current
                            // check-out, so a stay is always at least one night.
                            if(currentDate > checkDate){
                                MyToast.showToast(mActivity,"入住日期不能小于当天日期",Toast.LENGTH_SHORT);
                            }else if(checkDate >= leaveDate){
                                MyToast.showToast(mActivity,"入住日期不能大于离店日期",Toast.LENGTH_SHORT);
                            }else {
                                // The picker returns the yyyy年MM月dd日 form; replacing 年 and 月 with
                                // dashes and dropping 日 turns it into the yyyy-MM-dd form that the
                                // other date code parses.
                                ruzhu_date.setText(time.replace("年", "-").replace("月", "-").replace("日", ""));
                                count_days.setText("共" + TimeUtil.dateDiff(ruzhu_date.getText().toString(), lidian_date.getText().toString(), "yyyy-MM-dd") + "天");
                                // The booking fragment exists only after the detail has loaded, so
                                // before that only the text views change.
                                if(frg_menPiaoYuDing!=null) {
                                    frg_menPiaoYuDing.setRemarkInfo(ruzhu_date.getText().toString(), lidian_date.getText().toString());
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;

            case R.id.lidian_date://点离店日期，弹出日历选择我们需要的日期
                SelectTimeDialog selectTimeDialog1 = SelectTimeDialog.create(mActivity);
                selectTimeDialog1.init().show();
                selectTimeDialog1.getTimeListener(new SelectTimeDialog.SelectTimeListener() {
                    @Override
                    public void selectTime(String time) {
                        try {
                            long checkDate = TimeUtil.dateToStampLong(ruzhu_date.getText().toString(), "yyyy-MM-dd");
                            long leaveDate = TimeUtil.dateToStampLong(time, "yyyy年MM月dd日");
                            // Only the check-in side is checked here; check-out has to be strictly
                            // after check-in, so an equal day is refused.
                            if(checkDate >= leaveDate){
                                MyToast.showToast(mActivity,"离店日期不能小于入住日期",Toast.LENGTH_SHORT);
                            }else {
                                lidian_date.setText(time.replace("年", "-").replace("月", "-").replace("日", ""));
                                count_days.setText("共" + TimeUtil.dateDiff(ruzhu_date.getText().toString(), lidian_date.getText().toString(), "yyyy-MM-dd") + "天");
                                if(frg_menPiaoYuDing!=null) {
                                    frg_menPiaoYuDing.setRemarkInfo(ruzhu_date.getText().toString(), lidian_date.getText().toString());
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            case R.id.tv_menpiaoyuding://门票预订
                setChoosePosition(0);

                break;
            case R.id.tv_jingqujieshao://景区介绍
                setChoosePosition(1);
                break;
            case R.id.tv_yonghudianping://用户点评
                setChoosePosition(2);
                break;
        }
    }


    /**
     * Current text of the check-in field, which is the value the booking fragment is also given.
     */
    public String checkHotel() {
        return ruzhu_date.getText().toString();
    }

    /**
     * Current text of the check-out field.
     */
    public String leaveHotel() {
        return lidian_date.getText().toString();
    }

    private void initMyViewPager() {
        // Called only after a non-null detail arrives, so foodDetail and introduce are already
        // set.
        Log.e("ttt", "HotelDetailActivity initMyViewPager companyName:" + foodDetail.getHotelName());
        // All three fragments share this bundle: the company id, hotel name, room id and decoded
        // introduction.
        Bundle args = new Bundle();
        args.putString("id", foodDetail.getCompanyId());//民宿ID
        args.putString("companyName",foodDetail.getHotelName());
        args.putString("selfId", foodDetail.getId());//房型的ID
        args.putString("intro", introduce);

        frg_menPiaoYuDing = Frg_FangXingYuDing.newInstance(args,my_viewpager);//门票预订
        //入住时间，离店时间
        frg_menPiaoYuDing.setRemarkInfo(ruzhu_date.getText().toString(),lidian_date.getText().toString());
        Frg_JiuDainJieShao frg_jingQuJieShao = Frg_JiuDainJieShao.newInstance(args,my_viewpager);//景区介绍
        Frg_YongHuDianPing frg_yongHuDianPing = Frg_YongHuDianPing.newInstance(args,my_viewpager);//用户点评
        fragments.add(frg_menPiaoYuDing);
        fragments.add(frg_jingQuJieShao);
        fragments.add(frg_yongHuDianPing);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(
                getSupportFragmentManager(), fragments);
        my_viewpager.setAdapter(fragmentAdapter);
        // Keeps all three pages alive, so switching tabs never rebuilds a fragment.
        my_viewpager.setOffscreenPageLimit(fragments.size());
        my_viewpager.setCurrentItem(0,false);
        my_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cart button shows only on the booking page.
                if (position == 0) {
                    fl_shopCart.setVisibility(View.VISIBLE);

                } else {
                    fl_shopCart.setVisibility(View.GONE);
                }
                // Keeps the tab highlight in step with swipes; the setCurrentItem inside it
                // targets the page already shown.
                setChoosePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setChoosePosition(0);

    }

    /**
     * Resets all three tab labels and underlines, then highlights only the chosen one; a position
     * outside 0 to 2 leaves none highlighted.
     */
    private void setChoosePosition(int position){
        my_viewpager.setCurrentItem(position,false);

        tv_menpiaoyuding.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        tv_jingqujieshao.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        tv_yonghudianping.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        tv_line1.setVisibility(View.INVISIBLE);
        tv_line2.setVisibility(View.INVISIBLE);
        tv_line3.setVisibility(View.INVISIBLE);

        switch (position){
            case 0://门票预订
                my_viewpager.setCurrentItem(0);
                tv_menpiaoyuding.setTextColor(getResources().getColor(R.color.home_tv_green));
                tv_line1.setVisibility(View.VISIBLE);
                break;
            case 1://景区介绍
                my_viewpager.setCurrentItem(1);
                tv_jingqujieshao.setTextColor(getResources().getColor(R.color.home_tv_green));
                tv_line2.setVisibility(View.VISIBLE);

                break;
            case 2://用户点评
                my_viewpager.setCurrentItem(2);
                tv_yonghudianping.setTextColor(getResources().getColor(R.color.home_tv_green));
                tv_line3.setVisibility(View.VISIBLE);

                break;
        }
        // The pager sizes itself to the current page, so the height is recomputed after every
        // switch.
        my_viewpager.resetHeight(position);//重新设定当前图层的高度
    }

    /**
     * 计算两个日期的天数差
     */
    private void setDays() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(ruzhu_date.getText().toString().trim());
            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.setTime(date);//开始日期
            // Both dates are moved to midnight, so time of day cannot change the count.
            fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
            fromCalendar.set(Calendar.MINUTE, 0);
            fromCalendar.set(Calendar.SECOND, 0);
            fromCalendar.set(Calendar.MILLISECOND, 0);

            Date date2 = sdf.parse(lidian_date.getText().toString().trim());
            Calendar toCalendar = Calendar.getInstance();
            toCalendar.setTime(date2);
            toCalendar.set(Calendar.HOUR_OF_DAY, 0);
            toCalendar.set(Calendar.MINUTE, 0);
            toCalendar.set(Calendar.SECOND, 0);
            toCalendar.set(Calendar.MILLISECOND, 0);

            long toTime = toCalendar.getTime().getTime();
            long fromTime = fromCalendar.getTime().getTime();

            // A whole-day difference, for example 172,800,000 ms divided by 86,400,000 gives 2.
            int dayNum = (int) ((toTime - fromTime) / (1000 * 60 * 60 * 24));
            count_days.setText("共" + dayNum + "天");

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public String getDefotDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR); // 获取当前年份
        // Calendar months are zero-based, so one is added before padding.
        int mouth = c.get(Calendar.MONTH) + 1;// 获取当前月份
        int day = c.get(Calendar.DAY_OF_MONTH);// 获取当日期
        // Pads single digits, so month 3 becomes 03 and day 12 stays 12, giving yyyy-MM-dd.
        return year + "-" + (mouth > 9 ? mouth : ("0" + mouth)) + "-" + (day > 9 ? day : ("0" + day));
    }

    private String getLeaveDate() {
        String  leaveDate = "";
        try {
            // Today at midnight plus 86,400,000 ms, which is one day; on a parse failure the
            // result stays the empty string.
            leaveDate = TimeUtil.getFormatDataNoM(TimeUtil.dateToStampLong(getDefotDate(), "yyyy-MM-dd")+86400000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return leaveDate;
    }
    private void getHotelDetail() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        // The request sends only the listing id from the intent.
        parameterMap.put("id", id);
        Log.e("jhl", "idddd ;"+id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.tourism-app.example/dsjapi/BaseRoomNewInfoAPI/GetModelApproved", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onSuccess:" + response);

                Type type = new TypeToken<SuperModel<HotelDetailsBean>>() {
                }.getType();
                // The body is read as a SuperModel wrapper; getResult may be null, and then no
                // pages are built.
                SuperModel<HotelDetailsBean> superModel = new Gson().fromJson(response.toString(), type);
                foodDetail = superModel.getResult();
                setFoodData(foodDetail);
                if (foodDetail != null) {
                    initMyViewPager();
                }

                // Moves focus to the action bar once the content is filled in.
                actionBarView.setFocusable(true);
                actionBarView.setFocusableInTouchMode(true);
                actionBarView.requestFocus();
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onError:" + response);

                try {
                    // Shows the server's Message field; if the body lacks it, the exception is
                    // only logged and nothing is shown.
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

    private void setFoodData(HotelDetailsBean mData) {
        // Checks the field, but the only caller passes that same object in as mData.
        if (foodDetail != null) {
            // Element 0 is read only when the list has at least one image. Paths are relative
            // and get the image host prefixed.
            if (ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() > 0) {
                detail_imgs.setImageURI(Uri.parse("http://www.tourism-app.example/dzsw/"+ ListUtils.getStringToList(mData.getImgUrlListToPhone()).get(0)));
            }
            detail_name.setText(mData.getHotelName());
            // The count uses the same parsed list, so a listing with no images shows 0.
            detail_imgs_num.setText("共" + ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() + "张");
            company_name.setText("商家名称：" + mData.getHotelName());
            detail_address.setText(mData.getTrafficAddr());

            String intro="";
            try {
                // Any decoding failure, such as a null introduction, leaves intro empty rather
                // than stopping the rest of the fill.
                intro=   URLDecoder.decode(mData.getIntroduceToPhone(),"UTF-8");
            } catch (Exception e) {

                e.printStackTrace();
            }

            detail_remark.setText("商家电话：" + mData.getLinkPhone());
            introduce = intro;
        }
    }

    /**
     * 取消收藏
     */
    private void cancelCollection(){
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        // collectionId comes from judgeIfCollection; until that reply arrives it is null.
        parameterMap.put("id", collectionId);//收藏的id
        okHttpUtil.GetMD5ResponseBoolean( "http://www.tourism-app.example/dsjapi/BaseFavoritesInfoAPI/DeleteBaseFavoritesInfoById", parameterMap, new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("tag", "cancelCollection   onSuccess---->>" + response);
                        try {
                            boolean Status = new JSONObject(response.toString()).getBoolean("Status");
                            // Only a true Status resets the icon and marks the state "2", so a
                            // refused removal keeps the collected state.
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
                }
        );
    }

    /**
     * 进行收藏
     */
    private void doCollection(){
        if (foodDetail != null) {
                JSONObject tmpObj = new JSONObject();
                try {
                    Log.e("hhhh","userid:"+AccountUtils.getUserByCache(mActivity).getId());
                    //收店用户ID
                    tmpObj.put("VIPId", AccountUtils.getUserByCache(mActivity).getId());
                    tmpObj.put("CommodityId", foodDetail.getId());
                    tmpObj.put("CommodityName", foodDetail.getHotelName());
                    // JSONObject.put replaces an existing key, so the single path put a few lines
                    // below is the value sent for CommodityImg.
                    tmpObj.put("CommodityImg", foodDetail.getImgUrlList());
                    //有可能一个景区的图片不止一个，取第一张来传
                    String imageUrl =  PopUtils.getImagePathFromStr(foodDetail.getImgUrlListToPhone());
                    tmpObj.put("CommodityImg", imageUrl);
                    //房型的销售价格
                    tmpObj.put("CommodityPrice", foodDetail.getRoomSalePrice());
                    tmpObj.put("CompanyType", Urls.COMPANY_TYPES[2]);
                    tmpObj.put("CompanyTypeName", foodDetail.getCompanyName());
                    tmpObj.put("SessionId", foodDetail.getCompanyId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("jhl", "tmpObj :" + tmpObj.toString());
                mActivity.showLoadingProgressDialog();
                HashMap<String, String> parameterMap = new HashMap<String, String>();
                // Built but not passed on; the request below sends tmpObj itself.
                parameterMap.put("address", tmpObj.toString());
                okHttpUtil.PostMd5ResponseBoolean2("http://www.tourism-app.example/dsjapi/BaseFavoritesInfoAPI/AddFavoriteInfoApp", tmpObj, new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("jhl", "add favorite onSuccess:" + response);
                        try {
                            String message = new JSONObject(response.toString()).getString("Message");
                            MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                            iv_collection.setImageResource(R.mipmap.shoucang_b);
                            // Marks the item as collected at once, then asks the server again for
                            // the new collection id that cancelCollection needs.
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

    /**
     * 判断用户是否已经收藏了该商品
     */
    private void judgeIfCollection(){
        final CommenNetDoUtils commenNetDoUtils = new CommenNetDoUtils();

        commenNetDoUtils.judgeHasCollection(mActivity,id, new CommenNetDoUtils.WebDoResultListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // The server's Message carries the collected flag and Result carries the
                    // collection id; if either key is missing, the exception is caught and the
                    // earlier state stays.
                    messageSataus = jsonObject.getString("Message");
                    collectionId = jsonObject.getString("Result");
                    // Only the collected icon is set here; any other value leaves the current icon
                    // as it is.
                    if(messageSataus.equals("1")){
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

}
