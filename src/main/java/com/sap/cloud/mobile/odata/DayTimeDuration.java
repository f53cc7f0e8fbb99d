package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.DecimalConversions;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.IntegerValues;
import com.sap.cloud.mobile.odata.core.LongStrings;
import com.sap.cloud.mobile.odata.core.LongValues;
import com.sap.cloud.mobile.odata.core.NoOpLog;
import com.sap.cloud.mobile.odata.core.NonNullDecimal;
import com.sap.cloud.mobile.odata.core.NumberParser;
import com.sap.cloud.mobile.odata.core.OverflowException;
import com.sap.cloud.mobile.odata.core.PearsonHash;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.XsdValues;

import java.math.BigDecimal;

/**
 * A duration represented as a signed combination of days, hours, minutes, seconds and nanoseconds.
 * <p>
 * A duration is not mutable; to any methods (detailed below) that seem to modify
 * a duration, a new duration is always returned.
 * <ul><li><code>days</code> - integer representing days</li>
 * <li><code>hours</code> - integer representing hours</li>
 * <li><code>minutes</code> - integer representing minutes</li>
 * <li><code>seconds</code> - integer representing seconds</li>
 * <li><code>nanos</code> - integer representing nanoseconds</li>
 * <li><code>sign</code> - sign of duration represented as an integer;-1 for negative, 0 for zero, 1 for positive</li></ul>
 */
public class DayTimeDuration extends AbstractValue {
    
    /**
     * The zero constant is built with sign 0, which is the only sign `YearMonthDuration` allows when every
     * component is zero.
     */
    static final DayTimeDuration ZERO = DayTimeDuration.of(0, 0, 0, 0, 0, 0);

    /**
     * Components are never negative; direction is carried only by sign, which is -1, 0 or 1 and is
     * 0 exactly when all components are zero.
     */
    private byte sign = 0;
    private int days = 0;
    private int hours = 0;
    private int minutes = 0;
    private int seconds = 0;
    private int nanos = 0;

    private DayTimeDuration() {
    }

    /**
     * This skips all checks, so it must only receive values already validated by `YearMonthDuration`.
     */
    private static DayTimeDuration construct(int argMinutes, int argNanos, int argHours,
                                             byte theSign, int argSeconds, int argDays) {
        DayTimeDuration theResult = new DayTimeDuration();
        theResult.minutes = argMinutes;
        theResult.nanos = argNanos;
        theResult.hours = argHours;
        theResult.sign = theSign;
        theResult.seconds = argSeconds;
        theResult.days = argDays;
        return theResult;
    }
    
    /**
     * Compare two durations.
     *
     * @param a first <code>DayTimeDuration</code>
     * @param b second <code>DayTimeDuration</code>.
     * @return the comparison
     */
    public static int compare(DayTimeDuration a, DayTimeDuration b) {
        return a.compareValue(b);
    }
    
    /**
     * Returns whether both {@link #compare(DayTimeDuration, DayTimeDuration)} values are equal, where <code>null</code> values are considered equal to each other.
     *
     * @param a first instance to compare.
     * @param b second instance to compare.
     * @return <code>true</code> if both values are equal.
     */
    public static boolean equalsNullSafe(DayTimeDuration a, DayTimeDuration b) {
        // Two nulls are equal, null and non-null are unequal, and otherwise the normalized values
        // are compared.
        return (a == null || b == null) ? ((a == null) == (b == null)) : (a.compareValue(b) == 0);
    }
    
