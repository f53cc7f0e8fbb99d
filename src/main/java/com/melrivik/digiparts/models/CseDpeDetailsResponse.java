/*
 * Gson fills these fields from the JSON keys named in @SerializedName, so it is those keys, not
 * the Java names, that must match the server. The class has only getters. Any key missing from the
 * reply leaves its field null, data included, so callers must check before iterating.
 */
package com.melrivik.digiparts.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The CSE or DPE staff of the requested areas, and the encrypted credentials the app signs in
 * with on their behalf.
 */
public class CseDpeDetailsResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    @SerializedName("username")
    private String userName;

    @SerializedName("password")
    private String password;

    @SerializedName("data")
    private List<OutputDTO> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public List<OutputDTO> getData() {
        return data;
    }

    /**
     * One staff member, with a login id read from login_id and a display name read from name.
     */
    public static class OutputDTO {
        @SerializedName("login_id")
        private String loginId;

        @SerializedName("name")
        private String name;

        public String getLoginId() {
            return loginId;
        }

        public String getName() {
            return name;
        }
    }
}
