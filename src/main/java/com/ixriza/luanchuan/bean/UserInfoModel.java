package com.ixriza.luanchuan.bean;

/**
 * The user's personal data as BaseUserInfoAPI/LoadBaseUserInfoByUserAccountApp returns it (the
 * Result of that request); AccountUtils keeps a copy as Gson JSON, and the order forms fill the
 * contact name and phone from UserName and Telphone. Logo is the avatar path relative to the
 * server's image folder. Niickname is so spelt by the server; where it is empty, the Mine page
 * and the review form use the account instead.
 */
public class UserInfoModel {

    private String UserAccount;
    private String UserName;
    private String Niickname;
    private String Telphone;
    private String Logo;

    public String getUserAccount() {
        return UserAccount;
    }

    public String getUserName() {
        return UserName;
    }

    public String getNiickname() {
        return Niickname;
    }

    public String getTelphone() {
        return Telphone;
    }

    public String getLogo() {
        return Logo;
    }
}
