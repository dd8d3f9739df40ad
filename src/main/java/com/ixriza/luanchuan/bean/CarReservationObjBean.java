package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * The rental vehicles a company offers, the Result of a paged request:
 * {"Rows":[CarRetentDetailBean...]}.
 */
public class CarReservationObjBean {

    private List<CarRetentDetailBean> Rows;

    public List<CarRetentDetailBean> getRows() {
        return Rows;
    }
}
