package com.sap.cloud.mobile.odata;

import app.json.JsonArray2;
import app.json.JsonValue;
import com.sap.cloud.mobile.odata.core.UnaryCallback;

abstract class ListConverter2 {
    /**
     * The output keeps the input order, with one converted entry per element; the converter is
     * called once for each element.
     */
    public static we convertList(JsonArray2 list, UnaryCallback<JsonValue, String> converter) {
        we result = new we(list.size());
        int count = list.size();
        for (int i = 0; i < count; ++i) {
            result.m0(converter.call(list.getElement(i)));
        }
        return result;
    }
}
