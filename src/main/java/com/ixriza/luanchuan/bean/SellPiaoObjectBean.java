package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * The tickets a scenic spot sells, the Result of a paged request: {"Rows":[SellMenPiaoBean...]}.
 */
public class SellPiaoObjectBean {

    private List<SellMenPiaoBean> Rows;

    public List<SellMenPiaoBean> getRows() {
        return Rows;
    }
}
