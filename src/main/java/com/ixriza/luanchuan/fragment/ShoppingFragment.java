/*
 * Builds the shop home screen: a banner carousel, two featured ticket slots, and a set of category
 * entries that each open a listing or booking screen. initView inflates the layout and binds the
 * views and click listeners, then starts two independent requests, one for banner images and one
 * for the first page of up to ten ticket records sorted newest first. onClick maps each category
 * view to a target activity and passes a "type" string, plus a "title" or "from" extra for some
 * entries. From the ticket response, only the first two records are shown, in the left and right
 * slots, and each slot opens a product detail screen for its record's id.
 */
package com.ixriza.luanchuan.fragment;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.ChooseGuideActivity;
import com.ixriza.luanchuan.activity.CommonWebActivity;
import com.ixriza.luanchuan.activity.ProductDetailActivity;
import com.ixriza.luanchuan.activity.ShowAllHotelActivity;
import com.ixriza.luanchuan.activity.ShowAllRestaurantActivity;
import com.ixriza.luanchuan.activity.ShowAllShoppingActivity;
import com.ixriza.luanchuan.activity.TourismActActivity;
import com.ixriza.luanchuan.activity.TourismCommodityActivity;
import com.ixriza.luanchuan.activity.TourismXianLuActivity;
import com.ixriza.luanchuan.activity.TrafficleaseActivity;
import com.ixriza.luanchuan.banner.CustomBannerView;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.BannerBean;
import com.ixriza.luanchuan.bean.JingQuJingDianBean;
import com.ixriza.luanchuan.bean.JingQuJingDianitemBean;
import com.ixriza.luanchuan.bean.SuperListModel;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick handles every category view registered in initWebView, dispatching on the view id.
 */
