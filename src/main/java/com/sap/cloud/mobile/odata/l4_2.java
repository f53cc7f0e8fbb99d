package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer2;

/**
 * CharStream that appends every written char and string to its current buffer.
 */
class l4_2 extends h4_2 {
	private CharBuffer2 builder = new CharBuffer2();
	/**
	 * The default buffer is replaced, so all output goes to the buffer the caller passes in.
	 */
	public l4_2(CharBuffer2 builder) {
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
	public final CharBuffer2 getBuilder() {
		return builder;
	}
	public final void setBuilder(CharBuffer2 value) {
		builder = value;
	}

}
