/*
 * Shows one food item and its merchant, chosen by the "id" intent extra, and lets a logged-in user
 * favorite it, add it to the cart, book it, dial the merchant or open its address. onCreate
 * requests the item detail and its comments. When the detail arrives it fills foodDetail and
 * compId, and then loads the merchant's on-sale list and its recommended list for that company id.
 * Favorite state is kept in messageSataus and collectionId. judgeIfCollection refreshes both on
 * every resume, after a favorite is added and after switching items, and the favorite button reads
 * them to decide between adding and cancelling. Tapping an on-sale item reloads the header and
 * favorite state for that item in place.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.CommentAdapter;
import com.ixriza.luanchuan.adapter.SellCanYinListAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.CommentBean;
import com.ixriza.luanchuan.bean.CommentItemBean;
import com.ixriza.luanchuan.bean.FoodDetailBean;
import com.ixriza.luanchuan.bean.SellFoodItemBean;
import com.ixriza.luanchuan.bean.SellFoodObjectBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.dialog.MyDialog;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.CommenNetDoUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.ListViewUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;
import com.ixriza.luanchuan.utils.Urls;
import com.ixriza.luanchuan.view.AppTools;
import com.ixriza.luanchuan.view.Constant;
import com.ixriza.luanchuan.view.flowlayout.FlowLayout;
import com.ixriza.luanchuan.view.flowlayout.TagAdapter;
import com.ixriza.luanchuan.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own click listener and as the EasyPermissions callback target, where a granted
 * permission leads straight to a call intent.
 */
