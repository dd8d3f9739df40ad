package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * One page of scenic-play articles, the Result of a paged list request: {"Rows":[BeautyBean...]}.
 */
public class BeautyScenic {

    private List<BeautyBean> Rows;

    public List<BeautyBean> getRows() {
        return Rows;
    }
}
