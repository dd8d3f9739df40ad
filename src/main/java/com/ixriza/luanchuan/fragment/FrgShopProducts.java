/*
 * Fragment that shows a product grid inside a CustomAutoHeightViewPager page. When built with a
 * pager, initView registers its root view with that pager at the index given through setIndex,
 * then fills the grid with ten LvYouProductBean items. The id taken by newInstance is static, so
 * every instance shares the value from the most recent newInstance call. getData sends that id as
 * both "id" and "companyId" when it asks for the first page of ten products.
 */
package com.ixriza.luanchuan.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.LvYouProductGridViewAdapter;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.LvYouProductBean;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.ListViewUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.CustomAutoHeightViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 旅游商品
 */
public class FrgShopProducts extends BaseFragment {
    private View view;
    private XRecyclerView all_list;
    private OkHttpUtil okHttpUtil;

    private CustomAutoHeightViewPager cavp;
    /**
     * Static and shared by all instances; each newInstance call overwrites it.
     */
    public static String id;
    private int index;
    private GridView gv_list;

    /**
     * Copies "id" from args into the static field and keeps args as the fragment arguments. args
     * must be non-null because getString is called on it.
     */
    public static FrgShopProducts newInstance(Bundle args) {
        FrgShopProducts f = new FrgShopProducts();
        id =args.getString("id");
        f.setArguments(args);
        return f;
    }
    /**
     * Same as the one-argument form, but also keeps the pager so that initView can register its
     * view with it.
     */
    public static FrgShopProducts newInstance(Bundle args,CustomAutoHeightViewPager vp){
        FrgShopProducts f = new FrgShopProducts();
        id = args.getString("id");
        f.setArguments(args);
        f.cavp = vp;
        return f;
    }
    /**
     * Read in initView, so it must be set before the view is inflated to register at the intended
     * pager position.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.frg_shop_products, null);
        // Registers only when the fragment was built with a pager. Without one, the index is not
        // used.
        if (cavp!=null){
            cavp.setObjectForPosition(view,index);
        }
        initMyView();
        List<Object> mList = new ArrayList<>();
        for (int i=0;i<18;i++){
            mList.add(i);
        }
        setAdapter(mList);
        return view;
    }

    private void initMyView() {
        okHttpUtil = new OkHttpUtil();

        gv_list = (GridView) view.findViewById(R.id.gv_list);
    }

    @Override
    public void initData() {

    }

    /**
     * Requests the first page of ten items with the static id. Success is only logged, onError
     * shows the server's "Message" as a toast, and a network failure shows a generic retry toast.
     * JSON parse errors are printed.
     */
    private void getData(){
        mActivity.showLoadingProgressDialog();
        HashMap<String,String> parameterMap = new HashMap<>();
        parameterMap.put("id",id);
        parameterMap.put("pageCurrent","1");
        parameterMap.put("pageSize","10");
        parameterMap.put("companyId",id);
        Log.e("jhl","pppp ;" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-mall.example/dsjapi/BaseTicketNewInfoAPI/LoadListByUserApproved", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh","ooo onSuccess:" + response);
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

    private void setAdapter(List<Object> mList){
        // The grid shows ten beans built with the no-arg constructor.
        List<LvYouProductBean> lvYouList = new ArrayList<>();
        for (int i=0;i<10;i++){
            lvYouList.add(new LvYouProductBean());
        }
        // from is always ShoppingFragment's simple name, so the adapter is always told it is shown
        // from ShoppingFragment.
        String from = ShoppingFragment.class.getSimpleName();
        LvYouProductGridViewAdapter lvYouProductGridViewAdapter = new LvYouProductGridViewAdapter(mActivity,lvYouList);
        if (from!=null && from.equalsIgnoreCase(ShoppingFragment.class.getSimpleName())){
            lvYouProductGridViewAdapter.setFrom(from);
        }
        gv_list.setAdapter(lvYouProductGridViewAdapter);
        // Runs after the adapter is set, so it measures the new items.
        ListViewUtils.calGridViewWidthAndHeigh(2,gv_list);
    }
}
