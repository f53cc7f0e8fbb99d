/*
 * Decides whether two data values are equal by first reconciling their data types and then handing
 * both values to the equality routine for the left value's type code. Nulls are equal only to each
 * other. Objects that are not both AbstractValue instances fall back to reference identity. When
 * the types differ, two complex types or two entity types yield false, collections with matching
 * item types proceed, and any other mix raises a UsageException.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.EqualityComparer;
import com.sap.cloud.mobile.odata.core.ErrorMessages;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.UsageException;

/**
 * Equality comparison of data values by their type.
 */
public class DataEqualityComparer extends EqualityComparer {

    /**
     * Shared instance; the private constructor makes this the only way to obtain the comparer.
     */
    public static final EqualityComparer INSTANCE = new DataEqualityComparer();

    private DataEqualityComparer() {
    }

    /**
     * Performs equality comparison of the arguments.
     * @param leftObj   one value to compare; may be null
     * @param rightObj  the other value to compare; may be null
     * @return true if and only if the two values are equal to each other
     */
    @Override
    public boolean isEqual(final Object leftObj, final Object rightObj) {
        // Both null gives true and exactly one null gives false, e.g. isEqual(null, x) compares
        // flag 1 against 0 and returns false.
        if (leftObj == null || rightObj == null) {
        	int lt = leftObj == null ? 1 : 0;
        	int rt = rightObj == null ? 1 : 0;
        	return lt == rt;
        }
        if ((leftObj instanceof AbstractValue) && (rightObj instanceof AbstractValue)) {
            final AbstractValue a = (AbstractValue) leftObj;
            final AbstractValue b = (AbstractValue) rightObj;
            final DataType ta = a.getType();
            final DataType tb = b.getType();
            // Differing types: collections pass only if their item types are identical, and
            // dispatch then continues on the left type's code.
            if (ta != tb) {
                boolean error;
                if (ta.isCollection() && tb.isCollection()) {
                    DataType ia = ta.requireItemType();
                    DataType ib = tb.requireItemType();
                    error = (ia != ib);
                } else if (ta.isComplex() && tb.isComplex()) {
                	return false;
                } else if (ta.isEntity() && tb.isEntity()) {
                	return false;
                } else {
                	// Any other mix, such as a collection against a non-collection, reaches the
                	// UsageException below.
                	error = true;
                }
                if (error) throw UsageException.of (CharBufferBase.concat5 ("DataEquality: cannot apply to types '", ta.getTypeName(), "' and '", tb.getTypeName(), "'."));
            }
            // Dispatch on the type code of the left value.
            switch (ta.getTypeCode()) {
            // Each case casts both operands to the class for the left type code and delegates to
            // that class's static equality method; a cast throws CastException if the right
            // operand is not of that class.
            case 1:
                return StringValue.equalValues (StringValueCast.cast(a), StringValueCast.cast(b));
            case 2:
                return BinaryValue.equalsNullable (BinaryValueCast.cast(a), BinaryValueCast.cast(b));
            case 3:
                return DataBoolean.areEqual (DataBooleanCast.cast(a), DataBooleanCast.cast(b));
            case 4:
                return CharValue.equalsNullSafe (CharValueCast.cast(a), CharValueCast.cast(b));
            case 5:
                return ByteValue.equalsNullable (ByteValueCast.cast(a), ByteValueCast.cast(b));
            case 6:
                return ShortValue.equalValues (ShortValueCast.cast(a), ShortValueCast.cast(b));
            case 7:
                return IntValue.equalValues (IntValueCast.cast(a), IntValueCast.cast(b));
            case 8:
                return Int64Value.valuesEqual (Int64ValueCast.cast(a), Int64ValueCast.cast(b));
            case 9:
                return IntegerValue.equalsNullSafe (IntegerValueCast.cast(a), IntegerValueCast.cast(b));
            case 10:
                return DecimalValue.equalValues (DecimalValueCast.cast(a), DecimalValueCast.cast(b));
            case 11:
                return FloatValue.equalValues (FloatValueCast.cast(a), FloatValueCast.cast(b));
            case 12:
                return DoubleValue.valuesEqual (DoubleValueCast.cast(a), DoubleValueCast.cast(b));
            case 13:
                return UnsignedByte.equalValues (UnsignedByteCast.cast(a), UnsignedByteCast.cast(b));
            case 14:
                return UnsignedShort.equalValues (UnsignedShortCast.cast(a), UnsignedShortCast.cast(b));
            case 17:
                return GuidValue.equalValues (GuidValueCast.cast(a), GuidValueCast.cast(b));
            case 18:
                return LocalDateValue.equalValues (LocalDateValueCast.cast(a), LocalDateValueCast.cast(b));
            case 19:
                return LocalTimeValue.equalValues (LocalTimeValueCast.cast(a), LocalTimeValueCast.cast(b));
            case 20:
                return LocalDateTimeValue.areEqual (LocalDateTimeValueCast.cast(a), LocalDateTimeValueCast.cast(b));
            case 21:
                return GlobalDateTimeValue.isEqual (GlobalDateTimeValueCast.cast(a), GlobalDateTimeValueCast.cast(b));
            case 22:
                return DayTimeDuration.equalsNullSafe (DayTimeDurationCast.cast(a), DayTimeDurationCast.cast(b));
            case 23:
                return YearMonthDuration.nullSafeEquals (YearMonthDurationCast.cast(a), YearMonthDurationCast.cast(b));
            // Complex and entity values reach these cases only when both share the same type,
            // since differing ones returned false earlier.
            case 43:
                return ComplexValue.equalValues (ComplexValueCast.cast(a), ComplexValueCast.cast(b));
            case 44:
                return EntityValue.sameEntity (EntityValueCaster.cast(a), EntityValueCaster.cast(b));
            case 45:
                return TypedNamedValue.valuesEqual (TypedNamedValueCast.cast(a), TypedNamedValueCast.cast(b));
            case 49:
                return ExpressionCollection.equalsExpressions (ExpressionCollectionCast.cast(a), ExpressionCollectionCast.cast(b));
            case 50:
                return ComplexValueList.equalItems (ComplexValueListCast.cast(a), ComplexValueListCast.cast(b));
            case 51:
                return EntityList2.equalContents (EntityValueListCast.cast(a), EntityValueListCast.cast(b));
            case 55:
                return StreamInfo.sameAs (StreamInfoCast.cast(a), StreamInfoCast.cast(b));
            // Type codes without a case, including 0, compare the descriptive text that
            // ErrorMessages.describe yields for each value.
            default:
                return StringComparisons.isEqual (ErrorMessages.describe(a), ErrorMessages.describe(b));
            }
        }
        // Non-AbstractValue objects, or an AbstractValue paired with another kind of object, are
        // equal only when they are the same reference.
        return leftObj == rightObj;
    }

}
