/*
 * Keeps one customer's call details in a single shared object that getInstance creates on first
 * use and clearInstance drops. Two sets of setters write the same private fields: the plain ones
 * such as setPhone, and the search-row ones such as setCountryName, which store into a differently
 * named field. Whichever setter ran last decides a field's value. DailyCalls reads the fields back
 * in showCustomer, reads the flag in nextAppointmentFlag and clears it in saveNextAppointment.
 */
package com.melrivik.digiparts.fragments.calls;

import java.math.BigDecimal;

/**
 * The customer picked for the Daily Calls tab, held for the whole process and reached through
 * getInstance. BelraRa fills it under the beat plan's names, CustomerData under the search row's
 * names; both land in the same fields, which DailyCalls reads.
 */
public class CallSession {

    /**
     * Null until the first getInstance and again after clearInstance. Every getInstance call in
     * between returns this same object, so a value set on one screen is seen by all others.
     */
    private static CallSession instance;
    /**
     * phone2 is written only by setPhoneNumber, and flag only by setFlag. None of the search-row
     * setters touches flag.
     */
    private String phone, phone2, fname, customerNo, cclas, cctgy, flag, nextAppointmentDate, hubnm;
    /**
     * city, district, state, postCode and customerType have no plain setter. Only setCompanyName,
     * setStreetAddress, setPostalCode, setCityName and setEmailAddress fill them, in that order.
     */
    private String alflt, sapcd, billingAddrs, shippingAddrs, city, district, state, postCode, customerType;
    private BigDecimal albus, cbuss;
    /**
     * A primitive, so it reads 0 rather than null when neither setJobpm nor setCustomerType has
     * run, and DailyCalls then shows "0".
     */
    private short jobpm;

    public static CallSession getInstance() {
        if (instance == null) {
            instance = new CallSession();
        }
        return instance;
    }

    /**
     * Drops only the shared reference. This object's fields stay as they are for anyone still
     * holding it, and the next getInstance builds a new session with every field unset.
     */
    public void clearInstance() {
        instance = null;
    }

    public void setPhone(String phone) { this.phone = phone; }
    public void setFname(String fname) { this.fname = fname; }
    public void setCustomerNo(String customerNo) { this.customerNo = customerNo; }
    public void setCclas(String cclas) { this.cclas = cclas; }
    public void setCctgy(String cctgy) { this.cctgy = cctgy; }
    public void setFlag(String flag) { this.flag = flag; }
    public void setNextAppointmentDate(String date) { this.nextAppointmentDate = date; }
    public void setHubnm(String hubnm) { this.hubnm = hubnm; }
    public void setAlbus(BigDecimal albus) { this.albus = albus; }
    public void setAlflt(String alflt) { this.alflt = alflt; }
    public void setCbuss(BigDecimal cbuss) { this.cbuss = cbuss; }
    public void setJobpm(short jobpm) { this.jobpm = jobpm; }
    public void setSapcd(String sapcd) { this.sapcd = sapcd; }
    public void setBillingAddrs(String billingAddrs) { this.billingAddrs = billingAddrs; }
    public void setShippingAddrs(String shippingAddrs) { this.shippingAddrs = shippingAddrs; }

    // The search row's names for the same fields.
    public void setCountryName(String v) { phone = v; }
    public void setBillingName(String v) { fname = v; }
    public void setContactName(String v) { customerNo = v; }
    public void setVatNumber(String v) { cclas = v; }
    public void setBankName(String v) { cctgy = v; }
    public void setEmailAddress(String v) { customerType = v; }
    public void setTaxNumber(String v) { hubnm = v; }
    public void setCreditLimit(BigDecimal v) { albus = v; }
    public void setAccountNumber(String v) { alflt = v; }
    public void setBalance(BigDecimal v) { cbuss = v; }
    /**
     * Writes the short jobpm field; the String customerType is filled by setEmailAddress instead.
     */
    public void setCustomerType(short v) { jobpm = v; }
    public void setBankCode(String v) { sapcd = v; }
    /**
     * The value lands in nextAppointmentDate, which DailyCalls shows as the next appointment.
     */
    public void setCurrencyCode(String v) { nextAppointmentDate = v; }
    public void setCompanyName(String v) { city = v; }
    public void setStreetAddress(String v) { district = v; }
    public void setPostalCode(String v) { state = v; }
    public void setCityName(String v) { postCode = v; }
    public void setPhoneNumber(String v) { phone2 = v; }
    public void setStatus(String v) { billingAddrs = v; }
    public void setPaymentTerms(String v) { shippingAddrs = v; }

    public String getPhone() { return phone; }
    public String getPhone2() { return phone2; }
    public String getFname() { return fname; }
    public String getCustomerNo() { return customerNo; }
    public String getCclas() { return cclas; }
    public String getCctgy() { return cctgy; }
    public String getFlag() { return flag; }
    public String getNextAppointmentDate() { return nextAppointmentDate; }
    public String getHubnm() { return hubnm; }
    public BigDecimal getAlbus() { return albus; }
    public String getAlflt() { return alflt; }
    public BigDecimal getCbuss() { return cbuss; }
    public short getJobpm() { return jobpm; }
    public String getSapcd() { return sapcd; }
    public String getBillingAddrs() { return billingAddrs; }
    public String getShippingAddrs() { return shippingAddrs; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getState() { return state; }
    public String getPostCode() { return postCode; }
    public String getCustomerType() { return customerType; }
}
