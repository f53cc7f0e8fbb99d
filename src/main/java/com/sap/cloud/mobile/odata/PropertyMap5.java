/*
 * Keeps annotations in a StringMap keyed by name, and putProperty derives that key from the term's
 * qualified name and optional qualifier. Readers can get a single annotation by key, a list of
 * name/value Entry pairs built by copyEntries, or the values copied into a PartProps. All access
 * goes through the storage field, which getDelegate also hands to the CollectionValue base.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.AbstractEntryMap;
import com.sap.cloud.mobile.odata.core.CharBufferBase;
import com.sap.cloud.mobile.odata.core.MapEntryIterator;
import com.sap.cloud.mobile.odata.core.StringMap;
import com.sap.cloud.mobile.odata.core.ValueList;
import com.sap.cloud.mobile.odata.core.ValueRequire;

import java.util.Iterator;
import java.util.List;

public class PropertyMap5 extends CollectionValue {
	public PropertyMap5() {
		this(16);
	}
	public static final PropertyMap5 EMPTY = new PropertyMap5(Integer.MIN_VALUE);
	// Integer.MIN_VALUE marks the shared empty instance, which keeps the empty storage.
	public PropertyMap5(int capacity) {
		if(capacity != Integer.MIN_VALUE) {
			storage = new StringMap(capacity);
		}
	}
	/**
	 * Field initializers run before the constructor body, so this default is set first and then
	 * replaced whenever the capacity is not Integer.MIN_VALUE.
	 */
	private StringMap storage = StringMap.EMPTY;
	private static Entry newEntry(Annotation2 value, String name) {
		Entry entry = new Entry();
		entry.setValue(value);
		entry.setName(name);
		return entry;
	}
	@Override
	public AbstractEntryMap getDelegate() {
		return storage;
	}
	// The key is the term name, followed by "#" and the qualifier when there is one.
	public void putProperty(Annotation2 property) {
		String qualifier = property.getQualifier() ;
		String name1;
		if(qualifier != null) {
			// For example, term qualified name X.Term with qualifier Q gives the key X.Term#Q, and
			// without a qualifier the key is X.Term.
			name1 = CharBufferBase.concat3(property.getTerm().getQualifiedName(),"#",qualifier);
		} else {
			name1 = property.getTerm().getQualifiedName();
		}
		String name = name1;
		putPropertyByName(name, property);
	}
	public EntryList copyEntries() {
		// Each Entry is a new object pairing a key with its annotation, so puts made after this
		// call do not appear in the returned list.
		EntryList result = new EntryList(storage.size());
		MapEntryIterator iterator = storage.iterator();
		while(iterator.advance()) {
			String name = iterator.getKey();
			result.addEntry(newEntry(AnnotationCast.asAnnotation(iterator.getValue()), name));
		}
		return result;
	}
	public Annotation2 getProperty(String name) {
		// Returns null when no entry exists under the name.
		Object mapItem = storage.getOrNull(name);
		if(mapItem != null) {
			return AnnotationCast.asAnnotation(mapItem);
		}
		return null;
	}
	public boolean hasProperty(String name) {
		return storage.containsKey(name);
	}
	public boolean hasPropertyValue(String name) {
		return storage.remove(name);
	}
	public void putPropertyByName(String name, Annotation2 value) {
		storage.put(name, value);
	}
	public PartProps toPropertyArray() {
		// The PartProps is created with size() slots before the stored values are added to it.
		PartProps properties = new PartProps( size());
		storage.addValuesTo(properties.getValues());
		return properties;
	}
	/**
	 * Pairs a map key with its annotation. name defaults to the empty string, and getValue passes
	 * the field through ValueRequire.requireValue under the label value before casting it.
	 */
	public static class Entry {
		private String name = "";
				public final String getName() {
					return name;
				}
		private Annotation2 value;
				public final Annotation2 getValue() {
					return (Annotation2) ValueRequire.requireValue(this, "value", value);
				}
		public final void setName(String value) {
			name = value;
		}
		public final void setValue(Annotation2 value) {
			this.value = value;
		}
	}

	/**
	 * Typed list of Entry over CollectionBase's store. getEntry casts through AnnotationEntryCast,
	 * and iteration uses a new ValueList view on each call.
	 */
	public static class EntryList extends CollectionBase implements Iterable<Entry> {
		public EntryList(int capacity) {
			super(capacity);
		}
		public static final EntryList EMPTY = new EntryList(Integer.MIN_VALUE);
		public @Override Iterator<Entry> iterator() {
			return asList().iterator();
		}
		public final void addEntry(Entry value) {
			getStore().add(value);
		}
		public final Entry getEntry(int index) {
			return AnnotationEntryCast.cast(getStore().get(index));
		}
		public List<Entry> asList() {
			return new ValueList<Entry>(this);
		}

	}

}
