/*
 * Loads a list from the server and shows it as a vertical list. initView inflates the layout, sets
 * up the RecyclerView, then starts the request. On success the JSON "data" array is parsed with
 * Gson into LostarticleModel objects, which replace mServiceFoodList and are handed to a
 * TourAdapter. A loading dialog is shown before the request and dismissed in each of the three
 * callbacks, whatever the outcome.
 */
package com.ixriza.luanchuan.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.modularadapter.TourAdapter;
import com.ixriza.luanchuan.base.BaseFragment;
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

public class SpotServiceFragment extends BaseFragment {
    private View view;
    private RecyclerView service_notice_rc;
    /**
     * Starts empty and is replaced, not appended to, by each successful response.
     */
    private List<LostarticleModel> mServiceFoodList = new ArrayList<>();

    private OkHttpUtil okHttpUtil;

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.activity_panorama_fragment, null);
        // Must be created before getLostData, which uses it straight away.
        okHttpUtil = new OkHttpUtil();
        // Runs before the request so the RecyclerView already has its layout manager when the
        // callback sets the adapter.
        init();
        getLostData();
        return view;
    }

    /**
     * Left empty; all setup and loading happen in initView.
     */
    @Override
    public void initData() {
    }

    private void init() {
        service_notice_rc = (RecyclerView) view.findViewById(R.id.bill_all_list);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        service_notice_rc.setLayoutManager(mLinearLayoutManager);
        service_notice_rc.setItemAnimator(new DefaultItemAnimator());
    }

    private void getLostData() {
        mActivity.showLoadingProgressDialog();
        // No parameters are added, so the request carries none.
        HashMap<String, String> parameterMap = new HashMap<>();
        okHttpUtil.GetMD5("http://www.travelguide.example/dsjapi/Tourism/GetTouristEleGuideList",
                parameterMap, new ParsedRequestCallBack() {
                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        Log.e("jhl", "getNoticeData onSuccess:" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response.toString());
                            // "data" is read as a string and re-parsed as an array; if the key is
                            // missing or not an array, JSONException is caught below and the list
                            // and adapter stay as they were.
                            String result = jsonObject.getString("data");
                            JSONArray jsonArray = new JSONArray(result);
                            Log.e("jhl", "result ;" + result);
                            // The anonymous subclass lets Gson see the element type of the generic
                            // List.
                            Type type = new TypeToken<List<LostarticleModel>>() {
                            }.getType();
                            mServiceFoodList = new Gson().fromJson(jsonArray.toString(), type);
                            setServiceAdapter();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Object response) {
                        mActivity.dismissProgressDialog();

                        Log.e("jhl", "getNoticeData onError:" + response);

                    }

                    @Override
                    public void onFailure(ANError response) {
                        mActivity.dismissProgressDialog();
                        Log.e("jhl", "getNoticeData onFailure:" + response);
                    }
                });
    }

    /**
     * Builds a new adapter on each call instead of updating an existing one.
     */
    private void setServiceAdapter() {
        TourAdapter HomeGongLueAdapter = new TourAdapter(mActivity, mServiceFoodList);
        service_notice_rc.setAdapter(HomeGongLueAdapter);
    }
}
