/*
 * Models an XML document as a declaration encoding, version and standalone flag, a prolog of
 * processing instructions, and a root element. parse hands the input to XmlParser. writeIndented
 * writes the indent, then the declaration, then each prolog instruction followed by a newline, and
 * finally the root element. write and toString both go through writeIndented.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.RequiredField;
import com.sap.cloud.mobile.odata.CharStream;

public class XmlDocument {
    private String encoding;
    private boolean standalone = false;
    private XmlElement rootElement;
    private ProcessingInstructionList prolog = ProcessingInstructionList.EMPTY;
    /**
     * Read only when an encoding is set; in that case a null version is written as 1.0.
     */
    private String version;

    public static XmlDocument parse(String input) {
        return XmlParser.parseDocument(CharStream.i0(input), false);
    }

    public void write(CharBuffer output) {
        // write passes an indent of -1 down to every writeIndent and writeIndented call.
        writeIndented(output, -1);
    }

    public void writeIndented(CharBuffer output, int indent) {
        XmlElement.writeIndent(output, indent);
        String enc = getEncoding();
        String lineEnd;
        // With an encoding set, the declaration is built from the version, encoding and standalone
        // values. Without one, a fixed version 1.0, utf-8 declaration is written instead.
        if (enc != null) {
            // For encoding "UTF-8", no version and standalone true, the text built here is <?xml
            // version="1.0" encoding="UTF-8" standalone="yes"?>, and the newline is passed
            // separately below.
            String ver = this.version == null ? "1.0" : this.version;
            output.b("<?xml version=\"" + ver + "\" encoding=\"" + enc + "\""
                    + (isStandalone() ? " standalone=\"yes\"" : "") + "?>");
            lineEnd = "\n";
        } else {
            lineEnd = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n";
        }
        output.b(lineEnd);
        ProcessingInstructionList instructions = getProlog();
        int count = instructions.d0();
        for (int index = 0; index < count; index++) {
            ProcessingInstruction instruction = instructions.getItem(index);
            instruction.writeIndented(output, indent);
            output.a('\n');
        }
        // The root element is written last; getRootElement goes through RequiredField.a under the
        // name rootElement.
        getRootElement().writeIndented(output, indent);
    }

    public final String getEncoding() {
        return this.encoding;
    }

    public final ProcessingInstructionList getProlog() {
        return this.prolog;
    }

    public final XmlElement getRootElement() {
        return (XmlElement) RequiredField.a(this, "rootElement", this.rootElement);
    }

    public final boolean isStandalone() {
        return this.standalone;
    }

    public final void setEncoding(String v) {
        this.encoding = v;
    }

    public final void setRootElement(XmlElement v) {
        this.rootElement = v;
    }

    final void setVersion(String v) {
        this.version = v;
    }

    public final void setStandalone(boolean standalone) {
        this.standalone = standalone;
    }

    @Override
    public String toString() {
        CharBuffer sb = new CharBuffer();
        write(sb);
        return sb.toString();
    }
}
