/*
 * Maps the JSON reply of the CVP call onto a tree of objects for Gson. The top level holds STATUS,
 * MESSAGE and a data object. Data branches into metadata, product bulletins, schemes and offers,
 * technical comparison and what-to-say sections. Each section pairs a lastUpdatedTime string with
 * either a list of URL strings or a list of name and url entries, so readers walk from getData()
 * down to those lists. Gson binds keys to fields through @SerializedName, so the annotated strings
 * must keep matching the server while Java field and accessor names may change. Every class
 * implements Serializable so the whole tree can be written as one object graph.
 */
package com.melrivik.digiparts.models.CVP;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlfrescoCvpResponse implements Serializable{

    /**
     * Stays null when the JSON carries no data key, so any code that reaches into getData() needs
     * a null check first.
     */
    @Expose
    @SerializedName("data")
    private Data data;
    /**
     * The key is the upper-case MESSAGE, unlike the camel-case keys inside Data; Gson matches key
     * names case-sensitively.
     */
    @Expose
    @SerializedName("MESSAGE")
    private String message;
    /**
     * Kept as a String, so any check of the status is a string comparison, not a numeric or
     * boolean one.
     */
    @Expose
    @SerializedName("STATUS")
    private String status;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(Data data) {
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
         * The blank line below does not detach the annotation; it still binds the baseURL key to
         * baseurl.
         */
        @SerializedName("baseURL")

        private String baseurl;
        @SerializedName("companyProfile")
        private String companyprofile;
        @SerializedName("metaData")
        private Metadata metadata;
        @SerializedName("productBulletins")
        private Productbulletins productbulletins;
        @SerializedName("schemesAndOffers")
        private Schemesandoffers schemesandoffers;
        /**
         * synchTime is kept as the raw server string; no date parsing happens here.
         */
        @SerializedName("synchTime")
        private String synchtime;
        @SerializedName("technicalComparison")
        private Technicalcomparison technicalcomparison;
        @SerializedName("url")
        private String url;
        @SerializedName("whatToSay")
        private Whattosay whattosay;

        public String getBaseurl() {
            return baseurl;
        }

        public String getCompanyprofile() {
            return companyprofile;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public Productbulletins getProductbulletins() {
            return productbulletins;
        }

        public Schemesandoffers getSchemesandoffers() {
            return schemesandoffers;
        }

        public String getSynchtime() {
            return synchtime;
        }

        public Technicalcomparison getTechnicalcomparison() {
            return technicalcomparison;
        }

        public String getUrl() {
            return url;
        }

        public Whattosay getWhattosay() {
            return whattosay;
        }

        public void setBaseurl(String baseurl) {
            this.baseurl = baseurl;
        }

        public void setCompanyprofile(String companyprofile) {
            this.companyprofile = companyprofile;
        }

        public void setMetadata(Metadata metadata) {
            this.metadata = metadata;
        }

        public void setProductbulletins(Productbulletins productbulletins) {
            this.productbulletins = productbulletins;
        }

        public void setSchemesandoffers(Schemesandoffers schemesandoffers) {
            this.schemesandoffers = schemesandoffers;
        }

        public void setSynchtime(String synchtime) {
            this.synchtime = synchtime;
        }

        public void setTechnicalcomparison(Technicalcomparison technicalcomparison) {
            this.technicalcomparison = technicalcomparison;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWhattosay(Whattosay whattosay) {
            this.whattosay = whattosay;
        }
    }


    /**
     * Same shape as Product: a lastUpdatedTime string and a list of URL strings. The two are
     * separate types because they sit under different Metadata keys.
     */
    public class Aggregates implements Serializable {

        @SerializedName("lastUpdatedTime")
        private String lastupdatedtime;
        /**
         * Gson builds this list from the JSON array. An empty array gives an empty list, and a
         * missing key leaves the field null.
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
     * Groups the two URL-list sections found under the metaData key of Data.
     */
    public class Metadata implements Serializable {

        @SerializedName("aggregates")
        private Aggregates aggregates;
        @SerializedName("product")
        private Product product;

        public Aggregates getAggregates() {
            return aggregates;
        }

        public Product getProduct() {
            return product;
        }

        public void setAggregates(Aggregates aggregates) {
            this.aggregates = aggregates;
        }

        public void setProduct(Product product) {
            this.product = product;
        }

    }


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
     * A section of named links: data is a list of name and url pairs, and lastUpdatedTime is one
     * string for the whole section.
     */
    public class Schemesandoffers implements Serializable {

        @SerializedName("data")
        private List<SchemesandoffersData> data;
        @SerializedName("lastUpdatedTime")
        private String lastupdatedtime;

        public List<SchemesandoffersData> getData() {
            return data;
        }

        public String getLastupdatedtime() {
            return lastupdatedtime;
        }

        public void setData(List<SchemesandoffersData> data) {
            this.data = data;
        }

        public void setLastupdatedtime(String lastupdatedtime) {
            this.lastupdatedtime = lastupdatedtime;
        }

    }

    /**
     * Has the same shape as ProductbulletinsData, WhattosayData and TechnicalComparisonData but is
     * a distinct type, so a list of one cannot be assigned to another section's field.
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
        private List<ProductbulletinsData> data;
        @SerializedName("lastUpdatedTime")
        private String lastupdatedtime;

        public List<ProductbulletinsData> getData() {
            return data;
        }

        public String getLastupdatedtime() {
            return lastupdatedtime;
        }

        public void setData(List<ProductbulletinsData> data) {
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
         * The JSON key is data even though the field is whattosayData. Gson reads fields by
         * annotation, so the accessor names getwhattosayData and setData have no effect on
         * parsing.
         */
        @SerializedName("data")
        private List<WhattosayData> whattosayData;
        @SerializedName("lastUpdatedTime")
        private String lastupdatedtime;

        public List<WhattosayData> getwhattosayData() {
            return whattosayData;
        }

        public String getLastupdatedtime() {
            return lastupdatedtime;
        }

        public void setData(List<WhattosayData> whattosayData) {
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
         * Bound to the data key by annotation, so renaming the field or its getter leaves parsing
         * unchanged.
         */
        @SerializedName("data")
        private List<TechnicalComparisonData> technicalComparisonData;
        @SerializedName("lastUpdatedTime")
        private String lastupdatedtime;

        public List<TechnicalComparisonData> getTechnicalComparisonData() {
            return technicalComparisonData;
        }

        public String getLastupdatedtime() {
            return lastupdatedtime;
        }

        public void setData(List<TechnicalComparisonData> technicalComparisonData) {
            this.technicalComparisonData = technicalComparisonData;
        }

        public void setLastupdatedtime(String lastupdatedtime) {
            this.lastupdatedtime = lastupdatedtime;
        }

    }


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
