/*
 * Stores the property values of a complex or entity instance in a value array, with a parallel bit
 * set recording which slots have been set. Slots are indexed by each property's precision or, for
 * sparse instances, by the slot the sparse map assigns. Public get, set, unset and has calls send
 * DataPath operands and isFixedLength properties through recursive path helpers that walk parent
 * paths. Other properties go through propertyIndex, which confirms the property object belongs to
 * this instance's type before its precision is used. Negative precisions are pseudo-properties
 * that read or write entity tag, media type or content of stream links instead of slots. The
 * arrays start empty, so setSparse and setSparseMap must come before allocateValues (or
 * growValues), because both decide the slot count.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.BooleanBits;
import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.CountingIntArray;
import com.sap.cloud.mobile.odata.core.ErrorMessages;
import com.sap.cloud.mobile.odata.core.IntegerFormat;
import com.sap.cloud.mobile.odata.core.Mutex;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;

/**
 * Abstract base class for values of structured types (complex and entity values).
 * <p>
 * When {@code threadSafe} is set, accessors are guarded by {@code lock}.
 */
public abstract class StructuredValue extends AbstractValue {
    /**
     * Locked only while threadSafe is true; each locking accessor unlocks in a finally block, so
     * an exception or early return still releases it.
     */
    Mutex lock = new Mutex();
    /**
     * Starts false, so no locking happens by default; setSparse, setSparseMap, getValues,
     * allocateValues, growValues and initializeValues never take the lock themselves.
     */
    boolean threadSafe = false;

    /**
     * The property values, indexed by property precision (or by the sparse map index
     * when the structure is sparse).
     */
    private ValueArray values = ValueArray.EMPTY;

    /**
     * Flags telling which entries of {@code values} have been set.
     *
     * @see BooleanBits
     */
    private BooleanBits valueFlags = BooleanBits.EMPTY;

    /**
     * Whether {@code values} holds only the subset of properties mapped by {@code sparseMap}.
     */
    private boolean sparse = false;

    /**
     * Maps property precisions to indexes into {@code values} when the structure is sparse.
     */
     private CountingIntArray sparseMap = emptySparseMap;
     /**
      * Each instance starts with this shared zero-sized map and keeps it until setSparseMap
      * replaces it.
      */
     private static CountingIntArray emptySparseMap = new CountingIntArray(0, 0);
     /**
      * Private and never handed out, so it never equals a caller's property; propertyIndex
      * compares against it for out-of-range precisions so they fall into the mismatch branch.
      */
     private static Property sentinelProperty = new Property();

    // ================================================================================
    // PRIVATE METHODS
    // ================================================================================

    private AbstractValue valueOrDefault(AbstractValue value, DataType refType) {
        // A null value of a collection type becomes a new zero-capacity collection of the matching
        // kind, so getValue returns an empty collection instead of null. A null of a
        // non-collection type passes through as null, and a collection type that is none of the
        // three kinds raises UndefinedException.
        if ( value == null && refType.isCollection() ) {
            if (refType.isCollectionOfPrimitive()) {
                return new ExpressionCollection(0).setAnnotations(refType);

            } else if (refType.isCollectionOfComplex()) {
                return new ValueCollection(0).setItemType(refType);

            } else if (refType.isCollectionOfEntity()) {
                return new EntityList(0).setDataType(refType);
            }
            else
                throw new UndefinedException();
        }
        return value;
    }

    /**
     * Finds the structural type a path ends at, resolving parent paths first. A segment with a
     * Property uses that property's type directly; otherwise its name is looked up in the parent
     * path's type, or in getStructureType() at the root. For a path a/b without Property objects,
     * a is resolved in this type, then b in a's type.
     */
    private StructuralType resolvePathType(DataPath p) {
        DataType pathType;

        Property property = p.getProperty();
        if ( property == null ) {

            DataPath parent = p.getParent();
            if ( parent != null ) {

                StructuralType parentType = resolvePathType(parent);
                String name = p.getName();
                if  (name != null) {
                    property = parentType.getProperty( name );
                    pathType = property.getEdmType();

                } else {
                    // With neither a Property nor a name there is nothing to look up, so the path
                    // is rejected with its description.
                    throw UndefinedException.of("pathStructureType (no defined " +
                      "or dynamic property): " + ErrorMessages.describe(p));
                }
            } else {
                String name = p.getName();
                if  (name != null) {
                    StructuralType thisStructureType  = getStructureType();
                    property = thisStructureType.getProperty(name);
                    pathType = property.getEdmType();

                } else {
                    throw UndefinedException.of("pathStructureType (no defined " +
                      "or dynamic property): " + ErrorMessages.describe(p));
                }    
            }    

        } else {
            pathType = property.getEdmType();
        }    
        // The result is used by setPathValue and unsetPathValue as the type of a container to
        // create, so it goes through StructureTypeCast.cast.
        return StructureTypeCast.cast(pathType);
    }

    /**
     * Writes a value at a path. A root segment is written into this instance. For a nested segment
     * the parent value is read first; if it is missing, a default value of the parent's structural
     * type is created and stored at the parent path. That store recurses, so any missing ancestors
     * are created too, and then the child property is written into the parent.
     */
    private void setPathValue(DataPath p, AbstractValue value) {

        // get the path prefix
        DataPath parent = p.getParent();
        if (parent == null) {
            Property property = p.getProperty();
            if (property != null) 
                setProperty( property, value );
            else {
                String name = p.getName();
                if (name != null) {
                    StructuralType thisStructureType  = getStructureType();
                    property = thisStructureType.getProperty(name);
                    setProperty(property, value);
                } else
                    throw UndefinedException.of("setPathValue (no defined " +
                        "or dynamic property): " + ErrorMessages.describe(p));
            }       

        } else {
            // create the missing parent value on demand
            AbstractValue pathValue = getPathValue(parent);
            // Without this step a nested write under an unset complex parent would have no
            // container to go into; resolvePathType supplies the type to instantiate.
            if (pathValue == null) {
                StructuralType refType = resolvePathType(parent);
                pathValue = EdmSupport.defaultValueOf(refType);
                setPathValue( parent, pathValue );
            }    

            // The child goes through the container's own setProperty, so that container's lock,
            // propertyIndex check and checkSettable apply to it.
            StructuredValue container = StructureBaseCaster.cast(pathValue);
            Property property = p.getProperty();
            if (property  != null) {
                container.setProperty(property, value);
            } else {
                String name = p.getName();
                if  (name != null) {
                    StructuralType childType = container.getStructureType();
                    property = childType.getProperty(name);
                    container.setProperty(property, value);
                } else
                    throw UndefinedException.of("setPathValue (no defined " +
                        "or dynamic property): " + ErrorMessages.describe(p));
            }    
        }
    }

