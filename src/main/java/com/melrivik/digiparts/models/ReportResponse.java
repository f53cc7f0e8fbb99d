/*
 * Gson maps a JSON object's "Message" and "Status" keys onto these two strings; a missing key
 * leaves its field null.
 */
package com.melrivik.digiparts.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReportResponse {

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("Status")
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
