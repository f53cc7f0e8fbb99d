package com.melrivik.digiparts.fragments.cvp;

/**
 * Told when a document link cannot be opened because the device is offline.
 */
public interface PdfLinkListener {

    void pdfLink();
}
