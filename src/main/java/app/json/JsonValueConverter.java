package app.json;

import app.odata.csdl.ComplexTypeCast;
import app.odata.csdl.ComplexValueCast;
import app.odata.csdl.CsdlContext;
import app.odata.csdl.CsdlReference;
import app.odata.csdl.CsdlReferenceList;
import app.xml.XmlDuration;
import com.sap.cloud.mobile.odata.a6_2;
import com.sap.cloud.mobile.odata.af;
import com.sap.cloud.mobile.odata.b8_2;
import com.sap.cloud.mobile.odata.bd;
import com.sap.cloud.mobile.odata.bf;
import com.sap.cloud.mobile.odata.c5_2;
import com.sap.cloud.mobile.odata.cf;
import com.sap.cloud.mobile.odata.core.ExceptionBase;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.core.b0_2;
import com.sap.cloud.mobile.odata.core.c0_2;
import com.sap.cloud.mobile.odata.core.b_2;
import com.sap.cloud.mobile.odata.core.c1_2;
import com.sap.cloud.mobile.odata.core.c3_2;
import com.sap.cloud.mobile.odata.core.f0;
import com.sap.cloud.mobile.odata.core.g0_2;
import com.sap.cloud.mobile.odata.core.g1_2;
import com.sap.cloud.mobile.odata.core.g_2;
import com.sap.cloud.mobile.odata.core.h0_2;
import com.sap.cloud.mobile.odata.core.h2_2;
import com.sap.cloud.mobile.odata.core.i2_2;
import com.sap.cloud.mobile.odata.core.k0_2;
import com.sap.cloud.mobile.odata.core.k1_2;
import com.sap.cloud.mobile.odata.core.l0_2;
import com.sap.cloud.mobile.odata.core.o1_2;
import com.sap.cloud.mobile.odata.core.o2_2;
import com.sap.cloud.mobile.odata.core.o_2;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.q0_2;
import com.sap.cloud.mobile.odata.core.q1_2;
import com.sap.cloud.mobile.odata.core.q2_2;
import com.sap.cloud.mobile.odata.core.r_2;
import com.sap.cloud.mobile.odata.core.s1_2;
import com.sap.cloud.mobile.odata.core.s_2;
import com.sap.cloud.mobile.odata.core.t1_2;
import com.sap.cloud.mobile.odata.core.t_2;
import com.sap.cloud.mobile.odata.core.u0_2;
import com.sap.cloud.mobile.odata.core.v1_2;
import com.sap.cloud.mobile.odata.core.v_2;
import com.sap.cloud.mobile.odata.core.w0_2;
import com.sap.cloud.mobile.odata.core.z1_2;
import com.sap.cloud.mobile.odata.d5_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.e6_2;
import com.sap.cloud.mobile.odata.e7_2;
import com.sap.cloud.mobile.odata.e8_2;
import com.sap.cloud.mobile.odata.f4_2;
import com.sap.cloud.mobile.odata.f6_2;
import com.sap.cloud.mobile.odata.f8_2;
import com.sap.cloud.mobile.odata.fc;
import com.sap.cloud.mobile.odata.FloatValueCast;
import com.sap.cloud.mobile.odata.g4_2;
import com.sap.cloud.mobile.odata.gc;
import com.sap.cloud.mobile.odata.h6_2;
import com.sap.cloud.mobile.odata.i6_2;
import com.sap.cloud.mobile.odata.j5_2;
import com.sap.cloud.mobile.odata.j8_2;
import com.sap.cloud.mobile.odata.json.JsonException;
import com.sap.cloud.mobile.odata.k5_2;
import com.sap.cloud.mobile.odata.k_2;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.kf;
import com.sap.cloud.mobile.odata.l5_2;
import com.sap.cloud.mobile.odata.l_2;
import com.sap.cloud.mobile.odata.lf;
import com.sap.cloud.mobile.odata.LocalTimeCast;
import com.sap.cloud.mobile.odata.m8_2;
import com.sap.cloud.mobile.odata.n4_2;
import com.sap.cloud.mobile.odata.n5_2;
import com.sap.cloud.mobile.odata.n6_2;
import com.sap.cloud.mobile.odata.n9_2;
import com.sap.cloud.mobile.odata.o6_2;
import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.of;
import com.sap.cloud.mobile.odata.p9_2;
import com.sap.cloud.mobile.odata.pa_2;
import com.sap.cloud.mobile.odata.q3_2;
import com.sap.cloud.mobile.odata.qa_2;
import com.sap.cloud.mobile.odata.qb_2;
import com.sap.cloud.mobile.odata.qc;
import com.sap.cloud.mobile.odata.r3_2;
import com.sap.cloud.mobile.odata.ra_2;
import com.sap.cloud.mobile.odata.rb_2;
import com.sap.cloud.mobile.odata.s3_2;
import com.sap.cloud.mobile.odata.s7_2;
import com.sap.cloud.mobile.odata.ua_2;
import com.sap.cloud.mobile.odata.ue;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.v9_2;
import com.sap.cloud.mobile.odata.w7_2;
import com.sap.cloud.mobile.odata.w9_2;
import com.sap.cloud.mobile.odata.we;
import com.sap.cloud.mobile.odata.xe;
import com.sap.cloud.mobile.odata.y7_2;
import com.sap.cloud.mobile.odata.z3_2;
import com.sap.cloud.mobile.odata.z4_2;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Converts JSON trees to typed values and back. Nearly every branch depends on the integer version
 * (thresholds 200, 300, 400, 401) and on bit flags read from the context. Compact JSON keeps
 * per-type templates in the context, so objects must be read in the order they were written.
 */
public abstract class JsonValueConverter {

    /**
     * Both epoch values are the reference points for the "Date(...)" form. Writing measures from
     * them, and parseJsonDate adds milliseconds to epochOffsetDateTime.
     */
    private static qa_2 epochLocalDateTime = (qa_2) t1_2.b(qa_2.r0("1970-01-01T00:00:00"));
    private static n9_2 epochOffsetDateTime = (n9_2) t1_2.b(n9_2.x0("1970-01-01T00:00:00Z"));

    public static JsonValue fromBoolean(boolean x) {
        return JsonBoolean.valueOf(x);
    }

    /**
     * Parses j as the type selected by dataType.f(). A null j gives null. Any other input that
     * yields no value throws a JsonException naming the text and type; this includes codes with no
     * case here (15, 16, 40 to 42, 46 to 48, above 51).
     */
    public static e6_2 parseValue(JsonValue j, a6_2 dataType, j5_2 parserContext) {
        e6_2 value = null;
        if (j == null) {
            return null;
        }
        int version = parserContext.x();
        switch (dataType.f()) {
            case 1:
                value = ze.d0(readString(j));
                break;
            case 2:
                value = r3_2.d0(readBinary(j));
                break;
            case 3:
                value = s3_2.d0(readBoolean(j));
                break;
            case 4:
                value = n4_2.d0(readChar(j));
                break;
            case 5:
                // Integer codes accept either a bare number token or a JSON string, because
                // readNumberText takes both. Values that writeValue emits as strings therefore
                // read back.
                value = z3_2.e0(h2_2.k(readNumberText(j)));
                break;
            case 6:
                value = ke.e0(h2_2.t(readNumberText(j)));
                break;
            case 7:
                value = v9_2.e0(h2_2.q(readNumberText(j)));
                break;
            case 8:
                value = ua_2.e0(h2_2.s(readNumberText(j)));
                break;
            case 9:
                value = w9_2.e0(h2_2.o(readNumberText(j)));
                break;
            case 10:
                value = o6_2.e0(h2_2.n(readNumberText(j)));
                break;
            case 11: {
                String fs = readNumberText(j);
                // INF, NaN and -INF arrive as strings, which is how fromFloat and fromDouble write
                // them. Any other text goes to the number parser, and a null result there throws
                // below.
                switch (fs) {
                    case "INF":
                        value = m8_2.d0(k0_2.c());
                        break;
                    case "NaN":
                        value = m8_2.d0(k0_2.a());
                        break;
                    case "-INF":
                        value = m8_2.d0(k0_2.b());
                        break;
                    default:
                        value = m8_2.e0(h2_2.p(fs));
                        break;
                }
                break;
            }
            case 12: {
                String ds = readNumberText(j);
                switch (ds) {
                    case "INF":
                        value = e7_2.d0(f0.c());
                        break;
                    case "NaN":
                        value = e7_2.d0(f0.a());
                        break;
                    case "-INF":
                        value = e7_2.d0(f0.b());
                        break;
                    default:
                        value = e7_2.e0(h2_2.m(ds));
                        break;
                }
                break;
            }
            case 13:
                value = kf.e0(h2_2.u(readNumberText(j)));
                break;
            case 14:
                value = lf.e0(h2_2.v(readNumberText(j)));
                break;
            case 17:
                value = p9_2.e0(readString(j));
                break;
            case 18:
                value = pa_2.j0(readString(j));
                break;
            case 19: {
                String time = readString(j);
                // Below version 400 the text is read by parseTime. Text it cannot read leaves
                // value null and throws below.
                if (version < 400) {
                    value = parseTime(time);
                } else {
                    value = ra_2.k0(time);
                }
                break;
            }
            case 20:
                // Below version 400 a string may use the "/Date(...)/" form. A non-string falls
                // through to readString, which throws.
                if (version < 400 && j instanceof JsonString) {
                    value = parseDateTime(JsonStringCast.cast(j).getValue());
                    break;
                }
                value = qa_2.r0(readString(j));
                break;
            case 21:
                // Under flag bit 262144 the value is read without an offset and converted with
                // t0(0); writeValue case 21 writes this form under the same bit.
                if ((parserContext.k() & 262144) != 0) {
                    qa_2 ldt = qa_2.r0(readString(j));
                    if (ldt != null) {
                        value = ldt.t0(0);
                    }
                    break;
                }
                value = version < 400 && j instanceof JsonString
                        ? parseDate(JsonStringCast.cast(j).getValue())
                        : n9_2.x0(readString(j));
                break;
            case 22:
                value = n6_2.m0(readString(j));
                break;
            case 23:
                value = of.i0(readString(j));
                break;
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                // GeoJSON codes need a JSON object. Any other kind leaves value null and throws
                // below.
                if (j instanceof JsonObject2) {
                    value = GeoJson.parseGeoJson((JsonObject2) j, dataType);
                }
                break;
            case 43:
                value = readComplexValue(j, ComplexTypeCast.cast(dataType), parserContext);
                break;
            case 44:
                value = readEntity(j, EntityTypeCast.cast(dataType), parserContext);
                break;
            case 45:
                value = getEnumMember(EnumTypeCast.cast(dataType), readString(j));
                break;
            case 49:
                value = readPrimitiveCollection(j, dataType, parserContext);
                break;
            case 50:
                value = readComplexCollection(j, dataType, parserContext);
                break;
            case 51:
                value = readEntityCollection(j, dataType, parserContext);
                break;
            case 46:
                // a6_2.C gives every collection type code 46: its item type tells which list it is.
                if (dataType.t()) {
                    value = readEntityCollection(j, dataType, parserContext);
                } else if (dataType.g().u()) {
                    value = readComplexCollection(j, dataType, parserContext);
                } else {
                    value = readPrimitiveCollection(j, dataType, parserContext);
                }
                break;
            default:
                break;
        }
        if (value == null) {
            throw JsonException.i(j.toString(), dataType.h());
        }
        return value;
    }

    public static JsonValue fromByte(byte x) {
        return x == 0 ? StringToken.ZERO : StringToken.of(r_2.a(x));
    }

    public static double readDouble(JsonValue j) {
        String s = readNumberText(j);
        Double v = h2_2.m(s);
        if (v == null) {
            throw JsonException.i(s, "double");
        }
        return o1_2.a(v);
    }

    public static JsonValue fromChar(char x) {
        return JsonString.of(t_2.f(x));
    }

    /**
     * Read a collection of entities, given either as a bare array or as an object holding the items under the
     * results key together with optional links and a total count.
     */
    public static w7_2 readEntityCollection(JsonValue json, a6_2 dataType, j5_2 parserContext) {
        // The type is checked before the null test, so a wrong type fails even when the JSON is
        // missing.
        if (!dataType.t()) {
            throw JsonException.l(s_2.i(s_2.i("Expected entity list type (parameter), found ", z1_2.b(dataType)), "."));
        }
        // Missing JSON yields an empty typed list, not null.
        if (json == null) {
            return new w7_2(0).a1(dataType);
        }
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        JsonArray2 list = JsonArray2.EMPTY;
        w7_2 result = w7_2.B3;
        String countLink;
        String nextLink;
        String deltaLink;
        Long count;
        if (json instanceof JsonObject2) {
            JsonObject2 obj = (JsonObject2) json;
            list = obj.getArray(o2_2.b(parserContext.q(), resultsKey(version)));
            countLink = obj.optString(names.getCount());
            nextLink = obj.optString(names.getNext());
            deltaLink = obj.optString(names.getDelta());
            count = readNullableLong(obj.getElement(names.getTotal()));
            result = new w7_2(list.size()).a1(dataType);
            // At version 400 and above, when parserContext.C accepts the id member, the element
            // type is taken from the entity set read from the context after that call.
            if (version >= 400 && parserContext.C(obj.optString(names.getId()))) {
                result.Z0(parserContext.V().b().q());
            }
        } else {
            list = JsonArray2.asArray(json);
            result = new w7_2(list.size()).a1(dataType);
            countLink = null;
            nextLink = null;
            deltaLink = null;
            count = null;
        }
        if (countLink != null) {
            result.N0(parserContext.E(countLink));
        }
        if (nextLink != null) {
            result.O0(parserContext.E(nextLink));
        }
        if (deltaLink != null) {
            result.P0(parserContext.E(deltaLink));
        }
        if (count != null) {
            result.R0(s1_2.a(count));
        }
        int itemCount = list.size();
        for (int i = 0; i < itemCount; i++) {
            JsonValue entry = list.getElement(i);
            // A JSON null item is kept as a null entry, so positions match the array.
            if (entry == null) {
                result.p0(null);
            } else {
                Object item = ItemReader.readItem((JsonValue) t1_2.b(entry), parserContext, EntityTypeCast.cast(dataType.g()));
                // An item may come back as a link and not an entity. Links go to a separate list,
                // created when y0() is still g4_2.X. Any other result throws UndefinedException.
                if (item instanceof f4_2) {
                    f4_2 link = (f4_2) item;
                    if (result.y0() == g4_2.X) {
                        result.L0(new g4_2());
                    }
                    result.y0().m0(link);
                } else {
                    if (!(item instanceof v7_2)) {
                        throw new UndefinedException();
                    }
                    result.n0((v7_2) item);
                }
            }
        }
        return result;
    }

