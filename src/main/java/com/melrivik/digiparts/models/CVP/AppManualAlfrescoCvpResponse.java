/*
 * Maps the CVP JSON reply for the application-manual flow onto a Gson object tree. STATUS and
 * MESSAGE sit at the top, and Data holds metadata URL lists plus four named-link sections, each
 * with its own lastUpdatedTime. AppManualAdapter hands the whole tree to the next screen as the
 * PRODUCT intent extra, so it must stay Serializable. That is why every nested class implements
 * Serializable too. Keys bind by @SerializedName, so the annotated strings must match the server
 * exactly.
 */
package com.melrivik.digiparts.models.CVP;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Field for field, this has the same JSON shape as AlfrescoCvpResponse but is a separate class
 * tree, so objects of the two cannot be swapped.
 */
public class AppManualAlfrescoCvpResponse implements Serializable {

    /**
     * Null when the reply has no data key; a receiver of the PRODUCT extra must check it before
     * walking the tree.
     */
    @Expose
    @SerializedName("data")
    private AppManualAlfrescoCvpResponse.Data data;
    /**
     * Upper-case key, matched case-sensitively, unlike the camel-case keys inside Data.
     */
    @Expose
    @SerializedName("MESSAGE")
    private String message;
    /**
     * Kept as a raw String, so checks against it are string comparisons.
     */
    @Expose
    @SerializedName("STATUS")
    private String status;

