package com.melrivik.digiparts.models;

/**
 * One Knowledge Center category tile: its name and the drawable shown for it.
 */
public class CvpItem {

    private String name;
    private int iconPath;

    public CvpItem(String name, int iconPath) {
        this.name = name;
        this.iconPath = iconPath;
    }

    public String getName() {
        return name;
    }

    public int getIconPath() {
        return iconPath;
    }
}
