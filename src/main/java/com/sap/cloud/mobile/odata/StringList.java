/*
 * Keeps a list of strings in the ListBase store, writing each entry through ze.d0 and reading it
 * back through ze.g0. Static builders make a list from another ListBase (B0), from delimited text
 * (G0, H0) or from the lines of a text (z0, which splits through G0). Instance methods append,
 * copy ranges (C0, D0, p0), search (t0, u0, v0), derive new lists (q0, K0, F0) and join the
 * entries back into text (w0, x0).
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

public class StringList extends ListBase implements Iterable<String>
 {
    public static final StringList X = new StringList(Integer.MIN_VALUE);

    public StringList() {
        this(4);
    }

    public StringList(int capacity) {
        super(capacity);
    }

    /**
     * Copies only those elements of the source store that are ze instances; any other element is
     * skipped and sets statics, which i0 receives together with the source after the loop.
     */
    public static StringList B0(ListBase source) {
        com.sap.cloud.mobile.odata.core.UntypedList store = source.Y();
        StringList result = new StringList(store.o());
        boolean statics = false;
        for (int i = 0, s = store.o(); i < s; i++) {
            Object element = store.h(i);
            if (element instanceof ze) result.m0(ze.g0(element));
            else statics = true;
        }
        result.i0(source, statics);
        return result;
    }

    public static StringList G0(String text, String separator) {
        return StringList.H0(text, separator, Integer.MAX_VALUE);
    }

    /**
     * Returns at most maxResults entries: the loop splits off at most maxResults - 1 pieces, and
     * the rest after the last taken delimiter becomes one more entry; with maxResults 1 the loop
     * never runs, and a nonempty text comes back as a single entry.
     */
    public static StringList H0(String text, String delimiter, int maxResults) {
        StringList result = new StringList();
        int parts = 0;
        int index = 0;
        while (++parts < maxResults) {
            int iter = com.sap.cloud.mobile.odata.core.p2_2.p(text, delimiter, index);
            if (iter == -1) break;
            result.m0(com.sap.cloud.mobile.odata.core.p2_2.L(text, index, iter));
            index = iter + delimiter.length();
            // A delimiter that ends the text yields a trailing "" entry here and returns at once,
            // since the remainder check below would add nothing.
            if (index == text.length() && parts < maxResults) {
                result.m0("");
                return result;
            }
        }
        // An empty remainder adds no entry, so an empty text from which no piece was taken gives
        // an empty list.
        if (index < text.length()) result.m0(com.sap.cloud.mobile.odata.core.p2_2.L(text, index, text.length()));
        return result;
    }

    /**
     * An empty text gives an empty list before any replacing or splitting on "\n".
     */
    public static StringList z0(String self) {
        if (self.length() == 0) return new StringList();
        self = com.sap.cloud.mobile.odata.core.p2_2.H(self, "\r\n", "\n");
        if (!com.sap.cloud.mobile.odata.core.p2_2.f(self, "\n")) self = com.sap.cloud.mobile.odata.core.CharBuffer.i(self, "\n");
        StringList result = StringList.G0(self, "\n");
        com.sap.cloud.mobile.odata.core.Assert.d(result.y0().length() == 0, "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/BasicLists.xs:274:9");
        result.f0();
        return result;
    }

    public final void A0(int i, String value) {
        this.Y().x(i, ze.d0(value));
    }

     /**
     * Returns the sub-list of this list starting at index {@code from} and
     * continuing to the end of the list.
     */
    public final StringList C0(int from) {
        return this.D0(from, Integer.MAX_VALUE);
    }

    /**
     * from and to pass through the store's C and f before use, and the new list's capacity is
     * their difference; C0 passes Integer.MAX_VALUE as to.
     */
    public final StringList D0(int from, int to) {
        com.sap.cloud.mobile.odata.core.UntypedList temp0 = this.Y();
        int from1 = temp0.C(from);
        int to1 = temp0.f(to);
        StringList result = new StringList(to1 - from1);
        result.Y().c(temp0, from1, to1);
        return result;
    }

    public StringList E0() {
        k0(com.sap.cloud.mobile.odata.core.StringOrder.c);
        return this;
    }

    /**
     * j0 runs on the new list that p0 builds through D0, so this list is not passed to j0.
     */
    public StringList F0() {
        StringList result = p0();
        result.j0();
        return result;
    }

    public List<String> I0() {
        return new com.sap.cloud.mobile.odata.core.DataListView.d_2(this);
    }

    /**
     * Returns a new instance with the contents of this list.
     */
    public StringSet J0() {
        StringSet result = new StringSet(this.d0());
        for (int i = 0, s = this.d0(); i < s; i++) {
            result.W(this.s0(i));
        }
        return result;
    }

    public StringList K0() {
        StringList result = new StringList();
        for (int i = 0, s = this.d0(); i < s; i++) {
            result.m0(com.sap.cloud.mobile.odata.core.p2_2.Z(this.s0(i)));
        }
        return result;
    }

    @Override
    public Iterator<String> iterator() {
        return this.I0().iterator();
    }

    public final void m0(String item) {
        Y().a(ze.d0(item));
    }

    public final void n0(StringList items) {
        Y().b(items.Y());
    }

    /**
     * Appends {@code item} to this list and then returns this list.
     */
    public final StringList o0(String item) {
        this.m0(item);
        return this;
    }

    /**
     * Returns a copy of this list.
     */
    public final StringList p0() {
        return this.C0(0);
    }

    /**
     * Keeps the non-empty entries in their order: ["a", "", "b"] gives ["a", "b"].
     */
    public StringList q0() {
        StringList result = new StringList();
        for (int i = 0, s = this.d0(); i < s; i++) {
            String item = this.s0(i);
            if (item.length() == 0) continue;
            result.m0(item);
        }
        return result;
    }

    public final String r0() {
        return ze.g0(this.Y().g());
    }
    public final String s0(int index) {
        return ze.g0(this.Y().h(index));
    }

    public final boolean t0(String item) {
        return this.u0(item) != -1;
    }

    public final int u0(String item) {
        return this.v0(item, 0);
    }

    /**
     * A negative startIndex counts as 0; the first index at or after it whose entry equals item is
     * returned, else -1, which t0 reads as absent, and Objects.equals lets item be null.
     */
    public final int v0(String item, int startIndex) {
        // Compared as strings.
        for (int i = Math.max(startIndex, 0), n = this.d0(); i < n; i++) {
            if (java.util.Objects.equals(item, this.s0(i))) {
                return i;
            }
        }
        return -1;
    }

    public String w0(String delimiter) {
        // This implementation calculates the capacity of the builder in advance.
        int items = this.d0();
        int count = 0;
        for (int i = 0; i < items; i++) {
            count += this.s0(i).length();
        }
        // For ["ab", "c"] and ", " count is 2 + 1 + 2 * (2 - 1) = 5, the length of "ab, c"; a
        // single entry adds no delimiter length.
        if (items > 1) count += delimiter.length() * (items - 1);
        com.sap.cloud.mobile.odata.core.CharBuffer result = new com.sap.cloud.mobile.odata.core.CharBuffer(count);
        for (int i = 0; i < items; i++) {
            String item = this.s0(i);
            if (i > 0) result.b(delimiter);
            result.b(item);
        }
        return result.toString();
    }
    public String x0() {
        String result = this.w0("\n");
        // Only a nonempty list's joined text goes through CharBuffer.i with "\n"; an empty list
        // returns the result of w0 as it is.
        return this.d0() != 0 ? com.sap.cloud.mobile.odata.core.CharBuffer.i(result, "\n") : result;
    }

    public final String y0() {
        return ze.g0(this.Y().n());
    }
}
