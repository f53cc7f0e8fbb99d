/*
 * Models one property of a structured OData type: its metadata (name, EDM type, parent name,
 * length, precision, scale, nullability and other flags) plus typed helpers that read and write
 * this property's slot inside a StructuredValue passed by the caller. setName also refreshes the
 * URL-encoded escaped name and resets the display name, and setEdmType caches the type's code for
 * getTypeCode. Readers unbox through getValue, getOptionalValue or getRequiredValue, and
 * collection readers store an empty list on first access so later reads share it. Setters wrap
 * Java values into value objects, and the non-nullable ones reject null through checkNotNull.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.Assertions;
import com.sap.cloud.mobile.odata.core.BuiltInFunctions2;
import com.sap.cloud.mobile.odata.core.ErrorMessages;
import com.sap.cloud.mobile.odata.core.NoOpLog;
import com.sap.cloud.mobile.odata.core.StringComparisons;
import com.sap.cloud.mobile.odata.core.StringFunctions;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.core.ValueRequire;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Extends OperationBase and returns itself from asValue, so a property can be used directly where
 * a value or operation is expected, for example as a path or expression operand.
 */
public class Property2 extends OperationBase {

    private SyndicationMapping           declaringType;
    /**
     * Created on first use by getAnnotations; every read and write of this field goes through a
     * block synchronized on this instance.
     */
    private ReturnProps                  annotations;
    private Property2                    parent;
    /**
     * setName overwrites this with the new name, so a custom display name must be set after the
     * name or it is lost.
     */
    private String                       displayName   = "";
    private boolean                      key           = false;
    private boolean                      required      = false;
    private boolean                      nullable      = true;
    private boolean                      concurrencyToken = false;
    private boolean                      fixed         = false;
    private boolean                      computed      = false;
    private int                          precision     = 0;
    private String                       name          = "";
    /**
     * Starts as DataType.UNKNOWN with typeCode 0; only setEdmType changes either field, which
     * keeps typeCode equal to edmType's code.
     */
    private DataType                     edmType       = DataType.UNKNOWN;
    private int                          typeCode      = 0;
    /**
     * Kept as the URL-encoded form of name by setName; it stays empty until a name is set.
     */
    private String                       escapedName   = "";
    private boolean                      readOnly      = false;
    /**
     * Used by getPath and the error messages of the entity-type getters, so before setParentName a
     * path reads as "UNKNOWN/Name".
     */
    private String                       parentName    = "UNKNOWN";
    private int                          length        = 0;
    private int                          minLength     = 0;
    private boolean                      fixedLength   = false;
    private boolean                      searchable    = false;
    private boolean                      filterable    = false;
    private boolean                      sortable      = false;
    private boolean                      unicode       = false;
    private boolean                      creatable     = true;
    private int                          order         = 0;
    private int                          scale         = 0;
    private int                          maxLength     = 0;
    private int                          srid          = 0;
    private int                          fractionDigits= 0;
    private AbstractValue                defaultValue  = null;
    private boolean                      generated     = false;
    private String                       mimeType;
    /**
     * Left unset until setKeyPath; getKeyPath does not return it directly but hands it to
     * ValueRequire.requireValue.
     */
    private DataPath                     keyPath;

    
 // <editor-fold     desc="Property Accessors">
    final public AbstractValue getDefaultValue()
    {
        return defaultValue;
    }

    final public void setDefaultValue(AbstractValue value)
    {
        defaultValue = value;
    }

    final public int getMinLength()
    {
        return minLength;
    }

    final public int getMaxLength()
    {
        return maxLength;
    }

    final public void setMaxLength(int value)
    {
        maxLength = value;
    }

    /**
     * Returns 0 regardless of the length field; it is not final, so a subclass can supply its own
     * default.
     */
    public int getDefaultLength() {
    	return 0;
    }
    
    public int getDefaultScale() {
    	return 0;
    }
    
    /**
     * Joins the parent name and the property name with a slash, e.g. parent "Customer" and name
     * "Email" give "Customer/Email".
     */
    public String getPath() {
        return BuiltInFunctions2.concat(getParentName(),"/", getName());
    }

