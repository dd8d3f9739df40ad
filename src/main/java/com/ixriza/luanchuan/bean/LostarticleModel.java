package com.ixriza.luanchuan.bean;

/**
 * One entry of the region-service lists (lost and found, traffic, self-drive, scenic map, guides,
 * tourist spots), an element of the "data" array of the Tourism list requests. ImgUrl is a path
 * under the server's lyfw/ folder; Id opens the entry's detail screen.
 */
public class LostarticleModel {

    private String Id;
    private String Title;
    private String ImgUrl;
    private String Remark;
    private String Contents;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getRemark() {
        return Remark;
    }

    public String getContents() {
        return Contents;
    }
}
