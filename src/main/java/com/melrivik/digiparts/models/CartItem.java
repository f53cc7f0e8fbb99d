/*
 * Holds one cart row as plain properties with no checks or derived values. CartListAdapter reads
 * them per row. The tax fields stay strings so the adapter can test them against the exact text
 * "0.00" and join them with the separator.
 */
package com.melrivik.digiparts.models;

import java.math.BigDecimal;

public class CartItem {

    private String partNumber;
    private int quantity;
    /**
     * Shown through Double.toString, so 100 displays as "100.0". The total is set separately and
     * is not computed from rate and quantity here.
     */
    private double rate;
    private String hsnCode;
    private String discountText;
    private String unitLabel;
    /**
     * Appended after each rate in the adapter's tax text, so rate "9" with separator "%" reads
     * "9%".
     */
    private String gstSeparator;
    /**
     * Checked first by the adapter; null, empty or exactly "0.00" means no CGST line.
     */
    private String cgstValue;
    /**
     * The adapter shows the mode icon only when this equals "fromPartRecom", ignoring case.
     */
    private String source;  //from recommendations
    /**
     * Defaults to false, which selects the correct_mark icon instead of in_stock.
     */
    private boolean inStock;
    /**
     * Compared with "FrequentlyPurchased" ignoring case, and any other value gets freq_vist. It
     * must be non-null whenever source matches, because equalsIgnoreCase is called on it.
     */
    private String recommendationType; //Frequently purchased/ Frequently visited
    private BigDecimal totalAmount;
    private String cgstRate;
    private String ugstRate;
    private String igstRate;
    /**
     * Leads the CGST/SGST and CGST/UGST text, before the first separator.
     */
    private String gstPrefix;

    public String getGstPrefix() {
        return gstPrefix;
    }

    public void setGstPrefix(String gstPrefix) {
        this.gstPrefix = gstPrefix;
    }

    public String getDiscountText() {
        return discountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public String getCgstRate() {
        return cgstRate;
    }

    public void setCgstRate(String cgstRate) {
        this.cgstRate = cgstRate;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public String getIgstRate() {
        return igstRate;
    }

    public void setIgstRate(String igstRate) {
        this.igstRate = igstRate;
    }

    public String getGstSeparator() {
        return gstSeparator;
    }

    public void setGstSeparator(String gstSeparator) {
        this.gstSeparator = gstSeparator;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getRecommendationType() {
        return recommendationType;
    }

    public void setRecommendationType(String recommendationType) {
        this.recommendationType = recommendationType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
    public String getCgstValue() {
        return cgstValue;
    }

    public void setCgstValue(String cgstValue) {
        this.cgstValue = cgstValue;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
    public String getUgstRate() {
        return ugstRate;
    }

    public void setUgstRate(String ugstRate) {
        this.ugstRate = ugstRate;
    }

    public boolean isInStock() {
        return inStock;
    }

    public void setInStock(boolean inStock) {
        this.inStock = inStock;
    }

    public void setUnitLabel(String unitLabel) {
        this.unitLabel = unitLabel;
    }
}
