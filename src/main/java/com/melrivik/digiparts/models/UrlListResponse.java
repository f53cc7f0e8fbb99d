/*
 * Gson target for a JSON object whose "urls" array is read into a list of strings; the list stays
 * null when the key is absent.
 */
package com.melrivik.digiparts.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UrlListResponse {

    @SerializedName("urls")
    @Expose
    private List<String> urls = null;

    public List<String> getUrls() {
        return urls;
    }

}
