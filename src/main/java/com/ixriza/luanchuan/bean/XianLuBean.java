package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * One page of tour lines or tourism activities, the Result of a paged request:
 * {"Rows":[XianLuItemBean...]}.
 */
public class XianLuBean {

    private List<XianLuItemBean> Rows;

    public List<XianLuItemBean> getRows() {
        return Rows;
    }
}
