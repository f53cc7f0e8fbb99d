package com.melrivik.digiparts.models.CVP;

/**
 * The exploded-view check-package request: package name, version, app name and IMEI.
 */
public class ExplodedViewCheckPackageRequest extends AppManualCheckPackageRequest {

    public ExplodedViewCheckPackageRequest(String packagename, String version, String appname, String imei) {
        super(packagename, version, appname, imei);
    }
}
