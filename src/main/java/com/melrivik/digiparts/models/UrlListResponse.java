package com.melrivik.digiparts.models;

import java.util.List;

import p4.a_2;
import p4.c_2;

public class UrlListResponse {

    @c_2("urls")
    @a_2
    private List<String> urls = null;

    /**
     * urls stays null until it is filled in, so this can return null.
     */
    public List<String> getUrls() {
        return urls;
    }

}
