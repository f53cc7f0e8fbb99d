package com.melrivik.digiparts.models.CVP;

import p4.c_2;

/**
 * Holds the three values sent together. The constructor sets all of them and nothing here checks
 * them for null or empty.
 */
public class AlfrescoCvpRequest {
    @c_2("session_id")
    private String sessionId;

    @c_2("securitykey")
    private String securitykey;

    @c_2("appname")
    private String appname;

    /**
     * All three parameters are Strings, so swapped arguments still compile; keep the order
     * sessionId, securitykey, appname.
     */
    public AlfrescoCvpRequest(String sessionId, String securitykey, String appname) {
        this.sessionId = sessionId;
        this.securitykey = securitykey;
        this.appname = appname;
    }

    public String getAppname() {
        return this.appname;
    }

    public String getSecuritykey() {
        return this.securitykey;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setAppname(String value) {
        this.appname = value;
    }

    public void setSecuritykey(String value) {
        this.securitykey = value;
    }

    public void setSessionId(String value) {
        this.sessionId = value;
    }
}
