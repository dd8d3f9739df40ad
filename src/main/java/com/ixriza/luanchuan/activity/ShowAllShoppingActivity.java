/*
 * Shows a paged, sortable list of ticket products and opens a detail screen when an item with an
 * id is tapped. onCreate sets the title and the four category labels, binds the views, then loads
 * page 1 of the unfiltered list. Later loads go through requestDo, which calls the unfiltered
 * endpoint when selPos is 0 and the by-kind endpoint otherwise. Both request methods share page,
 * orderBy, sort and mAllDataList, replacing the list on refresh and appending to it on load more.
 * The category popup and the three shortcut rows set selPos and ticketType, the two sort popups
 * set orderBy and sort, and each then reloads from page 1.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.View;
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
import com.ixriza.luanchuan.adapter.ShoppingAllListAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.JingQuJingDianBean;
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

public class ShowAllShoppingActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {

    private ListView mTypeLv;
    private ImageView iv_titleIcon;
    private XRecyclerView all_list;
    private int page = 1;
    /**
     * Server sort keys sent unchanged as the orderBy parameter: index 0 is the starting value,
     * index 1 is set by the rating popup and index 2 by the price popup.
     */
    private final String[] ORDER_BY = {"CreateTime", "Score", "SalePrice"};
    /**
     * Position 0 of either sort popup maps to DESC and any other position to ASC; DESC is the
     * starting direction.
     */
    private final String[] SORTS = {"DESC", "ASC"};
    private String orderBy = ORDER_BY[0];
    private String sort = SORTS[0];
    private LinearLayout ll_item1, ll_item2, ll_item3, ll_mepiao, ll_mpjd, ll_mpjs;
    private ShoppingAllListAdapter shoppingAllListAdapter;
    private TextView name_1, name_2, name_3, name_4;
    private ImageView img_1, img_2, img_3;
    private TextView tv_sort_star, tv_sort_price;
    private PopupWindow starSortPop, priceSortPop;
    /**
     * Sent to the detail screen with the item id and used to pick which detail activity opens;
     * only chooseType assigns it.
     */
    private String mType;
    private OkHttpUtil okHttpUtil;

    //点击item跳转产品详情界面
    private OnClickProductDetailCallBack mOnClickProductDetailCallBack = new OnClickProductDetailCallBack() {
        @Override
        public void onClick(JingQuJingDianitemBean mItem, int position) {
            // Items without an id are ignored. chooseType sets mType during onCreate, before the
            // list has an adapter, so by the time an item can be tapped mType holds
            // "jingqumenpiao" and the ticket detail screen is chosen.
            if (mItem != null && mItem.getId() != null) {
                Intent intent = new Intent();
                intent.putExtra("id", mItem.getId());
                intent.putExtra("mType", mType);
                switch (mType) {
                    case "jingqumenpiao":
                        intent.setClass(mActivity, ProductDetailActivity.class);
                        break;
                    case "jiudiankezhan":
                        intent.setClass(mActivity, HotelDetailActivity.class);
                        break;
                    case "canyinmeishi":
                        intent.setClass(mActivity, CanYinDetailActivity.class);
                        break;
                    default:
                        break;
                }
                startActivity(intent);
            }
        }
    };

    /**
     * Backing list for the adapter. A successful refresh replaces it with the response rows, or
     * with a new empty list, and a failed refresh replaces it with an empty list; load more
     * appends to it. It therefore holds every page added since the list was last replaced.
     */
    private List<JingQuJingDianitemBean> mAllDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all);
        // The order matters: getIntentData prepares the action bar before titling it,
        // initJingquData fills the labels that onClick and the popup read by index, and initView
        // binds the views that chooseType and the first request's callbacks use.
        getIntentData();
        initJingquData();
        initView();
        chooseType();
    }

    private void getIntentData() {
        initActionBar();
        actionBarView.setTitle(getIntent().getStringExtra("title"));
        // Kept in the type field; the local Type variables inside the request callbacks shadow
        // this name.
        type = getIntent().getStringExtra("type");
    }

    private void initView() {
        // One OkHttpUtil instance serves every request this screen sends.
        okHttpUtil = new OkHttpUtil();
        iv_titleIcon = (ImageView) findViewById(R.id.iv_titleIcon);
        iv_titleIcon.setImageResource(R.mipmap.pic_menpiao);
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

        // The list scrolls vertically and reports pull-to-refresh and scroll-to-bottom to this
        // activity through onRefresh and onLoadMore.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        all_list.setLayoutManager(layoutManager);
        all_list.setRefreshProgressStyle(22);
        all_list.setLoadingMoreProgressStyle(25);
        all_list.setLoadingListener(this);
    }

    private String type;

    /**
     * Sets the fixed icons and labels of the filter bar and starts on the unfiltered list. selPos
     * is still 0 here, so refreshes and load mores also go to getData until a category is picked.
     */
    private void chooseType() {
        img_1.setImageResource(R.mipmap.menpiao);
        img_2.setImageResource(R.mipmap.menyujiudian);
        img_3.setImageResource(R.mipmap.hotel);

        name_1.setText("门票");
        name_2.setText("门票 + 酒店");
        name_3.setText("门票 + 接送");
        name_4.setText("全部");

        mType = "jingqumenpiao";
        page = 1;
        getData(page, true);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 with the current category and sort, so the response
        // replaces the list instead of extending it.
        page = 1;
        requestDo(page, true);
    }

    @Override
    public void onLoadMore() {

        // The page number moves forward before the request; a failed load more steps it back,
        // so page names the last page loaded or being loaded.
        page += 1;
        requestDo(page, false);
    }

    private void getData(int page, boolean isRefresh) {
        // Requests one page of 10 rows from the unfiltered endpoint with the current orderBy and
        // sort; the page argument, not the field, goes into pageCurrent. The first load sends
        // pageCurrent=1, pageSize=10, orderBy=CreateTime, sort=DESC.
        mActivity.showLoadingProgressDialog();

        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("pageCurrent", page + "");
        parameterMap.put("pageSize", 10 + "");
        parameterMap.put("orderBy", orderBy);
        parameterMap.put("sort", sort);
        Log.e("ttt", "ShowAllShoppingActivity getData parameterMap:" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-guide.example/dsjapi/BaseTicketNewInfoAPI/LoadListApprovedNoSearch",
                parameterMap, new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("hhh", "getJingQuData onSuccess:" + response);

                        Type type = new TypeToken<SuperModel<JingQuJingDianBean>>() {
                        }.getType();
                        // The body is parsed as a SuperModel whose result carries the rows of this
                        // page.
                        SuperModel<JingQuJingDianBean> superModel = new Gson().fromJson(response.toString(), type);

                        // A refresh discards the earlier rows and turns load more back on, because
                        // an earlier empty page may have marked the list as finished. An empty
                        // first page shows a toast and leaves an empty list, so setAdapter still
                        // has a list to show.
                        if (isRefresh) {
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
                            // On load more the new rows are appended to the existing list; an
                            // empty page turns load more off and marks the end of the list until
                            // the next refresh.
                            all_list.loadMoreComplete();
                            if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                                mAllDataList.addAll(superModel.getResult().getRows());
                                setAdapter();
                            } else {
                                Log.e("ttt", "showallshopping loadmore 22");
                                all_list.setLoadingMoreEnabled(false);
                                all_list.setIsnomore(true);
                            }
                        }

                    }

                    @Override
                    public void onError(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("hhh", "getJingQuData onError:" + response);
                        // The server answered with an error: the indicator stops and a failed load
                        // more steps page back, then the Message field of the JSON body is shown.
                        // A body that is not JSON or lacks Message only prints the stack trace,
                        // and the rows on screen are kept.
                        finishLoading(isRefresh);
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            String msg = jsonObject.getString("Message");
                            MyToast.showToast(mActivity, msg, Toast.LENGTH_SHORT);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ANError error) {
                        mActivity.dismissProgressDialog();
                        Log.e("hhh", "getJingQuData onFailure:" + error);
                        MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                        finishLoading(isRefresh);
                        // A failed refresh clears the list on screen; a failed load more keeps the
                        // rows already shown.
                        if (isRefresh) {
                            mAllDataList = new ArrayList<>();
                            setAdapter();
                        }
                    }
                });
    }

    private void setAdapter() {

        // The adapter is created on the first response. Later calls pass mAllDataList again,
        // because a refresh assigns a new list object to that field instead of clearing the old
        // one.
        if (shoppingAllListAdapter == null) {
            shoppingAllListAdapter = new ShoppingAllListAdapter(mActivity, mAllDataList, mOnClickProductDetailCallBack);
            all_list.setAdapter(shoppingAllListAdapter);
        } else {
            shoppingAllListAdapter.setDataNotication(mAllDataList);
        }
    }

    /**
     * Stops whichever indicator the failed request started. For load more it also undoes the
     * increment from onLoadMore: after a failed request for page 3, page returns to 2 and the next
     * scroll asks for page 3 again.
     */
    private void finishLoading(boolean isRefresh) {
        if (isRefresh) {
            all_list.refreshComplete();
        } else {
            all_list.loadMoreComplete();
            page -= 1;
        }
    }

    private ArrayAdapter<String> popDataAdapter;

    @Override
    public void onClick(View view) {
        // The three shortcut rows pick a category directly, matching positions 1 to 3 of the
        // category popup. selPos is the label index in jingquData and ticketType is
        // TICKET_TYPES[selPos - 1]; the hotel row, for example, sets selPos 2, the 门票+酒店 label and
        // kind mpjd. The current orderBy and sort are kept.
        switch (view.getId()) {
            case R.id.ll_mepiao:
                selPos = 1;
                name_4.setText(jingquData.get(1));
                ticketType = TICKET_TYPES[0];
                page = 1;
                getMenpiaoData(page, true);
                break;
            case R.id.ll_mpjd:
                selPos = 2;
                name_4.setText(jingquData.get(2));
                ticketType = TICKET_TYPES[1];
                page = 1;
                getMenpiaoData(page, true);
                break;
            case R.id.ll_mpjs:
                selPos = 3;
                name_4.setText(jingquData.get(3));
                ticketType = TICKET_TYPES[2];
                page = 1;
                getMenpiaoData(page, true);
                break;
        }

        // The category popup is built on first use, after ll_item1 has been laid out and its width
        // is known, and is shown only if it is not already visible.
        if (view.getId() == R.id.ll_item1) {
            if (typeSelectPopup == null) {
                initSelectPopup();
            }
            if (typeSelectPopup != null && !typeSelectPopup.isShowing()) {
                typeSelectPopup.showAsDropDown(ll_item1, 0, 10);
            }
        } else if (view.getId() == R.id.ll_item2) {
            //按评分排序
            if (starSortPop == null) {
                // The rating popup is created once; its item listener is registered through
                // PopUtils on every tap, before the popup is shown.
                starSortPop = PopUtils.initSelectPopup(mActivity, Constant.STAR_SORT, ll_item2, tv_sort_star);
            }
            PopUtils.setOnItemClickListener(new PopUtils.OnMyItemClickClickListener() {
                @Override
                public void onItemClick(View popView, int position) {
                    // A rating order sorts on Score, resets the price label to its default text
                    // and reloads page 1 through requestDo, so the current category is kept.
                    if (position == 0) {
                        sort = SORTS[0];
                    } else {
                        sort = SORTS[1];
                    }
                    tv_sort_price.setText("价格");
                    orderBy = ORDER_BY[1];
                    page = 1;
                    requestDo(page, true);
                }
            });
            if (starSortPop != null && !starSortPop.isShowing()) {
                starSortPop.showAsDropDown(ll_item2, 0, 10);
            }
        } else if (view.getId() == R.id.ll_item3) {
            //按价格排序
            if (priceSortPop == null) {
                priceSortPop = PopUtils.initSelectPopup(mActivity, Constant.PRICE_SORT, ll_item3, tv_sort_price);
            }
            PopUtils.setOnItemClickListener(new PopUtils.OnMyItemClickClickListener() {
                @Override
                public void onItemClick(View popView, int position) {
                    // Same as the rating handler but sorts on SalePrice and resets the rating
                    // label; orderBy holds one key, so only the sort chosen last applies.
                    if (position == 0) {
                        sort = SORTS[0];
                    } else {
                        sort = SORTS[1];
                    }
                    tv_sort_star.setText("智能排序");
                    orderBy = ORDER_BY[2];
                    page = 1;
                    requestDo(page, true);
                }
            });
            if (priceSortPop != null && !priceSortPop.isShowing()) {
                priceSortPop.showAsDropDown(ll_item3, 0, 10);
            }
        }
    }


    /**
     * Maps a category popup position to a request: 0 loads the unfiltered endpoint, 1 to 3 load by
     * kind with TICKET_TYPES[position - 1]. selPos is stored first, so that later refreshes, load
     * mores and sort changes, which all go through requestDo, stay on this category.
     */
    private void leftItemClick(int position) {
        selPos = position;
        switch (position) {
            case 0:
                page = 1;
                getData(page, true);
                break;
            case 1:
                ticketType = TICKET_TYPES[0];
                page = 1;
                getMenpiaoData(page, true);

                break;
            case 2:
                ticketType = TICKET_TYPES[1];
                page = 1;
                getMenpiaoData(page, true);
                break;
            case 3:
                ticketType = TICKET_TYPES[2];
                page = 1;
                getMenpiaoData(page, true);
                break;
        }



    }

    private PopupWindow typeSelectPopup;
    /**
     * 0 means the unfiltered list and 1 to 3 a ticket kind; it doubles as an index into jingquData
     * and into the popup positions.
     */
    private int selPos = 0;

    //门票类型选择
    private List<String> jingquData;

    /**
     * Index order has to line up with TICKET_TYPES: the label at index n, for n from 1 to 3,
     * belongs to TICKET_TYPES[n - 1], and index 0 is the unfiltered list.
     */
    private void initJingquData() {
        jingquData = new ArrayList<>();
        jingquData.add("全部");
        jingquData.add("门票");
        jingquData.add("门票+酒店");
        jingquData.add("门票+接送");
    }

    private void initSelectPopup() {

        // The popup lists the jingquData entries in order, so a tapped position goes unchanged to
        // leftItemClick and also picks the label shown in name_4.
        mTypeLv = new ListView(this);

        final List<String> popData = getPopData();
        Log.e("hhh", "initSelectPopup popData:" + popData);
        popDataAdapter = new ArrayAdapter<String>(this, R.layout.popup_text_item, popData);
        mTypeLv.setAdapter(popDataAdapter);
        mTypeLv.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String value = popData.get(position);
                name_4.setText(value);
                leftItemClick(position);
                (typeSelectPopup).dismiss();
            }
        });


        // The width follows ll_item1 as measured when the popup is first built; focusable and
        // outside-touchable let a tap outside close it.
        typeSelectPopup = new PopupWindow(mTypeLv, ll_item1.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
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

    private List<String> getPopData() {

        // Returns the shared list itself, so the popup, onClick and leftItemClick all read the
        // same labels by index.
        return jingquData;
    }


    //--------------获取门票数据---------------------------------------------------------------

    private void getMenpiaoData(int page, boolean isRefresh) {
        // Same flow as getData against the by-kind endpoint, with ticketType sent as kind. The
        // success, error and failure callbacks handle the list and page just as getData's do.
        mActivity.showLoadingProgressDialog();

        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("pageCurrent", page + "");
        parameterMap.put("pageSize", 10 + "");
        parameterMap.put("orderBy", orderBy);
        parameterMap.put("kind", ticketType);
        parameterMap.put("sort", sort);
        Log.e("ttt", "ShowAllShoppingActivity getMenpiaoData parameterMap:" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-guide.example/dsjapi/BaseTicketNewInfoAPI/LoadListApprovedByKind", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getMenpiaoData onSuccess:" + response);
                Type type1 = new TypeToken<SuperModel<JingQuJingDianBean>>() {
                }.getType();
                SuperModel<JingQuJingDianBean> superModel = new Gson().fromJson(response.toString(), type1);
                if (isRefresh) {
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
                Log.e("hhh", "getJingQuData onError:" + response);
                finishLoading(isRefresh);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String msg = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, msg, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getJingQuData onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                finishLoading(isRefresh);
                if (isRefresh) {
                    mAllDataList = new ArrayList<>();
                    setAdapter();
                }
            }
        });
    }


    /**
     * Kind values for positions 1 to 3 of the category list; ticketType starts at the first and is
     * read only when a by-kind request is sent.
     */
    private String[] TICKET_TYPES = {"mp", "mpjd", "mpjs"};
    private String ticketType = TICKET_TYPES[0];

    private void requestDo(int page, boolean isRefresh) {
        // Routes refresh, load more and sort changes to the endpoint of the current category, so
        // none of those callers has to check which category is selected.
        if (selPos == 0) {
            getData(page, isRefresh);
        } else {
            getMenpiaoData(page, isRefresh);
        }
    }


    /**
     * Sorts the loaded rows in place and redraws: num greater than 0 puts the highest price first,
     * otherwise the lowest. Nothing happens on a null or empty list.
     */
    private void priceSort(final int num) {
        if (mAllDataList != null && mAllDataList.size() > 0) {
            Collections.sort(mAllDataList, new Comparator<JingQuJingDianitemBean>() {
                @Override
                public int compare(JingQuJingDianitemBean o1, JingQuJingDianitemBean o2) {
                    int i;
                    if (num > 0) {
                        // The difference is truncated to int, so if prices carry fractions, 12.8
                        // and 12.3 give 0, compare as equal and keep their order under the stable
                        // Collections.sort.
                        i = (int) (o2.getSalePrice() - o1.getSalePrice());
                    } else {
                        i = (int) (o1.getSalePrice() - o2.getSalePrice());
                    }
                    return i;
                }
            });
            setAdapter();
        }

    }



    /**
     * Sorts the loaded rows in place by score through PopUtils.compare and redraws. num greater
     * than 0 swaps the arguments, reversing the order produced for num 0 or less; a null or empty
     * list is left alone.
     */
    private void starSort(final int num) {
        if (mAllDataList != null && mAllDataList.size() > 0) {
            Collections.sort(mAllDataList, new Comparator<JingQuJingDianitemBean>() {
                @Override
                public int compare(JingQuJingDianitemBean o1, JingQuJingDianitemBean o2) {
                    int i;
                    if (num > 0) {
                        i = (int) PopUtils.compare(o2.getScore(), o1.getScore());
                    } else {
                        i = (int) PopUtils.compare(o1.getScore(), o2.getScore());
                    }
                    return i;
                }
            });
            setAdapter();
        }
    }
}
