/*
 * Displays one product's details, its first ten comments and its favourite state, and routes taps
 * to booking, the cart, the favourite toggle, a phone call or an address screen. onCreate binds
 * the views, reads the product id from the launching Intent and starts three independent requests.
 * The detail request fills foodDetail and then the header, prices and web description. The comment
 * request fills the list and its header. The favourite check sets messageSataus and collectionId.
 * Because these answer asynchronously, the address, call, favourite-add and cart actions check
 * foodDetail and do nothing until it has arrived.
 */
package com.ixriza.luanchuan.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.CommentAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.CommentBean;
import com.ixriza.luanchuan.bean.CommentItemBean;
import com.ixriza.luanchuan.bean.FoodDetailBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.dialog.MyDialog;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.CommenNetDoUtils;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.ListViewUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PopUtils;
import com.ixriza.luanchuan.utils.Urls;
import com.ixriza.luanchuan.view.ActionBarView;
import com.ixriza.luanchuan.view.AppTools;
import com.ixriza.luanchuan.view.Constant;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套餐详情
 */
public class PackageDetailsActivity extends BaseActivity {

    /**
     * These fields are filled by the binder inside ButterKnife.bind in onCreate, so they are null
     * before that call. Each declared type must match the view in the layout or binding fails.
     */
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.detail_imgs)
    SimpleDraweeView detailImgs;
    @Bind(R.id.iv_collection)
    ImageView ivCollection;
    @Bind(R.id.ll_collection)
    LinearLayout llCollection;
    @Bind(R.id.tv_head)
    TextView tvHead;
    @Bind(R.id.tv_nowPrice)
    TextView tvNowPrice;
    @Bind(R.id.tv_oldPrice)
    TextView tvOldPrice;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.mine_score_mine_img)
    ImageView mineScoreMineImg;
    @Bind(R.id.detail_address)
    TextView detailAddress;
    @Bind(R.id.mine_score_mine_rela)
    RelativeLayout mineScoreMineRela;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.detail_remark)
    TextView detailRemark;
    @Bind(R.id.rl_toCall)
    RelativeLayout rlToCall;
    @Bind(R.id.tv_booking)
    TextView tvBooking;
    @Bind(R.id.ll_booking)
    LinearLayout llBooking;
    @Bind(R.id.wv_web)
    WebView wvWeb;
    @Bind(R.id.lv_commentList)
    ListView lvCommentList;
    @Bind(R.id.tv_add2ShopCart)
    TextView tvAdd2ShopCart;
    @Bind(R.id.iv_shopCart)
    ImageView ivShopCart;
    @Bind(R.id.tv_shopCart_num)
    TextView tvShopCartNum;
    @Bind(R.id.fl_shopCart)
    FrameLayout flShopCart;
    /**
     * Product id taken from the Intent extra "id", replacing this empty default in onCreate. It
     * keys the detail request, the comment request (sent as TicketId) and the favourite check.
     */
    private String id = "";
    private OkHttpUtil okHttpUtil;
    /**
     * Comments from the last successful comment request. setAdapter swaps a null list for an empty
     * one before handing it to the adapter.
     */
    List<CommentItemBean> commentList;
    /**
     * totalNum and totalScore hold the comment count and score as strings. The comment request
     * fills them and setData shows them in the list header.
     */
    private String totalNum = "";
    private String totalScore = "";
    /**
     * Favourite state, where "1" means favourited and cancelCollection writes "2". The initial
     * empty value counts as not favourited, so a tap adds a favourite until the check reports "1".
     */
    private String messageSataus="";
    /**
     * Favourite record id, taken from the check's Result field. cancelCollection sends it, so it
     * holds a value only after judgeIfCollection has succeeded.
     */
    private String collectionId;//收藏ID
    /**
     * Null until the detail request succeeds. This same object is put in the extra sent to the
     * payment screen.
     */
    private FoodDetailBean foodDetail;//套餐详情


    /**
     * Order matters here: setContentView must precede ButterKnife.bind, and id must be read before
     * the requests that send it. The three requests are started together and may complete in any
     * order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_details);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("商品详情");
        id = getIntent().getStringExtra("id");
        // Created before getFoodDetail and getCommentInfo, which both use it.
        okHttpUtil = new OkHttpUtil();
        getFoodDetail();
        getCommentInfo();
        judgeIfCollection();
    }

    /**
     * One handler serves six views. The login check is repeated per case, while the address and
     * call cases skip login but need foodDetail.
     */
    @OnClick({R.id.mine_score_mine_rela, R.id.rl_toCall, R.id.tv_add2ShopCart, R.id.tv_booking, R.id.ll_collection, R.id.fl_shopCart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_score_mine_rela:
                // The address must be non-empty and not the literal text "null" in any letter
                // case; otherwise the tap is ignored.
                if (foodDetail != null && !TextUtils.isEmpty(foodDetail.getAddress()) && !foodDetail.getAddress().equalsIgnoreCase("null")) {
                    String address = foodDetail.getAddress();
                    startActivity(new Intent(mActivity, AddressShowActivity.class).putExtra("address", address));
                }
                break;
            case R.id.rl_toCall:
                if (foodDetail != null && !TextUtils.isEmpty(foodDetail.getLinkPhone())) {
                    String telephone = foodDetail.getLinkPhone();
                    // The number is queued as a what=0 message so the handler stores it, and the
                    // dialog gets the same handler. A Constant.CONFIRMDIALOG message there dials
                    // the stored number. Message 0 is queued first on the same looper, so phone is
                    // set before a confirmation from the dialog is handled.
                    mHandler.sendMessage(mHandler.obtainMessage(0, telephone));
                    MyDialog dialog = new MyDialog(this, mHandler);
                    dialog.buildDialog().setTitle("拨打电话").setMessage("  " + telephone);
                }
                break;
            case R.id.tv_add2ShopCart:
                if (AccountUtils.isLogined(mActivity)) {
                    add2ShopCartDo();
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.tv_booking:
                if (AccountUtils.isLogined(mActivity)) {
                    startActivity(new Intent(mActivity, PaymentOrderActivity.class).putExtra("foodDetail", foodDetail));
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.ll_collection:
                if (AccountUtils.isLogined(mActivity)) {
                    // "1" cancels using collectionId. Any other value ("" before the check
                    // answers, or "2" after a cancel) adds a favourite.
                    if ("1".equals(messageSataus)) {
                        //已经收藏
                        cancelCollection();
                    } else {
                        //未收藏，点击收藏
                        doCollection();
                    }
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
            case R.id.fl_shopCart:
                if (AccountUtils.isLogined(mActivity)) {
                    // Opens the cart with the same COMPANY_TYPES entry that add2ShopCartDo and
                    // doCollection send as their type code.
                    startActivity(new Intent(mActivity, ShoppingCartNewActivity.class).putExtra("type", Urls.COMPANY_TYPES[1]));
                } else {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                }
                break;
        }
    }


    /**
     * Bridges the call tap and the confirm dialog. phone keeps the last number sent with what 0
     * until another replaces it.
     */
    Handler mHandler = new Handler() {
        String phone;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    phone = (String) msg.obj;
                    break;
                case Constant.CONFIRMDIALOG:
                    AppTools.callPhone(mActivity, phone);
                    break;
            }
        }
    };

    /**
     * 获取套餐详情
     */
    private void getFoodDetail() {
        // The progress dialog opened here is dismissed in each of the three callbacks, so every
        // outcome closes it.
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("id", id);
        Log.e("jhl", "idddd ;" + id);
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-portal.example/dsjapi/BaseFoodNewInfoAPI/GetModelApproved", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onSuccess:" + response);
                // The anonymous TypeToken subclass captures the full generic type
                // SuperModel<FoodDetailBean>, which Gson needs to build a typed result instead of
                // a plain map.
                Type type = new TypeToken<SuperModel<FoodDetailBean>>() {
                }.getType();
                SuperModel<FoodDetailBean> superModel = new Gson().fromJson(response.toString(), type);
                // Stored before setFoodData, which reads only this field. A null result leaves the
                // screen unfilled because setFoodData checks for null.
                foodDetail = superModel.getResult();

                setFoodData();

            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "detail onError:" + response);
                try {
                    // Error bodies are read as JSON with a Message field. If the body isn't JSON
                    // or lacks Message, the JSONException is printed and no toast appears.
                    JSONObject js = new JSONObject(response.toString());
                    String message = js.getString("Message");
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
     * 设置数据
     */
    private void setFoodData() {
        if (foodDetail != null) {
            // Only the first image entry is shown, prefixed with the base path. For example, a
            // value that parses to two entries displays just the first one.
            if (ListUtils.getStringToList(foodDetail.getImgUrlListToPhone()).size() > 0) {
                detailImgs.setImageURI("http://www.tour-portal.example/dzsw/" + ListUtils.getStringToList(foodDetail.getImgUrlListToPhone()).get(0));
            }
            AdapterUtils.setString(tvHead, foodDetail.getSignFoodName());
            // Prices are appended to an empty string so setMString always receives a String.
            AdapterUtils.setMString(tvNowPrice, "" + foodDetail.getSignFoodSalePrice());
            AdapterUtils.setMString(tvOldPrice, "" + foodDetail.getSignFoodPrice());
            // setFlags replaces the paint's flags with strike-through alone, so the original price
            // is drawn crossed out.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间部分带横线
            AdapterUtils.setString(detailAddress, foodDetail.getAddress());
            AdapterUtils.setString(detailRemark, "商家电话：" + foodDetail.getLinkPhone());
            try {
                // Only logs the URL-decoded introduction. The WebView below receives the raw value
                // passed through HtmlFormat, not this decoded text.
                Log.e("hhhh", "setFoodData intro：" + URLDecoder.decode(foodDetail.getIntroduceToPhone(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            final WebSettings settings = wvWeb.getSettings();
            settings.setSupportZoom(true);
            // Description text renders at 115 percent of the default size.
            settings.setTextZoom(115);
            wvWeb.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Returning true tells the WebView the navigation is handled, so tapping a
                    // link in the description loads nothing.
                    return true;
                }
            });
            // The charset is declared inside the MIME type and the encoding argument is null, so
            // the HTML is passed as is rather than as base64.
            wvWeb.loadData(HtmlFormat.getNewContent(foodDetail.getIntroduceToPhone()), "text/html; charset=UTF-8", null);
        }
    }

    /**
     * Builds the favourite record from foodDetail and the cached user, then posts it as a JSON
     * body. A JSONException while filling the object is only printed.
     */
    private void doCollection() {
        if (foodDetail != null) {
            JSONObject tmpObj = new JSONObject();
            try {
                tmpObj.put("VIPId", AccountUtils.getUserByCache(mActivity).getId());//用户ID
                tmpObj.put("CommodityId", foodDetail.getId());
                tmpObj.put("CommodityName", foodDetail.getSignFoodName());
                String imageUrl = PopUtils.getImagePathFromStr(foodDetail.getImgUrlListToPhone());
                tmpObj.put("CommodityImg", imageUrl);//商品图片
                tmpObj.put("CommodityPrice", foodDetail.getSignFoodSalePrice());//商品价格
                tmpObj.put("CompanyType", Urls.COMPANY_TYPES[1]);//行业类型码
                tmpObj.put("CompanyTypeName", foodDetail.getCompanyName());
                tmpObj.put("SessionId", foodDetail.getCompanyId());//公司ID
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("jhl", "tmpObj :" + tmpObj.toString());
            mActivity.showLoadingProgressDialog();
            HashMap<String, String> parameterMap = new HashMap<String, String>();
            parameterMap.put("address", tmpObj.toString());
            okHttpUtil.PostMd5ResponseBoolean2("http://www.tour-portal.example/dsjapi/BaseFavoritesInfoAPI/AddFavoriteInfoApp", tmpObj, new ParsedRequestCallBack() {
                @Override
                public void onSuccess(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("jhl", "add favorite onSuccess:" + response);
                    try {
                        JSONObject js = new JSONObject(response.toString());
                        String message = js.getString("Message");
                        MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                        // On success the icon and status switch at once. judgeIfCollection then
                        // runs again to fetch the new record's collectionId, which a later
                        // cancelCollection sends.
                        ivCollection.setImageResource(R.mipmap.shoucang_b);
                        messageSataus = "1";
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
                        JSONObject js = new JSONObject(response.toString());
                        String message = js.getString("Message");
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
     * 获取评论信息
     */
    private void getCommentInfo() {
        // Only page 1 of 10 comments, ordered by CreateTime, is requested, and nothing here loads
        // further pages.
        int page = 1;
        int rows = 10;
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("TicketId", id);
        parameterMap.put("page", "" + page);
        parameterMap.put("rows", "" + rows);
        parameterMap.put("orderBy", "CreateTime");
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-portal.example/dsjapi/BaseCommentInfoAPI/GetBaseCommentInfoByTicketIdApp", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("hhh", "getJingQuData onSuccess:" + response);
                Type type = new TypeToken<SuperModel<CommentBean>>() {
                }.getType();
                SuperModel<CommentBean> responseBean = new Gson().fromJson(response.toString(), type);
                // Concatenation turns the numbers into strings; for example, a score of 4.5 and a
                // record count of 12 become "4.5" and "12" for the header.
                totalScore = responseBean.getResult().getTotalScore() + "";
                commentList = responseBean.getResult().getRows();
                totalNum = responseBean.getResult().getRecords() + "";
                setAdapter();
            }

            @Override
            public void onError(Object response) {
                Log.e("hhh", "getJingQuData onError:" + response);
                try {
                    JSONObject js = new JSONObject(response.toString());
                    String message = js.getString("Message");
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
     * Creates a new adapter and inflates a fresh header each time a comment request succeeds. The
     * header text comes from totalScore and totalNum, set just before this call.
     */
    private void setAdapter() {
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        CommentAdapter adapter = new CommentAdapter(mActivity, commentList);
        lvCommentList.setAdapter(adapter);
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.comment_head, null);
        setData(headView);
        lvCommentList.addHeaderView(headView);
        // Runs last, once both the adapter and the header are attached.
        ListViewUtils.getTotalHeightofListView(lvCommentList);
    }

    private void setData(View headView) {
        LinearLayout layout = (LinearLayout) headView.findViewById(R.id.ll_head);
        // An empty or null comment list blanks totalNum before display, so the header receives an
        // empty count while the score is passed as received.
        if (ListUtils.isEmpty(commentList)) {
            totalNum = "";
        }
        TextView tv_comment_score = (TextView) headView.findViewById(R.id.tv_comment_score);
        TextView tv_comment_num = (TextView) headView.findViewById(R.id.tv_comment_num);
        AdapterUtils.setString(tv_comment_score, totalScore);
        AdapterUtils.setString(tv_comment_num, totalNum);
    }

    /**
     * Asks whether the current user has favourited this id. The response's Message is read as the
     * status and Result as the favourite record id. Errors and failures are ignored, keeping the
     * previous status and icon.
     */
    private void judgeIfCollection() {
        CommenNetDoUtils commenNetDoUtils = new CommenNetDoUtils();
        commenNetDoUtils.judgeHasCollection(mActivity, id, new CommenNetDoUtils.WebDoResultListener() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    messageSataus = jsonObject.getString("Message");
                    collectionId = jsonObject.getString("Result");
                    // Only the favourited icon is set here. Any other answer leaves the icon as it
                    // already was.
                    if (messageSataus.equals("1")) {
                        //已经收藏
                        ivCollection.setImageResource(R.mipmap.shoucang_b);  //已收藏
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

    /**
     * Deletes the favourite record by collectionId. Only a true Status switches the icon and
     * status, so a failed delete keeps the favourited state.
     */
    private void cancelCollection() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<String, String>();
        parameterMap.put("id", collectionId);
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-portal.example/dsjapi/BaseFavoritesInfoAPI/DeleteBaseFavoritesInfoById", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "cancelCollection   onSuccess---->>" + response);
                try {
                    JSONObject obj = new JSONObject(response.toString());
                    // getBoolean throws when Status is absent or not convertible to a boolean. The
                    // catch then leaves the state unchanged.
                    boolean Status = obj.getBoolean("Status");//是否成功
                    if (Status) {
                        ivCollection.setImageResource(R.mipmap.shoucang_a);  //没收藏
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
     * 添加购物车
     */
    private void add2ShopCartDo() {
        // Adds one unit of this product to the cart, and does nothing until foodDetail has loaded.
        if (foodDetail != null) {
            FoodDetailBean mData = foodDetail;
            JSONObject tmpObj = new JSONObject();
            try {
                tmpObj.put("UserId", AccountUtils.getUserByCache(mActivity).getId());
                tmpObj.put("ProductId", mData.getId());
                tmpObj.put("CompanyId", mData.getCompanyId());
                tmpObj.put("Trade", Urls.COMPANY_TYPES[1]);
                tmpObj.put("ProductType", mData.getFoodType()); // 套餐类型
                tmpObj.put("ProductName", mData.getSignFoodName());
                tmpObj.put("CompanyName", mData.getCompanyName());
                tmpObj.put("ProductNum", "1");
                tmpObj.put("ProductPrice", mData.getSignFoodSalePrice());
                // The cart image comes from getImgUrlList, while the favourite record uses
                // getImgUrlListToPhone.
                String imageUrl = PopUtils.getImagePathFromStr(mData.getImgUrlList());
                tmpObj.put("ProductImg", imageUrl);
                tmpObj.put("IsDel", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("jhl", mActivity.getClass().getSimpleName() + "add2ShopCart tmpObj :" + tmpObj.toString());
            mActivity.showLoadingProgressDialog();
            HashMap<String, String> parameterMap = new HashMap<String, String>();
            parameterMap.put("model", tmpObj.toString());
            // The JSON object itself is posted. The response's Message is toasted both on success
            // and on error.
            okHttpUtil.PostMd5ResponseBoolean2("http://www.tour-portal.example/dsjapi/BaseShopingCartInfo/AddShoppingCart", tmpObj, new ParsedRequestCallBack() {
                @Override
                public void onSuccess(Object response) {
                    mActivity.dismissProgressDialog();
                    Log.e("jhl", mActivity.getClass().getSimpleName() + "add2ShopCart onSuccess:" + response);
                    try {
                        JSONObject js = new JSONObject(response.toString());
                        String message = js.getString("Message");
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
                        JSONObject js = new JSONObject(response.toString());
                        String message = js.getString("Message");
                        MyToast.showToast(mActivity, message, Toast.LENGTH_SHORT);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(ANError error) {
                    mActivity.dismissProgressDialog();
                    Log.e("hhh", mActivity.getClass().getSimpleName() + "add2ShopCart onFailure:" + error);
                    MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
                }
            });
        }
    }


}
