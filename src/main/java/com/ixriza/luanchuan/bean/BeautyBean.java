/*
 * Carries twenty-three properties of one record through direct getter and setter pairs: twenty-two
 * are text and one is a boolean. Implementing Serializable lets the whole object pass through Java
 * object serialization. Each accessor touches only its own field, so any call order works. Text
 * properties start as null and the boolean starts as false.
 */
package com.ixriza.luanchuan.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here either, so the serialized form is tied to the exact field
 * list. A stream written before a field change will not load into the changed class.
 */
public class BeautyBean implements Serializable{

    private String Id;
    private String Img_Url;
    private String BackImg_Url;
    private String Link_Url;
    private String Parent_Id;
    private String Seo_Description;
    private String Seo_Keywords;
    private String Seo_Title;
    /**
     * Stored as text like the other identifiers, so numeric ordering requires parsing. Compared as
     * strings, "2" sorts after "10".
     */
    private String Sort_Id;
    private String Title;
    private String Call_Index;
    private String Channel_Id;
    private String Site_Id;
    private String Class_Layer;
    private String Class_List;
    private String Content;
    private String OrganizationId;
    private String ContentDetail;
    private String EnglishName;
    private String InterfaceUrl;
    private String SystemCode;
    /**
     * This is a primitive boolean, so an unset value reads false rather than null. Unlike the text
     * fields, it cannot express that no value was supplied.
     */
    private boolean IsThisSystem;
    private String DetailUrl;

    public String getId() {
        return Id;
    }

    /**
     * The parameter and the field differ only by case (id versus Id), so the bare name on the left
     * resolves to the field. Renaming the parameter to Id would turn the line into a
     * self-assignment.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getImg_Url() {
        return Img_Url;
    }

    public void setImg_Url(String img_Url) {
        Img_Url = img_Url;
    }

    public String getBackImg_Url() {
        return BackImg_Url;
    }

    public void setBackImg_Url(String backImg_Url) {
        BackImg_Url = backImg_Url;
    }

    public String getLink_Url() {
        return Link_Url;
    }

    public void setLink_Url(String link_Url) {
        Link_Url = link_Url;
    }

    public String getParent_Id() {
        return Parent_Id;
    }

    public void setParent_Id(String parent_Id) {
        Parent_Id = parent_Id;
    }

    public String getSeo_Description() {
        return Seo_Description;
    }

    public void setSeo_Description(String seo_Description) {
        Seo_Description = seo_Description;
    }

    public String getSeo_Keywords() {
        return Seo_Keywords;
    }

    public void setSeo_Keywords(String seo_Keywords) {
        Seo_Keywords = seo_Keywords;
    }

    public String getSeo_Title() {
        return Seo_Title;
    }

    public void setSeo_Title(String seo_Title) {
        Seo_Title = seo_Title;
    }

    public String getSort_Id() {
        return Sort_Id;
    }

    public void setSort_Id(String sort_Id) {
        Sort_Id = sort_Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCall_Index() {
        return Call_Index;
    }

    public void setCall_Index(String call_Index) {
        Call_Index = call_Index;
    }

    public String getChannel_Id() {
        return Channel_Id;
    }

    public void setChannel_Id(String channel_Id) {
        Channel_Id = channel_Id;
    }

    public String getSite_Id() {
        return Site_Id;
    }

    public void setSite_Id(String site_Id) {
        Site_Id = site_Id;
    }

    public String getClass_Layer() {
        return Class_Layer;
    }

    public void setClass_Layer(String class_Layer) {
        Class_Layer = class_Layer;
    }

    public String getClass_List() {
        return Class_List;
    }

    public void setClass_List(String class_List) {
        Class_List = class_List;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getOrganizationId() {
        return OrganizationId;
    }

    public void setOrganizationId(String organizationId) {
        OrganizationId = organizationId;
    }

    public String getContentDetail() {
        return ContentDetail;
    }

    public void setContentDetail(String contentDetail) {
        ContentDetail = contentDetail;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String englishName) {
        EnglishName = englishName;
    }

    public String getInterfaceUrl() {
        return InterfaceUrl;
    }

    public void setInterfaceUrl(String interfaceUrl) {
        InterfaceUrl = interfaceUrl;
    }

    public String getSystemCode() {
        return SystemCode;
    }

    public void setSystemCode(String systemCode) {
        SystemCode = systemCode;
    }

    /**
     * Under JavaBeans naming, the pair isThisSystem and setThisSystem exposes a property called
     * thisSystem, not IsThisSystem, to any tool that finds properties through method names. The
     * boolean return type is what allows the "is" prefix for the getter.
     */
    public boolean isThisSystem() {
        return IsThisSystem;
    }

    public void setThisSystem(boolean thisSystem) {
        IsThisSystem = thisSystem;
    }

    public String getDetailUrl() {
        return DetailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        DetailUrl = detailUrl;
    }
}