    /**
     * Factory method to create a <code>DayTimeDuration</code> data type. A DayTimeDuration is immutable. To modify a <code>DayTimeDuration</code>, 
     * obtain the currently existing DayTimeDuration values, modify, and create a new <code>DayTimeDuration</code>.
     *
     * @param sign sign of duration; -1 for negative, 0 for zero, 1 for positive.
     * @param days integer value representing days.
     * @param hours integer value representing hours.
     * @param minutes integer value representing minutes.
     * @param seconds integer value representing seconds.
     * @param nanos integer value representing nanoseconds.
     * @return {@link DayTimeDuration} instance
     */
    public static DayTimeDuration of(int sign, int days, int hours, int minutes, int seconds, int nanos) {
        Assertions.failUnless((sign >= -1) && (sign <= 1),
                "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/DayTimeDuration.xs:94:9");
        // Forcing sign 0 for an all-zero duration makes "-PT0S" and "PT0S" compare equal, because
        // compareValue compares sign first.
        sign = (days != 0 || hours != 0 || minutes != 0 || seconds != 0 || nanos != 0) ? sign : 0;
        // Only non-negativity is checked here, so hours may exceed 23 or seconds exceed 59;
        // normalize carries such overflow upward.
        Assertions.failUnless(days >= 0,
                "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/DayTimeDuration.xs:103:9");
        Assertions.failUnless(hours >= 0,
                "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/DayTimeDuration.xs:104:9");
        Assertions.failUnless(minutes >= 0,
                "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/DayTimeDuration.xs:105:9");
        Assertions.failUnless(seconds >= 0,
                "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/DayTimeDuration.xs:106:9");
        // Nanos are the one component bounded above, so a fraction always fits in nine digits.
        Assertions.failUnless((nanos >= 0) && (nanos <= 999999999),
                "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/DayTimeDuration.xs:107:9");
        return construct(minutes, nanos, hours, (byte) sign, seconds, days);
    }

    /**
     * Creates a {@link DayTimeDuration} from a number of seconds.
     * <p>
     * Fractional digits beyond nanosecond precision are truncated.
     *
     * @param value the value to be converted.
     * @return the resulting {@link DayTimeDuration}.
     */
    public static DayTimeDuration fromDecimal(BigDecimal value) {
        String text = DecimalConversions.toText(value);
        // This flag is 0 or 1 and doubles as the slice offset that skips the leading '-'.
        int negative = StringFunctions.startsWith(text, "-") ? 1 : 0;
        int dot = StringFunctions.indexOfChar(text, '.');
        String whole = (dot == -1) ? StringFunctions.sliceFrom(text, negative) : StringFunctions.sliceRange(text, negative, dot);
        String fraction = (dot == -1) ? "" : StringFunctions.sliceFrom(text, (dot + 1));
        // A whole-seconds part that cannot be parsed as a long is reported as overflow rather than
        // returning null.
        Long parsed = NumberParser.parseLong(whole);
        if (parsed == null) {
            throw new OverflowException();
        }
        long totalSeconds = LongValues.unboxLong(parsed);
        // All whole seconds go into days and seconds only: 90061 seconds gives 1 day and 3661
        // seconds, with hours and minutes left at 0.
        int dayCount = (int) (totalSeconds / 86400L);
        int secondCount = (int) (totalSeconds % 86400L);
        int nanoCount;
        if (fraction.length() != 0) {
            // pad or cut the fraction to exactly nine digits
            CharBufferBase buf = new CharBufferBase();
            buf.appendString(fraction);
            // The fraction is padded right to nine digits, so ".5" becomes 500000000 nanos; digits
            // past the ninth are cut, so ".1234567891" gives 123456789.
            while (buf.length() < 9) {
                buf.append('0');
            }
            buf.setLength(9);
            nanoCount = IntegerValues.unboxInt(XsdValues.tryParseInt(buf.toString()));
        } else {
            nanoCount = 0;
        }
        // A negative value that is zero in total ends up with sign 0, because `YearMonthDuration` resets the
        // sign.
        return DayTimeDuration.of(negative != 0 ? -1 : 1, dayCount, 0, 0, secondCount, nanoCount);
    }

