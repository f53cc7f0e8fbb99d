package com.melrivik.digiparts.models;

import java.util.ArrayList;

/**
 * A slice of the retailer vs hub charts: a name (product group, part ...), a code, the amount and
 * quantity (order) it stands for, and the rows merged into it.
 */
public class TreeNode {

    private String name;
    private String code;
    private Double amount = 0.0;
    private int order;
    private final ArrayList<TreeNode> children = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public ArrayList<TreeNode> getChildren() {
        return children;
    }
}
