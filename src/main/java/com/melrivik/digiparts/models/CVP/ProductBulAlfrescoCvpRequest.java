/*
 * Gson request body with session_id, securitykey and appname keys, all set through the
 * constructor; session_id shares its JSON name with the field in ProductBulCheckPackageResponse.
 */
package com.melrivik.digiparts.models.CVP;

import com.google.gson.annotations.SerializedName;

public class ProductBulAlfrescoCvpRequest {

    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("securitykey")
    private String securitykey;
    @SerializedName("appname")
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
