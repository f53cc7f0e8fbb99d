package batch;

import com.sap.cloud.mobile.odata.core.RuntimeIOException;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.Loggers;
import com.sap.cloud.mobile.odata.core.LongText;
import com.sap.cloud.mobile.odata.core.LongCounter;
import com.sap.cloud.mobile.odata.core.Base64Codec;
import com.sap.cloud.mobile.odata.core.ByteArrayRequire;
import com.sap.cloud.mobile.odata.core.EmptyBytes;
import com.sap.cloud.mobile.odata.core.StringDefaults;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.StringEquality;
import com.sap.cloud.mobile.odata.core.ByteArrayBuffer;
import com.sap.cloud.mobile.odata.core.PrefixedNamedLogger;
import com.sap.cloud.mobile.odata.core.ElapsedTime;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ObjectFunctions;
import com.sap.cloud.mobile.odata.core.IntFunctions;
import com.sap.cloud.mobile.odata.core.RequiredField;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.TextCodec;
import com.sap.cloud.mobile.odata.core.NamedLogger;
import com.sap.cloud.mobile.odata.core.GzipCodec;
import com.sap.cloud.mobile.odata.CharStream;
import com.sap.cloud.mobile.odata.http.HttpException;
import com.sap.cloud.mobile.odata.ld;
import com.sap.cloud.mobile.odata.ByteStream;
import com.sap.cloud.mobile.odata.xe;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import app.json.JsonValue;
import app.json.JsonFormatter;

import app.xml.XmlDocument;
import app.xml.XmlSerializer;

/** HTTP client request using HttpURLConnection.
 */
public class HttpExchange {

    public final int getStatusCode()
    {
        return this.statusCode;
    }

    public final String getStatusText()
    {
        return this.statusText;
    }

    /** Returns the `logHeaders` flag.
    @return value of flag
     */
    public final boolean isLogHeaders()
    {
        return this.logHeaders;
    }

    // Default logger for instances of this class.
    private static NamedLogger defaultLogger = Loggers.a("sap.xs.odata.http");

    public final boolean isDebugging() {
        return this.debugging;
    }

    public final boolean isDebugHeaders() {
        return this.debugHeaders;
    }

    public final boolean isDebugContent() {
        return this.debugContent;
    }

    /**
     * Logs the request or response body pretty printed when response logging is on and the
     * Content-Type names JSON or XML. Returns true only when a body was logged; on false the
     * caller writes its own "Content:" heading. When it returns true, dumpContent stays false, so
     * connect skips the hex dump for a body already logged as text.
     */
    private boolean logFormattedBody(boolean response) {
        this.dumpContent = this.isDebugging();
        if (this.isResponseLogging()) {
            // Determine the content type and use it to choose simple formatting of JSON or XML payload.
            String cType = p2_2.W(StringDefaults.a((response ? this.getResponseHeaders() : this.getRequestHeaders()).get("Content-Type")));

            // Detect multipart mixed body.   This is not pretty printed.
            if (p2_2.j(cType, "multipart/mixed")) {
                return false;
            }

            boolean isJson = p2_2.j(cType, "json");
            boolean isXml = p2_2.j(cType, "xml");
            if (isJson || isXml ) {
                this.dumpContent = false;
                String text;
                if (response) {
                    // This caches the response as bodyBytes, so callers that read the body later
                    // get the same bytes instead of an already consumed stream.
                    byte[] bbb = this.readBodyBytes();
                    text = TextCodec.d(bbb);
                }
                else {
                    byte[] bbb = this.getRequestBytes();
                    if (bbb != null) {
                        // In send this runs after the body was compressed. With a gzip
                        // Content-Encoding header the bytes here are the compressed form, and they
                        // go through the gzip branch before being turned into text.
                        String enc_encoding = p2_2.W(StringDefaults.a(this.getRequestHeader("Content-Encoding")));
                        if (StringEquality.c(enc_encoding, "gzip")){
                            bbb = GzipCodec.a(ByteArrayRequire.a(bbb));
                        }
                    }
                    if (bbb != null) {
                        text = TextCodec.d(bbb);
                    }
                    else {
                        // Within send, requestString was already moved into requestBytes, so this
                        // is reached there only when the request has no bytes.
                        text = StringDefaults.a(this.getRequestString());
                    }
                }
                // An empty body logs nothing and falls through to return false.
                if (text.length() != 0) {
                    String s = CharBuffer.j("", response ? "Response" : "Request", " Content: (pretty printed)\n");
                    if (isJson) {
                        this.logLine(CharBuffer.i(s, JsonFormatter.format(JsonValue.parse(text))));
                    }
                    else if (isXml) {
                        this.logLine(CharBuffer.i(s, XmlSerializer.serializeDocType(XmlDocument.parse(text))));
                    }
                    else {
                        throw new UndefinedException();
                    }
                    return true;
                }
            }
        }
        this.dumpContent = this.isDebugging();
        return false;
    }

    /** Gets the active state.
    @return The active state.
     */
    public final boolean isActive()
    {
        return this.active;
    }

