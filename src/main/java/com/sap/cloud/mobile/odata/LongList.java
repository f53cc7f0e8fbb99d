package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements an extensible list of long values.
 *
 */
public class LongList extends CollectionBase implements Iterable<Long>
{
    /**
     * Integer.MIN_VALUE is the sentinel size value passed on to CollectionBase.
     */
    public static final LongList UNSIZED = new LongList(Integer.MIN_VALUE);

    /** Creates an empty <code>LongList</code>. */
    public LongList() {
        this(4);
    }


    /**
     * Creates a <code>LongList</code> with the specified initial capacity.
     *
     * @param extent the initial extent
     */
    public LongList(int extent) {
        super(extent);
    }


    public final void addLong(long value) {
        // Stored as Int64Value objects; getLong converts back.
        this.getStore().add(Int64Value.fromLong(value));
    }


    /**
     * Returns this for chaining, for example new LongList().appendLong(1).appendLong(2) holds two
     * values.
     */
    public final LongList appendLong(long value) {
        this.addLong(value);
        return this;
    }


    public final long getLong(int index) {
        return Int64Value.toLong(this.getStore().get(index));
    }


    /**
     * Returns a standard List view of the elements in this list.
     */
    public List<Long> asList() {
        return new ValueList.OfLong(this);
    }


    public Iterator<Long> iterator() {
        return this.asList().iterator();
    }


}
