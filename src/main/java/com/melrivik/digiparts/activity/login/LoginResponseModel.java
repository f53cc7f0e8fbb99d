/*
 * Gson fills the six private fields from the JSON keys named in @SerializedName; with no setters
 * or constructor, each getter returns what the reply held, or null for a key it left out.
 */
package com.melrivik.digiparts.activity.login;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the REST login: the user signed in, with the session id that later calls send.
 */
public class LoginResponseModel {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * The JSON key is session_id, so renaming this field is harmless but changing the annotation
     * breaks parsing.
     */
    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("login_id")
    private String loginId;

    @SerializedName("name")
    private String name;

    @SerializedName("role")
    private String role;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getName() {
        return name;
    }

    public String getRole() {
        return role;
    }
}
