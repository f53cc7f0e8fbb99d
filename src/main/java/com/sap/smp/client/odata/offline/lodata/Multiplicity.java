package com.sap.smp.client.odata.offline.lodata;

import java.util.ArrayList;

/** This class represents OData multiplicity options for relationships. */
public enum Multiplicity {
  /** The relationship can have many entities */
  MANY (0),
  /** The relationship can have only one entity */
  ONE (1),
  /** The relationship can have zero or one entity */
  ZERO_TO_ONE (2);

  /** Map a multiplicity ID to the multiplicity. */
  private final static ArrayList<Multiplicity> FROM_ID = new ArrayList<Multiplicity>();
  static {
    // add(index, v) needs the values 0, 1, 2 in declaration order. A gap or reordering throws
    // IndexOutOfBoundsException during class initialization.
    for (Multiplicity v : Multiplicity.values()) {
      // the list index is the multiplicity's value
      FROM_ID.add(v.getValue(), v);
    }
  }

  private final int value;

  /** Enum values must have unique integer IDs */
  Multiplicity(int value) {
    this.value = value;
  }

  /** Get a multiplicity from an ID */
  public static Multiplicity fromID(int value) {
    // Unlike the map-based lookups, an unknown ID throws IndexOutOfBoundsException instead of
    // returning null.
    return FROM_ID.get(value);
  }

  public int getValue() {
    return value;
  }
}