    private int protocolVersion = 11;

    // Target url.
    private String url = "";

    // Request method. (GET, POST, PUT, etc.)
    private String method = "";

    private boolean compressRequest;

    // Default is `true`.
    private boolean followRedirects = true;

    // Request headers to be sent.
    private Headers requestHeaders = new Headers();

    // Cookies for the Cookie header.
    private Cookies cookies = new Cookies();

    /**
     * Request body as bytes. send moves a request string into this field and may replace it with
     * the compressed form.
     */
    private byte[] requestBytes;

    private String requestString;

    /**
     * Raw stream from the connection. The resolve methods wrap it in place with counting, gzip and
     * buffering layers. It is null after a HEAD request, reset or close2.
     */
    private InputStream responseStream;
    private boolean requestStreaming;
    private boolean responseStreaming;

    private boolean sendStarted;

    // Response headers.
    private Headers responseHeaders = new Headers();

    // Response cookies.
    private Cookies responseCookies = new Cookies();

    // Buffer size (in bytes) for streaming content.
    private static final int bufferSize = 65536;

    private String cookieHeader;

    private String cookieValue;

    private boolean logHeaders = true;

    /**
     * When true, body bytes are hex dumped to the logger as they are written or read. It is reset
     * from the debugging flag before the request and the response are logged.
     */
    private boolean dumpContent;

    private boolean logBody = true;

    private ld logLevel = ld.v;

    // Status code and text from the first line of the response.
    private int statusCode;

    private String statusText = "";

    // Response content stream obtained by sending the request.
    // It is cleared if setBodyBytes is called.
    private ByteStream responseContent;

    /**
     * Character form of the response body. setResponseReader, setBodyBytes and setBodyString each
     * clear the other cached forms, so those setters leave a single form in place.
     */
    private CharStream responseReader;

    private byte[] bodyBytes;

    private String bodyString;

    private CharStream requestReader;

    private ByteStream requestContent;

    private NamedLogger logger;

    private String loggerName;

    // Track if response content is gzipped.
    private boolean gzipped;

    /**
     * When set, connect hands this exchange to it with unregister instead of opening a connection,
     * and close2 hands it back with register.
     */
    private Registry listener;

    // Internal flag to enable extra logging.
    private boolean debugging;

    private boolean debugContent;

    private boolean debugHeaders;

    private boolean responseLogging;

    private LongCounter sentByteCounter = new LongCounter();

    private LongCounter receivedByteCounter = new LongCounter();

    private LongCounter requestLength = new LongCounter();

    private LongCounter responseLength = new LongCounter();

    // Current credentials.
    private String userName;

    private String password;

    private boolean active;

