/*
 * Exposes the inherited CollectionBase store as ComplexValue items, casting each read through
 * ComplexValueCast2, and iterates by wrapping itself in a new ValueList. EMPTY is a shared
 * instance built with Integer.MIN_VALUE as its capacity argument.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueList;
import java.util.Iterator;
import java.util.List;

/**
 * An iterable, random-access collection of complex values.
 */
public class ValueCollection2 extends CollectionBase implements Iterable<ComplexValue> {

    public ValueCollection2(int length) {
        super(length);
    }

    public final ComplexValue getItem(int index) {
        return ComplexValueCast2.cast(getStore().get(index));
    }

    public List<ComplexValue> asList() {
        return new ValueList<ComplexValue>(this);
    }

    @Override
    public Iterator<ComplexValue> iterator() {
        return asList().iterator();
    }

    public static final ValueCollection2 EMPTY = new ValueCollection2(Integer.MIN_VALUE);
}
