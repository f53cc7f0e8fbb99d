package com.sap.smp.client.odata.offline.lodata;

import java.util.HashMap;

/** This class represents kinds of collection items. */
public enum CollectionItemKind {
  /** The collection item is a primitive. */
  PRIMITIVE (0),
  /** The collection item is a complex type. */
  COMPLEX (1),
  /** The collection item is an enum type. */
  ENUM (2);

  /** Map an item kind ID to the item kind. Used for conversion in the getItemKind() method */
  private final static HashMap<Integer, CollectionItemKind> FROM_ID;
  static {
    FROM_ID = new HashMap<Integer, CollectionItemKind>();
    for (CollectionItemKind v : CollectionItemKind.values()) {
      // A duplicate ID would silently replace the earlier kind in the map.
      FROM_ID.put(v.getValue(), v);
    }
  }

  private final int value;

  /** Enum values must have unique integer IDs */
  CollectionItemKind(int value) {
    this.value = value;
  }

  /** Get an item kind from an ID */
  public static CollectionItemKind fromID(int value) {
    // Returns null for an ID with no kind, such as 3.
    return FROM_ID.get(value);
  }

  public int getValue() {
    return value;
  }
}
