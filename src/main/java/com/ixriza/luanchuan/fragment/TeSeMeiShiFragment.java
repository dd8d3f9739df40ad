/*
 * Shows a three-column grid of food entries fetched from the server. initMyView creates the HTTP
 * helper and fixes the grid's column width and total width from the screen width, then getData
 * requests the first page of entries of one kind. The response is parsed with Gson into a
 * SuperModel wrapper, and its rows are passed to a FoodGridViewAdapter. An error response shows
 * the server's "Message" text as a toast, while a failed request shows a fixed toast. Each path
 * dismisses the loading dialog.
 */
package com.ixriza.luanchuan.fragment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.FoodGridViewAdapter;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.servicemodular.HomeFoodListBean;
import com.ixriza.luanchuan.bean.servicemodular.HomeFoodListModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.CustomGridView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeSeMeiShiFragment extends BaseFragment {
    View view;
    CustomGridView canyin_gridview;

    private OkHttpUtil okHttpUtil;

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_new_bendi_food, null);
        initMyView();
        getData();
        return view;
    }

    @Override
    public void initData() {

    }

    private void initMyView() {
        // Created here because getData, which uses it, runs right after this method.
        okHttpUtil = new OkHttpUtil();
        canyin_gridview = (CustomGridView) view.findViewById(R.id.canyin_gridview);
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();// 屏幕宽度
        // Column count used to size the grid's total width below; matches setNumColumns.
        int item_width = 3;
        // The screen width minus four dim10 gaps (two outer edges and two between columns) is
        // split over three columns, and integer division drops the remainder. For example, with
        // width 1080 px and dim10 20 px: (1080 - 20 * 4) / 3 = 333 px.
        int pic_with = (width - getResources().getDimensionPixelSize(R.dimen.dim10) * (3 + 1)) / 3;// 分类图像宽度
        // With the same numbers: 333 * 3 + 20 * 2 = 1039 px.
        int gridviewWidth = pic_with * item_width + getResources().getDimensionPixelSize(R.dimen.dim10) * (item_width - 1); // 图像宽度*总项数+间隔宽度*（总项数-1）
        // The grid is given exactly three columns plus two inner gaps, so the two outer gaps fall
        // outside it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        canyin_gridview.setLayoutParams(params); // 重点
        canyin_gridview.setColumnWidth(pic_with); // 重点
        canyin_gridview.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.dim10)); // 间距
        // NO_STRETCH keeps each column at pic_with, so the columns fill gridviewWidth exactly and
        // are not widened.
        canyin_gridview.setStretchMode(GridView.NO_STRETCH);
        canyin_gridview.setNumColumns(3); // 3个
    }

    private void getData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        // Asks for page 1 with at most 50 rows, ordered by CreateTime and filtered by kind.
        parameterMap.put("pageCurrent", "1");
        parameterMap.put("pageSize", "50");
        parameterMap.put("orderBy", "CreateTime");
        parameterMap.put("kind", "chuantongmeishi");
        okHttpUtil.GetMD5ResponseBoolean("http://www.travelguide.example/dsjapi/BaseFoodNewInfoAPI/LoadListApprovedByKind",
                parameterMap, new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("hhh", "getCanYinData onSuccess:" + response);
                        Type type = new TypeToken<SuperModel<HomeFoodListBean>>() {
                        }.getType();
                        // The whole response body is parsed with the wrapper type, and only
                        // result.rows reaches the adapter.
                        SuperModel<HomeFoodListBean> superModel = new Gson().fromJson(response.toString(), type);
                        List<HomeFoodListModel> mData = superModel.getResult().getRows();
                        setHotekAdapter(mData);
                    }

                    @Override
                    public void onError(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("hhh", "getCanYinData onError:" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            // If "Message" is absent or the body is not JSON, the exception is
                            // only printed and no toast appears.
                            String message = jsonObject.getString("Message");
                            MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ANError response) {
                        mActivity.dismissProgressDialog();
                        Log.e("hhh", "getCanYinData onFailure:" + response);
                        MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                    }
                });
    }

    /**
     * Builds a new adapter for each successful response.
     */
    private void setHotekAdapter(List<HomeFoodListModel> mData) {
        FoodGridViewAdapter foodGridViewAdapter = new FoodGridViewAdapter(mActivity, mData);
        canyin_gridview.setAdapter(foodGridViewAdapter);
    }
}
