package app.odata;

import com.sap.cloud.mobile.odata.EntitySet;

public abstract class EntitySetDefaults {

  /**
   * Returns {@code entitySet}, or {@code EntitySet.z0} if {@code entitySet} is null.
   */
  public static EntitySet orDefault(EntitySet entitySet) {
    // Null maps to EntitySet.z0, which AtomFeedReader treats as having no entity set.
    return entitySet == null ? EntitySet.z0 : entitySet;
  }

}
