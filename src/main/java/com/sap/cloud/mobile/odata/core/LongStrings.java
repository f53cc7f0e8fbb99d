/*
 * Formats a long as text in a given radix. Radix 10 goes to XsdValues.formatLong, and other
 * radices are validated first. Zero and Long.MIN_VALUE are answered directly, and every other
 * value is built by repeated division, lowest digit first, then reversed. asLong returns its
 * argument unchanged.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class LongStrings {

    public static String toDecimalString(long self) {
        return toRadixString(self, 10);
    }

    public static String toRadixString(long self, int radix) {
        // The decimal case returns before checkRadix and is formatted by XsdValues rather than by
        // the loop below.
        if (radix == 10) {
            return XsdValues.formatLong(self);
        }

        IntegerFormat.checkRadix(radix);
        // Zero needs its own answer because the loop below runs only while the value is positive,
        // and would leave the buffer empty.
        if (self == 0L) {
            return "0";
        }

        // the minimum value cannot be negated, so its digits are spelled out per radix
        if (self == Long.MIN_VALUE) {
            switch (radix) {
                case 2:
                    return "-1000000000000000000000000000000000000000000000000000000000000000";
                case 3:
                    return "-2021110011022210012102010021220101220222";
                case 4:
                    return "-20000000000000000000000000000000";
                case 5:
                    return "-1104332401304422434310311213";
                case 6:
                    return "-1540241003031030222122212";
                case 7:
                    return "-22341010611245052052301";
                case 8:
                    return "-1000000000000000000000";
                case 9:
                    return "-67404283172107811828";
                case 10:
                    return "-9223372036854775808";
                case 11:
                    return "-1728002635214590698";
                case 12:
                    return "-41a792678515120368";
                case 13:
                    return "-10b269549075433c38";
                case 14:
                    return "-4340724c6c71dc7a8";
                case 15:
                    return "-160e2ad3246366808";
                case 16:
                    return "-8000000000000000";
                case 17:
                    return "-33d3d8307b214009";
                case 18:
                    return "-16agh595df825fa8";
                case 19:
                    return "-ba643dci0ffeehi";
                case 20:
                    return "-5cbfjia3fh26ja8";
                case 21:
                    return "-2heiciiie82dh98";
                case 22:
                    return "-1adaibb21dckfa8";
                case 23:
                    return "-i6k448cf4192c3";
                case 24:
                    return "-acd772jnc9l0l8";
                case 25:
                    return "-64ie1focnn5g78";
                case 26:
                    return "-3igoecjbmca688";
                case 27:
                    return "-27c48l5b37oaoq";
                case 28:
                    return "-1bk39f3ah3dmq8";
                case 29:
                    return "-q1se8f0m04isc";
                case 30:
                    return "-hajppbc1fc208";
                case 31:
                    return "-bm03i95hia438";
                case 32:
                    return "-8000000000000";
                case 33:
                    return "-5hg4ck9jd4u38";
                case 34:
                    return "-3tdtk1v8j6tpq";
                case 35:
                    return "-2pijmikexrxp8";
                case 36:
                    return "-1y2p0ij32e8e8";
                default:
                    throw new UndefinedException();
            }
        }

        long value = self;
        // The radix is widened to long so that the remainder and the division stay in long
        // arithmetic.
        long rdx = radix;
        CharBufferBase buffer = new CharBufferBase();

        boolean isNeg = (value < 0);
        // Any other negative value can be negated without overflow, since MIN_VALUE returned
        // above. The sign is remembered and the magnitude is converted.
        if (isNeg) {
            value = -value;
        }

        // Digits come out least significant first. For -13 in radix 8, 13 % 8 = 5 and 13 / 8 = 1,
        // then 1 % 8 = 1 and the value reaches 0, giving "51". The sign is appended to make "51-",
        // and reversal yields "-15".
        while (value > 0) {
            int digit = (int) (value % rdx);
            value /= rdx;
            char ch = IntegerFormat.digitChar(digit);
            buffer.append(ch);
        }

        if (isNeg) {
            buffer.append('-');
        }

        // Reversal puts the most significant digit first and moves the trailing '-' to the front.
        buffer.reverse();
        return buffer.toString();
    }

    public static long asLong(long self) {
        return self;
    }
}
