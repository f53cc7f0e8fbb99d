/*
 * Returns the members of a JsonObject as a JsonObject.Members list after calling its k0 with an
 * EntryKeyComparator whose name comparer is taken from StringList.X.U().
 */
package app.json;

import com.sap.cloud.mobile.odata.core.Comparer;
import com.sap.cloud.mobile.odata.StringList;

/** Builds member lists of an object sorted by member name. */
abstract class OrderedObjectFactory {
    private static EntryKeyComparator createComparator(Comparer arg) {
        EntryKeyComparator result = new EntryKeyComparator();
        result.setComparer(arg);
        return result;
    }

    public static JsonObject.Members orderedBuilder(JsonObject result) {
        JsonObject.Members entryList = result.toMemberList();
        // A new comparator is built on every call.
        Comparer keyOrder = StringList.X.U();
        entryList.k0(
                createComparator(keyOrder));
        return entryList;
    }
}
