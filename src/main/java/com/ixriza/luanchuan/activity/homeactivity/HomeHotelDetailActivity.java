/*
 * Shows one hotel's details, chosen by the "id" intent extra, and a horizontal list of entries
 * from the same company. onCreate binds the views, sets the title from the "name" extra and sets
 * up the WebView and list. It then requests the detail record; only once that callback runs does
 * it request the first page of the list, using the companyId taken from the detail. Tapping the
 * phone number first stores the number in the Handler, then opens a confirm dialog that is given
 * the same Handler. A CONFIRMDIALOG message arriving there dials the stored number.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.HoteDataAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.servicemodular.HomeHotelBean;
import com.ixriza.luanchuan.bean.servicemodular.HomeHotelModel;
import com.ixriza.luanchuan.dialog.MyDialog;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.AppTools;
import com.ixriza.luanchuan.view.Constant;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeHotelDetailActivity  extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.id_name)
    TextView idName;
    @Bind(R.id.id_content_text)
    WebView idContentText;
    @Bind(R.id.id_adderss_name)
    TextView idAdderssName;
    @Bind(R.id.id_adderss_text)
    TextView idAdderssText;
    @Bind(R.id.id_tell_text)
    TextView idTellText;
    @Bind(R.id.id_laud_number)
    TextView idLaudNumber;
    @Bind(R.id.id_collect_number)
    TextView idCollectNumber;
    @Bind(R.id.id_browse_number)
    TextView idBrowseNumber;
    @Bind(R.id.hote_list)
    RecyclerView hote_list;

    /**
     * id and name come from the launching intent; id is the only parameter of the detail request.
     */
    private String id, name;
    private OkHttpUtil okHttpUtil;
    private HomeHotelModel model;
    /**
     * Set from the detail response and read by onClick, so before the detail arrives the dialog
     * shows and stores a null number.
     */
    private String telephone;
    /**
     * Holds the rows shown in hote_list; a first page replaces the list and later pages append to
     * it.
     */
    private List<HomeHotelModel> mAllBillList = new ArrayList<>();
    /**
     * Filled from the detail response and sent as the list filter, so it stays null if the detail
     * came back without a result.
     */
    private String companyId;

    /**
     * Runs on the thread that created the activity and keeps the number to dial between two
     * messages: what 0 stores it, CONFIRMDIALOG uses it.
     */
    Handler mHandler = new Handler() {
        private String phone;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    phone = (String) msg.obj;
                    break;
                case Constant.CONFIRMDIALOG:

                    // Dials whatever number the last what-0 message carried; if none came yet,
                    // phone is null.
                    AppTools.callPhone(HomeHotelDetailActivity.this, phone);
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_hotel_detail);
        // Binding must come before initView and getHotelDetail, which both touch bound views.
        ButterKnife.bind(this);
        initActionBar();
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        // actionBarView is not the bound actionBarRoot field; initActionBar is expected to set it
        // up first.
        actionBarView.setTitle(name);
        initView();
        getHotelDetail();
    }

    private void initView() {

        WebSettings settings = idContentText.getSettings();
        settings.setSupportZoom(true);
        // Text renders at 115 percent of the WebView's default size.
        settings.setTextZoom(115);
        idContentText.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // links inside the introduction are not followed
                return true;
            }

        });

        // Cards scroll sideways, and the adapter is set only after the list data arrives.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hote_list.setLayoutManager(mLinearLayoutManager);
        hote_list.setItemAnimator(new DefaultItemAnimator());

        // Created here, before getHotelDetail uses it in onCreate.
        okHttpUtil = new OkHttpUtil();

    }
    /**
     * 详情
     */
    private void getHotelDetail() {
        // Every detail callback dismisses this dialog first, so it closes on success, on a server
        // error and on a network failure alike.
        mActivity.showLoadingProgressDialog();

        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Id", id);

        Log.e("jhl","idddd ;"+id);

        okHttpUtil.GetMD5ResponseBoolean("http://www.hotelapp.example/dsjapi/BaseRoomNewInfoAPI/GetModelApproved", parameterMap, new ParsedRequestCallBack() {

            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onSuccess:" + response);

                // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
                // SuperModel whose result is a HomeHotelModel rather than a raw map.
                Type type = new TypeToken<SuperModel<HomeHotelModel>>() {
                }.getType();
                SuperModel<HomeHotelModel> superModel = new Gson().fromJson(response.toString(), type);
                model = superModel.getResult();
                if (model != null) {
                    idName.setText(model.getHotelName()+"简介");
                    // A null base URL loads the HTML introduction without an origin.
                    idContentText.loadDataWithBaseURL(null, model.getIntroduceToPhone(), "text/html", "UTF-8", null);
                    idAdderssName.setText(model.getHotelName()+"地址");
                    idAdderssText.setText(model.getAddress());
                    idTellText.setText(model.getLinkPhone());
                    telephone =model.getLinkPhone();
                    companyId=model.getCompanyId();

                }
            // Runs even when model is null, so the list request then carries a null companyId.
            getHoteData(1,true);
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onError:" + response);
                try {
                    // Expects a JSON body with a "Message" string; if it is missing or the body is
                    // not JSON, the exception is only printed and no toast is shown.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String Message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, Message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }

        });
    }

    /**
     * isHave true loads a first page that replaces mAllBillList; false appends to it. For example,
     * (1, true) asks for rows 1 to 10 with pageCurrent "1" and pageSize "10".
     */
    private void getHoteData(int currentPage, final boolean isHave) {
        final HashMap<String, String> rankingParams = new HashMap<>();
        rankingParams.put("pageCurrent", currentPage + "");
        rankingParams.put("pageSize", "10");
        rankingParams.put("companyId", 	companyId);

        okHttpUtil.GetMD5("http://www.hotelapp.example/dsjapi/BaseRoomNewInfoAPI/LoadListByUserApproved", rankingParams, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                // This callback only logs.
                Log.e("tag", "hoteDta--->>" + response);
            }

            @Override
            public void onError(Object response) {
                Log.e("tag", "hoteDta---onSuccess>>" + response);


                try {
                    // the room list arrives through the error callback
                    Type type = new TypeToken<SuperModel<HomeHotelBean>>() {
                    }.getType();
                    final SuperModel<HomeHotelBean> superModel = new Gson().fromJson(response.toString(), type);

                    if (isHave) {
                        // The list is replaced by the result's rows; if the result is null, the
                        // exception is caught below and nothing is shown.
                        mAllBillList = superModel.getResult().getRows();
                        if (mAllBillList != null && mAllBillList.size() != 0) {
                            hote_list.setVisibility(View.VISIBLE);
                            setHoteAdapter();
                        } else {
                            // An empty or missing first page leaves hote_list in its layout
                            // visibility and only shows a toast.
                            MyToast.showToast(mActivity,"暂无数据",Toast.LENGTH_SHORT);
                        }

                    } else {
                        // Appending is skipped for an empty page, so the adapter is rebuilt only
                        // when rows were added.
                        if (!ListUtils.isEmpty(superModel.getResult().getRows())) {
                            mAllBillList.addAll(superModel.getResult().getRows());
                            setHoteAdapter();

                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("hhh", "detail onFailure:" + error);
            }

        });
    }

    private void setHoteAdapter() {
        // A new adapter is built over mAllBillList on each call, so the list redraws from the
        // first item.
        HoteDataAdapter hoteAdapter = new HoteDataAdapter(mActivity, mAllBillList);
        hote_list.setAdapter(hoteAdapter);
    }

    @OnClick({R.id.id_tell_text })
    public void onClick(View view) {
        switch (view.getId()) {
              case R.id.id_tell_text :
                    // The number is queued before the dialog is built, so the Handler handles it
                    // ahead of any confirm message sent later on the same thread.
                    mHandler.sendMessage(mHandler.obtainMessage(0, telephone));
                    // The dialog gets mHandler, which is how a confirm tap reaches the
                    // CONFIRMDIALOG case.
                    MyDialog dialog = new MyDialog(this, mHandler);
                    dialog.buildDialog()
                            .setTitle("拨打电话")
                            .setMessage("  " + telephone);
                break;

          }
    }
}
