/*
 * Gson request body for reporting a problem: user id, mobile number, device IMEI and description,
 * written under snake_case keys by the SerializedName annotations. The constructor sets every
 * field, and the class exposes only getters.
 */
package com.melrivik.digiparts.models;

import com.google.gson.annotations.SerializedName;

/**
 * A problem the user reports: who, from which device, and what.
 */
public class ReportProblemRequest {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("mobile_no")
    private String mobileNo;

    @SerializedName("imei")
    private String imei;

    @SerializedName("description")
    private String description;

    /**
     * Values are stored as given; nothing is checked or trimmed.
     */
    public ReportProblemRequest(String userId, String mobileNo, String imei, String description) {
        this.userId = userId;
        this.mobileNo = mobileNo;
        this.imei = imei;
        this.description = description;
    }

    public String getUserId() {
        return userId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getImei() {
        return imei;
    }

    public String getDescription() {
        return description;
    }
}
