package app.json;

import com.sap.cloud.mobile.odata.w8_2;
import com.sap.cloud.mobile.odata.z8_2;
import com.sap.cloud.mobile.odata.a9_2;
import com.sap.cloud.mobile.odata.a6_2;
import com.sap.cloud.mobile.odata.ac;
import com.sap.cloud.mobile.odata.b9_2;
import com.sap.cloud.mobile.odata.ba_2;
import com.sap.cloud.mobile.odata.bb_2;
import com.sap.cloud.mobile.odata.c9_2;
import com.sap.cloud.mobile.odata.cc;
import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.h2_2;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.q2_2;
import com.sap.cloud.mobile.odata.core.s_2;
import com.sap.cloud.mobile.odata.core.u0_2;
import com.sap.cloud.mobile.odata.d9_2;
import com.sap.cloud.mobile.odata.db_2;
import com.sap.cloud.mobile.odata.e6_2;
import com.sap.cloud.mobile.odata.e9_2;
import com.sap.cloud.mobile.odata.f9_2;
import com.sap.cloud.mobile.odata.fb_2;
import com.sap.cloud.mobile.odata.g9_2;
import com.sap.cloud.mobile.odata.GeometryValueCast;
import com.sap.cloud.mobile.odata.h9_2;
import com.sap.cloud.mobile.odata.json.JsonException;
import com.sap.cloud.mobile.odata.p8_2;
import com.sap.cloud.mobile.odata.q3_2;
import com.sap.cloud.mobile.odata.q8_2;
import com.sap.cloud.mobile.odata.r8_2;
import com.sap.cloud.mobile.odata.s8_2;
import com.sap.cloud.mobile.odata.t8_2;
import com.sap.cloud.mobile.odata.u8_2;
import com.sap.cloud.mobile.odata.v8_2;
import com.sap.cloud.mobile.odata.x8_2;

/**
 * Converts between spatial values and their GeoJSON representation.
 */
public abstract class GeoJson
{
    /**
     * Converts the specified spatial value into its GeoJSON representation.
     * @param  value  A Geometry or Geography value.
     * @return The GeoJSON encoding of the value.
     */
    public static String format(final e6_2 value)
    {
        // A null value yields the JSON literal text "null" rather than an exception.
        if (value == null) { return "null"; }
        return encodeGeometry(value).toString();
    }

    // Produces a JSON array for the line string points.
    private static JsonArray2 lineStringToJson(final ba_2 lineString)
    {
        // Each position becomes its own coordinate array, so a line of three points gives an array
        // holding three position arrays.
        final int count = lineString.d0();
        final JsonArray2 array = new JsonArray2(count);
        for (int i = 0; i < count; ++i)
        {
            array.add(pointsToJson(lineString.q0(i)));
        }
        return array;
    }

    // Produces a JSON array for the multi line string lines.
    private static JsonArray2 multiLineToJson(final bb_2 multiLine)
    {
        final int count = multiLine.d0();
        final JsonArray2 array = new JsonArray2(count);
        for (int i = 0; i < count; ++i)
        {
            array.add(lineStringToJson(multiLine.q0(i)));
        }
        return array;
    }

    // Produces a JSON array for the multi point points.
    private static JsonArray2 multiPointToJson(final db_2 multiPoint)
    {
        final int count = multiPoint.d0();
        final JsonArray2 array = new JsonArray2(count);
        for (int i = 0; i < count; ++i)
        {
            array.add(pointsToJson(multiPoint.q0(i)));
        }
        return array;
    }

    // Produces a JSON array for the multi polygon polygons.
    private static JsonArray2 multiPolygonToJson(final fb_2 multiPolygon)
    {
        final int count = multiPolygon.d0();
        final JsonArray2 array = new JsonArray2(count);
        for (int i = 0; i < count; ++i)
        {
            array.add(polygonToJson(multiPolygon.q0(i)));
        }
        return array;
    }

