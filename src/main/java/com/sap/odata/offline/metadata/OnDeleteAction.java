/*
 * Delete behaviours, each with the label that toString returns, such as SetNull, and a numeric
 * code from getCode. NOT_SPECIFIED has its own code, distinct from NONE.
 */
package com.sap.odata.offline.metadata;

public enum OnDeleteAction {
    NONE("None", 0),
    CASCADE("Cascade", 1),
    SET_NULL("SetNull", 2),
    SET_DEFAULT("SetDefault", 3),
    NOT_SPECIFIED("NotSpecified", 4);

    private String label;
    private int code;

    OnDeleteAction(String label, int code) {
        this.label = label;
        this.code = code;
    }

    public int getCode() { return code; }

    @Override
    public String toString() {
        return label;
    }
}
