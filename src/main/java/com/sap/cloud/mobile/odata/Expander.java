/*
 * Walks an entity's related entities depth first and uses one shared MutableInt as a running
 * counter for the whole walk. expand is the entry point: it returns at once unless f1(128) holds,
 * then builds the key path list and a fresh visited list and starts the recursion. expandEntity
 * loops over the entity type's properties and recurses into each related entity through
 * expandWithFlags. Each level compares the counter before and after its work to decide the
 * booleans it passes to n2 and q2.
 */
package com.sap.cloud.mobile.odata;

import com.sap.cloud.mobile.odata.core.MutableInt;
import lombok.val;

public abstract class Expander {
	public static void expand(EntityValue entity) {
		if(!entity.f1(128)) {
			return;
		}
		val visited = new EntityValueList();
		val count = new MutableInt();
		 StringList keyPaths = KeyPropertyNames.extractKeyNames(entity);
		expandEntity(entity, visited, count, entity.i1(), keyPaths);
	}
	private static void expandWithFlags(EntityValue entity, EntityValueList visited, MutableInt count, boolean expandAll, StringList keyPaths) {
		val entryCount = count.getValue();
		expandEntity(entity, visited, count, expandAll, keyPaths);
		val newRequests = count.getValue();
		// True only if the recursive visit raised the counter, so some descendant was counted.
		val childExpanded = newRequests > entryCount;
		val parentChanged = entity.T1() || entity.V1() || entity.d2();
		// A parent meeting any of the three checks adds one more, so the enclosing level's
		// before/after comparison also sees a rise.
		if(parentChanged) {
			count.add(1);
		}
		entity.n2(childExpanded || parentChanged);
	}
	private static void expandEntity(EntityValue entity, EntityValueList visited, MutableInt count, boolean expandAll, StringList keyPaths) {
		// Entities already on the visited list are skipped to avoid cycles.
		if(visited.Y0().contains(entity)) {
			return;
		}
		val entryCount = count.getValue();
		val entityType = entity.p1();
		// The entity is added before its properties are visited and f0 is called only after the
		// loop, so the contains check above reads this list during the recursion.
		visited.m0(entity);
		val properties = entityType.Q();
		for(int i = 0, limit = properties.d0(); i < limit; i++) {
			val property = properties.q0(i);
			// Without key paths, only properties whose default scale is 1 are followed.
			val saveRelated = keyPaths.isEmpty() ? property.R0() == 1 : keyPaths.t0(property.W0());
			if(!saveRelated) {
				continue;
			}
			if(!entity.w0(property)) {
				continue;
			}
			if(property.m1()) {
				val ini = count.getValue();
				val relatedEntities = property.D0(entity);
				for(int j = 0, size = relatedEntities.d0(); j < size; j++) {
					expandWithFlags(relatedEntities.C0(j), visited, count, expandAll, keyPaths);
				}
				// When expandAll is false and any related entity raised the counter, each entity
				// in the collection gets n2(true) and adds one; for example, three related
				// entities add three.
				if(count.getValue() > ini && !expandAll) {
					for(int j = 0, size = relatedEntities.d0(); j < size; j++) {
						relatedEntities.C0(j).n2(true);
						count.add(1);
					}
				}
			} else {
				val relatedEntity = property.O0(entity);
				if(relatedEntity != null) {
					expandWithFlags(relatedEntity, visited, count, expandAll, keyPaths);
				}
			}
		}
		visited.f0();
		// True when anything beneath this entity, or this entity itself through the loop above,
		// raised the counter since entryCount was read.
		entity.q2(count.getValue() > entryCount);
	}
}
