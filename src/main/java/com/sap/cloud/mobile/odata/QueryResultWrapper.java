package com.sap.cloud.mobile.odata;

/**
 * A data query result wrapper. This class returns the execution result data of a
 * data query. The result data can be a single data value or a collection of values.
 * 
 * The class can check that the selected and expanded properties of the result entities
 * are present, and fill missing ones where the given flags allow it.
 */
public class QueryResultWrapper {
	private DataQuery query;
	private AbstractValue value;
	private int statusCode = 0;
	private com.sap.cloud.mobile.odata.DataServiceException exception;
	private static com.sap.cloud.mobile.odata.DataQuery defaultQuery;

    static {
        // Shared by all instances. Expand items that carry no query of their own are processed
        // with this default query.
        defaultQuery = new com.sap.cloud.mobile.odata.DataQuery();
    }

	
    /**
     * Constructor for object with query and result data.
     */
    public QueryResultWrapper(DataQuery query, AbstractValue value) {
		// The status code defaults to 200 and the exception to null.
		this(query, value, 200);
	}

    /**
     * Constructor for object with query, result data and status code.
     */
    public QueryResultWrapper(DataQuery query, AbstractValue value, int statusCode) {
		this(query, value, statusCode, null);
	}	

    /**
     * Constructor for object with query, result data, status code and exception.
     */
    public QueryResultWrapper(DataQuery query, AbstractValue value, int statusCode, DataServiceException exception) {
		super();
		setQuery(query);
		this.value = value;
		this.statusCode = statusCode;
		this.exception = exception;

		// With related details the list is marked expanded here, and expand() later returns
		// without checking anything.
		if (query.isWithRelatedDetails()) {
			if (value instanceof EntityList2) {
				((EntityList2)value).setExpanded(true);
			}
		}
	}
	
    /**
     * fixed records whether any check ran. It only becomes true if a loop has at least one
     * element. Only when nothing was checked are all properties checked with emptyAllowed true,
     * which gives the longer message.
     */
    private void processExpansions(DataQuery query, EntityValue e, int fillMethodFlags) {
    	boolean fixed = false;
		if( query.isExpandEnabled()) {
			com.sap.cloud.mobile.odata.PropertyCollection navProperties = e.getEntityType().getProperties2();
			int navCount = navProperties.size();
			for(int i = 0; i < navCount; i++) {
                Property2 p = navProperties.get(i);
        		checkSelected(p, e, false, fillMethodFlags);
        		fixed = true;
       		}
        }
		if (query.isIncludeCount()) {
			com.sap.cloud.mobile.odata.PropertyCollection navProperties = e.getEntityType().getAllProperties();
			int navCount = navProperties.size();
			for(int i = 0; i < navCount; i++) {
                Property2 p = navProperties.get(i);
        		checkSelected(p, e, false, fillMethodFlags);
        		fixed = true;
			}
		}
		ItemList2 selected = GeometryDefaults.orDefaultGeometry(query.getSelectItems());
		boolean omitted = false;
      	int selectCount = selected.size();
      	for( int i = 0; i < selectCount; i++) {
      		SelectItem item = selected.getItem(i);
      		Property2 p = item.getProperty();
      		if (p != null) {
      			// Required select properties are not checked here.
      			if (!p.isRequired()) {
      				checkSelected(p, e, false, fillMethodFlags);
      			}
      		} else {
      			// A select item without a property stops the nested processing of expanded values
      			// below; the expanded properties themselves are still checked.
      			omitted = true;
      		}
      		fixed = true;
		}

      	if (!fixed) {
    		com.sap.cloud.mobile.odata.PropertyCollection allProperties = e.getEntityType().getAllProperties();
    		int allCount = allProperties.size();
			for(int i = 0; i < allCount; i++) {
                Property2 p = allProperties.get(i);
        		checkSelected(p, e, true, fillMethodFlags);
       		}
      	}
    	
  		
		// Every expand item with a simple property must be present or fillable. Its value is then
		// checked recursively with the item's own query, or defaultQuery if it has none.
		ExpandItemList expanded = com.sap.cloud.mobile.odata.DefaultValues.orDefault(query.getExpandItems());
		int expandCount = expanded.size();
    	for(int i = 0; i < expandCount; i++) {
    		ExpandItem expItem = expanded.getItem(i);
			com.sap.cloud.mobile.odata.Property2 p = expItem.getSimpleProperty();
			if (p != null) {
				checkExpanded(p, e, fillMethodFlags);
				if (!omitted) {
					processResult(com.sap.cloud.mobile.odata.Nullables.firstNonNull(expItem.getQuery(), defaultQuery), e.getOptionalValue(p), fillMethodFlags);
				}
			}
		}
  
    }

