package com.melrivik.digiparts.models.CVP;

import p4.a_2;
import p4.c_2;

/**
 * Holds status, message, session id, key and key vector. Every field starts null and nothing here
 * validates or defaults them, so callers must check each one before use.
 */
public class AppManualCheckPackageResponse {
    @a_2
    @c_2("key_vector")
    private String keyVector;
    @a_2
    @c_2("key")
    private String key;
    @a_2
    @c_2("MESSAGE")
    private String message;
    @a_2
    @c_2("session_id")
    private String sessionId;
    @a_2
    @c_2("STATUS")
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
