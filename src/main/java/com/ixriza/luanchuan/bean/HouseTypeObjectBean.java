package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * The room types a hotel offers, the Result of a paged request: {"Rows":[HouseTypeBean...]}.
 */
public class HouseTypeObjectBean {

    private List<HouseTypeBean> Rows;

    public List<HouseTypeBean> getRows() {
        return Rows;
    }
}
