/*
 * Gson model for a response whose lowercase keys data, message and status map to a list of product
 * entries plus two strings. Each entry holds aggregate, product and product_code values, and the
 * getters and setters only pass fields through.
 */
package com.melrivik.digiparts.models.CVP;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExplodedViewProductResponse {

    /**
     * Null when the JSON has no data key, so callers must check before iterating.
     */
    @Expose
    @SerializedName("data")
    private List<ExplodedViewProduct> data;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("status")
    private String status;

    public List<ExplodedViewProduct> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setData(List<ExplodedViewProduct> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public class ExplodedViewProduct {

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
