/*
 * Presents a local food screen with three tab labels over a three-page pager of fragments, plus a
 * row of food types loaded from the server. setChoosePosition is the one place the selection
 * changes: it moves the pager, passes the chosen position to the food type adapter once that
 * adapter exists, and highlights one label. Label clicks, page selection and taps on a food type
 * all route to it. getData fetches the type list once, from onCreate, and builds the adapter for
 * that row.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.ChooseFoodTypeAdapter;
import com.ixriza.luanchuan.adapter.FragmentAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.MeiShiTypeModel;
import com.ixriza.luanchuan.bean.SuperListModel;
import com.ixriza.luanchuan.callback.OnFoodTypeCallBack;
import com.ixriza.luanchuan.fragment.BenDiMeiShiFragment;
import com.ixriza.luanchuan.fragment.ChuanTongCanYinFragment;
import com.ixriza.luanchuan.fragment.TeSeMeiShiFragment;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.view.CustomViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//本地美食
public class LYMeiShiNewActivity extends BaseActivity implements View.OnClickListener{

    private TextView bendituijian;
    private TextView chuantongcanyin;
    private TextView tesemeishi;
    private CustomViewPager main_meishi_viewpager;
    /**
     * List order fixes the page positions (0 BenDiMeiShiFragment, 1 ChuanTongCanYinFragment, 2
     * TeSeMeiShiFragment), matching the labels bendituijian, chuantongcanyin and tesemeishi in
     * setChoosePosition.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private RecyclerView choose_list;
    private ChooseFoodTypeAdapter chooseFoodTypeAdapter;
    private OkHttpUtil okHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // initView must come before initViewPager, because setChoosePosition styles the label
            // views and the pager that initView looks up.
            setContentView(R.layout.activity_luoyang_meishi);
            initView();
            initViewPager();
            getData();
    }

    private void initView() {
        initActionBar();
        okHttpUtil = new OkHttpUtil();
        actionBarView.setTitle("本地美食");
        bendituijian = (TextView) findViewById(R.id.bendituijian);
        chuantongcanyin = (TextView) findViewById(R.id.chuantongcanyin);
        tesemeishi = (TextView) findViewById(R.id.tesemeishi);
        bendituijian.setOnClickListener(this);
        chuantongcanyin.setOnClickListener(this);
        tesemeishi.setOnClickListener(this);
        main_meishi_viewpager = (CustomViewPager)findViewById(R.id.main_meishi_viewpager);
        choose_list = (RecyclerView)findViewById(R.id.choose_list);
        // Horizontal scrolling is turned off, so the food type row does not scroll when dragged.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        choose_list.setLayoutManager(mLinearLayoutManager);
        choose_list.setItemAnimator(new DefaultItemAnimator());
    }

    private void initViewPager() {
        BenDiMeiShiFragment benDiMeiShiFragment = new BenDiMeiShiFragment();
        ChuanTongCanYinFragment chuanTongCanYinFragment = new ChuanTongCanYinFragment();
        TeSeMeiShiFragment teSeMeiShiFragment = new TeSeMeiShiFragment();
        fragments.add(benDiMeiShiFragment);
        fragments.add(chuanTongCanYinFragment);
        fragments.add(teSeMeiShiFragment);
        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        main_meishi_viewpager.setAdapter(mFragmentAdapter);//给ViewPager设置适配器
        // A limit of three, which is at least the page count minus one, keeps every fragment alive
        // when the selection switches.
        main_meishi_viewpager.setOffscreenPageLimit(fragments.size());
        main_meishi_viewpager.setCurrentItem(0,false);//设置当前显示标签页为第一页
        main_meishi_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // A page selected here also updates the labels and the food type row through
                // setChoosePosition.
                setChoosePosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Styles the first label before the food types arrive. chooseFoodTypeAdapter is still null
        // at this point, so only the pager and the labels change.
        setChoosePosition(0);
        main_meishi_viewpager.setPagingEnabled(false);
    }

    /**
     * Moves the pager to position without animation, then restyles the labels.
     */
    private void setChoosePosition(int position) {
        main_meishi_viewpager.setCurrentItem(position,false);
        // Null until getData has succeeded, and it stays null if that request fails.
        if (chooseFoodTypeAdapter != null) {
            chooseFoodTypeAdapter.setChoosePositon(position);
        }
        // Every label is reset to the plain style first, so after the switch exactly one label is
        // highlighted, or none.
        bendituijian.setTextColor(getResources().getColor(R.color.app_text_color));
        chuantongcanyin.setTextColor(getResources().getColor(R.color.app_text_color));
        tesemeishi.setTextColor(getResources().getColor(R.color.app_text_color));
        bendituijian.setBackgroundDrawable(null);
        chuantongcanyin.setBackgroundDrawable(null);
        tesemeishi.setBackgroundDrawable(null);
        switch (position) {
            case 0:
                bendituijian.setTextColor(getResources().getColor(R.color.white));
                bendituijian.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_meishi_top_item_bg));
                break;
            case 1:
                chuantongcanyin.setTextColor(getResources().getColor(R.color.white));
                chuantongcanyin.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_meishi_top_item_bg));
                break;
            case 2:
                tesemeishi.setTextColor(getResources().getColor(R.color.white));
                tesemeishi.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_meishi_top_item_bg));
                break;
            // Positions above 2, which a tap on a later food type can pass in, leave all three
            // labels plain.
            default:
                break;
        }
    }
    @Override
    public void onClick(View view) {
        // Each label maps to the page with the same index in fragments.
        switch (view.getId()){
            case R.id.bendituijian:
                setChoosePosition(0);
                break;
            case R.id.chuantongcanyin:
                setChoosePosition(1);
                break;
            case R.id.tesemeishi:
                setChoosePosition(2);
                break;
            default:
                break;
        }
    }

    /**
     * Sends an empty parameter map. On error or failure only the dialog is closed, so the food
     * type row stays without an adapter.
     */
    private void getData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String,String>();
        String url = "http://www.travel-portal.example/dsjapi/BaseSettingConfig/GetFoodKind";
        okHttpUtil.GetMD5ResponseBoolean(url, parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl","response :"+response.toString());
                Type type = new TypeToken<SuperListModel<MeiShiTypeModel>>(){}.getType();
                SuperListModel<MeiShiTypeModel> superListModel = new Gson().fromJson(response.toString(), type);
                // The result is used as the adapter's list exactly as parsed.
                List<MeiShiTypeModel> typeList = superListModel.getResult();
                setAdapter(typeList);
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

    private void setAdapter(List<MeiShiTypeModel> typeList) {
        // mOnFoodTypeCallBack routes taps on a food type back to this activity.
        chooseFoodTypeAdapter = new ChooseFoodTypeAdapter(mActivity,typeList,mOnFoodTypeCallBack,0);
        choose_list.setAdapter(chooseFoodTypeAdapter);
    }

    /**
     * A tap on food type n selects position n everywhere. For example, n = 1 moves the pager to
     * ChuanTongCanYinFragment and highlights chuantongcanyin.
     */
    private OnFoodTypeCallBack mOnFoodTypeCallBack = new OnFoodTypeCallBack() {
        @Override
        public void onClick(MeiShiTypeModel MeiShiTypeitme, int position) {
            chooseFoodTypeAdapter.setChoosePositon(position);
            setChoosePosition(position);
        }
    };
}
