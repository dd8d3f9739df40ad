package com.ixriza.luanchuan.bean.servicemodular;

import java.util.List;

/**
 * One page of scenic spots, the Result of a paged request: {"Rows":[HomespotModel...]}.
 */
public class HomeSpotObjectBean {

    private List<HomespotModel> Rows;

    public List<HomespotModel> getRows() {
        return Rows;
    }
}
