package app.metadata.index;

import com.sap.cloud.mobile.odata.dc;

public class PropertyMapping {

    private String name;

    private dc property;

    private KeyMapping mapping;

    /**
     * Placeholder stored under key "0" by buildMappings, with no property and no key mapping.
     */
    public PropertyMapping() {
        this("0", null, null);
    }

    public PropertyMapping(String name, dc property, KeyMapping mapping) {
        this.name = name;
        this.property = property;
        this.mapping = mapping;
    }

}
