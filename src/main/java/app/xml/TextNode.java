/*
 * Text node holding a string that starts empty. of() builds one with the given text, getNodeType
 * reports 3, isElement is always false, and toString passes the text through p2_2.b0.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.p2_2;

/**
 * A text node of XML.
 */
public class TextNode extends XmlNode {

  public static TextNode of(String text) {
    return newText(text);
  }

  private static TextNode newText(String text) {
    final TextNode n = new TextNode();
    n.setText(text);
    return n;
  }

  public final String getText() {
    return this.text;
  }

  public final void setText(String text) {
    this.text = text;
  }

  private String text = "";

  @Override
  public int getNodeType() {
    return 3;
  }

  public boolean isElement() {
    return false;
  }

  @Override
  public String toString() {
    return p2_2.b0(getText());
  }
}