    /**
     * Check-then-create runs while this instance's lock is held, and peekAnnotations and
     * setAnnotations take the same reentrant lock, so concurrent first calls create a single
     * ReturnProps and return it to all callers.
     */
    public synchronized ReturnProps getAnnotations()
    {
    	ReturnProps temp = peekAnnotations();
        if(temp == null)
        {
            temp = new ReturnProps();
            setAnnotations(temp);
        }
        return temp;
    }

    final public boolean isKey()
    {
        return key;
    }


    final Property2 getParent() {
        return this.parent;
    }

    final void setParent(Property2 property) {
        this.parent = property;
    }

    
    final public boolean isRequired()
    {
        return required;
    }

    final public void setRequired(boolean value)
    {
        required = value;
    }

    final public boolean isNullable()
    {
        return nullable;
    }

    final public boolean isConcurrencyToken()
    {
        return concurrencyToken;
    }

    final public void setFixed(boolean value)
    {
        fixed = value;
    }

    final public boolean isFixed() {
        return this.fixed;
    }

    final boolean isComputed() {
        return this.computed;
    }

    final public int getPrecision()
    {
        return precision;
    }

    final public void setPrecision(int value)
    {
        precision = value;
    }

    final public String getName()
    {
        return name;
    }

    /**
     * Keeps name, escapedName and displayName in step; e.g. "First Name" is stored as is, encoded
     * for escapedName, and copied over any earlier display name.
     */
    final public void setName(String value)
    {
        name = value;
        escapedName = StringFunctions.urlEncode(value);
        displayName = value;
    }

    final public DataType getEdmType()
    {
        return edmType;
    }

    @Override
    final public int getTypeCode()
    {
        return typeCode;
    }

    /**
     * Reads the type code from value at once, so a null value fails here instead of leaving a
     * half-updated property.
     */
    final public void setEdmType(DataType value)
    {
        edmType = value;
        typeCode = value.getTypeCode();
    }

    final private ReturnProps peekAnnotations()
    {
        synchronized (this){
            return annotations;
        }
    }

    final public void setReadOnly(boolean value)
    {
        readOnly = value;
    }

    final public String getParentName()
    {
        return parentName;
    }

    final public void setParentName(String value)
    {
        parentName = value;
    }

    final public void setLength(int value)
    {
        length = value;
    }

    final public boolean isFixedLength()
    {
        return fixedLength;
    }

    final public void setFixedLength(boolean value)
    {
        fixedLength = value;
    }

    final public boolean isSearchable()
    {
        return searchable;
    }

    final public void setSearchable(boolean value)
    {
        searchable = value;
    }

    final public boolean isFilterable()
    {
        return filterable;
    }

    final public void setFilterable(boolean value)
    {
        filterable = value;
    }
     final public boolean isSortable()
    {
        return sortable;
    }

    final public void setSortable(boolean value)
    {
        sortable = value;
    }


    final public void setUnicode(boolean value)
    {
        unicode = value;
    }

    public String getEscapedName()
    {
        return escapedName;
    }


    final public String getDisplayName()
    {
        return displayName;
    }

    final public void setDisplayName(String value)
    {
        displayName = value;
    }

    final public void setCreatable(boolean value)
    {
        creatable = value;
    }

    final public void setOrder(int value)
    {
        order = value;
    }
 
    final public int getScale()
    {
        return scale;
    }

    final public void setScale(int value)
    {
        scale = value;
    }

    private boolean mutable = false;

    public boolean isMutable() {
        return mutable;
        }
    
    /**
     * The test parses as (!mutable) == value, so the body runs only when value differs from the
     * current flag and repeated calls with the same value do nothing.
     */
    public void setMutable(boolean value) {
      if (!this.mutable == value)
      {
          mutable = value;
          if (value == false) {
              // Turning mutability off looks up the Immutable annotation and hands the result to
              // NoOpLog; the getAnnotations call creates an empty annotation set if none existed.
              NoOpLog.logBoolean(this.getAnnotations().hasPropertyValue("Org.OData.Core.V1.Immutable"));
          }
      }
      
        }
    
