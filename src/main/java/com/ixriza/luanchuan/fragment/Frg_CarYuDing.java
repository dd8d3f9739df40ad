/*
 * Lists a company's car reservation items in a ListView on a CustomAutoHeightViewPager page and
 * lets the user add an item to the shopping cart. newInstance keeps the company id both in a
 * static field and in the arguments, and stores the pager. initView inflates the layout, registers
 * the view with the pager at position 0, and calls getData, whose rows go to setAdapter.
 * setAdapter wires two callbacks: add-to-cart checks login and then either posts the item through
 * add2ShopCartDo or opens LoginActivity, and row clicks pass the item id to the host's
 * OnShowClickListener.
 */
package com.ixriza.luanchuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.activity.LoginActivity;
import com.ixriza.luanchuan.adapter.FrgCarRentAdapter;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.CarReservationObjBean;
import com.ixriza.luanchuan.bean.CarRetentDetailBean;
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

public class Frg_CarYuDing extends BaseFragment {

    private View view;
    private OkHttpUtil okHttpUtil;

    private ListView lv_menpiaoyuding;
    /**
     * Static and shared by all instances. getData uses it only when the fragment has no arguments.
     */
    public static String id;
    private Button btn_test;

    /**
     * args must be non-null. The id goes into both the static field and the fragment arguments.
     */
    public static Frg_CarYuDing newInstance(Bundle args,CustomAutoHeightViewPager vp){
        Frg_CarYuDing f = new Frg_CarYuDing();
        id = args.getString("id");
        f.setArguments(args);
        f.cavp = vp;
        return f;
    }