    public static JsonValue writeComplexCollection(d5_2 list, j5_2 parserContext) {
        int n = list.d0();
        JsonArray2 array = new JsonArray2(n);
        for (int i = 0; i < n; i++) {
            array.add(writeComplexValue(list.s0(i), parserContext));
        }
        return array;
    }

    public static v7_2 readEntity(JsonValue json, s7_2 entityType, j5_2 parserContext) {
        if (json == null) {
            return null;
        }
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        // Up to version 200 an entity may arrive as {"results": {...}}. It is unwrapped only when
        // that is the sole member and entityType.W() reports no property named results.
        if (version <= 200 && json instanceof JsonObject2) {
            JsonObject2 wrapper = (JsonObject2) json;
            if (wrapper.size() == 1) {
                JsonValue results = wrapper.getElement("results");
                if (results instanceof JsonObject2) {
                    JsonObject2 inner = (JsonObject2) results;
                    if (!entityType.W().b0("results")) {
                        return readEntity(inner, entityType, parserContext);
                    }
                }
            }
        }
        JsonObject2 obj = JsonObject2.EMPTY;
        c3_2 fields = c3_2.e;
        // Under compact JSON, readCompactState can turn an array back into an object and supplies
        // the property for each position. Otherwise fields stays c3_2.e and lookup is by name.
        j5_2.a_2 compact = readCompactState(json, entityType, parserContext);
        if (compact != null) {
            obj = JsonOrderedObjectCast.cast(compact.a());
            fields = compact.b();
        } else {
            obj = JsonObject2.asObject(json);
        }
        j8_2 target = parserContext.V();
        o7_2 entitySet = target.b();
        // When no entity set is known yet (o7_2.z0) and C accepts the id member, the set and type
        // are read from the context again.
        if (entitySet == o7_2.z0 && parserContext.C(obj.optString(names.getId()))) {
            target = parserContext.V();
            entitySet = target.b();
            entityType = entitySet.q();
        }
        cf targetType = target.a();
        // A type from the target takes precedence over the caller's, and a type name in the JSON
        // can then resolve it further.
        s7_2 actualType = resolveEntityType(obj, targetType instanceof s7_2 ? (s7_2) targetType : entityType, parserContext);
        v7_2 entity = v7_2.g2(actualType).R1(entitySet);
        // The value from l5_2.v is handed back to l5_2.x after filling, so keep these two calls
        // paired around every step that writes into the entity.
        boolean previous = l5_2.v(entity);
        entity.V2(0);
        // Properties are filled before metadata, so c3() at the end of readEntityMetadata runs
        // after every property is set.
        writeStructureInto(obj, entity, actualType, parserContext, fields);
        readEntityMetadata(obj, entity, parserContext);
        l5_2.x(entity, previous);
        return entity;
    }

    public static JsonValue writeComplexValue(c5_2 value, j5_2 parserContext) {
        if (value == null) {
            return null;
        }
        int version = parserContext.x();
        JsonObject2 obj = new JsonObject2().setVersion(version);
        z4_2 complexType = value.W0();
        // Properties come first, then metadata, then compaction. compactObject compares member
        // order against the template, so the order of members written here must stay stable.
        writeProperties(obj, value, parserContext);
        writeComplexMetadata(obj, value, parserContext);
        return compactObject(obj, complexType, parserContext);
    }

    public static long readLong(JsonValue j) {
        String s = readNumberText(j);
        Long v = h2_2.s(s);
        if (v == null) {
            throw JsonException.i(s, "long");
        }
        return s1_2.a(v);
    }

    /**
     * Writes a typed value as JSON, and a null value gives null. Codes without a case throw, among
     * them 23, 24 and 32, which parseValue does read.
     */
    public static JsonValue writeValue(e6_2 value, j5_2 parserContext) {
        if (value == null) {
            return null;
        }
        int typeCode = value.T();
        switch (typeCode) {
            case 1:
                return fromString(ze.g0(value));
            case 2: {
                boolean v4 = parserContext.x() >= 400;
                return fromString(com.sap.cloud.mobile.odata.core.i_2.a(r3_2.g0(value), true, v4));
            }
            case 3:
                return fromBoolean(s3_2.g0(value));
            case 4:
                return fromChar(n4_2.f0(value));
            case 5:
                return fromByte(z3_2.f0(value));
            case 6:
                return fromShort(ke.f0(value));
            case 7:
                return fromInt(v9_2.g0(value));
            case 8: {
                int version = parserContext.x();
                // Long, integer and decimal values are bare numbers only above version 300 with
                // bit 16384 clear. Otherwise they are strings from toString(), which parseValue
                // also accepts.
                boolean stringify = (parserContext.k() & 16384) != 0;
                return version > 300 && !stringify ? fromLong(ua_2.g0(value)) : fromString(value.toString());
            }
            case 9: {
                boolean stringify = (parserContext.k() & 16384) != 0;
                return parserContext.x() > 300 && !stringify ? fromBigInteger(w9_2.f0(value)) : fromString(value.toString());
            }
            case 10: {
                boolean stringify = (parserContext.k() & 16384) != 0;
                return parserContext.x() > 300 && !stringify ? fromDecimal(o6_2.f0(value)) : fromString(value.toString());
            }
            case 11: {
                int version = parserContext.x();
                float xf = m8_2.g0(value);
                // Values for which l0_2.c or l0_2.b holds, and every value below version 400, are
                // written as strings, matching the texts parseValue case 11 recognises.
                return version >= 400 && !l0_2.c(xf) && !l0_2.b(xf)
                        ? fromFloat(xf) : fromString(FloatValueCast.toFloatValue(value).f0());
            }
            case 12: {
                int version = parserContext.x();
                double x = e7_2.h0(value);
                return version >= 400 && !g0_2.c(x) && !g0_2.b(x)
                        ? fromDouble(x) : fromString(DoubleValueCast.cast(value).g0());
            }
            case 13:
                return fromInt(kf.g0(value));
            case 14:
                return fromInt(lf.g0(value));
            case 17:
                return fromString(value.toString());
            case 18:
                return fromString(value.toString());
            case 19:
                if (parserContext.x() <= 300) {
                    ra_2 time = LocalTimeCast.cast(value);
                    return fromString(n6_2.k0(1, 0, time.e0(), time.f0(), time.h0(), time.g0()).toString());
                }
                return fromString(value.toString());
            case 20: {
                int flags = parserContext.k();
                // Up to version 300, unless bit 131072 is set, the value is written as a "Date(n)"
                // literal. n is the difference from epochLocalDateTime multiplied by 8.64E07 (24 ×
                // 60 × 60 × 1000 = 86,400,000), rounded and cast to long; a difference of 1.5
                // gives Date(129600000).
                if (parserContext.x() <= 300 && (flags & 131072) == 0) {
                    return JsonString3.fromString(s_2.i(s_2.i("Date(",
                            c1_2.a((long) h0_2.c(DateTimeCast.cast(value).o0(epochLocalDateTime) * 8.64E07))), ")"));
                }
                return fromString(value.toString());
            }
            case 21: {
                int flags = parserContext.k();
                // Under bit 262144 the value is written through t0().D0() without its offset.
                // parseValue case 21 reads the same form back under the same bit.
                if ((262144 & flags) != 0) {
                    return fromString(OffsetDateTimeCast.cast(value).t0().D0().toString());
                }
                if (parserContext.x() <= 300 && (flags & 131072) == 0) {
                    n9_2 dateTime = OffsetDateTimeCast.cast(value);
                    // With a zero m0() only the milliseconds are written. Otherwise they are taken
                    // from F0(0), and m0() is appended with an explicit "+" when positive; a
                    // negative m0() already prints its own '-'. For example, m0() = 120 gives
                    // "Date(n+120)".
                    if (dateTime.m0() == 0) {
                        return JsonString3.fromString(s_2.i(s_2.i("Date(",
                                c1_2.a((long) h0_2.c(dateTime.s0(epochOffsetDateTime) * 8.64E07))), ")"));
                    }
                    return JsonString3.fromString(s_2.i(s_2.j(s_2.i("Date(",
                            c1_2.a((long) h0_2.c(dateTime.F0(0).s0(epochOffsetDateTime) * 8.64E07))),
                            dateTime.m0() > 0 ? "+" : "", u0_2.d(dateTime.m0())), ")"));
                }
                return fromString(value.toString());
            }
            case 22:
                return fromString(value.toString());
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                return GeoJson.encodeGeometry(value);
            case 43:
                return writeComplexValue(ComplexValueCast.cast(value), parserContext);
            case 44:
                return writeEntityObject(EntityValueCast.cast(value), parserContext);
            case 45:
                return fromString(value.toString());
            case 49:
                return writeValueCollection(ValueListCast.cast(value), parserContext);
            case 50:
                return writeComplexCollection(ComplexListCast.cast(value), parserContext);
            case 51:
                return writeEntityCollection(EntityListCast.cast(value), parserContext);
            case 46:
                // Every list value has type code 46 (ca_2): its class tells which list it is.
                if (value instanceof w7_2) {
                    return writeEntityCollection((w7_2) value, parserContext);
                }
                if (value instanceof d5_2) {
                    return writeComplexCollection((d5_2) value, parserContext);
                }
                return writeValueCollection(ValueListCast.cast(value), parserContext);
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
                return fromString(value.toString());
            default:
                throw JsonException.l(s_2.k(s_2.i("Unexpected type code ", u0_2.d(typeCode)),
                        " for value of class ", v_2.b(value), "."));
        }
    }

    public static Boolean readNullableBoolean(JsonValue j) {
        if (j == null) {
            return null;
        }
        return readBoolean(j);
    }

    public static JsonValue fromDecimal(BigDecimal x) {
        return StringToken.of(c0_2.n(x));
    }

    public static Long readNullableLong(JsonValue j) {
        if (j == null) {
            return null;
        }
        return readLong(j);
    }

    public static JsonValue fromDouble(double x) {
        // Zero, including -0.0, maps to StringToken.ZERO, because -0.0 == 0.0 is true in Java.
        // Values for which g0_2.c or g0_2.b holds become quoted strings.
        if (!g0_2.c(x) && !g0_2.b(x)) {
            return x == 0.0 ? StringToken.ZERO : StringToken.of(g0_2.g(x));
        }
        return JsonString.of(g0_2.g(x));
    }

    public static String readString(JsonValue j) {
        return readStringText(j);
    }

    /**
     * Writes the list as an object with the items under resultsKey(version), followed by count,
     * next, delta and total members when they are set.
     */
    public static JsonValue writeEntityCollection(w7_2 list, j5_2 parserContext) {
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        int n = list.d0();
        JsonArray2 array = new JsonArray2(n);
        for (int i = 0; i < n; i++) {
            v7_2 item = list.C0(i);
            // Entities with V1() true are skipped unless list.J0() is true. A null item is written
            // as null.
            if (item == null || !item.V1() || list.J0()) {
                JsonValue entry = writeEntityObject(item, parserContext);
                // Under J0() each plain object entry gets a context member. Compacted entries
                // (OrderedJsonObject) are left unchanged.
                if (list.J0() && item != null && entry instanceof JsonObject2 && !(entry instanceof OrderedJsonObject)) {
                    JsonObject2 entryObject = (JsonObject2) entry;
                    String context;
                    String value;
                    String key;
                    // A V1() entity is cleared down to its id and a reason, "changed" when d2()
                    // holds and "deleted" otherwise. Any other entity gets the link member plus
                    // the "#<set>/$entity" context.
                    if (item.V1()) {
                        context = s_2.j("#", item.n1().h(), "/$deletedEntity");
                        entryObject.clear();
                        entryObject.putString("id", qc.l(item, parserContext));
                        value = item.d2() ? "changed" : "deleted";
                        key = "reason";
                    } else {
                        context = s_2.j("#", item.n1().h(), "/$entity");
                        entryObject.putString(names.getId(), context);
                        key = names.getLink();
                        value = qc.l(item, parserContext);
                    }
                    entryObject.putString(key, value);
                    // Below version 400 the context is prefixed with "$metadata", for example
                    // "$metadata#<set>/$entity".
                    if (version < 400) {
                        context = s_2.i("$metadata", context);
                    }
                    entryObject.putString(names.getId(), context);
                }
                array.add(entry);
            }
        }
        JsonObject2 results = new JsonObject2().setVersion(version);
        // Links stored on the list are appended after the entities, each with source and
        // relationship. A target is added when the tail's type is not s7_2.R and N1() holds.
        if (list.J0()) {
            g4_2 links = list.y0();
            int linkCount = links.d0();
            for (int i = 0; i < linkCount; i++) {
                f4_2 link = links.n0(i);
                v7_2 head = link.b();
                v7_2 tail = link.d();
                JsonObject2 entry = new JsonObject2().setVersion(version);
                entry.putString(names.getId(), s_2.j("#", head.n1().F(), link.f() ? "/$deletedLink" : "/$link"));
                entry.putString("source", qc.l(head, parserContext));
                entry.putString("relationship", link.c().getName());
                if (tail.p1() != s7_2.R && tail.N1()) {
                    entry.putString("target", qc.l(tail, parserContext));
                }
                array.add(entry);
            }
        }
        results.put(resultsKey(version), array);
        String countLink = list.z0();
        String nextLink = list.B0();
        String deltaLink = list.E0();
        Long count = list.F0();
        if (countLink != null) {
            results.putString(names.getCount(), countLink);
        }
        if (nextLink != null) {
            results.putString(names.getNext(), nextLink);
        }
        if (deltaLink != null) {
            results.putString(names.getDelta(), deltaLink);
        }
        if (count != null) {
            long x = s1_2.a(count);
            // Under bit 16384 the total is written as a string, as writeValue does for long
            // values.
            boolean stringify = (parserContext.k() & 16384) != 0;
            results.put(names.getTotal(), stringify ? fromString(c1_2.a(x)) : fromLong(x));
        }
        return results;
    }

