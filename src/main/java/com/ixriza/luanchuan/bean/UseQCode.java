/*
 * Plain record of a ticket entry linked to an order, holding its ticket number, status and
 * get-ticket code as Strings behind getters and setters. It is Serializable, so it can go through
 * Java serialization or be placed in an Intent as a Serializable extra.
 */
package com.ixriza.luanchuan.bean;

import java.io.Serializable;

/*
生成二维码对象
 */
public class UseQCode implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the shape of the class. Adding,
     * removing or retyping a field changes that value, and instances serialized before the change
     * then fail to deserialize.
     */
    private String IsDel;
    private String OrderId;
    private String Status;
    private String TicketNo;
    /**
     * Spelled Updatetime, so its accessors are getUpdatetime and setUpdatetime rather than the
     * UpdateTime form used by the other beans.
     */
    private String Updatetime;
    private String UpdateUserId;
    private String CompanyId;
    private String CreateTime;
    private String CreateUserId;
    private String GetTicketCode;
    private String Id;

    public String getIsDel() {
        return IsDel;
    }

    public void setIsDel(String isDel) {
        IsDel = isDel;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getTicketNo() {
        return TicketNo;
    }

    public void setTicketNo(String ticketNo) {
        TicketNo = ticketNo;
    }

    public String getUpdatetime() {
        return Updatetime;
    }

    public void setUpdatetime(String updatetime) {
        Updatetime = updatetime;
    }

    public String getUpdateUserId() {
        return UpdateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        UpdateUserId = updateUserId;
    }

    public String getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    /**
     * The accessor name repeats Get because the field itself is named GetTicketCode.
     */
    public String getGetTicketCode() {
        return GetTicketCode;
    }

    public void setGetTicketCode(String getTicketCode) {
        GetTicketCode = getTicketCode;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
