/*
 * Shows the user's shopping cart one product category at a time: a horizontal row of seven
 * category tabs with item counts, over a vertical list of shops whose products can be checked.
 * onResume fetches the cart for the current type and the per-category counts, and each tab click
 * fetches the list again. Shop checks, product checks and the select-all button all write into the
 * shared mAllBillList, then recompute the select-all box and the total at the bottom. Deleting
 * builds afterDelList first, asks for confirmation, posts the ids, and on success swaps that list
 * in; checkout sends the checked products to one of two payment screens.
 */
package com.ixriza.luanchuan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.GoodsTypeTitleAdapter;
import com.ixriza.luanchuan.adapter.ShopCartInnerAdapter;
import com.ixriza.luanchuan.adapter.ShoppingCartListNewAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.GoodsTypeBean;
import com.ixriza.luanchuan.bean.ShopCartGoodsTypeBean;
import com.ixriza.luanchuan.bean.ShopCartListBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.Urls;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCartNewActivity extends BaseActivity implements View.OnClickListener, ShoppingCartListNewAdapter.OnCheckedListener {
    /**
     * Bottom total label; its text also serves as the checkout guard, which parses the amount back
     * out of it.
     */
    private TextView shopping_tv_totalmoney;

    private CheckBox checkBox;
    private LinearLayout btn_select_all;
    private RecyclerView shopping_cart_list;
    private RecyclerView rv_goodsType;
    private Button btn_jiesuan;
    private UserInfo userInfo;
    private ShoppingCartListNewAdapter allBillListAdapter;
    /**
     * Cart contents as shops, each holding products; it is replaced on every fetch and after every
     * successful delete, and all check-state methods read and write it.
     */
    private List<ShopCartListBean> mAllBillList = new ArrayList<>();
    /**
     * Cart as it should look after the pending delete: products being removed are left out, and
     * shops left empty are dropped. It is built before the confirm dialog opens and applied only
     * when the server reports success.
     */
    private List<ShopCartListBean> afterDelList = new ArrayList<>();
    private int page = 1;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private OkHttpUtil okHttpUtil;
    /**
     * Per-category product counts from the server; refreshNumInfo does nothing while this is null
     * or empty.
     */
    private List<ShopCartGoodsTypeBean> goodsTypeList = new ArrayList<>();
    /**
     * Tab models for the category row; the same objects carry the selected flag and the count that
     * the tab adapter shows.
     */
    private List<GoodsTypeBean> goodsTypes;
    /**
     * Category sent as the Type parameter when fetching the list; it comes from the launching
     * intent and changes on tab clicks.
     */
    private String type = "";//产品分类
    NumberFormat nbf = NumberFormat.getInstance(Locale.US);
    /**
     * Last total computed by getTotalMoney, which checkout passes on as totalMoney.
     */
    private double mTempTotalMoney = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppingcart_new);
        // The launching intent must carry a "type" extra, because initGoodsTypeData calls
        // equalsIgnoreCase on this value.
        type = getIntent().getStringExtra("type");
        // With at least two fraction digits, zero shows as "0.00" and 12.5 as "12.50", the form
        // the checkout guard compares against.
        nbf.setMinimumFractionDigits(2);//保留小数点
        initView();
    }

    private void initView() {
        initActionBar();
        actionBarView.setTitle("购物车");
        actionBarView.setRightText("删除");
        actionBarView.tv_right.setOnClickListener(this);

        okHttpUtil = new OkHttpUtil();
        userInfo = AccountUtils.getUserByCache(mActivity);
        shopping_cart_list = (RecyclerView) findViewById(R.id.shopping_cart_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager( mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        shopping_cart_list.setLayoutManager(layoutManager);

        //底部按钮
        shopping_tv_totalmoney = (TextView) findViewById(R.id.shopping_tv_totalmoney);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        btn_select_all = (LinearLayout) findViewById(R.id.btn_select_all);
        btn_select_all.setOnClickListener(this);
        btn_jiesuan = (Button) findViewById(R.id.btn_jiesuan);
        btn_jiesuan.setText("结算");
        btn_jiesuan.setOnClickListener(this);


        rv_goodsType = (RecyclerView) findViewById(R.id.rv_goodsType);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_goodsType.setLayoutManager(mLinearLayoutManager);
        rv_goodsType.setItemAnimator(new DefaultItemAnimator());
        // Tabs must exist before setGoodsTypeAdapter hands goodsTypes to the adapter; the list
        // itself is loaded later in onResume.
        initGoodsTypeData();
        setGoodsTypeAdapter();
    }

    /**
     * Builds the seven tabs once, pairing each label with an entry of Urls.COMPANY_TYPES, then
     * marks as selected only the tab whose type matches the current type. The loop overrides the
     * true flag given at construction, so no tab is selected if type matches none.
     */
    private void initGoodsTypeData() {
        if (goodsTypes == null) {
            goodsTypes = new ArrayList<>();
            GoodsTypeBean goodsType = new GoodsTypeBean("景区门票", Urls.COMPANY_TYPES[4], true);
            goodsTypes.add(goodsType);
            GoodsTypeBean goodsType1 = new GoodsTypeBean("餐饮美食", Urls.COMPANY_TYPES[1], false);
            goodsTypes.add(goodsType1);
            GoodsTypeBean goodsType2 = new GoodsTypeBean("酒店客栈", Urls.COMPANY_TYPES[2], false);
            goodsTypes.add(goodsType2);
            GoodsTypeBean goodsType3 = new GoodsTypeBean("旅游线路", Urls.COMPANY_TYPES[0], false);
            goodsTypes.add(goodsType3);
            GoodsTypeBean goodsType4 = new GoodsTypeBean("预约服务", Urls.COMPANY_TYPES[5], false);
            goodsTypes.add(goodsType4);
            GoodsTypeBean goodsType5 = new GoodsTypeBean("旅游活动", Urls.COMPANY_TYPES[6], false);
            goodsTypes.add(goodsType5);
            GoodsTypeBean goodsType6 = new GoodsTypeBean("旅游商品", Urls.COMPANY_TYPES[3], false);
            goodsTypes.add(goodsType6);
        }

        //遍历goodsTypes筛选选中item
        for (int i = 0; i < goodsTypes.size(); i++) {
            if (type.equalsIgnoreCase(goodsTypes.get(i).getType())) {
                goodsTypes.get(i).setSelected(true);
            } else {
                goodsTypes.get(i).setSelected(false);
            }
        }
    }

    GoodsTypeTitleAdapter homeGongLueAdapter;

    private void setGoodsTypeAdapter() {
        homeGongLueAdapter = new GoodsTypeTitleAdapter(mActivity, goodsTypes);
        homeGongLueAdapter.setOnItemClickListener(new GoodsTypeTitleAdapter.OnItemClickListener() {
            @Override
            public void OnClick(int position) {
                // Refreshes the tabs before the list reloads, then switches category, clears
                // select-all and the total so no figure from the old category remains.
                homeGongLueAdapter.notifyDataSetChanged();
                type = goodsTypes.get(position).getType();
                checkBox.setChecked(false);
                shopping_tv_totalmoney.setText("¥" + nbf.format(0));
                getShopCartList();
            }
        });
        rv_goodsType.setAdapter(homeGongLueAdapter);
    }

    /**
     * Creates a new list adapter over the current mAllBillList on every fetch, and wires the
     * shop-level listener (this) and the product-level callbacks.
     */
    private void setAdapter() {
        allBillListAdapter = new ShoppingCartListNewAdapter(mActivity, mAllBillList);
        allBillListAdapter.setOnCheckedListener(this);
        allBillListAdapter.setInnerActionDo(new ShopCartInnerAdapter.InnerActionDo() {
            @Override
            public void delDo(int parentPos, int pos) {
                Log.e("ttt","ShoppingCartNewActivity setAdapter parentPos:"+parentPos+",pos:"+pos);
                List<String> ids = new ArrayList<>();
                ids.add(mAllBillList.get(parentPos).getProductList().get(pos).getId());
                Log.e("ttt","ShoppingCartNewActivity setAdapter ids:"+ids.toString());

                if (mAllBillList != null && mAllBillList.size() > 0) {
                    List<ShopCartListBean> tmpList = new ArrayList<>();
                    for (int k = 0; k < mAllBillList.size(); k++) {
                        ShopCartListBean billBean = mAllBillList.get(k);

                        ShopCartListBean shopBean = new ShopCartListBean();
                        shopBean.setChecked(billBean.isChecked());
                        shopBean.setCompanyId(billBean.getCompanyId());
                        shopBean.setCompanyName(billBean.getCompanyName());
                        shopBean.setShopTotalMoney(billBean.getShopTotalMoney());
                        List<ShopCartListBean.ProductListBean> goodsList = new ArrayList<>();
                        for (int i = 0; i < billBean.getProductList().size(); i++) {
                            if(k==0&&i==0){
                                // Assigns the activity's type field, not a local, so later list
                                // fetches also use this value.
                                type = billBean.getProductList().get(i).getTrade();
                            }
                            if (billBean.getProductList().get(i).getId() != mAllBillList.get(parentPos).getProductList().get(pos).getId()) {
                                goodsList.add(billBean.getProductList().get(i));
                            }
                        }
                        shopBean.setProductList(goodsList);
                        // A shop with no products left is dropped from the post-delete list.
                        if(goodsList.size()>0){
                            tmpList.add(shopBean);
                        }
                    }
                    afterDelList.clear();
                    afterDelList.addAll(tmpList);
                }

                // The category is passed so refreshNumInfo can lower that tab's count by the
                // number of deleted ids.
                showBeSureDeleteDialog(type, ids);
            }

            /**
             * @param parentPos 父类position
             * @param pos       子类pos
             */
            @Override
            public void onCheckChangeListener(int parentPos, int pos) {
                // Toggles the tapped product, then derives the shop's check from its products: the
                // shop is checked only when every product in it is checked. Unchecking any product
                // always unchecks the shop.
                ShopCartListBean.ProductListBean innerBean = mAllBillList.get(parentPos).getProductList().get(pos);
                mAllBillList.get(parentPos).getProductList().get(pos).setChecked(!innerBean.isChecked());

                if (mAllBillList.get(parentPos).getProductList().get(pos).isChecked()) {
                    //子选中
                    //遍历子list
                    //判断子有木有都选中
                    boolean isAnyNotChecked = false;
                    for (int i = 0; i < mAllBillList.get(parentPos).getProductList().size(); i++) {
                        if (!mAllBillList.get(parentPos).getProductList().get(i).isChecked()) {
                            isAnyNotChecked = true;
                            break;
                        }
                    }

                    //如果都选中了，父也选中
                    if (isAnyNotChecked) {
                        mAllBillList.get(parentPos).setChecked(false);
                    } else {
                        mAllBillList.get(parentPos).setChecked(true);
                    }
                } else {
                    //子取消选中,父也取消选中
                    mAllBillList.get(parentPos).setChecked(false);
                }

                // Select-all depends on shop flags, so it has to be recomputed after the shop flag
                // is settled; the total then reads the product flags.
                getAllCheckState();
                allBillListAdapter.setDataChanged(mAllBillList);
                getTotalMoney();
            }
        });
        shopping_cart_list.setAdapter(allBillListAdapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Toggles the box first, so selectAll receives the new state; the total is then
            // recomputed from the products.
            case R.id.btn_select_all:
                if (allBillListAdapter != null) {
                    mTempTotalMoney = 0;
                    checkBox.setChecked(!checkBox.isChecked());
                    allBillListAdapter.selectAll(checkBox.isChecked());
                    getTotalMoney();
                }
                break;
            case R.id.btn_jiesuan:
                // Turns the displayed text back into a plain number, e.g. "¥1,234.50" becomes
                // "1234.50". Nothing is checked exactly when the text reads "0.00", so that case
                // stops checkout.
                String payMoney = shopping_tv_totalmoney.getText().toString().replace("¥", "").replace(",", "");
                if (payMoney.isEmpty() || payMoney.equals("0.0") || payMoney.equals("0.00")) {
                    MyToast.showToast(mActivity, "请选择要结算的物品", Toast.LENGTH_SHORT);
                    return;
                }

                // Copies each shop with only its checked products; shops with none checked are
                // left out of the bundle.
                List<ShopCartListBean> bills = new ArrayList<>();
                for (ShopCartListBean billBean : mAllBillList) {
                    ShopCartListBean shopBean = new ShopCartListBean();
                    shopBean.setChecked(billBean.isChecked());
                    shopBean.setCompanyId(billBean.getCompanyId());
                    shopBean.setCompanyName(billBean.getCompanyName());
                    shopBean.setShopTotalMoney(billBean.getShopTotalMoney());
                    List<ShopCartListBean.ProductListBean> goodsList = new ArrayList<>();
                    for (int i = 0; i < billBean.getProductList().size(); i++) {
                        if (billBean.getProductList().get(i).isChecked()){
                            goodsList.add(billBean.getProductList().get(i));
                        }
                    }
                    shopBean.setProductList(goodsList);
                    if(goodsList!=null&&goodsList.size()>0){
                        bills.add(shopBean);
                    }
                }
                Intent intent;
                // The payment screen is chosen by the trade of the first product of the first shop
                // in the cart: one type goes to CartPayActivity, all others to
                // CartOtherPayActivity.
                if(mAllBillList.get(0).getProductList().get(0).getTrade().equalsIgnoreCase(Urls.COMPANY_TYPES[3])){
                    intent = new Intent(mActivity, CartPayActivity.class);
                }else {
                    intent = new Intent(mActivity, CartOtherPayActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putString("goodsType",this.type );
                bundle.putDouble("totalMoney",mTempTotalMoney );
                // The ArrayList built above implements Serializable, which lets it be stored in
                // the bundle.
                bundle.putSerializable("bils", (Serializable) bills);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // Deletes every checked product in the cart. Checked ids go into ids, unchecked
            // products are kept for afterDelList, and shops left empty are dropped. The category
            // comes from the first product of the first shop, held in a local that shadows the
            // field.
            case R.id.tv_right:
                List<String> ids = new ArrayList<>();
                String type = "";
                if (mAllBillList != null && mAllBillList.size() > 0) {
                    List<ShopCartListBean> tmpList = new ArrayList<>();
                    for (int k = 0; k < mAllBillList.size(); k++) {
                        ShopCartListBean billBean = mAllBillList.get(k);

                        ShopCartListBean shopBean = new ShopCartListBean();
                        shopBean.setChecked(billBean.isChecked());
                        shopBean.setCompanyId(billBean.getCompanyId());
                        shopBean.setCompanyName(billBean.getCompanyName());
                        shopBean.setShopTotalMoney(billBean.getShopTotalMoney());
                        List<ShopCartListBean.ProductListBean> goodsList = new ArrayList<>();
                        for (int i = 0; i < billBean.getProductList().size(); i++) {
                            if(k==0&&i==0){
                                type = billBean.getProductList().get(i).getTrade();
                            }
                            if (billBean.getProductList().get(i).isChecked()) {
                                ids.add(billBean.getProductList().get(i).getId());
                            } else {
                                goodsList.add(billBean.getProductList().get(i));
                            }
                        }
                        shopBean.setProductList(goodsList);
                        if(goodsList.size()>0){
                            tmpList.add(shopBean);
                        }
                    }
                    afterDelList.clear();
                    afterDelList.addAll(tmpList);
                }
                // afterDelList has already been rebuilt at this point, but it is only applied
                // after a confirmed, successful delete.
                if (ids.isEmpty()) {
                    MyToast.showToast(mActivity, "请选择要删除的商品", Toast.LENGTH_SHORT);
                    return;
                }
                showBeSureDeleteDialog(type,ids);
                break;
        }

    }


    @Override
    public void setOnIsCheckedListener(int position, ShopCartListBean billBean) {
        if (mAllBillList.get(position).isChecked()) {
            mAllBillList.get(position).setChecked(false);
            setInnerCheckedState(false, position);
        } else {
            mAllBillList.get(position).setChecked(true);
            setInnerCheckedState(true, position);
        }
        allBillListAdapter.setDataChanged(mAllBillList);
        getTotalMoney();
        getAllCheckState();
    }

    /**
     * Asks for confirmation, showing the number of products to delete. Cancel just closes the
     * dialog and leaves the cart as it was; confirm joins the ids with commas, e.g. ["a","b"]
     * becomes "a,b", and calls deleteGoods.
     */
    private void showBeSureDeleteDialog(String type,List<String> ids) {
        View dialog_cancellation = LayoutInflater.from(mActivity).inflate(R.layout.dialog_is_besure,
                null);
        final Dialog dialog = new Dialog(mActivity, R.style.my_guadan_dialog);
        dialog.setContentView(dialog_cancellation);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        TextView guadan_cancel = (TextView) dialog_cancellation.findViewById(R.id.guadan_cancel);
        TextView guadan_sure = (TextView) dialog_cancellation.findViewById(R.id.guadan_sure);
        TextView tips_content = (TextView) dialog_cancellation.findViewById(R.id.tips_content);
        tips_content.setText("确认删除选中的" + ids.size() + "个物品吗？");
        guadan_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        guadan_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String id = ListUtils.join(ids, ",");
                Log.e("tag", "ids-->>" + id);
                deleteGoods(type,id);

            }
        });
    }


    /**
     * Posts the comma-joined ids. Only a response whose Message contains the success text updates
     * the screen; any other message, error or failure just closes the progress dialog and logs.
     */
    private void deleteGoods(String goodsType,String ids) {
        mActivity.showProgressDialog("删除中");

        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("ids", ids);
        okHttpUtil.PostMd5ResponseBoolean2("http://www.shop-api.example/dsjapi/BaseShopingCartInfo/Del", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "deleteCar  onSuccess-->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.getString("Message").contains("操作成功")) {
                        MyToast.showToast(mActivity, "删除成功", Toast.LENGTH_SHORT);

                        // Counts the deleted ids from the joined string: "a,b,c" splits into 3,
                        // and a single id without a comma counts as 1.
                        int length = 1;
                        if(ids.contains(",")){
                            String[] idss = ids.split(",");
                            length = idss.length;
                        }
                        refreshNumInfo(goodsType,length);

                        // Swaps in the snapshot prepared before the dialog, so the list reflects
                        // the delete without fetching again; select-all and the total are then
                        // recomputed from it.
                        mAllBillList = new ArrayList<>(afterDelList);
                        allBillListAdapter.setDataChanged(mAllBillList);
                        getTotalMoney();
                        getAllCheckState();
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "deleteCar  onError-->>" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "deleteCar  onFailure-->>" + error);
            }
        });
    }

    /**
     * Fetches the cart for the current user and type, and replaces mAllBillList with the parsed
     * result.
     */
    private void getShopCartList() {
        mActivity.showLoadingProgressDialog();

        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("UserId", userInfo.getId());
        parameterMap.put("Type", type);
        Log.e("jhl", "getShopCartList:" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.shop-api.example/dsjapi/BaseShopingCartInfo/GetList", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "ShoppingCarteNewActivity getShopCartList onSuccess:" + response);
                java.lang.reflect.Type type = new TypeToken<SuperModel<List<ShopCartListBean>>>() {
                }.getType();
                SuperModel<List<ShopCartListBean>> superModel = new Gson().fromJson(response.toString(), type);
                mAllBillList = superModel.getResult();
                // An empty result still rebuilds the adapter, so rows from the previous category
                // do not stay on screen.
                if (mAllBillList == null || mAllBillList.size() == 0) {
                    MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                    setAdapter();
                    return;
                }
                shopping_cart_list.setVisibility(View.VISIBLE);
                setAdapter();
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "ShoppingCarteNewActivity getShopCartList  onError:" + response);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "ShoppingCarteNewActivity getShopCartList  onFailure:" + error);
            }
        });
    }

    /**
     * Sets every product of one shop to the same state; a shop with a null or empty product list
     * is skipped.
     */
    private void setInnerCheckedState(boolean state, int position) {
        List<ShopCartListBean.ProductListBean> goodsList = mAllBillList.get(position).getProductList();
        if (goodsList != null && goodsList.size() > 0) {
            for (int i = 0; i < goodsList.size(); i++) {
                goodsList.get(i).setChecked(state);
            }
        }
    }

    /**
     * Sums price times quantity over every checked product in all shops, skipping null shops and
     * shops without products. For example, 12.5 × 2 plus 30 × 1 gives 55, which shows as "¥55.00",
     * and amounts of a thousand or more get a comma, such as "¥1,234.50".
     */
    private double getTotalMoney() {
        double tmpMoney = 0;
        if (mAllBillList != null && mAllBillList.size() > 0) {
            for (int i = 0; i < mAllBillList.size(); i++) {
                ShopCartListBean shopBean = mAllBillList.get(i);
                if (shopBean == null || shopBean.getProductList() == null || shopBean.getProductList().size() <= 0) {
                    continue;
                }
                List<ShopCartListBean.ProductListBean> goodsList = shopBean.getProductList();
                if (goodsList != null && goodsList.size() > 0) {
                    for (int j = 0; j < goodsList.size(); j++) {
                        if (goodsList.get(j).isChecked()) {
                            if(goodsList.get(j).getTrade().equalsIgnoreCase(Urls.COMPANY_TYPES[2])){
                                double d = goodsList.get(j).getProductNum();
                                tmpMoney += goodsList.get(j).getProductPrice() * d ;
                            }else {
                                double d = goodsList.get(j).getProductNum();
                                tmpMoney += goodsList.get(j).getProductPrice() * d ;
                            }
                        }
                    }

                }
            }
        }
        mTempTotalMoney = tmpMoney;
        shopping_tv_totalmoney.setText("¥" + nbf.format(mTempTotalMoney));
        return tmpMoney;
    }

    /**
     * Select-all is checked only when every shop is checked, and is unchecked for a null or empty
     * cart. It relies on the shop flags, not the product flags.
     */
    private void getAllCheckState() {
        if (mAllBillList != null && mAllBillList.size() > 0) {
            boolean isAllchecked = true;
            for (int i = 0; i < mAllBillList.size(); i++) {
                if (!mAllBillList.get(i).isChecked()) {
                    isAllchecked = false;
                    break;
                }
            }

            checkBox.setChecked(isAllchecked);
        } else {
            checkBox.setChecked(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkBox.setChecked(false);
        shopping_tv_totalmoney.setText("¥" + nbf.format(0));
        getShopCartList();
        getGoodsTypeNumInfo();
    }

    /**
     * Fetches the per-user counts for each category and copies them onto the tabs.
     */
    private void getGoodsTypeNumInfo() {
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("UserId", userInfo.getId());
        Log.e("jhl", "getGoodsTypeNumInfo:" + parameterMap.toString());
        okHttpUtil.GetMD5ResponseBoolean("http://www.shop-api.example/dsjapi/BaseShopingCartInfo/GetProductTypeNum", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "getGoodsTypeNumInfo onSuccess:" + response);
                java.lang.reflect.Type type = new TypeToken<SuperModel<List<ShopCartGoodsTypeBean>>>() {
                }.getType();
                SuperModel<List<ShopCartGoodsTypeBean>> superModel = new Gson().fromJson(response.toString(), type);
                goodsTypeList = superModel.getResult();
                notifyGoodsTypeAdapter();
            }

            @Override
            public void onError(Object response) {
                Log.e("jhl", "getGoodsTypeNumInfo onError:" + response);
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("jhl", "getGoodsTypeNumInfo onFailure:" + error);
            }
        });
    }

    /**
     * 更新顶部分类Adapter
     */
    private void notifyGoodsTypeAdapter() {
        if(goodsTypeList==null||goodsTypeList.size()==0){
            return;
        }
        // Each tab whose type matches a server entry's trade (ignoring case) takes that entry's
        // count; a tab with no match keeps its previous count.
        for (int i = 0; i < goodsTypes.size(); i++) {
            GoodsTypeBean goodsTypeBean = goodsTypes.get(i);
            String type = goodsTypeBean.getType();
            for (int j = 0; j < goodsTypeList.size(); j++) {
                if(type.equalsIgnoreCase(goodsTypeList.get(j).getTrade())){
                    goodsTypeBean.setNum(goodsTypeList.get(j).getProductNum());
                }
            }
        }

        homeGongLueAdapter.notifyDataChanged(goodsTypes);

    }

    /**
     * Lowers the count on the tab matching the deleted category, e.g. "5" minus 2 deleted gives
     * "3". It stops at the first match and does nothing until counts have been loaded.
     */
    private void refreshNumInfo(String goodsType,int num) {
        Log.e("ttt","refreshNumInfo goodsType:"+goodsType+",num:"+num+",goodsTypeList:"+(goodsTypeList==null?0:goodsTypeList.size()));
        if(goodsTypeList==null||goodsTypeList.size()==0){
            Log.e("ttt","refreshNumInfo 0");
            return;
        }
        Log.e("ttt","refreshNumInfo 1");
        for (int i = 0; i < goodsTypes.size(); i++) {
            GoodsTypeBean goodsTypeBean = goodsTypes.get(i);
            String type = goodsTypeBean.getType();
            if(type.equalsIgnoreCase(goodsType)){
                // getNum must hold a decimal integer string here, or Integer.valueOf throws
                // NumberFormatException.
                int total = Integer.valueOf(goodsTypes.get(i).getNum()) - num;
                goodsTypeBean.setNum(String.valueOf(total));
                break;
            }
        }

        homeGongLueAdapter.notifyDataChanged(goodsTypes);
    }
}
