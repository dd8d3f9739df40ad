/*
 * Stand-in for the Baidu navi SDK's BaiduNaviManager. There is no real navigation engine: init
 * reports initStart and then initSuccess, and a route request with a start and an end node is
 * taken as planned (onJumpToNavigator, so the caller opens its guide page); fewer nodes answer
 * onRoutePlanFailed. Answers arrive on the main thread.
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
     * Starts the engine in sdcardRoot/appFolderName: the listener hears initStart, then initSuccess.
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
                listener.initSuccess();
            }
        });
    }

    /** Asks for a route through the nodes: planned when there are a start and an end. */
    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference,
                                   boolean isGPSNav, final RoutePlanListener listener) {
        final boolean planned = nodes != null && nodes.size() >= 2;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (planned) {
                    listener.onJumpToNavigator();
                } else {
                    listener.onRoutePlanFailed();
                }
            }
        });
        return planned;
    }
}
