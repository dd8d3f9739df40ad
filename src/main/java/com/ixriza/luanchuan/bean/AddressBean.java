package com.ixriza.luanchuan.bean;

import java.io.Serializable;

/**
 * One delivery address of the user, as the address list returns it. It travels between screens as
 * a Serializable extra ("itemAddress", "receiver_info"). IsSetCommon marks the default address;
 * check is only the list's checkbox state, kept in step with IsSetCommon by the adapter, and is
 * never sent by the server.
 */
public class AddressBean implements Serializable {

    private String Id;
    private String UserId;
    private String AddresseeName;
    private String MobilePhone;
    private String Location;
    private String AddressDetails;
    private boolean IsSetCommon;
    private boolean check;

    public String getId() {
        return Id;
    }

    public String getUserId() {
        return UserId;
    }

    public String getAddresseeName() {
        return AddresseeName;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public String getLocation() {
        return Location;
    }

    public String getAddressDetails() {
        return AddressDetails;
    }

    public boolean isSetCommon() {
        return IsSetCommon;
    }

    public void setSetCommon(boolean setCommon) {
        IsSetCommon = setCommon;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
