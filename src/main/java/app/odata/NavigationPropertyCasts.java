package app.odata;

import com.sap.cloud.mobile.odata.NavigationProperty;
import com.sap.cloud.mobile.odata.core.CastException;

abstract class NavigationPropertyCasts {

  /**
   * Casts {@code instance} to {@code NavigationProperty}.
   *
   * @return The result of casting instance to {@code NavigationProperty}.
   */
  public static NavigationProperty asNavigationProperty(Object instance) {
    // Null fails the instanceof test as well, so it throws CastException rather than returning
    // null.
    if (!(instance instanceof NavigationProperty)) {
      throw CastException.e(instance, "com.sap.cloud.mobile.odata.NavigationProperty");
    }
    return (NavigationProperty)instance;
  }

}
