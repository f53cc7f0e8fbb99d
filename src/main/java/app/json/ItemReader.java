package app.json;

import com.sap.cloud.mobile.odata.DataContext;
import com.sap.cloud.mobile.odata.EntityType;

/** Reads one item of an entity collection. */
abstract class ItemReader {
    static Object readItem(JsonValue json, DataContext parserContext, EntityType entityType) {
        return JsonValueConverter.readEntity(json, entityType, parserContext);
    }
}
