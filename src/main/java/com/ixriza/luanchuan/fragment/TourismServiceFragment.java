/*
 * Shows a tourism service page: it inflates the layout, binds its views, prepares a non-scrolling
 * RecyclerView and loads a policy list from a remote endpoint into it. The request callback parses
 * the response's data array with Gson into PolicyListModel items. It then hands them to
 * setNoticeAdapter, which sizes the list to hold every row. init must run before getNoticeData
 * because the callback writes into serviceNoticeRc. Clicks arrive at onClick, which either starts
 * a list activity with extras or shows one of four panels and hides the others.
 */
package com.ixriza.luanchuan.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.RecruitListActivity;
import com.ixriza.luanchuan.activity.regionservice.InvestmentListActivity;
import com.ixriza.luanchuan.activity.regionservice.PersonnelListActivity;
import com.ixriza.luanchuan.activity.regionservice.TourismTypeListActivity;
import com.ixriza.luanchuan.adapter.modularadapter.PolicyAdapter;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.servicemodular.PolicyListModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets its root view from initView and its list data from the network callback. initData is empty,
 * so all setup happens while the view is created.
 */
public class TourismServiceFragment extends BaseFragment {


    @Bind(R.id.id_img_pxrz)
    ImageView idImgPxrz;
    @Bind(R.id.id_img_jqjd)
    ImageView idImgJqjd;
    @Bind(R.id.id_img_jdkz)
    ImageView idImgJdkz;

    /**
     * Root of the inflated layout. init reads serviceNoticeRc from it, so it has to be assigned
     * before init runs.
     */
    private View view;
    @Bind(R.id.id_img_map)
    ImageView idImgMap;
    @Bind(R.id.id_layout_lvye)
    LinearLayout idLayoutLvye;
    @Bind(R.id.id_img_cyms)
    ImageView idImgCyms;
    @Bind(R.id.id_img_dyrc)
    ImageView idImgDyrc;
    @Bind(R.id.id_img_lxs)
    ImageView idImgLxs;
    @Bind(R.id.id_img_map1)
    ImageView idImgMap1;
    @Bind(R.id.id_layout_lvyes)
    LinearLayout idLayoutLvyes;
    @Bind(R.id.id_img_njl)
    ImageView idImgNjl;
    @Bind(R.id.id_img_lyqy)
    ImageView idImgLyqy;
    @Bind(R.id.id_img_xxyl)
    ImageView idImgXxyl;
    @Bind(R.id.id_img_qt)
    ImageView idImgQt;
    @Bind(R.id.id_img_map2)
    ImageView idImgMap2;
    @Bind(R.id.id_layout_lvyels)
    LinearLayout idLayoutLvyels;
    @Bind(R.id.lv_other)
    LinearLayout lv_other;
    /**
     * Created once per initView and used for the single policy request.
     */
    private OkHttpUtil okHttpUtil;

