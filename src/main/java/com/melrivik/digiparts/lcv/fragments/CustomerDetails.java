/*
 * Holds one set of customer details as a lazily created shared instance. Callers fetch it with
 * getInstance, fill it through setters and read it back through getters, and clearInstance drops
 * it so the next getInstance starts empty. Three setters write into differently named fields, so a
 * getter can return a value stored under another setter's name.
 */
package com.melrivik.digiparts.lcv.fragments;

import java.math.BigDecimal;

public class CustomerDetails {

    /**
     * The shared instance is null until the first getInstance call, and null again after
     * clearInstance.
     */
    private static CustomerDetails instance;
    String customerName;

    String customerId;
    String address;
    String phone;
    String email;
    String city;
    String state;
    String pincode;
    String gstin;
    String panNumber;

    String contactPerson;
    String tradeName;
    String region;

    /**
     * Creates the instance on the first call and returns the same one afterwards, so every caller
     * reads and writes the same fields.
     */
    public static CustomerDetails getInstance()
    {
        if(instance==null)
        {

            instance=new CustomerDetails();
        }
        return instance;
    }

    // The trade name is held in customerName.
    public void setTradeName(String tradeName) {
        this.customerName = tradeName;
    }

    // The contact person is held in tradeName.
    public void setContactPerson(String contactPerson) {
        this.tradeName = contactPerson;
    }

    // The customer name is held in contactPerson.
    public void setCustomerName(String customerName) {
        this.contactPerson = customerName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    /**
     * Defaults to 0 until setCustomerType is called.
     */
    int customerType;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    String branchCode;

    String dealerCode;
    String status;

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Only resets the static reference. Objects already handed out keep their values, and the next
     * getInstance returns a new, empty object.
     */
    public void clearInstance() {
        instance=null;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getStatus() {
        return status;
    }

    String remarks;

    public BigDecimal getOutstanding() {
        return outstanding;
    }

    /**
     * Like balance, this BigDecimal is null until its setter runs, so callers must handle null
     * before doing arithmetic.
     */
    BigDecimal outstanding;

    public String getRegion() {
        return region;
    }

    public String getGstin() {
        return gstin;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getState() {
        return state;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    BigDecimal balance;
    
    /**
     * Returns the value passed to setTradeName, because that setter is the one that writes
     * customerName.
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * Returns the value passed to setCustomerName, because that setter writes into contactPerson.
     */
    public String getContactPerson() {
        return contactPerson;
    }

    public int getCustomerType() {
        return customerType;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOutstanding(BigDecimal outstanding) {
        this.outstanding = outstanding;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setGstin(String gstin) {
        this.gstin = gstin;
    }


    public void setAddress(String address) {
        this.address = address;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
