package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.ValueList;

import java.util.Iterator;
import java.util.List;

public class MultiPoint extends CollectionBase implements Iterable<PointCoordinates> {
    /**
     * Default constructor overridden to store PointCoordinates.
     */
    public MultiPoint() {
        // Default initial capacity is 4 points.
        this(4);
    }

    /**
     * Constructor overridden to store PointCoordinates.
     */
    public MultiPoint(int capacity) {
        super(capacity);
    }

    /**
     * Provide an empty MultiPoint instance as a 'null' value.
     **/
    public static final MultiPoint EMPTY = new MultiPoint(Integer.MIN_VALUE);

    /**
     * Formats a single point for use inside the well-known text.
     *
     * @param point [in] .
     */
    private static String formatPoint(PointCoordinates point) {
        return point.format(false, true);
    }

    /**
     * Convenience method for parsing a well-known text expression.
     *
     * @param text [in] .
     */
    static MultiPoint parse(String text) {
        return parseWithFlag(text, true);
    }

    static MultiPoint parseWithFlag(String text,
            boolean parens) {
        // The parens flag is passed straight to extractBody, which decides whether the body is
        // wrapped in parentheses.
        String elementsList = WellKnownTextUtil.extractBody(text, "MultiPoint", parens);
        StringList pointTokens = WellKnownTextUtil.splitTopLevel(elementsList);
        // Pre-sized to the number of top-level tokens, since each token becomes exactly one point.
        MultiPoint multiPoint = new MultiPoint(pointTokens.size2());
        {
            int count = (int) pointTokens.size2();
          
            for (int i = 0; i < count; i++) {
                // Each token is parsed with false as the second argument and added in text order.
                PointCoordinates pointCoordinate = PointCoordinates.parseText(pointTokens.get(i), false);
                multiPoint.add(pointCoordinate);
            }
        }
        return multiPoint;
    }

    @Override
    public Iterator<PointCoordinates> iterator() {
        // Iterates over a live list view of the store, not over a copy.
        return asList().iterator();
    }

    /**
     * Appends value at the end of the collection.
     *
     * @param element [in] Value to append.
     */
    public final void add(PointCoordinates element) {
        getStore().add(element);
    }

    /**
     * Returns this multi-point formatted as well-known text.
     */
    String toWkt() {
        return formatWkt(true);
    }

    /**
     * Returns this multi-point formatted as well-known text with optional keyword.
     *
     * @param includeKey [in] A flag indicating whether the well-known text includes
     *        the given type key word.
     */
    String formatWkt(boolean includeKey) {
        CharBufferBase buffer = new CharBufferBase();
        // Without the keyword only the parenthesised body is written. For example, two points give
        // "MultiPoint(p1,p2)", or "(p1,p2)" when includeKey is false. An empty collection gives
        // "MultiPoint()".
        buffer.appendString((includeKey ? "MultiPoint" : ""));
        buffer.appendString("(");
        StringList list = ListConverter4.mapToList(this, MultiPoint::formatPoint);
        buffer.appendString(list.join(","));
        buffer.appendString(")");
        return buffer.toString();
    }

    public final PointCoordinates getPoint(int index) {
        // The index is checked by the store. The element is cast back to PointCoordinates.
        return PointCoordinatesCast.cast(getStore().get(index));
    }

    /**
     * Gets an immutable [List] view of this collection that
     * reflects all changes made to the collection.
     */
    public List<PointCoordinates> asList() {
        return new ValueList<PointCoordinates>(this);
    }
}