    // Opens the connection, writes the request content and reads the response status and headers.
    void connect() {
        // A listener, if set, executes the request instead.
        final Registry executor = this.getListener();
        // No connection is opened on this path. Status and headers stay as the listener leaves
        // them, and send still applies the reason phrase fallback and Set-Cookie parsing
        // afterwards.
        if (executor != null) {
            executor.unregister(this);
            return;
        }

        try {
            // The URL must use http or https, since other schemes give a connection that is not an
            // HttpURLConnection and the cast fails. A malformed URL is an IOException and ends up
            // as an HttpException below.
            HttpURLConnection conn = (HttpURLConnection) (new URL(this.getUrl())).openConnection();
            conn.setDoInput(true);
            String s = this.getMethod();
            conn.setRequestMethod(s);
            conn.setInstanceFollowRedirects(this.isFollowRedirects());
            Headers headers = this.getRequestHeaders();
            // setRequestProperty replaces any earlier value under the same name, so each header is
            // sent once with the value held in requestHeaders.
            for (String name : headers.names()) {
                String val = headers.get(name);
                conn.setRequestProperty(name, val);
            }

            ByteStream istr = this.getRequestContent();
            CharStream reader = this.getRequestReader();
            byte[] bbb = this.getRequestBytes();
            String text = this.getRequestString();
            // The body sources are written in a fixed order: content stream, reader, bytes, then
            // string. All that are set are sent one after another, which is why send clears
            // requestString once it has turned it into bytes. Output is opened only when at least
            // one source exists.
            if (istr != null || reader != null || bbb != null || text != null) {
                ByteArrayBuffer dumpBuffer;
                // The dump buffer carries a partial line from one write to the next, so hex lines
                // stay 20 bytes wide across chunk boundaries.
                if (this.dumpContent) {
                    dumpBuffer = new ByteArrayBuffer();
                }
                else {
                    dumpBuffer = null;
                }
                conn.setDoOutput(true);
                OutputStream ostr = conn.getOutputStream();

                try {
                    if (istr != null) {
                        byte[] buff;
                        for ( ; (buff = istr.p0(bufferSize)) != null; ) {
                            ostr.write(buff);
                            if (this.dumpContent) {
                                HexDump.dump(this.getLogger(),  dumpBuffer, buff);
                            }
                        }
                    }
                    if (reader != null) {
                        String chunk;
                        for ( ; (chunk = reader.n0(bufferSize)) != null; ) {
                            byte[] buff = TextCodec.c(chunk);
                            ostr.write(buff);
                            if (this.dumpContent) {
                                HexDump.dump(this.getLogger(),  dumpBuffer, buff);
                            }
                        }
                    }
                    if (bbb != null) {
                        ostr.write(bbb);
                        if (this.dumpContent) {
                            HexDump.dump(this.getLogger(),  dumpBuffer, bbb);
                        }
                    }
                    if (text != null) {
                        byte[] buff = TextCodec.c(text);
                        ostr.write(buff);
                        if (this.dumpContent) {
                            HexDump.dump(this.getLogger(),  dumpBuffer, buff);
                        }
                    }
                    ostr.flush();
                    if (this.dumpContent) {
                        // A null data argument makes HexDump flush the partial line left in the
                        // buffer.
                        HexDump.dump(this.getLogger(),  dumpBuffer, null);
                    }
                }
                finally{
                    // The request sources and the output stream are closed even when a write
                    // fails. The IOException then reaches the outer catch and becomes an
                    // HttpException.
                    try {
                        if (istr != null) {
                            istr.close();
                        }
                        if (reader != null) {
                            reader.close();
                        }
                    }
                    finally {
                        ostr.close();
                    }
                }
            }

            // The status is read only after the whole body is written. getResponseCode also opens
            // the connection when no body was sent.
            this.setStatusCode(conn.getResponseCode());
            this.setStatusText(StringDefaults.c(conn.getResponseMessage(), HttpStatusText.of(this.getStatusCode())));

            // Index 0 of HttpURLConnection's header fields is the status line with a null key, so
            // the scan starts at 1. It stops at the first null key or value.
            int i = 1;

            while (true) {
                String key = conn.getHeaderFieldKey(i);
                if (key != null) {
                    String val = conn.getHeaderField(i);
                    if (val != null) {
                        val = val.trim();
                        Headers hdrs = this.getResponseHeaders();
                        // A repeated header is joined with a comma into one value. For example,
                        // two Set-Cookie lines "a=1" and "b=2" become "a=1,b=2", which the
                        // Set-Cookie parser in send splits again at the comma.
                        String master = hdrs.get(key);
                        if (master != null) {
                            val = master + "," + val;
                        }
                        this.getResponseHeaders().put(key, val);
                    }
                    else if (i != 0) {
                        break;
                    }
                }
                else if (i != 0) {
                    break;
                }

                ++i;
            }

            // This must be set here, before any resolve method runs, because those methods use it
            // to decide whether to insert a GZIPInputStream.
            this.gzipped = this.isGzipEncoded();

            // A HEAD response has no body, so a fixed content value is stored and the resolve and
            // read methods return it without touching a stream.
            if (s.equals("HEAD")) {
                this.responseStream = null;
                this.responseContent = ByteStream.p1;
                return;
            }

            // Streams where the called HTTP results in an error are returned from getErrorStream.
            try {
                // getInputStream throws for error statuses (400 and up). The error stream then
                // supplies the body, so the server's error payload can still be read.
                this.responseStream = new BufferedInputStream(conn.getInputStream(), bufferSize);
            } catch (Exception inputError) {
                this.responseStream = new BufferedInputStream(conn.getErrorStream(), bufferSize);
            }

            try {
                // getErrorStream returns null when there is no error body. BufferedInputStream
                // then throws IOException on available(), and the stream is replaced by a
                // byte-array stream over EmptyBytes.a.
                this.responseStream.available();
            }
            catch (IOException unreadable) {
                this.responseStream = new ByteArrayInputStream(EmptyBytes.a);
            }
        }
        catch (IOException e) {
            // The HttpException carries only the origin of the target URL.
            Url target = Url.parse(this.url);
            throw HttpException.j(new RuntimeIOException(e), target.getOrigin());
        }

    }

    /** Reset this HTTPRequest instance
     * @param httpMethod New http method
     * @param url origin + uri to send to
     */
    public void reset(String httpMethod, String url) {
        // Only the method, URL and response state are reset. Request headers, cookies, request
        // body, credentials, status and the active flag are kept, so headers added by an earlier
        // send remain.
        this.setMethod(httpMethod);
        this.setUrl(url);
        Headers respHeaders = this.getResponseHeaders();
        respHeaders.clear();
        this.setGzipped(false);
        this.responseContent = null;
        this.responseReader = null;
        this.bodyBytes = null;
        this.bodyString = null;
        this.responseStream = null;
    }

