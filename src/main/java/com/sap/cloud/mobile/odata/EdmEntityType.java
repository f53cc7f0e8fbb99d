/*
 * Describes an entity type: it holds metadata collections, key info, rank, sort order and an
 * abstract flag, and two shared constants are built in a static block. Two private factories fill
 * a new instance through the inherited setters and this class's own setters; they differ only in
 * whether setHasDefault is called. getKeyProperty looks a name up first in the declared type, then
 * by a linear scan of properties2, and accepts a result only if it reports isSearchable. Base-type
 * navigation narrows the inherited base type to EdmEntityType, and isSubtypeOf walks that chain
 * comparing by reference.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.PropertyApplyTask;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * An entity type definition, which wraps a type definition.
 */
public class EdmEntityType extends StructuralType2
{
    /**
     * Defaults to false; only setAbstract changes it, and isAbstract reports it unchanged.
     */
    private boolean      abstractType = false;

    /**
     * Has no default, so it stays null until setSchema is called; getSchema returns it as is.
     */
    private ComplexList  schema;
    private MediaProperty mediaProperty;

    /**
     * Starts as the shared PropertyCollection.EMPTY, so the fallback scan in getKeyProperty has a
     * collection to read before setProperties2 is called; both constants also set it to that same
     * EMPTY.
     */
    private PropertyCollection properties2 = PropertyCollection.EMPTY;

    private NavigationMap navigationTable = NavigationMap.EMPTY;

    private int          sortOrder = 0;

    private int          rank = 0;

    private ElementList2 annotationsTable = ElementList2.SENTINEL;

    private ItemList7 accessors = ItemList7.EMPTY;

    private TypedMap     serializers = TypedMap.EMPTY;

    /**
     * Has no default; both constants receive SyndicationMappingList.NULL_INSTANCE through their
     * factories.
     */
    private SyndicationMappingList keyInfo;

    private SizeHolder   memberNames = new SizeHolder();

    final ItemList7 getAccessors() {
        return this.accessors;
    }


    /** Get the value of serializers */
    final TypedMap getSerializers() {
        return this.serializers;
    }


    /** Get the value of sortOrder */
    public final int getSortOrder() {
        return this.sortOrder;
    }


    /** Get the value of keyInfo */
    public final SyndicationMappingList getKeyInfo() {
        return this.keyInfo;
    }


    /**
     * Get the value of rank
     */
    public final int getRank() {
        return this.rank;
    }


    public final PropertyCollection getProperties2() {
        return this.properties2;
    }


    /**
     * Returns a reference to an entity key property definition specified by a key name.
     *
     * @param name the entity key property name
     * @return     the specified key reference; throws {@link UndefinedException} if it is not found or not a key
     */
    public Property2 getKeyProperty(String name) {
        /*
         * First look to see if it is in the entity metadata
         */
        Property2 result = this.getDeclaredType().getProperty(name);
        if (result == null) {
            /*
             * Not found, so do a slow look in the entity properties
             */
            PropertyCollection properties = this.getProperties2();
            final int count = properties.size2();
            for (int i = 0; i < count; i++) {
                Property2 entry = properties.get(i);
                // Only entries whose isFixedLength() is true are compared by name, in index order;
                // the loop stops at the first equal name, so an earlier entry shadows a later one
                // with the same name.
                if (entry.isFixedLength()) {
                    if (StringComparisons.isEqual(entry.getName(), name)) {
                        result = entry;
                        break;
                    }
                }
            }
        }
        // A name found in neither place throws UndefinedException; for name "ID" on a type whose
        // getTypeName2() is "T" the message is: Key property 'ID' was not found in entity type
        // 'T'.
        if (result == null) {
            final String msg1 = "Key property '";
            final String msg2 = "' was not found in entity type '";
            final String msg3 = "'.";
            throw UndefinedException.of(CharBuffer.concat(msg1,
                                                          name,
                                                          msg2,
                                                          this.getTypeName2(),
                                                          msg3));
        }
        // A property that exists but is not searchable is still rejected, with a different
        // message, so any non-null return has passed isSearchable().
        if (!result.isSearchable()) {
            final String msg1 = "Property '";
            final String msg2 = "' is not a key in entity type '";
            final String msg3 = "'.";
            throw UndefinedException.of(CharBuffer.concat(msg1,
                                                          name,
                                                          msg2,
                                                          this.getTypeName2(),
                                                          msg3));
        }
        return result;
    }


    /** @hidden */
    public final MediaProperty getMediaProperty() {
        // Passes the field through ValueRequire.requireValue under the name mediaProperty instead
        // of returning it directly, unlike getSchema.
        return (MediaProperty)(ValueRequire.requireValue(this, "mediaProperty", this.mediaProperty));
    }


    /** @hidden */
    public final ComplexList getSchema() {
        return this.schema;
    }


    /**
     * Returns the inherited base type only when it is an EdmEntityType; a missing base, or a base
     * of another DataType kind, gives null.
     */
    public EdmEntityType getBaseType3() {
        DataType baseType0 = this.getBaseType();

        return (baseType0 instanceof EdmEntityType) ? (EdmEntityType)(baseType0) : (EdmEntityType)null;
    }


    /**
     * Recurses up the base chain comparing by reference, so a type is not a subtype of itself and
     * a type with no EdmEntityType base returns false; for C with base B with base A,
     * C.isSubtypeOf(A) checks B == A, then recurses into B, where A == A returns true.
     */
    public boolean isSubtypeOf(EdmEntityType baseType) {
        EdmEntityType base = this.getBaseType3();
        if (base != null) {
            return (base == baseType) || base.isSubtypeOf(baseType);
        }
        return false;
    }


