/*
 * Transformation holding one list of aggregate expressions, which q0 supplies and r0 reads back.
 */
package com.sap.cloud.mobile.odata;

/**
 * Only q0 can create instances, and aggregateExpressionList is set once there with no setter.
 */
public class AggregateTransform extends TransformValue {
  private AggregateExpressionList aggregateExpressionList;

  private AggregateTransform() {
    super();
  }

  private static AggregateTransform p0(AggregateExpressionList inputList) {
    AggregateTransform aggregate = new AggregateTransform();
    aggregate.aggregateExpressionList = inputList;
    return aggregate;
  }

  public static AggregateTransform q0(AggregateExpressionList inputList) {
    return p0(inputList);
  }

  public final AggregateExpressionList r0() {
    // Reads the list through RequiredField.a under the name "aggregateExpressionList" instead of
    // returning the field directly.
    return (AggregateExpressionList) com.sap.cloud.mobile.odata.core.RequiredField.a(this, "aggregateExpressionList", aggregateExpressionList);
  }
}
