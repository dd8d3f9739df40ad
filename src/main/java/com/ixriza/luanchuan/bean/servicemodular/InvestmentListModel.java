/*
 * Carries one article-style record, such as a title and subtitle, body and abstract, mobile
 * variants of the body and image, attachment, video and external link paths, author, source and
 * several type fields, as a mutable bean of String properties. Each setter stores its argument
 * unchanged and each getter returns it, null until set; no field is derived from another.
 * PolicyListModel in this package declares the same fields, yet the two are distinct types, so a
 * value of one cannot be assigned to the other.
 */
package com.ixriza.luanchuan.bean.servicemodular;

import java.io.Serializable;

public class InvestmentListModel implements Serializable{


    private String AddDate;
    private String Attribute;
    /**
     * AttractInvestmentType and AttractInvestmentTypeSub are independent strings; nothing enforces
     * that a sub value belongs to the main one.
     */
    private String AttractInvestmentType;
    private String AttractInvestmentTypeSub;
    private String Author;
    private String Content;
    private String ContentAbstract;
    private String EnclosurePath;
    private String ExternalLinks;
    private String Id;
    private String ImagePath;
    private String Source;
    private String Title;
    private String TitleSub;
    private String Type;
    private String TypeRule;
    /**
     * User_Id and User_Name keep their underscore, so their accessors are getUser_Id, setUser_Id,
     * getUser_Name and setUser_Name.
     */
    private String User_Id;
    private String User_Name;
    private String VideoPath;
    private String ContentStyle;
    /**
     * MobileContent and MobileImagePath are stored apart from Content and ImagePath; nothing
     * copies one into the other, so a record may have one filled and the other null.
     */
    private String MobileContent;
    private String MobileImagePath;
    private String Browser;

    public String getImagePath() {
        return ImagePath;
    }

    /**
     * The parameter is lower camel case while the field starts with a capital; Java names are
     * case-sensitive, so the bare ImagePath refers to the field. Renaming the parameter to
     * ImagePath without adding this. would turn the line into a self-assignment.
     */
    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTitleSub() {
        return TitleSub;
    }

    public void setTitleSub(String titleSub) {
        TitleSub = titleSub;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(String user_Id) {
        User_Id = user_Id;
    }

    public String getVideoPath() {
        return VideoPath;
    }

    public void setVideoPath(String videoPath) {
        VideoPath = videoPath;
    }

    public String getAddDate() {
        return AddDate;
    }

    /**
     * Here the parameter repeats the field name exactly, so this. is required; the class mixes
     * both setter styles, and either works as long as that rule is kept.
     */
    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public String getAttribute() {
        return Attribute;
    }

    public void setAttribute(String Attribute) {
        this.Attribute = Attribute;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getContentAbstract() {
        return ContentAbstract;
    }

    public void setContentAbstract(String ContentAbstract) {
        this.ContentAbstract = ContentAbstract;
    }

    public String getEnclosurePath() {
        return EnclosurePath;
    }

    public void setEnclosurePath(String EnclosurePath) {
        this.EnclosurePath = EnclosurePath;
    }

    public String getExternalLinks() {
        return ExternalLinks;
    }

    public void setExternalLinks(String ExternalLinks) {
        this.ExternalLinks = ExternalLinks;
    }

    public String getContentStyle() {
        return ContentStyle;
    }

    public void setContentStyle(String contentStyle) {
        ContentStyle = contentStyle;
    }

    public String getUser_Name() {
        return User_Name;
    }

    public void setUser_Name(String user_Name) {
        User_Name = user_Name;
    }

    public String getTypeRule() {
        return TypeRule;
    }

    public void setTypeRule(String typeRule) {
        TypeRule = typeRule;
    }

    public String getAttractInvestmentType() {
        return AttractInvestmentType;
    }

    public void setAttractInvestmentType(String attractInvestmentType) {
        AttractInvestmentType = attractInvestmentType;
    }

    public String getAttractInvestmentTypeSub() {
        return AttractInvestmentTypeSub;
    }

    public void setAttractInvestmentTypeSub(String attractInvestmentTypeSub) {
        AttractInvestmentTypeSub = attractInvestmentTypeSub;
    }

    /**
     * Browser is held as a string; nothing here increments or parses it, so it holds only what the
     * last setBrowser call stored.
     */
    public String getBrowser() {
        return Browser;
    }

    public void setBrowser(String browser) {
        Browser = browser;
    }

    public String getMobileImagePath() {
        return MobileImagePath;
    }

    public void setMobileImagePath(String mobileImagePath) {
        MobileImagePath = mobileImagePath;
    }

    public String getMobileContent() {
        return MobileContent;
    }

    public void setMobileContent(String mobileContent) {
        MobileContent = mobileContent;
    }

    public String getId() {
        return Id;
    }

    /**
     * Id takes no part in equality, since equals and hashCode come from Object, so two records
     * with the same Id compare unequal.
     */
    public void setId(String Id) {
        this.Id = Id;
    }
}
