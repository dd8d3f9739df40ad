/*
 * Describes one job posting together with the company that posts it, as String fields with getters
 * and setters. Posting fields (name, headcount, requirements, pay, welfare, contact, experience,
 * duty, education) sit beside company fields (enterprise ID, name and type, logo, region, nature,
 * registration and authentication). Every value, headcount and pay included, is text, so nothing
 * is parsed, summed or checked here. An unset field reads as null.
 */
package com.ixriza.luanchuan.bean;

import java.io.Serializable;

/**
 * Only String fields, so default serialization covers every field without custom code.
 */
public class RecruitListModel implements Serializable {

    //职位id
    private String Id;
    //职位名
    private String Name;
    //企业id
    private String Organization;
    //发布人电话
    private String Phone;
    //招聘人数
    private String Qty;
    //工作要求
    private String Requirement;
    //招聘状态
    private String State;
    //福利待遇
    private String Welfare;
    //联系人
    private String Contacts;
    //薪资
    private String Money;


    /**
     * IsRegion and IsAuthentication are Strings, not booleans, so callers compare text rather than
     * test a flag; an unset flag is null, not false.
     */
    private String IsRegion;
    /**
     * Kept apart from Welfare; setting one never fills the other.
     */
    private String WelfareRemark;
    /**
     * A String, so no date parsing or range check takes place when it is set.
     */
    private String AddDate;
    private String Attribute;

    private String Email;
    /**
     * Enterprise_Id and Organization are stored separately, and the class never checks that they
     * name the same company.
     */
    private String Enterprise_Id;
    private String EnterpriseName;
    private String EnterpriseType;
    /**
     * Registered is a String, like every other field here.
     */
    private String Registered;

    private String IsAuthentication;
    private String Logo;
    private String Region;
    private String Nature;

    /**
     * Experience, Duty and Education are plain text; any matching against a search filter has to
     * happen outside this class.
     */
    private String Experience;
    private String Duty;
    private String Education;

    public String getIsRegion() {
        return IsRegion;
    }

    public void setIsRegion(String isRegion) {
        IsRegion = isRegion;
    }

    /**
     * Returns the pay exactly as stored text; converting it to a number, if needed, is the
     * caller's job and may fail on non-numeric text.
     */
    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getOrganization() {
        return Organization;
    }

    public void setOrganization(String organization) {
        Organization = organization;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    /**
     * The headcount is a String, so arithmetic on it requires parsing first.
     */
    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getRequirement() {
        return Requirement;
    }

    public void setRequirement(String requirement) {
        Requirement = requirement;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getWelfare() {
        return Welfare;
    }

    public void setWelfare(String welfare) {
        Welfare = welfare;
    }

    public String getWelfareRemark() {
        return WelfareRemark;
    }

    public void setWelfareRemark(String welfareRemark) {
        WelfareRemark = welfareRemark;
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

    public String getContacts() {
        return Contacts;
    }

    public void setContacts(String contacts) {
        Contacts = contacts;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getEnterprise_Id() {
        return Enterprise_Id;
    }

    public void setEnterprise_Id(String enterprise_Id) {
        Enterprise_Id = enterprise_Id;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getEnterpriseType() {
        return EnterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        EnterpriseType = enterpriseType;
    }

    public String getRegistered() {
        return Registered;
    }

    public void setRegistered(String registered) {
        Registered = registered;
    }

    public String getIsAuthentication() {
        return IsAuthentication;
    }

    public void setIsAuthentication(String isAuthentication) {
        IsAuthentication = isAuthentication;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getNature() {
        return Nature;
    }

    public void setNature(String nature) {
        Nature = nature;
    }

    public String getExperience() {
        return Experience;
    }

    public void setExperience(String experience) {
        Experience = experience;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    public String getEducation() {
        return Education;
    }

    public void setEducation(String education) {
        Education = education;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
