package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * One page of the comments on a product, the Result of a paged request:
 * {"TotalScore":4.5, "Records":25, "Rows":[CommentItemBean...]}. Records counts every comment on
 * the server, so it can be larger than the rows received; TotalScore is the average score.
 */
public class CommentBean {

    private double TotalScore;
    private int Records;
    private List<CommentItemBean> Rows;

    public double getTotalScore() {
        return TotalScore;
    }

    public int getRecords() {
        return Records;
    }

    public List<CommentItemBean> getRows() {
        return Rows;
    }
}
