package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * A sort item defines a single element of a sort order expression.
 */
public class SortItem {

  /**
   * @return the order
   */
  public final SortOrder getOrder() {
    return order;
  }

  /**
   * @return parsed order-by clause item
   */
  public DataPath toOrderByItem() {
    // A DataPath is returned as is and a Property2 is wrapped; any other value kind yields null.
    ValueWrapper value = getValue();
    if (value instanceof DataPath) {
      return (DataPath)value;
    }
    else if (value instanceof Property2) {
      return DataPath.ofProperty((Property2) value);
    }
    return null;
  }

  /**
   * @return the value
   */
  public final ValueWrapper getValue() {
    return (ValueWrapper) ValueRequire.requireValue(this, "value", value);
  }

  /**
   * @param order the order to set
   */
  public final void setOrder(SortOrder order) {
    this.order = order;
  }

  /**
   * @param value the value to set
   */
  public final void setValue(ValueWrapper value) {
    this.value = value;
  }

  private SortOrder order;

  {
    // Items sort ascending unless setOrder changes it.
    order = SortOrder.ASCENDING;
  }
  /**
   * Required.
   */
  private ValueWrapper value;

  /**
   * @return the property, or null if the value is a path with a parent
   */
  public Property2 asDataValue() {
    // A DataPath yields its property only when it has no parent; nested paths give null.
    ValueWrapper value = getValue();
    if (value instanceof Property2) {
      return (Property2) value;
    } else if (value instanceof DataPath) {
      DataPath path = (DataPath) value;
      if (path.getParent() == null) {
        return path.getProperty();
      }
    }
    return null;
  }

  @Override
  public String toString() {
    JsonObjectValue result = new JsonObjectValue();
    ValueWrapper value = getValue();
    SortOrder order = getOrder();
    result.put("@type", StringValue2.of("SortItem"));
    result.put("value", StringValue2.of(value.toString()));
    // Any order other than ASCENDING is written as "descending".
    result.put("order", StringValue2.of(order == SortOrder.ASCENDING ? "ascending" : "descending"));
    return result.toString();
  }
}
