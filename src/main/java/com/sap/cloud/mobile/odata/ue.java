package com.sap.cloud.mobile.odata;

/**
 * Stream information of a media entity or a stream property.
 */
public class ue {
    private ve property;
    private cf ownerType;
    private o7_2 entitySet = o7_2.z0;
    private boolean changed = false;

    public final void x0(ve value) {
        property = value;
    }

    public final void v0(cf value) {
        ownerType = value;
    }

    public final void p0(o7_2 value) {
        entitySet = value;
    }

    /**
     * Whether new content was given for the stream.
     */
    public final boolean l0() {
        return changed;
    }

    public final void m0(boolean value) {
        changed = value;
    }
}
