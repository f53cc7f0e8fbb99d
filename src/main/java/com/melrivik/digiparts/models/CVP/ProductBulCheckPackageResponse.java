/*
 * Gson model of a response with key, key_vector and session_id strings alongside uppercase MESSAGE
 * and STATUS; it only holds the values and does nothing with them.
 */
package com.melrivik.digiparts.models.CVP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductBulCheckPackageResponse {
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("key_vector")
    private String keyVector;
    /**
     * MESSAGE and STATUS are uppercase, as in ProductBulAlfrescoCvpResponse, and Gson matches keys
     * case-sensitively.
     */
    @Expose
    @SerializedName("MESSAGE")
    private String message;
    /**
     * Same JSON key as the sessionId field of ProductBulAlfrescoCvpRequest.
     */
    @Expose
    @SerializedName("session_id")
    private String sessionId;
    @Expose
    @SerializedName("STATUS")
    private String status;

    public String getKey() {
        return key;
    }

    public String getKeyVector() {
        return keyVector;
    }

    public String getMessage() {
        return message;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatus() {
        return status;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKeyVector(String keyVector) {
        this.keyVector = keyVector;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