    /**
     * Parses a string value to a duration value.
     *
     * @param text string to parse
     * @return The parsed value, or <code>null</code> if the text is not a valid duration.
     */
    public static DayTimeDuration parse(String text) {
        try {
            DateTimeParser rdr = DateTimeParser.forText("DayTimeDuration", text);
            boolean isNegative = rdr.consume('-');
            int sign = isNegative ? -1 : 1;
            rdr.expect('P');
            int days = 0;
            boolean nodate = false;
            // A 'T' straight after 'P' means no day part, as in "PT5M".
            if (rdr.consume('T')) {
                nodate = true;
            } else {
                days = rdr.parseFraction();
                rdr.expect('D');
            }
            if (nodate || rdr.consume('T')) {
                int hours = rdr.parseFraction();
                int minutes;
                if (rdr.consume('H')) {
                    if (!rdr.hasMore()) {
                        // Text ending right after 'H', as in "PT2H", leaves minutes and seconds at
                        // zero.
                        return DayTimeDuration.of(sign, days, hours, 0, 0, 0);
                    }
                    minutes = rdr.parseFraction();
                } else {
                    // Without an 'H', the number just read belongs to a later unit, so it is
                    // shifted down; "PT5M" reads 5 and then keeps it as minutes.
                    minutes = hours;
                    hours = 0;
                }
                int seconds;
                if (rdr.consume('M')) {
                    if (!rdr.hasMore()) {
                        return DayTimeDuration.of(sign, days, hours, minutes, 0, 0);
                    }
                    seconds = rdr.parseFraction();
                } else {
                    // Likewise, without an 'M', the value shifts to seconds, so "PT5S" and
                    // "PT5.25S" both end up here.
                    seconds = minutes;
                    minutes = 0;
                }
                int nanos = 0;
                if (rdr.consume('S')) {
                    rdr.expectEnd();
                } else {
                    rdr.expect('.');
                    nanos = rdr.parseNanos();
                    rdr.expect('S');
                    rdr.expectEnd();
                }
                return DayTimeDuration.of(sign, days, hours, minutes, seconds, nanos);
            } else {
                rdr.expectEnd();
                return DayTimeDuration.of(sign, days, 0, 0, 0, 0);
            }
        } catch (RuntimeException e) {
            NoOpLog.logException(e);
            return null;
        }
    }

    /**
     * See {@link #compare(DayTimeDuration, DayTimeDuration)}.
     *
     * @param rhs second item to comparison.
     * @return the comparison as an integer; negative for less than, 0 for equal, positive for greater than
     */
    public int compareValue(DayTimeDuration rhs) {
        // Sign is compared first; when signs match, components are compared from days down to
        // nanos.
        int result = this.sign - rhs.sign;
        if (result == 0) {
            // Both sides are normalized so that "PT90M" and "PT1H30M" compare equal.
            DayTimeDuration left = this.normalize();
            DayTimeDuration right = rhs.normalize();
            int dayDiff = left.days - right.days;
            if (dayDiff == 0) {
                int hourDiff = left.hours - right.hours;
                if (hourDiff == 0) {
                    int minuteDiff = left.minutes - right.minutes;
                    if (minuteDiff == 0) {
                        int secondDiff = left.seconds - right.seconds;
                        if (secondDiff == 0) {
                            result = left.nanos - right.nanos;
                        } else result = secondDiff;
                    } else result = minuteDiff;
                } else result = hourDiff;
            } else result = dayDiff;
            result = this.sign * result;
        }
        return result;
    }

    @Override
    public DataType getType() {
        return PrimitiveTypes.DAY_TIME_DURATION;
    }

    /**
     * Returns the duration property 'days'.
     *
     * @return 'days' value as an integer.
     */
    public int getDays() {
        return days;
    }

    /**
     * Returns the duration property 'hours'.
     *
     * @return 'hours' value as an integer.
     */
    public int getHours() {
        return hours;
    }

    @Override
    public boolean equals(Object rhs) {
        // Equality follows compareValue, so differently written but equal durations are equal;
        // hashCode hashes the normalized form to stay consistent with this.
        return (rhs instanceof DayTimeDuration) ? (compareValue((DayTimeDuration) rhs) == 0) : false;
    }

    /**
     * Returns the duration property 'minutes'.
     *
     * @return 'minutes' value as an integer.
     */
    public int getMinutes() {
        return minutes;
    }