    /**
     * Mirrors setPathValue for clearing. An unset parent is still created and stored first, so
     * unsetting a nested property can leave a newly created parent in place that holds one unset
     * child.
     */
    private void unsetPathValue(DataPath p) {
        DataPath parent = p.getParent();
        if (parent == null) {
            Property prop = p.getProperty();
            if (prop != null) {
                unsetProperty(prop); 

            } else {
                String name = p.getName();
                if (name != null) {
                    prop = getStructureType().getProperty(name);
                    unsetProperty(prop);
                }
                else
                    throw UndefinedException.of("unsetPathValue (no defined " +
                        "or dynamic property): " + ErrorMessages.describe(p));
            }    
        } else {    
            AbstractValue pathValue = getPathValue(parent);
            if (pathValue == null) {
                StructuralType refType = resolvePathType(parent);
                pathValue = EdmSupport.defaultValueOf(refType);
                setPathValue( parent, pathValue );
            }     
            StructuredValue container = StructureBaseCaster.cast(pathValue);
            Property prop = p.getProperty();
            if (prop  != null) {
                container.unsetProperty(prop);

            } else {
                String name = p.getName();
                if  (name != null) {
                    StructuralType childType = container.getStructureType();
                    prop = childType.getProperty(name);
                    container.unsetProperty(prop);

                } else
                    throw UndefinedException.of("unsetPathValue (no defined " +
                        "or dynamic property): " + ErrorMessages.describe(p));
            }
        }    
    }

    /**
     * Builds a fresh stream link that records its media property and the structural type owning
     * it; allocateValues stores one in each stream slot.
     */
    private static StreamInfo newStreamLink(MediaProperty link, StructuralType container) {
        StreamInfo streamInfo = new StreamInfo();
        streamInfo.setStreamProperty(link);
        streamInfo.setOwningType(container);         
        return streamInfo;
    }

    /**
     * Maps a property to its slot by precision after confirming that the type's getKind array
     * holds this very Property object at that index. Negative precisions are returned unchanged
     * for the pseudo-property handling in the callers. On a mismatch the lookup retries with the
     * property's parent; with no parent, it ends in a usage error.
     */
    private int propertyIndex(Property prop) {
        int index = prop.getPrecision();
        if ( index < 0 ) {
            return index;
        } else {
            NavigationArray map = getStructureType().getKind();
            // A precision past the array's end compares against sentinelProperty, so it takes the
            // mismatch branch instead of reading outside the array.
            Property property = (index >= 0 && index < map.size()) ? map.getItem(index) 
                                                                    : sentinelProperty;
            if ( property != prop ) {
                // A property whose own object is not in the array takes its parent's slot. For
                // example, a property with precision 4 whose parent sits at index 4 resolves to 4
                // through the recursive call.
                Property parent = prop.getParent();
                if ( parent != null )
                    return propertyIndex(parent);
                else {
                    // These checks raise assertion failures for an empty array, or for one whose
                    // size differs from the getKeyProperties count, before the usage error is
                    // built.
                    if (map == NavigationArray.EMPTY)
                        Assertions.fail("StructureMap " +
                                "propertyArray wasn't initialized for " + 
                                getStructureType().getTypeName2() + "!" );
                    PropertyCollection keyProperties = getStructureType().getKeyProperties();
                    int count = keyProperties.length();
                    if (map.size() != count)
                        Assertions.fail("StructureMap propertyArray " +
                            "and propertyList lengths (" +
                            IntegerFormat.toDecimalString(map.size()) + ", " +
                            IntegerFormat.toDecimalString(count) + 
                            ") are mismatched for " +
                            getStructureType().getTypeName2() + "!" );
                    Assertions.failUnless( map.size() == getStructureType().getKeyProperties().length(), "/Users/home/builder/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/structure/StructureBase_check.xs:32:9" );

                    // The message says complex when getType() is complex and entity in every other
                    // case.
                    String complexOrEntity = (getType().isComplex()) ? "complex" : "entity";
                    // A matching parent name despite the failed identity check is reported as a
                    // reference from a different parsed metadata document; advice is added when
                    // isRequired is set.
                    if ( StringComparisons.isEqual(prop.getParentName(),
                                                    getStructureType().getTypeName2()) ) {
                        String nsource = prop.isRequired() ? (
                                " This property has been removed from the latest service " +
                                "metadata - if this application is using proxy classes" +
                                " they should be regenerated with the \"-nullable:properties\" option." +
                                " That will permit the use of null values to represent removed properties." ) : (
                                "" );
                        throw UsageException.of( "Invalid property reference: the application attempted to access property '" + prop.getPath() + "' in a value of " +complexOrEntity+ " type '" +
                            getStructureType().getTypeName2() + "', " +
                            "but the property reference and " +complexOrEntity+ " type were obtained from " +
                            "different parsed metadata documents." + nsource );
                    } else
                        throw UsageException.of( "Invalid property reference: the application attempted to access property '" + prop.getPath() + "' in a value of " +complexOrEntity+ " type '" +
                                getStructureType().getTypeName2() + "'." );
                }
            } else {
                return index;
            }
        }    
    }

    /**
     * Validates a value read from a slot before it is returned. A null is ambiguous, so the flag
     * bit decides. Never set raises UndefinedException with the numbered hints. Explicitly stored
     * null is accepted only when isGenerated is true; otherwise it raises CastException. A
     * non-null value must pass isValueCompatible.
     */
    private void checkGettable(Property prop, AbstractValue value) {

        if (value == null) {

            // a null value may mean "not set" or it may be an explicitly stored null

            int index = prop.getPrecision();
            boolean ok;
            if ( isSparse() ) {
                // On sparse instances the precision is first translated to a sparse slot; a
                // negative result means the property was not selected, and it counts as not set.
                index = getSparseMap().get(index);
                if ( index < 0) {
                    ok = false;
                } else {
                    ok = valueFlags.getBit(index);
                }
            } else {
                ok =  valueFlags.getBit(index);
            }
            if ( !ok )
                throw UndefinedException.of("Cannot get property '" + prop.getName() +
                    "' of type '" + prop.getEdmType().getTypeName() + (prop.isGenerated() ? "?" : "") + "' in" +
                    (getType().isComplex() ? " complex" : "") +
                    (getType().isEntity()  ? " entity" : "") +
                    " type '" + getStructureType().getTypeName2() + "', because the value is not set." + undefinedPropertyHint(prop) );
            else if ( !prop.isGenerated() ) {
                throw CastException.of("Cannot get non-nullable property '" + prop.getName() + "' of type '" +
                        prop.getEdmType().getTypeName() + "' in" +
                        (!getType().isComplex() ? "" : " complex") +
                        (!getType().isEntity()  ? "" : " entity") +
                        " type '" + getStructureType().getTypeName2() + "', because the value is unexpectedly null." );

            }
        } else {
            if ( !isValueCompatible(prop, value) ) {
                throw CastException.of("Cannot get property '" +  prop.getName() + "' of type '" +
                     prop.getEdmType().getTypeName() + (prop.isGenerated() ? "?" : "") + "' in" +
                     (getType().isComplex() ? " complex" : "") +
                     (getType().isEntity()  ? " entity" : "") +
                     " type '" + getStructureType().getTypeName2() +
                     "' as value of type '" + value.getType().getTypeName() + "'." );    
            }
        }
    }

