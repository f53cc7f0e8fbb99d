/*
 * Converts between a JSON tree and the OData value model in both directions. Reading enters at
 * parseResponse or parseValue, which switch on the type code from f() and send scalars to the read
 * helpers and structures to readEntity, readComplexValue and the collection readers. Those readers
 * fill each structure through writeStructureInto, which calls parseValue again for each member.
 * Writing enters at writeValue, which switches on the value's T() code and sends entities and
 * complex values through writeProperties, the metadata writers and compactObject. All state sits
 * in the DataContext: version from x() and the flag bits from k() choose key names, payload shapes
 * and number formats, and readCompactState and compactObject share compact JSON templates through
 * the list returned by l().
 */
package app.json;

import app.odata.csdl.ComplexTypeCast;
import app.odata.csdl.ComplexValueCast;
import app.odata.csdl.CsdlContext;
import app.odata.csdl.CsdlReference;
import app.odata.csdl.CsdlReferenceList;
import app.xml.XmlDuration;
import com.sap.cloud.mobile.odata.a6_2;
import com.sap.cloud.mobile.odata.StructureBase;
import com.sap.cloud.mobile.odata.EnumValue;
import com.sap.cloud.mobile.odata.EntityLinkLookup;
import com.sap.cloud.mobile.odata.bf;
import com.sap.cloud.mobile.odata.c5_2;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.core.ExceptionBase;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.core.DiagnosticConsole;
import com.sap.cloud.mobile.odata.core.BigDecimalConverter;
import com.sap.cloud.mobile.odata.core.Action;
import com.sap.cloud.mobile.odata.core.LongText;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.core.DoubleSpecialValues;
import com.sap.cloud.mobile.odata.core.DoubleFunctions;
import com.sap.cloud.mobile.odata.core.MapEntryCursor;
import com.sap.cloud.mobile.odata.core.Assert;
import com.sap.cloud.mobile.odata.core.DoubleRounding;
import com.sap.cloud.mobile.odata.core.NumberText;
import com.sap.cloud.mobile.odata.core.ShortText;
import com.sap.cloud.mobile.odata.core.FloatSpecialValues;
import com.sap.cloud.mobile.odata.core.BooleanUnboxing;
import com.sap.cloud.mobile.odata.core.FloatFunctions;
import com.sap.cloud.mobile.odata.core.DoubleUnboxing;
import com.sap.cloud.mobile.odata.core.StringDefaults;
import com.sap.cloud.mobile.odata.core.FlagBits;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.q0_2;
import com.sap.cloud.mobile.odata.core.IntegerBoxing;
import com.sap.cloud.mobile.odata.core.StringEquality;
import com.sap.cloud.mobile.odata.core.ByteFunctions;
import com.sap.cloud.mobile.odata.core.LongUnboxing;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.ObjectFunctions;
import com.sap.cloud.mobile.odata.core.CharFunctions;
import com.sap.cloud.mobile.odata.core.IntFunctions;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ClassNames;
import com.sap.cloud.mobile.odata.core.BigIntegerConverter;
import com.sap.cloud.mobile.odata.core.DebugText;
import com.sap.cloud.mobile.odata.ComplexValueList;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.e7_2;
import com.sap.cloud.mobile.odata.ServiceError;
import com.sap.cloud.mobile.odata.ChangedLink;
import com.sap.cloud.mobile.odata.DataValueList;
import com.sap.cloud.mobile.odata.ServiceErrorList;
import com.sap.cloud.mobile.odata.fc;
import com.sap.cloud.mobile.odata.FloatValueCast;
import com.sap.cloud.mobile.odata.ChangedLinkList;
import com.sap.cloud.mobile.odata.gc;
import com.sap.cloud.mobile.odata.DataValueMap;
import com.sap.cloud.mobile.odata.FrameworkVersion;
import com.sap.cloud.mobile.odata.DataContext;
import com.sap.cloud.mobile.odata.ReadTarget;
import com.sap.cloud.mobile.odata.json.JsonException;
import com.sap.cloud.mobile.odata.DataValueEqualityComparer;
import com.sap.cloud.mobile.odata.AnnotationMap;
import com.sap.cloud.mobile.odata.ke;
import com.sap.cloud.mobile.odata.UnsignedByte;
import com.sap.cloud.mobile.odata.InternalAccess;
import com.sap.cloud.mobile.odata.l_2;
import com.sap.cloud.mobile.odata.lf;
import com.sap.cloud.mobile.odata.LocalTimeCast;
import com.sap.cloud.mobile.odata.FloatValue;
import com.sap.cloud.mobile.odata.CharValue;
import com.sap.cloud.mobile.odata.DataMethodCall;
import com.sap.cloud.mobile.odata.n6_2;
import com.sap.cloud.mobile.odata.GlobalDateTime;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.YearMonthDuration;
import com.sap.cloud.mobile.odata.GuidValue;
import com.sap.cloud.mobile.odata.LocalDate;
import com.sap.cloud.mobile.odata.q3_2;
import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.ParameterValue;
import com.sap.cloud.mobile.odata.QueryFormatter;
import com.sap.cloud.mobile.odata.BinaryValue;
import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.ParameterValueList;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.LongValue;
import com.sap.cloud.mobile.odata.StreamLink;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.Int32Value;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.IntegerValue;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.xe;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.SByteValue;
import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.cloud.mobile.odata.ze;

import java.math.BigDecimal;
import java.math.BigInteger;

public abstract class JsonValueConverter {

    /**
     * Fixed base value for the LocalDateTime branch of writeValue code 20. The o0 difference
     * against it, times 8.64E07 and rounded, becomes the number inside the "Date(...)" text. It is
     * parsed once, when the class loads.
     */
    private static LocalDateTime epochLocalDateTime = (LocalDateTime) ObjectFunctions.b(LocalDateTime.r0("1970-01-01T00:00:00"));
    /**
     * Offset counterpart of the field above. It is used by writeValue code 21 when building
     * "Date(...)" text and by parseJsonDate, whose result is epochOffsetDateTime.z0(millis), so
     * reading and writing share one base.
     */
    private static GlobalDateTime epochOffsetDateTime = (GlobalDateTime) ObjectFunctions.b(GlobalDateTime.x0("1970-01-01T00:00:00Z"));

    public static JsonValue fromBoolean(boolean x) {
        return JsonBoolean.valueOf(x);
    }

