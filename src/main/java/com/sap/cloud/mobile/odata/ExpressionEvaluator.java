/*
 * Evaluates query filter and value expressions in memory against one structured value, and walks
 * query trees to collect the names they reference, push option flags down into expanded subqueries
 * and build a key-field mapping. resolveValue is the hub: it turns properties, data paths,
 * wrappers and nested filter, function and operator nodes into plain values by calling
 * evaluateFunction and evaluateOperator, which resolve their own arguments back through
 * resolveValue, so an expression tree is evaluated depth-first. A null result stands for an absent
 * value and mostly propagates upward, and matchesFilter turns the final result into a yes/no
 * decision. The any/all operators share state with resolvePath: they bind each list item into a
 * keyed DataPath before re-evaluating the lambda filter.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.DecimalConversions;
import com.sap.cloud.mobile.odata.core.DecimalMath;
import com.sap.cloud.mobile.odata.core.DecimalRounding;
import com.sap.cloud.mobile.odata.core.DoubleMath;
import com.sap.cloud.mobile.odata.core.ErrorMessages;
import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.BigIntegerMath;
import com.sap.cloud.mobile.odata.core.CountingIntArray;
import com.sap.cloud.mobile.odata.core.ObjectList;
import com.sap.cloud.mobile.odata.core.ObjectValues;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.StringValues;
import com.sap.cloud.mobile.odata.core.TypeNames;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Every member is static and the class keeps no state of its own; the only mutable state these
 * methods touch is the expression bound into a lambda DataPath by the any/all operators.
 */
