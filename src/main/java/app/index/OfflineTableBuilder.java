/*
 * Derives the offline store's table layout from an OData model and records each table and its
 * column mappings in an ODataMetadataCache. buildTables hands the work to a one-shot
 * TableBuildRun. Its run() first gathers referential-constraint property names per dependent type,
 * then builds one table per qualifying entity type, then a link table for each association that
 * has no mapping yet, and finally fills the streams tables and defining-query tables. The entity
 * pass must come first, because it creates the empty streams and query tables and sets the
 * hasStreams flag that the later passes read. Which optional columns appear, and where key columns
 * sit, depends on feature checks against the store version.
 */
package app.index;

import com.sap.cloud.mobile.odata.a6_2;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.v5_2;
import com.sap.cloud.mobile.odata.xe;
import com.sap.cloud.mobile.odata.ComplexType;
import com.sap.odata.offline.metadata.ColumnContext;
import com.sap.odata.offline.metadata.DBType;
import com.sap.odata.offline.metadata.EdmType;
import com.sap.odata.offline.metadata.ODataVersion;
import com.sap.odata.offline.util.StoreVersion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.metadata.index.Association;
import app.metadata.index.AssociationTableDef;
import app.metadata.index.Column;
import app.metadata.index.ComplexTypeColumn;
import app.metadata.index.EntityTableDef;
import app.metadata.index.KeyMapping;
import app.metadata.index.ODataMetadataCache;
import app.metadata.index.OrderedGroup;
import app.metadata.index.SchemaIndex;
import app.metadata.index.SchemaType;
import app.util.SqlIdentifiers;

/**
 * Builds tables and indexes for an Offline OData store from the OData model.
 * The resulting table mappings are stored in the ODataMetadataCache.
 */
public class OfflineTableBuilder {

	/**
	 * The column types below are chained aliases: rowNumType follows refreshIdxType, entitySetType
	 * follows entityIdType (BINARY), and editLinkType and the four media types all resolve to
	 * etagType (LONG_VARCHAR). Retyping one of the base constants therefore also retypes
	 * everything defined from it.
	 */
	private static final DBType refreshIdxType = DBType.BIGINT;
	private static final DBType activeType = DBType.BIT;
	private static final DBType copyType = DBType.TINY_INT;
	private static final DBType rowNumType = refreshIdxType;
	private static final DBType etagType = DBType.LONG_VARCHAR;
	private static final DBType editLinkType = etagType;
	private static final DBType entityIdType = DBType.BINARY;
	private static final DBType propertyPathType = DBType.VARCHAR;
	private static final DBType entitySetType = entityIdType;
	private static final DBType mediaContentTypeType = editLinkType;
	private static final DBType mediaEditLinkType = mediaContentTypeType;
	private static final DBType mediaReadLinkType = mediaEditLinkType;
	private static final DBType mediaEtagType = mediaReadLinkType;
	

	/**
	 * Each call builds a new TableBuildRun, so the constraint property map and the streams flag
	 * start empty every time and are not shared between stores.
	 */
	public static void buildTables(ODataMetadataCache storeIndex, IndexNamer namer, long storeVersion) throws OfflineODataException {
		TableBuildRun run = new TableBuildRun(storeIndex, namer, storeVersion);
		run.run();
	}
	
	/**
	 * Holds the state of one build. storeIndex receives every schema and mapping,
	 * propertyNamesByType is filled by collectPropertyNames and read by createEntityTable, and
	 * hasStreams is raised by createEntityTable and read at the end of run.
	 */
	private static class TableBuildRun {
		private ODataMetadataCache storeIndex;
		
		/**
		 * Keyed by X() of the dependent type of each association with a referential constraint;
		 * the values are the constrained property names, deduplicated by the HashSet.
		 */
		private Map<String, Set<String>> propertyNamesByType;
		private IndexNamer names;
		/**
		 * Only ever set to true, from createEntityTable when an entity has X0() or a property with
		 * w1(); run() then adds the streams table columns.
		 */
		private boolean hasStreams;
		private long storeVersion;
		// Default precision for decimal columns
		private int counter;

		public TableBuildRun(ODataMetadataCache storeIndex, IndexNamer names, long storeVersion) {
			this.storeIndex = storeIndex;
			this.propertyNamesByType = new HashMap<>();
			this.names = names;
			this.hasStreams = false;
			this.storeVersion = storeVersion;
			// counter is only assigned here, so every decimal precision that falls back to it is
			// 116.
			this.counter = 116;
		}

