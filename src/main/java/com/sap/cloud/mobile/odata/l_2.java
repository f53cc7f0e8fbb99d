package com.sap.cloud.mobile.odata;

/**
 * Annotation term: its qualified name and the type of its values.
 */
public class l_2 {
    private String name = "";
    private a6_2 type = a6_2.e;

    public final String h() {
        return name;
    }

    public final a6_2 j() {
        return type;
    }

    public final void k(String value) {
        name = value;
    }

    public final void l(a6_2 value) {
        type = value;
    }
}
