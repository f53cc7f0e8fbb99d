/*
 * Pairs a property path with its Property and an optional KeyMapping; the no-arg form is the "0"
 * placeholder with both null.
 */
package app.metadata.index;

import com.sap.cloud.mobile.odata.Property;

public class PropertyMapping {

    private String name;

    private Property property;

    private KeyMapping mapping;

    public PropertyMapping() {
        this("0", null, null);
    }

    public PropertyMapping(String name, Property property, KeyMapping mapping) {
        this.name = name;
        this.property = property;
        this.mapping = mapping;
    }

}