public abstract class ExpressionEvaluator {
    /**
     * Picks the behaviour from the function's numeric code, labelled in each case below, and
     * resolves each argument against targetObject at the point of use. A null argument usually
     * gives a null result instead of an error, and an unknown code throws. Arguments are read by
     * fixed position, so the call is expected to carry at least as many arguments as its case
     * reads.
     */
    public static AbstractValue evaluateFunction(QueryFunctionCall functionCall, StructuredValue targetObject) {
        QueryFunction target = functionCall.getQueryFunction();
        int functionCode = target.getCode();
        ExpressionCollection functionArguments = functionCall.getCallArguments();

        switch (functionCode) {
        case 1: { // endswith
            // toStringValue turns a non-string operand into its toString text, so a numeric
            // property holding 42 is tested as the text "42".
            StringValue2 a = toStringValue(functionArguments.get(0), targetObject);
            StringValue2 b = toStringValue(functionArguments.get(1), targetObject);

            return (a == null || b == null) ? null : DataBoolean.valueOf(StringFunctions.endsWith(a.getValue(), b.getValue()));
        }

        case 2: { // contains
            StringValue2 a = toStringValue(functionArguments.get(0), targetObject);
            StringValue2 b = toStringValue(functionArguments.get(1), targetObject);

            return (a == null || b == null) ? null : DataBoolean.valueOf(StringFunctions.contains(a.getValue(), b.getValue()));
        }

        case 3: { // startswith
            StringValue2 a = toStringValue(functionArguments.get(0), targetObject);
            StringValue2 b = toStringValue(functionArguments.get(1), targetObject);

            return (a == null || b == null) ? null : DataBoolean.valueOf(StringFunctions.startsWith(a.getValue(), b.getValue()));
        }

        case 5: { // indexof
            StringValue2 a = toStringValue(functionArguments.get(0), targetObject);
            StringValue2 b = toStringValue(functionArguments.get(1), targetObject);
            return (a == null || b == null) ? null : Int32Value.of(StringFunctions.indexOf(a.getValue(), b.getValue()));
        }

        case 6: { // substring
            StringValue2 a = toStringValue(functionArguments.get(0), targetObject);
            // The start position is resolved as a generic value and converted with
            // NumberConversions.toInt, so any numeric kind that conversion accepts can serve as an
            // index.
            AbstractValue value = resolveValue(functionArguments.get(1), targetObject);

            if (a == null || value == null) {
                return null;
            }
            int start = NumberConversions.toInt(value);

            // A third argument switches from "everything from start" (sliceTail) to "length
            // characters from start" (sliceLength). A third argument that resolves to null makes
            // the whole result null, just like a null string or start.
            if (functionArguments.getCount() >= 3) {
                AbstractValue lengthValue = resolveValue(functionArguments.get(2), targetObject);

                if (lengthValue == null) {
                    return null;
                }
                return StringValue2.of(StringFunctions.sliceLength(a.getValue(), start, NumberConversions.toInt(lengthValue)));
            }
            return StringValue2.of(StringFunctions.sliceTail(a.getValue(), start));
        }

        case 10: { // concat
            StringValue2 a = toStringValue(functionArguments.get(0), targetObject);
            StringValue2 b = toStringValue(functionArguments.get(1), targetObject);
            // Both operands must resolve; if either is null the concatenation is null rather than
            // the other string alone.
            return (a == null || b == null) ? null : StringValue2.of(CharBufferBase.concat2(a.getValue(), b.getValue()));
        }

        case 7: { // tolower
            StringValue2 a = toStringValue(functionArguments.get(0), targetObject);
            return (a == null) ? null : StringValue2.of(StringFunctions.lowerCase(a.getValue()));
        }

        case 8: { // toupper
            StringValue2 a = toStringValue(functionArguments.get(0), targetObject);
            return (a == null) ? null : StringValue2.of(StringFunctions.upperCase(a.getValue()));
        }

        case 9: { // trim
            StringValue2 a = toStringValue(functionArguments.get(0), targetObject);
            return (a == null) ? null : StringValue2.of(StringFunctions.trim(a.getValue()));
        }

        case 4: { // length
            // Works on three kinds of value: the character count of a string, the byte count of a
            // binary value, or the element count of a collection. Any other kind, including null,
            // yields null.
            AbstractValue v = resolveValue(functionArguments.get(0), targetObject);

            if (v instanceof StringValue2) {
                return Int32Value.of(((StringValue2)v).getValue().length());
            } else if (v instanceof BinaryValue) {
                return Int32Value.of(((BinaryValue)v).getBytes().length);
            } else if (v instanceof CollectionBase) {
                return Int32Value.of(((CollectionBase)v).size());
            }
            return null;
        }

        case 11: { // year
            // Dates, local date-times and offset date-times all expose a year; a pure time value
            // or null falls through to null. The month and day cases below follow the same
            // pattern.
            AbstractValue v = resolveValue(functionArguments.get(0), targetObject);

            if (v instanceof LocalDateValue) {
                return Int32Value.of(((LocalDateValue)v).getYear());
            } else if (v instanceof LocalDateTimeValue) {
                return Int32Value.of(((LocalDateTimeValue)v).getYear());
            } else if (v instanceof DateTimeOffsetLiteral) {
                return Int32Value.of(((DateTimeOffsetLiteral)v).getYear());
            }
            return null;
        }

        case 12: { // month
            AbstractValue v = resolveValue(functionArguments.get(0), targetObject);

            if (v instanceof LocalDateValue) {
                return Int32Value.of(((LocalDateValue)v).getMonth());
            } else if (v instanceof LocalDateTimeValue) {
                return Int32Value.of(((LocalDateTimeValue)v).getMonth());
            } else if (v instanceof DateTimeOffsetLiteral) {
                return Int32Value.of(((DateTimeOffsetLiteral)v).getMonth());
            }
            return null;
        }

        case 13: { // day
            AbstractValue v = resolveValue(functionArguments.get(0), targetObject);

            if (v instanceof LocalDateValue) {
                return Int32Value.of(((LocalDateValue)v).getDay());
            } else if (v instanceof LocalDateTimeValue) {
                return Int32Value.of(((LocalDateTimeValue)v).getDay());
            } else if (v instanceof DateTimeOffsetLiteral) {
                return Int32Value.of(((DateTimeOffsetLiteral)v).getDay());
            }
            return null;
        }

        case 14: { // hour
            // The time-part functions accept TimeValue in place of LocalDateValue, since a plain
            // date has no hour, minute or second.
            AbstractValue v = resolveValue(functionArguments.get(0), targetObject);

            if (v instanceof TimeValue) {
                return Int32Value.of(((TimeValue)v).getHour());
            } else if (v instanceof LocalDateTimeValue) {
                return Int32Value.of(((LocalDateTimeValue)v).getHour());
            } else if (v instanceof DateTimeOffsetLiteral) {
                return Int32Value.of(((DateTimeOffsetLiteral)v).getHour());
            }
            return null;
        }

        case 15: { // minute
            AbstractValue v = resolveValue(functionArguments.get(0), targetObject);

            if (v instanceof TimeValue) {
                return Int32Value.of(((TimeValue)v).getMinute());
            } else if (v instanceof LocalDateTimeValue) {
                return Int32Value.of(((LocalDateTimeValue)v).getMinute());
            } else if (v instanceof DateTimeOffsetLiteral) {
                return Int32Value.of(((DateTimeOffsetLiteral)v).getMinute());
            }
            return null;
        }

        case 16: { // second
            AbstractValue v = resolveValue(functionArguments.get(0), targetObject);

            if (v instanceof TimeValue) {
                return Int32Value.of(((TimeValue)v).getSecond());
            } else if (v instanceof LocalDateTimeValue) {
                return Int32Value.of(((LocalDateTimeValue)v).getSecond());
            } else if (v instanceof DateTimeOffsetLiteral) {
                return Int32Value.of(((DateTimeOffsetLiteral)v).getSecond());
            }
            return null;
        }

        case 17: { // fractionalseconds
            // Finds the nanosecond field from whichever time-bearing type is supplied, then
            // expresses it as a fraction of a second.
            AbstractValue v = resolveValue(functionArguments.get(0), targetObject);
            int nanos;

            if (v instanceof TimeValue) {
                nanos = ((TimeValue)v).getNanos();
            } else if (v instanceof LocalDateTimeValue) {
                nanos = ((LocalDateTimeValue)v).getNanos();
            } else if (v instanceof DateTimeOffsetLiteral) {
                nanos = ((DateTimeOffsetLiteral)v).getNanos();
            } else {
                return null;
            }
            // Example: 250000000 nanos becomes the decimal 250000000, is set to scale 9, and
            // dividing by NANOS_PER_SECOND gives 0.25.
            BigDecimal fraction = DecimalConversions.fromInt(nanos);
            fraction = DecimalRounding.roundToScale(fraction, 9);
            return DecimalValue.d0(DecimalMath.safeDivide(fraction, NANOS_PER_SECOND));
        }

        case 18: { // date
            // A date value is returned as the same instance, while the other two types are
            // converted to their date part.
            AbstractValue v = resolveValue(functionArguments.get(0), targetObject);

            if (v instanceof LocalDateValue) {
                return (LocalDateValue)v;
            } else if (v instanceof LocalDateTimeValue) {
                return ((LocalDateTimeValue)v).toDate();
            } else if (v instanceof DateTimeOffsetLiteral) {
                return ((DateTimeOffsetLiteral)v).toLocalDate();
            }
            return null;
        }

        case 19: { // time
            // Mirrors the date case: a time value passes through unchanged, and date-time values
            // are reduced to their time of day.
            AbstractValue v = resolveValue(functionArguments.get(0), targetObject);

            if (v instanceof TimeValue) {
                return (TimeValue)v;
            } else if (v instanceof LocalDateTimeValue) {
                return ((LocalDateTimeValue)v).toTime();
            } else if (v instanceof DateTimeOffsetLiteral) {
                return ((DateTimeOffsetLiteral)v).toLocalTime();
            }
            return null;
        }

        case 20: { // totaloffsetminutes
            // Only offset date-times carry an offset, so local date-times and every other value
            // give null here.
            AbstractValue v = resolveValue(functionArguments.get(0), targetObject);

            if (v instanceof DateTimeOffsetLiteral) {
                return Int32Value.of(((DateTimeOffsetLiteral)v).getOffsetMinutes());
            }
            return null;
        }

        case 21: { // now
            // Evaluated anew on each call, so one filter applied to several rows can see different
            // instants.
            return DateTimeOffsetLiteral.now();
        }

        case 22: { // mindatetime
            return DateTimeOffsetLiteral.of(0, 1, 1, 0, 0, 0, 0);
        }

        case 23: { // maxdatetime
            return DateTimeOffsetLiteral.of(9999, 12, 31, 23, 59, 59, 999999999);
        }

        case 24: { // round
            // Double and float inputs are both rounded in double arithmetic and returned as a
            // DoubleValue, so a float comes back widened. Every other numeric kind, integers
            // included, goes through BigDecimal and comes back as a decimal value. floor and
            // ceiling follow the same split.
            AbstractValue v = resolveValue(functionArguments.get(0), targetObject);

            if (v == null) {
                return null;
            } else if (v instanceof DoubleValue || v instanceof FloatValue) {
                return DoubleValue.of(DoubleMath.round(NumberConversions.toDouble(v)));
            } else {
                BigDecimal x = NumberConversions.toBigDecimal(v);
                return DecimalValue.d0(DecimalRounding.roundToInteger(x));
            }
        }

        case 25: { // floor
            AbstractValue v = resolveValue(functionArguments.get(0), targetObject);

            if (v == null) {
                return null;
            } else if (v instanceof DoubleValue || v instanceof FloatValue) {
                return DoubleValue.of(DoubleMath.floor(NumberConversions.toDouble(v)));
            } else {
                BigDecimal x = NumberConversions.toBigDecimal(v);
                return DecimalValue.d0(DecimalRounding.floor(x));
            }
        }

        case 26: { // ceiling
            AbstractValue v = resolveValue(functionArguments.get(0), targetObject);

            if (v == null) {
                return null;
            } else if (v instanceof DoubleValue || v instanceof FloatValue) {
                return DoubleValue.of(DoubleMath.ceil(NumberConversions.toDouble(v)));
            } else {
                BigDecimal x = NumberConversions.toBigDecimal(v);
                return DecimalValue.d0(DecimalRounding.ceiling(x));
            }
        }
        // Any function code without a case above, including codes this evaluator never assigns,
        // ends here and throws with a description of the function.
        default:
            functionCall.getFunctionName();
            throw DataQueryException.j(CharBufferBase.concat2("Unsupported function call: ", ErrorMessages.describe(target)));
        }
    }

