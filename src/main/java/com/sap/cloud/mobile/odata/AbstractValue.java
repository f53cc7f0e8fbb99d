/*
 * Holds the behaviour shared by every OData value: each value reports a DataType, and getTypeCode,
 * equals and hashCode are derived from that type or from the value's text. convertValue dispatches
 * on getTypeCode and does one of four things: returns the value itself, calls a copy method,
 * rebuilds a collection through recursive calls on each item, or round-trips the value through its
 * toString text and the JSON parser. Subclasses supply getType and toString.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.PearsonHash;
import json.ExpressionFactory;
import json.RawParser;

/**
 * The base class for all OData values.
 * 
 */
public abstract class AbstractValue {

    /**
     * Copies structured values, returns simple values as they are and reparses any other value from its text.
     */
    public static AbstractValue convertValue(AbstractValue source) {
        final AbstractValue result;
        if (source == null) {
            result = null;
        } else {
            // The code comes from getTypeCode, which subclasses may override. DoubleValue returns
            // 12, so a DoubleValue falls in the first group and comes back as the same instance.
            switch (source.getTypeCode()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 45:
                    result = source;
                    break;
                // Codes 43, 44 and 55 return the result of copy() or copyEntity() on the cast
                // source instead of the source itself.
                case 43:
                    result = ComplexValueCast.cast(source).copy();
                    break;
                case 44:
                    result = EntityValueCaster.cast(source).copyEntity();
                    break;
                case 49:
                    {
                        // Each collection branch presizes a new collection to the source count and
                        // keeps the source's type. It then converts every item with a recursive
                        // convertValue call, so nested collections are rebuilt at every level; a
                        // three-item list yields a new list whose three items are each converted
                        // by their own type code.
                        ValueCollection items = ComplexValueListCast.asComplexValueList(source);
                        int count = items.size2();
                        CollectionBase target = new ValueCollection(count).setItemType(items.getType());
                        ObjectList store = target.getStore();
                        for (int index = 0; index < count; index += 1) {
                            store.add(convertValue(items.getItem(index)));
                        }
                        result = target;
                        break;
                    }
                case 50:
                    {
                        DataValueList items = DataValueListCast.asDataValueList(source);
                        int count = items.size2();
                        CollectionBase target = new DataValueList(count).setAnnotations(items.getType());
                        ObjectList store = target.getStore();
                        for (int index = 0; index < count; index += 1) {
                            store.add(convertValue(items.get(index)));
                        }
                        result = target;
                        break;
                    }
                case 51:
                    {
                        EntityList2 items = EntityValueListCast.cast(source);
                        int count = items.size2();
                        CollectionBase target = new EntityList2(count).setDataType(items.getType());
                        ObjectList store = target.getStore();
                        for (int index = 0; index < count; index += 1) {
                            store.add(convertValue(items.entityAt(index)));
                        }
                        result = target;
                        break;
                    }
                case 55:
                    result = StreamLinkCast.asStreamLink(source).copy();
                    break;
                default:
                    {
                        DataType valueType = source.getType();
                        // Any other code formats the value with toString, parses that text with
                        // RawParser and reads it back as the source's DataType under a default
                        // ParserContext. This path depends on toString producing text the parser
                        // accepts for that type.
                        result = ExpressionFactory.parseValue(RawParser.parse(source.toString()), valueType, ParserContext.createDefault());
                        break;
                    }
            }
        }
        return result;
    }

    /**
     * The default lookup goes through getType on every call; subclasses such as DoubleValue
     * override it with a constant.
     */
    public int getTypeCode() {
        return getType().getTypeCode();
    }

    /**
     * Returns the value data type.
     * 
     * @return Returns the type.
     */
    public abstract DataType getType();

    /**
     * Compares two values for equality.
     * 
     * @param value A value.
     * @return <u>true</u> if the values are of the same type and equal; otherwise <u>false</u>.
     */
    public boolean equals(Object value) {
        // Null and non-AbstractValue arguments fail the instanceof test and give false; every
        // other pair is judged by DataEqualityComparer.
        if (!(value instanceof AbstractValue)) {
            return false;
        }
        return DataEqualityComparer.INSTANCE.isEqual(this, (AbstractValue)value);
    }

    /**
     * Returns an insensitive non-cryptographic hash code.
     * 
     * @return An insensitive non-cryptographic hash code.
     * 
     **/
    public int hashCode() {
        // The hash comes from the toString text, so it is computed independently of how
        // DataEqualityComparer judges equality.
        return PearsonHash.hash(toString());
    }

    /**
     * Returns a non-culture specific string representation of the value.
     * 
     * @return A non-culture specific string representation of the value.
     */
    public abstract String toString();

    /**
     * Represents a undefined value.
     */
    public static final AbstractValue NULL = new UndefinedValue();

}
