/*
 * Gson model of a status/message envelope around a list of leaflet product entries, each keyed by
 * aggregate, product and product_code. Its shape matches the exploded-view and bulletin product
 * responses field for field.
 */
package com.melrivik.digiparts.models.CVP;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeafletProductResponse {

    @Expose
    @SerializedName("data")
    private List<LeafletProduct> data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Returns the list Gson built, or null when the data key was absent.
     */
    public List<LeafletProduct> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<LeafletProduct> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public class LeafletProduct {

        @SerializedName("aggregate")
        private String aggregate;
        @SerializedName("product")
        private String product;
        @SerializedName("product_code")
        private String productCode;

        public String getAggregate() {
            return aggregate;
        }

        public String getProduct() {
            return product;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setAggregate(String aggregate) {
            this.aggregate = aggregate;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }
    }
}
