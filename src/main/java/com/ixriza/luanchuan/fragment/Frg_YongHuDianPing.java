/*
 * Shows the comments for one ticket. initView reads selfId from the arguments, hands the view to
 * the pager, and getCommentInfo requests the first 10 comments ordered by CreateTime. On success
 * the total score, the rows and the record count are stored in fields. setAdapter then binds the
 * rows to a CommentAdapter and adds a comment_head header that setData(View) fills. The pager
 * index defaults to 2 and can be changed with setPosition.
 */
package com.ixriza.luanchuan.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.CommentAdapter;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.CommentBean;
import com.ixriza.luanchuan.bean.CommentItemBean;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AdapterUtils;
import com.ixriza.luanchuan.utils.ListUtils;
import com.ixriza.luanchuan.utils.ListViewUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.CustomAutoHeightViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Frg_YongHuDianPing extends BaseFragment {

    private View view;
    private RelativeLayout rl_title;
    private TextView tv_comment_score;
    private TextView tv_comment_num;
    private String id = "";
    private String totalScore = "";
    private String totalNum = "";
    private ListView lv_commentList;
    private boolean isMeasured;//ListView的宽高是否已经被测量过了
    /**
     * setPosition must be called before initView, which reads this value when it hands the view to
     * the pager.
     */
    private int position = 2;//在父布局中的位置
    private int layoutHeight = 0;
    /**
     * The pager passed to newInstance for this instance; null after the system recreates it.
     */
    private CustomAutoHeightViewPager cavp;
    private XRecyclerView all_list;
    /**
     * Stays null until the request succeeds. setAdapter replaces null with an empty list, so the
     * adapter and the emptiness check always get a list.
     */
    List<CommentItemBean> commentList;//评论的列表
    private OkHttpUtil okHttpUtil;

    public void setPosition(int position) {
        this.position = position;
    }

    public Frg_YongHuDianPing() {
    }

    public static Frg_YongHuDianPing newInstance(Bundle args, CustomAutoHeightViewPager c) {
        Frg_YongHuDianPing frg_tourism_line_yonghudianping = new Frg_YongHuDianPing();
        frg_tourism_line_yonghudianping.setArguments(args);
        frg_tourism_line_yonghudianping.cavp = c;
        return frg_tourism_line_yonghudianping;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.frg_yonghudianping, null);
        lv_commentList = (ListView) view.findViewById(R.id.lv_commentList);
        rl_title = (RelativeLayout) view.findViewById(R.id.rl_title);
        tv_comment_score = (TextView) view.findViewById(R.id.tv_comment_score);
        tv_comment_num = (TextView) view.findViewById(R.id.tv_comment_num);
        if (cavp != null) {
            cavp.setObjectForPosition(view, position);
        }
        all_list = (XRecyclerView) view.findViewById(R.id.all_list);
        // The argument key is "selfId", and its value is sent to the server as TicketId.
        id = getArguments().getString("selfId");
        okHttpUtil = new OkHttpUtil();
        getCommentInfo();
        return view;
    }

    @Override
    public void initData() {

    }

    /**
     * 获取评论列表
     */
    private void getCommentInfo() {
        // Only page 1 with 10 rows is requested, so at most 10 comments are listed, while the
        // count comes from the total record figure.
        int page = 1;
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("TicketId", id);
        parameterMap.put("page", page + "");
        parameterMap.put("rows", "10");
        parameterMap.put("orderBy", "CreateTime");//排序方式，按创建时间
        okHttpUtil.GetMD5ResponseBoolean("http://www.scenic-tour.example/dsjapi/BaseCommentInfoAPI/GetBaseCommentInfoByTicketIdApp", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("hhh", "getJingQuData onSuccess:" + response);
                Type type = new TypeToken<SuperModel<CommentBean>>() {
                }.getType();
                // The response text is parsed with Gson into SuperModel<CommentBean>, and the
                // score, rows and record count are all read from its result.
                SuperModel<CommentBean> superModel = new Gson().fromJson(response.toString(), type);
                CommentBean commentBean = superModel.getResult();
                totalScore = commentBean.getTotalScore() + "";
                commentList = superModel.getResult().getRows();
                // Records is the server's total, which can be larger than the rows on this page.
                // For example, 37 records with 10 rows shows a count of "37".
                totalNum = superModel.getResult().getRecords() + "";
                setAdapter();
            }

            @Override
            public void onError(Object response) {
                // The error body is expected to be JSON with a Message field. If it is not, the
                // exception is printed and no toast appears.
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getJingQuData onError:" + response);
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
                Log.e("hhh", "getJingQuData onFailure:" + anError);
                MyToast.showToast(mActivity, "请求失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    private void setAdapter() {
        // A null list becomes empty, so CommentAdapter and setData(View) receive a list rather
        // than null.
        if (commentList == null) {
            commentList = new ArrayList<>();
        }
        CommentAdapter commentAdapter = new CommentAdapter(mActivity, commentList);
        lv_commentList.setAdapter(commentAdapter);
        //添加头布局
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.comment_head, null);
        setData(headView);//设置头布局数据
        lv_commentList.addHeaderView(headView);
        //测量ListView的总高度
        ListViewUtils.getTotalHeightofListView(lv_commentList);
    }

    private void setData(View headView) {
        // With no rows the count text is cleared. For example, 0 records and an empty list show an
        // empty count rather than "0".
        if (ListUtils.isEmpty(commentList)) {
            totalNum = "";
        }
        // These are local views inside the header and hide the fields of the same name, which
        // point into the fragment's own layout.
        TextView tv_comment_score = (TextView) headView.findViewById(R.id.tv_comment_score);
        TextView tv_comment_num = (TextView) headView.findViewById(R.id.tv_comment_num);
        AdapterUtils.setString(tv_comment_score, totalScore);
        AdapterUtils.setString(tv_comment_num, totalNum);
    }

    private void setData() {
        AdapterUtils.setString(tv_comment_score, commentList.get(0).getScore() + "");
        AdapterUtils.setString(tv_comment_num, totalNum);
    }

    private void getListViewHeight() {
        //测量ListView的宽高
        ViewTreeObserver viewTreeObserver = lv_commentList.getViewTreeObserver();//ViewTreeObserver是视图树的观察者，我们可以通过ViewTreeObserver拿到关于视图的一些状态和回调。
        viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {//此回调在系统准备绘制视图树之前被调用。
            @Override
            public boolean onPreDraw() {//ListView宽高被测量之后，会调用此方法
                if (!isMeasured) {
                    layoutHeight = lv_commentList.getMeasuredHeight();//拿到ListView的高度
                    Log.e("hhhh", "onPreDraw layoutHeight:" + layoutHeight);
                    isMeasured = true;
                }
                return true;
            }
        });
    }
}