    // Produces a JSON object for the Geometry or Geography source.
    public static JsonObject2 encodeGeometry(final e6_2 source)
    {
        // Geography and Geometry shape codes run in parallel, each Geometry code 8 above its
        // Geography one: Point is 25 or 33, GeometryCollection is 31 or 39.
        final a6_2 type = source.c();
        int code = type.f();
        if (type.v())
        {
            final w8_2 geography = GeographyCast.cast(source);
            final JsonObject2 json = new OrderedJsonObject();
            // A crs member is written only when the SRID differs from 4326, the Geography default;
            // readCrsSrid falls back to the same value, so the SRID survives a round trip.
            addCrs(json, geography.Y(), 4326);
            // Collections are handled before the switch because they carry "geometries" instead of
            // "coordinates"; each item is encoded recursively and may carry its own crs member.
            if (code == 31)
            {
                final p8_2 collection = GeographyCollectionCast.cast(source);
                final x8_2 items = collection.i0();
                final JsonArray2 geometries = new JsonArray2();
                final int count = items.d0();
                for (int i = 0; i < count; ++i)
                {
                    geometries.add(encodeGeometry(items.n0(i)));
                }
                json.putString("type", "GeometryCollection");
                json.putArray("geometries", geometries);
                return json;
            }
            // Any other code, including 24, which parseGeoJson treats as a wildcard, throws
            // UndefinedException.
            switch (code)
            {
                case 25:
                    json.putString("type", "Point");
                    json.putArray("coordinates", pointsToJson(GeographyPointCast.cast(source).i0()));
                    break;
                case 26:
                    json.putString("type", "MultiPoint");
                    json.putArray("coordinates", multiPointToJson(GeographyMultiPointCast.cast(source).h0()));
                    break;
                case 27:
                    json.putString("type", "LineString");
                    json.putArray("coordinates", lineStringToJson(GeographyLineStringCast.cast(source).h0()));
                    break;
                case 28:
                    json.putString("type", "MultiLineString");
                    json.putArray("coordinates", multiLineToJson(GeographyMultiLineStringCast.cast(source).h0()));
                    break;
                case 29:
                    json.putString("type", "Polygon");
                    json.putArray("coordinates", polygonToJson(GeographyPolygonCast.cast(source).h0()));
                    break;
                case 30:
                    json.putString("type", "MultiPolygon");
                    json.putArray("coordinates", multiPolygonToJson(GeographyMultiPolygonCast.cast(source).h0()));
                    break;
                default:
                    throw new UndefinedException();
            }
            return json;
        }
        if (type.w())
        {
            final g9_2 geometry = GeometryValueCast.cast(source);
            final JsonObject2 json = new JsonObject2();
            // The Geometry default SRID is 0, so a Geometry with SRID 0 gets no crs member.
            addCrs(json, geometry.b0(), 0);
            if (code == 39)
            {
                final z8_2 collection = GeometryCollectionCast.cast(source);
                json.putString("type", "GeometryCollection");
                final JsonArray2 geometries = new JsonArray2();
                final h9_2 items = collection.k0();
                final int count = items.d0();
                for (int i = 0; i < count; ++i)
                {
                    geometries.add(encodeGeometry(items.n0(i)));
                }
                json.putArray("geometries", geometries);
                return json;
            }
            switch (code)
            {
                case 33:
                    json.putString("type", "Point");
                    json.putArray("coordinates", pointsToJson(GeometryPointCast.cast(source).j0()));
                    break;
                case 34:
                    json.putString("type", "MultiPoint");
                    json.putArray("coordinates", multiPointToJson(GeometryMultiPointCast.cast(source).j0()));
                    break;
                case 35:
                    json.putString("type", "LineString");
                    json.putArray("coordinates", lineStringToJson(LineStringCast.cast(source).j0()));
                    break;
                case 36:
                    json.putString("type", "MultiLineString");
                    json.putArray("coordinates", multiLineToJson(GeometryMultiLineStringCast.cast(source).j0()));
                    break;
                case 37:
                    json.putString("type", "Polygon");
                    json.putArray("coordinates", polygonToJson(GeometryPolygonCast.cast(source).j0()));
                    break;
                case 38:
                    json.putString("type", "MultiPolygon");
                    json.putArray("coordinates", multiPolygonToJson(GeometryMultiPolygonCast.cast(source).j0()));
                    break;
                default:
                    throw new UndefinedException();
            }
            return json;
        }
        // Reached only when the type is neither a Geography nor a Geometry kind.
        throw JsonException.l(s_2.j(
            "GeoJson.format: unexpected type = ", type.h(), "."
        ));
    }

