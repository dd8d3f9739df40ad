package com.ixriza.luanchuan.bean;

import java.util.List;

/**
 * The user's own comments, parsed from the whole response: {"Status":true, "Message":"...",
 * "Result":[{...}]}. Each entry is a Result: the comment and the order it was written on.
 */
public class MyComment {

    private List<Result> Result;

    public List<Result> getResult() {
        return Result;
    }

    /**
     * One comment with the commented order's image, title, item count and total. Orderimg is a
     * path relative to the server's image folder; Price is shown as the server sends it.
     */
    public static class Result {

        private String UserName;
        private float Score;
        private String CreateTime;
        private String CommentContent;
        private String Orderimg;
        private String Title;
        private int CommodityNum;
        private String Price;

        public String getUserName() {
            return UserName;
        }

        public float getScore() {
            return Score;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getCommentContent() {
            return CommentContent;
        }

        public String getOrderimg() {
            return Orderimg;
        }

        public String getTitle() {
            return Title;
        }

        public int getCommodityNum() {
            return CommodityNum;
        }

        public String getPrice() {
            return Price;
        }
    }
}
