/*
 * Holds cookie name/value pairs in a backing xe store and offers lookups, writes, a pair list and
 * a JSON form; synchronizedView wraps the instance in a SyncCookies, which takes a lock around
 * each call and forwards it to this instance.
 */
package batch;

import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.xe;

import app.json.JsonObject;
import app.json.JsonString;

/**
 * Cookie names map to values in one store. Unlike Headers, names are used exactly as given.
 */
public class Cookies {
    /**
     * EMPTY is backed by the shared xe.X store rather than a new one of its own.
     */
    public static final Cookies EMPTY = Cookies.of(xe.X);

    private xe store = new xe();

    private static Cookies of(xe store) {
        Cookies cookies = new Cookies();
        cookies.store = store;
        return cookies;
    }

    /**
     * Argument order is value first, then name; d gets the value and c the name.
     */
    private static xe.a_2 newPair(String value, String name) {
        xe.a_2 pair = new xe.a_2();
        pair.d(value);
        pair.c(name);
        return pair;
    }

    /**
     * An instance that is already a SyncCookies is returned as is, so wrappers are never nested.
     */
    public Cookies synchronizedView() {
        if (this instanceof SyncCookies)
            return (SyncCookies)this;

        return new SyncCookies(this);
    }

    /**
     * Walks the names from getRaw and looks each value up through getValue, so a subclass
     * overriding either one changes this list; each value passes through NullableString.b before
     * pairing.
     */
    public xe.b_2 entries() {
        StringList names = this.getRaw();
        xe.b_2 entries = new xe.b_2(names.d0());
        for (int i1 = 0, n1 = names.d0(); i1 < n1; i1++) {
            String name = names.s0(i1);
            entries.m0(Cookies.newPair(NullableString.b(this.getValue(name)), name));
        }

        return entries;
    }

    public String getValue(String name) {
        return this.store.b0(name);
    }

    public StringList getRaw() {
        return this.store.f0();
    }

    public void put(String name, String value) {
        this.store.h0(name, value);
    }

    public int size() {
        return this.store.size();
    }

    /**
     * Reads the store's own Y() list rather than entries(), using a() as the JSON key and b() as
     * its string value.
     */
    JsonObject toMap() {
        JsonObject json = new JsonObject();
        xe.b_2 entries = this.store.Y();
        for (int i1 = 0, n1 = entries.d0(); i1 < n1; i1++) {
            xe.a_2 entry = entries.n0(i1);
            json.put(entry.a(), JsonString.of(entry.b()));
        }

        return json;
    }

    public String toString() {
        return this.toMap().toString();
    }
}