    /**
     * Fills a missing expanded property according to the flags, otherwise throws. The entity JSON
     * appears in the message only when all its keys are set.
     */
    private void checkExpanded(Property2 p, EntityValue e, int fillMethodFlags) {
    	if (!e.hasValue(p)) {
			if (fillProperty(p, e, fillMethodFlags))
				return;
			throw QueryResultException.withMessage(com.sap.cloud.mobile.odata.core.CharBufferBase.concat7("Result entity ", (e.hasAllKeys()) ? com.sap.cloud.mobile.odata.core.CharBufferBase.concat2(e.toJsonString(), " ") : "" , "of type '", e.getEntityType().getTypeName2(),"' is missing expanded property '",p.getName(),"'. This probably indicates a server bug."));  
    	}
    }
    
	/**
	 * A missing property is first filled if the flags allow it. If it cannot be filled, both paths
	 * throw. With emptyAllowed false the short message is used; with true the message also lists
	 * the properties the entity does hold.
	 */
	private void checkSelected(Property2 p, EntityValue e, boolean emptyAllowed, int fillMethodFlags) {
		if (!e.hasValue(p)) {
			if (fillProperty(p, e, fillMethodFlags))
				return;
			String entity = (e.hasAllKeys()) ? com.sap.cloud.mobile.odata.core.CharBufferBase.concat2(e.toJsonString(), " ") : "" ;
			if (!emptyAllowed) {
				throw QueryResultException.withMessage(com.sap.cloud.mobile.odata.core.CharBufferBase.concat7("Result entity ", entity, "of type '", e.getEntityType().getTypeName2(),"' is missing selected property '",p.getName(),"'. This probably indicates a server bug."));			
			}
			StringList names = new StringList();
			com.sap.cloud.mobile.odata.PropertyCollection allProperties = e.getEntityType().getAllProperties();
			int allCount = allProperties.size();
			for(int i = 0; i < allCount; i++) {
			    Property2 pi = allProperties.get(i);
				if (e.hasValue(pi)) {
					names.add(pi.getName());
				}
			}
			names.trimToSize();
			throw QueryResultException.withMessage(com.sap.cloud.mobile.odata.core.CharBufferBase.concat2(com.sap.cloud.mobile.odata.core.CharBufferBase.concat8("Result entity ", entity,"of type '", e.getEntityType().getTypeName2(),"' is missing property '",p.getName(),
					"'. This client application did not explicitly use selectAll(), selectKey() or select(...) to specify those properties that it requires. ",
					"The server is permitted to return a subset of properties in such cases. "),
					com.sap.cloud.mobile.odata.core.CharBufferBase.concat8("In this case, the server has returned [", names.join(", "),"]. ",
					"In order to prevent unpredictable behaviour, this client application should be modified to specify (using selectAll/selectKey/select) those properties that it requires. ",
					"Alternatively you can: ",
					"set the ServiceOptions.fixMissingNullValues property to true to add missing nullable non-collection typed properties to the result; ",
					"set the ServiceOptions.fixMissingEmptyLists property to true to add missing collection typed properties to the result; ",
					"set the ServiceOptions.checkResults property to false to disable this check.")));
			}
	}
	
	
    /**
     * Only entities and entity lists are checked; null entries in a list are skipped. Null and any
     * other value type pass through unchecked.
     */
    private void processResult(DataQuery query, AbstractValue r, int fillMethodFlags) {
        if (r instanceof EntityValue) {
        	EntityValue e = (EntityValue)r;

            processExpansions(query, e, fillMethodFlags);
        
        } else {
            if (r instanceof EntityList2) {
            	EntityList2 el = (EntityList2)r;  
        		int size = el.size();
            	for (int i = 0 ; i < size; i++) {
            		EntityValue e = el.entityAt(i);
            		if (e != null) {
    	
            			processExpansions(query, e, fillMethodFlags);
            		}
            	}
            }
        }
    }

