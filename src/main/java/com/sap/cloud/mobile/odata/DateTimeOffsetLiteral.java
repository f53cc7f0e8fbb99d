/*
 * Holds a date-time as local year-to-nanosecond fields plus a UTC offset in minutes, and converts
 * it to and from ISO-style text, epoch milliseconds and java.time types. No public method changes
 * fields: each operation returns a new value or the same one. Factories validate ranges through
 * of, while parse, withOffsetMinutes and toUtc build through the unchecked create. Ordering,
 * equality and hashing compare instants by shifting both sides to UTC with toUtc, which relies on
 * plusMinutes, plusDays and plusNanos working on the local fields. Epoch-millisecond conversions
 * share one GMT GregorianCalendar per thread.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.NoOpLog;
import com.sap.cloud.mobile.odata.core.PearsonHash;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateTimeOffsetLiteral extends AbstractValue
{    
    /**
     * Instances come only from create, which overwrites every zeroed field.
     */
    private DateTimeOffsetLiteral()
    {
        nanos = 0;
        year = 0;
        month = 0;
        day = 0;
        hour = 0;
        minute = 0;
        second = 0;
        offsetMinutes = 0;
    }

    /**
     * A non-zero offset is first shifted to UTC, so the GMT calendar always receives UTC wall
     * time.
     */
    public static long toEpochMillis(DateTimeOffsetLiteral value)
    {
        if (value.getOffsetMinutes() != 0) {
            return toEpochMillis(value.toUtc());
        }
        Calendar calendar = getCalendar();
        calendar.set(Calendar.YEAR, value.getYear());
        // Calendar months count from 0, so month 3 (March) is set as 2.
        calendar.set(Calendar.MONTH, value.getMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, value.getDay());
        calendar.set(Calendar.HOUR_OF_DAY, value.getHour());
        calendar.set(Calendar.MINUTE, value.getMinute());
        calendar.set(Calendar.SECOND, value.getSecond());
        // Nanos are truncated to whole milliseconds, so 1,999,999 ns contributes 1 ms.
        calendar.set(Calendar.MILLISECOND, value.getNanos() / 1000000);
        return calendar.getTimeInMillis();
    }

    /**
     * Assembles a value with no range checks, so callers must pass fields already validated, as
     * of, parse's parser and the offset check in withOffsetMinutes do.
     */
    private static DateTimeOffsetLiteral create(byte month, byte day, short offsetMinutes, byte hour, byte minute,
            byte second, int nanos, int year)
    {
        DateTimeOffsetLiteral result = new DateTimeOffsetLiteral();
        result.month = month;
        result.day = day;
        result.offsetMinutes = offsetMinutes;
        result.hour = hour;
        result.minute = minute;
        result.second = second;
        result.nanos = nanos;
        result.year = year;
        return result;
    }

    public static DateTimeOffsetLiteral fromExpression(AbstractValue expression)
    {
        return GlobalDateTimeCasts.asGlobalDateTime(expression);
    }

    /**
     * Unlike isEqual there is no null handling here, so both arguments must be non-null.
     */
    public static int compare(DateTimeOffsetLiteral a, DateTimeOffsetLiteral b)
    {
        return a.compareDateTime(b);
    }

    /**
     * Two nulls are equal and exactly one null is not; otherwise equality is by instant, so
     * 10:00+01:00 equals 09:00Z.
     */
    public static boolean isEqual(DateTimeOffsetLiteral a, DateTimeOffsetLiteral b)
    {
        if (a != null && b != null) {
            return a.compareDateTime(b) == 0;
        }
        return (a == null) == (b == null);
    }

    /**
     * Keeps the local fields and the offset when the offset is a whole number of minutes within
     * ±840 (±14 h); otherwise, for example +05:30:30 or +18:00, it falls back to the same instant
     * in UTC with offset 0.
     */
    public static DateTimeOffsetLiteral fromOffsetDateTime(OffsetDateTime value)
    {
        int seconds = value.getOffset().getTotalSeconds();
        if (seconds % 60 == 0) {
            int minutes = seconds / 60;
            if (minutes >= -840 && minutes <= 840) {
                return of(value.getYear(), value.getMonthValue(), value.getDayOfMonth(), value.getHour(),
                        value.getMinute(), value.getSecond(), value.getNano()).withOffsetMinutes(minutes);
            }
        }
        OffsetDateTime converted = value.withOffsetSameInstant(ZoneOffset.UTC);
        return of(converted.getYear(), converted.getMonthValue(), converted.getDayOfMonth(), converted.getHour(),
                converted.getMinute(), converted.getSecond(), converted.getNano());
    }

    /**
     * Lazily creates one GMT calendar per thread and reuses it, so callers must set every field
     * they read back and must not hold it across calls.
     */
    static GregorianCalendar getCalendar()
    {
        GregorianCalendar calendar = calendarCache.get();
        if (calendar == null) {
            calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
            calendarCache.set(calendar);
        }
        return calendar;
    }

    public static DateTimeOffsetLiteral now()
    {
        return ofEpochMillis(System.currentTimeMillis());
    }

    /**
     * Checks each field's range, with the day bounded by the month's length in that year, and
     * builds a value with offset 0; attach an offset afterwards with withOffsetMinutes.
     */
    public static DateTimeOffsetLiteral of(int year, int month, int day, int hour, int minute, int second, int nanos)
    {
        Assertions.failUnless(year >= -999999999 && year <= 999999999,
                "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/GlobalDateTime.xs:249:9");
        Assertions.failUnless(month >= 1 && month <= 12,
                "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/GlobalDateTime.xs:251:9");
        Assertions.failUnless(day >= 1 && day <= DateNumbers.daysInMonth(year, month),
                "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/GlobalDateTime.xs:252:9");
        Assertions.failUnless(hour >= 0 && hour <= 23,
                "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/GlobalDateTime.xs:253:9");
        Assertions.failUnless(minute >= 0 && minute <= 59,
                "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/GlobalDateTime.xs:254:9");
        Assertions.failUnless(second >= 0 && second <= 59,
                "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/GlobalDateTime.xs:255:9");
        Assertions.failUnless(nanos >= 0 && nanos <= 999999999,
                "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/GlobalDateTime.xs:256:9");
        return create((byte) month, (byte) day, (short) 0, (byte) hour, (byte) minute, (byte) second, nanos, year);
    }

    /**
     * Reads UTC fields back from the thread's calendar; milliseconds scale to nanos, so 123 ms
     * becomes 123,000,000.
     */
    public static DateTimeOffsetLiteral ofEpochMillis(long epochMillis)
    {
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(epochMillis);
        return of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND),
                calendar.get(Calendar.MILLISECOND) * 1000000);
    }

    /**
     * Accepts an optional minus sign, a year, -MM-DDTHH:mm, optional :ss with an optional
     * fraction, then Z or a ±HH:MM offset; any RuntimeException during parsing is logged and turns
     * into a null result rather than propagating.
     */
    public static DateTimeOffsetLiteral parse(String text)
    {
        try {
            DateTimeParser parser = DateTimeParser.forText("GlobalDateTime", text);
            // A leading '-' makes the year negative before the day check below uses it.
            int year = parser.consume('-') ? -1 : 1;
            year *= parser.parseDigits(4, 9, 0, 999999999);
            parser.expect('-');
            int month = parser.parseDigits(2, 2, 1, 12);
            parser.expect('-');
            // The day limit depends on the year and month already parsed, so they must be read
            // first.
            int day = parser.parseDigits(2, 2, 1, DateNumbers.daysInMonth(year, month));
            parser.expect('T');
            int hour = parser.parseDigits(2, 2, 0, 23);
            parser.expect(':');
            int minute = parser.parseDigits(2, 2, 0, 59);
            int second;
            int nanos;
            int offset;
            // Seconds may be left out: 2020-02-29T10:15Z gives second 0 and nanos 0.
            if (parser.consume(':')) {
                second = parser.parseDigits(2, 2, 0, 59);
                if (parser.consume('.')) {
                    nanos = parser.parseNanos();
                }
                else {
                    nanos = 0;
                }
            }
            else {
                second = 0;
                nanos = 0;
            }
            if (parser.consume('Z')) {
                offset = 0;
            }
            else {
                int mult = -1;
                if (!parser.consume('-')) {
                    parser.expect('+');
                    mult = 1;
                }
                int hours = parser.parseDigits(2, 2, 0, 14);
                parser.expect(':');
                // Hours stop at 14 and then minutes must be 00, which keeps the offset within ±840
                // minutes, the same range withOffsetMinutes enforces.
                int minutes = parser.parseDigits(2, 2, 0, hours == 14 ? 0 : 59);
                // the sign applies to the whole offset, minutes included
                offset = mult * (hours * 60 + minutes);
            }
            // Any text left after the offset fails here and so yields null.
            parser.expectEnd();
            return create((byte) month, (byte) day, (short) offset, (byte) hour, (byte) minute, (byte) second, nanos,
                    year);
        }
        catch (RuntimeException exception) {
            NoOpLog.logException(exception);
            return null;
        }
    }

    /**
     * Splits into whole days and a remainder below one day so the nanosecond product cannot
     * overflow a long; 1500 minutes gives 1 day plus 60 minutes, and -1500 gives -1 day plus -60
     * minutes because division truncates toward zero.
     */
    public DateTimeOffsetLiteral plusMinutes(long minutes)
    {
        int days = (int) (minutes / 1440L);
        return plusDays(days).plusNanos((minutes - days * 1440L) * 60000000000L);
    }

    /**
     * Works on wall time and leaves the offset as it is: the time of day plus the added nanos
     * becomes one count, whole days move the date by day number and the rest becomes the new time.
     */
    public DateTimeOffsetLiteral plusNanos(long plus)
    {
        if (plus == 0L) {
            return this;
        }
        long nanos = TimeNumbers.toNanos(hour, minute, second, this.nanos + plus, 0);
        int days = (int) (nanos / 86400000000000L);
        nanos %= 86400000000000L;
        // Java's % keeps the sign of the dividend, so a negative remainder borrows a day: 00:00
        // minus 1 ns gives -1, wrapped to 86,399,999,999,999 ns with days -1, i.e.
        // 23:59:59.999999999 on the previous day.
        if (nanos < 0L) {
            nanos += 86400000000000L;
            days--;
        }
        LocalDateValue date = DateNumbers.fromDayNumber(DateNumbers.toDayNumber(year, month, day) + days);
        TimeValue time = TimeNumbers.fromNanos(nanos);
        // Rebuilding through of checks the fields again, and the original offset is then restored.
        return of(date.getYear(), date.getMonth(), date.getDay(), time.getHour(), time.getMinute(), time.getSecond(),
                time.getNanos()).withOffsetMinutes(offsetMinutes);
    }

    public OffsetDateTime toOffsetDateTime()
    {
        // java.time offsets are counted in seconds, hence the factor of 60.
        ZoneOffset offset = ZoneOffset.ofTotalSeconds(offsetMinutes * 60);
        return OffsetDateTime.of(year, month, day, hour, minute, second, nanos, offset);
    }

    public LocalDateTimeValue toLocalDateTime()
    {
        return LocalDateTimeValue.of(year, month, day, hour, minute, second, nanos);
    }

    /**
     * Changes only the offset, not the wall time, so the instant moves: 10:00Z with 60 becomes
     * 10:00+01:00, one hour earlier; an unchanged offset returns this.
     */
    public DateTimeOffsetLiteral withOffsetMinutes(int offsetMinutes)
    {
        Assertions.failUnless(offsetMinutes >= -840 && offsetMinutes <= 840,
                "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/GlobalDateTime.xs:274:9");
        if (this.offsetMinutes == offsetMinutes) {
            return this;
        }
        return create(month, day, (short) offsetMinutes, hour, minute, second, nanos, year);
    }

    /**
     * Orders by instant through the sign of differenceInDays, so values with different offsets but
     * the same instant compare as 0.
     */
    public int compareDateTime(DateTimeOffsetLiteral other)
    {
        double difference = differenceInDays(other);
        return difference < 0.0 ? -1 : difference == 0.0 ? 0 : 1;
    }

    @Override
    public DataType getType()
    {
        return PrimitiveTypes.GLOBAL_DATE_TIME;
    }

    @Override
    public boolean equals(Object other)
    {
        // Equality is by instant rather than by fields, which is why hashCode hashes the UTC text.
        return other instanceof DateTimeOffsetLiteral && compareDateTime((DateTimeOffsetLiteral) other) == 0;
    }

    public LocalDateValue toLocalDate()
    {
        return LocalDateValue.of(year, month, day);
    }

    public int getDay()
    {
        return day;
    }

    public int getHour()
    {
        return hour;
    }

    public int getMinute()
    {
        return minute;
    }

    public int getMonth()
    {
        return month;
    }

    public int getNanos()
    {
        return nanos;
    }

    public int getOffsetMinutes()
    {
        return offsetMinutes;
    }

    public int getSecond()
    {
        return second;
    }

    public TimeValue toLocalTime()
    {
        return TimeValue.of(hour, minute, second, nanos);
    }

    public int getYear()
    {
        return year;
    }

    public boolean isAfterOrEqual(DateTimeOffsetLiteral other)
    {
        return compareDateTime(other) >= 0;
    }

    public boolean isBefore(DateTimeOffsetLiteral other)
    {
        return compareDateTime(other) < 0;
    }

    /**
     * Normalises whichever side has a non-zero offset to UTC, then counts seconds from day numbers
     * and adds the nanosecond gap divided by 8.64E13 ns per day; a value 36 hours after other
     * gives 1.5.
     */
    public double differenceInDays(DateTimeOffsetLiteral other)
    {
        if (offsetMinutes != 0) {
            return toUtc().differenceInDays(other.offsetMinutes != 0 ? other.toUtc() : other);
        }
        else if (other.offsetMinutes != 0) {
            return differenceInDays(other.toUtc());
        }
        else {
            // Both offsets are 0 in this branch.
            long thisSeconds = DateNumbers.toDayNumber(year, month, day)
                    * 86400L
                    + TimeNumbers.toSeconds(hour, minute, second, offsetMinutes);
            long otherSeconds = DateNumbers.toDayNumber(other.year, other.month, other.day)
                    * 86400L
                    + TimeNumbers.toSeconds(other.hour, other.minute, other.second, other.offsetMinutes);
            long difference = thisSeconds - otherSeconds;
            return difference / 86400.0 + (nanos - other.nanos) / 8.64E13;
        }
    }

    /**
     * Subtracts the offset from wall time and rebuilds with offset 0, since plusMinutes keeps the
     * original offset; 10:00+02:00 becomes 08:00Z.
     */
    public DateTimeOffsetLiteral toUtc()
    {
        if (offsetMinutes == 0) {
            return this;
        }
        DateTimeOffsetLiteral utc = plusMinutes(-offsetMinutes);
        return create(utc.month, utc.day, (short) 0, utc.hour, utc.minute, utc.second, utc.nanos, utc.year);
    }

    @Override
    public String toString()
    {
        // Sizes the buffer from the fraction and offset lengths before writing date, 'T', time and
        // offset.
        int length = DateTimeWriter.getFractionLength(nanos)
                + 18
                + DateTimeWriter.getOffsetLength(offsetMinutes);
        CharBufferBase buffer = new CharBufferBase(length);
        DateTimeWriter.writeDate(buffer, year, month, day);
        buffer.append('T');
        DateTimeWriter.writeTime(buffer, hour, minute, second, nanos);
        DateTimeWriter.writeOffset(buffer, offsetMinutes);
        return buffer.toString();
    }

    @Override
    public int hashCode()
    {
        // Hashing the UTC text gives equal instants with different offsets the same hash, matching
        // equals.
        return PearsonHash.hash(toUtc().toString());
    }

    /**
     * Moves the date by day number, so month and year ends roll over, and keeps time and offset.
     */
    public DateTimeOffsetLiteral plusDays(int plus)
    {
        if (plus == 0) {
            return this;
        }
        LocalDateValue date = DateNumbers.fromDayNumber(DateNumbers.toDayNumber(year, month, day) + plus);

        return of(date.getYear(), date.getMonth(), date.getDay(), hour, minute, second, nanos)
                .withOffsetMinutes(offsetMinutes);
    }

    /**
     * Uses the same day-and-remainder split as plusMinutes, with 86,400,000 ms per day.
     */
    public DateTimeOffsetLiteral plusMillis(long plus)
    {
        int days = (int) (plus / 86400000L);
        return plusDays(days).plusNanos((plus - days * 86400000L) * 1000000L);
    }

    /**
     * One calendar per thread, so getCalendar needs no locking.
     */
    private static final ThreadLocal<GregorianCalendar> calendarCache = new ThreadLocal<GregorianCalendar>();
    /**
     * Midnight on 2000-01-01 with offset 0.
     */
    static final DateTimeOffsetLiteral EPOCH = of(2000, 1, 1, 0, 0, 0, 0);

    /**
     * Local wall-time fields; offsetMinutes stays within ±840 for values from of, parse and
     * withOffsetMinutes.
     */
    private int nanos;
    private int year;
    private byte month;
    private byte day;
    private byte hour;
    private byte minute;
    private byte second;
    private short offsetMinutes;
}