		/**
		 * Fills the query table that createEntityTable created when ALLOW_DEFINING_QUERY_REMOVAL
		 * holds, so it must run after that entity's table was built. The table's key is the pair
		 * (defining_query_id, entity_id).
		 */
		private void addDefiningQueryTable(EntityType entityType) {
			SchemaType schemaType = this.storeIndex.annotations.getEntityTable(entityType).getQueryTable();
			schemaType.setFlagMask(StoreVersion.LODataFeature.ALLOW_DEFINING_QUERY_REMOVAL.b());
			
			Column defining_query_id = new Column("defining_query_id", DBType.INTEGER);
			defining_query_id.setNullable(false);
			
			schemaType.addProperty(defining_query_id);
			schemaType.addKeyProperty("defining_query_id");

			Column entity_id = new Column("entity_id", entityIdType);
			entity_id.setLength(20);
			entity_id.setNullable(false);
			entity_id.setContext(new ColumnContext(null, ColumnContext.ColumnType.ENTITY_ID));
			schemaType.addProperty(entity_id);
			schemaType.addKeyProperty("entity_id");
			
			String entityTypeName = entityType.X();
			String sysTypeName = SqlIdentifiers.encodeName(entityType.X());
			// Since the key leads with defining_query_id, this separate index on entity_id alone
			// serves lookups by entity.
			String indexName = names.buildNamedSysIndexName(entityTypeName, "QUERY", sysTypeName, entityType.P());
			OrderedGroup entityIdIndex = new OrderedGroup(indexName, schemaType, false);
			entityIdIndex.add(schemaType.getProperty("entity_id"));
			schemaType.addFunction(entityIdIndex);
		}

		private void collectPropertyNames() {
			// Associations without a referential constraint add nothing. The dependent side is the
			// from-type for a forward association and the to-type otherwise, matching the side
			// createEntitySetTable keys on.
			for (Association assoc : storeIndex.associationsByName.values()) {
				xe refConstraint = assoc.getReferentialConstraint();
				StructureType dependentEntity = assoc.isForward() ? assoc.getFromType() : assoc.getToType();
				if (refConstraint != null) {
					Set<String> props = propertyNamesByType.get(dependentEntity.X());
					if (props == null) {
						props = new HashSet<String>();
						propertyNamesByType.put(dependentEntity.X(), props);
					}
					for (String name : refConstraint.f0()) {
						props.add(name);
					}
				}
			}
		}

		/**
		 * Creates the link table for an association.
		 */
		private void createEntitySetTable(Association assoc) throws OfflineODataException {
			// Three name candidates go to selectName: the raw association name, its encoded form
			// and its encoded namespace; IndexNamer decides which one is used.
			String defaultIndexName = assoc.getName();
			String namespace = SqlIdentifiers.encodeNamespace(assoc.getName());
			String defaultTableName = SqlIdentifiers.encodeName(assoc.getName());
			String schemaName = names.selectName(defaultIndexName, defaultTableName, namespace);
			SchemaType schemaType = new SchemaType(schemaName, assoc.getName());
			AssociationTableDef assocTable = new AssociationTableDef(schemaType);
			String fromRole = assoc.getFromRole();
			String toRole = assoc.getToRole();
			StructureType fromType = assoc.getFromType();
			StructureType toType = assoc.getToType();
			Column fromCol = new Column(names.passThrough(fromRole), entityIdType);
			Column toCol = new Column(names.passThrough(toRole), entityIdType);
			xe refConstraint = assoc.getReferentialConstraint();
			OrderedGroup indexDef;
			
			// Columns built above are discarded on this return. Nothing is registered for an
			// association without an entity set unless storeIndex.ignoreStore is set.
			if (! assoc.hasEntitySet() && ! storeIndex.ignoreStore) {
				return;
			}

			// Registering the mapping is what makes run() skip this association if it is met
			// again, since run() only calls this method when getAssociationMapping returns null.
			this.storeIndex.configuration.addSchema(schemaType);
			this.storeIndex.annotations.addAssociationMapping(assoc, assocTable);
			
			fromCol.setLength(20);
			fromCol.setNullable(false);
			toCol.setLength(20);
			toCol.setNullable(false);
			
			assocTable.setSourceMapping(fromCol);
			assocTable.setTargetMapping(toCol);
			// Without COPY_TYPE_COL_LAST the copy column is the first key column; with it, each
			// branch below appends it after the role key columns. For example, the key is
			// (lodata_sys_copy, from, to) without the feature versus (from, to, lodata_sys_copy)
			// with it.
			if (! StoreVersion.a(StoreVersion.LODataFeature.COPY_TYPE_COL_LAST, storeVersion)) {
				Column copy = new Column("lodata_sys_copy", copyType);
				schemaType.addProperty(copy);
				schemaType.addKeyProperty("lodata_sys_copy");
				assocTable.setCopyColumn(copy);
			}

			// With no constraint the key is both role columns, so one row exists per linked pair
			// per copy value. An extra index on the to-role column serves lookups from that side.
			if (refConstraint == null) {
				schemaType.addProperty(fromCol);
				schemaType.addProperty(toCol);
				schemaType.addKeyProperty(fromCol.getName());
				schemaType.addKeyProperty(toCol.getName());
				if (StoreVersion.a(StoreVersion.LODataFeature.COPY_TYPE_COL_LAST, storeVersion)) {
					Column copy = new Column("lodata_sys_copy", copyType);
					schemaType.addProperty(copy);
					schemaType.addKeyProperty("lodata_sys_copy");
					assocTable.setCopyColumn(copy);
				}
				indexDef = new OrderedGroup(names.buildSysIndexName(toRole.toUpperCase()), schemaType, false);
				schemaType.addFunction(indexDef);
				indexDef.add(toCol);
			} else if (! assoc.isForward()) {
				schemaType.addProperty(toCol);
				schemaType.addKeyProperty(toCol.getName());
				if (StoreVersion.a(StoreVersion.LODataFeature.COPY_TYPE_COL_LAST, storeVersion)) {
					Column copy = new Column("lodata_sys_copy", copyType);
					schemaType.addProperty(copy);
					schemaType.addKeyProperty("lodata_sys_copy");
					assocTable.setCopyColumn(copy);
				}
				schemaType.addProperty(fromCol);
				indexDef = new OrderedGroup(names.buildSysIndexName(fromRole.toUpperCase()), schemaType, false);
				schemaType.addFunction(indexDef);
				indexDef.add(fromCol);
			} else {
				schemaType.addProperty(fromCol);
				schemaType.addKeyProperty(fromCol.getName());
				if (StoreVersion.a(StoreVersion.LODataFeature.COPY_TYPE_COL_LAST, storeVersion)) {
					Column copy = new Column("lodata_sys_copy", copyType);
					schemaType.addProperty(copy);
					schemaType.addKeyProperty("lodata_sys_copy");
					assocTable.setCopyColumn(copy);
				}
				schemaType.addProperty(toCol);
				indexDef = new OrderedGroup(names.buildSysIndexName(toRole.toUpperCase()), schemaType, false);
				schemaType.addFunction(indexDef);
				indexDef.add(toCol);
			}
			// Active and refresh columns follow the key in every branch and are not part of the
			// key.
			Column activeCol = new Column("lodata_sys_active", activeType);
			schemaType.addProperty(activeCol);
			assocTable.setActiveColumn(activeCol);

			Column refreshCol = new Column("lodata_sys_refresh_idx", refreshIdxType);
			schemaType.addProperty(refreshCol);
			assocTable.setRefreshColumn(refreshCol);
		}
		
