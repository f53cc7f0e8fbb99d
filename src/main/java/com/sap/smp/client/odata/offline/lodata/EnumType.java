/*
 * Wraps a native enum type handle. The constructor reads its namespace, name and values once and
 * caches them, so later name lookups need no native calls.
 */
package com.sap.smp.client.odata.offline.lodata;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** This class represents an enum type. */
public class EnumType {
  private long handle;
  private String qualifiedName;
  private Map<String, EnumValue> enumValuesByName;

  /* package access */ EnumType(long handle) {
    this.handle = handle;

    // A null Locale makes String.format apply no localization.
    this.qualifiedName = String.format((Locale) null, "%s.%s", getNamespace().getName(), getName());

    this.enumValuesByName = new HashMap<>();
    for (EnumValue ev : getEnumValues()) {
      this.enumValuesByName.put(ev.getName(), ev);
    }
  }

  native public Namespace getNamespace();
  native public String getName();
  public String getQualifiedName() {
    return qualifiedName;
  }

  native private List<EnumValue> getEnumValues();
  /**
   * Returns null for a name that is not among the values.
   */
  public EnumValue getEnumValueByName(String name) {
    return enumValuesByName.get(name);
  }
}
