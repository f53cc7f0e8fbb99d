/*
 * Holds one circle entry as seven independent strings, each stored exactly as passed to its setter
 * and null until then. No field is derived from another or checked.
 */
package com.melrivik.digiparts.models;

public class CircleInfo {

    private String branch;
    private String area;
    private String region;
    private String circle;
    /**
     * The code is kept as text, so leading zeros survive: "007" stays "007" rather than becoming
     * 7.
     */
    private String code;

    private String title;
    private String label;

    public String getBranch() {
        return branch;
    }

    public String getArea() {
        return area;
    }

    public String getCircle() {
        return circle;
    }

    public String getCode() {
        return code;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
