/*
 * Hosts the four-tab main screen and runs the startup work: permission requests, an update check,
 * a profile refresh and a one-time device report. Bottom-bar clicks and page changes both go
 * through setChoosePosition, and other screens can show or hide the bar with a local broadcast.
 * Permission results lead to requestReadPhonePermission, which calls download once
 * READ_PHONE_STATE is granted. download starts location updates; the first accepted fix stops them
 * and goDownload posts it, setting a stored flag on success so later launches skip the report.
 * onResume sets or clears push tags, and back must be pressed twice within two seconds to exit.
 */
package com.ixriza.luanchuan.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArraySet;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.androidnetworking.error.ANError;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.adapter.FragmentAdapter;
import com.ixriza.luanchuan.app.MyApplication;
import com.ixriza.luanchuan.base.BaseActivity;
import com.ixriza.luanchuan.bean.SuperModel;
import com.ixriza.luanchuan.bean.UserInfo;
import com.ixriza.luanchuan.bean.UserInfoModel;
import com.ixriza.luanchuan.dialog.HintDialog;
import com.ixriza.luanchuan.dialog.UpdateDialog;
import com.ixriza.luanchuan.fragment.HomeFrament;
import com.ixriza.luanchuan.fragment.MineFragment;
import com.ixriza.luanchuan.fragment.ServiceFament;
import com.ixriza.luanchuan.fragment.ShoppingFragment;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.http.ParsedRequestCallBack;
import com.ixriza.luanchuan.service.FinishBroadcast;
import com.ixriza.luanchuan.service.LocationService;
import com.ixriza.luanchuan.utils.AHUtils;
import com.ixriza.luanchuan.utils.AccountUtils;
import com.ixriza.luanchuan.utils.ApkDownLoadUtils;
import com.ixriza.luanchuan.utils.MyToast;
import com.ixriza.luanchuan.utils.PackageUtils;
import com.ixriza.luanchuan.version.VersionModel;
import com.ixriza.luanchuan.version.VersionTools;
import com.ixriza.luanchuan.view.CustomViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private OkHttpUtil okHttpUtil;
    private VersionModel model;
    private UserInfoModel infoModel;
    private DownloadCompleteReceiver receiver;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Request code for the authBaseArr group; onRequestPermissionsResult goes on to the
     * phone-state check for it whatever the user answered.
     */
    private static final int authBaseRequestCode = 1;
    private static final int authComRequestCode = 2;
    /**
     * Checked as a group by hasBasePhoneAuth, which is true only when every entry here is granted.
     */
    private static final String[] authBaseArr = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private CustomViewPager main_home_viewpager;
    private LinearLayout home_fragment_bottom, shopping_fragment_bottom, service_fragment_bottom, mine_fragment_bottom, main_layout_bottom;
    private ImageView home_iv_bottom, shopping_iv_bottom, service_iv_bottom, mine_iv_bottom;
    private TextView home_tv_bottom, shopping_tv_bottom, service_tv_bottom, mine_tv_bottom;
    private FragmentAdapter fragmentAdapter;
    private HomeFrament homeFrament;
    private ShoppingFragment shoppingFragment;
    private ServiceFament serviceFament;
    private MineFragment mineFragment;
    /**
     * The order of this list fixes the page indices 0 to 3 that setChoosePosition and onClick rely
     * on.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    //定义广播接受者
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the two actions added to the filter in onCreate reach this receiver, so each
            // delivered intent matches one of the cases below.
            String action = intent.getAction();
            switch (action) {
                case "SHOW_BOTTOM_LAYOUT":
                    main_layout_bottom.setVisibility(View.VISIBLE);
                    break;
                case "HINT_BOTTOM_LAYOUT":
                    main_layout_bottom.setVisibility(View.GONE);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initView must run before addView, because addView calls setChoosePosition, which touches
        // the tab views found here.
        initView();
        addView();
        //申请基本权限
        phongAuth();

        // Created before versionUpdate and getHotelData, which both send their requests through
        // it.
        okHttpUtil = new OkHttpUtil();
        versionUpdate();
        // 实例化IntentFilter对象
        IntentFilter filter = new IntentFilter();
        filter.addAction("SHOW_BOTTOM_LAYOUT");
        filter.addAction("HINT_BOTTOM_LAYOUT");
        // 注册广播接收
        localBroadcastManager = LocalBroadcastManager.getInstance(mActivity);//注册本地广播
        localBroadcastManager.registerReceiver(mBroadcastReceiver, filter);

        //获取当前应用版本号,第一次安装成功之后，取应用版本号给缓存中版本号赋值
        if (PackageUtils.getAppVersionCode(getApplicationContext()) > AccountUtils.getVersionCode(getApplicationContext())) {
            AccountUtils.setVersionCode(getApplicationContext(), PackageUtils.getAppVersionCode(getApplicationContext()));
        }

        // getHotelData reads the account from the cached user, so it is called only when that
        // cache is non-null.
        if (AccountUtils.getUserByCache(mActivity) != null) {
            getHotelData();
        }

        //首页弹窗
        HintDialog.create(mActivity).init().show();

        // 获取locationService实例
        locService = ((MyApplication) getApplication()).locationService;
        // Below API 23 permissions come with the install, so the phone-state check runs at once.
        // On later versions it runs here only if the base permissions are already held; otherwise
        // it waits for the result of the request made by phongAuth. locService is assigned first
        // because download uses it.
        if (Build.VERSION.SDK_INT < 23 || hasBasePhoneAuth()) {
            requestReadPhonePermission();
        }

    }

    /**
     * Gate in front of download, since goDownload sends the IMEI value. Request code 4 is the one
     * handled in onRequestPermissionsResult.
     */
    private void requestReadPhonePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            download();
        } else {
            //直接请求
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 4);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For code 4, download runs only when the first result is granted. An empty grantResults
        // array, as from a cancelled request, does nothing.
        switch (requestCode) {
            case authBaseRequestCode:
                requestReadPhonePermission();
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    download();
                }
                break;
        }
    }

    private void download() {
        // The flag is set by goDownload after the server reports success, so once true no location
        // request is started. The listener is registered before start so the first fix is not
        // missed.
        if (!AccountUtils.IsDownload(mActivity)) {
            locService.registerListener(listeners);
            locService.setLocationOption(locService.getDefaultLocationClientOption());
            locService.start();//定位SDK
        }
    }

    /**
     * 基本权限管理
     */
    private void phongAuth() {
        // Runtime permission requests exist only from API 23, so older versions skip this.
        if (Build.VERSION.SDK_INT >= 23) {
            //检查权限
            if (!hasBasePhoneAuth()) {
                this.requestPermissions(authBaseArr, authBaseRequestCode);
            }
        }
    }

    private boolean hasBasePhoneAuth() {

        PackageManager pm = this.getPackageManager();
        for (String auth : authBaseArr) {
            // Returns false at the first permission that is not granted.
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除广播接收器
        localBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        locService.unregisterListener(listeners);
        locService.stop();
    }

    public void initView() {
        main_home_viewpager = (CustomViewPager) findViewById(R.id.main_home_viewpager);

        //底部导航栏布局
        home_fragment_bottom = (LinearLayout) findViewById(R.id.home_fragment_bottom);
        shopping_fragment_bottom = (LinearLayout) findViewById(R.id.shopping_fragment_bottom);
        service_fragment_bottom = (LinearLayout) findViewById(R.id.service_fragment_bottom);
        mine_fragment_bottom = (LinearLayout) findViewById(R.id.mine_fragment_bottom);

        //底部导航栏图片及文字
        home_iv_bottom = (ImageView) findViewById(R.id.home_iv_bottom);
        home_tv_bottom = (TextView) findViewById(R.id.home_tv_bottom);
        shopping_iv_bottom = (ImageView) findViewById(R.id.shopping_iv_bottom);
        shopping_tv_bottom = (TextView) findViewById(R.id.shopping_tv_bottom);
        service_iv_bottom = (ImageView) findViewById(R.id.service_iv_bottom);
        service_tv_bottom = (TextView) findViewById(R.id.service_tv_bottom);
        mine_iv_bottom = (ImageView) findViewById(R.id.mine_iv_bottom);
        mine_tv_bottom = (TextView) findViewById(R.id.mine_tv_bottom);
        //添加点击事件监听
        home_fragment_bottom.setOnClickListener(this);
        shopping_fragment_bottom.setOnClickListener(this);
        service_fragment_bottom.setOnClickListener(this);
        mine_fragment_bottom.setOnClickListener(this);

        main_layout_bottom = (LinearLayout) findViewById(R.id.main_layout_bottom);

    }

    private void addView() {
        homeFrament = new HomeFrament();
        shoppingFragment = new ShoppingFragment();
        serviceFament = new ServiceFament();
        mineFragment = new MineFragment();

        fragments.add(homeFrament);
        fragments.add(shoppingFragment);
        fragments.add(serviceFament);
        fragments.add(mineFragment);

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        main_home_viewpager.setAdapter(fragmentAdapter);
        // The offscreen limit equals the page count, so all four fragments stay alive and
        // switching tabs does not recreate them.
        main_home_viewpager.setOffscreenPageLimit(fragments.size());
        main_home_viewpager.setCurrentItem(0, false);
        //页面监听
        main_home_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page changes made in code also pass through setChoosePosition, which keeps the
                // bottom bar in step with the visible page.
                setChoosePosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //首次进入时选中主页
        setChoosePosition(0);
        // Swiping is turned off, so tabs change only through the bottom bar.
        main_home_viewpager.setPagingEnabled(false);
    }

    /**
     * 设置选中的Tab
     */
    private void setChoosePosition(int position) {
        //设置切换页面
        main_home_viewpager.setCurrentItem(position, false);
        //选中之前，先将其余的重置
        home_iv_bottom.setImageResource(R.mipmap.wanzhuan);
        home_tv_bottom.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));

        shopping_iv_bottom.setImageResource(R.mipmap.huigou);
        shopping_tv_bottom.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));

        service_iv_bottom.setImageResource(R.mipmap.quanyu);
        service_tv_bottom.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));

        mine_iv_bottom.setImageResource(R.mipmap.mine);
        mine_tv_bottom.setTextColor(getResources().getColor(R.color.home_bottom_tv_black));

        //然后对选中的Tab修改
        switch (position) {
            case 0:
                main_home_viewpager.setCurrentItem(0);//首页fragment
                home_iv_bottom.setImageResource(R.mipmap.wanzhuan_h);
                home_tv_bottom.setTextColor(getResources().getColor(R.color.home_tv_botom_new));
                break;
            case 1:
                main_home_viewpager.setCurrentItem(1);//跳转第二个页面
                shopping_iv_bottom.setImageResource(R.mipmap.huigou_h);
                shopping_tv_bottom.setTextColor(getResources().getColor(R.color.home_tv_botom_new));
                break;
            case 2:
                main_home_viewpager.setCurrentItem(2);
                service_iv_bottom.setImageResource(R.mipmap.quanyu_h);
                service_tv_bottom.setTextColor(getResources().getColor(R.color.home_tv_botom_new));
                break;
            case 3:
                main_home_viewpager.setCurrentItem(3);
                mine_iv_bottom.setImageResource(R.mipmap.mine_h);
                mine_tv_bottom.setTextColor(getResources().getColor(R.color.home_tv_botom_new));
                break;
        }
    }

    /**
     * 监听退出键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press counts; repeats from holding the key are
        // ignored. Every key returns false here without calling super.onKeyDown.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            exit();
        }
        return false;
    }

    /* 退出应用程序 */
    private void exit() {
        // Two-press exit. The first press sets isExit, and a Timer thread clears it after 2000 ms.
        // A press while it is still set broadcasts FinishBroadcast.mAction and finishes. Presses
        // at 0 s and 1.5 s exit; presses at 0 s and 2.5 s each only show the toast.
        if (!isExit) {
            isExit = true;

            MyToast.showToast(this, "连续点击退出应用", Toast.LENGTH_SHORT);
            Timer timerExit = new Timer();
            timerExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000);// 2秒后重置退出标记
        } else {
            Intent intent = new Intent();
            intent.setAction(FinishBroadcast.mAction);
            sendBroadcast(intent);
            finish();
        }
    }

    /**
     * 版本更新
     */
    private void versionUpdate() {
        // All three callbacks below dismiss this dialog, so it closes however the request ends.
        mActivity.showProgressDialog("正在获取最新版");
        HashMap<String, String> parameterMap = new HashMap<>();
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-portal.example/dsjapi/BaseAndroidVersionUpdate/GetVersionInfo", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "versionUpdate  onSuccess-->>" + response);
                try {
                    // The response must hold Status and a Result object with all four version
                    // fields. A missing key or invalid JSON throws into the catch below, so no
                    // dialog appears.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    boolean isStatus = jsonObject.getBoolean("Status");
                    JSONObject result = jsonObject.getJSONObject("Result");
                    // 新包的下载地址
                    final String url = result.getString("versionDownUrl");
                    //最新名字
                    String versionName = result.getString("versionName");
                    //最新的版本号
                    int versionNum = result.getInt("versionNum");
                    //新包的介绍
                    String versionContent = result.getString("versionContent");
                    //本地版本号
                    int version_num = VersionTools.getLocalVersion(mActivity);
                    Log.e("tag", "versionname-->>" + version_num);
                    //判断版本号是否有更新
                    if (versionNum > version_num) {
                        UpdateDialog.create(mActivity)
                                .init()
                                .setTitle("版本更新")
                                .setVersionNum("最新版本：V" + versionName)
                                .setMsg(versionContent)
                                .setConfirmOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // url is final so this click listener can capture it; the
                                        // download starts only when the user confirms.
                                        ApkDownLoadUtils.startDownLoadApk(mActivity, url, "");
                                    }
                                })
                                .show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "versionUpdate  onError-->>" + response);
            }

            @Override
            public void onFailure(ANError anError) {
                mActivity.dismissProgressDialog();
                Log.e("tag", "versionUpdate  onFailure-->>" + anError);
            }
        });
    }

    /**
     * Installs the downloaded APK when the download-finished action arrives. It receives nothing
     * until initRegisterBroadCast registers it.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("DISAPPEAR_SIGN_BROADCAST_RECEIVER_DOWNLOAD_APP")) {
                VersionTools.installAPKFile(context);//安装
            }
        }
    }

    public void initRegisterBroadCast() {
        receiver = new DownloadCompleteReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("DISAPPEAR_SIGN_BROADCAST_RECEIVER_DOWNLOAD_APP");
        // Registers with the system-wide broadcast mechanism through the activity, not through the
        // LocalBroadcastManager used for the bottom bar.
        mActivity.registerReceiver(receiver, filter);
    }

    @Override
    public void onClick(View v) {
        // Each bottom-bar id maps to the fragment index matching the order of the fragments list.
        switch (v.getId()) {
            case R.id.home_fragment_bottom:

                setChoosePosition(0);
                break;
            case R.id.shopping_fragment_bottom:

                setChoosePosition(1);

                break;
            case R.id.service_fragment_bottom:

                setChoosePosition(2);

                break;
            case R.id.mine_fragment_bottom:

                setChoosePosition(3);

                break;
        }
    }

    /**
     * Set on the UI thread by exit and cleared on the Timer thread two seconds later.
     */
    private Boolean isExit = false;


    /**
     * 定位
     */
    private LocationService locService;


    /**
     * Listener registered by download. It accepts only network fixes or type 66; other fixes are
     * ignored and updates continue until one qualifies or onDestroy stops them. The service is
     * stopped before goDownload so later fixes do not trigger more reports.
     */
    BDAbstractLocationListener listeners = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            Log.e("tag", "mainmap--->" + location.getLocType());
            if (location != null) {
                //网络定位，离线定位
                if (location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == 66) {
                    double myLat = location.getLatitude();
                    double myLon = location.getLongitude();
                    //城市位置
                    String city = location.getCity();
                    locService.stop();
                    goDownload(myLat, myLon, city);
                }
            }

        }
    };

    /**
     * 获取并保存用户信息
     */
    private void getHotelData() {
        HashMap<String, String> parameterMap = new HashMap<>();
        // The account comes from the cached user; onCreate calls this only after checking that the
        // cache is non-null.
        parameterMap.put("userAccount", AccountUtils.getUserByCache(mActivity).getAccount());
        okHttpUtil.GetMD5ResponseBoolean("http://www.tour-portal.example/dsjapi/BaseUserInfoAPI/LoadBaseUserInfoByUserAccountApp", parameterMap, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                mActivity.dismissProgressDialog();
                Log.e("hhh", "getCanYinData onSuccess:" + response);
                // The TypeToken keeps the generic type SuperModel<UserInfoModel> so Gson can build
                // the nested result. Parse errors here are not caught.
                Type type = new TypeToken<SuperModel<UserInfoModel>>() {
                }.getType();
                SuperModel<UserInfoModel> userInfoModelSuperModel = new Gson().fromJson(response.toString(), type);
                //获取到的数据
                infoModel = userInfoModelSuperModel.getResult();
                // Stores the fetched profile so other screens can read it without a new request.
                AccountUtils.savePersonalData(mActivity, infoModel);
            }

            @Override
            public void onError(Object response) {
                Log.e("hhh", "getCanYinData onError:" + response);
            }

            @Override
            public void onFailure(ANError anError) {
                Log.e("hhh", "getCanYinData onFailure:" + anError);
            }
        });
    }

    /**
     * 记录下载地址
     *
     * @param myLat
     * @param myLon
     * @param city
     */
    private void goDownload(double myLat, double myLon, String city) {
        // Sends the fix's city and coordinates with device model and brand. Coordinates are turned
        // into strings with String.valueOf, so 34.5 is sent as "34.5". Time is always "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("DownLoadRegion", city);//下载地区
        params.put("IMEI", AHUtils.phoneIMEI(mActivity));//手机IMEI号
        params.put("Longitude", String.valueOf(myLon));//经度
        params.put("Latitude", String.valueOf(myLat));//纬度
        params.put("PhoneModel", AHUtils.getSystemModel());//手机型号
        params.put("PhoneName", AHUtils.getSystemBrand());//手机名称
        params.put("Time", "1");//记录时间
        Log.e("tag", "goDownload params:" + params.toString());
        okHttpUtil.PostMd5ResponseBoolean2("http://www.tour-portal.example/dsjapi/AppTerminalInfo/AddOrUpdateAppTerminalInfo", params, new ParsedRequestCallBack() {
            @Override
            public void onSuccess(Object response) {
                Log.e("tag", "goDownload onSuccess----->>" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    boolean isStatus = jsonObject.getBoolean("Status");
                    // The flag is set only when Status is true. Otherwise, or if parsing fails, it
                    // stays unset, and the next launch that reaches download sends the report
                    // again.
                    if (isStatus) {
                        AccountUtils.setIsDownload(mActivity, true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Object response) {
                Log.e("tag", "goDownload onError----->>" + response);

            }

            @Override
            public void onFailure(ANError anError) {
                Log.e("tag", "goDownload onFailure----->>" + anError.toString());

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //已登录时设置极光推送标签，否则清除标签
        UserInfo user = AccountUtils.getUserByCache(mActivity);
        if (user != null && !TextUtils.isEmpty(user.getId())) {
            String tmp = AccountUtils.getUserByCache(mActivity).getId();
            String userID = tmp;
            if (tmp.contains("-")) {
                userID = tmp.replace("-", "");
            }
            Log.e("ttt", "main onResume userID:" + userID);
            Set<String> sets = new ArraySet<>();
            sets.add(userID);
            // Both push calls pass sequence 0 and give the library the application context rather
            // than the activity.
            JPushInterface.addTags(getApplicationContext(), 0, sets);
        }else{
            JPushInterface.cleanTags(getApplicationContext(), 0);
        }
    }
}
