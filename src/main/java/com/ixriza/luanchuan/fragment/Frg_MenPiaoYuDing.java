/*
 * Loads the ticket list for one company and lets the user add a ticket to the shopping cart or go
 * on to order it. initView reads id and companyName from the arguments, hands its view to the
 * pager, and calls getData. getData fetches the first page, and setAdapter binds the rows to a
 * SellMenPiaoAdapter. The adapter's callbacks lead either to add2ShopCartDo or to
 * ConfirmOrderActivity, and both first check the login state, opening LoginActivity if the user is
 * not logged in. The host calls setChoiceDate to supply the date that is sent as BeginTime with a
 * cart entry.
 */
package com.ixriza.luanchuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.ConfirmOrderActivity;
import com.ixriza.luanchuan.activity.LoginActivity;
import com.ixriza.luanchuan.activity.ProductDetailActivity;
import com.ixriza.luanchuan.adapter.SellMenPiaoAdapter;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.SellMenPiaoBean;
import com.ixriza.luanchuan.bean.SellPiaoObjectBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.listen.IAdd2ShopCart;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.ListViewUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;
import com.ixriza.luanchuan.utils.Urls;
import com.ixriza.luanchuan.view.CustomAutoHeightViewPager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门票预定界面
 */
public class Frg_MenPiaoYuDing extends BaseFragment {
    /**
     * This is the pager that receives this page's view under index 0. Only newInstance sets it, so
     * an instance made with the no-arg constructor skips that step.
     */
    private CustomAutoHeightViewPager cavp;
    private View view;
    /**
     * Holds the date set through setChoiceDate. It stays null until the host calls that method,
     * and whatever it holds at that moment goes into BeginTime.
     */
    private String tvDate;
    private ListView lv_menpiaoyuding;
    /**
     * Company id and name of this instance, read from its arguments in initView.
     */
    private String id;
    private String companyName = "";
    private OkHttpUtil okHttpUtil;

    public Frg_MenPiaoYuDing() {

    }

    public static Frg_MenPiaoYuDing newInstance(Bundle args, CustomAutoHeightViewPager c) {
        Frg_MenPiaoYuDing frg_tourism_line_guide = new Frg_MenPiaoYuDing();
        frg_tourism_line_guide.setArguments(args);
        frg_tourism_line_guide.cavp = c;
        return frg_tourism_line_guide;
    }

