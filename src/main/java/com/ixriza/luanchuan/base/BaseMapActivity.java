/*
 * Works in two stages. First, onCreate prepares a working folder under the SD card path and, if
 * that succeeds, starts the Baidu navigation engine asynchronously; the engine's initSuccess
 * callback sets hasInitSuccess and applies settings. Second, routeplanToNavi works only after
 * that: it checks the flag and the phone-state permission, builds start and end nodes, and asks
 * the engine to plan. Every early return closes the loading dialog itself. Otherwise
 * RoutePlanListener closes it and either opens GuideMapActivity or shows a failure toast.
 */
package com.ixriza.luanchuan.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.baidu.navisdk.adapter.PackageUtil;
import com.ixriza.luanchuan.activity.GuideMapActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 带百度导航的页面基类：创建时初始化导航引擎，子类调用routeplanToNavi规划路线并进入导航页
 */
public class BaseMapActivity extends BaseActivity {

    /**
     * Key under which the start node is put into the GuideMapActivity intent.
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    private static final String APP_FOLDER_NAME = "BNSDKSimpleDemo";
    /**
     * Request code passed to requestPermissions for authComArr.
     */
    private static final int authComRequestCode = 2;
    /**
     * 导航所需的其他权限
     */
    private static final String[] authComArr = {Manifest.permission.READ_PHONE_STATE};

    /**
     * Filled by initDirs and handed to the engine as its storage root.
     */
    private String mSDCardPath = null;
    /**
     * Set only by the engine's initSuccess callback.
     */
    private boolean hasInitSuccess = false;
    /**
     * READ_PHONE_STATE is requested at most once per page.
     */
    private boolean hasRequestComAuth = false;
    /**
     * Last key-check result, kept only for logging.
     */
    private String authinfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化百度导航，只有工作目录可用时才启动引擎
        if (initDirs()) {
            initNavi();
        }
    }

    /**
     * 路线规划，坐标默认是高德坐标系(GCJ02)。调用前页面应已显示进度框，规划结束时关闭。
     *
     * @param coType 坐标类型
     */
    protected void routeplanToNavi(BNRoutePlanNode.CoordinateType coType, double myLat, double myLon, double lat2, double lon2) {
        // The flag stays false until the asynchronous initSuccess arrives, so calls made too early
        // only toast and close the dialog.
        if (!hasInitSuccess) {
            Toast.makeText(this, "还未初始化!", Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
            return;
        }
        // 权限申请，保证导航功能完备
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasCompletePhoneAuth()) {
                if (!hasRequestComAuth) {
                    hasRequestComAuth = true;
                    dismissProgressDialog();
                    // This call ends here without planning a route, and nothing in this class
                    // resumes it after the user answers.
                    this.requestPermissions(authComArr, authComRequestCode);
                    return;
                } else {
                    // On later calls the missing permission is only reported, and planning goes
                    // ahead anyway.
                    Toast.makeText(this, "没有完备的权限!", Toast.LENGTH_SHORT).show();
                }
            }
        }
        BNRoutePlanNode sNode = null;
        BNRoutePlanNode eNode = null;
        // Only GCJ02 builds nodes; any other type leaves both null and falls through to closing
        // the dialog.
        switch (coType) {
            case GCJ02:
                // BNRoutePlanNode takes longitude before latitude.
                sNode = new BNRoutePlanNode(myLon, myLat, "我的位置", null, coType);
                eNode = new BNRoutePlanNode(lon2, lat2, "目的地", null, coType);
                break;
            default:
                break;
        }
        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
            list.add(sNode);
            list.add(eNode);
            //发起算路操作
            BaiduNaviManager.getInstance().launchNavigator(this, list, 1, true, new RoutePlanListener(sNode));
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * Opens GuideMapActivity with the start node once the route is planned.
     */
    private class RoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        /**
         * The start node from routeplanToNavi, kept for the jump into GuideMapActivity.
         */
        private BNRoutePlanNode mBNRoutePlanNode;

        RoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            dismissProgressDialog();
            Intent intent = new Intent(BaseMapActivity.this, GuideMapActivity.class);
            Bundle bundle = new Bundle();
            // Put into the intent as a Serializable extra under ROUTE_PLAN_NODE.
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        @Override
        public void onRoutePlanFailed() {
            dismissProgressDialog();
            Toast.makeText(BaseMapActivity.this, "算路失败,请打开GPS后重试", Toast.LENGTH_SHORT).show();
            Log.e("tag", "算路失败");
        }
    }

    private boolean hasCompletePhoneAuth() {
        PackageManager pm = this.getPackageManager();
        for (String auth : authComArr) {
            // A single denied permission in authComArr makes the whole check fail.
            if (pm.checkPermission(auth, this.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 内置sd卡的应用目录；没有时不初始化导航
     */
    private boolean initDirs() {
        mSDCardPath = PackageUtil.getSdcardDir();
        // Without an SD card path the engine has nowhere to store its files, so navigation stays
        // uninitialised and hasInitSuccess remains false.
        if (mSDCardPath == null) {
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        // Creates the folder only when it is missing; an existing folder passes straight through.
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * 导航初始化，结果异步回调
     */
    private void initNavi() {
        // The listener's callbacks arrive later, and until initSuccess fires routeplanToNavi
        // refuses to plan.
        BaiduNaviManager.getInstance().init(this, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
            @Override
            public void onAuthResult(int status, String msg) {
                // Status 0 means the key check passed; any other value records the engine's
                // message.
                if (0 == status) {
                    authinfo = "key校验成功!";
                } else {
                    authinfo = "key校验失败, " + msg;
                }
                // Only the log line is moved to the UI thread; authinfo itself is written on the
                // calling thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("tag", "baidumap--->" + authinfo);
                    }
                });
            }

            public void initSuccess() {
                Log.e("tag", "baidumap--->百度导航引擎初始化成功");
                hasInitSuccess = true;
                // Settings are applied only after a successful start, never on initFailed.
                initSetting();
            }

            public void initStart() {
                Log.e("tag", "baidumap--->百度导航引擎初始化开始");
            }

            public void initFailed() {
                Log.e("tag", "baidumap--->百度导航引擎初始化失败");
            }
        }, null, ttsHandler, ttsPlayStateListener);
    }

    /**
     * 设置路况条、播报模式和实时路况
     */
    private void initSetting() {
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        BNaviSettingManager.setVoiceMode(1);
        BNaviSettingManager.setRealRoadCondition(1);
        Bundle bundle = new Bundle();
        bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");
        BNaviSettingManager.setNaviSdkParam(bundle);
    }

    /**
     * 内部TTS播报状态回传handler
     */
    private Handler ttsHandler = new Handler();

    /**
     * 内部TTS播报状态回调接口
     */
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {
        // Empty: TTS start and end events are received but not acted on.
        @Override
        public void playEnd() {
        }

        @Override
        public void playStart() {
        }
    };
}
