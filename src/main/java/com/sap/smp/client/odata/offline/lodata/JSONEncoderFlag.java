package com.sap.smp.client.odata.offline.lodata;

import java.util.Set;

/** Specify flags for a JSON encoder. */
public enum JSONEncoderFlag 
{
  /** Do not emit extra white space in the output */
  NO_WHITE_SPACE(1),
  /** Do not emit any instance annotations */
  NO_INSTANCE_ANNOTATIONS(2),
  /** Emit DateTimeOffset values as ticks in UTC */
  DATETIMEOFFSET_TICKS_IN_UTC(4),
  /** Modification payloads: do not send binds */
  OMIT_BINDS(8),
  /** Used by X-scripts */
  USED_BY_XSCRIPT(16);

  /** internal value of enum */
  private int value;

  /** enum constructor */
  JSONEncoderFlag(int value)
  {
    this.value = value;
  }

  /** static utility method to convert a set of JSONEncoderFlag enums to integer flag value */
  static public int flags(Set<JSONEncoderFlag>flags)
  {
    // The values are distinct powers of two, so OR keeps every flag. Example: {NO_WHITE_SPACE,
    // OMIT_BINDS} gives 9. An empty set gives 0, and a null set throws.
    int value = 0;
    for (JSONEncoderFlag flag : flags) {
      value |= flag.value;
    }

    return value;
  }

  public int getValue() {
    return value;
  }
}
