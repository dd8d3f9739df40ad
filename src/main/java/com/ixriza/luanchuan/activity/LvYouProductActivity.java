/*
 * Shows one tourism product and lets the user favourite it, add it to the cart, buy it or call the
 * shop. The intent's id and image string fill a looping image carousel straight away. A detail
 * request then fills the name, price, shop, address, phone and HTML intro, and builds a two-tab
 * pager with the intro and user reviews. A separate favourite check runs alongside and stores the
 * favourite state and the favourite record id, which the favourite button reads to choose between
 * adding and deleting. Cart, buy-now and favourite actions open the login screen when nobody is
 * logged in.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.androidnetworking.error.ANError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.AdvertisePagerViewAdapter;
import com.ixriza.luanchuan.adapter.FragmentAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.LvYouProductBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.dialog.MyDialog;
import com.ixriza.luanchuan.fragment.Frg_Tourism_line_jieshao;
import com.ixriza.luanchuan.fragment.Frg_YongHuDianPing;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.CommenNetDoUtils;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;
import com.ixriza.luanchuan.utils.Urls;
import com.ixriza.luanchuan.view.AppTools;
import com.ixriza.luanchuan.view.Constant;
import com.ixriza.luanchuan.view.CustomAutoHeightViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 描述：商品详细界面
 */
public class LvYouProductActivity extends BaseActivity implements View.OnClickListener {
    private FrameLayout fl_shopCart;
    private ImageView iv_shopCart;
    private TextView tv_shopCart_num;
    /**
     * Product id taken from the launching intent's "id" extra. It is the key for the detail
     * request and the favourite check, and it is sent as ProductId when adding to the cart.
     */
    private String id;
    private LinearLayout ll_add_favorites;
    private ImageView iv_collection;
    private TextView tv_jieshao;
    private TextView tv_dianping;
    private TextView tv_line1;
    private TextView tv_line2;
    /**
     * Tab pager holding the intro and review fragments; setChoosePosition resets its height for
     * the selected page.
     */
    private CustomAutoHeightViewPager my_viewpager;
    private RelativeLayout rl_shopInfo;
    private TextView tv_zhuangtai;
    private ViewPager adv_viewpager;
    private LinearLayout dot_layout;
    private SimpleDraweeView details_imgs;
    private TextView name;
    private TextView price;
    private WebView detail_webview;
    // 加入购物车
    private TextView jiaru_shoppingcart;
    // 立即购买
    private TextView lijigoumai;
    private TextView detail_address;
    private RelativeLayout btn_address;
    private RelativeLayout btn_phone;
    private TextView detail_remark;

