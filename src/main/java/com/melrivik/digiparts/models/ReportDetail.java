package com.melrivik.digiparts.models;

/**
 * Plain mutable holder of one report record. Counts, amounts and dates are all Strings, so nothing
 * here parses or checks them. A caller doing arithmetic or date comparison has to convert them
 * first. Each field stays null until its setter runs, and archived stays false.
 */
public class ReportDetail {
    private String id;
    private String title;
    private String type;
    /**
     * date, startDate and endDate are kept as text with no format enforced. Nothing checks that
     * startDate comes before endDate.
     */
    private String date;
    private String startDate;
    private String endDate;
    private String author;
    private String department;
    private String region;
    private String period;
    /**
     * The four counts are separate strings. Nothing requires approved, pending and rejected to add
     * up to totalCount.
     */
    private String totalCount;
    private String approvedCount;
    private String pendingCount;
    private String rejectedCount;
    /**
     * The amount and the currency are independent strings. No rule here ties them together.
     */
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

    /**
     * Setters store the value as given, with no trimming, validation or null check.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setApprovedCount(String approvedCount) {
        this.approvedCount = approvedCount;
    }

    public void setPendingCount(String pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setRejectedCount(String rejectedCount) {
        this.rejectedCount = rejectedCount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setArchived(boolean archived) {
        this.archived = archived;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setChannel(String channel) {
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

    public String getSignature() {
        return signature;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getAuthor() {
        return author;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getApprovedCount() {
        return approvedCount;
    }

    public String getPendingCount() {
        return pendingCount;
    }

    public String getRejectedCount() {
        return rejectedCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getComments() {
        return comments;
    }

    public String getReviewer() {
        return reviewer;
    }

    public String getApprover() {
        return approver;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getSummary() {
        return summary;
    }

    public String getSource() {
        return source;
    }

    public String getPriority() {
        return priority;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * The "is" prefix on a boolean follows JavaBeans naming, so bean-based tools see the property
     * as "archived".
     */
    public boolean isArchived() {
        return archived;
    }
}