    /**
     * Evaluates a unary operator when the call has exactly one argument, and a binary or lambda
     * operator otherwise. Binary arithmetic and comparisons pick a common numeric kind by checking
     * the operands in a fixed order: double, then float, then decimal, then integer, and long when
     * none of those appear. Results are boxed data values; null results stand for an unknown or
     * absent value.
     */
    public static AbstractValue evaluateOperator(QueryOperatorCall operatorCall, StructuredValue targetObject) {
        QueryOperator source = operatorCall.getQueryOperator();
        int operatorCode = source.getCode();
        ExpressionCollection operatorArguments = operatorCall.getCallArguments();
        int argumentCount = operatorArguments.getCount();
        AbstractValue v0, v1;

        // With a single argument only not and unary minus are valid; any other operator code
        // reaching this branch throws.
        if (argumentCount == 1) {
            v0 = resolveValue(operatorArguments.get(0), targetObject);

            switch (operatorCode) {
            case 9: // not
                // A null operand stays null, so not(unknown) is unknown rather than true.
                return (v0 == null) ? null : DataBoolean.valueOf(!DataBoolean.unbox(v0));
            // The negation keeps the operand's numeric kind: double, float, decimal and big
            // integer are each negated in their own type. Every other numeric kind, such as a
            // 32-bit integer, is widened to long and returned as a 64-bit value.
            case 10: // unary minus
                if (v0 == null) {
                    return null;
                } else if (v0 instanceof DoubleValue) {
                    return DoubleValue.of(-DoubleValue.unwrapDouble((DoubleValue)v0));
                } else if (v0 instanceof FloatValue) {
                    return FloatValue.valueOf(-FloatValue.cast((FloatValue)v0));
                } else if (v0 instanceof DecimalValue) {
                    return DecimalValue.d0(DecimalMath.negate(DecimalValue.g0((DecimalValue)v0)));
                } else if (v0 instanceof IntegerValue) {
                    return IntegerValue.of(BigIntegerMath.negate(IntegerValue.toBigInteger((IntegerValue)v0)));
                } else {
                    return Int64Value.fromLong(-NumberConversions.toLong(v0));
                }
            default:
                throw DataQueryException.j(
                    CharBufferBase.concat2(CharBufferBase.concat2("Unexpected ", ErrorMessages.describe(source)), " call"));
            }
        } else {
            boolean compareResult;

            // any and all must run before the generic argument resolution below, because their
            // filter argument has to be re-evaluated once per list item instead of being resolved
            // once.
            switch (operatorCode) {
            case 16: // any
            case 17: { // all
                // Argument 1 is the lambda variable, and the assertion requires it to be a keyed
                // path, since resolvePath only reads a bound expression from paths whose key is
                // non-null.
                DataPath variablePath = DataPathCast.asDataPath(operatorArguments.get(1));
                Assertions.failUnless(variablePath.getKey() != null,
                                      "/Users/home/builder/data/jenkins/prod-build18010/w/naas" +
                                      "mobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL" +
                                      "-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/query" +
                                      "/QueryInternal.xs:402:13");
                // The filter is kept unresolved; it is evaluated inside the loop after each item
                // is bound.
                AbstractValue filterExpression = operatorArguments.get(2);
                // match and isAll are always opposites: any stops at the first true result, and
                // all stops at the first result that is not true.
                boolean isAll = operatorCode == 17;
                boolean match = (operatorCode == 16);
                v0 = resolveValue(operatorArguments.get(0), targetObject);

                // The collection operand is resolved normally, and anything that is not a
                // collection, null included, is rejected with its type name.
                if (!(v0 instanceof CollectionBase)) {
                    throw DataQueryException.j(
                        CharBufferBase.concat5("The '", source.getName(),
                                            "' operator was applied to a non-list value of type ",
                                            TypeNames.nameOf(v0), "."));
                }
                ObjectList items = ListBaseCast.cast(v0).getStore();
                int count = items.size();

                // bind each item to the lambda variable and evaluate the filter against it
                for (int i = 0; i < count; ++i) {
                    // Binds the current item into the shared path so that resolvePath returns it
                    // wherever the filter refers to the variable. The binding is not reset
                    // afterwards, so the path keeps the last item tried.
                    variablePath.setExpression(DataValueCasts.asDataValue(items.get(i)));

                    // Only the canonical true instance counts as a match, so a null (unknown)
                    // filter result is treated like false. Example: all over items whose filters
                    // give true then null returns false at the second item.
                    if (ObjectValues.isSameReference(evaluateBoolean(filterExpression, targetObject),
                                                     DataBoolean.valueOf(true))) {
                        if (match) {
                            return DataBoolean.valueOf(true);
                        }
                    } else if (isAll) {
                        return DataBoolean.valueOf(false);
                    }
                }
                // Reached only when no early exit happened: an empty list gives false for any and
                // true for all, and a list with no true results gives false for any.
                return DataBoolean.valueOf(isAll);
            }
            // Every other binary operator falls through to the shared path, where both operands
            // are resolved first.
            default: // pass
            }
            v0 = operatorArguments.get(0);
            v1 = operatorArguments.get(1);

            v0 = resolveValue(v0, targetObject);
            v1 = resolveValue(v1, targetObject);

            // Membership is tested by comparing the debug-string form of the left value with that
            // of each element, so values of different kinds whose debug strings are equal also
            // count as members. The first equal element returns true.
            if (operatorCode == 19) { // in
                if (!(v1 instanceof CollectionBase)) {
                    throw DataQueryException.j("Right operand of 'in' operator must be a list.");
                }
                CollectionBase collection = (CollectionBase)v1;
                ObjectList items;
                String value = ObjectValues.toDebugString(v0);

                items = (collection.getStore());

                int count = items.size();

                for (int i = 0; i < count; ++i) {
                    if (StringComparisons.isEqual(ObjectValues.toDebugString(items.get(i)), value)) {
                        return DataBoolean.valueOf(true);
                    }
                }
                return DataBoolean.valueOf(false);
            }
            // Only applies when either operand carries type code 45; the pair is then normalised
            // before the comparison and arithmetic cases below.
            if (isDurationPair(v0, v1)) {
                // For durations, an enum operand paired with a numeric operand is replaced by its value.
                if (v0 != null && v0.getType().isNumeric()) {
                    v1 = asEnumValue(v1).getValue();
                }
                if (v1 != null && v1.getType().isNumeric()) {
                    v0 = asEnumValue(v0).getValue();
                }
            }
            // type codes: 12 double, 11 float, 10 decimal, 9 integer
            switch (operatorCode) {
            // Two nulls are equal, and a null against a non-null is unequal. Two non-numeric
            // operands use the data equality comparer. Otherwise both sides are converted to the
            // widest kind present; for example, an int32 against a decimal compares as BigDecimal
            // through DecimalMath.isEqual.
            case 1: // eq
                if (v0 == null || v1 == null) {
                    compareResult = ((v0 == null) ==(v1 == null));
                } else if (!v0.getType().isNumeric() && !v1.getType().isNumeric()) {
                    compareResult = DataEqualityComparer.INSTANCE.isEqual(v0, v1);
                } else if (hasOperandOfType(12, v0, v1)) {
                    compareResult = (NumberConversions.toDouble(v0) == NumberConversions.toDouble(v1));
                } else if (hasOperandOfType(11, v0, v1)) {
                    compareResult = (NumberConversions.toFloat(v0) == NumberConversions.toFloat(v1));
                } else if (hasOperandOfType(10, v0, v1)) {
                    compareResult = DecimalMath.isEqual(NumberConversions.toBigDecimal(v0),
                                                                  NumberConversions.toBigDecimal(v1));
                } else if (hasOperandOfType(9, v0, v1)) {
                    compareResult = BigIntegerMath.equal(NumberConversions.toBigInteger(v0),
                                                         NumberConversions.toBigInteger(v1));
                } else {
                    compareResult = NumberConversions.toLong(v0) == NumberConversions.toLong(v1);
                }
                return DataBoolean.valueOf(compareResult);
            // The mirror of eq: exactly one null operand gives true, two nulls give false, and
            // non-null pairs use the same type ladder.
            case 2: // ne
                if (v0 != null && v1 != null) {
                    if (!v0.getType().isNumeric() && !v1.getType().isNumeric()) {
                        compareResult = !DataEqualityComparer.INSTANCE.isEqual(v0, v1);
                    } else if (hasOperandOfType(12, v0, v1)) {
                        compareResult = (NumberConversions.toDouble(v0) != NumberConversions.toDouble(v1));
                    } else if (hasOperandOfType(11, v0, v1)) {
                        compareResult = (NumberConversions.toFloat(v0) != NumberConversions.toFloat(v1));
                    } else if (hasOperandOfType(10, v0, v1)) {
                        compareResult = DecimalMath.isNotEqual(NumberConversions.toBigDecimal(v0),
                                                                         NumberConversions.toBigDecimal(v1));
                    } else if (hasOperandOfType(9, v0, v1)) {
                        compareResult = BigIntegerMath.notEqual(NumberConversions.toBigInteger(v0),
                                                                NumberConversions.toBigInteger(v1));
                    } else {
                        compareResult = NumberConversions.toLong(v0) != NumberConversions.toLong(v1);
                    }
                    return DataBoolean.valueOf(compareResult);
                }
                return DataBoolean.valueOf((v0 == null) != (v1 == null));
            // Ordering comparisons return false whenever either side is null, so neither gt nor le
            // is true against an absent value. Non-numeric pairs are ordered by DataComparer, and
            // numeric pairs by the same ladder as eq. ge, lt and le below follow this shape.
            case 3: // gt
                compareResult = false;

                if (v0 != null && v1 != null) {
                    if (!v0.getType().isNumeric() && !v1.getType().isNumeric()) {
                        compareResult = (DataComparer.INSTANCE.compare(v0, v1) > 0);
                    } else if (hasOperandOfType(12, v0, v1)) {
                        compareResult = (NumberConversions.toDouble(v0) > NumberConversions.toDouble(v1));
                    } else if (hasOperandOfType(11, v0, v1)) {
                        compareResult = (NumberConversions.toFloat(v0) > NumberConversions.toFloat(v1));
                    } else if (hasOperandOfType(10, v0, v1)) {
                        compareResult = DecimalMath.isGreaterThan(NumberConversions.toBigDecimal(v0),
                                                                            NumberConversions.toBigDecimal(v1));
                    } else if (hasOperandOfType(9, v0, v1)) {
                        compareResult = BigIntegerMath.greater(NumberConversions.toBigInteger(v0),
                                                               NumberConversions.toBigInteger(v1));
                    } else {
                        compareResult = NumberConversions.toLong(v0) > NumberConversions.toLong(v1);
                    }
                }
                return DataBoolean.valueOf(compareResult);
            case 4: // ge
                compareResult = false;

                if (v0 != null && v1 != null) {
                    if (!v0.getType().isNumeric() && !v1.getType().isNumeric()) {
                        compareResult = (DataComparer.INSTANCE.compare(v0, v1) >= 0);
                    } else if (hasOperandOfType(12, v0, v1)) {
                        compareResult = (NumberConversions.toDouble(v0) >= NumberConversions.toDouble(v1));
                    } else if (hasOperandOfType(11, v0, v1)) {
                        compareResult = (NumberConversions.toFloat(v0) >= NumberConversions.toFloat(v1));
                    } else if (hasOperandOfType(10, v0, v1)) {
                        compareResult = DecimalMath.isGreaterOrEqual(NumberConversions.toBigDecimal(v0),
                                                                               NumberConversions.toBigDecimal(v1));
                    } else if (hasOperandOfType(9, v0, v1)) {
                        compareResult = BigIntegerMath.greaterOrEqual(NumberConversions.toBigInteger(v0),
                                                                      NumberConversions.toBigInteger(v1));
                    } else {
                        compareResult = NumberConversions.toLong(v0) >= NumberConversions.toLong(v1);
                    }
                }
                return DataBoolean.valueOf(compareResult);
            case 5: // lt
                compareResult = false;

                if (v0 != null && v1 != null) {
                    if (!v0.getType().isNumeric() && !v1.getType().isNumeric()) {
                        compareResult = (DataComparer.INSTANCE.compare(v0, v1) < 0);
                    } else if (hasOperandOfType(12, v0, v1)) {
                        compareResult = (NumberConversions.toDouble(v0) < NumberConversions.toDouble(v1));
                    } else if (hasOperandOfType(11, v0, v1)) {
                        compareResult = (NumberConversions.toFloat(v0) < NumberConversions.toFloat(v1));
                    } else if (hasOperandOfType(10, v0, v1)) {
                        compareResult = DecimalMath.isLessThan(NumberConversions.toBigDecimal(v0),
                                                                         NumberConversions.toBigDecimal(v1));
                    } else if (hasOperandOfType(9, v0, v1)) {
                        compareResult = BigIntegerMath.less(NumberConversions.toBigInteger(v0),
                                                            NumberConversions.toBigInteger(v1));
                    } else {
                        compareResult = NumberConversions.toLong(v0) < NumberConversions.toLong(v1);
                    }
                }
                return DataBoolean.valueOf(compareResult);
            case 6: // le
                compareResult = false;

                if (v0 != null && v1 != null) {
                    if (!v0.getType().isNumeric() && !v1.getType().isNumeric()) {
                        compareResult = (DataComparer.INSTANCE.compare(v0, v1) <= 0);
                    } else if (hasOperandOfType(12, v0, v1)) {
                        compareResult = (NumberConversions.toDouble(v0) <= NumberConversions.toDouble(v1));
                    } else if (hasOperandOfType(11, v0, v1)) {
                        compareResult = (NumberConversions.toFloat(v0) <= NumberConversions.toFloat(v1));
                    } else if (hasOperandOfType(10, v0, v1)) {
                        compareResult = DecimalMath.isLessOrEqual(NumberConversions.toBigDecimal(v0),
                                                                            NumberConversions.toBigDecimal(v1));
                    } else if (hasOperandOfType(9, v0, v1)) {
                        compareResult = BigIntegerMath.lessOrEqual(NumberConversions.toBigInteger(v0),
                                                                   NumberConversions.toBigInteger(v1));
                    } else {
                        compareResult = NumberConversions.toLong(v0) <= NumberConversions.toLong(v1);
                    }
                }
                return DataBoolean.valueOf(compareResult);
            // Three-valued and: with both sides known it is the ordinary conjunction. With one
            // side null, the result is null when the other side is null or true, and false when
            // the other side is false. Example: null and false gives false, null and true gives
            // null.
            case 7: // and
                compareResult = false;

                if (v0 != null && v1 != null) {
                    compareResult = DataBoolean.unbox(v0) && DataBoolean.unbox(v1);
                } else if ((v0 == null || DataBoolean.unbox(v0)) &&
                           (v1 == null || DataBoolean.unbox(v1))) {
                    return null;
                }
                return DataBoolean.valueOf(compareResult);
            // Three-valued or: with both sides known it is the ordinary disjunction. With one side
            // null, a true on the other side gives true, and otherwise the result is null.
            // Example: null or true gives true, null or false gives null.
            case 8: // or
                compareResult = false;

                if (v0 != null && v1 != null) {
                    compareResult = DataBoolean.unbox(v0) || DataBoolean.unbox(v1);
                } else if ((v0 != null && DataBoolean.unbox(v0)) || (v1 != null && DataBoolean.unbox(v1))) {
                    compareResult = true;
                } else {
                    return null;
                }
                return DataBoolean.valueOf(compareResult);
            // The result kind follows the same ladder as the comparisons. Example: a float 1.5
            // plus an int32 2 has no double operand, so both become float and the result is the
            // FloatValue 3.5. A null operand gives null for every arithmetic operator.
            case 11: // add
                if (v0 != null && v1 != null) {
                    if (hasOperandOfType(12, v0, v1)) {
                        double d = NumberConversions.toDouble(v0) + NumberConversions.toDouble(v1);
                        return DoubleValue.of(d);
                    } else if (hasOperandOfType(11, v0, v1)) {
                        float f = NumberConversions.toFloat(v0) + NumberConversions.toFloat(v1);
                        return FloatValue.valueOf(f);
                    } else if (hasOperandOfType(10, v0, v1)) {
                        BigDecimal d = DecimalMath.add(NumberConversions.toBigDecimal(v0),
                                                                 NumberConversions.toBigDecimal(v1));
                        return DecimalValue.d0(d);
                    } else if (hasOperandOfType(9, v0, v1)) {
                        BigInteger i = BigIntegerMath.add(NumberConversions.toBigInteger(v0),
                                                                    NumberConversions.toBigInteger(v1));
                        return IntegerValue.of(i);
                    } else {
                        long x = NumberConversions.toLong(v0) + NumberConversions.toLong(v1);
                        return Int64Value.fromLong(x);
                    }
                }
                return null;
            case 12: // sub
                if (v0 != null && v1 != null) {
                    if (hasOperandOfType(12, v0, v1)) {
                        double d = NumberConversions.toDouble(v0) - NumberConversions.toDouble(v1);
                        return DoubleValue.of(d);
                    } else if (hasOperandOfType(11, v0, v1)) {
                        float f = NumberConversions.toFloat(v0) - NumberConversions.toFloat(v1);
                        return FloatValue.valueOf(f);
                    } else if (hasOperandOfType(10, v0, v1)) {
                        BigDecimal d = DecimalMath.subtract(NumberConversions.toBigDecimal(v0),
                                                                      NumberConversions.toBigDecimal(v1));
                        return DecimalValue.d0(d);
                    } else if (hasOperandOfType(9, v0, v1)) {
                        BigInteger i = BigIntegerMath.subtract(NumberConversions.toBigInteger(v0),
                                                               NumberConversions.toBigInteger(v1));
                        return IntegerValue.of(i);
                    } else {
                        long x = NumberConversions.toLong(v0) - NumberConversions.toLong(v1);
                        return Int64Value.fromLong(x);
                    }
                }
                return null;
            case 13: // mul
                if (v0 != null && v1 != null) {
                    if (hasOperandOfType(12, v0, v1)) {
                        double d = NumberConversions.toDouble(v0) * NumberConversions.toDouble(v1);
                        return DoubleValue.of(d);
                    } else if (hasOperandOfType(11, v0, v1)) {
                        float f = NumberConversions.toFloat(v0) * NumberConversions.toFloat(v1);
                        return FloatValue.valueOf(f);
                    } else if (hasOperandOfType(10, v0, v1)) {
                        BigDecimal d = DecimalMath.multiply(NumberConversions.toBigDecimal(v0),
                                                                      NumberConversions.toBigDecimal(v1));
                        return DecimalValue.d0(d);
                    } else if (hasOperandOfType(9, v0, v1)) {
                        BigInteger i = BigIntegerMath.multiply(NumberConversions.toBigInteger(v0),
                                                               NumberConversions.toBigInteger(v1));
                        return IntegerValue.of(i);
                    } else {
                        long x = NumberConversions.toLong(v0) * NumberConversions.toLong(v1);
                        return Int64Value.fromLong(x);
                    }
                }
                return null;
            // The long branch uses Java integer division, which truncates toward zero: -7 divided
            // by 2 gives -3. Decimals go through DecimalMath.safeDivide and big integers through
            // BigIntegerMath.divide.
            case 14: // div
                if (v0 != null && v1 != null) {
                    if (hasOperandOfType(12, v0, v1)) {
                        double d = NumberConversions.toDouble(v0) / NumberConversions.toDouble(v1);
                        return DoubleValue.of(d);
                    } else if (hasOperandOfType(11, v0, v1)) {
                        float f = NumberConversions.toFloat(v0) / NumberConversions.toFloat(v1);
                        return FloatValue.valueOf(f);
                    } else if (hasOperandOfType(10, v0, v1)) {
                        BigDecimal d = DecimalMath.safeDivide(NumberConversions.toBigDecimal(v0),
                                                                        NumberConversions.toBigDecimal(v1));
                        return DecimalValue.d0(d);
                    } else if (hasOperandOfType(9, v0, v1)) {
                        BigInteger i = BigIntegerMath.divide(NumberConversions.toBigInteger(v0),
                                                             NumberConversions.toBigInteger(v1));
                        return IntegerValue.of(i);
                    } else {
                        long x = NumberConversions.toLong(v0) / NumberConversions.toLong(v1);
                        return Int64Value.fromLong(x);
                    }
                }
                return null;
            // Java remainder keeps the sign of the dividend in both the double and long branches:
            // -7.5 mod 2 gives -1.5, and -7 mod 2 gives -1.
            case 15: // mod
                if (v0 != null && v1 != null) {
                    if (hasOperandOfType(12, v0, v1)) {
                        double d = NumberConversions.toDouble(v0) % NumberConversions.toDouble(v1);
                        return DoubleValue.of(d);
                    } else if (hasOperandOfType(11, v0, v1)) {
                        float f = NumberConversions.toFloat(v0) % NumberConversions.toFloat(v1);
                        return FloatValue.valueOf(f);
                    } else if (hasOperandOfType(10, v0, v1)) {
                        BigDecimal d = DecimalMath.remainder(NumberConversions.toBigDecimal(v0),
                                                                       NumberConversions.toBigDecimal(v1));
                        return DecimalValue.d0(d);
                    } else if (hasOperandOfType(9, v0, v1)) {
                        BigInteger i = BigIntegerMath.remainder(NumberConversions.toBigInteger(v0),
                                                                NumberConversions.toBigInteger(v1));
                        return IntegerValue.of(i);
                    } else {
                        long x = NumberConversions.toLong(v0) % NumberConversions.toLong(v1);
                        return Int64Value.fromLong(x);
                    }
                }
                return null;
            // Unary-only or unknown operator codes that reach the binary path are reported here.
            default: {
                throw DataQueryException.j(CharBufferBase.concat2("Unsupported operator call: ", ErrorMessages.describe(source)));
            }
            }
        }
    }

