/*
 * Persists account and app-state values through PreferencesUtil. UserInfo and UserInfoModel
 * objects are turned into JSON strings with Gson and stored under USER_INFO and PERSONAL_DATA. The
 * login, download and first-run flags are stored as booleans and the version code as an int. Each
 * getter casts what PreferencesUtil.getData returns to the type of its default, so a key must
 * always be written with the same type it is read as. clearUserData resets the login flag and
 * blanks both JSON entries.
 */
package com.ixriza.luanchuan.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.bean.UserInfoModel;

/**
 * Description - 整理账户信息
 */
public class AccountUtils {

    public static final String USER_INFO = "user_info";//用户所有信息
    public static final String PERSONAL_DATA = "personal_data";//用户个人信息
    public static final String IS_LOGINED = "is_user_logined";//用户是否登录
    public static final String IS_DOWNLOAD = "is_download";//是否已下载
    public static final String IS_FIRST = "is_first";
    /**
     * Site_Id is a public static that is not final, so any code can reassign it at runtime.
     */
    public static String Site_Id = "YOUR_SITE_ID";

    //获取版本号
    public static int getVersionCode(Context context){
        // Returns the default 0 until setVersionCode has stored a value.
        return (int)PreferencesUtil.getData(context,"version_code",0);
    }

    //设置版本号
    public static void setVersionCode(Context context,int versionCode){
        PreferencesUtil.setData(context,"version_code",versionCode);
    }

    /**
     * 保存用户所有信息
     */
    public static void saveUserInfo(Context context, UserInfo user) {
        String json = new Gson().toJson(user);
        PreferencesUtil.setData(context, USER_INFO, json);
    }

    /**
     * 获取用户所有信息
     */
    public static UserInfo getUserByCache(Context context) {
        // Returns null when nothing is cached, including after clearUserData writes an empty
        // string, so callers must null-check the result.
        UserInfo user = null;
        String userStr = (String) PreferencesUtil.getData(context, USER_INFO, "");
        if (!StringUtils.isEmpty(userStr)) {
            user = new Gson().fromJson(userStr, UserInfo.class);
        }
        return user;
    }

    /**
     * 保存用户个人信息
     */
    public static void savePersonalData(Context context, UserInfoModel user) {
        String json = new Gson().toJson(user);
        PreferencesUtil.setData(context, PERSONAL_DATA, json);
    }

    /**
     * 获取用户个人信息
     */
    public static UserInfoModel getPersonalData(Context context) {
        // Unlike getUserByCache, this falls back to a fresh, empty UserInfoModel rather than null
        // when the stored string is empty.
        UserInfoModel userInfoModel = new UserInfoModel();
        String userStr = (String) PreferencesUtil.getData(context, PERSONAL_DATA, "");
        if (!StringUtils.isEmpty(userStr)) {
            userInfoModel = new Gson().fromJson(userStr, UserInfoModel.class);
        }
        return userInfoModel;
    }

    /**
     * 获取用户登陆状态
     * boolean 是否已经登陆，默认未登陆
     */
    public static boolean isLogined(Context context) {
        return (boolean) PreferencesUtil.getData(context,IS_LOGINED, false);
    }

    public static void setIsLogin(Context context,boolean isLogin){
        PreferencesUtil.setData(context,IS_LOGINED,isLogin);
    }

    /**
     * 清除用户登陆状态及缓存的用户信息
     */
    public static void clearUserData(Context context) {
        // Writing empty strings instead of removing the keys works because both getters treat an
        // empty string the same as a missing entry.
        PreferencesUtil.setData(context,IS_LOGINED,false);
        PreferencesUtil.setData(context,USER_INFO,"");
        PreferencesUtil.setData(context,PERSONAL_DATA,"");
    }

    public static boolean IsDownload(Context context){
        return (boolean) PreferencesUtil.getData(context,IS_DOWNLOAD,false);
    }

    public static void setIsDownload(Context context,boolean isDownload){
        PreferencesUtil.setData(context,IS_DOWNLOAD,isDownload);
    }

    public static boolean IsFirst(Context context){
        return (boolean) PreferencesUtil.getData(context,IS_FIRST,false);
    }

    /**
     * Stores the given flag under IS_FIRST, and IsFirst reads it back with false as the default.
     */
    public static void setIsFirst(Context context,boolean isDownload){
        PreferencesUtil.setData(context,IS_FIRST,isDownload);
    }

}