		/**
		 * Lays out a streams table, either the shared LODATA_SYS_STREAMS or one entity's own, as
		 * called from run(). The key is entity id, then property path (not for V2), then copy.
		 */
		private void addStreamsColumns(SchemaType schemaType) {
			schemaType.setFlagMask(StoreVersion.LODataFeature.MEDIA_STREAMS.b());
			
			Column ecol = new Column("lodata_sys_entity_id", entityIdType);
			ecol.setLength(20);
			ecol.setNullable(false);
			ecol.setContext(new ColumnContext(null, ColumnContext.ColumnType.ENTITY_ID));
			schemaType.addProperty(ecol);
			schemaType.addKeyProperty("lodata_sys_entity_id");
			
			if (! storeIndex.version.equals(ODataVersion.V2)) {
				Column propPath = new Column("lodata_sys_property_path", propertyPathType);
				propPath.setLength(2048);
				propPath.setNullable(false);
				schemaType.addProperty(propPath);
				schemaType.addKeyProperty("lodata_sys_property_path");
			}
			
			schemaType.addProperty(new Column("lodata_sys_copy", copyType));
			schemaType.addKeyProperty("lodata_sys_copy");
			
			schemaType.addProperty(new Column("lodata_sys_active", activeType));
			schemaType.addProperty(new Column("lodata_sys_refresh_index", refreshIdxType));			
			
			Column dataCol = new Column("lodata_sys_data", DBType.LONG_BINARY);
			// The data column may be null for every version except V2, where it is required.
			dataCol.setNullable(! storeIndex.version.equals(ODataVersion.V2));
			schemaType.addProperty(dataCol);
		}
		
		/**
		 * The column name puts namePrefix after the property name, so "Notes" with prefix
		 * "_Address" gives "Notes_Address", while the index entry uses the bare property name. The
		 * column is an unbounded LONG_VARCHAR.
		 */
		private void addPropertyValueColumn(SchemaType schemaType, SchemaIndex schemaIndex, String namePrefix, Property prop, StructureType dependentEntity) {
			String name = prop.getName() + namePrefix;
			Column col = new Column(names.passThrough(name), DBType.LONG_VARCHAR);
			col.setContext(new ColumnContext(prop, ColumnContext.ColumnType.PROPERTY_VALUE));
			schemaIndex.addProperty(prop.getName(), col);
			schemaType.addProperty(col);
		}
		