    /**
     * Clears the given bits on this query and, recursively, on every subquery reachable through
     * its expand items, so the whole expand tree ends up with the same bits removed. Example:
     * option flags 0b0111 with flags 0b0110 become 0b0001. Expand items without a query are
     * skipped.
     */
    public static void clearFlags(DataQuery query, int flags) {
        query.setOptionFlags(query.getOptionFlags() & ~flags);
        ExpandItemList expandItemList = ExpandItemListCast.cast(query.getExpandItems());
        int n = expandItemList.size();

        for (int i = 0; i < n; ++i) {
            DataQuery subQuery = expandItemList.getItem(i).getQuery();

            if (subQuery != null) {
                clearFlags(subQuery, flags);
            }
        }
    }

    /**
     * True when either non-null operand has the given type code; a null operand never matches, so
     * hasOperandOfType(12, null, null) is false.
     */
    private static boolean hasOperandOfType(int typeCode, AbstractValue value0, AbstractValue value1) {
        boolean hasOperand = value0 != null && value0.getType().getTypeCode() == typeCode;

        if (value1 != null) {
            hasOperand = hasOperand || value1.getType().getTypeCode() == typeCode;
        }
        return hasOperand;
    }

    /**
     * Used only by evaluateOperator to decide whether the enum-to-value normalisation applies to
     * an operand pair.
     */
    private static boolean isDurationPair(AbstractValue v0, AbstractValue v1) {
        return hasOperandOfType(45, v0, v1);
    }

