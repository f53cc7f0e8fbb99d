/*
 * Holds one product's specification as plain strings, stored and returned unchanged. Four text
 * fields start as empty strings while the rest start null. Readers therefore get "" rather than
 * null from those four until a setter stores something else.
 */
package com.melrivik.digiparts.models;

public class ProductSpec {

    private String serial;
    private String origin;
    /**
     * Because tag defaults to "", getTag on a fresh object returns empty text, not null.
     * setTag(null) still stores null, so the empty default holds only until the first call to the
     * setter.
     */
    private String tag = "";
    /**
     * Price, quantity and discount are text, so any arithmetic needs parsing first, and "10" sorts
     * before "9" as a string.
     */
    private String price;
    private String quantity;
    /**
     * Comment, summary and details share the empty default. For example, new
     * ProductSpec().getSummary().length() is 0, while getModel() on a fresh object returns null.
     */
    private String comment = "";
    private String summary = "";
    private String details = "";
    private String model;
    private String grade;
    private String discount;

    private String extra;
    private String productLine;
    private String stock;
    private String brand;
    private String warrantyNote;

    public void setDetails(String details) {
        this.details = details;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setProductLine(String productLine) {
        this.productLine = productLine;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setWarrantyNote(String warrantyNote) {
        this.warrantyNote = warrantyNote;
    }

    public String getExtra() {
        return extra;
    }

    public String getSerial() {
        return serial;
    }

    public String getOrigin() {
        return origin;
    }

    public String getTag() {
        return tag;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getComment() {
        return comment;
    }

    public String getModel() {
        return model;
    }

    public String getGrade() {
        return grade;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDetails() {
        return details;
    }

    public String getSummary() {
        return summary;
    }

    public String getProductLine() {
        return productLine;
    }

    public String getStock() {
        return stock;
    }

    public String getBrand() {
        return brand;
    }

    public String getWarrantyNote() {
        return warrantyNote;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }
}