    /**
     * The write-side counterpart of checkGettable. Null is allowed only for isGenerated
     * properties, and a non-null value must pass isValueCompatible. Failures are CastException
     * naming the property, the structure type and the value's type.
     */
    private void checkSettable(Property prop, AbstractValue value) {

        if (value == null) {
            if ( !prop.isGenerated() )
                throw CastException.of("Cannot set non-nullable property '" + prop.getName() + "' of type '" +
                        prop.getEdmType().getTypeName() + "' in" +
                        (!getType().isComplex() ? "" : " complex") +
                        (!getType().isEntity()  ? "" : " entity") +
                        " type '" + getStructureType().getTypeName2() + "', because the value is unexpectedly null." );
        } else {
            if ( !isValueCompatible(prop, value) ) {
                throw CastException.of("Cannot set property '" + prop.getName() + "' of type '" +
                        prop.getEdmType().getTypeName() + (prop.isGenerated() ? "?" : "") + "' in" +
                        (getType().isComplex() ? " complex" : "") +
                        (getType().isEntity()  ? " entity" : "") +
                        " type '" + getStructureType().getTypeName2() +
                        "' to value of type '" + value.getType().getTypeName() + "'." );
            }    
        }
    }

    /**
     * Checks whether a value may be stored in (or read from) the given property.
     */
    private boolean isValueCompatible(Property p1, AbstractValue p2) {
        // Decides in stages. Equal type codes between 1 and 39 pass at once. Otherwise the
        // property type, replaced by its base type if it is primitive and has one, is compared by
        // identity with the value type. A property with a parent also accepts values of the
        // parent's type. Without a parent, a value type with a base-type chain is walked upward.
        // The rest falls to per-code rules and to the generic complex, entity, collection and
        // geometry rules.
        int typeCode1 = p1.getTypeCode();
        int typeCode2 = p2.getTypeCode();
        // identical primitive type codes
        if ( typeCode1 == typeCode2 && 
                typeCode1 >= 1 &&
                typeCode1 <= 39 ) {
            return true;
        } else {
            DataType t1 = p1.getEdmType();
            DataType t2 = p2.getType();

            // Resolving the base type lets a value of the underlying type match a property
            // declared with the derived primitive type.
            if ( t1.hasBaseType() && t1.isPrimitive() )
                t1 = t1.requireBaseType();    

            if ( t1 == t2 ) {
                // types matched after base type resolution   
                return true;

            } else {
                Property parent = p1.getParent();

                if ( parent != null ) {
                    if ( parent.getEdmType() == t2 ) {
                        // value matches the type of the parent property
                        return true;
                    }

                } else {
                    // A value whose type derives from the property type matches through its
                    // ancestors. For example, a value of type C with base B, whose base is A,
                    // matches a property of type A on the second step. If the chain ends without a
                    // match, only the generic complex or entity property types accept it.
                    // Everything else returns false without reaching the type-code rules below.
                    if ( t2.hasBaseType() ) {

                        do {
                            t2 = t2.requireBaseType();
                            if ( t1 == t2 ) {
                                // type match after specialization
                                return true;
                            }
                        } while ( t2.hasBaseType() );
                        if ( t1 == ComplexType.COMPLEX_TYPE ) {
                            return t2.isComplex();
                        } else if ( t1 == EdmEntityType.ENTITY_TYPE ) {
                            return t2.isEntity();
                        }
                        return false;
                    } else {
                        // Any two geography types match, but only when the value type has no base
                        // type and the property has no parent.
                        if (t2.isGeography() && t1.isGeography()) {
                            return true;
                        }   
                    }   
                }
                // generic property type codes accept values of the matching kind
                if (typeCode1 == 32 && t2.isSpatial() ||
                        typeCode1 == 24 && t2.isTemporal()) {
                    return true;

                } else if ( typeCode1 == 40) {    
                    // A property with type code 40 accepts any primitive value. One with code 41
                    // (the next branch) accepts every value, and null never reaches this method
                    // because both callers handle it first.
                    return t2.isPrimitive();

                } else if ( typeCode1 == 41 ) {    
                    return true;

                } else if ( t1 == ComplexType.COMPLEX_TYPE ) {
                    return t2.isComplex();

                } else if ( t1 == EdmEntityType.ENTITY_TYPE ) {
                    return t2.isEntity();
                }
                // Two collections match when their item types are identical, and any pair of
                // collections matches when the property has a parent. A geometry-typed property
                // also accepts a value with type code 55. Anything else is incompatible.
                boolean isKeyProperty = false;
                if ( t1.isCollection() && t2.isCollection() )
                    isKeyProperty = t1.requireItemType() == t2.requireItemType() ||
                                    p1.getParent() != null;
                boolean isKeyPropertyClass = false;
                if ( t1.isGeometry() && t2.getTypeCode() == 55 )
                    isKeyPropertyClass = true;              
                return isKeyProperty || isKeyPropertyClass;
            }
        }
    }

    /**
     * Builds the advice appended to "value is not set" errors as numbered options, counting with
     * index so the optional navigation options shift the rest. When isNotSimple holds, the options
     * run (1) expand, (2) loadProperty, (3) fixing the service, (4) setDefaultValues, (5)
     * hasDataValue, (6) getOptionalValue. Otherwise the list starts at (1) with fixing the service
     * and ends at (4).
     */
    private String undefinedPropertyHint(Property p) {
        // isWithDefaults returns false in this class, so the constructor hint appears only for
        // subclasses that override it.
        boolean canSetDefaultValues = isWithDefaults();
        String setDefaultValuesHint = canSetDefaultValues ? ", or by specifying 'true' for " +
                "the 'withDefaults' parameter of the proxy class constructor" : "";

        String resolveUsingExpand = "";
        String resolveUsingLoadProperty = "";

        // the hint lists numbered options for avoiding the exception
        int index = 0;
        String ordinalOrEmpty = "";
        if (p.isNotSimple()) {
            // Each navigation option takes the next number; both blocks test isNotSimple, so the
            // two options appear together or not at all.
            ordinalOrEmpty  = " (" + IntegerFormat.toDecimalString(++index) + ")";
            resolveUsingExpand = ordinalOrEmpty + " Using DataQuery.expand before executing a query " +
                    "(or in the query parameter to DataService.loadEntity) to ensure that navigation " +
                    "properties are requested from the server before trying to access them;";
        }
        if (p.isNotSimple()) {
            ordinalOrEmpty  = " (" + IntegerFormat.toDecimalString(++index) + ")";
            
            resolveUsingLoadProperty = ordinalOrEmpty + " Using DataService.loadProperty to ensure " +
                    "that navigation properties are requested from the server before trying to access them;" ;
        }
        // Moves index to the number the omission text prints next. That text then uses index++,
        // printing the current number and advancing, so each later option gets the following
        // number. Without navigation options, this makes the first printed number 1.
        ++index;
            
        String resolveUsingOmissionWarning = " This exception occurs because an undefined " +
                "property is considered distinct from a null property (regardless of whether or not " +
                "the property is defined as nullable in the service metadata). The attempt to access " +
                "an undefined property may be evidence of a flaw in this client application (trying " +
                "to access properties in a query result without having requested for the server to return "+
                "values for the properties, or trying to access property values before initializing them), "+
                "or may be evidence of a flaw in the service implementation (failing to return properties that "+
                "were requested by the client application using $select or $expand). Depending on the root cause, "+
                "options to avoid this exception include:" + resolveUsingExpand + resolveUsingLoadProperty +  " (" + IntegerFormat.toDecimalString(index++);


        // Starts with the closing parenthesis because the omission text above ends right after the
        // option number.
        String resolveUsingNotImplementedOmissionWarning = ") Getting the service implementer to fix the service " +
                "if it is unexpectedly omitting expected property values in responses;";

        String resolveUsingSetDefaultValue = " (" + IntegerFormat.toDecimalString(index++) +
                ") Initializing all properties in newly created objects before trying to access " +
                "the properties (using the 'setDefaultValues' function" + setDefaultValuesHint + ");";


        String resolveUsingHasDataValue = " (" + IntegerFormat.toDecimalString(index++) +
            ") Using the 'hasDataValue' function to check if properties are defined before trying"+
            " to access them;";

        String resolveUsingUndefinedBehaviour =
            " (" + IntegerFormat.toDecimalString(index++) +
            ") With the dynamic API, using the 'getOptionalValue' function instead of using" +
            " the 'getDataValue' function.";

        // Joined in numbering order: the omission text with any navigation options, then the
        // service fix, defaults, hasDataValue and getOptionalValue.
        return resolveUsingOmissionWarning +
                resolveUsingNotImplementedOmissionWarning +
                resolveUsingSetDefaultValue +
                resolveUsingHasDataValue +
                resolveUsingUndefinedBehaviour;
    }


