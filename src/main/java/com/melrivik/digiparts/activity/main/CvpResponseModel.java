package com.melrivik.digiparts.activity.main;

import com.melrivik.digiparts.models.CVP.AppManualCheckPackageResponse;

/**
 * The leaflet screen's check-package reply: session id, key and key vector.
 */
public class CvpResponseModel extends AppManualCheckPackageResponse {
}