    /**
     * Starts empty and is replaced, not appended to, by each successful response; its size sets
     * the list height.
     */
    private List<PolicyListModel> mPollicyListModellist = new ArrayList<>();
    private RecyclerView serviceNoticeRc;

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.activity_tourism_service, null);
        // Binding runs before init and getNoticeData, so the @Bind fields and click listeners are
        // in place before any later code uses them.
        ButterKnife.bind(this, view);
        okHttpUtil = new OkHttpUtil();
        init();
        // The request starts at view creation, so every new view of the fragment loads the list
        // again.
        getNoticeData();
        return view;

    }

    @Override
    public void initData() {

    }

    /**
     * Sets up the notice list. The list cannot scroll by itself, so how many rows it shows depends
     * on the height set in setNoticeAdapter.
     */
    private void init() {

        serviceNoticeRc = (RecyclerView) view.findViewById(R.id.service_notice_rc);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Vertical by default. With scrolling off, the RecyclerView lays out only the rows its
        // height fits and never scrolls within itself.
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getActivity());
        customLinearLayoutManager.setScrollEnabled(false);
        serviceNoticeRc.setLayoutManager(customLinearLayoutManager);
        serviceNoticeRc.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Shows the loading dialog, then sends a request with an empty parameter map. Each of the
     * three callback paths dismisses the dialog first, so it closes whether the call succeeds,
     * returns an error or fails.
     */
    private void getNoticeData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        okHttpUtil.GetMD5("http://www.travel-portal.example/dsjapi/Tourism/GetPolicyList", map, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("TourismService", "getNoticeData onSuccess:" + response);
                try {
                    // The body must be a JSON object with a data key. If data is missing or the
                    // body is not an object, JSONException is caught below: the list keeps its old
                    // content and no adapter is set. getString returns an array value as its JSON
                    // text.
                    String result = new JSONObject(response.toString()).getString("data");
                    // Throws JSONException if data is not an array, for example a plain string,
                    // and takes the same catch path.
                    JSONArray jsonArray = new JSONArray(result);
                    Log.e("TourismService","result ;"+result);
                    Type type = new TypeToken<List<PolicyListModel>>() {
                    }.getType();
                    // Gson maps each array element to one PolicyListModel, so a data array of
                    // three objects gives a list of three.
                    mPollicyListModellist = new Gson().fromJson(jsonArray.toString(), type);
                    // Reached only after a successful parse, so the adapter always receives the
                    // list just built.
                    setNoticeAdapter();

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("TourismService", "getNoticeData onError:" + response);
            }

            @Override
            public void onFailure(ANError response) {
                mActivity.dismissProgressDialog();
                Log.e("TourismService", "getNoticeData onFailure:" + response);
            }
        });
    }

    /**
     * Sets the list height to the row count times dim300 so every row fits without scrolling, then
     * attaches a new adapter over the current list.
     */
    private void setNoticeAdapter() {
        // getDimension returns pixels as a float, and the cast truncates the product. If dim300
        // resolves to 450.0 px, 3 items give 1350 px; an empty list gives height 0, so nothing
        // shows. Every row is assumed to be dim300 tall.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ((mPollicyListModellist.size() * mActivity.getResources().getDimension(R.dimen.dim300))));
        serviceNoticeRc.setLayoutParams(linearParams);
        PolicyAdapter homeGongLueAdapter = new PolicyAdapter(mActivity, mPollicyListModellist);
        serviceNoticeRc.setAdapter(homeGongLueAdapter);
    }


    /**
     * The ids here match those wired in the ViewBinder. The parameter view is the clicked view and
     * shadows the root field of the same name.
     */
    @OnClick({R.id.id_img_pxrz, R.id.id_img_jqjd, R.id.id_img_jdkz, R.id.id_img_map, R.id.id_img_cyms, R.id.id_img_dyrc, R.id.id_img_lxs, R.id.id_img_map1, R.id.id_img_njl, R.id.id_img_lyqy, R.id.id_img_xxyl, R.id.id_img_map2, R.id.id_img_qt, R.id.id_img_map3, R.id.new_clue_layout, R.id.id_personnel_rlayout, R.id.enterprise_layout, R.id.state_layout, R.id.campus_layout, R.id.business_layout, R.id.production_layout, R.id.nonproductive_layout})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // The category tiles open TourismTypeListActivity with a type code and a title string
            // as extras; only those two values differ between these cases.
            case R.id.id_img_pxrz:
                intent = new Intent(getActivity(), TourismTypeListActivity.class);
                intent.putExtra("type", "pxrz");
                intent.putExtra("title", "培训认证");
                startActivity(intent);
                break;
            case R.id.id_img_jqjd:
                intent = new Intent(getActivity(), TourismTypeListActivity.class);
                intent.putExtra("type", "jqjd");
                intent.putExtra("title", "景区景点");
                startActivity(intent);
                break;
            case R.id.id_img_jdkz:
                intent = new Intent(getActivity(), TourismTypeListActivity.class);
                intent.putExtra("type", "jdkz");
                intent.putExtra("title", "酒店客栈");
                startActivity(intent);
                break;
            // The four map images switch panels. Each one shows one of idLayoutLvye,
            // idLayoutLvyes, idLayoutLvyels and lv_other and hides the other three; id_img_map
            // shows idLayoutLvyes.
            case R.id.id_img_map:
                idLayoutLvye.setVisibility(View.GONE);
                idLayoutLvyels.setVisibility(View.GONE);
                lv_other.setVisibility(View.GONE);
                idLayoutLvyes.setVisibility(View.VISIBLE);
                break;
            case R.id.id_img_cyms:
                intent = new Intent(getActivity(), TourismTypeListActivity.class);
                intent.putExtra("type", "cyms");
                intent.putExtra("title", "餐饮美食");
                startActivity(intent);
                break;
            case R.id.id_img_dyrc:
                intent = new Intent(getActivity(), TourismTypeListActivity.class);
                intent.putExtra("type", "dyrc");
                intent.putExtra("title", "导游人才");
                startActivity(intent);
                break;
            case R.id.id_img_lxs:
                intent = new Intent(getActivity(), TourismTypeListActivity.class);
                intent.putExtra("type", "lxs");
                intent.putExtra("title", "旅行社");
                startActivity(intent);
                break;
            // Shows idLayoutLvyels only.
            case R.id.id_img_map1:
                idLayoutLvyels.setVisibility(View.VISIBLE);
                idLayoutLvyes.setVisibility(View.GONE);
                idLayoutLvye.setVisibility(View.GONE);
                lv_other.setVisibility(View.GONE);
                break;
            case R.id.id_img_njl:
                intent = new Intent(getActivity(), TourismTypeListActivity.class);
                intent.putExtra("type", "njl");
                intent.putExtra("title", "农家乐");
                startActivity(intent);
                break;
            case R.id.id_img_lyqy:
                intent = new Intent(getActivity(), TourismTypeListActivity.class);
                intent.putExtra("type", "lyqy");
                intent.putExtra("title", "旅游企业");
                startActivity(intent);
                break;
            case R.id.id_img_xxyl:
                intent = new Intent(getActivity(), TourismTypeListActivity.class);
                intent.putExtra("type", "xxyl");
                intent.putExtra("title", "休闲娱乐");
                startActivity(intent);
                break;
            // Shows lv_other only.
            case R.id.id_img_map2:
                idLayoutLvyels.setVisibility(View.GONE);
                idLayoutLvyes.setVisibility(View.GONE);
                idLayoutLvye.setVisibility(View.GONE);
                lv_other.setVisibility(View.VISIBLE);

                break;
            case R.id.id_img_qt:
                intent = new Intent(getActivity(), TourismTypeListActivity.class);
                intent.putExtra("type", "qt");
                intent.putExtra("title", "其他");
                startActivity(intent);
                break;
            // Shows idLayoutLvye only. This map image has no field, so the code reaches it only
            // through its click id.
            case R.id.id_img_map3:
                idLayoutLvye.setVisibility(View.VISIBLE);
                idLayoutLvyels.setVisibility(View.GONE);
                lv_other.setVisibility(View.GONE);
                idLayoutLvyes.setVisibility(View.GONE);
                break;

            case R.id.new_clue_layout:////招聘
                intent = new Intent(getActivity(), RecruitListActivity.class);
                startActivity(intent);
                break;
            case R.id.id_personnel_rlayout:////人才
                intent = new Intent(getActivity(), PersonnelListActivity.class);
                startActivity(intent);
                break;
            // The investment cases open InvestmentListActivity with a group code in
            // AttractInvestmentType, a sub-code in AttractInvestmentTypeSub, and a title. These
            // first four share the zsfl group.
            case R.id.enterprise_layout:
                intent = new Intent(getActivity(), InvestmentListActivity.class);
                intent.putExtra("AttractInvestmentType", "zsfl");
                intent.putExtra("AttractInvestmentTypeSub", "qyzs");
                intent.putExtra("title", "企业招商");
                startActivity(intent);
                break;
            case R.id.state_layout:
                intent = new Intent(getActivity(), InvestmentListActivity.class);
                intent.putExtra("AttractInvestmentType", "zsfl");
                intent.putExtra("AttractInvestmentTypeSub", "zfzs");
                intent.putExtra("title", "政府招商");
                startActivity(intent);
                break;
            case R.id.campus_layout:
                intent = new Intent(getActivity(), InvestmentListActivity.class);
                intent.putExtra("AttractInvestmentType", "zsfl");
                intent.putExtra("AttractInvestmentTypeSub", "yqzs");
                intent.putExtra("title", "园区招商");
                startActivity(intent);
                break;
            case R.id.business_layout:
                intent = new Intent(getActivity(), InvestmentListActivity.class);
                intent.putExtra("AttractInvestmentType", "zsfl");
                intent.putExtra("AttractInvestmentTypeSub", "syzs");
                intent.putExtra("title", "商业招商");
                startActivity(intent);
                break;
            // The last two share the tzfl group and differ only in sub-code and title.
            case R.id.production_layout:
                intent = new Intent(getActivity(), InvestmentListActivity.class);
                intent.putExtra("AttractInvestmentType", "tzfl");
                intent.putExtra("AttractInvestmentTypeSub", "scxtz");
                intent.putExtra("title", "生产性投资");
                startActivity(intent);
                break;
            case R.id.nonproductive_layout:
                intent = new Intent(getActivity(), InvestmentListActivity.class);
                intent.putExtra("AttractInvestmentType", "tzfl");
                intent.putExtra("AttractInvestmentTypeSub", "fscxtz");
                intent.putExtra("title", "非生产性投资");
                startActivity(intent);
                break;

        }
    }

    /**
     * Non-static inner class, so each instance holds a reference to the fragment. It serves only
     * as the notice list's layout manager.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {

        /**
         * True by default, so the manager scrolls like a plain LinearLayoutManager until
         * setScrollEnabled(false) is called.
         */
        private boolean isScrollEnabled = true;

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }

        /**
         * RecyclerView asks this before handling vertical drags and flings, and returning false
         * stops them. When enabled, the parent's answer still applies, which is true for the
         * default vertical orientation.
         */
        @Override
        public boolean canScrollVertically() {

            return isScrollEnabled && super.canScrollVertically();
        }
    }


}
