package com.sap.cloud.mobile.odata;

/**
 * Facets of a type definition (the name dodges the keyword "if").
 */
public class if_ {
}
