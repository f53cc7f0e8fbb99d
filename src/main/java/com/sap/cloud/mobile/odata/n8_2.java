package com.sap.cloud.mobile.odata;

/**
 * Query from text: a query that carries the JSON text of an entity, for a z9_2 provider to read.
 */
public abstract class n8_2 {
    public static u5_2 B1(String text) {
        u5_2 query = new u5_2();
        query.V0(text);
        return query;
    }

    /**
     * The entity a canonical URL names, such as "Customers('1')" or "Lines(Order=2,Item=3)"
     * (relative to the service root, or with the "odata:entry:" prefix): a new entity of the set's
     * type with its key values set. Null when the URL names no entity of a known set.
     */
    public static v7_2 parseCanonicalUrl(String url, j5_2 context) {
        String text = context.E(url.startsWith("odata:entry:") ? url.substring(12) : url);
        int open = text.indexOf('(');
        if (open <= 0 || !text.endsWith(")") || context.n() == null) {
            return null;
        }
        o7_2 set = context.n().getEntitySets().e0(text.substring(text.lastIndexOf('/', open) + 1, open));
        if (set == null) {
            return null;
        }
        s7_2 type = set.q();
        fc keys = type.R0();
        java.util.List<String> parts = splitKey(text.substring(open + 1, text.length() - 1));
        if (parts.size() != keys.d0()) {
            return null;
        }
        v7_2 entity = v7_2.g2(type).R1(set);
        for (int i = 0; i < parts.size(); i++) {
            String part = parts.get(i);
            dc key = keys.q0(i);
            int equals = part.indexOf('=');
            if (equals > 0 && !part.startsWith("'")) {
                key = type.S0(part.substring(0, equals));
                part = part.substring(equals + 1);
            }
            e6_2 value = key == null || !key.x1() ? null : literal(part, key.g1());
            if (value == null) {
                return null;
            }
            entity.L0(key, value);
        }
        return entity;
    }

    // Splits "a,b" at the commas outside quoted strings.
    private static java.util.List<String> splitKey(String text) {
        java.util.List<String> parts = new java.util.ArrayList<>();
        boolean quoted = false;
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(text.substring(start));
        return parts;
    }

    // The value of a key literal of the given type, or null for a type keys do not take.
    private static e6_2 literal(String text, a6_2 type) {
        try {
            text = java.net.URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
            switch (type.f()) {
                case 1:
                    if (text.length() < 2 || !text.startsWith("'") || !text.endsWith("'")) {
                        return null;
                    }
                    return ze.d0(text.substring(1, text.length() - 1).replace("''", "'"));
                case 5:
                    return z3_2.d0(Byte.parseByte(text));
                case 6:
                    return ke.d0(Short.parseShort(text));
                case 7:
                    return v9_2.d0(Integer.parseInt(text));
                case 8:
                    return ua_2.d0(Long.parseLong(text.endsWith("L") ? text.substring(0, text.length() - 1) : text));
                case 9:
                case 10:
                    return o6_2.d0(new java.math.BigDecimal(text.endsWith("M") || text.endsWith("m") ? text.substring(0, text.length() - 1) : text));
                case 13:
                    return kf.d0(Integer.parseInt(text));
                case 17:
                    return p9_2.e0(text.startsWith("guid'") ? text.substring(5, text.length() - 1) : text);
                default:
                    return null;
            }
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
