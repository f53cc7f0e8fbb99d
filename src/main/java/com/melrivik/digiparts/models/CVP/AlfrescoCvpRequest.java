/*
 * Holds the three values of a CVP request body, which Gson writes under the JSON keys session_id,
 * securitykey and appname through @SerializedName; the constructor fills all three and each setter
 * replaces one.
 */
package com.melrivik.digiparts.models.CVP;

import com.google.gson.annotations.SerializedName;

public class AlfrescoCvpRequest {
    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("securitykey")
    private String securitykey;

    @SerializedName("appname")
    private String appname;

    /**
     * Arguments go in the order session id, security key, app name. All three are Strings, so a
     * swapped pair still compiles and is only caught by the server.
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
