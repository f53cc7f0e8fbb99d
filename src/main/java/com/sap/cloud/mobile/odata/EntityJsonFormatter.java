package com.sap.cloud.mobile.odata;

import app.json.JsonValueConverter;

/**
 * Entity to JSON text (what a parcelled entity is written as).
 */
public abstract class EntityJsonFormatter {
    public static String b(EntityValue entity, int flags) {
        DataContext context = DataContext.g();
        context.O(flags);
        return JsonValueConverter.writeEntityObject(entity, context).toString();
    }
}