    /**
     * Sends the request headers and body.
     *
     * @throws HttpException
     *             when failing to connect
     */
    public void send()
    {
        // The logger is rebuilt on every send, named after loggerName when configure set one.
        if (loggerName != null) {
            setLogger(new PrefixedNamedLogger(loggerName, defaultLogger));
        } else {
            setLogger(defaultLogger);
        }
        if (isDebugContent()) {
            // When the logger fails the k() check, the detail flags are turned off, so logLine
            // writes through the logger's a() method instead of m().
            if (!getLogger().k()) {
                setDebugHeaders(false);
                setDebugging(false);
                setResponseLogging(false);
            }
        }
        // Only one send may be open at a time; close2 clears the flag.
        if (isActive()) {
            throw HttpException.k("Request is already active from a previous call to 'send' which was not closed.");
        }

        // If anything after this point throws, active stays true and close2 has to be called
        // before the next send.
        this.setActive(true);

        long t0 = ElapsedTime.b();

        sendStarted = false;
        sentByteCounter.c(0L);
        receivedByteCounter.c(0L);

        int gzip = 0;

        if (this.isFollowRedirects()) {
            sendStarted = true;
        }

        sendStarted = false;

        // The string is turned into bytes so that compression and length logging deal with one
        // form. It is cleared so connect does not write the body twice.
        if (this.getRequestString() != null) {
            setRequestBytes(TextCodec.c(NullableString.b(this.getRequestString())));
            this.setRequestString(null);
        }


        // Compression needs the flag, request bytes, GzipCodec.e() and a body length of at least 1000. A
        // body of length 999 is sent as is.
        if (this.isCompressRequest()) {
            if (this.getRequestBytes() != null && GzipCodec.e()) {
                int len = ByteArrayRequire.a(this.getRequestBytes()).length;
                if (len >= 1000) {
                    gzip = 1;
                }
            }
            if (gzip != 0) {
                // The header is added here so the debug header dump shows it; the body itself is
                // compressed further down.
                this.addRequestHeader("Content-Encoding", "gzip");
            }
        }

        // Cookies are sent as one header of name=value pairs joined by "; ". For example, a=1 and
        // b=2 give "a=1; b=2". Names and values are written as they are.
        Cookies cookies = this.getCookies();
        if (cookies.size() != 0){
            CharBuffer cbld = new CharBuffer();
            xe.b_2 arr = cookies.entries();
            int itemCount = arr.d0();
            for (int i = 0; i < itemCount; ++i) {
                xe.a_2 rr = arr.n0(i);
                String name = rr.a();
                String val = rr.b();
                if (cbld.f() != 0) {
                    cbld.b("; ");
                }
                cbld.b(name);
                cbld.a('=');
                cbld.b(val);
            }
            this.addRequestHeader("Cookie", cbld.toString());
        }

        // Both credentials must be non-null. The header is "Basic " followed by the encoded
        // "user:password" text.
        if ((this.getUserName() != null) && (this.getPassword() != null)) {
            String userPassword = this.getUserName() + ":" + this.getPassword();
            String encoded = Base64Codec.a(TextCodec.c(userPassword), true, false);
            String authZ = "Basic " + encoded;
            this.addRequestHeader("Authorization", authZ);
        }

        if (isDebugContent()) {
            // An X-HTTP-Method header is shown in parentheses after the method unless NullableString.c
            // matches the two.
            String pmOverride = this.getRequestHeader("X-HTTP-Method");
            String tmStr2 = "";
            if (pmOverride != null) {
                if (!NullableString.c(pmOverride, this.getMethod())) {
                    tmStr2 = CharBuffer.j(" (", pmOverride, ")");
                }
            }
            this.logLine(CharBuffer.l("Request: ", this.getMethod(), tmStr2, " ", this.getUrl()));
        }

        if (isDebugHeaders()) {
            this.logLine("Request Headers:" + '\n' + ((JsonFormatter.format(this.getRequestHeaders().toMap()))));
        }

        // Compression happens after the headers are logged. The debug line shows both lengths, for
        // example "data length = 5000, gzip length = 800".
        if (gzip != 0) {
            byte[] data = ByteArrayRequire.a(this.getRequestBytes());
            byte[] compressed = GzipCodec.c(data);
            this.setRequestBytes(compressed);
            if (isDebugContent()) {
                String decStr1 = IntFunctions.d(data.length);
                String decStr2 = IntFunctions.d(compressed.length);
                this.logLine(CharBuffer.j(CharBuffer.i("Request: data length = ", decStr1), ", gzip length = ", decStr2));
            }
        }

        if (gzip == 0 && this.isDebugContent() && this.getRequestBytes() != null) {
            String decStr1 = IntFunctions.d(ByteArrayRequire.a(this.getRequestBytes()).length);
            this.logLine(CharBuffer.i("Request: data length = ", decStr1));
        }

        // logFormattedBody may clear dumpContent for the request, which decides whether connect
        // hex dumps the body while writing it.
        this.dumpContent = this.isDebugging();
        if (isDebugging()) {
            if (!logFormattedBody(false)) {
                if (this.getRequestContent() != null || this.getRequestReader() != null || this.getRequestBytes() != null || this.getRequestString() != null)
                {
                    logLine("Request Content:");
                }
            }
        }

        // Status is cleared before connect, so a listener that sets nothing leaves code 0 and an
        // empty text rather than values from an earlier send.
        this.setStatusCode(0);
        this.setStatusText("");

        this.connect();

        // An empty status text is replaced by the reason phrase for the code, which also covers
        // the listener path.
        if (StringEquality.c(this.getStatusText(), "")) {
            this.setStatusText(HttpStatusText.of(this.getStatusCode()));
        }

        // Set response cookies from a set-cookie header from the last response.
        String setTxt = this.getResponseHeaders().get("Set-Cookie");
        if (setTxt != null) {
            // Each pair runs from offset to the next '=', and its value ends at the next ';' or at
            // the next ',' that starts another cookie, whichever comes first. Attributes after ';'
            // are skipped up to that ','. For example, "a=1; Path=/,b=2" stores a=1 and b=2.
            int offset = 0;
            for ( ; ; ) {
                int enc = p2_2.p(setTxt, "=", offset);
                if (enc == -1) {
                    break;
                }
                int val = enc + 1;
                int ctx = nextCookieComma(setTxt, val);
                int valEnd = p2_2.p(setTxt, ";", val);
                if (ctx != -1 && (valEnd == -1 || valEnd > ctx)) {
                    valEnd = ctx;
                }
                if (valEnd == -1) {
                    valEnd = setTxt.length();
                }
                String name = p2_2.Z(p2_2.R(setTxt, offset, enc));
                String value = p2_2.Z(p2_2.R(setTxt, val, valEnd));
                this.getResponseCookies().put(name, value);
                // Without a further comma the header holds no more cookies.
                if (ctx == -1) {
                    break;
                }
                offset = ctx + 1;
            }
        }

        if (this.isDebugContent()) {
            long cnt = this.requestLength.b();
            if (cnt != 0) {
                String decStr1 = LongText.a(cnt);
                logLine(CharBuffer.i("Request: data length = ", decStr1));
            }
        }

        long elapsed = ElapsedTime.b() - t0;
        if (this.isDebugContent()) {
            String statStr1 = IntFunctions.d(getStatusCode());
            String tmStr1 = LongText.a(elapsed);
            this.logLine(CharBuffer.i(CharBuffer.l(CharBuffer.i("Response: status code = ",
                statStr1), ", status text = ", this.getStatusText(), ", time = ", tmStr1), " ms"));
        }

        if (this.isDebugHeaders()) {
            this.logLine("Response Headers:" + '\n' + ((JsonFormatter.format(this.getResponseHeaders().toMap()))));
        }

        dumpContent = this.isDebugging();
        if (this.isDebugging()) {
            boolean needResponseBody = !this.isResponseLogging() || this.isLogHeaders();
            if (!(needResponseBody) && !logFormattedBody(true)) {
                logLine("Response Content:");
                // Reading here caches the body as bodyBytes, so later reads by callers return the
                // same bytes instead of an empty stream.
                byte[] responseBody = this.readBodyBytes();
                ByteArrayBuffer ind = new ByteArrayBuffer(responseBody.length);
                ind.b(responseBody);
                HexDump.dumpLines(getLogger(), ind);
            } else if (needResponseBody) {
                logLine("Response Content:");
            }
        }
    }

