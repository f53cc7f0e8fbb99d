package com.melrivik.digiparts.models;

import android.widget.ImageView;

/**
 * A group row of the expandable MIS lists. The parts stock lists make one per part number (branch,
 * part number, MRP, total stock, description, category, plant); the order status list uses an
 * empty one as the holder of its group's arrow.
 */
public class GroupItem {

    public ImageView arrowIcon;

    private String branchName;
    private String partNumber;
    private String mrp;
    private String totalStock;
    private String description;
    private String category;
    private String plant;

    public GroupItem() {
    }

    public GroupItem(String branchName, String partNumber, String mrp, String totalStock, String description,
                     String category, String plant) {
        this.branchName = branchName;
        this.partNumber = partNumber;
        this.mrp = mrp;
        this.totalStock = totalStock;
        this.description = description;
        this.category = category;
        this.plant = plant;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getMrp() {
        return mrp;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getPlant() {
        return plant;
    }
}