    /**
     * Turns any expression node into a concrete value. A property is read from targetObject. A
     * data path is followed by resolvePath. A wrapper is unwrapped. Filter, function-call and
     * operator-call nodes are evaluated recursively. Every other value is already concrete and is
     * returned as is.
     */
    public static AbstractValue resolveValue(AbstractValue value, StructuredValue targetObject) {
        if (value == null) {
            return null;
        }

        if (value instanceof Property2) {
            Property2 property = (Property2)value;

            // Without a target object a property has nothing to read from and resolves to null
            // instead of failing.
            if (targetObject != null) {
                final StructuralType2 structuralType = targetObject.getStructureType();
                Property2 targetObjectProperty = null;

                // The property is looked up by name in the target's declared type and must be the
                // very same Property2 instance. A property with the same name from another type is
                // rejected, so an expression built for one type cannot be applied to another.
                targetObjectProperty = structuralType.getDeclaredType().getProperty(property.getName());

                if (!ObjectValues.isSameReference(targetObjectProperty, property)) {
                    throw DataQueryException.j(
                              CharBufferBase.concat7("Property '", property.getPath(), "' cannot be obtained from ",
                                                  structuralType.isComplex() ? "a complex" : "an entity", " value of type '",
                                                  structuralType.getTypeName2(), "'!"));
                }
                // hasValue separates a property that was never loaded from one that holds a null:
                // the first throws, while the second yields the null from getOptionalValue.
                if (targetObject.hasValue(property)) {
                    value = targetObject.getOptionalValue(property);
                } else {
                    throw DataQueryException.j(
                              CharBufferBase.concat5("The value of property '", property.getPath(),
                                                  "' is undefined in the ",
                                                  structuralType.isComplex() ? "complex" : "entity", " value!"));
                }
            } else {
                value = null;
            }
            return value;
        } else if (value instanceof DataPath) {
            return resolvePath((DataPath)value, targetObject);
        } else if (value instanceof ValueWrapper) {
            return resolveValue(((ValueWrapper)value).getWrappedValue(), targetObject);
        } else {
            int typeCode = value.getType().getTypeCode();

            switch (typeCode) {
            case 65: // query filter
                return resolveValue(QueryFilterCaster.cast(value).getValue(), targetObject);
            case 66: // query function call
                return evaluateFunction(QueryFunctionCallCast.cast(value), targetObject);
            case 67: // query operator call
                return evaluateOperator(QueryOperatorCallCast.cast(value), targetObject);
            // Literals and other concrete values pass through unchanged.
            default:
                return value;
            }
        }
    }

