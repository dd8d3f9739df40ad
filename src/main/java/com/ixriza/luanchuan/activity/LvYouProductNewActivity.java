/*
 * Shows one screen that lists either travel goods or local food, picked by the "comefrome" intent
 * extra. onCreate sets the title and fetches the category list for that mode. When the list
 * arrives, it fills a horizontal tab row and loads the grid for the first category. Tapping a tab
 * goes through mOnFoodTypeCallBack to the item loader for the same mode, and each result replaces
 * the grid's adapter. okHttpUtil is created in initView, so initView must run before any request,
 * and each request shows a loading dialog that its callbacks dismiss.
 */
package com.ixriza.luanchuan.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.ChooseFoodTypeAdapter;
import com.ixriza.luanchuan.adapter.FoodGridViewAdapter;
import com.ixriza.luanchuan.adapter.LYProudctGridViewAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.LvYouProductBean;
import com.ixriza.luanchuan.bean.LvYouProductObjectBean;
import com.ixriza.luanchuan.bean.MeiShiTypeModel;
import com.ixriza.luanchuan.bean.SuperListModel;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.servicemodular.HomeFoodListBean;
import com.ixriza.luanchuan.bean.servicemodular.HomeFoodListModel;
import com.ixriza.luanchuan.callback.OnFoodTypeCallBack;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.CustomGridView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:旅游商品/本地美食通用界面
 */


public class LvYouProductNewActivity extends BaseActivity {
    private OkHttpUtil okHttpUtil;
    private CustomGridView canyin_gridview;

