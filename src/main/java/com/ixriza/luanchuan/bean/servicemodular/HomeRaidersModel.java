/*
 * Holds one article-style content record as a mutable bean with 29 string fields and a getter and
 * setter for each. Every accessor touches only its own field, with no validation and no derived
 * values, so the order of calls does not matter. Unset fields read back as null. Since the class
 * is Serializable and contains only Strings, an instance can be serialized as a whole.
 */
package com.ixriza.luanchuan.bean.servicemodular;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so all 29 fields start as null.
 */
public class HomeRaidersModel implements Serializable {

    /**
     * The underscored field names carry through to the accessors. Introspection turns getAdd_Time
     * into the property add_Time, while a binder that matches field names expects the key Add_Time
     * exactly.
     */
    private String Id;
    private String Title;
    private String Add_Time;
    private String Site_Id;
    private String Channel_Id;
    private String Category_Id;
    private String Call_Index;
    private String Link_Url;
    private String Img_Url;
    private String Seo_Title;
    private String Seo_Keywords;
    private String Seo_Description;
    private String ZhaiYao;
    private String Content;
    /**
     * Is_Sys, Is_Msg, Is_Top, Is_Red and Is_Hot hold flag-like values as raw strings. Interpreting
     * them is left to callers.
     */
    private String Is_Sys;
    private String User_Name;
    private String Update_Time;
    private String Fid;
    private String Type;
    private String Source;
    private String Show;
    /**
     * Click and Sort_Id hold counts or positions as text. Sorting by them as strings puts "10"
     * before "9", so callers must parse them before comparing numerically.
     */
    private String Click;
    private String Sort_Id;
    private String Status;
    private String Is_Msg;
    private String Is_Top;
    private String Is_Red;
    private String Is_Hot;
    private String OrganizationId;

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    /**
     * Add_Time and Update_Time are returned exactly as set, with no date parsing or format check.
     */
    public String getAdd_Time() {
        return Add_Time;
    }

    /**
     * The setter accepts any string, including null or an empty string, and replaces the old value
     * outright.
     */
    public void setAdd_Time(String Add_Time) {
        this.Add_Time = Add_Time;
    }

    public String getSite_Id() {
        return Site_Id;
    }

    public void setSite_Id(String Site_Id) {
        this.Site_Id = Site_Id;
    }

    public String getChannel_Id() {
        return Channel_Id;
    }

    public void setChannel_Id(String Channel_Id) {
        this.Channel_Id = Channel_Id;
    }

    public String getCategory_Id() {
        return Category_Id;
    }

    public void setCategory_Id(String Category_Id) {
        this.Category_Id = Category_Id;
    }

    public String getCall_Index() {
        return Call_Index;
    }

    public void setCall_Index(String Call_Index) {
        this.Call_Index = Call_Index;
    }

    public String getLink_Url() {
        return Link_Url;
    }

    public void setLink_Url(String Link_Url) {
        this.Link_Url = Link_Url;
    }

    public String getImg_Url() {
        return Img_Url;
    }

    public void setImg_Url(String Img_Url) {
        this.Img_Url = Img_Url;
    }

    public String getSeo_Title() {
        return Seo_Title;
    }

    public void setSeo_Title(String Seo_Title) {
        this.Seo_Title = Seo_Title;
    }

    public String getSeo_Keywords() {
        return Seo_Keywords;
    }

    public void setSeo_Keywords(String Seo_Keywords) {
        this.Seo_Keywords = Seo_Keywords;
    }

    public String getSeo_Description() {
        return Seo_Description;
    }

    public void setSeo_Description(String Seo_Description) {
        this.Seo_Description = Seo_Description;
    }

    public String getZhaiYao() {
        return ZhaiYao;
    }

    public void setZhaiYao(String ZhaiYao) {
        this.ZhaiYao = ZhaiYao;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getIs_Sys() {
        return Is_Sys;
    }

    public void setIs_Sys(String Is_Sys) {
        this.Is_Sys = Is_Sys;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String User_Name) {
        this.User_Name = User_Name;
    }

    public String getUpdate_Time() {
        return Update_Time;
    }

    public void setUpdate_Time(String Update_Time) {
        this.Update_Time = Update_Time;
    }

    public String getFid() {
        return Fid;
    }

    public void setFid(String Fid) {
        this.Fid = Fid;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public String getShow() {
        return Show;
    }

    public void setShow(String Show) {
        this.Show = Show;
    }

    public String getClick() {
        return Click;
    }

    public void setClick(String Click) {
        this.Click = Click;
    }

    public String getSort_Id() {
        return Sort_Id;
    }

    public void setSort_Id(String Sort_Id) {
        this.Sort_Id = Sort_Id;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getIs_Msg() {
        return Is_Msg;
    }

    public void setIs_Msg(String Is_Msg) {
        this.Is_Msg = Is_Msg;
    }

    public String getIs_Top() {
        return Is_Top;
    }

    public void setIs_Top(String Is_Top) {
        this.Is_Top = Is_Top;
    }

    public String getIs_Red() {
        return Is_Red;
    }

    public void setIs_Red(String Is_Red) {
        this.Is_Red = Is_Red;
    }

    public String getIs_Hot() {
        return Is_Hot;
    }

    public void setIs_Hot(String Is_Hot) {
        this.Is_Hot = Is_Hot;
    }

    public String getOrganizationId() {
        return OrganizationId;
    }

    /**
     * OrganizationId is stored as text with no link to any other field. Setting it does not affect
     * Site_Id, Channel_Id or Category_Id.
     */
    public void setOrganizationId(String OrganizationId) {
        this.OrganizationId = OrganizationId;
    }
}
