/*
 * Holds a processing instruction's target and data, both starting as empty strings, and renders
 * them as `<?target data?>`. toString writes into a fresh CharBuffer through write, which calls
 * writeIndented with indent -1.
 */
package app.xml;

import com.sap.cloud.mobile.odata.core.CharBuffer;

public class ProcessingInstruction extends XmlNode {
  private String data = "";
  private String target = "";

  @Override
  public int getNodeType() {
    return 4;
  }

  public void write(CharBuffer buffer) {
    writeIndented(buffer, -1);
  }

  public void writeIndented(CharBuffer buffer, int indent) {
    final String target = getTarget();
    final String data = getData();

    XmlElement.writeIndent(buffer, indent);
    buffer.b("<?");
    buffer.b(target);

    // The separating space is written only for non-empty data, so an instruction with empty data
    // renders as `<?target?>`.
    if (data.length() != 0) {
      buffer.a(' ');
      buffer.b(data);
    }

    buffer.b("?>");
  }

  public final String getData() {
    return this.data;
  }

  public final String getTarget() {
    return this.target;
  }

  public final void setData(String data) {
    this.data = data;
  }

  public final void setTarget(String target) {
    this.target = target;
  }

  @Override
  public String toString() {
    CharBuffer buffer = new CharBuffer();
    write(buffer);
    return buffer.toString();
  }
}
