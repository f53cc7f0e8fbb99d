/*
 * Plain mutable holder for a transaction's id, label, code and reference, four BigDecimal amounts
 * and an active flag. Nothing is computed: total is stored as given and is not derived from
 * subtotal, tax or balance, so callers must keep them consistent. Every field starts null, or
 * false for active.
 */
package com.melrivik.digiparts.models;

import java.math.BigDecimal;

public class TransactionSummary {
    private String id;
    private String label;
    private BigDecimal tax;
    private BigDecimal balance;
    private BigDecimal subtotal;
    private String code;
    private String reference;
    private BigDecimal total;
    private boolean active;

    public BigDecimal getTax() {
        return tax;
    }

    public BigDecimal getSubtotal() {
        return subtotal;
    }

    public BigDecimal getBalance() {
        return balance;
    }
    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public String getReference() {
        return reference;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public String getId() {
        return id;
    }

    public boolean isActive() {
        return active;
    }
    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    /**
     * Stores into subtotal despite the parameter's name; getSubtotal reads it back.
     */
    public void setSubtotal(BigDecimal suTotal) {
        this.subtotal = suTotal;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

}
