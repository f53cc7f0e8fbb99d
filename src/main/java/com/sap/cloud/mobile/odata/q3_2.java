/*
 * Holds the shared a6_2 type constants, each pairing a numeric code with an Edm type name, for
 * primitive values, expression kinds and spatial types. Names repeat across codes: 9 and 10 are
 * both Edm.Decimal, 22 and 23 are both Edm.Duration, and 65 to 67 are all Edm.Untyped. Only the
 * code tells such constants apart.
 */
package com.sap.cloud.mobile.odata;

/**
 * The primitive data types, by the codes qc.formatTypeName writes.
 */
public abstract class q3_2 {
    /**
     * a reuses the existing a6_2.e object rather than building a new one, so a and a6_2.e are the
     * same reference.
     */
    public static final a6_2 a = a6_2.e;
    /**
     * I, code 1, is the type that every ze string value reports from its c method.
     */
    public static final a6_2 I = new a6_2(1, "Edm.String");
    public static final a6_2 c = new a6_2(3, "Edm.Boolean");
    public static final a6_2 B = new a6_2(7, "Edm.Int32");
    public static final a6_2 G = new a6_2(8, "Edm.Int64");
    public static final a6_2 C = new a6_2(9, "Edm.Decimal");
    public static final a6_2 g = new a6_2(10, "Edm.Decimal");
    public static final a6_2 h = new a6_2(12, "Edm.Double");
    public static final a6_2 e = new a6_2(4, "Edm.String");
    public static final a6_2 i = new a6_2(11, "Edm.Single");
    public static final a6_2 u = new a6_2(17, "Edm.Guid");
    public static final a6_2 o = new a6_2(18, "Edm.Date");
    public static final a6_2 r = new a6_2(19, "Edm.TimeOfDay");
    public static final a6_2 s = new a6_2(20, "Edm.DateTime");
    public static final a6_2 t = new a6_2(21, "Edm.DateTimeOffset");
    public static final a6_2 v = new a6_2(22, "Edm.Duration");
    public static final a6_2 N = new a6_2(23, "Edm.Duration");
    /**
     * Declaration order does not follow code order: b is code 2 although it is declared after code
     * 23, so field position says nothing about a code.
     */
    public static final a6_2 b = new a6_2(2, "Edm.Binary");
    public static final a6_2 d = new a6_2(5, "Edm.SByte");
    public static final a6_2 f = new a6_2(6, "Edm.Int16");
    public static final a6_2 j = new a6_2(13, "Edm.Byte");
    public static final a6_2 k = new a6_2(14, "Edm.UInt16");
    /**
     * Expressions: parameter alias (65), function call (66), operator call (67).
     */
    public static final a6_2 n = new a6_2(65, "Edm.Untyped");
    /**
     * sc.c returns m for every function call, and yc.c returns l for every operator call.
     */
    public static final a6_2 m = new a6_2(66, "Edm.Untyped");
    public static final a6_2 l = new a6_2(67, "Edm.Untyped");
    /**
     * Geography types (24 any, 25 point ... 31 collection) and geometry types (32 any, 33 point ... 39 collection, each 8
     * above its geography one), as GeoJson reads the codes.
     */
    public static final a6_2 q = new a6_2(24, "Edm.Geography");
    public static final a6_2 O = new a6_2(25, "Edm.GeographyPoint");
    public static final a6_2 H = new a6_2(26, "Edm.GeographyMultiPoint");
    public static final a6_2 J = new a6_2(27, "Edm.GeographyLineString");
    public static final a6_2 K = new a6_2(28, "Edm.GeographyMultiLineString");
    public static final a6_2 p = new a6_2(29, "Edm.GeographyPolygon");
    public static final a6_2 L = new a6_2(30, "Edm.GeographyMultiPolygon");
    public static final a6_2 M = new a6_2(31, "Edm.GeographyCollection");
    /**
     * A worked case of the +8 rule: GeographyPolygon is 29, so GeometryPolygon is 37.
     */
    public static final a6_2 y = new a6_2(32, "Edm.Geometry");
    public static final a6_2 P = new a6_2(33, "Edm.GeometryPoint");
    public static final a6_2 z = new a6_2(34, "Edm.GeometryMultiPoint");
    public static final a6_2 A = new a6_2(35, "Edm.GeometryLineString");
    public static final a6_2 D = new a6_2(36, "Edm.GeometryMultiLineString");
    public static final a6_2 x = new a6_2(37, "Edm.GeometryPolygon");
    public static final a6_2 E = new a6_2(38, "Edm.GeometryMultiPolygon");
    public static final a6_2 F = new a6_2(39, "Edm.GeometryCollection");
}