    /**
     * Only generated or collection-typed properties can be filled. Flag 0x01 sets a missing
     * non-collection property to null. Flag 0x02 sets a missing collection property to a new empty
     * collection. Returns true only when a value was set.
     */
    private boolean fillProperty(com.sap.cloud.mobile.odata.Property2 p, EntityValue e, int fillMethodFlags) {
        if (p.isGenerated() || p.getEdmType().isCollection()) {
            AbstractValue v;

            if (((fillMethodFlags & 0x01) != 0) && !p.getEdmType().isCollection()) {
                v = null;

            } else {
                // A collection property with only 0x01 set, or a generated non-collection property
                // with only 0x02 set, stays missing.
                if (((fillMethodFlags & 0x02) == 0) || !p.getEdmType().isCollection()) {
                    return false;
                }

                com.sap.cloud.mobile.odata.DataType dt = p.getEdmType();
                CollectionBase c;

                // Only type codes 49, 50 and 51 get an empty collection, each carrying the
                // property's type. Any other code leaves the property missing.
                switch( dt.getTypeCode()) {
                    case 49:
                        c = (new com.sap.cloud.mobile.odata.ExpressionCollection()).setAnnotations(dt);
                        break;

                    case 50:
                        c = (new com.sap.cloud.mobile.odata.ValueCollection()).setItemType(dt);
                        break;

                    case 51:
                        c = (new com.sap.cloud.mobile.odata.EntityList2()).setDataType(dt);
                        break;

                    default:
                        return false;
                }

                v = c;
            }

            e.setProperty(p, v);
            return true;
        }

        return false;
	}

        /// <summary>
        /// The query.
        /// </summary>
        private final com.sap.cloud.mobile.odata.DataQuery resolveQuery() {
            return (com.sap.cloud.mobile.odata.DataQuery) com.sap.cloud.mobile.odata.core.ValueRequire.requireValue(this, "_query", this.query);
        }

        /**
         * Gives the element type for an empty result list. For a function import, the item type is
         * used if it returns a collection, otherwise UNKNOWN. Without one, the entity set's type
         * is used, or UNKNOWN if there is no set.
         */
        private DataType resolveResultType() {
            com.sap.cloud.mobile.odata.DataQuery q = getQuery();
            DataType t = DataType.UNKNOWN;
            com.sap.cloud.mobile.odata.MethodCall f = q.getFunctionImport();
            if (f != null) {
                DataType rt = f.getMethod().getReturnType();
                if (rt.isCollection())
					t = rt.requireItemType();
            } else {
                com.sap.cloud.mobile.odata.EntitySet2 es = q.getEntitySet();
                if (es != null)
					t = es.getEntityType();
            }
            return t;
        }

        private final void setQuery(DataQuery v) { query = v; }    



    /**
     * Checks the result entities against the query and fills missing properties where the flags allow it.
     * Does nothing if the query uses related details.
     * 
     * @param fillMethodFlags Flags for filling missing properties. <br/>
     * 						0x01: a missing non-collection property gets a null value. <br/>
     * 						0x02: a missing collection property gets an empty collection, if its type has one. <br/>
     * 						These flags can be ORed.
     */
    public void expand( int fillMethodFlags) {
		DataQuery query = getQuery();
		// getResultValue rethrows a stored exception, so a failed execution throws here, even for
		// a query with related details.
		AbstractValue v = getResultValue();

		if( query.isWithRelatedDetails())
			return;

		processResult( query, v, fillMethodFlags);
	}
    
    /**
     * Returns the result value returned from the query execution.
     * Throws the exception of the execution, if there is one.
     */
    public AbstractValue getResultValue() {
		// The stored exception is rethrown on every call. The value is only reachable through
		// getValue.
		com.sap.cloud.mobile.odata.DataServiceException e = getException();
		
		if( e != null)
			throw e;

		return getValue();
	}