    /**
     * Returns null only when j is null. Any other path that leaves value null ends in
     * JsonException.i naming the JSON text and the type's h(). Such paths include a code with no
     * case in the switch, a geo code given a non-object, and a branch whose helper yields null.
     * Helpers such as readString, readNumberText and getEnumMember throw their own JsonException
     * first when the JSON kind or name does not fit.
     */
    public static DataValue parseValue(JsonValue j, a6_2 dataType, DataContext parserContext) {
        DataValue value = null;
        if (j == null) {
            return null;
        }
        // Here version is only consulted by codes 19, 20 and 21; the deeper readers read it from
        // parserContext themselves.
        int version = parserContext.x();
        switch (dataType.f()) {
            case 1:
                value = ze.d0(readString(j));
                break;
            case 2:
                value = BinaryValue.d0(readBinary(j));
                break;
            case 3:
                value = BooleanValue.d0(readBoolean(j));
                break;
            case 4:
                value = CharValue.d0(readChar(j));
                break;
            case 5:
                // The integer codes 5 to 10, 13 and 14 take their number text from readNumberText,
                // so a bare token 42 and the string "42" both reach NumberText as "42". A boolean,
                // object, array or null element throws in readNumberText before any conversion.
                value = SByteValue.e0(NumberText.k(readNumberText(j)));
                break;
            case 6:
                value = ke.e0(NumberText.t(readNumberText(j)));
                break;
            case 7:
                value = Int32Value.e0(NumberText.q(readNumberText(j)));
                break;
            case 8:
                value = LongValue.e0(NumberText.s(readNumberText(j)));
                break;
            case 9:
                value = IntegerValue.e0(NumberText.o(readNumberText(j)));
                break;
            case 10:
                value = DecimalValue.e0(NumberText.n(readNumberText(j)));
                break;
            case 11: {
                // The three texts "INF", "NaN" and "-INF" are matched exactly, because a Java
                // string switch compares case-sensitively, and they map to the FloatSpecialValues
                // constants. Any other text, such as "inf" or "1.5", goes to NumberText.p. These
                // three are the string forms that writeValue code 11 can produce for special
                // values.
                String fs = readNumberText(j);
                switch (fs) {
                    case "INF":
                        value = FloatValue.d0(FloatSpecialValues.c());
                        break;
                    case "NaN":
                        value = FloatValue.d0(FloatSpecialValues.a());
                        break;
                    case "-INF":
                        value = FloatValue.d0(FloatSpecialValues.b());
                        break;
                    default:
                        value = FloatValue.e0(NumberText.p(fs));
                        break;
                }
                break;
            }
            case 12: {
                // Uses the same text matching as code 11, with DoubleSpecialValues and
                // NumberText.m for this type.
                String ds = readNumberText(j);
                switch (ds) {
                    case "INF":
                        value = e7_2.d0(DoubleSpecialValues.c());
                        break;
                    case "NaN":
                        value = e7_2.d0(DoubleSpecialValues.a());
                        break;
                    case "-INF":
                        value = e7_2.d0(DoubleSpecialValues.b());
                        break;
                    default:
                        value = e7_2.e0(NumberText.m(ds));
                        break;
                }
                break;
            }
            case 13:
                value = UnsignedByte.e0(NumberText.u(readNumberText(j)));
                break;
            case 14:
                value = lf.e0(NumberText.v(readNumberText(j)));
                break;
            case 17:
                value = GuidValue.e0(readString(j));
                break;
            case 18:
                value = LocalDate.j0(readString(j));
                break;
            case 19: {
                String time = readString(j);
                // Below version 400 the time text is read as an XmlDuration by parseTime and
                // converted with toTime, so at version 200 the text goes through parseTime. From
                // 400 on, LocalTime.k0 reads it. A text that parseTime cannot read yields null and
                // so ends in the exception below.
                if (version < 400) {
                    value = parseTime(time);
                } else {
                    value = LocalTime.k0(time);
                }
                break;
            }
            case 20:
                // Below version 400 a JSON string goes to parseDateTime, which handles the
                // "/Date(...)/" form and otherwise uses parseLocalDateTime. From 400 on, or when
                // the element is not a string, readString is used, so a non-string element throws
                // there at any version.
                if (version < 400 && j instanceof JsonString) {
                    value = parseDateTime(JsonStringCast.cast(j).getValue());
                    break;
                }
                value = LocalDateTime.r0(readString(j));
                break;
            case 21:
                // Bit 262144 makes this code read LocalDateTime text and apply t0(0). It is the
                // counterpart of writeValue code 21 under the same bit, which writes t0().D0()
                // text. When r0 gives null, value stays null and the exception below follows.
                if ((parserContext.k() & 262144) != 0) {
                    LocalDateTime ldt = LocalDateTime.r0(readString(j));
                    if (ldt != null) {
                        value = ldt.t0(0);
                    }
                    break;
                }
                // Without that bit, a string below version 400 goes through parseDate, which takes
                // both "/Date(...)/" text and other text. From 400 on, readString and
                // GlobalDateTime.x0 are used.
                value = version < 400 && j instanceof JsonString
                        ? parseDate(JsonStringCast.cast(j).getValue())
                        : GlobalDateTime.x0(readString(j));
                break;
            case 22:
                value = n6_2.m0(readString(j));
                break;
            case 23:
                value = YearMonthDuration.i0(readString(j));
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
                // Geometry codes 24 to 39 accept only a JsonObject. Any other element kind leaves
                // value null and so throws below instead of reaching GeoJson.
                if (j instanceof JsonObject) {
                    value = GeoJson.parseGeoJson((JsonObject) j, dataType);
                }
                break;
            case 43:
                // Codes 43 to 45 cast dataType to the matching type. Structures recurse into
                // readComplexValue or readEntity with the same context, and an enum name that
                // enumType.K cannot find throws in getEnumMember.
                value = readComplexValue(j, ComplexTypeCast.cast(dataType), parserContext);
                break;
            case 44:
                value = readEntity(j, EntityTypeCast.cast(dataType), parserContext);
                break;
            case 45:
                value = getEnumMember(EnumTypeCast.cast(dataType), readString(j));
                break;
            case 49:
                // Codes 49 to 51 go straight to their collection readers. Each reader checks the
                // kind of dataType and throws if it is not its own kind.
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

    /**
     * Zero maps to the shared StringToken.ZERO token and any other value to a bare number token of
     * its text. fromShort, fromInt and fromLong follow the same rule, while fromDecimal and
     * fromBigInteger have no zero case.
     */
    public static JsonValue fromByte(byte x) {
        return x == 0 ? StringToken.ZERO : StringToken.of(ByteFunctions.a(x));
    }

    /**
     * Accepts a bare number token or a JSON string through readNumberText. A text that
     * NumberText.m cannot convert, such as "abc", throws JsonException.i with that text and
     * "double". Unlike parseValue code 12, the texts "INF", "NaN" and "-INF" get no special
     * handling here and go straight to NumberText.m.
     */
    public static double readDouble(JsonValue j) {
        String s = readNumberText(j);
        Double v = NumberText.m(s);
        if (v == null) {
            throw JsonException.i(s, "double");
        }
        return DoubleUnboxing.a(v);
    }

    /**
     * A char is written as a JSON string of CharFunctions.f's text. readChar accepts such a string
     * back only when its length is 1.
     */
    public static JsonValue fromChar(char x) {
        return JsonString.of(CharFunctions.f(x));
    }

    /**
     * Read a collection of entities, given either as a bare array or as an object holding the items under the
     * results key together with optional links and a total count.
     */
    public static EntityValueList readEntityCollection(JsonValue json, a6_2 dataType, DataContext parserContext) {
        // The type check comes first, so a wrong type throws even when json is null.
        if (!dataType.t()) {
            throw JsonException.l(CharBuffer.i(CharBuffer.i("Expected entity list type (parameter), found ", DebugText.b(dataType)), "."));
        }
        if (json == null) {
            // A null element yields an empty list typed with dataType through a1, not null.
            return new EntityValueList(0).a1(dataType);
        }
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        JsonArray list = JsonArray.EMPTY;
        EntityValueList result = EntityValueList.B3;
        String countLink;
        String nextLink;
        String deltaLink;
        Long count;
        if (json instanceof JsonObject) {
            JsonObject obj = (JsonObject) json;
            // In object form the items come from the key that StringDefaults.b picks from
            // parserContext.q() and resultsKey(version), which is "results" below version 400 and
            // "value" from 400 on. The count, next and delta link members use the names JsonNames
            // gives for this version.
            list = obj.getArray(StringDefaults.b(parserContext.q(), resultsKey(version)));
            countLink = obj.optString(names.getCount());
            nextLink = obj.optString(names.getNext());
            deltaLink = obj.optString(names.getDelta());
            // The total is read with readNullableLong. A missing member leaves count null and no
            // total is set, while a member that holds no number text throws.
            count = readNullableLong(obj.getElement(names.getTotal()));
            result = new EntityValueList(list.size()).a1(dataType);
            // From version 400 on, when C accepts the id member, the list receives through Z0 the
            // q() of the entity set that V() then reports. readEntity takes the same context step
            // for a single entity.
            if (version >= 400 && parserContext.C(obj.optString(names.getId()))) {
                result.Z0(parserContext.V().b().q());
            }
        } else {
            // In bare-array form there are no link or count members, so all four stay null and the
            // list carries none of them.
            list = JsonArray.asArray(json);
            result = new EntityValueList(list.size()).a1(dataType);
            countLink = null;
            nextLink = null;
            deltaLink = null;
            count = null;
        }
        // Each link text passes through parserContext.E before it is stored. The count, next and
        // delta links go to N0, O0 and P0.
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
            result.R0(LongUnboxing.a(count));
        }
        int itemCount = list.size();
        // Items are read in array order with the item type from dataType.g(). A JSON null item is
        // passed to p0(null) instead of being read, so a payload such as [A, null, B] still
        // produces one call for each of its three positions.
        for (int i = 0; i < itemCount; i++) {
            JsonValue entry = list.getElement(i);
            if (entry == null) {
                result.p0(null);
            } else {
                Object item = ItemReader.readItem((JsonValue) ObjectFunctions.b(entry), parserContext, EntityTypeCast.cast(dataType.g()));
                // An item may come back as a link and not an entity. Links go to a separate list,
                // created when y0() is still ChangedLinkList.X. Any other result throws UndefinedException.
                if (item instanceof ChangedLink) {
                    ChangedLink link = (ChangedLink) item;
                    if (result.y0() == ChangedLinkList.X) {
                        result.L0(new ChangedLinkList());
                    }
                    result.y0().m0(link);
                } else {
                    if (!(item instanceof EntityValue)) {
                        throw new UndefinedException();
                    }
                    result.n0((EntityValue) item);
                }
            }
        }
        return result;
    }

    /**
     * Writes each complex value through writeComplexValue, in list order, into an array sized by
     * d0(). With bit 1048576 set, an item may come back as an ordered copy or a positional array
     * instead of a plain object.
     */
    public static JsonValue writeComplexCollection(ComplexValueList list, DataContext parserContext) {
        int n = list.d0();
        JsonArray array = new JsonArray(n);
        for (int i = 0; i < n; i++) {
            array.add(writeComplexValue(list.s0(i), parserContext));
        }
        return array;
    }

    /**
     * Returns null for a null element. Otherwise it builds one entity, whose type may be replaced
     * by a type name found in the JSON, and fills first its properties and then its metadata.
     */
    public static EntityValue readEntity(JsonValue json, EntityType entityType, DataContext parserContext) {
        if (json == null) {
            return null;
        }
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        // At version 200 or below, an object whose only member is "results" holding an object is
        // unwrapped and read again, so {"results":{...}} is read as the inner object. The step is
        // skipped when entityType.W().b0("results") holds, and the member is then read as data.
        if (version <= 200 && json instanceof JsonObject) {
            JsonObject wrapper = (JsonObject) json;
            if (wrapper.size() == 1) {
                JsonValue results = wrapper.getElement("results");
                if (results instanceof JsonObject) {
                    JsonObject inner = (JsonObject) results;
                    if (!entityType.W().b0("results")) {
                        return readEntity(inner, entityType, parserContext);
                    }
                }
            }
        }
        JsonObject obj = JsonObject.EMPTY;
        UntypedList fields = UntypedList.e;
        // Under compact JSON, readCompactState can turn an array back into an object and supplies
        // the property for each position. Otherwise fields stays UntypedList.e and lookup is by name.
        DataContext.a_2 compact = readCompactState(json, entityType, parserContext);
        // Outside compact mode fields stays UntypedList.e. writeStructureInto takes a non-zero
        // fields.o() as the signal to read members by position.
        if (compact != null) {
            obj = JsonOrderedObjectCast.cast(compact.a());
            fields = compact.b();
        } else {
            obj = JsonObject.asObject(json);
        }
        ReadTarget target = parserContext.V();
        EntitySet entitySet = target.b();
        // When no entity set is known yet (EntitySet.z0) and C accepts the id member, the set and type
        // are read from the context again.
        if (entitySet == EntitySet.z0 && parserContext.C(obj.optString(names.getId()))) {
            target = parserContext.V();
            entitySet = target.b();
            entityType = entitySet.q();
        }
        // The type from V()'s a() wins over the parameter when it is an EntityType.
        // resolveEntityType may then replace it with the name given in the JSON, and the entity is
        // created from that final type with g2 and given the set through R1.
        StructureType targetType = target.a();
        EntityType actualType = resolveEntityType(obj, targetType instanceof EntityType ? (EntityType) targetType : entityType, parserContext);
        EntityValue entity = EntityValue.g2(actualType).R1(entitySet);
        // The value from InternalAccess.v is handed back to InternalAccess.x after filling, so keep these two calls
        // paired around every step that writes into the entity.
        boolean previous = InternalAccess.v(entity);
        entity.V2(0);
        // Properties are filled before readEntityMetadata runs, so its closing c3() call happens
        // after all members are assigned. That call also reads the old entity under
        // "@sap.oldEntity" with this same context.
        writeStructureInto(obj, entity, actualType, parserContext, fields);
        readEntityMetadata(obj, entity, parserContext);
        InternalAccess.x(entity, previous);
        return entity;
    }

    /**
     * Returns null for a null value. Properties are written first and type metadata after, so
     * metadata members follow the data members. compactObject may then return an ordered copy or a
     * positional array instead of obj.
     */
    public static JsonValue writeComplexValue(c5_2 value, DataContext parserContext) {
        if (value == null) {
            return null;
        }
        int version = parserContext.x();
        JsonObject obj = new JsonObject().setVersion(version);
        ComplexType complexType = value.W0();
        writeProperties(obj, value, parserContext);
        writeComplexMetadata(obj, value, parserContext);
        return compactObject(obj, complexType, parserContext);
    }

    public static long readLong(JsonValue j) {
        String s = readNumberText(j);
        Long v = NumberText.s(s);
        if (v == null) {
            throw JsonException.i(s, "long");
        }
        return LongUnboxing.a(v);
    }

    /**
     * Returns null for a null value and otherwise switches on T(). A code with no case throws
     * JsonException.l naming the code and the class of the value.
     */
    public static JsonValue writeValue(DataValue value, DataContext parserContext) {
        if (value == null) {
            return null;
        }
        int typeCode = value.T();
        switch (typeCode) {
            case 1:
                return fromString(ze.g0(value));
            case 2: {
                // Binary is written as Base64 text from Base64Codec.a, whose last argument is true
                // from version 400 on. parseValue code 2 reads it back through readBinary, which
                // also accepts text containing line breaks.
                boolean v4 = parserContext.x() >= 400;
                return fromString(com.sap.cloud.mobile.odata.core.Base64Codec.a(BinaryValue.g0(value), true, v4));
            }
            case 3:
                return fromBoolean(BooleanValue.g0(value));
            case 4:
                return fromChar(CharValue.f0(value));
            case 5:
                return fromByte(SByteValue.f0(value));
            case 6:
                return fromShort(ke.f0(value));
            case 7:
                return fromInt(Int32Value.g0(value));
            case 8: {
                // A long is written as a bare number only when version is above 300 and bit 16384
                // is clear; otherwise it becomes a string of toString(). So at version 400, 5 is
                // written as 5, but at version 200, or with bit 16384 set, it is written as "5".
                // Codes 9 and 10 follow the same rule.
                int version = parserContext.x();
                boolean stringify = (parserContext.k() & 16384) != 0;
                return version > 300 && !stringify ? fromLong(LongValue.g0(value)) : fromString(value.toString());
            }
            case 9: {
                boolean stringify = (parserContext.k() & 16384) != 0;
                return parserContext.x() > 300 && !stringify ? fromBigInteger(IntegerValue.f0(value)) : fromString(value.toString());
            }
            case 10: {
                boolean stringify = (parserContext.k() & 16384) != 0;
                return parserContext.x() > 300 && !stringify ? fromDecimal(DecimalValue.f0(value)) : fromString(value.toString());
            }
            case 11: {
                int version = parserContext.x();
                float xf = FloatValue.g0(value);
                // Values for which FloatFunctions.c or FloatFunctions.b holds, and every value below version 400, are
                // written as strings, matching the texts parseValue case 11 recognises.
                return version >= 400 && !FloatFunctions.c(xf) && !FloatFunctions.b(xf)
                        ? fromFloat(xf) : fromString(FloatValueCast.toFloatValue(value).f0());
            }
            case 12: {
                int version = parserContext.x();
                // Follows the same rule as code 11. From version 400 on, ordinary doubles are bare
                // numbers, while special values, and all values below 400, become strings from
                // g0().
                double x = e7_2.h0(value);
                return version >= 400 && !DoubleFunctions.c(x) && !DoubleFunctions.b(x)
                        ? fromDouble(x) : fromString(DoubleValueCast.cast(value).g0());
            }
            case 13:
                // Codes 13 and 14 are widened to int and written as bare numbers at every version,
                // unlike code 8.
                return fromInt(UnsignedByte.g0(value));
            case 14:
                return fromInt(lf.g0(value));
            case 17:
                // Codes 17, 18, 22 and 45, and 56 to 62 further down, are written as the string of
                // toString().
                return fromString(value.toString());
            case 18:
                return fromString(value.toString());
            case 19:
                // At version 300 or below, a time is written as the toString of an n6_2 value that
                // k0 builds from 1, 0 and the time's e0, f0, h0 and g0 parts. From 301 on, it is
                // the time's own toString.
                if (parserContext.x() <= 300) {
                    LocalTime time = LocalTimeCast.cast(value);
                    return fromString(n6_2.k0(1, 0, time.e0(), time.f0(), time.h0(), time.g0()).toString());
                }
                return fromString(value.toString());
            case 20: {
                int flags = parserContext.k();
                // At version 300 or below with bit 131072 clear, the value becomes a
                // JsonRegexString of "Date(", a whole number and ")". The number is the o0
                // difference from epochLocalDateTime times 8.64E07, rounded by DoubleRounding.c
                // and cast to long, so an o0 of 1.5 would give "Date(129600000)". Otherwise
                // toString is written as a string.
                if (parserContext.x() <= 300 && (flags & 131072) == 0) {
                    return JsonRegexString.fromString(CharBuffer.i(CharBuffer.i("Date(",
                            LongText.a((long) DoubleRounding.c(DateTimeCast.cast(value).o0(epochLocalDateTime) * 8.64E07))), ")"));
                }
                return fromString(value.toString());
            }
            case 21: {
                int flags = parserContext.k();
                // Bit 262144 writes the value as the text of t0().D0(). parseValue code 21 reads
                // this shape back under the same bit with r0 and t0(0).
                if ((262144 & flags) != 0) {
                    return fromString(OffsetDateTimeCast.cast(value).t0().D0().toString());
                }
                // At version 300 or below with bit 131072 clear, a zero m0() gives "Date(n)". A
                // non-zero m0() first applies F0(0) and then appends m0()'s text after "+" when it
                // is positive, so an m0() of 120 gives "Date(n+120)". parseJsonDate reads this
                // form.
                if (parserContext.x() <= 300 && (flags & 131072) == 0) {
                    GlobalDateTime dateTime = OffsetDateTimeCast.cast(value);
                    if (dateTime.m0() == 0) {
                        return JsonRegexString.fromString(CharBuffer.i(CharBuffer.i("Date(",
                                LongText.a((long) DoubleRounding.c(dateTime.s0(epochOffsetDateTime) * 8.64E07))), ")"));
                    }
                    return JsonRegexString.fromString(CharBuffer.i(CharBuffer.j(CharBuffer.i("Date(",
                            LongText.a((long) DoubleRounding.c(dateTime.F0(0).s0(epochOffsetDateTime) * 8.64E07))),
                            dateTime.m0() > 0 ? "+" : "", IntFunctions.d(dateTime.m0())), ")"));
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
                // Geometry values are written by GeoJson.encodeGeometry.
                return GeoJson.encodeGeometry(value);
            case 43:
                // Structures and the typed list codes recurse with the same context, so flag bits
                // and compact state apply to nested values too.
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
                // Every list value has type code 46 (ListBase): its class tells which list it is.
                if (value instanceof EntityValueList) {
                    return writeEntityCollection((EntityValueList) value, parserContext);
                }
                if (value instanceof ComplexValueList) {
                    return writeComplexCollection((ComplexValueList) value, parserContext);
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
                throw JsonException.l(CharBuffer.k(CharBuffer.i("Unexpected type code ", IntFunctions.d(typeCode)),
                        " for value of class ", ClassNames.b(value), "."));
        }
    }

    /**
     * A missing element gives null. A present one must be a JsonBoolean, so the string "true"
     * throws in readBoolean.
     */
    public static Boolean readNullableBoolean(JsonValue j) {
        if (j == null) {
            return null;
        }
        return readBoolean(j);
    }

    /**
     * Writes a bare number token of BigDecimalConverter.n's text, with no zero case and at every
     * version. writeValue decides beforehand whether a decimal comes here or becomes a string.
     */
    public static JsonValue fromDecimal(BigDecimal x) {
        return StringToken.of(BigDecimalConverter.n(x));
    }

    /**
     * A missing element gives null. Any present element goes through readLong and throws when it
     * holds no number text.
     */
    public static Long readNullableLong(JsonValue j) {
        if (j == null) {
            return null;
        }
        return readLong(j);
    }

    public static JsonValue fromDouble(double x) {
        // Zero, including -0.0, maps to StringToken.ZERO, because -0.0 == 0.0 is true in Java.
        // Values for which DoubleFunctions.c or DoubleFunctions.b holds become quoted strings.
        if (!DoubleFunctions.c(x) && !DoubleFunctions.b(x)) {
            return x == 0.0 ? StringToken.ZERO : StringToken.of(DoubleFunctions.g(x));
        }
        return JsonString.of(DoubleFunctions.g(x));
    }

    /**
     * Only a JsonString is accepted, so a number token such as 5 throws instead of becoming "5".
     */
    public static String readString(JsonValue j) {
        return readStringText(j);
    }

    /**
     * Returns an object, not a bare array. Entity entries, then link entries, go into one array
     * stored under resultsKey(version), followed by the list's count, next and delta links and its
     * total when these are set. Entries come from writeEntityObject, so with compact JSON some may
     * be ordered copies or positional arrays.
     */
    public static JsonValue writeEntityCollection(EntityValueList list, DataContext parserContext) {
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        int n = list.d0();
        JsonArray array = new JsonArray(n);
        for (int i = 0; i < n; i++) {
            EntityValue item = list.C0(i);
            // An item is written when it is null, when V1() is false, or when J0() holds on the
            // list. So without J0(), a list of A with V1() false and B with V1() true produces
            // only A.
            if (item == null || !item.V1() || list.J0()) {
                JsonValue entry = writeEntityObject(item, parserContext);
                // With J0(), an entry that is a JsonObject but not an OrderedJsonObject is
                // rewritten. For a V1() item the entry is emptied and then holds only "id", from
                // QueryFormatter.l, and "reason", which is "changed" when d2() holds and "deleted"
                // otherwise. Other items keep their properties and gain the link member with that
                // text.
                if (list.J0() && item != null && entry instanceof JsonObject && !(entry instanceof OrderedJsonObject)) {
                    JsonObject entryObject = (JsonObject) entry;
                    String context;
                    String value;
                    String key;
                    if (item.V1()) {
                        context = CharBuffer.j("#", item.n1().h(), "/$deletedEntity");
                        entryObject.clear();
                        entryObject.putString("id", QueryFormatter.l(item, parserContext));
                        value = item.d2() ? "changed" : "deleted";
                        key = "reason";
                    } else {
                        context = CharBuffer.j("#", item.n1().h(), "/$entity");
                        entryObject.putString(names.getId(), context);
                        key = names.getLink();
                        value = QueryFormatter.l(item, parserContext);
                    }
                    entryObject.putString(key, value);
                    // The context text is "#", the set's h() and "/$entity" or "/$deletedEntity",
                    // with "$metadata" in front below version 400. For a set whose h() is People,
                    // version 300 gives "$metadata#People/$entity". This put under getId() comes
                    // after the one in the other branch.
                    if (version < 400) {
                        context = CharBuffer.i("$metadata", context);
                    }
                    entryObject.putString(names.getId(), context);
                }
                array.add(entry);
            }
        }
        JsonObject results = new JsonObject().setVersion(version);
        // Links stored on the list are appended after the entities, each with source and
        // relationship. A target is added when the tail's type is not EntityType.R and N1() holds.
        if (list.J0()) {
            ChangedLinkList links = list.y0();
            int linkCount = links.d0();
            for (int i = 0; i < linkCount; i++) {
                ChangedLink link = links.n0(i);
                EntityValue head = link.b();
                EntityValue tail = link.d();
                JsonObject entry = new JsonObject().setVersion(version);
                // The id text of a link entry is "#", head.n1().F() and then "/$deletedLink" when
                // f() holds or "/$link" otherwise. source is QueryFormatter.l of the head, and
                // relationship is the name of c().
                entry.putString(names.getId(), CharBuffer.j("#", head.n1().F(), link.f() ? "/$deletedLink" : "/$link"));
                entry.putString("source", QueryFormatter.l(head, parserContext));
                entry.putString("relationship", link.c().getName());
                if (tail.p1() != EntityType.R && tail.N1()) {
                    entry.putString("target", QueryFormatter.l(tail, parserContext));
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
        // The total is written as a string when bit 16384 is set and as a bare number otherwise.
        // Unlike writeValue code 8, no version check applies here.
        if (count != null) {
            long x = LongUnboxing.a(count);
            boolean stringify = (parserContext.k() & 16384) != 0;
            results.put(names.getTotal(), stringify ? fromString(LongText.a(x)) : fromLong(x));
        }
        return results;
    }

    /**
     * Fills v from object j in two stages: stream properties first, then each member of j. Each
     * member is routed to a declared property, a count or bind annotation, another instance
     * annotation, or a dynamic property. Declared values go into InternalAccess.I(v) at the
     * property's F0() index, and each write also sets the flag at the same index in
     * InternalAccess.J(v), so the two stay in step. A non-empty fields selects compact mode.
     */
    private static void writeStructureInto(JsonObject j, StructureBase v, StructureType structure, DataContext parserContext, UntypedList fields) {
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        boolean v4 = version >= 400;
        fc streamProperties = structure.Y();
        int streamCount = streamProperties.d0();
        for (int i = 0; i < streamCount; i++) {
            Property instance = streamProperties.q0(i);
            StreamLink s = v.q0(instance);
            String read;
            // From version 400 on, the four stream members are read as top-level keys made of the
            // property name and a JsonNames suffix. Below 400 they come from a "__mediaresource"
            // object inside the member named after the property, and a property missing either
            // object is skipped. Edit and read links pass through parserContext.E, while media
            // type and etag are stored as read.
            if (v4) {
                s.t0(j.optString(CharBuffer.i(instance.getName(), names.getMediaType())));
                s.q0(j.optString(CharBuffer.i(instance.getName(), names.getEtag())));
                s.o0(parserContext.E(j.optString(CharBuffer.i(instance.getName(), names.getEditLink()))));
                read = j.optString(CharBuffer.i(instance.getName(), names.getReadLink()));
            } else {
                JsonObject property = j.optObject(instance.getName());
                if (property == null) {
                    continue;
                }
                JsonObject mr = property.optObject("__mediaresource");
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
        bf values = InternalAccess.I(v);
        FlagBits assigned = InternalAccess.J(v);
        gc propertyMap;
        // Bit 16777216 selects O() instead of W() as the name map. writeProperties uses the same
        // bit to write I0() names.
        if (parserContext.j(16777216)) {
            propertyMap = structure.O();
        } else {
            propertyMap = structure.W();
        }
        // The iterator is created in both modes but is only advanced outside compact mode.
        MapEntryCursor iterator = MapCast.cast(j.getMap()).o();
        // In compact mode count comes from fields; otherwise it comes from j.size(). If the
        // iterator ends before count is reached, Assert.a is called with the index and size, and the
        // member is handled as nameless with no value.
        int count = fields.o();
        // Compact mode is on when fields.o() is above zero. Members are then taken by position
        // from the ordered object, and each property comes from fields.h(i). That is null at a
        // position no declared property matched, so such a member goes through the annotation and
        // dynamic handling by name.
        boolean compact = count > 0;
        JsonObject.Members entries;
        if (compact) {
            entries = JsonOrderedObjectCast.cast(j).getMembers();
        } else {
            entries = JsonObject.Members.EMPTY;
        }
        if (!compact) {
            count = j.size();
        }
        for (int i = 0; i < count; i++) {
            String name;
            Property property;
            JsonValue element;
            if (compact) {
                JsonObject.Member entry = entries.get(i);
                name = entry.getName();
                element = entry.getValue();
                property = PropertyCast.cast(fields.h(i));
            } else if (iterator.c()) {
                name = iterator.a();
                element = JsonValueCast.cast(iterator.b());
                property = propertyMap.Y(name);
            } else {
                Assert.a(CharBuffer.j(CharBuffer.i("index = ", IntFunctions.d(i)), ", jsonObject size = ", IntFunctions.d(j.size())));
                name = "";
                element = null;
                property = null;
            }
            if (property == null) {
                int at = p2_2.s(name, '@');
                if (at == -1) {
                    // Undeclared property: store it as a dynamic property when the type is open.
                    if ((v4 || !p2_2.M(name, "__")) && structure.h0()) {
                        // The dynamic type comes from a type member named after the property: the
                        // JsonNames type suffix from 400 on, or the literal "@odata.type" suffix
                        // below. Without such a member, guessDataType chooses from the element
                        // kind. Its q3_2.a result for null, objects and arrays makes the member be
                        // dropped without error. Below 400, names for which p2_2.M(name, "__")
                        // holds are not stored.
                        a6_2 dynamicType = parseTypeName(j.optString(CharBuffer.i(name, v4 ? names.getType() : "@odata.type")),
                                element, parserContext);
                        if (dynamicType != q3_2.a) {
                            v.m0().h0(name, parseValue(element, dynamicType, parserContext));
                        }
                    }
                } else {
                    String propertyName = p2_2.L(name, 0, at);
                    String annotation = p2_2.K(name, at + 1);
                    switch (annotation) {
                        // A count annotation creates an empty EntityValueList typed by the
                        // navigation property's g1(), sets its total with R0 and stores it through
                        // D0. This happens only when w0(navigation) is false. readLong throws for
                        // a count without number text, and a property name that the map cannot
                        // find is ignored.
                        case "odata.count":
                        case "count": {
                            Property navigation = propertyMap.Y(propertyName);
                            if (navigation != null && !v.w0(navigation)) {
                                long total = readLong(element);
                                EntityValueList list = new EntityValueList(0).a1(navigation.g1());
                                list.R0(total);
                                v.D0(navigation, list);
                            }
                            break;
                        }
                        case "odata.bind": {
                            Property navigation = propertyMap.Y(propertyName);
                            if (navigation != null) {
                                // A bind annotation goes to readBinding on the named property. A
                                // name the map does not contain is skipped.
                                readBinding(element, navigation, v, parserContext);
                            }
                            break;
                        }
                        default:
                            // Any other annotation goes to readInstanceAnnotation. That method
                            // ignores terms without a '.' and those whose prefix is "odata" or
                            // "sap", and throws for terms it cannot resolve.
                            readInstanceAnnotation(propertyName, annotation, element, v, parserContext);
                            break;
                    }
                }
            } else if (!property.w1()) {
                // From version 401 on, a t1() property whose JSON holds only "@id" references, as
                // isBindingOnly decides, is bound through readBinding instead of being read as
                // inline data.
                if (property.t1() && version >= 401 && isBindingOnly(element, property)) {
                    readBinding(element, property, v, parserContext);
                } else {
                    try {
                        a6_2 propertyType = property.g1();
                        int index = property.F0();
                        // A JSON null for a property whose u1() is false throws. For other
                        // properties, null is stored and flagged as assigned, which differs from a
                        // member that is absent from j.
                        if (element != null) {
                            int typeCode = propertyType.f();
                            DataValue propertyValue;
                            resolved: {
                                if (typeCode == 44) {
                                    EntitySet parentSet = EntitySet.z0;
                                    if (v instanceof EntityValue) {
                                        parentSet = ((EntityValue) v).n1();
                                    }
                                    // The target set is parentSet.D().e0 of the property name. For
                                    // a value that is not an entity, parentSet stays EntitySet.z0
                                    // and the lookup runs on that.
                                    EntitySet targetSet = EntitySetCast.cast(parentSet.D().e0(property.getName()));
                                    // A navigation link member makes the value a reference. bd.E
                                    // is tried first; if it finds nothing, a new entity of the
                                    // property's type gets the link through InternalAccess.L. Every
                                    // parserContext.I(targetSet) here is paired with F() around
                                    // the nested read, so keep them paired when adding branches.
                                    if (v4) {
                                        String navigationLink = parserContext.E(j.optString(CharBuffer.i(property.getName(),
                                                names.getNavigationLink())));
                                        if (navigationLink != null) {
                                            parserContext.I(targetSet);
                                            EntityValue entity = EntityLinkLookup.E(navigationLink, parserContext);
                                            propertyValue = entity;
                                            parserContext.F();
                                            if (propertyValue != null) {
                                                entity.P2(true);
                                                entity.O2(navigationLink);
                                            } else {
                                                entity = EntityValue.g2(property.E0());
                                                propertyValue = entity;
                                                EntityValue deferred = entity;
                                                InternalAccess.L(entity, () -> initDeferredLink(deferred, navigationLink));
                                            }
                                        } else {
                                            parserContext.I(targetSet);
                                            propertyValue = readEntity(element, EntityTypeCast.cast(propertyType), parserContext);
                                            parserContext.F();
                                        }
                                    } else {
                                        // Below version 400 a "__deferred" object is not read as
                                        // an entity. With bit 524288 set nothing is stored;
                                        // otherwise its "uri" is looked up under targetSet. The
                                        // lookup uses the raw uri, while O2 and initDeferredUri
                                        // store it after parserContext.E.
                                        JsonObject deferredObject;
                                        if (element instanceof JsonObject
                                                && (deferredObject = ((JsonObject) element).optObject("__deferred")) != null) {
                                            if ((parserContext.k() & 524288) == 0) {
                                                String uri = deferredObject.getString("uri");
                                                parserContext.I(targetSet);
                                                EntityValue entity = EntityLinkLookup.E(uri, parserContext);
                                                parserContext.F();
                                                if (entity != null) {
                                                    entity.P2(true);
                                                    entity.O2(parserContext.E(uri));
                                                } else {
                                                    entity = EntityValue.g2(property.E0());
                                                    EntityValue deferred = entity;
                                                    InternalAccess.L(entity, () -> initDeferredUri(deferred, parserContext, uri));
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
                                    // Entity collections use the same set lookup. A deferred form
                                    // yields an empty list with Q0(true) and the link in P0, and
                                    // break resolved skips the inline read. The deferred form is a
                                    // navigation link member from 400 on, or a "__deferred" object
                                    // below 400. With bit 524288, a "__deferred" object stores
                                    // nothing.
                                    EntitySet parentSet = EntitySet.z0;
                                    if (v instanceof EntityValue) {
                                        parentSet = ((EntityValue) v).n1();
                                    }
                                    EntitySet targetSet = EntitySetCast.cast(parentSet.D().e0(property.getName()));
                                    if (v4) {
                                        String navigationLink = parserContext.E(j.optString(CharBuffer.i(property.getName(),
                                                names.getNavigationLink())));
                                        if (navigationLink != null) {
                                            EntityValueList deferredList = new EntityValueList().a1(property.g1());
                                            propertyValue = deferredList;
                                            deferredList.Q0(true);
                                            deferredList.P0(navigationLink);
                                            break resolved;
                                        }
                                    } else if (element instanceof JsonObject) {
                                        JsonObject deferredObject = ((JsonObject) element).optObject("__deferred");
                                        if (deferredObject != null) {
                                            if ((parserContext.k() & 524288) != 0) {
                                                propertyValue = null;
                                                break resolved;
                                            }
                                            String uri = parserContext.E(deferredObject.getString("uri"));
                                            EntityValueList deferredList = new EntityValueList().a1(property.g1());
                                            propertyValue = deferredList;
                                            deferredList.Q0(true);
                                            deferredList.P0(uri);
                                            break resolved;
                                        }
                                    }
                                    // An inline collection is read between I(targetSet) and F().
                                    // From 400 on, the property's next-link and count members in j
                                    // are applied afterwards, so when present they replace the
                                    // link or total the element itself carried. A count without
                                    // number text throws in readLong.
                                    parserContext.I(targetSet);
                                    EntityValueList list = readEntityCollection(element, propertyType, parserContext);
                                    parserContext.F();
                                    if (v4) {
                                        String nextLink = parserContext.E(j.optString(CharBuffer.i(property.getName(),
                                                names.getNext())));
                                        if (nextLink != null) {
                                            if ((Object) list instanceof DataValueList) {
                                                ((DataValueList) (Object) list).x0(nextLink);
                                            } else if ((Object) list instanceof ComplexValueList) {
                                                ((ComplexValueList) (Object) list).v0(nextLink);
                                            } else if (list instanceof EntityValueList) {
                                                list.O0(nextLink);
                                            }
                                        }
                                        JsonValue countElement = j.getElement(CharBuffer.i(property.getName(), names.getTotal()));
                                        Long total;
                                        if (countElement != null) {
                                            total = readLong(countElement);
                                        } else {
                                            total = null;
                                        }
                                        if (total != null) {
                                            long x = LongUnboxing.a(total);
                                            if (list instanceof EntityValueList) {
                                                list.R0(x);
                                            }
                                        }
                                    }
                                    propertyValue = list;
                                } else {
                                    propertyValue = parseValue(element, propertyType, parserContext);
                                }
                            }
                            // Only a non-null result is stored and flagged. A collection or entity
                            // skipped under bit 524288 leaves both the slot and its flag
                            // untouched.
                            if (propertyValue != null) {
                                values.b(index, propertyValue);
                                assigned.c(index, true);
                            }
                        } else {
                            if (!property.u1()) {
                                throw JsonException.l(CharBuffer.j("Server returned a null value for non-nullable property ",
                                        property.W0(), "."));
                            }
                            values.b(index, null);
                            assigned.c(index, true);
                        }
                    } catch (RuntimeException e) {
                        if (e instanceof JsonException) {
                            ExceptionBase base = (JsonException) e;
                            if (!p2_2.j(StringDefaults.a(base.getMessage()), "For property: ")) {
                                throw JsonException.k(base, CharBuffer.i("For property: ", property.W0()));
                            }
                        }
                        throw e;
                    }
                }
            }
        }
    }

    /**
     * Returns null for null. With bit 1 set and no l1(), only the properties are written, with no
     * metadata or compaction. An entity whose V1() holds gets metadata but no compaction, and all
     * others go through compactObject.
     */
    public static JsonValue writeEntityObject(EntityValue entity, DataContext parserContext) {
        if (entity == null) {
            return null;
        }
        int flags = parserContext.k();
        int version = parserContext.x();
        EntityType entityType = entity.p1();
        JsonObject obj = new JsonObject().setVersion(version);
        writeProperties(obj, entity, parserContext);
        if ((flags & 1) != 0 && entity.l1() == null) {
            return obj;
        }
        writeEntityMetadata(obj, entity, parserContext);
        if (entity.V1()) {
            return obj;
        }
        return compactObject(obj, entityType, parserContext);
    }

    // OData V2 responses wrap the payload in a "d" object.
    private static JsonValue unwrapResponse(JsonValue json, DataContext parserContext) {
        // Below version 400 the payload is the "d" member when present and the whole object
        // otherwise, so {"d":{...}} yields the inner object and {"x":1} yields itself. From 400
        // on, the object is returned as given. JsonObject.asObject runs first at every version.
        boolean v2 = parserContext.x() < 400;
        JsonObject obj = JsonObject.asObject(json);
        JsonValue root = obj;
        JsonValue data;
        if (v2) {
            data = obj.getElement("d");
        } else {
            data = JsonValueCast.cast(root);
        }
        return (JsonValue) ObjectFunctions.b(!v2 || data != null ? data : root);
    }

    /**
     * Mirrors fromDouble for floats. Zero, negative zero included, becomes StringToken.ZERO,
     * values for which FloatFunctions.c or b holds become strings, and the rest become bare number
     * tokens.
     */
    public static JsonValue fromFloat(float x) {
        if (!FloatFunctions.c(x) && !FloatFunctions.b(x)) {
            return x == 0.0F ? StringToken.ZERO : StringToken.of(FloatFunctions.g(x));
        }
        return JsonString.of(FloatFunctions.g(x));
    }

    /**
     * Returns etag unchanged when InternalAccess.n accepts it, and otherwise throws a
     * JsonException naming the text. readEntityMetadata applies this check only from version 400
     * on; below 400 the etag is stored without it.
     */
    private static String checkETag(String etag) {
        if (!InternalAccess.n(etag)) {
            throw JsonException.l(CharBuffer.i("Invalid ETag string: ", etag));
        }
        return etag;
    }

    public static JsonValue fromInt(int x) {
        return x == 0 ? StringToken.ZERO : StringToken.of(IntFunctions.d(x));
    }

    /**
     * Key of the item array in collection payloads: version 300 gives "results" and version 400
     * gives "value". The collection readers and writers and parseResponse all use it.
     */
    static String resultsKey(int version) {
        return version < 400 ? "results" : "value";
    }

    /**
     * Unlike fromLong there is no zero case: the text from BigIntegerConverter.m is wrapped as a
     * bare number token.
     */
    public static JsonValue fromBigInteger(BigInteger x) {
        return StringToken.of(BigIntegerConverter.m(x));
    }

    public static JsonValue fromLong(long x) {
        return x == 0L ? StringToken.ZERO : StringToken.of(LongText.a(x));
    }

    public static JsonValue fromShort(short x) {
        return x == 0 ? StringToken.ZERO : StringToken.of(ShortText.a(x));
    }

    /**
     * Writes nothing unless bit 8 is set, and defaultLinks turns false only from version 400 on
     * with bit 32 clear. When k0() gives a default link, missing links take it while defaultLinks
     * holds. Otherwise a link that NullableString.c matches to the default is dropped, as is a
     * read link that NullableString.a matches to the edit link. Below 400 defaultLinks stays true,
     * so with no edit or read link and default D, both become D and are written.
     */
    private static void writeStreamProperty(Property property, StreamLink stream, JsonObject j, DataContext parserContext) {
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
                if (NullableString.c(editLink, defaultLink) && !defaultLinks) {
                    editLink = null;
                }
                if (readLink == null) {
                    readLink = defaultLink;
                }
                if (NullableString.c(readLink, defaultLink) && !defaultLinks) {
                    readLink = null;
                }
                if (readLink != null && NullableString.a(readLink, editLink) && !defaultLinks) {
                    readLink = null;
                }
            }
            // Below version 400 the members go into {"__mediaresource": {...}} under the property
            // name, which is written only when at least one member is present. From 400 on, each
            // is a top-level key of the name plus its suffix. writeStructureInto reads both
            // shapes.
            if (v2) {
                JsonObject media = new JsonObject().setVersion(version);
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
                    JsonObject wrapper = new JsonObject().setVersion(version);
                    wrapper.put("__mediaresource", media);
                    j.putObject(property.getName(), wrapper);
                }
            } else {
                if (mediaType != null) {
                    j.putString(CharBuffer.i(property.getName(), names.getMediaType()), mediaType);
                }
                if (etag != null) {
                    j.putString(CharBuffer.i(property.getName(), names.getEtag()), etag);
                }
                if (editLink != null) {
                    j.putString(CharBuffer.i(property.getName(), names.getEditLink()), editLink);
                }
                if (readLink != null) {
                    j.putString(CharBuffer.i(property.getName(), names.getReadLink()), readLink);
                }
            }
        }
    }

    public static JsonValue fromString(String x) {
        return JsonString.of(x);
    }

    /**
     * Writes v's members into j according to the flag bits of k(). Bit 1 limits output to keys,
     * bits 2 or 4 turn on update mode, bit 4 also keeps key properties in update mode, bit 8
     * writes navigation links first, and bit 16777216 uses I0() names. original, from X0() for a
     * c5_2 or B1() for an entity, is the baseline that update mode compares against.
     */
    private static void writeProperties(JsonObject j, StructureBase v, DataContext parserContext) {
        StructureType structure = v.r0();
        int flags = parserContext.k();
        boolean keysOnly = (flags & 1) != 0;
        boolean updateMode = (flags & 2) != 0 || (flags & 4) != 0;
        boolean includeKeys = keysOnly || (flags & 4) != 0;
        boolean withLinks = (flags & 8) != 0;
        boolean useAlternateNames = (flags & 16777216) != 0;
        fc properties = structure.Z();
        StructureBase original;
        if (v instanceof c5_2) {
            original = ((c5_2) v).X0();
        } else if (v instanceof EntityValue) {
            original = ((EntityValue) v).B1();
        } else {
            original = null;
        }
        if (withLinks) {
            // With bit 8, navigation properties from Q() for which w0 holds and which are also
            // listed in Z() are written first through writeNavigation, skipping those whose y2()
            // holds. In keys-only mode a null value or an empty entity list is left out. The
            // comparator's schema is set to W() before each such write.
            fc navigationProperties = structure.Q();
            int navigationCount = navigationProperties.d0();
            for (int i = 0; i < navigationCount; i++) {
                Property property = navigationProperties.q0(i);
                if (v.w0(property) && properties.r0(property)) {
                    DataValue value = v.l0(property);
                    if (!keysOnly || value != null && (!(value instanceof EntityValueList) || !((EntityValueList) value).isEmpty())) {
                        ((JsonObject.SchemaComparator) ObjectFunctions.b(j.getComparator())).setSchema(structure.W());
                        if (!NavigationPropertyCast.cast(property).y2()) {
                            writeNavigation(j, property, value, parserContext);
                        }
                    }
                }
            }
        }
        int count = properties.d0();
        for (int i = 0; i < count; i++) {
            Property property = properties.q0(i);
            if (v.w0(property)) {
                DataValue value = v.l0(property);
                // parserContext.G receives every assigned value before the inclusion decision,
                // whether or not the value is then written.
                parserContext.G(value);
                // Navigation properties in this loop are written only for entities and never when
                // null. A deep insert is used when Y1() is true, or when X1(), T1() and InternalAccess.z all
                // hold. Otherwise a deep update is used, but only if isDeepUpdate holds or update
                // mode is on with L1() true.
                if (property.t1()) {
                    if (v instanceof EntityValue) {
                        EntityValue entity = (EntityValue) v;
                        if (!entity.Y1() && (!entity.X1() || !entity.T1() || !InternalAccess.z(entity))) {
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
                    // included only when bit 4 is set. Other properties are included when DataValueEqualityComparer.b.a
                    // reports them different from the original, and each difference is passed to
                    // H(value, oldValue).
                    if (keysOnly) {
                        include = property.r1();
                    } else if (!updateMode) {
                        include = true;
                    } else if (!property.r1() || includeKeys) {
                        // In update mode with no original, a type for which s() holds throws
                        // UsageException unless the entity both passes isNestedUpdate and has Y1()
                        // true. Once past this check, the property is included.
                        if (original == null) {
                            if (structure.s()) {
                                EntityValue entity = EntityValueCast.cast(v);
                                if (!isNestedUpdate(entity) || !entity.Y1()) {
                                    throw UsageException.e("Attempted to update (patch) an entity without 'old' values.");
                                }
                            }
                            include = true;
                        } else if (property.r1()) {
                            include = true;
                        } else {
                            DataValue oldValue = property.S0(original);
                            if (!DataValueEqualityComparer.b.a(value, oldValue)) {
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
                        // Types for which g1().B() holds go to writeStreamProperty, which writes
                        // nothing unless bit 8 is set. Other values are written through writeValue
                        // under the property name, or under I0() with bit 16777216.
                        if (property.g1().B()) {
                            writeStreamProperty(property, StreamLinkCast.cast(value), j, parserContext);
                        } else {
                            j.put(useAlternateNames ? property.I0() : property.getName(), writeValue(value, parserContext));
                        }
                    }
                }
            }
        }
        // Dynamic members are handled when x0() holds on v or on the original.
        if (v.x0() || original != null && ((StructureBase) ObjectFunctions.b(original)).x0()) {
            DataValueMap dynamic = v.m0();
            if (updateMode && original != null && ((StructureBase) ObjectFunctions.b(original)).x0()) {
                // Dynamic properties removed since the original was loaded are written as null.
                StringList oldNames = original.m0().f0();
                int oldCount = oldNames.d0();
                for (int i = 0; i < oldCount; i++) {
                    String name = oldNames.s0(i);
                    if (!dynamic.e0(name)) {
                        dynamic.h0(name, null);
                    }
                }
            }
            DataValueMap.b_2 entries = dynamic.Y();
            int entryCount = entries.d0();
            // In update mode with an original, each dynamic entry that
            // DataValueEqualityComparer.b.a finds equal to the original's is skipped, and the
            // others are reported to H. Null entries are written only in update mode. Each written
            // entry is followed by its type annotation. Names the original had but v lacked were
            // set to null just above, so they are written as null.
            for (int i = 0; i < entryCount; i++) {
                DataValueMap.a_2 entry = entries.n0(i);
                String name = entry.a();
                DataValue value = entry.b();
                if (updateMode && original != null) {
                    DataValue oldValue = original.m0().b0(name);
                    if (DataValueEqualityComparer.b.a(value, oldValue)) {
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

    /**
     * Returns the member that K(name) finds. An unknown name throws with the enum type's h() and
     * the name.
     */
    private static EnumValue getEnumMember(EnumType enumType, String name) {
        EnumValue member = enumType.K(name);
        if (member == null) {
            throw JsonException.l(CharBuffer.k("Undefined enum member: ", enumType.h(), ", ", name));
        }
        return member;
    }

    /**
     * Accepts a bare number token or a JSON string and returns its text, so 3.5 and "3.5" both
     * give "3.5". A boolean, object, array or null throws, naming the class through ClassNames.a.
     */
    private static String readNumberText(JsonValue j) {
        if (j instanceof StringToken) {
            return ((StringToken) j).getValue();
        }
        if (!(j instanceof JsonString)) {
            throw JsonException.l(CharBuffer.j("Cannot obtain number text from ", ClassNames.a(j), "."));
        }
        return ((JsonString) j).getValue();
    }

    /**
     * Only a JsonString yields text; any other element throws.
     */
    private static String readStringText(JsonValue j) {
        if (!(j instanceof JsonString)) {
            throw JsonException.l(CharBuffer.j("Cannot obtain string text from ", ClassNames.a(j), "."));
        }
        return ((JsonString) j).getValue();
    }

    /**
     * Does nothing unless N1() holds. From version 401 on, the key members are removed and
     * replaced by one link member holding QueryFormatter.l's text. Below 401 each key property is
     * written again through writeValue, so keys are present even when update mode left them out.
     */
    private static void writeEntityKey(JsonObject j, EntityValue entity, DataContext parserContext) {
        if (entity.N1()) {
            fc keys = entity.p1().R0();
            int version = parserContext.x();
            JsonNames names = JsonNames.of(version);
            if (version >= 401) {
                String id = QueryFormatter.l(entity, parserContext);
                j.put(names.getLink(), JsonString.of(id));
                int n = keys.d0();
                for (int i = 0; i < n; i++) {
                    q0_2.c(j.remove(keys.q0(i).getName()));
                }
            } else {
                int n = keys.d0();
                for (int i = 0; i < n; i++) {
                    Property key = keys.q0(i);
                    JsonValue keyValue = writeValue(entity.l0(key), parserContext);
                    j.put(key.getName(), keyValue);
                }
            }
        }
    }

    /**
     * A string maps to q3_2.I, a boolean to q3_2.c and a number token to q3_2.h. Null, objects and
     * arrays map to q3_2.a, which makes writeStructureInto skip the dynamic member.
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

    /**
     * Tests bit 32 through f1. isNestedUpdate and isDeepUpdate test bits 256 and 128 the same way.
     */
    private static boolean isDeepInsert(EntityValue entity) {
        return entity.f1(32);
    }

    private static boolean isNestedUpdate(EntityValue entity) {
        return entity.f1(256);
    }

    /**
     * Tests bit 2097152 of the context. When it holds, deep updates write only nested-update
     * entities and rename the member with the navigation-delta suffix.
     */
    private static boolean useDeltaPayload(DataContext parserContext) {
        return parserContext.j(2097152);
    }

    private static boolean isDeepUpdate(EntityValue entity) {
        return entity.f1(128);
    }

    // True when the JSON only binds existing entities by "@id".
    private static boolean isBindingOnly(JsonValue j, Property property) {
        if (property.t1()) {
            if (property.m1()) {
                // For a collection the answer comes from the first object item with exactly one
                // member: true when that member is "@id", false otherwise. Earlier items that are
                // not objects, or that have another size, are passed over. So
                // [{"@id":"a"},{"Name":"x"}] gives true, [{"x":1}] gives false, and an array with
                // no such item gives false.
                if (j instanceof JsonArray) {
                    JsonArray array = (JsonArray) j;
                    int n = array.size();
                    for (int i = 0; i < n; i++) {
                        JsonValue item = array.getElement(i);
                        if (item instanceof JsonObject) {
                            JsonObject itemObject = (JsonObject) item;
                            if (itemObject.size() == 1) {
                                return itemObject.containsKey("@id");
                            }
                        }
                    }
                }
            } else if (j instanceof JsonObject) {
                JsonObject obj = (JsonObject) j;
                if (obj.size() == 1) {
                    return obj.containsKey("@id");
                }
            }
        }
        return false;
    }

    private static void initUnidentifiedBinding(EntityValue entity) {
        entity.F2(false);
        entity.t2(true);
        entity.k2(true);
        entity.P2(true);
    }

    private static void initNullBinding(EntityValue entity) {
        entity.F2(false);
        entity.t2(true);
        entity.k2(true);
        entity.P2(true);
    }

    private static void initResolvedBinding(EntityValue entity, DataContext parserContext, EntitySet entitySet) {
        // O2 receives QueryFormatter.e's text for the entity that was found.
        entity.O2(QueryFormatter.e(entity, parserContext));
        entity.P2(true);
        // The entity set is assigned only when the entity has none (EntitySet.z0).
        if (entity.n1() == EntitySet.z0) {
            entity.y2(entitySet);
        }
    }

    private static void initUnresolvedBinding(EntityValue entity, EntitySet entitySet, DataContext parserContext, String link) {
        // Unlike initResolvedBinding, the entity set is always assigned here, and O2 gets the
        // given link after parserContext.E.
        entity.y2(entitySet);
        entity.O2(parserContext.E(link));
        entity.F2(false);
        entity.P2(true);
    }

    private static com.sap.cloud.mobile.odata.Annotation newAnnotation(String propertyName, String qualifier, l_2 term, DataValue value) {
        // readInstanceAnnotation passes null as propertyName when the annotation name had no
        // property part.
        com.sap.cloud.mobile.odata.Annotation annotation = new com.sap.cloud.mobile.odata.Annotation();
        annotation.i(propertyName);
        annotation.j(qualifier);
        annotation.m(term);
        annotation.h(value);
        return annotation;
    }

    private static void initDeferredLink(EntityValue entity, String link) {
        // The link arrives already passed through parserContext.E. initDeferredUri below instead
        // applies E to the raw uri when its action runs.
        entity.P2(true);
        entity.O2(link);
    }

    private static DataContext.a_2 createCompactState(StructureType structure) {
        // Creates a state with no template; readCompactState stores the template and fields on it
        // afterwards through d and e. createCompactStateFor sets the template at once, for
        // compactObject.
        DataContext.a_2 state = new DataContext.a_2();
        state.f(structure);
        return state;
    }

    private static void initDeferredUri(EntityValue entity, DataContext parserContext, String uri) {
        entity.P2(true);
        entity.O2(parserContext.E(uri));
    }

    private static DataContext.a_2 createCompactStateFor(Object template, StructureType structure) {
        DataContext.a_2 state = new DataContext.a_2();
        state.d(template);
        state.f(structure);
        return state;
    }

    private static String formatTypeName(a6_2 dataType, DataContext parserContext) {
        // InternalAccess.y receives version, v2 (true below 400 and false from 400 on), and the
        // negation of v2 as the last argument.
        int version = parserContext.x();
        boolean v2;
        if (version < 400) {
            v2 = true;
        } else {
            v2 = false;
        }
        return InternalAccess.y(dataType, version, v2, !v2);
    }

    /**
     * A type name in the JSON takes precedence. When y() is true it is looked up through the
     * context and failures are rethrown as JsonException. Otherwise DataContext.e resolves it against
     * complexType, and an unresolved name keeps complexType.
     */
    private static ComplexType resolveComplexType(JsonObject j, ComplexType complexType, DataContext parserContext) {
        String typeName = readTypeName(j, parserContext);
        if (typeName != null) {
            if (parserContext.y()) {
                try {
                    return parserContext.m(typeName);
                } catch (RuntimeException e) {
                    throw JsonException.j(e);
                }
            }
            ComplexType resolved = DataContext.e(complexType, typeName);
            if (resolved != null) {
                complexType = (ComplexType) ObjectFunctions.b(resolved);
            }
        }
        return complexType;
    }

    private static void removePartnerKeys(Property property, JsonObject j) {
        // For a property with a partner name U0() that Z0().W() knows, removes from j the
        // partner's member and each name in partner.X0().f0(). With no partner name, or no such
        // property, j is left unchanged. The nested-entity writers call this for new and
        // nested-update entities.
        String partnerName = property.U0();
        if (partnerName != null) {
            Property partner = property.Z0().W().Y(partnerName);
            if (partner != null) {
                q0_2.c(j.remove(partnerName));
                StringList keys = partner.X0().f0();
                int n = keys.d0();
                for (int i = 0; i < n; i++) {
                    q0_2.c(j.remove(keys.s0(i)));
                }
            }
        }
    }

    /**
     * Same resolution rules as resolveComplexType, using s() and DataContext.f for entity types.
     */
    private static EntityType resolveEntityType(JsonObject j, EntityType entityType, DataContext parserContext) {
        String typeName = readTypeName(j, parserContext);
        if (typeName != null) {
            if (parserContext.y()) {
                try {
                    return parserContext.s(typeName);
                } catch (RuntimeException e) {
                    throw JsonException.j(e);
                }
            }
            EntityType resolved = DataContext.f(entityType, typeName);
            if (resolved != null) {
                entityType = (EntityType) ObjectFunctions.b(resolved);
            }
        }
        return entityType;
    }

    public static DataValue parseResponse(JsonValue json, a6_2 dataType, DataContext parserContext) {
        if (json == null) {
            return null;
        }
        // Below version 400 the payload is first unwrapped from "d". byName is set when
        // dataType.s() holds and parserContext.t() is non-empty; t() then replaces resultsKey as
        // the member to enter.
        int version = parserContext.x();
        boolean byName = false;
        boolean v2;
        if (version < 400) {
            v2 = true;
        } else {
            v2 = false;
        }
        JsonValue data = unwrapResponse(json, parserContext);
        if (dataType.s() && StringDefaults.a(parserContext.t()).length() != 0) {
            byName = true;
        }
        if ((dataType.m() || dataType.u() || v2 && dataType.p() || byName) && data instanceof JsonObject) {
            JsonObject obj = (JsonObject) data;
            String key;
            if (byName) {
                key = NullableString.b(parserContext.t());
            } else {
                key = resultsKey(version);
            }
            // A member is entered only when data is an object and dataType has m() or u(), or p()
            // below 400, or byName holds. Below 400, an object whose one member is neither the key
            // nor "__metadata" is entered through the name that obj.toBuffer().r0() gives. The
            // chosen element goes to parseValue, which returns null if it is null.
            data = obj.optElement(v2 && obj.size() == 1 && !obj.containsKey(key) && !obj.containsKey("__metadata")
                    ? obj.toBuffer().r0() : key);
        }
        return parseValue(data, dataType, parserContext);
    }

    private static String readTypeName(JsonObject j, DataContext parserContext) {
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        // Below version 400 the name comes from the type member of "__metadata". From 400 on it
        // comes from the top-level type member, taking what p2_2.Q gives after the '#' position; a
        // name where p2_2.o finds no '#' yields null.
        if (version < 400) {
            JsonObject metadata = j.optObject("__metadata");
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

    private static LocalDateTime parseLocalDateTime(String text) {
        // Text without a "Z" ending, per p2_2.f, and without '+' or '-' found from index 10 on is
        // read directly by LocalDateTime.r0. Anything else is read as a GlobalDateTime and
        // converted with t0().D0(), and text that x0 rejects yields null.
        if (!p2_2.f(text, "Z") && p2_2.p(text, "+", 10) == -1 && p2_2.p(text, "-", 10) == -1) {
            return LocalDateTime.r0(text);
        }
        GlobalDateTime dateTime = GlobalDateTime.x0(text);
        if (dateTime != null) {
            return dateTime.t0().D0();
        }
        return null;
    }

    private static void writeComplexMetadata(JsonObject j, c5_2 value, DataContext parserContext) {
        // From version 400 on, the type is a top-level member of "#" plus X(). Below 400 it goes
        // inside "__metadata", which is added only when non-empty. In both cases the type is
        // written when bit 32 or 64 is set or when d0() or c0() holds on the type.
        int version = parserContext.x();
        int flags = parserContext.k();
        ComplexType complexType = value.W0();
        boolean full = (flags & 32) != 0;
        boolean withTypes = (flags & 64) != 0;
        JsonNames names = JsonNames.of(version);
        if (version >= 400) {
            if (full || withTypes || complexType.d0() || complexType.c0()) {
                j.putString(names.getType(), CharBuffer.i("#", complexType.X()));
            }
        } else {
            JsonObject metadata = new JsonObject().setVersion(version);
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
     * link. In both cases setup runs through InternalAccess.L.
     */
    public static EntityValue bindEntity(String link, EntityType entityType, EntitySet entitySet, DataContext parserContext, boolean resolve) {
        q0_2.c(resolve);
        EntityValue entity = EntityLinkLookup.E(link, parserContext);
        if (entity != null) {
            InternalAccess.L(entity, () -> initResolvedBinding(entity, parserContext, entitySet));
            return entity;
        }
        EntityValue unresolved = EntityValue.g2(entityType);
        InternalAccess.L(unresolved, () -> initUnresolvedBinding(unresolved, entitySet, parserContext, link));
        return unresolved;
    }

    /**
     * Writes entity markers under bit 2048 and the old entity under bit 4096. Then it writes id,
     * type, link and media metadata in the layout for the version: top-level members from 400 on,
     * one "__metadata" object below.
     */
    private static void writeEntityMetadata(JsonObject j, EntityValue entity, DataContext parserContext) {
        EntityType entityType = entity.p1();
        int flags = parserContext.k();
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        boolean full = (flags & 32) != 0;
        boolean withIds = (flags & 8192) != 0;
        boolean withTypes = (flags & 64) != 0;
        boolean withLinks = (flags & 8) != 0;
        boolean withReadLink = (flags & 16) != 0;
        boolean forceType = (flags & 1024) != 0;
        // Each boolean marker is written only when true, and the two nullable ones whenever they
        // are not null. readEntityMetadata compares each against JsonBoolean.TRUE, so an absent
        // marker reads back as false.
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
                j.put("@sap.hasLocalRelatives", JsonBoolean.valueOf(BooleanUnboxing.a(entity.O1())));
            }
            if (entity.Q1() != null) {
                j.put("@sap.hasRelativesWithPendingChanges", JsonBoolean.valueOf(BooleanUnboxing.a(entity.Q1())));
            }
        }
        if ((flags & 4096) != 0) {
            EntityValue oldEntity = entity.B1();
            if (oldEntity != null && !EntityValue.Z0(entity, oldEntity)) {
                // Bits 8 and 4096 are cleared during the nested write, so the old entity carries
                // no links and no old entity of its own, and O(flags) then restores the saved
                // flags. This runs only when EntityValue.Z0(entity, oldEntity) is false.
                parserContext.O(parserContext.k() & ~8);
                parserContext.O(parserContext.k() & ~4096);
                j.put("@sap.oldEntity", writeEntityObject(oldEntity, parserContext));
                parserContext.O(flags);
            }
        }
        String id = entity.l1();
        if (version >= 400) {
            // From 400 on, an id is computed with QueryFormatter.e when l1() is null, bit 8192 or
            // 32 is set and N1() holds. The type is written under the same conditions as in
            // writeComplexMetadata.
            if (id == null && (withIds || full) && entity.N1()) {
                id = QueryFormatter.e(entity, parserContext);
            }
            if (full || withTypes || entityType.d0() || entityType.c0()) {
                j.putString(names.getType(), CharBuffer.i("#", entityType.X()));
            }
            if (withLinks) {
                if (id != null) {
                    // An id for which StringEquality.c(id, "null") holds is written as a JSON null
                    // under the link name.
                    if (StringEquality.c(id, "null")) {
                        j.put(names.getLink(), null);
                    } else {
                        j.putString(names.getLink(), id);
                    }
                }
                String etag = entity.o1();
                if (etag != null) {
                    j.putString(names.getEntityEtag(), etag);
                }
                String link = entity.k1();
                if (link == null && full) {
                    link = id;
                }
                if (link != null) {
                    j.putString(names.getEntityEditLink(), link);
                }
                // The read link from E1() replaces the edit link as candidate when it is set or
                // when bit 32 is clear. With bit 32, a null candidate falls back to id, and the
                // result is written under names.getDelta(). So with bit 32 and neither E1() nor
                // k1(), both the edit link member and this member hold id.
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
            // Outside the link block, bit 16 also writes E1() under names.getDelta() when a2()
            // holds, N1() does not, and bits 8 and 32 are not both set.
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
                    // With bit 32, a missing media edit or read link falls back to id plus
                    // "/$value", so an id of E(1) with no media links gives "E(1)/$value" for both
                    // members. The read link from i0() replaces the edit candidate when it is set
                    // or when bit 32 is clear.
                    mediaLink = CharBuffer.i(id, "/$value");
                }
                if (mediaLink != null) {
                    j.putString(names.getEditLink(), mediaLink);
                }
                String mediaReadLink = entity.u1().i0();
                if (mediaReadLink != null || !full) {
                    mediaLink = mediaReadLink;
                }
                if (mediaLink == null && full) {
                    mediaLink = CharBuffer.i(id, "/$value");
                }
                if (mediaLink != null) {
                    j.putString(names.getReadLink(), mediaLink);
                }
            }
        } else {
            JsonObject metadata = new JsonObject().setVersion(version);
            // Below version 400 all metadata goes into one "__metadata" object. Bit 1024 also
            // forces the type, and the uri is computed when bit 8 is set as well as for bits 8192
            // or 32.
            if (full || withTypes || entityType.d0() || entityType.c0() || forceType) {
                metadata.putString(names.getType(), entityType.X());
            }
            String uri = entity.l1();
            if (uri == null && (withIds || full || withLinks) && entity.N1()) {
                uri = QueryFormatter.e(entity, parserContext);
            }
            if (withLinks) {
                if (uri != null) {
                    metadata.putString(names.getLink(), uri);
                }
                String etag = entity.o1();
                if (etag != null) {
                    metadata.putString(names.getEntityEtag(), etag);
                }
                // The "uri" member ends up as k1(), else the computed uri, else E1(). editLink
                // falls back to uri, and readLink, which falls back to editLink and then uri, is
                // used only when editLink is still null.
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
                // Below 400, media members are written whenever present, even without bit 8. Bit 8
                // adds the defaults: "application/binary" for the media type, and uri plus
                // "/$value" for missing media links.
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
                    mediaLink = CharBuffer.i(uri, "/$value");
                }
                if (mediaLink != null) {
                    metadata.putString(names.getEditLink(), mediaLink);
                }
                String mediaReadLink = entity.u1().i0();
                if (mediaReadLink != null || !withLinks) {
                    mediaLink = mediaReadLink;
                }
                if (mediaLink == null && withLinks) {
                    mediaLink = CharBuffer.i(uri, "/$value");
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
     * "/Date(...)/" text goes to parseJsonDate; any other text goes to GlobalDateTime.x0.
     */
    public static GlobalDateTime parseDate(String text) {
        if (p2_2.M(text, "/Date(") && p2_2.f(text, ")/")) {
            return parseJsonDate(text);
        }
        return GlobalDateTime.x0(text);
    }

    private static void readInstanceAnnotation(String propertyName, String annotation, JsonValue j, StructureBase v, DataContext parserContext) {
        // Splits off a qualifier after '#', then takes the prefix before the first '.'. A term
        // with no '.' is ignored, and a prefix of "odata" or "sap" makes the method return without
        // storing anything.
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
        if (!StringEquality.c(prefix, "odata") && !StringEquality.c(prefix, "sap")) {
            // Replace an alias prefix by the namespace of the referenced document that declares it.
            CsdlReferenceList references = csdl.getAnnotationGroups();
            int referenceCount = references.d0();
            String namespace = null;
            // The inner break leaves only the include loop, so scanning goes on through later
            // references and the last one declaring the alias sets namespace.
            for (int i = 0; i < referenceCount; i++) {
                CsdlReference.IncludeList includes = references.get(i).getIncludes();
                int includeCount = includes.d0();
                for (int k = 0; k < includeCount; k++) {
                    CsdlReference.Include include = includes.get(k);
                    if (NullableString.c(include.getAlias(), prefix)) {
                        namespace = include.getNamespace();
                        break;
                    }
                }
            }
            if (namespace != null) {
                term = CharBuffer.j(namespace, ".", p2_2.K(term, dot + 1));
            }
            l_2 termDefinition = csdl.getTerms().W(term);
            // A found term is parsed with its own type j() and stored in the annotation map, which
            // is created when k0() is still AnnotationMap.X. The key joins the property name and
            // "@" (left out when the name is empty), the term's h(), and "#" plus the qualifier
            // when present.
            if (termDefinition != null) {
                com.sap.cloud.mobile.odata.Annotation instance = newAnnotation(propertyName.length() != 0 ? propertyName : null,
                        qualifier, termDefinition, parseValue(j, termDefinition.j(), parserContext));
                if (v.k0() == AnnotationMap.X) {
                    v.C0(new AnnotationMap());
                }
                String key = CharBuffer.j(propertyName.length() != 0 ? CharBuffer.i(propertyName, "@") : "", termDefinition.h(),
                        qualifier != null ? CharBuffer.i("#", qualifier) : "");
                v.k0().g0(key, instance);
                return;
            }
            // With no matching reference, a prefix equal to a known alias in
            // CsdlContext.VOCABULARY_ALIASES gives the longer message naming that namespace and
            // alias. Any other unresolved term throws the general message.
            if (namespace == null) {
                xe.b_2 known = CsdlContext.VOCABULARY_ALIASES.Y();
                int knownCount = known.d0();
                for (int i = 0; i < knownCount; i++) {
                    xe.a_2 entry = known.n0(i);
                    String knownNamespace = entry.a();
                    if (StringEquality.c(prefix, entry.b())) {
                        throw JsonException.l(CharBuffer.p("Cannot resolve instance annotation '", propertyName, "@", term,
                                "`. Perhaps the service metadata is missing a Reference for namespace '", knownNamespace,
                                "' with alias '", prefix, "'."));
                    }
                }
            }
            throw JsonException.l(CharBuffer.l("Cannot resolve instance annotation '", propertyName, "@", term, "'."));
        }
    }

    public static LocalDateTime parseDateTime(String text) {
        // A "/Date(...)/" text is converted through parseJsonDate and then t0().D0(), and yields
        // null when parseJsonDate does. Other text goes to parseLocalDateTime.
        if (p2_2.M(text, "/Date(") && p2_2.f(text, ")/")) {
            GlobalDateTime dateTime = parseJsonDate(text);
            if (dateTime != null) {
                return dateTime.t0().D0();
            }
            return null;
        }
        return parseLocalDateTime(text);
    }

    private static void readBinding(JsonValue j, Property property, StructureBase v, DataContext parserContext) {
        // Only t1() properties are bound. For a collection property, each item that is a string,
        // or an object with "@id", is bound through bindEntity and appended with D0(v).n0. Objects
        // without "@id" are skipped, any other item kind throws, and a non-array element is
        // ignored.
        if (property.t1()) {
            if (property.m1()) {
                EntityType targetType = property.H0();
                if (j instanceof JsonArray) {
                    JsonArray array = (JsonArray) j;
                    int n = array.size();
                    for (int i = 0; i < n; i++) {
                        JsonValue item = array.getElement(i);
                        String link;
                        if (item instanceof JsonString) {
                            link = ((JsonString) item).getValue();
                        } else {
                            if (!(item instanceof JsonObject)) {
                                throw JsonException.l(CharBuffer.i("Unexpected JSON element for binding: ", ClassNames.a(item)));
                            }
                            link = ((JsonObject) item).optString("@id");
                            if (link == null) {
                                continue;
                            }
                        }
                        EntityValue entity = bindEntity(link, targetType, EntitySet.z0, parserContext, true);
                        property.D0(v).n0(entity);
                    }
                }
            } else {
                // A single-valued property takes either a string link, after which k2(true) is
                // set, or an object with "@id". An object without "@id", or a JSON null, gives a
                // new entity of the target type set up through InternalAccess.L. Any other element
                // throws, and G1 assigns the result to v.
                EntityType targetType = property.E0();
                EntityValue entity;
                if (j instanceof JsonString) {
                    entity = bindEntity(((JsonString) j).getValue(), targetType, EntitySet.z0, parserContext, true);
                    entity.k2(true);
                } else {
                    Action init;
                    if (j instanceof JsonObject) {
                        String link = ((JsonObject) j).optString("@id");
                        if (link != null) {
                            entity = bindEntity(link, targetType, EntitySet.z0, parserContext, true);
                        } else {
                            entity = EntityValue.g2(targetType);
                            EntityValue unbound = entity;
                            init = () -> initUnidentifiedBinding(unbound);
                            InternalAccess.L(entity, init);
                        }
                    } else {
                        if (j != null) {
                            throw JsonException.l(CharBuffer.i("Unexpected JSON element for binding: ", ClassNames.a(j)));
                        }
                        entity = EntityValue.g2(targetType);
                        EntityValue unbound = entity;
                        init = () -> initNullBinding(unbound);
                        InternalAccess.L(entity, init);
                    }
                }
                property.G1(v, entity);
            }
            // n2(true) is called whenever v is an entity, whichever branch ran above.
            if (v instanceof EntityValue) {
                ((EntityValue) v).n2(true);
            }
        }
    }

    // Parses "/Date(millis)/" and "/Date(millis+offset)/", where the offset is given in minutes.
    private static GlobalDateTime parseJsonDate(String text) {
        // start skips a leading minus so that the offset sign search does not find the sign of the
        // ticks, while the ticks text is still cut from 6. A '+' offset in minutes is subtracted
        // and a '-' offset added, so ticks of 0 with offset 60 give -3600000 for '+' and 3600000
        // for '-'. Any part NumberText cannot read yields null.
        int start;
        if (p2_2.M(text, "/Date(-")) {
            start = 7;
        } else {
            start = 6;
        }
        int plus = p2_2.p(text, "+", start);
        int minus;
        if (plus == -1) {
            minus = p2_2.p(text, "-", start);
        } else {
            minus = -1;
        }
        long millis;
        if (plus != -1) {
            Long ticks = NumberText.s(p2_2.R(text, 6, plus));
            if (ticks == null) {
                return null;
            }
            long base = LongUnboxing.a(ticks);
            Integer offset = NumberText.q(p2_2.L(text, plus + 1, -2));
            if (offset == null) {
                return null;
            }
            millis = base - IntegerBoxing.a(offset) * 60000;
        } else if (minus != -1) {
            Long ticks = NumberText.s(p2_2.R(text, 6, minus));
            if (ticks == null) {
                return null;
            }
            long base = LongUnboxing.a(ticks);
            Integer offset = NumberText.q(p2_2.L(text, minus + 1, -2));
            if (offset == null) {
                return null;
            }
            millis = base + IntegerBoxing.a(offset) * 60000;
        } else {
            Long ticks = NumberText.s(p2_2.L(text, 6, -2));
            if (ticks == null) {
                return null;
            }
            millis = LongUnboxing.a(ticks);
        }
        return epochOffsetDateTime.z0(millis);
    }

    // Compact JSON: objects of a type after the first may be sent as arrays of values in the first object's field order.
    static DataContext.a_2 readCompactState(JsonValue json, StructureType structure, DataContext parserContext) {
        int flags = parserContext.k();
        int version = parserContext.x();
        // Without bit 1048576, compact JSON is off, and null tells the caller to read json as a
        // plain object.
        if ((flags & 1048576) == 0) {
            return null;
        }
        DataContext.b_2 states = parserContext.l();
        int stateCount = states.d0();
        DataContext.a_2 state = null;
        // The state for structure is found by identity of c(), and the first match wins.
        for (int i = 0; i < stateCount; i++) {
            DataContext.a_2 candidate = states.n0(i);
            if (candidate.c() == structure) {
                state = candidate;
                break;
            }
        }
        if (json instanceof JsonArray) {
            // An array needs an earlier template for the same structure and exactly as many items
            // as the template has members; otherwise it throws. Each item is written into the
            // template at its position, and positions without a matched property also get putRaw
            // by name. The shared template itself is returned, so its contents last only until the
            // next array of this structure is read.
            JsonArray array = (JsonArray) json;
            if (state == null) {
                throw JsonException.l("Found JsonArray when expecting JsonObject (Compact JSON is enabled but no prior JsonObject can be found to match field names to array items).");
            }
            DataContext.a_2 found = (DataContext.a_2) ObjectFunctions.b(state);
            OrderedJsonObject template = JsonOrderedObjectCast.cast(found.a());
            JsonObject.Members entries = template.getMembers();
            int count = entries.d0();
            if (count != array.size()) {
                throw JsonException.l("Mismatched array and object counts in Compact JSON.");
            }
            UntypedList fields = found.b();
            for (int i = 0; i < count; i++) {
                JsonValue item = array.getElement(i);
                template.setValueAt(i, item);
                if (fields.h(i) == null) {
                    template.putRaw(entries.get(i).getName(), item);
                }
            }
            return found;
        }
        if (!(json instanceof JsonObject)) {
            throw JsonException.l(CharBuffer.j("Found ", ClassNames.b(json), " when expecting JsonObject or JsonArray (Compact JSON)."));
        }
        JsonObject obj = (JsonObject) json;
        if (state == null) {
            // The first object seen for a structure creates its state before the checks below, and
            // creates the list through P when l() is empty.
            state = createCompactState(structure);
            if (parserContext.l().isEmpty()) {
                parserContext.P(new DataContext.b_2());
            }
            parserContext.l().m0(state);
        }
        DataContext.a_2 found = (DataContext.a_2) ObjectFunctions.b(state);
        OrderedJsonObject ordered = JsonOrderedObjectCast.cast(obj);
        // An object for which isOrdered() holds returns the existing state without rebuilding
        // fields.
        if (ordered.isOrdered()) {
            return found;
        }
        // An object with the id member returns null, so it is read as a plain object and not used
        // as a template.
        if (ordered.optString(JsonNames.of(version).getId()) != null) {
            return null;
        }
        JsonObject.Members entries = ordered.getMembers();
        int count = entries.d0();
        // At each member position, fields gets the declared property that W() finds for that name,
        // and positions with no match stay unset. The object and fields then become the template
        // for later arrays.
        UntypedList fields = new UntypedList(count, null, count);
        for (int i = 0; i < count; i++) {
            JsonObject.Member entry = entries.get(i);
            Property property = structure.W().Y(entry.getName());
            if (property != null) {
                fields.x(i, property);
            }
        }
        found.d(ordered);
        found.e(fields);
        return found;
    }

    private static LocalTime parseTime(String text) {
        // Reads the text as an XmlDuration and converts it with toTime. Text that does not parse
        // yields null, which parseValue turns into an exception.
        XmlDuration duration = XmlDuration.parse(text);
        if (duration != null) {
            return duration.toTime();
        }
        return null;
    }

    static JsonValue compactObject(JsonObject j, StructureType structure, DataContext parserContext) {
        int flags = parserContext.k();
        int version = parserContext.x();
        // Compaction needs bit 1048576. An object with the id member, and types for which d0() or
        // c0() holds, are returned unchanged.
        if ((flags & 1048576) == 0) {
            return j;
        }
        if (j.optString(JsonNames.of(version).getId()) != null) {
            return j;
        }
        if (!structure.d0() && !structure.c0()) {
            DataContext.b_2 states = parserContext.l();
            int stateCount = states.d0();
            DataContext.a_2 state = null;
            for (int i = 0; i < stateCount; i++) {
                DataContext.a_2 candidate = states.n0(i);
                if (candidate.c() == structure) {
                    state = candidate;
                    break;
                }
            }
            if (state != null) {
                OrderedJsonObject template = JsonOrderedObjectCast.cast(state.a());
                // Compaction works on a copy made by printing j with DebugText.b and parsing it again,
                // which yields an OrderedJsonObject whose entries keep their positions. The
                // caller's object is not changed.
                OrderedJsonObject copy = JsonOrderedObjectCast.cast(JsonValue.parse(DebugText.b(j)));
                JsonObject.Members templateEntries = template.getMembers();
                JsonObject.Members copyEntries = copy.getMembers();
                int count = templateEntries.d0();
                // The copy becomes a positional array only when it has as many members as the
                // template and StringEquality.e holds for no pair of names at the same position.
                // With a three-member template, a two-member object becomes the new template,
                // while a three-member object passing the name check becomes an array of its three
                // values.
                boolean sameFields = count == copyEntries.d0();
                if (sameFields) {
                    for (int i = 0; i < count; i++) {
                        if (StringEquality.e(templateEntries.get(i).getName(), copyEntries.get(i).getName())) {
                            sameFields = false;
                            break;
                        }
                    }
                }
                if (sameFields) {
                    JsonArray array = new JsonArray(count);
                    for (int i = 0; i < count; i++) {
                        array.add(copyEntries.get(i).getValue());
                    }
                    return array;
                }
                state.d(copy);
                return copy;
            }
            // The first object of a structure is replaced by its parsed ordered copy, which is
            // recorded as the template and returned in place of j.
            j = JsonOrderedObjectCast.cast(JsonValue.parse(DebugText.b(j)));
            DataContext.a_2 newState = createCompactStateFor(j, structure);
            if (parserContext.l().isEmpty()) {
                parserContext.P(new DataContext.b_2());
            }
            parserContext.l().m0(newState);
            return j;
        }
        return j;
    }

    private static void readEntityMetadata(JsonObject j, EntityValue entity, DataContext parserContext) {
        EntityType entityType = entity.p1();
        int flags = parserContext.k();
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        boolean skipLinks = (524288 & flags) != 0;
        boolean asReference = (65536 & flags) != 0;
        // Markers are read only with bit 2048 and compared by identity with JsonBoolean.TRUE, so a
        // missing marker sets false. The two nullable ones stay null when absent and throw when
        // present but not boolean.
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
        // With bit 4096, "@sap.oldEntity" is read recursively with this entity's type and stored
        // with K2.
        if ((flags & 4096) != 0) {
            JsonObject oldObject = j.optObject("@sap.oldEntity");
            if (oldObject != null) {
                entity.K2(readEntity(oldObject, entityType, parserContext));
            }
        }
        if (version >= 400) {
            // From version 400 on, bit 65536 skips all link, etag and media reading, while bit
            // 524288 skips only the three entity links. The etag goes through checkETag, which
            // throws for text that InternalAccess.n rejects, and media members are read only when
            // X0() holds on the type.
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
            JsonObject metadata = j.optObject("__metadata");
            if (metadata != null) {
                // Below 400 everything comes from "__metadata", and nothing is read when it is
                // absent. Both O2 and w2 receive uri. The id is the "id" member, or uri at version
                // 200 and below when that member is missing, so at version 300 a missing "id"
                // leaves the id null.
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
                // With bit 65536, an object holding only "__metadata" with only a uri is linked
                // through Y0 to the entity that EntityLinkLookup.E finds for that uri, if it finds
                // one.
                if (asReference && uri != null && j.size() == 1 && metadata.size() == 1) {
                    EntityValue existing = EntityLinkLookup.E(uri, parserContext);
                    if (existing != null) {
                        entity.Y0(existing);
                        entity.k2(true);
                        entity.P2(true);
                    }
                }
            }
        }
        // c3() runs last, and only when B1() is null, Y1() is false and bit 524288 is clear.
        if (entity.B1() == null && !entity.Y1() && !skipLinks) {
            entity.c3();
        }
    }

    private static void writeDeepInsert(JsonObject j, Property property, DataValue value, DataContext parserContext) {
        // Calls writeNavigationProperty with insert true and update false.
        writeNavigationProperty(j, property, value, parserContext, true, false);
    }

    private static a6_2 parseTypeName(String name, JsonValue j, DataContext parserContext) {
        // A missing name falls back to guessDataType on the element. "Collection(...)" wraps the
        // parsed inner name with a6_2.C, passing no element, and a leading '#' is dropped and the
        // rest parsed again. Names starting with "Edm." or holding a '.' per p2_2.j go to K as
        // given; any other name gets "Edm." in front, so "Int32" is looked up as "Edm.Int32". An
        // unknown name throws.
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
            dataType = parserContext.K(CharBuffer.i("Edm.", name));
        }
        if (dataType == null) {
            throw JsonException.l(CharBuffer.j("Unknown data type: ", name, "."));
        }
        return dataType;
    }

    private static void writeDeepUpdate(JsonObject j, Property property, DataValue value, DataContext parserContext) {
        // With the delta bit, the member just written is moved to the property name plus
        // JsonNames' navigation-delta suffix. Nothing moves when the navigation writer wrote no
        // member.
        writeNavigationProperty(j, property, value, parserContext, false, true);
        if (useDeltaPayload(parserContext)) {
            JsonValue written = j.getElement(property.getName());
            if (written != null) {
                JsonNames names = JsonNames.of(parserContext.x());
                q0_2.c(j.remove(property.getName()));
                j.put(CharBuffer.i(property.getName(), names.getNavigationDelta()), written);
            }
        }
    }

    /**
     * Written only at version 400 and above. With bit 32 every value is annotated. Without it,
     * code 1 and code 3 never are, code 12 only when DoubleFunctions.c or DoubleFunctions.b holds, and all other codes
     * always are.
     */
    private static void writeTypeAnnotation(JsonObject j, String name, DataValue value, DataContext parserContext) {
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
                annotate = DoubleFunctions.c(x) || DoubleFunctions.b(x);
            } else {
                annotate = true;
            }
            if (annotate) {
                int version = parserContext.x();
                if (version >= 400) {
                    j.putString(CharBuffer.i(name, JsonNames.of(version).getType()), formatTypeName(dataType, parserContext));
                }
            }
        }
    }

    public static ServiceError readError(JsonValue json, DataContext parserContext) {
        // Requires an "error" object with a "code" string. "message" is either an object with
        // "value" and an optional "lang", or a plain string. Each "details" item is read by
        // calling this method on it, so each item must itself wrap an "error" object; null items
        // are skipped.
        JsonObject error = JsonObject.asObject(json).getObject("error");
        ServiceError result = new ServiceError();
        String code = error.getString("code");
        JsonValue message = error.getElement("message");
        String target = error.optString("target");
        JsonArray details = error.optArray("details");
        result.g(code);
        if (message instanceof JsonObject) {
            JsonObject messageObject = (JsonObject) message;
            result.l(messageObject.getString("value"));
            result.k(messageObject.optString("lang"));
        } else {
            result.l(readString(message));
        }
        result.n(target);
        if (details != null) {
            result.i(new ServiceErrorList());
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
            // The inner error is kept only as text printed by DebugText.b.
            result.j(DebugText.b(inner));
        }
        return result;
    }

    public static DataValueList readPrimitiveCollection(JsonValue json, a6_2 dataType, DataContext parserContext) {
        // The type check comes first, then a null element gives an empty typed list. In object
        // form the array under resultsKey(version) is used, and each item goes through parseValue
        // with g(), so a JSON null item becomes a null entry.
        if (!dataType.x()) {
            throw JsonException.l(CharBuffer.i(CharBuffer.i("Expected value list type (parameter), found ", DebugText.b(dataType)), "."));
        }
        if (json == null) {
            return new DataValueList(0).D0(dataType);
        }
        int version = parserContext.x();
        JsonArray list = JsonArray.EMPTY;
        if (json instanceof JsonObject) {
            list = ((JsonObject) json).getArray(resultsKey(version));
        } else {
            list = JsonArray.asArray(json);
        }
        int n = list.size();
        DataValueList result = new DataValueList(n).D0(dataType);
        a6_2 itemType = dataType.g();
        for (int i = 0; i < n; i++) {
            result.n0(parseValue(list.getElement(i), itemType, parserContext));
        }
        return result;
    }

    private static void writeNavigation(JsonObject j, Property property, DataValue value, DataContext parserContext) {
        // Calls writeNavigationProperty with both insert and update false, which is plain mode.
        writeNavigationProperty(j, property, value, parserContext, false, false);
    }

    public static byte[] readBinary(JsonValue j) {
        // Carriage returns and line feeds are removed before Base64Codec.d decodes the text. A
        // null result throws JsonException.i with "binary", and a non-string element throws in
        // readStringText.
        byte[] bytes = com.sap.cloud.mobile.odata.core.Base64Codec.d(p2_2.H(p2_2.H(readStringText(j), "\r", ""), "\n", ""));
        if (bytes == null) {
            throw JsonException.i(ObjectFunctions.e(j), "binary");
        }
        return bytes;
    }

    private static void writeNavigationProperty(JsonObject j, Property property, DataValue value, DataContext parserContext,
            boolean insert, boolean update) {
        int version = parserContext.x();
        JsonNames names = JsonNames.of(version);
        boolean v4 = version >= 400;
        boolean plain = !insert && !update;
        boolean deltaOnly = update && useDeltaPayload(parserContext);
        String nullKey;
        if (value != null) {
            if (property.m1()) {
                EntityValueList list = EntityListCast.cast(value);
                if (v4) {
                    // Pass 1 writes inline entities, pass 2 the bindings of existing ones.
                    int passes;
                    // From version 400 on, plain mode runs only pass 1, while insert and update
                    // also run pass 2 for references.
                    if (plain) {
                        passes = 1;
                    } else {
                        passes = 2;
                    }
                    for (int pass = 1; pass <= passes; pass++) {
                        JsonArray array = new JsonArray();
                        int n = list.d0();
                        for (int i = 0; i < n; i++) {
                            EntityValue entity = list.x0(i);
                            if (!deltaOnly || isNestedUpdate(entity)) {
                                // An entity becomes a reference when Y1() is false, the mode is
                                // not plain, X1() and T1() do not both hold, and it is either not
                                // a nested update or S1() holds. Any other entity is written
                                // inline. References are added in pass 2 only, and only when S1()
                                // holds.
                                if (!entity.Y1() && !plain && (!entity.X1() || !entity.T1())
                                        && (!isNestedUpdate(entity) || entity.S1())) {
                                    if (pass == 2 && entity.S1()) {
                                        // From 401 on, a reference is an object with the link
                                        // member. For V1() entities it also gets a removed member
                                        // whose reason is "deleted" when f1(512) holds and
                                        // "changed" otherwise. At 400 a reference is a bare link
                                        // string, and V1() entities are left out during updates.
                                        if (version >= 401) {
                                            String link = QueryFormatter.l(entity, parserContext);
                                            JsonObject reference = new JsonObject().setVersion(version);
                                            reference.put(names.getLink(), JsonString.of(link));
                                            if (entity.V1()) {
                                                JsonObject removed = new JsonObject();
                                                removed.putString("reason", entity.f1(512) ? "deleted" : "changed");
                                                reference.put(names.getRemoved(), removed);
                                            }
                                            array.add(reference);
                                        } else if (!update || !entity.V1()) {
                                            array.add(JsonString.of(QueryFormatter.l(entity, parserContext)));
                                        }
                                    }
                                } else if (pass == 1) {
                                    // Bit 2 is cleared while an entity with Y1() true is written,
                                    // so writeProperties sees bit 2 clear for it, and O(flags)
                                    // restores the saved flags afterwards. Partner keys are
                                    // removed from new and nested-update objects, and a nested
                                    // update that is not new gets its keys back through
                                    // writeEntityKey.
                                    int flags = parserContext.k();
                                    if (entity.Y1() && parserContext.j(2)) {
                                        parserContext.N(2, false);
                                    }
                                    JsonObject nested = JsonObjectCast.cast(writeEntityObject(entity, parserContext));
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
                        // Pass 1 writes its array under the property name, even when empty in
                        // plain mode, and adds the list's B0() next link when plain. Pass 2 skips
                        // an empty array. From 401 on, pass 2 appends to the pass 1 array under
                        // the same name, so one new entity and one existing reference give one
                        // array of an object and a link object. At 400, references go under the
                        // name plus the bind suffix.
                        if (array.size() != 0 || plain) {
                            if (pass == 1) {
                                j.put(property.getName(), array);
                                if (plain && list.B0() != null) {
                                    j.putString(CharBuffer.i(property.getName(), names.getNext()), NullableString.b(list.B0()));
                                }
                            } else {
                                String key;
                                if (version >= 401) {
                                    JsonArray existing = j.optArray(property.getName());
                                    if (existing != null) {
                                        existing.addAll(array);
                                        array = existing;
                                    }
                                    key = property.getName();
                                } else {
                                    key = CharBuffer.i(property.getName(), names.getBind());
                                }
                                j.put(key, array);
                            }
                        }
                    }
                    return;
                }
                // Below version 400 one pass handles both kinds. References are
                // {"__metadata":{"uri":link}} objects, written only for S1() entities and, during
                // updates, only for those without V1(). An empty array is dropped unless plain.
                // Bit 32768 writes the bare array; otherwise it is wrapped under resultsKey, with
                // the next link when plain.
                JsonArray array = new JsonArray();
                int n = list.d0();
                for (int i = 0; i < n; i++) {
                    EntityValue entity = list.x0(i);
                    if (!deltaOnly || isNestedUpdate(entity)) {
                        if (!entity.Y1() && !plain && (!entity.X1() || !entity.T1())
                                && (!isNestedUpdate(entity) || entity.S1())) {
                            if (entity.S1() && (!update || !entity.V1())) {
                                String link = QueryFormatter.l(entity, parserContext);
                                JsonObject reference = new JsonObject().setVersion(version);
                                JsonObject metadata = new JsonObject().setVersion(version);
                                metadata.put("uri", JsonString.of(link));
                                reference.put("__metadata", metadata);
                                array.add(reference);
                            }
                        } else {
                            int flags = parserContext.k();
                            if (entity.Y1() && parserContext.j(2)) {
                                parserContext.N(2, false);
                            }
                            JsonObject nested = JsonObjectCast.cast(writeEntityObject(entity, parserContext));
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
                if ((parserContext.k() & 32768) != 0) {
                    j.put(property.getName(), array);
                    return;
                }
                JsonObject wrapper = new JsonObject().setVersion(version);
                wrapper.put(resultsKey(version), array);
                if (plain && list.B0() != null) {
                    wrapper.putString(names.getNext(), NullableString.b(list.B0()));
                }
                j.put(property.getName(), wrapper);
                return;
            }
            EntityValue entity = EntityValueCast.cast(value);
            String message;
            if (!v4) {
                // Below version 400 an existing single entity with S1() true is written as a
                // __metadata uri reference. Unbinding (V1() true during an update) and deep update
                // of an entity whose a2() is false are reported through DiagnosticConsole.m and write nothing.
                if (!entity.Y1() && !isDeepInsert(entity) && (!entity.X1() || !entity.T1()) && !plain) {
                    if (!update || entity.a2()) {
                        if (!entity.S1()) {
                            return;
                        }
                        if (!update || !entity.V1()) {
                            String link = QueryFormatter.l(entity, parserContext);
                            JsonObject reference = new JsonObject().setVersion(version);
                            JsonObject metadata = new JsonObject().setVersion(version);
                            metadata.put("uri", JsonString.of(link));
                            reference.put("__metadata", metadata);
                            j.put(property.getName(), reference);
                            return;
                        }
                        message = CharBuffer.n("JsonValue: cannot unbind entity (", entity.p1().h(),
                                ") from single-valued navigation property (", property.W0(), ") with OData ",
                                FrameworkVersion.a(version), ".");
                    } else {
                        message = CharBuffer.l("JsonValue: deep update is not supported for single-valued navigation property (",
                                property.W0(), ") with OData ", FrameworkVersion.a(version), ".");
                    }
                    DiagnosticConsole.m(message);
                    return;
                }
                j.put(property.getName(), writeEntityObject(entity, parserContext));
                return;
            }
            // From 400 on, a single entity is written inline when Y1() holds, when it passes
            // isDeepInsert, when X1() and T1() both hold, or when the mode is plain.
            if (entity.Y1() || isDeepInsert(entity) || entity.X1() && entity.T1() || plain) {
                j.put(property.getName(), writeEntityObject(entity, parserContext));
                return;
            }
            // A deep update of an entity whose a2() is false is reported through
            // DiagnosticConsole.m and writes nothing. An entity whose S1() is false also writes
            // nothing.
            if (update && !entity.a2()) {
                message = CharBuffer.l("JsonValue: deep update is not supported for single-valued navigation property (",
                        property.W0(), ") with OData ", FrameworkVersion.a(version), ".");
                DiagnosticConsole.m(message);
                return;
            }
            if (!entity.S1()) {
                return;
            }
            // A bound entity is written as a link object from 401 on, or as a bind-suffixed link
            // string at 400. An unbinding, meaning V1() during an update, becomes a null link from
            // 401 on, or a null under the bind-suffixed name at 400.
            if (!update || !entity.V1()) {
                String link = QueryFormatter.l(entity, parserContext);
                if (version >= 401) {
                    JsonObject reference = new JsonObject().setVersion(version);
                    reference.put(names.getLink(), JsonString.of(link));
                    j.put(property.getName(), reference);
                    return;
                }
                j.put(CharBuffer.i(property.getName(), names.getBind()), JsonString.of(link));
                return;
            }
            if (version >= 401) {
                JsonObject reference = new JsonObject().setVersion(version);
                reference.put(names.getLink(), null);
                j.put(property.getName(), reference);
                return;
            }
            nullKey = CharBuffer.i(property.getName(), names.getBind());
        } else {
            // A null value writes the property as JSON null in plain mode only; insert and update
            // modes write nothing for it.
            if (!plain) {
                return;
            }
            nullKey = property.getName();
        }
        j.put(nullKey, null);
    }

    /**
     * Only a JsonBoolean is accepted. The string "true", a number or null throws JsonException.i
     * with "boolean".
     */
    public static boolean readBoolean(JsonValue j) {
        if (!(j instanceof JsonBoolean)) {
            throw JsonException.i(ObjectFunctions.e(j), "boolean");
        }
        return ((JsonBoolean) j).getValue();
    }

    /**
     * Writes one member per parameter, named by e() and in list order, with its value from i()
     * through writeValue. A null value is written as the null that writeValue returns for it.
     */
    public static JsonValue writeParameters(DataMethodCall parameters, DataContext parserContext) {
        int version = parserContext.x();
        JsonObject obj = new JsonObject().setVersion(version);
        ParameterValueList list = parameters.b();
        int n = list.d0();
        for (int i = 0; i < n; i++) {
            ParameterValue parameter = list.p0(i);
            obj.put(parameter.e(), writeValue(parameter.i(), parserContext));
        }
        return obj;
    }

    /**
     * A text whose length is not exactly 1, such as "ab", throws JsonException.i with "char".
     */
    public static char readChar(JsonValue j) {
        String s = readStringText(j);
        char c = p2_2.U(s);
        if (s.length() != 1) {
            throw JsonException.i(s, "char");
        }
        return c;
    }

    /**
     * From version 400 on, the object holds the id member with "$metadata#$ref" and the link
     * member with QueryFormatter.l's text. Below 400 it holds only a "uri" member with that text.
     */
    public static JsonValue writeEntityReference(EntityValue entity, DataContext parserContext) {
        int version = parserContext.x();
        String link = QueryFormatter.l(entity, parserContext);
        JsonObject obj = new JsonObject().setVersion(version);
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

    public static ComplexValueList readComplexCollection(JsonValue json, a6_2 dataType, DataContext parserContext) {
        // Has the same shape as readPrimitiveCollection, but checks q() and reads each item with
        // readComplexValue using the item type from g(). A JSON null item therefore becomes a null
        // entry.
        if (!dataType.q()) {
            throw JsonException.l(CharBuffer.i(CharBuffer.i("Expected complex list type (parameter), found ", DebugText.b(dataType)), "."));
        }
        if (json == null) {
            return new ComplexValueList(0).z0(dataType);
        }
        int version = parserContext.x();
        JsonArray list = JsonArray.EMPTY;
        if (json instanceof JsonObject) {
            list = ((JsonObject) json).getArray(resultsKey(version));
        } else {
            list = JsonArray.asArray(json);
        }
        int n = list.size();
        ComplexValueList result = new ComplexValueList(n).z0(dataType);
        ComplexType itemType = ComplexTypeCast.cast(dataType.g());
        for (int i = 0; i < n; i++) {
            result.n0(readComplexValue(list.getElement(i), itemType, parserContext));
        }
        return result;
    }

    public static JsonValue writeValueCollection(DataValueList list, DataContext parserContext) {
        // Writes each value through writeValue in list order, so the rules for nested structures,
        // lists and compact JSON apply to each item.
        int n = list.d0();
        JsonArray array = new JsonArray(n);
        for (int i = 0; i < n; i++) {
            array.add(writeValue(list.s0(i), parserContext));
        }
        return array;
    }

    /**
     * Follows the same steps as readEntity minus metadata: compact state, type resolution, then
     * filling between InternalAccess.v and InternalAccess.x.
     */
    public static c5_2 readComplexValue(JsonValue json, ComplexType complexType, DataContext parserContext) {
        if (json == null) {
            return null;
        }
        JsonObject obj = JsonObject.EMPTY;
        UntypedList fields = UntypedList.e;
        DataContext.a_2 compact = readCompactState(json, complexType, parserContext);
        if (compact != null) {
            obj = JsonOrderedObjectCast.cast(compact.a());
            fields = compact.b();
        } else {
            obj = JsonObject.asObject(json);
        }
        ComplexType actualType = resolveComplexType(obj, complexType, parserContext);
        c5_2 value = c5_2.Y0(actualType);
        boolean previous = InternalAccess.v(value);
        writeStructureInto(obj, value, actualType, parserContext, fields);
        InternalAccess.x(value, previous);
        return value;
    }
}