    /**
     * Copies the members of j into v. When fields is non-empty, j is the compact template and
     * members are taken by position, with fields giving each position's property. Otherwise they
     * come from the map iterator and are looked up by name.
     */
    private static void writeStructureInto(JsonObject2 j, af v, cf structure, j5_2 parserContext, c3_2 fields) {
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        boolean v4 = version >= 400;
        fc streamProperties = structure.Y();
        int streamCount = streamProperties.d0();
        for (int i = 0; i < streamCount; i++) {
            dc instance = streamProperties.q0(i);
            ue s = v.q0(instance);
            String read;
            // At version 400 and above, stream metadata is held in flat members named
            // <property><suffix>. Below 400 it sits in a __mediaresource object inside the
            // property's own object, and a property lacking either object is skipped.
            if (v4) {
                s.t0(j.optString(s_2.i(instance.getName(), names.getMediaType())));
                s.q0(j.optString(s_2.i(instance.getName(), names.getEtag())));
                s.o0(parserContext.E(j.optString(s_2.i(instance.getName(), names.getEditLink()))));
                read = j.optString(s_2.i(instance.getName(), names.getReadLink()));
            } else {
                JsonObject2 property = j.optObject(instance.getName());
                if (property == null) {
                    continue;
                }
                JsonObject2 mr = property.optObject("__mediaresource");
                if (mr == null) {
                    continue;
                }
                s.t0(mr.optString(names.getMediaType()));
                s.q0(mr.optString(names.getEtag()));
                s.o0(parserContext.E(mr.optString(names.getEditLink())));
                read = mr.optString(names.getReadLink());
            }
            s.w0(parserContext.E(read));
        }
        // values and assigned are indexed by property.F0(). A slot counts as set only once
        // assigned is marked, which is how an explicit null is told apart from an absent member.
        bf values = l5_2.I(v);
        o_2 assigned = l5_2.J(v);
        gc propertyMap;
        // Flag bit 16777216 makes lookup use the names from O(). writeProperties writes I0() names
        // under the same bit.
        if (parserContext.j(16777216)) {
            propertyMap = structure.O();
        } else {
            propertyMap = structure.W();
        }
        g1_2 iterator = MapCast.cast(j.getMap()).o();
        // In compact mode count comes from fields; otherwise it comes from j.size(). If the
        // iterator ends before count is reached, g_2.a is called with the index and size, and the
        // member is handled as nameless with no value.
        int count = fields.o();
        boolean compact = count > 0;
        JsonObject2.Members entries;
        if (compact) {
            entries = JsonOrderedObjectCast.cast(j).getMembers();
        } else {
            entries = JsonObject2.Members.EMPTY;
        }
        if (!compact) {
            count = j.size();
        }
        for (int i = 0; i < count; i++) {
            String name;
            dc property;
            JsonValue element;
            if (compact) {
                JsonObject2.Member entry = entries.get(i);
                name = entry.getName();
                element = entry.getValue();
                property = PropertyCast.cast(fields.h(i));
            } else if (iterator.c()) {
                name = iterator.a();
                element = JsonValueCast.cast(iterator.b());
                property = propertyMap.Y(name);
            } else {
                g_2.a(s_2.j(s_2.i("index = ", u0_2.d(i)), ", jsonObject size = ", u0_2.d(j.size())));
                name = "";
                element = null;
                property = null;
            }
            if (property == null) {
                // A member without a matching property is either a dynamic property (no '@') or an
                // annotation on the property named before the '@'. A leading '@' leaves
                // propertyName empty, which readInstanceAnnotation treats as an annotation on v
                // itself.
                int at = p2_2.s(name, '@');
                if (at == -1) {
                    // Undeclared property: store it as a dynamic property when the type is open.
                    if ((v4 || !p2_2.M(name, "__")) && structure.h0()) {
                        a6_2 dynamicType = parseTypeName(j.optString(s_2.i(name, v4 ? names.getType() : "@odata.type")),
                                element, parserContext);
                        if (dynamicType != q3_2.a) {
                            v.m0().h0(name, parseValue(element, dynamicType, parserContext));
                        }
                    }
                } else {
                    String propertyName = p2_2.L(name, 0, at);
                    String annotation = p2_2.K(name, at + 1);
                    switch (annotation) {
                        // The count is stored only while v.w0(navigation) is false. A count member
                        // arriving after the items therefore leaves them in place, and one
                        // arriving first creates an empty list carrying only the total.
                        case "odata.count":
                        case "count": {
                            dc navigation = propertyMap.Y(propertyName);
                            if (navigation != null && !v.w0(navigation)) {
                                long total = readLong(element);
                                w7_2 list = new w7_2(0).a1(navigation.g1());
                                list.R0(total);
                                v.D0(navigation, list);
                            }
                            break;
                        }
                        case "odata.bind": {
                            dc navigation = propertyMap.Y(propertyName);
                            if (navigation != null) {
                                readBinding(element, navigation, v, parserContext);
                            }
                            break;
                        }
                        default:
                            readInstanceAnnotation(propertyName, annotation, element, v, parserContext);
                            break;
                    }
                }
            } else if (!property.w1()) {
                // At version 401 and above, a navigation member holding only "@id" references is
                // treated as a binding and not as inline data.
                if (property.t1() && version >= 401 && isBindingOnly(element, property)) {
                    readBinding(element, property, v, parserContext);
                } else {
                    try {
                        a6_2 propertyType = property.g1();
                        int index = property.F0();
                        // A JSON null is stored as an explicit null and marked assigned. If the
                        // property is not nullable (u1() false), this throws instead.
                        if (element != null) {
                            int typeCode = propertyType.f();
                            e6_2 propertyValue;
                            resolved: {
                                if (typeCode == 44) {
                                    o7_2 parentSet = o7_2.z0;
                                    if (v instanceof v7_2) {
                                        parentSet = ((v7_2) v).n1();
                                    }
                                    o7_2 targetSet = EntitySetCast.cast(parentSet.D().e0(property.getName()));
                                    // A navigation link member makes the value a reference. bd.E
                                    // is tried first; if it finds nothing, a new entity of the
                                    // property's type gets the link through l5_2.L. Every
                                    // parserContext.I(targetSet) here is paired with F() around
                                    // the nested read, so keep them paired when adding branches.
                                    if (v4) {
                                        String navigationLink = parserContext.E(j.optString(s_2.i(property.getName(),
                                                names.getNavigationLink())));
                                        if (navigationLink != null) {
                                            parserContext.I(targetSet);
                                            v7_2 entity = bd.E(navigationLink, parserContext);
                                            propertyValue = entity;
                                            parserContext.F();
                                            if (propertyValue != null) {
                                                entity.P2(true);
                                                entity.O2(navigationLink);
                                            } else {
                                                entity = v7_2.g2(property.E0());
                                                propertyValue = entity;
                                                v7_2 deferred = entity;
                                                l5_2.L(entity, () -> initDeferredLink(deferred, navigationLink));
                                            }
                                        } else {
                                            parserContext.I(targetSet);
                                            propertyValue = readEntity(element, EntityTypeCast.cast(propertyType), parserContext);
                                            parserContext.F();
                                        }
                                    } else {
                                        // Below version 400 a {"__deferred": {"uri": ...}} object
                                        // is a deferred reference. With flag bit 524288 it is
                                        // ignored and the property stays unassigned.
                                        JsonObject2 deferredObject;
                                        if (element instanceof JsonObject2
                                                && (deferredObject = ((JsonObject2) element).optObject("__deferred")) != null) {
                                            if ((parserContext.k() & 524288) == 0) {
                                                String uri = deferredObject.getString("uri");
                                                parserContext.I(targetSet);
                                                v7_2 entity = bd.E(uri, parserContext);
                                                parserContext.F();
                                                if (entity != null) {
                                                    entity.P2(true);
                                                    entity.O2(parserContext.E(uri));
                                                } else {
                                                    entity = v7_2.g2(property.E0());
                                                    v7_2 deferred = entity;
                                                    l5_2.L(entity, () -> initDeferredUri(deferred, parserContext, uri));
                                                }
                                                propertyValue = entity;
                                            } else {
                                                propertyValue = null;
                                            }
                                        } else {
                                            parserContext.I(targetSet);
                                            propertyValue = readEntity(element, EntityTypeCast.cast(propertyType), parserContext);
                                            parserContext.F();
                                        }
                                    }
                                } else if (typeCode == 51) {
                                    o7_2 parentSet = o7_2.z0;
                                    if (v instanceof v7_2) {
                                        parentSet = ((v7_2) v).n1();
                                    }
                                    o7_2 targetSet = EntitySetCast.cast(parentSet.D().e0(property.getName()));
                                    if (v4) {
                                        String navigationLink = parserContext.E(j.optString(s_2.i(property.getName(),
                                                names.getNavigationLink())));
                                        // A next-link member, or a __deferred object below 400,
                                        // yields an empty list marked with Q0(true) that holds the
                                        // link. break resolved skips reading any items.
                                        if (navigationLink != null) {
                                            w7_2 deferredList = new w7_2().a1(property.g1());
                                            propertyValue = deferredList;
                                            deferredList.Q0(true);
                                            deferredList.P0(navigationLink);
                                            break resolved;
                                        }
                                    } else if (element instanceof JsonObject2) {
                                        JsonObject2 deferredObject = ((JsonObject2) element).optObject("__deferred");
                                        if (deferredObject != null) {
                                            if ((parserContext.k() & 524288) != 0) {
                                                propertyValue = null;
                                                break resolved;
                                            }
                                            String uri = parserContext.E(deferredObject.getString("uri"));
                                            w7_2 deferredList = new w7_2().a1(property.g1());
                                            propertyValue = deferredList;
                                            deferredList.Q0(true);
                                            deferredList.P0(uri);
                                            break resolved;
                                        }
                                    }
                                    parserContext.I(targetSet);
                                    w7_2 list = readEntityCollection(element, propertyType, parserContext);
                                    parserContext.F();
                                    // The <name><next> and <name><total> sibling members are read
                                    // only at version 400 and above. A total that is present but
                                    // not a valid long throws through readLong.
                                    if (v4) {
                                        String nextLink = parserContext.E(j.optString(s_2.i(property.getName(),
                                                names.getNext())));
                                        if (nextLink != null) {
                                            if ((Object) list instanceof f6_2) {
                                                ((f6_2) (Object) list).x0(nextLink);
                                            } else if ((Object) list instanceof d5_2) {
                                                ((d5_2) (Object) list).v0(nextLink);
                                            } else if (list instanceof w7_2) {
                                                list.O0(nextLink);
                                            }
                                        }
                                        JsonValue countElement = j.getElement(s_2.i(property.getName(), names.getTotal()));
                                        Long total;
                                        if (countElement != null) {
                                            total = readLong(countElement);
                                        } else {
                                            total = null;
                                        }
                                        if (total != null) {
                                            long x = s1_2.a(total);
                                            if (list instanceof w7_2) {
                                                list.R0(x);
                                            }
                                        }
                                    }
                                    propertyValue = list;
                                } else {
                                    propertyValue = parseValue(element, propertyType, parserContext);
                                }
                            }
                            // Only a non-null result marks the slot assigned. An ignored
                            // __deferred member therefore leaves the property unset, not null.
                            if (propertyValue != null) {
                                values.b(index, propertyValue);
                                assigned.c(index, true);
                            }
                        } else {
                            if (!property.u1()) {
                                throw JsonException.l(s_2.j("Server returned a null value for non-nullable property ",
                                        property.W0(), "."));
                            }
                            values.b(index, null);
                            assigned.c(index, true);
                        }
                    } catch (RuntimeException e) {
                        // A JsonException is labelled with "For property: <name>" only when its
                        // message does not already carry that label, so nested structures do not
                        // stack labels. Other runtime exceptions pass through unchanged.
                        if (e instanceof JsonException) {
                            ExceptionBase base = (JsonException) e;
                            if (!p2_2.j(o2_2.a(base.getMessage()), "For property: ")) {
                                throw JsonException.k(base, s_2.i("For property: ", property.W0()));
                            }
                        }
                        throw e;
                    }
                }
            }
        }
    }

