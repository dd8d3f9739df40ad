package com.ixriza.luanchuan.bean.servicemodular;

import java.util.List;

/**
 * One page of local food entries, the Result of a paged request: {"Rows":[HomeFoodListModel...]}.
 */
public class HomeFoodListBean {

    private List<HomeFoodListModel> Rows;

    public List<HomeFoodListModel> getRows() {
        return Rows;
    }
}
