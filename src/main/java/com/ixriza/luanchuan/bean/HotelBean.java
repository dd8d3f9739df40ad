package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * One page of hotels, the Result of a paged request: {"Rows":[HotelDetailsBean...]}.
 */
public class HotelBean {

    private List<HotelDetailsBean> Rows;

    public List<HotelDetailsBean> getRows() {
        return Rows;
    }
}
