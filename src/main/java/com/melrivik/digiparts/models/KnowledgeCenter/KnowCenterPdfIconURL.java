/*
 * Pairs a document's preview image URL with its PDF URL and its product group, as plain settable
 * fields with no validation.
 */
package com.melrivik.digiparts.models.KnowledgeCenter;

public class KnowCenterPdfIconURL {
    private String imgURL;
    private String pdfURL;
    private String productGroup;


    public String getImgURL() {
        return imgURL;
    }

    public String getPdfURL() {
        return pdfURL;
    }

    public String getProductGroup() {
        return productGroup;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public void setPdfURL(String pdfURL) {
        this.pdfURL = pdfURL;
    }

    public void setProductGroup(String productGroup) {
        this.productGroup = productGroup;
    }
}
