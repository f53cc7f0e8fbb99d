package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.RuntimeIOException;

import java.io.IOException;
import java.io.InputStream;

class x3_2 extends u3_2
{
	private InputStream p2;

	public x3_2(InputStream stream)
	{
		this.p2 = stream;
	}

	@Override
	public void close()
	{
		if (p2 != null)
		{
			try
			{
				p2.close();
				// Cleared only after close succeeds, so a failed close can be retried. After a
				// successful close, q0 throws and close does nothing.
				p2 = null;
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
		if (p2 == null)
		{
			throw DataStreamException.i("stream is closed");
		}

		try
		{
			return p2.read();
		}
		catch (IOException e)
		{
			throw DataStreamException.h(new RuntimeIOException(e));
		}
	}
}
