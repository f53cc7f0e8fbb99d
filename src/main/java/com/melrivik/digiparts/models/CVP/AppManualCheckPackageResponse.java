/*
 * Receives the reply to a package check: STATUS and MESSAGE, plus session_id, key and key_vector
 * strings. Each is bound by @SerializedName and marked @Expose, so it is read whether or not the
 * Gson instance requires @Expose.
 */
package com.melrivik.digiparts.models.CVP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppManualCheckPackageResponse {
    @Expose
    @SerializedName("key_vector")
    private String keyVector;
    @Expose
    @SerializedName("key")
    private String key;
    @Expose
    @SerializedName("MESSAGE")
    private String message;
    /**
     * Uses the same session_id JSON key that the two CVP request bodies in this package send.
     */
    @Expose
    @SerializedName("session_id")
    private String sessionId;
    /**
     * STATUS and MESSAGE are upper-case keys matched case-sensitively, unlike the snake-case keys
     * above.
     */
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