    /**
     * Reads a path recursively. The root segment is read from this instance by Property or by
     * name; each deeper segment is read through the getValue of the container its parent path
     * produced. Because getValue is used throughout, missing values come back as null or an empty
     * collection rather than as checkGettable's not-set error.
     */
    private AbstractValue getPathValue(DataPath p) {
        AbstractValue value;
        DataPath parent = p.getParent();
        if ( parent == null ) {
            // simple property lookup;
            Property prop = p.getProperty();
            if ( prop != null ) {
                value = getValue(prop);
            } else {
                String name = p.getName();
                if ( name != null ) {
                    StructuralType thisStructureType = getStructureType();
                    prop = thisStructureType.getProperty(name);
                    value = getValue(prop);
                } else
                    throw UndefinedException.of("getPathValue (no defined " +
                        "or dynamic property): " + ErrorMessages.describe(p));    
            }
        } else{
            AbstractValue containerValue = getPathValue(parent);
            // An unset parent does not end the read. A child given by its Property still yields an
            // empty collection for collection types and null otherwise. A child given only by name
            // yields null, because there is no container to look its type up in.
            if ( containerValue == null ) {
                // a missing container still yields an empty collection for collection properties
                Property prop = p.getProperty();
                value = (prop != null) ?
                    valueOrDefault(null, prop.getEdmType()) : null;
            } else {
                // get the outer container (may be entity or complex)
                StructuredValue container = StructureBaseCaster.cast(containerValue);
                Property prop = p.getProperty();
                if ( prop != null ) {
                    value =  container.getValue(prop);
                } else {
                    String name = p.getName();
                    if ( name != null ) {
                        StructuralType childType = container.getStructureType();
                        prop = childType.getProperty(name);
                        value =  container.getValue(prop);
                    } else
                        throw UndefinedException.of("getPathValue (no defined " +
                            "or dynamic property): " + ErrorMessages.describe(p));
                }
            }
        }
        return value;
    }

    /**
     * Walks the path the same way getPathValue does, but asks hasValue at the last segment; a
     * nested path whose parent value is null reports false without consulting the child.
     */
    private boolean hasPathValue(DataPath p) {
        boolean value;
        DataPath parent = p.getParent();
        if ( parent == null ) {
            // simple property lookup;
            Property prop = p.getProperty();
            if ( prop != null ) {
                value = hasValue(prop);
            } else {
                String name = p.getName();
                if ( name != null ) {
                    StructuralType thisStructureType = getStructureType();
                    prop = thisStructureType.getProperty(name);
                    value = hasValue(prop);
                } else
                    throw UndefinedException.of("hasPathValue (no defined " +
                        "or dynamic property): " + ErrorMessages.describe(p));

            }
        } else{
            AbstractValue containerValue = getPathValue(parent);
            if ( containerValue == null ) {
                 value = false;
            } else {
                // get the outer container (may be entity or complex)
                StructuredValue container  = StructureBaseCaster.cast(containerValue);
                Property prop = p.getProperty();
                if ( prop != null ) {
                    value =  container.hasValue(prop);
                } else {
                    String name = p.getName();
                    if ( name != null ) {
                        StructuralType childType = container.getStructureType();
                        prop = childType.getProperty(name);
                        value =  container.hasValue(prop);
                    } else
                        throw UndefinedException.of("hasPathValue (no defined " +
                            "or dynamic property): " + ErrorMessages.describe(p));
                }
            }
        }
        return value;
    }

    /**
     * Only assigns the mode under the lock; beforeChange is not called here.
     */
    public final void setMode(ReturnProps mode) {

        if (threadSafe) lock.lock();
        try {
            this.mode = mode;
        } finally {
            if (threadSafe) lock.unlock();
        }
    }

