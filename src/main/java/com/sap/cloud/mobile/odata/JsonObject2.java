package com.sap.cloud.mobile.odata;

public class JsonObject2 extends va_2 {

  public static final JsonObject2 SENTINEL = new JsonObject2(Integer.MIN_VALUE);

  private com.sap.cloud.mobile.odata.core.f3_2 map;

  public JsonObject2() {
    this(16);
  }

  public JsonObject2(int capacity) {
    // Integer.MIN_VALUE selects the shared f3_2.c map instead of a new one; SENTINEL depends on
    // this.
    this.map = com.sap.cloud.mobile.odata.core.f3_2.c;
    if (capacity != Integer.MIN_VALUE) {
      this.map = new com.sap.cloud.mobile.odata.core.f3_2(capacity);
    }
  }

  @Override
  public com.sap.cloud.mobile.odata.core.d3_2 U() {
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
