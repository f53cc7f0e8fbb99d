package app.json;

import com.sap.cloud.mobile.odata.core.w_2;
import com.sap.cloud.mobile.odata.we;

/** Builds member lists of an object sorted by member name. */
abstract class OrderedObjectFactory {
    private static EntryKeyComparator createComparator(w_2 arg) {
        EntryKeyComparator result = new EntryKeyComparator();
        result.setComparer(arg);
        return result;
    }

    public static JsonObject2.Members orderedBuilder(JsonObject2 result) {
        JsonObject2.Members entryList = result.toMemberList();
        w_2 keyOrder = we.X.U();
        entryList.k0(
                createComparator(keyOrder));
        return entryList;
    }
}
