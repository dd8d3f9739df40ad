/* Stand-in for the UMeng share SDK's SHARE_MEDIA: the sign-in/share platforms the app names. */
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    GENERIC,
    QQ,
    SINA,
    WEIXIN;

    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this);
    }
}
