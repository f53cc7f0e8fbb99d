package com.sap.cloud.mobile.odata.core;

/** The object list under its short names: ObjectList with add (a), addAll (b), addRange (c),
 * clampStartIndex (C), clampEndIndex (f), first (g), get (h), indexOf (i), isEmpty (k), single (n),
 * size (o), set (x), last (z), EMPTY (e). */
public class UntypedList extends ObjectList {

    public static final UntypedList e = createEmpty();

    public UntypedList(int minCapacity) {
        super(minCapacity);
    }

    public UntypedList(int minCapacity, Object initialValue, int initialCount) {
        super(minCapacity, initialValue, initialCount);
    }

    private static UntypedList createEmpty() {
        UntypedList list = new UntypedList(0);
        list.makeImmutable();
        return list;
    }

    public final void a(Object element) {
        add(element);
    }

    public final void b(UntypedList other) {
        addAll(other);
    }

    public final void c(UntypedList other, int fromIndex, int endExclusive) {
        addRange(other, fromIndex, endExclusive);
    }

    public final int C(int startIndex) {
        return clampStartIndex(startIndex);
    }

    public final int f(int endExclusive) {
        return clampEndIndex(endExclusive);
    }

    public final Object g() {
        return first();
    }

    public final Object h(int index) {
        return get(index);
    }

    public final int i(Object element, int startIndex) {
        return indexOf(element, startIndex);
    }

    public final boolean k() {
        return isEmpty();
    }

    public final Object n() {
        return single();
    }

    public final int o() {
        return size();
    }

    public final void x(int index, Object element) {
        set(index, element);
    }

    public final Object z() {
        return last();
    }
}
