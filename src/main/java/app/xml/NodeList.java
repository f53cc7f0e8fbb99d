/*
 * Holds XmlNode objects in the storage returned by Y(), adding and reading through it and casting
 * each read back with XmlNodeCaster. Iteration goes through a DataListView over the list.
 */
package app.xml;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.DataListView;

import java.util.Iterator;
import java.util.List;

/**
 A collection of XmlNode objects.
 */
public class NodeList
extends ListBase
implements Iterable<XmlNode>
{
    public static final NodeList EMPTY;

    public NodeList() {
        this(4);
    }

    public NodeList(final int capacity) {
        super(capacity);
    }

    public final void add(final XmlNode value) {
        Y().a(value);
    }

    /**
     Appends all the items in a given list.

     @param value The list of items to append.
     */
    public final void addAll(final NodeList value) {
        // Passes value's underlying storage straight to this list's storage, so the items are
        // appended in one call rather than one at a time.
        Y().b(value.Y());
    }

    public final XmlNode getFirst() {
        return XmlNodeCaster.cast(Y().g());
    }

    public final XmlNode get(final int index) {
        return XmlNodeCaster.cast(Y().h(index));
    }

    public final XmlNode getLast() {
        return XmlNodeCaster.cast(Y().z());
    }

    public List<XmlNode> asList() {
        return new DataListView<XmlNode>(this);
    }

    @Override
    public Iterator<XmlNode> iterator() {
        // Each call builds a new DataListView over this list and iterates that.
        return asList().iterator();
    }

    static {
        // EMPTY is built with the Integer.MIN_VALUE capacity rather than the default of 4.
        EMPTY = new NodeList(Integer.MIN_VALUE);
    }
}
