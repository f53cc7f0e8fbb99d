package com.melrivik.digiparts.models;

/**
 * A line under an order of the order status list: the part (shown as dealer) and its status.
 */
public class OrderStatusChildItem {

    private String dealer;
    private String status;

    public OrderStatusChildItem(String dealer, String status) {
        this.dealer = dealer;
        this.status = status;
    }

    public String getDealer() {
        return dealer;
    }

    public String getStatus() {
        return status;
    }
}
