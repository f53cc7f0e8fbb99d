package com.melrivik.digiparts.models.CVP;

import java.util.List;

import p4.a_2;
import p4.c_2;

/**
 * Envelope with a product list plus message and status strings.
 */
public class ExplodedViewProductResponse {

    @a_2
    @c_2("data")
    private List<ExplodedViewProduct> data;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("status")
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

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing response and
     * cannot be created without one.
     */
    public class ExplodedViewProduct {

        @c_2("aggregate")
        private String aggregate;
        @c_2("product")
        private String product;
        @c_2("product_code")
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
