/*
 * Loads a password-protected PKCS12 client certificate and keeps two values in object state: the
 * first X509 key manager built from it and the alias of the first entry whose chain starts with an
 * X509 certificate. Only loadCertificate writes these fields, and a later load may overwrite them.
 * A null stream throws before any state changes.
 */
package com.sap.cloud.mobile.foundation.common

import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.X509Certificate

import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.X509KeyManager

/**
 * Class used to load SSL/mutual TLS client certificates. It keeps the `X509KeyManager`
 * if the certificate is loaded successfully.
 */
object ClientCertificateLoader {
    private var keyManager: X509KeyManager? = null
    private var alias: String? = null
    private val LOG = org.slf4j.LoggerFactory.getLogger(ClientCertificateLoader::class.java)

    /**
     * Loads a password protected P12 certificate.
     * @param certInputStream certification input stream to be loaded.
     * @param password certification password.
     */
    @Throws(Exception::class)
    fun loadCertificate(certInputStream: InputStream?, password: String) {
        certInputStream?.let {
            val keyStore = KeyStore.getInstance("PKCS12")
            val pwdCharArray = password.toCharArray()

            // A wrong password or malformed data makes this throw out of the method.
            keyStore.load(certInputStream, pwdCharArray)


            val aliases = keyStore.aliases()
            while (aliases.hasMoreElements()) {
                val alias = aliases.nextElement()
                // An alias with no chain yields null, which fails the non-null assignment; that
                // exception is caught and the alias skipped.
                val certs: Array<Certificate> = try {
                    keyStore.getCertificateChain(alias)
                } catch (ex: Exception) {
                    LOG.warn("the certificate is null ")
                    continue
                }
                if (certs.isNotEmpty() && certs[0] is X509Certificate) {
                    LOG.debug("certificate alias: $alias")
                    // The loop variable shadows the field, so this.alias targets the stored value.
                    this.alias = alias
                    break
                }
            }

            val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            keyManagerFactory.init(keyStore, pwdCharArray)

            for (keyManager in keyManagerFactory.keyManagers) {
                if (keyManager is X509KeyManager) {
                    ClientCertificateLoader.keyManager = keyManager
                    break
                }
            }
        } ?: run {
            throw Exception("Read certificate error")
        }
    }
}
