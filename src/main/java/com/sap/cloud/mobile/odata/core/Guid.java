package com.sap.cloud.mobile.odata.core;

/**
 * A GUID, kept as its Uuid.
 */
public class Guid {
    private final Uuid uuid;

    private Guid(Uuid uuid) {
        this.uuid = uuid;
    }

    /**
     * The GUID of the text; null when the text is not one.
     */
    public static Guid a(String text) {
        Uuid uuid = Uuid.fromString(text);
        return uuid == null ? null : new Guid(uuid);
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
