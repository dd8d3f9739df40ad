/*
 * Stand-in for the Baidu navi SDK's BaiduNaviManager. There is no navigation engine on this device:
 * init reports initStart and then initFailed, and every route request answers onRoutePlanFailed.
 * Answers arrive on the main thread.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNaviManager {

    public interface NaviInitListener {

        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {

        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    /** Spoken-guidance state changes; never reported, as nothing is spoken. */
    public interface TTSPlayStateListener {

        void playStart();

        void playEnd();
    }

    /** The message codes the engine would send to the TTS handler given to init. */
    public static final class TTSPlayMsgType {

        public static final int PLAY_START_MSG = 1;
        public static final int PLAY_END_MSG = 2;
    }

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BaiduNaviManager() {
    }

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the engine in sdcardRoot/appFolderName. With no engine present the listener hears
     * initStart, then initFailed.
     *
     * @param ttsCallback outside text-to-speech player; callers pass null
     */
    public void init(Activity activity, String sdcardRoot, String appFolderName,
                     final NaviInitListener listener, Object ttsCallback, Handler ttsHandler,
                     TTSPlayStateListener ttsPlayStateListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.initStart();
                listener.initFailed();
            }
        });
    }

    /** Asks for a route through the nodes; with no engine it always answers onRoutePlanFailed. */
    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference,
                                   boolean isGPSNav, final RoutePlanListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRoutePlanFailed();
            }
        });
        return false;
    }
}
