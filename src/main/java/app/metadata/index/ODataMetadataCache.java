/*
 * Gathers per-service metadata lookups built from a loaded CsdlContext held in public fields.
 * load() needs model and version set first. It computes a SHA-1 digest per entity set, builds
 * associations keyed by navigation property and by name, and indexes entity entries.
 * loadMappings() separately walks each non-system entity type into a map of property paths, using
 * annotations when present. visitingTypes is empty again once each walk unwinds.
 */
package app.metadata.index;

import app.odata.csdl.CsdlContext;
import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.fc;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.v5_2;
import com.sap.odata.offline.metadata.ODataVersion;
import com.sap.odata.offline.util.StoreVersion;
import com.sap.smp.client.odata.offline.lodata.Store;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ODataMetadataCache {

    public Store store;

    public boolean ignoreStore = false;

    public byte[] rawKey = null;
    public byte[] rawSalt = null;

    public String serviceUrl = null;

    public String serviceName = null;

    public CsdlContext model = null;

    public DefinitionRegistry annotations = null;

    public MetadataIdIndex vocabularies = null;

    public NamedItemList configuration = null;

    /**
     * Keyed by each entity set's E(); the values are 20-byte SHA-1 digests.
     */
    public HashMap<String, byte[]> digests = null;

    public HashMap<String, Association> associationsByKey = null;

    public HashMap<String, Association> associationsByName = null;

    public HashMap<String, List<EntityEntry>> entityLists = null;

    public HashMap<String, EntityEntry> entitiesByName = null;

    public ODataVersion version = null;

    public HashMap<String, HashMap<String, PropertyMapping>> mappings = null;

    /**
     * Identity-based set of the types on the current collectProperties path, so type equals()
     * plays no part in cycle checks.
     */
    private final Set<StructureType> visitingTypes = Collections.newSetFromMap(new IdentityHashMap<StructureType, Boolean>());

    /**
     * Case-insensitive prefix test against the two literals below; null yields false. For example,
     * "Org.OData.Core" lowercases to "org.odata.core" and matches.
     */
    public static boolean isSystemNamespace(String namespace)
    {
        if(null == namespace)
            return false;
        
        // Lower at least of the beginning of namespace
        String lower = namespace.toLowerCase(Locale.ENGLISH);
        
        if (lower.startsWith("org.odata.") || lower.startsWith("com.sap.vocabularies"))
            return true;
        return false;
    }

    private void indexEntities() {
        // If two entries share a name, the one met later in HashMap iteration order replaces the
        // earlier one.
        entityLists = EntityListBuilder.build(this);

        entitiesByName = new HashMap<>();
        for (List<EntityEntry> group : entityLists.values()) {
            for (EntityEntry entities : group) {
                entitiesByName.put(entities.getName(), entities);
            }
        }
    }

    private void computeDigests() {
        digests = new HashMap<>();
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-1");
        } catch (Exception ex) {
        }
        // The digest is reset for each set. V2 hashes the UTF-8 bytes of z() and other versions
        // those of E(), but the key is E() in both cases.
        for (EntitySet root : model.getEntitySets().asList()) {
            md.reset();
            if (version.equals(ODataVersion.V2)) {
                md.update(root.z().getBytes(StandardCharsets.UTF_8));
            } else {
                md.update(root.E().getBytes(StandardCharsets.UTF_8));
            }
            digests.put(root.E(), md.digest());
        }
    }

    private void indexAssociations() {
        associationsByKey = AssociationFactory.buildAssociations(model, version);
        associationsByName = new HashMap<>();
        // associationsByKey holds one object under several keys; only the first seen per getName()
        // is kept.
        for (Association association : associationsByKey.values()) {
            if (associationsByName.containsKey(association.getName())) {
                continue;
            }
            associationsByName.put(association.getName(), association);
        }
    }

    private void buildMappings() {
        mappings = new HashMap<>();
        for (v5_2 schemaType : model.getSchemaTypes().getSchemas()) {
            if (isSystemNamespace(schemaType.m().toLowerCase(Locale.ENGLISH)))
                continue;

            for (EntityType entityType : schemaType.h().f0()) {
                HashMap<String, PropertyMapping> found = new HashMap<String, PropertyMapping>();
                // Types whose X0() holds get a "0" placeholder. V2 collects no properties, so only
                // such types appear in mappings for V2.
                if (entityType.X0()) {
                    found.put("0", new PropertyMapping());
                }
                if (!version.equals(ODataVersion.V2)) {
                    SchemaIndex startSchema = (annotations == null) ? null : annotations.getTypeHandler(entityType);
                    collectProperties(entityType, startSchema, null, found);
                }
                // Types with no entries are left out, so mappings.get(X()) returns null for them.
                if (found.size() > 0) {
                    mappings.put(entityType.X(), found);
                }
            }
        }
    }

    private void collectProperties(StructureType startType, SchemaIndex startSchema, String base, HashMap<String, PropertyMapping> found) 
    {

        // add returns false for a type already on the current path, which stops cycles. If A
        // navigates to B and B back to A, the walk from A visits B but not A again.
        if (!visitingTypes.add(startType)) {
            return;
        }
        fc properties = startType.Y();
        fc navigations = startType.M();

        if (properties != null) {
            for (Property property : properties) {
                // Nested names join with "/": Name under navigation Customer becomes
                // "Customer/Name". An equal path met later replaces the earlier mapping.
                String name = (base == null)
                        ? property.getName()
                        : base + "/" + property.getName();
                KeyMapping mapping = (startSchema == null)
                        ? null
                        : startSchema.getKey(property.getName());
                found.put(name, new PropertyMapping(name, property, mapping));
            }
        }
        
        if (navigations != null) {
            for (Property property : navigations) {
                if (property.m1()) {
                    continue;
                }
                SchemaIndex nextSchema = (startSchema == null)
                        ? null : startSchema.getNavigation(property.getName());
                collectProperties(
                        property.y0(),
                        nextSchema,
                        (base == null) ? property.getName() : base + "/" + property.getName(),
                        found);
            }
        }
        // Removing the type on exit lets it be walked again on another branch, so two navigations
        // to the same type both list its properties.
        visitingTypes.remove(startType);
    }

    public long getStoreVersion() {
        if (!ignoreStore && null != store) {
            return store.getStoreVersion();
        } else {
            return StoreVersion.b;
        }
    }

    /**
     * Each step rebuilds its own map, so calling this again replaces earlier results.
     */
    public void load() {
        computeDigests();
        indexAssociations();
        indexEntities();
    }

    public void loadMappings() {
        buildMappings();
    }
}
