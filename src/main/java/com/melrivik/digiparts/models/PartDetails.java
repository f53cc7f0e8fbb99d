/*
 * Carries one part's details, plus fields for an order, a hub and a contact, as values stored
 * exactly as their setters receive them. Nothing is parsed, trimmed, checked or derived, so each
 * getter returns the last value set, or null for a String field never set. Without equals or
 * hashCode, two instances holding the same values are still different objects to collections.
 */
package com.melrivik.digiparts.models;

public class PartDetails {

    /**
     * Stock, quantity, size, price and warranty are kept as text, so arithmetic or sorting on them
     * needs parsing by the reader. Sorted as text, "12" comes before "9".
     */
    private String title;
    private String contactName;
    private String stockText;
    private String quantityText;
    private String sizeText;
    private String description;
    private String code;
    private String brandName;
    private String warrantyText;
    private String priceText;
    private String phone;
    private String email;
    private String address;
    private String status;

    private String hubName;

    private String orderNumber;
    private String customerType;
    private String quantityOrdered;
    private String deliveryDate;
    private String createdBy;
    private String dateText;
    private String note;

    private String reference;

    private String ownerName;

    /**
     * This is the only non-String field. As a primitive it reads false until setActive is called
     * and can never be null.
     */
    private boolean active;

    private String unit;
    /**
     * A cost such as "1,250.00" is kept with its comma, and the reader must parse it before doing
     * any sums.
     */
    private String cost;
    private String partNumber;

    private String region;
    private String modelNumber;
    private String availabilityText;

    /**
     * Each setter overwrites its field with the argument as given, so passing null clears an
     * earlier value.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQuantityOrdered(String quantityOrdered) {
        this.quantityOrdered = quantityOrdered;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setQuantityText(String quantityText) {
        this.quantityText = quantityText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setWarrantyText(String warrantyText) {
        this.warrantyText = warrantyText;
    }

    public void setHubName(String hubName) {
        this.hubName = hubName;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public void setAvailabilityText(String availabilityText) {
        this.availabilityText = availabilityText;
    }

    public void setStockText(String stockText) {
        this.stockText = stockText;
    }

    /**
     * Returns null until setReference has been called.
     */
    public String getReference() {
        return reference;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getTitle() {
        return title;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public String getQuantityOrdered() {
        return quantityOrdered;
    }

    public String getNote() {
        return note;
    }

    public String getAddress() {
        return address;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public String getCode() {
        return code;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getDescription() {
        return description;
    }

    public String getWarrantyText() {
        return warrantyText;
    }

    public String getHubName() {
        return hubName;
    }

    public String getCost() {
        return cost;
    }

    public String getUnit() {
        return unit;
    }

    public String getRegion() {
        return region;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDateText() {
        return dateText;
    }

    public String getAvailabilityText() {
        return availabilityText;
    }

    public String getStockText() {
        return stockText;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    // The order item's plant, sales document and item, and cost text (DailyCallDatabase's columns).
    private String plant;
    private String salesDocument;
    private String salesItem;
    /**
     * costText is separate from cost, so the two can hold different text at once and setting one
     * leaves the other unchanged.
     */
    private String costText;

    public String getPlant() {
        return plant;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public void setSalesDocument(String salesDocument) {
        this.salesDocument = salesDocument;
    }

    public void setSalesItem(String salesItem) {
        this.salesItem = salesItem;
    }

    public String getCostText() {
        return costText;
    }

    public void setCostText(String costText) {
        this.costText = costText;
    }
}