    /**
     * Returns the duration property 'nanos'.
     *
     * @return 'nanos' value as an integer.
     */
    public int getNanos() {
        return nanos;
    }

    /**
     * Returns the duration property 'seconds'.
     *
     * @return 'seconds' value as an integer.
     */
    public int getSeconds() {
        return seconds;
    }

    @Override
    public int hashCode() {
        // equal durations may be written differently, so hash the normalized form
        return PearsonHash.hash(normalize().toString());
    }

    /**
     * Returns the duration property 'sign'.
     *
     * @return 'sign' value.
     */
    public int getSign() {
        return sign;
    }

    /**
     * Returns a normalized duration.
     *
     * @return The normalized duration.
     */
    public DayTimeDuration normalize() {
        // Each unit carries its overflow into the next larger unit; for example, 3661 seconds
        // gives 1 hour, 1 minute and 1 second, and 25 hours gives 1 day and 1 hour.
        int n = (int) (this.nanos % 1000000000L);
        int s = (int) (this.nanos / 1000000000L);
        int t = this.seconds + s;
        s = t % 60;
        int u = t / 60;
        int v = this.minutes + u;
        u = v % 60;
        int w = v / 60;
        int x = this.hours + w;
        w = x % 24;
        int y = x / 24;
        int z = this.days + y;
        return DayTimeDuration.of(this.sign, z, w, u, s, n);
    }

    /**
     * Return value as a {@link BigDecimal} number of seconds, including fractions of seconds.
     *
     * @return this duration value as seconds and fractions of seconds in a {@link BigDecimal} value.
     */
    public BigDecimal toBigDecimal() {
        CharBufferBase buf = new CharBufferBase();
        if (getSign() < 0) buf.append('-');
        // The total is computed in long arithmetic so that a large day count times 86400 does not
        // overflow int; for example, P1DT1H gives 90000.
        buf.appendString(LongStrings.toDecimalString((getDays() * 86400L + getHours() * 3600L + getMinutes() * 60L + getSeconds())));
        int n = getNanos();
        if (n != 0) {
            String str = IntegerFormat.toDecimalString(n);
            // Nanos are padded to nine digits and then trimmed in groups of three trailing zeros:
            // 500000000 becomes "500", 1500000 becomes "001500", and 1500 stays "000001500".
            str = StringFunctions.padLeft(str, 9, "0");
            if (StringFunctions.endsWith(str, "000000")) str = StringFunctions.sliceRange(str, 0, 3);
            else if (StringFunctions.endsWith(str, "000")) str = StringFunctions.sliceRange(str, 0, 6);
            buf.append('.');
            buf.appendString(str);
        }
        return NonNullDecimal.unboxDecimal(XsdValues.tryParseDecimal(buf.toString()));
    }

    /**
     * Gets duration as string.
     *
     * @return the value as a formatted ISO 8601 string.
     */
    @Override
    public String toString() {
        CharBufferBase buf = new CharBufferBase();
        if (sign == -1) buf.append('-');
        buf.append('P');
        if (days != 0) {
            buf.appendString(IntegerFormat.toDecimalString(days));
            buf.append('D');
        }
        // The 'T' and time part are written only when some time component is non-zero.
        if (hours != 0 || minutes != 0 || seconds != 0 || nanos != 0) {
            buf.append('T');
            if (hours != 0) {
                buf.appendString(IntegerFormat.toDecimalString(hours));
                buf.append('H');
            }
            if (minutes != 0) {
                buf.appendString(IntegerFormat.toDecimalString(minutes));
                buf.append('M');
            }
            if (seconds != 0 || nanos != 0) {
                buf.appendString(IntegerFormat.toDecimalString(seconds));
                if (nanos != 0) DateTimeWriter.writeFraction(buf, nanos);
                buf.append('S');
            }
        }
        String result = buf.toString();
        // With no non-zero component, only "P" or "-P" would be written, so both are replaced by
        // "PT0S".
        return (StringComparisons.isEqual(result, "P") || StringComparisons.isEqual(result, "-P")) ? "PT0S" : result;
    }
}
