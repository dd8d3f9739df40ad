package com.ixriza.luanchuan.bean;

/**
 * One comment on a product. Score is a float because it goes straight into the star bar; the
 * other fields are Strings shown as they come. Image is a path relative to the server's image
 * folder.
 */
public class CommentItemBean {

    private String UserName;
    private String CommentObjectName;
    private String CommentContent;
    private String CreateTime;
    private String Image;
    private float Score;

    public String getUserName() {
        return UserName;
    }

    public String getCommentObjectName() {
        return CommentObjectName;
    }

    public String getCommentContent() {
        return CommentContent;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getImage() {
        return Image;
    }

    public float getScore() {
        return Score;
    }
}
