package app.melnetor;

import app.odata.bootstrap.EntityFactories;
import app.odata.bootstrap.MelneTorMetadata;
import app.odata.csdl.CsdlContext;

import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.s7_2;
import com.sap.cloud.mobile.odata.xa_2;

/**
 * Base definitions for the service.
 */
public abstract class ServiceConstants {
    /**
     * Set when ServiceConstants first loads, before metadata below, because static fields
     * initialize in source order.
     */
    public static volatile CsdlContext context = createContext();
    public static final xa_2 metadata = new xa_2();

    static private CsdlContext createContext() {
        // Factories are registered before the model is configured or validated.
        EntityFactories.registerFactories();

        CsdlContext context = MelneTorMetadata.model;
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
        public static volatile s7_2 planType;
        public static volatile s7_2 returnType;
        public static volatile s7_2 customerType;
        public static volatile s7_2 partValidateType;
        public static volatile s7_2 planSaveType;
        public static volatile s7_2 salesCseType;
        public static volatile s7_2 salesDpeType;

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
        public static volatile o7_2 planSet;
        public static volatile o7_2 returnSet;
        public static volatile o7_2 customerSet;
        public static volatile o7_2 partValidateSet;
        public static volatile o7_2 planSaveSet;
        public static volatile o7_2 salesCseSet;
        public static volatile o7_2 salesDpeSet;

        static {
            CsdlContext model = MelneTorMetadata.model;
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
