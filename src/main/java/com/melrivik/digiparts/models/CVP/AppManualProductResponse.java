package com.melrivik.digiparts.models.CVP;

/**
 * The application-manual product list: aggregate, product and product code of each.
 */
public class AppManualProductResponse extends LeafletProductResponse {
}