    /**
     * Resolves the value and checks that it is boolean; a null result is passed on as null so
     * callers can apply their own rule for unknown values, and any other type throws naming the
     * found type.
     */
    public static DataBoolean evaluateBoolean(AbstractValue value, StructuredValue targetObject) {
        value = resolveValue(value, targetObject);
        if (value == null) {
            return null;
        }
        if (!(value instanceof DataBoolean)) {
            throw DataQueryException.j(CharBufferBase.concat3("Found ", TypeNames.nameOf(value), " while expecting BooleanValue."));
        }
        return (DataBoolean)value;
    }

    /**
     * A keyed path is a bound lambda variable and yields its bound expression, resolved against
     * the current target. Otherwise the parent chain is resolved first, and each step reads one
     * member from the value produced by the step before it. Example: for a path x/y, x is read
     * from targetObject and y is then read from the value of x.
     */
    public static AbstractValue resolvePath(DataPath path, StructuredValue targetObject) {
        if (path.getKey() != null) {
            return resolveValue(path.getExpression(), targetObject);
        }
        DataPath parent = path.getParent();

        // A parentless path reads straight from targetObject; a parent that resolves to something
        // other than a structured value makes the whole path null.
        if (parent != null) {
            AbstractValue value = resolvePath(parent, targetObject);
            targetObject = (value instanceof StructuredValue) ? (StructuredValue)value : null;
        }
        if (targetObject != null) {
            final StructuralType2 structuralType = targetObject.getStructureType();
            // Falls back to a placeholder name when the path has neither a property nor a name, so
            // the lookup below finds nothing and reads an annotation under that placeholder.
            String name = "???";

            if (path.getProperty() != null) {
                name = ((Property2)ObjectValues.requireNonNull(path.getProperty())).getName();
            } else if (path.getName() != null) {
                name = StringValues.requireNonNull(path.getName());
            }

            Property2 targetObjectProperty = null;

            targetObjectProperty = structuralType.getDeclaredType().getProperty(name);

            // A name that is not a declared property is looked up among the target's annotations,
            // so paths can also reach annotation values.
            return (targetObjectProperty != null) ? targetObject.getOptionalValue(targetObjectProperty)
                   : targetObject.getAnnotations().getValue(name);
        }
        return null;
    }

