package com.sap.cloud.mobile.odata;

import app.odata.csdl.CsdlContext;
import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.CharBuffer2;
import com.sap.cloud.mobile.odata.core.CharClasses;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringUtils2;
import com.sap.cloud.mobile.odata.core.TraceLogger;
import com.sap.cloud.mobile.odata.core.VersionMismatchException;

/**
 * OData version text: 200 gives "2.0", 400 "4.0", 401 "4.01".
 */
public abstract class i6_2 {
    public static String a(int version) {
        int minor = version % 100;
        return com.sap.cloud.mobile.odata.core.s_2.j(String.valueOf(version / 100), ".",
                minor == 0 ? String.valueOf(minor) : String.format("%02d", minor));
    }

    /**
     * The XScript version number.
     */
    public static final String version;

    /**
     * Takes the text after the last '=' and trims it. The result must be non-empty, start with a
     * digit and contain a '.'. This runs once, from the static initializer.
     */
    private static String readVersion() {
        String value = StringUtils2.trim(StringUtils2.substringAfterLast("xs.version=23.4.4", "="));
        boolean bOK = (value.length()) != 0 && CharClasses.isDigit(value.charAt(0)) && StringUtils2.contains(value, ".");
        if (!bOK) {
            Assertions.fail(CharBuffer2.concat2("Illegal XScript version: ", value));
        }

        return value;
    }

    /**
     * A null namespace skips the check. A mismatch is only logged as a warning, not thrown, so
     * loading carries on.
     */
    public static void checkVersion(CsdlContext csdl)
    {
        String namespace = csdl.getNamespace();

        if (namespace != null)
        {
            String version = i6_2.version;

            if (StringComparisons.differs(namespace, version))
                TraceLogger.logWarn("Version mismatch", VersionMismatchException.of(CharBuffer2.concat5(
                    "Proxy generator version (", namespace, ") does not match OData framework version (", version,
                    "). Proxy classes should be generated using a matching version to ensure runtime compatibility.")));
        }
    }

    static {
        // Assigned once, when the class is initialized.
        version = readVersion();
    }
}
