package com.sap.cloud.mobile.foundation.usage;

import java.util.HashMap;
import java.util.Map;

/**
 * App usage info is a map of {@link String} key-value pairs
 * that includes default and additional for the {@link EventRecord}.
 */
public class AppUsageInfo extends UsageInfo {

    /**
     * Constructs an empty instance.
     */
    public AppUsageInfo() {
        // Starts with an empty HashMap, so fields can be added later through setField.
        super(new HashMap<String, String>());
    }

    /**
     * Constructs instance. from dictionary
     */
    AppUsageInfo(Map<String, String> fields) {
        super(fields);
    }

}
