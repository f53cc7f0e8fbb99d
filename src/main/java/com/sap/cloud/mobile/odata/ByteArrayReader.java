/*
 * Serves bytes from an array between position and limit. q0 yields one byte as 0 to 255, or -1
 * once limit is reached, and o0 can copy everything in one step.
 */
package com.sap.cloud.mobile.odata;

/**
 * An array-backed byte reader.
 */
class ByteArrayReader extends ByteStream
{
	public ByteArrayReader(byte[] data, int offset, int length)
	{
		this.data = data;
		this.position = offset;
		this.limit = length;
	}
	private byte[] data;
	private int position;
	private int limit;
	/**
	 * {@inheritDoc}
	 */
	@Override public byte[] o0()
	{
		if (this.position == 0)
		{
			byte[] result = java.util.Arrays.copyOfRange(this.data, 0, this.limit);
			// Moving position to the copied length makes later q0 calls return -1, since nothing
			// is left to read.
			this.position = result.length;
			return result;
		}
		return super.o0();
	}
	/**
	 * {@inheritDoc}
	 */
	@Override public int q0()
	{
		int position = this.position;
		if (position < this.limit)
		{
			byte value = this.data[position];
			this.position = (position + 1);
			return com.sap.cloud.mobile.odata.core.ByteValues.toUnsignedInt(value);
		}
		return -1;
	}
}
