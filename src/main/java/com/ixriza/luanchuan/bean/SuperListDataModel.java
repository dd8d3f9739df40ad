package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * The envelope of the site's article lists (the OkHttpUtil.GetMD5 requests, whose status is the
 * number 1 on success), which put their rows under a lower-case "data" key. Parsed with a
 * TypeToken such as SuperListDataModel&lt;HomeFoodBean&gt;.
 */
public class SuperListDataModel<T> {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
