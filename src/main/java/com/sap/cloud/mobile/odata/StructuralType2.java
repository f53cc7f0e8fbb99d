package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.UndefinedException;

/**
 * Internal metadata class. This metadata class defines a structural type. Sub classes specialize the definition of the
 * structural type to be either a entity type or a complex type.
 */
abstract public class StructuralType2 extends DataType {

	/**
	 * Collections start as the shared EMPTY and type maps as NULL_INSTANCE, so the getters return
	 * these rather than null before the setters run.
	 */
	public StructuralType2() {
		super();
      keyProperties = com.sap.cloud.mobile.odata.PropertyCollection.EMPTY;
      declaredType = com.sap.cloud.mobile.odata.PropertyMap3.NULL_INSTANCE;
      baseType2 = com.sap.cloud.mobile.odata.PropertyMap3.NULL_INSTANCE;
      properties = com.sap.cloud.mobile.odata.PropertyCollection.EMPTY;
      navigationProperties = com.sap.cloud.mobile.odata.PropertyCollection.EMPTY;
      complexProperties = com.sap.cloud.mobile.odata.PropertyCollection.EMPTY;
      attributes = com.sap.cloud.mobile.odata.PropertyCollection.EMPTY;
      allProperties = com.sap.cloud.mobile.odata.PropertyCollection.EMPTY;
      actions = com.sap.cloud.mobile.odata.PropertyCollection.EMPTY;
      operations = com.sap.cloud.mobile.odata.PropertyCollection.EMPTY;
      hasStream = false;
      isOpenType = false;
      annotationMap = com.sap.cloud.mobile.odata.core.IntArray.EMPTY;
	}

   private com.sap.cloud.mobile.odata.core.ContextualTask sourceInfo;
   private boolean aspect = false;
   private boolean event = false;
   private boolean keyed = false;
   private boolean open = false;
   private String namespace = "";
   private String typeName = "";
   private boolean hasDefault = false;
   private boolean derived = false;
    private boolean readOnly = false;
    private int precision = 0;
   private NavigationArray kind = NavigationArray.EMPTY;
   private PropertyCollection keyProperties;
   private PropertyMap3 declaredType;
   private PropertyMap3 baseType2;
   private PropertyCollection properties;
   private PropertyCollection navigationProperties;
   private PropertyCollection complexProperties;
   private PropertyCollection attributes;
   private PropertyCollection allProperties;
   private PropertyCollection actions;
   private PropertyCollection operations;
   private boolean hasStream;
   private boolean isOpenType;

   private ReturnProps annotationsCache;
   private com.sap.cloud.mobile.odata.core.IntArray annotationMap;

    /**
     * Sets the value of the AllProperties property.
     */
    public final void setAllProperties(com.sap.cloud.mobile.odata.PropertyCollection value) { allProperties = value; }

    /**
     * Gets the value of the AllProperties property.
     */
    public final com.sap.cloud.mobile.odata.PropertyCollection getAllProperties() { return allProperties; }

    /**
     * Sets the flag whether this entity is based upon a CDS aspect.
     */
    public void setAspect(boolean value)
        { 
        // Acts only when the flag changes. When it is cleared, getAnnotations also creates and
        // caches an annotation object if none existed yet.
        if( this.aspect != value) {
            this.aspect = value;
            if( !value) {
                // Looks up the aspect annotation; the result is not used.
                com.sap.cloud.mobile.odata.ReturnProps steps = getAnnotations();
                com.sap.cloud.mobile.odata.core.NoOpLog.logBoolean( steps.hasPropertyValue( "com.sap.cloud.server.odata.cds.v1.Aspect"));
               }
            }
        }

    /**
     * Sets the value of the Operations property.
     */
    public final void setOperations(com.sap.cloud.mobile.odata.PropertyCollection value) { operations = value; }

    /**
     * Sets the value of the BaseType property.
     */
    public final void setBaseType(com.sap.cloud.mobile.odata.PropertyMap3 value) { baseType2 = value; }

    /**
     * Sets the value of the DeclaredType property.
     */
    public final void setDeclaredType(com.sap.cloud.mobile.odata.PropertyMap3 value) { declaredType = value; }

    /**
     * Sets the value of the OpenTypeFlag property.
     */
    public final void setOpenTypeFlag(boolean value) { isOpenType = value; }

    /**
     * Sets the value of the Derived property.
     */
    public final void setDerived(boolean value) { derived = value; }

    /**
     * Sets the value of the HasDefaultValues property.
     */
    public final void setHasDefault(boolean value) { hasDefault = value; }

    /**
     * Sets the complex type properties referenced by this type.
     */
    public final void setComplexProperties(com.sap.cloud.mobile.odata.PropertyCollection value) { complexProperties = value; }

