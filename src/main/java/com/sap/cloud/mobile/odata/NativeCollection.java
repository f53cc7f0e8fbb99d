/*
 * Holds arbitrary objects in the store inherited from CollectionBase and offers indexed reads and
 * writes, appending, and iteration through a List view.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.NullChecks;
import com.sap.cloud.mobile.odata.core.ObjectIdentity;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

public class NativeCollection extends CollectionBase implements Iterable<Object>
{
    public NativeCollection()
    {
        // The default capacity is 4.
        this(1 << 2);
    }

    public NativeCollection(int capacity)
    {
        super(capacity);
    }

    /**
     * Copies the items that pass NullChecks.checkNonNull into a store sized to the source, notes
     * whether any item failed that check, and passes the source with that flag to shareStore.
     */
    @SuppressWarnings("unchecked")
    public static NativeCollection fromValues(CollectionBase collection)
    {
        ObjectList list = collection.getStore();
        int size = list.size();
        NativeCollection result = new NativeCollection(size);
        boolean needsPromotion = false;
        for (int i = 0; i < size; i++) {
            Object item = list.get(i);
            if (NullChecks.checkNonNull(item)) {
                result.addValue(item);
            }
            else {
                needsPromotion = true;
            }
        }
        result.shareStore(collection, needsPromotion);
        return result;
    }
    
    public final Object get(int index)
    {
        // Each item passes through ObjectIdentity.identity on its way out.
        return ObjectIdentity.identity(getStore().get(index));
    }

    @Override
    public Iterator<Object> iterator()
    {
        return asList().iterator();
    }

    @SuppressWarnings("unchecked")
    public final void addValue(Object value)
    {
        getStore().add(value);
    }

    @SuppressWarnings("unchecked")
    public final void setAt(int index, Object value)
    {
        getStore().set(index, value);
    }

    public List<Object> asList()
    {
        return new ValueList<Object, NativeCollection>(this);
    }

    public static final NativeCollection UNBOUNDED = new NativeCollection(Integer.MIN_VALUE);
}
