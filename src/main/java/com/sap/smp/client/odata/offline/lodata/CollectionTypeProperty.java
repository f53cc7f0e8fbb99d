package com.sap.smp.client.odata.offline.lodata;

/**
 * This class represents a collection property.
 *
 * @see com.sap.smp.client.odata.offline.lodata.CollectionTypeValue
 */
public class CollectionTypeProperty {
  private long handle;

  /* package access */ CollectionTypeProperty(long handle) {
    this.handle = handle;
  }

  native public String getName();

  /** Get the kind of data contained in the collection */
  public CollectionItemKind getItemKind() {
    // Returns null when the native kind ID matches no CollectionItemKind.
    return CollectionItemKind.fromID(jniGetItemKind());
  }

  /** Get the type information about the data contained in the collection */
  native public CollectionItemType getItemType();

  native public boolean isNullable();

  native public int jniGetItemKind();
}