		/**
		 * Registers a ComplexTypeColumn under the complex property's name in the parent index,
		 * then adds the nested properties' columns to the same schemaType. A complex value is thus
		 * flattened into the owning table rather than getting its own table, and nested complex
		 * properties recurse with complexCol as their parent index.
		 */
		private void addComplexPropertyColumns(ColumnContext context, EntityType entity, SchemaIndex schemaIndex, Property complexProp, String namePrefix, SchemaType schemaType, ComplexType dependentType) {
			ComplexTypeColumn complexCol = new ComplexTypeColumn(schemaType);
			schemaIndex.addNavigation(complexProp.getName(), complexCol);
			// The null indicator column is named from the prefix, so "_Address" gives
			// "lodata_sys_is_null_Address".
			if (complexProp.u1()) {
				String name = names.passThrough(nullIndicatorName(namePrefix));
				Column col = new Column(name, DBType.BIT);
				col.setContext(new ColumnContext(context, null, ColumnContext.ColumnType.NULL_INDICATOR));
				schemaType.addProperty(col);
				complexCol.setNullIndicator(col);
			}
			
			ArrayList<String> nameList = new ArrayList<String>();
			for (Property prop : dependentType.V()) {
				nameList.add(prop.getName());
			}
			// Without SORTED_PROPERTIES the columns keep V() order; with it they are added
			// alphabetically, which changes the column order of the table.
			if (StoreVersion.a(StoreVersion.LODataFeature.SORTED_PROPERTIES, storeVersion)) {
				Collections.sort(nameList);
			}
			
			// Branches are tried in order and the first match wins; a sub-property matching none
			// of them gets no column.
			for (String subName : nameList) {
				Property subProp = dependentType.W().Y(subName);
				if (subProp.g1().m()) {
					// Members of a complex type are never unique alternates, so long text stays
					// LONG_VARCHAR unless its length is at most 1536 after tripling.
					createPropertyColumn(schemaType, complexCol, namePrefix, subProp, false, dependentType);
				} else if (subProp.g1().p()) {
					ComplexType subDependentType = (ComplexType) subProp.g1();
					ColumnContext newContext = new ColumnContext(context, subProp, ColumnContext.ColumnType.COMPLEX);
					// Prefixes accumulate: top-level "_Address" with sub "Geo" gives
					// "__Address_Geo", so its member "Lat" becomes the column "Lat__Address_Geo".
					String newPrefix = complexNames(namePrefix, subName);
					addComplexPropertyColumns(newContext, entity, complexCol, subProp, newPrefix, schemaType, subDependentType);
				} else if (subProp.t1()) {
					continue;
				} else if (subProp.m1()) {
					addPropertyValueColumn(schemaType, complexCol, namePrefix, subProp, entity);
				}
			}
		}

		/**
		 * Returns null when EdmTypeMapper gives no EDM type, or gives one that no case below
		 * handles; createPropertyColumn builds the column with whatever this returns.
		 */
		private DBType toDbType(Property prop) {
			a6_2 type = prop.g1().u() ? prop.g1().e() : prop.g1();
			EdmType edmType = EdmTypeMapper.toEdmType(type);
			DBType returnType = null;
			
			if (edmType == null) {
				return null;
			}
			
			switch (edmType) {
				case EDM_BOOLEAN:
					returnType = DBType.BIT;
					break;
				case EDM_BYTE:
					returnType = DBType.TINY_INT;
					break;
				case EDM_BINARY:
					returnType = DBType.LONG_BINARY;
					break;
				case EDM_INT16:
				case G3:
					returnType = DBType.SMALL_INT;
					break;
				case D3:
					returnType = DBType.INTEGER;
					break;
				case E3:
					returnType = DBType.BIGINT;
					break;
				case EDM_DATETIME:
					returnType = DBType.TIMESTAMP;
					break;
				case EDM_DATETIME_OFFSET:
					returnType = DBType.TIMESTAMP_ZONE;
					break;
				case EDM_DECIMAL:
					returnType = DBType.DECIMAL;
					break;
				case EDM_DOUBLE:
					returnType = DBType.DOUBLE;
					break;
				case F3:
					returnType = DBType.FLOAT;
					break;
				case EDM_GUID:
					returnType = DBType.UUID;
					break;
				// EDM_TIME maps to DURATION, which createPropertyColumn gives a fixed length of
				// 255, while EDM_DURATION is stored as DECIMAL.
				case EDM_TIME:
					returnType = DBType.DURATION;
					break;
				case J3:
					returnType = DBType.TIME;
					break;
				case EDM_DATE:
					returnType = DBType.DATE;
					break;
				case EDM_DURATION:
					returnType = DBType.DECIMAL;
					break;
				// Spatial types and H3 are kept as LONG_VARCHAR, so createPropertyColumn may
				// narrow them to VARCHAR by length like any other text.
				case EDM_GEOGRAPHY:
				case EDM_GEOGRAPHY_POINT:
				case EDM_GEOGRAPHY_LINE_STRING:
				case EDM_GEOGRAPHY_POLYGON:
				case EDM_GEOGRAPHY_MULTI_POINT:
				case EDM_GEOGRAPHY_MULTI_LINE_STRING:
				case EDM_GEOGRAPHY_MULTI_POLYGON:
				case EDM_GEOGRAPHY_COLLECTION:
				case EDM_GEOMETRY:
				case EDM_GEOMETRY_POINT:
				case EDM_GEOMETRY_LINE_STRING:
				case EDM_GEOMETRY_POLYGON:
				case EDM_GEOMETRY_MULTI_POINT:
				case EDM_GEOMETRY_MULTI_LINE_STRING:
				case EDM_GEOMETRY_MULTI_POLYGON:
				case EDM_GEOMETRY_COLLECTION:
				case H3:
					returnType = DBType.LONG_VARCHAR;
					break;
			}
			return returnType;
		}
		
