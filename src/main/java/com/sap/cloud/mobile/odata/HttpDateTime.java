/*
 * Represents a calendar date and a time of day in whole seconds, printed in the HTTP date layout
 * with a fixed GMT suffix. Every instance is made through of, which range-checks each field and
 * then narrows month through second to bytes. fromDateTime copies the local fields of an
 * OffsetDateTime as they stand, with no offset conversion and no fractional seconds. The weekday
 * is not stored; it is derived from the DateNumbers day number each time it is needed, which is
 * how toString gets the day name.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.StringFunctions;

public class HttpDateTime {
  private int year = 0;
  private byte month = 0;
  private byte day = 0;
  private byte hour = 0;
  private byte minute = 0;
  private byte second = 0;
  private short reserved = 0;

  /**
   * Private so that instances come only from create, which is reached only after of has checked
   * every field.
   */
  private HttpDateTime() {}

  private static HttpDateTime create(byte month, byte day, byte hour, byte minute, byte second, int year) {
    HttpDateTime result = new HttpDateTime();
    result.month = month;
    result.day = day;
    result.hour = hour;
    result.minute = minute;
    result.second = second;
    result.year = year;
    return result;
  }

  /**
   * Zero-pads a number to two digits, e.g. 7 gives "07".
   */
  private String padTwo(int value) {
    return StringFunctions.padLeft(IntegerFormat.toDecimalString(value), 2, "0");
  }

  /**
   * Zero-pads the year to four digits, e.g. 987 gives "0987"; of caps the year at 9999, so no year
   * needs more than four.
   */
  private String padFour(int value) {
    return StringFunctions.padLeft(IntegerFormat.toDecimalString(value), 4, "0");
  }

  /**
   * The casts to byte in create are lossless only because these checks keep month, day, hour,
   * minute and second far below 128. The day limit comes from daysInMonth for the given year and
   * month, so the same day number can pass for one month and fail for another. Seconds stop at 59,
   * so a leap second of 60 is rejected.
   */
  public static HttpDateTime of(int year, int month, int day, int hour, int minute, int second) {
    Assertions.failUnless(year >= 0 && year <= 9999, "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/HttpDateTime.xs:96:9");
    Assertions.failUnless(month >= 1 && month <= 12, "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/HttpDateTime.xs:97:9");
    Assertions.failUnless(day >= 1 && day <= DateNumbers.daysInMonth(year, month), "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/HttpDateTime.xs:98:9");
    Assertions.failUnless(hour >= 0 && hour <= 23, "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/HttpDateTime.xs:99:9");
    Assertions.failUnless(minute >= 0 && minute <= 59, "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/HttpDateTime.xs:100:9");
    Assertions.failUnless(second >= 0 && second <= 59, "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/calendar/HttpDateTime.xs:101:9");
    return create((byte) month, (byte) day, (byte) hour, (byte) minute, (byte) second, year);
  }

  public static HttpDateTime fromDateTime(GlobalDateTime value) {
    // Only the year through second fields of this OffsetDateTime are copied; its offset and
    // nanoseconds are not used.
    java.time.OffsetDateTime fields = value.b0();
    return of(fields.getYear(), fields.getMonthValue(), fields.getDayOfMonth(), fields.getHour(), fields.getMinute(), fields.getSecond());
  }

  public int getDay() {
    return this.day;
  }

  public int getDayOfWeek() {
    long dayNumber = DateNumbers.toDayNumber(this.year, this.month, this.day);
    // Maps the day number into 1..7 as (n + 2) % 7 + 1; a day number of 0 gives 3, and 5 gives (7
    // % 7) + 1 = 1. DayNames.shortName turns that number into a name.
    return (int) (((dayNumber + 2) % 7) + 1);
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

  public int getSecond() {
    return this.second;
  }

  public int getYear() {
    return this.year;
  }

  @Override
  public String toString() {
    // Assembled from two seven-part concatenations: the day name, a comma, the padded day, the
    // month name from MonthNames.shortName and the four-digit year, then the two-digit hour,
    // minute and second and the literal " GMT".
    return CharBufferBase.concat2(CharBufferBase.concat7(DayNames.shortName(this.getDayOfWeek()), ", ", this.padTwo(this.getDay()), " ", MonthNames.shortName(this.getMonth()), " ", this.padFour(this.getYear())), CharBufferBase.concat7(" ", this.padTwo(this.getHour()), ":", this.padTwo(this.getMinute()), ":", this.padTwo(this.getSecond()), " GMT"));
  }
}
