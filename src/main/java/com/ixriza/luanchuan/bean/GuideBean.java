package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * One page of tour guides, the Result of a paged request: {"Rows":[GuideItemBean...]}.
 */
public class GuideBean {

    private List<GuideItemBean> Rows;

    public List<GuideItemBean> getRows() {
        return Rows;
    }
}
