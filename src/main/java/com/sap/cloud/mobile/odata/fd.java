/*
 * List of ed values built on ListBase, filled mainly by u0, which cuts one ed's tokens into pieces
 * at top-level separators. s0 copies a range into a new fd sized to that range, and o0 and r0 are
 * shortcuts to it. t0 hands the a_2 comparer to k0.
 */
package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

class fd extends ListBase implements Iterable<ed>
{
	public static final fd X = new fd(Integer.MIN_VALUE);
	
	public fd() {
		super(4);
	}
	
	public fd(final int capacity) {
		super(capacity);
	}
	
	// Splits at top-level tokens (outside parentheses) of the given kind and text.
	public static fd u0(final ed value, final int separator, final String separatorText) {
		final fd items = new fd();
		{
			// An empty piece is added before any token is read. So empty input gives one empty
			// piece, and a leading or trailing separator gives an empty piece at that end.
			ed current = new ed();
			items.m0(current);
			{
				final int tokenCount = value.d0();
				
				{
					int depth = 0;
					for (int index = 0; index < tokenCount; index++) {
						{
							final dd token = value.r0(index);
							// Depth changes before the separator test, so a separator inside a
							// pair stays in the current piece. For example, tokens a , ( b , c ) ,
							// d split on "," give three pieces: a, ( b , c ) and d.
							if (token.d('(')) {
								depth++;
							}
							else if (token.d(')')) {
								depth--;
							}
							if (depth == 0 && token.b() == separator && com.sap.cloud.mobile.odata.core.StringEquality.c(token.a(), separatorText)) {
								current = new ed();
								items.m0(current);
							}
							else {
								current.m0(token);
							}
						}
					}
				}
			}
		}
		return items;
	}
	
	@Override
	public Iterator<ed> iterator() {
		return this.v0().iterator();
	}
	
	public final void m0(final ed newValue) {
		this.Y().a(newValue);
	}
	
	public final void n0(final fd newValues) {
		this.Y().b(newValues.Y());
	}
	
	public final fd o0() {
		return this.r0(0);
	}
	
	public final ed p0() {
		return s2_2.a(this.Y().g());
	}
	
	public final ed q0(final int index) {
		return s2_2.a(this.Y().h(index));
	}
	
	public final fd r0(final int count) {
		return this.s0(count, Integer.MAX_VALUE);
	}
	
	public final fd s0(final int start, final int end) {
		final fd result;
		{
			final com.sap.cloud.mobile.odata.core.UntypedList store = this.Y();
			
			{
				final int startIndex = store.C(start);
				{
					final int endIndex = store.f(end);
					
					// Capacity is the span between the indexes that store.C and store.f return.
					result = new fd(endIndex - startIndex);
					{
						final com.sap.cloud.mobile.odata.core.UntypedList resultStore = result.Y();
						resultStore.c(store, startIndex, endIndex);
					}
				}
			}
		}
		return result;
	}
	
	public void t0() {
		this.k0(fd.a_2.b);
	}
	
	static class a_2 extends com.sap.cloud.mobile.odata.core.Comparer
	{
		public static final a_2 b = new a_2();
		
		@Override
		public int a(final Object lhs, final Object rhs) {
			final ed x = s2_2.a(lhs);
			final ed y = s2_2.a(rhs);
			final String xText;
			final String yText;
			// The single token's text is compared only when both items hold exactly one token.
			// Otherwise each item's full toString is compared.
			if (x.d0() == 1 && y.d0() == 1) {
				xText = x.r0(0).toString();
				yText = y.r0(0).toString();
			}
			else {
				xText = x.toString();
				yText = y.toString();
			}
			return com.sap.cloud.mobile.odata.core.p2_2.e(xText, yText);
		}
	}
	
	public List<ed> v0() {
		return new com.sap.cloud.mobile.odata.core.DataListView<>(this);
	}
}
