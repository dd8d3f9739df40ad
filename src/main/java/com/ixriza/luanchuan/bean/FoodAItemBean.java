/*
 * Holds one listing entry: ids tying it to an article, category, channel, site and organization, a
 * click count, a sort position and a set of display flags such as hot, top, slide and show. Every
 * field is a String, including the numeric-looking ones, so values are stored and returned exactly
 * as set with no parsing. As a Serializable, whole instances can be written to Java object
 * streams; all its fields are Strings, which serialize as they are.
 */
package com.ixriza.luanchuan.bean;

import java.io.Serializable;

//栏目列表
public class FoodAItemBean implements Serializable {

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class's shape; adding,
     * removing or retyping a field changes it, and previously serialized instances then fail to
     * read back with an InvalidClassException.
     */
    private String Article_Id;
    private String Category_Id;
    private String Channel_Id;

    /**
     * Click and Sort_Id are Strings, so ordering them as text gives text order: "10" sorts before
     * "9".
     */
    private String Click;

    private String Id;

    /**
     * Each Is_ flag and the Show fields hold text, so an unset flag is null rather than false and
     * callers must compare the string value.
     */
    private String Is_Hot;//热门

    private String Is_Msg;//消息

    private String Is_Red;

    private String Is_Slide;//滑动

    private String Is_Top;//置顶
    private String OrganizationId;
    private String Show;
    private String Show_Category;
    private String Show_Channel;
    private String Site_Id;
    private String Sort_Id;
    private String Source;
    private String Status;
    private String Type;

    public String getIs_Hot() {
        return Is_Hot;
    }

    public void setIs_Hot(String is_Hot) {
        Is_Hot = is_Hot;
    }

    public String getIs_Msg() {
        return Is_Msg;
    }

    public void setIs_Msg(String is_Msg) {
        Is_Msg = is_Msg;
    }

    public String getIs_Red() {
        return Is_Red;
    }

    public void setIs_Red(String is_Red) {
        Is_Red = is_Red;
    }

    public String getIs_Slide() {
        return Is_Slide;
    }

    public void setIs_Slide(String is_Slide) {
        Is_Slide = is_Slide;
    }

    public String getIs_Top() {
        return Is_Top;
    }

    public void setIs_Top(String is_Top) {
        Is_Top = is_Top;
    }

    public String getOrganizationId() {
        return OrganizationId;
    }

    public void setOrganizationId(String organizationId) {
        OrganizationId = organizationId;
    }

    public String getShow() {
        return Show;
    }

    public void setShow(String show) {
        Show = show;
    }

    public String getShow_Category() {
        return Show_Category;
    }

    public void setShow_Category(String show_Category) {
        Show_Category = show_Category;
    }

    public String getShow_Channel() {
        return Show_Channel;
    }

    public void setShow_Channel(String show_Channel) {
        Show_Channel = show_Channel;
    }

    public String getSite_Id() {
        return Site_Id;
    }

    public void setSite_Id(String site_Id) {
        Site_Id = site_Id;
    }

    public String getSort_Id() {
        return Sort_Id;
    }

    public void setSort_Id(String sort_Id) {
        Sort_Id = sort_Id;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getArticle_Id() {
        return Article_Id;
    }

    public void setArticle_Id(String article_Id) {
        Article_Id = article_Id;
    }

    public String getCategory_Id() {
        return Category_Id;
    }

    public void setCategory_Id(String category_Id) {
        Category_Id = category_Id;
    }

    public String getChannel_Id() {
        return Channel_Id;
    }

    public void setChannel_Id(String channel_Id) {
        Channel_Id = channel_Id;
    }

    public String getClick() {
        return Click;
    }

    public void setClick(String click) {
        Click = click;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
