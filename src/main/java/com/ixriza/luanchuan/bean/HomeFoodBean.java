/*
 * Carries one home-page food article as String fields plus one nested FoodAItemBean, and
 * implements Serializable so the whole object can go through Java object serialization. It has no
 * logic beyond getters and setters that read and replace the fields directly.
 */
package com.ixriza.luanchuan.bean;

import java.io.Serializable;

/*
首页文章美食的实体
 */
public class HomeFoodBean implements Serializable{
    /**
     * Content and Conten are separate fields with their own accessors; setting one leaves the
     * other unchanged.
     */
    private String Content;//文章详情
    private String Img_Url;//文章图片

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getImg_Url() {
        return Img_Url;
    }

    public void setImg_Url(String img_Url) {
        Img_Url = img_Url;
    }

    public String getLink_Url() {
        return Link_Url;
    }

    public void setLink_Url(String link_Url) {
        Link_Url = link_Url;
    }

    public String getSeo_Title() {
        return Seo_Title;
    }

    public void setSeo_Title(String seo_Title) {
        Seo_Title = seo_Title;
    }

    public String getSeo_Keywords() {
        return Seo_Keywords;
    }

    public void setSeo_Keywords(String seo_Keywords) {
        Seo_Keywords = seo_Keywords;
    }

    public String getSeo_Description() {
        return Seo_Description;
    }

    public void setSeo_Description(String seo_Description) {
        Seo_Description = seo_Description;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUpdate_Time() {
        return Update_Time;
    }

    public void setUpdate_Time(String update_Time) {
        Update_Time = update_Time;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String user_Name) {
        User_Name = user_Name;
    }

    public String getZhaiYao() {
        return ZhaiYao;
    }

    public void setZhaiYao(String zhaiYao) {
        ZhaiYao = zhaiYao;
    }

    private String Link_Url;//链接
    private String Seo_Title;//seo标题
    private String Seo_Keywords;//seo关键字
    private String Seo_Description;//seo描述
    private String Title;//标题
    private String Update_Time;//最新改动时间
    private String User_Name;//用户名
    private String ZhaiYao;//摘要（简介）

    public String getAdd_Time() {
        return Add_Time;
    }

    public void setAdd_Time(String add_Time) {
        Add_Time = add_Time;
    }

    public String getCall_Index() {
        return Call_Index;
    }

    public void setCall_Index(String call_Index) {
        Call_Index = call_Index;
    }

    public String getConten() {
        return Conten;
    }

    public void setConten(String conten) {
        Conten = conten;
    }

    public String getIs_Sys() {
        return Is_Sys;
    }

    public void setIs_Sys(String is_Sys) {
        Is_Sys = is_Sys;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
     * removing fields changes it and stops older serialized copies from being read back.
     */
    private String Add_Time;//添加时间
    private String Call_Index;
    private String Conten;
    private String Is_Sys;

    /**
     * Returns the nested article, which stays null until setA is called.
     */
    public FoodAItemBean getA() {
        return a;
    }

    /**
     * Serializing this bean while a is non-null requires FoodAItemBean to be Serializable as well,
     * otherwise writeObject throws NotSerializableException.
     */
    public void setA(FoodAItemBean a) {
        this.a = a;
    }

    // 副文章；字段名与数据中的键名对应
    private FoodAItemBean a;


}
