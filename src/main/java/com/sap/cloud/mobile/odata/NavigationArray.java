/*
 * Holds a fixed number of Property2 slots in an array sized at construction. Every slot starts as
 * the same sourceFilter instance and can be replaced with setItem, but the length never changes. A
 * negative capacity fails when the array is allocated, and EMPTY has zero slots.
 */
package com.sap.cloud.mobile.odata;

/**
 * The array of navigation properties.
 */
public class NavigationArray {
    
    public NavigationArray(int capacity, Property2 sourceFilter) {
        Property2[] items = new Property2[capacity];
        for (int itemIndex = 0; itemIndex < capacity; itemIndex += 1) {
            items[itemIndex] = sourceFilter;
        }
        this.items = items;
    }

    public final Property2 getItem(int index) {
        return items[index];
    }

    public final int size() {
        return items.length;
    }

    public final void setItem(int index, Property2 value) {
        items[index] = value;
    }

    private Property2[] items;
    
    public static final NavigationArray EMPTY = new NavigationArray(0, new Property2());

}
