/*
 * Checked cast to ChangedLink, used by ChangedLinkList.n0; null or any other type throws from
 * CastException.e.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;

abstract class ChangedLinkCast {
  public static ChangedLink a(Object item) {
    if (!(item instanceof ChangedLink)) {
      throw CastException.e(item, "com.sap.cloud.mobile.odata.ChangedLink");
    }
    return (ChangedLink)item;
  }
}