    /**
     * Resolves the value and returns strings unchanged; other values are converted through
     * toString, and null stays null.
     */
    public static StringValue2 toStringValue(AbstractValue value, StructuredValue targetObject) {
        value = resolveValue(value, targetObject);
        if (value == null) {
            return null;
        }
        return (value instanceof StringValue2) ? (StringValue2)value : StringValue2.of(value.toString());
    }

    /**
     * Used for the non-numeric member of a duration pair; any value that is not a TypedNamedValue
     * throws a cast error reported as a data query exception.
     */
    private static TypedNamedValue asEnumValue(AbstractValue value) {
        if (value instanceof TypedNamedValue) {
            return (TypedNamedValue)value;
        }
        throw DataQueryException.i(CastException.ofValue(value, "com.sap.cloud.mobile.odata.EnumValue"));
    }

    /**
     * Walks an expression tree and adds to properties every property name and the string form of
     * every data path, and adds function and operator names when those collections are non-null.
     * properties is written to without a null check, so it must be supplied. Literals add nothing,
     * and nothing is de-duplicated here.
     */
    public static void collectReferences(StringCollection properties, StringCollection functions,
                                         StringCollection operators, AbstractValue filterOrValue) {
        if (filterOrValue != null) {
            if (filterOrValue instanceof Property2) {
                properties.add(((Property2)filterOrValue).getName());
            } else {
                if (filterOrValue instanceof DataPath) {
                    DataPath path = (DataPath)filterOrValue;
                    // Each path adds its own string form and then recurses into its parent, so a
                    // nested path contributes one entry per level of its parent chain. The path's
                    // bound expression is not visited.
                    properties.add(path.toString());
                    collectReferences(properties, functions,
                                      operators, path.getParent());
                } else if (filterOrValue instanceof FilterExpression) {
                    collectReferences(properties, functions, operators, ((FilterExpression)filterOrValue).getValue());
                } else if (filterOrValue instanceof QueryFunctionCall) {
                    QueryFunctionCall call = (QueryFunctionCall)filterOrValue;
                    if (functions != null) {
                        functions.add(call.getQueryFunction().getName());
                    }

                    // Arguments are visited in order, so names are added in the order they appear
                    // in the call.
                    ItemList2 args = call.getCallArguments().toGroup();
                    int n = args.size();

                    for (int i = 0; i < n; ++i) {
                        collectReferences(properties, functions, operators, args.getItem(i));
                    }
                } else if (filterOrValue instanceof QueryOperatorCall) {
                    QueryOperatorCall call = (QueryOperatorCall)filterOrValue;
                    if (operators != null) {
                        operators.add(call.getQueryOperator().getName());
                    }

                    ItemList2 args = call.getCallArguments().toGroup();
                    int n = args.size();

                    for (int i = 0; i < n; ++i) {
                        collectReferences(properties, functions, operators, args.getItem(i));
                    }
                }
            }
        }
    }

