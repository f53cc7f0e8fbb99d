package app.xml;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.OneArgFunction;
import com.sap.cloud.mobile.odata.core.DataListView;

import java.util.Iterator;
import java.util.List;

/**
 An indexable collection of XmlElement objects.
 */
public class XmlElementList
extends ListBase
implements Iterable<XmlElement>
{
    /**
     * A single instance is shared by every reference to EMPTY, and it is built with capacity
     * Integer.MIN_VALUE.
     */
    public static final XmlElementList EMPTY;

    public XmlElementList() {
        this(4);
    }

    public XmlElementList(final int capacity) {
        super(capacity);
    }

    public final void addElement(final XmlElement value) {
        Y().a(value);
    }

    /**
     Appends all the elements of a given list.

     @param value The list of elements to append.
     */
    public final void addAll(final XmlElementList value) {
        Y().b(value.Y());
    }

    /**
     Filters this list according to a predicate.

     @param predicate A predicate.

     @return The matching list elements.
     */
    public final XmlElementList filter(final OneArgFunction<XmlElement, Boolean> predicate) {
        // The starting capacity is the source size capped at 4, because the match count is
        // unknown. For example, 100 items start at 4 and 2 items start at 2.
        int approxCount = d0();
        if (approxCount > 4) {
            approxCount = 4;
        }
        XmlElementList result = new XmlElementList(approxCount);
        int i = 0;
        final int count = d0();
        // Matches keep their source order, and the source list is only read.
        while (i < count) {
            XmlElement item = getElementAt(i);
            if (predicate.call(item)) {
                result.addElement(item);
            }
            ++i;
        }
        return result;
    }

    public final XmlElement getFirst() {
        return XmlElementCaster.cast(Y().g());
    }

    public final XmlElement getElementAt(final int index) {
        return XmlElementCaster.cast(Y().h(index));
    }

    public List<XmlElement> asList() {
        return new DataListView<XmlElement>(this);
    }

    @Override
    public Iterator<XmlElement> iterator() {
        return asList().iterator();
    }

    static {
        EMPTY = new XmlElementList(Integer.MIN_VALUE);
    }
}
