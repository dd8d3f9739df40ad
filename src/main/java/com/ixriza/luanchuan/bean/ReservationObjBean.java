package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * One page of rental vehicles, the Result of a paged request: {"Rows":[ReservationBean...]}.
 */
public class ReservationObjBean {

    private List<ReservationBean> Rows;

    public List<ReservationBean> getRows() {
        return Rows;
    }
}
