/*
 * Loads a list of food entries from the server and shows them in a three-column grid. initView
 * inflates the layout, sizes the grid in initMyView, then starts the request in getData. On
 * success the JSON reply is parsed into SuperModel<HomeFoodListBean>, and its rows are handed to a
 * FoodGridViewAdapter. The host activity's progress dialog is shown before the request and
 * dismissed in each of the three callbacks. Only the first page of 50 items of kind
 * "xiangcunyewei", ordered by CreateTime, is requested.
 */
package com.ixriza.luanchuan.fragment;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * 乡村野味
 */

public class ChuanTongCanYinFragment extends BaseFragment {
    /**
     * Root view inflated in initView; initMyView looks the grid up in it, so it must be assigned
     * before initMyView runs.
     */
    View view;
    private OkHttpUtil okHttpUtil;
    CustomGridView canyin_gridview;

    /**
     * The order matters: initMyView creates okHttpUtil, which getData then uses, so the request is
     * fired only after the grid exists and is sized.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_new_chuantong_food, null);
        initMyView();
        getData();
        return view;
    }

    @Override
    public void initData() {

    }

    /**
     * Sizes the grid so three fixed-width columns fit the screen with a dim10 gap between them,
     * leaving roughly one gap at each side.
     */
    private void initMyView() {
        okHttpUtil = new OkHttpUtil();
        canyin_gridview = (CustomGridView) view.findViewById(R.id.canyin_gridview);

        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Subtracts four gaps and splits the rest three ways; e.g. a 1080 px screen with dim10 at
        // 30 px gives (1080 - 120) / 3 = 320 px per column and a grid width of 960 + 60 = 1020 px.
        int pic_with = (width - getResources().getDimensionPixelSize(R.dimen.dim10) * 4) / 3;
        // Three columns plus two gaps wide, matching the column count set below.
        int gridviewWidth = pic_with * 3 + getResources().getDimensionPixelSize(R.dimen.dim10) * (3 - 1);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        canyin_gridview.setLayoutParams(params);
        canyin_gridview.setColumnWidth(pic_with);
        canyin_gridview.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.dim10));
        // NO_STRETCH keeps every column at exactly pic_with, so the explicit grid width computed
        // above is what actually gets used.
        canyin_gridview.setStretchMode(GridView.NO_STRETCH);
        canyin_gridview.setNumColumns(3);

    }

    /**
     * Requests one fixed page of at most 50 items; nothing here loads further pages.
     */
    private void getData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("pageCurrent", "1");
        parameterMap.put("pageSize", "50");
        parameterMap.put("orderBy", "CreateTime");
        parameterMap.put("kind", "xiangcunyewei");
        okHttpUtil.GetMD5ResponseBoolean("http://www.tourism-portal.example/dsjapi/BaseFoodNewInfoAPI/LoadListApprovedByKind", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onSuccess:" + response);
                // An anonymous TypeToken subclass keeps the generic type
                // SuperModel<HomeFoodListBean>, which Gson needs because generics are erased at
                // runtime.
                Type type = new TypeToken<SuperModel<HomeFoodListBean>>() {
                }.getType();
                // 解析json串时要使用type
                SuperModel<HomeFoodListBean> superModel = new Gson().fromJson(response.toString(), type);
                // The rows inside the parsed result become the grid's data.
                List<HomeFoodListModel> mData = superModel.getResult().getRows();
                setHotekAdapter(mData);
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onError:" + response);
                // The error body is expected to be JSON with a "Message" field, which is shown to
                // the user; if it doesn't parse, only the stack trace is printed and no toast
                // appears.
                try {
                    JSONObject object = new JSONObject(response.toString());
                    String message = object.getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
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
     * Builds a new adapter over the given list and replaces any adapter already on the grid.
     */
    private void setHotekAdapter(List<HomeFoodListModel> mData) {
        FoodGridViewAdapter foodGridViewAdapter = new FoodGridViewAdapter(mActivity, mData);
        canyin_gridview.setAdapter(foodGridViewAdapter);
    }
}
