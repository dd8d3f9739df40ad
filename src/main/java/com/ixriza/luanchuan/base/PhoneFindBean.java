/*
 * Read-only holder: the Contents list has a getter but no setter.
 */
package com.ixriza.luanchuan.base;

import java.util.List;

/**
 * 找回密码时发送验证码的返回结果（SuperModel的Result），Contents的第一项是发给该手机号的验证码
 */
public class PhoneFindBean {

    private List<String> Contents;

    public List<String> getContents() {
        return Contents;
    }
}
