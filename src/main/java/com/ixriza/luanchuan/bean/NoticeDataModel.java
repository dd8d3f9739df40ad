package com.ixriza.luanchuan.bean;

/**
 * One notice or lost-and-found entry of the region services, as a list element or as the "data"
 * object of its detail request. Contents is HTML for the WebView; UpdateTime starts with the date
 * ("yyyy-MM-dd...", the detail screens show its first 10 characters); ImgUrl is a path under the
 * server's lyfw/ folder.
 */
public class NoticeDataModel {

    private String Id;
    private String Title;
    private String Contents;
    private String Contacts;
    private String Remark;
    private String ImgUrl;
    private String UpdateTime;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getContents() {
        return Contents;
    }

    public String getContacts() {
        return Contacts;
    }

    public String getRemark() {
        return Remark;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }
}
