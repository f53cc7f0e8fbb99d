/*
 * Keeps the service's metadata in static fields so entity classes reach types and sets through
 * fields instead of by name. The outer class registers the schema, configures the shared
 * ServiceMetadata.context for draft and batch use, and stores the validated result. The nested
 * EntityTypes and EntitySets each resolve their fields from that same context in a static block
 * that runs on their own first use. Entity classes use EntityTypes for Property lookups and
 * constructors, and the sets plus serviceModelInstance when rebuilding parcelled entities. Nested
 * static classes are initialized separately from the outer class, so touching EntityTypes alone
 * does not run createServiceModel.
 */
package app.coupon;

import app.odata.csdl.CsdlContext;
import app.odata.init.SchemaRegistrar;
import app.odata.init.ServiceMetadata;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.xa_2;

/**
 * Static holder of the service model.
 * <p>
 * Abstract classes 'EntitySets' and 'EntityTypes' in this file contain objects for EntitySets and
 * EntityTypes of the service respectively. Those objects are assigned at first use of the class.
 */

public abstract class ServiceModel {

    /**
     * Service model.
     */
    public static volatile CsdlContext serviceModelInstance = createServiceModel();

    /**
     * Static field initializers run in textual order, so this field is still null while
     * createServiceModel runs above. createServiceModel does not read it.
     */
    public final static xa_2 metadataFactory = new xa_2();

    /**
     * Construct the service model.
     *
     * @return CsdlContext service model instance.
     */

    private static CsdlContext createServiceModel() {
        // Runs once, during ServiceModel's static initialization, before the shared context is
        // read and configured on the following lines.
        SchemaRegistrar.register();
        CsdlContext cc = ServiceMetadata.context;
        // These calls act on the shared ServiceMetadata.context object itself, which the
        // EntityTypes and EntitySets static blocks also read.
        cc.setDraftEnabled(true);
        cc.setBatchMode(true);
        // The field receives validate()'s return value rather than cc directly, and callers reach
        // the model through serviceModelInstance.
        return cc.validate();
    }


    /**
     * Entity types of the service.
     */
    public static abstract class EntityTypes {

        /**
         * Every field in this class stays null until the static block below runs on first use of
         * EntityTypes. Volatile makes any later reassignment visible across threads.
         */
        public static volatile EntityType partType;

        public static volatile EntityType tBaddressType;

        public static volatile EntityType tCodeType;

        public static volatile EntityType tCouponItemType;

        public static volatile EntityType tFinalType;

        public static volatile EntityType tIssueType;

        public static volatile EntityType tItemType;

        public static volatile EntityType tReturnType;

        public static volatile EntityType tSaddressType;

        public static volatile EntityType zDbmdpeType;

        public static volatile EntityType zDcrdetailsType;

        public static volatile EntityType zEmtirCouponType;

        public static volatile EntityType zHubpgaganlysType;

        public static volatile EntityType zMechPartType;

        public static volatile EntityType zMechPointType;

        public static volatile EntityType zOrderstatusType;

        public static volatile EntityType zPLoyalityType;

        public static volatile EntityType zRetailhubType;

        public static volatile EntityType zDcrAnalysisType;

        public static volatile EntityType zEmitrRepType;

        public static volatile EntityType zLeaveSaveType;

        public static volatile EntityType zMaPredAnlysType;

        public static volatile EntityType zMcabpaType;

        public static volatile EntityType zMcamcType;

        public static volatile EntityType zMeetHistoryType;

        public static volatile EntityType zMpHubAnlysType;

        public static volatile EntityType zMpPgagAnlysType;

        public static volatile EntityType zPartsDealerType;

        public static volatile EntityType zPartsMechType;

        public static volatile EntityType zPartStockType;

        public static volatile EntityType zSalesAnalyticsType;

