/* Stand-in for the Tencent X5 (TBS) SDK's WebView (no registry serves it): the system
   android.webkit.WebView, so pages load through the platform's engine. */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
