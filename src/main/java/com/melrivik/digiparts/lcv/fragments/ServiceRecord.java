/*
 * Plain data holder for one record of part, vehicle and invoice fields plus quantity, discount,
 * amount and total. Values are set and read through accessors with no checks and no derived
 * values.
 */
package com.melrivik.digiparts.lcv.fragments;

import java.math.BigDecimal;

public class ServiceRecord
{
    /**
     * All fields are package-private, so classes in this package can read and write them directly
     * and bypass the accessors.
     */
    String status;
    String invoiceNo;

    String category;
    String hsnCode;
    /**
     * total and amount are BigDecimal and are null until set. Nothing here computes one from the
     * other or from quantity and discount.
     */
    BigDecimal total;

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    String description;

    /**
     * Identifier fields are stored exactly as given, and empty and null values are both accepted.
     */
    String serialNo;
    String model;
    String warranty;
    String engineNo;
    String chassisNo;
    String reference;
    /**
     * quantity and discount are kept as text, so the caller must parse them before any arithmetic
     * with amount or total.
     */
    String quantity;
    String partName;
    String partNo;
    String taxCode;
    String discount;
    BigDecimal amount;
    String notes;


    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }


    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }


    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }


    public String getPartNo() {
        return partNo;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public String getNotes() {
        return notes;
    }
    public String getReference() {
        return reference;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPartName() {
        return partName;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public String getDiscount() {
        return discount;
    }

    public String getModel() {
        return model;
    }

    public int getRowCount() {
        return rowCount;
    }

    /**
     * Defaults to 0 until setRowCount is called.
     */
    int rowCount;

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public String getWarranty() {
        return warranty;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }


}