        static {
            // This block does not call SchemaRegistrar.register itself. It uses the context in
            // whatever state it has when EntityTypes is first touched.
            CsdlContext csdl = ServiceMetadata.context;
            // Type names carry the ZDBM_MIS_MOB_SRV namespace prefix, while the set names in
            // EntitySets do not. Several Java names are spelled differently from the metadata
            // name, such as zDcrAnalysisType for Zdcrapanalysis.
            EntityTypes.partType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Part");
            EntityTypes.tBaddressType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.TBaddress");
            EntityTypes.tCodeType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.TCode");
            EntityTypes.tCouponItemType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.TCouponItem");
            EntityTypes.tFinalType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.TFinal");
            EntityTypes.tIssueType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.TIssue");
            EntityTypes.tItemType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.TItem");
            EntityTypes.tReturnType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.TReturn");
            EntityTypes.tSaddressType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.TSaddress");
            EntityTypes.zDbmdpeType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZDbmdpe");
            EntityTypes.zDcrdetailsType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZDcrdetails");
            // Underscores in metadata names, as in ZEmtir_coupon, are dropped from the Java field
            // name.
            EntityTypes.zEmtirCouponType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZEmtir_coupon");
            EntityTypes.zHubpgaganlysType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZHubpgaganlys");
            EntityTypes.zMechPartType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZMechPart");
            EntityTypes.zMechPointType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZMechPoint");
            EntityTypes.zOrderstatusType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZOrderstatus");
            EntityTypes.zPLoyalityType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZPLoyality");
            EntityTypes.zRetailhubType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZRetailhub");
            EntityTypes.zDcrAnalysisType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zdcrapanalysis");
            EntityTypes.zEmitrRepType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zemitrrep");
            EntityTypes.zLeaveSaveType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zleavesave");
            EntityTypes.zMaPredAnlysType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zma_predanlys");
            EntityTypes.zMcabpaType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zmcabpa");
            EntityTypes.zMcamcType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zmcamc");
            EntityTypes.zMeetHistoryType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zmeethistory");
            // These types, with partType and tBaddressType, are the ones the entity classes in
            // this package pass to super and use for their Property lookups.
            EntityTypes.zMpHubAnlysType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zmp_hubanlys");
            EntityTypes.zMpPgagAnlysType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zmp_pgag_anlys");
            EntityTypes.zPartsDealerType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zpartsdealer");
            EntityTypes.zPartsMechType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zpartsmech");
            EntityTypes.zPartStockType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zpartstock");
            EntityTypes.zSalesAnalyticsType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zsalesanalytics");
        }
    }

    /**
     * Entity sets of the service.
     */
    public static abstract class EntitySets {

        /**
         * Like the EntityTypes fields, these stay null until this class's own static block runs on
         * its first use.
         */
        public static volatile EntitySet partSet;

        public static volatile EntitySet tBaddressSet;

        public static volatile EntitySet tCode001Set;

        public static volatile EntitySet tCouponItemSet;

        public static volatile EntitySet tFinalSet;

        public static volatile EntitySet tIssueSet;

        public static volatile EntitySet tItemSet;

        public static volatile EntitySet tReturnSet;

        public static volatile EntitySet tSaddressSet;

        public static volatile EntitySet zDbmdpeSet;

        public static volatile EntitySet zDcrdetailsSet;

        public static volatile EntitySet zEmtirCouponSet;

        public static volatile EntitySet zHubpgaganlysSet;

        public static volatile EntitySet zMechPartSet;

        public static volatile EntitySet zMechPointSet;

        public static volatile EntitySet zOrderstatusSet;

        public static volatile EntitySet zPLoyalitySet;

        public static volatile EntitySet zRetailhubSet;

        public static volatile EntitySet zDcrAnalysisSet;

        public static volatile EntitySet zEmitrRepSet;

        public static volatile EntitySet zLeaveSaveSet;

        public static volatile EntitySet zMaPredAnlysSet;

        public static volatile EntitySet zMcabpaSet;

        public static volatile EntitySet zMcamcSet;

