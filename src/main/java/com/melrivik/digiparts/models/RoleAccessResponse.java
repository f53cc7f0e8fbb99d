/*
 * Carries one role access reply parsed by Gson: description, designation, partner function,
 * personnel number and status, each a string mapped from a JSON key by @SerializedName.
 */
package com.melrivik.digiparts.models;

import com.google.gson.annotations.SerializedName;

public class RoleAccessResponse {

    /**
     * The key names are matched exactly and differ in case: "Description" and "Partner_Function"
     * start upper-case while "designation" and "status" do not, so renaming a key here must keep
     * the JSON's spelling.
     */
    @SerializedName("Description")
    private String description;

    @SerializedName("designation")
    private String designation;

    @SerializedName("Partner_Function")
    private String partnerFunction;

    @SerializedName("Personnel_Number")
    private String personnelNumber;

    @SerializedName("status")
    private String status;

    public String getDescription() {
        return description;
    }

    public String getDesignation() {
        return designation;
    }

    public String getPartnerFunction() {
        return partnerFunction;
    }

    public String getPersonnelNumber() {
        return personnelNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setPartnerFunction(String partnerFunction) {
        this.partnerFunction = partnerFunction;
    }

    public void setPersonnelNumber(String personnelNumber) {
        this.personnelNumber = personnelNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
