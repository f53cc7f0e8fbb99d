package com.sap.smp.client.odata.offline.lodata;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Wraps a native value handle. The static factories pass the raw value and the arena to native
 * code and wrap the returned handle. This class has no fini.
 */
public class Value {
	private long handle;

	Value(long handle) {
	  this.handle = handle;
	}

		//<method description="Create an entity Value for a Binary value." name="binaryValue">
					  public static Value binaryValue(ArenaAllocator arena, byte[] b) {
		return new Value(initBinary(arena, b));
	}
	private static native long initBinary(ArenaAllocator arena, byte[] b);
		//</method>
		//<method description="Create an entity Value for a Boolean value." name="boolValue">
					  public static Value boolValue(ArenaAllocator arena, Boolean b) {
		// The Boolean is unboxed for initBoolean, so a null b throws NullPointerException.
		return new Value(initBoolean(arena, b));
	}
	private static native long initBoolean(ArenaAllocator arena, boolean b);
		//</method>
		//<method description="Create an entity Value for a Byte value." name="byteValue">
					  public static Value byteValue(ArenaAllocator arena, Number b) {
		// Number.byteValue narrows and Java bytes are signed. For example, 200 arrives as -56 and
		// 300 arrives as 44. A null n throws NullPointerException.
		return new Value(initByte(arena, b.byteValue()));
	}
	private static native long initByte(ArenaAllocator arena, byte b);
		//</method>
		//<method description="Converts a Calendar to a string. Concatenates the date with the time in the DATETIME_FORMAT." name="dateTimeToString">
					  private static final String DATETIME_FORMAT = "%1$tY-%1$tm-%1$tdT%1$tH:%1$tM:%1$tS.%1$tL";
	public static String dateTimeToString(Calendar c) {
		// Produces yyyy-MM-ddTHH:mm:ss.SSS in the calendar's own time zone, with no offset.
		// Locale.US keeps the digits ASCII.
		return String.format(Locale.US, DATETIME_FORMAT, c);
	}
		//</method>
		//<method description="Converts a Calendar to a string. Concatenates the date with the time in the DATETIME_OFFSET_FORMAT&#xd;&#xa;and adds the offset of the calendar's time zone at that time." name="dateTimeoffsetToString">
					  private static final String DATETIME_OFFSET_FORMAT = "%1$tY-%1$tm-%1$tdT%1$tH:%1$tM:%1$tS.%1$tL %2$s%3$02d:%4$02d";
	private static final int MILLISECONDS_PER_HOUR = 60 * 60 * 1000;
	private static final int MILLISECONDS_PER_MINUTE = 60 * 1000;
	/**
	 * getOffset includes daylight saving for the calendar's instant, so the text shows the offset
	 * in effect at that time. For example, +19800000 ms gives hour 5 and minute (19800000 - 18000000) / 60000 = 30,
	 * printed after the time and a space as "+05:30".
	 */
	public static String dateTimeoffsetToString(Calendar c) {
	  TimeZone tz = c.getTimeZone();
	  int totalOffset = tz.getOffset(c.getTimeInMillis());
	  int offsetHour = totalOffset / MILLISECONDS_PER_HOUR;
	  // For -12600000 ms: offsetHour is -3 and offsetMinute is (-12600000 + 10800000) / 60000 =
	  // -30. Both are printed through Math.abs, giving "-03:30".
	  int offsetMinute = (totalOffset - offsetHour * MILLISECONDS_PER_HOUR) / MILLISECONDS_PER_MINUTE;
	  return String.format(Locale.US,
		  DATETIME_OFFSET_FORMAT, c,
		  offsetHour < 0 ? "-" : "+", Math.abs(offsetHour), Math.abs(offsetMinute));
	}
		//</method>
		//<method description="Create an entity Value for a Datetime offset value." name="datetimeOffsetValue">
					  public static Value datetimeOffsetValue(ArenaAllocator arena, Calendar c) {
		// There is no dedicated native datetime init. The value is stored as text built by
		// dateTimeoffsetToString.
		return new Value(initString(arena, dateTimeoffsetToString(c)));
	}
		//</method>
		//<method description="Create an entity Value for a Datetime value." name="datetimeValue">
					  public static Value datetimeValue(ArenaAllocator arena, Calendar c) {
		// Also stored as text, but without any offset, so the zone of c is lost.
		return new Value(initString(arena, dateTimeToString(c)));
	}
		//</method>
		//<method description="Create an entity Value for a Double value." name="doubleValue">
					  public static Value doubleValue(ArenaAllocator arena, Number n) {
		return new Value(initDouble(arena, n.doubleValue()));
	}
	private static native long initDouble(ArenaAllocator arena, double d);
		//</method>
		//<method description="Create an entity Value for a Float value." name="floatValue">
					  public static Value floatValue(ArenaAllocator arena, Number n) {
		return new Value(initFloat(arena, n.floatValue()));
	}
	private static native long initFloat(ArenaAllocator arena, float f);
		//</method>
		//<method description="Create an entity Value for a Guid value." name="guidValue">
					  public static Value guidValue(ArenaAllocator arena, String guid) {
		return new Value(initGuid(arena, guid));
	}
	private static native long initGuid(ArenaAllocator arena, String guid);
		//</method>
		//<method description="Create an empty (null) entity Value." name="nullValue">
					  public static Value nullValue(ArenaAllocator arena) {
		return new Value(initEmpty(arena));
	}
	private static native long initEmpty(ArenaAllocator arena);
		//</method>
		//<method description="Create an entity Value for a Int16 value." name="int16Value">
					  public static Value int16Value(ArenaAllocator arena, Number n) {
		// shortValue narrows silently. For example, 70000 becomes 4464.
		return new Value(initInt16(arena, n.shortValue()));
	}
	private static native long initInt16(ArenaAllocator arena, short value);
		//</method>
		//<method description="Create an entity Value for a Int32 value." name="int32Value">
					  public static Value int32Value(ArenaAllocator arena, Number n) {
		// intValue narrows silently. For example, a Long of 2147483648 becomes -2147483648.
		return new Value(initInt32(arena, n.intValue()));
	}
	private static native long initInt32(ArenaAllocator arena, int value);
		//</method>
		//<method description="Create an entity Value for a Int64 value." name="int64Value">
					  public static Value int64Value(ArenaAllocator arena, Number n) {
		return new Value(initInt64(arena, n.longValue()));
	}
	private static native long initInt64(ArenaAllocator arena, long value);
		//</method>
		//<method description="Create an entity Value for a Int8 value." name="int8Value">
					  public static Value int8Value(ArenaAllocator arena, Number n) {
		// Same byte narrowing as byteValue, but sent to initInt8, a separate native init.
		return new Value(initInt8(arena, n.byteValue()));
	}
	private static native long initInt8(ArenaAllocator arena, byte b);
		//</method>
		//<method description="Create an entity Value for a String value." name="stringValue">
					  public static Value stringValue(ArenaAllocator arena, String value) {
		return new Value(initString(arena, value));
	}
	private static native long initString(ArenaAllocator arena, String string);
		//</method>
		//<method description="Build a Calendar from date and time parts and a time zone offset in minutes." name="partsToDateTimeoffset">
					  public static Calendar partsToDateTimeoffset(int year, int month, int day, int hour, int minute, int s, long ns, int tzoffsetMins) {
	  // An offset of 0 keeps the plain "GMT" ID. Otherwise, for example, 330 minutes gives
	  // "GMT+5:30" and -90 gives "GMT-1:30". Hours are not padded; minutes are padded to two
	  // digits.
	  String tzId = "GMT";
	  if (tzoffsetMins != 0) {  // NOTE: UTC+0 is GMT
		tzId += (tzoffsetMins < 0) ? "-" : "+";
		// The sign has already been written, so only the magnitude is used from here on.
		tzoffsetMins = Math.abs(tzoffsetMins);
		tzId += String.valueOf(tzoffsetMins / 60) + ":" + String.format(Locale.US, "%02d", tzoffsetMins % 60);
	  }
	  // TimeZone.getTimeZone falls back to GMT for an ID it cannot parse.
	  TimeZone tz = TimeZone.getTimeZone(tzId);
	  Calendar c = Calendar.getInstance(tz);
	  // clear() removes the current time that getInstance filled in, so fields not set below, such
	  // as milliseconds, do not carry over from it.
	  c.clear();
	  // month goes straight to Calendar.set, which is zero-based (January is 0). Callers must pass
	  // a zero-based month.
	  c.set(year, month, day, hour, minute, s);
	  c.set(Calendar.MILLISECOND, (int) (ns / 1000000));
	  return c;
	}
		//</method>
		//<method description="Get the Binary value." name="getBinary">
					  public native byte[] getBinary();
		//</method>
		//<method description="Get the Boolean value." name="getBoolean">
					  public native boolean getBoolean();
		//</method>
		//<method description="Get the Byte value." name="getByte">
					  public native short getByte();
		//</method>
		//<method description="Return the Datetime value of the Value." name="getDatetime">
					  public Calendar getDatetime() {
		// There is no separate native getter. The datetime is read the same way as a datetime
		// offset.
		return getDatetimeOffset();
	}
		//</method>
		//<method description="Return the datetime offset value of the Value." name="getDatetimeOffset">
			public native Calendar getDatetimeOffset();
		//</method>
		//<method description="Get the Double value." name="getDouble">
					  public native double getDouble();
		//</method>
		//<method description="Get the Float value." name="getFloat">
					  public native float getFloat();
		//</method>
		//<method description="Get the Guid value." name="getGuid">
					  public native String getGuid();
		//</method>
		//<method description="Get the Int16 value." name="getInt16">
					  public native short getInt16();
		//</method>
		//<method description="Get the Int32 value." name="getInt32">
					  public native int getInt32();
		//</method>
		//<method description="Get the Int64 value." name="getInt64">
					  public native long getInt64();
		//</method>
		//<method description="Get the Int8 value." name="getInt8">
					  public native byte getInt8();
		//</method>
		//<method description="Get the String value." name="getString">
					  public native String getString();
		//</method>
		//<method description="Get the type of the Value." name="getType">
					  public native ValueType getType();
		//</method>
		//<method description="Returns true if the value can be interpreted as the EDM &quot;null&quot; value" name="isNull">
					  public native boolean isNull();
		//</method>
		//<method description="Returns true if the Value is negative" name="isNegative">
					  public native boolean isNegative();
		//</method>
		//<method description="Convert a Value into a string according to the standard EDM representation for Edm type." name="toEdmLiteralForm">
					  public static String toEdmLiteralForm(Value v, EdmType edmType, String edmName) {
		// The EdmType enum is passed to native code as its integer value. A null edmType throws
		// NullPointerException.
		return jniToEdmLiteralForm(v, edmType.getValue(), edmName);
	}
	private static native String jniToEdmLiteralForm(Value v, int edmType, String edmName);
		//</method>
}
