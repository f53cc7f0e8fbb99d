package com.melrivik.digiparts.models;

import p4.c_2;

/**
 * Holds one string, written through setInData, and has no getter.
 */
public class InDataPayload {
    @c_2("IN_DATA")
    private String inData;

    public void setInData(String inData) {
        this.inData = inData;
    }
}
