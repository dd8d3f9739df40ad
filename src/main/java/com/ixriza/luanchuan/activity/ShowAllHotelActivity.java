/*
 * Shows a paged, sortable list of lodging entries loaded from a server, using either an
 * all-lodging query or a query filtered by one lodging kind. onCreate reads the launch extras,
 * builds the four-entry category list and binds the views. chooseType then picks the starting
 * category and sends the first request. The fields selPos, ticketType, orderBy, sort and page are
 * shared by every request. requestDo sends the request to getHotelData when selPos is 0 and to
 * getMenpiaoData otherwise. Both callbacks replace mAllDataList on refresh or append to it on
 * load-more, then setAdapter shows it.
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
import com.ixriza.luanchuan.adapter.HotelAllListAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.HotelBean;
import com.ixriza.luanchuan.bean.HotelDetailsBean;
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
 * Acts as the XRecyclerView loading listener, for pull-to-refresh and load-more, and as the click
 * listener for the header buttons and category rows that initView registers.
 */
public class ShowAllHotelActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {
    /**
     * Category code from the launching intent; chooseType acts only on "4", "5", "6" and "16", and
     * the extra must be present because a switch on a null String throws.
     */
    private String type;
    private XRecyclerView all_list;
    private ImageView iv_titleIcon, img_1, img_2, img_3;
    private TextView name_1, name_2, name_3, name_4;
    private LinearLayout ll_item1, ll_item2, ll_item3, ll_mepiao, ll_mpjd, ll_mpjs;
    private PopupWindow typeSelectPopup, starSortPop, priceSortPop;
    private ListView mTypeLv;
    /**
     * Category labels; the index of each label is the selPos value it stands for, so the order
     * built in initHotelData matters.
     */
    private List<String> hotelData;
    private TextView tv_sort_star, tv_sort_price;//排序
    private ArrayAdapter<String> popDataAdapter;
    /**
     * One-based page number of the last page requested; onLoadMore raises it before the request,
     * and the error and failure callbacks lower it again.
     */
    private int page = 1;
    /**
     * Picks the detail screen in mOnClickProductDetailCallBack; chooseType always sets it to
     * "jiudiankezhan", so taps here open HotelDetailActivity.
     */
    private String mType;//判断跳转哪个详情页
    /**
     * Server sort field: index 0 is the default, the star popup switches to index 1 and the price
     * popup to index 2.
     */
    private final String[] ORDER_BY = {"CreateTime", "Score", "RoomSalePrice"};
    /**
     * Sort direction: popup position 0 picks index 0, any other position picks index 1.
     */
    private final String[] SORTS = {"DESC", "ASC"};
    private String orderBy = ORDER_BY[0];
    private String sort = SORTS[0];
    /**
     * Values sent as the "kind" parameter; selPos 1, 2 and 3 use indexes 0, 1 and 2 in
     * leftItemClick and onClick.
     */
    private static final String[] TICKET_TYPES = {"jiudianbinguan","nongjiakezhan","teseminse"};
    private OkHttpUtil okHttpUtil;
    HotelAllListAdapter shoppingAllListAdapter;
    /**
     * Rows on screen; a refresh replaces it, load-more appends to it, and setAdapter hands it to
     * the adapter.
     */
    private List<HotelDetailsBean> mAllDataList;
    /**
     * Opens a detail screen for the tapped row, passing the row id and mType as extras.
     */
    private OnClickProductDetailCallBack mOnClickProductDetailCallBack = new OnClickProductDetailCallBack() {
        @Override
        public void onClick(JingQuJingDianitemBean mItem, int position) {
            // Rows without an id are ignored, so no screen opens without an id to load.
            if (mItem != null && mItem.getId() != null) {
                Intent intent = new Intent();
                intent.putExtra("id", mItem.getId());
                intent.putExtra("mType", mType);
                switch (mType) {
                    case "jingqumenpiao":
                        intent.setClass(mActivity, ProductDetailActivity.class);
                        break;
                    case "canyinmeishi":
                        intent.setClass(mActivity, CanYinDetailActivity.class);
                        break;
                    case "jiudiankezhan":
                        intent.setClass(mActivity, HotelDetailActivity.class);
                        break;
                }
                startActivity(intent);
            }
        }
    };

