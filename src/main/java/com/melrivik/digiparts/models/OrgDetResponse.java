/*
 * Gson model of an organisation reply: a status and message beside a list of zones. Each zone
 * holds regions, and each region holds area offices. The SerializedName annotations map these
 * fields from snake_case JSON keys, and the classes expose getters only.
 */
package com.melrivik.digiparts.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The organisation under a user: zones, their regions, and the regions' area offices.
 */
public class OrgDetResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("message")
    private String message;

    /**
     * Null when the reply has no data key, since Gson leaves absent fields unset.
     */
    @SerializedName("data")
    private List<Zone> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Zone> getData() {
        return data;
    }

    public static class Zone {
        @SerializedName("zone_id")
        private String zoneId;

        /**
         * Filled from the JSON key regions, though the getter is named getZoneList; it returns
         * this zone's regions.
         */
        @SerializedName("regions")
        private List<Region> zoneList;

        public String getZoneId() {
            return zoneId;
        }

        public List<Region> getZoneList() {
            return zoneList;
        }
    }

    public static class Region {
        @SerializedName("region_id")
        private String regionId;

        @SerializedName("region_desc")
        private String regionDesc;

        /**
         * Likewise holds this region's area offices under the getter name getRegionList.
         */
        @SerializedName("area_offices")
        private List<AreaOffice> regionList;

        public String getRegionId() {
            return regionId;
        }

        public String getRegionDesc() {
            return regionDesc;
        }

        public List<AreaOffice> getRegionList() {
            return regionList;
        }
    }

    public static class AreaOffice {
        @SerializedName("area_office_id")
        private String areaOfficeId;

        @SerializedName("area_office_desc")
        private String areaOfficeDesc;

        public String getAreaOfficeId() {
            return areaOfficeId;
        }

        public String getAreaOfficeDesc() {
            return areaOfficeDesc;
        }
    }
}
