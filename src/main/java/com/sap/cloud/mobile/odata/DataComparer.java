/*
 * Orders two objects for sorting. Nulls come first. If either object is not an AbstractValue, the
 * two ErrorMessages description strings are compared. Two AbstractValues of compatible types are
 * dispatched on the left type code: both sides are cast with that code's helper and passed to the
 * matching value class's compare method. Incompatible types throw a UsageException instead of
 * returning an order, and type codes with no case in the switch also fall back to comparing
 * description text.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.ErrorMessages;
import com.sap.cloud.mobile.odata.core.ObjectComparator;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.UsageException;

/**
 * Compares AbstractValues.
 */
public class DataComparer extends ObjectComparator {
  private DataComparer() { super(); }

  /**
   * Single shared comparer; the private constructor leaves this as the only instance.
   */
  public final static ObjectComparator INSTANCE = new DataComparer();

  @Override
  public int compare(Object left, Object right) {
    if (left == null || right == null) {
      // Nulls sort first: both null gives 0 - 0 = 0, left null gives 0 - 1 = -1, and right null
      // gives 1 - 0 = 1.
      return (left == null? 0 : 1) - (right != null? 1 : 0);
    }
    // When either side is not an AbstractValue, no type check runs and the description strings
    // alone decide the order.
    if (!(left instanceof AbstractValue) || !(right instanceof AbstractValue)) {
      return StringFunctions.compare(ErrorMessages.describe(left), ErrorMessages.describe(right));
    }
    AbstractValue leftValue = (AbstractValue) left;
    AbstractValue rightValue = (AbstractValue) right;
    DataType leftType = leftValue.getType();
    DataType rightType = rightValue.getType();
    // Differing types are accepted only for two collections with the same item type, two complex
    // types or two entity types. For example, two collection types whose item types differ throw
    // here, while two different entity types pass.
    if (leftType != rightType) {
      boolean match = false;
      if (leftType.isCollection() && rightType.isCollection()) {
        match = (leftType.requireItemType() == rightType.requireItemType());
      }
      else if (leftType.isComplex() && rightType.isComplex()) {
        match = true;
      }
      else if (leftType.isEntity() && rightType.isEntity()) {
        match = true;
      }
      if (!match) {
        throw UsageException.of(CharBufferBase
            .concat5("DataComparer: cannot apply to types '", leftType.getTypeName(), "' and '", rightType.getTypeName(), "'."));
      }
    }
    // The left type's code chooses the comparison; each case casts both sides with the helper for
    // that code and compares them with that value class's method.
    int typeCode = leftType.getTypeCode();
    switch (typeCode) {
      case 1: {
        return StringValue2.compare(StringValueCast.asStringValue(leftValue), StringValueCast.asStringValue(rightValue));
      }
      case 2: {
        return BinaryValue.compare(BinaryValueCast.asBinaryValue(leftValue), BinaryValueCast.asBinaryValue(rightValue));
      }
      case 3: {
        return DataBoolean.compareValues(BooleanCaster.cast(leftValue), BooleanCaster.cast(rightValue));
      }
      case 4: {
        return CharValue.compare(CharValueCaster.cast(leftValue), CharValueCaster.cast(rightValue));
      }
      case 5: {
        return ByteValue.compare(ByteValues.cast(leftValue), ByteValues.cast(rightValue));
      }
      case 6: {
        return ShortValue.compare(ShortValueCast.asShortValue(leftValue), ShortValueCast.asShortValue(rightValue));
      }
      case 7: {
        return Int32Value.compareValues(IntValueCast.toIntValue(leftValue), IntValueCast.toIntValue(rightValue));
      }
      case 8: {
        return Int64Value.compare(LongValueCast.cast(leftValue), LongValueCast.cast(rightValue));
      }
      case 9: {
        return IntegerValue.compare(IntegerValueCast.cast(leftValue), IntegerValueCast.cast(rightValue));
      }
      case 10: {
        return DecimalValue.compareValues(DecimalValueCast.asDecimalValue(leftValue), DecimalValueCast.asDecimalValue(rightValue));
      }
      case 11: {
        return FloatValue.compare(FloatValueCast.toFloatValue(leftValue), FloatValueCast.toFloatValue(rightValue));
      }
      case 12: {
        return DoubleValue.compareValues(DoubleCaster.cast(leftValue), DoubleCaster.cast(rightValue));
      }
      case 13: {
        return IntValue.compare(UnsignedByteCast.cast(leftValue), UnsignedByteCast.cast(rightValue));
      }
      case 14: {
        return UnsignedShort.compare(UnsignedShortCast.cast(leftValue), UnsignedShortCast.cast(rightValue));
      }
      case 17: {
        return GuidValue.compareValues(GuidValueCast.asGuidValue(leftValue), GuidValueCast.asGuidValue(rightValue));
      }
      case 18: {
        return LocalDateValue.compareValues(LocalDateCast.cast(leftValue), LocalDateCast.cast(rightValue));
      }
      case 19: {
        return TimeValue.compare(LocalTimeCast.cast(leftValue), LocalTimeCast.cast(rightValue));
      }
      case 20: {
        return LocalDateTimeValue.compare(LocalDateTimeCast.asLocalDateTime(leftValue), LocalDateTimeCast.asLocalDateTime(rightValue));
      }
      case 21: {
        return DateTimeOffsetLiteral.compare(GlobalDateTimeCasts.asGlobalDateTime(leftValue), GlobalDateTimeCasts
            .asGlobalDateTime(rightValue));
      }
      case 22: {
        return DayTimeDuration.compare(DayTimeDurationCast.cast(leftValue), DayTimeDurationCast.cast(rightValue));
      }
      case 23: {
        return YearMonthDuration.compareValues(YearMonthDurationCaster.cast(leftValue), YearMonthDurationCaster.cast(rightValue));
      }
      case 45: {
        return TypedNamedValue.compareByValue(EnumValueCaster.cast(leftValue), EnumValueCaster.cast(rightValue));
      }
    }
    // Type codes without a case end here, so values of those types are ordered by their
    // description text rather than by value.
    return StringFunctions.compare(ErrorMessages.describe(leftValue), ErrorMessages.describe(rightValue));
  }
}
