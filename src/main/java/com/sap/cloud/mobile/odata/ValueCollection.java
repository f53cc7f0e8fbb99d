package com.sap.cloud.mobile.odata;

import java.util.Iterator;
import java.util.List;

/// <summary>
/// Implementation of a simple value collection.
/// </summary>
public class ValueCollection extends CollectionBase implements Iterable<ComplexValue>
{
    /**
     * Two nulls are equal; exactly one null is not. Otherwise the sizes must match and items are
     * compared in order with ComplexValue.equalValues. A null item matches only a null item at the
     * same position.
     */
    public static boolean equalItems(ValueCollection x, ValueCollection y) {
            if (x != null && y != null) {
                int size = x.size();

                if (size != y.size())
					return false;

                for (int i = 0;i < size; i++) {
                    ComplexValue xi = x.getItem(i);
                    ComplexValue yi = y.getItem(i);
                    if (xi == null || yi == null) {
                        if ((xi == null) != (yi == null))
							return false;
                    } else {
                        if (!ComplexValue.equalValues(xi, yi))
							return false;
					}
				}
                return true;
            } else {
                return (x == null) == (y == null);
			}
        }

    public static final ValueCollection EMPTY = new ValueCollection(Integer.MIN_VALUE);

    public ValueCollection() {
        this(4);
    }

    public ValueCollection(int size) {
        super(size);

        // The item type is MAP_OF_ELEMENT until setItemType replaces it.
        itemType = CollectionTypes.MAP_OF_ELEMENT; 

        checked = false;

        ordered = false;
    }

    /**
     * The item type of the collection.
     */
    @Override public DataType getType() { return itemType; }
    
    @Override public Iterator<ComplexValue> iterator()
        { return getItems().iterator(); }
    
    /**
     * Appends a value to the collection.
     */
    public final void addItem(ComplexValue value) { getStore().add(value); } 

    /**
     * Appends a value to the collection.
     */
    public ValueCollection append(ComplexValue value) {
        getStore().add(value);
        return this;
       }

    /**
     * Appends a value to the collection.
     */
    public final com.sap.cloud.mobile.odata.ValueCollection appendFluent(com.sap.cloud.mobile.odata.ComplexValue value) { 
			addItem( value);
    		return this;
    	}

    /**
     * Gets an item at specified position.
     */
    public final ComplexValue getItemAt(int index) { return ComplexValueCast.cast(getStore().get(index)); }

    /**
     * Gets the value of the Name property.
     */
    public final String getName() { return name; }

    /**
     * Gets an item at specified position.
     */
    public ComplexValue getItem(int index) { return ComplexValueCast2.cast(getStore().get(index)); }

    /**
     * Gets the value of the Namespace property.
     */
    public final String getNamespace() { return namespace; }

    /**
     * Gets the value of the Size property.
     */
    public final Long getSize() { return size; }

    /**
     * Sets the value of the Name property.
     */
    public final void setName(String value) { name = value; }

    /**
     * Sets the value of the Size property.
     */
    public final void setSize(Long value) { size = value; }

    /**
     * Gets the collection of items.
     */
    public List<ComplexValue> getItems() { return new com.sap.cloud.mobile.odata.core.ValueList<ComplexValue>(this); }

    public ValueCollection2 copyAsNested() {
        // The copy is built with Integer.MIN_VALUE as its size and then given this collection's
        // store.
        ValueCollection2 copy = new ValueCollection2(Integer.MIN_VALUE);
        copy.setStore(getStore());
        return copy;
       }

    /**
     * Sets the type of the items.
     */
    public ValueCollection setItemType(DataType value) {
		itemType = value;
		return this;
	}

    private com.sap.cloud.mobile.odata.DataType itemType;

    private String name;

    private String namespace;

    private Long size;

    private boolean checked;

    private boolean ordered;
}
