/*
 * Plain mutable record for one part: number, description, category, branch name and total stock as
 * strings, plus an int quantity.
 */
package com.melrivik.digiparts.models;

public class PartInfo {
    private String partNumber;
    private String description;
    private String category;
    private String branchName;
    /**
     * Kept as text, unlike quantity, so no numeric parsing happens here.
     */
    private String totalStock;
    private int quantity;

    /**
     * Leaves every string null and quantity at 0.
     */
    public PartInfo() { }

    /**
     * quantity is not a parameter, so it stays 0 until setQuantity is called.
     */
    public PartInfo(String partNumber, String description, String category, String branchName, String totalStock) {
        this.partNumber = partNumber;
        this.description = description;
        this.category = category;
        this.branchName = branchName;
        this.totalStock = totalStock;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public String getBranchName() {
        return branchName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

}
