/*
 * Builds the service page, where three tab labels switch among three stacked containers. The first
 * container holds entry buttons and five lists filled from the server, and the other two hold
 * child fragments. initView must call init first, because init stores the list fields that
 * getListData receives and that setListAdapter compares by identity to pick an adapter. Each
 * request hands the text of its "data" array to setListAdapter. The notice response fills two
 * lists.
 */
package com.ixriza.luanchuan.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.AllDrivingActivity;
import com.ixriza.luanchuan.activity.MapNewActivity;
import com.ixriza.luanchuan.activity.PeripheryListActivity;
import com.ixriza.luanchuan.activity.SWZLActivity;
import com.ixriza.luanchuan.adapter.NearbyAdapter;
import com.ixriza.luanchuan.adapter.NoticeAdapter;
import com.ixriza.luanchuan.adapter.ServiceMapAdapter;
import com.ixriza.luanchuan.adapter.TrafficAdapter;
import com.ixriza.luanchuan.adapter.modularadapter.LostCollarAdapter;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.LostarticleModel;
import com.ixriza.luanchuan.bean.NoticeDataModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.Constant;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service tab (全域), MainActivity's third page. Three tabs: 便民服务 holds the entries to the
 * region-service screens (banks, hospitals and toilets on the map, the car services nearby,
 * self-drive camps, lost and found) and the scenic-map, traffic-guide (six tiles, the sixth opening
 * the full list), lost-article and notice lists from the server (the notices both as the local
 * notices and as the list that opens each one); 旅游服务 hosts TourismServiceFragment and 全景导览
 * SpotServiceFragment.
 */
public class ServiceFament extends BaseFragment implements View.OnClickListener {

