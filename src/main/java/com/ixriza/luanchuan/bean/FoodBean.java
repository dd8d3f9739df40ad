package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * One page of restaurants and dishes, the Result of a paged request: {"Rows":[FoodDetailBean...]}.
 */
public class FoodBean {

    private List<FoodDetailBean> Rows;

    public List<FoodDetailBean> getRows() {
        return Rows;
    }
}
