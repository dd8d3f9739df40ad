/* Stand-in for the Baidu navi SDK's BNOuterLogUtil: the engine's log switch (the stand-in logs nothing). */
package com.baidu.navisdk.adapter;

public class BNOuterLogUtil {

    public static void setLogSwitcher(boolean on) {
    }
}
