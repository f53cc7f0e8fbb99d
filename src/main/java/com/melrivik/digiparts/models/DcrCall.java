/*
 * Carries one call record as plain strings, from customer and dealer details to visit and
 * next-call dates, and gives the record an identity based on its call key alone. Equality and
 * hashing both read only callKey. Two records with the same key therefore count as one in a
 * HashSet, or as one HashMap key, even when every other field differs. Set callKey before a record
 * goes into such a set or map, because changing it afterwards moves its hash and can hide the
 * record from later lookups.
 */
package com.melrivik.digiparts.models;

public class DcrCall {

    /**
     * Dates and counts such as nextCallDate, fleetSize, visitDate and jobsPerMonth are stored as
     * text. Comparing "9" with "10" as strings puts "10" first, so callers must parse these before
     * ordering them.
     */
    private String nextCallDate;
    private String fleetSize;
    private String customerName;
    private String callerName;
    private String dealerCode;
    private String reason;
    private String status;
    private String notes;
    private String callKey;
    private String technician;
    private String phone;
    private String hubCode;
    private String city;
    private String salesCode;
    private String rank;
    private String visitDate;
    private String jobsPerMonth;

    private String region;

    public String getNextCallDate() {
        return nextCallDate;
    }

    public String getFleetSize() {
        return fleetSize;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCallerName() {
        return callerName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    /**
     * A null argument yields false. Any other argument is cast to DcrCall and compared by callKey
     * with String.equals, which is case-sensitive, so keys "ab12" and "AB12" are different calls.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        } else {
            return getCallKey().equals(((DcrCall) obj).getCallKey());
        }
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Uses the callKey string's hash so that it agrees with equals: equal keys give equal hashes,
     * as hash-based collections require.
     */
    @Override
    public int hashCode() {
        return getCallKey().hashCode();
    }

    public String getTechnician() {
        return technician;
    }

    public String getPhone() {
        return phone;
    }

    public String getCallKey() {
        return callKey;
    }

    public String getHubCode() {
        return hubCode;
    }

    public String getCity() {
        return city;
    }

    public String getRank() {
        return rank;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getJobsPerMonth() {
        return jobsPerMonth;
    }

    public void setSalesCode(String salesCode) {
        this.salesCode = salesCode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setNextCallDate(String nextCallDate) {
        this.nextCallDate = nextCallDate;
    }

    public void setFleetSize(String fleetSize) {
        this.fleetSize = fleetSize;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCallerName(String callerName) {
        this.callerName = callerName;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setTechnician(String technician) {
        this.technician = technician;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCallKey(String callKey) {
        this.callKey = callKey;
    }

    public void setHubCode(String hubCode) {
        this.hubCode = hubCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public void setJobsPerMonth(String jobsPerMonth) {
        this.jobsPerMonth = jobsPerMonth;
    }
}
