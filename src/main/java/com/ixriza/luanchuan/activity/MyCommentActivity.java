/*
 * Lists the comments for the cached user's id, ten per page, with pull-to-refresh and load-more.
 * initView sets up the action bar, reads the user from the cache and prepares the list before
 * getData sends the user id and page. A refresh replaces mAllDataList and builds a new
 * CommentListAdapter over it. A load-more appends to that list and notifies the current adapter.
 * Failures end the matching list state and step page back after a failed load-more.
 */
package com.ixriza.luanchuan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.CommentListAdapter;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.MyComment;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyCommentActivity extends BaseActivity implements XRecyclerView.LoadingListener{


    private OkHttpUtil okHttpUtil;
    private UserInfo userInfo;
    private int page=1;
    private XRecyclerView comment_list;
    private List<MyComment.Result> mAllDataList= new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_comment);

        initView();
        // Starts at page 1 as a refresh, matching the field's initial value.
        getData(1,true);
    }

    private void initView() {
        // initActionBar is called before actionBarView is used.
        initActionBar();
        actionBarView.setTitle("我的评价");
        okHttpUtil=new OkHttpUtil();
        // getData sends this user's id, so initView has to run before the first request.
        userInfo = AccountUtils.getUserByCache(mActivity);

        comment_list = (XRecyclerView) findViewById(R.id.comment_list);

        LinearLayoutManager layoutManager=new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置排列方式
        comment_list.setLayoutManager(layoutManager);
        comment_list.setRefreshProgressStyle(22);
        comment_list.setLoadingMoreProgressStyle(25);
        comment_list.setLoadingListener(this);


    }

    /**
     * The page parameter shadows the field; the request uses the value passed in.
     */
    private void getData(int page, final boolean isRefresh) {
            mActivity.showLoadingProgressDialog();
        final HashMap<String, String> parameterMap = new HashMap<>();
            parameterMap.put("userid", userInfo.getId());
            parameterMap.put("page", page+"");
        parameterMap.put("rows", "10");
        Log.e("jhl", "pppp :"+parameterMap.toString());

        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-api.example/dsjapi/BaseCommentInfoAPI/GetBaseCommentInfoByUseIdApp", parameterMap, new ParsedRequestCallBack() {


            @Override
            public void onSuccess(Object s) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "comment onSuccess:" + s);


                MyComment myComment = new Gson().fromJson(s.toString(), MyComment.class);



                if (isRefresh){

                    // The response list becomes mAllDataList itself; a null result becomes an
                    // empty list so setAdapter and later appends always have a list.
                    mAllDataList = myComment.getResult();
                    if (mAllDataList == null) {
                        mAllDataList = new ArrayList<>();
                    }

                    comment_list.refreshComplete();
                    if (mAllDataList==null || mAllDataList.size()==0){

                        MyToast.showToast(mActivity,"暂无数据",Toast.LENGTH_SHORT);
                        // An empty result still gets a new adapter, so rows from an earlier
                        // refresh are cleared.
                        setAdapter();
                    }else{
                        comment_list.setVisibility(View.VISIBLE);

                        comment_list.refreshComplete();
                        comment_list.setIsnomore(false);
                        comment_list.setLoadingMoreEnabled(true);
                        setAdapter();
                    }
                }else {
                    comment_list.loadMoreComplete();
                    if(!ListUtils.isEmpty(myComment.getResult())) {
                        // Appends into the list kept from the refresh, which the adapter shows.
                        mAllDataList.addAll(myComment.getResult());
                        // The adapter is reached through comment_list, so a refresh must have set
                        // it first.
                        comment_list.getAdapter().notifyDataSetChanged();
                    }else {
                        // An empty page ends paging without lowering page; the next refresh with
                        // data enables loading more.
                        comment_list.setLoadingMoreEnabled(false);
                        comment_list.setIsnomore(true);
                    }
                }
            }

            @Override
            public void onError(Object s) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "comment onError:" + s);
                finishFailedRequest(isRefresh);

            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("jhl", "comment onFailure:" + anError);
                finishFailedRequest(isRefresh);
            }
        });


    }

    private void finishFailedRequest(boolean isRefresh) {
        if (isRefresh) {
            comment_list.refreshComplete();
        } else {
            comment_list.loadMoreComplete();
            // Undoes onLoadMore's increment so the next load-more requests the same page.
            page--;
        }
    }

    private void setAdapter() {
        CommentListAdapter commentListAdapter = new CommentListAdapter(mActivity, mAllDataList);
        comment_list.setAdapter(commentListAdapter);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(page, true);
    }

    @Override
    public void onLoadMore() {
        page++;
        getData(page, false);
    }
}