public class ShoppingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Root view from initView; every findViewById lookup goes through it, so it must be set before
     * initWebView runs.
     */
    private View mShoppingFragment;
    private Button jingqu_btn_all;

    /**
     * Featured slots: the views ending in 1 show ticket record 0 and those ending in 2 show record
     * 1.
     */
    private SimpleDraweeView icon_jingqu_1, icon_jingqu_2;

    private TextView jingqu_name_1, jingqu_money_1, jingqu_name_2, jingqu_money_2, tv_buyNum1, tv_buyNum2;

    /**
     * 餐饮美食
     */
    private ImageView canyin_bendi, canyin_chuantong, canyin_tese;

    private OkHttpUtil okHttpUtil;
    /**
     * 酒店宾馆
     */
    private LinearLayout jiudianbinguan, teseminsu, nongjiakezhan;

    /**
     * 旅游商品
     */
    private ImageView goods_1, goods_2, goods_3;

    /**
     * 旅游线路
     */
    private ImageView xianlu_1, xianlu_2;

    /**
     * Entry points to the guide booking and rental screens; the rental entry is hidden in
     * initWebView but still has a case in onClick.
     */
    private ImageView yuyuedaoyou, jiaotongzulin;

    /**
     * banner
     */
    private CustomBannerView banner_sc;
    private List<String> imageIds;

    @Override
    public View initView(LayoutInflater inflater) {
        // Order matters: the views are bound before the requests start because the response
        // callbacks write into them.
        mShoppingFragment = inflater.inflate(R.layout.shopping_fragment, null);
        initWebView();
        getBannerSC();
        getJingQuData();
        return mShoppingFragment;
    }

    private void initWebView() {
        // Created here because both request methods called from initView use it.
        okHttpUtil = new OkHttpUtil();

        icon_jingqu_1 = (SimpleDraweeView) mShoppingFragment.findViewById(R.id.icon_jingqu_1);
        icon_jingqu_2 = (SimpleDraweeView) mShoppingFragment.findViewById(R.id.icon_jingqu_2);

        jingqu_name_1 = (TextView) mShoppingFragment.findViewById(R.id.jingqu_name_1);
        jingqu_money_1 = (TextView) mShoppingFragment.findViewById(R.id.jingqu_money_1);
        jingqu_name_2 = (TextView) mShoppingFragment.findViewById(R.id.jingqu_name_2);
        jingqu_money_2 = (TextView) mShoppingFragment.findViewById(R.id.jingqu_money_2);

        jingqu_btn_all = (Button) mShoppingFragment.findViewById(R.id.jingqu_btn_all);
        jingqu_btn_all.setOnClickListener(this);

        tv_buyNum1 = (TextView) mShoppingFragment.findViewById(R.id.tv_buyNum1);
        tv_buyNum2 = (TextView) mShoppingFragment.findViewById(R.id.tv_buyNum2);

        //隐藏购买数量
        tv_buyNum1.setVisibility(View.GONE);
        // These counts are hidden and never filled by setJingQuData.
        tv_buyNum2.setVisibility(View.GONE);

        canyin_bendi = (ImageView) mShoppingFragment.findViewById(R.id.canyin_bendi);
        canyin_bendi.setOnClickListener(this);

        canyin_chuantong = (ImageView) mShoppingFragment.findViewById(R.id.canyin_chuantong);
        canyin_chuantong.setOnClickListener(this);

        canyin_tese = (ImageView) mShoppingFragment.findViewById(R.id.canyin_tese);
        canyin_tese.setOnClickListener(this);

        //酒店宾馆图片
        jiudianbinguan = (LinearLayout) mShoppingFragment.findViewById(R.id.jiudianbinguan);
        teseminsu = (LinearLayout) mShoppingFragment.findViewById(R.id.teseminsu);
        nongjiakezhan = (LinearLayout) mShoppingFragment.findViewById(R.id.nongjiakezhan);
        jiudianbinguan.setOnClickListener(this);
        teseminsu.setOnClickListener(this);
        nongjiakezhan.setOnClickListener(this);

        goods_1 = (ImageView) mShoppingFragment.findViewById(R.id.goods_1);
        goods_2 = (ImageView) mShoppingFragment.findViewById(R.id.goods_2);
        goods_3 = (ImageView) mShoppingFragment.findViewById(R.id.goods_3);
        goods_1.setOnClickListener(this);
        goods_2.setOnClickListener(this);
        goods_3.setOnClickListener(this);

        xianlu_1 = (ImageView) mShoppingFragment.findViewById(R.id.xianlu_1);
        xianlu_2 = (ImageView) mShoppingFragment.findViewById(R.id.xianlu_2);
        xianlu_1.setOnClickListener(this);
        xianlu_2.setOnClickListener(this);

        yuyuedaoyou = (ImageView) mShoppingFragment.findViewById(R.id.yuyuedaoyou);
        jiaotongzulin = (ImageView) mShoppingFragment.findViewById(R.id.jiaotongzulin);
        yuyuedaoyou.setOnClickListener(this);
        jiaotongzulin.setOnClickListener(this);

        // Receives its image URLs and click handler only in getBannerSC's success callback.
        banner_sc = (CustomBannerView) mShoppingFragment.findViewById(R.id.banner_sc);

        /**
         * 隐藏交通租赁
         */
        jiaotongzulin.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Listing screens get "title" and "type"; the three goods entries add "from" with this
        // class's simple name; the route, guide and rental entries pass only "type". Example:
        // tapping teseminsu sends type "5" to ShowAllHotelActivity, because a case runs by view id
        // and not by its place in the switch.
        switch (v.getId()) {
            case R.id.jingqu_btn_all:
                Intent all = new Intent();
                all.putExtra("title", "景区门票");
                all.putExtra("type", "0");
                all.setClass(mActivity, ShowAllShoppingActivity.class);
                startActivity(all);
                break;
            case R.id.canyin_bendi:
                Intent canyin1 = new Intent();
                canyin1.putExtra("title", "餐饮美食");
                canyin1.putExtra("type", "1");
                canyin1.setClass(mActivity, ShowAllRestaurantActivity.class);
                startActivity(canyin1);
                break;
            case R.id.canyin_chuantong:
                Intent canyin2 = new Intent();
                canyin2.putExtra("title", "餐饮美食");
                canyin2.putExtra("type", "2");
                canyin2.setClass(mActivity, ShowAllRestaurantActivity.class);
                startActivity(canyin2);
                break;
            case R.id.canyin_tese:
                Intent canyin3 = new Intent();
                canyin3.putExtra("title", "餐饮美食");
                canyin3.putExtra("type", "3");
                canyin3.setClass(mActivity, ShowAllRestaurantActivity.class);
                startActivity(canyin3);
                break;
            case R.id.jiudianbinguan:
                Intent jiudian = new Intent();
                jiudian.putExtra("title", "酒店客栈");
                jiudian.putExtra("type", "4");
                jiudian.setClass(mActivity, ShowAllHotelActivity.class);
                startActivity(jiudian);
                break;
            case R.id.nongjiakezhan:
                Intent nongjiake = new Intent();
                nongjiake.putExtra("title", "酒店客栈");
                nongjiake.putExtra("type", "6");
                nongjiake.setClass(mActivity, ShowAllHotelActivity.class);
                startActivity(nongjiake);
                break;

            case R.id.teseminsu:
                Intent teseminsu = new Intent();
                teseminsu.putExtra("title", "酒店客栈");
                teseminsu.putExtra("type", "5");
                teseminsu.setClass(mActivity, ShowAllHotelActivity.class);
                startActivity(teseminsu);
                break;
            case R.id.goods_1:
                Intent goods1 = new Intent();
                goods1.putExtra("type", "7");
                // The "from" extra carries the string "ShoppingFragment".
                goods1.putExtra("from", ShoppingFragment.class.getSimpleName());
                goods1.setClass(mActivity, TourismCommodityActivity.class);
                startActivity(goods1);
                break;
            case R.id.goods_2:
                Intent goods2 = new Intent();
                goods2.putExtra("type", "8");
                goods2.putExtra("from", ShoppingFragment.class.getSimpleName());
                goods2.setClass(mActivity, TourismCommodityActivity.class);
                startActivity(goods2);
                break;
            case R.id.goods_3:
                Intent goods3 = new Intent();
                goods3.putExtra("type", "9");
                goods3.putExtra("from", ShoppingFragment.class.getSimpleName());
                goods3.setClass(mActivity, TourismCommodityActivity.class);
                startActivity(goods3);
                break;
            // The two route entries open different activities: xianlu_2 goes to
            // TourismXianLuActivity with "11", and xianlu_1 goes to TourismActActivity with "10".
            case R.id.xianlu_2:
                Intent xianlu2 = new Intent();
                xianlu2.putExtra("type", "11");
                xianlu2.setClass(mActivity, TourismXianLuActivity.class);
                startActivity(xianlu2);
                break;
            case R.id.xianlu_1:
                Intent xianlu1 = new Intent();
                xianlu1.putExtra("type", "10");
                xianlu1.setClass(mActivity, TourismActActivity.class);
                startActivity(xianlu1);
                break;
            case R.id.yuyuedaoyou:
                Intent daoyou = new Intent();
                daoyou.putExtra("type", "12");
                daoyou.setClass(mActivity, ChooseGuideActivity.class);
                startActivity(daoyou);
                break;
            case R.id.jiaotongzulin:
                Intent jiaotongzulin = new Intent();
                jiaotongzulin.putExtra("type", "13");
                jiaotongzulin.setClass(mActivity, TrafficleaseActivity.class);
                startActivity(jiaotongzulin);
                break;

        }
    }

    @Override
    public void initData() {

    }

    /**
     * No progress dialog is shown for this request, and errors are only logged, so a failed
     * request leaves the banner without images.
     */
    private void getBannerSC() {

        final HashMap<String, String> params = new HashMap<>();
        // "adp" and "sid" are the ad slot and site id query parameters sent with the request.
        params.put("adp", "ShopBanner");
        params.put("sid", AccountUtils.Site_Id);

        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/Ad/LumpAPI", params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "getBannerSC onSuccess------>>" + response);

                try {
                    Type type = new TypeToken<SuperListModel<BannerBean>>() {
                    }.getType();
                    // The list form of the response model is used here: getResult returns the
                    // banner list directly.
                    SuperListModel<BannerBean> superListModel = new Gson().fromJson(response.toString(), type);
                    final List<BannerBean> banners = superListModel.getResult();


                    //显示Banner图片viewpager
                    List<String> listImg = new ArrayList<>();
                    // URLs are collected in response order, so a carousel position indexes the
                    // same entry in banners.
                    for (BannerBean bean : banners
                            ) {
                        listImg.add(bean.getFile_Path());
                    }
                    banner_sc.setScaleType(ImageView.ScaleType.FIT_XY);         //设置图片填充整个imageview
                    banner_sc.setViewUrls(listImg);                                            //传入图片地址列表

                    // The listener captures the final banners list and uses the clicked position
                    // to pick the title and link passed to CommonWebActivity.
                    banner_sc.setOnBannerItemClickListener(new CustomBannerView.OnBannerItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent = new Intent(mActivity, CommonWebActivity.class);
                            intent.putExtra("title", banners.get(position).getTitle());
                            intent.putExtra("url", banners.get(position).getLink_Url());
                            startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                Log.e("tag", "getBannerSC onError------>>" + response);
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag", "getBannerSC onFailure------>>" + error.toString());
            }
        });

    }

    private void getJingQuData() {
        // The dialog is shown before the request, and each of the three callbacks dismisses it.
        mActivity.showLoadingProgressDialog();
        final HashMap<String, String> parameterMap = new HashMap<String, String>();
        // First page of ten records, ordered by CreateTime descending; setJingQuData uses at most
        // two of them.
        parameterMap.put("pageCurrent", "1");
        parameterMap.put("pageSize", "10");
        parameterMap.put("orderBy", "CreateTime");
        parameterMap.put("sort", "DESC");
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/BaseTicketNewInfoAPI/LoadListApprovedNoSearch", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getJingQuData onSuccess:" + response);
                Type type = new TypeToken<SuperModel<JingQuJingDianBean>>() {
                }.getType();
                SuperModel<JingQuJingDianBean> superModel = new Gson().fromJson(response.toString(), type);
                // Rows sit one level down, inside getResult(), in the paged model.
                final List<JingQuJingDianitemBean> jingquList = superModel.getResult().getRows();
                setJingQuData(jingquList);
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getJingQuData onError:" + response);
                try {
                    // The error body is expected to be JSON with a "Message" field, which is shown
                    // as a toast; if it isn't JSON or has no such key, the JSONException is
                    // printed and no toast appears.
                    JSONObject result = new JSONObject(response.toString());
                    String message = result.getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getJingQuData onFailure:" + error);
                // A transport-level failure shows a fixed retry message, not a server message.
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * A null or empty list leaves both slots as the layout defines them. The left slot fills
     * whenever at least one record exists, and the right slot only when there are two or more.
     * Example: with one record, the right slot gets no image, text or click listener.
     */
    private void setJingQuData(final List<JingQuJingDianitemBean> jingquList) {
        if (jingquList != null && jingquList.size() > 0) {
            // 左边推荐
            List<String> imgList1 = ListUtils.getStringToList(jingquList.get(0).getImgUrlListToPhone());
            icon_jingqu_1.setImageURI(Uri.parse("http://www.travel-portal.example/dzsw/" + imgList1.get(0)));
            jingqu_name_1.setText(jingquList.get(0).getTicketName());
            // The price is shown after a yen sign, as returned by getSalePrice.
            jingqu_money_1.setText("¥" + jingquList.get(0).getSalePrice());
            icon_jingqu_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The click passes the record id and mType "jingqumenpiao"; the listener reads
                    // the final jingquList, so it always opens this response's record.
                    intent.putExtra("id", jingquList.get(0).getId());
                    intent.putExtra("mType", "jingqumenpiao");
                    intent.setClass(mActivity, ProductDetailActivity.class);
                    startActivity(intent);
                }
            });
            if (jingquList.size() > 1) {
                // 右边推荐
                List<String> imgList2 = ListUtils.getStringToList(jingquList.get(1).getImgUrlListToPhone());
                icon_jingqu_2.setImageURI(Uri.parse("http://www.travel-portal.example/dzsw/" + imgList2.get(0)));
                jingqu_name_2.setText(jingquList.get(1).getTicketName());
                jingqu_money_2.setText("¥" + jingquList.get(1).getSalePrice());
                icon_jingqu_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("id", jingquList.get(1).getId());
                        intent.putExtra("mType", "jingqumenpiao");
                        intent.setClass(mActivity, ProductDetailActivity.class);
                        startActivity(intent);
                    }
                });
            }

        }

    }
}