    /**
     * Selected category, matching the hotelData index: 0 runs the all-lodging query and 1 to 3 run
     * the per-kind query.
     */
    private int selPos = 0;
    private String ticketType = TICKET_TYPES[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order is required: type must be read before chooseType switches on it, hotelData must
        // exist before chooseType reads labels, and the views and okHttpUtil must exist before the
        // first request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all);
        getIntentData();
        //Mock初始化
        initHotelData();
        initView();
        chooseType();
    }

    /**
     * 获取传递过来的数据
     */
    private void getIntentData() {
        // actionBarView comes from the base activity and is used right after this call, so the
        // action bar is set up first.
        initActionBar();
        actionBarView.setTitle(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("type");
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // The HTTP helper is created here, so no request can be sent before initView runs.
        okHttpUtil = new OkHttpUtil();
        iv_titleIcon = (ImageView) findViewById(R.id.iv_titleIcon);
        iv_titleIcon.setImageResource(R.mipmap.pic_jiudian);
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
        // Wires pull-down to onRefresh and scroll-to-end to onLoadMore.
        all_list.setLoadingListener(this);
    }

    /**
     * 控件初始化之后,在界面的左侧有四种类型,根据不同的类型显示不同的界面
     */
    private void chooseType() {
        // The three category rows get fixed icons and labels; only the summary label name_4
        // depends on the launch type.
        img_1.setImageResource(R.mipmap.hotel);
        img_2.setImageResource(R.mipmap.kezhan);
        img_3.setImageResource(R.mipmap.minsu);
        name_1.setText("酒店宾馆");
        name_2.setText("农家客栈");
        name_3.setText("特色民宿");
        mType = "jiudiankezhan"; // 酒店可以

        // Maps the launch code to a category; for example "5" gives selPos 3, the label
        // hotelData.get(3) and ticketType TICKET_TYPES[2], while "16" goes through
        // leftItemClick(0) and loads all lodging.
        switch (type) {
            case "4":
                selPos = 1;
                name_4.setText(hotelData.get(1));
                ticketType = TICKET_TYPES[0];
                page = 1;
                getMenpiaoData(1,true);
                break;
            case "5":
                selPos = 3;
                name_4.setText(hotelData.get(3));
                ticketType = TICKET_TYPES[2];
                page = 1;
                getMenpiaoData(1,true);
                break;
            case "6":
                selPos = 2;
                name_4.setText(hotelData.get(2));
                ticketType = TICKET_TYPES[1];
                page = 1;
                getMenpiaoData(1,true);
                break;
            case "16":
                name_4.setText("全部");
                leftItemClick(0);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1 with the current category and ordering.
        page = 1;
        requestDo(page,true);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; if it fails the callback lowers it again, so page 3 failing
        // leaves page at 2 and the next load-more asks for 3 again.
        page++;
        requestDo(page,false);
    }

    /**
     * 将获取的列表数据设置给列表
     */
    private void setAdapter() {
        // The adapter is created once with the current list; later calls pass the list to
        // setDataChanged, which is needed because a refresh assigns a new list object.
        if (shoppingAllListAdapter == null) {
            shoppingAllListAdapter = new HotelAllListAdapter(mActivity, mAllDataList, mOnClickProductDetailCallBack);
            all_list.setAdapter(shoppingAllListAdapter);
        } else {
            shoppingAllListAdapter.setDataChanged(mAllDataList);
        }
    }

    /**
     * 获取全部住宿列表数据
     *
     * @param page
     * @param isRefresh
     */

    private void getHotelData(int page, final boolean isRefresh) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        // Parameters are strings, and the page size is fixed at 10 rows.
        parameterMap.put("pageCurrent", ""+page);
        parameterMap.put("pageSize", "10");
        parameterMap.put("orderBy", orderBy);
        parameterMap.put("sort",sort);
        // The response arrives in one of three callbacks: onSuccess with a body, onError with an
        // error body, or onFailure when the request itself fails.
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/BaseRoomNewInfoAPI/LoadListApprovedNoSearch", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onSuccess:" + response);

                Type type = new TypeToken<SuperModel<HotelBean>>() {
                }.getType();
                // The body is parsed as SuperModel<HotelBean>, and its result rows are read as
                // HotelDetailsBean items.
                SuperModel<HotelBean> superModel = new Gson().fromJson(response.toString(), type);

                if (isRefresh) {
                    mAllDataList = superModel.getResult().getRows();


                    all_list.refreshComplete();
                    // An empty first page shows a no-data toast and keeps an empty list, so
                    // setAdapter and later addAll calls get a non-null list.
                    if (mAllDataList == null || mAllDataList.size() == 0) {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                        mAllDataList = new ArrayList<>();
                    } else {
                        all_list.setVisibility(View.VISIBLE);
                        all_list.refreshComplete();
                        // Turns load-more back on, since an earlier end-of-data state may have
                        // turned it off.
                        all_list.setIsnomore(false);
                        all_list.setLoadingMoreEnabled(true);
                    }
                    setAdapter();
                } else {
                    all_list.loadMoreComplete();
                    // On load-more, an empty page marks the end: load-more is turned off and the
                    // no-more footer is shown until the next refresh that returns rows.
                    if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                        mAllDataList.addAll(superModel.getResult().getRows());
                        setAdapter();
                    } else {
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
                    // The error body is expected to be JSON with a "Message" field to toast; if
                    // parsing fails only the stack trace is printed and no toast is shown.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String m = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, m, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A failed refresh clears the list instead of leaving stale rows from another
                // category or ordering.
                if (isRefresh) {
                    all_list.refreshComplete();
                    mAllDataList = new ArrayList<>();
                    setAdapter();
                } else {
                    all_list.loadMoreComplete();
                    // Undoes the increment from onLoadMore so the same page is requested again
                    // next time.
                    ShowAllHotelActivity.this.page--;
                }
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + anError);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                if (isRefresh) {
                    all_list.refreshComplete();
                    mAllDataList = new ArrayList<>();
                    setAdapter();
                } else {
                    all_list.loadMoreComplete();
                    ShowAllHotelActivity.this.page--;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

        // The three category rows do the same as popup entries 1 to 3: set selPos, the label and
        // the kind, then reload from page 1.
        switch (view.getId()) {
            case R.id.ll_mepiao:
                selPos = 1;
                name_4.setText(hotelData.get(1));
                ticketType = TICKET_TYPES[0];
                page = 1;
                getMenpiaoData(1,true);
                break;
            case R.id.ll_mpjd:
                selPos = 2;
                name_4.setText(hotelData.get(2));
                ticketType = TICKET_TYPES[1];
                page = 1;
                getMenpiaoData(1,true);
                break;
            case R.id.ll_mpjs:
                selPos = 3;
                name_4.setText(hotelData.get(3));
                ticketType = TICKET_TYPES[2];
                page = 1;
                getMenpiaoData(1,true);
                break;
        }
        if (view.getId() == R.id.ll_item1) {
            // The popup is rebuilt on every tap, so its width follows the current width of
            // ll_item1.
            initSelectPopup();
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(ll_item1, 0, 10);
            }
        } else if (view.getId() == R.id.ll_item2) {
            if (starSortPop == null) {
                // Created on the first tap and kept for later taps.
                starSortPop = PopUtils.initSelectPopup(mActivity, Constant.STAR_SORT, ll_item2, tv_sort_star);
            }
            // Registered again on every tap, just before showing, so a selection applies star
            // ordering; position 0 means descending, any other position ascending.
            PopUtils.setOnItemClickListener(new PopUtils.OnMyItemClickClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position == 0) {
                        sort = SORTS[0];
                    } else {
                        sort = SORTS[1];
                    }
                    // The price label is reset because only one ordering is active at a time; the
                    // price handler below resets the star label the same way.
                    tv_sort_price.setText("价格");
                    orderBy = ORDER_BY[1];
                    page = 1;
                    // A new ordering restarts at page 1 through requestDo, so it applies to
                    // whichever category is selected.
                    requestDo(page,true);

                }
            });
            if (starSortPop != null && !starSortPop.isShowing()) {
                starSortPop.showAsDropDown(ll_item2, 0, 10);
            }
        } else if (view.getId() == R.id.ll_item3) {
            if (priceSortPop == null) {
                priceSortPop = PopUtils.initSelectPopup(mActivity, Constant.PRICE_SORT, ll_item3, tv_sort_price);
            }
            PopUtils.setOnItemClickListener(new PopUtils.OnMyItemClickClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position == 0) {
                        sort = SORTS[0];
                    } else {
                        sort = SORTS[1];
                    }
                    tv_sort_star.setText("智能排序");
                    orderBy = ORDER_BY[2];
                    page = 1;
                    requestDo(page,true);
                }
            });
            if (priceSortPop != null && !priceSortPop.isShowing()) {
                priceSortPop.showAsDropDown(ll_item3, 0, 10);
            }
        }
    }

    /**
     * Applies a category chosen by position; position 0 loads all lodging and 1 to 3 load one
     * kind, each from page 1.
     */
    private void leftItemClick(final int position) {
        selPos = position;
        // Acts only for the four known launch codes; for any other code selPos changes but no
        // request is sent.
        switch (type) {
            case "4":
            case "5":
            case "6":
            case "16":
                switch (position) {
                    case 0:
                        page = 1;
                        getHotelData(1,true);//住宿
                        break;
                    case 1:
                        ticketType = TICKET_TYPES[0];
                        page = 1;
                        getMenpiaoData(1,true);
                        break;
                    case 2:
                        ticketType = TICKET_TYPES[1];
                        page = 1;
                        getMenpiaoData(1,true);
                        break;
                    case 3:
                        ticketType = TICKET_TYPES[2];
                        page = 1;
                        getMenpiaoData(1,true);
                        break;
                }

                break;
        }
    }

    /**
     * Returns the shared list itself, so the popup entries match the selPos indexes.
     */
    private List<String> getPopData() {
        return hotelData;
    }

    private void initSelectPopup() {
        mTypeLv = new ListView(this);
        final List<String> popData = getPopData();
        Log.e("hhh", "initSelectPopup popData:" + popData);
        popDataAdapter = new ArrayAdapter<String>(this, R.layout.popup_text_item, popData);
        mTypeLv.setAdapter(popDataAdapter);
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String value = "";
                // The position indexes the same list as selPos, so the label and the category stay
                // in step.
                value = popData.get(position);
                name_4.setText(value);
                leftItemClick(position);
                typeSelectPopup.dismiss();
            }
        });

        // Focusable and outside-touchable with a background drawable, so a tap outside the popup
        // closes it.
        typeSelectPopup = new PopupWindow(mTypeLv, ll_item1.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_corner);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
    }

    /**
     * Entry order matters: index 0 is all lodging, and indexes 1 to 3 line up with TICKET_TYPES 0
     * to 2.
     */
    private void initHotelData() {
        hotelData = new ArrayList<>();
        hotelData.add("全部");
        hotelData.add("酒店宾馆");
        hotelData.add("农家客栈");
        hotelData.add("特色民宿");
    }

    /**
     * Same as getHotelData, but sends ticketType as "kind" to the filtered endpoint; the callbacks
     * handle refresh, load-more and page rollback the same way.
     */
    private void getMenpiaoData(int page, final boolean isRefresh) {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("pageCurrent", ""+page);
        parameterMap.put("pageSize", "10");
        parameterMap.put("orderBy",  orderBy);
        parameterMap.put("kind", ticketType);
        parameterMap.put("sort",sort);
        Log.e("ttt", "getHotelData ttt &pageCurrent="+ page + "&pageSize=10&orderBy=CreateTime&kind="+ ticketType);
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/BaseRoomNewInfoAPI/LoadListApprovedByKind", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getMenpiaoData onSuccess:" + response);

                Type type = new TypeToken<SuperModel<HotelBean>>() {
                }.getType();
                SuperModel<HotelBean> superModel = new Gson().fromJson(response.toString(), type);

                if (isRefresh) {
                    // The whole list is replaced by the first page for this kind.
                    mAllDataList = superModel.getResult().getRows();


                    all_list.refreshComplete();
                    if (mAllDataList == null || mAllDataList.size() == 0) {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                        mAllDataList = new ArrayList<>();
                    } else {
                        all_list.setVisibility(View.VISIBLE);
                        all_list.refreshComplete();
                        all_list.setIsnomore(false);
                        all_list.setLoadingMoreEnabled(true);
                    }
                    setAdapter();
                } else {
                    all_list.loadMoreComplete();
                    if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                        // Appends the new page to the shared list, which the adapter already
                        // holds.
                        mAllDataList.addAll(superModel.getResult().getRows());
                        setAdapter();
                    } else {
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
                    String m = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, m, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (isRefresh) {
                    all_list.refreshComplete();
                    mAllDataList = new ArrayList<>();
                    setAdapter();
                } else {
                    all_list.loadMoreComplete();
                    // Rolls back the page raised by onLoadMore so a retry asks for the same page.
                    ShowAllHotelActivity.this.page--;
                }
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + anError);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                if (isRefresh) {
                    all_list.refreshComplete();
                    mAllDataList = new ArrayList<>();
                    setAdapter();
                } else {
                    all_list.loadMoreComplete();
                    ShowAllHotelActivity.this.page--;
                }
            }
        });
    }

    /**
     * Sends a request for the current category: selPos 0 uses the all-lodging query, any other
     * value uses the per-kind query with ticketType.
     */
    private void requestDo(int page,boolean isRefresh) {
        if (selPos == 0) {
            getHotelData(page,isRefresh);
        } else {
            getMenpiaoData(page,isRefresh);
        }
    }

    /**
     * (智能)本地价格排序
     *
     * @param num 1：降序；-1：升序
     */
    private void priceSort(final int num) {
        // Sorts the loaded rows in place by room price; a positive num swaps the arguments, which
        // reverses the order given for a negative num, and the result is passed to setAdapter.
        if (mAllDataList != null && mAllDataList.size() > 0) {
            Collections.sort(mAllDataList, new Comparator<HotelDetailsBean>() {
                @Override
                public int compare(HotelDetailsBean o1, HotelDetailsBean o2) {
                    return (num > 0) ? (int) PopUtils.compare(o2.getRoomSalePrice(), o1.getRoomSalePrice()) : (int) PopUtils.compare(o1.getRoomSalePrice(), o2.getRoomSalePrice());
                }
            });
            setAdapter();
        }
    }

    /**
     * (智能)本地星级排序
     *
     * @param num 1：降序；-1：升序
     */
    private void starSort(final int num) {
        // Same as priceSort but compares the score; an empty or null list is left as it is and the
        // adapter is not touched.
        if (mAllDataList != null && mAllDataList.size() > 0) {
            Collections.sort(mAllDataList, new Comparator<HotelDetailsBean>() {
                @Override
                public int compare(HotelDetailsBean o1, HotelDetailsBean o2) {
                    return (num > 0) ? (int) PopUtils.compare(o2.getScore(), o1.getScore()) : (int) PopUtils.compare(o1.getScore(), o2.getScore());
                }
            });
            setAdapter();
        }
    }
}