    // Produces a JSON array for the point coordinates.
    private static JsonArray2 pointsToJson(final ac points)
    {
        // Coordinates are copied one to one, so x, y and z give a three-number array; the count is
        // not checked here.
        final int count = points.d0();
        final JsonArray2 array = new JsonArray2(count);
        for (int i = 0; i < count; ++i)
        {
            array.add(JsonValueConverter.fromDouble(points.r0(i)));
        }
        return array;
    }

    // Produces a JSON array for the polygon rings.
    private static JsonArray2 polygonToJson(final cc rings)
    {
        final int count = rings.d0();
        final JsonArray2 array = new JsonArray2(count);
        for (int i = 0; i < count; ++i)
        {
            array.add(lineStringToJson(rings.q0(i)));
        }
        return array;
    }

    // Adds a "crs" member naming the EPSG SRID, unless it is the default one.
    private static void addCrs(final JsonObject2 json, final int actual, final int expected)
    {
        // Example: actual 3857 with expected 4326 adds "crs": {"type": "name", "properties":
        // {"name": "EPSG:3857"}}.
        if (actual == expected) { return; }
        final JsonObject2 crs = new JsonObject2();
        final JsonObject2 properties = new JsonObject2();
        properties.putString("name", s_2.i("EPSG:", u0_2.d(actual)));
        crs.putString("type", "name");
        crs.putObject("properties", properties);
        json.putObject("crs", crs);
    }

    /**
     * Converts the specified GeoJSON string representation into a Geometry or
     * Geography of the required type.
     * @param  text  A GeoJSON string.
     * @param  type  The required type, either Geometry or Geography.
     * @return A Geometry or Geography value.
     */
    public static e6_2 parse(final String text, final a6_2 type)
    {
        final JsonValue value = JsonValue.parse(text);
        // A null parse result is passed back as null instead of being rejected.
        if (value == null) { return null; }
        // Any other top-level value, such as an array or number, is rejected with a JsonException
        // wrapping the cast failure.
        if (!(value instanceof JsonObject2))
        {
            throw JsonException.j(CastException.e(
                value, "com.sap.cloud.mobile.odata.json.JsonObject"
            ));
        }
        return parseGeoJson((JsonObject2)value, type);
    }

    private static w8_2 readGeography(final JsonObject2 source, final int code, final w8_2 geography)
    {
        // Without a crs member the SRID becomes 4326.
        geography.e0(readCrsSrid(source, 4326));
        if (code == 31)
        {
            final p8_2 collection = GeographyCollectionCast.cast(geography);
            final JsonArray2 geometries = source.getArray("geometries");
            final int count = geometries.size();
            // The list is presized to the member count; items are appended in input order.
            collection.l0(new x8_2(count));
            // Members are parsed against q3_2.q, and each result must be a GeographyValue or
            // UndefinedException is thrown.
            final a6_2 elemType = q3_2.q;
            for (int i = 0; i < count; ++i)
            {
                final e6_2 item = parseGeoJson(geometries.getObject(i), elemType);
                if (!(item instanceof w8_2)) { throw new UndefinedException(); }
                collection.i0().m0((w8_2)item);
            }
            return geography;
        }
        // The nesting depth of "coordinates" must match the shape, since every level below is
        // fetched with getArray.
        final JsonArray2 coords = source.getArray("coordinates");
        switch (code)
        {
            case 25:
                GeographyPointCast.cast(geography).k0(toPointCoords(coords));
                break;
            case 26:
                GeographyMultiPointCast.cast(geography).j0(toMultiPointCoords(coords));
                break;
            case 27:
                GeographyLineStringCast.cast(geography).j0(toLineCoords(coords));
                break;
            case 28:
                GeographyMultiLineStringCast.cast(geography).j0(toMultiLineCoords(coords));
                break;
            case 29:
                GeographyPolygonCast.cast(geography).j0(toPolygonCoords(coords));
                break;
            case 30:
                GeographyMultiPolygonCast.cast(geography).j0(toMultiPolygonCoords(coords));
                break;
            default:
                throw new UndefinedException();
        }
        return geography;
    }

