/*
 * Describes one stored type: columns in insertion order, key columns in the order they were
 * marked, navigations, function groups, a one-time code and a feature-flag mask. addKeyProperty
 * looks up a column already added through addProperty. toString prints the name, then one
 * tab-indented line per column.
 */
package app.metadata.index;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SchemaType {

    private String name;

    private String namespace;

    private long code;

    private Map<String, Column> properties;

    private ArrayList<Column> orderedProperties;

    private Map<String, ForeignKey> navigations;

    private List<OrderedGroup> functions;

    private long flagMask;

    public SchemaType(String _name, String _namespace) {
        name = _name;
        namespace = _namespace;
        properties = new LinkedHashMap<>();
        orderedProperties = new ArrayList<>();
        navigations = new LinkedHashMap<>();
        functions = new LinkedList<>();
        // -1 marks the code as unset for initCode.
        code = -1;
        flagMask = 0;
    }

    public void addProperty(Column _property) {
        properties.put(_property.getName(), _property);
        // Position is 1-based and equals the map's size after the put, so the third distinct
        // column gets 3. Re-adding a name keeps its original iteration place without growing the
        // map.
        _property.setPosition(properties.size());
    }

    public void addFunction(OrderedGroup _function) {
        functions.add(_function);
    }

    public void addKeyProperty(String _column) {
        Column property = properties.get(_column);
        // Key positions are 0-based, so the first column marked gets 0. Marking a name twice lists
        // it twice.
        property.setSortedPosition(orderedProperties.size());
        orderedProperties.add(property);
    }

    public Column getProperty(String _column) {
        return properties.get(_column);
    }

    public Iterator<Column> iterateProperties() {
        return properties.values().iterator();
    }

    public Iterator<ForeignKey> iterateNavigations() {
        return navigations.values().iterator();
    }

    public long getCode() {
        return code;
    }

    public Iterator<OrderedGroup> iterateFunctions() {
        return functions.iterator();
    }

    public String getName() {
        return name;
    }

    public Iterator<Column> iterateKeyProperties() {
        return orderedProperties.iterator();
    }

    // A flag mask of 0 matches any feature flags.
    public boolean matchesFlags(long featureFlags) {
        // With flagMask 6 (binary 110), featureFlags 4 matches and 8 does not, because one shared
        // bit is enough.
        return flagMask == 0
                || (0 != (featureFlags & flagMask));
    }

    // The code can only be set once.
    public void initCode(long value) {
        // Passing -1 leaves the code unset, so a later call can still set it.
        if (-1 == code) {
            code = value;
        }
    }

    public void setFlagMask(long _flagMask) {
        flagMask = _flagMask;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        out.append(name + ":\n");
        out.append("{\n");
        Iterator<Column> columns = properties.values().iterator();

        while (columns.hasNext()) {
            Column column = columns.next();
            out.append("\t" + column.toString() + "\n");
        }

        out.append("}\n");

        return out.toString();
    }
}