    /**
     * Sets the navigation properties of this type.
     */
    public final void setNavigationProperties(com.sap.cloud.mobile.odata.PropertyCollection value) { navigationProperties = value; }

    /**
     * Sets the value of the SourceInfo property.
     */
    public final void setSourceInfo(com.sap.cloud.mobile.odata.core.ContextualTask value) { sourceInfo = value; }

    /**
     * Sets the value of the Namespace property.
     */
    public final void setNamespace(String value) { namespace = value; }

    /**
     * Sets the value of the TypeName property.
     */
    public final void setTypeName2(String value) { typeName = value; }

    /**
     * Sets the flag whether this entity is based upon a CDS event.
     */
    public void setEvent(boolean value)
        { 
        // Acts only when the flag changes. When it is cleared, getAnnotations also creates and
        // caches an annotation object if none existed yet.
        if( this.event != value) {
            this.event = value;
            if( !value) {
                // Looks up the event annotation; the result is not used.
                com.sap.cloud.mobile.odata.ReturnProps steps = getAnnotations();
                com.sap.cloud.mobile.odata.core.NoOpLog.logBoolean( steps.hasPropertyValue( "com.sap.cloud.server.odata.cds.v1.Event"));
               }
            }
        }

    /**
     * Sets the value of the ReadOnly property.
     */
    public final void setReadOnly(boolean value) { readOnly = value; }

    /**
     * Sets the value of the Actions property.
     */
    public final void setActions(com.sap.cloud.mobile.odata.PropertyCollection value) { actions = value; }

    /**
     * Sets the flag whether this is an open type.
     */
    public final void setOpen(boolean value) { open = value; }

    /**
     * Sets the value of the Properties property.
     */
    public final void setProperties(com.sap.cloud.mobile.odata.PropertyCollection value) { properties = value; }

    /**
     * Returns an annotation object, creating it on first use.
     */
    public synchronized ReturnProps getAnnotations() {
		// Returns the cached annotation object. If there is none, a new empty one is created,
		// cached and returned, so the result is never null.
		ReturnProps ta = loadAnnotations();

		if( ta == null) {
			ta = new ReturnProps();
			storeAnnotations( ta); 
        }
		return ta;
	}

    /**
     * Sets the value of the Attributes property.
     */
    public final void setAttributes(com.sap.cloud.mobile.odata.PropertyCollection value) { attributes = value; }

    /**
     * Sets the value of the KeyProperties property.
     */
    public final void setKeyProperties(com.sap.cloud.mobile.odata.PropertyCollection value) { keyProperties = value; }

    /**
     * Builds the Annotations Map for this type from all its properties.
     */
    void buildAnnotations() {
		// One entry per property in AllProperties order, each holding that property's precision.
		// Properties with precisions 10, 0 and 2 give [10, 0, 2]. setAllProperties does not
		// rebuild this map.
		com.sap.cloud.mobile.odata.PropertyCollection properties = getAllProperties();
		int size = properties.size();  
		com.sap.cloud.mobile.odata.core.IntArray map = new com.sap.cloud.mobile.odata.core.IntArray( size);

		for( int i = 0; i < size; i++) {
            map.set( i, properties.get( i).getPrecision());
        }
		setAnnotationMap( map);
	}

    /**
     * Flag indicating that this is a complex type
     */
    public abstract boolean isComplexType();

    /**
     * Flag indicating if this is a keyed entity
     */
    public final boolean isKeyed() { return keyed; }

    /**
     * Returns map for the annotations
     */
    final com.sap.cloud.mobile.odata.core.IntArray getAnnotationMap() {
        return annotationMap;
       }

    /**
     * Gets the complex type properties of this type.
     */
    public final com.sap.cloud.mobile.odata.PropertyCollection getComplexProperties() { return complexProperties; }

    /**
     * Gets the navigation properties of this type.
     */
    public final com.sap.cloud.mobile.odata.PropertyCollection getNavigationProperties() { return navigationProperties; }

    /**
     * Gets the value of the Operations property.
     */
    public final com.sap.cloud.mobile.odata.PropertyCollection getOperations() { return operations; }

    /**
     * Gets the base type of this type.
     */
    public final com.sap.cloud.mobile.odata.PropertyMap3 getBaseType2() { return baseType2; }

    /**
     * Gets the value of the Namespace property.
     */
    public final String getNamespace() { return namespace; }

    /**
     * Flag indicating that this is a entity type
     */
    public abstract boolean isEntityType();

    /**
     * Gets the value of the Derived property.
     */
    public final boolean hasNavigation() { return derived; }

    /**
     * Gets the value of the Actions property.
     */
    public final com.sap.cloud.mobile.odata.PropertyCollection getActions() { return actions; }

