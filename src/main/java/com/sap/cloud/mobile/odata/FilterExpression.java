/*
 * Wraps an AbstractValue as a query filter whose type is QueryKinds.FILTER. The and, or and not
 * methods chain through QueryOperator, so filters compose into larger expressions. Instances come
 * from from(), which reuses a value that is already a FilterExpression instead of wrapping it
 * again.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * QueryFilter is a soft-type that wraps boolean expression
 * and supports logical operators.
 */
public class FilterExpression extends AbstractValue {
  
  public final AbstractValue getValue() {
    return (AbstractValue) ValueRequire.requireValue(this, "value", value);
  }
  @Override
  public DataType getType() {
    return QueryKinds.FILTER;
  }
  
  public final void setValue(AbstractValue value) {
    this.value = value;
  }
  private AbstractValue value;
  
  private static FilterExpression wrap(AbstractValue value) {
    FilterExpression result = new FilterExpression();
    result.setValue(value);
    return result;
  }
  
  public static FilterExpression from(AbstractValue value) {
    // Returning the argument itself when it is already a filter keeps one FilterExpression from
    // being nested inside another.
    return value instanceof FilterExpression ? (FilterExpression)value : wrap(value);
  }
  
  public FilterExpression and(AbstractValue value) {
    return QueryOperator.and(this, value);
  }
  public FilterExpression or(AbstractValue value) {
    return QueryOperator.or(this, value);
  }
  public FilterExpression not() {
    return QueryOperator.not(this);
  }
  @Override
  public String toString() {
    // Produces JSON-like text whose value member is the wrapped value as ValueFormatter writes it.
    return CharBufferBase.concat3("{\"@type\":\"QueryFilter\",\"value\":",
        ValueFormatter.formatValue(getValue()),"}");
  }
}
