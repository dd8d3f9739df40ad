/*
 * Shows one ordered product and lets the user rate it from one to five stars with a written
 * review, then posts the review to the server. onCreate binds the views, restores the star count
 * and calls init, which reads the product passed in the intent and fills the header. onClickIt
 * makes the five checkboxes behave like a star bar and tracks the count in checkNum. The submit
 * button checks the form and hands off to evaluate, which sends the request and, on success, posts
 * an event and closes the screen.
 */
package com.ixriza.luanchuan.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.OrderProductListBean;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.bean.UserInfoModel;
import com.ixriza.luanchuan.eventbus.MessageEventBus;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.StringUtils;
import com.ixriza.luanchuan.view.ActionBarView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 *  评价商品
 *
 */

public class EvaluateActivity extends BaseActivity {
    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarView;
    @Bind(R.id.bill_product_icon)
    SimpleDraweeView bill_product_icon;
    @Bind(R.id.product_name)
    TextView product_name;
    @Bind(R.id.product_total_number)
    TextView product_total_number;
    @Bind(R.id.product_total_money)
    TextView product_total_money;
    @Bind(R.id.box_1)
    CheckBox box_1;
    @Bind(R.id.box_2)
    CheckBox box_2;
    @Bind(R.id.box_3)
    CheckBox box_3;
    @Bind(R.id.box_4)
    CheckBox box_4;
    @Bind(R.id.box_5)
    CheckBox box_5;
    @Bind(R.id.refund_why)
    EditText refund_why;//评价内容
    /**
     * Product being reviewed, taken from the intent; evaluate draws the merchant, order type, user
     * and product fields of the request from it.
     */
    private OrderProductListBean itemMsg;
    private UserInfo userInfo;
    private UserInfoModel userInfoModel;
    /**
     * Number of stars currently lit, 0 to 5; it is sent as the Score parameter.
     */
    private int checkNum=0;//选择星星的个数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // Binding must come after setContentView so the views exist, and before init, which writes
        // to them.
        ButterKnife.bind(this);
        // Only checkNum is restored here; the checked state of the boxes is left to the views
        // themselves.
        if (savedInstanceState != null) {
            checkNum = savedInstanceState.getInt("checkNum", 0);
        }
        init();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("checkNum", checkNum);
    }

    private void init() {
        actionBarView.setTitle("评价商品");
        // The caller must put an OrderProductListBean under "itemMsg", because the lines below use
        // it directly, as the log line does with the cached userInfo.
        itemMsg= (OrderProductListBean) getIntent().getSerializableExtra("itemMsg");
        userInfo= AccountUtils.getUserByCache(mActivity);
        userInfoModel=AccountUtils.getPersonalData(mActivity);
        // The image field holds a path relative to the server's image folder, so it is joined to a
        // fixed prefix before loading.
        bill_product_icon.setImageURI(Uri.parse("http://www.tourportal.example/dzsw/" + itemMsg.getImgUrl()));
        product_name.setText(itemMsg.getCommodityName());
        product_total_number.setText("共计"+itemMsg.getCommodityNum()+"件商品");
        product_total_money.setText("合计：¥"+ itemMsg.getSumMoney());
        Log.e("tag","zhi---->>"+userInfo.toString());
    }

    @OnClick({R.id.box_1, R.id.box_2, R.id.box_3, R.id.box_4, R.id.box_5, R.id.refund_btn})
    public void onClickIt(View view) {
        // A CheckBox flips its own checked state before the click reaches here, so isChecked
        // already reports the new state. Tapping box N clears every box above N and checks every
        // box below it. The count becomes N if box N ended up checked, or N-1 if the tap unchecked
        // it. Example: with four stars lit, tapping box 4 again unchecks it, boxes 1 to 3 stay on,
        // and checkNum becomes 3.
        switch (view.getId()) {
            case R.id.box_1:
                // Box 1 has no boxes below it, so unchecking it leaves the bar empty and the count
                // at 0.
                box_2.setChecked(false);
                box_3.setChecked(false);
                box_4.setChecked(false);
                box_5.setChecked(false);
                if (box_1.isChecked()){
                    checkNum=1;
                }else {
                    checkNum=0;
                }
                break;
            case R.id.box_2:
                box_1.setChecked(true);
                box_3.setChecked(false);
                box_4.setChecked(false);
                box_5.setChecked(false);
                if (box_2.isChecked()){
                    checkNum=2;
                }else {
                    checkNum=1;
                }
                break;
            case R.id.box_3:
                box_1.setChecked(true);
                box_2.setChecked(true);
                box_4.setChecked(false);
                box_5.setChecked(false);
                if (box_3.isChecked()){
                    checkNum=3;
                }else {
                    checkNum=2;
                }
                break;
            case R.id.box_4:
                box_1.setChecked(true);
                box_2.setChecked(true);
                box_3.setChecked(true);
                box_5.setChecked(false);
                if (box_4.isChecked()){
                    checkNum=4;
                }else {
                    checkNum=3;
                }
                break;
            case R.id.box_5:
                box_1.setChecked(true);
                box_2.setChecked(true);
                box_3.setChecked(true);
                box_4.setChecked(true);
                if (box_5.isChecked()){
                    checkNum=5;
                }else {
                    checkNum=4;
                }
                break;
            case R.id.refund_btn:// 提交评价
                Log.e("tag","checkNum--->>"+checkNum+ StringUtils.isEmpty(userInfoModel.getNiickname())+userInfo.getAccount());
                // Any rating of one or more leaves box 1 checked, so an unchecked box 1 means no
                // stars were picked.
                if (!box_1.isChecked()){
                    MyToast.showToast(mActivity,"请选择评分",Toast.LENGTH_SHORT);
                }else {
                    // Only an empty string is rejected; text made only of spaces passes on to
                    // evaluate.
                    if (refund_why.getText().toString().isEmpty()){
                        MyToast.showToast(mActivity,"请输入评价内容",Toast.LENGTH_SHORT);
                    }else{
                        evaluate();
                    }
                }
                break;
        }
    }
    /**
     * 提交评论
     */
    private void evaluate(){
        // The loading dialog opened here is dismissed in each of the three callbacks, whichever
        // one the request ends in.
        mActivity.showLoadingProgressDialog();
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        HashMap<String, String> parameterMap = new HashMap<>();
        // The review text is sent twice, as the comment content and as the remarks.
        parameterMap.put("CommentContent", refund_why.getText().toString());//评论内容
        parameterMap.put("CommentObjectID", itemMsg.getMerchantID());//评论对象编号
        parameterMap.put("CommentObjectName", itemMsg.getMerchantName());//评论对象名称
        parameterMap.put("Impression", "");//印象
        parameterMap.put("Remarks", refund_why.getText().toString());//备注
        parameterMap.put("ReplyContent","");//回复内容
        // Score is the star count as a string, for example "4"; submitting requires box 1 to be
        // lit.
        parameterMap.put("Score", checkNum+"");//评分
        parameterMap.put("State", "0");//状态
        parameterMap.put("Title", itemMsg.getCommodityName());//评论标题
        parameterMap.put("Type",itemMsg.getOderType());//评论类型
        parameterMap.put("TypeID", itemMsg.getOderTypeID());//评论类型编号
        parameterMap.put("UserID", itemMsg.getUserID());//用户编号
        // Uses the profile nickname when it is non-empty, otherwise the account name from the
        // cached login.
        parameterMap.put("UserName", StringUtils.isEmpty(userInfoModel.getNiickname())?userInfo.getAccount():userInfoModel.getNiickname());//用户名称
        parameterMap.put("TicketId", itemMsg.getCommodityID());//商品编号
         parameterMap.put("Image","");//图片名称
        parameterMap.put("CommodityName",itemMsg.getCommodityName());//商品名称
        parameterMap.put("orderimg",itemMsg.getImgUrl());//图片路径
        Log.e("ttt", "evaluate parameterMap:" +parameterMap.toString());

        String url = "http://www.tourportal.example/dsjapi/BaseCommentInfoAPI/AddBaseCommentInfoApp";
        okHttpUtil.PostMd5ResponseBoolean2(url, parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "evaluat onSuccess---->>" + response);
                MyToast.showToast(mActivity, "评价成功", Toast.LENGTH_SHORT);
                // Posts a "delete_success" message to EventBus subscribers so the order's state
                // can be updated, then closes this screen.
                EventBus.getDefault().post(new MessageEventBus("delete_success"));//通知更新状态
                finish();
            }

            @Override
            public void onError(Object response) {
                // Error and failure both leave the screen open with the form filled in, so the
                // user can submit again.
                mActivity.dismissProgressDialog();
                Log.e("tag", "evaluat onError---->>" + response);
                MyToast.showToast(mActivity, "评价失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailure(ANError error) {
                mActivity.dismissProgressDialog();
                MyToast.showToast(mActivity, "评价失败", Toast.LENGTH_SHORT);
                Log.e("tag", "evaluat onFailure---->>" + error);
            }
        });

    }
}
