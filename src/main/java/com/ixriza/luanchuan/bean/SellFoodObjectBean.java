package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * One page of a restaurant's dishes, the Result of a paged request: {"Rows":[SellFoodItemBean...]}.
 */
public class SellFoodObjectBean {

    private List<SellFoodItemBean> Rows;

    public List<SellFoodItemBean> getRows() {
        return Rows;
    }
}
