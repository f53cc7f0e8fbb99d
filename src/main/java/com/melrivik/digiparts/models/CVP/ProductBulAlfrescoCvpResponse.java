/*
 * Gson and Java-serialization model of a content response: a top-level Data holds names, URLs, a
 * sync time, a Metadata block and four sections. The sections are product bulletins, schemes and
 * offers, technical comparison and what to say, each a dated list of entries.
 * ExplodedViewProductAdapter reads schemesAndOffers entries by row index to build its links, and
 * ProductBulletinAdapter passes the whole object as an Intent extra, which is why every nested
 * type implements Serializable. Fields are public, and most types also offer getters and setters
 * over the same fields.
 */
package com.melrivik.digiparts.models.CVP;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductBulAlfrescoCvpResponse implements Serializable {

    /**
     * Root of every section lookup; stays null when the response has no data key, so chained
     * getters on it need a check.
     */
    @Expose
    @SerializedName("data")
    public Data data;
    /**
     * Uppercase keys here (MESSAGE, STATUS), unlike the lowercase message and status of the other
     * CVP response models; Gson matches names case-sensitively, so lowercase keys would leave
     * these null.
     */
    @Expose
    @SerializedName("MESSAGE")
    public String message;
    @Expose
    @SerializedName("STATUS")
    public String status;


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


    /**
     * Non-static inner class, so a Java-serialized instance also writes its enclosing response,
     * which works only because the outer class is Serializable too. Data doubles as the entry type
     * inside the Schemesandoffers, Whattosay and Technicalcomparison lists, where an entry with
     * only name and url keys leaves the other fields null.
     */
    public class Data implements Serializable {

        @Expose
        @SerializedName("baseURL")
        public String baseurl;
        @Expose
        @SerializedName("companyProfile")
        public String companyprofile;
        @Expose
        @SerializedName("metaData")
        public Metadata metadata;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("productBulletins")
        public Productbulletins productbulletins;
        @Expose
        @SerializedName("schemesAndOffers")
        public Schemesandoffers schemesandoffers;
        /**
         * Kept as a raw string; nothing here parses it.
         */
        @Expose
        @SerializedName("synchTime")
        public String synchtime;
        @Expose
        @SerializedName("technicalComparison")
        public Technicalcomparison technicalcomparison;
        /**
         * Top-level url string, separate from baseURL; nothing here joins the two.
         */
        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("whatToSay")
        public Whattosay whattosay;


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
     * Same shape as Aggregates: a lastUpdatedTime string plus a list of URL strings; the two
     * differ only in type name.
     */
    public class Product implements Serializable {

        @Expose
        @SerializedName("lastUpdatedTime")
        public String lastupdatedtime;
        @Expose
        @SerializedName("urls")
        public List<String> urls;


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

    public class Aggregates implements Serializable {

        @Expose
        @SerializedName("lastUpdatedTime")
        public String lastupdatedtime;
        @Expose
        @SerializedName("urls")
        public List<String> urls;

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
     * Groups the aggregates and product URL lists under metaData; either is null when its key is
     * missing.
     */
    public class Metadata implements Serializable {

        @Expose
        @SerializedName("aggregates")
        public Aggregates aggregates;
        @Expose
        @SerializedName("product")
        public Product product;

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

    public class SchemesandoffersData implements Serializable {

        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("url")
        public String url;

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
     * Its data list is typed as Data, the same class as the top-level payload. Each entry
     * therefore has getUrl() and the name field.
     */
    public class Schemesandoffers implements Serializable  {

        /**
         * Indexed by ExplodedViewProductAdapter with the tapped row position, so its size must
         * cover that adapter's row count.
         */
        @Expose
        @SerializedName("data")
        public List<Data> data;
        @Expose
        @SerializedName("lastUpdatedTime")
        public String lastupdatedtime;

        /**
         * Returns the list itself, so changes made through it show in this object.
         */
        public List<Data> getData() {
            return data;
        }

        public String getLastupdatedtime() {
            return lastupdatedtime;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public void setLastupdatedtime(String lastupdatedtime) {
            this.lastupdatedtime = lastupdatedtime;
        }
    }

    public class ProductbulletinsData implements Serializable {

        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("url")
        public String url;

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
     * Unlike the other three sections, its list uses ProductbulletinsData entries, so each
     * bulletin holds only name and url.
     */
    public class Productbulletins implements Serializable {

        @Expose
        @SerializedName("data")
        public List<ProductbulletinsData> data;
        @Expose
        @SerializedName("lastUpdatedTime")
        public String lastupdatedtime;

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


    /**
     * Same name and url pair as ProductbulletinsData, kept as a separate type.
     */
    public class WhattosayData implements Serializable {

        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("url")
        public String url;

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
     * Has no accessors, so callers read data and lastupdatedtime directly; its list holds Data
     * entries like schemes and offers.
     */
    public class Whattosay implements Serializable {

        @Expose
        @SerializedName("data")
        public List<Data> data;
        @Expose
        @SerializedName("lastUpdatedTime")
        public String lastupdatedtime;
    }

    /**
     * Same name and url pair as ProductbulletinsData, kept as a separate type.
     */
    public class TechnicalcomparisonData implements Serializable {

        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("url")
        public String url;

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
     * Its data list also holds Data entries, so each entry exposes url and name.
     */
    public class Technicalcomparison implements Serializable {

        /**
         * Null if the JSON omits the key; an empty array gives an empty list.
         */
        @Expose
        @SerializedName("data")
        public List<Data> data;
        @Expose
        @SerializedName("lastUpdatedTime")
        public String lastupdatedtime;

        public List<Data> getData() {
            return data;
        }

        public String getLastupdatedtime() {
            return lastupdatedtime;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public void setLastupdatedtime(String lastupdatedtime) {
            this.lastupdatedtime = lastupdatedtime;
        }
    }

}
