/*
 * Converts between java.sql.Timestamp and GlobalDateTime or LocalDateTime, moving whole
 * milliseconds through E0, v0, w0 and q0 and the sub-second part through the Timestamp's nanos.
 */
package com.sap.cloud.mobile.odata;

import java.sql.Timestamp;

public abstract class TimestampConverter {

    public static Timestamp a(GlobalDateTime time)
	{
		long millis = GlobalDateTime.E0(time);
        Timestamp result = new Timestamp (millis);
		result.setNanos(time.l0());
        return result;
	}

	public static Timestamp b(LocalDateTime date)
	{
		long millis = LocalDateTime.v0(date);
		Timestamp result = new Timestamp (millis);
		result.setNanos(date.k0());
        return result;
	}

	public static GlobalDateTime c(Timestamp ts)
	{
		long millis = ts.getTime();
		int nanos = ts.getNanos();
		// Rounds millis down to a whole second, negatives included, while above -100000000000000:
		// -1500 gives 99999999998500, then 99999999998000, then -2000; nanos, the full fraction,
		// goes to B0 when nonzero.
		GlobalDateTime result = GlobalDateTime.w0(((millis + 100000000000000L) / 1000 * 1000) - 100000000000000L);
		return nanos != 0 ? result.B0(nanos) : result;
	}

	public static LocalDateTime d(Timestamp ts)
	{
		long millis = ts.getTime();
		int nanos = ts.getNanos();
		// Same whole-second rounding as in c, with nanos passed to s0 when nonzero.
		LocalDateTime result = LocalDateTime.q0(((millis + 100000000000000L) / 1000 * 1000) - 100000000000000L);
		return nanos != 0 ? result.s0(nanos) : result;
	}

}