    // Finds the next ',' followed by a name and '=' with no ';' or ',' in between, or -1.
    private static int nextCookieComma(String text, int from)
    {
        int comma = text.indexOf(',', from);
        while (comma != -1) {
            int eq = text.indexOf('=', comma + 1);
            int semi = text.indexOf(';', comma + 1);
            int next = text.indexOf(',', comma + 1);
            if (eq != -1 && (semi == -1 || semi > eq) && (next == -1 || next > eq)) {
                return comma;
            }
            comma = next;
        }
        return -1;
    }

    public final void setActive(boolean value)
    {
        this.active = value;
    }

    public final void setCookieHeader(String value)
    {
        this.cookieHeader = value;
    }

    public final void setCookieValue(String value)
    {
        this.cookieValue = value;
    }

    public final void setCompressRequest(boolean flag)
    {
        this.compressRequest = flag;
    }

    /**
     * Whether the request body is streamed to the server (chunked) rather than sent with a length.
     */
    public final boolean isRequestStreaming()
    {
        return requestStreaming;
    }

    public final void setRequestStreaming(boolean flag)
    {
        requestStreaming = flag;
    }

    /**
     * Whether the response is read as it arrives rather than as a whole.
     */
    public final boolean isResponseStreaming()
    {
        return responseStreaming;
    }

    public final void setResponseStreaming(boolean flag)
    {
        responseStreaming = flag;
    }

    public final void setFollowRedirects(boolean flag)
    {
        this.followRedirects = flag;
    }

    public final void setListener(Registry value)
    {
        this.listener = value;
    }

    final void setLogger(NamedLogger value)
    {
        this.logger = value;
    }

    public final void setMethod(String value)
    {
        this.method = value;
    }

    public final void setResponseLogging(boolean value)
    {
        this.responseLogging = value;
    }

    public final void setRequestContent(ByteStream value)
    {
        this.requestContent = value;
    }

    public final void setRequestReader(CharStream value)
    {
        this.requestReader = value;
    }

