/*
 * Holds the optional facets of a type, such as length, precision, scale, nullability, Unicode,
 * spatial reference and a mapped value. Each facet is a boxed value or reference, so null means
 * "not specified", and merge uses exactly that: an overlay's specified facets win and its
 * unspecified ones are filled from a base. toString writes the specified facets in a fixed order:
 * isNullable, isUnicode, minLength, maxLength, precision, scale, srid.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Booleans;
import com.sap.cloud.mobile.odata.core.IntegerValues;

public class TypeFacets {
    private AbstractValue mappedValue;
    private Integer maxLength;
    private Integer minLength;
    private Integer precision;
    private Integer scale;
    private Boolean isNullable;
    private Boolean isUnicode;
    private Integer srid;

    /**
     * With a null base, returns overlay unchanged, even if it is null. Otherwise overlay is first
     * passed through TypeFacetsFactory.orEmpty, then each facet is set in place to the overlay's
     * own value if non-null or else the base's, and that same object is returned, so the caller's
     * overlay is modified. Example: base maxLength 10 and precision 5, overlay maxLength 20 and
     * precision null, gives maxLength 20 and precision 5.
     */
    public static TypeFacets merge(TypeFacets base, TypeFacets overlay) {
        if (base != null) {
            overlay = TypeFacetsFactory.orEmpty(overlay);
            overlay.setNullable(pickBoolean(base.getNullable(), overlay.getNullable()));
            overlay.setUnicode(pickBoolean(base.getUnicode(), overlay.getUnicode()));
            overlay.setMinLength(pickInteger(base.getMinLength(), overlay.getMinLength()));
            overlay.setMaxLength(pickInteger(base.getMaxLength(), overlay.getMaxLength()));
            overlay.setPrecision(pickInteger(base.getPrecision(), overlay.getPrecision()));
            overlay.setScale(pickInteger(base.getScale(), overlay.getScale()));
            overlay.setSrid(pickInteger(base.getSrid(), overlay.getSrid()));
            overlay.setMappedValue(pickValue(base.getMappedValue(), overlay.getMappedValue()));
        }
        return overlay;
    }

    /**
     * The second argument wins whenever it is non-null; the first is only a fallback. The two
     * helpers below follow the same rule for Integer and AbstractValue.
     */
    private static Boolean pickBoolean(Boolean argument1, Boolean argument2) {
        return argument2 != null ? argument2 : argument1;
    }

    private static Integer pickInteger(Integer argument1, Integer argument2) {
        return argument2 != null ? argument2 : argument1;
    }

    private static AbstractValue pickValue(AbstractValue argument1, AbstractValue argument2) {
        return argument2 != null ? argument2 : argument1;
    }

    public final AbstractValue getMappedValue() {
        return mappedValue;
    }

    public final Integer getMaxLength() {
        return maxLength;
    }

    public final Integer getMinLength() {
        return minLength;
    }

    public final Integer getPrecision() {
        return precision;
    }

    public final Integer getScale() {
        return scale;
    }

    public final Integer getSrid() {
        return srid;
    }

    public final Boolean getNullable() {
        return isNullable;
    }

    public final Boolean getUnicode() {
        return isUnicode;
    }

    public final void setMappedValue(AbstractValue value) {
        mappedValue = value;
    }

    public final void setMaxLength(Integer value) {
        maxLength = value;
    }

    public final void setMinLength(Integer value) {
        minLength = value;
    }

    public final void setNullable(Boolean value) {
        isNullable = value;
    }

    public final void setPrecision(Integer value) {
        precision = value;
    }

    public final void setScale(Integer value) {
        scale = value;
    }

    public final void setSrid(Integer value) {
        srid = value;
    }

    public final void setUnicode(Boolean value) {
        isUnicode = value;
    }

    /**
     * Only non-null facets are written, and mappedValue is never written here.
     */
    public String toString() {
        JsonObjectValue object = new JsonObjectValue();
        object.put("@type", StringValue2.of("TypeFacets"));
        Boolean nullable = getNullable();
        if (nullable != null) {
            // Booleans are written as DataBoolean and the integer facets below as Int32Value, each
            // unboxed only after its null check.
            object.put("isNullable", DataBoolean.valueOf(Booleans.unboxNonNull(nullable)));
        }
        Boolean unicode = getUnicode();
        if (unicode != null) {
            object.put("isUnicode", DataBoolean.valueOf(Booleans.unboxNonNull(unicode)));
        }
        Integer minLength = getMinLength();
        if (minLength != null) {
            object.put("minLength", Int32Value.of(IntegerValues.unboxInt(minLength)));
        }
        Integer maxLength = getMaxLength();
        if (maxLength != null) {
            object.put("maxLength", Int32Value.of(IntegerValues.unboxInt(maxLength)));
        }
        Integer precision = getPrecision();
        if (precision != null) {
            object.put("precision", Int32Value.of(IntegerValues.unboxInt(precision)));
        }
        Integer scale = getScale();
        if (scale != null) {
            object.put("scale", Int32Value.of(IntegerValues.unboxInt(scale)));
        }
        Integer srid = getSrid();
        if (srid != null) {
            object.put("srid", Int32Value.of(IntegerValues.unboxInt(srid)));
        }
        return object.toString();
    }

}
