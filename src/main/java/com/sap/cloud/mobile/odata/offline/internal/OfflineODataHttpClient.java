/*
 * Collects the authentication data the native offline store needs to open its own server
 * connections and hands it over as one semicolon-separated string. loadTrustedCertificates packs
 * the platform CA certificates into a native buffer, and the buffer's address and size go into
 * every header string. fetchAuthHeaders sends an empty POST through the wrapped OkHttp client,
 * then adds the session cookies, the app and device ids taken from the client's
 * AppHeaderInterceptor, and an attestation token. When a CancelCheck is supplied, the request runs
 * on a worker thread while a second thread polls for cancellation, and the caller waits on a
 * shared latch. Native buffers stay allocated until freeBuffers or the next certificate load
 * releases them.
 */
package com.sap.cloud.mobile.odata.offline.internal;

import com.sap.cloud.mobile.foundation.app.security.IntegrityService;
import com.sap.cloud.mobile.foundation.authentication.q_2;
import com.sap.cloud.mobile.foundation.mobileservices.SDKInitializer;
import com.sap.cloud.mobile.foundation.safetynet.AttestationService;
import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.smp.client.odata.offline.lodata.ClientLogLevel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import interceptors.AppHeaderInterceptor;
import services.ServiceKeys;
import support.CancelCheck;
import app.odata.convert.ClientLogger;
import app.odata.convert.ODataConverter;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Provides for http request support in the Offline Data Store
 */
public final class OfflineODataHttpClient {

    /**
     * Looked up once when the class loads and shared by every instance; either may be null, which
     * buildAuthHeaders checks before choosing where the attestation token comes from.
     */
    private static final AttestationService attestationService = SDKInitializer.a.e(ServiceKeys.keyOf(AttestationService.class));
    private static final IntegrityService integrityService = SDKInitializer.a.e(ServiceKeys.keyOf(IntegrityService.class));

    /**
     * May be null; then no auth request is made and fetchAuthHeaders returns only the trust-store
     * fields.
     */
    private OkHttpClient httpClient;
    private String appId;
    private String deviceId;

    /**
     * Concatenated DER encodings of the loaded certificates; its length is reported as the
     * trust-store size, so it must stay in step with trustedCertsPtr.
     */
    private byte[] trustedCertificates;
    /**
     * Native buffer address, 0 when nothing is allocated; freeBuffers releases it while holding
     * this object's monitor.
     */
    private AtomicLong clientBufferPtr = new AtomicLong(0);
    /**
     * A value of 0 means no native copy exists; every read and change happens while synchronized
     * on this object, so loading, freeing and header building cannot interleave.
     */
    private AtomicLong trustedCertsPtr = new AtomicLong(0); //trustedCertificates (der)

    /** Creates a new OfflineODataHttpClient. */
    public OfflineODataHttpClient(OkHttpClient httpClient, q_2 authHelper) {
        this.httpClient = httpClient;

        // With several AppHeaderInterceptor entries, the ids of the last one in the list win;
        // without one, appId and deviceId stay null and their headers are left out.
        if (httpClient != null) {
            for (Interceptor interceptor : httpClient.interceptors()) {
                if (interceptor instanceof AppHeaderInterceptor) {
                    AppHeaderInterceptor appHeaderInterceptor = (AppHeaderInterceptor) interceptor;
                    this.appId = appHeaderInterceptor.getAppId();
                    this.deviceId = appHeaderInterceptor.getDeviceId();
                }
            }
        }
    }

    /** Copies the buffer into native memory and returns its address. */
    private native long nativeAllocateBuffer(byte[] buffer, int len);

    /** Frees native memory allocated by nativeAllocateBuffer. */
    private native void nativeFreeBuffer(long ptr);

    /** Free all previously allocated buffers */
    public void freeBuffers() {
        // Each pointer is freed under its own monitor and reset to 0, so a second call, or a call
        // before any allocation, does nothing.
        synchronized (clientBufferPtr) {
            if (clientBufferPtr.get() != 0){
                nativeFreeBuffer(clientBufferPtr.get());
                clientBufferPtr.set(0);
            }
        }

        synchronized (trustedCertsPtr) {
            if (trustedCertsPtr.get() != 0) {
                nativeFreeBuffer(trustedCertsPtr.get());
                trustedCertsPtr.set(0);
            }
        }
    }

