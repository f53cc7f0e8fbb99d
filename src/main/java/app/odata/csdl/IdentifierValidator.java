/*
 * Checks identifiers taken from XML elements against NameCharChecks and reports problems through
 * the ODataServiceBuilder. validateName checks one simple name. validateQualifiedName splits a
 * dotted name and sends each part through validateIdentifier with the whole name as parent, so
 * messages can show the full name. Whether a bad character throws a parse error or only warns
 * depends on bit 4096 of the builder's options, while an empty name or empty part throws in either
 * mode.
 */
package app.odata.csdl;

import app.xml.XmlElement;
import com.sap.cloud.mobile.odata.core.NameCharChecks;
import com.sap.cloud.mobile.odata.core.CodePointCursor;
import com.sap.cloud.mobile.odata.core.StringDefaults;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunctions;
import com.sap.cloud.mobile.odata.core.IntFunctions;
import com.sap.cloud.mobile.odata.core.DebugText;
import com.sap.cloud.mobile.odata.StringList;

public abstract class IdentifierValidator {
    static void validateName(ODataServiceBuilder builder, XmlElement element, String kind, String name) {
        // A single identifier with no enclosing dotted name, so parent is null.
        validateIdentifier(builder, element, kind, name, null);
    }

    /**
     * The first code point is tested with NameCharChecks.b, and every later one with NameCharChecks.a. In strict mode
     * the first bad character throws. In relaxed mode it produces a single warning for the whole
     * identifier.
     */
    static void validateIdentifier(ODataServiceBuilder builder, XmlElement element, String kind, String name, String parent) {
        // Options are read once per call; bit 4096 set means relaxed mode.
        int options = builder.getOptions();
        String shownName = StringDefaults.c(parent, name);
        // The empty check comes before the mode test, so relaxed mode never lets an empty name
        // through.
        if (name.length() == 0) {
            throw builder.parseError(element, CharBuffer.i(CharBuffer.k("Invalid empty ", kind, " in ", DebugText.b(element)), "."));
        } else {
            CodePointCursor cursor = CodePointCursor.c(name);
            String message = null;
            // True only for the first code point; it turns false after the first loop pass that
            // neither threw nor broke.
            boolean leading = true;

            while(cursor.a()) {
                int codePoint = cursor.b();
                if (leading) {
                    if (!NameCharChecks.b(codePoint)) {
                        String described = describeCodePoint(codePoint);
                        message = CharBuffer.i(CharBuffer.l("Invalid identifier leading character ", described, " in ", element.getQualifiedName(), " "), CharBuffer.l(kind, "=\"", shownName, "\".", specHint()));
                    }
                } else if (!NameCharChecks.a(codePoint)) {
                    String described = describeCodePoint(codePoint);
                    message = CharBuffer.i(CharBuffer.l("Invalid identifier character ", described, " in ", element.getQualifiedName(), " "), CharBuffer.l(kind, "=\"", shownName, "\".", specHint()));
                }

                if (message != null) {
                    // With relaxed identifier validation the problem is only reported as a warning.
                    if ((options & 4096) == 0) {
                        throw builder.parseError(element, message);
                    }

                    builder.warn(CharBuffer.j(message, " The service metadata is not compliant with the OData specification, but identifier validation has been relaxed by the caller.", " Invalid identifiers could result in client/server interoperability issues. Recommendation: request an updated service metadata with valid identifiers."));
                    break;
                }

                leading = false;
            }

        }
    }

    static void validateQualifiedName(ODataServiceBuilder builder, XmlElement element, String kind, String name) {
        // Parts are checked in order. In strict mode the first failing part stops the scan, while
        // in relaxed mode every part is still checked, so one dotted name can give one warning per
        // part.
        StringList parts = StringList.G0(name, ".");
        if (parts.d0() == 0) {
            throw builder.parseError(element, CharBuffer.i(CharBuffer.k("Invalid empty ", kind, " in ", DebugText.b(element)), "."));
        } else {
            int count = parts.d0();

            for(int index = 0; index < count; ++index) {
                String part = parts.s0(index);
                // An empty part throws in both modes, and the message names the full dotted name.
                if (part.length() == 0) {
                    throw builder.parseError(element, CharBuffer.p("Invalid empty ", kind, " part in ", element.getQualifiedName(), " ", kind, "=\"", name, "\"."));
                }

                validateIdentifier(builder, element, kind, part, name);
            }

        }
    }

    private static String specHint() {
        return " See the definition of TSimpleIdentifier in the OData EDM XML Schema (http://docs.oasis-open.org/odata/odata/v4.0/os/schemas/edm.xsd).";
    }

    private static String describeCodePoint(int codePoint) {
        // Printable ASCII from 33 to 126 is quoted, so 45 gives '-'. Space, control characters and
        // non-ASCII code points are formatted by IntFunctions.g.
        if (codePoint > 32 && codePoint < 127) {
            // The mask leaves every value in 33..126 unchanged; the cast only fits the value into
            // a char.
            return CharBuffer.i(CharBuffer.i("'", CharFunctions.f((char)(codePoint & '\uffff'))), "'");
        } else {
            return IntFunctions.g(codePoint);
        }
    }
}
