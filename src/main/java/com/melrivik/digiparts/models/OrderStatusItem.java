/*
 * Holds one order line of the order status report as plain text fields filled through setters,
 * with no parsing or checks. Equality and hashing use the order id alone, so hash-based
 * collections and list lookups treat every line of one order as the same item. For example, adding
 * lines with orderId "A1" and different statuses to a HashSet keeps only the first one added. The
 * order id must be set before equals or hashCode is called on an item.
 */
package com.melrivik.digiparts.models;

public class OrderStatusItem {
    /**
     * This is the only field that equals and hashCode read. Changing it while the item is in a
     * HashSet, or is a HashMap key, leaves the item filed under its old hash.
     */
    private String orderId;
    private String partNo;
    private String createdBy;
    private String description;
    private String quantity;
    private String supplier;
    private String invoiceNo;
    private String warehouse;
    private String status;
    private String mobileNumber;
    /**
     * Kept separate from value; neither is derived from the other here.
     */
    private String orderValue;
    private String value;
    private String eta;
    /**
     * Stored as given; no date format is checked or converted here.
     */
    private String orderDate;
    private String statusCode;
    private String branch;
    private String customerName;
    private String remarks;
    private String category;
    private String region;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    public String getPartNo() {
        return partNo;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    /**
     * Identity is the order id alone, so two rows with the same orderId are equal whatever their
     * status, ETA or other fields hold. The argument must be an OrderStatusItem or null, because any
     * other type fails at the cast.
     */
    @Override
    public boolean equals(Object obj) {
        // A null argument returns false before any order id is read.
        if(obj == null)
            return false;

        // A null orderId on this item throws NullPointerException, while a null orderId on the
        // other item only makes the result false.
        return getOrderId().equals(((OrderStatusItem)obj).getOrderId());    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: items with equal order ids get equal hashes. A null orderId
        // throws NullPointerException here.
        return getOrderId().hashCode();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }
}