public class CanYinDetailActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Cover image, loaded from the first path in the detail's phone image list; tapping it opens a
     * preview of all paths.
     */
    private SimpleDraweeView detail_imgs;
    private TextView detail_name, detail_imgs_num, detail_address, detail_remark;
    private LinearLayout ll_canpintuijian, ll_add_favorites,ll_tuijian;
    private RelativeLayout rl_canpintuijian,rl_toCall,mine_score_mine_rela;
    private ListView canyin_list;
    /**
     * Item id from the launch intent, sent as the detail id, the comment TicketId and the
     * favorite-check id; getFoodDetailss overwrites it when another on-sale item is opened.
     */
    private String id;
    /**
     * Created in initView, so initView must run before any request method that posts through it.
     */
    private OkHttpUtil okHttpUtil;
    private ImageView iv_collection;
    /**
     * Null until a detail request succeeds; the click branches that read it check for null first.
     */
    private FoodDetailBean foodDetail;
    private TagFlowLayout fl_flow;
    private List<SellFoodItemBean> recomendFoodList;
    /**
     * Receives the recommended-tag selection set from the flow layout's select listener.
     */
    Set<Integer> sets = new HashSet<>();
    private String selfId = "";
    private TextView company_name;
    /**
     * Comment record count as text, filled from the comment response and blanked by setData when
     * the list is empty.
     */
    private String totalNum = "";
    private ListView lv_commentList;
    List<CommentItemBean> commentList;
    /**
     * Company id of the item currently shown; it stays "" until the detail loads, and the
     * recommended-dishes launches pass it as it is.
     */
    private String compId = "";
    private String totalScore = "";
    /**
     * Favorite flag as text: "1" means favorited, and judgeIfCollection normalises every other
     * answer to "2"; before the first check it is "", which the favorite button treats as not
     * favorited.
     */
    private String messageSataus = "";
    /**
     * Server id of the favorite record, taken from the check response's "Result" and sent to the
     * delete endpoint by cancelCollection.
     */
    private String collectionId;
    private FrameLayout fl_shopCart;
    private TextView tv_booking,tv_add2ShopCart;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks every view up by id.
        setContentView(R.layout.activity_canyin_detail);
        initActionBar();
        actionBarView.setTitle("商家详情");

        // The id is read before either request starts, because both put it into their parameters.
        id = getIntent().getStringExtra("id");
        initView();
        // The detail and comment requests run in parallel; only the detail chain shows the loading
        // dialog.
        getFoodDetail();
        getCommentInfo();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the first favorite check happens at launch
        // with the intent id.
        super.onResume();

        //每次返回刷新收藏状态
        judgeIfCollection();
    }


    /**
     * Binds the views and registers this activity as the click listener for each view that onClick
     * switches on.
     */
    private void initView() {
        okHttpUtil = new OkHttpUtil();
        detail_imgs = (SimpleDraweeView) findViewById(R.id.detail_imgs);
        detail_name = (TextView) findViewById(R.id.detail_name);
        detail_imgs_num = (TextView) findViewById(R.id.detail_imgs_num);
        detail_address = (TextView) findViewById(R.id.detail_address);
        detail_remark = (TextView) findViewById(R.id.detail_remark);
        ll_canpintuijian = (LinearLayout) findViewById(R.id.ll_canpintuijian);
        rl_canpintuijian = (RelativeLayout) findViewById(R.id.rl_canpintuijian);
        ll_add_favorites = (LinearLayout) findViewById(R.id.ll_add_favorites);
        ll_add_favorites.setOnClickListener(this);
        iv_collection = (ImageView) findViewById(R.id.iv_collection);
        ll_tuijian= (LinearLayout) findViewById(R.id.ll_tuijian);
        lv_commentList = (ListView) findViewById(R.id.lv_commentList);
        fl_flow = (TagFlowLayout) findViewById(R.id.fl_flow);
        rl_toCall= (RelativeLayout) findViewById(R.id.rl_toCall);
        rl_toCall.setOnClickListener(this);
        mine_score_mine_rela= (RelativeLayout) findViewById(R.id.mine_score_mine_rela);
        mine_score_mine_rela.setOnClickListener(this);
        detail_imgs.setOnClickListener(this);
        canyin_list = (ListView) findViewById(R.id.canyin_list);
        ll_tuijian.setOnClickListener(this);
        company_name = (TextView) findViewById(R.id.company_name);
        fl_shopCart = (FrameLayout) findViewById(R.id.fl_shopCart);
        fl_shopCart.setOnClickListener(this);
        tv_booking=(TextView) findViewById(R.id.tv_booking);
        tv_add2ShopCart= (TextView) findViewById(R.id.tv_add2ShopCart);

        tv_booking.setOnClickListener(this);
        tv_add2ShopCart.setOnClickListener(this);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_imgs:
                //预览当前图片

                if (foodDetail!=null){

                    // Preview opens only when the image string is non-empty and splits into at
                    // least one path; the base prefix is passed so the viewer can join it to each
                    // relative path.
                    if (!TextUtils.isEmpty(foodDetail.getImgUrlListToPhone())){
                        if (ListUtils.getStringToList(foodDetail.getImgUrlListToPhone()).size()>0){
                            if (ListUtils.getStringToList(foodDetail.getImgUrlListToPhone()).size()>0) {

                                //启动查看图片预览界面
                                PopUtils.imageBrower(ListUtils.getStringToList(foodDetail.getImgUrlListToPhone()), "http://www.travel-portal.example/dzsw/", mActivity);

                            }
                        }
                    }

                }


                break;

            case R.id.ll_add_favorites:

                //收藏或取消收藏
                if (AccountUtils.isLogined(mActivity)) {

                    // Only "1" counts as favorited; "2" or the initial "" leads to an add request.
                    if ("1".equals(messageSataus) ){
                        cancelCollection();

                    }else{

                        doCollection();
                    }

                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }

                break;
            case R.id.mine_score_mine_rela:

                //跳转至地址显示页面
                if (foodDetail!=null){

                    if (!TextUtils.isEmpty(foodDetail.getAddress())){
                        // Besides empty text, an address that reads "null" in any letter case is
                        // skipped, so the map screen is not opened with that text.
                        if (!foodDetail.getAddress().equalsIgnoreCase("null")){

                            String address=foodDetail.getAddress();
                            startActivity(new Intent(mActivity,AddressShowActivity.class).putExtra("address",address));
                        }
                    }

                }


                break;
            case R.id.rl_toCall:

                //拨打电话
                if (foodDetail!=null){

                    if (!TextUtils.isEmpty(foodDetail.getLinkPhone())){

                        String telephone =foodDetail.getLinkPhone();
                        // The number goes to mHandler first so its phone field is set before the
                        // dialog exists; MyDialog gets the same handler, and the handler's
                        // CONFIRMDIALOG branch dials whatever number was stored.
                        mHandler.sendMessage(mHandler.obtainMessage(0, telephone));
                        MyDialog dialog = new MyDialog(this, mHandler);
                        dialog.buildDialog().setTitle("拨打电话").setMessage("  " + telephone);
                    }
                }


                break;
            case R.id.ll_tuijian:
                //跳转至推荐商品
                startActivity(new Intent(mActivity,RecommendedDishesActivity.class).putExtra("companyId",compId));

                break;

            case R.id.tv_add2ShopCart:
                //加入购物车
                if (AccountUtils.isLogined(mActivity)){
                    //执行加入购物车的方法
                    add2ShopCartDo();
                }else{
                    startActivity(new Intent(mActivity,LoginActivity.class));
                }
                break;

            case R.id.tv_booking:
                if (AccountUtils.isLogined(mActivity)){
                    // Hands the booking screen whatever foodDetail holds at tap time.
                    startActivity(new Intent(mActivity,PaymentOrderActivity.class).putExtra("foodDetail",foodDetail));
                }else{
                    startActivity(new Intent(mActivity,LoginActivity.class));
                }
                break;

            case R.id.fl_shopCart:
                //购物车功能实现
                if (AccountUtils.isLogined(mActivity)){

                    //跳转至购物车界面
                    startActivity(new Intent(mActivity,ShoppingCartNewActivity.class).putExtra("type",Urls.COMPANY_TYPES[1]));
                }else{

                    startActivity(new Intent(mActivity,LoginActivity.class));
                }

                break;


        }
    }

    /**
     * 加入购物车的方法实现
     */
    private void add2ShopCartDo() {


        // Does nothing until the detail has loaded, and each tap adds a quantity of "1".
        if (foodDetail!=null){

            FoodDetailBean mData=foodDetail;
            JSONObject tmpObj = new JSONObject();

            // A JSONException is only logged, so the request still goes out with the keys that
            // were put before the failure.
            try {
                // The cached user must exist here; onClick checks login before calling this
                // method.
                tmpObj.put("UserId",     AccountUtils.getUserByCache(mActivity).getId());

                tmpObj.put("ProductId", mData.getId());
                tmpObj.put("CompanyId", mData.getCompanyId());
                tmpObj.put("Trade", Urls.COMPANY_TYPES[1]);
                tmpObj.put("ProductType", mData.getFoodType());
                tmpObj.put("ProductName", mData.getSignFoodName());
                tmpObj.put("CompanyName", mData.getCompanyName());
                tmpObj.put("ProductNum", "1");
                tmpObj.put("ProductPrice", mData.getSignFoodSalePrice());

                // Takes the image from getImgUrlList, whereas doCollection uses
                // getImgUrlListToPhone.
                String imageUrl= PopUtils.getImagePathFromStr(mData.getImgUrlList());
                tmpObj.put("ProductImg",imageUrl);
                tmpObj.put("IsDel", "0");//状态
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jhl", mActivity.getClass().getSimpleName() + "add2ShopCart tmpObj :" + tmpObj.toString());

            mActivity.showLoadingProgressDialog();
            HashMap<String,String> parameterMap=new HashMap<>();
            parameterMap.put("model", tmpObj.toString());

            // The JSON object itself is posted as the body.
            okHttpUtil.PostMd5ResponseBoolean2("http://www.travel-portal.example/dsjapi/BaseShopingCartInfo/AddShoppingCart", tmpObj, new ParsedRequestCallBack() {
                @Override
                public void onSuccess(Object response) {
                    // Every callback dismisses the loading dialog first, so it closes on every
                    // outcome.
                    mActivity.dismissProgressDialog();
                    Log.e("jhl", mActivity.getClass().getSimpleName() + "add2ShopCart onSuccess:" + response);

                    try {

                        JSONObject jsonObject = new JSONObject(response.toString());
                        // The server's Message is shown for both success and error replies; a
                        // reply without Message throws, is logged, and shows no toast.
                        String message = jsonObject.getString("Message");

                        MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh", mActivity.getClass().getSimpleName() + "add2ShopCart onError:" + response);


                    try {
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
                    Log.e("hhh", mActivity.getClass().getSimpleName() + "add2ShopCart onFailure:" + error);
                    // A transport failure gets a fixed retry message, because there is no server
                    // reply to read.
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            });


        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Dials foodDetail's phone number for any granted request code, so foodDetail must already
        // be set when a permission is granted.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.CALL");
        intent.setData(Uri.parse("tel:" + foodDetail.getLinkPhone()));
        startActivity(intent);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the call request (AppTools.REQUEST_CALL_PHONE) shows a refusal toast; other codes are denied silently.
        if (requestCode == AppTools.REQUEST_CALL_PHONE) {
            MyToast.showToast(mActivity, "您拒绝了拨打电话的权限", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Loads the detail for id. On success it stores foodDetail and compId, fills the header and
     * starts both company list requests; a null result stops the chain, leaving compId empty and
     * both lists unloaded.
     */
    private void getFoodDetail() {
        // Each follow-up request shows and dismisses its own dialog, so the dialog can close and
        // reopen as the chained requests finish.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("id", id);
        Log.e("jhl", "idddd ;" + id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/BaseFoodNewInfoAPI/GetModelApproved", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onSuccess:" + response);
                // The anonymous TypeToken subclass keeps the generic SuperModel<FoodDetailBean>
                // type so that Gson can build the nested bean.
                Type type = new TypeToken<SuperModel<FoodDetailBean>>() {
                }.getType();

                SuperModel<FoodDetailBean> superModel = new Gson().fromJson(response.toString(), type);
                foodDetail = superModel.getResult();
                if (foodDetail == null) {
                    return;
                }
                // compId is set before the follow-up requests so that clicks made while they run
                // already use the new company.
                compId = foodDetail.getCompanyId();
                setFoodData(foodDetail);
                Log.e("jhl", "companyId :" + foodDetail.getCompanyId());
                getSellFoodDetail(foodDetail.getCompanyId());

                // Uses the same list endpoint as getSellFoodDetail but adds IsRecommend, so the
                // two lists can differ.
                getRecommendSellFoodDetail(foodDetail.getCompanyId());


            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onError:" + response);

                try {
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
                Log.e("hhh", "detail onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Fills the header views from a detail bean, and is skipped for null, which leaves the
     * previous text on screen.
     */
    private void setFoodData(FoodDetailBean mData) {
        if (mData != null) {
            // Takes the first image as the cover when the list holds at least one path.
            // The count line shows the same list's size, for example "共3张" for three paths.
            if (!TextUtils.isEmpty(mData.getImgUrlListToPhone()) && ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() > 0) {
                detail_imgs.setImageURI(Uri.parse("http://www.travel-portal.example/dzsw/" + ListUtils.getStringToList(mData.getImgUrlListToPhone()).get(0)));
            }
            // The name view shows the item's food name, while the merchant name goes to
            // company_name with its label prefix.
            detail_name.setText(mData.getSignFoodName());

            detail_imgs_num.setText("共" + ListUtils.getStringToList(mData.getImgUrlListToPhone()).size() + "张");
            company_name.setText("商家名称：" + mData.getCompanyName());
            // The address line shows the traffic address, while the map branch in onClick uses
            // getAddress.
            detail_address.setText(mData.getTrafficAddr());
            // The remark view carries the merchant phone with its label, the same number that
            // rl_toCall dials.
            detail_remark.setText("商家电话：" + mData.getLinkPhone());
        }

    }

    /**
     * 根据 company_id 获取商家在售的商品
     */
    private void getSellFoodDetail(String companyId) {

        // Requests only the first page of up to 10 of the company's items; no later pages are
        // fetched here.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("pageCurrent", "1");
        parameterMap.put("pageSize", "10");
        parameterMap.put("companyId",companyId);
        Log.e("jhl", "idddd ;" + id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/BaseFoodNewInfoAPI/LoadListByUserApproved", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getSellFoodDetail onSuccess:" + response);
                Type type = new TypeToken<SuperModel<SellFoodObjectBean>>() {
                }.getType();

                SuperModel<SellFoodObjectBean> superModel = new Gson().fromJson(response.toString(), type);
                // Only the rows of the paged result are used; the rest of the paging data is
                // ignored.
                List<SellFoodItemBean> sellFoodList = superModel.getResult().getRows();
                setSellCanYinAdapter(sellFoodList);


            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getSellFoodDetail onError:" + response);

                try {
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
                Log.e("hhh", "getSellFoodDetail onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });

    }

    /**
     * Shows the on-sale items and wires item taps to reload this page for the tapped item.
     */
    private void setSellCanYinAdapter(final List<SellFoodItemBean> sellFoodList) {

        SellCanYinListAdapter sellCanYinListAdapter = new SellCanYinListAdapter(mActivity, sellFoodList);
        canyin_list.setAdapter(sellCanYinListAdapter);
        // Called after setAdapter, on the list that now holds the new adapter.
        ListViewUtils.getTotalHeightofListView(canyin_list);
        canyin_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes sellFoodList directly, which matches because no header view
                // is added to canyin_list.
                getFoodDetailss(sellFoodList.get(i).getId());
            }
        });
    }

    /**
     * Reloads the detail for another item of the same merchant and updates foodDetail, compId, the
     * header, id and the favorite state. The comments and the two company lists are not reloaded,
     * so they still reflect the earlier load.
     */
    private void getFoodDetailss(String ids) {

        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("id", ids);
        Log.e("jhl", "idddd ;" + ids);
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/BaseFoodNewInfoAPI/GetModelApproved", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onSuccess:" + response);
                Type type = new TypeToken<SuperModel<FoodDetailBean>>() {
                }.getType();

                SuperModel<FoodDetailBean> superModel = new Gson().fromJson(response.toString(), type);
                // This success path has no null-result guard, unlike getFoodDetail.
                foodDetail = superModel.getResult();
                compId = foodDetail.getCompanyId();
                setFoodData(foodDetail);
                // id must change before judgeIfCollection, which checks the favorite state for the
                // current id.
                id = ids;

                //判断是否收藏过此商品
                judgeIfCollection();

            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onError:" + response);

                try {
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
                Log.e("hhh", "detail onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Created during construction on the main thread, so messages are handled on the UI thread;
     * phone carries the number from the what=0 message to the confirm message.
     */
    Handler mHandler = new Handler() {
        String phone;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Messages are handled in queue order, so the number sent in onClick is stored
                    // before any later confirm message from the dialog.
                    phone = (String) msg.obj;
                    break;
                case Constant.CONFIRMDIALOG:
                    // Dials the stored number; if no what=0 message came first, phone is still
                    // null.
                    AppTools.callPhone(mActivity, phone);
                    break;
            }
        }
    };

    /**
     * 取消收藏
     */

    private void cancelCollection() {
        // Deletes the favorite record by collectionId, the id that the last judgeIfCollection
        // stored.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("id", collectionId);
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/BaseFavoritesInfoAPI/DeleteBaseFavoritesInfoById", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "cancelCollection   onSuccess---->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Only a true Status turns the icon back to shoucang_a and sets the flag to
                    // "2"; any other reply, error or failure is only logged and leaves the state
                    // as it was.
                    boolean Status = jsonObject.getBoolean("Status");
                    if (Status) {
                        iv_collection.setImageResource(R.mipmap.shoucang_a);
                        messageSataus = "2";
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "cancelCollection   onError---->>" + response);

            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "cancelCollection   onFailure---->>" + error.toString());

            }
        });


    }

    /**
     * 执行收藏
     */
    private void doCollection() {
        // Builds the favorite from the loaded detail, with SessionId carrying the company id and
        // CompanyType the same trade entry the cart uses.
        if (foodDetail!=null){


        JSONObject tmpObj = new JSONObject();

        try {
            tmpObj.put("VIPId",     AccountUtils.getUserByCache(mActivity).getId());

            tmpObj.put("CommodityId", foodDetail.getId());
            tmpObj.put("CommodityName", foodDetail.getSignFoodName());

            // The image path comes from the phone image list, the same source as the cover image.
            String imageUrl= PopUtils.getImagePathFromStr(foodDetail.getImgUrlListToPhone());
            tmpObj.put("CommodityImg",imageUrl);

            tmpObj.put("CommodityPrice",foodDetail.getSignFoodSalePrice());

            tmpObj.put("CompanyType", Urls.COMPANY_TYPES[1]);

            tmpObj.put("CompanyTypeName", foodDetail.getCompanyName());
            tmpObj.put("SessionId", foodDetail.getCompanyId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("jhl", "tmpObj :" + tmpObj.toString());

        mActivity.showLoadingProgressDialog();
        HashMap<String,String>  parameterMap = new HashMap<>();
        parameterMap.put("address", tmpObj.toString());



            // The JSON object is posted as the body.
            okHttpUtil.PostMd5ResponseBoolean2("http://www.travel-portal.example/dsjapi/BaseFavoritesInfoAPI/AddFavoriteInfoApp", tmpObj, new ParsedRequestCallBack() {
                @Override
                public void onSuccess(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("jhl", "add favorite onSuccess:" + response);
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        String message = jsonObject.getString("Message");

                        MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                        // The icon and flag switch at once on any success reply, before the
                        // server's state is checked again.
                        iv_collection.setImageResource(R.mipmap.shoucang_b);
                        messageSataus = "1";
                        // The re-check fetches the new record's id into collectionId; without it,
                        // a cancel right after adding would send the previous or a null id.
                        judgeIfCollection();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh", "detail onError:" + response);

                    try {
                        // As in the cart flow, the server Message becomes the toast, and a reply
                        // without it shows nothing.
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
                    Log.e("hhh", "detail onFailure:" + error);
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            });

        }
    }

    /**
     * Binds the comment list and a header that shows the score and count. A null list becomes
     * empty so the adapter always gets a list, and the header is filled before it is added.
     */
    private void setAdapter() {
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        CommentAdapter adapter = new CommentAdapter(mActivity, commentList);

        lv_commentList.setAdapter(adapter);
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.comment_head, null);
        setData(headView);
        lv_commentList.addHeaderView(headView);
        // The height helper runs after both the adapter and the header are in place.
        ListViewUtils.getTotalHeightofListView(lv_commentList);
    }

    /**
     * Fills the comment header. ll_head is always hidden, leaving only the score and count views
     * visible.
     */
    private void setData(View headView) {
        LinearLayout ll_head = (LinearLayout) headView.findViewById(R.id.ll_head);
        ll_head.setVisibility(View.GONE);

        // With no comments the count is blanked, so the header shows an empty count rather than
        // the server figure; for example, zero records and an empty rows list give "" instead of
        // "0".
        if (ListUtils.isEmpty(commentList)) {
            totalNum = "";
        }

        TextView tv_comment_score = (TextView) headView.findViewById(R.id.tv_comment_score);
        TextView tv_comment_num = (TextView) headView.findViewById(R.id.tv_comment_num);

        AdapterUtils.setString(tv_comment_score, totalScore);
        AdapterUtils.setString(tv_comment_num, totalNum);
    }

    /**
     * Fetches page 1 of 10 comments for the item id, ordered by CreateTime. Unlike the other
     * requests it shows no loading dialog, and it fetches no further pages.
     */
    private void getCommentInfo() {
        int page = 1;


        HashMap<String,String> parameterMap=new HashMap<>();
        parameterMap.put("TicketId", id);
        parameterMap.put("page", page + "");
        parameterMap.put("rows", "10");
        parameterMap.put("orderBy", "CreateTime");


        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/BaseCommentInfoAPI/GetBaseCommentInfoByTicketIdApp", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("hhh", "getJingQuData onSuccess:" + response);
                Type type = new TypeToken<SuperModel<CommentBean>>() {
                }.getType();

                SuperModel<CommentBean> superModel = new Gson().fromJson(response.toString(), type);
                // Concatenation with "" turns the numeric score and record count into the strings
                // setData shows.
                totalScore = superModel.getResult().getTotalScore() + "";
                commentList = superModel.getResult().getRows();
                totalNum = superModel.getResult().getRecords() + "";
                // setAdapter runs only after both header values are stored, because setData reads
                // the fields directly.
                setAdapter();
            }

            @Override
            public void onError(Object response) {
                Log.e("hhh", "getJingQuData onError:" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String message = jsonObject.getString("Message");
                    MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("hhh", "getJingQuData onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * 根据 company_id 获取商家推荐的商品
     */
    private void getRecommendSellFoodDetail(String companyId) {

        // First page of up to 10 of the company's items, marked by IsRecommend "1", shown as tags.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("pageCurrent", "1");
        parameterMap.put("pageSize", "10");
        parameterMap.put("IsRecommend", "1");
        parameterMap.put("companyId",companyId);


        Log.e("jhl", "idddd ;" + id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.travel-portal.example/dsjapi/BaseFoodNewInfoAPI/LoadListByUserApproved", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getSellFoodDetail onSuccess:" + response);
                Type type = new TypeToken<SuperModel<SellFoodObjectBean>>() {
                }.getType();

                SuperModel<SellFoodObjectBean> superModel = new Gson().fromJson(response.toString(), type);
                // Kept in a field as well as passed on to the tag adapter.
                recomendFoodList = superModel.getResult().getRows();

                setRecommendAdapter(recomendFoodList);
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getSellFoodDetail onError:" + response);

                try {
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
                Log.e("hhh", "getSellFoodDetail onFailure:" + error);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });

    }

    /**
     * Shows each recommended item's name as a tag. Any tag tap opens the recommended-dishes screen
     * for the company, whatever the position.
     */
    private void setRecommendAdapter(final List<SellFoodItemBean> sellFoodList) {
        TagAdapter<SellFoodItemBean> tagAdapter = new TagAdapter<SellFoodItemBean>(sellFoodList) {
            @Override
            public View getView(FlowLayout parent, int position, SellFoodItemBean o) {
                // Inflated with attachToRoot false, so the flow layout adds the returned view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv,
                        parent, false);
                tv.setText(o.getSignFoodName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                // The selection hooks only call through to the base adapter, adding nothing.
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        };

        fl_flow.setAdapter(tagAdapter);

        fl_flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //flowlayout点击可以直接跳转至推荐商品页面
                startActivity(new Intent(mActivity,RecommendedDishesActivity.class).putExtra("companyId",compId));


                return false;
            }
        });

        fl_flow.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Replaces the field with the layout's current selection set on every change.
                sets = selectPosSet;

                Log.e("hhh", "test hhh selectPosSet" + selectPosSet);

            }
        });


    }

    /**
     * Checks whether the current id is favorited. A Message of "1" sets the filled icon; any other
     * value sets the empty icon and normalises the flag to "2". collectionId is read from Result
     * in both cases, and errors and failures are ignored, leaving the previous state.
     */
    private void judgeIfCollection() {
        CommenNetDoUtils commenNetDoUtils = new CommenNetDoUtils();
        commenNetDoUtils.judgeHasCollection(mActivity, id, new CommenNetDoUtils.WebDoResultListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    messageSataus=jsonObject.getString("Message");
                    // If Result is missing, the exception skips the icon update, leaving
                    // messageSataus already changed while the icon stays as it was.
                    collectionId=jsonObject.getString("Result");
                    if (messageSataus.equals("1")) {
                        iv_collection.setImageResource(R.mipmap.shoucang_b);
                    } else {
                        iv_collection.setImageResource(R.mipmap.shoucang_a);
                        messageSataus = "2";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {

            }

            @Override
            public void onFailure(ANError error) {

            }
        });
    }
}
