package com.sap.cloud.mobile.odata;

/**
 * Query from text: a query that carries the JSON text of an entity, for a JsonEntityProvider provider to read.
 */
public abstract class n8_2 {
    public static DataQuery B1(String text) {
        DataQuery query = new DataQuery();
        query.V0(text);
        return query;
    }

    /**
     * The entity a canonical URL names, such as "Customers('1')" or "Lines(Order=2,Item=3)"
     * (relative to the service root, or with the "odata:entry:" prefix): a new entity of the set's
     * type with its key values set. Null when the URL names no entity of a known set.
     */
    public static EntityValue parseCanonicalUrl(String url, DataContext context) {
        String text = context.E(url.startsWith("odata:entry:") ? url.substring(12) : url);
        int open = text.indexOf('(');
        if (open <= 0 || !text.endsWith(")") || context.n() == null) {
            return null;
        }
        EntitySet set = context.n().getEntitySets().e0(text.substring(text.lastIndexOf('/', open) + 1, open));
        if (set == null) {
            return null;
        }
        EntityType type = set.q();
        fc keys = type.R0();
        java.util.List<String> parts = splitKey(text.substring(open + 1, text.length() - 1));
        if (parts.size() != keys.d0()) {
            return null;
        }
        EntityValue entity = EntityValue.g2(type).R1(set);
        for (int i = 0; i < parts.size(); i++) {
            String part = parts.get(i);
            Property key = keys.q0(i);
            int equals = part.indexOf('=');
            if (equals > 0 && !part.startsWith("'")) {
                key = type.S0(part.substring(0, equals));
                part = part.substring(equals + 1);
            }
            DataValue value = key == null || !key.x1() ? null : literal(part, key.g1());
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
    private static DataValue literal(String text, a6_2 type) {
        try {
            text = java.net.URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
            switch (type.f()) {
                case 1:
                    if (text.length() < 2 || !text.startsWith("'") || !text.endsWith("'")) {
                        return null;
                    }
                    return ze.d0(text.substring(1, text.length() - 1).replace("''", "'"));
                case 5:
                    return SByteValue.d0(Byte.parseByte(text));
                case 6:
                    return ke.d0(Short.parseShort(text));
                case 7:
                    return Int32Value.d0(Integer.parseInt(text));
                case 8:
                    return LongValue.d0(Long.parseLong(text.endsWith("L") ? text.substring(0, text.length() - 1) : text));
                case 9:
                case 10:
                    return DecimalValue.d0(new java.math.BigDecimal(text.endsWith("M") || text.endsWith("m") ? text.substring(0, text.length() - 1) : text));
                case 13:
                    return UnsignedByte.d0(Integer.parseInt(text));
                case 17:
                    return GuidValue.e0(text.startsWith("guid'") ? text.substring(5, text.length() - 1) : text);
                default:
                    return null;
            }
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return null;
        }
    }
}