    final public String getMimeType()
    {
        return mimeType;
    }

    final public void setMimeType(String value)
    {
        mimeType = value;
    }

    final public DataPath getKeyPath()
    {
        // The field name "keyPath" is passed along with the value to ValueRequire.requireValue,
        // whose result is cast back to DataPath.
        return (DataPath) ValueRequire.requireValue(this, "keyPath", keyPath);
    }

    final public void setKeyPath(DataPath value)
    {
        keyPath = value;
    }
    


    final public boolean isGenerated() {
        return generated;
    }

    final public void setGenerated(boolean value) {
        generated = value;
    }
    
    final public int getSrid() {
        return srid;
    }

    final public void setSrid(int value) {
        srid = value;
    }

    final public void setFractionDigits(int digits) {
        fractionDigits = digits;
    }

    
    final public int getFractionDigits() {
        return fractionDigits;
    }

    
 // </editor-fold>

 // <editor-fold   desc="structural metainformation">


    final private void setAnnotations(ReturnProps value)
    {
        synchronized (this) {
            annotations = value;
        }
    }

    final public SyndicationMapping getDeclaringType() {
        return declaringType;
    }

    final public void setDeclaringType(SyndicationMapping value) {
        declaringType = value;
    }


/// Retrieve property
    public AbstractValue readValue(StructuredValue bagOdata) {
        // Unlike getRawValue, which uses getOptionalValue, this goes through getValue on the
        // structured value.
        return bagOdata.getValue(this);
    }

    public AbstractValue getRawValue(StructuredValue bagOdata) {
        return bagOdata.getOptionalValue(this);
    }

    public void setRawValue(StructuredValue bagOdata, AbstractValue value) {
        bagOdata.setProperty(this, value);
    }

    /**
     * The scalar readers for boolean, int, long and short use getRequiredValue, since a primitive
     * return cannot carry an absent value.
     */
    public boolean readBoolean(StructuredValue bagOdata) {
        return DataBoolean.unbox(bagOdata.getRequiredValue(this));
    }

    public int readInt(StructuredValue bagOdata) {
        return Int32Value.unbox(bagOdata.getRequiredValue(this));
    }

    public long readLong(StructuredValue bagOdata) {
        return Int64Value.toLong(bagOdata.getRequiredValue(this));
    }

    public short readShort(StructuredValue bagOdata) {
        return ShortValue.castToShort(bagOdata.getRequiredValue(this));
    }

    /**
     * Uses the optional lookup, so an absent or null binary comes back as a null array rather than
     * an error.
     */
    public byte[] readBinary(StructuredValue bagOdata) {
        return BinaryValue.bytesOrNull(bagOdata.getOptionalValue(this));
    }

    public String readString(StructuredValue bagOdata) {
        return StringValue2.asNullableString(bagOdata.getOptionalValue(this));
    }

    /**
     * Differs from readString by using getRequiredValue and asString, so it never takes the
     * nullable path.
     */
    public String readStringSafe(StructuredValue bagOdata) {
        return StringValue2.asString(bagOdata.getRequiredValue(this));
    }

    public StreamInfo readRawValue(StructuredValue bagOdata)
    {
        return bagOdata.getStreamLink(this);
    }

    public EntityValue readEntityOrNull(StructuredValue bagOdata) {
        AbstractValue v = bagOdata.getOptionalValue(this);
        return v == null ? null : EntityValueCaster.cast(v);
    }

    public EntityValue readEntity(StructuredValue bagOdata) {
        return EntityValueCaster.cast(bagOdata.getRequiredValue(this));
    }

    public ComplexValue readComplex(StructuredValue bagOdata) {
        AbstractValue v = bagOdata.getOptionalValue(this);
        return v == null ? null : ComplexValueCast.cast(v);
    }

