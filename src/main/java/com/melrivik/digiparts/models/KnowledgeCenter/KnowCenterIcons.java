/*
 * Maps a JSON payload of icon URLs, and the time their folder was last modified, onto two fields
 * through Gson annotations.
 */
package com.melrivik.digiparts.models.KnowledgeCenter;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KnowCenterIcons {

    @Expose
    @SerializedName("folderLastModified")
    private String folderlastmodified;

    @Expose
    @SerializedName("urls")
    private List<String> urls;

    public String getFolderlastmodified() {
        return folderlastmodified;
    }

    public List<String> getUrls() {
        return urls;
    }

    public void setFolderlastmodified(String folderlastmodified) {
        this.folderlastmodified = folderlastmodified;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
