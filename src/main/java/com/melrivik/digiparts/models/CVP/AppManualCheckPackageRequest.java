/*
 * Holds the body of a package check request, written by Gson under the keys PackageName, Version,
 * AppName and IMEI. The constructor fills all four values, and the setters replace them one at a
 * time.
 */
package com.melrivik.digiparts.models.CVP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppManualCheckPackageRequest {
    @Expose
    @SerializedName("PackageName")
    private String packagename;
    @Expose
    @SerializedName("Version")
    private String version;

    @Expose
    @SerializedName("AppName")
    private String appname;

    @Expose
    @SerializedName("IMEI")
    private String imei;

    /**
     * Argument order is package name, version, app name, IMEI. All are Strings, so mixing them up
     * still compiles.
     */
    public AppManualCheckPackageRequest(String packagename, String version,String appname,String imei) {
        this.packagename = packagename;
        this.version = version;
        this.appname = appname;
        this.imei=imei;
    }

    public String getAppname() {
        return appname;
    }

    public String getImei() {
        return imei;
    }

    public String getPackagename() {
        return packagename;
    }

    public String getVersion() {
        return version;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
