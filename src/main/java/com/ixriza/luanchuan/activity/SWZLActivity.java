/*
 * Loads the lost-and-found list from the server when the screen is created and shows it in a
 * ListView. initView must run before getData, because it creates okHttpUtil and finds the list
 * view that setAdapter fills. A successful response has its "data" field parsed into
 * LostarticleModel items, which replace the stored list before a new adapter is set.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.ShiWuZhaoLingListAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.LostarticleModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SWZLActivity extends BaseActivity {

    /**
     * Replaced as a whole by each parse result, not appended to; it stays empty until a response
     * parses.
     */
    private List<LostarticleModel> mServiceFoodList = new ArrayList<>();
    private ListView lost_list;

    private OkHttpUtil okHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiwuzhaoling);
        // Order matters: getData uses okHttpUtil, and its callback uses lost_list, both set in
        // initView.
        initView();
        getData();
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("失物招领");
        lost_list = (ListView) findViewById(R.id.lost_list);
        okHttpUtil = new OkHttpUtil();
    }

    private void getData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        // The parameter map is empty, so the request carries no filters.
        okHttpUtil.GetMD5("http://www.api.example/dsjapi/Tourism/GetTouristLostList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getLostData onSuccess:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // "data" is read as text and re-parsed as an array. If it is missing or not an
                    // array, the JSONException goes to the catch, no adapter is set and the list
                    // stays blank.
                    String result = jsonObject.getString("data");
                    JSONArray jsonArray = new JSONArray(result);
                    Log.e("jhl", "result ;" + result);

                    Type type = new TypeToken<List<LostarticleModel>>() {
                    }.getType();
                    mServiceFoodList = new Gson().fromJson(jsonArray.toString(), type);
                    setAdapter();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                // Errors and failures are only logged; the screen shows an empty list with no
                // message.
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getLostData onError:" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getLostData onFailure:" + error);
            }
        });
    }

    /**
     * Builds a new adapter over the current list each time instead of updating an existing one.
     */
    private void setAdapter() {
        ShiWuZhaoLingListAdapter shiWuZhaoLingListAdapter = new ShiWuZhaoLingListAdapter(mActivity, mServiceFoodList);
        lost_list.setAdapter(shiWuZhaoLingListAdapter);
    }


}