    private static g9_2 readGeometry(final JsonObject2 source, final int code, final g9_2 geometry)
    {
        // Without a crs member the SRID becomes 0.
        geometry.f0(readCrsSrid(source, 0));
        if (code == 39)
        {
            final z8_2 collection = GeometryCollectionCast.cast(geometry);
            final JsonArray2 geometries = source.getArray("geometries");
            final int count = geometries.size();
            collection.n0(new h9_2(count));
            // Members are parsed against q3_2.y, and each result must be a g9_2 or
            // UndefinedException is thrown.
            final a6_2 elemType = q3_2.y;
            for (int i = 0; i < count; ++i)
            {
                final e6_2 item = parseGeoJson(geometries.getObject(i), elemType);
                if (!(item instanceof g9_2)) { throw new UndefinedException(); }
                collection.k0().m0((g9_2)item);
            }
            return geometry;
        }
        final JsonArray2 coords = source.getArray("coordinates");
        switch (code)
        {
            case 33:
                GeometryPointCast.cast(geometry).l0(toPointCoords(coords));
                break;
            case 34:
                GeometryMultiPointCast.cast(geometry).l0(toMultiPointCoords(coords));
                break;
            case 35:
                LineStringCast.cast(geometry).l0(toLineCoords(coords));
                break;
            case 36:
                GeometryMultiLineStringCast.cast(geometry).l0(toMultiLineCoords(coords));
                break;
            case 37:
                GeometryPolygonCast.cast(geometry).l0(toPolygonCoords(coords));
                break;
            case 38:
                GeometryMultiPolygonCast.cast(geometry).l0(toMultiPolygonCoords(coords));
                break;
            default:
                throw new UndefinedException();
        }
        return geometry;
    }

    private static ba_2 toLineCoords(final JsonArray2 jsonArray)
    {
        final int count = jsonArray.size();
        final ba_2 lineString = new ba_2(count);
        for (int i = 0; i < count; ++i)
        {
            // Each element must itself be an array holding one position; a bare number makes
            // getArray throw JsonException.
            lineString.n0(toPointCoords(jsonArray.getArray(i)));
        }
        return lineString;
    }

    private static bb_2 toMultiLineCoords(final JsonArray2 jsonArray)
    {
        final int count = jsonArray.size();
        final bb_2 multiLine = new bb_2(count);
        for (int i = 0; i < count; ++i)
        {
            multiLine.n0(toLineCoords(jsonArray.getArray(i)));
        }
        return multiLine;
    }

    private static db_2 toMultiPointCoords(final JsonArray2 jsonArray)
    {
        final int count = jsonArray.size();
        final db_2 multiPoint = new db_2(count);
        for (int i = 0; i < count; ++i)
        {
            multiPoint.n0(toPointCoords(jsonArray.getArray(i)));
        }
        return multiPoint;
    }

    private static fb_2 toMultiPolygonCoords(final JsonArray2 jsonArray)
    {
        final int count = jsonArray.size();
        final fb_2 multiPolygon = new fb_2(count);
        for (int i = 0; i < count; ++i)
        {
            multiPolygon.n0(toPolygonCoords(jsonArray.getArray(i)));
        }
        return multiPolygon;
    }

