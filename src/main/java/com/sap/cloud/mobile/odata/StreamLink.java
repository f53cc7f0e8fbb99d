package com.sap.cloud.mobile.odata;

/**
 * Stream information of a media entity or a stream property.
 */
public class StreamLink {
    private StreamProperty property;
    private StructureType ownerType;
    private EntitySet entitySet = EntitySet.z0;
    private boolean changed = false;
    private boolean offline = false;
    private String mediaType;
    private String etag;
    private String editLink;
    private String readLink;
    private String defaultLink;
    private byte[] inlineData;

    public final void x0(StreamProperty value) {
        property = value;
    }

    public final void v0(StructureType value) {
        ownerType = value;
    }

    public final void p0(EntitySet value) {
        entitySet = value;
    }

    /**
     * Whether new content was given for the stream.
     */
    public final String b0() {
        return editLink;
    }

    public final void o0(String value) {
        editLink = value;
    }

    public final String e0() {
        return etag;
    }

    public final void q0(String value) {
        etag = value;
    }

    public final String g0() {
        return mediaType;
    }

    public final void t0(String value) {
        mediaType = value;
    }

    public final String i0() {
        return readLink;
    }

    public final void w0(String value) {
        readLink = value;
    }

    /**
     * The link the server gives by default (entity read link + "/$value").
     */
    public final String k0() {
        return defaultLink;
    }

    public final void s0(String value) {
        defaultLink = value;
    }

    /**
     * Whether the media is kept offline only.
     */
    public final void u0(boolean value) {
        offline = value;
    }

    public final boolean m0() {
        return offline;
    }

    public final boolean l0() {
        return changed;
    }

    public final void n0(boolean value) {
        changed = value;
    }

    /**
     * The stream property this info belongs to.
     */
    public StreamProperty getStreamProperty() {
        return property;
    }

    /**
     * The stream's bytes when they are held with the entity (a batch can only send these).
     */
    public byte[] getInlineData() {
        return inlineData;
    }

    public void setInlineData(byte[] value) {
        inlineData = value;
    }
}