		/**
		 * definingQueryProperties is the set collected for this type by collectPropertyNames, or
		 * null when there is none. Its members get bounded columns like the R0() properties.
		 */
		private void createEntityTable(EntityType entity, Set<String> definingQueryProperties) throws OfflineODataException {
			String name = entity.X();
			String sysEntityName = SqlIdentifiers.encodeName(entity.X());
			String schemaName = names.selectName(name, sysEntityName, entity.P());
			SchemaType schemaType = new SchemaType(schemaName, entity.X());
			EntityTableDef entityTable = new EntityTableDef(schemaType, entity.P());
			OrderedGroup indexDef;
			Map<String, Column> indexColumns = new LinkedHashMap<String, Column>();
			this.storeIndex.annotations.populateEntityTable(entity, entityTable);
			this.storeIndex.configuration.addSchema(schemaType);
		
			// System columns come first in a fixed order. The key is entity id, copy and, under
			// NON_MERGEABLE, row number; active, refresh index, etag, edit link and entity set
			// follow as non-key columns.
			Column ecol = new Column("lodata_sys_entity_id", entityIdType);
			ecol.setLength(20);
			ecol.setNullable(false);
			ecol.setContext(new ColumnContext(null, ColumnContext.ColumnType.ENTITY_ID));
			schemaType.addProperty(ecol);
			schemaType.addKeyProperty("lodata_sys_entity_id");
			entityTable.setEntityIdColumn(ecol);
		
			Column copy = new Column("lodata_sys_copy", copyType);
			schemaType.addProperty(copy);
			schemaType.addKeyProperty("lodata_sys_copy");
			entityTable.setCopyColumn(copy);
		
			if (StoreVersion.a(StoreVersion.LODataFeature.NON_MERGEABLE, storeVersion)) {
				Column rowNum = new Column("lodata_sys_row_num", rowNumType);
				schemaType.addProperty(rowNum);
				schemaType.addKeyProperty("lodata_sys_row_num");
				entityTable.setRowNumColumn(rowNum);
			}
		
			Column activeCol = new Column("lodata_sys_active", activeType);
			schemaType.addProperty(activeCol);
			entityTable.setActiveColumn(activeCol);
		
			Column refreshCol = new Column("lodata_sys_refresh_idx", refreshIdxType);
			schemaType.addProperty(refreshCol);
			entityTable.setRefreshColumn(refreshCol);
		
			Column etagColumn = new Column("lodata_sys_etag", etagType);
			etagColumn.setContext(new ColumnContext(null, ColumnContext.ColumnType.ETAG));
			schemaType.addProperty(etagColumn);
			entityTable.setEtagColumn(etagColumn);
		
			Column editLinkColumn = new Column("lodata_sys_edit_link", editLinkType);
			editLinkColumn.setContext(new ColumnContext(null, ColumnContext.ColumnType.EDIT_LINK));
			schemaType.addProperty(editLinkColumn);
			entityTable.setEditLinkColumn(editLinkColumn);
			
			Column entitySetColumn = new Column("lodata_sys_entity_set", entitySetType);
			entitySetColumn.setLength(20);
			entitySetColumn.setNullable(false);
			schemaType.addProperty(entitySetColumn);
			entityTable.setEntitySetColumn(entitySetColumn);
		
			// R0() properties are added before all others, as unique alternates (bounded VARCHAR
			// or BINARY). They are recorded in indexColumns, whose insertion order later fixes the
			// index column order.
			for (Property prop : entity.R0()) {
				Column col = addPropertyColumn(schemaType, entityTable, prop, true, entity);
				indexColumns.put(prop.getName(), col);
			}
			
			// The remaining V() names skip anything already added from R0(), so no property gets
			// two columns.
			ArrayList<String> nameList = new ArrayList<String>();
			for (Property prop : entity.V()) {
				if (indexColumns.containsKey(prop.getName())) {
					continue;
				} else {
					nameList.add(prop.getName());
				}
			}
			if (StoreVersion.a(StoreVersion.LODataFeature.SORTED_PROPERTIES, storeVersion)) {
				Collections.sort(nameList);
			}
			
			for (String namePart : nameList) {
				if (indexColumns.containsKey(namePart)) {
					continue;
				} else {
					Property prop = entity.W().Y(namePart);
					// The branch order decides the column kind; a property matching no branch gets
					// no column and raises no error.
					if (prop.g1().m() || prop.g1().u()) {
						// Properties named in a referential constraint are built as unique
						// alternates, so their columns stay VARCHAR or BINARY with a length of at
						// most 32767.
						if (definingQueryProperties != null && definingQueryProperties.contains(namePart)) {
							addPropertyColumn(schemaType, entityTable, prop, true, entity);
						} else {
							addPropertyColumn(schemaType, entityTable, prop, false, entity);
						}
					} else if (prop.g1().p()) {
						ComplexType dependentType = (ComplexType) prop.g1();
						ColumnContext context = new ColumnContext(prop, ColumnContext.ColumnType.COMPLEX);
						// complexNames(null, name) yields "_name", the prefix that the complex
						// members append to their own names.
						addComplexPropertyColumns(context, entity, entityTable, prop, complexNames(null, namePart), schemaType, dependentType);
					} else if (prop.t1()) {
						continue;
					} else if (prop.w1()) {
						// Raising hasStreams here is what later makes run() build streams columns;
						// setHasTemporal marks this table.
						entityTable.setHasTemporal(true);
						hasStreams = true;
						addTemporalLinkColumns(schemaType, entityTable, prop);
					} else if (prop.m1()) {
						addPropertyValueColumn(schemaType, entityTable, "", prop, entity);
					} 
				}
			}
		
			// Media columns carry the MEDIA_LINKS feature mask. Content type and read link must be
			// set, while edit link and media etag may be null.
			if (entity.X0()) {
				hasStreams = true;
				Column mediaContentTypeCol = new Column("lodata_sys_media_content_type", mediaContentTypeType);
				mediaContentTypeCol.setNullable(false);
				mediaContentTypeCol.setFeatureMask(StoreVersion.LODataFeature.MEDIA_LINKS.b());
				schemaType.addProperty(mediaContentTypeCol);
				entityTable.setMediaContentTypeColumn(mediaContentTypeCol);
			
				Column mediaReadLinkCol = new Column("lodata_sys_media_read_link", mediaReadLinkType);
				mediaReadLinkCol.setNullable(false);
				mediaReadLinkCol.setFeatureMask(StoreVersion.LODataFeature.MEDIA_LINKS.b());
				schemaType.addProperty(mediaReadLinkCol);
				entityTable.setMediaReadLinkColumn(mediaReadLinkCol);
			
				Column mediaEditLinkCol = new Column("lodata_sys_media_edit_link", mediaEditLinkType);
				mediaEditLinkCol.setNullable(true);
				mediaEditLinkCol.setFeatureMask(StoreVersion.LODataFeature.MEDIA_LINKS.b());
				schemaType.addProperty(mediaEditLinkCol);
				entityTable.setMediaEditLinkColumn(mediaEditLinkCol);
			
				Column mediaEtagCol = new Column("lodata_sys_media_etag", mediaEtagType);
				mediaEtagCol.setNullable(true);
				mediaEtagCol.setFeatureMask(StoreVersion.LODataFeature.MEDIA_LINKS.b());
				schemaType.addProperty(mediaEtagCol);
				entityTable.setMediaEtagColumn(mediaEtagCol);
			}
		
			// The index begins with the column from getKeyColumn() and then lists the R0() columns
			// in the order they were added.
			indexDef = new OrderedGroup(names.buildSimpleSysIndexName(entity.X(), sysEntityName, entity.P()), schemaType, false);
			schemaType.addFunction(indexDef);
			indexDef.add(entityTable.getKeyColumn());
			
			for (Column col : indexColumns.values()) {
				indexDef.add(col);
			}
			
			// Only an empty streams table is created here; run() adds its columns later through
			// addStreamsColumns, after all entity tables exist.
			if(StoreVersion.a(StoreVersion.LODataFeature.STREAM_TABLE_PER_ENTITY_TYPE, storeVersion) && (entityTable.hasMediaStream() || entityTable.hasStreamProperty())) {
				String schemaStreamName = names.makeUniqueName(entity.X(), "STREAMS", sysEntityName, entity.P());
				SchemaType streamsSchemaType = new SchemaType(schemaStreamName, entity.X() + "_STREAMS");
				entityTable.setStreamsTable(streamsSchemaType);
				this.storeIndex.configuration.addSchema(streamsSchemaType);
			}
			
			// Likewise, the query table is left empty until addDefiningQueryTable fills it in
			// run().
			if(StoreVersion.a(StoreVersion.LODataFeature.ALLOW_DEFINING_QUERY_REMOVAL, storeVersion)) {
				String schemaQueryName = names.makeUniqueName(entity.X(), "QUERY", sysEntityName, entity.P());
				SchemaType queryTableType = new SchemaType(schemaQueryName, entity.X() + "_QUERY");
				entityTable.setQueryTable(queryTableType);
				this.storeIndex.configuration.addSchema(queryTableType);
			}
		}