    /**
     * Gets the value of the HasStream property.
     */
    public final boolean hasStream() { return hasStream; }

    /**
     * Gets the source info
     */
    public final com.sap.cloud.mobile.odata.core.ContextualTask getSourceInfo() { return sourceInfo; }

    /**
     * Gets the value of the OpenTypeFlag property.
     */
    public final boolean isOpenTypeFlag() { return isOpenType; }

    /**
     * Gets the value of the Attributes property.
     */
    public final com.sap.cloud.mobile.odata.PropertyCollection getAttributes() { return attributes; }

    /**
     * Gets a specific property declared or inherited by this type. Throws UndefinedException if not found.
     */
    public Property2 getProperty(String name) {

    	// The lookup order is the declared map first, then, for entity types only, exact name
    	// matches in getProperties2. Names containing '/' are then compared against key paths.
    	Property2 dp;
    	
    	dp = getDeclaredType().getProperty(name);
    	if (dp != null) {
			return dp;
		}
		// For an entity type, also search its properties by name, and by path if the name contains '/'.
		if (this instanceof EdmEntityType) {
			EdmEntityType edm = (EdmEntityType) this;
			PropertyCollection pc1 = edm.getProperties2();
			int n = pc1.size();
			for (int i1 = 0; i1 < n; i1 += 1) {
				Property2 p1 = pc1.get(i1);
				if (com.sap.cloud.mobile.odata.core.StringComparisons.isEqual(p1.getName(), name))
					return p1;
			}
			if (com.sap.cloud.mobile.odata.core.StringFunctions.contains(name, "/")) {
				PropertyCollection pc = edm.getProperties2();
				int n1 = pc.size();
				for (int i = 0; i < n1; i += 1) {
					Property2 p = pc.get(i);
					// Only fixed-length properties are compared by key path, using its toString
					// form.
					if ((p.isFixedLength())
						&& com.sap.cloud.mobile.odata.core.StringComparisons.isEqual(p.getKeyPath().toString(), name)) {
						return p;
					}
				}
			}
		}
		// Reached when every lookup fails, for example "Property 'Name' not found in entity type
		// 'Customer'." when only isEntity is true.
		throw UndefinedException.withMessage(
				com.sap.cloud.mobile.odata.core.CharBufferBase.concat8("Property '", name, "' not found in", isComplex() ? " complex" : "",
						isEntity() ? " entity" : "", " type '", getTypeName2(), "'."));

	}

    /**
     * Gets the value of the KeyProperties property.
     */
    public final com.sap.cloud.mobile.odata.PropertyCollection getKeyProperties() { return keyProperties; }

    /**
     * Gets the declared property map of this type.
     */
    public final com.sap.cloud.mobile.odata.PropertyMap3 getDeclaredType() { return declaredType; }

    /**
     * Gets the type name.
     */
    public final String getTypeName2() { return typeName; }

    /**
     * Gets the value of the Properties property.
     */
    public final com.sap.cloud.mobile.odata.PropertyCollection getProperties() { return properties; }

    /**
     * Stores or replaces the annotations
     */
    private final void storeAnnotations(ReturnProps ta) {
		// The cache is written under the instance lock so that a later loadAnnotations on another
		// thread sees the stored object.
		synchronized (this) {
			annotationsCache = ta;
		}
	}

		/**
		 * Sets the value of the Precision property.
		 */
		public final void setPrecision(int value)
			{
			precision = value;
			}

    /**
     * Sets the annotations map index for this type.
     */
    final void setAnnotationMap(com.sap.cloud.mobile.odata.core.IntArray value) { annotationMap = value; }

    /**
     * Gets the value of the ReadOnly property.
     */
    public final boolean isReadOnly() { return readOnly; }

    /**
     * Gets the value of the Open property.
     */
    public final boolean isOpen() { return open; }

    /**
     * Gets the value of the Kind property.
     */
    public final NavigationArray getKind() { return kind; }

    /**
     * Sets the value of the Keyed property.
     */
    public final void setKeyed(boolean value) { keyed = value; }

    /**
     * Sets the value of the Kind property.
     */
    public final void setKind(NavigationArray value) { kind = value; }

    /**
     * The name of the type
     */
    @Override
    public String getTypeName() {
        // Reads the same field as getTypeName2, so setTypeName2 changes both.
        return getTypeName2();
       }

    /**
     * Retrieves the annotations table
     */
    private final ReturnProps loadAnnotations() {
		// Read under the same lock as storeAnnotations.
		synchronized (this) {
			return annotationsCache;
		}
	}

    /**
     * Sets the value of the HasStream property.
     */
    public final void setHasStream(boolean value) { hasStream = value; }

}
