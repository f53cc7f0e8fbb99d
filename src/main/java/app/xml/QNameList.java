/*
 * Stores QName objects in the storage from Y(), casting each read back with XmlNameCaster and
 * iterating through a new DataListView over the list.
 */
package app.xml;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.DataListView;

import java.util.Iterator;
import java.util.List;

/**
 A collection of name objects.
 */
public class QNameList
extends ListBase
implements Iterable<QName>
{
    public static final QNameList EMPTY;

    public QNameList() {
        this(4);
    }

    public QNameList(final int capacity) {
        super(capacity);
    }

    public final void add(final QName value) {
        Y().a(value);
    }

    public final QName get(final int index) {
        return XmlNameCaster.cast(Y().h(index));
    }

    public List<QName> asList() {
        return new DataListView<QName>(this);
    }

    @Override
    public Iterator<QName> iterator() {
        return asList().iterator();
    }

    static {
        // Uses the same Integer.MIN_VALUE capacity as the EMPTY instances of the other lists, not
        // the default of 4.
        EMPTY = new QNameList(Integer.MIN_VALUE);
    }
}
