package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * One page of scenic-spot tickets, the Result of a paged request:
 * {"Rows":[JingQuJingDianitemBean...]}.
 */
public class JingQuJingDianBean {

    private List<JingQuJingDianitemBean> Rows;

    public List<JingQuJingDianitemBean> getRows() {
        return Rows;
    }
}