    public AppManualAlfrescoCvpResponse.Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(AppManualAlfrescoCvpResponse.Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public class Data implements Serializable {

        /**
         * The blank line does not detach the annotation; baseURL still binds to baseurl.
         */
        @SerializedName("baseURL")

        private String baseurl;
        @SerializedName("companyProfile")
        private String companyprofile;
        @SerializedName("metaData")
        private AppManualAlfrescoCvpResponse.Metadata metadata;
        @SerializedName("productBulletins")
        private AppManualAlfrescoCvpResponse.Productbulletins productbulletins;
        @SerializedName("schemesAndOffers")
        private AppManualAlfrescoCvpResponse.Schemesandoffers schemesandoffers;
        /**
         * synchTime is kept as the server's raw string, with no date parsing.
         */
        @SerializedName("synchTime")
        private String synchtime;
        @SerializedName("technicalComparison")
        private AppManualAlfrescoCvpResponse.Technicalcomparison technicalcomparison;
        @SerializedName("url")
        private String url;
        @SerializedName("whatToSay")
        private AppManualAlfrescoCvpResponse.Whattosay whattosay;

        public String getBaseurl() {
            return baseurl;
        }

        public String getCompanyprofile() {
            return companyprofile;
        }

        public AppManualAlfrescoCvpResponse.Metadata getMetadata() {
            return metadata;
        }

        public AppManualAlfrescoCvpResponse.Productbulletins getProductbulletins() {
            return productbulletins;
        }

        public AppManualAlfrescoCvpResponse.Schemesandoffers getSchemesandoffers() {
            return schemesandoffers;
        }

        public String getSynchtime() {
            return synchtime;
        }

        public AppManualAlfrescoCvpResponse.Technicalcomparison getTechnicalcomparison() {
            return technicalcomparison;
        }

        public String getUrl() {
            return url;
        }

        public AppManualAlfrescoCvpResponse.Whattosay getWhattosay() {
            return whattosay;
        }

        public void setBaseurl(String baseurl) {
            this.baseurl = baseurl;
        }

        public void setCompanyprofile(String companyprofile) {
            this.companyprofile = companyprofile;
        }

        public void setMetadata(AppManualAlfrescoCvpResponse.Metadata metadata) {
            this.metadata = metadata;
        }

        public void setProductbulletins(AppManualAlfrescoCvpResponse.Productbulletins productbulletins) {
            this.productbulletins = productbulletins;
        }

        public void setSchemesandoffers(AppManualAlfrescoCvpResponse.Schemesandoffers schemesandoffers) {
            this.schemesandoffers = schemesandoffers;
        }

        public void setSynchtime(String synchtime) {
            this.synchtime = synchtime;
        }

        public void setTechnicalcomparison(AppManualAlfrescoCvpResponse.Technicalcomparison technicalcomparison) {
            this.technicalcomparison = technicalcomparison;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWhattosay(AppManualAlfrescoCvpResponse.Whattosay whattosay) {
            this.whattosay = whattosay;
        }
    }


    /**
     * A lastUpdatedTime string with a list of URL strings, the same shape as Product, which sits
     * under the other Metadata key.
     */
    public class Aggregates implements Serializable {

        @SerializedName("lastUpdatedTime")
        private String lastupdatedtime;
        /**
         * Gson creates this list from the JSON array: an empty array gives an empty list, and a
         * missing key leaves null.
         */
        @SerializedName("urls")
        private List<String> urls;

        public String getLastupdatedtime() {
            return lastupdatedtime;
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setLastupdatedtime(String lastupdatedtime) {
            this.lastupdatedtime = lastupdatedtime;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }

    }


    /**
     * Groups the aggregates and product URL lists found under the metaData key.
     */
    public class Metadata implements Serializable {

        @SerializedName("aggregates")
        private AppManualAlfrescoCvpResponse.Aggregates aggregates;
        @SerializedName("product")
        private AppManualAlfrescoCvpResponse.Product product;

        public AppManualAlfrescoCvpResponse.Aggregates getAggregates() {
            return aggregates;
        }

        public AppManualAlfrescoCvpResponse.Product getProduct() {
            return product;
        }

        public void setAggregates(AppManualAlfrescoCvpResponse.Aggregates aggregates) {
            this.aggregates = aggregates;
        }

        public void setProduct(AppManualAlfrescoCvpResponse.Product product) {
            this.product = product;
        }

    }


    /**
     * Same layout as Aggregates, bound to the product key of Metadata.
     */
    public class Product implements Serializable {

        @SerializedName("lastUpdatedTime")
        private String lastupdatedtime;
        @SerializedName("urls")
        private List<String> urls;

        public String getLastupdatedtime() {
            return lastupdatedtime;
        }

        public List<String> getUrls() {
            return urls;
        }


        public void setLastupdatedtime(String lastupdatedtime) {
            this.lastupdatedtime = lastupdatedtime;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }

    }

    /**
     * A list of name and url pairs plus one lastUpdatedTime for the whole section, read from
     * schemesAndOffers.
     */
    public class Schemesandoffers implements Serializable {

        @SerializedName("data")
        private List<AppManualAlfrescoCvpResponse.SchemesandoffersData> data;
        @SerializedName("lastUpdatedTime")
        private String lastupdatedtime;

        public List<AppManualAlfrescoCvpResponse.SchemesandoffersData> getData() {
            return data;
        }

        public String getLastupdatedtime() {
            return lastupdatedtime;
        }

        public void setData(List<AppManualAlfrescoCvpResponse.SchemesandoffersData> data) {
            this.data = data;
        }

        public void setLastupdatedtime(String lastupdatedtime) {
            this.lastupdatedtime = lastupdatedtime;
        }

    }

    /**
     * Shaped like the other three name and url entry classes but a distinct type, so lists of them
     * are not interchangeable.
     */
    public class SchemesandoffersData implements Serializable {

        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;


        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * Same layout as Schemesandoffers, read from the productBulletins key.
     */
    public class Productbulletins implements Serializable {

        @SerializedName("data")
        private List<AppManualAlfrescoCvpResponse.ProductbulletinsData> data;
        @SerializedName("lastUpdatedTime")
        private String lastupdatedtime;

        public List<AppManualAlfrescoCvpResponse.ProductbulletinsData> getData() {
            return data;
        }

        public String getLastupdatedtime() {
            return lastupdatedtime;
        }

        public void setData(List<AppManualAlfrescoCvpResponse.ProductbulletinsData> data) {
            this.data = data;
        }

        public void setLastupdatedtime(String lastupdatedtime) {
            this.lastupdatedtime = lastupdatedtime;
        }

    }

    public class ProductbulletinsData implements Serializable {

        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;


        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }


    public class Whattosay implements Serializable {

        /**
         * Bound to the JSON key data by annotation, so the accessor names getwhattosayData and
         * setData play no part in parsing.
         */
        @SerializedName("data")
        private List<AppManualAlfrescoCvpResponse.WhattosayData> whattosayData;
        @SerializedName("lastUpdatedTime")
        private String lastupdatedtime;

        public List<AppManualAlfrescoCvpResponse.WhattosayData> getwhattosayData() {
            return whattosayData;
        }

        public String getLastupdatedtime() {
            return lastupdatedtime;
        }

        public void setData(List<AppManualAlfrescoCvpResponse.WhattosayData> whattosayData) {
            this.whattosayData = whattosayData;
        }

        public void setLastupdatedtime(String lastupdatedtime) {
            this.lastupdatedtime = lastupdatedtime;
        }

    }


    public class WhattosayData implements Serializable {

        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;


        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }


    /**
     * Same layout as Schemesandoffers, read from the technicalComparison key.
     */
    public class Technicalcomparison implements Serializable {

        /**
         * Bound to data by annotation; the field and getter names may change without affecting
         * Gson.
         */
        @SerializedName("data")
        private List<AppManualAlfrescoCvpResponse.TechnicalComparisonData> technicalComparisonData;
        @SerializedName("lastUpdatedTime")
        private String lastupdatedtime;

        public List<AppManualAlfrescoCvpResponse.TechnicalComparisonData> getTechnicalComparisonData() {
            return technicalComparisonData;
        }

        public String getLastupdatedtime() {
            return lastupdatedtime;
        }

        public void setData(List<AppManualAlfrescoCvpResponse.TechnicalComparisonData> technicalComparisonData) {
            this.technicalComparisonData = technicalComparisonData;
        }

        public void setLastupdatedtime(String lastupdatedtime) {
            this.lastupdatedtime = lastupdatedtime;
        }

    }


    /**
     * One name and url entry of the technical comparison section, with the same shape as the other
     * entry classes.
     */
    public class TechnicalComparisonData implements Serializable {

        @SerializedName("name")
        private String name;
        @SerializedName("url")
        private String url;


        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }


}