		/**
		 * Top-level properties have no name prefix, so the column takes the plain property name.
		 */
		private Column addPropertyColumn(SchemaType schemaType, SchemaIndex schemaIndex, Property prop, boolean uniqueAlternate, StructureType structuralType) {
			return createPropertyColumn(schemaType, schemaIndex, null, prop, uniqueAlternate, structuralType);
		}
		
		/**
		 * Derives type, precision, scale and length for one scalar property. It adds the column to
		 * schemaType and indexes it in schemaIndex under the bare property name, even when the
		 * column name carries a prefix.
		 */
		private Column createPropertyColumn(SchemaType schemaType, SchemaIndex schemaIndex, String namePrefix, Property prop, boolean uniqueAlternate, StructureType structuralType) {
			DBType type = toDbType(prop);

			String name = prop.getName();
			Integer precision = null;
			Integer scale = null;
			Integer maxLength = null;
			if (namePrefix != null) {
				name += namePrefix;
			}

			if (type == DBType.DECIMAL) {
				// In this branch the precision is always counter, 116, whatever the property
				// declares.
				if (22 == prop.g1().f()) {
					precision = counter;
					scale = (prop.V0() == Integer.MAX_VALUE) ? 0 : prop.V0();
				} else {
					// Integer.MAX_VALUE marks an unset facet and becomes null. A missing precision
					// falls back to 116 except on V2, and the stored precision is precision plus
					// scale: V0() 10 and a1() 3 give precision 13 and scale 3.
					precision = (prop.V0() == Integer.MAX_VALUE) ? null : prop.V0();
					scale = (prop.a1() == Integer.MAX_VALUE) ? null : prop.a1();
				
					if (precision == null && ! storeIndex.version.equals(ODataVersion.V2)) {
						precision = counter;	
					}
				
					if (precision != null && scale != null) {
						Integer total = precision + scale;
						precision = total;
					}
				}
			}
			// A zero L0() leaves the length unset.
			if (prop.L0() != 0) {
				maxLength = prop.L0();
			}
			
			// For example, 100 becomes 300, and any value of 715827882 (Integer.MAX_VALUE / 3) or
			// more becomes Integer.MAX_VALUE.
			if (maxLength != null && type == DBType.LONG_VARCHAR) {
				// Triple the length, capped at Integer.MAX_VALUE.
				maxLength = maxLength < (Integer.MAX_VALUE / 3) ? maxLength * 3 : Integer.MAX_VALUE;
			}
			
			// Unique alternates are always narrowed to VARCHAR or BINARY with a length of at most
			// 32767, even when no length was given. Other long columns are narrowed only when a
			// known length is at most 1536. Because text lengths were tripled first, a text
			// property narrows at L0() 512 (giving 1536) but not at 513 (giving 1539), while
			// binary narrows at 1536.
			if (type == DBType.LONG_VARCHAR || type == DBType.LONG_BINARY) {
				if (uniqueAlternate) {
					if (maxLength == null || maxLength > 32767) {
						maxLength = 32767;
					}
					if (type == DBType.LONG_VARCHAR) {
						type = DBType.VARCHAR;
					} else if (type == DBType.LONG_BINARY) {
						type = DBType.BINARY;
					}
				} else if (maxLength != null && maxLength <= 1536) {
					if (type == DBType.LONG_VARCHAR) {
						type = DBType.VARCHAR;
					} else if (type == DBType.LONG_BINARY) {
						type = DBType.BINARY;
					}
				}
			}
			
			// DURATION always gets length 255. Every other type uses maxLength, which stays null
			// when no length was declared and no cap was applied.
			Integer length = (type == DBType.DURATION) ? Integer.valueOf(255) : maxLength;
			Column col = new Column(names.passThrough(name), type);
			col.setContext(new ColumnContext(prop, ColumnContext.ColumnType.PROPERTY_VALUE));
			col.setScale(scale);
			col.setPrecision(precision);
			col.setLength(length);
			
			schemaType.addProperty(col);
			schemaIndex.addProperty(prop.getName(), col);
			return col;
		}
		
