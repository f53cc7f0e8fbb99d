/*
 * Builds comparison expressions for the three bottom aggregates, bottompercent, bottomsum and
 * bottomcount. The numeric argument is wrapped as a DoubleValue or an Int32Value and becomes the
 * left operand. The constructor is private, so the factories are the only way to create one.
 */
package com.sap.cloud.mobile.odata;

public class BottomAggregate extends ComparisonExpression
{
  private BottomAggregate(String operator, AbstractValue left, AbstractValue right)
  {
    super(operator, left, right);
  }

  public static BottomAggregate bottomPercent(final double value, final AbstractValue right)
  {
    return new BottomAggregate("bottompercent", DoubleValue.of(value), right);
  }

  public static BottomAggregate bottomSum(final double value, final AbstractValue right)
  {
    return new BottomAggregate("bottomsum", DoubleValue.of(value), right);
  }

  public static BottomAggregate bottomCount(final int value, final AbstractValue right)
  {
    return new BottomAggregate("bottomcount", Int32Value.of(value), right);
  }
}
