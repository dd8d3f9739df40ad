/*
 * Stores thirteen text properties of one record, each reached through a getter and setter pair
 * that reads or overwrites its field directly, with no validation or conversion. No accessor
 * depends on another, so they can be called in any order, and a property that was never set reads
 * as null.
 */
package com.ixriza.luanchuan.bean;

import java.io.Serializable;

/**
 * The class is Serializable but declares no serialVersionUID, so Java derives the stream
 * identifier from the class structure. Adding, removing or retyping a field changes that
 * identifier.
 */
public class BannerBean implements Serializable{

    private String Add_Time;
    private String Aid;
    private String Content;
    private String End_Time;
    private String File_Path;
    private String Id;
    private String Is_Lock;
    private String Link_Url;
    private String OrganizationId;
    private String Site_Id;
    private String Sort_Id;
    private String Start_Time;
    private String Title;

    public String getIs_Lock() {
        return Is_Lock;
    }

    /**
     * Each setter's parameter differs from its field only in letter case, and Java treats those as
     * distinct names, so the unqualified assignment writes the field.
     */
    public void setIs_Lock(String is_Lock) {
        Is_Lock = is_Lock;
    }

    public String getLink_Url() {
        return Link_Url;
    }

    public void setLink_Url(String link_Url) {
        Link_Url = link_Url;
    }

    /**
     * The sort value is kept as text, so comparing two values as strings orders them character by
     * character. For example, "10" comes before "9" unless both are parsed to numbers first.
     */
    public String getSort_Id() {
        return Sort_Id;
    }

    public void setSort_Id(String sort_Id) {
        Sort_Id = sort_Id;
    }

    public String getStart_Time() {
        return Start_Time;
    }

    public void setStart_Time(String start_Time) {
        Start_Time = start_Time;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAdd_Time() {
        return Add_Time;
    }

    public void setAdd_Time(String add_Time) {
        Add_Time = add_Time;
    }

    public String getAid() {
        return Aid;
    }

    public void setAid(String aid) {
        Aid = aid;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getEnd_Time() {
        return End_Time;
    }

    public void setEnd_Time(String end_Time) {
        End_Time = end_Time;
    }

    public String getFile_Path() {
        return File_Path;
    }

    public void setFile_Path(String file_Path) {
        File_Path = file_Path;
    }

    public String getSite_Id() {
        return Site_Id;
    }

    public void setSite_Id(String site_Id) {
        Site_Id = site_Id;
    }

    public String getOrganizationId() {
        return OrganizationId;
    }

    public void setOrganizationId(String organizationId) {
        OrganizationId = organizationId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }
}
