package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements a generics-free type-safe list.
 *
 */
class ElementList extends CollectionBase implements Iterable<ErrorDetails>
{
    /**
     * An unsized list.
     *
     * @hidden
     */
    public static final ElementList UNSIZED = new ElementList(Integer.MIN_VALUE);

    /**
     * The default initial extent is 4.
     */
    public ElementList() {
        this(4);
    }

    /**
     * @param startingSize the initial extent
     */
    public ElementList(int startingSize) {
        super(startingSize);
    }

    /**
     * Gets an iterator to the elements of the list.
     *
     * @return the iterator
     */
    public Iterator<ErrorDetails> iterator() {
        // Each call wraps the list in a new ValueList view.
        return this.asList().iterator();
    }


    /**
     * Return the element at the specified index.
     *
     * @param index the index
     * @return   the element at the index
     */
    public final ErrorDetails getElement(int index) {
        // Elements are converted through InjectedSQLExceptionCast on every read.
        return InjectedSQLExceptionCast.asInjectedSQLException(this.getStore().get(index));
    }


    /**
     * Returns a standard List view of the elements in this list.
     * 
     * @return a list of <code>ErrorDetails</code> items
     * @hidden
     */
    public List<ErrorDetails> asList() {
        return new ValueList<ErrorDetails>(this);
    }

}
