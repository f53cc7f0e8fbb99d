/*
 * List of long values stored as Int64Value objects in the inherited contents. add, contains and
 * append all wrap the long first, and toLongArray copies the contents into a LongList.
 */
package com.sap.cloud.mobile.odata;

public class LongValueList extends SizedCollection
{
  public static final LongValueList EMPTY = new LongValueList(Integer.MIN_VALUE);

  public void add(long item)
  {
    this.getContents().add(Int64Value.fromLong(item));
  }

  public boolean contains(long item)
  {
    // The match depends on how Int64Value compares, since the lookup uses a new wrapper object.
    return this.getContents().contains(Int64Value.fromLong(item));
  }

  public LongValueList(int capacity)
  {
    super(capacity);
  }

  public LongList toLongArray()
  {
    LongList result = new LongList(this.size());
    this.getContents().copyTo(result.getStore());
    return result;
  }

  public LongValueList append(long value)
  {
    this.add(value);
    // Returns this so calls can be chained.
    return this;
  }

  public LongValueList()
  {
    this(16);
  }
}
