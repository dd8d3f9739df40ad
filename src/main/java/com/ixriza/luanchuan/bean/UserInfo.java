package com.ixriza.luanchuan.bean;

/**
 * The signed-in user as Authorization/GetUserInfo returns it (the Result of that request).
 * AccountUtils keeps it in the preferences as Gson JSON. Id is the user id the other requests
 * send; Account is the sign-in name and Name the user's name put on orders; OrganizationId is
 * sent with complaints and suggestions.
 */
public class UserInfo {

    private String Id;
    private String Account;
    private String Name;
    private String OrganizationId;

    public String getId() {
        return Id;
    }

    public String getAccount() {
        return Account;
    }

    public String getName() {
        return Name;
    }

    public String getOrganizationId() {
        return OrganizationId;
    }
}
