/*
 * Holds the data of one product group: its name, its icon URL and its documents grouped by kind.
 * Exploded views, parts bulletins and product booklets are stored as image and PDF URL pairs, and
 * leaflets as plain URL strings. There are only plain getters and setters with no validation or
 * defaults, so any list that is never set stays null.
 */
package com.melrivik.digiparts.models.KnowledgeCenter;

import java.util.List;

public class KnowCenterDataModel {
    private List<KnowCenterPdfIconURL> explodedViewURL;
    /**
     * Unlike the other three document lists, leaflets are bare strings with no image or product
     * group attached.
     */
    private List<String> leafletURL;
    private List<KnowCenterPdfIconURL> partsBulletinURL;
    private List<KnowCenterPdfIconURL> productBookletURL;
    private String productGroupIconURL;
    private String productGroupName;


    public List<KnowCenterPdfIconURL> getExplodedViewURL() {
        return explodedViewURL;
    }

    public List<String> getLeafletURL() {
        return leafletURL;
    }

    public List<KnowCenterPdfIconURL> getPartsBulletinURL() {
        return partsBulletinURL;
    }

    public List<KnowCenterPdfIconURL> getProductBookletURL() {
        return productBookletURL;
    }

    public String getProductGroupIconURL() {
        return productGroupIconURL;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public void setExplodedViewURL(List<KnowCenterPdfIconURL> explodedViewURL) {
        this.explodedViewURL = explodedViewURL;
    }

    public void setLeafletURL(List<String> leafletURL) {
        this.leafletURL = leafletURL;
    }

    public void setPartsBulletinURL(List<KnowCenterPdfIconURL> partsBulletinURL) {
        this.partsBulletinURL = partsBulletinURL;
    }

    public void setProductBookletURL(List<KnowCenterPdfIconURL> productBookletURL) {
        this.productBookletURL = productBookletURL;
    }

    public void setProductGroupIconURL(String productGroupIconURL) {
        this.productGroupIconURL = productGroupIconURL;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }
}
