/*
 * Gson model holding a status and a message from same-named JSON keys; Gson leaves either one null
 * when its key is missing.
 */
package com.melrivik.digiparts.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to an OTP check.
 */
public class StatusMessageResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
