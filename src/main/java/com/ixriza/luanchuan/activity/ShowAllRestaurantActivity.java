/*
 * Shows a paged, pull-to-refresh list of food listings, either all of them or one of three kinds,
 * and lets the user switch the kind and the sort order from dropdown popups. Every later load goes
 * through requestDo, which uses the unfiltered endpoint when selPos is 0 and the by-kind endpoint
 * otherwise. Both requests send the shared page, orderBy and sort fields, and the by-kind call
 * also sends ticketType. Rows parsed by Gson either replace mAllDataList (refresh) or are appended
 * to it (load-more). setAdapter then builds the adapter once and afterwards only hands it the
 * current list.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.FoodListAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.FoodBean;
import com.ixriza.luanchuan.bean.FoodDetailBean;
import com.ixriza.luanchuan.bean.JingQuJingDianitemBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.callback.OnClickProductDetailCallBack;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.Constant;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own loading listener for the list and as the click listener for the category row and
 * the three dropdown headers.
 */
public class ShowAllRestaurantActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {

    private PopupWindow typeSelectPopup;
    /**
     * Kind codes sent as the kind parameter. Array index 0, 1 and 2 pair with canyinData labels 1,
     * 2 and 3, so a label index is always one more than its code index.
     */
    private String[] TICKET_TYPES={"bendituijian","chuantongmeishi","xiangcunyewei"};//美食 销售类别 1.本地推荐 2.传统美食 3.乡村野味
    private String ticketType=TICKET_TYPES[0];
    /**
     * Assigned only in chooseType, always to "canyinmeishi", so the detail callback below takes
     * its CanYinDetailActivity branch.
     */
    private String mType;//详情页类型：景区门票、餐饮美食、酒店客栈
    FoodListAdapter shoppingAllListAdapter;
    private ListView mTypeLv;
    private ArrayAdapter<String> popDataAdapter;
    private XRecyclerView all_list;
    private TextView name_1,name_2,name_3;
    private ImageView img_1,img_2,img_3;
    private LinearLayout ll_item1,ll_item2,ll_item3;
    private LinearLayout ll_mepiao,ll_mpjd,ll_mpjs;
    private TextView name_4,tv_sort_star,tv_sort_price;
    /**
     * 1-based number of the newest page requested. Every refresh path resets it to 1 before asking
     * the server.
     */
    private int page=1;
    private  List<String> canyinData;
    private PopupWindow starSortPop;
    private PopupWindow priceSortPop;
    private String type;
    /**
     * Values sent as orderBy. Index 0 is the initial order, index 1 is set by the star-sort popup,
     * and index 2 by the price-sort popup.
     */
    private final String[] ORDER_BY={"CreateTime","Score","SignFoodSalePrice"};
    /**
     * Sort direction. Popup position 0 maps to index 0 and any other position maps to index 1.
     */
    private final String[] SORTS={"DESC","ASC"};
    private String orderBy=ORDER_BY[0];
    private String sort=SORTS[0];
    private OkHttpUtil okHttpUtil;
    private List<FoodDetailBean> mAllDataList;//全部
    private ImageView iv_titleIcon;
    /**
     * Opens the detail screen for a tapped row and passes its id and mType in the intent; a null
     * item or an item without an id does nothing.
     */
    private OnClickProductDetailCallBack mOnClickProductDetailCallBack = new OnClickProductDetailCallBack() {
        @Override
        public void onClick(JingQuJingDianitemBean mItem, int position) {
            if(mItem != null && mItem.getId() != null){
                Intent intent = new Intent();
                intent.putExtra("id",mItem.getId());
                intent.putExtra("mType",mType);
                switch (mType){
                    case "jingqumenpiao":
                        intent.setClass(mActivity,ProductDetailActivity.class);
                        break;
                    case "canyinmeishi":
                        intent.setClass(mActivity,CanYinDetailActivity.class);
                        break;
                    case "jiudiankezhan":
                        intent.setClass(mActivity,HotelDetailActivity.class);
                        break;
                }

                startActivity(intent);
            }

        }
    };
    /**
     * 0 means the unfiltered list and 1 to 3 mean one kind. requestDo reads it so that refresh,
     * load-more and re-sorting stay on the endpoint the user last chose.
     */
    private int selPos=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all);
        getIntentData();
        initCanyinData();
        initView();
        // Runs last because it reads type from getIntentData and labels from canyinData, and it
        // starts a request that needs okHttpUtil and the list view from initView.
        chooseType();
    }

    private void getIntentData() {
        // Must come before the title is set, since that call goes through actionBarView.
        initActionBar();
        actionBarView.setTitle(getIntent().getStringExtra("title"));
        // Kept as the raw string code; chooseType acts on "1", "2", "3" and "15".
        type = getIntent().getStringExtra("type");
    }

    private void initView() {
        // A single instance serves both request methods for the life of the screen.
        okHttpUtil = new OkHttpUtil();
        iv_titleIcon = (ImageView) findViewById(R.id.iv_titleIcon);
        iv_titleIcon.setImageResource(R.mipmap.pic_meishi);

        all_list = (XRecyclerView) findViewById(R.id.all_list);
        name_1 = (TextView) findViewById(R.id.name_1);
        name_2 = (TextView) findViewById(R.id.name_2);
        name_3 = (TextView) findViewById(R.id.name_3);

        img_1 = (ImageView) findViewById(R.id.img_1);
        img_2 = (ImageView) findViewById(R.id.img_2);
        img_3 = (ImageView) findViewById(R.id.img_3);

        name_4 = (TextView) findViewById(R.id.name_4);

        ll_item1 = (LinearLayout) findViewById(R.id.ll_item1);
        ll_item2 = (LinearLayout) findViewById(R.id.ll_item2);
        ll_item3 = (LinearLayout) findViewById(R.id.ll_item3);
        ll_item1.setOnClickListener(this);
        ll_item2.setOnClickListener(this);
        ll_item3.setOnClickListener(this);

        ll_mepiao = (LinearLayout) findViewById(R.id.ll_mepiao);
        ll_mpjd = (LinearLayout) findViewById(R.id.ll_mpjd);
        ll_mpjs = (LinearLayout) findViewById(R.id.ll_mpjs);

        ll_mepiao.setOnClickListener(this);
        ll_mpjd.setOnClickListener(this);
        ll_mpjs.setOnClickListener(this);

        tv_sort_star = (TextView) findViewById(R.id.tv_sort_star);
        tv_sort_price = (TextView) findViewById(R.id.tv_sort_price);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        all_list.setLayoutManager(layoutManager);

        all_list.setRefreshProgressStyle(22);
        all_list.setLoadingMoreProgressStyle(25);

        // Routes pull-to-refresh to onRefresh and reaching the end of the list to onLoadMore.
        all_list.setLoadingListener(this);
    }

    /**
     * Fills the three category entries, then starts the first load from the type code. Codes "1"
     * to "3" set selPos, the header label and ticketType the same way the category row does. "15"
     * shows the 全部 label and goes through leftItemClick(0), which sets selPos to 0 and loads the
     * unfiltered list. Any other code starts no request.
     */
    private void chooseType() {
        img_1.setImageResource(R.mipmap.noddle);
        img_2.setImageResource(R.mipmap.food_chuantong);
        img_3.setImageResource(R.mipmap.food_tese);
        name_1.setText("本地推荐");
        name_2.setText("传统餐饮");
        name_3.setText("特色美食");
        mType = "canyinmeishi";
        switch (type) {
            case "1":
                selPos=1;
                name_4.setText(canyinData.get(1));
                ticketType=TICKET_TYPES[0];
                page = 1;
                getMenpiaoData(1, true);

                break;
            case "2":
                selPos=2;
                name_4.setText(canyinData.get(2));
                ticketType=TICKET_TYPES[1];
                page = 1;
                getMenpiaoData(1, true);
                break;
            case "3":
                selPos=3;
                name_4.setText(canyinData.get(3));
                ticketType=TICKET_TYPES[2];
                page = 1;
                getMenpiaoData(1, true);
                break;
            case "15":
                name_4.setText("全部");
                leftItemClick(0);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Starts again from page 1; requestDo keeps the current kind and sort order.
        page=1;
        requestDo(page,true);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request; a failed load-more steps it back, so it holds the
        // number of the last page loaded or being loaded.
        page++;
        requestDo(page,false);
    }

    /**
     * The first call creates the adapter and attaches it to the list. Later calls pass the current
     * mAllDataList to setDataChanged. A refresh assigns a new list object to the field, so each
     * call hands the list over again.
     */
    private void setAdapter() {
        if (shoppingAllListAdapter == null) {
            shoppingAllListAdapter = new FoodListAdapter(mActivity,mAllDataList,mOnClickProductDetailCallBack);
            all_list.setAdapter(shoppingAllListAdapter);
        } else {
            shoppingAllListAdapter.setDataChanged(mAllDataList);
        }
    }

    /**
     * Requests one page of 10 rows from the unfiltered endpoint, using the current orderBy and
     * sort. isRefresh chooses between replacing and appending. The page parameter hides the field
     * of the same name, so the callbacks reach the field through
     * ShowAllRestaurantActivity.this.page.
     */
    private void getCanYinData(int page,boolean isRefresh) {
        mActivity.showLoadingProgressDialog();
        HashMap<String,String> parameterMap=new HashMap<String,String>();
        // Refreshes always send 1 here. Load-more sends the field value that onLoadMore has
        // already raised.
        parameterMap.put("pageCurrent",page+"");
        parameterMap.put("pageSize","10");
        parameterMap.put("orderBy",orderBy);
        parameterMap.put("sort",sort);
        okHttpUtil.GetMD5ResponseBoolean("http://www.food-guide.example/dsjapi/BaseFoodNewInfoAPI/LoadListApprovedNoSearch", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onSuccess:" + response);
                // An anonymous TypeToken subclass keeps the generic argument, so Gson builds
                // FoodBean rows inside the SuperModel wrapper.
                Type beanType = new TypeToken<SuperModel<FoodBean>>() {
                }.getType();
                SuperModel<FoodBean> superModel = new Gson().fromJson(response.toString(), beanType);

                if(isRefresh){
                    // A refresh replaces the whole list. A null or empty row set shows a toast and
                    // is swapped for a new empty list, so a later append has a list to add to.
                    mAllDataList = superModel.getResult().getRows();
                    all_list.refreshComplete();
                    if(mAllDataList == null || mAllDataList.size() == 0){
                        MyToast.showToast(mActivity,"暂无数据",Toast.LENGTH_SHORT);
                        mAllDataList = new ArrayList<>();
                    }else {
                        all_list.setVisibility(View.VISIBLE);
                        all_list.refreshComplete();
                        // Turns load-more back on, because an earlier empty page may have switched
                        // it off.
                        all_list.setIsnomore(false);
                        all_list.setLoadingMoreEnabled(true);
                    }
                    setAdapter();
                }else {
                    // An append adds any returned rows. An empty page switches off further
                    // load-more and shows the no-more state. page is not stepped back in that
                    // case, so it still counts the empty page.
                    all_list.loadMoreComplete();
                    if(!ListUtils.isEmpty(superModel.getResult().getRows())){
                        mAllDataList.addAll(superModel.getResult().getRows());
                        setAdapter();
                    }else {
                        all_list.setLoadingMoreEnabled(false);
                        all_list.setIsnomore(true);
                    }
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onError:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String msg = jsonObject.getString("Message");
                    MyToast.showToast(mActivity,msg,Toast.LENGTH_SHORT);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // A failed refresh shows an empty list. A failed load-more keeps the loaded rows
                // and undoes the increment from onLoadMore. For example, with page 3 loaded, a
                // scroll raises page to 4; if that request fails, page goes back to 3, and the
                // next scroll asks for 4 again.
                if(isRefresh){
                    all_list.refreshComplete();
                    mAllDataList = new ArrayList<>();
                    setAdapter();
                }else {
                    all_list.loadMoreComplete();
                    ShowAllRestaurantActivity.this.page--;
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + error);
                MyToast.showToast(mActivity,"请求失败，请稍后重试",Toast.LENGTH_SHORT);
                if(isRefresh){
                    all_list.refreshComplete();
                    mAllDataList = new ArrayList<>();
                    setAdapter();
                }else {
                    all_list.loadMoreComplete();
                    ShowAllRestaurantActivity.this.page--;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // These three cases are the category row: each sets selPos, the header label and the
        // matching kind code, then reloads from page 1.
        switch (v.getId()) {
            //餐饮分类入口：本地推荐 传统餐饮 特色美食
            case R.id.ll_mepiao:
                selPos=1;
                name_4.setText(canyinData.get(1));
                ticketType=TICKET_TYPES[0];
                page = 1;
                getMenpiaoData(1, true);
                break;
            case R.id.ll_mpjd:
                selPos=2;
                name_4.setText(canyinData.get(2));
                ticketType=TICKET_TYPES[1];
                page = 1;
                getMenpiaoData(1, true);

                break;
            case R.id.ll_mpjs:
                selPos=3;
                name_4.setText(canyinData.get(3));
                ticketType=TICKET_TYPES[2];
                page = 1;
                getMenpiaoData(1,true);
                break;
        }

        // The category popup is rebuilt on every tap, so its width follows ll_item1's current
        // width. It is shown only when it is not already visible.
        if (v.getId() == R.id.ll_item1) {
            initSelectPopup();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(ll_item1, 0, 10);
            }
        } else if (v.getId() == R.id.ll_item2) {
            // The star popup is built once and kept. Its item listener is registered again on
            // every tap, through the static PopUtils setter, just before the popup shows.
            if (starSortPop == null) {
                starSortPop = PopUtils.initSelectPopup(mActivity,Constant.STAR_SORT, ll_item2,tv_sort_star);
            }
            PopUtils.setOnItemClickListener(new PopUtils.OnMyItemClickClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Position 0 sorts descending and any other position ascending. Choosing a
                    // star order resets the price header to its default text, switches orderBy to
                    // Score and reloads.
                    if(position==0){
                        sort=SORTS[0];
                    }else {
                        sort=SORTS[1];
                    }
                    tv_sort_price.setText("价格");
                    orderBy=ORDER_BY[1];
                    // The argument expression resets the field to 1 and passes 1 in one step.
                    requestDo(page=1,true);
                }
            });
            if (starSortPop != null && !starSortPop.isShowing()) {
                starSortPop.showAsDropDown(ll_item2, 0, 10);
            }
        } else if (v.getId() == R.id.ll_item3) {
            // Works like the star popup, but sorts by SignFoodSalePrice and resets the star header
            // to its default label.
            if (priceSortPop == null) {
                priceSortPop = PopUtils.initSelectPopup(mActivity,Constant.PRICE_SORT, ll_item3,tv_sort_price);
            }
            PopUtils.setOnItemClickListener(new PopUtils.OnMyItemClickClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if(position==0){
                        sort=SORTS[0];
                    }else {
                        sort=SORTS[1];
                    }
                    tv_sort_star.setText("智能排序");
                    orderBy=ORDER_BY[2];
                    requestDo(page=1,true);

                }
            });
            if (priceSortPop != null && !priceSortPop.isShowing()) {
                priceSortPop.showAsDropDown(ll_item3, 0, 10);
            }
        }
    }

    /**
     * Stores position in selPos so that later refreshes, load-mores and sorts hit the same
     * endpoint, then loads page 1. Position 0 loads the unfiltered list, and positions 1 to 3 load
     * the kind at TICKET_TYPES[position - 1]. The outer switch passes only the type codes that
     * chooseType handles.
     */
    private void leftItemClick(int position) {
        selPos=position;
        switch (type){
            case "1":
            case "2":
            case "3":
            case "15":
                switch (position) {
                    case 0://全部
                        page = 1;
                        getCanYinData(1,true);
                        break;
                    case 1://本地推荐
                        ticketType=TICKET_TYPES[0];
                        page = 1;
                        getMenpiaoData(1,true);
                        break;
                    case 2://传统餐饮
                        ticketType=TICKET_TYPES[1];
                        page = 1;
                        getMenpiaoData(1,true);
                        break;
                    case 3:
                        ticketType=TICKET_TYPES[2];
                        page = 1;
                        getMenpiaoData(1,true);
                        break;
                }
                break;
        }

    }

    /**
     * @return 返回二级弹框的页面元素
     */
    private List<String> getPopData() {
        // Returns canyinData itself, so a popup row's position is the same index that
        // leftItemClick and the header label use.
        List<String> list = canyinData;

        return list;
    }
    private void initSelectPopup() {
        // Builds a new ListView and popup on each call. Tapping a row sets the header label, loads
        // that category and closes the popup.
        mTypeLv = new ListView(this);
        final List<String> popData = getPopData();
        Log.e("hhh","initSelectPopup popData:"+popData);

        popDataAdapter = new ArrayAdapter<String>(this, R.layout.popup_text_item, popData);

        mTypeLv.setAdapter(popDataAdapter);
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String value = popData.get(position);
                name_4.setText(value);
                leftItemClick(position);
                typeSelectPopup.dismiss();
            }
        });
        // The popup takes ll_item1's measured width. This method runs only from a click, so the
        // row has already been laid out.
        typeSelectPopup = new PopupWindow(mTypeLv, ll_item1.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable bgDrawable = ContextCompat.getDrawable(this, R.drawable.bg_corner);
        typeSelectPopup.setBackgroundDrawable(bgDrawable);
        typeSelectPopup.setFocusable(true);
        // Together with the background drawable, this lets a touch outside the popup close it.
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
    }
    /**
     * 初始化餐饮数据
     */
    private void initCanyinData() {
        // Index 0 is the unfiltered label and indexes 1 to 3 are the kinds. chooseType, onClick
        // and the category popup all read labels by these positions.
        canyinData=new ArrayList<String>();

            canyinData.add("全部");
            canyinData.add("本地推荐");
            canyinData.add("传统餐饮");
            canyinData.add("特色美食");
    }

    /**
     * Uses the same paging, parsing and recovery as getCanYinData, but calls the by-kind endpoint
     * and sends ticketType as the kind parameter.
     */
    private void getMenpiaoData(int page, boolean isRefresh) {
        mActivity.showLoadingProgressDialog();
        HashMap<String,String> parameterMap=new HashMap<String,String>();
        parameterMap.put("pageCurrent",page+"");
        parameterMap.put("pageSize","10");
        parameterMap.put("orderBy",orderBy);
        parameterMap.put("kind",ticketType);

        parameterMap.put("sort",sort);
        okHttpUtil.GetMD5ResponseBoolean("http://www.food-guide.example/dsjapi/BaseFoodNewInfoAPI/LoadListApprovedByKind", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onSuccess:" + response);
                Type beanType = new TypeToken<SuperModel<FoodBean>>() {
                }.getType();
                SuperModel<FoodBean> superModel = new Gson().fromJson(response.toString(), beanType);

                if(isRefresh){
                    mAllDataList = superModel.getResult().getRows();
                    all_list.refreshComplete();
                    if(mAllDataList == null || mAllDataList.size() == 0){
                        MyToast.showToast(mActivity,"暂无数据",Toast.LENGTH_SHORT);
                        mAllDataList = new ArrayList<>();
                    }else {
                        all_list.setVisibility(View.VISIBLE);
                        all_list.refreshComplete();
                        all_list.setIsnomore(false);
                        all_list.setLoadingMoreEnabled(true);
                    }
                    setAdapter();
                }else {
                    all_list.loadMoreComplete();
                    if(!ListUtils.isEmpty(superModel.getResult().getRows())){
                        mAllDataList.addAll(superModel.getResult().getRows());
                        setAdapter();
                    }else {
                        all_list.setLoadingMoreEnabled(false);
                        all_list.setIsnomore(true);
                    }
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onError:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String msg = jsonObject.getString("Message");
                    MyToast.showToast(mActivity,msg,Toast.LENGTH_SHORT);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                if(isRefresh){
                    all_list.refreshComplete();
                    mAllDataList = new ArrayList<>();
                    setAdapter();
                }else {
                    all_list.loadMoreComplete();
                    ShowAllRestaurantActivity.this.page--;
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + error);
                MyToast.showToast(mActivity,"请求失败，请稍后重试",Toast.LENGTH_SHORT);
                if(isRefresh){
                    all_list.refreshComplete();
                    mAllDataList = new ArrayList<>();
                    setAdapter();
                }else {
                    all_list.loadMoreComplete();
                    ShowAllRestaurantActivity.this.page--;
                }
            }
        });
    }

    //selPos 为 0 时加载全部，否则按分类加载
    private void requestDo(int page,boolean isRefresh) {
        if (selPos== 0) {
            getCanYinData(page,isRefresh);
        }else{
            getMenpiaoData(page,isRefresh);
        }
    }

    //按价格排序：num > 0 时从高到低，否则从低到高
    private void priceSort(final int num) {
        if (mAllDataList != null && mAllDataList.size() > 0) {
            // Sorts the loaded rows in place on the client and pushes them through setAdapter; a
            // null or empty list is left alone.
            Collections.sort(mAllDataList, new Comparator<FoodDetailBean>() {
                @Override
                public int compare(FoodDetailBean item1, FoodDetailBean item2) {
                    // With num > 0 the comparison is item2 minus item1. For example, prices 18
                    // (item1) and 30 (item2) give 12, which is positive, so 30 sorts first and the
                    // order is descending. Otherwise the operands are swapped and the order is
                    // ascending.
                    return num > 0 ? (int) (item2.getSignFoodSalePrice() - item1.getSignFoodSalePrice()) : (int) (item1.getSignFoodSalePrice() - item2.getSignFoodSalePrice());
                }
            });
            setAdapter();
        }
    }
    //按评分排序：num > 0 时从高到低，否则从低到高
    private void starSort(final int num) {
        if (mAllDataList != null && mAllDataList.size() > 0) {
            Collections.sort(mAllDataList, new Comparator<FoodDetailBean>() {
                @Override
                public int compare(FoodDetailBean item1, FoodDetailBean item2) {
                    // Flips direction by swapping the PopUtils.compare arguments, as priceSort
                    // does, and casts the result to int.
                    return num > 0 ? (int) PopUtils.compare(item2.getScore(), item1.getScore()) : (int) PopUtils.compare(item1.getScore(), item2.getScore());
                }
            });
            setAdapter();
        }
    }
}
