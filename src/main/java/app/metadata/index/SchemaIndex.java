/*
 * Lookup tables for one SchemaType: columns, navigation columns and KeyMappings, each keyed by
 * name. Adding an existing name replaces its entry. Each getter returns null for an unknown name,
 * which ODataMetadataCache.collectProperties treats as no key mapping or no nested schema.
 */
package app.metadata.index;

import java.util.HashMap;
import java.util.Map;

public class SchemaIndex {

    private SchemaType schema;

    private Map<String, Column> properties;

    private Map<String, ComplexTypeColumn> navigations;

    private Map<String, KeyMapping> keys;

    public SchemaIndex(SchemaType _schema) {
        schema = _schema;
        properties = new HashMap<>();
        navigations = new HashMap<>();
        keys = new HashMap<>();
    }

    public void addNavigation(String _navigationProperty, ComplexTypeColumn _column) {
        navigations.put(_navigationProperty, _column);
    }

    public void addProperty(String _property, Column _column) {
        properties.put(_property, _column);
    }

    public void addKey(String _key, KeyMapping _column) {
        keys.put(_key, _column);
    }

    public ComplexTypeColumn getNavigation(String _navigationProperty) {
        return navigations.get(_navigationProperty);
    }

    public Column getProperty(String _property) {
        return properties.get(_property);
    }

    public KeyMapping getKey(String _key) {
        return keys.get(_key);
    }

    public SchemaType getSchema() {
        return schema;
    }

}
