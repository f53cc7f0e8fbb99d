package app.json;

import com.sap.cloud.mobile.odata.j5_2;
import com.sap.cloud.mobile.odata.s7_2;

/** Reads one item of an entity collection. */
abstract class ItemReader {
    static Object readItem(JsonValue json, j5_2 parserContext, s7_2 entityType) {
        return JsonValueConverter.readEntity(json, entityType, parserContext);
    }
}
