package app.odata;

import com.sap.cloud.mobile.odata.o7_2;

public abstract class EntitySetDefaults {

  /**
   * Returns {@code entitySet}, or {@code o7_2.z0} if {@code entitySet} is null.
   */
  public static o7_2 orDefault(o7_2 entitySet) {
    // Null maps to o7_2.z0, which AtomFeedReader treats as having no entity set.
    return entitySet == null ? o7_2.z0 : entitySet;
  }

}
