package com.melrivik.digiparts.models.CVP;

/**
 * The exploded-view content reply; ExplodedViewProduct receives it as the PRODUCT extra.
 */
public class ExplodedViewAlfrescoCvpResponse extends AppManualAlfrescoCvpResponse {
}
