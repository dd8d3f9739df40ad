/*
 * Shows a shop's detail screen: it reads an "id" extra, fetches the shop record over HTTP, fills
 * the header views from it, and lets a logged-in user add the shop to favorites. A horizontal
 * RecyclerView of category labels and a ViewPager with one FrgShopProducts page per label are kept
 * in step: tapping a label changes the page, and changing the page highlights the label and
 * scrolls the strip to it. The fetched record is kept in mData, and both the favorite and address
 * actions read it, so they do nothing until the fetch has succeeded. onCreate must build the label
 * list before the pager, because the pager makes one page per label.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.ixriza.luanchuan.adapter.HListAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.FoodDetailBean;
import com.ixriza.luanchuan.bean.JingQuJingDianitemBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.fragment.FrgShopProducts;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;
import com.ixriza.luanchuan.utils.Urls;
import com.ixriza.luanchuan.view.CustomAutoHeightViewPager;
import com.ixriza.luanchuan.view.HorizontalListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TourismGoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_add_favorites;
    private HorizontalListView hlv_list;
    private RecyclerView rv_list;
    private ImageView iv_collection;
    /**
     * One product page per category label, created in initMyViewPager; setChoosePosition does
     * nothing while this list is empty.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private com.ixriza.luanchuan.view.CustomAutoHeightViewPager my_viewpager;
    private RelativeLayout rl_addr2, mine_score_mine_rela;
    /**
     * Holds the selected category position as its single entry; notifyCategary clears it before
     * adding the new position.
     */
    private List<Integer> index = new ArrayList<>();
    /**
     * Category labels shown in rv_list; its size sets how many pager pages initMyViewPager
     * creates.
     */
    List list = new ArrayList<>();
    HListAdapter goodsAdapter;
    LinearLayoutManager layoutManager;
    private OkHttpUtil okHttpUtil;
    /**
     * Shop record from the last successful fetch; it stays null until then, so doCollection and
     * the address click do nothing.
     */
    private JingQuJingDianitemBean mData;
    private SimpleDraweeView detail_imgs;
    private TextView detail_name, detail_imgs_num, detail_address, detail_remark;
    private FoodDetailBean foodDetail;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourism_goods_detail);
        initActionBar();
        actionBarView.setTitle("店铺主页");
        // Sent as the "id" parameter of the detail request in getData.
        id = getIntent().getStringExtra("id");
        // Must run before getData, since it creates okHttpUtil, which getData uses.
        initView();
        // Returns at once; the record reaches the views later through the success callback and
        // setData.
        getData();
        // Must precede initMyViewPager: the pager needs the filled label list, and its page
        // listener uses the layoutManager created here.
        setCatgoryAdapter();
        initMyViewPager();
        actionBarView.setFocusable(true);
        actionBarView.setFocusableInTouchMode(true);
        actionBarView.requestFocus();
    }

    private void initView() {

        okHttpUtil = new OkHttpUtil();
        detail_imgs = (SimpleDraweeView) findViewById(R.id.detail_imgs);
        detail_name = (TextView) findViewById(R.id.detail_name);
        detail_imgs_num = (TextView) findViewById(R.id.detail_imgs_num);
        detail_address = (TextView) findViewById(R.id.detail_address);
        detail_remark = (TextView) findViewById(R.id.detail_remark);
        rl_addr2 = (RelativeLayout) findViewById(R.id.rl_addr2);
        ll_add_favorites = (LinearLayout) findViewById(R.id.ll_add_favorites);
        ll_add_favorites.setOnClickListener(this);
        iv_collection = (ImageView) findViewById(R.id.iv_collection);
        hlv_list = (HorizontalListView) findViewById(R.id.hlv_list);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        mine_score_mine_rela = (RelativeLayout) findViewById(R.id.mine_score_mine_rela);
        mine_score_mine_rela.setOnClickListener(this);
        detail_imgs.setOnClickListener(this);
        my_viewpager = (CustomAutoHeightViewPager) findViewById(R.id.my_viewpager);
        rl_addr2.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initMyViewPager() {
        // Every page gets the same argument bundle; only setIndex tells the pages apart.
        Bundle arg = new Bundle();
        arg.putString("id", "1");
        //每个分类一个商品页
        for (int i = 0; i < list.size(); i++) {
            FrgShopProducts frg = FrgShopProducts.newInstance(arg, my_viewpager);
            frg.setIndex(i);
            fragments.add(frg);
        }

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        my_viewpager.setAdapter(fragmentAdapter);
        // The offscreen limit equals the page count, so with 12 labels all 12 pages stay created
        // while swiping.
        my_viewpager.setOffscreenPageLimit(fragments.size());
        my_viewpager.setCurrentItem(0, false);
        my_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                notifyCategary(position);
                // Scrolls the label strip so the selected label sits at its start edge.
                MoveToPosition(layoutManager, position);
                setChoosePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Applies page 0's height once at start, before any page change has fired.
        setChoosePosition(0);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_favorites:
                // Without a logged-in account the favorite request is not sent, and the login
                // screen opens instead.
                if (AccountUtils.isLogined(mActivity)) {
                    doCollection();
                } else {
                    //未登录
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.mine_score_mine_rela:
                if (mData != null) {
                    // The address page opens only when the fetched address is non-empty and is not
                    // the literal text "null".
                    if (!TextUtils.isEmpty(mData.getAddress())
                            && !mData.getAddress().equalsIgnoreCase("null")) {
                        String address = mData.getAddress();
                        startActivity(
                                new Intent(mActivity, AddressShowActivity.class).putExtra("address", address));
                    }
                }

                break;
        }

    }

    private void getData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        Log.e("jhl","idddd ;" + id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.travelshop.example/dsjapi/BaseTicketNewInfoAPI/GetModelApproved", map, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onSuccess:" + response);
                // TypeToken keeps the generic argument, so Gson builds a JingQuJingDianitemBean
                // inside SuperModel instead of a generic map.
                Type beanType = new TypeToken<SuperModel<JingQuJingDianitemBean>>() {
                }.getType();
                SuperModel<JingQuJingDianitemBean> info = new Gson().fromJson(response.toString(), beanType);
                mData = info.getResult();
                // setData ignores a null result, so an empty response leaves the views unchanged.
                setData(mData);
                // Focus is sent back to the action bar once the views are filled, as onCreate does
                // before the data arrives.
                actionBarView.setFocusable(true);
                actionBarView.setFocusableInTouchMode(true);
                actionBarView.requestFocus();
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onError:" + response);
                // The error body is read for its "Message" field and shown; if it is not JSON or
                // has no such field, the exception is only printed and no toast appears.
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
                Log.e("hhh", "detail onFailure:" + anError);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }

        });

    }

    private void setData(JingQuJingDianitemBean mData) {
        if (mData != null) {
            // The cover is the first entry of the image list, appended to the site's base path,
            // when the list has one.
            if (ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() > 0) {
                detail_imgs.setImageURI(Uri.parse(
                        "http://www.travelshop.example/dzsw/" + ListUtils.getStringToList(mData.getImgUrlListToPhone())
                                .get(0)));
            }
            detail_name.setText(mData.getScenicName());
            detail_imgs_num.setText("共" + ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() + "张");
            detail_address.setText(mData.getTrafficAddr());
            detail_remark.setText(mData.getInGroudNotice());
        }
    }

    private void setChoosePosition(int position) {
        if (fragments == null || fragments.size() <= 0) {
            return;
        }
        // Jumps without animation; when called from onPageSelected the pager is already on this
        // page, so no new page event fires.
        my_viewpager.setCurrentItem(position, false);
        my_viewpager.resetHeight(position);
    }

    private void doCollection() {
        if (mData != null) {
            //添加收藏的操作
            JSONObject tmpObj = new JSONObject();
            try {
                // Needs a cached logged-in user; onClick only reaches this method after the login
                // check.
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
            HashMap<String, String> map = new HashMap<>();
            map.put("address", tmpObj.toString());
            // The JSON object itself is posted as the request body.
            okHttpUtil.PostMd5ResponseBoolean2("http://www.travelshop.example/dsjapi/BaseFavoritesInfoAPI/AddFavoriteInfoApp", tmpObj, new ParsedRequestCallBack() {
                @Override
                public void onSuccess(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("jhl", "add favorite onSuccess:" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String message = jsonObject.getString("Message");
                        MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                        // The icon changes only after the response parsed and its "Message" was
                        // read; if either step throws, the icon stays as it was.
                        iv_collection.setImageResource(R.mipmap.shoucang_b);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh", "detail onError:" + response);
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
                    Log.e("hhh", "detail onFailure:" + anError);
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }

            });

        }

    }

    private void setCatgoryAdapter() {
        //设置要传入adapter的数据
        index.add(0);
        list.add("全部");
        list.add("黑茶");
        list.add("红茶");
        list.add("绿茶");
        list.add("全部1");
        list.add("黑茶1");
        list.add("红茶1");
        list.add("绿茶1");
        list.add("全部2");
        list.add("黑茶2");
        list.add("红茶2");
        list.add("绿茶2");
        //设置适配器
        goodsAdapter = new HListAdapter(list, mActivity, 0);
        goodsAdapter.setOnItemClickListener(new HListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap gives a page change whenever the position differs from the current page:
                // setChoosePosition calls setCurrentItem, onPageSelected fires, and it then
                // highlights the label again and scrolls the strip.
                notifyCategary(position);
                setChoosePosition(position);

            }

        });
        rv_list.setAdapter(goodsAdapter);
        // This manager is also the one that MoveToPosition scrolls from the page listener.
        layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rv_list.setLayoutManager(layoutManager);
    }

    private void notifyCategary(int position) {
        // Replaces the single selected entry, so index.get(0) is always the position just chosen.
        index.clear();
        index.add(position);
        goodsAdapter.notifyDataSetChanged(index.get(0));
    }

    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        // An offset of 0 puts item n at the start edge of the visible area.
        manager.scrollToPositionWithOffset(n, 0);
        // Also sets stack-from-end on the shared manager, which changes how later layouts fill the
        // strip.
        manager.setStackFromEnd(true);
    }
}
