package com.melrivik.digiparts.models;

/**
 * Flat record of 29 numbered string slots and a boolean flag. No input is checked, and a slot that
 * was never set reads as null. Each setter touches only its own field, so the order of the set
 * calls does not matter.
 */
public class FrequentPart {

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
     * Primitive, so it reads false until setFlag is called. False cannot be told apart from never
     * set.
     */
    private boolean flag;

    public void setValue28(String value28) {
        this.value28 = value28;
    }

    public void setValue26(String value26) {
        this.value26 = value26;
    }

    public void setValue15(String value15) {
        this.value15 = value15;
    }

    public void setValue13(String value13) {
        this.value13 = value13;
    }

    public void setValue25(String value25) {
        this.value25 = value25;
    }

    public void setValue11(String value11) {
        this.value11 = value11;
    }

    public void setValue12(String value12) {
        this.value12 = value12;
    }

    public void setValue09(String value09) {
        this.value09 = value09;
    }

    public void setValue10(String value10) {
        this.value10 = value10;
    }

    public void setValue17(String value17) {
        this.value17 = value17;
    }

    public void setValue18(String value18) {
        this.value18 = value18;
    }

    public void setValue05(String value05) {
        this.value05 = value05;
    }

    public void setValue06(String value06) {
        this.value06 = value06;
    }

    public void setValue22(String value22) {
        this.value22 = value22;
    }

    public void setValue16(String value16) {
        this.value16 = value16;
    }

    /**
     * Like every setter here, this stores the value as given: null, empty and padded strings are
     * all kept unchanged.
     */
    public void setValue01(String value01) {
        this.value01 = value01;
    }

    public void setValue14(String value14) {
        this.value14 = value14;
    }

    public void setValue24(String value24) {
        this.value24 = value24;
    }

    public void setValue21(String value21) {
        this.value21 = value21;
    }

    public void setValue19(String value19) {
        this.value19 = value19;
    }

    public void setValue20(String value20) {
        this.value20 = value20;
    }

    public void setValue03(String value03) {
        this.value03 = value03;
    }

    public void setValue07(String value07) {
        this.value07 = value07;
    }

    public void setValue08(String value08) {
        this.value08 = value08;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setValue23(String value23) {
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

    public String getValue26() {
        return value26;
    }

    public String getValue15() {
        return value15;
    }

    public String getValue13() {
        return value13;
    }

    public String getValue25() {
        return value25;
    }

    public String getValue11() {
        return value11;
    }

    public String getValue12() {
        return value12;
    }

    public String getValue09() {
        return value09;
    }

    public String getValue10() {
        return value10;
    }

    public String getValue17() {
        return value17;
    }

    public String getValue18() {
        return value18;
    }

    public String getValue05() {
        return value05;
    }

    public String getValue06() {
        return value06;
    }

    public String getValue22() {
        return value22;
    }

    public String getValue16() {
        return value16;
    }

    public String getValue14() {
        return value14;
    }

    public String getValue24() {
        return value24;
    }

    public String getValue21() {
        return value21;
    }

    public String getValue19() {
        return value19;
    }

    public String getValue03() {
        return value03;
    }

    public String getValue07() {
        return value07;
    }

    public String getValue08() {
        return value08;
    }

    public String getValue23() {
        return value23;
    }

    /**
     * Boolean accessor named isFlag, the form Java bean tools look for with a boolean field.
     */
    public boolean isFlag() {
        return flag;
    }

    public String getValue20() {
        return value20;
    }
}
