package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer2;
import com.sap.cloud.mobile.odata.core.ValueRequire;

class m4_2 extends h4_2
{
	public m4_2(h4_2 source)
	{
		this.setStream(source);
	}

	/**
	 * Fails through ValueRequire if no stream has been set.
	 */
	private final h4_2 getStream()
	{
		return (h4_2)ValueRequire.requireValue(this, "_stream", this.stream);
	}

	private final void setStream(h4_2 value)
	{
		this.stream = value;
	}

	/**
	 * Closes the source first, then discards any pushed-back characters.
	 */
	@Override
	public void close()
	{
		this.getStream().close();

		this.pushbackCount = 0;
		this.pushback = new CharBuffer2(0);
	}

	@Override
	public boolean k0()
	{
		return true;
	}

	/**
	 * While pushbackCount is positive, reads from the pushback buffer at index pushbackCount - 1
	 * before touching the stream.
	 */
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

	private h4_2 stream;
	private int pushbackCount = 0;
	private CharBuffer2 pushback = new CharBuffer2(2);
}