    private RecyclerView choose_list;
    private ChooseFoodTypeAdapter chooseFoodTypeAdapter;
    /**
     * Holds the "comefrome" intent extra; only "lvyoushangpin" and "homefood" load anything, and
     * any other value leaves the title unset and no request is made.
     */
    private String comefrome;//区分跳转
    /**
     * Passed into ChooseFoodTypeAdapter by setAdapter, so it can only fire after a category list
     * has loaded; by then onCreate has already set comefrome, which the switch reads.
     */
    private OnFoodTypeCallBack mOnFoodTypeCallBack = new OnFoodTypeCallBack() {

        @Override
        public void onClick(MeiShiTypeModel MeiShiTypeitme, int position) {
            // Moves the adapter's selected tab to the tapped position before the grid reload
            // starts, so the highlight follows the tap even if the request fails.
            chooseFoodTypeAdapter.setChoosePositon(position);
            switch (comefrome) {
                case "lvyoushangpin":
                    getTourismData(MeiShiTypeitme.getKeyValue());
                    break;
                case "homefood":
                    getFoodListData(MeiShiTypeitme.getKeyValue());
                    break;
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lvyou_product_new);
        // Read before initView and the branch below, because the tab callback and the title choice
        // both depend on it.
        comefrome = getIntent().getStringExtra("comefrome");
        initActionBar();
        // Must come before getlvyouTypeData or getFoodTypeData, since it creates okHttpUtil, which
        // those methods use straight away.
        initView();
        if ("lvyoushangpin".equals(comefrome)) {
            actionBarView.setTitle("旅游商品");
            getlvyouTypeData();
        } else if ("homefood".equals(comefrome)) {
            actionBarView.setTitle("本地美食");
            getFoodTypeData();
        }
    }


    private void initView() {
        okHttpUtil = new OkHttpUtil();
        choose_list = (RecyclerView) findViewById(R.id.choose_list);
        choose_list = (RecyclerView) findViewById(R.id.choose_list);
        // Scrolling is turned off, so the category tabs stay in one fixed horizontal row instead
        // of a scrolling strip.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        choose_list.setLayoutManager(mLinearLayoutManager);
        choose_list.setItemAnimator(new DefaultItemAnimator());

        canyin_gridview = (CustomGridView) findViewById(R.id.canyin_gridview);

        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Splits the screen width into three equal columns after taking off four dim6 margins,
        // using integer division; for example, a width of 1080 with dim6 = 12 gives (1080 - 48) /
        // 3 = 344, and with dim10 = 20 the grid width below becomes 344 * 3 + 40 = 1072.
        int pic_with = (width - getResources().getDimensionPixelSize(R.dimen.dim6) * 2 * 2) / 3;
        // Grid width is three column widths plus two dim10 gaps, matching the column count set
        // below.
        int gridviewWidth = (pic_with * 3 + getResources().getDimensionPixelSize(R.dimen.dim10) * (3 - 1));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LayoutParams.WRAP_CONTENT);
        canyin_gridview.setLayoutParams(params);
        canyin_gridview.setColumnWidth(pic_with);
        canyin_gridview.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.dim10));
        // NO_STRETCH keeps each column exactly pic_with wide, so the columns and spacing fill the
        // computed gridviewWidth with no extra growth.
        canyin_gridview.setStretchMode(GridView.NO_STRETCH);
        canyin_gridview.setNumColumns(3);
    }

    /**
     * 获取旅游商品类型
     */
    private void getlvyouTypeData() {
        // Sends an empty parameter map; the endpoint returns the full list of travel goods
        // categories.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        okHttpUtil.GetMD5ResponseBoolean("http://www.travelguide.example/dsjapi/BaseSettingConfig/GetTourismGoodsType", parameterMap, new ParsedRequestCallBack() {


            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "response :" + response.toString());
                Type type = new TypeToken<SuperListModel<MeiShiTypeModel>>() {
                }.getType();
                // Gson parses the response text as a SuperListModel of MeiShiTypeModel, and its
                // result list supplies the tabs.
                SuperListModel<MeiShiTypeModel> superListModel = new Gson().fromJson(response.toString(), type);
                List<MeiShiTypeModel> typeList = superListModel.getResult();
                //设置适配器
                setAdapter(typeList);

                //获取数据
                if (!AHUtils.isEmpty(typeList)) {
                    // Runs only when the list is non-empty, and loads category 0 to match the
                    // initial selected position 0 that setAdapter passes to the tab adapter.
                    getTourismData(typeList.get(0).getKeyValue());
                }

            }

            @Override
            public void onError(Object response) {
                // On an error or failure only the dialog is closed, so the tab row and grid stay
                // empty and no message is shown.
                mActivity.dismissProgressDialog();
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
            }
        });
    }

    /**
     * Builds a new tab adapter each time a category list arrives; both modes use it, with 0 as the
     * tab selected at the start.
     */
    private void setAdapter(List<MeiShiTypeModel> typeList) {
        chooseFoodTypeAdapter = new ChooseFoodTypeAdapter(mActivity
                , typeList, mOnFoodTypeCallBack, 0);
        choose_list.setAdapter(chooseFoodTypeAdapter);
    }

    /**
     * 获取旅游商品信息
     */
    private void getTourismData(String kind) {
        // Asks for the first page only, 20 items ordered by CreateTime; this class never requests
        // later pages.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("pageCurrent", "1");
        parameterMap.put("pageSize", "20");
        parameterMap.put("orderBy", "CreateTime");
        parameterMap.put("kind", kind);
        Log.e("jhl", "paramenter :" + parameterMap);
        okHttpUtil.GetMD5ResponseBoolean("http://www.travelguide.example/dsjapi/BaseTourismGoodsNewInfoAPI/LoadListApprovedByKind", parameterMap, new ParsedRequestCallBack() {


            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getTourismData onSuccess:" + response);
                Type type = new TypeToken<SuperModel<LvYouProductObjectBean>>() {
                }.getType();
                SuperModel<LvYouProductObjectBean> superModel = new Gson().fromJson(response.toString(), type);
                // The rows of the paged result replace whatever the grid showed before, because
                // setLVGVAdapter installs a new adapter.
                List<LvYouProductBean> lvYouList = superModel.getResult().getRows();
                setLVGVAdapter(lvYouList);
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "TOURISM_LIST onError:" + response);
                try {
                    // Expects a JSON error body and shows its Message field as a toast; if the
                    // body isn't JSON or has no Message, the JSONException is caught and only its
                    // stack trace is printed.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String Message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, Message, Toast.LENGTH_SHORT);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "TOURISM_LIST onFailure:" + error);
                // A transport failure gets a fixed retry message instead of text from the server.
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }


    private void setLVGVAdapter(List<LvYouProductBean> mData) {
        // A new adapter is created for every load, with the fixed tag "lvyou" as its third
        // argument.
        LYProudctGridViewAdapter lYProudctGridViewAdapter = new LYProudctGridViewAdapter(mActivity, mData, "lvyou");
        canyin_gridview.setAdapter(lYProudctGridViewAdapter);
    }

    /**
     * Follows the same steps as getlvyouTypeData against the food kind endpoint, then loads the
     * food list for the first kind.
     */
    private void getFoodTypeData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        okHttpUtil.GetMD5ResponseBoolean("http://www.travelguide.example/dsjapi/BaseSettingConfig/GetFoodKind", parameterMap, new ParsedRequestCallBack() {


            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "response :" + response.toString());
                Type type = new TypeToken<SuperListModel<MeiShiTypeModel>>() {
                }.getType();
                SuperListModel<MeiShiTypeModel> superListModel = new Gson().fromJson(response.toString(), type);
                List<MeiShiTypeModel> typeList = superListModel.getResult();
                //设置适配器
                setAdapter(typeList);

                //获取数据
                if (!AHUtils.isEmpty(typeList)) {
                    getFoodListData(typeList.get(0).getKeyValue());
                }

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

    /**
     * 获取美食详细列表信息
     */
    private void getFoodListData(String kind) {
        // Uses the same paging parameters as getTourismData except for a page size of 50, and only
        // page 1 is fetched.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("pageCurrent", "1");
        parameterMap.put("pageSize", "50");
        parameterMap.put("orderBy", "CreateTime");
        parameterMap.put("kind", kind);
        okHttpUtil.GetMD5ResponseBoolean("http://www.travelguide.example/dsjapi/BaseFoodNewInfoAPI/LoadListApprovedByKind", parameterMap, new ParsedRequestCallBack() {


            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onSuccess:" + response);

                Type type = new TypeToken<SuperModel<HomeFoodListBean>>() {
                }.getType();
                // Parses the body as a SuperModel of HomeFoodListBean, whose result holds the
                // paged rows for the grid.
                SuperModel<HomeFoodListBean> superModel = new Gson().fromJson(response.toString(), type);
                List<HomeFoodListModel> mData = superModel.getResult().getRows();
                setHotekAdapter(mData);
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                // Error handling matches getTourismData: the server's Message is shown as a toast
                // if it can be parsed, otherwise nothing is shown.
                Log.e("hhh", "getCanYinData onError:" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String Message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, Message, Toast.LENGTH_SHORT);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Replaces the grid's adapter with a new FoodGridViewAdapter, dropping whatever the previous
     * category or mode had shown.
     */
    private void setHotekAdapter(List<HomeFoodListModel> mData) {
        FoodGridViewAdapter foodGridViewAdapter = new FoodGridViewAdapter(mActivity, mData);
        canyin_gridview.setAdapter(foodGridViewAdapter);
    }

}
