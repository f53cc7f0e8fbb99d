/*
 * Holds one frequently ordered part as 29 string slots and a selection flag, each slot set and
 * read through a named accessor that maps onto a fixed numbered field. Quantities, points and
 * dates are all kept as text, so any arithmetic or comparison needs the caller to parse them
 * first. The selection flag is the only non-text state and starts false. Instances are plain
 * mutable holders with no constructor logic and no validation, so a value is read back exactly as
 * it was set, including null.
 */
package com.melrivik.digiparts.models;

public class FrequentPart {

    /**
     * The slot numbers do not follow the accessor order: setPartNo stores into value03 and
     * setPartDesc into value05, while MarketPart keeps the same names in value01 and value02.
     */
    private String value01;
    private String value02;
    private String value03;
    private String value04;
    private String value05;
    private String value06;
    private String value07;
    private String value08;
    private String value09;
    private String value10;
    private String value11;
    private String value12;
    private String value13;
    private String value14;
    private String value15;
    private String value16;
    private String value17;
    private String value18;
    private String value19;
    private String value20;
    private String value21;
    private String value22;
    private String value23;
    private String value24;
    private String value25;
    private String value26;
    private String value27;
    private String value28;
    private String value29;
    /**
     * Backs setSelected and isSelected; false on every new instance until a caller sets it.
     */
    private boolean flag;

    public void setValue28(String value28) {
        this.value28 = value28;
    }

    public void setOrderQty(String value26) {
        this.value26 = value26;
    }

    public void setMechanicPoints(String value15) {
        this.value15 = value15;
    }

    public void setMFlag(String value13) {
        this.value13 = value13;
    }

    public void setType(String value25) {
        this.value25 = value25;
    }

    /**
     * Stores into value11, the slot right after setHCode's value10; the two are not checked
     * against each other.
     */
    public void setHCodeQty(String value11) {
        this.value11 = value11;
    }

    public void setFFlag(String value12) {
        this.value12 = value12;
    }

    /**
     * value08 holds the hub and value09 its quantity, kept as separate strings.
     */
    public void setHubQty(String value09) {
        this.value09 = value09;
    }

    public void setHCode(String value10) {
        this.value10 = value10;
    }

    public void setLastInvoiceQty(String value17) {
        this.value17 = value17;
    }

    /**
     * Two pending-order quantities are kept apart, A in value18 and B in value19; neither is
     * derived from the other.
     */
    public void setPendingOrderQtyA(String value18) {
        this.value18 = value18;
    }

    public void setPartDesc(String value05) {
        this.value05 = value05;
    }

    /**
     * value06 holds the RO and value07 its quantity via setRoQty.
     */
    public void setRo(String value06) {
        this.value06 = value06;
    }

    /**
     * The mrp, gst and discount sit in value22 to value24 as text; no arithmetic joins them here.
     */
    public void setMrp(String value22) {
        this.value22 = value22;
    }

    public void setLastInvoiceDate(String value16) {
        this.value16 = value16;
    }

    public void setValue01(String value01) {
        this.value01 = value01;
    }

    public void setDostPoints(String value14) {
        this.value14 = value14;
    }

    public void setDiscount(String value24) {
        this.value24 = value24;
    }

    public void setStock(String value21) {
        this.value21 = value21;
    }

    public void setPendingOrderQtyB(String value19) {
        this.value19 = value19;
    }

    public void setOrderDate(String value20) {
        this.value20 = value20;
    }

    public void setPartNo(String value03) {
        this.value03 = value03;
    }

    public void setRoQty(String value07) {
        this.value07 = value07;
    }

    public void setHub(String value08) {
        this.value08 = value08;
    }

    public void setSelected(boolean flag) {
        this.flag = flag;
    }

    public void setGst(String value23) {
        this.value23 = value23;
    }

    public void setValue29(String value29) {
        this.value29 = value29;
    }

    public void setValue27(String value27) {
        this.value27 = value27;
    }

    public void setValue02(String value02) {
        this.value02 = value02;
    }

    public void setValue04(String value04) {
        this.value04 = value04;
    }

    public String getOrderQty() {
        return value26;
    }

    public String getMechanicPoints() {
        return value15;
    }

    public String getMFlag() {
        return value13;
    }

    /**
     * Reads value25, which setType fills.
     */
    public String getType() {
        return value25;
    }

    public String getHCodeQty() {
        return value11;
    }

    public String getFFlag() {
        return value12;
    }

    public String getHubQty() {
        return value09;
    }

    public String getHCode() {
        return value10;
    }

    public String getLastInvoiceQty() {
        return value17;
    }

    public String getPendingOrderQtyA() {
        return value18;
    }

    public String getPartDesc() {
        return value05;
    }

    public String getRo() {
        return value06;
    }

    public String getMrp() {
        return value22;
    }

    public String getLastInvoiceDate() {
        return value16;
    }

    public String getDostPoints() {
        return value14;
    }

    public String getDiscount() {
        return value24;
    }

    public String getStock() {
        return value21;
    }

    public String getPendingOrderQtyB() {
        return value19;
    }

    public String getPartNo() {
        return value03;
    }

    public String getRoQty() {
        return value07;
    }

    public String getHub() {
        return value08;
    }

    public String getGst() {
        return value23;
    }

    /**
     * Reflects only the last setSelected call; nothing else in the class changes the flag.
     */
    public boolean isSelected() {
        return flag;
    }

    public String getOrderDate() {
        return value20;
    }
}
