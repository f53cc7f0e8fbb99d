/*
 * Holds one report record as twenty-seven strings and a boolean, reached through setters and
 * getters whose names mostly differ from their fields. For example, setType and getType carry
 * rejectedCount, while setDostPoints and getDostPoints carry type. Values round-trip only through
 * a same-named pair, and no accessor converts or combines values.
 */
package com.melrivik.digiparts.models;

public class ReportDetail {
    private String id;
    private String title;
    private String type;
    private String date;
    private String startDate;
    private String endDate;
    private String author;
    private String department;
    private String region;
    private String period;
    private String totalCount;
    private String approvedCount;
    private String pendingCount;
    private String rejectedCount;
    private String totalAmount;
    private String currency;
    private String comments;
    private String reviewer;
    private String approver;
    private String attachmentUrl;
    private String version;
    private String source;
    private String target;
    private String priority;
    private String channel;
    private String summary;
    private String signature;
    private boolean archived;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes the type field; getDostPoints reads it, while the Type pair uses rejectedCount.
     */
    public void setDostPoints(String type) {
        this.type = type;
    }

    /**
     * The FlagF pair carries date, Gst carries author and Discount carries signature.
     */
    public void setFlagF(String date) {
        this.date = date;
    }

    public void setGst(String author) {
        this.author = author;
    }

    public void setDiscount(String signature) {
        this.signature = signature;
    }

    /**
     * The LastInvoiceDate pair carries endDate, LastInvoiceQty carries totalCount, PartNo carries
     * approvedCount and PartDesc carries pendingCount.
     */
    public void setLastInvoiceDate(String endDate) {
        this.endDate = endDate;
    }

    public void setLastInvoiceQty(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setPartNo(String approvedCount) {
        this.approvedCount = approvedCount;
    }

    public void setPartDesc(String pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setType(String rejectedCount) {
        this.rejectedCount = rejectedCount;
    }

    /**
     * The MechanicPoints pair carries totalAmount, FlagM carries comments, Mrp carries reviewer
     * and OrderDate carries approver.
     */
    public void setMechanicPoints(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFlagM(String comments) {
        this.comments = comments;
    }

    public void setMrp(String reviewer) {
        this.reviewer = reviewer;
    }

    public void setOrderDate(String approver) {
        this.approver = approver;
    }

    /**
     * The PendingOrderQty pair carries attachmentUrl, OpenOrderQty carries version and OrderQty
     * carries summary.
     */
    public void setPendingOrderQty(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setOpenOrderQty(String version) {
        this.version = version;
    }

    public void setOrderQty(String summary) {
        this.summary = summary;
    }

    /**
     * Stores archived; isSelected returns it, and it is false until set.
     */
    public void setSelected(boolean archived) {
        this.archived = archived;
    }

    /**
     * The Stock pair carries source, Workshops carries priority and Qty carries channel.
     */
    public void setStock(String source) {
        this.source = source;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setWorkshops(String priority) {
        this.priority = priority;
    }

    public void setQty(String channel) {
        this.channel = channel;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Each getter below returns null when its same-named setter has not been called.
     */
    public String getDiscount() {
        return signature;
    }

    public String getDostPoints() {
        return type;
    }

    public String getFlagF() {
        return date;
    }

    public String getGst() {
        return author;
    }

    public String getLastInvoiceDate() {
        return endDate;
    }

    public String getLastInvoiceQty() {
        return totalCount;
    }

    public String getPartNo() {
        return approvedCount;
    }

    public String getPartDesc() {
        return pendingCount;
    }

    public String getType() {
        return rejectedCount;
    }

    public String getMechanicPoints() {
        return totalAmount;
    }

    public String getFlagM() {
        return comments;
    }

    public String getMrp() {
        return reviewer;
    }

    public String getOrderDate() {
        return approver;
    }

    public String getPendingOrderQty() {
        return attachmentUrl;
    }

    public String getOpenOrderQty() {
        return version;
    }

    public String getOrderQty() {
        return summary;
    }

    public String getStock() {
        return source;
    }

    public String getWorkshops() {
        return priority;
    }

    public String getQty() {
        return channel;
    }

    public boolean isSelected() {
        return archived;
    }
}