    /**
     * Returns the result value returned from the query execution as an entity list.
     * It could be an entity, or a collection of entity
     * If it is an entity, it is returned as the only item of a list.
     */
    public EntityList2 getEntityList() {
		AbstractValue v = getResultValue();

		// A null result becomes an empty list typed from the query, so this method does not return
		// null for a null value.
		if( v == null) {
			return new EntityList2().withType( resolveResultType());
		} else if( (v instanceof EntityList2)) {
			return (EntityList2)v;
		} else if( !(v instanceof EntityValue)) {
			throw com.sap.cloud.mobile.odata.QueryResultException.withMessage( com.sap.cloud.mobile.odata.core.CharBufferBase.concat3( "getEntityList: result value (with type ", v.getType().getTypeName(), ") is not an entity list."));
        } else {
			EntityValue e = (EntityValue)v;

			// A single entity is wrapped in a new one-item list typed from the entity.
			return new EntityList2( 1).withType( e.getType()).appendEntity( e);
        }
	}
    
    /**
     * Returns the exception of the execution, null if none. 
     */
    public com.sap.cloud.mobile.odata.DataServiceException getException() { return exception; }

    /**
     * Returns the result value returned from the query execution as an entity.
     * It could be an entity, or a collection of entity
     * If it is an entity, it is returned
     * If it is a list with exactly one entity, that entity is returned; an empty list gives null
     */
    public EntityValue getOptionalEntity() {
		// Null gives null. An entity list with 0 items gives null and with 1 item gives that
		// entity. With 3 items it throws "... It is a list with 3 items."
		AbstractValue v = getResultValue();

		if( v != null) {
			if( (v instanceof com.sap.cloud.mobile.odata.EntityValue))
				return (com.sap.cloud.mobile.odata.EntityValue)v;

			DataType t = v.getType();
			String details;

			if( t.isCollectionOfEntity()) {
				com.sap.cloud.mobile.odata.EntityList2 el = getEntityList();

				int size = el.size();

				if( size == 0)
					return null;

				if( size == 1)
					return el.getEntityAt(0);
				details = com.sap.cloud.mobile.odata.core.CharBufferBase.concat2( com.sap.cloud.mobile.odata.core.CharBufferBase.concat2( " It is a list with ", com.sap.cloud.mobile.odata.core.IntegerFormat.toDecimalString( size)), " items.");
            } else {
                details = "";
            }
			throw com.sap.cloud.mobile.odata.QueryResultException.withMessage( com.sap.cloud.mobile.odata.core.CharBufferBase.concat4( "getOptionalEntity: result value (with type ", t.getTypeName(), ") is not an entity value.", details));
        } else {
			return null;
        }
	}

    /**
     * Returns the query related to this execution result. 
     */
    public com.sap.cloud.mobile.odata.DataQuery getQuery() {
        return resolveQuery();
    }

    /**
     * Returns the result value returned from the query execution as an entity.
     * It could be an entity, or a collection of entity
     * If it is an entity, it is returned
     * If it is a list with exactly one entity, that entity is returned
     * If no entity is found, this is an error (if you accept null, then you should use getOptionalEntity)
     */
    public EntityValue getRequiredEntity() {
		// Same as getOptionalEntity, except that null and an empty list both throw; the empty case
		// reads "It is a list with 0 items."
		AbstractValue v = getResultValue();

		if( v == null)
			throw com.sap.cloud.mobile.odata.QueryResultException.withMessage( "getRequiredEntity: result is null (use getOptionalEntity to permit the return of null values).");

		if( (v instanceof EntityValue))
			return (EntityValue)v;

		DataType t = v.getType();
		String details;

		if( t.isCollectionOfEntity()) {
			EntityList2 el = getEntityList();

			int size = el.size();

			if( size == 1)
				return el.getEntityAt(0);
			details = com.sap.cloud.mobile.odata.core.CharBufferBase.concat2( com.sap.cloud.mobile.odata.core.CharBufferBase.concat2( " It is a list with ", com.sap.cloud.mobile.odata.core.IntegerFormat.toDecimalString( size)), " items.");
        } else {
            details = "";
        }
		throw com.sap.cloud.mobile.odata.QueryResultException.withMessage( com.sap.cloud.mobile.odata.core.CharBufferBase.concat4( "getRequiredEntity: result value (with type ", t.getTypeName(), ") is not an entity value.", details));
	}

    /**
     * Returns the result value returned from the query execution 
     */
    public AbstractValue getValue() {
           return value;
       }

}
