package com.sap.cloud.mobile.odata;

/**
 * The primitive data types, by the codes qc.formatTypeName writes.
 */
public abstract class q3_2 {
    public static final a6_2 a = a6_2.e;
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
    public static final a6_2 b = new a6_2(2, "Edm.Binary");
    public static final a6_2 d = new a6_2(5, "Edm.SByte");
    public static final a6_2 f = new a6_2(6, "Edm.Int16");
    public static final a6_2 j = new a6_2(13, "Edm.Byte");
    public static final a6_2 k = new a6_2(14, "Edm.UInt16");
    /**
     * Expressions: parameter alias (65), function call (66), operator call (67).
     */
    public static final a6_2 n = new a6_2(65, "Edm.Untyped");
    public static final a6_2 m = new a6_2(66, "Edm.Untyped");
    public static final a6_2 l = new a6_2(67, "Edm.Untyped");
    /**
     * Geography (p polygon, q point ...) and geometry (x polygon, y point ...) types.
     */
    public static final a6_2 q = new a6_2(51, "Edm.GeographyPoint");
    public static final a6_2 H = new a6_2(52, "Edm.GeographyMultiPoint");
    public static final a6_2 J = new a6_2(53, "Edm.GeographyLineString");
    public static final a6_2 K = new a6_2(54, "Edm.GeographyMultiLineString");
    public static final a6_2 p = new a6_2(55, "Edm.GeographyPolygon");
    public static final a6_2 L = new a6_2(56, "Edm.GeographyMultiPolygon");
    public static final a6_2 M = new a6_2(57, "Edm.GeographyCollection");
    public static final a6_2 y = new a6_2(58, "Edm.GeometryPoint");
    public static final a6_2 z = new a6_2(59, "Edm.GeometryMultiPoint");
    public static final a6_2 A = new a6_2(60, "Edm.GeometryLineString");
    public static final a6_2 D = new a6_2(61, "Edm.GeometryMultiLineString");
    public static final a6_2 x = new a6_2(62, "Edm.GeometryPolygon");
    public static final a6_2 E = new a6_2(63, "Edm.GeometryMultiPolygon");
    public static final a6_2 F = new a6_2(64, "Edm.GeometryCollection");
}
