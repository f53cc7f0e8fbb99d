/*
 * Assigns numeric ids to the namespaces, containers, types, methods, parameters and fields of an
 * OData model so that they can later be looked up by id. The constructor runs build once. build
 * first reads namespace and container ids from the offline store's Edm. It then walks each
 * non-system schema, giving ids to the schema, its type names, its methods and its container
 * members. A second pass over the schemas gives ids to each type and, through indexProperties,
 * indexNavigations and indexTypeFields, to that type's fields. Names the store lacks get synthetic
 * ids of 0x80000000 plus the current size of the map they enter. Every lookup is a nested map read
 * that returns null at the first missing level.
 */
package app.metadata.index;

import com.sap.cloud.mobile.odata.EnumValue;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.NavigationProperty;
import com.sap.cloud.mobile.odata.DataMethod;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.v5_2;
import com.sap.cloud.mobile.odata.EnumType;
import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.odata.offline.metadata.ODataVersion;
import com.sap.smp.client.odata.offline.lodata.Edm;
import com.sap.smp.client.odata.offline.lodata.EntityContainer;
import com.sap.smp.client.odata.offline.lodata.Namespace;

import app.odata.csdl.LegacyAssociationSet;

import app.sql.SqlIdentifiers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class MetadataIdIndex {
	/**
	 * Namespace names map to namespace ids, but entity, complex and enum type names, and under V2
	 * association names, are stored here too, each mapped to the id of its declaring namespace;
	 * that id is the first key of the per-type maps below.
	 */
	private Map<String, Long> namespaceIds = new HashMap<>();
	/**
	 * Namespace id, then container name, then container id; ids read from the Edm store are kept,
	 * and names the store lacks get 0x80000000 plus the map size.
	 */
	private Map<Long, Map<String, Long>> containerIds = new HashMap<>();
	/**
	 * Per namespace id, method keys numbered from 0 in visit order; only methods for which C() is
	 * false are entered.
	 */
	private Map<Long, Map<String, Long>> typeMemberIds = new HashMap<>();
	/**
	 * Per (namespace id, container id), EntitySet z() names numbered from 0x80000000; read by
	 * findFunctionParamId.
	 */
	private Map<Key2, Map<String, Long>> actionParamIds = new HashMap<>();
	/**
	 * Keyed by container id alone and written only in the V2 branch, each entry holding the
	 * strings of cache.model.e().Y(); read by findFunctionId.
	 */
	private Map<Long, Map<String, Long>> setIds = new HashMap<>();
	/**
	 * Per (namespace id, container id), method f() keys numbered from 0; read by
	 * findActionMemberId.
	 */
	private Map<Key2, Map<String, Long>> actionIds = new HashMap<>();
	/**
	 * navigationIds, associationIds and propertyIds give each EntityType, ComplexType and EnumType
	 * a per-namespace id starting at 0x80000000; that id is the second key of the field maps
	 * below.
	 */
	private Map<Long, Map<String, Long>> navigationIds = new HashMap<>();
	private Map<Long, Map<String, Long>> associationIds = new HashMap<>();
	private Map<Long, Map<String, Long>> propertyIds = new HashMap<>();
	/**
	 * Written only under V2: association names per namespace id, numbered from 0x80000000.
	 */
	private Map<Long, Map<String, Long>> entitySetIds = new HashMap<>();
	/**
	 * These maps are keyed by namespace id, then type code, then field name. The bound* maps hold
	 * fields of ComplexType types, and the others hold fields of EntityType types.
	 */
	private Map<Long, Map<Long, Map<String, Long>>> fieldIdsByOwner = new HashMap<>();
	/**
	 * Namespace id, then EnumType id, then EnumValue name to its position counted from 0.
	 */
	private Map<Long, Map<Long, Map<String, Long>>> typePropertyIds = new HashMap<>();
	private Map<Long, Map<Long, Map<String, Long>>> keyFieldIds = new HashMap<>();
	/**
	 * Namespace id, then EntityType id, then Q() property name to its position counted from 0.
	 */
	private Map<Long, Map<Long, Map<String, Long>>> navPropertyIds = new HashMap<>();
	private Map<Long, Map<Long, Map<String, Long>>> boundPropertyIds = new HashMap<>();
	private Map<Long, Map<Long, Map<String, Long>>> boundNavigationIds = new HashMap<>();
	/**
	 * Association name to 0x80000000 plus its rank among the names sorted ascending; filled for
	 * every version.
	 */
	private Map<String, Long> sortedNameIds = new HashMap<>();
	private Map<Long, Map<Long, Map<String, Long>>> sortedFieldIds = new HashMap<>();
	private Map<Long, Map<Long, Map<String, Long>>> boundSortedIds = new HashMap<>();

	// Composite key of a namespace id and a container entry id
	private static class Key2 {
		private long first;
		private long second;

		public Key2(long first, long second) {
			this.first = first;
			this.second = second;
		}

		/**
		 * Equality and hashing use both longs, so a Key2 built fresh at lookup time finds the map
		 * stored under an equal key.
		 */
		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (!(obj instanceof Key2)) return false;
			Key2 k = (Key2) obj;
			if (k.first != first) return false;
			if (k.second != second) return false;
			return true;
		}

		@Override
		public int hashCode() {
			return Objects.hash(first, second);
		}
	}

	/**
	 * Builds the whole index at once; every find method only reads the maps, so the index reflects
	 * the cache as it stood at construction.
	 */
	public MetadataIdIndex(ODataMetadataCache cache) {
		build(cache);
	}

	/**
	 * Each value of namedType.Q() gets the current size of a fresh map as its code, so codes run
	 * 0, 1, 2 in iteration order; the fresh map replaces any earlier one under the same ownerId.
	 */
	private void indexProperties(long otherId, long ownerId, EnumType namedType) {
		Map<Long, Map<String, Long>> map = typePropertyIds.get(otherId);
		if (map == null) {
			map = new HashMap<>();
			typePropertyIds.put(otherId, map);
		}
		Map<String, Long> childMap = new HashMap<>();
		map.put(ownerId, childMap);
		for (EnumValue property : namedType.Q()) {
			Long code = (long) childMap.size();
			childMap.put(property.getName(), code);
		}
	}

	private void build(ODataMetadataCache cache) {
		Edm edmStore = cache.store.getEdm();
		for (Namespace namespace : edmStore.getNamespaces()) {
			// Client-only namespaces get no id here, so a schema with such a name receives a
			// synthetic id at the null check below.
			if (namespace.isClientOnly()) continue;
			namespaceIds.put(namespace.getName(), (long) namespace.getID());
		}
		// Under V2 the key -1 collects the containers of all namespaces
		if (cache.version.equals(ODataVersion.V2)) {
			containerIds.put(-1L, new HashMap<>());
		}
		for (EntityContainer entityContainer : edmStore.getEntityContainers()) {
			if (entityContainer.isClientOnly()) continue;
			// Containers are grouped by the id of their namespace, and the map for a namespace is
			// created on first use.
			Map<String, Long> entryContianerMap = containerIds.get((long) entityContainer.getNamespace().getID());
			if (entryContianerMap == null) {
				entryContianerMap = new HashMap<>();
				containerIds.put((long) entityContainer.getNamespace().getID(), entryContianerMap);
			}
			entryContianerMap.put(entityContainer.getName(), (long) entityContainer.getID());
			// Under V2 each container is also entered in the -1 map, which findContainerIdByName
			// reads by name alone and which yields the container ids used by the unbound lookups.
			if (cache.version.equals(ODataVersion.V2)) {
				containerIds.get(-1L).put(entityContainer.getName(), (long) entityContainer.getID());
			}
		}
		for (v5_2 dataSchema : cache.model.n().d0()) {
			// System namespaces are skipped; the name is lowercased with Locale.ENGLISH so that
			// the test does not depend on the default locale.
			if (ODataMetadataCache.isSystemNamespace(dataSchema.m().toLowerCase(Locale.ENGLISH))) continue;
			Long namespaceId = namespaceIds.get(dataSchema.m());
			if (namespaceId == null) {
				// Ids created here start at 2^31
				namespaceId = 0x80000000L + namespaceIds.size();
				namespaceIds.put(dataSchema.m(), namespaceId);
			}
			// Each EntityType, ComplexType and EnumType name points at this schema's namespace id;
			// the second pass, findTypeNamespaceId and findPropertyNamespaceId resolve types
			// through these entries.
			Iterator<EntityType> entityTypeIterator = dataSchema.h().f0().iterator();
			while (entityTypeIterator.hasNext()) {
				StructureType complexType = (EntityType) entityTypeIterator.next();
				namespaceIds.put(complexType.X(), namespaceId);
			}
			Iterator<ComplexType> complexTypeIterator = dataSchema.d().e0().iterator();
			while (complexTypeIterator.hasNext()) {
				StructureType complexType_1 = (ComplexType) complexTypeIterator.next();
				namespaceIds.put(complexType_1.X(), namespaceId);
			}
			for (EnumType enumType : dataSchema.i().e0()) {
				namespaceIds.put(enumType.S(), namespaceId);
			}
			// A fresh map per schema replaces any earlier one under the same namespace id.
			Map<String, Long> map_1 = new HashMap<>();
			typeMemberIds.put(namespaceId, map_1);
			for (DataMethod callable : dataSchema.e().i0()) {
				// Methods for which C() holds are left to the per-container actionIds maps, which
				// in the non-V2 branch keep only those.
				if (callable.C()) continue;
				String key = callable.f();
				// When x(), y() and E() all hold, each element of k().h0() becomes its own entry
				// keyed by f() plus that element; for example, key F with elements a and b gives
				// Fa the value n and Fb the value n+1.
				if (callable.x() && callable.y() && callable.E()) {
					Iterator<?> parameterIterator = callable.k().h0().iterator();
					while (parameterIterator.hasNext()) {
						String param = (String) parameterIterator.next();
						map_1.put(key + param, (long) map_1.size());
					}
				} else {
					map_1.put(key, (long) map_1.size());
				}
			}
			// Outside V2, every schema walks all containers of cache.model.q().e0(), so each
			// namespace id gets its own entry for every container, reusing the store's container
			// id when the name is already known.
			if (cache.version.equals(ODataVersion.V2)) ; else {
				Map<String, Long> containerMap = null;
				if (containerIds.containsKey(namespaceId)) {
					containerMap = containerIds.get(namespaceId);
				} else {
					containerMap = new HashMap<>();
					containerIds.put(namespaceId, containerMap);
				}

				for (com.sap.cloud.mobile.odata.EntityContainer apiSet : cache.model.q().e0()) {
					long setId = 0;
					if (containerMap.containsKey(apiSet.e())) {
						setId = containerMap.get(apiSet.e());
					} else {
						setId = 0x80000000L + containerMap.size();
						containerMap.put(apiSet.e(), setId);
					}
					// Both maps are recreated for each (namespace id, container id) pair,
					// replacing earlier ones under an equal Key2.
					Key2 parentKey = new Key2(namespaceId, setId);
					HashMap<String, Long> paramMap = new HashMap<>();
					Map<String, Long> actionMap = new HashMap<>();
					actionParamIds.put(parentKey, paramMap);
					actionIds.put(parentKey, actionMap);
					for (EntitySet parameter : apiSet.c().k0()) {
						// Parameter ids start at 0x80000000: the first z() name gets 0x80000000
						// and the second 0x80000001.
						paramMap.put(parameter.z(), 0x80000000L + paramMap.size());
					}
					for (DataMethod operation : apiSet.b().i0()) {
						if (!operation.C()) continue;
						actionMap.put(operation.f(), (long) actionMap.size());
					}
				}
			}
		}
		if (cache.version.equals(ODataVersion.V2)) {
			// The -1 map was put at the start of build under V2, and the null check re-creates it
			// if absent; all V2 containers, taken from q().f0(), hang under the key -1.
			Map<String, Long> containerMap_1 = containerIds.get(-1L);
			if (containerMap_1 == null) {
				containerIds.put(-1L, new HashMap<>());
				containerMap_1 = containerIds.get(-1L);
			}
			for (com.sap.cloud.mobile.odata.EntityContainer actionSet : cache.model.q().f0()) {
				long setId_1 = 0;
				if (containerMap_1.containsKey(actionSet.e())) {
					setId_1 = containerMap_1.get(actionSet.e());
				} else {
					setId_1 = 0x80000000L + containerMap_1.size();
					containerMap_1.put(actionSet.e(), setId_1);
				}
				Key2 parentKey_1 = new Key2(-1L, setId_1);
				HashMap<String, Long> paramMap_1 = new HashMap<>();
				HashMap<String, Long> actionMap_1 = new HashMap<>();
				HashMap<String, Long> actionParams = new HashMap<>();
				// actionIds receives the method ids from b().j0(), numbered from 0, and
				// actionParamIds receives the EntitySet ids from c().l0(), numbered from
				// 0x80000000; unlike the non-V2 branch, no C() filter is applied.
				actionIds.put(parentKey_1, paramMap_1);
				actionParamIds.put(parentKey_1, actionMap_1);
				setIds.put(setId_1, actionParams);
				for (EntitySet parameter_1 : actionSet.c().l0()) {
					actionMap_1.put(parameter_1.z(), 0x80000000L + actionMap_1.size());
				}
				for (DataMethod set_1 : actionSet.b().j0()) {
					paramMap_1.put(set_1.f(), (long) paramMap_1.size());
				}
				// Every container receives the same strings of cache.model.e().Y(), numbered from
				// 0x80000000 anew for each container.
				for (String setStr : cache.model.e().Y()) {
					actionParams.put(setStr, 0x80000000L + actionParams.size());
				}
			}
			for (Association association : cache.associationsByName.values()) {
				// The namespace is derived from the association's name, and the name itself is
				// then mapped to that namespace id unless it is already present;
				// findEntitySetNamespaceId reads this entry.
				String schemaName = SqlIdentifiers.namespaceOf(association.getName());
				Long namespaceId_1 = namespaceIds.get(schemaName);
				if (namespaceIds.get(association.getName()) == null) {
					namespaceIds.put(association.getName(), namespaceId_1);
				}
				Map<String, Long> namespaceMap = entitySetIds.get(namespaceId_1);
				if (namespaceMap == null) {
					namespaceMap = new HashMap<>();
					entitySetIds.put(namespaceId_1, namespaceMap);
				}
				// Within each namespace the first association gets 0x80000000 and the next
				// 0x80000001, in map iteration order.
				namespaceMap.put(association.getName(), 0x80000000L + namespaceMap.size());
			}
		}
		// Sorting makes the global ids follow name order rather than map order: names B and A give
		// A the id 0x80000000 and B the id 0x80000001.
		ArrayList<String> sortedKeys = new ArrayList<>(cache.associationsByName.keySet());
		Collections.sort(sortedKeys);
		for (String name : sortedKeys) {
			Association wrapperAssociation = cache.associationsByName.get(name);
			sortedNameIds.put(wrapperAssociation.getName(), 0x80000000L + sortedNameIds.size());
		}
		// This pass runs only after the first loop has finished over all schemas, because it finds
		// each type's namespace id through the type name that the first loop stored.
		for (v5_2 dataSchema_1 : cache.model.n().d0()) {
			if (ODataMetadataCache.isSystemNamespace(dataSchema_1.m().toLowerCase(Locale.ENGLISH))) continue;
			// Each EnumType gets an id in propertyIds under its O() value, and indexProperties
			// then numbers its values under that id.
			for (EnumType compoundType : dataSchema_1.i().d0()) {
				Long namespaceId_3 = namespaceIds.get(compoundType.S());
				Map<String, Long> propertyMap = propertyIds.get(namespaceId_3);
				if (propertyMap == null) {
					propertyMap = new HashMap<>();
					propertyIds.put(namespaceId_3, propertyMap);
				}
				long code_1 = 0x80000000L + propertyMap.size();
				propertyMap.put(compoundType.O(), code_1);
				indexProperties(namespaceId_3, code_1, compoundType);
			}
			// Each EntityType gets an id in navigationIds under its P() value, and
			// indexNavigations fills its field maps and Q() property map under that id.
			for (EntityType function : dataSchema_1.h().e0()) {
				Long namespaceId_4 = namespaceIds.get(function.X());
				Map<String, Long> navigationMap = navigationIds.get(namespaceId_4);
				if (navigationMap == null) {
					navigationMap = new HashMap<>();
					navigationIds.put(namespaceId_4, navigationMap);
				}
				long code_2 = 0x80000000L + navigationMap.size();
				navigationMap.put(function.P(), code_2);
				indexNavigations(namespaceId_4, code_2, function);
			}
			// ComplexTypes get ids in associationIds in the same way.
			for (ComplexType compoundType_1 : dataSchema_1.d().d0()) {
				Long namespaceId_5 = namespaceIds.get(compoundType_1.X());
				Map<String, Long> associationMap = associationIds.get(namespaceId_5);
				if (associationMap == null) {
					associationMap = new HashMap<>();
					associationIds.put(namespaceId_5, associationMap);
				}
				long code_3 = 0x80000000L + associationMap.size();
				associationMap.put(compoundType_1.P(), code_3);
				// true routes the fields into the bound maps. EntityType types reach indexTypeFields
				// with false, through indexNavigations.
				indexTypeFields(namespaceId_5, code_3, true, compoundType_1);
			}
		}
	}

	/**
	 * Sends the type's fields to the non-bound maps through indexTypeFields, then numbers each Q()
	 * Property name from 0 under navPropertyIds, which findOperationParamId reads.
	 */
	private void indexNavigations(long ownerId_1, long entityId, EntityType entityType) {
		Map<Long, Map<String, Long>> et = navPropertyIds.get(ownerId_1);
		Map<String, Long> map_2 = new HashMap<>();
		indexTypeFields(ownerId_1, entityId, false, entityType);
		if (et == null) {
			et = new HashMap<>();
			navPropertyIds.put(ownerId_1, et);
		}
		et.put(entityId, map_2);
		for (Property property : entityType.Q()) {
			map_2.put(property.getName(), (long) map_2.size());
		}
	}

	/**
	 * Sorts each V() field into one of three maps by the first test it passes: m() or u() to the
	 * first map, p() to the second, m1() without t1() to the third; w1() fields are held back, and
	 * fields passing no test get no id.
	 */
	private void indexTypeFields(long schemaId_5, long entityId_1, boolean interrupt, StructureType entityType_1) {
		Map<String, Long> primitiveFieldMap = new HashMap<>();
		Map<String, Long> complexFieldMap = new HashMap<>();
		Map<String, Long> collectionFieldMap = new HashMap<>();
		boolean temporal = false;
		for (Property field : entityType_1.V()) {
			if (field.g1().m() || field.g1().u()) primitiveFieldMap.put(field.getName(), (long) primitiveFieldMap.size());
			else if (field.g1().p()) complexFieldMap.put(field.getName(), (long) complexFieldMap.size());
			else if (field.w1()) temporal = true;
			else if (field.m1() && !field.t1()) collectionFieldMap.put(field.getName(), (long) collectionFieldMap.size());
		}
		// These fields are appended after all other entries of the first map
		if (temporal) {
			// A second walk in V() order numbers the held-back fields; for example, fields a
			// (m()), t (w1()) and b (m()) give a 0, b 1 and t 2.
			for (Property field_1 : entityType_1.V()) {
				if (!field_1.w1()) continue;
				primitiveFieldMap.put(field_1.getName(), (long) primitiveFieldMap.size());
			}
		}
		// Each put replaces any maps stored earlier for the same namespace id and type id.
		if (interrupt) {
			Map<Long, Map<String, Long>> propMap = boundPropertyIds.get(schemaId_5);
			if (propMap == null) {
				propMap = new HashMap<>();
				boundPropertyIds.put(schemaId_5, propMap);
			}
			propMap.put(entityId_1, primitiveFieldMap);
			Map<Long, Map<String, Long>> navPropertyMap = boundNavigationIds.get(schemaId_5);
			if (navPropertyMap == null) {
				navPropertyMap = new HashMap<>();
				boundNavigationIds.put(schemaId_5, navPropertyMap);
			}
			navPropertyMap.put(entityId_1, complexFieldMap);
			Map<Long, Map<String, Long>> collectionPropertyMap = boundSortedIds.get(schemaId_5);
			if (collectionPropertyMap == null) {
				collectionPropertyMap = new HashMap<>();
				boundSortedIds.put(schemaId_5, collectionPropertyMap);
			}
			collectionPropertyMap.put(entityId_1, collectionFieldMap);
		} else {
			Map<Long, Map<String, Long>> fieldMap = fieldIdsByOwner.get(schemaId_5);
			if (fieldMap == null) {
				fieldMap = new HashMap<>();
				fieldIdsByOwner.put(schemaId_5, fieldMap);
			}
			fieldMap.put(entityId_1, primitiveFieldMap);
			Map<Long, Map<String, Long>> typeMap = keyFieldIds.get(schemaId_5);
			if (typeMap == null) {
				typeMap = new HashMap<>();
				keyFieldIds.put(schemaId_5, typeMap);
			}
			typeMap.put(entityId_1, complexFieldMap);
			Map<Long, Map<String, Long>> orderedMap = sortedFieldIds.get(schemaId_5);
			if (orderedMap == null) {
				orderedMap = new HashMap<>();
				sortedFieldIds.put(schemaId_5, orderedMap);
			}
			orderedMap.put(entityId_1, collectionFieldMap);
		}
	}

	/**
	 * setIds is written only under V2, so for other versions this returns null.
	 */
	public Long findFunctionId(long schemaId_7, LegacyAssociationSet callable_1) {
		Map<String, Long> functionMap = setIds.get(schemaId_7);
		if (functionMap == null) {
			return null;
		} else {
			return functionMap.get(callable_1.getName());
		}
	}

	/**
	 * interrupt selects the collection maps of ComplexType types instead of those of EntityType types.
	 */
	public Long findSortedKeyId(long ownerId_5, long typeId, boolean interrupt_1, String field_3) {
		Map<Long, Map<Long, Map<String, Long>>> propMap_1 = sortedFieldIds;
		if (interrupt_1) propMap_1 = boundSortedIds;
		Map<Long, Map<String, Long>> keyMap = propMap_1.get(ownerId_5);
		Map<String, Long> ids = null;
		if (keyMap == null) {
			ids = null;
		} else {
			ids = keyMap.get(typeId);
		}
		if (ids == null) return null;
		return ids.get(field_3);
	}

	/**
	 * interrupt selects the complex-field maps of ComplexType types instead of those of EntityType types.
	 */
	public Long findFieldId(long typeId_1, long ownerId_6, boolean interrupt_2, String name) {
		Map<Long, Map<Long, Map<String, Long>>> propMap_2 = keyFieldIds;
		if (interrupt_2) propMap_2 = boundNavigationIds;
		Map<Long, Map<String, Long>> keyMap_1 = propMap_2.get(typeId_1);
		Map<String, Long> ids_1 = null;
		if (keyMap_1 == null) {
			ids_1 = null;
		} else {
			ids_1 = keyMap_1.get(ownerId_6);
		}
		if (ids_1 == null) return null;
		return ids_1.get(name);
	}

	public Long findAssociationId(long namespaceId_6, ComplexType queueType) {
		Map<String, Long> namespaceMap_1 = associationIds.get(namespaceId_6);
		if (namespaceMap_1 == null) return null;
		return namespaceMap_1.get(queueType.P());
	}

	public Long findEntityMemberId(long rootNamespaceId, String typeName) {
		Map<String, Long> namespaceMap_2 = typeMemberIds.get(rootNamespaceId);
		if (namespaceMap_2 == null) {
			return null;
		} else {
			return namespaceMap_2.get(typeName);
		}
	}

	/**
	 * Builds a Key2 equal to the one build stored, so that the lookup matches by value.
	 */
	public Long findActionMemberId(long schemaId_11, long entityId_4, DataMethod methodInfo) {
		Key2 parentKey_3 = new Key2(schemaId_11, entityId_4);
		Map<String, Long> actionMap_5 = actionIds.get(parentKey_3);
		if (actionMap_5 == null) return null;
		return actionMap_5.get(methodInfo.f());
	}

	/**
	 * Uses the -1 namespace key that the V2 branch of build writes.
	 */
	public Long findUnboundActionMemberId(long entityId_5, DataMethod operation) {
		return findActionMemberId(-1L, entityId_5, operation);
	}

	public Long findContainerId(long namespaceId_8, String parentEntityType) {
		Map<String, Long> namespaceMap_4 = containerIds.get(namespaceId_8);
		if (namespaceMap_4 == null) return null;
		return namespaceMap_4.get(parentEntityType);
	}

	/**
	 * The -1 map is created only under V2, so for other versions this returns null.
	 */
	public Long findContainerIdByName(String containerName) {
		return findContainerId(-1L, containerName);
	}

	public Long findFunctionParamId(long schemaId_12, long entityId_6, EntitySet headerField) {
		Key2 parentKey_4 = new Key2(schemaId_12, entityId_6);
		Map<String, Long> paramMap_5 = actionParamIds.get(parentKey_4);
		if (paramMap_5 == null) {
			return null;
		} else {
			return paramMap_5.get(headerField.z());
		}
	}

	/**
	 * Uses the -1 namespace key that the V2 branch of build writes.
	 */
	public Long findUnboundParamId(long entityId_7, EntitySet parameter_3) {
		return findFunctionParamId(-1L, entityId_7, parameter_3);
	}

	public Long findNavigationId(long namespaceId_9, EntityType parentType) {
		Map<String, Long> namespaceMap_5 = navigationIds.get(namespaceId_9);
		if (namespaceMap_5 == null) return null;
		return namespaceMap_5.get(parentType.P());
	}

	/**
	 * Reads the value codes written by indexProperties.
	 */
	public Long findComplexPropertyId(long schemaId_13, long entityId_8, EnumValue field_4) {
		Map<Long, Map<String, Long>> entity = typePropertyIds.get(schemaId_13);
		Map<String, Long> properties = null;
		if (entity == null) {
			properties = null;
		} else {
			properties = entity.get(entityId_8);
		}
		if (properties == null) return null;
		return properties.get(field_4.getName());
	}

	public Long findPropertyId(long rootNamespaceId_1, EnumType association) {
		Map<String, Long> map_3 = propertyIds.get(rootNamespaceId_1);
		if (map_3 == null) {
			return null;
		} else {
			return map_3.get(association.O());
		}
	}

	/**
	 * This and the next three lookups read namespaceIds by schema name, by EnumType S(), by
	 * StructureType X() and by association name.
	 */
	public Long findSchemaId(v5_2 dataSchema_2) {
		return namespaceIds.get(dataSchema_2.m());
	}

	public Long findPropertyNamespaceId(EnumType dataSchema_3) {
		return namespaceIds.get(dataSchema_3.S());
	}

	public Long findTypeNamespaceId(StructureType complexType_2) {
		return namespaceIds.get(complexType_2.X());
	}

	public Long findEntitySetNamespaceId(Association map_6) {
		return namespaceIds.get(map_6.getName());
	}

	/**
	 * The first argument is the namespace id and the second the EntityType id, matching the keys
	 * indexNavigations writes.
	 */
	public Long findOperationParamId(long ownerId_7, long namespaceId_10, NavigationProperty wrapperEntityType) {
		Map<Long, Map<String, Long>> entity_1 = navPropertyIds.get(ownerId_7);
		Map<String, Long> properties_1 = null;
		if (entity_1 == null) {
			properties_1 = null;
		} else {
			properties_1 = entity_1.get(namespaceId_10);
		}
		if (properties_1 == null) return null;
		return properties_1.get(wrapperEntityType.getName());
	}

	/**
	 * interrupt selects the first-branch field maps of ComplexType types instead of those of EntityType types.
	 */
	public Long findStructuralId(long rootNamespaceId_2, long entityId_9, boolean interrupt_3, String name_1) {
		Map<Long, Map<Long, Map<String, Long>>> propMap_4 = fieldIdsByOwner;
		if (interrupt_3) propMap_4 = boundPropertyIds;
		Map<Long, Map<String, Long>> keyMap_3 = propMap_4.get(rootNamespaceId_2);
		Map<String, Long> ids_3 = null;
		if (keyMap_3 == null) {
			ids_3 = null;
		} else {
			ids_3 = keyMap_3.get(entityId_9);
		}
		if (ids_3 == null) return null;
		return ids_3.get(name_1);
	}

	/**
	 * entitySetIds is written only under V2, so for other versions this returns null.
	 */
	public Long findEntitySetId(long namespaceId_11, Association wrapperEntitySet) {
		Map<String, Long> namespaceMap_7 = entitySetIds.get(namespaceId_11);
		if (namespaceMap_7 == null) return null;
		return namespaceMap_7.get(wrapperEntitySet.getName());
	}

	/**
	 * Returns the id from the sorted-name numbering, which does not depend on the namespace.
	 */
	public Long findEntitySetGlobalId(Association entitySet) {
		return sortedNameIds.get(entitySet.getName());
	}
}
