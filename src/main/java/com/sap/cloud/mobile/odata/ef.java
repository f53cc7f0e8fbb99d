package com.sap.cloud.mobile.odata;

import app.json.JsonValueConverter;

/**
 * Entity to JSON text (what a parcelled entity is written as).
 */
public abstract class ef {
    public static String b(v7_2 entity, int flags) {
        j5_2 context = j5_2.g();
        context.O(flags);
        return JsonValueConverter.writeEntityObject(entity, context).toString();
    }
}
