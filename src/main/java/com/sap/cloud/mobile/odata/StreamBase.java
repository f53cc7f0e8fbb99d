/*
 * Abstract stream value with a source, label and description, each set and read through its own
 * accessor; close only calls flush, which is empty here.
 */
package com.sap.cloud.mobile.odata;

public abstract class StreamBase extends DataValue
{
  private String source;

  public String U()
  {
    return this.source;
  }

  private String label;

  public String getLabel()
  {
    return this.label;
  }

  private String description;

  public String Y()
  {
    return this.description;
  }

  public void b0(String source)
  {
    this.source = source;
  }

  public void close()
  {
    this.flush();
  }

  public void flush()
  {
  }

  public void d0(String label)
  {
    this.label = label;
  }

  public void e0(String description)
  {
    this.description = description;
  }
}
