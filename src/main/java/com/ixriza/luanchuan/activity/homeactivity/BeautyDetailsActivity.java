/*
 * Loads one category's article list from the server and shows it as a video player above a list.
 * init creates the HTTP helper and requests the first page for the "Id" extra. On success the JSON
 * is parsed, the first item is loaded into the player and every item goes into the list. Tapping a
 * list item calls back into setOnPlayerListener, which switches the player to that item, and
 * onPause releases the player.
 */
package com.ixriza.luanchuan.activity.homeactivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.BeautyPlayerAdapter;
import com.ixriza.luanchuan.bean.PlayerBean;
import com.ixriza.luanchuan.bean.SuperListModel;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.MyToast;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class BeautyDetailsActivity extends AppCompatActivity implements BeautyPlayerAdapter.PlayerOnClickListener {
    @Bind(R.id.jc_player)
    JCVideoPlayer jc_player;
    @Bind(R.id.list_beauty)
    ListView listView;
    /**
     * Created in init before the request, so it exists for every call to getBeauty.
     */
    private OkHttpUtil okHttpUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_beauty);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        okHttpUtil = new OkHttpUtil();
        String id = getIntent().getStringExtra("Id");
        getBeauty(id);
    }

    private void getBeauty(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Category_Id", id);
        // Only the first page is fetched, holding at most 30 items; later pages are never
        // requested.
        params.put("pageCurrent", "1");
        params.put("pageSize", "30");
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour.example/dsjapi/Category/GetArticleListByCategoryId", params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "getBeauty onSuccess---->>" + response);
                try {
                    // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                    // PlayerBean elements instead of plain maps.
                    Type type = new TypeToken<SuperListModel<PlayerBean>>() {
                    }.getType();
                    SuperListModel<PlayerBean> superListModel = new Gson().fromJson(response.toString(), type);
                    final List<PlayerBean> datas = superListModel.getResult();
                    if (!AHUtils.isEmpty(datas)) {
                        // LinkSource is appended to the fixed API base to form the video URL, so
                        // it must be a relative path.
                        jc_player.setUp("http://www.tour.example/dsjapi/"+datas.get(0).getLinkSource(), datas.get(0).getTitle());
                        Glide.with(BeautyDetailsActivity.this).load(datas.get(0).getImg_Url()).into(jc_player.ivThumb);
                        jc_player.setThumbImageViewScalType(ImageView.ScaleType.FIT_XY);
                        setPlayerAdapter(datas);
                    } else {
                        // An empty result gives the player an empty source and the no-data title,
                        // and the list never gets an adapter.
                        jc_player.setUp("", "暂无数据");
                        MyToast.showToast(BeautyDetailsActivity.this, "暂无数据", Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // A parse failure is only printed, so the screen stays blank.
                    e.printStackTrace();
                }
            }

            // The error and failure callbacks only log; neither one updates the player or the
            // list.
            @Override
            public void onError(Object response) {
                Log.e("tag", "getBeauty onError---->>" + response);
            }

            @Override
            public void onFailure(ANError error) {
                Log.e("tag", "getBeauty onFailure---->>" + error.toString());
            }
        });
    }

    private void setPlayerAdapter(List<PlayerBean> data) {
        BeautyPlayerAdapter adapter = new BeautyPlayerAdapter(this,data);
        listView.setAdapter(adapter);
        // The adapter reports taps through this listener, which is this activity.
        adapter.setPlayerOnListener(this);
    }

    @Override
    public void setOnPlayerListener(PlayerBean playerBean) {
        Log.e("tag", "playerUrl--------->>http://www.tour.example/dsjapi/" + playerBean.getLinkSource());
        try {
            jc_player.setThumbImageViewScalType(ImageView.ScaleType.FIT_XY);
            jc_player.setUp("http://www.tour.example/dsjapi/" + playerBean.getLinkSource(), playerBean.getTitle());
            Glide.with(BeautyDetailsActivity.this).load(playerBean.getImg_Url()).into(jc_player.ivThumb);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //播放复位
        jc_player.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event finishes the activity. super is never called, and false is
        // returned for every key, so no key is reported as handled here.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
        }
        return false;
    }
}
