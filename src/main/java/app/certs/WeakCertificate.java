package app.certs;

import java.lang.ref.WeakReference;

/**
 * Certificate whose bytes are computed on demand and cached through a weak reference.
 */
abstract class WeakCertificate extends CertificateBase {
    /**
     * One shared cleared reference, so the first getBytes call always computes.
     */
    private static final WeakReference<byte[]> EMPTY_REF = new WeakReference<>(null);

    private WeakReference<byte[]> cachedBytes = EMPTY_REF;

    WeakCertificate(byte[] bytes) {
        super(bytes);
    }

    /**
     * Computes the certificate bytes.
     */
    protected abstract byte[] computeBytes();

    @Override
    final byte[] getBytes() {
        // The collector may clear the cache at any time, so computeBytes must return the same
        // content on every call.
        synchronized (this) {
            byte[] value = this.cachedBytes.get();
            if (value != null) {
                return value;
            }

            byte[] newValue = computeBytes();
            this.cachedBytes = new WeakReference<>(newValue);
            return newValue;
        }
    }
}
