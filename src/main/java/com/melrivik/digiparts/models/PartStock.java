package com.melrivik.digiparts.models;

/**
 * The stock of one part at one branch, a child row of the parts stock lists: branch (plant) code,
 * location, stock, reason and dealer code.
 */
public class PartStock {

    private String stockBranch;
    private String stockLocation;
    private String totalStock;
    private String reason;
    private String dealerCode;

    public PartStock(String stockBranch, String stockLocation, String totalStock, String reason, String dealerCode) {
        this.stockBranch = stockBranch;
        this.stockLocation = stockLocation;
        this.totalStock = totalStock;
        this.reason = reason;
        this.dealerCode = dealerCode;
    }

    public String getStockBranch() {
        return stockBranch;
    }

    public String getStockLocation() {
        return stockLocation;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public String getReason() {
        return reason;
    }

    public String getDealerCode() {
        return dealerCode;
    }
}
