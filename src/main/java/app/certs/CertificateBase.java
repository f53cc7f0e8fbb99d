/*
 * Gives certificates a hash of their first 25 bytes and byte-for-byte equality against any
 * CertData, including one reached over a remote interface. Subclasses supply getBytes. equals
 * first compares the cheap hash from getCertificateHash and only then unwraps the other side's
 * bytes, so two equal certificates always share a hashCode.
 */
package app.certs;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import common.CertData;
import common.CertDataStub;
import wrap.ValueWrapper;
import wrap.WrappedObject;

/**
 * Base for certificates that are compared by the hash of their first 25 bytes
 * and then by their full bytes.
 */
abstract class CertificateBase extends CertDataStub {
    /**
     * Computed once in the constructor and returned unchanged by both hashCode and
     * getCertificateHash.
     */
    private final int bytesHash;

    /**
     * byteArray must be length 25
     */
    protected CertificateBase(byte[] byteArray) {
        common.Checks.checkArgument(byteArray.length == 25);
        this.bytesHash = Arrays.hashCode(byteArray);
    }

    /**
     * Every Java platform must support ISO-8859-1, so the catch is not expected to run.
     */
    protected static byte[] toLatin1Bytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof CertData)) {
            return false;
        }
        try {
            CertData iCert = (CertData) obj;
            if (iCert.getCertificateHash() != this.bytesHash) {
                return false;
            }
            WrappedObject iObjectWrapper = iCert.getWrappedBytes();
            if (iObjectWrapper == null) {
                return false;
            }
            return Arrays.equals(getBytes(),
                    (byte[]) ValueWrapper.unwrap(iObjectWrapper));
        } catch (RemoteException e) {
            // A remote failure is reported as not equal instead of being propagated to the caller.
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
        }
    }

    abstract byte[] getBytes();

    @Override
    public final int hashCode() {
        return this.bytesHash;
    }

    @Override
    public final WrappedObject getWrappedBytes() {
        return ValueWrapper.wrap(getBytes());
    }

    @Override
    public final int getCertificateHash() {
        return this.bytesHash;
    }
}
