package com.melrivik.digiparts.models;

import java.util.Objects;

/**
 * The group row of the order status list: one order, with its value (code), number (id), mobile
 * number (name), ETA (type), quantity (label) and order date yyyyMMdd (remark). Orders are equal
 * when their numbers are, so rows of one order fall under one group.
 */
public class ItemDetails {

    private String code;
    private String id;
    private String name;
    private String type;
    private String label;
    private String remark;

    public ItemDetails(String code, String id, String name, String type, String label, String remark) {
        this.code = code;
        this.id = id;
        this.name = name;
        this.type = type;
        this.label = label;
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemDetails && Objects.equals(id, ((ItemDetails) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
