/*
 * Represents a calendar date as year, month and day fields, which are validated in of and parsed
 * from or written to year-month-day text. Ordering and equality both go through diffDays, which
 * subtracts day numbers taken from DateNumbers. The hash is taken from the string form.
 * fromLocalDate and toLocalDate convert to and from java.time.LocalDate.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.NoOpLog;
import com.sap.cloud.mobile.odata.core.PearsonHash;

import java.time.LocalDate;

/**
 * LocalDate represents a calendar date (year, month and day).
 */
public class LocalDateValue extends AbstractValue {
  @Override
  public DataType getType() {
    return PrimitiveTypes.LOCAL_DATE;
  }

  public int getDay() {
    return day;
  }
  
  public int getMonth() {
    return month;
  }
  
  public int getYear() {
    return year;
  }

  /**
   * Month and day are stored as bytes. Before narrowing them, of checks that month is 1 to 12 and
   * that day lies within the month.
   */
  private byte day;
  private byte month;
  private int year;

  {
    year = 0;
    month = 0;
    day = 0;
  }
  
  private static LocalDateValue create(byte month, byte day, int year) {
    LocalDateValue result = new LocalDateValue();
    result.month = month;
    result.day = day;
    result.year = year;
    return result;
  }

  static final LocalDateValue DEFAULT = of(2000, 1, 1);

  /**
   * @param other the date to subtract
   * @return difference in days
   */
  public double diffDays(LocalDateValue other) {
    // Returns this date's day number minus the other's, so a later receiver gives a positive
    // result.
    return DateNumbers.toDayNumber(year, month, day)
      - DateNumbers.toDayNumber(other.year, other.month, other.day);
  }
  
  public int compareTo(LocalDateValue other) {
    double compare = diffDays(other);
    // Collapses the difference to -1, 0 or +1; a difference of 3 days returns +1.
    return compare < 0 ? -1 : compare == 0 ? 0 : +1;
  }

  /**
   * @param a left value
   * @param b right value
   * @return positive if a > b, negative if a < b and zero (0) if a == b.
   */
  public static int compareValues(LocalDateValue a, LocalDateValue b) {
    return a.compareTo(b);
  }
  
  @Override
  public boolean equals(Object other) {
    // A null argument, or one that is not a LocalDateValue, gives false before compareTo is
    // reached.
    return (other instanceof LocalDateValue) && compareTo((LocalDateValue)other) == 0;
  }
  
  /**
   * @param a left value
   * @param b right value
   * @return true if equal
   */
  public static boolean equalValues(LocalDateValue a, LocalDateValue b) {
    return a == null || b == null ? (a == null) == (b == null) :
      (a.compareTo(b) == 0 ? true : false);
  }

  public static LocalDateValue fromLocalDate(LocalDate date) {
    return of(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
  }

  @Override
  public int hashCode() {
    // Hashing the toString text means two values with the same fields hash alike.
    return PearsonHash.hash(toString());
  }
  
  /**
   * Each failUnless call checks one range: year within plus or minus 999999999, then month from 1
   * to 12, then day from 1 to daysInMonth for that year and month.
   */
  public static LocalDateValue of(int year, int month, int day) {
    Assertions.failUnless(
      year >= -999999999 && year <= 999999999,
      "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/LocalDate.xs:128:9");
    Assertions.failUnless(month >= 1 && month <= 12,
      "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/LocalDate.xs:129:9");
    Assertions.failUnless(day >= 1 && day <= DateNumbers.daysInMonth(year, month),
      "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/LocalDate.xs:130:9");
    return LocalDateValue.create((byte)month, (byte)day, year);
  }

  public static LocalDateValue parse(String text) {
    LocalDateValue result = null;
    try {
      DateTimeParser reader = DateTimeParser.forText("LocalDate", text);
      // A leading minus sets sign to -1, so year digits that read as 44 become -44.
      int sign = reader.consume('-') ? -1 : 1;
      int year = sign * reader.parseDigits(4, 9, 0, 999999999);
      reader.expect('-');
      int month = reader.parseDigits(2, 2, 1, 12);
      reader.expect('-');
      // The day limit depends on the year and month just read, so day 29 in month 2 is accepted
      // only when daysInMonth allows it.
      int day = reader.parseDigits(2, 2, 1, DateNumbers.daysInMonth(year, month));
      reader.expectEnd();
      result = of(year, month, day);
    }
    catch (RuntimeException e) {
      NoOpLog.logException(e);
    }
    return result;
  }

  public LocalDate toLocalDate() {
    return LocalDate.of(year, month, day);
  }

  /**
   * @return the date as a string
   */
  @Override
  public String toString() {
    CharBufferBase sb = new CharBufferBase(10);
    DateTimeWriter.writeDate(sb, year, month, day);
    return sb.toString();
  }
}
