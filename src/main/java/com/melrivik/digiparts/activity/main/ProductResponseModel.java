package com.melrivik.digiparts.activity.main;

/**
 * A leaflet product kept on the device: its row id, product and aggregate names.
 */
public class ProductResponseModel {

    private int id;

    private String product;

    private String aggregate;

    public int getId() {
        return id;
    }

    public String getProduct() {
        return product;
    }

    public String getAggregate() {
        return aggregate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setAggregate(String aggregate) {
        this.aggregate = aggregate;
    }
}
