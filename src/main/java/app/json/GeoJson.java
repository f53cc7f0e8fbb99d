/*
 * Converts spatial values to GeoJSON text and back. format hands the value to encodeGeometry.
 * encodeGeometry uses the value's type object to choose the geography or geometry branch, adds an
 * optional "crs" member, and writes "type" plus either "coordinates" or "geometries". Coordinates
 * come from nested array helpers that build up from positions to lines, polygons and multi shapes,
 * and collection members are encoded by recursion. Parsing goes the other way: parse requires a
 * JSON object, and parseGeoJson maps its "type" string to a type code, creates an empty value and
 * lets readGeography or readGeometry set its SRID and fill it through the to*Coords helpers, which
 * mirror the encoding helpers level for level.
 */
package app.json;

import com.sap.cloud.mobile.odata.GeographyValue;
import com.sap.cloud.mobile.odata.GeometryCollection;
import com.sap.cloud.mobile.odata.GeometryLineString;
import com.sap.cloud.mobile.odata.a6_2;
import com.sap.cloud.mobile.odata.ac;
import com.sap.cloud.mobile.odata.GeometryMultiLineString;
import com.sap.cloud.mobile.odata.LineStringCoordinates;
import com.sap.cloud.mobile.odata.MultiLineStringCoordinates;
import com.sap.cloud.mobile.odata.GeometryMultiPoint;
import com.sap.cloud.mobile.odata.PolygonCoordinates;
import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.NumberText;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.core.StringEquality;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.IntFunctions;
import com.sap.cloud.mobile.odata.GeometryMultiPolygon;
import com.sap.cloud.mobile.odata.MultiPointCoordinates;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.GeometryPoint;
import com.sap.cloud.mobile.odata.GeometryPolygon;
import com.sap.cloud.mobile.odata.MultiPolygonCoordinates;
import com.sap.cloud.mobile.odata.GeometryValue;
import com.sap.cloud.mobile.odata.GeometryValueCast;
import com.sap.cloud.mobile.odata.GeometryValueList;
import com.sap.cloud.mobile.odata.json.JsonException;
import com.sap.cloud.mobile.odata.GeographyCollection;
import com.sap.cloud.mobile.odata.q3_2;
import com.sap.cloud.mobile.odata.GeographyLineString;
import com.sap.cloud.mobile.odata.GeographyMultiLineString;
import com.sap.cloud.mobile.odata.GeographyMultiPoint;
import com.sap.cloud.mobile.odata.GeographyMultiPolygon;
import com.sap.cloud.mobile.odata.GeographyPointValue;
import com.sap.cloud.mobile.odata.GeographyPolygon;
import com.sap.cloud.mobile.odata.GeographyValueList;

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
    public static String format(final DataValue value)
    {
        // A null value gives the JSON literal null instead of an exception; any other value is
        // encoded as an object tree and then serialized.
        if (value == null) { return "null"; }
        return encodeGeometry(value).toString();
    }

    // Produces a JSON array for the line string points.
    private static JsonArray lineStringToJson(final LineStringCoordinates lineString)
    {
        // Each position becomes one inner array from pointsToJson, so a line string of three
        // positions gives an array of three number arrays; the result array is presized to that
        // count.
        final int count = lineString.d0();
        final JsonArray array = new JsonArray(count);
        for (int i = 0; i < count; ++i)
        {
            array.add(pointsToJson(lineString.q0(i)));
        }
        return array;
    }

    // Produces a JSON array for the multi line string lines.
    private static JsonArray multiLineToJson(final MultiLineStringCoordinates multiLine)
    {
        // One level deeper than a line string: each line becomes a lineStringToJson array, so the
        // result nests arrays three deep.
        final int count = multiLine.d0();
        final JsonArray array = new JsonArray(count);
        for (int i = 0; i < count; ++i)
        {
            array.add(lineStringToJson(multiLine.q0(i)));
        }
        return array;
    }

    // Produces a JSON array for the multi point points.
    private static JsonArray multiPointToJson(final MultiPointCoordinates multiPoint)
    {
        // Has the same shape as a line string: an array of position arrays, one for each point.
        final int count = multiPoint.d0();
        final JsonArray array = new JsonArray(count);
        for (int i = 0; i < count; ++i)
        {
            array.add(pointsToJson(multiPoint.q0(i)));
        }
        return array;
    }

    // Produces a JSON array for the multi polygon polygons.
    private static JsonArray multiPolygonToJson(final MultiPolygonCoordinates multiPolygon)
    {
        // Each polygon becomes an array of rings, so the result nests arrays four deep.
        final int count = multiPolygon.d0();
        final JsonArray array = new JsonArray(count);
        for (int i = 0; i < count; ++i)
        {
            array.add(polygonToJson(multiPolygon.q0(i)));
        }
        return array;
    }

    // Produces a JSON object for the Geometry or Geography source.
    public static JsonObject encodeGeometry(final DataValue source)
    {
        // type.f() gives the numeric code that the switches below test; type.v() selects the
        // geography branch and type.w() the geometry branch, and a type that matches neither
        // reaches the exception at the end.
        final a6_2 type = source.c();
        int code = type.f();
        if (type.v())
        {
            final GeographyValue geography = GeographyCast.cast(source);
            final JsonObject json = new OrderedJsonObject();
            // The crs member is written only when the SRID differs from 4326; for example, SRID
            // 3857 adds a crs named "EPSG:3857", while SRID 4326 adds none.
            addCrs(json, geography.Y(), 4326);
            // Code 31 is handled before the switch because a collection carries "geometries"
            // rather than "coordinates"; each member is encoded by recursion, so it gets its own
            // type and possibly its own crs.
            if (code == 31)
            {
                final GeographyCollection collection = GeographyCollectionCast.cast(source);
                final GeographyValueList items = collection.i0();
                final JsonArray geometries = new JsonArray();
                final int count = items.d0();
                for (int i = 0; i < count; ++i)
                {
                    geometries.add(encodeGeometry(items.n0(i)));
                }
                // The geography collection also uses the type name "GeometryCollection", so
                // parseGeoJson tells the two kinds apart only by the required type it is given.
                json.putString("type", "GeometryCollection");
                json.putArray("geometries", geometries);
                return json;
            }
            // Each code from 25 to 30 casts the source to its matching class and encodes its
            // coordinates at the matching depth; any other code, such as 24, throws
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
            final GeometryValue geometry = GeometryValueCast.cast(source);
            // In the geometry branch the default SRID is 0, so a geometry with SRID 0 gets no crs
            // member.
            final JsonObject json = new JsonObject();
            addCrs(json, geometry.b0(), 0);
            // Code 39 is the geometry collection and is handled just like code 31 above, with
            // members from k0() instead of i0().
            if (code == 39)
            {
                final GeometryCollection collection = GeometryCollectionCast.cast(source);
                json.putString("type", "GeometryCollection");
                final JsonArray geometries = new JsonArray();
                final GeometryValueList items = collection.k0();
                final int count = items.d0();
                for (int i = 0; i < count; ++i)
                {
                    geometries.add(encodeGeometry(items.n0(i)));
                }
                json.putArray("geometries", geometries);
                return json;
            }
            // Codes 33 to 38 follow codes 25 to 30 in order and write the same type names, only
            // with the geometry classes and their j0() accessors.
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
        // This exception is reached only when the type is neither of the geography kind nor of the
        // geometry kind; the message includes type.h() for diagnosis.
        throw JsonException.l(CharBuffer.j(
            "GeoJson.format: unexpected type = ", type.h(), "."
        ));
    }

    // Produces a JSON array for the point coordinates.
    private static JsonArray pointsToJson(final ac points)
    {
        // Each coordinate is converted with JsonValueConverter.fromDouble in index order, so a
        // position holding two values becomes a two-element number array.
        final int count = points.d0();
        final JsonArray array = new JsonArray(count);
        for (int i = 0; i < count; ++i)
        {
            array.add(JsonValueConverter.fromDouble(points.r0(i)));
        }
        return array;
    }

    // Produces a JSON array for the polygon rings.
    private static JsonArray polygonToJson(final PolygonCoordinates rings)
    {
        // Each ring is stored as a line string, so a polygon becomes an array of ring arrays of
        // position arrays.
        final int count = rings.d0();
        final JsonArray array = new JsonArray(count);
        for (int i = 0; i < count; ++i)
        {
            array.add(lineStringToJson(rings.q0(i)));
        }
        return array;
    }

    // Adds a "crs" member naming the EPSG SRID, unless it is the default one.
    private static void addCrs(final JsonObject json, final int actual, final int expected)
    {
        // The caller passes the default for its kind, 4326 for geography and 0 for geometry. The
        // member written has the form {"type":"name","properties":{"name":"EPSG:<srid>"}}, which
        // is the shape readCrsSrid reads back.
        if (actual == expected) { return; }
        final JsonObject crs = new JsonObject();
        final JsonObject properties = new JsonObject();
        properties.putString("name", CharBuffer.i("EPSG:", IntFunctions.d(actual)));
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
    public static DataValue parse(final String text, final a6_2 type)
    {
        // When JsonValue.parse returns null, parse returns null as well. Any non-object value,
        // such as an array, raises a JsonException that wraps a CastException.
        final JsonValue value = JsonValue.parse(text);
        if (value == null) { return null; }
        if (!(value instanceof JsonObject))
        {
            throw JsonException.j(CastException.e(
                value, "com.sap.cloud.mobile.odata.json.JsonObject"
            ));
        }
        return parseGeoJson((JsonObject)value, type);
    }

    /**
     * Fills a geography that the caller has already created as the class for this code: it sets
     * the SRID first, using 4326 when there is no crs, then reads the collection members or the
     * coordinates. Passing an instance of a different class makes the matching cast helper throw
     * CastException.
     */
    private static GeographyValue readGeography(final JsonObject source, final int code, final GeographyValue geography)
    {
        geography.e0(readCrsSrid(source, 4326));
        if (code == 31)
        {
            final GeographyCollection collection = GeographyCollectionCast.cast(geography);
            final JsonArray geometries = source.getArray("geometries");
            final int count = geometries.size();
            // The list is presized to the member count and then filled by appending through m0.
            // Each member is parsed against q3_2.q and must come back as a GeographyValue, or
            // UndefinedException is thrown.
            collection.l0(new GeographyValueList(count));
            final a6_2 elemType = q3_2.q;
            for (int i = 0; i < count; ++i)
            {
                final DataValue item = parseGeoJson(geometries.getObject(i), elemType);
                if (!(item instanceof GeographyValue)) { throw new UndefinedException(); }
                collection.i0().m0((GeographyValue)item);
            }
            return geography;
        }
        // "coordinates" is read only for codes that are not collections, since a collection
        // returns above.
        final JsonArray coords = source.getArray("coordinates");
        // Each case converts with the helper of the matching nesting depth; for example, code 29
        // expects an array of rings, each an array of positions, each an array of numbers.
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

    /**
     * Works like readGeography for codes 33 to 39, but the SRID falls back to 0 when there is no
     * crs.
     */
    private static GeometryValue readGeometry(final JsonObject source, final int code, final GeometryValue geometry)
    {
        // The SRID is set before the collection or coordinates are read, so it is present even
        // when the value has no coordinates.
        geometry.f0(readCrsSrid(source, 0));
        if (code == 39)
        {
            final GeometryCollection collection = GeometryCollectionCast.cast(geometry);
            final JsonArray geometries = source.getArray("geometries");
            final int count = geometries.size();
            collection.n0(new GeometryValueList(count));
            // Members are parsed against q3_2.y, and each result must be a GeometryValue or
            // UndefinedException is thrown.
            final a6_2 elemType = q3_2.y;
            for (int i = 0; i < count; ++i)
            {
                final DataValue item = parseGeoJson(geometries.getObject(i), elemType);
                if (!(item instanceof GeometryValue)) { throw new UndefinedException(); }
                collection.k0().m0((GeometryValue)item);
            }
            return geometry;
        }
        // The coordinate cases mirror readGeography, using the geometry cast helpers and their l0
        // setters.
        final JsonArray coords = source.getArray("coordinates");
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

    /**
     * Reverses lineStringToJson: each element must itself be an array of numbers. An empty JSON
     * array gives coordinates with zero positions.
     */
    private static LineStringCoordinates toLineCoords(final JsonArray jsonArray)
    {
        final int count = jsonArray.size();
        final LineStringCoordinates lineString = new LineStringCoordinates(count);
        for (int i = 0; i < count; ++i)
        {
            lineString.n0(toPointCoords(jsonArray.getArray(i)));
        }
        return lineString;
    }

    /**
     * Each element is read as a line string, so the input is nested three levels deep.
     */
    private static MultiLineStringCoordinates toMultiLineCoords(final JsonArray jsonArray)
    {
        final int count = jsonArray.size();
        final MultiLineStringCoordinates multiLine = new MultiLineStringCoordinates(count);
        for (int i = 0; i < count; ++i)
        {
            multiLine.n0(toLineCoords(jsonArray.getArray(i)));
        }
        return multiLine;
    }

    /**
     * Has the same input shape as a line string, but the positions are stored as separate points.
     */
    private static MultiPointCoordinates toMultiPointCoords(final JsonArray jsonArray)
    {
        final int count = jsonArray.size();
        final MultiPointCoordinates multiPoint = new MultiPointCoordinates(count);
        for (int i = 0; i < count; ++i)
        {
            multiPoint.n0(toPointCoords(jsonArray.getArray(i)));
        }
        return multiPoint;
    }

    /**
     * Each element is read as a polygon, so the input is nested four levels deep.
     */
    private static MultiPolygonCoordinates toMultiPolygonCoords(final JsonArray jsonArray)
    {
        final int count = jsonArray.size();
        final MultiPolygonCoordinates multiPolygon = new MultiPolygonCoordinates(count);
        for (int i = 0; i < count; ++i)
        {
            multiPolygon.n0(toPolygonCoords(jsonArray.getArray(i)));
        }
        return multiPolygon;
    }

    // Parses a GeoJSON object into a value of the required type.
    // A required type code of 24 or 32 takes the found type when it is of the same kind.
    public static DataValue parseGeoJson(final JsonObject source, final a6_2 type)
    {
        // code is the required type's code, and found is the code derived from the "type" string,
        // taking geography numbers when type.v() is true. An unrecognized type string leaves found
        // at 0.
        int code = type.f();
        int found = 0;
        String value;
        value = source.getString("type");
        if (StringEquality.c(value, "Point"))
        {
            found = type.v() ? 25 : 33;
        }
        else if (StringEquality.c(value, "MultiPoint"))
        {
            found = type.v() ? 26 : 34;
        }
        else if (StringEquality.c(value, "LineString"))
        {
            found = type.v() ? 27 : 35;
        }
        else if (StringEquality.c(value, "MultiLineString"))
        {
            found = type.v() ? 28 : 36;
        }
        else if (StringEquality.c(value, "Polygon"))
        {
            found = type.v() ? 29 : 37;
        }
        else if (StringEquality.c(value, "MultiPolygon"))
        {
            found = type.v() ? 30 : 38;
        }
        else if (StringEquality.c(value, "GeometryCollection"))
        {
            found = type.v() ? 31 : 39;
        }
        // Codes 24 and 32 act as generic required types: code takes the found value when
        // a6_2.c(found) is of the same kind. For example, with required code 24, text "Polygon"
        // and type.v() true, found is 29, and if a6_2.c(29) is of the geography kind, code becomes
        // 29 and a GeographyPolygon is built.
        if ((found != code) && ((code == 24 && a6_2.c(found).v()) || (code == 32 && a6_2.c(found).w())))
        {
            code = found;
        }
        // Each case builds a value only when found equals code. For example, required code 33 with
        // text "LineString" gives found 35, leaves the switch, and throws below.
        switch (code)
        {
            case 25:
                if (found == 25)
                {
                    return readGeography(source, code, new GeographyPointValue());
                }
                break;
            case 26:
                if (found == 26)
                {
                    return readGeography(source, code, new GeographyMultiPoint());
                }
                break;
            case 27:
                if (found == 27)
                {
                    return readGeography(source, code, new GeographyLineString());
                }
                break;
            case 28:
                if (found == 28)
                {
                    return readGeography(source, code, new GeographyMultiLineString());
                }
                break;
            case 29:
                if (found == 29)
                {
                    return readGeography(source, code, new GeographyPolygon());
                }
                break;
            case 30:
                if (found == 30)
                {
                    return readGeography(source, code, new GeographyMultiPolygon());
                }
                break;
            case 31:
                if (found == 31)
                {
                    return readGeography(source, code, new GeographyCollection());
                }
                break;
            case 33:
                if (found == 33)
                {
                    return readGeometry(source, code, new GeometryPoint());
                }
                break;
            case 34:
                if (found == 34)
                {
                    return readGeometry(source, code, new GeometryMultiPoint());
                }
                break;
            case 35:
                if (found == 35)
                {
                    return readGeometry(source, code, new GeometryLineString());
                }
                break;
            case 36:
                if (found == 36)
                {
                    return readGeometry(source, code, new GeometryMultiLineString());
                }
                break;
            case 37:
                if (found == 37)
                {
                    return readGeometry(source, code, new GeometryPolygon());
                }
                break;
            case 38:
                if (found == 38)
                {
                    return readGeometry(source, code, new GeometryMultiPolygon());
                }
                break;
            case 39:
                if (found == 39)
                {
                    return readGeometry(source, code, new GeometryCollection());
                }
                break;
        }
        // The message reports the required type through type.h() and the raw "type" string as it
        // appeared in the input.
        throw JsonException.l(CharBuffer.l(
            "GeoJson.parse: expected type = ", type.h(), ", found type = ", value, "."
        ));
    }

    /**
     * Each element is read with JsonValueConverter.readDouble in order, and the count comes from
     * the JSON array, so positions of any length are kept as given.
     */
    private static ac toPointCoords(final JsonArray jsonArray)
    {
        final int count = jsonArray.size();
        final ac pointCoords = new ac(count);
        for (int i = 0; i < count; ++i)
        {
            final double value = JsonValueConverter.readDouble(jsonArray.getElement(i));
            pointCoords.n0(value);
        }
        return pointCoords;
    }

    /**
     * Each ring is read as a line string, matching the layout that polygonToJson writes.
     */
    private static PolygonCoordinates toPolygonCoords(final JsonArray jsonArray)
    {
        final int count = jsonArray.size();
        final PolygonCoordinates polygon = new PolygonCoordinates(count);
        for (int i = 0; i < count; ++i)
        {
            polygon.n0(toLineCoords(jsonArray.getArray(i)));
        }
        return polygon;
    }

    // Reads the EPSG SRID from the "crs" member, or returns the fallback when there is none.
    private static int readCrsSrid(final JsonObject json, final int fallback)
    {
        final JsonObject crs = json.optObject("crs");
        if (crs == null) { return fallback; }
        // A crs object must provide "type" and "properties.name", because both are read with
        // getters rather than optional lookups.
        final String type = crs.getString("type");
        if (StringEquality.e(type, "name"))
        {
            throw JsonException.l(CharBuffer.j(
                "Expected crs type = \"name\", found crs type = \"", type, "\"."
            ));
        }
        final String fullname = crs.getObject("properties").getString("name");
        // The name must start with "EPSG:"; any other naming scheme is rejected with a
        // JsonException.
        if (!p2_2.M(fullname, "EPSG:"))
        {
            throw JsonException.l(CharBuffer.j(
                "Expected crs name with EPSG legacy identifier, found \"", fullname, "\"."
            ));
        }
        // The five characters of "EPSG:" are skipped and the rest is parsed as a number, so
        // "EPSG:3857" gives "3857" and then 3857.
        return NumberText.B(p2_2.Q(fullname, 5));
    }
}
