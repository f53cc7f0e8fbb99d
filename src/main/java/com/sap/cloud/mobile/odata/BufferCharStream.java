/*
 * A character stream whose writes append straight onto a CharBufferBase; the caller that supplied
 * the buffer reads the text from it.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;

class BufferCharStream extends CharStream {
	private CharBufferBase builder = new CharBufferBase();
	public BufferCharStream(CharBufferBase builder) {
		setBuilder(builder);
	}
	@Override
	public final void s0(char chanp) {
		getBuilder().append( chanp);
	}
	@Override
	public final void t0(String chars) {
		getBuilder().appendString( chars);
	}
	public final CharBufferBase getBuilder() {
		return builder;
	}
	/**
	 * Later writes go to the new buffer.
	 */
	public final void setBuilder(CharBufferBase value) {
		builder = value;
	}

}
