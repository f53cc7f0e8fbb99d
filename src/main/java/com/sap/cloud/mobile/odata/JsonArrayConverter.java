/*
 * Maps each element of a JsonArray, in order, through the callback into a StringList presized to
 * the array's length.
 */
package com.sap.cloud.mobile.odata;

import app.json.JsonArray;
import app.json.JsonValue;
import com.sap.cloud.mobile.odata.core.UnaryCallback;

abstract class JsonArrayConverter {
    public static StringList convertList(JsonArray list, UnaryCallback<JsonValue, String> converter) {
        StringList result = new StringList(list.size());
        int count = list.size();
        for (int i = 0; i < count; ++i) {
            result.m0(converter.call(list.getElement(i)));
        }
        return result;
    }
}
