package com.sap.cloud.mobile.odata;

abstract class ListConverter5 {

  public static we mapAll(cc list, com.sap.cloud.mobile.odata.core.n0_2<ba_2, String> callback) {

    // The result is presized to the input length, and item order is kept.
    final we result = new we(list.d0());

    for (int i = 0, count = list.d0(); i < count; i++) {
      ba_2 item = list.q0(i);
      String newItem = callback.call(item);
      result.m0(newItem);
    }
    return result;
  }

}