    public void addCookie(String name, String value)
    {
        this.getCookies().put(name, value);
    }

    // Closes the response content and notifies the listener.
    public void close2() {
        // The lock and the active check make sure two calls close the content and notify the
        // listener only once. Cached bodyBytes and bodyString survive, but a body not yet read can
        // no longer be resolved afterwards.
        synchronized(this) {
            if (!this.isActive()) {
                return;
            }
            if (this.isDebugContent()) {
                long sCnt = sentByteCounter.b();
                long rCount = receivedByteCounter.b();
                if (sCnt != 0) {
                    String cntDescr1 = LongText.a(sCnt);
                    String cntDescr2 = (this.isGzipEncoded() ? (rCount == 0 ? " (unzipped)" : (", gzip length = " + LongText.a(rCount))) : "");
                    logLine(CharBuffer.i(CharBuffer.i("Response: data length = ",
                        cntDescr1), cntDescr2));
                }
            }

            if (this.responseContent != null) {
                ByteStream stream = (ByteStream) ObjectFunctions.b(this.responseContent);
                stream.close();
                this.responseContent = null;
            }

            if (this.responseReader != null) {
                CharStream stream = (CharStream) ObjectFunctions.b(this.responseReader);
                stream.close();
                this.responseReader = null;
            }

            if ((this.responseStream != null)) {
                try {
                    this.responseStream.close();
                }
                catch (IOException ignored) {
                }
                this.responseStream = null;
            }

            Registry listener = this.getListener();
            if (listener != null)
            {
                // The listener gets the exchange back before active is cleared.
                listener.register(this);
            }
            this.setActive(false);
        }
    }

    public void setRequestBytes(byte[] value)
    {
        this.requestBytes = value;
    }

    /**
     * debugHeaders and debugging take effect only when debugContent is true; responseLogging is
     * stored as given. The logger itself is built from loggerName in send.
     */
    public void configure(String loggerName, boolean debugContent, boolean debugHeaders, boolean isDebugging, boolean responseLogging)
    {
        this.loggerName = loggerName;
        this.setDebugContent(debugContent);
        this.setDebugHeaders((debugContent ? debugHeaders : false));
        this.setDebugging((debugContent ? isDebugging : false));
        this.setResponseLogging(responseLogging);
    }

    /** Sets a request header field.
    @param key header key.
    @param value header value.
     */
    public void addRequestHeader(String key, String value)
    {
        this.getRequestHeaders().put(key, value);
    }

    /** Gets a flag that determines if the request is compressed.
    @return Compress request content flag.
     */
    public final boolean isCompressRequest()
    {
        return this.compressRequest;
    }

    /** Sets the logging level.
    @param value logging level.
     */
    public final void setLogLevel(ld value)
    {
        this.logLevel = value;
    }

    /** Gets the follow redirects flag. Default is `true`.
    @return Follow redirects flag.
     */
    public final boolean isFollowRedirects()
    {
        return this.followRedirects;
    }

    /** Sets the request content as a string.
    @param value The content string.
     */
    public final void setRequestString(String value)
    {
        this.requestString = value;
    }

    /** Gets the listener.
    @return listener.
     */
    public final Registry getListener()
    {
        return this.listener;
    }

    /** Sets the response content stream.
    @param value response stream.
     */
    public void setResponseContent(ByteStream value)
    {
        this.responseContent = value;
    }

    final NamedLogger getLogger()
    {
        return (NamedLogger) RequiredField.a(this, "logger", this.logger);
    }

    /** Sets the response content as a char stream.
    This replaces any previously set response content.
    @param value Response reader.
     */
    public void setResponseReader(CharStream value)
    {
        this.responseContent = null;
        this.responseReader = value;
        this.bodyBytes = null;
        this.bodyString = null;
    }

    /** Gets the request method.
    @return request method.
     */
    public final String getMethod()
    {
        return this.method;
    }

    /** Response content as bytes for this request.
    This method completely replaces any previously set response
    content value whether it is a stream, text, or bytes.
    @param value - response bytes.
     */
    public void setBodyBytes(byte[] value)
    {
        this.responseContent = null;
        this.responseReader = null;
        this.bodyBytes = value;
        this.bodyString = null;
    }

    /** Gets user name credential.
    @return user name string value.
     */
    public final String getUserName()
    {
        return this.userName;
    }

    /** Gets password credential.
    @return password string value.
     */
    public final String getPassword()
    {
        return this.password;
    }

    public void addResponseHeader(String name, String value)
    {
        this.getResponseHeaders().put(name, value);
    }

    public final boolean isResponseLogging()
    {
        return this.responseLogging;
    }

    public final void setResponseHeaders(Headers headers)
    {
        this.responseHeaders = headers;
    }

    /** Headers of the response.
    @return response headers.
     */
    public final Headers getResponseHeaders()
    {
        return this.responseHeaders;
    }

    public final ByteStream getRequestContent()
    {
        return this.requestContent;
    }

