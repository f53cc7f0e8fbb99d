/*
 * Holds one customer record as thirty-one strings and one boolean, written and read only through
 * public accessors. Most accessor names do not match the field they touch: setDiscount and
 * getDiscount both use gst, setGst and getGst both use email, and setPartNo and getPartNo use
 * region. A value therefore round-trips only through the same-named setter and getter. A getter
 * whose setter was never called returns null, or false for isSelected.
 */
package com.melrivik.digiparts.models;

public class CustomerProfile {

    /**
     * Every string starts null and active starts false until its setter runs; no method derives
     * one field from another.
     */
    private String name;
    private String type;
    private String gst;
    private String code;
    private String mobile;
    private String email;
    private String dealerCode;
    private String status;
    private String region;
    private String zone;
    private String channel;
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
    private String visitDate;
    private boolean active;
    private String owner;
    private String note;
    private String address;
    private String city;
    private String state;
    private String pincode;
    private String contactPerson;
    private String id;

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Writes gst, which only getDiscount reads back.
     */
    public void setDiscount(String gst) {
        this.gst = gst;
    }

    /**
     * Writes code, read back by getDostPoints.
     */
    public void setDostPoints(String code) {
        this.code = code;
    }

    /**
     * Writes mobile, read back by getFlagF.
     */
    public void setFlagF(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Writes email, not gst; getGst returns email, so the gst field is reached only through the
     * Discount pair.
     */
    public void setGst(String email) {
        this.email = email;
    }

    /**
     * The LastInvoiceDate pair carries dealerCode and the LastInvoiceQty pair carries status.
     */
    public void setLastInvoiceDate(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setLastInvoiceQty(String status) {
        this.status = status;
    }

    /**
     * The PartNo pair carries region, PartDesc carries zone and MechanicPoints carries channel.
     */
    public void setPartNo(String region) {
        this.region = region;
    }

    public void setPartDesc(String zone) {
        this.zone = zone;
    }

    public void setMechanicPoints(String channel) {
        this.channel = channel;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * The FlagM pair carries remarks, Monthly carries fax, MonthlyQty carries category and Mrp
     * carries hub.
     */
    public void setFlagM(String remarks) {
        this.remarks = remarks;
    }

    public void setMonthly(String fax) {
        this.fax = fax;
    }

    public void setMonthlyQty(String category) {
        this.category = category;
    }

    public void setMrp(String hub) {
        this.hub = hub;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * The OrderDate pair carries rating, PendingOrderQty carries segment, OpenOrderQty carries
     * contact, OrderQty carries pan, Quarterly carries website and QuarterlyQty carries visitDate.
     */
    public void setOrderDate(String rating) {
        this.rating = rating;
    }

    public void setPendingOrderQty(String segment) {
        this.segment = segment;
    }

    public void setOpenOrderQty(String contact) {
        this.contact = contact;
    }

    public void setOrderQty(String pan) {
        this.pan = pan;
    }

    public void setQuarterly(String website) {
        this.website = website;
    }

    public void setQuarterlyQty(String visitDate) {
        this.visitDate = visitDate;
    }

    /**
     * Sets active, the only boolean field; isSelected reads it back.
     */
    public void setSelected(boolean active) {
        this.active = active;
    }

    /**
     * The Stock pair carries owner.
     */
    public void setStock(String owner) {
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

    /**
     * The Annual pair carries contactPerson and the AnnualQty pair carries id.
     */
    public void setAnnual(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setAnnualQty(String id) {
        this.id = id;
    }

    public String getAnnual() {
        return contactPerson;
    }

    public String getAnnualQty() {
        return id;
    }

    public String getDiscount() {
        return gst;
    }

    public String getDostPoints() {
        return code;
    }

    public String getFlagF() {
        return mobile;
    }

    public String getGst() {
        return email;
    }

    public String getLastInvoiceDate() {
        return dealerCode;
    }

    public String getLastInvoiceQty() {
        return status;
    }

    public String getPartNo() {
        return region;
    }

    public String getPartDesc() {
        return zone;
    }

    public String getMechanicPoints() {
        return channel;
    }


    public String getFlagM() {
        return remarks;
    }

    public String getMonthly() {
        return fax;
    }

    public String getMonthlyQty() {
        return category;
    }

    public String getMrp() {
        return hub;
    }

    public String getGroup() {
        return group;
    }

    public String getOrderDate() {
        return rating;
    }

    public String getPendingOrderQty() {
        return segment;
    }

    public String getOpenOrderQty() {
        return contact;
    }

    public String getOrderQty() {
        return pan;
    }

    public String getQuarterly() {
        return website;
    }

    public String getQuarterlyQty() {
        return visitDate;
    }

    public String getStock() {
        return owner;
    }

    public boolean isSelected() {
        return active;
    }
}
