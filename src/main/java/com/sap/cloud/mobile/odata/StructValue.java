package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.StringFunctions;

/**
 * A set of named values that renders as a brace-enclosed, comma-separated list of quoted names and
 * formatted values.
 */
public class StructValue {
    private ValueMap properties = new ValueMap();

    /**
     * This returns the internal map itself, so changes made through it change this value.
     */
    public final ValueMap getProperties() {
        return properties;
    }

    /**
     * Adds a <code>Property2</code> value to ValueObject. Property name is retrieved from the <code>Property2</code>
     * object specified.
     *
     * @param property <code>Property2</code> object to add.
     * @param value the <code>AbstractValue</code> to add.
     * @return this component to support fluent API
     */
    public StructValue addPropertyOf(Property2 property, AbstractValue value) {
        getProperties().putValue(property.getName(), value);
        return this;
    }

    /**
     * Adds a named <code>AbstractValue</code> to the instance.
     *
     * @param name the component name of the value to add.
     * @param value the value to add.
     * @return this component.
     */
    public StructValue addProperty(String name, AbstractValue value) {
        getProperties().putValue(name, value);
        return this;
    }
    
    @Override
    public String toString() {
    	ValueMap properties;
        AbstractValue value = null;
        String propertyName = null;
        properties = (this.getProperties());
        StringList names = properties.toStringList();
        names.compact();
        CharBufferBase buffer = new CharBufferBase();
        buffer.append('{');
        boolean first = true;
        for (int i = 0, count = names.size(); i < count; i++) {
            propertyName = (names.get(i));
            // Each name comes from the map's own list, so the required lookup is expected to find
            // a value.
            value = properties.getRequired(propertyName);
            {
                // The first entry gets no leading comma.
                if (first) first = false;
                else buffer.append(',');
                buffer.appendString(StringFunctions.quote(propertyName));
                buffer.append(':');
                buffer.appendString(ValueFormatter.format(value));
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
