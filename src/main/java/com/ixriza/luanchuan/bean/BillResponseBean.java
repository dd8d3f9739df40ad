package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * One page of the orders kept in the old shopping cart, the Result of a paged request:
 * {"Rows":[BillBean...]}.
 */
public class BillResponseBean {

    private List<BillBean> Rows;

    public List<BillBean> getRows() {
        return Rows;
    }
}