    // Parses a GeoJSON object into a value of the required type.
    // A required type code of 24 or 32 takes the found type when it is of the same kind.
    public static e6_2 parseGeoJson(final JsonObject2 source, final a6_2 type)
    {
        // The kind of the required type, not the input, picks the code family: "Point" gives 25
        // for a Geography type and 33 for a Geometry type.
        int code = type.f();
        int found = 0;
        String value;
        value = source.getString("type");
        // An unrecognised "type" leaves found at 0, which matches no case below and ends in the
        // JsonException.
        if (q2_2.c(value, "Point"))
        {
            found = type.v() ? 25 : 33;
        }
        else if (q2_2.c(value, "MultiPoint"))
        {
            found = type.v() ? 26 : 34;
        }
        else if (q2_2.c(value, "LineString"))
        {
            found = type.v() ? 27 : 35;
        }
        else if (q2_2.c(value, "MultiLineString"))
        {
            found = type.v() ? 28 : 36;
        }
        else if (q2_2.c(value, "Polygon"))
        {
            found = type.v() ? 29 : 37;
        }
        else if (q2_2.c(value, "MultiPolygon"))
        {
            found = type.v() ? 30 : 38;
        }
        else if (q2_2.c(value, "GeometryCollection"))
        {
            found = type.v() ? 31 : 39;
        }
        // A required code of 24 or 32 is replaced by the found code of the same kind; e.g.
        // required 32 with "Polygon" gives found 37, so code becomes 37. Any other required code
        // must equal found exactly.
        if ((found != code) && ((code == 24 && a6_2.c(found).v()) || (code == 32 && a6_2.c(found).w())))
        {
            code = found;
        }
        switch (code)
        {
            // Each case re-checks found so a concrete required type accepts only its own GeoJSON
            // "type"; required 25 with "LineString" (found 27) breaks out to the error.
            case 25:
                if (found == 25)
                {
                    return readGeography(source, code, new u8_2());
                }
                break;
            case 26:
                if (found == 26)
                {
                    return readGeography(source, code, new s8_2());
                }
                break;
            case 27:
                if (found == 27)
                {
                    return readGeography(source, code, new q8_2());
                }
                break;
            case 28:
                if (found == 28)
                {
                    return readGeography(source, code, new r8_2());
                }
                break;
            case 29:
                if (found == 29)
                {
                    return readGeography(source, code, new v8_2());
                }
                break;
            case 30:
                if (found == 30)
                {
                    return readGeography(source, code, new t8_2());
                }
                break;
            case 31:
                if (found == 31)
                {
                    return readGeography(source, code, new p8_2());
                }
                break;
            case 33:
                if (found == 33)
                {
                    return readGeometry(source, code, new e9_2());
                }
                break;
            case 34:
                if (found == 34)
                {
                    return readGeometry(source, code, new c9_2());
                }
                break;
            case 35:
                if (found == 35)
                {
                    return readGeometry(source, code, new a9_2());
                }
                break;
            case 36:
                if (found == 36)
                {
                    return readGeometry(source, code, new b9_2());
                }
                break;
            case 37:
                if (found == 37)
                {
                    return readGeometry(source, code, new f9_2());
                }
                break;
            case 38:
                if (found == 38)
                {
                    return readGeometry(source, code, new d9_2());
                }
                break;
            case 39:
                if (found == 39)
                {
                    return readGeometry(source, code, new z8_2());
                }
                break;
        }
        throw JsonException.l(s_2.l(
            "GeoJson.parse: expected type = ", type.h(), ", found type = ", value, "."
        ));
    }

    private static ac toPointCoords(final JsonArray2 jsonArray)
    {
        final int count = jsonArray.size();
        final ac pointCoords = new ac(count);
        for (int i = 0; i < count; ++i)
        {
            // Every element must convert to a double; the number of values in a position is not
            // limited here.
            final double value = JsonValueConverter.readDouble(jsonArray.getElement(i));
            pointCoords.n0(value);
        }
        return pointCoords;
    }

    private static cc toPolygonCoords(final JsonArray2 jsonArray)
    {
        final int count = jsonArray.size();
        final cc polygon = new cc(count);
        for (int i = 0; i < count; ++i)
        {
            polygon.n0(toLineCoords(jsonArray.getArray(i)));
        }
        return polygon;
    }

    // Reads the EPSG SRID from the "crs" member, or returns the fallback when there is none.
    private static int readCrsSrid(final JsonObject2 json, final int fallback)
    {
        final JsonObject2 crs = json.optObject("crs");
        // Without a crs member the caller's fallback applies, 4326 for Geography and 0 for
        // Geometry.
        if (crs == null) { return fallback; }
        final String type = crs.getString("type");
        if (q2_2.e(type, "name"))
        {
            throw JsonException.l(s_2.j(
                "Expected crs type = \"name\", found crs type = \"", type, "\"."
            ));
        }
        final String fullname = crs.getObject("properties").getString("name");
        // Only names carrying the "EPSG:" prefix are accepted; any other naming scheme throws
        // JsonException.
        if (!p2_2.M(fullname, "EPSG:"))
        {
            throw JsonException.l(s_2.j(
                "Expected crs name with EPSG legacy identifier, found \"", fullname, "\"."
            ));
        }
        // 5 is the length of "EPSG:", so "EPSG:3857" yields 3857.
        return h2_2.B(p2_2.Q(fullname, 5));
    }
}
