/*
 * Describes a structured data type that is never an entity type. A static initializer builds two
 * shared instances, UNDEFINED and COMPLEX_TYPE, whose property, key, navigation and action
 * collections all point to PropertyCollection.EMPTY. The base-type link set through
 * setBaseComplexType is followed by getBaseComplexType and isSubtypeOf. toString gives a short
 * JSON description holding only the type kind and name.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ContextualTask;

/**
 * Definition of a structured data type
 */
public class ComplexType2 extends StructuralType2 {
    public static final ComplexType2 UNDEFINED;
    public static final ComplexType2 COMPLEX_TYPE;
    private static ComplexType2 createUndefined(String namespace, PropertyCollection properties
            , String name1, PropertyCollection keyProperties, PropertyCollection allProperties
            , PropertyCollection navigationProperties, PropertyCollection actions, PropertyMap3 declaredType) {
        ComplexType2 result = new ComplexType2();
        result.setNamespace(namespace);
        result.setProperties(properties);
        result.setTypeName(name1);
        result.setKeyProperties(keyProperties);
        result.setAllProperties(allProperties);
        result.setNavigationProperties(navigationProperties);
        result.setActions(actions);
        result.setDeclaredType(declaredType);
        return result;
    }
    /**
     * Same steps as createUndefined, plus setHasDefault; only COMPLEX_TYPE is built this way.
     */
    private static ComplexType2 createWithDefault(String namespace, PropertyCollection properties
            , String name1, PropertyCollection keyProperties, PropertyCollection allProperties
            , PropertyCollection navigationProperties, PropertyCollection actions, PropertyMap3 declaredType
            , boolean defaultProperties) {
        ComplexType2 result = new ComplexType2();
        result.setNamespace(namespace);
        result.setProperties(properties);
        result.setTypeName(name1);
        result.setKeyProperties(keyProperties);
        result.setAllProperties(allProperties);
        result.setNavigationProperties(navigationProperties);
        result.setActions(actions);
        result.setDeclaredType(declaredType);
        result.setHasDefault(defaultProperties);
        return result;
    }

    static {
        // Every collection of both shared instances is the same PropertyCollection.EMPTY object,
        // so none of them carries members.
        PropertyCollection with4 = PropertyCollection.EMPTY;
        PropertyCollection navigationProperties = with4;
        PropertyCollection allProperties = with4;
        PropertyCollection keyProperties = with4;
        PropertyCollection properties = navigationProperties;
        PropertyCollection actions = with4;
        String name1 = "undefined";
        String namespace = "undefined";
        PropertyMap3 declaredType = PropertyMap3.NULL_INSTANCE;
        UNDEFINED = createUndefined(namespace, properties, name1, keyProperties, allProperties, navigationProperties, actions, declaredType);
        PropertyCollection with3 = PropertyCollection.EMPTY;
        navigationProperties = with3;
        allProperties = with3;
        keyProperties = with3;
        properties = navigationProperties;
        actions = with3;
        name1 = "Edm.ComplexType";
        namespace = "ComplexType";
        // Only COMPLEX_TYPE sets hasDefault; UNDEFINED keeps whatever a new instance starts with.
        boolean hasDefault = true;
        declaredType = PropertyMap3.NULL_INSTANCE;
        COMPLEX_TYPE = createWithDefault(namespace, properties, name1, keyProperties, allProperties, navigationProperties, actions, declaredType, hasDefault);
    }

    private EntryList annotationTerm;

    public final EntryList getAnnotationTerm() {
        return this.annotationTerm;
    }

    /**
     * Returns null both when there is no base type and when the base type is some other kind of
     * DataType.
     */
    public ComplexType2 getBaseComplexType() {
        ComplexType2 result;
        DataType baseType = this.getBaseType();
        if (baseType instanceof ComplexType2) {
            result = (ComplexType2) baseType;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Walks up the base chain recursively, comparing by identity and not by equals. For C extends
     * B extends A, C.isSubtypeOf(A) finds B != A, recurses into B, finds A == A and returns true.
     * A type is not reported as a subtype of itself unless it appears in its own base chain. The
     * base chain must be acyclic for the recursion to end.
     */
    public boolean isSubtypeOf(ComplexType2 other) {
        boolean result;
        boolean ret = false;

        ComplexType2 baseType = getBaseComplexType();
        if (baseType != null) {
            if (baseType == other) {
                ret = true;
            } else {
                ret = baseType.isSubtypeOf(other);
            }
        }
        result = ret;
        return result;
    }

    public void accept(ContextualTask visitor) {
        // The visitor is only passed to setSourceInfo; properties and base types are not visited.
        this.setSourceInfo(visitor);
    }


    public final void setAnnotationTerm(EntryList annotationTerm) {
        this.annotationTerm = annotationTerm;
    }


    public void setBaseComplexType(ComplexType2 value) {
        this.setBaseType(value);
    }

    @Override
    public boolean isComplexType() {
        boolean result;
        // A complex type is one whether or not it has annotation terms.
        result = true;
        return result;
    }

    @Override
    public boolean isEntityType() {
        boolean result;
        // A complex type is never an entity type, whatever its base type.
        result = false;
        return result;
    }

    @Override
    public int getTypeCode() {
        return 43;
    }

    @Override
    public String toString() {
        // Only @type and name are written; properties and base type are left out of the text.
        JsonObjectValue result = new JsonObjectValue();
        result.put("@type", StringValue2.of("ComplexType"));
        result.put("name", StringValue2.of(this.getTypeName2()));
        return result.toString();
    }
}
