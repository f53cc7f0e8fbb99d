package com.melrivik.digiparts.models.CVP;

import p4.c_2;

/**
 * Holds session id, security key and app name. All three are set by the only constructor, and
 * there is no no-argument constructor.
 */
public class ProductBulAlfrescoCvpRequest {

    @c_2("session_id")
    private String sessionId;
    @c_2("securitykey")
    private String securitykey;
    @c_2("appname")
    private String appname;
    public ProductBulAlfrescoCvpRequest(String sessionId, String securitykey, String appname) {
        this.sessionId = sessionId;
        this.securitykey = securitykey;
        this.appname = appname;
    }

    public String getAppname() {
        return appname;
    }

    public String getSecuritykey() {
        return securitykey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setSecuritykey(String securitykey) {
        this.securitykey = securitykey;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
