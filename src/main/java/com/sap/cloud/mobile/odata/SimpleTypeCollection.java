/*
 * Holds SimpleType items in the inherited store, casts each item when it is read, and orders items
 * by type name through one shared comparator instance.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ObjectComparator;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

public class SimpleTypeCollection extends CollectionBase implements Iterable<SimpleType>
{
    public SimpleTypeCollection(int capacity)
    {
        super(capacity);
    }

    @Override
    public ObjectComparator getComparator()
    {
        return ItemComparator.INSTANCE;
    }

    @Override
    public Iterator<SimpleType> iterator()
    {
        return asList().iterator();
    }

    public final SimpleType getItem(int index)
    {
        return SimpleTypeCast.cast(getStore().get(index));
    }

    public List<SimpleType> asList()
    {
        return new ValueList<SimpleType, SimpleTypeCollection>(this);
    }

    public static final SimpleTypeCollection UNBOUNDED = new SimpleTypeCollection(Integer.MIN_VALUE);

    static class ItemComparator extends ObjectComparator
    {
        @Override
        public int compare(Object a, Object b)
        {
            SimpleType aSimpleType = SimpleTypeCast.cast(a);
            SimpleType bSimpleType = SimpleTypeCast.cast(b);
            // Both items go through SimpleTypeCast first, and their type names are then compared
            // with StringFunctions.compare.
            return StringFunctions.compare(aSimpleType.getTypeName(), bSimpleType.getTypeName());
        }

        public static final ItemComparator INSTANCE = new ItemComparator();
    }
}
