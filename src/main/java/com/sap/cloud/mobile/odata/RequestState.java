/*
 * Holds per-request state: a name, label, flag, count and parent link, three maps created eagerly,
 * and one PropertyMap5 created lazily. The lazy map is read and written under the instance's
 * monitor. getOrCreateMap is itself synchronized, so the null check and the creation happen under
 * one lock and concurrent callers receive the same map.
 */
package com.sap.cloud.mobile.odata;

public class RequestState {
	public RequestState() {
		
	}
	private RequestState parent;
	private PropertyMap5 cachedMap;
	private final PropertyMap5 getCachedMap() {
		// This locks the same object as the synchronized getOrCreateMap, which Java allows because
		// monitors are reentrant.
		synchronized(this) {
			return cachedMap;
		}
		
	}
	private final void setCachedMap(PropertyMap5 value) {
		synchronized(this) {
			cachedMap = value;
		}
		
	}
	// Lazily creates the map on first access.
	public synchronized PropertyMap5 getOrCreateMap() {
		PropertyMap5 result = getCachedMap();
		if(result == null) {
			result = new PropertyMap5();
			setCachedMap(result);
		}
		return result;
	}
	/**
	 * name and label default to empty strings rather than null.
	 */
	private String name = "";
	private String label = "";
	private boolean flag = false;
	private int count = 0;
	private PropertyMap6 settings = new PropertyMap6();
	private ValueMap3 headers = new ValueMap3();
	private ValueMap3 trailers = new ValueMap3();
	public final PropertyMap6 getSettings() {
		return settings;
	}
	public final ValueMap3 getHeaders() {
		return headers;
	}
	public final String getName() {
		return name;
	}
	/**
	 * The base version simply returns getName(); subclasses may override it.
	 */
	public String getDisplayName() {
		return getName();
	}
	public final String getLabel() {
		return label;
	}
	public final ValueMap3 getTrailers() {
		return trailers;
	}
	public final boolean isFlag() {
		return flag;
	}
	public final void setParent(RequestState value) {
		parent = value;
	}
	public final void setFlag(boolean value) {
		flag = value;
	}
	public final void setName(String value) {
		name = value;
	}
	public final void setLabel(String value) {
		label = value;
	}
	public final void setCount(int value) {
		count = value;
	}

}
