package com.melrivik.digiparts.activity.main;

import com.melrivik.digiparts.models.CVP.AppManualCheckPackageRequest;

/**
 * The leaflet screen's check-package request: package name, version, app name and IMEI.
 */
public class CvpRequestModel extends AppManualCheckPackageRequest {

    public CvpRequestModel(String packagename, String version, String appname, String imei) {
        super(packagename, version, appname, imei);
    }
}
