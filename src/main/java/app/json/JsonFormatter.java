/*
 * Turns a JSON value into text for logs, either compact through JsonWriter or pretty-printed. The
 * private format walks non-empty arrays and objects recursively, putting each element on its own
 * line two spaces deeper than its parent. It hands every other value, including empty containers,
 * to write.
 */
package app.json;

import com.sap.cloud.mobile.odata.core.CharBuffer;

/** JSON text for logs: compact (write) or indented by two spaces (format). */
public abstract class JsonFormatter {

    public static String write(JsonValue value) {
        JsonWriter writer = JsonWriter.create();
        writer.writeElement(value);
        return writer.toString();
    }

    public static String format(JsonValue value) {
        CharBuffer out = new CharBuffer();
        format(value, out, 0);
        return out.toString();
    }

    private static void format(JsonValue value, CharBuffer out, int indent) {
        // Empty arrays and objects skip this branch and are written compactly by write.
        if (value instanceof JsonArray && !((JsonArray) value).isEmpty()) {
            JsonArray array = (JsonArray) value;
            out.b("[\n");
            for (int i = 0; i < array.size(); i++) {
                indent(out, indent + 2);
                format(array.getElement(i), out, indent + 2);
                // The comma is left off after the last element, so three elements get ",\n" twice
                // and then "\n".
                out.b(i + 1 < array.size() ? ",\n" : "\n");
            }
            indent(out, indent);
            out.a(']');
        } else if (value instanceof JsonObject && ((JsonObject) value).size() != 0) {
            JsonObject.Members members = ((JsonObject) value).getMembers();
            out.b("{\n");
            for (int i = 0; i < members.d0(); i++) {
                indent(out, indent + 2);
                // Member names go through JsonWriter.writeString, so they come out in the same
                // string form as compact output.
                JsonWriter name = JsonWriter.create();
                name.writeString(members.get(i).getName());
                out.b(name.toString());
                out.b(": ");
                format(members.get(i).getValue(), out, indent + 2);
                out.b(i + 1 < members.d0() ? ",\n" : "\n");
            }
            indent(out, indent);
            out.a('}');
        } else {
            out.b(write(value));
        }
    }

    private static void indent(CharBuffer out, int indent) {
        for (int i = 0; i < indent; i++) {
            out.a(' ');
        }
    }
}
