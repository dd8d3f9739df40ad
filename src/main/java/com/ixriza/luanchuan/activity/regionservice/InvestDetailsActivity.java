/*
 * Shows one investment item whose id and name arrive as Intent extras. onCreate binds the views,
 * initview sets the action bar title from the name, and getNewsData fetches the item. The success
 * callback parses its data field into an InvestmentListModel and fills the title, author, date,
 * summary, image and HTML body. On an error or a network failure only the progress dialog is
 * closed.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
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
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.servicemodular.InvestmentListModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.view.ActionBarView;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投资详情
 */

public class InvestDetailsActivity extends BaseActivity {


    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;
    @Bind(R.id.id_title_text)
    TextView idTitleText;
    @Bind(R.id.id_name_official)
    TextView idNameOfficial;
    @Bind(R.id.id_time_text)
    TextView idTimeText;
    @Bind(R.id.id_content)
    WebView idContent;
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
    //业务逻辑类
    private OkHttpUtil okHttpUtil;
    /**
     * The single item parsed from the last response; it is null when data was JSON null.
     */
    private InvestmentListModel model;
    private String id;
    private String name;

    /**
     * id is read before getNewsData runs, because the request map is built from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tourism_details_layout);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        initview();
        getNewsData();
    }

    private void initview() {
        okHttpUtil = new OkHttpUtil();
        // name is read from the Intent again, giving the same value onCreate stored; when the
        // extra is missing, the title becomes the text null followed by the suffix.
        name = getIntent().getStringExtra("name");
        actionBarRoot.setTitle(name + "详情");
    }

    private void getNewsData() {
        mActivity.showLoadingProgressDialog();

        HashMap<String, String> parameterMap = new HashMap<String, String>();
        // This endpoint takes the key Id with a capital I, unlike the spot screen's lowercase id.
        parameterMap.put("Id", id);
        okHttpUtil.GetMD5("http://www.scenic-guide.example/dsjapi/Tourism/GetAttractInvestmentModel", parameterMap,
                new ParsedRequestCallBack() {

                    @Override
                    public void onSuccess(Object response) {
                        mActivity.dismissProgressDialog();
                        try {
                            JSONObject json = new JSONObject(response.toString());
                            // The item sits under data; if that key is missing, JSONException is
                            // thrown and only logged, leaving the fields empty.
                            String result = json.getString("data");
                            Log.e("jhl", "result ;" + result);
                            Type type = new TypeToken<InvestmentListModel>() {
                            }.getType();
                            model = new Gson().fromJson(result.toString(), type);
                            // result cannot be Java null after getString, so the case that matters
                            // is the text null, which is also when Gson returned a null model.
                            if(result == null || "null".equals(result)){
                                MyToast.showToast(mActivity, "暂无数据", Toast.LENGTH_SHORT);
                            }else {
                            Log.e("jhl", "data :" + model.getTitle());
                            idContent.loadData(HtmlFormat.getNewContent(model.getContent()), "text/html; charset=UTF-8", null);
                            idContentText.setText(model.getContentAbstract());
                            // Only the first ten characters of AddDate are shown, so substring
                            // needs the value to be at least ten characters long.
                            idTimeText.setText(model.getAddDate().substring(0, 10));
                            idTitleText.setText(model.getTitle());
                            idNameOfficial.setText(model.getUser_Name());
                            // The like label shows the Browser count from the model.
                            idLaudNumber.setText("点赞" + model.getBrowser());
                            // The image view is made visible only after a URI from the model has
                            // been set on it.
                            itemLostImg.setImageURI(model.getImagePath());
                                itemLostImg.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Neither failure path shows a message; the screen stays as initview left it.
                    @Override
                    public void onError(Object response) {
                        mActivity.dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(ANError error) {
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
