/*
 * Holds a date and time of day without a time zone, down to nanoseconds. It converts to and from
 * ISO-style text, java.time.LocalDateTime and epoch milliseconds, the last through a per-thread
 * GregorianCalendar. Every construction path ends in of, which range-checks all fields before
 * create stores them: parse, fromLocalDateTime, fromMillis and addNanos all go through it.
 * Comparison, equality and differences are computed from DateNumbers day numbers plus seconds and
 * nanoseconds, while hashCode hashes the toString text.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.NoOpLog;
import com.sap.cloud.mobile.odata.core.PearsonHash;

import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class LocalDateTimeValue extends AbstractValue {
  private int nanos = 0;
  private int year = 0;
  private byte month = 0;
  private byte day = 0;
  private byte hour = 0;
  private byte minute = 0;
  private byte second = 0;

  /**
   * Private so that every instance is built by create after of has validated its fields.
   */
  private LocalDateTimeValue() {}

  private static LocalDateTimeValue create(byte month, byte day, byte hour, byte minute, byte second, int nanos, int year) {
    LocalDateTimeValue result = new LocalDateTimeValue();
    result.month = month;
    result.day = day;
    result.hour = hour;
    result.minute = minute;
    result.second = second;
    result.nanos = nanos;
    result.year = year;
    return result;
  }

  /**
   * Each thread keeps its own calendar because GregorianCalendar is mutable and toMillis and
   * fromMillis overwrite its fields on every call; one instance shared across threads would mix
   * the fields of concurrent conversions.
   */
  private static final ThreadLocal<GregorianCalendar> calendarCache = new ThreadLocal<GregorianCalendar>();

  /**
   * Creates this thread's calendar on first use and reuses it afterwards. The no-argument
   * GregorianCalendar uses the JVM default time zone, so both millisecond conversions depend on
   * that zone.
   */
  static GregorianCalendar getCalendar() {
    GregorianCalendar result = calendarCache.get();
    if (result == null) {
      result = new GregorianCalendar();
      calendarCache.set(result);
    }
    return result;
  }

  /**
   * The year may be up to nine digits of either sign, the same span parse allows. Month through
   * second are narrowed to byte only after these checks bound them, and nanos must fit below one
   * second.
   */
  public static LocalDateTimeValue of(int year, int month, int day, int hour, int minute, int second, int nanos) {
    Assertions.failUnless(year >= -999999999 && year <= 999999999, "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/LocalDateTime.xs:226:9");
    Assertions.failUnless(month >= 1 && month <= 12, "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/LocalDateTime.xs:228:9");
    Assertions.failUnless(day >= 1 && day <= DateNumbers.daysInMonth(year, month), "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/LocalDateTime.xs:229:9");
    Assertions.failUnless(hour >= 0 && hour <= 23, "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/LocalDateTime.xs:230:9");
    Assertions.failUnless(minute >= 0 && minute <= 59, "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/LocalDateTime.xs:231:9");
    Assertions.failUnless(second >= 0 && second <= 59, "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/LocalDateTime.xs:232:9");
    Assertions.failUnless(nanos >= 0 && nanos <= 999999999, "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/LocalDateTime.xs:233:9");
    return create((byte) month, (byte) day, (byte) hour, (byte) minute, (byte) second, nanos, year);
  }

  public static LocalDateTimeValue fromLocalDateTime(LocalDateTime value) {
    return of(value.getYear(), value.getMonthValue(), value.getDayOfMonth(), value.getHour(), value.getMinute(), value.getSecond(), value.getNano());
  }

  /**
   * Reads an optional leading '-', a 4-to-9-digit year, then two-digit month, day, hour and minute
   * with '-', 'T' and ':' separators, an optional ':'-introduced second and, only after seconds,
   * an optional '.' fraction. Any RuntimeException along the way is logged to NoOpLog and turned
   * into a null result, so callers must check for null instead of catching.
   */
  public static LocalDateTimeValue parse(String text) {
    try {
      DateTimeParser parser = DateTimeParser.forText("LocalDateTime", text);
      int sign = parser.consume('-') ? -1 : 1;
      // The sign is applied after the digits are read, so "-0005" gives year -5; the 4-to-9 digit
      // limit keeps the size within of's bounds.
      int year = sign * parser.parseDigits(4, 9, 0, 999999999);
      parser.expect('-');
      int month = parser.parseDigits(2, 2, 1, 12);
      parser.expect('-');
      // The day limit uses the year and month parsed just before, so a day past the end of that
      // month fails here as a parse error.
      int day = parser.parseDigits(2, 2, 1, DateNumbers.daysInMonth(year, month));
      parser.expect('T');
      int hour = parser.parseDigits(2, 2, 0, 23);
      parser.expect(':');
      int minute = parser.parseDigits(2, 2, 0, 59);
      int second = 0;
      int nanos = 0;
      // Without the seconds part both second and nanos stay 0, and a fraction is recognised only
      // after seconds, so hours and minutes cannot carry one.
      if (parser.consume(':')) {
        second = parser.parseDigits(2, 2, 0, 59);
        if (parser.consume('.')) {
          nanos = parser.parseNanos();
        }
      }
      parser.expectEnd();
      return of(year, month, day, hour, minute, second, nanos);
    } catch (RuntimeException e) {
      NoOpLog.logException(e);
      return null;
    }
  }

  /**
   * Fills the thread's calendar in the default time zone, so the same value can give different
   * milliseconds under different zones. Calendar months are zero-based, hence month - 1. Nanos are
   * cut down to whole milliseconds, e.g. 1,999,999 ns counts as 1 ms.
   */
  public static long toMillis(LocalDateTimeValue value) {
    GregorianCalendar result = getCalendar();
    result.set(Calendar.YEAR, value.getYear());
    result.set(Calendar.MONTH, value.getMonth() - 1);
    result.set(Calendar.DAY_OF_MONTH, value.getDay());
    result.set(Calendar.HOUR_OF_DAY, value.getHour());
    result.set(Calendar.MINUTE, value.getMinute());
    result.set(Calendar.SECOND, value.getSecond());
    result.set(Calendar.MILLISECOND, value.getNanos() / 1000000);
    return result.getTimeInMillis();
  }

  /**
   * Reverses toMillis in the same default zone: the month is shifted back to one-based and
   * milliseconds are scaled to nanos, so any precision below a millisecond is lost in a round
   * trip.
   */
  public static LocalDateTimeValue fromMillis(long value) {
    GregorianCalendar calendar = LocalDateTimeValue.getCalendar();
    calendar.setTimeInMillis(value);
    return of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND) * 1000000);
  }

  /**
   * Delegates to compareTo, so value1 must not be null.
   */
  public static int compare(LocalDateTimeValue value1, LocalDateTimeValue value2) {
    return value1.compareTo(value2);
  }

  /**
   * Tolerates null: two nulls are equal and a null never equals a non-null; otherwise values are
   * equal when compareTo gives 0.
   */
  public static boolean areEqual(LocalDateTimeValue value1, LocalDateTimeValue value2) {
    if (value1 == null || value2 == null) {
      return (value1 == null) == (value2 == null);
    } else {
      return value1.compareTo(value2) == 0;
    }
  }

  @Override
  public DataType getType() {
    return PrimitiveTypes.LOCAL_DATE_TIME;
  }

  public LocalDateValue toDate() {
    return LocalDateValue.of(this.year, this.month, this.day);
  }

  public int getDay() {
    return this.day;
  }

  public int getHour() {
    return this.hour;
  }

  public int getMinute() {
    return this.minute;
  }

  public int getMonth() {
    return this.month;
  }

  public int getNanos() {
    return this.nanos;
  }

  public int getSecond() {
    return this.second;
  }

  public TimeValue toTime() {
    return TimeValue.of(this.hour, this.minute, this.second, this.nanos);
  }

  public int getYear() {
    return this.year;
  }

  /**
   * Reduces the sign of differenceInDays to -1, 0 or 1.
   */
  public int compareTo(LocalDateTimeValue value) {
    double days = this.differenceInDays(value);
    return days < 0 ? -1 : days == 0 ? 0 : 1;
  }

  /**
   * Each side becomes day number × 86400 plus its seconds of the day; the difference is divided by
   * 86400, and the nanos difference is added separately at 86,400,000,000,000 ns per day. For
   * example, 12:00:00 against 00:00:00 on the same day gives 43200 / 86400 = 0.5.
   */
  public double differenceInDays(LocalDateTimeValue value) {
    return ((DateNumbers.toDayNumber(this.year, this.month, this.day) * 86400L + TimeNumbers.toSeconds(this.hour, this.minute, this.second, 0) - (DateNumbers.toDayNumber(value.year, value.month, value.day) * 86400L + TimeNumbers.toSeconds(value.hour, value.minute, value.second, 0))) / 86400.0) + ((this.nanos - value.nanos) / 86400000000000.0);
  }

  /**
   * Folds the signed offset into the time of day, splits the total into whole days and a
   * remainder, and moves the date by those days. An offset of zero returns this same instance.
   */
  public LocalDateTimeValue addNanos(long nanos) {
    if (nanos == 0) {
      return this;
    }
    // this.nanos + nanos is done in long arithmetic because the parameter is long, so a large
    // offset does not wrap in int.
    long totalNanos = TimeNumbers.toNanos(this.hour, this.minute, this.second, this.nanos + nanos, 0);
    int totalDays = (int) (totalNanos / 86400000000000L);
    long nanos2 = totalNanos % 86400000000000L;
    // Java's % keeps the sign of the dividend, so a negative total leaves a negative remainder;
    // borrowing one day moves it into the range of one day. Example: at 00:00 adding -1 ns gives a
    // total of -1, so days 0 and remainder -1, adjusted to days -1 and remainder
    // 86,399,999,999,999, which is 23:59:59.999999999 on the previous day.
    if (nanos2 < 0) {
      --totalDays;
      nanos2 += 86400000000000L;
    }
    LocalDateValue newDate = DateNumbers.fromDayNumber(DateNumbers.toDayNumber(this.year, this.month, this.day) + totalDays);
    TimeValue newTime = TimeNumbers.fromNanos(nanos2);
    return LocalDateTimeValue.of(newDate.getYear(), newDate.getMonth(), newDate.getDay(), newTime.getHour(), newTime.getMinute(), newTime.getSecond(), newTime.getNanos());
  }

  public DateTimeOffsetLiteral withOffset(int offsetMinutes) {
    // The literal gets the same local fields without any shift; the offset is attached only in the
    // next step.
    DateTimeOffsetLiteral result = DateTimeOffsetLiteral.of(this.year, this.month, this.day, this.hour, this.minute, this.second, this.nanos);
    return result.withOffsetMinutes(offsetMinutes);
  }

  @Override
  public boolean equals(Object other) {
    // Equality follows compareTo, so it agrees with the ordering.
    return other instanceof LocalDateTimeValue && this.compareTo((LocalDateTimeValue) other) == 0;
  }

  @Override
  public int hashCode() {
    // Hashes the toString text, which is built from the same fields that compareTo compares, so
    // values with equal fields get equal hashes.
    return PearsonHash.hash(this.toString());
  }

  @Override
  public String toString() {
    int nanos = this.getNanos();
    int fractionLength = DateTimeWriter.getFractionLength(nanos);
    // Initial capacity is 18 characters plus the fraction length that getFractionLength gives for
    // these nanos.
    CharBufferBase result = new CharBufferBase(18 + fractionLength);
    DateTimeWriter.writeDate(result, this.getYear(), this.getMonth(), this.getDay());
    result.append('T');
    DateTimeWriter.writeTime(result, this.getHour(), this.getMinute(), this.getSecond(), nanos);
    return result.toString();
  }

  public LocalDateTime toLocalDateTime() {
    // of accepts the same year span that LocalDateTime supports, so every value built here
    // converts without a range failure.
    return LocalDateTime.of(this.year, this.month, this.day, this.hour, this.minute, this.second, this.nanos);
  }

  static final LocalDateTimeValue EPOCH = LocalDateTimeValue.of(2000, 1, 1, 0, 0, 0, 0);
}
