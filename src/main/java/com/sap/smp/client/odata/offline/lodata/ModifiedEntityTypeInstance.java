/*
 * Entity whose ID, links, e-tag, deep entities and bindings are set through native calls, built
 * either around an existing handle or freshly in an arena.
 */
package com.sap.smp.client.odata.offline.lodata;

/** This class provides access to modifying the value of properties of an entity. */
public class ModifiedEntityTypeInstance extends EntityTypeInstance {
  private EntityType eType;

  /* package access */ ModifiedEntityTypeInstance(long handle) {
    super(handle);
  }

  /**
   * Only this constructor records the EntityType; instances built from a handle return null from
   * getEntityType.
   */
  public ModifiedEntityTypeInstance(EntityType type, ArenaAllocator arena) {
    this.eType = type;
    this.handle = jniAllocNew(type, arena);
  }

  native private long jniAllocNew(EntityType type, ArenaAllocator arena);

  public EntityType getEntityType() {
    return eType;
  }

  public native void addDeepEntity(NavigationProperty navigationProperty, ModifiedEntityTypeInstance mETI);

  public native void addEntityBinding(NavigationProperty navigationProperty, String entityID);

  native public void setEntityID(String entityID);

  native public void setEditLink(String editLink);

  native public void setETag(String etag);
}