    public static JsonValue writeEntityObject(v7_2 entity, j5_2 parserContext) {
        if (entity == null) {
            return null;
        }
        int flags = parserContext.k();
        int version = parserContext.x();
        s7_2 entityType = entity.p1();
        JsonObject2 obj = new JsonObject2().setVersion(version);
        writeProperties(obj, entity, parserContext);
        // Under bit 1 with no stored l1(), only the key object is returned, with no metadata and
        // no compaction.
        if ((flags & 1) != 0 && entity.l1() == null) {
            return obj;
        }
        writeEntityMetadata(obj, entity, parserContext);
        // Entities with V1() true are never compacted.
        if (entity.V1()) {
            return obj;
        }
        return compactObject(obj, entityType, parserContext);
    }

    // OData V2 responses wrap the payload in a "d" object.
    private static JsonValue unwrapResponse(JsonValue json, j5_2 parserContext) {
        // At version 400 and above the object is returned as is. Below 400 the "d" member is taken
        // when present; otherwise the object itself is used.
        boolean v2 = parserContext.x() < 400;
        JsonObject2 obj = JsonObject2.asObject(json);
        JsonValue root = obj;
        JsonValue data;
        if (v2) {
            data = obj.getElement("d");
        } else {
            data = JsonValueCast.cast(root);
        }
        return (JsonValue) t1_2.b(!v2 || data != null ? data : root);
    }

    public static JsonValue fromFloat(float x) {
        if (!l0_2.c(x) && !l0_2.b(x)) {
            return x == 0.0F ? StringToken.ZERO : StringToken.of(l0_2.g(x));
        }
        return JsonString.of(l0_2.g(x));
    }

    private static String checkETag(String etag) {
        if (!l5_2.n(etag)) {
            throw JsonException.l(s_2.i("Invalid ETag string: ", etag));
        }
        return etag;
    }

    public static JsonValue fromInt(int x) {
        return x == 0 ? StringToken.ZERO : StringToken.of(u0_2.d(x));
    }

    /**
     * Item array key: "results" below version 400 and "value" from 400 on, used by both the read
     * and write paths.
     */
    static String resultsKey(int version) {
        return version < 400 ? "results" : "value";
    }

    public static JsonValue fromBigInteger(BigInteger x) {
        return StringToken.of(w0_2.m(x));
    }

    public static JsonValue fromLong(long x) {
        return x == 0L ? StringToken.ZERO : StringToken.of(c1_2.a(x));
    }

    public static JsonValue fromShort(short x) {
        return x == 0 ? StringToken.ZERO : StringToken.of(i2_2.a(x));
    }

    /**
     * Writes nothing unless flag bit 8 is set. The default link k0() fills a missing edit or read
     * link. When defaultLinks is false (bit 32 clear at version 400 and above), links equal to the
     * default are dropped again, and so is a read link equal to the edit link.
     */
    private static void writeStreamProperty(dc property, ue stream, JsonObject2 j, j5_2 parserContext) {
        int flags = parserContext.k();
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        boolean defaultLinks = true;
        boolean v2 = version < 400;
        if ((flags & 8) != 0) {
            if ((flags & 32) == 0 && !v2) {
                defaultLinks = false;
            }
            String mediaType = stream.g0();
            String etag = stream.e0();
            String editLink = stream.b0();
            String readLink = stream.i0();
            String defaultLink = stream.k0();
            if (defaultLink != null) {
                if (editLink == null && defaultLinks) {
                    editLink = defaultLink;
                }
                if (v1_2.c(editLink, defaultLink) && !defaultLinks) {
                    editLink = null;
                }
                if (readLink == null) {
                    readLink = defaultLink;
                }
                if (v1_2.c(readLink, defaultLink) && !defaultLinks) {
                    readLink = null;
                }
                if (readLink != null && v1_2.a(readLink, editLink) && !defaultLinks) {
                    readLink = null;
                }
            }
            // Below version 400 the values are written as {"<name>": {"__mediaresource": {...}}},
            // and only when at least one of them is set. This is the shape writeStructureInto
            // reads back.
            if (v2) {
                JsonObject2 media = new JsonObject2().setVersion(version);
                if (mediaType != null) {
                    media.putString(names.getMediaType(), mediaType);
                }
                if (etag != null) {
                    media.putString(names.getEtag(), etag);
                }
                if (editLink != null) {
                    media.putString(names.getEditLink(), editLink);
                }
                if (readLink != null) {
                    media.putString(names.getReadLink(), readLink);
                }
                if (media.size() != 0) {
                    JsonObject2 wrapper = new JsonObject2().setVersion(version);
                    wrapper.put("__mediaresource", media);
                    j.putObject(property.getName(), wrapper);
                }
            } else {
                if (mediaType != null) {
                    j.putString(s_2.i(property.getName(), names.getMediaType()), mediaType);
                }
                if (etag != null) {
                    j.putString(s_2.i(property.getName(), names.getEtag()), etag);
                }
                if (editLink != null) {
                    j.putString(s_2.i(property.getName(), names.getEditLink()), editLink);
                }
                if (readLink != null) {
                    j.putString(s_2.i(property.getName(), names.getReadLink()), readLink);
                }
            }
        }
    }

    public static JsonValue fromString(String x) {
        return JsonString.of(x);
    }

    private static void writeProperties(JsonObject2 j, af v, j5_2 parserContext) {
        cf structure = v.r0();
        int flags = parserContext.k();
        boolean keysOnly = (flags & 1) != 0;
        boolean updateMode = (flags & 2) != 0 || (flags & 4) != 0;
        boolean includeKeys = keysOnly || (flags & 4) != 0;
        boolean withLinks = (flags & 8) != 0;
        boolean useAlternateNames = (flags & 16777216) != 0;
        fc properties = structure.Z();
        af original;
        // original is the old copy: X0() for complex values, B1() for entities. Update mode
        // compares against it for both structural and dynamic properties.
        if (v instanceof c5_2) {
            original = ((c5_2) v).X0();
        } else if (v instanceof v7_2) {
            original = ((v7_2) v).B1();
        } else {
            original = null;
        }
        if (withLinks) {
            fc navigationProperties = structure.Q();
            int navigationCount = navigationProperties.d0();
            for (int i = 0; i < navigationCount; i++) {
                dc property = navigationProperties.q0(i);
                // Navigation links under bit 8 are written before the structural properties. Each
                // one first sets the object's field order from structure.W(). In keys-only mode
                // null values and empty lists are skipped, as are properties whose y2() is true.
                if (v.w0(property) && properties.r0(property)) {
                    e6_2 value = v.l0(property);
                    if (!keysOnly || value != null && (!(value instanceof w7_2) || !((w7_2) value).isEmpty())) {
                        ((JsonObject2.SchemaComparator) t1_2.b(j.getComparator())).setSchema(structure.W());
                        if (!NavigationPropertyCast.cast(property).y2()) {
                            writeNavigation(j, property, value, parserContext);
                        }
                    }
                }
            }
        }
        int count = properties.d0();
        for (int i = 0; i < count; i++) {
            dc property = properties.q0(i);
            if (v.w0(property)) {
                e6_2 value = v.l0(property);
                parserContext.G(value);
                // Navigation properties in this loop are written only for entities and never when
                // null. A deep insert is used when Y1() is true, or when X1(), T1() and l5_2.z all
                // hold. Otherwise a deep update is used, but only if isDeepUpdate holds or update
                // mode is on with L1() true.
                if (property.t1()) {
                    if (v instanceof v7_2) {
                        v7_2 entity = (v7_2) v;
                        if (!entity.Y1() && (!entity.X1() || !entity.T1() || !l5_2.z(entity))) {
                            if ((isDeepUpdate(entity) || updateMode && entity.L1()) && value != null) {
                                writeDeepUpdate(j, property, value, parserContext);
                            }
                        } else if (value != null) {
                            writeDeepInsert(j, property, value, parserContext);
                        }
                    }
                } else {
                    boolean include;
                    // Rules for including a property: in keys-only mode, key properties only
                    // (r1()). Outside update mode, everything. In update mode, key properties are
                    // included only when bit 4 is set. Other properties are included when k5_2.b.a
                    // reports them different from the original, and each difference is passed to
                    // H(value, oldValue).
                    if (keysOnly) {
                        include = property.r1();
                    } else if (!updateMode) {
                        include = true;
                    } else if (!property.r1() || includeKeys) {
                        // With no original copy, every property is written. For an entity type
                        // this throws unless the entity is both a nested update and new (Y1()),
                        // because a patch of an existing entity needs its old values.
                        if (original == null) {
                            if (structure.s()) {
                                v7_2 entity = EntityValueCast.cast(v);
                                if (!isNestedUpdate(entity) || !entity.Y1()) {
                                    throw UsageException.e("Attempted to update (patch) an entity without 'old' values.");
                                }
                            }
                            include = true;
                        } else if (property.r1()) {
                            include = true;
                        } else {
                            e6_2 oldValue = property.S0(original);
                            if (!k5_2.b.a(value, oldValue)) {
                                parserContext.H(value, oldValue);
                                include = true;
                            } else {
                                include = false;
                            }
                        }
                    } else {
                        include = false;
                    }
                    if (include) {
                        // Stream-typed properties go through writeStreamProperty, which writes
                        // nothing unless flag bit 8 is set.
                        if (property.g1().B()) {
                            writeStreamProperty(property, StreamLinkCast.cast(value), j, parserContext);
                        } else {
                            j.put(useAlternateNames ? property.I0() : property.getName(), writeValue(value, parserContext));
                        }
                    }
                }
            }
        }
        if (v.x0() || original != null && ((af) t1_2.b(original)).x0()) {
            h6_2 dynamic = v.m0();
            if (updateMode && original != null && ((af) t1_2.b(original)).x0()) {
                // Dynamic properties removed since the original was loaded are written as null.
                we oldNames = original.m0().f0();
                int oldCount = oldNames.d0();
                for (int i = 0; i < oldCount; i++) {
                    String name = oldNames.s0(i);
                    if (!dynamic.e0(name)) {
                        dynamic.h0(name, null);
                    }
                }
            }
            // In update mode dynamic values equal to the original are skipped. Outside update mode
            // null dynamic values are left out. Each written value may be followed by a type
            // annotation.
            h6_2.b_2 entries = dynamic.Y();
            int entryCount = entries.d0();
            for (int i = 0; i < entryCount; i++) {
                h6_2.a_2 entry = entries.n0(i);
                String name = entry.a();
                e6_2 value = entry.b();
                if (updateMode && original != null) {
                    e6_2 oldValue = original.m0().b0(name);
                    if (k5_2.b.a(value, oldValue)) {
                        continue;
                    }
                    parserContext.H(value, oldValue);
                }
                if (updateMode || value != null) {
                    j.put(name, writeValue(value, parserContext));
                    writeTypeAnnotation(j, name, value, parserContext);
                }
            }
        }
    }

    private static b8_2 getEnumMember(y7_2 enumType, String name) {
        b8_2 member = enumType.K(name);
        if (member == null) {
            throw JsonException.l(s_2.k("Undefined enum member: ", enumType.h(), ", ", name));
        }
        return member;
    }

    /**
     * Accepts a bare number token or a JSON string, so the string "12" reads like the number 12.
     * Every other kind throws.
     */
    private static String readNumberText(JsonValue j) {
        if (j instanceof StringToken) {
            return ((StringToken) j).getValue();
        }
        if (!(j instanceof JsonString)) {
            throw JsonException.l(s_2.j("Cannot obtain number text from ", v_2.a(j), "."));
        }
        return ((JsonString) j).getValue();
    }

    /**
     * Only JSON strings are accepted; a number token is not accepted as text.
     */
    private static String readStringText(JsonValue j) {
        if (!(j instanceof JsonString)) {
            throw JsonException.l(s_2.j("Cannot obtain string text from ", v_2.a(j), "."));
        }
        return ((JsonString) j).getValue();
    }

    /**
     * Applies only when N1() holds. At version 401 and above the key members are replaced by a
     * single link member. Below 401 each key is written again as a value.
     */
    private static void writeEntityKey(JsonObject2 j, v7_2 entity, j5_2 parserContext) {
        if (entity.N1()) {
            fc keys = entity.p1().R0();
            int version = parserContext.x();
            JsonNames names = JsonNames.of(version);
            if (version >= 401) {
                String id = qc.l(entity, parserContext);
                j.put(names.getLink(), JsonString.of(id));
                int n = keys.d0();
                for (int i = 0; i < n; i++) {
                    q0_2.c(j.remove(keys.q0(i).getName()));
                }
            } else {
                int n = keys.d0();
                for (int i = 0; i < n; i++) {
                    dc key = keys.q0(i);
                    JsonValue keyValue = writeValue(entity.l0(key), parserContext);
                    j.put(key.getName(), keyValue);
                }
            }
        }
    }

    /**
     * Used for dynamic properties with no type annotation. Any other kind, or null, gives q3_2.a,
     * which the caller skips.
     */
    private static a6_2 guessDataType(JsonValue j) {
        if (j != null) {
            if (j instanceof JsonString) {
                return q3_2.I;
            }
            if (j instanceof JsonBoolean) {
                return q3_2.c;
            }
            if (j instanceof StringToken) {
                return q3_2.h;
            }
        }
        return q3_2.a;
    }

    private static boolean isDeepInsert(v7_2 entity) {
        return entity.f1(32);
    }

    private static boolean isNestedUpdate(v7_2 entity) {
        return entity.f1(256);
    }

    private static boolean useDeltaPayload(j5_2 parserContext) {
        return parserContext.j(2097152);
    }

    private static boolean isDeepUpdate(v7_2 entity) {
        return entity.f1(128);
    }