    public String getAppId() {
        return appId;
    }


    /** Sends the auth request and returns the collected header string, or "" if cancelled. */
    public String fetchAuthHeaders(String url, final CancelCheck cancelCheck) throws OfflineODataException {
        String headers;
        final Call call;
        if (httpClient == null)
            call = null;
        else
            call = createAuthCall(url);
        // Without a CancelCheck the request runs on the calling thread and any exception
        // propagates directly.
        if (cancelCheck == null) {
            headers = buildAuthHeaders(call);
        } else {
            // Run the request on one thread while another one watches for cancellation
            final CountDownLatch latch = new CountDownLatch(1);
            final AtomicReference<String> refHeaders = new AtomicReference<>();
            final AtomicReference<OfflineODataException> refException = new AtomicReference<>();
            // The worker stores either the header string or the exception and then counts the
            // latch down; the monitor counts it down early on cancellation, so await returns on
            // whichever happens first.
            new Thread(() -> runAuthRequest(call, refHeaders, refException, latch)).start();
            new Thread(() -> monitorCancellation(latch, cancelCheck, call)).start();
            try {
                latch.await();
            } catch (InterruptedException e) {
                // If the waiting thread is interrupted, the call is cancelled so the worker's
                // blocking execute ends instead of running on unobserved.
                if (call != null) call.cancel();
                throw ODataConverter.newOfflineException(ErrorCode.CONNECTION_WAS_INTERRUPTED, e.getMessage());
            }
            // Cancellation is checked before the stored exception, so a request that failed
            // because it was cancelled yields "" rather than an error; the worker may still be
            // finishing at this point.
            if (cancelCheck.isCancelled()) return "";
            if (refException.get() != null) throw refException.get(); // trap result first
            headers = refHeaders.get(); // otherwise, use header
        }
        return headers;
    }

