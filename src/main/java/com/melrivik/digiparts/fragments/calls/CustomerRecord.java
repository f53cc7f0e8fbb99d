/*
 * Holds one customer search row as plain fields. Each field has a getter and a setter that store
 * and return the value as given, with no checks or conversions. An unset field reads back as null,
 * except quantity, which reads 0.
 */
package com.melrivik.digiparts.fragments.calls;

import java.math.BigDecimal;

/**
 * One row of the customer search list. CustomerData fills it from a customer and CallSearchAdapter
 * shows it; the slots keep the names those two use.
 */
public class CustomerRecord {

    /**
     * Every String slot starts null and accepts null or empty text; nothing trims or validates
     * what a setter receives.
     */
    private String description, partNumber, deliveryDate, dealerCode, phone, vehicleModel, serialNumber;
    private String invoiceNumber, unit, branchCode, customerName, address, remarks, orderNumber;
    private String customerCode, state, extraInfo;
    /**
     * BigDecimal is immutable, so keeping the caller's object means nothing elsewhere can alter
     * these amounts. Both stay null until set, so a reader has to check before formatting.
     */
    private BigDecimal totalAmount, price;
    /**
     * A short holds -32768 to 32767. An int cast down to fit wraps, so 40000 becomes -25536 before
     * it reaches setQuantity.
     */
    private short quantity;

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getPartNumber() { return partNumber; }
    public void setPartNumber(String partNumber) { this.partNumber = partNumber; }
    public String getDeliveryDate() { return deliveryDate; }
    public void setDeliveryDate(String deliveryDate) { this.deliveryDate = deliveryDate; }
    public String getDealerCode() { return dealerCode; }
    public void setDealerCode(String dealerCode) { this.dealerCode = dealerCode; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getVehicleModel() { return vehicleModel; }
    public void setVehicleModel(String vehicleModel) { this.vehicleModel = vehicleModel; }
    public String getSerialNumber() { return serialNumber; }
    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
    public String getInvoiceNumber() { return invoiceNumber; }
    public void setInvoiceNumber(String invoiceNumber) { this.invoiceNumber = invoiceNumber; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
    public String getBranchCode() { return branchCode; }
    public void setBranchCode(String branchCode) { this.branchCode = branchCode; }
    public BigDecimal getTotalAmount() { return totalAmount; }
    public void setTotalAmount(BigDecimal totalAmount) { this.totalAmount = totalAmount; }
    public String getCustomerName() { return customerName; }
    public void setCustomerName(String customerName) { this.customerName = customerName; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getRemarks() { return remarks; }
    public void setRemarks(String remarks) { this.remarks = remarks; }
    public String getOrderNumber() { return orderNumber; }
    public void setOrderNumber(String orderNumber) { this.orderNumber = orderNumber; }
    public BigDecimal getPrice() { return price; }
    public void setPrice(BigDecimal price) { this.price = price; }
    public String getCustomerCode() { return customerCode; }
    public void setCustomerCode(String customerCode) { this.customerCode = customerCode; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public short getQuantity() { return quantity; }
    public void setQuantity(short quantity) { this.quantity = quantity; }
    public String getExtraInfo() { return extraInfo; }
    public void setExtraInfo(String extraInfo) { this.extraInfo = extraInfo; }
}
