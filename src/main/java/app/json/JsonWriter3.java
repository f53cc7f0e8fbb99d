package app.json;

import com.sap.cloud.mobile.odata.core.s_2;

/** JSON text for logs: compact (write) or indented by two spaces (format). */
public abstract class JsonWriter3 {

    public static String write(JsonValue value) {
        JsonWriter2 writer = JsonWriter2.create();
        writer.writeElement(value);
        return writer.toString();
    }

    public static String format(JsonValue value) {
        s_2 out = new s_2();
        format(value, out, 0);
        return out.toString();
    }

    private static void format(JsonValue value, s_2 out, int indent) {
        if (value instanceof JsonArray2 && !((JsonArray2) value).isEmpty()) {
            JsonArray2 array = (JsonArray2) value;
            out.b("[\n");
            for (int i = 0; i < array.size(); i++) {
                indent(out, indent + 2);
                format(array.getElement(i), out, indent + 2);
                out.b(i + 1 < array.size() ? ",\n" : "\n");
            }
            indent(out, indent);
            out.a(']');
        } else if (value instanceof JsonObject2 && ((JsonObject2) value).size() != 0) {
            JsonObject2.Members members = ((JsonObject2) value).getMembers();
            out.b("{\n");
            for (int i = 0; i < members.d0(); i++) {
                indent(out, indent + 2);
                JsonWriter2 name = JsonWriter2.create();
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

    private static void indent(s_2 out, int indent) {
        for (int i = 0; i < indent; i++) {
            out.a(' ');
        }
    }
}
