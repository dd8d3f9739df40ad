package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * One page of the user's orders in one state, the Result of a paged request:
 * {"Rows":[OrderShopBean...]}.
 */
public class OrderObjectBean {

    private List<OrderShopBean> Rows;

    public List<OrderShopBean> getRows() {
        return Rows;
    }
}
