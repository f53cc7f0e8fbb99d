package app.xml;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.EntryMap;
import com.sap.cloud.mobile.odata.core.StringKeyMap;
import com.sap.cloud.mobile.odata.core.MapEntryCursor;
import com.sap.cloud.mobile.odata.core.DataListView;
import com.sap.cloud.mobile.odata.core.RequiredField;
import com.sap.cloud.mobile.odata.MapBase;

import java.util.Iterator;
import java.util.List;

/**
 A map of elements by name.
 */
public class NamedElementMap
extends MapBase
{
    /**
     * A shared instance whose entries are the StringKeyMap.c object rather than a freshly allocated map.
     */
    public static final NamedElementMap EMPTY;
    private StringKeyMap entries;

    public NamedElementMap() {
        this(16);
    }

    /**
     * Integer.MIN_VALUE is the marker for keeping the shared StringKeyMap.c instead of allocating. Any
     * other capacity gets a new StringKeyMap.
     */
    public NamedElementMap(final int capacity) {
        this.entries = StringKeyMap.c;
        if (capacity != Integer.MIN_VALUE) {
            entries = new StringKeyMap(capacity);
        }
    }

    private static Entry createEntry(final XmlElement value, final String name) {
        final Entry entry = new Entry();
        entry.setValue(value);
        entry.setName(name);
        return entry;
    }

    @Override
    public EntryMap U() {
        return entries;
    }

    /**
     Returns a list of the entries in this map.

     @return The list of entries in this map.
     */
    public EntryList getEntries() {
        // Builds new Entry objects on every call. Adding to or removing from the returned list, or
        // changing its entries, leaves the map unchanged.
        EntryList values = new EntryList(entries.g());
        final MapEntryCursor i = entries.o();
        while (i.c()) {
            final String name = i.a();
            final XmlElement value = XmlElementCaster.cast(i.b());
            values.add(createEntry(value, name));
        }
        return values;
    }

    /**
     Gets the named element, or null if not found.

     @param name The name of the element to get.

     @return The named element or null.
     */
    public XmlElement findElement(final String name) {
        XmlElement result = null;
        final Object value = entries.l(name);
        if (value != null) {
            result = XmlElementCaster.cast(value);
        }
        return result;
    }

    /**
     Gets the named element.

     @param name The name of the element to get.

     @return The named element.
     */
    public XmlElement getElement(final String name) {
        return XmlElementCaster.cast(entries.k(name));
    }

    /**
     Puts the named element.

     @param name The name of the element to put.
     @param value The value of the element to put.
     */
    public void putElement(final String name, final XmlElement value) {
        entries.r(name, value);
    }

    /**
     An entry in a NamedElementMap.
     */
    public static class Entry
    {
        /**
         * Entries built by getEntries carry the map key as their name. A new Entry has an empty
         * name and no value.
         */
        private String name = "";
        private XmlElement value;

        public final String getName() {
            return name;
        }

        public final XmlElement getValue() {
            return (XmlElement) RequiredField.a(this, "value", value);
        }

        public final void setName(final String value) {
            this.name = value;
        }

        public final void setValue(final XmlElement value) {
            this.value = value;
        }
    }

    /**
     A list of entries in a NamedElementMap.
     */
    public static class EntryList
    extends ListBase
    implements Iterable<Entry>
    {
        public static final EntryList EMPTY;

        public EntryList(final int capacity) {
            super(capacity);
        }

        public final void add(final Entry value) {
            Y().a(value);
        }

        public final Entry get(final int index) {
            return XmlEntryCaster.cast(Y().h(index));
        }

        public List<Entry> asList() {
            return new DataListView<Entry>(this);
        }

        @Override
        public Iterator<Entry> iterator() {
            return asList().iterator();
        }

        static {
            EMPTY = new EntryList(Integer.MIN_VALUE);
        }
    }

    static {
        EMPTY = new NamedElementMap(Integer.MIN_VALUE);
    }
}
