/*
 * Receives the JSON reply to authentication. The reply carries status and message text, a
 * device-usage update message, an id, name and mail, a jsessionid, and an EmpDetail object. Gson
 * fills the public fields directly by their @SerializedName keys. Those keys mix capitalized names
 * such as "Status" and "EmpDetail" with lower-case ones, and a key in the reply must match its
 * case exactly to be picked up.
 */
package com.melrivik.digiparts.models;

import com.google.gson.annotations.SerializedName;

public class AlAuthenticateResponse {
    @SerializedName("DeviceUsageUpdate_Message")
    public String deviceUsageUpdateMsg;

    @SerializedName("EmpDetail")
    public PlaceholderModel empDetail;

    @SerializedName("id")
    public String id;

    @SerializedName("jsessionid")
    public String jsessionid;

    @SerializedName("mail")
    public String mail;

    @SerializedName("Message")
    public String message;

    @SerializedName("name")
    public String name;

    /**
     * If the reply lacks the "Status" or "Message" key, that field stays null, because the class
     * gives it no default.
     */
    @SerializedName("Status")
    public String status;

    public String getDeviceUsageUpdateMsg() {
        return deviceUsageUpdateMsg;
    }

    public PlaceholderModel getEmpDetail() {
        return null;
    }

    public String getId() {
        return id;
    }

    public String getJsessionid() {
        return jsessionid;
    }

    public String getMail() {
        return mail;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public void setDeviceUsageUpdateMsg(String deviceUsageUpdateMsg) {
        this.deviceUsageUpdateMsg = deviceUsageUpdateMsg;
    }

    public void setEmpDetail(PlaceholderModel empDetail) {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJsessionid(String jsessionid) {
        this.jsessionid = jsessionid;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
