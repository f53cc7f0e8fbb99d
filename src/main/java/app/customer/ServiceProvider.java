/*
 * Holds process-wide handles into the CustomerDetailsSchema model: the configured service context,
 * a shared metadata object, and the customer detail and customer search entity types and sets, all
 * looked up by name. Every field is static and set during class initialization, so the first
 * access to each class performs its lookups.
 */
package app.customer;

import app.odata.csdl.CsdlContext;
import app.odata.init2.CustomerDetailsSchema;
import app.odata.init2.ServiceRegistry;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.xa_2;

/**
 * Service provider class for odata service.
 */
public abstract class ServiceProvider {
    /**
     * Set once when ServiceProvider initializes; it holds whatever validate returns after the
     * schema has been registered and configured.
     */
    public static volatile CsdlContext service = createService();
    public static final xa_2 serviceMetadata = new xa_2(); // shared across all service instances

    private static CsdlContext createService() {
        // ServiceRegistry.register runs before the shared schema is read, configured and
        // validated.
        ServiceRegistry.register();
        CsdlContext context = CustomerDetailsSchema.SCHEMA;
        context.setDraftEnabled(true);
        context.setBatchMode(true);

        return context.validate();
    }

    public abstract static class EntityTypes {
        /**
         * These stay null until this nested class is first used. Initializing it does not
         * initialize ServiceProvider, so these lookups do not trigger createService.
         */
        public static volatile EntityType customerDetailType = null;
        public static volatile EntityType customerSearchType = null;

        static {
            CsdlContext context = CustomerDetailsSchema.SCHEMA;
            // Entity types are looked up by namespace-qualified names, while the entity sets below
            // use bare set names.
            customerDetailType = context.getEntityType("ZDBM_CUST_DET_SRV.z3mnthcustdet");
            customerSearchType = context.getEntityType("ZDBM_CUST_DET_SRV.zcustomersearch");
        }
    }

    public abstract static class EntitySets {
        public static volatile EntitySet customerDetailSet = null;
        public static volatile EntitySet customerSearchSet = null;

        static {
            CsdlContext context = CustomerDetailsSchema.SCHEMA;
            customerDetailSet = context.getEntitySet("z3mnthcustdetSet");
            customerSearchSet = context.getEntitySet("zcustomersearchSet");
        }
    }
}
