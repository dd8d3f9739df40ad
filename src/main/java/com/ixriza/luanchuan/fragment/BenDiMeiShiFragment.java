/*
 * Shows locally recommended food entries in a three-column grid. initView inflates the layout,
 * sizes the grid to the screen width and starts one request. That request fetches the first page
 * of up to 50 approved entries of the bendituijian kind, ordered by CreateTime. On success the
 * returned rows are handed to a new FoodGridViewAdapter. Error replies show the server's Message,
 * and network failures show a generic retry toast.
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

public class BenDiMeiShiFragment extends BaseFragment {

    private OkHttpUtil okHttpUtil;
    /**
     * Kept as a field so that initMyView can look up the grid inside the inflated layout.
     */
    View view;
    CustomGridView canyin_gridview;

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_new_bendi_food, null);
        // Has to run before getData, because the success callback uses both the grid and the HTTP
        // helper that initMyView sets up.
        initMyView();
        getData();
        return view;
    }

    @Override
    public void initData() {
    }

    private void initMyView() {
        okHttpUtil = new OkHttpUtil();
        canyin_gridview = (CustomGridView) view.findViewById(R.id.canyin_gridview);
        WindowManager wm = (WindowManager)
                mActivity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Four gaps are taken from the screen width and the rest is split into three columns,
        // rounded down by integer division. For example, a 1080-pixel screen with dim10 at 20
        // pixels gives (1080 - 80) / 3 = 333. The grid is then 333 * 3 + 40 = 1039 wide, which
        // leaves room for the two outer gaps.
        int pic_with = (width - getResources().getDimensionPixelSize(R.dimen.dim10) * 4) /3;
        // Three picture widths plus two gaps, matching the column count set below.
        int gridviewWidth = pic_with * 3 + getResources().getDimensionPixelSize(R.dimen.dim10) * 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        canyin_gridview.setLayoutParams(params);
        canyin_gridview.setColumnWidth(pic_with);
        canyin_gridview.setHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.dim10));
        // With NO_STRETCH the columns keep exactly the computed width instead of growing to fill
        // the grid.
        canyin_gridview.setStretchMode(GridView.NO_STRETCH);
        canyin_gridview.setNumColumns(3);
    }

    private void getData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        // Only this first page is requested, and nothing loads further pages. So at most 50
        // entries are shown.
        parameterMap.put("pageCurrent", "1");
        parameterMap.put("pageSize", "50");
        parameterMap.put("orderBy", "CreateTime");
        parameterMap.put("kind", "bendituijian");
        okHttpUtil.GetMD5ResponseBoolean("http://www.service-portal.example/dsjapi/BaseFoodNewInfoAPI/LoadListApprovedByKind", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onSuccess:" + response);
                // The TypeToken keeps the nested generic type, so the rows come out as
                // HomeFoodListModel objects.
                Type type = new TypeToken<SuperModel<HomeFoodListBean>>() {
                }.getType();
                SuperModel<HomeFoodListBean> superModel = new Gson().fromJson(response.toString(), type);
                List<HomeFoodListModel> mData = superModel.getResult().getRows();
                setHotekAdapter(mData);
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onError:" + response);
                try {
                    // Error bodies are read as JSON with a Message field. If parsing fails, the
                    // stack trace is printed and no toast is shown.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试",Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Each call builds a fresh adapter and replaces any grid contents already shown.
     */
    private void setHotekAdapter(List<HomeFoodListModel> mData) {
        FoodGridViewAdapter foodGridViewAdapter = new FoodGridViewAdapter(mActivity,mData);
        canyin_gridview.setAdapter(foodGridViewAdapter);
    }

}
