/*
 * Wraps one string that Gson maps to the JSON key IN_DATA.
 */
package com.melrivik.digiparts.models;

import com.google.gson.annotations.SerializedName;

public class InDataPayload {
    @SerializedName("IN_DATA")
    private String inData;

    public void setInData(String inData) {
        this.inData = inData;
    }
}