    /** Get the underlying httpClient */
    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    /** Initialize trusted cert store */
    public void loadTrustedCertificates() throws OfflineODataException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        KeyStore ks;
        try {
            // "AndroidCAStore" is the Android keystore type holding system and user CA
            // certificates, and loading it with null parameters needs no password; where the type
            // does not exist, getInstance throws and the exception is wrapped as
            // ANDROID_CERT_STORE_ERROR.
            ks = KeyStore.getInstance("AndroidCAStore");
            if (ks == null) {
                return;
            }
            ks.load(null, null);
            Enumeration<String> aliases = ks.aliases();
            // Only certificate entries holding X.509 certificates are kept; their DER encodings
            // are appended back to back with no separator or count, e.g. encodings of 900 and 1200
            // bytes give a 2100-byte array.
            while(aliases.hasMoreElements()){
                String alias = aliases.nextElement();
                if (ks.isCertificateEntry(alias)){
                    Certificate certificate = ks.getCertificate(alias);
                    if (certificate instanceof X509Certificate){
                        byte[] certData = certificate.getEncoded();
                        baos.write(certData, 0, certData.length);
                    }
                }
            }
            trustedCertificates = baos.toByteArray();

            // The old native copy is freed before a new one is taken, so repeated loads do not
            // leak; an empty store leaves the pointer at 0, and header strings then carry no
            // trust-store fields.
            synchronized (trustedCertsPtr) {
                if (trustedCertsPtr.get() != 0) {
                    nativeFreeBuffer(trustedCertsPtr.get());
                    trustedCertsPtr.set(0);
                }
                if (trustedCertificates.length > 0)
                    trustedCertsPtr.set(nativeAllocateBuffer(trustedCertificates, trustedCertificates.length));
            }
        }
        catch (Exception e) {
            throw ODataConverter.newOfflineException(ErrorCode.ANDROID_CERT_STORE_ERROR, e.getMessage());
        }
    } // loadTrustedCertificates

    ///////////////////////////////////////////////////////////////////////////////
    // Private

    /** Filters out cookie attribute entries that are not name=value cookies.
     * Note: This is NOT a comprehensive list!!
     *
     * @param name the cookie name
     * @return valid or not
     */
    private static boolean isCookieName(String name) {
        // Null or empty names are rejected; the rest are upper-cased with a fixed locale so the
        // prefix checks do not depend on the device language.
        if (name == null || name.length() == 0) {
            return false;
        }
        final String upcase = name.toUpperCase(Locale.ENGLISH);
        // A name counts as a cookie unless it starts with "$" or one of the listed attribute
        // prefixes, e.g. "path=/" is rejected while "JSESSIONID" passes.
        return !(upcase.startsWith("$")
                || upcase.startsWith("COMMENT=")
                || upcase.startsWith("DISCARD=")
                || upcase.startsWith("DOMAIN=")
                || upcase.startsWith("EXPIRES=")
                || upcase.startsWith("MAX-AGE=")
                || upcase.startsWith("PATH=")
                || upcase.startsWith("SECURE=")
                || upcase.startsWith("VERSION="));
    }

    /** If call is null, returns a header string containing only the pointer to the trust store.
     * Otherwise sends the request and, on success, collects the SSO cookies, the app id,
     * the device id and the attestation token into the header string. */
    private String buildAuthHeaders(Call call) throws OfflineODataException {
        // use StringBuilder to optimize String concatenation
        StringBuilder headers = new StringBuilder();

        synchronized (trustedCertsPtr) {
            // Both numbers are written in hexadecimal with at least eight digits, e.g. address
            // 0x1a2b and 4096 bytes give
            // "_trusted_certs_ptr=00001a2b;_trusted_certs_size=00001000;".
            if (trustedCertsPtr.get() != 0) {
            headers.append(String.format("_trusted_certs_ptr=%08x;_trusted_certs_size=%08x;", trustedCertsPtr.get(), trustedCertificates.length));
            }
        }

        if (call != null) {
            try {
                Request request = call.request();
                request.url();
                // try-with-resources closes the response before the id and token fields are added;
                // executeAuthCall holds the global lock only while sending.
                try (Response response = executeAuthCall(call)) {
                    // Any status of 400 or above fails the whole fetch, carrying the status code
                    // and reason phrase.
                    if (response.code() >= 400) {
                        throw ODataConverter.newOfflineException(ErrorCode.GET_AUTH_STREAM_PARMS_FAILURE, String.valueOf(response.code()), response.message());
                    }
                    // sso cookies
                    CookieJar cookieJar = httpClient.cookieJar();
                    if (cookieJar == null) {
                        throw ODataConverter.newOfflineException(ErrorCode.MANDATORY_COOKIES_NOT_AVAILABLE);
                    }
                    // Cookies are read back from the client's cookie jar for the request URL, so
                    // they reflect whatever the jar stored from this response and from earlier
                    // ones.
                    List<Cookie> cookies = cookieJar.loadForRequest(request.url());
                    boolean hasCookies = false;
                    if (cookies != null) {
                        for (Cookie cookie : cookies) {
                            if (isCookieName(cookie.name())) {
                                headers.append(String.format("set_cookie=%s=%s;",
                                        cookie.name(), escapeCookieValue(cookie.value())));
                                hasCookies = true;
                            }
                        }
                    }
                    // The raw Set-Cookie headers are used only when the jar supplied no accepted
                    // cookie; each header is cut at its first ";", e.g. "SID=abc; Path=/" becomes
                    // "set_cookie=SID=abc;".
                    if (!hasCookies) {
                        //attempt fallback implementation looking through raw header fields
                        for (String setCookie : response.headers("set-cookie")){
                            if (isCookieName(setCookie)) {
                                headers.append(String.format("set_cookie=%s;",
                                        escapeCookieValue(setCookie.split(";")[0])));
                            }
                        }
                    }
                } // response is closed before continuing
                // appId header.
                if (this.appId != null && !this.appId.trim().isEmpty())
                    headers.append(String.format("custom_header=x-smp-appid:%s;", this.appId));

                // device id header.
                if (this.deviceId != null && !this.deviceId.trim().isEmpty())
                    headers.append(String.format("custom_header=x-smp-deviceid:%s;", this.deviceId));

                // device integrity header:  use integrityService if available, else use attestationService
                if (integrityService != null && integrityService.u() != null) {
                    // When the first source is chosen but yields a null token, no token field is
                    // written and attestationService is not tried.
                    String token = integrityService.u().b();
                    if (token != null){
                        headers.append(String.format("custom_header=x-ms-attestation-token:%s;", token));
                    }
                } else if (attestationService != null) {
                    String safetyNet = attestationService.A();
                    if (safetyNet != null) {
                        headers.append(String.format("custom_header=x-ms-attestation-token:%s;", safetyNet));
                    }
                }
                return headers.toString();

            } catch (CertificateEncodingException | IOException cause) {
                String detail = cause.toString();
                if (call.isCanceled())
                    return "";
                throw ODataConverter.newOfflineException(ErrorCode.FAILED_TO_CONNECT_TO_SERVER, detail);
            }
        } else {
            // In this case, we are relying on this.trustedCertificates only
            return headers.toString();
        }
    }

    // Builds an empty POST auth request for the given url.
    private Call createAuthCall(String urlString) {
        // The request body is empty and has no media type; only the URL, the POST method and the
        // fixed session header are sent.
        RequestBody body = RequestBody.create(null, new byte[0]);
        Request request = new Request.Builder()
                .post(body)
                .addHeader("ml-session-id-from-client", "4599e27a-1cf4-46c1-a6ba-000000000000")
                .url(urlString)
                .build(); // will throw NullPointerException if urlString is null
        return httpClient.newCall(request);
    } // createAuthCall

    /** Encodes spaces, commas, semicolons and double backslashes in a cookie value.
     * @param value the cookie value
     * @return the encoded value.
     */
    private static String escapeCookieValue(String value) {
        // Replacements run in this order and "%" itself is left alone, e.g. "a b;c,d" becomes
        // "a%20b%3Bc%2Cd".
        return value.replace(" ", "%20")
                .replace(",", "%2C")
                .replace(";", "%3B")
                .replace("\\\\", "%5C");
    }

    // Global lock that serializes auth requests across all clients
    private static final Object lock = new Object();

    private Response executeAuthCall(Call call) throws IOException {
        // The lock is held for the whole blocking execute, so an auth request from any instance
        // waits for the one in flight; the response is returned open and the caller must close it.
        synchronized (lock) {
            ClientLogger.log(ClientLogLevel.DEBUG, "Sending auth request to mobilink");
            Response response = call.execute();
            ClientLogger.log(ClientLogLevel.DEBUG, "Received auth response from mobilink");
            return response;
        }
    }

    /**
     * Runs on the worker thread; the finally block releases the latch even when buildAuthHeaders
     * fails, so fetchAuthHeaders never waits on a worker that has ended.
     */
    private void runAuthRequest(Call call, AtomicReference<String> refHeaders, AtomicReference<OfflineODataException> refException, CountDownLatch latch) {
        try {
            refHeaders.set( buildAuthHeaders(call) );
        }
        catch (OfflineODataException e){
            refException.set( e );
        }
        finally {
            latch.countDown();
        }
    } // runAuthRequest

    private static void monitorCancellation(CountDownLatch latch, CancelCheck cancelCheck, Call call) {
        boolean keepGoing = true;
        // Polls every 500 ms, so a cancellation can be noticed up to half a second late; the loop
        // ends once the latch reaches zero, either from the worker or from its own countDown, or
        // when sleep is interrupted.
        while (keepGoing && latch.getCount() != 0) {
            if (cancelCheck.isCancelled()) {
                latch.countDown();
                if (call != null) call.cancel();
            }
            try {
                TimeUnit.MILLISECONDS.sleep(500);
            } catch (Exception e) {
                keepGoing = false;
                break;
            }
        }
    } // monitorCancellation

}
