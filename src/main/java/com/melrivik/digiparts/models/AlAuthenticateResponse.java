package com.melrivik.digiparts.models;

import p4.c_2;

/**
 * Login result. Every value is kept as the string received, so the status and message are not
 * interpreted here. The fields are public and also have setters, so code can change them either
 * way. Callers must treat any field as possibly null.
 */
public class AlAuthenticateResponse {
    @c_2("DeviceUsageUpdate_Message")
    public String deviceUsageUpdateMsg;

    @c_2("EmpDetail")
    public PlaceholderModel empDetail;

    @c_2("id")
    public String id;

    @c_2("jsessionid")
    public String jsessionid;

    @c_2("mail")
    public String mail;

    @c_2("Message")
    public String message;

    @c_2("name")
    public String name;

    @c_2("Status")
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
