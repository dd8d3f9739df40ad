/*
 * Shows one school entry that the caller passes in. The serialized model under the "mode" extra
 * fills the action bar title, the title, author, day and abstract, and a WebView that holds the
 * formatted HTML body. onCreate inflates the layout, binds the views and reads the model, and only
 * then calls init, which uses both the bound views and the model. No network request is made:
 * everything shown comes from the intent.
 */
package com.ixriza.luanchuan.activity.regionservice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.servicemodular.TourTypeListModel;
import com.ixriza.luanchuan.view.ActionBarView;

public class NetworkSchoolDetailsActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView actionBarRoot;

    /**
     * Set once in onCreate from the intent. init dereferences it with no null check, so it must be
     * present before init runs.
     */
    private TourTypeListModel drivingDetailsModel;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tourism_details_layout);
        ButterKnife.bind(this);
        Intent i = getIntent();
        // getExtras() returns null when the intent carries no extras, so the caller must always
        // put a TourTypeListModel under "mode". An object of another type fails at this cast, and
        // a missing key leaves the model null, which fails in init.
        drivingDetailsModel = (TourTypeListModel) i
                .getExtras().getSerializable("mode");
        init();
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    private void init() {
        WebSettings webSettings = idContent.getSettings();
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setTextZoom(115);
        // Returning true tells the WebView the app has handled the navigation, so links tapped
        // inside the body do not load in this view.
        idContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return true;
            }
        });


        // The action bar shows a fixed label, a hyphen, then the entry's title.
        actionBarRoot.setTitle("网校"+ "-" + drivingDetailsModel.getTitle());
        idTitleText.setText(drivingDetailsModel.getTitle());
        idNameOfficial.setText(drivingDetailsModel.getUser_Name());
        // AddDate must be at least 10 characters long, or substring throws. For example,
        // "yyyy-MM-dd hh:mm:ss" gives the day "yyyy-MM-dd".
        String day = drivingDetailsModel.getAddDate().substring(0, 10);
        idTimeText.setText(day);
        // The body goes through HtmlFormat first. The charset is given in the MIME type, and the
        // null encoding argument means the data is not treated as base64.
        idContent.loadData(HtmlFormat.getNewContent(drivingDetailsModel.getContent()), "text/html; charset=UTF-8", null);
        // The image view is hidden here. The URI below is still set on it, built from a fixed path
        // prefix plus the model's image path.
        itemLostImg.setVisibility(View.GONE);
        Uri uri = Uri.parse("http://www.travel-portal.example/lyfw/" + drivingDetailsModel.getImagePath());
        itemLostImg.setImageURI(uri);
        idContentText.setText(drivingDetailsModel.getContentAbstract());

        idLaudNumber.setText("1");
        idCollectNumber.setText("0");
        idBrowseNumber.setText("0");




    }


}
