package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UnaryCallback;

abstract class ListMapper {
  /**
   * Gets a StringList that is the result of applying a transform function to each item in a collection.
   */
  public static StringList mapToStrings(ItemList3 items, UnaryCallback<Geometry, String> mapper) {
    // The result is presized to the input count, and the mapper runs once per item in index order.
    StringList result = new StringList(items.size2());
    int size = items.size2();
    for (int i = 0; i < size; i++) {
      result.add(mapper.call(items.get(i)));
    }
    return result;
  }
}
