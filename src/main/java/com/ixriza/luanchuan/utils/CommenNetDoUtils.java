/*
 * Asks the server whether the logged-in user has favourited a commodity. judgeHasCollection sends
 * the request only when the user is logged in and the id is non-empty and not the text "null". The
 * request carries the cached user's id and the commodity id through
 * OkHttpUtil.GetMD5ResponseBoolean. Each of the three outcomes is logged and forwarded to the
 * caller's WebDoResultListener, if one was given.
 */
package com.ixriza.luanchuan.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;

import java.util.HashMap;

public class CommenNetDoUtils {
    private WebDoResultListener webDoResultListener;

    /**
     * 判断是否收藏
     */
    public void judgeHasCollection(Context mActivity, String id, WebDoResultListener webDoResultListener){
        // When this guard fails, no request is made and no listener method is ever called, so
        // callers get no result at all.
        if(AccountUtils.isLogined(mActivity)&&!TextUtils.isEmpty(id) &&!id.equalsIgnoreCase("null")){
            OkHttpUtil okHttpUtil = new OkHttpUtil();
            HashMap<String, String> parameterMap = new HashMap<>();
            // VIPId comes from the UserInfo cached by AccountUtils.saveUserInfo.
            parameterMap.put("VIPId", AccountUtils.getUserByCache(mActivity).getId());//	VIPId	true	string
            parameterMap.put("CommodityId", id);//	CommodityId	true	string

            okHttpUtil.GetMD5ResponseBoolean("http://api.example/dsjapi/BaseFavoritesInfoAPI/GetFavoritesByVIPIdAndCommodityId", parameterMap, new ParsedRequestCallBack() {

                @Override
                public void onSuccess(Object response) {
                    Log.e("hhh", "judgeHasCollection detail onSuccess:" + response);
                    if(webDoResultListener!=null){
                        webDoResultListener.onSuccess(response);
                    }
                }

                @Override
                public void onError(Object response) {
                    Log.e("hhh", "judgeHasCollection detail onError:" + response);
                    if(webDoResultListener!=null){
                        webDoResultListener.onError(response);
                    }
                }

                @Override
                public void onFailure(ANError anError) {
                    Log.e("hhh", "judgeHasCollection detail onFailure:" + anError);
                    if(webDoResultListener!=null){
                        webDoResultListener.onFailure(anError);
                    }

                }
            });
        }
    }

    /**
     * onSuccess and onError receive the raw response object passed to ParsedRequestCallBack, and
     * onFailure receives the networking library's ANError.
     */
    public interface WebDoResultListener{
        void onSuccess(Object response);
        void onError(Object response);
        void onFailure(ANError anError);
    }
}
