package com.sap.cloud.mobile.odata;

import batch.Headers;
import app.odata.csdl.CsdlContext;
import app.json.JsonArray;
import app.json.JsonObject;
import app.json.JsonValue;
import app.json.JsonValueConverter;

/** A MetadataProvider wrapper which answers JSON source queries itself and delegates everything else to the wrapped provider. */
public class JsonEntityProviderWrapper implements MetadataProvider
{

/**
 * Instances are only built through fromConfig or wrap.
 */
private JsonEntityProviderWrapper()
{
}

private static JsonEntityProviderWrapper create(MetadataProvider provider)
{
	JsonEntityProviderWrapper ret = new JsonEntityProviderWrapper();
	ret.setProvider(provider);
	return ret;
}

private MetadataProvider provider;

private final MetadataProvider getProvider()
{
	return (MetadataProvider) ValueRequire.requireValue(this, "provider", provider);
}

private final void setProvider(MetadataProvider provider)
{
	this.provider = provider;
}

/** Return a new JsonEntityProviderWrapper wrapper from CsdlContext */
public static JsonEntityProviderWrapper fromConfig(CsdlContext config)
{
	// This provider holds only metadata, so anything not answered here is delegated to it.
	MetadataOnlyProvider provider = new MetadataOnlyProvider("JsonEntityProvider");
	provider.setMetadata(config);
	return wrap(provider);
}

/** Return a JsonEntityProviderWrapper wrapper from MetadataProvider */
public static JsonEntityProviderWrapper wrap(MetadataProvider provider)
{
	return create(provider);
}

/** Returns the metadata of the wrapped provider. */
@Override
public CsdlContext getMetadata()
{
	return this.getProvider().getMetadata();
}

/** Delegates the update operation to the wrapped provider. */
@Override
public void executeUpdate(EntityValue entity, Headers headers,
	RequestOptions2 options)
{
	this.getProvider().executeUpdate(entity, headers, options);
}

/** Executes a query; JSON source queries are parsed here, all others are delegated. */
@Override
public QueryResultWrapper executeQuery(DataQuery query, Headers headers,
	RequestOptions2 options)
{
	// Only StringValue queries are parsed here. Every other query goes unchanged, with its headers
	// and options, to the wrapped provider.
	if (query instanceof StringValue)
	{
		StringValue sourceQuery = (StringValue) query;
		JsonValue jsonValue = JsonValue.parse(sourceQuery
		.getValue());

		// If the JSON content is an array and it's not a single entity
		if (jsonValue instanceof JsonArray && !sourceQuery
		.isSingleEntity())
		{
			// A bare array is wrapped as {"value": [...]}, the OData JSON collection shape, before
			// the converter reads it. A single-entity query keeps the array as it is.
			JsonObject root = new JsonObject();
			root.put("value", jsonValue);
			jsonValue = root;
		}

		final EntitySet2 entitySet = EntitySet2.resolveEntitySet(sourceQuery
		.getEntitySetName());
		EdmEntityType defaultEntityType = EdmEntityType.DEFAULT;
		DataType entityType;

		// A resolved entity set takes priority. The query's data type is used only when the name
		// resolves to UNKNOWN_SET, and one of the two must be present.
		if (entitySet == EntitySet2.UNKNOWN_SET)
		{
			entityType = sourceQuery.getDataType();
			if (entityType == null)
			{
				throw DataQueryException.j("FromJSON data query needs either entityType or entitySet to be non-null!");
			}
		}
		else
		{
			entityType = entitySet.getEntityType();
		}

		// A collection of the entity type is expected unless the query asks for a single entity.
		final DataType expectedType = !sourceQuery
		.isSingleEntity() ? DataType
		.createCollection(entityType) : entityType;
		// Metadata always comes from the wrapped provider, so setMetadata on this wrapper also
		// changes how JSON is parsed here.
		final ParserContext pc = new ParserContext(this.getProvider()
		.getMetadata()).withVersion(400)
		.withItem(entitySet);
		pc.setOptions(6144);
		AbstractValue value = JsonValueConverter.readValue(jsonValue, expectedType, pc);
		// expect entities
		if (sourceQuery.isSingleEntity())
		{
			EntityValue result = EntityValueCast.cast(value);
			return new QueryResultWrapper(sourceQuery,
			result);
		}
		// A parsed list goes through the query again, applyAll and then applyQuery. A single
		// entity is returned without this step.
		EntityList2 results = EntityListCast.cast(value).applyAll(sourceQuery)
		.applyQuery(sourceQuery);
		return new QueryResultWrapper(sourceQuery, results);
	}

	return getProvider().executeQuery(query, headers, options);
}

@Override
public void setMetadata(CsdlContext value)
{
	this.getProvider().setMetadata(value);
}

} // JsonEntityProviderWrapper
