package app.odata;

import com.sap.cloud.mobile.odata.gb_2;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class NavigationPropertyCasts {

  /**
   * Casts {@code instance} to {@code NavigationProperty}.
   *
   * @return The result of casting instance to {@code NavigationProperty}.
   */
  public static gb_2 asNavigationProperty(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null.
    if (!(instance instanceof gb_2)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.NavigationProperty");
    }
    return (gb_2)instance;
  }

}
