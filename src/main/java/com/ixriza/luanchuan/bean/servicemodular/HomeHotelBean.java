package com.ixriza.luanchuan.bean.servicemodular;

import java.util.List;

/**
 * One page of hotels in the region pages, the Result of a paged request:
 * {"Rows":[HomeHotelModel...]}.
 */
public class HomeHotelBean {

    private List<HomeHotelModel> Rows;

    public List<HomeHotelModel> getRows() {
        return Rows;
    }
}
