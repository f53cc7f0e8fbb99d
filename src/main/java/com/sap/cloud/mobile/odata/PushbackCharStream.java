/*
 * Character stream over a source stream that can take characters back. p0 appends a character to
 * the pushback buffer and raises its count; m0 returns the buffer character at count-1 and lowers
 * the count, reading the source only when the count is zero, so pushing a then b on an empty
 * buffer makes the next two reads give b, then a. close closes the source and drops any pending
 * pushback, and k0 always reports true.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.ValueRequire;

class PushbackCharStream extends CharStream
{
	public PushbackCharStream(CharStream source)
	{
		this.setStream(source);
	}

	/**
	 * Fails through ValueRequire if no stream has been set.
	 */
	private final CharStream getStream()
	{
		return (CharStream)ValueRequire.requireValue(this, "_stream", this.stream);
	}

	private final void setStream(CharStream value)
	{
		this.stream = value;
	}

	@Override
	public void close()
	{
		this.getStream().close();

		this.pushbackCount = 0;
		this.pushback = new CharBufferBase(0);
	}

	@Override
	public boolean k0()
	{
		return true;
	}

	@Override
	public int m0()
	{
		int count = this.pushbackCount;

		if (count > 0)
		{
			char c = this.pushback.charAt(--count);
			this.pushbackCount = count;

			this.pushback.ensureCapacity(count);

			return c;
		}

		return this.getStream().m0();
	}

	@Override
	public void p0(char c)
	{
		this.pushbackCount++;
		this.pushback.append(c);
	}

	private CharStream stream;
	private int pushbackCount = 0;
	private CharBufferBase pushback = new CharBufferBase(2);
}