    /**
     * Root of the inflated layout; init looks up every child through it, so it must be assigned
     * before init runs.
     */
    private View view;
    private TextView service_tab_bianmin, service_tab_lvyou, service_tab_daolan;
    private View service_bianmin_layout, service_lvyou_layout, service_daolan_layout;
    /**
     * Four of these are passed to getListData; service_nearby_list has no request of its own and
     * is filled only from the notice response.
     */
    private RecyclerView service_map_list, service_traffic_list, service_lost_list, service_nearby_list, service_notice_list;
    /**
     * Created in initView before the first getListData call and shared by all four requests.
     */
    private OkHttpUtil okHttpUtil;

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.fragment_service, null);
        okHttpUtil = new OkHttpUtil();
        init();
        // Both fragments are added to containers that init has already hidden; setChoosePosition
        // only toggles container visibility, so the fragments stay in place while their tab is not
        // shown.
        getChildFragmentManager().beginTransaction()
                .add(R.id.service_lvyou_layout, new TourismServiceFragment())
                .add(R.id.service_daolan_layout, new SpotServiceFragment())
                .commit();
        // Each request has its own callback, and its result is routed by the RecyclerView passed
        // with it, not by the URL.
        getListData("http://www.travel-portal.example/dsjapi/Tourism/GetTouristScenicMapList", service_map_list);
        getListData("http://www.travel-portal.example/dsjapi/Tourism/GetTouristGudieList", service_traffic_list);
        getListData("http://www.travel-portal.example/dsjapi/Tourism/GetTouristLostList", service_lost_list);
        // This response also fills service_nearby_list, so if it fails both lists stay empty.
        getListData("http://www.travel-portal.example/dsjapi/Tourism/GetTouristNoticeList", service_notice_list);
        return view;
    }

    @Override
    public void initData() {

    }

    private void init() {
        service_tab_bianmin = (TextView) view.findViewById(R.id.service_tab_bianmin);
        service_tab_lvyou = (TextView) view.findViewById(R.id.service_tab_lvyou);
        service_tab_daolan = (TextView) view.findViewById(R.id.service_tab_daolan);
        service_bianmin_layout = view.findViewById(R.id.service_bianmin_layout);
        service_lvyou_layout = view.findViewById(R.id.service_lvyou_layout);
        service_daolan_layout = view.findViewById(R.id.service_daolan_layout);
        // Tab labels and entry buttons all use this fragment as their listener and onClick tells
        // them apart by id, so a new entry needs its id both here and in the switch.
        int[] clickIds = {R.id.service_tab_bianmin, R.id.service_tab_lvyou, R.id.service_tab_daolan,
                R.id.service_bank, R.id.service_hospital, R.id.service_toilet, R.id.service_tingche,
                R.id.service_xiuli, R.id.service_jiayou, R.id.service_meirong, R.id.service_driving,
                R.id.service_lost};
        for (int id : clickIds) {
            view.findViewById(id).setOnClickListener(this);
        }
        service_map_list = initList(R.id.service_map_list);
        service_traffic_list = initList(R.id.service_traffic_list);
        // Replaces the linear manager set by initList with a three-column grid, so the at most six
        // traffic tiles form up to two rows.
        service_traffic_list.setLayoutManager(new GridLayoutManager(mActivity, 3));
        service_lost_list = initList(R.id.service_lost_list);
        service_nearby_list = initList(R.id.service_nearby_list);
        service_notice_list = initList(R.id.service_notice_list);
        // Starts on the first tab: only service_bianmin_layout is visible until another tab is
        // tapped.
        setChoosePosition(0);
    }

    /**
     * The lists sit in the page's ScrollView, so they do not scroll on their own.
     */
    private RecyclerView initList(int id) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(id);
        // Every list starts vertical and linear; a caller may swap the manager afterwards, as init
        // does for the traffic grid.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        return recyclerView;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here are ignored; the three tab ids only switch pages and the rest start
        // an activity.
        switch (v.getId()) {
            case R.id.service_tab_bianmin:
                setChoosePosition(0);
                break;
            case R.id.service_tab_lvyou:
                setChoosePosition(1);
                break;
            case R.id.service_tab_daolan:
                setChoosePosition(2);
                break;
            // MapNewActivity loads banks for "1", hospitals for "2" and toilets for "3".
            case R.id.service_bank:
                startWithType(MapNewActivity.class, "银行", "1");
                break;
            case R.id.service_hospital:
                startWithType(MapNewActivity.class, "医院", "2");
                break;
            case R.id.service_toilet:
                startWithType(MapNewActivity.class, "厕所", "3");
                break;
            // The four car-service entries open the same list screen and differ only in title and
            // in the type code taken from Constant.TRAFFIC_TYPE_CODE at index 0 to 3.
            case R.id.service_tingche:
                startWithType(PeripheryListActivity.class, "停车场", Constant.TRAFFIC_TYPE_CODE[0]);
                break;
            case R.id.service_xiuli:
                startWithType(PeripheryListActivity.class, "汽车维修", Constant.TRAFFIC_TYPE_CODE[1]);
                break;
            case R.id.service_jiayou:
                startWithType(PeripheryListActivity.class, "加油站", Constant.TRAFFIC_TYPE_CODE[2]);
                break;
            case R.id.service_meirong:
                startWithType(PeripheryListActivity.class, "车辆美容", Constant.TRAFFIC_TYPE_CODE[3]);
                break;
            case R.id.service_driving:
                startActivity(new Intent(mActivity, AllDrivingActivity.class));
                break;
            case R.id.service_lost:
                startActivity(new Intent(mActivity, SWZLActivity.class));
                break;
        }
    }

    /**
     * Extras go under the keys "title" and "typeCode", so renaming either key changes what the
     * started screen receives.
     */
    private void startWithType(Class<?> cls, String title, String typeCode) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra("title", title);
        intent.putExtra("typeCode", typeCode);
        startActivity(intent);
    }

    /**
     * Shows the page of the tab at position and highlights its label.
     */
    private void setChoosePosition(int position) {
        // Labels and pages are matched by array index. For example, position 1 turns
        // service_tab_lvyou green and shows only service_lvyou_layout. Any value outside 0 to 2
        // greys every label and hides every page.
        TextView[] tabs = {service_tab_bianmin, service_tab_lvyou, service_tab_daolan};
        View[] pages = {service_bianmin_layout, service_lvyou_layout, service_daolan_layout};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.home_tv_green : R.color.home_bottom_tv_black));
            pages[i].setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Loads one of the lists; the server sends it as the "data" array.
     */
    private void getListData(String url, final RecyclerView recyclerView) {
        // Called once per request, so the dialog is shown four times during initView; each of the
        // three callbacks dismisses it as its first step.
        mActivity.showLoadingProgressDialog();
        okHttpUtil.GetMD5(url, new HashMap<String, String>(), new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("ServiceFament", "getListData onSuccess:" + response);
                try {
                    // getString returns the "data" array as JSON text, which setListAdapter parses
                    // again with Gson; a missing key or a non-JSON body throws JSONException,
                    // caught below, and the list keeps no adapter.
                    String data = new JSONObject(response.toString()).getString("data");
                    setListAdapter(recyclerView, data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                // The error and failure paths only close the dialog and log, so on first load the
                // list stays without an adapter.
                mActivity.dismissProgressDialog();
                Log.e("ServiceFament", "getListData onError:" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("ServiceFament", "getListData onFailure:" + error);
            }
        });
    }

    /**
     * Picks the adapter by comparing the target with the list fields by reference, so it works
     * only with the RecyclerView instances stored by init. The traffic list gets at most the first
     * six entries: with ten models it shows indices 0 to 5, and with four it shows all four.
     */
    private void setListAdapter(RecyclerView recyclerView, String data) {
        List<LostarticleModel> models = new Gson().fromJson(data, new TypeToken<List<LostarticleModel>>() {
        }.getType());
        // Gson returns null for empty input, and then the list is left without an adapter.
        if (models == null) {
            return;
        }
        if (recyclerView == service_notice_list) {
            // NearbyAdapter shows them as the local notices (its rows take no tap), NoticeAdapter
            // as the notice list whose rows open NotifyDetailsActivity.
            service_nearby_list.setAdapter(new NearbyAdapter(mActivity, models));
            // The same text is parsed a second time as NoticeDataModel for the notice list itself.
            List<NoticeDataModel> notices = new Gson().fromJson(data, new TypeToken<List<NoticeDataModel>>() {
            }.getType());
            recyclerView.setAdapter(new NoticeAdapter(mActivity, notices));
        } else if (recyclerView == service_map_list) {
            recyclerView.setAdapter(new ServiceMapAdapter(mActivity, models));
        } else if (recyclerView == service_traffic_list) {
            // TrafficAdapter's sixth tile is "更多>>>", which opens AllTrafficActivity.
            recyclerView.setAdapter(new TrafficAdapter(mActivity, models.subList(0, Math.min(6, models.size()))));
        } else {
            // From initView, the only list that reaches this branch is service_lost_list.
            recyclerView.setAdapter(new LostCollarAdapter(mActivity, models));
        }
    }
}
