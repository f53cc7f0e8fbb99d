/*
 * Holds one market part as 31 string slots and a selection flag, with named accessors over fixed
 * numbered fields. It keeps the same kinds of values as FrequentPart, but in different slots and
 * with one pending quantity plus an open order quantity instead of two pending quantities. All
 * values are text and are returned exactly as stored, null until set; the flag starts false.
 */
package com.melrivik.digiparts.models;

public class MarketPart {

    /**
     * Slot layout here: part number value01, description value02, RO value04, RO quantity value05,
     * hub value08, hub quantity value09, order quantity value31; code that converts between this
     * class and FrequentPart must map slot by slot.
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
    private String value30;
    private String value31;
    /**
     * Backs setSelected and isSelected; false on every new instance.
     */
    private boolean flag;

    public void setRoQty(String value05) {
        this.value05 = value05;
    }

    public void setHub(String value08) {
        this.value08 = value08;
    }

    public void setHubQty(String value09) {
        this.value09 = value09;
    }

    public void setHCode(String value10) {
        this.value10 = value10;
    }

    /**
     * Named setFlagM here and setMFlag in FrequentPart; both store the value in value13.
     */
    public void setFlagM(String value13) {
        this.value13 = value13;
    }

    public void setDostPoints(String value14) {
        this.value14 = value14;
    }

    public void setValue17(String value17) {
        this.value17 = value17;
    }

    /**
     * Stores into value19, while FrequentPart keeps mechanic points in value15; dost points stay
     * in value14 in both classes.
     */
    public void setMechanicPoints(String value19) {
        this.value19 = value19;
    }

    public void setLastInvoiceDate(String value20) {
        this.value20 = value20;
    }

    public void setLastInvoiceQty(String value21) {
        this.value21 = value21;
    }

    /**
     * Kept apart from the open order quantity in value23; neither is derived from the other.
     */
    public void setPendingOrderQty(String value22) {
        this.value22 = value22;
    }

    public void setOpenOrderQty(String value23) {
        this.value23 = value23;
    }

    /**
     * Dates, like every other field, are plain strings with no format check.
     */
    public void setOrderDate(String value24) {
        this.value24 = value24;
    }

    public void setValue25(String value25) {
        this.value25 = value25;
    }

    /**
     * Stock, mrp, gst and discount occupy value26 to value29 as text, five slots after their
     * FrequentPart counterparts in value21 to value24.
     */
    public void setStock(String value26) {
        this.value26 = value26;
    }

    public void setMrp(String value27) {
        this.value27 = value27;
    }

    public void setGst(String value28) {
        this.value28 = value28;
    }

    public void setDiscount(String value29) {
        this.value29 = value29;
    }

    /**
     * value30 here; FrequentPart keeps type in value25.
     */
    public void setType(String value30) {
        this.value30 = value30;
    }

    public void setRo(String value04) {
        this.value04 = value04;
    }

    /**
     * The last slot, value31; a caller must parse the text before using it as a number, and null
     * means it was never set.
     */
    public void setOrderQty(String value31) {
        this.value31 = value31;
    }

    public void setPartNo(String value01) {
        this.value01 = value01;
    }

    public void setSelected(boolean flag) {
        this.flag = flag;
    }

    public void setPartDesc(String value02) {
        this.value02 = value02;
    }

    public void setValue03(String value03) {
        this.value03 = value03;
    }

    public void setHCodeQty(String value11) {
        this.value11 = value11;
    }

    public void setFlagF(String value12) {
        this.value12 = value12;
    }

    public void setValue15(String value15) {
        this.value15 = value15;
    }

    public void setValue16(String value16) {
        this.value16 = value16;
    }

    public void setValue18(String value18) {
        this.value18 = value18;
    }

    public String getRoQty() {
        return value05;
    }

    public String getHub() {
        return value08;
    }

    public String getHubQty() {
        return value09;
    }

    public String getHCode() {
        return value10;
    }

    public String getFlagM() {
        return value13;
    }

    public String getDostPoints() {
        return value14;
    }

    public String getMechanicPoints() {
        return value19;
    }

    public String getLastInvoiceDate() {
        return value20;
    }

    public String getLastInvoiceQty() {
        return value21;
    }

    public String getPendingOrderQty() {
        return value22;
    }

    public String getOpenOrderQty() {
        return value23;
    }

    public String getOrderDate() {
        return value24;
    }

    public String getStock() {
        return value26;
    }

    public String getMrp() {
        return value27;
    }

    public String getGst() {
        return value28;
    }

    public String getDiscount() {
        return value29;
    }

    public String getType() {
        return value30;
    }

    public String getRo() {
        return value04;
    }

    public String getOrderQty() {
        return value31;
    }

    public String getPartNo() {
        return value01;
    }

    public String getPartDesc() {
        return value02;
    }

    public String getHCodeQty() {
        return value11;
    }

    public String getFlagF() {
        return value12;
    }

    /**
     * Reflects only the last setSelected call.
     */
    public boolean isSelected() {
        return flag;
    }

    public void setValue06(String value06) {
        this.value06 = value06;
    }

    public void setValue07(String value07) {
        this.value07 = value07;
    }
}
