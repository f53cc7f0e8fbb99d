/*
 * Presents a CollectionBase as a java.util.List, reading every element through fromStored and
 * writing through toStored, so subclasses convert between Java boxed types and stored values.
 * AbstractList builds add, iteration and the rest on the get, set, add, remove and size overrides,
 * each of which acts on the delegate's store. The nested lists cover Double, Integer, Long and
 * String.
 */
package com.sap.cloud.mobile.odata.core;

import com.sap.cloud.mobile.odata.CollectionBase;
import com.sap.cloud.mobile.odata.DoubleValue;
import com.sap.cloud.mobile.odata.Int32Value;
import com.sap.cloud.mobile.odata.Int64Value;
import com.sap.cloud.mobile.odata.NativeCollection;
import com.sap.cloud.mobile.odata.StringValue2;

import java.util.AbstractList;
import java.util.List;

/**
 * A list view over a collection, converting elements on access.
 */
public class ValueList<T> extends AbstractList<T> {

	/**
	 * The delegate is initialized when the constructor runs.
	 */
	private CollectionBase delegate;

	/**
	 * Wraps the collection without copying, so list changes write into it.
	 */
	public ValueList(CollectionBase delegate) {
		this.delegate = delegate;
	}

	/**
	 * Copies other into a new NativeCollection, converting each element with toStored; later
	 * changes to other are not seen.
	 */
	public ValueList(List<T> other) {
		NativeCollection copy = new NativeCollection(other.size());
		for (T element : other) {
			copy.addValue(toStored(element));
		}
		this.delegate = copy;
	}

	/**
	 * Returns the delegate itself when it is already native, otherwise the result of
	 * NativeCollection.fromValues.
	 */
	public NativeCollection getDelegate() {
		CollectionBase result = this.delegate;
		if (result instanceof NativeCollection) {
			return (NativeCollection)result;
		} else {
			return NativeCollection.fromValues(result);
		}
	}

	@Override
	public void add(int index, T element) {
		this.delegate.getStore().insertAt(index, toStored(element));
	}

	/**
	 * The cast is unchecked, so a stored value of the wrong type fails only where the caller uses
	 * it as T.
	 */
	protected T fromStored(Object obj) {
		@SuppressWarnings("unchecked")
		T typedObj = (T)obj;
		return typedObj;
	}

	protected Object toStored(T element) {
		return element;
	}

	@Override
	public T get(int index) {
		return fromStored(this.delegate.getStore().getAt(index));
	}

	@Override
	public T remove(int index) {
		// Reads the element before removal so that it can be returned.
		T result = get(index);
		this.delegate.getStore().removeAt(index);
		return result;
	}

	@Override
	public T set(int index, T element) {
		// Returns the previous element, converted by fromStored.
		T result = get(index);
		this.delegate.getStore().setAt(index, toStored(element));
		return result;
	}

	@Override
	public int size() {
		return this.delegate.getStore().length();
	}

	public static class DoubleList extends ValueList<Double> {

		public DoubleList(CollectionBase delegate) {
			super(delegate);
		}

		@Override
		public Double fromStored(Object obj) {
			return DoubleValue.toDouble(obj);
		}

		@Override
		public Object toStored(Double element) {
			return DoubleValue.fromDouble(element);
		}
	}

	public static class IntegerList extends ValueList<Integer> {

		public IntegerList(CollectionBase delegate) {
			super(delegate);
		}

		@Override
		public Integer fromStored(Object obj) {
			return Int32Value.toBoxed(obj);
		}

		@Override
		public Object toStored(Integer element) {
			return Int32Value.ofBoxed(element);
		}
	}

	public static class LongList extends ValueList<Long> {

		public LongList(CollectionBase delegate) {
			super(delegate);
		}

		@Override
		public Long fromStored(Object obj) {
			return Int64Value.toBoxed(obj);
		}

		@Override
		public Object toStored(Long element) {
			return Int64Value.fromBoxed(element);
		}
	}

	public static class StringList extends ValueList<String> {

		public StringList(CollectionBase delegate) {
			super(delegate);
		}

		@Override
		public String fromStored(Object obj) {
			return StringValue2.asNullableString(obj);
		}

		@Override
		public Object toStored(String element) {
			return StringValue2.ofNullable(element);
		}
	}
}
