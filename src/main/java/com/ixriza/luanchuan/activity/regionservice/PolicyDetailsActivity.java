/*
 * Shows one policy-news item fetched by id. onCreate installs the layout, binds the annotated
 * views, reads the id extra, titles the action bar and then starts a request. The response's data
 * object is parsed into an InvestmentListModel, whose title, author, date, content, abstract,
 * count and image fill the views. A loading dialog is shown before the request and dismissed by
 * whichever callback fires.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.servicemodular.InvestmentListModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicyDetailsActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.id_title_text)
    TextView idTitleText;
    @Bind(R.id.id_name_official)
    TextView idNameOfficial;
    @Bind(R.id.id_time_text)
    TextView idTimeText;
    @Bind(R.id.id_content)
    TextView idContent;
    @Bind(R.id.item_lost_img)
    SimpleDraweeView itemLostImg;
    @Bind(R.id.id_content_text)
    TextView idContentText;
    @Bind(R.id.id_laud_number)
    TextView idLaudNumber;
    @Bind(R.id.id_collect_number)
    TextView idCollectNumber;
    @Bind(R.id.id_browse_number)
    TextView idBrowseNumber;
    @Bind(R.id.root_layout)
    LinearLayout rootLayout;

    /**
     * Created in initview; getNewsData relies on it, so initview must run first.
     */
    private OkHttpUtil okHttpUtil;
    /**
     * Item id from the launching intent's "id" extra, sent as the Id request parameter; it is null
     * if the extra is missing.
     */
    private String id;

    /**
     * Last parsed response; it stays null until a request succeeds.
     */
    private InvestmentListModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @Bind id in it and
        // throws if one is missing.
        setContentView(R.layout.activity_policy_details);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        initview();
        // Runs after initview so that okHttpUtil exists and the title bar is set before the
        // request starts.
        getNewsData();

    }

    private void initview() {
        okHttpUtil = new OkHttpUtil();
        actionBarRoot.setTitle("政策资讯详情");
    }

    /**
     * 获取详情
     */
    private void getNewsData() {
        mActivity.showLoadingProgressDialog();
        HashMap<String, String> parameterMap = new HashMap<>();
        parameterMap.put("Id", id);
        okHttpUtil.GetMD5("http://www.tourism-portal.example/dsjapi/Tourism/GetInformationPolicyModel", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object jsonObject) {
                // The dialog is closed before parsing, so it does not stay up when parsing throws.
                mActivity.dismissProgressDialog();
                try {
                    JSONObject result = new JSONObject(jsonObject.toString());

                    // getString throws JSONException when the response has no data key. That
                    // exception is caught below, and the views keep their previous text.
                    String data = result.getString("data");
                    Log.e("jhl","result ;"+data);
                    Type type = new TypeToken<InvestmentListModel>(){}.getType();
                    // data holds the item's JSON text, which Gson maps onto an InvestmentListModel
                    // through the TypeToken's type.
                    model = new Gson().fromJson(data.toString(), type);
                    Log.e("jhl","data :"+ model.getTitle());
                    idContent.setText(model.getContent());
                    idContentText.setText(model.getContentAbstract());
                    // AddDate needs at least eleven characters. The first ten are kept as the date
                    // and everything from index 11 onward as the time, dropping the character at
                    // index 10. A value shaped yyyy-MM-ddTHH:mm:ss is therefore shown as
                    // yyyy-MM-dd HH:mm:ss.
                    String substring = model.getAddDate().substring(0, 10);
                    String thimeSub = model.getAddDate().substring(11);

                    idTimeText.setText(substring + " " + thimeSub);
                    idTitleText.setText(model.getTitle());
                    idNameOfficial.setText(model.getUser_Name());
                    idLaudNumber.setText("点赞" + model.getBrowser());
                    itemLostImg.setImageURI(model.getImagePath());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Each non-success path only closes the loading dialog; nothing on screen reports the
            // problem.
            @Override
            public void onError(Object errorBean) {
                mActivity.dismissProgressDialog();
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
            }
        });
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
