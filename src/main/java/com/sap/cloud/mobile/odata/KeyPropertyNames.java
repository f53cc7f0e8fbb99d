package com.sap.cloud.mobile.odata;

/**
 * Extracts the paths of the key properties of an entity.
 */
abstract class KeyPropertyNames
{
    /**
     * Null key items give the shared EMPTY. Only Property2 items contribute their path and other
     * items are skipped, so the result can be shorter than the key items.
     */
    public static StringCollection extractKeyNames(EntityValue entity) {
		ExpressionCollection2 keyItems = entity.getKeyItems();
		if( keyItems != null) {
			StringCollection keys = new StringCollection( keyItems.size());
			int keyCount = keyItems.size();

			for( int i = 0; i < keyCount; i++) {
				com.sap.cloud.mobile.odata.OperationBase item = keyItems.getItem( i);

				if( (item instanceof com.sap.cloud.mobile.odata.Property2)) {
					keys.add( ((com.sap.cloud.mobile.odata.Property2)item).getPath());
				}
			}
			return keys;
        } else {
            return StringCollection.EMPTY;
        }
	}
}
