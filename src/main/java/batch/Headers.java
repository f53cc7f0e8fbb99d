/*
 * Keeps header names and values in two maps that share one key per name, made from the name by
 * p2_2.W, so lookups go by that key while the name as given is kept for output. put writes both
 * maps. get and containsName read the value map. names, entries, copy and addAll walk the name
 * list. toString renders a JsonObject, and hashCode hashes that text.
 */
package batch;

import com.sap.cloud.mobile.odata.ListBase;
import com.sap.cloud.mobile.odata.core.StringHash;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.q0_2;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.xe;

import app.json.JsonObject;
import app.json.JsonString;

public class Headers {
    /**
     * Uses the single map xe.X as both its names and its values, set in the static block at the
     * end.
     */
    public static final Headers EMPTY;

    // Lower-case name to the name as given.
    private xe names;

    // Lower-case name to the value.
    private xe values;

    {
        // Each new instance starts with its own pair of maps; of swaps in the caller's maps
        // afterwards.
        this.names = new xe();
        this.values = new xe();
    }

    private static Headers of(xe names, xe values) {
        Headers headers = new Headers();
        headers.names = names;
        headers.values = values;
        return headers;
    }

    /**
     * Takes the value before the name; callers pass the stored value and the name as given.
     */
    private static xe.a_2 pair(String value, String name) {
        xe.a_2 pair = new xe.a_2();
        pair.d(value);
        pair.c(name);
        return pair;
    }

    public static Headers orEmpty(Headers headers) {
        return NullableHeaders.nullToEmpty(headers);
    }

    /**
     * Each entry of the other headers goes through put, so a name giving a key already held here
     * replaces that entry.
     */
    public void addAll(Headers headers) {
        xe.b_2 entries = headers.entries();
        for (int i1 = 0, n1 = entries.d0(); i1 < n1; i1++) {
            xe.a_2 entry = entries.n0(i1);
            this.put(entry.a(), entry.b());
        }
    }

    public void clear() {
        this.names.clear();
        this.values.clear();
    }

    /**
     * A view that is already synchronized is returned as it is instead of being wrapped a second
     * time.
     */
    public Headers synchronizedView() {
        if (this instanceof SyncHeaders)
            return (SyncHeaders)this;

        return new SyncHeaders(this);
    }

    public boolean equals(Object other) {
        if (other == this)
            return true;

        if (other == null)
            return false;

        if (other instanceof Headers == false)
            return false;

        Headers headers = (Headers)other;
        if (this.size() != headers.size())
            return false;

        StringList n1 = this.names();
        ListBase n2 = headers.names();
        n1.j0();
        n2.j0();
        if (!n1.equals(n2))
            return false;

        // Sizes and name lists match by now, so each name is looked up on both sides; a true
        // result from NullableString.e ends with false.
        for (int i1 = 0, n3 = this.size(); i1 < n3; i1++) {
            String name = n1.s0(i1);
            if (NullableString.e(this.get(name), headers.get(name)))
                return false;
        }

        return true;
    }

    /**
     * The copy has its own maps and is a plain Headers, even when copied from EMPTY or from a
     * synchronized view.
     */
    public Headers copy() {
        Headers headers = new Headers();
        xe.b_2 entries = this.entries();
        for (int i1 = 0, n1 = entries.d0(); i1 < n1; i1++) {
            xe.a_2 entry = entries.n0(i1);
            headers.put(entry.a(), entry.b());
        }

        return headers;
    }

    public xe.b_2 entries() {
        StringList names = this.names();
        xe.b_2 entries = new xe.b_2(names.d0());
        // Each name as given is looked up again through get, and NullableString.b turns its value
        // into the entry's text.
        for (int i1 = 0, n1 = names.d0(); i1 < n1; i1++) {
            String name = names.s0(i1);
            entries.m0(Headers.pair(NullableString.b(this.get(name)), name));
        }

        return entries;
    }

    public int hashCode() {
        return StringHash.a(this.toString());
    }

    public String get(String name) {
        name = p2_2.W(name);
        return this.values.b0(name);
    }

    public boolean containsName(String name) {
        name = p2_2.W(name);
        return this.values.e0(name);
    }

    public StringList names() {
        return this.names.j0();
    }

    /**
     * Removes the key from both maps but reports only whether the name map held it.
     */
    public boolean remove(String name) {
        name = p2_2.W(name);
        boolean removedName = this.names.g0(name);
        boolean removedValue = this.values.g0(name);
        q0_2.c(removedValue);
        return removedName;
    }

    /**
     * One key serves both maps, so a later put whose name gives the same key replaces both the
     * spelling kept and the value.
     */
    public void put(String name, String value) {
        String key = p2_2.W(name);
        this.names.h0(key, name);
        this.values.h0(key, value);
    }

    public int size() {
        return this.names.size();
    }

    public xe.b_2 sortedEntries() {
        StringList names = this.names();
        xe.b_2 entries = new xe.b_2(names.d0());
        // Works like entries, but walks the list that E0 returns.
        names = names.E0();
        for (int i1 = 0, n1 = names.d0(); i1 < n1; i1++) {
            String name = names.s0(i1);
            entries.m0(Headers.pair(NullableString.b(this.get(name)), name));
        }

        return entries;
    }

    JsonObject toMap() {
        JsonObject json = new JsonObject();
        // Walks the name map's entries, reads each value directly by its key, and names each JSON
        // member by the name as given.
        xe.b_2 entries = this.names.Y();
        for (int i1 = 0, n1 = entries.d0(); i1 < n1; i1++) {
            xe.a_2 entry = entries.n0(i1);
            String key = entry.a();
            json.put(entry.b(), JsonString.of(NullableString.b(this.values.b0(key))));
        }

        return json;
    }

    public Headers add(String name, String value) {
        this.put(name, value);
        return this;
    }

    public String toString() {
        return this.toMap().toString();
    }

    static {
        xe empty = xe.X;
        EMPTY = Headers.of(empty, empty);
    }
}
