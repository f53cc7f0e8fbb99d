package com.sap.cloud.mobile.odata.core;

/**
 * A GUID, kept as its Uuid.
 */
public class o0_2 {
    private final Uuid uuid;

    private o0_2(Uuid uuid) {
        this.uuid = uuid;
    }

    /**
     * The GUID of the text; null when the text is not one.
     */
    public static o0_2 a(String text) {
        Uuid uuid = Uuid.fromString(text);
        return uuid == null ? null : new o0_2(uuid);
    }

    /**
     * The text with hyphens.
     */
    public String g() {
        return uuid.formatDashed();
    }

    @Override
    public String toString() {
        return g();
    }
}
