package com.sap.cloud.mobile.foundation.usage;

import java.util.Date;

public class EventRecord<T extends Enum<T>> {

  private T type;
  private Date date;
  private UsageInfo info;

  public EventRecord(T eventType, Date date, UsageInfo info) {
    this.type = eventType;
    // The info object is shared, not copied, so changes to it are seen through this record.
    this.date = (Date) date.clone(); // Defensive copies in constructor
    this.info = info;
  }

  public Date getDate() {
    // Returns a copy so callers cannot change the stored date.
    return (Date) this.date.clone();
  }

  public T getType() {
    return type;
  }

  public UsageInfo getInfo() {
    return info;
  }

  /** Replaces the date with a copy of the given one. It is not exported */
  void setDate(Date copy) {
    this.date = new Date(copy.getTime());
  }
}
