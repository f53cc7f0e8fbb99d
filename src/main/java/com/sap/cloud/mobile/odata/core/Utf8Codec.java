package com.sap.cloud.mobile.odata.core;

import java.nio.charset.Charset;

/**
 * UTF8 codec utility methods. 
 */

public abstract class Utf8Codec
{
    // ================================================================================================================
    // Properties

    private final static Charset UTF8 = Charset.forName("UTF-8");

    // ================================================================================================================
    // Public functions

    /**
     * Analyses the given bytes and returns the number of leading bytes which constitute a complete sequence of UTF8 characters.
     * This is useful if provided by chunks to utf8 decoders, to make sure that a multi-byte sequence is not missing (cut) at the end
     * of the last chunk.
     */
    public static int findCompleteEndBytes(byte[] bytes) {
        int temp_number_of_bytes = bytes.length;
        // Scans backward from the last byte for the last character whose bytes are all present.
        for (int i = temp_number_of_bytes - 1; i >= 0; i--) {
            int current = bytes[i];
            // A byte with the top bit clear is a whole one-byte character, so everything through
            // it is complete.
            if ((current & 0x80) != 0x80) {
                // Count of 1-byte: 1-byte char
                return i + 1;
            }
            // Continuation bytes (10xxxxxx) fail this test and are skipped. Lead bytes 110, 1110
            // and 11110 need 2, 3 and 4 bytes. An incomplete lead is skipped too, so the scan
            // moves to the previous character. Example: 'a', 0xE2, 0x82 gives 1.
            if ((current & 0xc0) == 0xc0) {
                // Start of multi-byte
                if ((current & 0xe0) == 0xe0) {
                    if ((current & 0xf0) == 0xf0) {
                        // Sequence expects 4 bytes
                        if (i + 3 < temp_number_of_bytes) {
                            // 4 bytes available
                            return i + 4;
                        }
                    } else {
                        // Sequence expects 3 bytes
                        if (i + 2 < temp_number_of_bytes) {
                            // 3 bytes available
                            return i + 3;
                        }
                    }
                } else {
                    // Sequence expects 2 bytes
                    if (i + 1 < temp_number_of_bytes) {
                        // 2 bytes available
                        return i + 2;
                    }
                }
            }
            // Continue with the preceding byte.
        }
        // Empty input, or input with no complete character, gives 0.
        return 0;
    }

    /**
     * Analyses the content of the current builder and returns the number of leading bytes which constitute a complete
     * sequence of UTF8 characters.
     * This is useful if provided by chunks to utf8 decoders, to make sure that a multi-byte sequence is not missing (cut) at the end
     * of the last chunk.
     */
    public static int findCompleteEndSequence(ByteBuilder builder) {
        // Runs the same scan as findCompleteEndBytes over the first getCount bytes of the builder.
        int temp_number_of_bytes = builder.getCount();
        for (int i = temp_number_of_bytes - 1; i >= 0; i--) {
            int current = builder.get(i);
            if ((current & 0x80) != 0x80) {
                // Count of 1-byte: 1-byte char
                return i + 1;
            }
            if ((current & 0xc0) == 0xc0) {
                // Start of multi-byte
                if ((current & 0xe0) == 0xe0) {
                    if ((current & 0xf0) == 0xf0) {
                        // Sequence expects 4 bytes
                        if (i + 3 < temp_number_of_bytes) {
                            // 4 bytes available
                            return i + 4;
                        }
                    } else {
                        // Sequence expects 3 bytes
                        if (i + 2 < temp_number_of_bytes) {
                            // 3 bytes available
                            return i + 3;
                        }
                    }
                } else {
                    // Sequence expects 2 bytes
                    if (i + 1 < temp_number_of_bytes) {
                        // 2 bytes available
                        return i + 2;
                    }
                }
            }
            // Continue with the preceding byte.
        }
        return 0;
    }

    /**
     * Converts an UTF-16 string value to UTF-8 bytes or throws UTF8Exception.encodeFailure() if the conversion fails.
     */
    public static byte[] encode(String sourceUtf16) {
        // The catch also turns a NullPointerException from a null source into encodeFailure, after
        // logging it through NoOpLog.
        try {
            return sourceUtf16.getBytes("UTF-8");
        } catch (java.lang.Exception e) {
            NoOpLog.logObject(e);
            throw UTF8Exception.encodeFailure();
        }
    }

    /**
     * Converts UTF-8 bytes to an UTF-16 string value or throws UTF8Exception.decodeFailure() if the conversion fails.
     */
    public static String decode(byte[] sourceUtf8) {
        try {
            // new String replaces malformed UTF-8 with U+FFFD instead of throwing, so invalid
            // bytes do not reach the catch; a null array does.
            return new String(sourceUtf8, "UTF-8");
        } catch (java.lang.Exception e) {
            NoOpLog.logObject(e);
            throw UTF8Exception.decodeFailure();
        }
    }
}
