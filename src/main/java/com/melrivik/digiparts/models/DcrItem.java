/*
 * Stores the 38 values of one unsynced DCR in constructor order, but exposes only the account,
 * status, customer name, mobile number, call type, call date and remark, plus an attached
 * DcrRecord. The record is not a constructor argument; setRecord attaches it afterwards, and
 * getRecord returns null until then. DcrErrorReportAdapter reads the record for every row, both
 * for its displayed text and for the id and keys it passes to the delete listener. An item must
 * therefore have its record set before it appears in that list.
 */
package com.melrivik.digiparts.models;

/**
 * A DCR kept on the device and not yet synced, as the DCR pending/error list shows it. The values
 * come in the order of the record's first 38 slots, the fourth being the status shown; the record
 * itself is kept for its id and the values the delete needs.
 */
public class DcrItem {

    private String dcrAc;
    private String title;
    private String value03;
    private String status;
    private String customerName;
    private String mobileNumber;
    private String customerClass;
    private String customerCategory;
    private String customerType;
    private String hubId;
    private String alBusiness;
    private String alFlight;
    private String customerBusiness;
    private String jobPm;
    private String sapCode;
    private String callType;
    private String visitType;
    private String callDate;
    private String nextActionDate;
    private String paymentTerms;
    private String shipCustomerId;
    private String billCustomerId;
    private String remark;
    private String priceIssue;
    private String availabilityIssue;
    private String creditLimitIssue;
    private String partcIssue;
    private String emitterIssue;
    private String quantityClaimIssue;
    private String postingDate;
    private String billingDate;
    private String value32;
    /**
     * This value33 is separate from the record's getValue33, which the error list displays; the
     * list reads the record, not this field.
     */
    private String value33;
    private String billHouseNo;
    private String billStreet;
    private String billCity;
    private String billCity1;
    private String billCity2;
    /**
     * Holds the id and the customer, mobile and transaction keys that the delete callback
     * receives.
     */
    private DcrRecord record;

    /**
     * All 38 parameters are Strings taken by position. No value is checked, so a null argument is
     * stored and later returned as null.
     */
    public DcrItem(String dcrAc, String title, String value03, String status, String customerName,
                   String mobileNumber, String customerClass, String customerCategory, String customerType, String hubId,
                   String alBusiness, String alFlight, String customerBusiness, String jobPm, String sapCode,
                   String callType, String visitType, String callDate, String nextActionDate, String paymentTerms,
                   String shipCustomerId, String billCustomerId, String remark, String priceIssue, String availabilityIssue,
                   String creditLimitIssue, String partcIssue, String emitterIssue, String quantityClaimIssue, String postingDate,
                   String billingDate, String value32, String value33, String billHouseNo, String billStreet,
                   String billCity, String billCity1, String billCity2) {
        this.dcrAc = dcrAc;
        this.title = title;
        this.value03 = value03;
        this.status = status;
        this.customerName = customerName;
        this.mobileNumber = mobileNumber;
        this.customerClass = customerClass;
        this.customerCategory = customerCategory;
        this.customerType = customerType;
        this.hubId = hubId;
        this.alBusiness = alBusiness;
        this.alFlight = alFlight;
        this.customerBusiness = customerBusiness;
        this.jobPm = jobPm;
        this.sapCode = sapCode;
        this.callType = callType;
        this.visitType = visitType;
        this.callDate = callDate;
        this.nextActionDate = nextActionDate;
        this.paymentTerms = paymentTerms;
        this.shipCustomerId = shipCustomerId;
        this.billCustomerId = billCustomerId;
        this.remark = remark;
        this.priceIssue = priceIssue;
        this.availabilityIssue = availabilityIssue;
        this.creditLimitIssue = creditLimitIssue;
        this.partcIssue = partcIssue;
        this.emitterIssue = emitterIssue;
        this.quantityClaimIssue = quantityClaimIssue;
        this.postingDate = postingDate;
        this.billingDate = billingDate;
        this.value32 = value32;
        this.value33 = value33;
        this.billHouseNo = billHouseNo;
        this.billStreet = billStreet;
        this.billCity = billCity;
        this.billCity1 = billCity1;
        this.billCity2 = billCity2;
    }

    /**
     * Returns null until setRecord has been called, and the error list would then fail when it
     * builds the row.
     */
    public DcrRecord getRecord() {
        return record;
    }

    /**
     * Replaces any earlier record; the item keeps the given reference, so later changes to that
     * record show through here.
     */
    public void setRecord(DcrRecord record) {
        this.record = record;
    }

    public String getDcrAc() {
        return dcrAc;
    }

    public String getStatus() {
        return status;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getCallType() {
        return callType;
    }

    /**
     * Shown after the customer name on the first line of the error list; a null date is printed as
     * "null" by the string concatenation there.
     */
    public String getCallDate() {
        return callDate;
    }

    /**
     * Shown on the error list's second line after the call type and status; a null remark is
     * printed there as "null".
     */
    public String getRemark() {
        return remark;
    }
}
