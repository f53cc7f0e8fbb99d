/*
 * Builds and wires navigation entity sets for a CsdlContext in two phases. The first phase
 * repeatedly walks the navigation properties of entity types that already have a lookup set, and
 * creates and registers a new EntitySet for each target type that has none. The second phase binds
 * each property of every entity set, and its inverse where one exists, to the target's set.
 */
package app.odata.csdl;

import com.sap.cloud.mobile.odata.StructureType;
import com.sap.cloud.mobile.odata.core.StringDefaults;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.fc;
import com.sap.cloud.mobile.odata.EntityContainer;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntitySetList;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityTypeList;
import com.sap.cloud.mobile.odata.v5_2;
import com.sap.cloud.mobile.odata.StringSet;

public abstract class NavigationLinker {

    /**
     * Fills a fresh EntitySet from the arguments in call order; it registers nothing, so the
     * caller must add it to the context maps.
     */
    private static EntitySet createNavigation(String identifier, EntityType entityType,
                                               String entityContainer, String entitySet, boolean associatedContainer, String associatedSet) {

        EntitySet newSet = new EntitySet();

        newSet.x0(identifier);
        newSet.p0(entityType);
        newSet.B0(entityContainer);
        newSet.D0(entitySet);
        newSet.J0(associatedContainer);
        newSet.L0(associatedSet);

        return newSet;
    }

    public static void linkNavigations(CsdlContext context) {

        // The type list is read once, so types added to the context during this call are not
        // walked.
        EntityTypeList entityTypes = context.getEntityTypes().f0();

        StringSet entityTypeSignatures = new StringSet();

        boolean foundAllNavigations;

        // Repeat until a pass finds no unprocessed navigation property.
        do {

            // A pass that processes any property clears this flag; the loop stops only after a
            // full pass in which every property's W0() signature is already in
            // entityTypeSignatures.
            foundAllNavigations = true;

            int entityTypesSize = entityTypes.d0();

            for (int i = 0; i < entityTypesSize; ++i) {

                StructureType sourceType = entityTypes.o0(i);

                EntitySet sourceSet = context.getLookupSets().e0(sourceType.X());

                // Types with no lookup set, or whose set reports V(), contribute nothing in this
                // pass; a set registered for them later can let a later pass walk them.
                if (sourceSet == null || sourceSet.V()) {
                    continue;
                }

                fc sourceProperties = sourceType.Q();

                int sourePropertiesSize = sourceProperties.d0();

                for (int j = 0; j < sourePropertiesSize; ++j) {

                    Property sourceProperty = sourceProperties.q0(j);

                    // Each property signature is processed once across all passes, which bounds
                    // the loop by the number of distinct signatures.
                    if (entityTypeSignatures.e0(sourceProperty.W0())) {
                        continue;
                    }

                    EntityType targetType;

                    // The target type comes from H0() when m1() holds and from E0() otherwise; the
                    // second phase chooses it the same way.
                    if (sourceProperty.m1()) {
                        targetType = sourceProperty.H0();
                    } else {
                        targetType = sourceProperty.E0();
                    }

                    // A set is created only when the lookup has nothing under the target's X() key
                    // and O0() is 0; the Z0(1) call below follows each creation.
                    if (context.getLookupSets().e0(targetType.X()) == null && targetType.O0() == 0) {

                        String deduceKey = sourceSet.N();

                        String mainEntityName = p2_2.d(deduceKey, "/");

                        EntityContainer headerRequest = context.getNavigationProps().Y(mainEntityName);

                        String packageName = p2_2.d(mainEntityName, ".");

                        v5_2 schemaRequest = context.getSchemaTypes().Y(packageName);

                        String sourcePropertyName = targetType.P();

                        String identifier = sourcePropertyName;

                        // Both names join a part of the container found through the source set's
                        // N() with the target's P() name, using "." for the container name and "/"
                        // for the associated set.
                        String entityContainer = com.sap.cloud.mobile.odata.core.CharBuffer.j(headerRequest.d(), ".", sourcePropertyName);

                        // The identifier and the entity set type are both the target's P() name,
                        // and the new set is always marked with an associated container.
                        String entitySetType = identifier;

                        boolean associatedContainer = true;

                        String associatedSet = com.sap.cloud.mobile.odata.core.CharBuffer.j(headerRequest.f(), "/", sourcePropertyName);

                        EntitySet newSet = createNavigation(identifier,targetType,
                                entityContainer, entitySetType, associatedContainer, associatedSet);

                        // The same set goes into the context, schema and container maps under its
                        // E() and z() keys and the target's X() or P() key; registering it under
                        // the target's X() makes the check above find a set on later visits.
                        context.getEntitySets().h0(newSet.E(), newSet);
                        context.getLookupSets().h0(newSet.z(), newSet);
                        context.getLookupSets().h0(targetType.X(), newSet);
                        schemaRequest.g().h0(newSet.E(), newSet);
                        schemaRequest.k().h0(newSet.z(), newSet);
                        schemaRequest.k().h0(targetType.P(), newSet);
                        headerRequest.c().h0(newSet.z(), newSet);

                        ODataServiceBuilder.registerEntitySet(newSet);

                        targetType.Z0(1);
                    }

                    // The signature is recorded, and the flag cleared, even when no set was
                    // created, so reaching any new property forces one more pass.
                    entityTypeSignatures.W(sourceProperty.W0());
                    foundAllNavigations = false;
                }
            }
        } while (!foundAllNavigations);


        // Link each navigation property, and its inverse property, to the target entity set.
        EntitySetList entitySets = context.getEntitySets().l0();

        // The list is taken after the first phase, so it includes the sets created there.
        int setCount = entitySets.d0();

        for (int i = 0; i < setCount; ++i) {

            EntitySet sourceSet = entitySets.n0(i);

            EntityType sourceType = sourceSet.q();

            fc sourceProperties = sourceType.Q();

            int propertyCount = sourceProperties.d0();

            for (int j = 0; j < propertyCount; ++j) {

                Property property = sourceProperties.q0(j);
                StructureType targetType;

                if (property.m1()) {
                    targetType = property.H0();
                } else {
                    targetType = property.E0();
                }

                EntitySet targetSet = context.getLookupSets().e0(targetType.X());

                // Properties whose target type has no lookup set stay unbound.
                if (targetSet != null) {

                    // An existing binding under the property name is kept, so the first set bound
                    // under a name wins.
                    if (!sourceSet.D().f0(property.getName())) {
                        sourceSet.D().h0(property.getName(), targetSet);
                    }

                    String inversePath = StringDefaults.a(property.U0());

                    // The inverse is found by the path from U0() on the target type; when no
                    // property matches, only the forward binding is made.
                    Property targetProperty = targetType.W().Y(inversePath);

                    if (targetProperty != null) {

                        if (!targetSet.D().f0(targetProperty.getName())) {
                            targetSet.D().h0(targetProperty.getName(), sourceSet);
                        }
                    }
                }
            }
        }
    }
}
