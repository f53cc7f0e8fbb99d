/*
 * A cursor over one date/time text that holds the text and a current position. Callers step
 * through it with expect, consume and the digit parsers. Any mismatch makes fail throw
 * DateTimeException, and the position moves only after a step succeeds.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharClasses;

class DateTimeParser {
	private String name = "";
	private String text = "";
	private int position = 0;

	private DateTimeParser() {
	}

	private static DateTimeParser create(String name, int position, String text) {
		DateTimeParser parser = new DateTimeParser();
		parser.setName(name);
		parser.setPosition(position);
		parser.setText(text);
		return parser;
	}

	public static DateTimeParser forText(String name, String text) {
		return create(name, 0, text);
	}

	public void expectEnd() {
		String text = getText();
		if (getPosition() != text.length()) {
			fail();
		}
	}

	public void expect(char ch) {
		String text = getText();
		int position = getPosition();
		// The length test comes first, so charAt is never called past the end. On a mismatch fail
		// throws before the position is advanced.
		boolean found = position != text.length() && (text.charAt(position) == ch);
		if (!found) {
			fail();
		}
		++position;
		setPosition(position);
	}

	public void fail() {
		throw new DateTimeException();
	}

	public final int getPosition() {
		return this.position;
	}

	public final String getText() {
		return this.text;
	}

	public boolean hasMore() {
		String text = getText();
		return getPosition() < text.length();
	}

	/**
	 * Unlike expect, this returns false and leaves the position unchanged when the next character
	 * is missing or differs.
	 */
	public boolean consume(char ch) {
		boolean acceptedChar = false;
		String text = getText();
		int position = getPosition();
		if (position < text.length()) {
			char charToBeParsed = text.charAt(position);
			if (charToBeParsed == ch) {
				position++;
				setPosition(position);
				acceptedChar = true;
			}
		}
		return acceptedChar;
	}

	public int parseDigits(int min, int max, int minValue, int maxValue) {
		return parseDigitsInRange(min, max, minValue, maxValue, false);
	}

	/**
	 * Fewer than nine digits are padded as trailing zeros, so "5" gives 500000000 and "123" gives
	 * 123000000.
	 */
	public int parseNanos() {
		return parseDigitsInRange(1, 9, 0, 999999999, true);
	}

	public int parseFraction() {
		return parseDigitsInRange(1, 9, 0, 999999999, false);
	}

	public int parseDigitsInRange(int min, int max, int minValue, int maxValue, boolean suffix) {
		int value = 0;
		int digitsProcessed = 0;
		String text = getText();
		int position = getPosition();
		int textLength = text.length();
		while (position < textLength) {
			int ch = ((int) text.charAt(position));
			if (!CharClasses.isDigit((char) ch)) {
				break;
			}
			// 48 is the code of '0', so this turns the character into its digit value.
			ch = ch - 48;
			value = (value * 10) + ch;
			++digitsProcessed;
			++position;
		}
		if (suffix) {
			// Scale the value up to nine digits.
			while (digitsProcessed < 9) {
				++digitsProcessed;
				value *= 10;
			}
		}
		// The checks use the padded count. The position is stored only after they pass, so a
		// failed parse leaves the cursor where it was.
		if (digitsProcessed < min || digitsProcessed > max || value < minValue || value > maxValue) {
			fail();
		}
		setPosition(position);
		return value;
	}

	public final void setPosition(int v) {
		this.position = v;
	}

	public final void setName(String v) {
		this.name = v;
	}

	public final void setText(String v) {
		this.text = v;
	}
}
