package com.sap.cloud.mobile.odata;

/**
 * The runtime schema description for a given application model.
 */
public class DataSchema
{
	/**
	 * Optional. The alias or friendly name for an application model.
	 */
	private String alias;
	/**
	 * This stays null until getOrCreateCache first runs. It is read and written only through the
	 * synchronized accessors.
	 */
	private PropertyMap5 cache;
	/**
	 * Specifies the namespace or domain identifier corresponding to the current schema.
	 */
	private String namespace = "";
	private int revision = 0;
	/**
	 * These collections are created eagerly. The getters return these instances directly, so
	 * callers change the schema's own state.
	 */
	private ValueMap2 entityTypes = new ValueMap2();
	private PropertyMap6 complexTypes = new PropertyMap6();
	private NamedValueMap2 annotations = new NamedValueMap2();
	private PropertyMap entityContainers = new PropertyMap();
	private NamedValueMap actions = new NamedValueMap();
	private TypedValueMap functions = new TypedValueMap();
	private ValueMap3 boundOperations = new ValueMap3();
	private ValueMap3 entitySets = new ValueMap3();
	private PropertyBag functionImports = new PropertyBag();
	private PropertyMap6 terms = new PropertyMap6();
	private ValueMap3 typeDefinitions = new ValueMap3();
	private ValueMap3 singletons = new ValueMap3();
	/**
	 * Returns the cache, or {@code null} if none has been created.
	 */
	private final PropertyMap5 getCache()
	{
		// This lock guards only the cache field. The other fields are accessed without it.
		synchronized (this)
		{
			return this.cache;
		}
	}
	/**
	 * Sets the cache.
	 */
	private final void setCache(PropertyMap5 value)
	{
		synchronized (this)
		{
			this.cache = value;
		}
	}
	/**
	 * Specifies a friendly name used to identify the current service model.
	 */
	public final String getAlias()
	{
		return this.alias;
	}
	/**
	 * Specifies the collection of entity type definitions.
	 */
	public final ValueMap2 getEntityTypes()
	{
		return this.entityTypes;
	}
	/**
	 * Returns the cache, when available; otherwise, creates a new cache instance.
	 */
	public PropertyMap5 getOrCreateCache()
	{
		// A null cache is created and stored through setCache here. A non-null cache is returned
		// unchanged.
		PropertyMap5 cache = this.getCache();
		if (cache == null)
		{
			this.setCache(cache = new PropertyMap5());
		}
		return cache;
	}
	/**
	 * Returns the collection of actions.
	 */
	public final NamedValueMap getActions()
	{
		return this.actions;
	}
	/**
	 * Specifies the collection of complex type definitions.
	 */
	public final PropertyMap6 getComplexTypes()
	{
		return this.complexTypes;
	}
	/**
	 * Specifies the collection of function import declarations.
	 */
	public final PropertyBag getFunctionImports()
	{
		return this.functionImports;
	}
	/**
	 * Returns the collection of bound operations.
	 */
	public final ValueMap3 getBoundOperations()
	{
		return this.boundOperations;
	}
	/**
	 * Returns the collection of functions.
	 */
	public final TypedValueMap getFunctions()
	{
		return this.functions;
	}
	/**
	 * Returns the collection of entity container definitions.
	 */
	public final PropertyMap getEntityContainers()
	{
		return this.entityContainers;
	}
	/**
	 * Specifies the collection of term definitions.
	 */
	public final PropertyMap6 getTerms()
	{
		return this.terms;
	}
	/**
	 * Specifies the collection of type definitions.
	 */
	public final ValueMap3 getTypeDefinitions()
	{
		return this.typeDefinitions;
	}
	/**
	 * Returns the collection of singleton definitions.
	 */
	public final ValueMap3 getSingletons()
	{
		return this.singletons;
	}
	/**
	 * Specifies the namespace or domain identifier corresponding to the current schema.
	 */
	public final String getNamespace()
	{
		return this.namespace;
	}
	/**
	 * Returns the collection of annotations.
	 */
	public final NamedValueMap2 getAnnotations()
	{
		return this.annotations;
	}
	/**
	 * Specifies the collection of entity set definitions.
	 */
	public final ValueMap3 getEntitySets()
	{
		return this.entitySets;
	}
	/**
	 * Specifies a friendly name used to identify the current service model.
	 */
	public final void setAlias(String value)
	{
		this.alias = value;
	}
	/**
	 * Specifies the namespace or domain identifier corresponding to the current schema.
	 */
	public final void setNamespace(String value)
	{
		this.namespace = value;
	}
	/**
	 * Returns the JSON text notation of the schema.
	 */
	@Override public String toString()
	{
		JsonObjectValue result = new JsonObjectValue();
		result.put("@type", StringValue2.of("DataSchema"));
		result.put("namespace", StringValue2.of(this.getNamespace()));
		// alias has no default and may be null. It is written only when set, through ofNullable.
		if (this.getAlias() != null)
		result.put("alias", StringValue2.ofNullable(this.getAlias()));
		return result.toString();
	}
}
