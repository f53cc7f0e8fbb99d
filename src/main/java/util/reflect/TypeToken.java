/*
 * Captures a full generic Type at runtime and canonicalizes it with Gson's $Gson$Types helpers.
 * The type comes either from the type argument of an anonymous subclass such as new
 * TypeToken<List<String>>() {} or from a given Class or Type. The raw class and hash code are
 * computed once in the constructor. Equality compares the canonical types, so tokens for the same
 * type are equal however they were made.
 */
package util.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    private final Class<? super T> rawType;
    private final Type type;
    private final int hashValue;

    protected TypeToken() {
        this.type = captureSuperclassType();
        this.rawType = (Class<? super T>) ($Gson$Types.getRawType(type));
        this.hashValue = type.hashCode();
    }

    /**
     * A null type fails fast here, before canonicalizing.
     */
    private TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize((type));
        this.rawType = (Class<? super T>) ($Gson$Types.getRawType(this.type));
        this.hashValue = this.type.hashCode();
    }

    public static <T> TypeToken<T> fromClass(Class<T> clazz) {
        return new TypeToken<>(clazz);
    }

    public static TypeToken<?> fromType(Type type) {
        return new TypeToken<>(type);
    }

    /**
     * Reads the type argument from the generic superclass. A subclass that extends raw TypeToken
     * gets the first message, and any other shape, such as a subclass of a subclass, gets the
     * second.
     */
    private Type captureSuperclassType() {
        Type superclass = this.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) superclass;
            if (parameterized.getRawType() == TypeToken.class) {
                return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
            }
        } else if (superclass == TypeToken.class) {
            throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
        }

        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    public final Class<? super T> getRawType() {
        return this.rawType;
    }

    public final Type getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken<?>)o).type);
    }

    @Override
    public final int hashCode() {
        return hashValue;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
