package com.sap.cloud.mobile.odata;

public class ResourceTarget {

  private t5_2 path;

  private EntitySet2 entitySet;

  private n7_2 navigation;

  public t5_2 getPath() {
    return path;
  }

  public n7_2 getNavigation() {
    return navigation;
  }

  public EntitySet2 getEntitySet() {
    return entitySet;
  }

  public void setNavigation(n7_2 navigation) {
    this.navigation = navigation;
    // A non-null navigation clears path; null leaves path unchanged.
    if (navigation != null) {
      this.path = null;
    }
  }

  public void setEntitySet(EntitySet2 entitySet) {
    this.entitySet = entitySet;
    // Same rule as setNavigation: only a non-null set clears path.
    if (entitySet != null) {
      this.path = null;
    }
  }
}
