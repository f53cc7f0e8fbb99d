/*
 * Adapts an InputStream to ByteStream one byte at a time. q0 returns whatever read() gives, so -1
 * marks the end. Both q0 and close wrap an IOException in DataStreamException, and after close q0
 * throws "stream is closed" while a second close does nothing.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.RuntimeIOException;

import java.io.IOException;
import java.io.InputStream;

class InputStreamByteReader extends ByteStream
{
	private InputStream stream;

	public InputStreamByteReader(InputStream stream)
	{
		this.stream = stream;
	}

	@Override
	public void close()
	{
		if (this.stream != null)
		{
			try
			{
				this.stream.close();
				// The field is cleared only after a successful close, so if close throws, the
				// stream stays set and close can be tried again.
				this.stream = null;
			}
			catch (IOException e)
			{
				throw DataStreamException.h(new RuntimeIOException(e));
			}
		}
	}


	@Override
	public int q0()
	{
		if (this.stream == null)
		{
			throw DataStreamException.i("stream is closed");
		}

		try
		{
			return this.stream.read();
		}
		catch (IOException e)
		{
			throw DataStreamException.h(new RuntimeIOException(e));
		}
	}
}
