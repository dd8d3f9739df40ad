package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * One page of the user's favourites, the Result of a paged request: {"Rows":[FavortesItemBean...]}.
 */
public class FavoritesBean {

    private List<FavortesItemBean> Rows;

    public List<FavortesItemBean> getRows() {
        return Rows;
    }
}
