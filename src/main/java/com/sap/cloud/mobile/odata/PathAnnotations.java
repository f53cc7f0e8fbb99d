/*
 * Holds a required DataPath and a lazily created annotation map. All access to the map locks this
 * object, and toString writes both as a JSON object.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueRequire;

public class PathAnnotations
{
  public synchronized PropertyMap5 getAnnotations()
  {
    // The method is synchronized, so the check and the store are atomic, and two callers never
    // create separate maps.
    PropertyMap5 value = peekAnnotations();
    if (value == null)
    {
      value = new PropertyMap5();
      storeAnnotations(value);
    }
    return value;
  }

  private DataPath path;

  /** Property Path is required */
  public final DataPath getPath()
  {
    return (DataPath) ValueRequire.requireValue(this, "path", this.path);
  }

  private PropertyMap5 annotations;

  @Override
  public String toString()
  {
    JsonObjectValue json = new JsonObjectValue();
    json.put("@type", StringValue2.of("PathAnnotations"));
    json.put("path", StringValue2.of(this.getPath().toString()));
    // toString creates the annotation map if it does not exist yet.
    json.put("annotations", this.getAnnotations());
    return json.toString();
  }

  private int revision = 0;

  public final void setPath(DataPath path)
  {
    this.path = path;
  }

  private PropertyMap5 peekAnnotations()
  {
    synchronized (this)
    {
      return this.annotations;
    }
  }

  private void storeAnnotations(PropertyMap5 value)
  {
    synchronized (this)
    {
      this.annotations = value;
    }
  }
}
