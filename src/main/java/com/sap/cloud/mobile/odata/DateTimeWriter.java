/*
 * Appends zero-padded ISO-style date, time, fraction and offset text to a character buffer, with
 * length helpers that predict how many characters the fraction and offset writers emit.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.IntMath;
import com.sap.cloud.mobile.odata.core.IntegerFormat;

/**
 * Date/time formatting utilities.
 */
abstract class DateTimeWriter {

	public static void writeDate (CharBufferBase buffer, int y, int m, int d) {
		// A negative year is written as '-' followed by its magnitude, so -44 becomes "-0044".
		if (y < 0) { buffer.append('-'); y = -y; }
		DateTimeWriter.writeFourDigits(buffer, y); buffer.append('-');
		DateTimeWriter.writeTwoDigits(buffer, m);  buffer.append('-');
		DateTimeWriter.writeTwoDigits(buffer, d);
	}

    public static void writeTime (CharBufferBase buffer, int h, int mm, int ss, int frac) {
    	DateTimeWriter.writeTwoDigits(buffer, h);    buffer.append(':');
    	DateTimeWriter.writeTwoDigits(buffer, mm);   buffer.append(':');
    	DateTimeWriter.writeTwoDigits(buffer, ss);
    	DateTimeWriter.writeFraction(buffer, frac);
    }

    public static void writeOffset (CharBufferBase buffer, int offset) {
    	// Offset is in minutes: -330 yields "-05:30", and zero yields "Z", matching the 1 or 6
    	// characters getOffsetLength reports.
    	if (offset != 0) {
	    	int uo = IntMath.abs(offset);
	    	buffer.append(offset < 0 ? '-' : '+');
	    	DateTimeWriter.writeTwoDigits(buffer, uo / 60);
	    	buffer.append(':');
	    	DateTimeWriter.writeTwoDigits(buffer, uo % 60);
    	} else {
    		buffer.append('Z');
    	}
    }

    public static int getOffsetLength (int offset) {
    	return offset == 0 ? 1 : 6;
    }

    public static char toDigitChar(final int digit) {
        // 48 is the code of '0', so digits 0 to 9 map to '0' to '9'.
        return (char)(digit + 48 & 0xFFFF);
    }

    public static void writeTwoDigits (CharBufferBase buffer, int n) {
        buffer.append (DateTimeWriter.toDigitChar(n / 10)); 
        buffer.append (DateTimeWriter.toDigitChar(n % 10));            	
    }

    public static void writeThreeDigits (CharBufferBase buffer, int n) {
        DateTimeWriter.writeTwoDigits (buffer, n / 10); 
        buffer.append (DateTimeWriter.toDigitChar(n % 10));            	
    }

    public static void writeFourDigits (CharBufferBase buffer, int n) {
    	// Values above 9999 are written in full without padding; smaller values are zero-padded,
    	// so 42 becomes "0042".
    	if (n > 9999) {
            buffer.appendString(IntegerFormat.toDecimalString(n));
            return;
    	}
        final int u = n / 1000;
        n = n % 1000;
        final int c = n / 100;
        n = n % 100;
        final int d = n / 10;
        n = n % 10;
        buffer.append (DateTimeWriter.toDigitChar(u)); 
        buffer.append (DateTimeWriter.toDigitChar(c)); 
        buffer.append (DateTimeWriter.toDigitChar(d)); 
        buffer.append (DateTimeWriter.toDigitChar(n));            	
    }

    public static void writeFraction (CharBufferBase buffer, int n) {
    	if (n != 0) {
    		buffer.append ('.');
    		// n is split into three 3-digit groups and trailing zero groups are dropped, so
    		// 120000000 gives ".120" and 120500000 gives ".120500".
    		int ms = n / 1000000;
    		int us = (n = n % 1000000) / 1000;
    		int ns = n % 1000;
    		DateTimeWriter.writeThreeDigits(buffer, ms);
    		if (ns != 0) {
    			DateTimeWriter.writeThreeDigits(buffer, us);
    			DateTimeWriter.writeThreeDigits(buffer, ns);
    		} else if (us != 0) {
    			DateTimeWriter.writeThreeDigits(buffer, us);
    		}
    	}
    }
    
    /**
     * Counts the dot plus 3, 6 or 9 digits, mirroring which groups writeFraction emits.
     */
    public static int getFractionLength (int n) {
    	if (n == 0) return 0;
    	if (n % 1000000 == 0) return 4;
    	if (n % 1000 == 0) return 7;
    	return 10;
    }
}
