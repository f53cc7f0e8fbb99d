/*
 * Holds the fields of a request for employee details. The request carries area, region and
 * zoneCode lists, along with a date, an emptype, a pernr and a user id. Gson maps each private
 * field to its @SerializedName key, and the three lists serialize as JSON arrays. The setters
 * store the list they are given rather than a copy, so later changes to that list show up in the
 * request.
 */
package com.melrivik.digiparts.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CseDpeDetailsRequest {
    @SerializedName("area")
    private List<String> area;

    @SerializedName("date")
    private String date;

    @SerializedName("emptype")
    private String empType;

    @SerializedName("pernr")
    private String pernr;

    @SerializedName("region")
    private List<String> region;

    /**
     * userID is sent under the key "userid".
     */
    @SerializedName("userid")
    private String userID;

    @SerializedName("zoneCode")
    private List<String> zoneCode;

    public List<String> getArea() {
        return area;
    }

    public String getDate() {
        return date;
    }

    public String getEmpType() {
        return empType;
    }

    public String getPernr() {
        return pernr;
    }

    public List<String> getRegion() {
        return region;
    }

    public String getUserID() {
        return userID;
    }

    public List<String> getZoneCode() {
        return zoneCode;
    }

    public void setArea(List<String> area) {
        this.area = area;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public void setPernr(String pernr) {
        this.pernr = pernr;
    }

    public void setRegion(List<String> region) {
        this.region = region;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setZoneCode(List<String> zoneCode) {
        this.zoneCode = zoneCode;
    }
}
