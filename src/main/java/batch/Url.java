/*
 * Parses URL text into scheme, authority, host, port, path, query and fragment, resolves a
 * relative Url against a base, and rebuilds text from the parts. parse splits off the fragment,
 * then the query, then looks for "://" to choose between an absolute and a relative form. resolve
 * builds a combined string and sends it back through parse, so the result must satisfy the
 * absolute rules.
 */
package batch;

import com.sap.cloud.mobile.odata.core.NumberText;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.StringEquality;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunctions;
import com.sap.cloud.mobile.odata.core.IntegerParser;
import com.sap.cloud.mobile.odata.core.DebugText;
import com.sap.cloud.mobile.odata.http.HttpException;

public class Url  {
    private String authority;

    private String fragment;

    private String query;

    private String path;

    /**
     * A relative Url keeps these defaults: not absolute, scheme and host "" and port 0, with
     * authority null.
     */
    private boolean absolute = false;

    private String scheme = "";

    private String host = "";

    private int port = 0;

    private static Url create(String path, String fragment, String scheme, int port, boolean absolute, String authority, String query, String host) {
        Url url = new Url();
        url.setPath(path);
        url.setFragment(fragment);
        url.setScheme(scheme);
        url.setPort(port);
        url.setAbsolute(absolute);
        url.setAuthority(authority);
        url.setQuery(query);
        url.setHost(host);
        return url;
    }

    /**
     * Tests only for "://", unlike parse, which also requires http or https.
     */
    public static boolean isAbsoluteUrl(String url) {
        return (p2_2.o(url, "://") != -1);
    }

    public static boolean isRelativeUrl(String url) {
        return isAbsoluteUrl(url) == false;
    }

    /**
     * Requires an absolute URL, so relative text throws "Missing URL scheme."
     */
    public static Url parse(String url) {
        return Url.parse(url, true);
    }

    public static Url parse(String url, boolean requireAbsolute) {
        String scheme = "";
        int port = 0;
        String authority = null;
        String host = "";
        String query = "";

        String fragment = "";
        // Empty text is rejected before any splitting, whatever requireAbsolute is.
        if (StringEquality.c(url, ""))
            throw HttpException.k("URL is an empty string.");

        // The fragment is split off before the query is searched for, and the query before the
        // scheme.
        int i = p2_2.o(url, "#");
        if (i != -1) {
            fragment = p2_2.Q(url, i);
            url = p2_2.R(url, 0, i);
        }

        int j = p2_2.o(url, "?");
        if (j != -1) {
            query = p2_2.Q(url, j);
            url = p2_2.R(url, 0, j);
        }

        String rest = url;

        int k = p2_2.o(rest, "://");
        boolean absolute;
        String path;

        // Without "://" (k is -1) the remaining text becomes the path, and the scheme, host, port
        // and authority keep their defaults.
        if (k == -1) {
            if (requireAbsolute)
                throw HttpException.k("Missing URL scheme.");

            absolute = false;
            path = url;
        } else {
            absolute = true;
            scheme = p2_2.R(rest, 0, k);
            // Port of the scheme, used when the authority names none.
            int defaultPort;
            // Only http and https are accepted, with default ports 80 and 443; any other scheme
            // throws even when requireAbsolute is false.
            if (StringEquality.c(scheme, "http"))
                defaultPort = 80;
            else if (StringEquality.c(scheme, "https"))
                defaultPort = 443;
            else
                throw HttpException.k(CharBuffer.j("Unsupported URL scheme: ", scheme, "."));

            // k skips the three characters of "://"; the authority runs up to the next "/", or to
            // the end when m is -1.
            k += 3;
            int m = p2_2.p(rest, "/", k);
            if (m == -1)
                m = rest.length();

            authority = p2_2.R(rest, k, m);
            rest = p2_2.Q(rest, m);
            int n = p2_2.u(authority, ":");

            // With no colon, or with a "]" after it, the colon lies inside a bracketed host, so
            // the whole authority becomes the host with the default port.
            if (n == -1 || p2_2.p(authority, "]", n) != -1) {
                port = defaultPort;
                host = authority;
            } else {
                host = p2_2.R(authority, 0, n);
                String portText = p2_2.Q(authority, n + 1);
                // Port text that IntegerParser.d rejects leaves port at 0, so "host:abc", "host:0"
                // and ":8080" (empty host) all throw "Invalid authority".
                if (IntegerParser.d(portText))
                    port = NumberText.B(portText);

                if (host.length() == 0 || port == 0)
                    throw HttpException.k(CharBuffer.i("Invalid authority: ", authority));
            }

            path = rest;
            // An absolute URL with nothing after the authority gets path "/".
            if (path.length() == 0)
                path = "/";
        }

        return Url.create(path, fragment, scheme, port, absolute, authority, query, host);
    }

