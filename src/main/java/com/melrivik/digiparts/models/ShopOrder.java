/*
 * Holds one shop order as plain strings, from shop and owner details to timings, invoice and
 * totals, each stored exactly as set and null until then. Nothing is derived: totalValue is not
 * computed from count or pricePaid, and nothing ties startTime to endTime. Without equals or
 * hashCode, two orders with the same orderRef remain distinct objects in collections.
 */
package com.melrivik.digiparts.models;

public class ShopOrder {

    private String shopName;
    private String ownerName;
    private String serialNumber;
    private String machineType;

    private String orderRef;

    private String tradeCode;
    /**
     * pricePaid, count and totalValue are text, so a value such as "1,200" keeps its comma and
     * must be parsed before sums or comparisons.
     */
    private String pricePaid;
    private String deliveryNote;
    /**
     * Times are free text with no enforced format. Compared as strings, "9:00" sorts after
     * "10:00".
     */
    private String startTime;
    private String endTime;
    private String zone;
    private String dueDate;

    /**
     * invoiceNumber and orderRef are independent, so setting one leaves the other unchanged.
     */
    private String invoiceNumber;

    private String count;
    private String remark;

    private String totalValue;

    /**
     * Each setter replaces the field with its argument as given, so passing null clears an earlier
     * value.
     */
    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public String getCount() {
        return count;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getDeliveryNote() {
        return deliveryNote;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getPricePaid() {
        return pricePaid;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTradeCode() {
        return tradeCode;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setPricePaid(String pricePaid) {
        this.pricePaid = pricePaid;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTradeCode(String tradeCode) {
        this.tradeCode = tradeCode;
    }
}
