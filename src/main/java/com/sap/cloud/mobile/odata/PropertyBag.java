/*
 * Keeps RequestState values under string keys in a StringMap, casting each value read back through
 * EntityContainerCast. The no-argument constructor allocates a map sized 16, while UNSIZED shares
 * StringMap.EMPTY. values copies all entries into an EntityList and then takes copyFirst of that
 * copy.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.AbstractEntryMap;
import com.sap.cloud.mobile.odata.core.StringMap;

public class PropertyBag extends CollectionValue
{
	public static final PropertyBag UNSIZED = new PropertyBag(Integer.MIN_VALUE);

	public PropertyBag()
	{
		this(16);
	}

	/**
	 * Integer.MIN_VALUE skips allocation, leaving map as the shared StringMap.EMPTY.
	 */
	public PropertyBag(int sizeHint)
	{
		if (sizeHint != Integer.MIN_VALUE)
			this.map = new StringMap(sizeHint);
	}

	@Override
	public AbstractEntryMap getDelegate()
	{
		return this.map;
	}

	/**
	 * A missing key yields null without a cast; only found values pass through
	 * EntityContainerCast.
	 */
	public RequestState getOrNull(String key)
	{
		Object result = this.map.getOrNull(key);

		if (result != null)
			result = EntityContainerCast.cast(result);

		return (RequestState)result;
	}

	public RequestState get(String key)
	{
		return EntityContainerCast.cast(this.map.getRequired(key));
	}

	public boolean containsKey(String key)
	{
		return this.map.containsKey(key);
	}

	public void put(String key, RequestState value)
	{
		this.map.put(key, value);
	}

	public EntityList values()
	{
		return this.copyValues().copyFirst();
	}

	public EntityList copyValues()
	{
		EntityList result = new EntityList(this.size());

		this.map.addValuesTo(result.getStore());

		return result;
	}

	private StringMap map = StringMap.EMPTY;
}