    // True when the JSON only binds existing entities by "@id".
    private static boolean isBindingOnly(JsonValue j, dc property) {
        if (property.t1()) {
            if (property.m1()) {
                // For a collection the result is decided by the first array item that is an object
                // with exactly one member. An array with no such item gives false.
                if (j instanceof JsonArray2) {
                    JsonArray2 array = (JsonArray2) j;
                    int n = array.size();
                    for (int i = 0; i < n; i++) {
                        JsonValue item = array.getElement(i);
                        if (item instanceof JsonObject2) {
                            JsonObject2 itemObject = (JsonObject2) item;
                            if (itemObject.size() == 1) {
                                return itemObject.containsKey("@id");
                            }
                        }
                    }
                }
            } else if (j instanceof JsonObject2) {
                JsonObject2 obj = (JsonObject2) j;
                if (obj.size() == 1) {
                    return obj.containsKey("@id");
                }
            }
        }
        return false;
    }

    private static void initUnidentifiedBinding(v7_2 entity) {
        entity.F2(false);
        entity.t2(true);
        entity.k2(true);
        entity.P2(true);
    }

    private static void initNullBinding(v7_2 entity) {
        entity.F2(false);
        entity.t2(true);
        entity.k2(true);
        entity.P2(true);
    }

    private static void initResolvedBinding(v7_2 entity, j5_2 parserContext, o7_2 entitySet) {
        entity.O2(qc.e(entity, parserContext));
        entity.P2(true);
        // The entity set is assigned only when the entity has none (o7_2.z0).
        if (entity.n1() == o7_2.z0) {
            entity.y2(entitySet);
        }
    }

    private static void initUnresolvedBinding(v7_2 entity, o7_2 entitySet, j5_2 parserContext, String link) {
        entity.y2(entitySet);
        entity.O2(parserContext.E(link));
        entity.F2(false);
        entity.P2(true);
    }

    private static com.sap.cloud.mobile.odata.i_2 newAnnotation(String propertyName, String qualifier, l_2 term, e6_2 value) {
        com.sap.cloud.mobile.odata.i_2 annotation = new com.sap.cloud.mobile.odata.i_2();
        annotation.i(propertyName);
        annotation.j(qualifier);
        annotation.m(term);
        annotation.h(value);
        return annotation;
    }

    private static void initDeferredLink(v7_2 entity, String link) {
        entity.P2(true);
        entity.O2(link);
    }

    private static j5_2.a_2 createCompactState(cf structure) {
        j5_2.a_2 state = new j5_2.a_2();
        state.f(structure);
        return state;
    }

    private static void initDeferredUri(v7_2 entity, j5_2 parserContext, String uri) {
        entity.P2(true);
        entity.O2(parserContext.E(uri));
    }

    private static j5_2.a_2 createCompactStateFor(Object template, cf structure) {
        j5_2.a_2 state = new j5_2.a_2();
        state.d(template);
        state.f(structure);
        return state;
    }

    private static String formatTypeName(a6_2 dataType, j5_2 parserContext) {
        int version = parserContext.x();
        boolean v2;
        if (version < 400) {
            v2 = true;
        } else {
            v2 = false;
        }
        return l5_2.y(dataType, version, v2, !v2);
    }

    /**
     * A type name in the JSON takes precedence. When y() is true it is looked up through the
     * context and failures are rethrown as JsonException. Otherwise j5_2.e resolves it against
     * complexType, and an unresolved name keeps complexType.
     */
    private static z4_2 resolveComplexType(JsonObject2 j, z4_2 complexType, j5_2 parserContext) {
        String typeName = readTypeName(j, parserContext);
        if (typeName != null) {
            if (parserContext.y()) {
                try {
                    return parserContext.m(typeName);
                } catch (RuntimeException e) {
                    throw JsonException.j(e);
                }
            }
            z4_2 resolved = j5_2.e(complexType, typeName);
            if (resolved != null) {
                complexType = (z4_2) t1_2.b(resolved);
            }
        }
        return complexType;
    }

    /**
     * Removes the partner member and the names listed by partner.X0() from nested objects written
     * for new or nested-updated entities.
     */
    private static void removePartnerKeys(dc property, JsonObject2 j) {
        String partnerName = property.U0();
        if (partnerName != null) {
            dc partner = property.Z0().W().Y(partnerName);
            if (partner != null) {
                q0_2.c(j.remove(partnerName));
                we keys = partner.X0().f0();
                int n = keys.d0();
                for (int i = 0; i < n; i++) {
                    q0_2.c(j.remove(keys.s0(i)));
                }
            }
        }
    }

    /**
     * Same resolution rules as resolveComplexType, using s() and j5_2.f for entity types.
     */
    private static s7_2 resolveEntityType(JsonObject2 j, s7_2 entityType, j5_2 parserContext) {
        String typeName = readTypeName(j, parserContext);
        if (typeName != null) {
            if (parserContext.y()) {
                try {
                    return parserContext.s(typeName);
                } catch (RuntimeException e) {
                    throw JsonException.j(e);
                }
            }
            s7_2 resolved = j5_2.f(entityType, typeName);
            if (resolved != null) {
                entityType = (s7_2) t1_2.b(resolved);
            }
        }
        return entityType;
    }

    /**
     * The response is unwrapped first. For m(), u(), or p() below version 400, or when t() names a
     * member, the value is taken from that member, and requireElement fails if it is absent.
     */
    public static e6_2 parseResponse(JsonValue json, a6_2 dataType, j5_2 parserContext) {
        if (json == null) {
            return null;
        }
        int version = parserContext.x();
        boolean byName = false;
        boolean v2;
        if (version < 400) {
            v2 = true;
        } else {
            v2 = false;
        }
        JsonValue data = unwrapResponse(json, parserContext);
        if (dataType.s() && o2_2.a(parserContext.t()).length() != 0) {
            byName = true;
        }
        if ((dataType.m() || dataType.u() || v2 && dataType.p() || byName) && data instanceof JsonObject2) {
            JsonObject2 obj = (JsonObject2) data;
            String key;
            if (byName) {
                key = v1_2.b(parserContext.t());
            } else {
                key = resultsKey(version);
            }
            // Below version 400, a single-member object with neither the key nor __metadata is
            // entered through its only member, whatever that member is named.
            data = obj.optElement(v2 && obj.size() == 1 && !obj.containsKey(key) && !obj.containsKey("__metadata")
                    ? obj.toBuffer().r0() : key);
        }
        return parseValue(data, dataType, parserContext);
    }

    /**
     * Below version 400 the name is read from __metadata. From 400 on only the text after '#' is
     * returned, so "#NS.T" gives "NS.T" and a type member without '#' counts as absent.
     */
    private static String readTypeName(JsonObject2 j, j5_2 parserContext) {
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        if (version < 400) {
            JsonObject2 metadata = j.optObject("__metadata");
            if (metadata != null) {
                String typeName = metadata.optString(names.getType());
                if (typeName != null) {
                    return typeName;
                }
            }
        } else {
            String typeName = j.optString(names.getType());
            if (typeName != null) {
                int hash = p2_2.o(typeName, "#");
                if (hash != -1) {
                    return p2_2.Q(typeName, hash + 1);
                }
            }
        }
        return null;
    }

    /**
     * Text ending in "Z", or containing '+' or '-' at index 10 or later, is read with an offset
     * and then made local. Starting at 10 skips the hyphens of a yyyy-MM-dd date part, which sit
     * at indices 4 and 7.
     */
    private static qa_2 parseLocalDateTime(String text) {
        if (!p2_2.f(text, "Z") && p2_2.p(text, "+", 10) == -1 && p2_2.p(text, "-", 10) == -1) {
            return qa_2.r0(text);
        }
        n9_2 dateTime = n9_2.x0(text);
        if (dateTime != null) {
            return dateTime.t0().D0();
        }
        return null;
    }

    /**
     * The type name is written when bit 32 or 64 is set or the type reports d0() or c0(). At
     * version 400 and above it is "#<name>" under the type member; below, it goes inside
     * __metadata.
     */
    private static void writeComplexMetadata(JsonObject2 j, c5_2 value, j5_2 parserContext) {
        int version = parserContext.x();
        int flags = parserContext.k();
        z4_2 complexType = value.W0();
        boolean full = (flags & 32) != 0;
        boolean withTypes = (flags & 64) != 0;
        JsonNames names = JsonNames.of(version);
        if (version >= 400) {
            if (full || withTypes || complexType.d0() || complexType.c0()) {
                j.putString(names.getType(), s_2.i("#", complexType.X()));
            }
        } else {
            JsonObject2 metadata = new JsonObject2().setVersion(version);
            if (full || withTypes || complexType.d0() || complexType.c0()) {
                metadata.putString(names.getType(), complexType.X());
            }
            if (metadata.size() != 0) {
                j.putObject("__metadata", metadata);
            }
        }
    }

    /**
     * Returns the entity bd.E finds for the link, or a new entity of entityType that carries the
     * link. In both cases setup runs through l5_2.L.
     */
    public static v7_2 bindEntity(String link, s7_2 entityType, o7_2 entitySet, j5_2 parserContext, boolean resolve) {
        q0_2.c(resolve);
        v7_2 entity = bd.E(link, parserContext);
        if (entity != null) {
            l5_2.L(entity, () -> initResolvedBinding(entity, parserContext, entitySet));
            return entity;
        }
        v7_2 unresolved = v7_2.g2(entityType);
        l5_2.L(unresolved, () -> initUnresolvedBinding(unresolved, entitySet, parserContext, link));
        return unresolved;
    }

    private static void writeEntityMetadata(JsonObject2 j, v7_2 entity, j5_2 parserContext) {
        s7_2 entityType = entity.p1();
        int flags = parserContext.k();
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        boolean full = (flags & 32) != 0;
        boolean withIds = (flags & 8192) != 0;
        boolean withTypes = (flags & 64) != 0;
        boolean withLinks = (flags & 8) != 0;
        boolean withReadLink = (flags & 16) != 0;
        boolean forceType = (flags & 1024) != 0;
        // Bit 2048 writes each local-state marker only when its state is true. hasLocalRelatives
        // and hasRelativesWithPendingChanges are written whenever they are non-null, including
        // false.
        if ((flags & 2048) != 0) {
            if (entity.Y1()) {
                j.put("@sap.isNew", JsonBoolean.TRUE);
            }
            if (entity.X1()) {
                j.put("@sap.isLocal", JsonBoolean.TRUE);
            }
            if (entity.T1()) {
                j.put("@sap.isCreated", JsonBoolean.TRUE);
            }
            if (entity.d2()) {
                j.put("@sap.isUpdated", JsonBoolean.TRUE);
            }
            if (entity.V1()) {
                j.put("@sap.isDeleted", JsonBoolean.TRUE);
            }
            if (entity.s1()) {
                j.put("@sap.inErrorState", JsonBoolean.TRUE);
            }
            if (entityType.X0() && entity.u1().m0()) {
                j.put("@sap.mediaIsOffline", JsonBoolean.TRUE);
            }
            if (entity.P1()) {
                j.put("@sap.hasPendingChanges", JsonBoolean.TRUE);
            }
            if (entity.O1() != null) {
                j.put("@sap.hasLocalRelatives", JsonBoolean.valueOf(k1_2.a(entity.O1())));
            }
            if (entity.Q1() != null) {
                j.put("@sap.hasRelativesWithPendingChanges", JsonBoolean.valueOf(k1_2.a(entity.Q1())));
            }
        }
        // Bit 4096 embeds the old entity when it differs from the current one. Bits 8 and 4096 are
        // cleared while it is written, so the copy has no links and no nested old entity, and the
        // saved flags are restored afterwards.
        if ((flags & 4096) != 0) {
            v7_2 oldEntity = entity.B1();
            if (oldEntity != null && !v7_2.Z0(entity, oldEntity)) {
                parserContext.O(parserContext.k() & ~8);
                parserContext.O(parserContext.k() & ~4096);
                j.put("@sap.oldEntity", writeEntityObject(oldEntity, parserContext));
                parserContext.O(flags);
            }
        }
        String id = entity.l1();
        if (version >= 400) {
            // At version 400 and above, an id is computed through qc.e only when none is stored,
            // bit 8192 or 32 is set and N1() holds.
            if (id == null && (withIds || full) && entity.N1()) {
                id = qc.e(entity, parserContext);
            }
            if (full || withTypes || entityType.d0() || entityType.c0()) {
                j.putString(names.getType(), s_2.i("#", entityType.X()));
            }
            if (withLinks) {
                if (id != null) {
                    if (q2_2.c(id, "null")) {
                        j.put(names.getLink(), null);
                    } else {
                        j.putString(names.getLink(), id);
                    }
                }
                String etag = entity.o1();
                if (etag != null) {
                    j.putString(names.getEntityEtag(), etag);
                }
                // Under bit 32 a missing edit link or read link falls back to the id. Without bit
                // 32 only stored links are written.
                String link = entity.k1();
                if (link == null && full) {
                    link = id;
                }
                if (link != null) {
                    j.putString(names.getEntityEditLink(), link);
                }
                String readLink = entity.E1();
                if (readLink != null || !full) {
                    link = readLink;
                }
                if (link == null && full) {
                    link = id;
                }
                if (link != null) {
                    j.putString(names.getDelta(), link);
                }
            }
            if (withReadLink && entity.a2() && !entity.N1() && (!withLinks || !full)) {
                String readLink = entity.E1();
                if (readLink != null) {
                    j.putString(names.getDelta(), readLink);
                }
            }
            if (entityType.X0() && withLinks) {
                String mediaType = entity.u1().g0();
                if (mediaType != null) {
                    j.putString(names.getMediaType(), mediaType);
                }
                String mediaEtag = entity.u1().e0();
                if (mediaEtag != null) {
                    j.putString(names.getEtag(), mediaEtag);
                }
                String mediaLink = entity.u1().b0();
                if (mediaLink == null && full) {
                    // Under bit 32 a missing media link becomes "<id>/$value".
                    mediaLink = s_2.i(id, "/$value");
                }
                if (mediaLink != null) {
                    j.putString(names.getEditLink(), mediaLink);
                }
                String mediaReadLink = entity.u1().i0();
                if (mediaReadLink != null || !full) {
                    mediaLink = mediaReadLink;
                }
                if (mediaLink == null && full) {
                    mediaLink = s_2.i(id, "/$value");
                }
                if (mediaLink != null) {
                    j.putString(names.getReadLink(), mediaLink);
                }
            }
        } else {
            // Below version 400 everything goes into __metadata, which is written only if
            // non-empty. Bit 1024 also forces the type name. "uri" holds the edit link, or the
            // read link when there is no edit link. When links are requested, the media type
            // defaults to "application/binary".
            JsonObject2 metadata = new JsonObject2().setVersion(version);
            if (full || withTypes || entityType.d0() || entityType.c0() || forceType) {
                metadata.putString(names.getType(), entityType.X());
            }
            String uri = entity.l1();
            if (uri == null && (withIds || full || withLinks) && entity.N1()) {
                uri = qc.e(entity, parserContext);
            }
            if (withLinks) {
                if (uri != null) {
                    metadata.putString(names.getLink(), uri);
                }
                String etag = entity.o1();
                if (etag != null) {
                    metadata.putString(names.getEntityEtag(), etag);
                }
                String editLink = entity.k1();
                if (editLink == null) {
                    editLink = uri;
                }
                String readLink = entity.E1();
                if (readLink == null) {
                    readLink = editLink;
                }
                if (readLink == null) {
                    readLink = uri;
                }
                if (editLink != null) {
                    metadata.putString("uri", editLink);
                } else if (readLink != null) {
                    metadata.putString("uri", readLink);
                }
            }
            if (entityType.X0()) {
                String mediaType = entity.u1().g0();
                if (mediaType == null && withLinks) {
                    mediaType = "application/binary";
                }
                if (mediaType != null) {
                    metadata.putString(names.getMediaType(), mediaType);
                }
                String mediaEtag = entity.u1().e0();
                if (mediaEtag != null) {
                    metadata.putString(names.getEtag(), mediaEtag);
                }
                String mediaLink = entity.u1().b0();
                if (mediaLink == null && withLinks) {
                    mediaLink = s_2.i(uri, "/$value");
                }
                if (mediaLink != null) {
                    metadata.putString(names.getEditLink(), mediaLink);
                }
                String mediaReadLink = entity.u1().i0();
                if (mediaReadLink != null || !withLinks) {
                    mediaLink = mediaReadLink;
                }
                if (mediaLink == null && withLinks) {
                    mediaLink = s_2.i(uri, "/$value");
                }
                if (mediaLink != null) {
                    metadata.putString(names.getReadLink(), mediaLink);
                }
            }
            if (metadata.size() != 0) {
                j.putObject("__metadata", metadata);
            }
        }
    }

