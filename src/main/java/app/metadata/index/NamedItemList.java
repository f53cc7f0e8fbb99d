/*
 * Holds SchemaType items in insertion order, unique by name, and gives each one a code of
 * 0x80000000 plus the number of items already held.
 */
package app.metadata.index;

import com.sap.cloud.mobile.odata.offline.OfflineODataErrorName;
import com.sap.cloud.mobile.odata.offline.OfflineODataException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class NamedItemList {
	private Map<String, SchemaType> itemsByName;

	public NamedItemList() {
		itemsByName = new LinkedHashMap<>();
	}

	public void add(SchemaType item) throws OfflineODataException {
		// initCode runs before the duplicate check, so a rejected item has still had its code set,
		// e.g. 0x80000002 when two items are held.
		item.initCode(0x80000000L + itemsByName.size());
		if (itemsByName.containsKey(item.getName())) throw new OfflineODataException(OfflineODataErrorName.ExternalException.b(), "");
		itemsByName.put(item.getName(), item);
	}

	public Iterator<SchemaType> iterator2() {
		return itemsByName.values().iterator();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (SchemaType item : itemsByName.values()) {
			sb.append(item.toString());
		}
		return sb.toString();
	}
}
