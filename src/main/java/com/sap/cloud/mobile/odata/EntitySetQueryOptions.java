package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.ValueRequire;

/**
 * Holds an entity set and an optional filter. Only entitySet is read through requireValue, so
 * filter may stay null.
 */
public class EntitySetQueryOptions
{
    /**
     * Get the value of the filter property.
     * @return the property value; may be null
     */
    public final StructuralType2 getFilter() {
        return this.filter;
    }

    /**
     * Get the value of the entitySet property.
     * @return the property value
     */
    public final EntitySet2 getEntitySet() {
        return (EntitySet2) ValueRequire.requireValue(this, "entitySet", this.entitySet);
    }

    /**
     * Set the value of the filter property.
     * @param filter the new  property value; may be null
     */
    public final void setFilter(StructuralType2 filter) {
        this.filter = filter;
    }

    /**
     * Set the value of the entitySet property.
     * @param entitySet the new  property value; may be null
     */
    public final void setEntitySet(EntitySet2 entitySet) {
        this.entitySet = entitySet;
    }

	private StructuralType2 filter;
	private EntitySet2 entitySet;
}