    /**
     * Sets the value of a property.
     *
     * @see #getValue(OperationBase)
     */
    public final void setProperty(Property prop, AbstractValue value) {
        // isFixedLength properties go to the path writer, and beforeChange runs before any slot is
        // touched. propertyIndex then picks the target. Negative results are pseudo-properties on
        // stream links. A geometry-typed property copies the new link's fields into its existing
        // link. Everything else passes checkSettable and is stored with its flag bit set.
        if (threadSafe) lock.lock();
        try {
            if (prop.isFixedLength()) {
                setPathValue( prop.getKeyPath(), value );    
                return;
            }
            beforeChange();
            ValueArray values_;
            BooleanBits valueFlags_;
            // propertyIndex is used rather than getPrecision, so a property from another type or
            // another parsed document fails before anything is written.
            int precision = propertyIndex(prop);
            if (precision < 0) {
                // negative precisions denote pseudo-properties of stream links
                switch (precision) {
                    // Precision -2 writes the entity tag, -3 the media type, and -1 the whole
                    // content of the navigation cache link; each case casts this instance to an
                    // entity value first.
                    case -2:
                        EntityValueCaster.cast(this).getNavigationCache().setEntityTag(StringValue2.asNullableString(value));
                        return;
                    case -3:
                        EntityValueCaster.cast(this).getNavigationCache().setMediaType(StringValue2.asNullableString(value));
                        return;

                    case -1:
                        StreamInfo link = EntityValueCaster.cast(this).getNavigationCache();
                        StreamInfo newLink  = StreamLinkCast.asStreamLink(value);
                        // The existing StreamInfo object is kept and its content, entity tag and
                        // media type are overwritten, so other holders of that object see the new
                        // fields.
                        link.setContent(newLink.getContent());
                        link.setEntityTag(newLink.getEntityTag());
                        link.setMediaType(newLink.getMediaType());
                        return;

                    default:
                        // Million-wide ranges encode a key property index plus a field: -1999999
                        // to -1000000 address an entity tag, and -2999999 to -2000000 a media
                        // type. For example, -1999997 gives n = 2, so the entity tag on the raw
                        // value of getKeyProperties item 2 is set.
                        if (precision >= -1999999 && precision <= -1000000) {
                            PropertyCollection keyProperties = getStructureType().getKeyProperties();
                            int n = precision + 1999999;
                            keyProperties.get(n).readRawValue(this).setEntityTag(StringValue2.asNullableString(value));
                            return;

                        } else if (precision >= -2999999 && precision <= -2000000) {
                            PropertyCollection keyProperties = getStructureType().getKeyProperties();
                            int n = precision + 2999999;
                            keyProperties.get(n).readRawValue(this).setMediaType(StringValue2.asNullableString(value));
                            return;
                        }else 
                            throw UsageException.of("Invalid pseudo-property (" + IntegerFormat.toDecimalString(precision) + "): " + ErrorMessages.describe(prop));
                }
            } else {
                // Geometry-typed properties hold a stream link obtained through getStreamLink. The
                // value's fields are copied into that link instead of replacing the slot, which
                // also bypasses checkSettable.
                if ( prop.getEdmType().isGeometry() ) {
                    StreamInfo link = getStreamLink(prop);
                    StreamInfo newLink  = StreamLinkCast.asStreamLink(value);
                    link.setContent(newLink.getContent()); 
                    link.setEntityTag(newLink.getEntityTag()); 
                    link.setMediaType(newLink.getMediaType()); 
                    return;
                }
                // Only ordinary slots reach this check; the pseudo-property and stream link paths
                // above have already returned.
                checkSettable(prop, value);
                if ( isSparse() ) {
                    // A sparse instance has slots only for selected properties. A map result of -1
                    // means there is no slot to write, hence the error instead of a store.
                    int index = getSparseMap().get(precision);
                    if ( index == -1 ) {
                        String msg = "Cannot set value for " + prop.getPath() +
                            " because the structure is using a sparse array and "+
                            "the property was not selected in the originating query.";
                        throw UndefinedException.of(msg);
                    }
                    values_ = getValues();
                    valueFlags_ = getValueFlags();
                    values_.set(index, value);
                    valueFlags_.setBit(index, true); 
                } else {
                    values_ = getValues();
                    valueFlags_ = getValueFlags();
                    values_.set(precision, value);
                    valueFlags_.setBit(precision, true); 
                }
            }
        } finally {
            if (threadSafe) lock.unlock();
        }
    } 
    
    /**
     * Initializes missing property values with default values, recursing into
     * complex values.
     *
     * @see #setDefaultValuesFor
     * @see #initializeValues
     */

    public final void setDefaultValues() {

        // Recurses into complex values but not entities, allows null for isGenerated properties,
        // enables defaults, and does not skip creation-only properties.
        initializeValues(true, false, true, true, false);
    }

    /**
     * Initializes missing property values with default values, optionally recursing
     * into complex and entity values.
     *
     * @see #setDefaultValues
     * @see #initializeValues
     */

    public final void setDefaultValuesFor(boolean isComplex, boolean isEntity) {

        // Same settings as setDefaultValues, except that the caller chooses whether complex and
        // entity members are recursed into.
        initializeValues(isComplex, isEntity, true, true, false);
    }

    /**
     * Initializes missing property values with default values.
     *  
     * @param isComplex Set to {@code true} if complex members should also be initialized.
     * @param isEntity  Set to {@code true} if entity association members should also be initialized.
     *
     * @see #initializeValues
     */

    public final void setDefaultValuesDeep(boolean isComplex, boolean isEntity, boolean allowNull, boolean withDefaults) {

        // Passes onCreate as false. Every recursive step of initializeValues comes through here,
        // so the searchable and concurrency-token skip applies only to the top-level instance.
        initializeValues(isComplex, isEntity, allowNull, withDefaults, false);
    }

    /**
     * Initializes missing property values with default values, and optionally recursively
     * initializes the values of complex and entity properties.
     *
     * @param isComplex Set to true if complex values should also be initialized.
     * @param isEntity  Set to true if entity association values should also be initialized.
     * @param allowNull Set to false if the null value is not valid for initialization.
     * @param withDefaults Passed on when resolving the default value of each property.
     * @param onCreate  Set to true to skip searchable and concurrency token properties.
     *
     * @see #setDefaultValues
     * @see #setDefaultValuesFor
     * @see #setDefaultValuesDeep
     */

    public final void initializeValues(boolean isComplex, 
                                        boolean isEntity, 
                                        boolean allowNull,
                                        boolean withDefaults,
                                        boolean onCreate) {

        AbstractValue value;
        StructuredValue complex;
        EntityValue entity;
        ValueCollection complexCollection;

        // Works over the getKeyProperties list of this instance's type. Each unset property
        // receives its resolved default. Afterwards, whether just set or already present, complex,
        // entity and collection members are descended into when their kind is enabled.
        StructuralType structure = getStructureType();
        PropertyCollection properties = structure.getKeyProperties();

        int nputIndex = properties.length();
        for (int index = 0; index < nputIndex; index++) {
            boolean recurse = false;
            Property prop = properties.get(index);

            int typeCode = prop.getEdmType().getTypeCode();

            // Only unset properties are filled; values already present, including explicitly
            // stored nulls, are left as they are.
            if ( !hasValue(prop)) {
                switch ( typeCode ) {
                    // Complex and entity properties are filled only when their kind is enabled;
                    // continue here also skips the recursion switch below for that property.
                    case 43: // complex
                        if ( !isComplex )
                            continue;
                        break;
                    case 44: // entity
                        if ( !isEntity )
                            continue;
                        break;
                }
                // On creation, searchable and concurrency-token properties stay unset, and
                // continue also keeps them out of the recursion switch.
                if ( onCreate ) {
                    if ( prop.isSearchable() || prop.isConcurrencyToken() )
                        continue;
                }

                value = resolveValue( prop, withDefaults );
                // A null default is stored only for isGenerated properties when allowNull is true;
                // otherwise the property stays unset, since checkSettable in setProperty would
                // reject the null.
                if ( value != null || (prop.isGenerated() && allowNull) ) {
                    setProperty(prop, value);
                }
            }
            // Runs for properties that were already set as well, so nested values loaded earlier
            // also get their missing defaults.
            switch ( typeCode ) {
                case 43: // complex
                    recurse = isComplex;
                    // hasValue is checked again because the default above may have been skipped or
                    // left unset.
                    if (recurse && hasValue(prop)) {
                        complex = prop.readComplex(this);
                        if (complex != null)
                            complex.setDefaultValuesDeep(isComplex, isEntity, allowNull, withDefaults);
                    }
                    break;
                case 50: // complex collection
                    if (isComplex && hasValue(prop)) {
                        complexCollection = prop.readComplexCollection(this);
                        int complexCount = complexCollection.length();
                        for (int j=0; j < complexCount; ++j) {
                            complex =  complexCollection.getItem(j);
                            if (complex != null)
                                complex.setDefaultValuesDeep(isComplex, isEntity, allowNull, withDefaults);
                        }
                    }
                    break;

                case 44: // entity
                    recurse = isEntity;
                    if (recurse && hasValue(prop)) {
                        entity = prop.readEntity(this);
                        // Entities for which isReference is true are not descended into; the same
                        // holds for entity collection items below.
                        if (entity != null && !entity.isReference())
                            entity.setDefaultValuesDeep(isComplex, isEntity, allowNull,
                                withDefaults);
                    }
                    break;

                case 51: // entity collection
                    if (isEntity && hasValue(prop)) {
                        EntityList entityList = prop.readEntityCollection(this);
                        int entityCount = entityList.length();
                        for (int ix=0; ix < entityCount; ++ix) {
                            entity = entityList.entityAt(ix);
                            if (entity != null && !entity.isReference())
                                entity.setDefaultValuesDeep(isComplex, isEntity, allowNull, withDefaults);
                        }
                    }
                    break;
            }
        }
    }