    /**
     * For a single-valued navigation property the entity, if any, is wrapped in a new one-item
     * list typed with this property's type; an absent entity returns the shared
     * EntityList2.SENTINEL instead of a new list.
     */
    public EntityList2 readEntityCollection(StructuredValue bagOdata) {
        if (!isCollection()) {
            EntityValue item = readEntityOrNull(bagOdata);
            if (item == null) {
                return EntityList2.SENTINEL;
            }
            return new EntityList2(1).setDataType(getEdmType()).appendEntity(item);
        }
        // When a collection property has no value yet, an empty list is created and stored on the
        // structured value, so entities appended by the caller are seen by later reads.
        if (!bagOdata.hasValue(this)) {
            EntityList2 list = new EntityList2().setDataType(getEdmType());
            bagOdata.setProperty(this, list);
            return list;
        }
        return EntityValueListCast.cast(bagOdata.getRequiredValue(this));
    }

    /**
     * Mirrors readEntityCollection for complex values: a non-collection property gives a one-item
     * ValueCollection or the shared ValueCollection.EMPTY, and a missing collection is created
     * empty and stored.
     */
    public ValueCollection readComplexCollection(StructuredValue aTree) {
        if (!isCollection()) {
        	ComplexValue item = readComplex(aTree);
            if (item == null) {
                return ValueCollection.EMPTY;
            }
            return new ValueCollection(1).setItemType(getEdmType()).appendFluent(item);
        }
        if (!aTree.hasValue(this)) {
            ValueCollection list = new ValueCollection().setItemType(getEdmType());
            aTree.setProperty(this, list);
            return list;
        }
        return ComplexValueListCast.asComplexValueList(aTree.getRequiredValue(this));
    }

    public byte[] readBinaryField(StructuredValue bag) {
        return BinaryValue.bytesOf(bag.getRequiredValue(this));
    }

    /**
     * Unlike the two collection readers above, there is no isCollection check; a missing value
     * always yields a new ExpressionCollection that is stored before being returned.
     */
    public ExpressionCollection readStream(StructuredValue bag) {
        if (!bag.hasValue(this)) {
            ExpressionCollection list = new ExpressionCollection().setAnnotations(getEdmType());
            bag.setProperty(this, list);
            return list;
        }
        return DataValueListCast.asDataValueList(bag.getRequiredValue(this));
    }

    /// Setting property

    // Rejects null, pointing the caller to the nullable variant of the setter.
    private void checkNotNull(Object value, String method) {
        // The method name is split after three characters to build the suggested alternative, e.g.
        // "setGuid" gives prefix "set" and rest "Guid", so the message suggests "setNullableGuid".
        if (value == null) {
            String prefix = StringFunctions.substring(method, 0, 3);
            String rest = StringFunctions.substringFrom(method, 3);
            // The name passed in must start with "set" or "Set"; any other prefix fails this
            // requirement before the usage exception is built.
            Assertions.require(StringComparisons.isEqual(prefix, "set")
                    || StringComparisons.isEqual(prefix, "Set"),
                    "/Users/home/builduser/data/jenkins/prod-build18010/w/naasmobile-odata-core-framework/naas-mobile-com.sap.odata.core.framework-SP-REL-darwin_aarch64_ent_indirectshipment-darwin_aarch64_ent/src/main/xs/data/Property_set.xs:498:9");
            throw UsageException.of(BuiltInFunctions2.concat("The ''", method,
                    "' method does not accept null values; use ''",
                    BuiltInFunctions2.concat(prefix, "Nullable", rest), "' to set values which might be null."));
        }
    }

    /**
     * Primitive-argument setters need no null check because their arguments can never be null.
     */
    public void setInt(StructuredValue bagOdata, int value) {
        bagOdata.setProperty(this, Int32Value.of(value));
    }

    public void setLong(StructuredValue bagOdata, long value) {
        bagOdata.setProperty(this, Int64Value.fromLong(value));
    }

    /**
     * Int64Value.ofNullable receives the boxed Long as is, so a null Long reaches it unchanged
     * rather than being rejected.
     */
    public void setNullableLong(StructuredValue bagOdata, Long value) {
        bagOdata.setProperty(this, Int64Value.ofNullable(value));
    }