		/**
		 * namePrefix here is the stream property itself, and its name becomes the suffix of four
		 * nullable columns. For example, property "Photo" gives lodata_sys_content_type_Photo,
		 * lodata_sys_etag_Photo, lodata_sys_read_link_Photo and lodata_sys_edit_link_Photo, mapped
		 * together in one KeyMapping under "Photo".
		 */
		private void addTemporalLinkColumns(SchemaType schemaType, SchemaIndex schemaIndex, Property namePrefix) {
			String name = namePrefix.getName();
			Column typeCol = new Column(names.passThrough("lodata_sys_content_type_" + name), mediaContentTypeType);
			typeCol.setNullable(true);
			Column etagCol = new Column(names.passThrough("lodata_sys_etag_" + name), mediaEtagType);
			etagCol.setNullable(true);
			Column readLinkCol = new Column(names.passThrough("lodata_sys_read_link_" + name), mediaReadLinkType);
			readLinkCol.setNullable(true);
			Column editLinkCol = new Column(names.passThrough("lodata_sys_edit_link_" + name), mediaEditLinkType);
			editLinkCol.setNullable(true);
			schemaType.addProperty(typeCol);
			schemaType.addProperty(etagCol);
			schemaType.addProperty(readLinkCol);
			schemaType.addProperty(editLinkCol);
			schemaIndex.addKey(name, new KeyMapping(typeCol, etagCol, readLinkCol, editLinkCol));
		}