    public final boolean isAbsolute() {
        return this.absolute;
    }

    public final String getAuthority() {
        return this.authority;
    }

    public final String getHost() {
        return this.host;
    }

    public final String getFragment() {
        return this.fragment;
    }

    public final String getPath() {
        return this.path;
    }

    public final int getPort() {
        return this.port;
    }

    public final String getQuery() {
        return this.query;
    }

    public final String getScheme() {
        return this.scheme;
    }

    /**
     * A null path or query counts as "".
     */
    public String getPathAndQuery() {
        return CharBuffer.i(this.getPath() == null ? "" : this.getPath(), this.getQuery() != null ? this.getQuery() : "");
    }

    /**
     * An absolute Url is returned unchanged. A path beginning with "/" is joined to the base
     * origin; any other path is joined to the base's full text, and each leading "../" steps back
     * once. The result goes through the one-argument parse, so a relative base (origin "") throws
     * "Missing URL scheme."
     */
    public Url resolve(Url base) {
        String resolved;

        if (this.isAbsolute() == true)
            return this;

        String path = this.getPath();
        if ((path != null && p2_2.M(path, "/") == true)) {
            resolved = CharBuffer.i(base.getOrigin(), this.getPathAndQuery());
        } else {
            // The prefix is the base's whole toString, including its query and fragment.
            String prefix = base.toString();
            String suffix = this.toString();
            if (p2_2.M(suffix, "../") == true) {
                prefix = p2_2.F(prefix, "/");
                while (p2_2.M(suffix, "../") == true) {
                    prefix = p2_2.d(prefix, "/");
                    // Climbing stops with an exception once the prefix reaches the scheme's ":/",
                    // so "../" cannot rise above the authority.
                    if (p2_2.f(prefix, ":/") == true) {
                        throw HttpException.k(CharBuffer.i(CharBuffer.j(CharBuffer.i("Cannot apply relative URL '", DebugText.b(this)), "' to '", DebugText.b(base)), "'."));
                    }

                    suffix = p2_2.K(suffix, 3);
                }

                suffix = CharBuffer.i("/", suffix);
            }

            resolved = CharBuffer.i(prefix, suffix);
        }

        return Url.parse(resolved);
    }

    /**
     * A relative Url has origin ""; an absolute one uses its authority, falling back to scheme,
     * host and port only when the authority is null, which the setters allow.
     */
    public String getOrigin() {
        if (this.isAbsolute() != true) {
            return "";
        } else if (this.getAuthority() != null) {
            return CharBuffer.j(this.getScheme(), "://", this.getAuthority());
        } else {
            return CharBuffer.l(this.getScheme(), "://", this.getHost(), ":", IntFunctions.d(this.getPort()));
        }
    }

    public final void setAbsolute(boolean absolute) {
        this.absolute = absolute;
    }

    public final void setAuthority(String authority) {
        this.authority = authority;
    }

    public final void setHost(String host) {
        this.host = host;
    }

    /**
     * Origin, path, query and fragment in that order, with null parts written as "".
     */
    public String toString() {
        return CharBuffer.k(this.getOrigin(), this.getPath() == null ? "" : this.getPath(), this.getQuery() == null ? "" : this.getQuery(), this.getFragment() != null ? this.getFragment() : "");
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setPort(int port) {
        this.port = port;
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    public final void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public final void setFragment(String fragment) {
        this.fragment = fragment;
    }
}
