/*
 * Holds one person's profile, such as name, sex, age, birthday, contact details, ID card,
 * education, work history, job intention, expected pay and several status fields, as a mutable
 * bean of String properties. Each accessor pair only stores or returns its field with no
 * conversion, and a field never set reads as null. All fields are Strings, so the object can be
 * written with Java serialization, and a non-serializable field added later would make that fail
 * at run time.
 */
package com.ixriza.luanchuan.bean.servicemodular;

import java.io.Serializable;

/**
 * 人力资源
 */

public class PersonnelListModel implements Serializable{


    private String ExpectIndustry;
    /**
     * ExpectMoney and MoneyType are separate values; nothing here combines them or checks that
     * both are set, so a caller showing expected pay reads each one itself.
     */
    private String ExpectMoney;
    private String MoneyType;
    private String JobIntention;
    private String JobState;
    private String Name;
    private String Nation;
    private String Phone;
    private String PhotoSrc;
    private String Recommend;
    private String Region;
    private String Registered;
    private String Sex;
    /**
     * State, JobState and Type are unrelated strings to this class; setting one never updates
     * another.
     */
    private String State;
    private String Type;
    private String AddDate;
    private String Education;
    private String Email;
    private String User_No;
    private String WorkLife;
    /**
     * Age, Birthday, WorkLife and StartWork are stored as separate strings with no link between
     * them; changing Birthday does not update Age, so a caller must set each value it needs.
     */
    private String Age;
    /**
     * IsAuthentication is a string flag, so null, empty and any other text are all possible;
     * readers compare string values rather than relying on a boolean.
     */
    private String IsAuthentication;
    private String Nature;
    private String OpDate;
    private String Corporate;
    private String Political;
    private String Birthday;
    private String StartWork;
    private String PositionDate;

    /**
     * getIdCard and setIdCard use the IdCard field declared just below; Java resolves fields
     * anywhere in the class body, so the order works, but the field is easy to miss when scanning
     * the field list above.
     */
    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    private String IdCard;
    private String Id;

    public String getJobIntention() {
        return JobIntention;
    }

    public void setJobIntention(String jobIntention) {
        JobIntention = jobIntention;
    }

    public String getJobState() {
        return JobState;
    }

    public void setJobState(String jobState) {
        JobState = jobState;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getNation() {
        return Nation;
    }

    public void setNation(String nation) {
        Nation = nation;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPhotoSrc() {
        return PhotoSrc;
    }

    public void setPhotoSrc(String photoSrc) {
        PhotoSrc = photoSrc;
    }

    public String getRecommend() {
        return Recommend;
    }

    public void setRecommend(String recommend) {
        Recommend = recommend;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getRegistered() {
        return Registered;
    }

    public void setRegistered(String registered) {
        Registered = registered;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getAddDate() {
        return AddDate;
    }

    /**
     * This setter names its parameter exactly like the field, so this. is needed, unlike the
     * setters with lowercase parameters above, which assign the capitalized field directly.
     */
    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public String getEducation() {
        return Education;
    }

    public void setEducation(String Education) {
        this.Education = Education;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getExpectIndustry() {
        return ExpectIndustry;
    }

    public void setExpectIndustry(String ExpectIndustry) {
        this.ExpectIndustry = ExpectIndustry;
    }

    public String getExpectMoney() {
        return ExpectMoney;
    }

    public void setExpectMoney(String ExpectMoney) {
        this.ExpectMoney = ExpectMoney;
    }


    public String getUser_No() {
        return User_No;
    }

    /**
     * The parameter user_No differs from the field User_No only in case, which Java treats as
     * different names, so this plain assignment reaches the field.
     */
    public void setUser_No(String user_No) {
        User_No = user_No;
    }

    public String getWorkLife() {
        return WorkLife;
    }

    public void setWorkLife(String workLife) {
        WorkLife = workLife;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getIsAuthentication() {
        return IsAuthentication;
    }

    public void setIsAuthentication(String isAuthentication) {
        IsAuthentication = isAuthentication;
    }

    public String getNature() {
        return Nature;
    }

    public void setNature(String nature) {
        Nature = nature;
    }

    public String getOpDate() {
        return OpDate;
    }

    public void setOpDate(String opDate) {
        OpDate = opDate;
    }

    public String getCorporate() {
        return Corporate;
    }

    public void setCorporate(String corporate) {
        Corporate = corporate;
    }

    public String getPolitical() {
        return Political;
    }

    public void setPolitical(String political) {
        Political = political;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getStartWork() {
        return StartWork;
    }

    public void setStartWork(String startWork) {
        StartWork = startWork;
    }

    public String getPositionDate() {
        return PositionDate;
    }

    public void setPositionDate(String positionDate) {
        PositionDate = positionDate;
    }

    public String getMoneyType() {
        return MoneyType;
    }

    public void setMoneyType(String moneyType) {
        MoneyType = moneyType;
    }

    public String getId() {
        return Id;
    }

    /**
     * setId overwrites any earlier Id without checking for null or duplicates.
     */
    public void setId(String id) {
        Id = id;
    }
}
