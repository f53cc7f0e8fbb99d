package com.sap.cloud.mobile.odata;

/**
 * Base of the geography (GeographyValue) and geometry (GeometryValue) values.
 */
public abstract class GeospatialValue extends DataValue {
}
