/*
 * Keeps the full byte array while the base class hashes only a 25-byte prefix; copyOfRange pads
 * that prefix with zeros when the array is shorter.
 */
package app.certs;

import java.util.Arrays;

/**
 * Wrapper for a simple byte array.
 *
 */
final class ByteCertificate extends CertificateBase {
    private final byte[] bytes;

    ByteCertificate(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    final byte[] getBytes() {
        return bytes;
    }
}