    private CustomAutoHeightViewPager cavp;

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.frg_fangxingyuding, null);
        initMyView();
        if (cavp!=null){
            // Always registers at position 0, so this fragment expects to be the first page of the
            // pager.
            cavp.setObjectForPosition(view,0);
        }
        getData();
        return view;
    }

    private void initMyView() {
        okHttpUtil = new OkHttpUtil();
        lv_menpiaoyuding = (ListView) view.findViewById(R.id.lv_menpiaoyuding);
        btn_test = (Button) view.findViewById(R.id.btn_test);
        btn_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void initData() {

    }

    private void getData(){
        mActivity.showLoadingProgressDialog();
        HashMap<String,String> parameterMap = new HashMap<>();
        parameterMap.put("pageCurrent","1");
        parameterMap.put("pageSize","10");
        // Prefers the id from the arguments, which newInstance always sets, and falls back to the
        // static field otherwise.
        parameterMap.put("companyId",getArguments() != null ? getArguments().getString("id") : id);
        Log.e("jhl","pppp ;" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-mall.example/dsjapi/BaseReservationServiceNewInfoAPI/LoadListByUserApprovedTraffic", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh","ooo onSuccess:" + response);
                Type type = new TypeToken<SuperModel<CarReservationObjBean>>() {
                }.getType();
                SuperModel<CarReservationObjBean> superModel = new Gson().fromJson(response.toString(), type);
                // The response must carry a result with a rows list, because both are dereferenced
                // here.
                Log.e("jhl","oooo " + superModel.getResult().getRows().size());
                List<CarRetentDetailBean> sellPiaoList = superModel.getResult().getRows();
                setAdapter(sellPiaoList);
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh","ooo onError:" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String Message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity,Message,Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("hhh","ooo onFailure:" + error);
                MyToast.showToast(mActivity,"请求失败，请稍后重试",Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Can be set at any time, since the row listener reads this field at click time. While it is
     * null, row clicks do nothing.
     */
    public void setOnShowClickListener(OnShowClickListener onShowClickListener) {
        this.onShowClickListener = onShowClickListener;
    }

    private OnShowClickListener onShowClickListener;

    public interface OnShowClickListener{
        void onClick(View view,String id);
    }

    /**
     * Builds a new adapter on each call. The list is captured so that a click position is looked
     * up in the same list the adapter shows.
     */
    private void setAdapter(final List<CarRetentDetailBean> sellPiaoList){
        FrgCarRentAdapter sellMenPiaoAdapter = new FrgCarRentAdapter(mActivity,sellPiaoList);
        sellMenPiaoAdapter.setIAdd2ShopCart(new IAdd2ShopCart() {
            @Override
            public void add2ShopCart(Object obj) {
                // Logged-in users add the item directly; others are sent to LoginActivity and the
                // item is not added.
                if (AccountUtils.isLogined(mActivity)){
                    add2ShopCartDo(obj);
                }else {
                    startActivity(new Intent(mActivity,LoginActivity.class));
                }
            }

            @Override
            public void goYuDing(Object obj) {

            }
        });
        sellMenPiaoAdapter.setOnMyClickListener(new FrgCarRentAdapter.OnMyClickListener() {
            @Override
            public void onClick(View view, int position) {
                if (onShowClickListener!=null){
                    // position indexes sellPiaoList, the list the adapter was built from.
                    String id = sellPiaoList.get(position).getId();
                    onShowClickListener.onClick(view,id);
                }
            }
        });
        lv_menpiaoyuding.setAdapter(sellMenPiaoAdapter);
        // Runs after setAdapter so it measures the new rows.
        ListViewUtils.getTotalHeightofListView(lv_menpiaoyuding);
    }

    /**
     * Does nothing for a null object. Otherwise obj must be a CarRetentDetailBean. It builds the
     * cart entry as JSON with the cached user id, the item's product and company fields, quantity
     * "1" and IsDel "0". A JSONException is printed, and the request still goes out with whatever
     * fields were already put.
     */
    private void add2ShopCartDo(Object obj) {
        if (obj != null){
            CarRetentDetailBean mData = (CarRetentDetailBean)obj;
            JSONObject tmpObj = new JSONObject();
            try {
                tmpObj.put("UserId", AccountUtils.getUserByCache(mActivity).getId());
                tmpObj.put("ProductId", mData.getId());
                tmpObj.put("CompanyId", mData.getCompanyId());
                tmpObj.put("Trade", Urls.COMPANY_TYPES[7]);
                tmpObj.put("ProductType", mData.getCarType());
                tmpObj.put("ProductName", mData.getName());
                tmpObj.put("CompanyName", mData.getCompanyName());
                tmpObj.put("ProductNum", "1");
                tmpObj.put("ProductPrice", mData.getSalePrice());
                // ProductImg is the path that PopUtils.getImagePathFromStr takes from the item's
                // image list string.
                String imageUrl = PopUtils.getImagePathFromStr(mData.getImgUrlListToPhone());
                tmpObj.put("ProductImg", imageUrl);
                tmpObj.put("IsDel", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jhl",mActivity.getClass().getSimpleName() + "add2ShopCart tmpObj :" + tmpObj.toString());
            mActivity.showLoadingProgressDialog();
            HashMap<String,String> parameterMap = new HashMap<>();
            parameterMap.put("model",tmpObj.toString());
            // Posts the JSON object itself. Both success and error responses show the server's
            // "Message" as a toast, and a network failure shows a generic retry toast.
            okHttpUtil.PostMd5ResponseBoolean2("http://www.travel-mall.example/dsjapi/BaseShopingCartInfo/AddShoppingCart",tmpObj, new ParsedRequestCallBack() {
                @Override
                public void onSuccess(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("jhl",mActivity.getClass().getSimpleName() + "add2ShopCart onSuccess:" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String Message = jsonObject.getString("Message");
                        MyToast.showToast(mActivity,Message, Toast.LENGTH_SHORT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh",mActivity.getClass().getSimpleName() + "add2ShopCart onError:" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String Message = jsonObject.getString("Message");
                        MyToast.showToast(mActivity,Message, Toast.LENGTH_SHORT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ANError error) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh",mActivity.getClass().getSimpleName() + "add2ShopCart onFailure:" + error);
                    MyToast.showToast(mActivity,"请求失败，请稍后重试",Toast.LENGTH_SHORT);
                }
            });
        }
    }
}