    /** Sets the text provided as response body.
    @param text string content for the message
     */
    public void setBodyString(String text)
    {
        this.responseContent = null;
        this.responseReader = null;
        this.bodyBytes = null;
        this.bodyString = text;
    }

    /** Gets the request reader that is currently set if any.
    @return request reader.
     */
    public final CharStream getRequestReader()
    {
        return this.requestReader;
    }

    public final void setStatusCode(int value)
    {
        this.statusCode = value;
    }

    /**
     * Cookies for the Cookie header.
     * @return cookies list.
     */
    public final Cookies getCookies()
    {
        return this.cookies;
    }

    public final void setStatusText(String value)
    {
        this.statusText = value;
    }

    /** Get the request body content as a byte buffer.
    @return The request content as a byte array.
     */
    public byte[] getRequestBytes()
    {
        return this.requestBytes;
    }

    public final void setLogBody(boolean value)
    {
        this.logBody = value;
    }

    public String getRequestHeader(String name)
    {
        return this.getRequestHeaders().get(name);
    }

    /** Sets the `logHeaders` flag.
    @param value The flag value.
     */
    public final void setLogHeaders(boolean value)
    {
        this.logHeaders = value;
    }

    /** Headers for this request.
    @return request headers.
     */
    public final Headers getRequestHeaders()
    {
        return this.requestHeaders;
    }

    /**
     * Sets the debugging flag.
     * @param value The debugging flag value.
     */
    public final void setDebugging(boolean value)
    {
        this.debugging = value;
    }

    public final ld getLogLevel()
    {
        return this.logLevel;
    }

    /**
     * Sets the internal debug headers flag.
     * @param value debug headers flag.
     */
    public final void setDebugHeaders(boolean value)
    {
        this.debugHeaders = value;
    }

    public final String getRequestString()
    {
        return this.requestString;
    }

    /**
     * Sets if debug information is logged when an HTTP exchange occurs.
     * @param value - Value to set configuration to.
     */
    public final void setDebugContent(boolean value)
    {
        this.debugContent = value;
    }

    /** Resolve the response content as a byte stream.
    If the response content is not already a stream this method
    will resolve it and cache the value for subsequent calls.
    @return response stream.
     */
    public ByteStream resolveResponseContent() {
        // Forms are tried in order: content stream, reader, bytes, string, then the network
        // stream. A cached form is converted to a stream and stored, and the recursive call
        // returns it. Throws HttpException when nothing is cached and the network stream is gone,
        // as after reset or close2.
        ByteStream content = this.responseContent;
        if (content != null) {
            return content;
        }
        else {
            CharStream reader = this.responseReader;
            if (reader != null) {
                content = ByteStream.n0(reader);
                this.setResponseContent(content);
                return resolveResponseContent();
            }
            else {
                byte[] bbb = this.bodyBytes;
                if (bbb != null) {
                    content = ByteStream.j0(bbb);
                    this.setResponseContent(content);
                    return resolveResponseContent();
                }
                else {
                    String text = this.bodyString;
                    if (text != null) {
                        content = ByteStream.j0(TextCodec.c(text));
                        this.setResponseContent(content);
                        return resolveResponseContent();
                    }
                    else {
                        if (this.responseStream == null) {
                            throw HttpException.k("Cannot access response content because input stream is closed.");
                        }

                        if (this.gzipped) {
                            // The counter sits below the GZIPInputStream, so receivedByteCounter
                            // counts compressed bytes from the wire. The GZIPInputStream
                            // constructor reads the gzip header at once, which is why it can throw
                            // IOException.
                            this.responseStream = new CountingInputStream(this.responseStream, this.receivedByteCounter);
                            try {
                                this.responseStream = new GZIPInputStream(this.responseStream);
                            }
                            catch (IOException e) {
                                throw HttpException.i(new RuntimeIOException(e));
                            }
                        }

                        this.responseStream = new BufferedInputStream(this.responseStream);

                        // Decompressed bytes are counted into sentByteCounter, which close2 logs
                        // as the response data length.
                        if (this.dumpContent) {
                            ByteStream input = ByteStream.l0(this.responseStream);
                            content = LoggingCountedInput.wrap(this.getLogger(), input, this.sentByteCounter);
                            this.responseContent = content;
                        }
                        else {
                            this.responseStream = new CountingInputStream(this.responseStream, this.sentByteCounter);
                            content = ByteStream.l0(this.responseStream);
                            this.responseContent = content;
                        }
                        return content;
                    }
                }
            }
        }
    }

    public final void setGzipped(boolean flag)
    {
        this.gzipped = flag;
    }

