package com.sap.cloud.mobile.odata;

public abstract class TextStream extends AbstractValue
{
  private String source;

  public String getSource()
  {
    return this.source;
  }

  private String label;

  public String getLabel()
  {
    return this.label;
  }

  private String description;

  public String getDescription()
  {
    return this.description;
  }

  public void setSource(String source)
  {
    this.source = source;
  }

  /**
   * Closing always flushes first, so a subclass that overrides only flush still gets its data
   * written on close.
   */
  public void close()
  {
    this.flush();
  }

  /**
   * Does nothing by default.
   */
  public void flush()
  {
  }

  public void setLabel(String label)
  {
    this.label = label;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }
}
