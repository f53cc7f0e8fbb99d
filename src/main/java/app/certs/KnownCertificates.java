/*
 * Collects the primary and secondary signing certificates into one array, in that order.
 */
package app.certs;

/**
 * All statically known certificates.
 *
 */
final class KnownCertificates {
    static final CertificateBase[] certificates = new CertificateBase[]{
            SigningCertificates.primary, SigningCertificates.secondary
    };
}
