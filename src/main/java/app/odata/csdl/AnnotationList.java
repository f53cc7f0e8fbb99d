/*
 * List of AnnotationBinding entries built on ListBase. addAnnotation and getAnnotation both go
 * through the object returned by Y(), and getAnnotation passes each element through
 * AnnotationCast, so an element of another type throws CastException on read.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.DataListView;

import java.util.Iterator;
import java.util.List;

/**
 * Iteration and toList go through a DataListView view. A new view is created on each call.
 */
class AnnotationList extends ListBase implements Iterable<AnnotationBinding> {
    /**
     * Shared static instance; its capacity argument, Integer.MIN_VALUE, is handed unchanged to
     * ListBase.
     */
    public static final AnnotationList SENTINEL = new AnnotationList(Integer.MIN_VALUE);

    public AnnotationList() {
        // Default capacity is 4.
        this(4);
    }

    public AnnotationList(int capacity) {
        super(capacity);
    }

    @Override
    public Iterator<AnnotationBinding> iterator() {
        return this.toList().iterator();
    }

    public final void addAnnotation(AnnotationBinding annotation) {
        this.Y().a(annotation);
    }

    public final AnnotationBinding getAnnotation(int index) {
        return AnnotationCast.toAnnotation(this.Y().h(index));
    }

    public List<AnnotationBinding> toList() {
        return new DataListView<AnnotationBinding>(this);
    }
}
