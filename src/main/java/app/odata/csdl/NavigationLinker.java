package app.odata.csdl;

import com.sap.cloud.mobile.odata.cf;
import com.sap.cloud.mobile.odata.core.o2_2;
import com.sap.cloud.mobile.odata.core.p2_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.fc;
import com.sap.cloud.mobile.odata.k7_2;
import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.p7_2;
import com.sap.cloud.mobile.odata.s7_2;
import com.sap.cloud.mobile.odata.t7_2;
import com.sap.cloud.mobile.odata.v5_2;
import com.sap.cloud.mobile.odata.ye;

public abstract class NavigationLinker {

    /**
     * Builds an unregistered set; the caller decides which maps it goes into.
     */
    private static o7_2 createNavigation(String identifier, s7_2 entityType,
                                               String entityContainer, String entitySet, boolean associatedContainer, String associatedSet) {

        o7_2 newSet = new o7_2();

        newSet.x0(identifier);
        newSet.p0(entityType);
        newSet.B0(entityContainer);
        newSet.D0(entitySet);
        newSet.J0(associatedContainer);
        newSet.L0(associatedSet);

        return newSet;
    }

    public static void linkNavigations(CsdlContext context) {

        t7_2 entityTypes = context.getEntityTypes().f0();

        ye entityTypeSignatures = new ye();

        boolean foundAllNavigations;

        // Repeat until a pass finds no unprocessed navigation property.
        do {

            foundAllNavigations = true;

            // Size is reread each pass in case the type list grows.
            int entityTypesSize = entityTypes.d0();

            for (int i = 0; i < entityTypesSize; ++i) {

                cf sourceType = entityTypes.o0(i);

                o7_2 sourceSet = context.getLookupSets().e0(sourceType.X());

                // Types without a lookup set, or whose set reports V(), contribute no navigations.
                if (sourceSet == null || sourceSet.V()) {
                    continue;
                }

                fc sourceProperties = sourceType.Q();

                int sourePropertiesSize = sourceProperties.d0();

                for (int j = 0; j < sourePropertiesSize; ++j) {

                    dc sourceProperty = sourceProperties.q0(j);

                    if (entityTypeSignatures.e0(sourceProperty.W0())) {
                        continue;
                    }

                    s7_2 targetType;

                    if (sourceProperty.m1()) {
                        targetType = sourceProperty.H0();
                    } else {
                        targetType = sourceProperty.E0();
                    }

                    // A set is created only for targets with no lookup entry and O0() of 0.
                    // Registering it under targetType.X() below makes later properties pointing at
                    // the same type skip this block.
                    if (context.getLookupSets().e0(targetType.X()) == null && targetType.O0() == 0) {

                        String deduceKey = sourceSet.N();

                        String mainEntityName = p2_2.d(deduceKey, "/");

                        k7_2 headerRequest = context.getNavigationProps().Y(mainEntityName);

                        String packageName = p2_2.d(mainEntityName, ".");

                        v5_2 schemaRequest = context.getSchemaTypes().Y(packageName);

                        String sourcePropertyName = targetType.P();

                        String identifier = sourcePropertyName;

                        String entityContainer = com.sap.cloud.mobile.odata.core.s_2.j(headerRequest.d(), ".", sourcePropertyName);

                        String entitySetType = identifier;

                        boolean associatedContainer = true;

                        String associatedSet = com.sap.cloud.mobile.odata.core.s_2.j(headerRequest.f(), "/", sourcePropertyName);

                        o7_2 newSet = createNavigation(identifier,targetType,
                                entityContainer, entitySetType, associatedContainer, associatedSet);

                        // The set is registered under E(), z() and the target type's X(); the X()
                        // entry is the one every later lookup in this method uses.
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

                    entityTypeSignatures.W(sourceProperty.W0());
                    foundAllNavigations = false;
                }
            }
        } while (!foundAllNavigations);


        // Link each navigation property, and its inverse property, to the target entity set.
        p7_2 entitySets = context.getEntitySets().l0();

        int setCount = entitySets.d0();

        for (int i = 0; i < setCount; ++i) {

            o7_2 sourceSet = entitySets.n0(i);

            s7_2 sourceType = sourceSet.q();

            fc sourceProperties = sourceType.Q();

            int propertyCount = sourceProperties.d0();

            for (int j = 0; j < propertyCount; ++j) {

                dc property = sourceProperties.q0(j);
                cf targetType;

                if (property.m1()) {
                    targetType = property.H0();
                } else {
                    targetType = property.E0();
                }

                o7_2 targetSet = context.getLookupSets().e0(targetType.X());

                if (targetSet != null) {

                    // An existing binding for a name is kept, so the first target found wins.
                    if (!sourceSet.D().f0(property.getName())) {
                        sourceSet.D().h0(property.getName(), targetSet);
                    }

                    String inversePath = o2_2.a(property.U0());

                    dc targetProperty = targetType.W().Y(inversePath);

                    // The reverse link is added only when the inverse path names a property on the
                    // target type.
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