    /** Resolve the response content as a char stream.
    If the response content is not already a reader this method
    will resolve it and cache the value for subsequent calls.
    @return Response reader.
     */
    public CharStream resolveResponseReader()
    {
        ByteStream stream = this.responseContent;
        if (stream != null) {
            // setResponseReader clears responseContent, so the recursive call returns the new
            // reader and the stream form is not kept.
            this.setResponseReader(stream.g0());
            return this.resolveResponseReader();
        }
        else {
            CharStream reader = this.responseReader;
            if (reader != null) {
                return reader;
            }
            else {
                byte[] bbb = this.bodyBytes;
                if (bbb != null) {
                    stream = ByteStream.j0(bbb);
                    this.setResponseReader(stream.g0());
                    return this.resolveResponseReader();
                }
                else {
                    String text = this.bodyString;
                    if (text != null) {
                        reader = CharStream.i0(text);
                        this.setResponseReader(reader);
                        return this.resolveResponseReader();
                    }
                    else {
                        if (this.responseStream == null) {
                            throw HttpException.k("Cannot access response content because input stream is closed.");
                        }
                        else {
                            if (this.gzipped) {
                                this.responseStream = new CountingInputStream(this.responseStream, this.receivedByteCounter);
                                try {
                                    this.responseStream = new GZIPInputStream(this.responseStream);
                                }
                                catch (IOException e) {
                                    throw HttpException.i(new RuntimeIOException(e));
                                }
                            }

                            if (this.dumpContent) {
                                ByteStream input = ByteStream.l0(this.responseStream);
                                this.responseStream = ByteStream.s0(LoggingCountedInput.wrap(this.getLogger(), input, this.sentByteCounter));
                            }
                            else {
                                this.responseStream = new CountingInputStream(this.responseStream, this.sentByteCounter);
                            }

                            reader = CharStream.h0(this.responseStream);
                            this.responseReader = reader;
                            return reader;
                        }
                    }
                }
            }
        }
    }

    /** Gets the target URL.
    @return target URL.
     */
    public final String getUrl()
    {
        return this.url;
    }

    /** Sets the target URL.
    @param value target URL.
     */
    public final void setUrl(String value)
    {
        this.url = value;
    }

    /**
     * Cookies from the Set-Cookie header.
     * @return cookies list.
     */
    public final Cookies getResponseCookies()
    {
        return this.responseCookies;
    }

    void logLine(String line)
    {
        if ((this.isDebugHeaders()) || (isDebugging())) {
            this.getLogger().m(line);
        }
        else {
            this.getLogger().a(line);
        }
    }

    /**
     * Reads the whole body and caches it as bodyBytes, clearing the other forms, so later calls
     * return the same array. Text forms are encoded with TextCodec.c.
     */
    public byte[] readBodyBytes()
    {
        ByteStream content = this.responseContent;
        if (content != null) {
            this.setBodyBytes(content.o0());
            return this.readBodyBytes();
        }
        else {
            CharStream reader = this.responseReader;
            if (reader != null) {
                String text = reader.l0();
                byte[] bbb = TextCodec.c(text);
                this.setBodyBytes(bbb);
                return bbb;
            }
            else {
                byte[] bbb = this.bodyBytes;
                if (bbb != null) {
                    return bbb;
                }
                else {
                    String text = this.bodyString;
                    if (text != null) {
                        bbb = TextCodec.c(text);
                        this.setBodyBytes(bbb);
                        return bbb;
                    }
                    else {
                        content = this.resolveResponseContent();
                        bbb = content.o0();
                        this.setBodyBytes(bbb);
                        return bbb;
                    }
                }
            }
        }
    }

    public long getSentByteCount()
    {
        return sentByteCounter.b();
    }

    public long getReceivedByteCount()
    {
        return this.receivedByteCounter.b();
    }

    public String getResponseHeader(String name)
    {
        Headers headers = this.getResponseHeaders();
        return headers.get(name);
    }

    /**
     * Reads the whole body and caches it as bodyString, clearing the other forms. After this,
     * readBodyBytes encodes the cached text again rather than returning the original bytes.
     */
    public String readBodyText()
    {
        ByteStream stream = this.responseContent;
        if (stream != null) {
            byte[] bbb = stream.o0();
            String text = TextCodec.d(bbb);
            this.setBodyString(text);
            return this.readBodyText();
        }
        else {
            CharStream reader = this.responseReader;
            if (reader != null) {
                String text = reader.l0();
                this.setBodyString(text);
                return this.readBodyText();
            }
            else {
                byte[] bbb = this.bodyBytes;
                if (bbb != null) {
                    String text = TextCodec.d(bbb);
                    this.setBodyString(text);
                    return this.readBodyText();
                }
                else {
                    String text = this.bodyString;
                    if (text != null) {
                        return text;
                    }
                    else {
                        reader = this.resolveResponseReader();
                        text = reader.l0();
                        this.setBodyString(text);
                        return text;
                    }
                }
            }
        }
    }

    /**
     * Decompression is turned on only when StringEquality.c matches the Content-Encoding against "gzip". Any
     * other encoding is passed through unchanged.
     */
    boolean isGzipEncoded()
    {
        // Determine if the response is gzip compressed.
        boolean gzip = false;
        String rspEncEx = this.getResponseHeader("Content-Encoding");
        if (rspEncEx != null) {
            if (StringEquality.c(p2_2.W(NullableString.b(rspEncEx)), "gzip")) {
                gzip = true;
            }
        }
        return gzip;
    }
}
