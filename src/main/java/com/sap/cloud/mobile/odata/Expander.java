package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.MutableInt;
import lombok.val;

public abstract class Expander {
	/**
	 * Entities with no expansions are left untouched, including their changed and expanded flags.
	 */
	public static void expand(EntityValue entity) {
		if(!entity.hasExpansions()) {
			return;
		}
		// The visited list and the count are shared across the whole recursive walk.
		val visited = new EntityList2();
		val count = new MutableInt();
		 StringCollection keyPaths = KeyPropertyNames.extractKeyNames(entity);
		expandEntity(entity, visited, count, entity.isExpandAll(), keyPaths);
	}
	private static void expandWithFlags(EntityValue entity, EntityList2 visited, MutableInt count, boolean expandAll, StringCollection keyPaths) {
		// This is the count before the child is walked, and any rise afterwards means something
		// below it was expanded.
		val entryCount = count.getValue();
		expandEntity(entity, visited, count, expandAll, keyPaths);
		val newRequests = count.getValue();
		val childExpanded = newRequests > entryCount;
		val parentChanged = entity.isCreated() || entity.isDeleted() || entity.isUpdated();
		// A created, deleted or updated entity counts as one more request and is marked changed
		// even when nothing below it expanded.
		if(parentChanged) {
			count.add(1);
		}
		entity.setChanged(childExpanded || parentChanged);
	}
	private static void expandEntity(EntityValue entity, EntityList2 visited, MutableInt count, boolean expandAll, StringCollection keyPaths) {
		// Entities already on the visited list are skipped to avoid cycles.
		if(visited.contains(entity)) {
			return;
		}
		val entryCount = count.getValue();
		val entityType = entity.getEntityType();
		visited.addEntity(entity);
		val properties = entityType.getActions();
		for(int i = 0, limit = properties.size2(); i < limit; i++) {
			val property = properties.get(i);
			// Without key paths, only properties whose default scale is 1 are followed.
			val saveRelated = keyPaths.isEmpty() ? property.getDefaultScale() == 1 : keyPaths.contains(property.getPath());
			if(!saveRelated) {
				continue;
			}
			if(!entity.hasValue(property)) {
				continue;
			}
			if(property.isCollection()) {
				val ini = count.getValue();
				val relatedEntities = property.readEntityCollection(entity);
				for(int j = 0, size = relatedEntities.size2(); j < size; j++) {
					expandWithFlags(relatedEntities.getEntity(j), visited, count, expandAll, keyPaths);
				}
				// When anything in the collection grew the count and expandAll is off, every
				// member is marked changed and adds one to the count.
				if(count.getValue() > ini && !expandAll) {
					for(int j = 0, size = relatedEntities.size2(); j < size; j++) {
						relatedEntities.getEntity(j).setChanged(true);
						count.add(1);
					}
				}
			} else {
				val relatedEntity = property.readEntityOrNull(entity);
				if(relatedEntity != null) {
					expandWithFlags(relatedEntity, visited, count, expandAll, keyPaths);
				}
			}
		}
		visited.seal();
		// The entity is marked expanded only if the count grew while its related entities were
		// walked.
		entity.setExpanded(count.getValue() > entryCount);
	}
}