    /**
     * Return true if this is abstract.
     */
    public final boolean isAbstract() {
        return this.abstractType;
    }


    /**
     * Applying a task only records it as source info through the inherited setSourceInfo.
     */
    public void apply(PropertyApplyTask task) {
        this.setSourceInfo(task);
    }


    /** @hidden */
    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }


    /** Set the value of keyInfo */
    public final void setKeyInfo(SyndicationMappingList keyInfo) {
        this.keyInfo = keyInfo;
    }


    /**
     * Set the value of rank
     */
    public final void setRank(int rank) {
        this.rank = rank;
    }


    public final void setProperties2(PropertyCollection properties2) {
        this.properties2 = properties2;
    }


    public final void setAbstract(boolean abstractType) {
        this.abstractType = abstractType;
    }


    public final void setMediaProperty(MediaProperty mediaProperty) {
        this.mediaProperty = mediaProperty;
    }


    public final void setSchema(ComplexList schema) {
        this.schema = schema;
    }


    /**
     * Wires the arguments into a new instance; properties2 and keyInfo go through this class's
     * setters, the rest through inherited ones, and setHasDefault is never called.
     */
    static private EdmEntityType createSimpleType(String namespace,
                                         PropertyCollection properties2,
                                         PropertyCollection properties,
                                         String typeName,
                                         PropertyCollection keyProperties,
                                         PropertyCollection allProperties,
                                         PropertyCollection navigationProperties,
                                         PropertyCollection actions,
                                         PropertyMap3 declaredType,
                                         SyndicationMappingList keyInfo) {
        EdmEntityType result = new EdmEntityType();
        result.setNamespace(namespace);
        result.setProperties2(properties2);
        result.setProperties(properties);
        result.setTypeName(typeName);
        result.setKeyProperties(keyProperties);
        result.setAllProperties(allProperties);
        result.setNavigationProperties(navigationProperties);
        result.setActions(actions);
        result.setDeclaredType(declaredType);
        result.setKeyInfo(keyInfo);
        return result;
    }


    /**
     * Same wiring as createSimpleType, plus one setHasDefault call with the given flag.
     */
    static private EdmEntityType createEntityType(String namespace,
                                         PropertyCollection properties2,
                                         PropertyCollection properties,
                                         String typeName,
                                         PropertyCollection keyProperties,
                                         PropertyCollection allProperties,
                                         PropertyCollection navigationProperties,
                                         PropertyCollection actions,
                                         PropertyMap3 declaredType,
                                         SyndicationMappingList keyInfo,
                                         boolean hasDefault) {
        EdmEntityType result = new EdmEntityType();
        result.setNamespace(namespace);
        result.setProperties2(properties2);
        result.setProperties(properties);
        result.setTypeName(typeName);
        result.setKeyProperties(keyProperties);
        result.setAllProperties(allProperties);
        result.setNavigationProperties(navigationProperties);
        result.setActions(actions);
        result.setDeclaredType(declaredType);
        result.setKeyInfo(keyInfo);
        result.setHasDefault(hasDefault);
        return result;
    }


    /**
     * The undefined entity type.
     */
    public static final EdmEntityType UNDEFINED;

    /**
     * The "Edm.EntityType" entity type.
     */
    public static final EdmEntityType ENTITY_TYPE;

    /**
     * Accepts only an EdmEntityType and delegates to the inherited setter, so a base set through
     * this overload is one that getBaseType3 can return rather than null.
     */
    public void setBaseType(EdmEntityType baseType) {
        super.setBaseType(baseType);
    }


    /**
     * Runs in textual order after the field declarations and assigns both final constants; the two
     * share the same empty collections, null-instance map and null-instance mapping list rather
     * than holding their own copies.
     */
    static
    {
        final PropertyCollection noProperties = PropertyCollection.EMPTY;
        final PropertyMap3 noEntryAMap = PropertyMap3.NULL_INSTANCE;
        final SyndicationMappingList noFillers = SyndicationMappingList.NULL_INSTANCE;

        // UNDEFINED uses "undefined" as both namespace and type name and is built by the factory
        // that never calls setHasDefault.
        UNDEFINED = EdmEntityType.createSimpleType("undefined",
                                    noProperties,
                                    noProperties,
                                    "undefined",
                                    noProperties,
                                    noProperties,
                                    noProperties,
                                    noProperties,
                                    noEntryAMap,
                                    noFillers);

        // ENTITY_TYPE has namespace "EntityType" and type name "Edm.EntityType", and it is the
        // only one of the two constants built with hasDefault true.
        ENTITY_TYPE = EdmEntityType.createEntityType("EntityType",
                                            noProperties,
                                            noProperties,
                                            "Edm.EntityType",
                                            noProperties,
                                            noProperties,
                                            noProperties,
                                            noProperties,
                                            noEntryAMap,
                                            noFillers,
                                            true);
    }


    /**
     * An entity type is never a complex type, whatever its schema holds.
     */
    public boolean isComplexType() {
        return false;
    }


    /**
     * An entity type is one whether or not a base type is set.
     */
    public boolean isEntityType() {
        return true;
    }


    /**
     * Every instance, including both constants, reports the same code 44, whatever its properties.
     */
    public int getTypeCode() {
        return 44;
    }


    public String toString() {
        JsonObjectValue typeObject = new JsonObjectValue();
        typeObject.put("@type", StringValue2.of("EntityType"));
        typeObject.put("name", StringValue2.of(this.getTypeName2()));
        return typeObject.toString();
    }

}
