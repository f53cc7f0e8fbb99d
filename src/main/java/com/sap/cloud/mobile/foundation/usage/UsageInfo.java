/*
 * Wraps a caller-supplied string map of usage fields. The setters modify that same map in place
 * and return this, so calls can be chained.
 */
package com.sap.cloud.mobile.foundation.usage;

import java.util.Map;
import java.util.Objects;

public class UsageInfo {

  private Map<String, String> fields;

  public UsageInfo(Map<String, String> map) {
    Objects.requireNonNull(map);
    // The map is kept by reference, not copied, so later writes through either side are visible to
    // both.
    fields = map;
  }

  public String getField(String key) {
    return fields.get(key);
  }

  public Map<String, String> getFields() {
    return fields;
  }

  public UsageInfo setField(String name, String val) {
    Objects.requireNonNull(name);
    Objects.requireNonNull(val);
    if (name.isEmpty() || val.isEmpty()) {
       throw new IllegalArgumentException("UsageInfo#setField: null/empty parameters.");
    }
    fields.put(name, val);
    return this;
  }

  public UsageInfo putFields(Map<String, String> map) {
    Objects.requireNonNull(map);
    fields.putAll(map);
    return this;
  }
}