    /**
     * A null filter matches every entity. A filter whose result is null, an unknown value, does
     * not match. A result of any type other than boolean throws.
     */
    public static boolean matchesFilter(FilterExpression filter, StructuredValue entity) {
        if (filter != null) {
            AbstractValue result = ExpressionEvaluator.resolveValue(filter, entity);

            if (result == null) {
                return false;
            }
            if (!(result instanceof DataBoolean)) {
                throw DataQueryException.j(
                          CharBufferBase.concat2(CharBufferBase.concat2("Result of query filter has data type '",
                                                                  ErrorMessages.describe(result.getType())),
                                              "', which cannot be converted to type 'boolean'."));
            }
            return DataBoolean.unbox((DataBoolean)result);
        }
        return true;
    }

    /**
     * The counterpart of clearFlags: ORs the bits into this query and every subquery reachable
     * through its expand items, recursing to any depth.
     */
    public static void setFlags(DataQuery query, int flags) {
        query.setOptionFlags(query.getOptionFlags() | flags);
        ExpandItemList expandItemList = ExpandItemListCast.cast(query.getExpandItems());
        int n = expandItemList.size();

        for (int i = 0; i < n; ++i) {
            DataQuery subQuery = expandItemList.getItem(i).getQuery();

            if (subQuery != null) {
                setFlags(subQuery, flags);
            }
        }
    }

    /**
     * Builds, for a plain batch entity-set query with a select list, a mapping whose entries are
     * keyed by each property's getPrecision value. Expanded navigation properties get consecutive
     * indexes first, then selected simple properties. Returns null for count queries, key lookups,
     * path queries, queries without an entity set or without select items, and non-batch queries.
     */
    public static CountingIntArray buildKeyMapping(DataQuery query) {
        if (!query.isBatchRequest() || query.isIncludeCount() || query.getSelectItems() == null) {
            return null;
        }
        EntitySet2 entitySet = query.getEntitySet();
        StructValue entityKey = query.getEntityKey();

        if (entitySet == null || entityKey != null || query.getPath() != null) {
            return null;
        }
        StructuralType2 entityType = entitySet.getEntityType();
        ExpandItemList expandItemList = ExpandItemListCast.cast(query.getExpandItems());
        SelectItemList selectItemList = SelectItemListCast.cast(query.getSelectItems());
        // The first two loops only count the entries the mapping will hold, so the array can be
        // created with the right size before it is filled.
        int minSize = 0;
        int n = expandItemList.size();
        int i;

        for (i = 0; i < n; ++i) {
            Property2 property = expandItemList.getItem(i).getProperty();

            // Only expand items whose property is not simple are counted; the fill loop below uses
            // the same test, so the count equals the number of set calls made.
            if (property != null && property.isNotSimple()) {
                ++minSize;
            }
        }
        n = selectItemList.size();

        for (i = 0; i < n; ++i) {
            Property2 property = selectItemList.getItem(i).getProperty();

            if (property != null && property.isSimple()) {
                ++minSize;
            }
        }
        // The number of key properties of the entity type is passed to the array constructor
        // together with minSize.
        int nPrecomputedKeys = entityType.getKeyProperties().size();
        CountingIntArray fieldIndexInChildQuery = new CountingIntArray(minSize, nPrecomputedKeys);
        int childQueryIndex = 0;

        n = expandItemList.size();

        // Example: an expand on a navigation property with precision 3 and selects of simple
        // properties with precisions 1 and 5 give set(3, 0), set(1, 1) and set(5, 2).
        for (i = 0; i < n; ++i) {
            Property2 property = expandItemList.getItem(i).getProperty();

            if (property != null && property.isNotSimple()) {
                fieldIndexInChildQuery.set(property.getPrecision(), childQueryIndex);
                ++childQueryIndex;
            }
        }
        n = selectItemList.size();

        for (i = 0; i < n; ++i) {
            Property2 property = selectItemList.getItem(i).getProperty();

            if (property != null && property.isSimple()) {
                fieldIndexInChildQuery.set(property.getPrecision(), childQueryIndex);
                ++childQueryIndex;
            }
        }
        return fieldIndexInChildQuery;
    }

    /**
     * Divisor that turns a nanosecond count into seconds in the fractionalseconds function.
     */
    private static final BigDecimal NANOS_PER_SECOND = new BigDecimal("1000000000");
}
