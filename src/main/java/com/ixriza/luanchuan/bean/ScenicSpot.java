package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * One page of introduction entries (spots, inns, food, leisure, traffic, goods), the Result of a
 * paged request: {"Rows":[IntroduceBean...]}.
 */
public class ScenicSpot {

    private List<IntroduceBean> Rows;

    public List<IntroduceBean> getRows() {
        return Rows;
    }
}
