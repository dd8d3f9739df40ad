/*
 * Stand-in for the Baidu navi SDK's BNaviSettingManager: settings of the navigation engine. There is
 * no engine here (see BaiduNaviManager), so there is nothing to apply them to.
 */
package com.baidu.navisdk.adapter;

import android.os.Bundle;

public class BNaviSettingManager {

    public static void setShowTotalRoadConditionBar(int mode) {
    }

    public static void setVoiceMode(int mode) {
    }

    public static void setRealRoadCondition(int mode) {
    }

    public static void setNaviSdkParam(Bundle params) {
    }
}
