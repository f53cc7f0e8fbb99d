package app.json;

import com.sap.cloud.mobile.odata.core.CastException;
import com.sap.cloud.mobile.odata.core.UnexpectedException;
import com.sap.cloud.mobile.odata.core.UntypedList;
import com.sap.cloud.mobile.odata.json.JsonException;

/**
 * Describes a list of JSON values.
 */
public class JsonArray extends JsonValue
{
    /**
     *  Adds an element to the end of the list.
     *  @param  value  The item to append.
     */
    public final void add(final JsonValue value)
    {
        items.a(value);
    }

    /**
     * Adds all of the elements of the specified array to the end of the list.
     * @param  other  The source array.
     */
    public final void addAll(final JsonArray other)
    {
        items.b(other.getList());
    }

    /**
     * Returns the type code for this value.
     */
    @Override
    public int getKind()
    {
        return 4;
    }

    /**
     * Returns the element at the specified index.
     * @param  index  The index number from 0.
     * @return The corresponding element.
     */
    public final JsonValue getElement(final int index)
    {
        return JsonValueCast.cast(items.h(index));
    }

    /**
     * Returns the sub-array at the specified index.
     * @param  index  The index number from 0.
     * @return The corresponding element.
     */
    public JsonArray getArray(final int index)
    {
        final JsonValue value = getElement(index);
        // Any element that is not a JsonArray throws JsonException wrapping the CastException.
        if (!(value instanceof JsonArray))
        {
            throw JsonException.j(CastException.e(
                value, "com.sap.cloud.mobile.odata.json.JsonArray"
            ));
        }
        return (JsonArray)value;
    }

    /**
     * Returns the object at the specified index.
     * @param  index  The index number from 0.
     * @return The corresponding element.
     */
    public JsonObject getObject(final int index)
    {
        final JsonValue value = getElement(index);
        // Any element that is not a JsonObject throws JsonException wrapping the CastException.
        if (!(value instanceof JsonObject))
        {
            throw JsonException.j(CastException.e(
                value, "com.sap.cloud.mobile.odata.json.JsonObject"
            ));
        }
        return (JsonObject)value;
    }

    /**
     * Returns the underlying list.
     * @return A reference to the underlying list.
     */
    public final UntypedList getList()
    {
        // The list itself is returned, not a copy, so changes made through it alter this array.
        return items;
    }

    /**
     * Returns a value indicating whether the array is empty.
     * @return true if the array has no elements.
     */
    public final boolean isEmpty()
    {
        return items.k();
    }

    /**
     * Returns the number of elements in the list.
     * @return An integer value >= 0.
     */
    public final int size()
    {
        return items.o();
    }

    /**
     * Sets an element at the specified index.
     * @param  index  The index number from 0.
     * @param  value  The element to set.
     */
    public final void set(final int index, final JsonValue value)
    {
        items.x(index, value);
    }

    /**
     * Returns the JSON display text.
     * @return A compact string representation of the array value.
     */
    @Override
    public String toString()
    {
        // Writer failures surface as UnexpectedException rather than as the original runtime
        // exception type.
        try
        {
            final JsonWriter writer = JsonWriter.create();
            writer.writeElement(this);
            return writer.toString();
        }
        catch (RuntimeException cause)
        {
            throw UnexpectedException.e(cause);
        }
    }

    /**
     * Static instance representing an empty array.
     */
    public static final JsonArray EMPTY = new JsonArray(Integer.MIN_VALUE);

    /**
     * Returns the specified value as a JSON array.
     * @param  value  A JSON value.
     * @return A JSON array.
     * @throws JsonException if the value is not an array.
     */
    public static JsonArray asArray(final JsonValue value)
    {
        // Null also fails the instanceof test and throws.
        if (!(value instanceof JsonArray))
        {
            throw JsonException.j(CastException.e(value, "com.sap.cloud.mobile.odata.json.JsonArray"));
        }
        return (JsonArray)value;
    }

    /**
     * Initialises a new instance having the default capacity.
     */
    public JsonArray()
    {
        this(4);
    }

    /**
     * Initialises a new instance with the specified initial capacity.
     * @param capacity  An initial capacity, or integer min, cannot be negative.
     */
    public JsonArray(final int capacity)
    {
        // Integer.MIN_VALUE skips allocation so the array keeps the shared UntypedList.e list; EMPTY is
        // built this way. Any other value, including a negative one, goes to UntypedList.
        if (capacity != Integer.MIN_VALUE) { items = new UntypedList(capacity); }
    }

    // The element collection.
    private UntypedList items = UntypedList.e;
}
