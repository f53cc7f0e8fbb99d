/*
 * Percent-encodes only bytes of 0x80 and above. Bytes below that, including '%' and space, are
 * copied unchanged.
 */
package com.sap.cloud.mobile.odata.core;

public abstract class UrlEncoder {

    public static byte[] percentEncode(byte[] self) {
        int n = self.length;
        ByteBuilder buf = new ByteBuilder(n);
        boolean scratch = false;
        for (int i = 0; i < n; i += 1) {
            int b = ByteValues.toUnsignedInt(self[i]);
            if (b < 0x80) {
                buf.append((byte) b);
            } else {
                // Each high byte becomes '%' followed by two hex digits: 0xC3 = 195 gives h = 12
                // and l = 3.
                int h = b / 0x10;
                int l = b % 0x10;
                char hc = Base16.hexDigitChar(h);
                char lc = Base16.hexDigitChar(l);
                buf.append((byte) '%');
                buf.append((byte) hc);
                buf.append((byte) lc);
                scratch = true;
            }
        }

        // When no byte needed encoding, the input array itself is returned rather than a copy.
        if (scratch) {
            return buf.toByteArray();
        } else {
            return self;
        }
    }
}
