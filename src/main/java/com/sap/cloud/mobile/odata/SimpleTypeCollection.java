package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ObjectComparator;
import com.sap.cloud.mobile.odata.core.StringUtils2;
import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

/**
 * Holds SimpleType items. Its comparator orders them by type name.
 */
public class SimpleTypeCollection extends CollectionBase implements Iterable<me>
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
    public Iterator<me> iterator()
    {
        return asList().iterator();
    }

    public final me getItem(int index)
    {
        return SimpleTypeCast.cast(getStore().get(index));
    }

    public List<me> asList()
    {
        return new ValueList<me, SimpleTypeCollection>(this);
    }

    public static final SimpleTypeCollection UNBOUNDED = new SimpleTypeCollection(Integer.MIN_VALUE);

    /**
     * Compares by type name only, so distinct types sharing a name compare as equal.
     */
    static class ItemComparator extends ObjectComparator
    {
        @Override
        public int compare(Object a, Object b)
        {
            me aSimpleType = SimpleTypeCast.cast(a);
            me bSimpleType = SimpleTypeCast.cast(b);
            return StringUtils2.compare(aSimpleType.getTypeName(), bSimpleType.getTypeName());
        }

        public static final ItemComparator INSTANCE = new ItemComparator();
    }
}
