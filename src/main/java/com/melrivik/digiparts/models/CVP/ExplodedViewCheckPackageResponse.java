package com.melrivik.digiparts.models.CVP;

/**
 * The exploded-view check-package reply: session id, key and key vector.
 */
public class ExplodedViewCheckPackageResponse extends AppManualCheckPackageResponse {
}
