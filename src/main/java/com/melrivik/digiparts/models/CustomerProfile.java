package com.melrivik.digiparts.models;

/**
 * Plain mutable holder of one customer's details. Every field except active is a String, including
 * dates, codes and numbers, so nothing is parsed or format-checked on the way in. Each field stays
 * null until set, and active stays false.
 */
public class CustomerProfile {

    private String name;
    private String type;
    private String gst;
    private String code;
    /**
     * Kept as text, so leading zeros and a '+' survive, which a numeric type would drop.
     */
    private String mobile;
    private String email;
    private String dealerCode;
    private String status;
    private String region;
    private String zone;
    private String channel;
    /**
     * Stored exactly as received. No date format is applied or enforced here.
     */
    private String createdDate;
    private String remarks;
    private String fax;
    private String category;
    private String hub;
    private String group;
    private String rating;
    private String segment;
    private String contact;
    private String pan;
    private String website;
    /**
     * Stored as raw text like createdDate, with no date parsing.
     */
    private String visitDate;
    private boolean active;
    private String owner;
    private String note;
    private String address;
    private String city;
    private String state;
    /**
     * A String keeps leading zeros, which an int would lose.
     */
    private String pincode;
    private String contactPerson;
    private String id;

    /**
     * Each setter stores its argument as given, with no trimming or null check. A null from the
     * source therefore stays null.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setHub(String hub) {
        this.hub = hub;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getId() {
        return id;
    }

    public String getGst() {
        return gst;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getStatus() {
        return status;
    }

    public String getRegion() {
        return region;
    }

    public String getZone() {
        return zone;
    }

    public String getChannel() {
        return channel;
    }


    public String getRemarks() {
        return remarks;
    }

    public String getFax() {
        return fax;
    }

    public String getCategory() {
        return category;
    }

    public String getHub() {
        return hub;
    }

    public String getGroup() {
        return group;
    }

    public String getRating() {
        return rating;
    }

    public String getSegment() {
        return segment;
    }

    public String getContact() {
        return contact;
    }

    public String getPan() {
        return pan;
    }

    public String getWebsite() {
        return website;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public String getOwner() {
        return owner;
    }

    /**
     * The "is" prefix on a boolean follows JavaBeans naming, so bean-based tools see the property
     * as "active".
     */
    public boolean isActive() {
        return active;
    }
}
