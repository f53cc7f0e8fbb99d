/*
 * Formats OData version numbers as text and holds the framework version string, read once at class
 * load and compared with a CSDL context's namespace.
 */
package com.sap.cloud.mobile.odata;

import app.odata.csdl.CsdlContext;
import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.CharClasses;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.TraceLogger;
import com.sap.cloud.mobile.odata.core.VersionMismatchException;

/**
 * OData version text: 200 gives "2.0", 400 "4.0", 401 "4.01".
 */
public abstract class FrameworkVersion {
    public static String a(int version) {
        // The last two digits are the minor part: 401 gives 4 and 1, padded to "01", while 410
        // gives "10" and a zero minor prints as a single "0".
        int minor = version % 100;
        return com.sap.cloud.mobile.odata.core.CharBuffer.j(String.valueOf(version / 100), ".",
                minor == 0 ? String.valueOf(minor) : String.format("%02d", minor));
    }

    /**
     * The XScript version number.
     */
    public static final String version;

    private static String readVersion() {
        // Takes the text after the last '=' of the embedded property and trims it.
        String value = StringFunctions.trim(StringFunctions.substringAfterLast("xs.version=23.4.4", "="));
        // Accepted only if non-empty, starting with a digit and containing a dot.
        boolean bOK = (value.length()) != 0 && CharClasses.isDigit(value.charAt(0)) && StringFunctions.contains(value, ".");
        if (!bOK) {
            Assertions.fail(CharBufferBase.concat2("Illegal XScript version: ", value));
        }

        return value;
    }

    public static void checkVersion(CsdlContext csdl)
    {
        String namespace = csdl.getNamespace();

        // A null namespace skips the check; any other value that differs logs a warning wrapping a
        // VersionMismatchException.
        if (namespace != null)
        {
            String version = FrameworkVersion.version;

            if (StringComparisons.differs(namespace, version))
                TraceLogger.logWarn("Version mismatch", VersionMismatchException.of(CharBufferBase.concat5(
                    "Proxy generator version (", namespace, ") does not match OData framework version (", version,
                    "). Proxy classes should be generated using a matching version to ensure runtime compatibility.")));
        }
    }

    static {
        version = readVersion();
    }
}