    /** 
     * Specifies the annotations for the {@link StructuredValue}; {@code null} clears them.
     */

    public final void setAnnotations(ValueMap annotations) {

        if (threadSafe) lock.lock();
        try {
            beforeChange();
            this.annotations = annotations;
        } finally {
            if (threadSafe) lock.unlock();
        }
    }

    /**
     * isRequired properties are ignored entirely. A null for a property that is not isGenerated
     * cannot be stored, because checkSettable would reject it, so the property is unset instead.
     * Any other value, including null for isGenerated properties, goes through setProperty.
     */
    public final void setPropertyOrUnset(Property prop, AbstractValue value) {

        if (prop.isRequired())
            return;

        if (value == null && !prop.isGenerated()) {
            unsetProperty(prop);
        } else {
            setProperty(prop, value);
        }
    }

    /**
     * Stores a property value directly, falling back to {@link #setProperty} for
     * pseudo-properties, stream properties and unmapped sparse properties.
     */

    public final void setRawProperty(Property prop, AbstractValue value) {

        // Unlike setProperty, the slot comes straight from getPrecision, without propertyIndex's
        // ownership check, and the value skips checkSettable. Negative precisions, type code 52
        // and sparse properties without a slot are handed to setProperty, which applies its own
        // checks and calls beforeChange a second time.
        if (threadSafe) lock.lock();
        try {
            if (prop.isFixedLength()) {
                setPathValue( prop.getKeyPath(), value );
                return;

            } else {
                beforeChange();
                int precision = prop.getPrecision();
                if (precision < 0 || prop.getEdmType().getTypeCode() == 52) {
                    setProperty(prop, value);
                    return;
                }
                ValueArray values_;
                BooleanBits valueFlags_;
                if ( isSparse() ) {
                    int index = getSparseMap().get(precision);
                    if ( index == -1) {
                        setProperty(prop, value);
                        return;
                    }
                    values_ = getValues();
                    valueFlags_ = getValueFlags();
                    values_.set(index, value);
                    valueFlags_.setBit(index, true);
                } else {
                    values_ = getValues();
                    valueFlags_ = getValueFlags();
                    values_.set(precision, value);
                    valueFlags_.setBit(precision, true);
                }
            }
        } finally {
            if (threadSafe) lock.unlock();
        }
    }

    /** 
     * Specifies the entity tag for the {@link StructuredValue}.
     */

    public final void setEtag(String etag) {

        // Assigns the tag under the lock; beforeChange is not called.
        if (threadSafe) lock.lock();
        try {
            this.etag = etag;
        } finally {
            if (threadSafe) lock.unlock();
        }
    }

    /**
     * Specifies the map from property precisions to indexes into {@code values}.
     */

    final void setSparseMap(CountingIntArray sparseMap) {
        // No lock and no reallocation. Together with setSparse, this must be set before
        // allocateValues, which reads the slot count from the map; a later change leaves slots
        // sized for the old map.
        this.sparseMap = sparseMap;
    }

    /**
     * Specifies whether {@code values} is sparse.
     */

    final void setSparse(boolean sparse) {
        // Switches slot lookups between direct precision indexing and sparse-map indexing, so it
        // has to agree with how the arrays were allocated.
        this.sparse = sparse;
    }

    /**
     * The entity tag of this value.
     */
    private String etag;

    /**
     * Extension point for subclasses, called before a change.
     * The default implementation is empty.
     */
    void beforeChange() {}

    /**
     * Returns the field itself, so writes through the result change this instance; allocateValues
     * and growValues replace the field, not its contents.
     */
    final ValueArray getValues() {
        return values;
    }

    final BooleanBits getValueFlags() {
        return valueFlags;
    }

    /**
     * Clears a slot by storing null and clearing its flag, which hasValue and checkGettable then
     * read as never set. Temporal properties return after propertyIndex and beforeChange without
     * touching a slot, so an unknown property still fails. A sparse property without a slot raises
     * UndefinedException.
     */
    public final void unsetProperty(Property prop) {

        if (threadSafe) lock.lock();
        try {
            if (prop.isFixedLength()) {
                unsetPathValue( prop.getKeyPath() );    
                return;
            }
            beforeChange();
            ValueArray values_;
            BooleanBits valueFlags_;
            int n = propertyIndex(prop);
            if ( prop.isTemporal() )
                return;
            if ( isSparse() ) {
                int index = getSparseMap().get(n);
                if ( index == -1 ) {
                    String msg = "Cannot unset value for " + prop.getPath() +
                        " because the structure is using a sparse array and "+
                        "the property was not selected in the originating query.";
                    throw UndefinedException.of(msg);
                }
                values_ = getValues();
                valueFlags_ = getValueFlags();
                values_.set(index, null);
                valueFlags_.setBit(index, false);
            } else {
                values_ = getValues();
                valueFlags_ = getValueFlags();
                values_.set(n, null);    
                valueFlags_.setBit(n, false);
            }
        } finally {
            if (threadSafe) lock.unlock();
        }

    }

    /**
     * Copies the annotations of the provided source structure into this structure.
     *
     * @param source Source structure
     */
    void copyFrom(StructuredValue source) {

        // Builds a new map sized to the source's annotation count and stores each entry's value
        // after AbstractValue.convertValue. Later additions to or removals from the source map do
        // not reach this instance. A null source map clears this instance's annotations, and
        // property values are not copied here.
        if (threadSafe) lock.lock();
        try {
            beforeChange();
            ValueMap sourceAnnotations = source.annotations;

            if ( sourceAnnotations != null ) {
                ValueMap annotations = new ValueMap( sourceAnnotations.size() );
                ValueMap.EntryList entries = sourceAnnotations.toEntryList();
                int nputIndex = entries.length();
                for (int index = 0; index < nputIndex; ++index) { 
                    ValueMap.Entry entry = entries.getEntry(index);
                    annotations.putValue(entry.getKey(), AbstractValue.convertValue(entry.getValue()));
                } 
                this.annotations = annotations;
            } else {
                this.annotations = null;
            } 
        } finally {
            if (threadSafe) lock.unlock();
        }
    } 

    /**
     * Allocates the values and value flags of a structure instance.
     * <p>
     * For non-sparse structures, each stream property gets a new stream link.
     */