    public void setChoiceDate(String tvDate) {
        this.tvDate = tvDate;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.frg_menpiaoyuding, null);
        // These are read before initMyView and getData run, because getData sends id and
        // setAdapter passes both values to the adapter.
        id = getArguments().getString("id");
        companyName = getArguments().getString("companyName");
        if (cavp != null) {
            cavp.setObjectForPosition(view, 0);
        }
        initMyView();
        getData();
        return view;
    }

    @Override
    public void initData() {

    }

    private void initMyView() {
        // The client is created here because getData, which runs right after, and add2ShopCartDo
        // both use it.
        okHttpUtil = new OkHttpUtil();
        lv_menpiaoyuding = (ListView) view.findViewById(R.id.lv_menpiaoyuding);

    }

    private void getData() {
        //1.构建Request，拼接参数
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        // The same company id is sent as both "id" and "companyId", and only page 1 with 10 rows
        // is requested, so at most the first page is shown.
        parameterMap.put("id", id);
        parameterMap.put("pageCurrent", "1");
        parameterMap.put("pageSize", "10");
        parameterMap.put("companyId", id);
        Log.e("jhl","pppp ;"+parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-tour.example/dsjapi/BaseTicketNewInfoAPI/LoadListByUserApproved", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "ooo onSuccess:" + response);

                // The response text is parsed with Gson into SuperModel<SellPiaoObjectBean>, and
                // the ticket rows come from result.rows.
                Type type = new TypeToken<SuperModel<SellPiaoObjectBean>>() {
                }.getType();
                SuperModel<SellPiaoObjectBean> diningParse = new Gson().fromJson(response.toString(), type);
                Log.e("jhl", "oooo " + diningParse.getResult().getRows().size());
                List<SellMenPiaoBean> sellPiaoList = diningParse.getResult().getRows();
                setAdapter(sellPiaoList);
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "ooo onError:" + response);
                // The error body is expected to be JSON with a Message field. If it is not JSON or
                // lacks that field, the JSONException is printed and no toast appears.
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String msg = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, msg, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "ooo onFailure:" + anError);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });

    }

    /**
     * Each call builds a new adapter over the given list and passes it the company id and name.
     * Its two callbacks decide what a row's buttons do.
     */
    private void setAdapter(List<SellMenPiaoBean> sellPiaoList) {
        SellMenPiaoAdapter sellMenPiaoAdapter = new SellMenPiaoAdapter(mActivity, sellPiaoList);
        sellMenPiaoAdapter.setCompanyId(id);
        sellMenPiaoAdapter.setCompanyName(companyName);
        sellMenPiaoAdapter.setIAdd2ShopCart(new IAdd2ShopCart() {
            @Override
            public void add2ShopCart(Object obj) {
                // A user who is not logged in is sent to LoginActivity, and the ticket is not
                // added.
                if (AccountUtils.isLogined(mActivity)) {
                    add2ShopCartDo(obj);
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
            }

            @Override
            public void goYuDing(Object obj) {
                // A null item is ignored.
                if (null != obj) {
                    if (AccountUtils.isLogined(mActivity)) {
                        SellMenPiaoBean mData = (SellMenPiaoBean) obj;
                        // Precondition: the hosting activity must be a ProductDetailActivity, or
                        // this cast throws. Its getUseDate supplies the "useDte" extra.
                        ProductDetailActivity activity = (ProductDetailActivity) getActivity();
                        Intent intent = new Intent(mActivity, ConfirmOrderActivity.class);
                        intent.putExtra("companyId", id);
                        intent.putExtra("companyName", companyName);
                        intent.putExtra(ConfirmOrderActivity.MEN_PIAO_BEAN,mData);
                        intent.putExtra("useDte",activity.getUseDate());
                        mActivity.startActivity(intent);
                    } else {
                        startActivity(new Intent(mActivity, LoginActivity.class));
                    }
                }

            }
        });
        lv_menpiaoyuding.setAdapter(sellMenPiaoAdapter);
        // This runs after setAdapter so that the new rows are attached when it executes.
        ListViewUtils.getTotalHeightofListView(lv_menpiaoyuding);

    }

    /**
     * Builds a cart entry as JSON from the chosen ticket and posts it. The quantity is fixed at
     * "1", EndTime is empty and BeginTime is tvDate. A null item does nothing.
     */
    private void add2ShopCartDo(Object obj) {
        if (null != obj) {
            SellMenPiaoBean mData = (SellMenPiaoBean) obj;
            JSONObject tmpObj = new JSONObject();
            try {
                // A JSONException on any put skips the fields after it, but the request below is
                // still sent with whatever was filled so far.
                tmpObj.put("UserId", AccountUtils.getUserByCache(mActivity).getId());
                tmpObj.put("ProductId", mData.getId());//门票ID
                tmpObj.put("CompanyId", id);//公司ID
                tmpObj.put("Trade", Urls.COMPANY_TYPES[4]);//门票
                tmpObj.put("ProductType", mData.getTicketType());//门票类型
                tmpObj.put("ProductName", mData.getTicketName());//门票名称
                tmpObj.put("CompanyName", companyName);//公司名称
                tmpObj.put("ProductNum", "1");//商品数量
                tmpObj.put("ProductPrice", mData.getSalePrice());
                String imageUrl = PopUtils.getImagePathFromStr(mData.getImgUrlList());
                tmpObj.put("ProductImg", imageUrl);//商品图片
                tmpObj.put("IsDel", "0");//是否删除，0为不删除，1为删除
                tmpObj.put("BeginTime", tvDate);//预订开始时间
                tmpObj.put("EndTime", "");//预订结束时间
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jhl", this.mActivity.getClass().getSimpleName() + "add2ShopCart tmpObj :" + tmpObj.toString());
            //1.构建Request，拼接参数
            mActivity.showLoadingProgressDialog();
            HashMap<String, String> parameterMap = new HashMap<>();
            parameterMap.put("model", tmpObj.toString());
            // The JSON object itself is passed to the post call.
            okHttpUtil.PostMd5ResponseBoolean2("http://www.scenic-tour.example/dsjapi/BaseShopingCartInfo/AddShoppingCart", tmpObj, new ParsedRequestCallBack() {
                @Override
                public void onSuccess(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("jhl", "" + mActivity.getClass().getSimpleName() + "add2ShopCart onSuccess:" + response);
                    // On success the server's Message is shown as a toast. A body without that
                    // field only prints the exception.
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String msg = jsonObject.getString("Message");
                        MyToast.showToast(mActivity, msg, Toast.LENGTH_SHORT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh", "" + mActivity.getClass().getSimpleName() + "add2ShopCart onError:" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String msg = jsonObject.getString("Message");
                        MyToast.showToast(mActivity, msg, Toast.LENGTH_SHORT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ANError anError) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh", "" + mActivity.getClass().getSimpleName() + "add2ShopCart onFailure:" + anError);
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            });
        }
    }
}
