/* Stand-in for the Tencent X5 (TBS) SDK's WebChromeClient: a system WebChromeClient that hands the
   platform's progress callback on to the X5-style method (which takes the X5 WebView) that the app overrides. */
package com.tencent.smtt.sdk;

public class WebChromeClient extends android.webkit.WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public final void onProgressChanged(android.webkit.WebView view, int newProgress) {
        onProgressChanged((WebView) view, newProgress);
    }
}
