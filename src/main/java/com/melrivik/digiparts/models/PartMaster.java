/*
 * Holds one part's catalogue, stock, price and tax details, all as strings, so values like price
 * and quantity keep whatever text they were given. Two PartMaster objects are equal exactly when
 * their part numbers are equal, and hashCode follows the part number. Hash sets and map keys
 * therefore treat entries with the same part number as one, whatever the other fields hold.
 */
package com.melrivik.digiparts.models;

public class PartMaster {
    private String partNumber;
    private String description;
    private String category;
    /**
     * Stored as text, such as "12.50", and nothing here parses or checks it.
     */
    private String price;
    private String brand;
    private String uom;
    private String total;
    private String quantity;
    private String code;
    private String discount;
    private String remarks;
    private String itemId;
    private String taxRate;
    private String warehouse;
    private String stock;
    private String hsnCode;
    private String unitName;
    private String branch;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getUom() {
        return uom;
    }

    /**
     * partNumber must be set on this object, since its equals is called directly. A null argument
     * gives false, and an argument of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null)
            return false;

        return getPartNumber().equals(((PartMaster)obj).getPartNumber());
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getTotal() {
        return total;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Kept consistent with equals: "A1" at any price hashes the same as another "A1". A null part
     * number throws NullPointerException here.
     */
    @Override
    public int hashCode() {
        return getPartNumber().hashCode();
    }
    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public String getCode() {
        return code;
    }
    public void setBranch(String branch) {
        this.branch = branch;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }
    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }


    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setUom(String uom) {
        this.uom = uom;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