    /**
     * "/Date(...)/" text goes to parseJsonDate; any other text goes to n9_2.x0.
     */
    public static n9_2 parseDate(String text) {
        if (p2_2.M(text, "/Date(") && p2_2.f(text, ")/")) {
            return parseJsonDate(text);
        }
        return n9_2.x0(text);
    }

    /**
     * The part after '@' is "term" or "term#qualifier". A term without a '.' is ignored, and so
     * are terms with the odata or sap prefix.
     */
    private static void readInstanceAnnotation(String propertyName, String annotation, JsonValue j, af v, j5_2 parserContext) {
        String term = annotation;
        CsdlContext csdl = parserContext.n();
        int hash = p2_2.s(annotation, '#');
        String qualifier;
        if (hash != -1) {
            qualifier = p2_2.K(annotation, hash + 1);
            term = p2_2.L(annotation, 0, hash);
        } else {
            qualifier = null;
        }
        int dot = p2_2.s(term, '.');
        if (dot == -1) {
            return;
        }
        String prefix = p2_2.L(term, 0, dot);
        if (!q2_2.c(prefix, "odata") && !q2_2.c(prefix, "sap")) {
            // Replace an alias prefix by the namespace of the referenced document that declares it.
            CsdlReferenceList references = csdl.getAnnotationGroups();
            int referenceCount = references.d0();
            String namespace = null;
            for (int i = 0; i < referenceCount; i++) {
                CsdlReference.IncludeList includes = references.get(i).getIncludes();
                int includeCount = includes.d0();
                for (int k = 0; k < includeCount; k++) {
                    CsdlReference.Include include = includes.get(k);
                    if (v1_2.c(include.getAlias(), prefix)) {
                        namespace = include.getNamespace();
                        break;
                    }
                }
            }
            // An alias prefix is replaced by its namespace; for example, alias "A" declared for
            // namespace "N.S" turns "A.T" into "N.S.T".
            if (namespace != null) {
                term = s_2.j(namespace, ".", p2_2.K(term, dot + 1));
            }
            l_2 termDefinition = csdl.getTerms().W(term);
            if (termDefinition != null) {
                com.sap.cloud.mobile.odata.i_2 instance = newAnnotation(propertyName.length() != 0 ? propertyName : null,
                        qualifier, termDefinition, parseValue(j, termDefinition.j(), parserContext));
                if (v.k0() == k_2.X) {
                    v.C0(new k_2());
                }
                // The annotation is stored under "<property>@<term>#<qualifier>". The property
                // part is omitted for an annotation on v itself, and the qualifier part when there
                // is none.
                String key = s_2.j(propertyName.length() != 0 ? s_2.i(propertyName, "@") : "", termDefinition.h(),
                        qualifier != null ? s_2.i("#", qualifier) : "");
                v.k0().g0(key, instance);
                return;
            }
            // An unresolved term always throws. When no reference matched and the prefix is a
            // known alias, the message names the namespace that alias belongs to.
            if (namespace == null) {
                xe.b_2 known = CsdlContext.VOCABULARY_ALIASES.Y();
                int knownCount = known.d0();
                for (int i = 0; i < knownCount; i++) {
                    xe.a_2 entry = known.n0(i);
                    String knownNamespace = entry.a();
                    if (q2_2.c(prefix, entry.b())) {
                        throw JsonException.l(s_2.p("Cannot resolve instance annotation '", propertyName, "@", term,
                                "`. Perhaps the service metadata is missing a Reference for namespace '", knownNamespace,
                                "' with alias '", prefix, "'."));
                    }
                }
            }
            throw JsonException.l(s_2.l("Cannot resolve instance annotation '", propertyName, "@", term, "'."));
        }
    }

    public static qa_2 parseDateTime(String text) {
        if (p2_2.M(text, "/Date(") && p2_2.f(text, ")/")) {
            n9_2 dateTime = parseJsonDate(text);
            if (dateTime != null) {
                return dateTime.t0().D0();
            }
            return null;
        }
        return parseLocalDateTime(text);
    }

    private static void readBinding(JsonValue j, dc property, af v, j5_2 parserContext) {
        if (property.t1()) {
            if (property.m1()) {
                s7_2 targetType = property.H0();
                if (j instanceof JsonArray2) {
                    JsonArray2 array = (JsonArray2) j;
                    int n = array.size();
                    for (int i = 0; i < n; i++) {
                        JsonValue item = array.getElement(i);
                        String link;
                        if (item instanceof JsonString) {
                            link = ((JsonString) item).getValue();
                        } else {
                            if (!(item instanceof JsonObject2)) {
                                throw JsonException.l(s_2.i("Unexpected JSON element for binding: ", v_2.a(item)));
                            }
                            link = ((JsonObject2) item).optString("@id");
                            if (link == null) {
                                continue;
                            }
                        }
                        v7_2 entity = bindEntity(link, targetType, o7_2.z0, parserContext, true);
                        property.D0(v).n0(entity);
                    }
                }
            } else {
                s7_2 targetType = property.E0();
                v7_2 entity;
                // For a single value, a string or "@id" object binds by link. An object without
                // "@id", or a JSON null, yields a placeholder entity. Other kinds throw.
                if (j instanceof JsonString) {
                    entity = bindEntity(((JsonString) j).getValue(), targetType, o7_2.z0, parserContext, true);
                    entity.k2(true);
                } else {
                    b_2 init;
                    if (j instanceof JsonObject2) {
                        String link = ((JsonObject2) j).optString("@id");
                        if (link != null) {
                            entity = bindEntity(link, targetType, o7_2.z0, parserContext, true);
                        } else {
                            entity = v7_2.g2(targetType);
                            v7_2 unbound = entity;
                            init = () -> initUnidentifiedBinding(unbound);
                            l5_2.L(entity, init);
                        }
                    } else {
                        if (j != null) {
                            throw JsonException.l(s_2.i("Unexpected JSON element for binding: ", v_2.a(j)));
                        }
                        entity = v7_2.g2(targetType);
                        v7_2 unbound = entity;
                        init = () -> initNullBinding(unbound);
                        l5_2.L(entity, init);
                    }
                }
                property.G1(v, entity);
            }
            // Any binding marks an entity owner with n2(true), even when nothing was added.
            if (v instanceof v7_2) {
                ((v7_2) v).n2(true);
            }
        }
    }

    // Parses "/Date(millis)/" and "/Date(millis+offset)/", where the offset is given in minutes.
    private static n9_2 parseJsonDate(String text) {
        int start;
        // The search for an offset sign starts after the opening text, and one character later
        // when the milliseconds are negative. This stops the leading '-' of the milliseconds being
        // taken for an offset.
        if (p2_2.M(text, "/Date(-")) {
            start = 7;
        } else {
            start = 6;
        }
        // A '+' takes precedence; a '-' is looked for only when no '+' follows the start.
        int plus = p2_2.p(text, "+", start);
        int minus;
        if (plus == -1) {
            minus = p2_2.p(text, "-", start);
        } else {
            minus = -1;
        }
        long millis;
        if (plus != -1) {
            Long ticks = h2_2.s(p2_2.R(text, 6, plus));
            if (ticks == null) {
                return null;
            }
            long base = s1_2.a(ticks);
            Integer offset = h2_2.q(p2_2.L(text, plus + 1, -2));
            if (offset == null) {
                return null;
            }
            // The offset is in minutes. A "+60" suffix gives millis − 60 × 60000 = millis −
            // 3,600,000, and a '-' suffix adds instead. Any part that does not parse makes the
            // whole result null.
            millis = base - q1_2.a(offset) * 60000;
        } else if (minus != -1) {
            Long ticks = h2_2.s(p2_2.R(text, 6, minus));
            if (ticks == null) {
                return null;
            }
            long base = s1_2.a(ticks);
            Integer offset = h2_2.q(p2_2.L(text, minus + 1, -2));
            if (offset == null) {
                return null;
            }
            millis = base + q1_2.a(offset) * 60000;
        } else {
            Long ticks = h2_2.s(p2_2.L(text, 6, -2));
            if (ticks == null) {
                return null;
            }
            millis = s1_2.a(ticks);
        }
        return epochOffsetDateTime.z0(millis);
    }

    // Compact JSON: objects of a type after the first may be sent as arrays of values in the first object's field order.
    static j5_2.a_2 readCompactState(JsonValue json, cf structure, j5_2 parserContext) {
        int flags = parserContext.k();
        int version = parserContext.x();
        if ((flags & 1048576) == 0) {
            return null;
        }
        j5_2.b_2 states = parserContext.l();
        int stateCount = states.d0();
        j5_2.a_2 state = null;
        // States are matched by identity of the structure object, so there is at most one template
        // per structure in a context.
        for (int i = 0; i < stateCount; i++) {
            j5_2.a_2 candidate = states.n0(i);
            if (candidate.c() == structure) {
                state = candidate;
                break;
            }
        }
        // An array is valid only after an object of the same structure has been read. Its length
        // must equal the template's member count. Values are written into the template in place,
        // so the object returned is shared and is overwritten by the next array.
        if (json instanceof JsonArray2) {
            JsonArray2 array = (JsonArray2) json;
            if (state == null) {
                throw JsonException.l("Found JsonArray when expecting JsonObject (Compact JSON is enabled but no prior JsonObject can be found to match field names to array items).");
            }
            j5_2.a_2 found = (j5_2.a_2) t1_2.b(state);
            OrderedJsonObject template = JsonOrderedObjectCast.cast(found.a());
            JsonObject2.Members entries = template.getMembers();
            int count = entries.d0();
            if (count != array.size()) {
                throw JsonException.l("Mismatched array and object counts in Compact JSON.");
            }
            c3_2 fields = found.b();
            for (int i = 0; i < count; i++) {
                JsonValue item = array.getElement(i);
                template.setValueAt(i, item);
                // Positions with no declared property, such as annotations or dynamic members, are
                // also updated by key. This keeps name-based lookups on the template in step with
                // the positional values.
                if (fields.h(i) == null) {
                    template.putRaw(entries.get(i).getName(), item);
                }
            }
            return found;
        }
        if (!(json instanceof JsonObject2)) {
            throw JsonException.l(s_2.j("Found ", v_2.b(json), " when expecting JsonObject or JsonArray (Compact JSON)."));
        }
        JsonObject2 obj = (JsonObject2) json;
        if (state == null) {
            state = createCompactState(structure);
            if (parserContext.l().isEmpty()) {
                parserContext.P(new j5_2.b_2());
            }
            parserContext.l().m0(state);
        }
        j5_2.a_2 found = (j5_2.a_2) t1_2.b(state);
        OrderedJsonObject ordered = JsonOrderedObjectCast.cast(obj);
        // An object already marked compacted is returned with the current state and is not
        // analysed again.
        if (ordered.isOrdered()) {
            return found;
        }
        // An object carrying the id member is never used as a template. The null return makes the
        // caller read it by name.
        if (ordered.optString(JsonNames.of(version).getId()) != null) {
            return null;
        }
        JsonObject2.Members entries = ordered.getMembers();
        int count = entries.d0();
        // fields has one slot per member of the object, left null for members that are not
        // declared properties of the structure. writeStructureInto uses these slots in place of
        // name lookup.
        c3_2 fields = new c3_2(count, null, count);
        for (int i = 0; i < count; i++) {
            JsonObject2.Member entry = entries.get(i);
            dc property = structure.W().Y(entry.getName());
            if (property != null) {
                fields.x(i, property);
            }
        }
        // This object becomes the template for the structure and replaces any earlier one.
        found.d(ordered);
        found.e(fields);
        return found;
    }

