/*
 * Holds one item's fields as Strings: its ID and title, site, channel and category IDs, update
 * time, organization, link type and source, image URL and summary. Each getter returns what its
 * setter stored, with nothing parsed or checked.
 */
package com.ixriza.luanchuan.bean;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization covers the whole object with no custom
 * handling.
 */
public class PlayerBean implements Serializable {

    private String Id;
    private String Title;
    /**
     * Underscored names are mirrored exactly in the accessors, as in getSite_Id and setSite_Id, so
     * renaming a field means renaming its getter and setter too.
     */
    private String Site_Id;
    private String Channel_Id;
    private String Category_Id;
    /**
     * A String, not a date type, so sorting by it compares text rather than time.
     */
    private String Update_Time;
    private String OrganizationId;
    /**
     * LinkType and LinkSource are independent; the bean does not check that a source fits its
     * type, and either may be null.
     */
    private String LinkType;//链接类型
    private String LinkSource;
    private String Img_Url;
    private String ZhaiYao;//摘要内容

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSite_Id() {
        return Site_Id;
    }

    public void setSite_Id(String site_Id) {
        Site_Id = site_Id;
    }

    public String getChannel_Id() {
        return Channel_Id;
    }

    public void setChannel_Id(String channel_Id) {
        Channel_Id = channel_Id;
    }

    public String getCategory_Id() {
        return Category_Id;
    }

    public void setCategory_Id(String category_Id) {
        Category_Id = category_Id;
    }

    public String getUpdate_Time() {
        return Update_Time;
    }

    public void setUpdate_Time(String update_Time) {
        Update_Time = update_Time;
    }

    public String getOrganizationId() {
        return OrganizationId;
    }

    public void setOrganizationId(String organizationId) {
        OrganizationId = organizationId;
    }

    public String getLinkType() {
        return LinkType;
    }

    public void setLinkType(String linkType) {
        LinkType = linkType;
    }

    public String getLinkSource() {
        return LinkSource;
    }

    public void setLinkSource(String linkSource) {
        LinkSource = linkSource;
    }

    public String getImg_Url() {
        return Img_Url;
    }

    public void setImg_Url(String img_Url) {
        Img_Url = img_Url;
    }

    public String getZhaiYao() {
        return ZhaiYao;
    }

    public void setZhaiYao(String zhaiYao) {
        ZhaiYao = zhaiYao;
    }
}
