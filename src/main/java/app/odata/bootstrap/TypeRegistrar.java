/*
 * Calls q0_2.a fourteen times with ServiceConstants values: first the seven entity type names,
 * then the seven entity sets. Each group follows the same order, plan through salesDpe.
 */
package app.odata.bootstrap;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.melnetor.ServiceConstants;

/**
 * Passes the bound entity types and sets of ZDP_MELNETOR_SRV to the runtime, after the factories
 * are registered.
 */
public abstract class TypeRegistrar {

    public static void register() {
        q0_2.a(ServiceConstants.EntityTypeNames.planType);
        q0_2.a(ServiceConstants.EntityTypeNames.returnType);
        q0_2.a(ServiceConstants.EntityTypeNames.customerType);
        q0_2.a(ServiceConstants.EntityTypeNames.partValidateType);
        q0_2.a(ServiceConstants.EntityTypeNames.planSaveType);
        q0_2.a(ServiceConstants.EntityTypeNames.salesCseType);
        q0_2.a(ServiceConstants.EntityTypeNames.salesDpeType);
        // The entity sets are passed only after every entity type has been passed.
        q0_2.a(ServiceConstants.EntitySets.planSet);
        q0_2.a(ServiceConstants.EntitySets.returnSet);
        q0_2.a(ServiceConstants.EntitySets.customerSet);
        q0_2.a(ServiceConstants.EntitySets.partValidateSet);
        q0_2.a(ServiceConstants.EntitySets.planSaveSet);
        q0_2.a(ServiceConstants.EntitySets.salesCseSet);
        q0_2.a(ServiceConstants.EntitySets.salesDpeSet);
    }
}