    private static ra_2 parseTime(String text) {
        XmlDuration duration = XmlDuration.parse(text);
        if (duration != null) {
            return duration.toTime();
        }
        return null;
    }

    /**
     * Write side of compact JSON, active only under flag bit 1048576. Objects holding the id
     * member, and structures where d0() or c0() holds, are returned unchanged. The first object
     * written for a structure becomes that structure's template in the context; later objects are
     * compared with it member by member.
     */
    static JsonValue compactObject(JsonObject2 j, cf structure, j5_2 parserContext) {
        int flags = parserContext.k();
        int version = parserContext.x();
        if ((flags & 1048576) == 0) {
            return j;
        }
        if (j.optString(JsonNames.of(version).getId()) != null) {
            return j;
        }
        if (!structure.d0() && !structure.c0()) {
            j5_2.b_2 states = parserContext.l();
            int stateCount = states.d0();
            j5_2.a_2 state = null;
            for (int i = 0; i < stateCount; i++) {
                j5_2.a_2 candidate = states.n0(i);
                if (candidate.c() == structure) {
                    state = candidate;
                    break;
                }
            }
            if (state != null) {
                OrderedJsonObject template = JsonOrderedObjectCast.cast(state.a());
                // Compaction works on a copy made by printing j with z1_2.b and parsing it again,
                // which yields an OrderedJsonObject whose entries keep their positions. The
                // caller's object is not changed.
                OrderedJsonObject copy = JsonOrderedObjectCast.cast(JsonValue.parse(z1_2.b(j)));
                JsonObject2.Members templateEntries = template.getMembers();
                JsonObject2.Members copyEntries = copy.getMembers();
                int count = templateEntries.d0();
                boolean sameFields = count == copyEntries.d0();
                if (sameFields) {
                    for (int i = 0; i < count; i++) {
                        if (q2_2.e(templateEntries.get(i).getName(), copyEntries.get(i).getName())) {
                            sameFields = false;
                            break;
                        }
                    }
                }
                // When sameFields holds, only the values are sent, as an array in template order;
                // readCompactState rebuilds the object from the template it stored when reading
                // the earlier object.
                if (sameFields) {
                    JsonArray2 array = new JsonArray2(count);
                    for (int i = 0; i < count; i++) {
                        array.add(copyEntries.get(i).getValue());
                    }
                    return array;
                }
                // A copy whose members differ from the template replaces it, so the next array
                // must follow this object's member order. Reader and writer stay aligned only if
                // both see objects in the same sequence.
                state.d(copy);
                return copy;
            }
            j = JsonOrderedObjectCast.cast(JsonValue.parse(z1_2.b(j)));
            j5_2.a_2 newState = createCompactStateFor(j, structure);
            if (parserContext.l().isEmpty()) {
                parserContext.P(new j5_2.b_2());
            }
            parserContext.l().m0(newState);
            return j;
        }
        return j;
    }

    private static void readEntityMetadata(JsonObject2 j, v7_2 entity, j5_2 parserContext) {
        s7_2 entityType = entity.p1();
        int flags = parserContext.k();
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        boolean skipLinks = (524288 & flags) != 0;
        boolean asReference = (65536 & flags) != 0;
        // Under bit 2048 the @sap markers are compared by identity with JsonBoolean.TRUE, so an
        // absent or false marker reads as false. writeEntityMetadata writes each marker only when
        // it is true.
        if ((flags & 2048) != 0) {
            JsonValue isNew = j.getElement("@sap.isNew");
            JsonBoolean trueValue = JsonBoolean.TRUE;
            entity.F2(isNew == trueValue);
            entity.B2(j.getElement("@sap.isLocal") == trueValue);
            entity.p2(j.getElement("@sap.isCreated") == trueValue);
            entity.Y2(j.getElement("@sap.isUpdated") == trueValue);
            entity.t2(j.getElement("@sap.isDeleted") == trueValue);
            entity.A2(j.getElement("@sap.inErrorState") == trueValue);
            if (entityType.X0()) {
                entity.u1().u0(j.getElement("@sap.mediaIsOffline") == trueValue);
            }
            entity.N2(j.getElement("@sap.hasPendingChanges") == trueValue);
            entity.C2(readNullableBoolean(j.getElement("@sap.hasLocalRelatives")));
            entity.Q2(readNullableBoolean(j.getElement("@sap.hasRelativesWithPendingChanges")));
        }
        // The old entity is read with the same flags. The writer clears bit 4096 for the nested
        // copy, so that copy carries no old entity of its own.
        if ((flags & 4096) != 0) {
            JsonObject2 oldObject = j.optObject("@sap.oldEntity");
            if (oldObject != null) {
                entity.K2(readEntity(oldObject, entityType, parserContext));
            }
        }
        // At version 400 and above, links are skipped under bit 524288 and nothing at all is read
        // under bit 65536. The entity etag must pass checkETag or reading fails.
        if (version >= 400) {
            if (!asReference) {
                if (!skipLinks) {
                    entity.x2(parserContext.E(j.optString(names.getLink())));
                    entity.O2(parserContext.E(j.optString(names.getDelta())));
                    entity.w2(parserContext.E(j.optString(names.getEntityEditLink())));
                }
                entity.z2(checkETag(j.optString(names.getEntityEtag())));
                if (entityType.X0()) {
                    entity.u1().t0(j.optString(names.getMediaType()));
                    entity.u1().q0(j.optString(names.getEtag()));
                    entity.u1().o0(parserContext.E(j.optString(names.getEditLink())));
                    entity.u1().w0(parserContext.E(j.optString(names.getReadLink())));
                }
            }
        } else {
            JsonObject2 metadata = j.optObject("__metadata");
            if (metadata != null) {
                String id = null;
                String idText;
                if (skipLinks) {
                    idText = null;
                } else {
                    idText = parserContext.E(metadata.optString("id"));
                }
                String uri;
                if (skipLinks) {
                    uri = null;
                } else {
                    uri = parserContext.E(metadata.optString("uri"));
                }
                // Below version 400 the id falls back to the uri only up to version 200. The uri
                // sets both O2 and w2.
                if (!asReference) {
                    if (idText != null) {
                        id = idText;
                    } else if (version <= 200) {
                        id = uri;
                    }
                    entity.x2(id);
                    entity.O2(uri);
                    entity.w2(uri);
                    entity.z2(metadata.optString(names.getEntityEtag()));
                    if (entityType.X0()) {
                        entity.u1().t0(metadata.optString(names.getMediaType()));
                        entity.u1().q0(metadata.optString(names.getEtag()));
                        entity.u1().o0(parserContext.E(metadata.optString(names.getEditLink())));
                        entity.u1().w0(parserContext.E(metadata.optString(names.getReadLink())));
                    }
                }
                // Under bit 65536, an object consisting only of __metadata with a single member is
                // a reference. An existing entity found by bd.E is attached through Y0 and marked.
                if (asReference && uri != null && j.size() == 1 && metadata.size() == 1) {
                    v7_2 existing = bd.E(uri, parserContext);
                    if (existing != null) {
                        entity.Y0(existing);
                        entity.k2(true);
                        entity.P2(true);
                    }
                }
            }
        }
        // c3() runs last, after properties and metadata. It runs only when there is no old copy,
        // the entity is not new and links are being read.
        if (entity.B1() == null && !entity.Y1() && !skipLinks) {
            entity.c3();
        }
    }

    private static void writeDeepInsert(JsonObject2 j, dc property, e6_2 value, j5_2 parserContext) {
        writeNavigationProperty(j, property, value, parserContext, true, false);
    }

    /**
     * A null name makes the type come from the JSON kind. "Collection(T)" resolves T with no JSON,
     * 11 being the length of "Collection(". A leading '#' is stripped. A bare name gets "Edm."
     * prefixed, so "Int32" is looked up as "Edm.Int32". Unknown names throw.
     */
    private static a6_2 parseTypeName(String name, JsonValue j, j5_2 parserContext) {
        if (name == null) {
            return guessDataType(j);
        }
        if (p2_2.M(name, "Collection(") && p2_2.f(name, ")")) {
            return a6_2.C(parseTypeName(p2_2.L(name, 11, -1), null, parserContext));
        }
        a6_2 dataType;
        if (p2_2.M(name, "#")) {
            dataType = parseTypeName(p2_2.Q(name, 1), j, parserContext);
        } else if (p2_2.M(name, "Edm.") || p2_2.j(name, ".")) {
            dataType = parserContext.K(name);
        } else {
            dataType = parserContext.K(s_2.i("Edm.", name));
        }
        if (dataType == null) {
            throw JsonException.l(s_2.j("Unknown data type: ", name, "."));
        }
        return dataType;
    }

    private static void writeDeepUpdate(JsonObject2 j, dc property, e6_2 value, j5_2 parserContext) {
        writeNavigationProperty(j, property, value, parserContext, false, true);
        // Under bit 2097152 the member just written is renamed to <name><navigation delta suffix>.
        if (useDeltaPayload(parserContext)) {
            JsonValue written = j.getElement(property.getName());
            if (written != null) {
                JsonNames names = JsonNames.of(parserContext.x());
                q0_2.c(j.remove(property.getName()));
                j.put(s_2.i(property.getName(), names.getNavigationDelta()), written);
            }
        }
    }

    /**
     * Written only at version 400 and above. With bit 32 every value is annotated. Without it,
     * code 1 and code 3 never are, code 12 only when g0_2.c or g0_2.b holds, and all other codes
     * always are.
     */
    private static void writeTypeAnnotation(JsonObject2 j, String name, e6_2 value, j5_2 parserContext) {
        if (value != null) {
            a6_2 dataType = value.c();
            int typeCode = dataType.f();
            boolean full = (parserContext.k() & 32) != 0;
            boolean annotate;
            if (full || typeCode == 1) {
                annotate = full;
            } else if (typeCode == 3) {
                annotate = false;
            } else if (typeCode == 12) {
                double x = e7_2.h0(value);
                annotate = g0_2.c(x) || g0_2.b(x);
            } else {
                annotate = true;
            }
            if (annotate) {
                int version = parserContext.x();
                if (version >= 400) {
                    j.putString(s_2.i(name, JsonNames.of(version).getType()), formatTypeName(dataType, parserContext));
                }
            }
        }
    }

    /**
     * Requires an "error" object with "code". "message" may be a string or an object with "value"
     * and an optional "lang". Each non-null detail goes through readError itself, so it must hold
     * its own "error" object.
     */
    public static e8_2 readError(JsonValue json, j5_2 parserContext) {
        JsonObject2 error = JsonObject2.asObject(json).getObject("error");
        e8_2 result = new e8_2();
        String code = error.getString("code");
        JsonValue message = error.getElement("message");
        String target = error.optString("target");
        JsonArray2 details = error.optArray("details");
        result.g(code);
        if (message instanceof JsonObject2) {
            JsonObject2 messageObject = (JsonObject2) message;
            result.l(messageObject.getString("value"));
            result.k(messageObject.optString("lang"));
        } else {
            result.l(readString(message));
        }
        result.n(target);
        if (details != null) {
            result.i(new f8_2());
            int n = details.size();
            for (int i = 0; i < n; i++) {
                JsonValue detail = details.getElement(i);
                if (detail != null) {
                    result.b().m0(readError(detail, parserContext));
                }
            }
        }
        JsonValue inner = error.getElement("innererror");
        if (inner != null) {
            // The inner error is kept only as text printed by z1_2.b.
            result.j(z1_2.b(inner));
        }
        return result;
    }

    /**
     * The type is checked before null, and null gives an empty list. An object must hold the array
     * under resultsKey(version). A null item becomes a null entry, because parseValue returns null
     * for it.
     */
    public static f6_2 readPrimitiveCollection(JsonValue json, a6_2 dataType, j5_2 parserContext) {
        if (!dataType.x()) {
            throw JsonException.l(s_2.i(s_2.i("Expected value list type (parameter), found ", z1_2.b(dataType)), "."));
        }
        if (json == null) {
            return new f6_2(0).D0(dataType);
        }
        int version = parserContext.x();
        JsonArray2 list = JsonArray2.EMPTY;
        if (json instanceof JsonObject2) {
            list = ((JsonObject2) json).getArray(resultsKey(version));
        } else {
            list = JsonArray2.asArray(json);
        }
        int n = list.size();
        f6_2 result = new f6_2(n).D0(dataType);
        a6_2 itemType = dataType.g();
        for (int i = 0; i < n; i++) {
            result.n0(parseValue(list.getElement(i), itemType, parserContext));
        }
        return result;
    }

    private static void writeNavigation(JsonObject2 j, dc property, e6_2 value, j5_2 parserContext) {
        writeNavigationProperty(j, property, value, parserContext, false, false);
    }

