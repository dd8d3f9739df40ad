/*
 * Shows a two-column, paged grid of tourism goods that can be filtered by category and sorted by
 * score or price. The category comes from the "type" extra at start, from three category tiles, or
 * from a drop-down. Each choice sets the shared fields selPos, ticketType, orderBy, sort and page,
 * then asks the server for page 1. There are two endpoints: an unfiltered list when selPos is 0
 * and a by-kind list otherwise, and requestDo chooses between them. Both send their results to
 * setAdapter, which either replaces the grid's list on refresh or appends to it when loading more.
 */
package com.ixriza.luanchuan.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.LvYouProductXRcyAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.LvYouProductBean;
import com.ixriza.luanchuan.bean.LvYouProductObjectBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.fragment.ShoppingFragment;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.Constant;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TourismCommodityActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.name_1)
    TextView name1;
    @Bind(R.id.ll_nongtechanpin)
    LinearLayout llNongtechanpin;
    @Bind(R.id.img_2)
    ImageView img2;
    @Bind(R.id.name_2)
    TextView name2;
    @Bind(R.id.ll_shougongyipin)
    LinearLayout llShougongyipin;
    @Bind(R.id.img_3)
    ImageView img3;
    @Bind(R.id.name_3)
    TextView name3;
    @Bind(R.id.ll_wenyishangpin)
    LinearLayout llWenyishangpin;
    @Bind(R.id.name_4)
    TextView name4;
    @Bind(R.id.ll_all)
    LinearLayout llAll;
    @Bind(R.id.ll_zhineng)
    LinearLayout llZhineng;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.tv_zhineng)
    TextView tvZhineng;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.xrv_list)
    XRecyclerView xrvList;
    /**
     * Created on the first setAdapter call and reused after that, so the grid is given an adapter
     * only once.
     */
    private LvYouProductXRcyAdapter productXRcyAdapter;
    /**
     * Raw "type" extra read in onCreate. Only chooseType uses it, to pick the starting category.
     */
    private String type;
    private ListView mTypeLv;
    private PopupWindow typeSelectPopup;
    private ArrayAdapter<String> popDataAdapter;
    private List<String> buyData;
    private OkHttpUtil okHttpUtil;
    /**
     * The list currently shown. A refresh replaces it and a load-more appends to it, so it keeps
     * every page loaded since the last refresh.
     */
    List<LvYouProductBean> lvYouList;
    /**
     * Values sent as the "kind" parameter. Index i pairs with buyData entry i + 1 and with selPos
     * i + 1.
     */
    private static final String[] TICKET_TYPES = new String[]{"nongtechanpin",
            "shougongyipin", "wenchuangshangpin"};

    /**
     * Set from the "from" extra. It is passed on to the adapter only when it matches
     * ShoppingFragment's simple name.
     */
    private String from = "";

    /**
     * orderBy values: the first is used until the user picks a sort, the second for the smart-sort
     * popup and the third for the price popup.
     */
    private final String[] ORDER_BY = {"CreateTime", "Score", "TourismGoodsSalePrice"};
    /**
     * SORTS[0] is picked by the first item of either sort popup and SORTS[1] by any other item.
     */
    private final String[] SORTS = {"DESC", "ASC"};

    /**
     * Until the user picks a sort, lists come newest first (CreateTime with DESC).
     */
    private String orderBy = ORDER_BY[0];
    private String sort = SORTS[0];

    /**
     * The page last requested. onLoadMore increments it before the request, and the failure
     * handlers decrement it again.
     */
    private int page = 1;
    /**
     * The two sort popups are built lazily on first click and kept for reuse, unlike the category
     * popup.
     */
    private PopupWindow starSortPop;
    private PopupWindow priceSortPop;
    /**
     * 0 means all goods (the unfiltered endpoint). 1 to 3 mean a category, using the same indices
     * as buyData.
     */
    private int selPos = 0;
    private String ticketType = TICKET_TYPES[0];

    /**
     * initBuyData must run before chooseType, because chooseType reads labels from buyData. The
     * "type" extra is read only after initView has set up the grid that the first response will
     * fill.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourism);
        ButterKnife.bind(this);
        initView();
        initBuyData();
        type = getIntent().getStringExtra("type");
        chooseType();
    }

    /**
     * Sets up the action bar and the HTTP helper, and reads the optional "from" extra. It then
     * configures the grid and registers this activity as its refresh and load-more listener.
     */
    private void initView() {
        initActionBar();
        actionBarView.setTitle("旅游商品");

        okHttpUtil = new OkHttpUtil();
        if (getIntent() != null && getIntent().hasExtra("from")) {
            from = getIntent().getStringExtra("from");
        }

        // Two columns, so each row shows two goods.
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        xrvList.setLayoutManager(layoutManager);
        xrvList.setRefreshProgressStyle(22);
        xrvList.setLoadingMoreProgressStyle(25);
        // Pull-to-refresh calls onRefresh and scrolling to the end calls onLoadMore.
        xrvList.setLoadingListener(this);
    }

    /**
     * Maps the start type to a category and starts the first load. For example, "8" sets selPos to
     * 2, shows buyData[2] in name4 and sets ticketType to TICKET_TYPES[1], then asks
     * getTourismData for page 1. Any value not listed here starts no request.
     */
    private void chooseType() {
        switch (type) {
            case "7":
                selPos = 1;
                name4.setText(buyData.get(1));
                ticketType = TICKET_TYPES[0];
                page = 1;
                getTourismData(1, true);
                break;
            case "8":
                selPos = 2;
                name4.setText(buyData.get(2));
                ticketType = TICKET_TYPES[1];
                page = 1;
                getTourismData(1, true);
                break;
            case "9":
                selPos = 3;
                name4.setText(buyData.get(3));
                ticketType = TICKET_TYPES[2];
                page = 1;
                getTourismData(1, true);
                break;
            // "17" shows all goods. leftItemClick(0) sets selPos to 0, so later refreshes and
            // sorts also go to the unfiltered endpoint.
            case "17":
                name4.setText("全部");
                leftItemClick(0);
                break;
        }
    }

    /**
     * Loads one page of all goods, with no kind filter, using the current orderBy and sort. With
     * isRefresh set, the page replaces the list; otherwise it is appended. The page parameter
     * shadows the field, which is why the callbacks use TourismCommodityActivity.this.page.
     */
    private void getData(int page, final boolean isRefresh) {
        mActivity.showLoadingProgressDialog();

        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("pageCurrent", page + "");
        parameterMap.put("pageSize", "10");
        parameterMap.put("orderBy", orderBy);
        parameterMap.put("sort", sort);

        // A page holds 10 items. Each of the three callbacks closes the progress dialog opened
        // just above.
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-shop.example/dsjapi/BaseTourismGoodsNewInfoAPI/LoadListApprovedNoSearch", parameterMap, new ParsedRequestCallBack() {

            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();

                Log.e("hhh", "TOURISM_LIST onSuccess:" + response);

                // The TypeToken keeps the generic type so that Gson can build
                // SuperModel<LvYouProductObjectBean> with its rows typed correctly.
                Type type = new TypeToken<SuperModel<LvYouProductObjectBean>>() {
                }.getType();
                SuperModel<LvYouProductObjectBean> superModel = new Gson().fromJson(response.toString(), type);

                // On refresh the new rows replace the list. An empty or missing result shows a
                // toast and is swapped for an empty list, so setAdapter always gets a non-null
                // list.
                if (isRefresh) {
                    lvYouList = superModel.getResult().getRows();

                    xrvList.refreshComplete();
                    if (lvYouList != null && lvYouList.size() != 0) {
                        xrvList.setVisibility(View.VISIBLE);
                        xrvList.refreshComplete();
                        xrvList.setIsnomore(false);
                        xrvList.setLoadingMoreEnabled(true);
                    } else {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                        lvYouList = new ArrayList<>();
                    }

                    setAdapter(lvYouList);
                } else {
                    // On load-more, non-empty rows are appended to the existing list. An empty
                    // page turns load-more off and marks the grid as having no more data.
                    xrvList.loadMoreComplete();
                    if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                        lvYouList.addAll(superModel.getResult().getRows());
                        setAdapter(lvYouList);
                    } else {
                        // This stays off until the next successful, non-empty refresh turns it
                        // back on.
                        xrvList.setLoadingMoreEnabled(false);
                        xrvList.setIsnomore(true);
                    }
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();

                Log.e("hhh", "TOURISM_LIST onError:" + response);
                try {
                    String message = new JSONObject(response.toString()).getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A failed refresh clears the grid. A failed load-more keeps what is shown and
                // rolls page back, so the next onLoadMore asks for the same page again: if page 3
                // fails, page returns to 2 and the next scroll asks for 3.
                if (isRefresh) {
                    xrvList.refreshComplete();
                    lvYouList = new ArrayList<>();
                    setAdapter(lvYouList);
                } else {
                    xrvList.loadMoreComplete();
                    // Undoes the increment made in onLoadMore.
                    TourismCommodityActivity.this.page--;
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "TOURISM_LIST onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);

                if (isRefresh) {
                    xrvList.refreshComplete();
                    lvYouList = new ArrayList<>();
                    setAdapter(lvYouList);
                } else {
                    xrvList.loadMoreComplete();
                    TourismCommodityActivity.this.page--;
                }
            }
        });
    }

    /**
     * The first call creates the adapter and attaches it to the grid. Later calls give the
     * existing adapter the new list. Either way, from is passed on only when it matches
     * ShoppingFragment's simple name, ignoring case.
     */
    private void setAdapter(List<LvYouProductBean> lvYouList) {
        if (productXRcyAdapter == null) {
            productXRcyAdapter = new LvYouProductXRcyAdapter(mActivity, lvYouList);
            if (from != null && from.equalsIgnoreCase(ShoppingFragment.class.getSimpleName())) {
                productXRcyAdapter.setFrom(from);
            }
            xrvList.setAdapter(productXRcyAdapter);
        } else {
            if (from != null && from.equalsIgnoreCase(ShoppingFragment.class.getSimpleName())) {
                productXRcyAdapter.setFrom(from);
            }
            // Both refresh and load-more go through here, and load-more passes the same list
            // object with the new rows appended.
            productXRcyAdapter.notifyDataChanged(lvYouList);
        }
    }

    /**
     * Index 0 is "all" and indices 1 to 3 are the categories. selPos, leftItemClick positions and
     * the popup rows all rely on this order.
     */
    private void initBuyData() {
        buyData = new ArrayList<>();
        buyData.add("全部");
        buyData.add("农特产品");
        buyData.add("手工艺品");
        buyData.add("文创商品");
    }

    /**
     * Builds a new drop-down list of buyData on every ll_all click. Choosing a row shows its label
     * in name4, loads that category from page 1, and closes the popup.
     */
    private void initSelectPopup() {
        mTypeLv = new ListView(this);
        popDataAdapter = new ArrayAdapter<>(this, R.layout.popup_text_item, buyData);
        mTypeLv.setAdapter(popDataAdapter);
        // position here is the row index in buyData, and leftItemClick reads it the same way.
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String value = buyData.get(position);
                name4.setText(value);
                leftItemClick(position);
                typeSelectPopup.dismiss();
            }
        });
        // Takes its width from llAll at the time of the click, so the drop-down lines up with its
        // anchor.
        typeSelectPopup = new PopupWindow(mTypeLv, llAll.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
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
     * The three tiles set the category and reload page 1 with the current sort. ll_all opens the
     * category drop-down. The two sort layouts open their popups, and a choice there reloads page
     * 1 for the current category.
     */
    @OnClick({R.id.ll_nongtechanpin, R.id.ll_shougongyipin, R.id.ll_wenyishangpin
            , R.id.ll_all, R.id.ll_zhineng, R.id.ll_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_nongtechanpin:
                selPos = 1;
                name4.setText(buyData.get(1));
                ticketType = TICKET_TYPES[0];
                page = 1;
                getTourismData(page, true);
                break;
            case R.id.ll_shougongyipin:
                selPos = 2;
                name4.setText(buyData.get(2));
                ticketType = TICKET_TYPES[1];
                page = 1;
                getTourismData(page, true);
                break;
            case R.id.ll_wenyishangpin:
                selPos = 3;
                name4.setText(buyData.get(3));
                ticketType = TICKET_TYPES[2];
                page = 1;
                getTourismData(page, true);
                break;
            // initSelectPopup runs before the isShowing check, so each click makes a fresh popup.
            case R.id.ll_all:
                initSelectPopup();
                if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                    typeSelectPopup.showAsDropDown(llAll, 0, 10);
                }
                break;
            case R.id.ll_zhineng:
                // Created once. PopUtils is given the anchor layout and the label TextView along
                // with the option list.
                if (starSortPop == null) {
                    starSortPop = PopUtils.initSelectPopup(mActivity, Constant.STAR_SORT, llZhineng, tvZhineng);
                }

                // The listener is set through a static method on PopUtils on every open, so it
                // belongs to whichever sort popup was opened last.
                PopUtils.setOnItemClickListener(new PopUtils.OnMyItemClickClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The first option sorts DESC and any other option sorts ASC. For example,
                        // choosing item 1 in the smart-sort popup sends orderBy=Score and
                        // sort=ASC.
                        if (position == 0) {
                            sort = SORTS[0];
                        } else {
                            sort = SORTS[1];
                        }
                        // Puts the price label back to its default, because only one sort applies
                        // at a time.
                        tvPrice.setText("价格");
                        orderBy = ORDER_BY[1];
                        page = 1;
                        requestDo(page, true);
                    }
                });

                if (starSortPop != null && !starSortPop.isShowing()) {
                    starSortPop.showAsDropDown(llZhineng, 0, 10);
                }
                break;
            case R.id.ll_price:
                // Same flow as the smart sort, but it orders by sale price and resets the
                // smart-sort label.
                if (priceSortPop == null) {
                    priceSortPop = PopUtils.initSelectPopup(mActivity, Constant.PRICE_SORT, llPrice, tvPrice);
                }

                PopUtils.setOnItemClickListener(new PopUtils.OnMyItemClickClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (position == 0) {
                            sort = SORTS[0];
                        } else {
                            sort = SORTS[1];
                        }

                        tvZhineng.setText("智能排序");
                        orderBy = ORDER_BY[2];
                        page = 1;
                        requestDo(page, true);
                    }
                });

                if (priceSortPop != null && !priceSortPop.isShowing()) {
                    priceSortPop.showAsDropDown(llPrice, 0, 10);
                }
                break;
        }
    }

    /**
     * Same paging and result handling as getData, but it calls the by-kind endpoint and adds the
     * current ticketType as "kind". It must be used only when selPos is 1 to 3, which is how
     * requestDo chooses it.
     */
    private void getTourismData(int page, final boolean isRefresh) {
        mActivity.showLoadingProgressDialog();

        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("pageCurrent", page + "");
        parameterMap.put("pageSize", "10");
        parameterMap.put("orderBy", orderBy);
        // ticketType must already match selPos before this is called. Every caller sets both
        // before it asks for data.
        parameterMap.put("kind", ticketType);
        parameterMap.put("sort", sort);

        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-shop.example/dsjapi/BaseTourismGoodsNewInfoAPI/LoadListApprovedByKind", parameterMap, new ParsedRequestCallBack() {

            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();

                Log.e("hhh", "getTourismData onSuccess:" + response);

                Type type = new TypeToken<SuperModel<LvYouProductObjectBean>>() {
                }.getType();
                SuperModel<LvYouProductObjectBean> superModel = new Gson().fromJson(response.toString(), type);
                // Logs the rows before the branches below check them for null or empty.
                Log.e("hhh","getTourismData rows:"+superModel.getResult().getRows());

                if (isRefresh) {
                    lvYouList = superModel.getResult().getRows();

                    xrvList.refreshComplete();
                    if (lvYouList != null && lvYouList.size() != 0) {
                        xrvList.setVisibility(View.VISIBLE);
                        xrvList.refreshComplete();
                        xrvList.setIsnomore(false);
                        xrvList.setLoadingMoreEnabled(true);
                    } else {
                        MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                        lvYouList = new ArrayList<>();
                    }

                    setAdapter(lvYouList);
                } else {
                    xrvList.loadMoreComplete();
                    if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                        lvYouList.addAll(superModel.getResult().getRows());
                        setAdapter(lvYouList);
                    } else {
                        xrvList.setLoadingMoreEnabled(false);
                        xrvList.setIsnomore(true);
                    }
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();

                Log.e("hhh", "TOURISM_LIST onError:" + response);
                try {
                    String message = new JSONObject(response.toString()).getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (isRefresh) {
                    xrvList.refreshComplete();
                    lvYouList = new ArrayList<>();
                    setAdapter(lvYouList);
                } else {
                    xrvList.loadMoreComplete();
                    TourismCommodityActivity.this.page--;
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "TOURISM_LIST onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);

                if (isRefresh) {
                    xrvList.refreshComplete();
                    lvYouList = new ArrayList<>();
                    setAdapter(lvYouList);
                } else {
                    xrvList.loadMoreComplete();
                    TourismCommodityActivity.this.page--;
                }
            }
        });
    }

    /**
     * Sets selPos and, for a category, ticketType, then reloads from page 1. Positions outside 0
     * to 3 change selPos but start no request.
     */
    private void leftItemClick(int position) {
        selPos = position;
        switch (position) {
            // "All" leaves ticketType as it was. It is not used again until another category is
            // chosen, and that choice sets it.
            case 0:
                //全部
                page = 1;
                getData(page, true);
                break;
            case 1:
                //农特产品
                ticketType = TICKET_TYPES[0];
                page = 1;
                getTourismData(page, true);
                break;
            case 2:
                //手工艺品
                ticketType = TICKET_TYPES[1];
                page = 1;
                getTourismData(page, true);
                break;
            case 3:
                //文创商品
                ticketType = TICKET_TYPES[2];
                page = 1;
                getTourismData(page, true);
                break;
            default:
                break;
        }
    }

    /**
     * Sends refresh, load-more and sort requests to the right endpoint according to selPos.
     */
    private void requestDo(int page, boolean isRefresh) {
        if (selPos == 0) {
            getData(page, isRefresh);
        } else {
            getTourismData(page, isRefresh);
        }
    }

    /**
     * Sorts the loaded items in place by sale price, highest first when num is positive and lowest
     * first otherwise, then refreshes the adapter. It does nothing when the list is null or empty.
     */
    private void priceSort(final int num) {
        if (lvYouList != null && lvYouList.size() > 0) {
            Collections.sort(lvYouList, new Comparator<LvYouProductBean>() {
                @Override
                public int compare(LvYouProductBean o1, LvYouProductBean o2) {
                    // The subtraction is cast to int before it is returned as the comparison
                    // result.
                    return num > 0 ?
                            (int) (o2.getTourismGoodsSalePrice() - o1.getTourismGoodsSalePrice()) :
                            (int) (o1.getTourismGoodsSalePrice() - o2.getTourismGoodsSalePrice());
                }
            });

            setAdapter(lvYouList);
        }
    }

    private void starSort(final int num) {
        if (lvYouList != null && lvYouList.size() > 0) {
            Collections.sort(lvYouList, new Comparator<LvYouProductBean>() {
                @Override
                public int compare(LvYouProductBean o1, LvYouProductBean o2) {
                    return 0;
                }
            });
            setAdapter(lvYouList);
        }
    }


    /**
     * Starts again from page 1 with the current category and sort, and the successful response
     * turns load-more back on.
     */
    @Override
    public void onRefresh() {
        page = 1;
        requestDo(page, true);
    }

    /**
     * Increments page before the request. The error and failure handlers undo this if the request
     * does not succeed.
     */
    @Override
    public void onLoadMore() {
        page++;
        requestDo(page, false);
    }
}