    public void setByte(StructuredValue bagOdata, byte value) {
        bagOdata.setProperty(this, ByteValue.of(value));
    }

    public void setShort(StructuredValue bagOdata, short value) {
        bagOdata.setProperty(this, ShortValue.fromShort(value));
    }

    public void setGuid(StructuredValue bagOdata, GuidValue value) {
        checkNotNull(value, "setGuid");
        bagOdata.setProperty(this, value);

    }

    public void setBoolean(StructuredValue bagOdata, boolean value) {
        bagOdata.setProperty(this, DataBoolean.valueOf(value));
    }

    public void setDecimal(StructuredValue bagOdata, BigDecimal value) {
        checkNotNull(value, "setDecimal");
        bagOdata.setProperty(this, DecimalValue.d0(value));
    }

    public void setBigInteger(StructuredValue bagOdata, BigInteger value) {
        checkNotNull(value, "setInteger");
        bagOdata.setProperty(this, IntegerValue.of(value));
    }

    /**
     * Accepts null through StringValue2.ofNullable, whereas setString rejects null before
     * wrapping.
     */
    public void setStringValue(StructuredValue bagOdata, String value) {
        bagOdata.setProperty(this, StringValue2.ofNullable(value));
    }

    public void setBinary(StructuredValue bagOdata, byte[] bytes) {
        checkNotNull(bytes, "setBinary");
        bagOdata.setProperty(this, BinaryValue.of(bytes));
    }

    /**
     * Nullable counterpart of setBinary; it skips checkNotNull and lets BinaryValue.ofNullable
     * handle a null array.
     */
    public void setNullableBinary(StructuredValue bagOdata, byte[] bytes) {
        bagOdata.setProperty(this, BinaryValue.ofNullable(bytes));
    }

    public void setString(StructuredValue bagOdata, String value) {
        checkNotNull(value, "setString");
        bagOdata.setProperty(this, StringValue2.of(value));
    }

    public void setEntity(StructuredValue bagOdata, EntityValue value) {
        checkNotNull(value, "setEntity");
        bagOdata.setProperty(this, value);
    }

    /**
     * The passed list is stored itself, not copied, and may have its data type changed in place.
     */
    public void setEntityList(StructuredValue bagOdata, EntityList2 entities) {
        checkNotNull(entities, "setEntityList");
        // Possibly coerce entity types to something more accurate.
        DataType listType = entities.getType();
        // Only a collection whose item type is the generic entity type or EdmTypes.ENTITY_VALUE is
        // retyped, and only when this property is itself a collection of entities; any other list
        // keeps its own type.
        if (listType.isCollection()) {
            DataType itemType = listType.requireItemType();
            if (
                ((itemType == EdmEntityType.ENTITY_TYPE) ||
                 (itemType == EdmTypes.ENTITY_VALUE))
            ) {
                if (getEdmType().isCollectionOfEntity()) {
                    entities.setDataType(getEdmType());
                }
            }
        }
        bagOdata.setProperty(this, entities);
    }

    /**
     * Same store as setEntity but without the null check, so null can be written through this
     * method.
     */
    public void setEntityValue(StructuredValue bagOdata, EntityValue value) {
        bagOdata.setProperty(this, value);
    }

    /**
     * These assert methods only hand their argument to NoOpLog and perform no check of their own.
     */
    public void assertVisibility(StringMap value) {
        NoOpLog.logObject(value);
    }

    public void assertBoolean(boolean value) {
        NoOpLog.logBoolean(value);
    }

    public void assertInt(int value) {
        NoOpLog.logInt(value);
    }

    public void assertString(String value) {
        NoOpLog.logText(value);
    }

    /**
     * Decided solely by the type code of the EDM type; exactly two codes count as temporal and
     * every other code gives false.
     */
    public boolean isTemporal() {
        final int code = getEdmType().getTypeCode();

        // type codes treated as temporal
        return (code == 52) || (code == 53);
    }

    
    /**
     * Defined by exclusion: two type codes count as structured and every other code, whatever its
     * type, counts as simple.
     */
    public boolean isSimple() {
        final int code = getEdmType().getTypeCode();
        
        // type codes of structured values
        return !((code == 44)   || (code == 51));
    }

