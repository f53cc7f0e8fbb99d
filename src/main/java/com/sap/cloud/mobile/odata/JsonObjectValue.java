package com.sap.cloud.mobile.odata;

public class JsonObjectValue extends MapBase {

  public static final JsonObjectValue SENTINEL = new JsonObjectValue(Integer.MIN_VALUE);

  private com.sap.cloud.mobile.odata.core.StringKeyMap map;

  public JsonObjectValue() {
    this(16);
  }

  public JsonObjectValue(int capacity) {
    // Integer.MIN_VALUE selects the shared StringKeyMap.c map instead of a new one; SENTINEL depends on
    // this.
    this.map = com.sap.cloud.mobile.odata.core.StringKeyMap.c;
    if (capacity != Integer.MIN_VALUE) {
      this.map = new com.sap.cloud.mobile.odata.core.StringKeyMap(capacity);
    }
  }

  @Override
  public com.sap.cloud.mobile.odata.core.EntryMap U() {
    return map;
  }

  /**
   * Adds a key-value pair to the object.
   *
   * @param key the key.
   * @param value the value to store in the object.
   */
  public void put(final String key, final Object value) {
    map.r(key, value);
  }
}
