package com.sap.cloud.mobile.odata;

/**
 * Path data types use codes 56 to 63, one code per kind. They are declared in a different order
 * from their codes.
 */
abstract class PathTypes
{
	public static final com.sap.cloud.mobile.odata.DataType ANNOTATION_PATH = com.sap.cloud.mobile.odata.DataType.createPrimitive(58, "AnnotationPath");
	public static final com.sap.cloud.mobile.odata.DataType DYNAMIC_PATH = com.sap.cloud.mobile.odata.DataType.createPrimitive(62, "DynamicPath");
	public static final com.sap.cloud.mobile.odata.DataType NAVIGATION_PATH = com.sap.cloud.mobile.odata.DataType.createPrimitive(60, "NavigationPath");
	public static final com.sap.cloud.mobile.odata.DataType DATA_PATH = com.sap.cloud.mobile.odata.DataType.createPrimitive(56, "DataPath");
	public static final com.sap.cloud.mobile.odata.DataType PATH_EXPRESSION = com.sap.cloud.mobile.odata.DataType.createPrimitive(57, "PathExpression");
	public static final com.sap.cloud.mobile.odata.DataType PROPERTY_PATH = com.sap.cloud.mobile.odata.DataType.createPrimitive(61, "PropertyPath");
	public static final com.sap.cloud.mobile.odata.DataType STRUCTURAL_PATH = com.sap.cloud.mobile.odata.DataType.createPrimitive(59, "StructuralPath");
	public static final com.sap.cloud.mobile.odata.DataType TARGET_PATH = com.sap.cloud.mobile.odata.DataType.createPrimitive(63, "TargetPath");
}
