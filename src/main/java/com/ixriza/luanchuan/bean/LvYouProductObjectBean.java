package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * One page of tourism goods, the Result of a paged request: {"Rows":[LvYouProductBean...]}.
 */
public class LvYouProductObjectBean {

    private List<LvYouProductBean> Rows;

    public List<LvYouProductBean> getRows() {
        return Rows;
    }
}