    public boolean isNotSimple() {
        return !isSimple();
    }
    
    /**
     * Casts the EDM type when it reports itself complex; otherwise the usage exception names the
     * described type and the bare property name.
     */
    public ComplexType2 getComplexType() {
        DataType dataType = getEdmType();
        if (dataType.isComplex()) {
            return ComplexTypeCaster.cast(dataType);
        } else {
            throw UsageException.of(BuiltInFunctions2.concat(
                BuiltInFunctions2.concat("Type '", ErrorMessages.describe(dataType)),
                "' for property '", this.getName(),
                "' is not a complex type."
            ));
        }
    }

    
    /**
     * Unlike getComplexType, the error message qualifies the property as Parent.Name.
     */
    public EdmEntityType getEntityType() {
        DataType dataType = getEdmType();
        if (dataType.isEntity()) {
            return EntityTypeCast.cast(dataType);
        } else {
            throw UsageException.of(BuiltInFunctions2.concat(
                BuiltInFunctions2.concat("Type '", ErrorMessages.describe(dataType)),
                "' for property '", this.getParentName(), ".", this.getName(),
                "' is not an entity type."
            ));
        }
    }

    
    /**
     * Accepts only a collection of entities and returns its item type; a single entity type is
     * rejected here, though getRelatedEntityType accepts it.
     */
    public EdmEntityType getEntityItemType() {
        DataType dataType = getEdmType();
        if (dataType.isCollectionOfEntity()) {
            return EntityTypeCast.cast(dataType.requireItemType());
        } else {
            throw UsageException.of(BuiltInFunctions2.concat(
                BuiltInFunctions2.concat("Type '", ErrorMessages.describe(dataType)),
                "' for property '", this.getParentName(), ".", this.getName(),
                "' does not have an item entity type."
            ));
        }
    }

    
    /**
     * Combines getEntityType and getEntityItemType: a single entity type is returned as is, a
     * collection of entities yields its item type, and anything else throws.
     */
    public EdmEntityType getRelatedEntityType() {
        DataType dataType = getEdmType();
        if (dataType.isEntity()) {
            return EntityTypeCast.cast(dataType);
        } else if (dataType.isCollectionOfEntity()) {
            return EntityTypeCast.cast(dataType.requireItemType());
        } else {
            throw UsageException.of(BuiltInFunctions2.concat(
                BuiltInFunctions2.concat("Type '", ErrorMessages.describe(dataType)),
                "' for property '", this.getParentName(), ".", this.getName(),
                "' does not have a related entity type."
            ));
        }
    }

    public boolean isCollection() {
        return getEdmType().isCollection();
    }

    @Override
    public AbstractValue asValue() {
        return this;
    }

    public StringMap getVisibility() {
        return StringMap.EMPTY;
    }

    StringMap getEmptyStringMap() {
        return StringMap.EMPTY;
    }

    /**
     * getType, getTypeCode and isCollection all derive from the EDM type, so setEdmType changes
     * how this property reports itself as an operation.
     */
    @Override
    public DataType getType() {
        return getEdmType();
    }

    @Override
    public DataPath getResultType() {
        return DataPath.ofProperty(this);
    }
        

    /**
     * Recomputes the encoding from the current name each call, giving the same text that setName
     * stored in escapedName.
     */
    public String computeQuotedName() {
            return StringFunctions.urlEncode(getName());
    }

    /**
     * Returns null here; the method is not final, so subclasses may supply a text form.
     */
    public String getDefaultValueText() {
        return null;
    }
    
    @Override
    public String toString() {
        // The path is passed through StringFunctions.quote to form the value of "name".
        return BuiltInFunctions2.concat("{\"@type\":\"Property\",\"name\":", StringFunctions.quote(getPath()), "}");
    }

// </editor-fold>

}