    final void allocateValues() {
        // Replaces both arrays with new ones, dropping any earlier values. Sparse instances get
        // one slot per sparse map entry, as counted by getCount. Other instances get one slot per
        // getKeyProperties entry; then each entry of getProperties gets a fresh stream link at its
        // precision, with its flag set, so those properties read as set from the start.
        StructuralType structure = getStructureType();
        int nputIndex;
        if (isSparse()) {
            nputIndex = getSparseMap().getCount();
            ValueArray values_ = new ValueArray(nputIndex);
            BooleanBits valueFlags_ = new BooleanBits(nputIndex);
            values = values_;
            valueFlags = valueFlags_;
        } else {
            PropertyCollection properties = structure.getKeyProperties();
            nputIndex = properties.length();
            ValueArray values_ = new ValueArray(nputIndex);
            BooleanBits valueFlags_ = new BooleanBits(nputIndex);
            values = values_;
            valueFlags = valueFlags_;

            // Each entry of getProperties must be castable to MediaProperty and must have a
            // precision inside the slot range just allocated.
            nputIndex = structure.getProperties().length();
            for (int index = 0; index < nputIndex; index++) {
                Property prop = structure.getProperties().get(index);
                int precision = prop.getPrecision();

                values_.set(precision, newStreamLink( MediaPropertyCaster.cast(prop), structure ));
                valueFlags_.setBit(precision, true);
            }
        }
    }


    /**
     * Returns the default value of the property, with defaults enabled.
     *
     * @see #resolveValue(Property, boolean)
     */

    final AbstractValue getRawValue(Property prop) {
        // Ignores any stored value and returns the default from resolveValue with defaults
        // enabled; getOptionalValue uses it for isRequired properties.
        return resolveValue(prop, true);    
    }

    /**
     * Delegates to EdmSupport.getDefaultValue; initializeValues passes its own withDefaults
     * argument through here.
     */
    final AbstractValue resolveValue(Property prop, boolean withDefaults) {
        return EdmSupport.getDefaultValue(prop, withDefaults);
    }

    /**
     * Grows the values and value flags arrays when the structure type has more
     * properties than they were allocated for, copying the existing entries.
     */

    final void growValues() {
        // Compares the flag array's length with the type's getKeyProperties count and only ever
        // grows. With 5 slots and 7 properties, new 7-slot arrays receive slots 0 to 4 with their
        // flags, and slots 5 and 6 start unset.
        StructuralType structure = getStructureType();
        ValueArray oldValues = getValues();
        BooleanBits oldValueFlags = getValueFlags();
        int current = oldValueFlags.length();
        int needed = structure.getKeyProperties().length();
        if (current < needed) {
            ValueArray newValues = new ValueArray(needed);
            BooleanBits newValueFlags = new BooleanBits(needed);
            for (int i = 0; i < current; i++) {
                newValues.set(i, oldValues.get(i));
                newValueFlags.setBit(i, oldValueFlags.getBit(i));
            }
            values = newValues;
            valueFlags = newValueFlags;
        }
    }

      /**
       * Reads the mode under the lock; it is ReturnProps.EMPTY until setMode is called.
       */
      public final ReturnProps getMode() {
        if (threadSafe) lock.lock();
        try {
            return mode;
        } finally {
            if (threadSafe) lock.unlock();
        }
    }

    /**
     * Get the value of a property or path, throwing if the value is not set.
     */
    public final AbstractValue getOptionalValue(OperationBase operand) {
        // Strict read. DataPath operands and isFixedLength properties go through getPathValue,
        // isRequired properties return their default from getRawValue, and pseudo-properties
        // return stream-link fields. Ordinary slots pass through checkGettable, so an unset
        // property raises UndefinedException. An unselected sparse property raises it as well,
        // where getValue would return null.
        AbstractValue value;
        if ( threadSafe ) lock.lock();
        try {
            if ( operand instanceof DataPath ) {
                value = getPathValue( (DataPath)operand );    
            } else {
                Property prop = PropertyCaster.cast(operand);
                if ( prop.isFixedLength() )
                    value = getPathValue( prop.getKeyPath() );
                else if ( prop.isRequired() )
                    value = getRawValue(prop);
                else {
                    int precision = propertyIndex(prop);
                    if (precision < 0) {
                        // Same precision encoding as setProperty: -2 is the entity tag, -3 the
                        // media type, -1 the navigation cache link itself, and the million-wide
                        // ranges address a key property's raw value; tags and media types are
                        // wrapped by StringValue2.ofNullable.
                        switch (precision) {
                            case -2:
                                return StringValue2.ofNullable(EntityValueCaster.cast(this).getNavigationCache().getEntityTag());
                            case -3:
                                return StringValue2.ofNullable(EntityValueCaster.cast(this).getNavigationCache().getMediaType());

                            case -1:
                                return EntityValueCaster.cast(this).getNavigationCache();

                            default:
                                if (precision >= -1999999 && precision <= -1000000) {
                                    PropertyCollection keyProperties = getStructureType().getKeyProperties();
                                    int n = precision + 1999999;
                                    return StringValue2.ofNullable(keyProperties.get(n).readRawValue(this).getEntityTag());

                                } else if (precision >= -2999999 && precision <= -2000000) {
                                    PropertyCollection keyProperties = getStructureType().getKeyProperties();
                                    int n = precision + 2999999;
                                    return StringValue2.ofNullable(keyProperties.get(n).readRawValue(this).getMediaType());

                                } else
                                    throw UsageException.of("Invalid pseudo-property (" + IntegerFormat.toDecimalString(prop.getPrecision()) + "): " + ErrorMessages.describe(prop));
                        }
                    } else {
                        if ( isSparse() ) {
                            int n = getSparseMap().get(precision);
                            if ( n == -1) {
                                throw UndefinedException.of("Cannot get value for " + ErrorMessages.describe(operand) +
                                    " because the structure is using a sparse array and "+
                                    "the property was not selected in the originating query." );
                            }
                            value = values.get(n);
                        } else {
                            value = values.get(precision);
                        }
                        // Runs after the read, so an unset slot, a disallowed null and a
                        // mismatched value all fail here.
                        checkGettable(prop, value);    
                    }
                }
            } 
        } finally {
            if ( threadSafe ) lock.unlock();
        }
        return value;    
    }

    /**
     * Get the annotations of this object, allocating an empty map if none exist.
     */

    public final ValueMap getAnnotations() {

        // Installs an empty map on the first request, so hasAnnotations is true after any call
        // here. beforeChange runs on every call, even when an existing map is returned, since the
        // caller can change the map it gets.
        if (threadSafe) lock.lock();
        try {
            beforeChange();
            ValueMap annotations_ = annotations;
            if (annotations_ != null)
                return annotations_;
            else {
                return annotations = new ValueMap();
            }
        } finally {
            if (threadSafe) lock.unlock();
        }
    }

    /**
     * Get the value for the specified property or path.
     * <p>
     * If the property value has not been set on this object, {@code null} (or an empty
     * collection for collection properties) is returned.
     *
     * @param operand Property or path for which to retrieve value.
     * @return Value of specified property.
     * @see #setProperty(Property, AbstractValue)
     */

