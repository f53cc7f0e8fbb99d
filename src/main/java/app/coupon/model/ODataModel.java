/*
 * Holds the model shared by the package's entity classes and CouponDataService: one CsdlContext
 * built at class initialization, one xa_2 metadata object, and lookups for nine entity sets and
 * nine entity types. createContext runs ODataBootstrap.registerAll before it reads
 * ServiceProvider.service, then sets draft and batch mode and keeps what validate returns. The
 * nested EntitySets and EntityTypes classes are initialized separately from the outer class, on
 * first access, and each of their fields is resolved once by name.
 */
package app.coupon.model;

import app.odata.csdl.CsdlContext;
import app.odata.metadata2.ODataBootstrap;
import app.odata.metadata2.ServiceProvider;

import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.xa_2;

/**
    Metadata of the ZDBM_DCR_LCV_SRV_01 service: its entity sets and entity types.
*/
public abstract class ODataModel {

    /**
     * Java runs static initializers in textual order, so this runs before metadata is created; the
     * first read of ODataModel.context from any class triggers it.
     */
    public volatile static CsdlContext context = createContext();

    /**
     * A single shared instance, which CouponDataService.o returns for every service.
     */
    public final static xa_2 metadata = new xa_2();

    private static CsdlContext createContext() {
        ODataBootstrap.registerAll();
        CsdlContext context = ServiceProvider.service;
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        // The flags are set before validation runs, and the stored context is whatever validate
        // returns.
        return context.validate();
    }

    /**
     * Abstract, so it cannot be instantiated directly and serves as a namespace for the sets.
     * Reading one of its fields initializes only this nested class, which does not by itself run
     * ODataModel's createContext.
     */
    public abstract static class EntitySets {
        public static volatile EntitySet baddressSet = ServiceProvider.service.getEntitySet("TBaddressSet");
        public static volatile EntitySet codeSet = ServiceProvider.service.getEntitySet("TCodeSet");
        public static volatile EntitySet couponItemSet = ServiceProvider.service.getEntitySet("TCouponItemSet");
        public static volatile EntitySet finalSet = ServiceProvider.service.getEntitySet("TFinalSet");
        public static volatile EntitySet issueSet = ServiceProvider.service.getEntitySet("TIssueSet");
        public static volatile EntitySet itemSet = ServiceProvider.service.getEntitySet("TItemSet");
        public static volatile EntitySet partSet = ServiceProvider.service.getEntitySet("TPartSet");
        public static volatile EntitySet returnSet = ServiceProvider.service.getEntitySet("TReturnSet");
        public static volatile EntitySet saddressSet = ServiceProvider.service.getEntitySet("TSaddressSet");
    }

    public abstract static class EntityTypes {
        /**
         * Type names carry the ZDBM_DCR_LCV_SRV_01 namespace prefix, while the set names in
         * EntitySets are unqualified. The entity classes bind their Property handles to these
         * types when they are initialized.
         */
        public static volatile EntityType baddressType = ServiceProvider.service.getEntityType("ZDBM_DCR_LCV_SRV_01.TBaddress");
        public static volatile EntityType codeType = ServiceProvider.service.getEntityType("ZDBM_DCR_LCV_SRV_01.TCode");
        public static volatile EntityType couponItemType = ServiceProvider.service.getEntityType("ZDBM_DCR_LCV_SRV_01.TCouponItem");
        public static volatile EntityType finalType = ServiceProvider.service.getEntityType("ZDBM_DCR_LCV_SRV_01.TFinal");
        public static volatile EntityType issueType = ServiceProvider.service.getEntityType("ZDBM_DCR_LCV_SRV_01.TIssue");
        public static volatile EntityType itemType = ServiceProvider.service.getEntityType("ZDBM_DCR_LCV_SRV_01.TItem");
        public static volatile EntityType partType = ServiceProvider.service.getEntityType("ZDBM_DCR_LCV_SRV_01.TPart");
        public static volatile EntityType returnType = ServiceProvider.service.getEntityType("ZDBM_DCR_LCV_SRV_01.TReturn");
        public static volatile EntityType saddressType = ServiceProvider.service.getEntityType("ZDBM_DCR_LCV_SRV_01.TSaddress");
    }
}
