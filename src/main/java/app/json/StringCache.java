package app.json;

import com.sap.cloud.mobile.odata.ca_2;

/** Shared string tokens, by index. */
class StringCache extends ca_2 {

    StringCache(int capacity) {
        super(capacity);
    }

    final void add(JsonString2 value) {
        Y().a(value);
    }

    final JsonString2 get(int index) {
        return JsonStringTokenCast.cast(Y().h(index));
    }
}
