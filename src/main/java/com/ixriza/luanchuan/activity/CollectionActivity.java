/*
 * Lists every kind of favorite saved by the cached user and opens the matching detail screen when
 * one is tapped. onResume calls getAllCollectData each time the screen comes to the front. That
 * request sends the user id with company "all", replaces mAllBillList with the returned rows and
 * rebuilds the adapter. Tapping an item maps its company type to a detail activity and passes the
 * commodity id; unknown types are ignored. The type label opens a dropdown of generated entries
 * whose choice only changes the label text.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.FavorteNewListAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.FavoritesBean;
import com.ixriza.luanchuan.bean.FavortesItemBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.MyToast;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectionActivity extends BaseActivity implements View.OnClickListener{
    private TextView collect_all;
    private TextView collect_type;
    private ListView collect_list;
    private ListView mTypeLv;
    private PopupWindow typeSelectPopup;

    private OkHttpUtil okHttpUtil;
    private UserInfo userInfo;
    private List<String> testData;
    private ArrayAdapter<String> testDataAdapter;
    /**
     * Replaced wholesale by each successful load. The click handler reads it by position, which
     * matches the rows on screen because the adapter is built from this same list.
     */
    private List<FavortesItemBean> mAllBillList= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        initView();
    }

    @Override
    protected void onResume() {
        // Runs on the first show and on every return to this screen, so the favorites are fetched
        // again each time.
        super.onResume();
        getAllCollectData();
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("我的收藏");
        okHttpUtil = new OkHttpUtil();
        // The cached user is read once here; onResume always follows onCreate, so userInfo is set
        // before getAllCollectData reads its id.
        userInfo = AccountUtils.getUserByCache(mActivity);
        collect_all = (TextView)findViewById(R.id.collect_all);
        collect_type = (TextView)findViewById(R.id.collect_type);
        collect_type.setOnClickListener(this);
        collect_list = (ListView)findViewById(R.id.collect_list);
        collect_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent mIntent = new Intent();
                // Every detail screen receives the commodity id under "id". TourismGoods items
                // also pass their image under "img".
                mIntent.putExtra("id",mAllBillList.get(i).getCommodityId());
                String companyType = mAllBillList.get(i).getCompanyType();
                Log.e("jhl","compantype " +companyType+"  id :"+mAllBillList.get(i).getCommodityId());
                switch (companyType) {
                    case "Hotel":
                        mIntent.setClass(mActivity, HotelDetailActivity.class);
                        break;
                    case "TourismGoods":
                        mIntent.putExtra("img", mAllBillList.get(i).getCommodityImg());
                        mIntent.setClass(mActivity, LvYouProductActivity.class);
                        break;
                    case "Food":
                        mIntent.setClass(mActivity, CanYinDetailActivity.class);
                        break;
                    case "Guide":
                        mIntent.setClass(mActivity, GuideDetailsActivity.class);
                        break;
                    case "FarmStay":
                        mIntent.setClass(mActivity, TourismActDetailsActivity.class);
                        break;
                    case "Travel":
                        mIntent.setClass(mActivity, TourismLineDetailsActivity.class);
                        break;
                    case "Scenic":
                        mIntent.setClass(mActivity, ProductDetailActivity.class);
                        break;
                    // An unrecognised company type returns before startActivity, so the tap does
                    // nothing.
                    default:
                        return;
                }
                startActivity(mIntent);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.collect_type:
                // The popup, its ListView and adapter are rebuilt on every tap, taking the label's
                // width at that moment.
                initSelectPopup();
                if (typeSelectPopup != null && !typeSelectPopup.isShowing()){
                    typeSelectPopup.showAsDropDown(collect_type,0,10);
                }
            break;
        }
    }

    //获取所有的收藏
    private void getAllCollectData(){
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        // Requests the user's favorites across all company types in one call.
        parameterMap.put("UserId", userInfo.getId());
        parameterMap.put("company", "all");
        Log.e("jhl","pppp :"+parameterMap.toString());

        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/BaseFavoritesInfoAPI/GetFavoritesListApp",
                parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getAllCollectData onSuccess:" + response);
                Type type = new TypeToken<SuperModel<FavoritesBean>>() {}.getType();
                SuperModel<FavoritesBean> superModel = new Gson().fromJson(response.toString(), type);
                // The new rows replace the old list. An empty result shows a toast but still
                // rebuilds the adapter, so earlier rows disappear.
                mAllBillList = superModel.getResult().getRows();
                if (AHUtils.isEmpty(mAllBillList)) {
                    MyToast.showToast(mActivity, "暂无数据",Toast.LENGTH_SHORT);
                }
                setAdapter();
            }
            @Override
            public void onError(Object response) {
                // On a server error or a network failure the dialog is only dismissed and the
                // response is logged; the previous list stays on screen.
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getAllCollectData onError:" + response);
            }
            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getAllCollectData onFailure:" + error);
            }
        });
    }

    /**
     * A fresh adapter is bound on each load, so the ListView always shows the latest mAllBillList.
     */
    private void setAdapter(){
        FavorteNewListAdapter favorteListAdapter = new FavorteNewListAdapter(mActivity,mAllBillList);
        collect_list.setAdapter(favorteListAdapter);
    }

    private void initSelectPopup() {
        mTypeLv = new ListView(this);
        TestData();//添加测试数据
        testDataAdapter = new ArrayAdapter<String>(CollectionActivity.this, R.layout.popup_text_item, testData);
        mTypeLv.setAdapter(testDataAdapter);
        mTypeLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A selection only writes the chosen text into the label and closes the popup; it
                // neither reloads nor filters the list.
                String value = testData.get(position);
                collect_type.setText(value);
                typeSelectPopup.dismiss();
            }
        });
        // The popup is as wide as the label and focusable. Setting a background drawable lets
        // outside touches close it on older Android releases.
        typeSelectPopup = new PopupWindow(mTypeLv, collect_type.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable drawable = ContextCompat.getDrawable(CollectionActivity.this, R.drawable.bg_corner);
        typeSelectPopup.setBackgroundDrawable(drawable);
        typeSelectPopup.setFocusable(true);
        typeSelectPopup.setOutsideTouchable(true);
        typeSelectPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //消失
            @Override
            public void onDismiss() {
                typeSelectPopup.dismiss();
            }
        });
    }
    /**
     * Fills testData with ten entries, each the same text prefix followed by an index from 0 to 9.
     */
    private void TestData() {
        testData = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            String str = new String("数据" + i);
            testData.add(str);
        }
    }
}
