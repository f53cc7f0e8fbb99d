package com.sap.cloud.mobile.odata;

/**
 * String query used as a value object.
 */
public class StringValue extends DataQuery {
    /**
     * The value starts as an empty string, so getValue does not return null before setValue is
     * called.
     */
    private String value = "";

    private static StringValue create(String text, boolean expand) {
        StringValue q = new StringValue();
        q.setValue(text);
        q.setExpandAll(expand);
        return q;
    }

    /**
     * Factory method to create a <code>DataQuery</code> object from a given query <code>String</code>.
     * <p>
     * The resulting query has expand-all enabled.
     *
     * @param query the query string.
     * @return A new query holding the given query string.
     */
    public static DataQuery fromString(String query) {
        // Queries made here always have expand-all turned on; create is private, so there is no
        // public way to turn it off at creation.
        return StringValue.create(query, true);
    }

    /**
     * @return the query string.
     */
    public final String getValue() {
        return value;
    }

    /**
     * Sets the query string.
     *
     * @param pValue the OData query string.
     */
    public final void setValue(String pValue) {
        value = pValue;
    }
}
