/*
 * Maps each OData control member to the JSON name used for it. The of method picks one of two
 * shared instances by version. The overridable ...Name methods hold the version-specific text, and
 * the final get methods route through them, so a subclass changes the getters by overriding only
 * those. getBind, getEntityEditLink and getNavigationLink return fixed text whatever the version.
 */
package app.json;

/**
 * The names of the JSON control members, by OData version: these are the version 4 names, and
 * V2JsonNames gives those of versions 1 to 3. The get methods name what the converter reads and
 * writes.
 */
public class JsonNames {

    private static final JsonNames V4 = new JsonNames();
    private static final JsonNames V2 = new V2JsonNames();

    public static JsonNames of(int version) {
        // Any value below 400, including zero or negative, gets the V2 names; 400, 401 and above
        // share the V4 names.
        return version < 400 ? V2 : V4;
    }

    public String countName() {
        return "@odata.count";
    }

    public String ordinalName() {
        return "@odata.ordinal";
    }

    public String contextName() {
        return "@odata.context";
    }

    public String deltaName() {
        return "@delta";
    }

    public String deltaLinkName() {
        return "@odata.deltaLink";
    }

    public String linkName() {
        return "@odata.id";
    }

    public String etagName() {
        return "@odata.etag";
    }

    public String idName() {
        return "@odata.id";
    }

    public String contentTypeName() {
        return "@odata.mediaContentType";
    }

    public String editMediaName() {
        return "@odata.mediaEditLink";
    }

    public String mediaEtagName() {
        return "@odata.mediaEtag";
    }

    public String mediaSrcName() {
        return "@odata.mediaReadLink";
    }

    public String metadataName() {
        return "@odata.metadataEtag";
    }

    public String nextName() {
        return "@odata.nextLink";
    }

    public String readName() {
        return "@odata.readLink";
    }

    public String removedName() {
        return "@removed";
    }

    public String typeName() {
        return "@odata.type";
    }

    public final String getBind() {
        return "@odata.bind";
    }

    /**
     * getCount and getTotal both come from countName, and since both are final they always agree.
     */
    public final String getCount() {
        return countName();
    }

    public final String getDelta() {
        return deltaLinkName();
    }

    /**
     * getEditLink returns the media edit link name; the entity's own edit link is
     * getEntityEditLink.
     */
    public final String getEditLink() {
        return editMediaName();
    }

    public final String getEntityEditLink() {
        return "@odata.editLink";
    }

    public final String getEntityEtag() {
        return etagName();
    }

    /**
     * getEtag is the media etag, not the entity etag; that one comes from getEntityEtag.
     */
    public final String getEtag() {
        return mediaEtagName();
    }

    public final String getId() {
        return idName();
    }

    public final String getLink() {
        return linkName();
    }

    public final String getMediaType() {
        return contentTypeName();
    }

    public final String getNavigationDelta() {
        return deltaName();
    }

    public final String getNavigationLink() {
        return "@odata.navigationLink";
    }

    public final String getNext() {
        return nextName();
    }

    public final String getReadLink() {
        return mediaSrcName();
    }

    public final String getRemoved() {
        return removedName();
    }

    public final String getTotal() {
        return countName();
    }

    public final String getType() {
        return typeName();
    }
}
