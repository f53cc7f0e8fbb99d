/*
 * Holds one shared a6_2 instance per path kind, each pairing a numeric code with its display name.
 * The eight codes run from 56 through 63, each used once.
 */
package com.sap.cloud.mobile.odata;

abstract class PathTypes
{
	public static final a6_2 ANNOTATION_PATH = new a6_2(58, "AnnotationPath");
	public static final a6_2 DYNAMIC_PATH = new a6_2(62, "DynamicPath");
	public static final a6_2 NAVIGATION_PATH = new a6_2(60, "NavigationPath");
	public static final a6_2 DATA_PATH = new a6_2(56, "DataPath");
	public static final a6_2 PATH_EXPRESSION = new a6_2(57, "PathExpression");
	public static final a6_2 PROPERTY_PATH = new a6_2(61, "PropertyPath");
	public static final a6_2 STRUCTURAL_PATH = new a6_2(59, "StructuralPath");
	public static final a6_2 TARGET_PATH = new a6_2(63, "TargetPath");
}