    public final AbstractValue getValue(OperationBase operand) {
        // Lenient read. isRequired properties and sparse properties without a slot return null, a
        // null slot becomes an empty collection for collection types, and only non-null values are
        // checked for compatibility. Negative precisions are delegated to getOptionalValue. The
        // flag bits are not consulted here, so unset and explicitly null read alike; hasValue
        // tells them apart.
        AbstractValue value;

        if ( threadSafe ) lock.lock();
        try {
            if ( operand instanceof DataPath ) {
                value = getPathValue( (DataPath)operand );    
            } else {
                Property prop = PropertyCaster.cast(operand);
                if ( prop.isFixedLength() )
                    value = getPathValue( prop.getKeyPath() );
                else if ( prop.isRequired() )
                    value = null;
                else {
                    int precision = propertyIndex(prop);
                    if (precision < 0)
                        value = getOptionalValue(prop);
                    else {
                        if ( isSparse() ) {
                            int n = getSparseMap().get(precision);
                            if (n == -1) {
                                value = null;
                                // A return inside try still runs the finally block, so the lock is
                                // released on this early exit too.
                                return null;
                            }
                            value = values.get(n);
                        } else {
                            value = values.get(precision);
                        }
                        if (value != null) {
                            checkGettable(prop, value);    
                        } else {    
                            value = valueOrDefault(value, prop.getEdmType());
                        }
                    }
                }
            }    
        } finally {
            if ( threadSafe ) lock.unlock();
        }     
        return value;
    }

    /**
     * Builds on getOptionalValue, so unset properties already fail there; this adds an
     * UndefinedException when the result is null. The message names a property with its type (plus
     * a trailing ? for isGenerated) or a path by its result type.
     */
    public final AbstractValue getRequiredValue(OperationBase operand) {
        AbstractValue value = getOptionalValue(operand);
        if ( value == null ) {
            String typeSignature = "";
            String entityType = "";
            if ( operand instanceof Property ) {
                Property prop = (Property)operand;
                typeSignature = "' of type '" +
                    prop.getEdmType().getTypeName()                        
                    + (prop.isGenerated() ? "?" : "");
                entityType = "property";
            } else {
                entityType = "path";
            }
            throw UndefinedException.of(
                "Cannot get required value for " + entityType + " '" +
                operand.getResultType().toString() + typeSignature + 
                "' in" +
                (getType().isComplex() ? " complex" : "") +
                (getType().isEntity()  ? " entity" : "") +
                " type '" + getStructureType().getTypeName2() + 
                "', because the value is null.");
        }

        return value;
    }

    /**
     * Get the stream link for the specified stream property.
     *
     * @param prop Stream property to get.
     * @return <code>StreamInfo</code> object of stream property.
     * @see #setProperty(Property, AbstractValue)
     * @see #getValue(OperationBase)
     */
    public final StreamInfo getStreamLink(Property prop) {
        // Only geometry-typed properties qualify. The link is read through getValue, so an
        // unselected property of a sparse instance yields null and then the UndefinedException
        // below.
        if ( prop.getEdmType().isGeometry() ) {
            AbstractValue link = getValue(prop);
            if ( link == null)
                throw UndefinedException.of(
                    "Stream link not found for property " +
                    prop.getName() + " in type " + getStructureType().getTypeName() + ".");
            return StreamLinkCast.asStreamLink(link);
        } else {
            throw UsageException.of(
                                "The getStreamLink function can only be " +
                                "applied to a stream property, but property '" + 
                                prop.getName() + "' has type '" +
                                prop.getEdmType().getTypeName()+"'." );
        }

    }

    /**
     * Get the structure type for this instance.
     *
     * @return <code>StructuralType</code> for this instance.
     */
    public abstract StructuralType getStructureType();

    /**
     * Reads the tag under the lock; it stays null until setEtag assigns it.
     */
    public final String getEtag() {
        if (threadSafe) lock.lock();
        try {
            return etag;
        } finally {
            if (threadSafe) lock.unlock();
        }
    }

    /**
     * Unlocked read; it returns the shared empty map until setSparseMap is called.
     */
    final CountingIntArray getSparseMap() {
        return sparseMap;
    }

    /**
     * Read by the slot accessors to choose between direct precision indexing and sparse-map
     * indexing; growValues does not consult it.
     */
    final boolean isSparse() {
        return sparse;
    }

    /**
     * Used to indicate if the StructuredValue's type is the given type or one of the
     * types listed by it.
     *
     * @param type The type to check
     * @return boolean
     */
    public final boolean containsType(DataType type) {
        // Matches by identity against this value's type, then searches depth-first through the
        // types the given type lists: getAnnotationTerm for a complex type and getSchema for an
        // entity type. Any other kind of type matches only by identity.
        if (type == getType())
            return true;
        if (type instanceof ComplexType) {
            ComplexTypeList terms = ((ComplexType)type).getAnnotationTerm();
            if (terms != null) {
                int i = terms.length();
                // Each list is walked from its last entry down to index 0.
                while (--i >= 0) {
                    if (containsType(terms.getEntry(i)))
                        return true;
                }
            }
        } else if (type instanceof EdmEntityType) {
            ComplexList annotations = ((EdmEntityType)type).getSchema();
            if (annotations != null) {
                int i = annotations.length();
                while (--i >= 0) {
                    if (containsType(annotations.get(i)))
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Indicates if a property has a value set.
     *
     * @param property Property for which to determine whether a value is set.
     * @return True if a value has been set on the property, false otherwise.
     * @see #setPropertyOrUnset
     */
    public final boolean hasValue(Property property) {
        // Reports the flag bit, so an explicitly stored null counts as set. isFixedLength
        // properties are answered by path, isRequired properties always report false, and a sparse
        // property without a slot reports false rather than throwing as setProperty does.
        if (threadSafe) lock.lock();
        try {
            if ( property.isFixedLength() ) {
                return hasPathValue( property.getKeyPath() );
            } else {
                boolean result;
                if ( property.isRequired() )
                    return false;
                int precision = propertyIndex(property);
                if ( isSparse() ) {
                    int index = getSparseMap().get(precision);
                    if ( index == -1)
                        result = false;
                    else {
                        BooleanBits valueFlags_ = getValueFlags();
                        result = valueFlags_.getBit(index);
                    }
                } else {
                    BooleanBits valueFlags_ = getValueFlags();
                    result = valueFlags_.getBit(precision);    
                }
                return result;
            }
        } finally {
            if (threadSafe) lock.unlock();
        }  
    }    

    /**
     * Checks to see if annotations have been initialized for this object.
     */

    public final boolean hasAnnotations() {

        // Does not allocate, unlike getAnnotations. The result is true after setAnnotations with a
        // non-null map, after copyFrom from a source that has annotations, or after any
        // getAnnotations call.
        if (threadSafe) lock.lock();
        try {
            return annotations != null;
        } finally {
            if (threadSafe) lock.unlock();
        }
    }

    /**
     * Extension point for proxy class instances created with defaults.
     *
     * @return {@code true} if the instance supports value defaulting.
     */

    public boolean isWithDefaults() { return false; }

    /**
     * The current ReturnProps object.
     */
    private ReturnProps mode = ReturnProps.EMPTY;

    /** 
     * The annotations of this object; {@code null} until set or first requested.
     *
     * @see #getAnnotations()
     */

    private ValueMap annotations;

  }