		/**
		 * Concatenates with no separator; the separator comes from the leading underscore that
		 * complexNames puts on every prefix.
		 */
		public static String nullIndicatorName(String propertyName) {
			return "lodata_sys_is_null" + propertyName;
		}

		/**
		 * Builds the column name suffix for a property nested in a complex type.
		 */
		private String complexNames(String prefix, String propertyName) {
			// Every result begins with an underscore, and a nested prefix keeps its own leading
			// underscore, so depth shows as repeated underscores: (null, "A") gives "_A" and
			// ("_A", "B") gives "__A_B".
			if (prefix == null) {
				return "_" + propertyName;
			} else {
				return "_" + prefix + "_" + propertyName;
			}
		}

		/**
		 * The order of the passes matters. Constraint names must exist before entity tables are
		 * built, entity tables must exist before the streams and query passes read their empty
		 * tables, and hasStreams is only final after the entity pass.
		 */
		public void run() throws OfflineODataException {
			collectPropertyNames();
			
			for (v5_2 schema : this.storeIndex.model.n().d0()) {
				// Lowercasing with Locale.ENGLISH keeps the namespace check independent of the
				// default locale.
				if (ODataMetadataCache.isSystemNamespace(schema.m().toLowerCase(Locale.ENGLISH))) {
					// Do not create tables for system namespaces
					continue;
				}

				for (EntityType entity : schema.h().e0()) {
					// An entity type gets a table when e0() holds or when ignoreStore is set.
					if (entity.e0() || this.storeIndex.ignoreStore) {
						createEntityTable(entity, this.propertyNamesByType.get(entity.X()));
					}
				}
			}

			// Sorting the names makes link tables get created in the same order on every build,
			// regardless of the map's iteration order.
			ArrayList<String> nameList = new ArrayList<String>(this.storeIndex.associationsByName.keySet());
			Collections.sort(nameList);
			for (String key : nameList) {
				Association assoc = this.storeIndex.associationsByName.get(key);
				// Associations already mapped are skipped, so each gets at most one link table.
				if (this.storeIndex.annotations.getAssociationMapping(assoc) == null) {
					createEntitySetTable(assoc);
				}
			}
			
			if (this.hasStreams) {
				// Without STREAM_TABLE_PER_ENTITY_TYPE every stream shares one LODATA_SYS_STREAMS
				// table. With it, each entity type that has a media stream or stream property gets
				// the columns on the table createEntityTable made for it.
				if(! StoreVersion.a(StoreVersion.LODataFeature.STREAM_TABLE_PER_ENTITY_TYPE, storeVersion)) {
					SchemaType streamsSchemaType = new SchemaType("LODATA_SYS_STREAMS", "LODATA_SYS_STREAMS");
					this.storeIndex.configuration.addSchema(streamsSchemaType);
					addStreamsColumns(streamsSchemaType);
				} else {
					// This pass walks model.u().e0() rather than the per-schema lists, applying
					// the same e0()/ignoreStore filter as the entity pass.
					for (EntityType entity : this.storeIndex.model.u().e0()) {
						if (entity.e0() || this.storeIndex.ignoreStore) {
							EntityTableDef entityTable = this.storeIndex.annotations.getEntityTable(entity);
							if(entityTable.hasMediaStream() || entityTable.hasStreamProperty()) {
								addStreamsColumns(entityTable.getStreamsTable());
							}
						}
					}
				}
			}
			// Runs only when createEntityTable also created the query tables, because both check
			// ALLOW_DEFINING_QUERY_REMOVAL against the same storeVersion.
			if(StoreVersion.a(StoreVersion.LODataFeature.ALLOW_DEFINING_QUERY_REMOVAL, storeVersion)) {
				for (EntityType entity : this.storeIndex.model.u().f0()) {
					if (entity.e0() || this.storeIndex.ignoreStore) {
						addDefiningQueryTable(entity);
					}
				}
			}
		}
	}
}
