/*
 * XML comment node holding one text string. It reports node type 1, and toString passes the text
 * to CharBuffer.j between the "<!-- " and " -->" markers.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.CharBuffer;

public class XmlComment extends XmlNode {
    /**
     * Starts as an empty string, so a comment built without text still holds a non-null value.
     */
    private String text = "";

    private static XmlComment create(String text) {
        XmlComment result = new XmlComment();
        result.setText(text);
        return result;
    }

    public static XmlComment ofText(String text) {
        return create(text);
    }

    @Override
    public int getNodeType() {
        return 1;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String v) {
        this.text = v;
    }

    @Override
    public String toString() {
        return CharBuffer.j("<!-- ", getText(), " -->");
    }
}
