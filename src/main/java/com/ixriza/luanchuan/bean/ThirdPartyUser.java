package com.ixriza.luanchuan.bean;

import java.io.Serializable;

/**
 * The user of a third-party (WeChat/QQ) sign-in, built by LoginActivity from the sign-in
 * platform's answer and handed to the binding and registration screens as the Serializable
 * extra "thirdPartyUser". Its fields go to the server under the same PascalCase names (the
 * "user" object of the bind and register requests). Sex is 1 for male, 2 otherwise.
 */
public class ThirdPartyUser implements Serializable {

    private String Id;
    private String UserId;
    private String NiceName;
    private String OauthId;
    private String OpenId;
    private String UnionId;
    private String Country;
    private String Province;
    private String City;
    private int Sex;
    private int Status;
    private String HeadimgUrl;
    private String CreateTime;
    private String UpdateTime;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getNiceName() {
        return NiceName;
    }

    public void setNiceName(String niceName) {
        NiceName = niceName;
    }

    public String getOauthId() {
        return OauthId;
    }

    public void setOauthId(String oauthId) {
        OauthId = oauthId;
    }

    public String getOpenId() {
        return OpenId;
    }

    public void setOpenId(String openId) {
        OpenId = openId;
    }

    public String getUnionId() {
        return UnionId;
    }

    public void setUnionId(String unionId) {
        UnionId = unionId;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getHeadimgUrl() {
        return HeadimgUrl;
    }

    public void setHeadimgUrl(String headimgUrl) {
        HeadimgUrl = headimgUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }
}
