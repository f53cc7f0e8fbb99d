package codec;

/**
 * Simple utility for encoding as hex.
 */
public class HexUtils {
    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private static final int HEX_DIGITS_LENGTH = HEX_DIGITS.length;

    /**
     * Returns a hex string from a byte array.
     *
     * @param buf the byte array to be converted
     * @return the hexadecimal string representation
     */
    public static String toHex(byte[] buf) {
        if (buf != null) {
            char[] chars = new char[2 * buf.length];
            for (int i = 0; i < buf.length; ++i) {
                // The mask avoids sign extension. Byte 0xAB (-85) gives indices 10 and 11, which
                // is "AB". Output is uppercase, with two chars per byte.
                chars[2 * i] = HEX_DIGITS[(buf[i] & 0xF0) >> 4];
                chars[2 * i + 1] = HEX_DIGITS[buf[i] & 0x0F];
            }
            return new String(chars);
        }
        return null;
    }


    /**
     * Big-endian: 0x12345678 is written as 12 34 56 78. Needs four bytes from offset.
     */
    public static void writeInt(int r, byte[] buf, int offset) {
        buf[offset] = (byte) ((r >> 24) & 0xFF);
        buf[offset + 1] = (byte) ((r >> 16) & 0xFF);
        buf[offset + 2] = (byte) ((r >> 8) & 0xFF);
        buf[offset + 3] = (byte) ((r) & 0xFF);

    }

    /**
     * Keeps only the low 8 bits, so 300 is written as 44 (0x2C).
     */
    public static void writeByte(int r, byte[] buf, int offset) {
        buf[offset] = (byte) ((r) & 0xFF);
    }

    /**
     * High byte first. Only the low 16 bits of r are written.
     */
    public static void writeShort(int r, byte[] buf, int offset) {
        buf[offset] = (byte) ((r >> 8) & 0xFF);
        buf[offset + 1] = (byte) ((r) & 0xFF);
    }
}
