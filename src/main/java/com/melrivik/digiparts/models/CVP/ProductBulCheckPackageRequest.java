/*
 * Gson request body carrying package name, version, app name and device IMEI under PascalCase or
 * uppercase keys, all set once through the constructor.
 */
package com.melrivik.digiparts.models.CVP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductBulCheckPackageRequest {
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
     * Argument order is package name, version, app name, then IMEI; all four are strings, so a
     * swapped call still compiles.
     */
    public ProductBulCheckPackageRequest(String packagename, String version, String appname, String imei) {
        this.packagename = packagename;
        this.version = version;
        this.appname = appname;
        this.imei = imei;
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
