/*
 * Holds a resource's property path, entity set and navigation key. Setting a non-null entity set
 * or navigation key clears the path.
 */
package com.sap.cloud.mobile.odata;

public class ResourceTarget {

  private PropertyPath path;

  private EntitySet2 entitySet;

  private EntityKey navigation;

  public PropertyPath getPath() {
    return path;
  }

  public EntityKey getNavigation() {
    return navigation;
  }

  public EntitySet2 getEntitySet() {
    return entitySet;
  }

  public void setNavigation(EntityKey navigation) {
    this.navigation = navigation;
    // A null navigation key leaves the path as it was.
    if (navigation != null) {
      this.path = null;
    }
  }

  public void setEntitySet(EntitySet2 entitySet) {
    this.entitySet = entitySet;
    // As with setNavigation, null is stored but keeps the path.
    if (entitySet != null) {
      this.path = null;
    }
  }
}
