/*
 * Typed list of XmlAttribute built on ListBase. add and get go through Y(), and get casts each
 * stored item back with XmlAttributeCaster, so an item of another type throws. Iteration runs over
 * a DataListView of this list.
 */
package app.xml;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.DataListView;

import java.util.Iterator;
import java.util.List;

public class XmlAttributeList extends ListBase implements Iterable<XmlAttribute> {
    public static final XmlAttributeList EMPTY = new XmlAttributeList(Integer.MIN_VALUE);

    public XmlAttributeList(int estimate) {
        super(estimate);
    }

    public XmlAttributeList() {
        this(4);
    }

    @Override
    public Iterator<XmlAttribute> iterator() {
        return asList().iterator();
    }

    public final void add(XmlAttribute value) {
        Y().a(value);
    }

    public final XmlAttribute get(int index) {
        return XmlAttributeCaster.cast(Y().h(index));
    }

    public List<XmlAttribute> asList() {
        return new DataListView<>(this);
    }
}
