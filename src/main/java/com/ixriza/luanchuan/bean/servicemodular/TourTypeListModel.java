/*
 * Serializable data holder for one content record, kept entirely as String fields: titles, type,
 * user id and name, content and its abstract, media paths, mobile variants, add date and id. Each
 * getter returns its field and each setter stores its argument with no check or conversion. Any
 * field therefore reads null until its setter runs. No method depends on another, so setters may
 * be called in any order.
 */
package com.ixriza.luanchuan.bean.servicemodular;

import java.io.Serializable;

/**
 * Field names are capitalized while accessors use bean-style names such as getImagePath and
 * getUser_Id. Code that copies or maps fields by name must allow for the difference in case
 * between field and accessor.
 */
public class TourTypeListModel implements Serializable {
	/**
	 * Desktop image path. MobileImagePath further down is a separate field, and setting one never
	 * changes the other.
	 */
	private String ImagePath;
	
	public String getImagePath() {
		return ImagePath;
	}

	public void setImagePath(String imagePath) {
		ImagePath = imagePath;
	}

	/**
	 * Declared between accessor blocks. In Java, where a field is declared has no effect on
	 * initialization or access.
	 */
	private String Source;
	private String Title;
	private String TitleSub;
	private String Type;
	/**
	 * User_Id and User_Name are independent strings. Nothing here keeps them consistent with each
	 * other.
	 */
	private String User_Id;
	/**
	 * Held alongside ImagePath and EnclosurePath. A record may carry any mix of these paths, each
	 * possibly null.
	 */
	private String VideoPath;
	private String Browser;
	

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

	public void setAddDate(String addDate) {
		AddDate = addDate;
	}

	public String getAttribute() {
		return Attribute;
	}

	public void setAttribute(String attribute) {
		Attribute = attribute;
	}

	public String getAuthor() {
		return Author;
	}

	public void setAuthor(String author) {
		Author = author;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getContentAbstract() {
		return ContentAbstract;
	}

	public void setContentAbstract(String contentAbstract) {
		ContentAbstract = contentAbstract;
	}

	public String getEnclosurePath() {
		return EnclosurePath;
	}

	public void setEnclosurePath(String enclosurePath) {
		EnclosurePath = enclosurePath;
	}

	public String getExternalLinks() {
		return ExternalLinks;
	}

	public void setExternalLinks(String externalLinks) {
		ExternalLinks = externalLinks;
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

	/**
	 * AddDate is plain text, so no parsing or format check happens when it is set or read.
	 */
	private String AddDate;
	private String Attribute;
	private String Author;
	/**
	 * Content and MobileContent are separate, as are ContentAbstract and the full Content.
	 * Updating one leaves the others as they were.
	 */
	private String Content;
	private String ContentAbstract;
	private String EnclosurePath;
	private String ExternalLinks;
	private String ContentStyle;
	private String User_Name;
	private String TypeRule;
	private String AttractInvestmentType;
	private String AttractInvestmentTypeSub;
	private String MobileImagePath;
	private String MobileContent;
	/**
	 * Id is a String like every other field. Comparing two records by Id therefore needs equals,
	 * not ==.
	 */
	private String Id;

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}
}
