/*
 * Holds the service's shared metadata. context is built once by createContext when the class
 * initializes. metadata is the single xa_2 that MelnetorService.o returns. The nested
 * EntityTypeNames and EntitySets classes expose entity types and sets by name. Entity classes read
 * their types and sets from the nested classes, while the client constructor and the Parcelable
 * creators use context.
 */
package app.melnetor;

import app.odata.bootstrap.EntityFactories;
import app.odata.bootstrap.MelneTorMetadata;
import app.odata.csdl.CsdlContext;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.xa_2;

/**
 * Base definitions for the service.
 */
public abstract class ServiceConstants {
    /**
     * This field is initialized when the class loads, so the first reference to
     * ServiceConstants.context, such as in the MelnetorService constructor, runs createContext.
     */
    public static volatile CsdlContext context = createContext();
    public static final xa_2 metadata = new xa_2();

    static private CsdlContext createContext() {
        // Factories are registered before the model is configured and validated, and this happens
        // only once per class initialization.
        EntityFactories.registerFactories();

        CsdlContext context = MelneTorMetadata.model;
        // context here is the same object as MelneTorMetadata.model, so these flags are set on the
        // model that the nested classes and MelnetorService also read.
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        // context holds what validate returns, which need not be MelneTorMetadata.model itself.
        return context.validate();
    }

    /**
     * Nested classes initialize on their own, so using them does not run createContext. They read
     * MelneTorMetadata.model directly.
     */
    public static abstract class EntityTypeNames {
        public static volatile EntityType planType;
        public static volatile EntityType returnType;
        public static volatile EntityType customerType;
        public static volatile EntityType partValidateType;
        public static volatile EntityType planSaveType;
        public static volatile EntityType salesCseType;
        public static volatile EntityType salesDpeType;

        static {
            CsdlContext model = MelneTorMetadata.model;
            // Entity type names carry the ZDP_MELNETOR_SRV namespace; entity set names do not.
            planType = model.getEntityType("ZDP_MELNETOR_SRV.TPlan");
            returnType = model.getEntityType("ZDP_MELNETOR_SRV.TReturn");
            customerType = model.getEntityType("ZDP_MELNETOR_SRV.ZPGCustomer");
            partValidateType = model.getEntityType("ZDP_MELNETOR_SRV.ZPart_Validate");
            planSaveType = model.getEntityType("ZDP_MELNETOR_SRV.ZPlansave");
            salesCseType = model.getEntityType("ZDP_MELNETOR_SRV.ZSales_CSE");
            salesDpeType = model.getEntityType("ZDP_MELNETOR_SRV.ZSales_DPE");
         }

    }

    public static abstract class EntitySets {
        public static volatile EntitySet planSet;
        public static volatile EntitySet returnSet;
        public static volatile EntitySet customerSet;
        public static volatile EntitySet partValidateSet;
        public static volatile EntitySet planSaveSet;
        public static volatile EntitySet salesCseSet;
        public static volatile EntitySet salesDpeSet;

        static {
            CsdlContext model = MelneTorMetadata.model;
            // The same names as in MelnetorService's static block, which fetches its own
            // references from the same model.
            planSet = model.getEntitySet("TPlanSet");
            returnSet = model.getEntitySet("TReturnSet");
            customerSet = model.getEntitySet("ZPGCustomerSet");
            partValidateSet = model.getEntitySet("ZPart_ValidateSet");
            planSaveSet = model.getEntitySet("ZPlansaveSet");
            salesCseSet = model.getEntitySet("ZSales_CSESet");
            salesDpeSet = model.getEntitySet("ZSales_DPESet");
        }
    }
}
