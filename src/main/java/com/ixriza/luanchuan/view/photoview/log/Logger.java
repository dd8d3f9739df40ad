/*
 * Logging contract with verbose, debug, info, warn and error levels; each takes a tag and a
 * message, optionally a Throwable, and returns an int.
 */
package com.ixriza.luanchuan.view.photoview.log;

public interface Logger {

    int v(String tag, String msg);

    int v(String tag, String msg, Throwable t);

    int d(String tag, String msg);

    int d(String tag, String msg, Throwable t);

    int i(String tag, String msg);

    int i(String tag, String msg, Throwable t);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable t);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable t);
}
