/*
 * Keeps two lookup tables, one attaching an EntityTableDef to an EntityType keyed by the type's
 * X() value and one attaching an EntityMapping to an Association keyed by its name; a later put
 * under an equal key replaces the earlier handler, and a get with no matching put returns null.
 */
package app.metadata.index;

import com.sap.cloud.mobile.odata.EntityType;

import java.util.HashMap;
import java.util.Map;

public class DefinitionRegistry {
	private Map<String, EntityTableDef> typeHandlers;
	private Map<String, EntityMapping> setHandlers;

	public DefinitionRegistry() {
		typeHandlers = new HashMap<>();
		setHandlers = new HashMap<>();
	}

	public void putTypeHandler(EntityType table, EntityTableDef handler) {
		typeHandlers.put(table.X(), handler);
	}

	public void putSetHandler(Association xset, EntityMapping handler) {
		setHandlers.put(xset.getName(), handler);
	}

	public EntityTableDef getTypeHandler(EntityType table) {
		return typeHandlers.get(table.X());
	}

	public EntityMapping getSetHandler(Association xset) {
		return setHandlers.get(xset.getName());
	}
}