    /**
     * Full carousel image URLs, built in initView by putting the image base path in front of each
     * entry of imgurl. It is empty when the "img" extra yields no entries.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Null until the detail request succeeds and the server result is non-null; every action that
     * reads product fields checks it first.
     */
    private LvYouProductBean lvYouDetail;
    private OkHttpUtil okHttpUtil;
    /**
     * Raw image string from the intent's "img" extra, split into paths by
     * ListUtils.getStringToList.
     */
    private String imgurl;
    /**
     * Favourite state: "1" means favourited and turns the favourite button into a delete. "2" is
     * set after a delete succeeds, and the initial "" also counts as not favourited.
     */
    private String messageSataus = "";
    /**
     * Id of the user's favourite record, taken from the favourite check's Result field;
     * cancelCollection sends it as the record to delete.
     */
    private String collectionId;
    /**
     * Tab fragments in page order, intro at index 0 and reviews at index 1; initMyViewPager
     * appends to this list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initViewPager, because the carousel reads imgList and
        // dot_layout, which initView fills. getData and judgeIfCollection only start requests, and
        // their results arrive later through callbacks.
        setContentView(R.layout.activity_lvyou_product_detail);
        initView();
        initViewPager();
        // 数据请求
        getData();
        judgeIfCollection();
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("商品详情");
        okHttpUtil = new OkHttpUtil();
        id = getIntent().getStringExtra("id");
        imgurl = getIntent().getStringExtra("img");

        // Each path gets the base path in front of it; for example an entry "a.jpg" becomes the
        // base path followed by "a.jpg".
        List<String> templist = ListUtils.getStringToList(imgurl);
        if (templist.size() > 0) {
            for (int i = 0; i < templist.size(); i++) {
                String items = "http://www.travel-shop.example/dzsw/" + templist.get(i);
                imgList.add(items);
            }
        }
        Log.e("jhl", "imgList :" + imgList.size());
        // 初始化购物车
        fl_shopCart = (FrameLayout) findViewById(R.id.fl_shopCart);
        iv_shopCart = (ImageView) findViewById(R.id.iv_shopCart);
        tv_shopCart_num = (TextView) findViewById(R.id.tv_shopCart_num);
        fl_shopCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cart screen with COMPANY_TYPES[3] as its type. The same value is sent
                // as CompanyType in favourite requests and as Trade in cart requests.
                if (AccountUtils.isLogined(mActivity)) {
                    startActivity(new Intent(mActivity, ShoppingCartNewActivity.class).putExtra("type", Urls.COMPANY_TYPES[3]));
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }
        });
        // 初始化收藏的点击事件
        ll_add_favorites = (LinearLayout) findViewById(R.id.ll_add_favorites);
        ll_add_favorites.setOnClickListener(this);
        iv_collection = (ImageView) findViewById(R.id.iv_collection);
        // 初始化标题点击事件
        tv_jieshao = (TextView) findViewById(R.id.tv_jieshao);
        tv_dianping = (TextView) findViewById(R.id.tv_dianping);
        tv_line1 = (TextView) findViewById(R.id.tv_line1);
        tv_line2 = (TextView) findViewById(R.id.tv_line2);
        tv_jieshao.setOnClickListener(this);
        tv_dianping.setOnClickListener(this);
        my_viewpager = (CustomAutoHeightViewPager) findViewById(R.id.my_viewpager);

        rl_shopInfo = (RelativeLayout) findViewById(R.id.rl_shopInfo);
        tv_zhuangtai = (TextView) findViewById(R.id.tv_zhuangtai);

        adv_viewpager = (ViewPager) findViewById(R.id.adv_viewpager);
        dot_layout = (LinearLayout) findViewById(R.id.dot_layout);
        details_imgs = (SimpleDraweeView) findViewById(R.id.details_imgs);
        details_imgs.setOnClickListener(this);

        name = (TextView) findViewById(R.id.name);
        price = (TextView) findViewById(R.id.price);
        detail_webview = (WebView) findViewById(R.id.detail_webview);
        jiaru_shoppingcart = (TextView) findViewById(R.id.jiaru_shoppingcart);
        lijigoumai = (TextView) findViewById(R.id.lijigoumai);
        lijigoumai.setOnClickListener(this);
        jiaru_shoppingcart.setOnClickListener(this);
        rl_shopInfo.setOnClickListener(this);
        detail_address = (TextView) findViewById(R.id.detail_address);
        detail_remark = (TextView) findViewById(R.id.detail_remark);
        btn_address = (RelativeLayout) findViewById(R.id.btn_address);
        btn_phone = (RelativeLayout) findViewById(R.id.btn_phone);
        btn_address.setOnClickListener(this);
        btn_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.details_imgs:
                // 点击图片轮播
                if (imgList != null && imgList.size() > 0) {
                    // Opens the full-screen image browser only when at least one image exists; an
                    // empty list does nothing.
                    PopUtils.imageBrower(imgList, "http://www.travel-shop.example/dzsw/", mActivity);
                }
                break;
            // Favourite toggle: state "1" deletes the stored favourite record, and any other value
            // adds a new one.
            case R.id.ll_add_favorites:
                // 收藏
                if (AccountUtils.isLogined(mActivity)) {
                    // 判断收藏状态
                    if ("1".equals(messageSataus)) {
                        // 取消收藏
                        cancelCollection();
                    } else {
                        doCollection();
                    }
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.btn_address:
                // Skips the address screen when the traffic address is empty or is the literal
                // text "null" in any letter case.
                if (lvYouDetail != null && !TextUtils.isEmpty(lvYouDetail.getTrafficAddr()) && !lvYouDetail.getTrafficAddr().equalsIgnoreCase("null")) {
                    String address = lvYouDetail.getTrafficAddr();
                    startActivity(new Intent(mActivity, AddressShowActivity.class).putExtra("address", address));
                    break;
                }
                break;
            case R.id.btn_phone:
                if (lvYouDetail != null && !TextUtils.isEmpty(lvYouDetail.getLinkPhone())) {
                    final String telephone = lvYouDetail.getLinkPhone();
                    // Message 0 stores the number in the Handler first. Because a Handler
                    // processes queued messages in order, the number is in place before any later
                    // CONFIRMDIALOG message asks it to dial.
                    mHandler.sendMessage(mHandler.obtainMessage(0, telephone));
                    // The dialog receives mHandler; the Handler dials the stored number when a
                    // Constant.CONFIRMDIALOG message arrives.
                    MyDialog dialog = new MyDialog(this,mHandler);
                    dialog.buildDialog().setTitle("拨打电话").setMessage("  "+telephone);
                }
                break;
            case R.id.tv_jieshao:
                // Tab header clicks go through setChoosePosition, the same path used when the user
                // swipes the pager.
                setChoosePosition(0);
                break;
            case R.id.tv_dianping:
                setChoosePosition(1);
                break;
            case R.id.jiaru_shoppingcart:
                // 加入购物车
                if (AccountUtils.isLogined(mActivity)) {
                    // add2ShopCartDo returns at once if the detail has not loaded.
                    add2ShopCartDo();
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.lijigoumai:
                // 立即购买
                if (AccountUtils.isLogined(mActivity)) {
                    // OrderFillActivity reads the detail at once, so wait until it has loaded.
                    if (lvYouDetail == null) {
                        break;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("lvyou_detail", lvYouDetail);
                    intent.setClass(mActivity, OrderFillActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化顶部的广告轮播
     */
    private void initViewPager() {
        // Adds one dot view per image, so the number of dots always equals imgList.size().
        for (int i = 0; i < imgList.size(); i++) {
            View view = new View(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) mActivity.getResources().getDimension(R.dimen.dim20), (int) mActivity.getResources().getDimension(R.dimen.dim5));
            // Only dots after the first get a left margin, which spaces them apart without
            // indenting the first one.
            if (i != 0) {
                params.leftMargin = (int) mActivity.getResources().getDimension(R.dimen.dim15);
            }
            view.setLayoutParams(params);
            // The selector shows the current dot by its enabled state, which updateDot switches.
            view.setBackgroundResource(R.drawable.advertise_dot_selector);
            dot_layout.addView(view);
        }
        AdvertisePagerViewAdapter advertisePagerViewAdapter = new AdvertisePagerViewAdapter(mActivity, imgList);
        adv_viewpager.setAdapter(advertisePagerViewAdapter);
        // 从中间位置开始，实现循环轮播
        if (imgList.size() > 0) {
            // Starts on a far page whose index is a multiple of the image count, so index % size
            // is 0 and image 0 shows first with room to swipe both ways. For 4 images, 1073741823
            // % 4 = 3, giving page 1073741820. The size check avoids a modulo by zero.
            adv_viewpager.setCurrentItem(1073741823 - 1073741823 % imgList.size());
        }
        // Keeps every image page alive, matching the limit to the number of images.
        adv_viewpager.setOffscreenPageLimit(imgList.size());
        adv_viewpager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Alpha is ||position| - 1|. The centred page (0) gets 1, pages at ±1 get 0, and a
                // page halfway through a swipe (±0.5) gets 0.5.
                float normalizedposition = Math.abs(Math.abs(position) - 1);
                page.setAlpha(normalizedposition);
            }

        });
        adv_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Refreshes the dots on every scroll frame, based on the current item rather than
                // the scroll offset.
                updateDot();
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void updateDot() {
        // Maps the far pager index back to an image index; for example page 1073741821 with 4
        // images gives dot 1.
        int currentPage = adv_viewpager.getCurrentItem() % imgList.size();
        for (int i = 0; i < dot_layout.getChildCount(); i++) {
            dot_layout.getChildAt(i).setEnabled(i == currentPage);
        }
    }

    /**
     * 描述：数据请求
     */
    private void getData() {
        // The loading dialog is dismissed in every callback branch (success, error and failure).
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("Id", id);
        Log.e("jhl", "pppp :" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-shop.example/dsjapi/BaseTourismGoodsNewInfoAPI/GetModelApproved", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "Bill2QuanBu onSuccess:" + response);
                Type type = new TypeToken<SuperModel<LvYouProductBean>>() {
                }.getType();
                // Parses the whole response into SuperModel<LvYouProductBean> with Gson; the
                // product is its result.
                SuperModel<LvYouProductBean> superModel = new Gson().fromJson(response.toString(), type);
                // A null result leaves lvYouDetail null. setData and initMyViewPager both check
                // for null, so the page stays unfilled.
                lvYouDetail = superModel.getResult();
                // 设置数据
                setData(lvYouDetail);
                // Builds the tabs only after the detail arrives, because their bundle needs the
                // company id, product id and intro.
                initMyViewPager();
                // Moves focus onto the action bar after the content has been filled in.
                actionBarView.setFocusable(true);
                actionBarView.setFocusableInTouchMode(true);
                actionBarView.requestFocus();

            }

            @Override
            public void onError(Object response) {
                // On error or failure, only the dialog is dismissed and a log is written, so
                // lvYouDetail stays null and cart, buy-now and favourite-add do nothing.
                mActivity.dismissProgressDialog();
                Log.e("jhl", "Bill2QuanBu onError:" + response);
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "Bill2QuanBu onFailure:" + anError);
            }
        });
    }

    private void setData(LvYouProductBean dataBean) {
        if (dataBean != null) {
            name.setText(dataBean.getTourismGoodsName());
            // The price is shown with a "¥" prefix, for example 88.0 becomes "¥88.0".
            price.setText("¥" + dataBean.getTourismGoodsSalePrice());
            tv_zhuangtai.setText(dataBean.getShopName());
            detail_address.setText(dataBean.getTrafficAddr());
            detail_remark.setText("商家电话：" + dataBean.getLinkPhone());
            // Wraps the phone intro HTML with HtmlFormat.getNewContent and loads it as UTF-8 HTML
            // into the inline WebView.
            detail_webview.loadData(HtmlFormat.getNewContent(dataBean.getIntroduceToPhone()), "text/html; charset=UTF-8", null);
        }
    }

    // 取消收藏
    private void cancelCollection() {
        // Deletes by collectionId, the record id stored by the last favourite check.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("id", collectionId);
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-shop.example/dsjapi/BaseFavoritesInfoAPI/DeleteBaseFavoritesInfoById", parameterMap,
                new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("tag", "cancelCollection   onSuccess---->>" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            // The icon and state change only when Status is true. A missing or
                            // non-boolean Status throws, is caught and logged, and leaves the
                            // state as "1".
                            boolean Status = jsonObject.getBoolean("Status");
                            if (Status) {
                                iv_collection.setImageResource(R.mipmap.shoucang_a);
                                // State "2" makes the next favourite click call doCollection
                                // instead of cancelCollection.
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
                    public void onFailure(ANError anError) {
                        mActivity.dismissProgressDialog();
                        Log.e("tag", "cancelCollection   onFailure---->>" + anError.toString());
                    }
                });
    }

    /**
     * 做收藏
     */
    private void doCollection() {
        // Does nothing until the detail has loaded, because every field of the request comes from
        // lvYouDetail.
        if (lvYouDetail != null) {
            JSONObject tmpObj = new JSONObject();
            try {
                // If building the JSON throws, the error is logged and the request still goes out
                // with the fields put before the exception.
                tmpObj.put("VIPId", AccountUtils.getUserByCache(mActivity).getId());
                tmpObj.put("CommodityId", lvYouDetail.getId());
                tmpObj.put("CommodityName", lvYouDetail.getTourismGoodsName());
                // 获取商品图片路径
                String imageUrl = PopUtils.getImagePathFromStr(lvYouDetail.getImgUrlListToPhone());
                tmpObj.put("CommodityImg", imageUrl);
                tmpObj.put("CommodityPrice", lvYouDetail.getTourismGoodsSalePrice());
                tmpObj.put("CompanyType", Urls.COMPANY_TYPES[3]);
                tmpObj.put("CompanyTypeName", lvYouDetail.getCompanyName());
                // SessionId carries the company id, the same value given to the tabs as "id".
                tmpObj.put("SessionId", lvYouDetail.getCompanyId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jhl", "tmpObj :" + tmpObj.toString());
            mActivity.showLoadingProgressDialog();
            HashMap<String, String> parameterMap = new HashMap<String, String>();
            parameterMap.put("address", tmpObj.toString());
            // The JSON object itself is the request body.
            okHttpUtil.PostMd5ResponseBoolean2("http://www.travel-shop.example/dsjapi/BaseFavoritesInfoAPI/AddFavoriteInfoApp", tmpObj, new ParsedRequestCallBack() {
                @Override
                public void onSuccess(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("jhl", "add favorite onSuccess:" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        // getString throws when Message is missing; the catch then skips the icon
                        // and state updates below it.
                        String message = jsonObject.getString("Message");
                        MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                        iv_collection.setImageResource(R.mipmap.shoucang_b);
                        messageSataus = "1";
                        // The check runs again so that collectionId holds the new record's id
                        // before any delete is attempted.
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
                        // An error body is expected to be JSON with a Message field, which is
                        // shown as a toast; anything else is only logged.
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String message = jsonObject.getString("Message");
                        MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ANError anError) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh", "detail onFailure:" + anError);
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            });
        }
    }

    /**
     * 为碎片ViewPager设置适配器
     */
    private void initMyViewPager() {
        // Runs once per successful detail load. A second call would append two more fragments to
        // the same list.
        if (lvYouDetail != null) {
            Bundle bundle = new Bundle();
            // Both fragments get the same bundle: "id" carries the company id, "selfId" carries
            // the product id, and "Introduce" carries the phone intro HTML.
            bundle.putString("id", lvYouDetail.getCompanyId());
            bundle.putString("selfId", lvYouDetail.getId());
            bundle.putString("Introduce", lvYouDetail.getIntroduceToPhone());

            // Both fragments receive the tab pager itself, which they can use for the height
            // handling done by resetHeight.
            Frg_Tourism_line_jieshao frgTourismProductIntro = Frg_Tourism_line_jieshao.newInstance(bundle, my_viewpager);
            Frg_YongHuDianPing frg_yongHuDianPing = Frg_YongHuDianPing.newInstance(bundle, my_viewpager);
            // The review fragment is told it sits at page 1, matching its index in fragments.
            frg_yongHuDianPing.setPosition(1);
            fragments.add(frgTourismProductIntro);
            fragments.add(frg_yongHuDianPing);
            FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
            my_viewpager.setAdapter(fragmentAdapter);
            // A limit equal to the fragment count (2) keeps both tabs created, so switching tabs
            // does not rebuild them.
            my_viewpager.setOffscreenPageLimit(fragments.size());
            my_viewpager.setCurrentItem(0, false);
            my_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Swiping also goes through setChoosePosition, so the tab colours and
                    // underline follow the page.
                    setChoosePosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Highlights the intro tab right away, since no page-selected event fires for the
            // first page.
            setChoosePosition(0);
        }
    }

    private void setChoosePosition(int position) {
        // All tab styles are cleared before the chosen one is highlighted, so exactly one tab is
        // marked for positions 0 and 1.
        my_viewpager.setCurrentItem(position, false);
        tv_line1.setVisibility(View.INVISIBLE);
        tv_line2.setVisibility(View.INVISIBLE);
        tv_jieshao.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        tv_dianping.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));
        // Any other position leaves both tabs unmarked and only moves the pager and resets its
        // height.
        switch (position) {
            case 0:
                my_viewpager.setCurrentItem(0);
                tv_jieshao.setTextColor(getResources().getColor(R.color.home_tv_green));
                tv_line1.setVisibility(View.VISIBLE);
                break;
            case 1:
                my_viewpager.setCurrentItem(1);
                tv_dianping.setTextColor(getResources().getColor(R.color.home_tv_green));
                tv_line2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Sizes the pager to the selected page's content.
        my_viewpager.resetHeight(position);
    }

    /**
     * Asks the server whether the current user has favourited product id.
     */
    private void judgeIfCollection() {
        CommenNetDoUtils commenNetDoUtils = new CommenNetDoUtils();
        commenNetDoUtils.judgeHasCollection(mActivity, id, new CommenNetDoUtils.WebDoResultListener() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "collection------>>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Message holds the state and Result holds the favourite record id. If Result
                    // is missing, the state is already updated, but collectionId and the icon are
                    // not.
                    messageSataus = jsonObject.getString("Message");
                    collectionId = jsonObject.getString("Result");
                    // Only state "1" changes the icon; any other value leaves the current icon
                    // unchanged.
                    if (messageSataus.equals("1")) {
                        iv_collection.setImageResource(R.mipmap.shoucang_b);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors and failures are ignored, so the state stays as it was ("" at start) and the
            // button acts as an add.
            @Override
            public void onError(Object response) {

            }

            @Override
            public void onFailure(ANError anError) {

            }
        });
    }

    /**
     * 描述：加入购物车
     */
    private void addCart() {
        // Reads lvYouDetail without a null check, so it needs a loaded detail before it is called.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("TourismGoodsName", lvYouDetail.getTourismGoodsName());
        parameterMap.put("CommodityID", lvYouDetail.getId());
        parameterMap.put("CommodityName", lvYouDetail.getCompanyName());
        parameterMap.put("CommodityNum", "1");
        parameterMap.put("Coupon", "");
        parameterMap.put("CouponName", "");
        parameterMap.put("Discount", "");
        parameterMap.put("DiscountName", "");
        parameterMap.put("EndTime", "");
        parameterMap.put("BeginTime", "");
        // Uses the first image path, so the phone image list needs at least one entry; an empty
        // list makes get(0) throw.
        parameterMap.put("Img", ListUtils.getStringToList(lvYouDetail.getImgUrlListToPhone()).get(0));
        parameterMap.put("MerchantID", "");
        parameterMap.put("MerchantName", lvYouDetail.getCompanyName());
        // Multiplying by 1.0 gives a decimal string, for example a price of 88 is sent as "88.0".
        // Money, PayMoney, Payment and SumMoney all get this same value.
        parameterMap.put("Money", lvYouDetail.getTourismGoodsSalePrice() * (1.0) + "");
        parameterMap.put("Num", "1");
        parameterMap.put("OderName", "");
        parameterMap.put("OderType", "");
        parameterMap.put("OderTypeID", "");
        parameterMap.put("OrderId", "");
        parameterMap.put("OrganizationId", "");
        parameterMap.put("PayMoney", lvYouDetail.getTourismGoodsSalePrice() * (1.0) + "");
        parameterMap.put("Payment", lvYouDetail.getTourismGoodsSalePrice() * 1.0 + "");
        parameterMap.put("Remarks", "");
        parameterMap.put("ReserveEmail", "");
        parameterMap.put("ReserveName", "");
        parameterMap.put("ReservePhone", "");
        parameterMap.put("Address", "");
        parameterMap.put("ShopName", lvYouDetail.getTourismGoodsName());
        parameterMap.put("State", "0");
        parameterMap.put("SumMoney", lvYouDetail.getTourismGoodsSalePrice() * (1.0) + "");
        // The user id and name come from the cached logged-in user.
        parameterMap.put("UserID", AccountUtils.getUserByCache(mActivity).getId());
        parameterMap.put("UserName", AccountUtils.getUserByCache(mActivity).getName());
        parameterMap.put("ShoppingCart", "购物车");
        Log.e("jhl", "pppp :" + parameterMap.toString());
        okHttpUtil.PostMd5ResponseBoolean("http://www.travel-shop.example/dsjapi/BaseOrderInfoAPI/add", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "addCart onSuccess:" + response);
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "addCart onError:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    // This branch treats a Message of "操作成功" as success: it shows the
                    // added-to-cart toast and closes the screen.
                    if ("操作成功".equals(message)) {
                        MyToast.showToast(mActivity, "该商品已添加至购物车", Toast.LENGTH_SHORT);
                        LvYouProductActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "addCart onFailure:" + anError);
            }
        });
    }

    //添加到购物车
    private void add2ShopCartDo() {
        // Does nothing until the detail has loaded; the click handler has already made sure a user
        // is logged in.
        if (lvYouDetail == null) {
            return;
        }
        JSONObject tmpObj = new JSONObject();
        try {
            tmpObj.put("UserId", AccountUtils.getUserByCache(mActivity).getId());
            // ProductId is the intent's id, not lvYouDetail.getId().
            tmpObj.put("ProductId", id);
            tmpObj.put("CompanyId", lvYouDetail.getCompanyId());
            tmpObj.put("Trade", Urls.COMPANY_TYPES[3]);
            tmpObj.put("ProductType", lvYouDetail.getType());
            tmpObj.put("ProductName", lvYouDetail.getTourismGoodsName());
            tmpObj.put("CompanyName", lvYouDetail.getCompanyName());
            tmpObj.put("ProductNum", "1");
            tmpObj.put("ProductPrice", lvYouDetail.getTourismGoodsSalePrice());
            // The cart image is taken from getImgUrlList through PopUtils.getImagePathFromStr.
            String imageUrl = PopUtils.getImagePathFromStr(lvYouDetail.getImgUrlList());
            tmpObj.put("ProductImg", imageUrl);
            tmpObj.put("IsDel", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("jhl", mActivity.getClass().getSimpleName() + "add2ShopCart tmpObj :" + tmpObj.toString());
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("model", tmpObj.toString());
        // The JSON object is sent directly as the request body.
        okHttpUtil.PostMd5ResponseBoolean2("http://www.travel-shop.example/dsjapi/BaseShopingCartInfo/AddShoppingCart", tmpObj, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", mActivity.getClass().getSimpleName() + "add2ShopCart onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    // The server's Message is shown as a toast on success and on error alike; a
                    // body without Message is only logged.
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
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", mActivity.getClass().getSimpleName() + "add2ShopCart onFailure:" + anError);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    // 0：保存电话号码；51：拨打该号码
    Handler mHandler = new Handler(){
        // Last number received through message 0; it stays null until the phone button has been
        // pressed once.
        String phone;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 stores the number passed in obj; Constant.CONFIRMDIALOG dials whatever
            // number is stored at that moment.
            switch (msg.what)
            {

                case 0:
                    phone = (String) msg.obj;
                    break;
                case Constant.CONFIRMDIALOG:
                    AppTools.callPhone(mActivity, phone);
                    break;
                default:
                    break;
            }

        }
    };

}
