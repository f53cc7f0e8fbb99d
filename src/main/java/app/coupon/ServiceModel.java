package app.coupon;

import app.odata.csdl.CsdlContext;
import app.odata.init.SchemaRegistrar;
import app.odata.init.ServiceMetadata;
import com.sap.cloud.mobile.odata.o7_2;
import com.sap.cloud.mobile.odata.s7_2;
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
     * Static fields initialise in textual order, so this is still null while createServiceModel
     * runs and must not be read there.
     */
    public final static xa_2 metadataFactory = new xa_2();

    /**
     * Construct the service model.
     *
     * @return CsdlContext service model instance.
     */

    private static CsdlContext createServiceModel() {
        // Runs before the shared context is read, so registration is complete by the time the
        // context is configured.
        SchemaRegistrar.register();
        CsdlContext cc = ServiceMetadata.context;
        // Both flags are set before validate(). The stored model is the value validate() returns,
        // not cc itself.
        cc.setDraftEnabled(true);
        cc.setBatchMode(true);
        return cc.validate();
    }


    /**
     * Entity types of the service.
     */
    public static abstract class EntityTypes {

        /**
         * Each field here is assigned once by the static block below. The entity classes build
         * their dc handles from these fields while they load, so reassigning a field later does
         * not reach handles already built. Their CREATORs, however, read the field again on every
         * unparcel.
         */
        public static volatile s7_2 partType;

        public static volatile s7_2 tBaddressType;

        public static volatile s7_2 tCodeType;

        public static volatile s7_2 tCouponItemType;

        public static volatile s7_2 tFinalType;

        public static volatile s7_2 tIssueType;

        public static volatile s7_2 tItemType;

        public static volatile s7_2 tReturnType;

        public static volatile s7_2 tSaddressType;

        public static volatile s7_2 zDbmdpeType;

        public static volatile s7_2 zDcrdetailsType;

        public static volatile s7_2 zEmtirCouponType;

        public static volatile s7_2 zHubpgaganlysType;

        public static volatile s7_2 zMechPartType;

        public static volatile s7_2 zMechPointType;

        public static volatile s7_2 zOrderstatusType;

        public static volatile s7_2 zPLoyalityType;

        public static volatile s7_2 zRetailhubType;

        public static volatile s7_2 zDcrAnalysisType;

        public static volatile s7_2 zEmitrRepType;

        public static volatile s7_2 zLeaveSaveType;

        public static volatile s7_2 zMaPredAnlysType;

        public static volatile s7_2 zMcabpaType;

        public static volatile s7_2 zMcamcType;

        public static volatile s7_2 zMeetHistoryType;

        public static volatile s7_2 zMpHubAnlysType;

        public static volatile s7_2 zMpPgagAnlysType;

        public static volatile s7_2 zPartsDealerType;

        public static volatile s7_2 zPartsMechType;

        public static volatile s7_2 zPartStockType;

        public static volatile s7_2 zSalesAnalyticsType;

        static {
            // This reads ServiceMetadata.context directly. Initialising this nested class does not
            // initialise ServiceModel, so createServiceModel may not have run yet when these
            // lookups happen. If a lookup leaves a field null, the failure appears later, in the
            // entity class that uses that field.
            CsdlContext csdl = ServiceMetadata.context;
            // Type names carry the ZDBM_MIS_MOB_SRV. prefix, but the set names below do not. Field
            // names do not always follow the schema name: zDcrAnalysisType is bound to
            // Zdcrapanalysis, zEmtirCouponType to ZEmtir_coupon. Search by the string, not by the
            // field name.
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
            EntityTypes.zEmtirCouponType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZEmtir_coupon");
            EntityTypes.zHubpgaganlysType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZHubpgaganlys");
            EntityTypes.zMechPartType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZMechPart");
            EntityTypes.zMechPointType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZMechPoint");
            EntityTypes.zOrderstatusType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZOrderstatus");
            EntityTypes.zPLoyalityType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZPLoyality");
            EntityTypes.zRetailhubType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.ZRetailhub");
            // The field name and the schema name differ here: Zdcrapanalysis, not a name matching
            // zDcrAnalysis.
            EntityTypes.zDcrAnalysisType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zdcrapanalysis");
            EntityTypes.zEmitrRepType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zemitrrep");
            EntityTypes.zLeaveSaveType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zleavesave");
            EntityTypes.zMaPredAnlysType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zma_predanlys");
            EntityTypes.zMcabpaType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zmcabpa");
            EntityTypes.zMcamcType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zmcamc");
            EntityTypes.zMeetHistoryType = csdl.getEntityType("ZDBM_MIS_MOB_SRV.Zmeethistory");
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
         * Same single assignment as in EntityTypes. Each set is used together with a type from
         * EntityTypes in the entity CREATORs, and that pairing must stay consistent with the class
         * being rebuilt.
         */
        public static volatile o7_2 partSet;

        public static volatile o7_2 tBaddressSet;

        public static volatile o7_2 tCode001Set;

        public static volatile o7_2 tCouponItemSet;

        public static volatile o7_2 tFinalSet;

        public static volatile o7_2 tIssueSet;

        public static volatile o7_2 tItemSet;

        public static volatile o7_2 tReturnSet;

        public static volatile o7_2 tSaddressSet;

        public static volatile o7_2 zDbmdpeSet;

        public static volatile o7_2 zDcrdetailsSet;

        public static volatile o7_2 zEmtirCouponSet;

        public static volatile o7_2 zHubpgaganlysSet;

        public static volatile o7_2 zMechPartSet;

        public static volatile o7_2 zMechPointSet;

        public static volatile o7_2 zOrderstatusSet;

        public static volatile o7_2 zPLoyalitySet;

        public static volatile o7_2 zRetailhubSet;

        public static volatile o7_2 zDcrAnalysisSet;

        public static volatile o7_2 zEmitrRepSet;

        public static volatile o7_2 zLeaveSaveSet;

        public static volatile o7_2 zMaPredAnlysSet;

        public static volatile o7_2 zMcabpaSet;

        public static volatile o7_2 zMcamcSet;

        public static volatile o7_2 zMeetHistorySet;

        public static volatile o7_2 zMpHubAnlysSet;

        public static volatile o7_2 zMpPgagAnlysSet;

        public static volatile o7_2 zPartsDealerSet;

        public static volatile o7_2 zPartsMechSet;

        public static volatile o7_2 zPartStockSet;

        public static volatile o7_2 zSalesAnalyticsSet;

        static {
            // As with EntityTypes, initialising this class does not run ServiceModel's own
            // initialiser, so SchemaRegistrar.register() is not guaranteed to have run first.
            CsdlContext csdl = ServiceMetadata.context;
            EntitySets.partSet = csdl.getEntitySet("PartSet");
            EntitySets.tBaddressSet = csdl.getEntitySet("TBaddressSet");
            // The schema set name has the 001 suffix, while its matching type field is tCodeType
            // with no suffix.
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
            // This is bound to ZdcrapanalysisSet even though the field is named zDcrAnalysisSet.
            EntitySets.zDcrAnalysisSet = csdl.getEntitySet("ZdcrapanalysisSet");
            EntitySets.zEmitrRepSet = csdl.getEntitySet("ZemitrrepSet");
            EntitySets.zLeaveSaveSet = csdl.getEntitySet("ZleavesaveSet");
            EntitySets.zMaPredAnlysSet = csdl.getEntitySet("Zma_predanlysSet");
            EntitySets.zMcabpaSet = csdl.getEntitySet("ZmcabpaSet");
            EntitySets.zMcamcSet = csdl.getEntitySet("ZmcamcSet");
            EntitySets.zMeetHistorySet = csdl.getEntitySet("ZmeethistorySet");
            EntitySets.zMpHubAnlysSet = csdl.getEntitySet("Zmp_hubanlysSet");
            EntitySets.zMpPgagAnlysSet = csdl.getEntitySet("Zmp_pgag_anlysSet");
            EntitySets.zPartsDealerSet = csdl.getEntitySet("ZpartsdealerSet");
            EntitySets.zPartsMechSet = csdl.getEntitySet("ZpartsmechSet");
            EntitySets.zPartStockSet = csdl.getEntitySet("ZpartstockSet");
            EntitySets.zSalesAnalyticsSet = csdl.getEntitySet("ZsalesanalyticsSet");
        }
    }
}
