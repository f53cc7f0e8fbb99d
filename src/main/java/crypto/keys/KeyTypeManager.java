/*
 * Provides a base for managers of one key type, given the key's protobuf class and any number of
 * primitive factories. The constructor indexes the factories by the primitive class each one
 * reports and rejects a second factory for the same primitive. The first factory's primitive class
 * is kept as the default primitive.
 */
package crypto.keys;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class KeyTypeManager<KeyProtoT extends MessageLite> {
	private final Map<Class<?>, PrimitiveFactory<?, KeyProtoT>> factoriesByPrimitive;
	private final Class<KeyProtoT> keyClass;
	private final Class<?> primitiveClass;

	@SafeVarargs
	protected KeyTypeManager(Class<KeyProtoT> keyClass, PrimitiveFactory<?, KeyProtoT>... factories) {
		this.keyClass = keyClass;
		Map<Class<?>, PrimitiveFactory<?, KeyProtoT>> map = new HashMap<>();
		for (PrimitiveFactory<?, KeyProtoT> primitiveFactory : factories) {
			// Duplicates are checked by primitive class, so two factory instances for the same
			// primitive fail here.
			if (map.containsKey(primitiveFactory.getPrimitiveClass())) {
				throw new IllegalArgumentException("KeyTypeManager constructed with duplicate factories for primitive " + primitiveFactory.getPrimitiveClass().getCanonicalName());
			}
			map.put(primitiveFactory.getPrimitiveClass(), primitiveFactory);
		}
		// With no factories, Void.class stands as the primitive class and the map stays empty.
		this.primitiveClass = factories.length > 0 ? factories[0].getPrimitiveClass() : Void.class;
		this.factoriesByPrimitive = Collections.unmodifiableMap(map);
	}

	/**
	 * Associates the class of a produced primitive with a key type.
	 */
	public static abstract class PrimitiveFactory<PrimitiveT, KeyT> {
		private final Class<PrimitiveT> primitiveClass;

		public PrimitiveFactory(Class<PrimitiveT> primitiveClass) {
			this.primitiveClass = primitiveClass;
		}

		final Class<PrimitiveT> getPrimitiveClass() {
			return this.primitiveClass;
		}

	}

}