        public static volatile EntitySet zMeetHistorySet;

        public static volatile EntitySet zMpHubAnlysSet;

        public static volatile EntitySet zMpPgagAnlysSet;

        public static volatile EntitySet zPartsDealerSet;

        public static volatile EntitySet zPartsMechSet;

        public static volatile EntitySet zPartStockSet;

        public static volatile EntitySet zSalesAnalyticsSet;

        static {
            // Reads the same shared context as EntityTypes but independently. Initializing one
            // nested class does not initialize the other.
            CsdlContext csdl = ServiceMetadata.context;
            // Set names are unqualified. tCode001Set keeps the 001 of TCode001Set, while its type
            // field is tCodeType.
            EntitySets.partSet = csdl.getEntitySet("PartSet");
            EntitySets.tBaddressSet = csdl.getEntitySet("TBaddressSet");
            EntitySets.tCode001Set = csdl.getEntitySet("TCode001Set");
            EntitySets.tCouponItemSet = csdl.getEntitySet("TCouponItemSet");
            EntitySets.tFinalSet = csdl.getEntitySet("TFinalSet");
            EntitySets.tIssueSet = csdl.getEntitySet("TIssueSet");
            EntitySets.tItemSet = csdl.getEntitySet("TItemSet");
            EntitySets.tReturnSet = csdl.getEntitySet("TReturnSet");
            EntitySets.tSaddressSet = csdl.getEntitySet("TSaddressSet");
            EntitySets.zDbmdpeSet = csdl.getEntitySet("ZDbmdpeSet");
            EntitySets.zDcrdetailsSet = csdl.getEntitySet("ZDcrdetailsSet");
            EntitySets.zEmtirCouponSet = csdl.getEntitySet("ZEmtir_couponSet");
            EntitySets.zHubpgaganlysSet = csdl.getEntitySet("ZHubpgaganlysSet");
            EntitySets.zMechPartSet = csdl.getEntitySet("ZMechPartSet");
            EntitySets.zMechPointSet = csdl.getEntitySet("ZMechPointSet");
            EntitySets.zOrderstatusSet = csdl.getEntitySet("ZOrderstatusSet");
            EntitySets.zPLoyalitySet = csdl.getEntitySet("ZPLoyalitySet");
            EntitySets.zRetailhubSet = csdl.getEntitySet("ZRetailhubSet");
            EntitySets.zDcrAnalysisSet = csdl.getEntitySet("ZdcrapanalysisSet");
            EntitySets.zEmitrRepSet = csdl.getEntitySet("ZemitrrepSet");
            EntitySets.zLeaveSaveSet = csdl.getEntitySet("ZleavesaveSet");
            EntitySets.zMaPredAnlysSet = csdl.getEntitySet("Zma_predanlysSet");
            EntitySets.zMcabpaSet = csdl.getEntitySet("ZmcabpaSet");
            EntitySets.zMcamcSet = csdl.getEntitySet("ZmcamcSet");
            EntitySets.zMeetHistorySet = csdl.getEntitySet("ZmeethistorySet");
            // Zmp_hubanlysSet, Zmp_pgag_anlysSet, ZpartsdealerSet and ZpartsmechSet, with PartSet
            // and TBaddressSet, are the sets the entity classes give to their parcel queries.
            EntitySets.zMpHubAnlysSet = csdl.getEntitySet("Zmp_hubanlysSet");
            EntitySets.zMpPgagAnlysSet = csdl.getEntitySet("Zmp_pgag_anlysSet");
            EntitySets.zPartsDealerSet = csdl.getEntitySet("ZpartsdealerSet");
            EntitySets.zPartsMechSet = csdl.getEntitySet("ZpartsmechSet");
            EntitySets.zPartStockSet = csdl.getEntitySet("ZpartstockSet");
            EntitySets.zSalesAnalyticsSet = csdl.getEntitySet("ZsalesanalyticsSet");
        }
    }
}
