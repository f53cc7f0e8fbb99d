package com.sap.cloud.mobile.odata;

/**
 * Extracts the paths of the key properties of an entity.
 */
abstract class KeyPropertyNames
{
    /**
     * Null key items give the shared EMPTY. Only items that name a property contribute its path and
     * other items are skipped, so the result can be shorter than the key items.
     */
    public static StringList extractKeyNames(EntityValue entity) {
		PropertyPathList keyItems = entity.e1();
		if( keyItems != null) {
			StringList keys = new StringList( keyItems.d0());
			int keyCount = keyItems.d0();
			for( int i = 0; i < keyCount; i++) {
				Property item = keyItems.n0( i).o0().y0();
				if( item != null) {
					keys.m0( item.W0());
				}
			}
			return keys;
        } else {
            return StringList.X;
        }
	}
}
