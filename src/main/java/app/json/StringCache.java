/*
 * Holds JsonStringToken values in a list base, and get hands each back through a checked cast to
 * JsonStringToken.
 */
package app.json;

import com.sap.cloud.mobile.odata.ListBase;

/** Shared string tokens, by index. */
class StringCache extends ListBase {

    StringCache(int capacity) {
        super(capacity);
    }

    final void add(JsonStringToken value) {
        Y().a(value);
    }

    final JsonStringToken get(int index) {
        return JsonStringTokenCast.cast(Y().h(index));
    }
}
