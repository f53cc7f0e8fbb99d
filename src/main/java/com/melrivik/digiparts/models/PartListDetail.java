package com.melrivik.digiparts.models;

/**
 * A part in the alternate-parts details dialog: whether it is the standard or an alternate part,
 * its number, description, MRP and reason code.
 */
public class PartListDetail {

    private String partsCategory;
    private String partNumber;
    private String partDesc;
    private String mrp;
    private String reasonCode;

    public PartListDetail(String partsCategory, String partNumber, String partDesc, String mrp, String reasonCode) {
        this.partsCategory = partsCategory;
        this.partNumber = partNumber;
        this.partDesc = partDesc;
        this.mrp = mrp;
        this.reasonCode = reasonCode;
    }

    public String getPartsCategory() {
        return partsCategory;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartDesc() {
        return partDesc;
    }

    public String getMrp() {
        return mrp;
    }

    public String getReasonCode() {
        return reasonCode;
    }
}
