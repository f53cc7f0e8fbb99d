/*
 * Holds two strings fixed by the constructor; with no setters, a group cannot change after it is
 * built.
 */
package com.melrivik.digiparts.models;

public class DcrGroup {

    private String first;
    private String second;

    public DcrGroup(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