    public static byte[] readBinary(JsonValue j) {
        // "\r" and "\n" are removed before decoding, so encoded text split across lines is
        // accepted. Text that cannot be decoded throws.
        byte[] bytes = com.sap.cloud.mobile.odata.core.i_2.d(p2_2.H(p2_2.H(readStringText(j), "\r", ""), "\n", ""));
        if (bytes == null) {
            throw JsonException.i(t1_2.e(j), "binary");
        }
        return bytes;
    }

    /**
     * insert selects deep insert and update selects deep update; with neither set the value is
     * written plainly. On an update with flag bit 2097152, only entities marked as nested updates
     * (f1(256)) are written.
     */
    private static void writeNavigationProperty(JsonObject2 j, dc property, e6_2 value, j5_2 parserContext,
            boolean insert, boolean update) {
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        boolean v4 = version >= 400;
        boolean plain = !insert && !update;
        boolean deltaOnly = update && useDeltaPayload(parserContext);
        String nullKey;
        if (value != null) {
            if (property.m1()) {
                w7_2 list = EntityListCast.cast(value);
                if (v4) {
                    // Pass 1 writes inline entities, pass 2 the bindings of existing ones.
                    int passes;
                    if (plain) {
                        passes = 1;
                    } else {
                        passes = 2;
                    }
                    for (int pass = 1; pass <= passes; pass++) {
                        JsonArray2 array = new JsonArray2();
                        int n = list.d0();
                        for (int i = 0; i < n; i++) {
                            v7_2 entity = list.x0(i);
                            if (!deltaOnly || isNestedUpdate(entity)) {
                                // An entity that is not new (Y1() false), not both X1() and T1(),
                                // and either not a nested update or a nested update with S1()
                                // true, goes out as a binding. This happens in pass 2 and only
                                // when S1() is true. Every other entity is written inline in pass
                                // 1. In plain mode every entity is inline.
                                if (!entity.Y1() && !plain && (!entity.X1() || !entity.T1())
                                        && (!isNestedUpdate(entity) || entity.S1())) {
                                    if (pass == 2 && entity.S1()) {
                                        if (version >= 401) {
                                            String link = qc.l(entity, parserContext);
                                            JsonObject2 reference = new JsonObject2().setVersion(version);
                                            reference.put(names.getLink(), JsonString.of(link));
                                            // At version 401 and above a binding is an object with
                                            // the link member. An entity with V1() true adds a
                                            // removed marker whose reason is "deleted" when
                                            // f1(512) holds, else "changed". Below 401 the binding
                                            // is a bare link string, and entities with V1() true
                                            // are left out of update payloads.
                                            if (entity.V1()) {
                                                JsonObject2 removed = new JsonObject2();
                                                removed.putString("reason", entity.f1(512) ? "deleted" : "changed");
                                                reference.put(names.getRemoved(), removed);
                                            }
                                            array.add(reference);
                                        } else if (!update || !entity.V1()) {
                                            array.add(JsonString.of(qc.l(entity, parserContext)));
                                        }
                                    }
                                } else if (pass == 1) {
                                    int flags = parserContext.k();
                                    // Bit 2 is cleared while a new entity (Y1() true) is written.
                                    // In writeProperties that bit selects update mode, so clearing
                                    // it makes the nested entity carry all its properties. All
                                    // flags are restored right after.
                                    if (entity.Y1() && parserContext.j(2)) {
                                        parserContext.N(2, false);
                                    }
                                    JsonObject2 nested = JsonObjectCast.cast(writeEntityObject(entity, parserContext));
                                    parserContext.O(flags);
                                    // Nested objects for new or nested-updated entities lose the
                                    // partner members. Nested updates also get their key written
                                    // back by writeEntityKey, because removePartnerKeys may have
                                    // removed key members.
                                    if (entity.Y1() || isNestedUpdate(entity)) {
                                        removePartnerKeys(property, nested);
                                    }
                                    if (isNestedUpdate(entity) && !entity.Y1()) {
                                        writeEntityKey(nested, entity, parserContext);
                                    }
                                    array.add(nested);
                                }
                            }
                        }
                        // An empty array is written only in plain mode. Pass 1 writes under the
                        // property name. Pass 2 writes below 401 under <name><bind suffix>. At 401
                        // and above it appends to the pass-1 array under the property name, so
                        // inline entities and references share one array.
                        if (array.size() != 0 || plain) {
                            if (pass == 1) {
                                j.put(property.getName(), array);
                                if (plain && list.B0() != null) {
                                    j.putString(s_2.i(property.getName(), names.getNext()), v1_2.b(list.B0()));
                                }
                            } else {
                                String key;
                                if (version >= 401) {
                                    JsonArray2 existing = j.optArray(property.getName());
                                    if (existing != null) {
                                        existing.addAll(array);
                                        array = existing;
                                    }
                                    key = property.getName();
                                } else {
                                    key = s_2.i(property.getName(), names.getBind());
                                }
                                j.put(key, array);
                            }
                        }
                    }
                    return;
                }
                JsonArray2 array = new JsonArray2();
                int n = list.d0();
                for (int i = 0; i < n; i++) {
                    v7_2 entity = list.x0(i);
                    if (!deltaOnly || isNestedUpdate(entity)) {
                        // Below version 400 one array holds both kinds: bindings are
                        // {"__metadata": {"uri": link}} objects and new or nested entities are
                        // full objects.
                        if (!entity.Y1() && !plain && (!entity.X1() || !entity.T1())
                                && (!isNestedUpdate(entity) || entity.S1())) {
                            if (entity.S1() && (!update || !entity.V1())) {
                                String link = qc.l(entity, parserContext);
                                JsonObject2 reference = new JsonObject2().setVersion(version);
                                JsonObject2 metadata = new JsonObject2().setVersion(version);
                                metadata.put("uri", JsonString.of(link));
                                reference.put("__metadata", metadata);
                                array.add(reference);
                            }
                        } else {
                            int flags = parserContext.k();
                            if (entity.Y1() && parserContext.j(2)) {
                                parserContext.N(2, false);
                            }
                            JsonObject2 nested = JsonObjectCast.cast(writeEntityObject(entity, parserContext));
                            parserContext.O(flags);
                            if (entity.Y1() || isNestedUpdate(entity)) {
                                removePartnerKeys(property, nested);
                            }
                            if (isNestedUpdate(entity) && !entity.Y1()) {
                                writeEntityKey(nested, entity, parserContext);
                            }
                            array.add(nested);
                        }
                    }
                }
                if (array.size() == 0 && !plain) {
                    return;
                }
                // With flag bit 32768 the bare array is written. Otherwise it is wrapped under
                // resultsKey(version), and in plain mode a next link is added when the list has
                // one.
                if ((parserContext.k() & 32768) != 0) {
                    j.put(property.getName(), array);
                    return;
                }
                JsonObject2 wrapper = new JsonObject2().setVersion(version);
                wrapper.put(resultsKey(version), array);
                if (plain && list.B0() != null) {
                    wrapper.putString(names.getNext(), v1_2.b(list.B0()));
                }
                j.put(property.getName(), wrapper);
                return;
            }
            v7_2 entity = EntityValueCast.cast(value);
            String message;
            if (!v4) {
                // Below version 400 an existing single entity with S1() true is written as a
                // __metadata uri reference. Unbinding (V1() true during an update) and deep update
                // of an entity whose a2() is false are reported through b0_2.m and write nothing.
                if (!entity.Y1() && !isDeepInsert(entity) && (!entity.X1() || !entity.T1()) && !plain) {
                    if (!update || entity.a2()) {
                        if (!entity.S1()) {
                            return;
                        }
                        if (!update || !entity.V1()) {
                            String link = qc.l(entity, parserContext);
                            JsonObject2 reference = new JsonObject2().setVersion(version);
                            JsonObject2 metadata = new JsonObject2().setVersion(version);
                            metadata.put("uri", JsonString.of(link));
                            reference.put("__metadata", metadata);
                            j.put(property.getName(), reference);
                            return;
                        }
                        message = s_2.n("JsonValue: cannot unbind entity (", entity.p1().h(),
                                ") from single-valued navigation property (", property.W0(), ") with OData ",
                                i6_2.a(version), ".");
                    } else {
                        message = s_2.l("JsonValue: deep update is not supported for single-valued navigation property (",
                                property.W0(), ") with OData ", i6_2.a(version), ".");
                    }
                    b0_2.m(message);
                    return;
                }
                j.put(property.getName(), writeEntityObject(entity, parserContext));
                return;
            }
            if (entity.Y1() || isDeepInsert(entity) || entity.X1() && entity.T1() || plain) {
                j.put(property.getName(), writeEntityObject(entity, parserContext));
                return;
            }
            if (update && !entity.a2()) {
                message = s_2.l("JsonValue: deep update is not supported for single-valued navigation property (",
                        property.W0(), ") with OData ", i6_2.a(version), ".");
                b0_2.m(message);
                return;
            }
            if (!entity.S1()) {
                return;
            }
            // At version 401 and above a binding is an object holding the link member. Below 401
            // it is <name><bind suffix> set to the link text. Unbinding writes a null link at 401
            // and above, or a null bind member below.
            if (!update || !entity.V1()) {
                String link = qc.l(entity, parserContext);
                if (version >= 401) {
                    JsonObject2 reference = new JsonObject2().setVersion(version);
                    reference.put(names.getLink(), JsonString.of(link));
                    j.put(property.getName(), reference);
                    return;
                }
                j.put(s_2.i(property.getName(), names.getBind()), JsonString.of(link));
                return;
            }
            if (version >= 401) {
                JsonObject2 reference = new JsonObject2().setVersion(version);
                reference.put(names.getLink(), null);
                j.put(property.getName(), reference);
                return;
            }
            nullKey = s_2.i(property.getName(), names.getBind());
        } else {
            // A null value becomes JSON null only in plain mode. Deep insert and deep update omit
            // the member entirely.
            if (!plain) {
                return;
            }
            nullKey = property.getName();
        }
        j.put(nullKey, null);
    }

    /**
     * Only JSON true or false are accepted; the string "true" throws.
     */
    public static boolean readBoolean(JsonValue j) {
        if (!(j instanceof JsonBoolean)) {
            throw JsonException.i(t1_2.e(j), "boolean");
        }
        return ((JsonBoolean) j).getValue();
    }

    public static JsonValue writeParameters(n5_2 parameters, j5_2 parserContext) {
        int version = parserContext.x();
        JsonObject2 obj = new JsonObject2().setVersion(version);
        rb_2 list = parameters.b();
        int n = list.d0();
        for (int i = 0; i < n; i++) {
            qb_2 parameter = list.p0(i);
            obj.put(parameter.e(), writeValue(parameter.i(), parserContext));
        }
        return obj;
    }

    public static char readChar(JsonValue j) {
        String s = readStringText(j);
        char c = p2_2.U(s);
        // The text must be exactly one character long.
        if (s.length() != 1) {
            throw JsonException.i(s, "char");
        }
        return c;
    }

    /**
     * At version 400 and above this writes the id member as "$metadata#$ref" plus the link member.
     * Below 400 it writes {"uri": link}.
     */
    public static JsonValue writeEntityReference(v7_2 entity, j5_2 parserContext) {
        int version = parserContext.x();
        String link = qc.l(entity, parserContext);
        JsonObject2 obj = new JsonObject2().setVersion(version);
        String key;
        if (version >= 400) {
            JsonNames names = JsonNames.of(version);
            obj.putString(names.getId(), "$metadata#$ref");
            key = names.getLink();
        } else {
            key = "uri";
        }
        obj.putString(key, link);
        return obj;
    }

    public static d5_2 readComplexCollection(JsonValue json, a6_2 dataType, j5_2 parserContext) {
        if (!dataType.q()) {
            throw JsonException.l(s_2.i(s_2.i("Expected complex list type (parameter), found ", z1_2.b(dataType)), "."));
        }
        if (json == null) {
            return new d5_2(0).z0(dataType);
        }
        int version = parserContext.x();
        JsonArray2 list = JsonArray2.EMPTY;
        if (json instanceof JsonObject2) {
            list = ((JsonObject2) json).getArray(resultsKey(version));
        } else {
            list = JsonArray2.asArray(json);
        }
        int n = list.size();
        d5_2 result = new d5_2(n).z0(dataType);
        z4_2 itemType = ComplexTypeCast.cast(dataType.g());
        for (int i = 0; i < n; i++) {
            result.n0(readComplexValue(list.getElement(i), itemType, parserContext));
        }
        return result;
    }

    public static JsonValue writeValueCollection(f6_2 list, j5_2 parserContext) {
        int n = list.d0();
        JsonArray2 array = new JsonArray2(n);
        for (int i = 0; i < n; i++) {
            array.add(writeValue(list.s0(i), parserContext));
        }
        return array;
    }

    /**
     * Follows the same steps as readEntity minus metadata: compact state, type resolution, then
     * filling between l5_2.v and l5_2.x.
     */
    public static c5_2 readComplexValue(JsonValue json, z4_2 complexType, j5_2 parserContext) {
        if (json == null) {
            return null;
        }
        JsonObject2 obj = JsonObject2.EMPTY;
        c3_2 fields = c3_2.e;
        j5_2.a_2 compact = readCompactState(json, complexType, parserContext);
        if (compact != null) {
            obj = JsonOrderedObjectCast.cast(compact.a());
            fields = compact.b();
        } else {
            obj = JsonObject2.asObject(json);
        }
        z4_2 actualType = resolveComplexType(obj, complexType, parserContext);
        c5_2 value = c5_2.Y0(actualType);
        boolean previous = l5_2.v(value);
        writeStructureInto(obj, value, actualType, parserContext, fields);
        l5_2.x(value, previous);
        return value;
    }
}
