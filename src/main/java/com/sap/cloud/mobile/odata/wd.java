package com.sap.cloud.mobile.odata;

import java.sql.Timestamp;

public abstract class wd {

    /**
     * setNanos replaces the whole sub-second part of millis. It throws IllegalArgumentException
     * outside 0..999999999.
     */
    public static Timestamp a(n9_2 time)
	{
		long millis = n9_2.E0(time);
        Timestamp result = new Timestamp (millis);
		result.setNanos(time.l0());
        return result;
	}

	public static Timestamp b(qa_2 date)
	{
		long millis = qa_2.v0(date);
		Timestamp result = new Timestamp (millis);
		result.setNanos(date.k0());
        return result;
	}

	public static n9_2 c(Timestamp ts)
	{
		long millis = ts.getTime();
		int nanos = ts.getNanos();
		// Floors millis to whole seconds. The 1e14 offset makes negative times floor rather than
		// truncate: -1500 gives -2000, not -1000. The sub-second part then comes only from nanos,
		// since Timestamp.getNanos already includes the milliseconds.
		n9_2 result = n9_2.w0(((millis + 100000000000000L) / 1000 * 1000) - 100000000000000L);
		return nanos != 0 ? result.B0(nanos) : result;
	}

	public static qa_2 d(Timestamp ts)
	{
		long millis = ts.getTime();
		int nanos = ts.getNanos();
		qa_2 result = qa_2.q0(((millis + 100000000000000L) / 1000 * 1000) - 100000000000000L);
		return nanos != 0 ? result.s0(nanos) : result;
	}

}
