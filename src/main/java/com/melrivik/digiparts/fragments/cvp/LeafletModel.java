package com.melrivik.digiparts.fragments.cvp;

/**
 * A leaflet row of the CVP database: id, title, PDF and image addresses.
 */
public class LeafletModel {

    private int id;

    private String title;

    private String pdfUrl;

    private String imageUrl;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
