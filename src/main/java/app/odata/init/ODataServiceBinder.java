/*
 * Fills static lookup fields from a CsdlContext. initialize sets two flags on the context, stores
 * it in ServiceModel.serviceModelInstance, and fetches entity types and entity sets by name into
 * ServiceModel.EntityTypes and ServiceModel.EntitySets. It then copies the sets into RetailService
 * and fills each app.coupon class's property fields by calling T with a property name on one
 * EntityTypes value. That property work is split over bindEntities and bindFields, which must run
 * in that order because every property lookup reads a type field that bindEntities assigns. Every
 * assignment is guarded, so a field that passes its check keeps its current value.
 */
package app.odata.init;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.coupon.BillingAddressEntity;
import app.coupon.CouponEntity;
import app.coupon.CouponIssue;
import app.coupon.CouponItem;
import app.coupon.CouponOrder;
import app.coupon.CouponRedemption;
import app.coupon.CouponTransaction;
import app.coupon.CustomerAddress;
import app.coupon.CustomerContact;
import app.coupon.CustomerDetail;
import app.coupon.CustomerHub;
import app.coupon.CustomerInfo;
import app.coupon.CustomerReport;
import app.coupon.CustomerStatus;
import app.coupon.DcrDetailEntity;
import app.coupon.DealerInfoEntity;
import app.coupon.HubSalesEntity;
import app.coupon.LeaveRequest;
import app.coupon.MaterialHubSummary;
import app.coupon.MaterialPoints;
import app.coupon.MonthlySales;
import app.coupon.PartDiscount;
import app.coupon.PartStock;
import app.coupon.PgagSalesEntity;
import app.coupon.ReturnMessage;
import app.coupon.RetailService;
import app.coupon.SalesTarget;
import app.coupon.ScanRecord;
import app.odata.init.SchemaRegistrar;
import app.coupon.ServiceIssue;
import app.coupon.ServiceModel;
import app.coupon.ServiceModel.EntitySets;
import app.coupon.ServiceModel.EntityTypes;
import app.coupon.CseRedemption;
import app.coupon.CseRedemptionTarget;
import app.coupon.WeeklyVisitPlan;

import app.odata.csdl.CsdlContext;

/**
 * Has only static members and is abstract, so it cannot be created with new. initialize is the
 * only public entry point, and the two private helpers run only through it, which keeps types
 * bound before properties.
 */
public abstract class ODataServiceBinder {
    /**
     * Runs the whole binding in a fixed order against one context. Everything written is static,
     * so a second call with another context first replaces serviceModelInstance and then repeats
     * the guarded lookups. Any field whose guard check passes keeps the value it got from the
     * first context, so the results of the two contexts can end up mixed.
     */
    public static void initialize(CsdlContext context) {
        // Both flags are set before the context is stored in serviceModelInstance and before any
        // lookup. Anything that later reaches the context through ServiceModel therefore sees both
        // flags already set.
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        // Stored before the lookups, so serviceModelInstance already points at this context while
        // bindEntities and bindFields run. Moving this line after them would change what any read
        // of that field during binding returns.
        ServiceModel.serviceModelInstance = context;
        // Must come before bindFields, because the property lookups there are made on EntityTypes
        // fields such as zDcrAnalysisType, zEmitrRepType and zSalesAnalyticsType, which are
        // assigned inside bindEntities.
        bindEntities(context);
        // Finishes the property binding that the end of bindEntities starts. ServiceIssue is bound
        // partly in each method, so skipping this call would leave that class half bound.
        bindFields(context);
        // Called last, after every guarded assignment in both helpers has been made. The registrar
        // therefore runs with the ServiceModel, RetailService and per-class fields already filled.
        SchemaRegistrar.register();
    }

    /**
     * Works in four steps, and each later step reads fields that an earlier one sets. It fetches
     * types into ServiceModel.EntityTypes, then sets into ServiceModel.EntitySets, then copies the
     * sets into RetailService. Last, it fills property fields for the classes from DcrDetailEntity
     * through the first seven ServiceIssue filters. The RetailService copies read the set fields,
     * and the property lookups read the type fields.
     */
    private static void bindEntities(CsdlContext context) {
        // Called with the context before any lookup in this method. bindFields opens with the same
        // call, so one initialize makes it twice.
        q0_2.a(context);
        // Each type block has this shape: i0 is called on the field's current value, and
        // getEntityType runs only when it returns false. Example: if i0 on partType returns true
        // during a repeated initialize, Part is not looked up again, and the DcrDetailEntity
        // properties below are fetched from the value kept from before.
        if (!EntityTypes.partType.i0()) {
            // Types are fetched by a namespace-qualified name. The prefix ZDBM_MIS_MOB_SRV. and
            // the part after the dot must match the context's names exactly, letter case included.
            // The Java field name plays no part in the lookup.
            EntityTypes.partType = context.getEntityType("ZDBM_MIS_MOB_SRV.Part");
        }
        // TBaddress and TSaddress are fetched as separate types. Their properties go to
        // BillingAddressEntity and CustomerAddress, while tFinalType carries both groups of names
        // again for CouponOrder.
        if (!EntityTypes.tBaddressType.i0()) {
            EntityTypes.tBaddressType = context.getEntityType("ZDBM_MIS_MOB_SRV.TBaddress");
        }
        // The type string is TCode, but its entity set below is fetched as TCode001Set. A set name
        // is not always the type name plus Set.
        if (!EntityTypes.tCodeType.i0()) {
            EntityTypes.tCodeType = context.getEntityType("ZDBM_MIS_MOB_SRV.TCode");
        }
        if (!EntityTypes.tCouponItemType.i0()) {
            EntityTypes.tCouponItemType = context.getEntityType("ZDBM_MIS_MOB_SRV.TCouponItem");
        }
        // tFinalType feeds the largest property block, CouponOrder. Some of the property names
        // asked of it equal entity set names fetched later in this method.
        if (!EntityTypes.tFinalType.i0()) {
            EntityTypes.tFinalType = context.getEntityType("ZDBM_MIS_MOB_SRV.TFinal");
        }
        if (!EntityTypes.tIssueType.i0()) {
            EntityTypes.tIssueType = context.getEntityType("ZDBM_MIS_MOB_SRV.TIssue");
        }
        // tItemType is read by CouponItem. It is also asked for a property named TFinal, which is
        // a separate lookup from the TFinal type fetched just above.
        if (!EntityTypes.tItemType.i0()) {
            EntityTypes.tItemType = context.getEntityType("ZDBM_MIS_MOB_SRV.TItem");
        }
        if (!EntityTypes.tReturnType.i0()) {
            EntityTypes.tReturnType = context.getEntityType("ZDBM_MIS_MOB_SRV.TReturn");
        }
        if (!EntityTypes.tSaddressType.i0()) {
            EntityTypes.tSaddressType = context.getEntityType("ZDBM_MIS_MOB_SRV.TSaddress");
        }
        if (!EntityTypes.zDbmdpeType.i0()) {
            EntityTypes.zDbmdpeType = context.getEntityType("ZDBM_MIS_MOB_SRV.ZDbmdpe");
        }
        if (!EntityTypes.zDcrdetailsType.i0()) {
            EntityTypes.zDcrdetailsType = context.getEntityType("ZDBM_MIS_MOB_SRV.ZDcrdetails");
        }
        // The Java field is written zEmtirCoupon in camel case, but the lookup string keeps its
        // underscore as ZEmtir_coupon. CustomerDetail's properties further down are read from this
        // value.
        if (!EntityTypes.zEmtirCouponType.i0()) {
            EntityTypes.zEmtirCouponType = context.getEntityType("ZDBM_MIS_MOB_SRV.ZEmtir_coupon");
        }
        if (!EntityTypes.zHubpgaganlysType.i0()) {
            EntityTypes.zHubpgaganlysType = context.getEntityType("ZDBM_MIS_MOB_SRV.ZHubpgaganlys");
        }
        if (!EntityTypes.zMechPartType.i0()) {
            EntityTypes.zMechPartType = context.getEntityType("ZDBM_MIS_MOB_SRV.ZMechPart");
        }
        if (!EntityTypes.zMechPointType.i0()) {
            EntityTypes.zMechPointType = context.getEntityType("ZDBM_MIS_MOB_SRV.ZMechPoint");
        }
        if (!EntityTypes.zOrderstatusType.i0()) {
            EntityTypes.zOrderstatusType = context.getEntityType("ZDBM_MIS_MOB_SRV.ZOrderstatus");
        }
        if (!EntityTypes.zPLoyalityType.i0()) {
            EntityTypes.zPLoyalityType = context.getEntityType("ZDBM_MIS_MOB_SRV.ZPLoyality");
        }
        if (!EntityTypes.zRetailhubType.i0()) {
            EntityTypes.zRetailhubType = context.getEntityType("ZDBM_MIS_MOB_SRV.ZRetailhub");
        }
        // The field name and the string differ here: zDcrAnalysisType is fetched as
        // Zdcrapanalysis. ServiceIssue's properties in both helper methods are looked up on this
        // value.
        if (!EntityTypes.zDcrAnalysisType.i0()) {
            EntityTypes.zDcrAnalysisType = context.getEntityType("ZDBM_MIS_MOB_SRV.Zdcrapanalysis");
        }
        // zEmitrRepType is fetched as Zemitrrep, lower case after the first letter.
        // CouponRedemption's properties in bindFields are read from this value.
        if (!EntityTypes.zEmitrRepType.i0()) {
            EntityTypes.zEmitrRepType = context.getEntityType("ZDBM_MIS_MOB_SRV.Zemitrrep");
        }
        if (!EntityTypes.zLeaveSaveType.i0()) {
            EntityTypes.zLeaveSaveType = context.getEntityType("ZDBM_MIS_MOB_SRV.Zleavesave");
        }
        // Names such as Zma_predanlys mix underscores and lower case. The strings are written as
        // the context names them, not derived from the field names, so no naming rule can be
        // assumed when adding a type.
        if (!EntityTypes.zMaPredAnlysType.i0()) {
            EntityTypes.zMaPredAnlysType = context.getEntityType("ZDBM_MIS_MOB_SRV.Zma_predanlys");
        }
        if (!EntityTypes.zMcabpaType.i0()) {
            EntityTypes.zMcabpaType = context.getEntityType("ZDBM_MIS_MOB_SRV.Zmcabpa");
        }
        if (!EntityTypes.zMcamcType.i0()) {
            EntityTypes.zMcamcType = context.getEntityType("ZDBM_MIS_MOB_SRV.Zmcamc");
        }
        // Fetched as Zmeethistory. CustomerInfo in bindFields reads its Property-suffixed fields
        // from this value.
        if (!EntityTypes.zMeetHistoryType.i0()) {
            EntityTypes.zMeetHistoryType = context.getEntityType("ZDBM_MIS_MOB_SRV.Zmeethistory");
        }
        if (!EntityTypes.zMpHubAnlysType.i0()) {
            EntityTypes.zMpHubAnlysType = context.getEntityType("ZDBM_MIS_MOB_SRV.Zmp_hubanlys");
        }
        if (!EntityTypes.zMpPgagAnlysType.i0()) {
            EntityTypes.zMpPgagAnlysType = context.getEntityType("ZDBM_MIS_MOB_SRV.Zmp_pgag_anlys");
        }
        if (!EntityTypes.zPartsDealerType.i0()) {
            EntityTypes.zPartsDealerType = context.getEntityType("ZDBM_MIS_MOB_SRV.Zpartsdealer");
        }
        if (!EntityTypes.zPartsMechType.i0()) {
            EntityTypes.zPartsMechType = context.getEntityType("ZDBM_MIS_MOB_SRV.Zpartsmech");
        }
        if (!EntityTypes.zPartStockType.i0()) {
            EntityTypes.zPartStockType = context.getEntityType("ZDBM_MIS_MOB_SRV.Zpartstock");
        }
        // Last type fetched. SalesTarget, at the very end of bindFields, reads its properties from
        // this value.
        if (!EntityTypes.zSalesAnalyticsType.i0()) {
            EntityTypes.zSalesAnalyticsType = context.getEntityType("ZDBM_MIS_MOB_SRV.Zsalesanalytics");
        }
        // Entity sets use the same guard pattern, but check with Y instead of i0. They are fetched
        // by their short set name, with no namespace prefix.
        if (!EntitySets.partSet.Y()) {
            EntitySets.partSet = context.getEntitySet("PartSet");
        }
        if (!EntitySets.tBaddressSet.Y()) {
            EntitySets.tBaddressSet = context.getEntitySet("TBaddressSet");
        }
        // TCode001Set is the one set string that adds 001 to its type name. It still lands in
        // tCode001Set and is copied into RetailService.tCode001Set below.
        if (!EntitySets.tCode001Set.Y()) {
            EntitySets.tCode001Set = context.getEntitySet("TCode001Set");
        }
        if (!EntitySets.tCouponItemSet.Y()) {
            EntitySets.tCouponItemSet = context.getEntitySet("TCouponItemSet");
        }
        if (!EntitySets.tFinalSet.Y()) {
            EntitySets.tFinalSet = context.getEntitySet("TFinalSet");
        }
        if (!EntitySets.tIssueSet.Y()) {
            EntitySets.tIssueSet = context.getEntitySet("TIssueSet");
        }
        if (!EntitySets.tItemSet.Y()) {
            EntitySets.tItemSet = context.getEntitySet("TItemSet");
        }
        if (!EntitySets.tReturnSet.Y()) {
            EntitySets.tReturnSet = context.getEntitySet("TReturnSet");
        }
        if (!EntitySets.tSaddressSet.Y()) {
            EntitySets.tSaddressSet = context.getEntitySet("TSaddressSet");
        }
        if (!EntitySets.zDbmdpeSet.Y()) {
            EntitySets.zDbmdpeSet = context.getEntitySet("ZDbmdpeSet");
        }
        if (!EntitySets.zDcrdetailsSet.Y()) {
            EntitySets.zDcrdetailsSet = context.getEntitySet("ZDcrdetailsSet");
        }
        // The set string keeps the underscore of its type, ZEmtir_couponSet, while the Java field
        // drops it.
        if (!EntitySets.zEmtirCouponSet.Y()) {
            EntitySets.zEmtirCouponSet = context.getEntitySet("ZEmtir_couponSet");
        }
        if (!EntitySets.zHubpgaganlysSet.Y()) {
            EntitySets.zHubpgaganlysSet = context.getEntitySet("ZHubpgaganlysSet");
        }
        if (!EntitySets.zMechPartSet.Y()) {
            EntitySets.zMechPartSet = context.getEntitySet("ZMechPartSet");
        }
        if (!EntitySets.zMechPointSet.Y()) {
            EntitySets.zMechPointSet = context.getEntitySet("ZMechPointSet");
        }
        if (!EntitySets.zOrderstatusSet.Y()) {
            EntitySets.zOrderstatusSet = context.getEntitySet("ZOrderstatusSet");
        }
        if (!EntitySets.zPLoyalitySet.Y()) {
            EntitySets.zPLoyalitySet = context.getEntitySet("ZPLoyalitySet");
        }
        if (!EntitySets.zRetailhubSet.Y()) {
            EntitySets.zRetailhubSet = context.getEntitySet("ZRetailhubSet");
        }
        // The set name follows the type string Zdcrapanalysis, not the Java field name
        // zDcrAnalysisSet.
        if (!EntitySets.zDcrAnalysisSet.Y()) {
            EntitySets.zDcrAnalysisSet = context.getEntitySet("ZdcrapanalysisSet");
        }
        if (!EntitySets.zEmitrRepSet.Y()) {
            EntitySets.zEmitrRepSet = context.getEntitySet("ZemitrrepSet");
        }
        if (!EntitySets.zLeaveSaveSet.Y()) {
            EntitySets.zLeaveSaveSet = context.getEntitySet("ZleavesaveSet");
        }
        if (!EntitySets.zMaPredAnlysSet.Y()) {
            EntitySets.zMaPredAnlysSet = context.getEntitySet("Zma_predanlysSet");
        }
        if (!EntitySets.zMcabpaSet.Y()) {
            EntitySets.zMcabpaSet = context.getEntitySet("ZmcabpaSet");
        }
        if (!EntitySets.zMcamcSet.Y()) {
            EntitySets.zMcamcSet = context.getEntitySet("ZmcamcSet");
        }
        if (!EntitySets.zMeetHistorySet.Y()) {
            EntitySets.zMeetHistorySet = context.getEntitySet("ZmeethistorySet");
        }
        if (!EntitySets.zMpHubAnlysSet.Y()) {
            EntitySets.zMpHubAnlysSet = context.getEntitySet("Zmp_hubanlysSet");
        }
        if (!EntitySets.zMpPgagAnlysSet.Y()) {
            EntitySets.zMpPgagAnlysSet = context.getEntitySet("Zmp_pgag_anlysSet");
        }
        if (!EntitySets.zPartsDealerSet.Y()) {
            EntitySets.zPartsDealerSet = context.getEntitySet("ZpartsdealerSet");
        }
        if (!EntitySets.zPartsMechSet.Y()) {
            EntitySets.zPartsMechSet = context.getEntitySet("ZpartsmechSet");
        }
        // The Zpartstock set goes to zPartStockSet. The class named PartStock reads its properties
        // from a different type, Zma_predanlys.
        if (!EntitySets.zPartStockSet.Y()) {
            EntitySets.zPartStockSet = context.getEntitySet("ZpartstockSet");
        }
        if (!EntitySets.zSalesAnalyticsSet.Y()) {
            EntitySets.zSalesAnalyticsSet = context.getEntitySet("ZsalesanalyticsSet");
        }
        // These copies run without any guard and come after all the set guards. Each one copies
        // whatever the EntitySets field holds at this point: the set just fetched, or the earlier
        // value if its guard skipped the lookup. Moving these lines above the guards would copy
        // the values from before this call.
        RetailService.partSet = EntitySets.partSet;
        RetailService.tbAddressSet = EntitySets.tBaddressSet;
        RetailService.tCode001Set = EntitySets.tCode001Set;
        RetailService.tCouponItemSet = EntitySets.tCouponItemSet;
        RetailService.tFinalSet = EntitySets.tFinalSet;
        RetailService.tIssueSet = EntitySets.tIssueSet;
        RetailService.tItemSet = EntitySets.tItemSet;
        RetailService.tReturnSet = EntitySets.tReturnSet;
        RetailService.tSaddressSet = EntitySets.tSaddressSet;
        RetailService.zDbmdpeSet = EntitySets.zDbmdpeSet;
        RetailService.zDcrDetailsSet = EntitySets.zDcrdetailsSet;
        // The two sides spell some names differently. zEmitCouponSet takes zEmtirCouponSet, and
        // zHubPgaGanlysSet takes zHubpgaganlysSet. To rename one side, find its partner through
        // this assignment, not by a similar name.
        RetailService.zEmitCouponSet = EntitySets.zEmtirCouponSet;
        RetailService.zHubPgaGanlysSet = EntitySets.zHubpgaganlysSet;
        RetailService.zMechPartSet = EntitySets.zMechPartSet;
        RetailService.zMechPointSet = EntitySets.zMechPointSet;
        RetailService.zOrderStatusSet = EntitySets.zOrderstatusSet;
        RetailService.zPLoyalitySet = EntitySets.zPLoyalitySet;
        RetailService.zRetailHubSet = EntitySets.zRetailhubSet;
        // RetailService.zEmitRrepSet is fed from zEmitrRepSet. This line is the only place that
        // pairs them.
        RetailService.zDcrAnalysisSet = EntitySets.zDcrAnalysisSet;
        RetailService.zEmitRrepSet = EntitySets.zEmitrRepSet;
        RetailService.zLeaveSaveSet = EntitySets.zLeaveSaveSet;
        RetailService.zMaPredAnlysSet = EntitySets.zMaPredAnlysSet;
        // zmCabpaSet takes the Zmcabpa set, and zmcMcSet takes the Zmcamc set. The RetailService
        // names do not follow the EntitySets names here either.
        RetailService.zmCabpaSet = EntitySets.zMcabpaSet;
        RetailService.zmcMcSet = EntitySets.zMcamcSet;
        RetailService.zmeetHistorySet = EntitySets.zMeetHistorySet;
        RetailService.zmpHubAnlysSet = EntitySets.zMpHubAnlysSet;
        RetailService.zmpPgagAnlysSet = EntitySets.zMpPgagAnlysSet;
        RetailService.zPartsDealerSet = EntitySets.zPartsDealerSet;
        RetailService.zPartsMechSet = EntitySets.zPartsMechSet;
        RetailService.zPartStockSet = EntitySets.zPartStockSet;
        RetailService.zSalesAnalyticsSet = EntitySets.zSalesAnalyticsSet;
        // From here on, each class's static property fields are filled by calling T with a
        // property name on one EntityTypes value, guarded by v1 on the field's current value.
        // DcrDetailEntity reads from partType, fetched as Part, so these lines depend on the
        // partType block above having run first.
        if (!DcrDetailEntity.dcrNo.v1()) {
            DcrDetailEntity.dcrNo = EntityTypes.partType.T("DcrNo");
        }
        if (!DcrDetailEntity.part1.v1()) {
            DcrDetailEntity.part1 = EntityTypes.partType.T("Part1");
        }
        if (!DcrDetailEntity.partDes.v1()) {
            DcrDetailEntity.partDes = EntityTypes.partType.T("PartDes");
        }
        if (!DcrDetailEntity.qty.v1()) {
            DcrDetailEntity.qty = EntityTypes.partType.T("Qty");
        }
        if (!DcrDetailEntity.rate.v1()) {
            DcrDetailEntity.rate = EntityTypes.partType.T("Rate");
        }
        if (!DcrDetailEntity.currency.v1()) {
            DcrDetailEntity.currency = EntityTypes.partType.T("Currency");
        }
        if (!DcrDetailEntity.tvalue.v1()) {
            DcrDetailEntity.tvalue = EntityTypes.partType.T("Tvalue");
        }
        if (!DcrDetailEntity.discountgrp.v1()) {
            DcrDetailEntity.discountgrp = EntityTypes.partType.T("Discountgrp");
        }
        if (!DcrDetailEntity.discount.v1()) {
            DcrDetailEntity.discount = EntityTypes.partType.T("Discount");
        }
        if (!DcrDetailEntity.type.v1()) {
            DcrDetailEntity.type = EntityTypes.partType.T("Type");
        }
        if (!DcrDetailEntity.message.v1()) {
            DcrDetailEntity.message = EntityTypes.partType.T("Message");
        }
        // BillingAddressEntity reads from tBaddressType. All its names end in _Badd, the same
        // suffix used later for eight CouponOrder fields read from tFinalType.
        if (!BillingAddressEntity.dcracBadd.v1()) {
            BillingAddressEntity.dcracBadd = EntityTypes.tBaddressType.T("Dcrac_Badd");
        }
        if (!BillingAddressEntity.kunnrBadd.v1()) {
            BillingAddressEntity.kunnrBadd = EntityTypes.tBaddressType.T("Kunnr_Badd");
        }
        if (!BillingAddressEntity.kunn2Badd.v1()) {
            BillingAddressEntity.kunn2Badd = EntityTypes.tBaddressType.T("Kunn2_Badd");
        }
        if (!BillingAddressEntity.doornoBadd.v1()) {
            BillingAddressEntity.doornoBadd = EntityTypes.tBaddressType.T("Doorno_Badd");
        }
        if (!BillingAddressEntity.street1Badd.v1()) {
            BillingAddressEntity.street1Badd = EntityTypes.tBaddressType.T("Street1_Badd");
        }
        if (!BillingAddressEntity.street2Badd.v1()) {
            BillingAddressEntity.street2Badd = EntityTypes.tBaddressType.T("Street2_Badd");
        }
        if (!BillingAddressEntity.cityBadd.v1()) {
            BillingAddressEntity.cityBadd = EntityTypes.tBaddressType.T("City_Badd");
        }
        if (!BillingAddressEntity.pinBadd.v1()) {
            BillingAddressEntity.pinBadd = EntityTypes.tBaddressType.T("Pin_Badd");
        }
        // ScanRecord reads from tCodeType, the type whose set was fetched as TCode001Set.
        if (!ScanRecord.mandt.v1()) {
            ScanRecord.mandt = EntityTypes.tCodeType.T("Mandt");
        }
        if (!ScanRecord.scncd.v1()) {
            ScanRecord.scncd = EntityTypes.tCodeType.T("Scncd");
        }
        if (!ScanRecord.dcrac.v1()) {
            ScanRecord.dcrac = EntityTypes.tCodeType.T("Dcrac");
        }
        // CouponTransaction reads from tCouponItemType. Its names carry no _Item suffix, unlike
        // those on tItemType. ZtrnId here is looked up separately from the ZtrnId that
        // CouponRedemption binds on zEmitrRepType.
        if (!CouponTransaction.mandt.v1()) {
            CouponTransaction.mandt = EntityTypes.tCouponItemType.T("Mandt");
        }
        if (!CouponTransaction.zuid.v1()) {
            CouponTransaction.zuid = EntityTypes.tCouponItemType.T("Zuid");
        }
        if (!CouponTransaction.ztrnId.v1()) {
            CouponTransaction.ztrnId = EntityTypes.tCouponItemType.T("ZtrnId");
        }
        if (!CouponTransaction.zmobileNum.v1()) {
            CouponTransaction.zmobileNum = EntityTypes.tCouponItemType.T("ZmobileNum");
        }
        if (!CouponTransaction.zcouponId.v1()) {
            CouponTransaction.zcouponId = EntityTypes.tCouponItemType.T("ZcouponId");
        }
        if (!CouponTransaction.zcouponValue.v1()) {
            CouponTransaction.zcouponValue = EntityTypes.tCouponItemType.T("ZcouponValue");
        }
        if (!CouponTransaction.kunnr.v1()) {
            CouponTransaction.kunnr = EntityTypes.tCouponItemType.T("Kunnr");
        }
        if (!CouponTransaction.processingFlag.v1()) {
            CouponTransaction.processingFlag = EntityTypes.tCouponItemType.T("ProcessingFlag");
        }
        if (!CouponTransaction.status.v1()) {
            CouponTransaction.status = EntityTypes.tCouponItemType.T("Status");
        }
        if (!CouponTransaction.sflar.v1()) {
            CouponTransaction.sflar = EntityTypes.tCouponItemType.T("Sflar");
        }
        if (!CouponTransaction.erdat.v1()) {
            CouponTransaction.erdat = EntityTypes.tCouponItemType.T("Erdat");
        }
        if (!CouponTransaction.erzet.v1()) {
            CouponTransaction.erzet = EntityTypes.tCouponItemType.T("Erzet");
        }
        if (!CouponTransaction.ernam.v1()) {
            CouponTransaction.ernam = EntityTypes.tCouponItemType.T("Ernam");
        }
        if (!CouponTransaction.aenam.v1()) {
            CouponTransaction.aenam = EntityTypes.tCouponItemType.T("Aenam");
        }
        if (!CouponTransaction.aedat.v1()) {
            CouponTransaction.aedat = EntityTypes.tCouponItemType.T("Aedat");
        }
        if (!CouponTransaction.ztimeChan.v1()) {
            CouponTransaction.ztimeChan = EntityTypes.tCouponItemType.T("ZtimeChan");
        }
        // CouponOrder is the longest block, and all of it reads from tFinalType. It starts with
        // the _Final names, then repeats the _Sadd, _Badd and _Issue names that CustomerAddress,
        // BillingAddressEntity and CouponIssue bind on their own types.
        if (!CouponOrder.dcracFinal.v1()) {
            CouponOrder.dcracFinal = EntityTypes.tFinalType.T("Dcrac_Final");
        }
        if (!CouponOrder.kunnrFinal.v1()) {
            CouponOrder.kunnrFinal = EntityTypes.tFinalType.T("Kunnr_Final");
        }
        if (!CouponOrder.name1Final.v1()) {
            CouponOrder.name1Final = EntityTypes.tFinalType.T("Name1_Final");
        }
        if (!CouponOrder.titleFinal.v1()) {
            CouponOrder.titleFinal = EntityTypes.tFinalType.T("Title_Final");
        }
        if (!CouponOrder.albusFinal.v1()) {
            CouponOrder.albusFinal = EntityTypes.tFinalType.T("Albus_Final");
        }
        if (!CouponOrder.alfltFinal.v1()) {
            CouponOrder.alfltFinal = EntityTypes.tFinalType.T("Alflt_Final");
        }
        if (!CouponOrder.cbussFinal.v1()) {
            CouponOrder.cbussFinal = EntityTypes.tFinalType.T("Cbuss_Final");
        }
        if (!CouponOrder.caldtFinal.v1()) {
            CouponOrder.caldtFinal = EntityTypes.tFinalType.T("Caldt_Final");
        }
        if (!CouponOrder.nxadtFinal.v1()) {
            CouponOrder.nxadtFinal = EntityTypes.tFinalType.T("Nxadt_Final");
        }
        if (!CouponOrder.cclasFinal.v1()) {
            CouponOrder.cclasFinal = EntityTypes.tFinalType.T("Cclas_Final");
        }
        if (!CouponOrder.cctgyFinal.v1()) {
            CouponOrder.cctgyFinal = EntityTypes.tFinalType.T("Cctgy_Final");
        }
        if (!CouponOrder.ctypeFinal.v1()) {
            CouponOrder.ctypeFinal = EntityTypes.tFinalType.T("Ctype_Final");
        }
        if (!CouponOrder.caltyFinal.v1()) {
            CouponOrder.caltyFinal = EntityTypes.tFinalType.T("Calty_Final");
        }
        if (!CouponOrder.vistyFinal.v1()) {
            CouponOrder.vistyFinal = EntityTypes.tFinalType.T("Visty_Final");
        }
        if (!CouponOrder.mobnoFinal.v1()) {
            CouponOrder.mobnoFinal = EntityTypes.tFinalType.T("Mobno_Final");
        }
        if (!CouponOrder.hubidFinal.v1()) {
            CouponOrder.hubidFinal = EntityTypes.tFinalType.T("Hubid_Final");
        }
        if (!CouponOrder.jobpmFinal.v1()) {
            CouponOrder.jobpmFinal = EntityTypes.tFinalType.T("Jobpm_Final");
        }
        if (!CouponOrder.srpidFinal.v1()) {
            CouponOrder.srpidFinal = EntityTypes.tFinalType.T("Srpid_Final");
        }
        if (!CouponOrder.paymtFinal.v1()) {
            CouponOrder.paymtFinal = EntityTypes.tFinalType.T("Paymt_Final");
        }
        if (!CouponOrder.longtFinal.v1()) {
            CouponOrder.longtFinal = EntityTypes.tFinalType.T("Longt_Final");
        }
        if (!CouponOrder.latitFinal.v1()) {
            CouponOrder.latitFinal = EntityTypes.tFinalType.T("Latit_Final");
        }
        if (!CouponOrder.scncdFinal.v1()) {
            CouponOrder.scncdFinal = EntityTypes.tFinalType.T("Scncd_Final");
        }
        if (!CouponOrder.sapcdFinal.v1()) {
            CouponOrder.sapcdFinal = EntityTypes.tFinalType.T("Sapcd_Final");
        }
        // These are the same eight _Sadd names that CustomerAddress binds further down, but looked
        // up on tFinalType. So CouponOrder.dcracSadd and CustomerAddress.dcracSadd are separate
        // fields filled from different types.
        if (!CouponOrder.dcracSadd.v1()) {
            CouponOrder.dcracSadd = EntityTypes.tFinalType.T("Dcrac_Sadd");
        }
        if (!CouponOrder.kunnrSadd.v1()) {
            CouponOrder.kunnrSadd = EntityTypes.tFinalType.T("Kunnr_Sadd");
        }
        if (!CouponOrder.kunn2Sadd.v1()) {
            CouponOrder.kunn2Sadd = EntityTypes.tFinalType.T("Kunn2_Sadd");
        }
        if (!CouponOrder.doornoSadd.v1()) {
            CouponOrder.doornoSadd = EntityTypes.tFinalType.T("Doorno_Sadd");
        }
        if (!CouponOrder.street1Sadd.v1()) {
            CouponOrder.street1Sadd = EntityTypes.tFinalType.T("Street1_Sadd");
        }
        if (!CouponOrder.street2Sadd.v1()) {
            CouponOrder.street2Sadd = EntityTypes.tFinalType.T("Street2_Sadd");
        }
        if (!CouponOrder.citySadd.v1()) {
            CouponOrder.citySadd = EntityTypes.tFinalType.T("City_Sadd");
        }
        if (!CouponOrder.pinSadd.v1()) {
            CouponOrder.pinSadd = EntityTypes.tFinalType.T("Pin_Sadd");
        }
        // The _Badd names mirror BillingAddressEntity's eight fields above, fetched here from
        // tFinalType instead of tBaddressType.
        if (!CouponOrder.dcracBadd.v1()) {
            CouponOrder.dcracBadd = EntityTypes.tFinalType.T("Dcrac_Badd");
        }
        if (!CouponOrder.kunnrBadd.v1()) {
            CouponOrder.kunnrBadd = EntityTypes.tFinalType.T("Kunnr_Badd");
        }
        if (!CouponOrder.kunn2Badd.v1()) {
            CouponOrder.kunn2Badd = EntityTypes.tFinalType.T("Kunn2_Badd");
        }
        if (!CouponOrder.doornoBadd.v1()) {
            CouponOrder.doornoBadd = EntityTypes.tFinalType.T("Doorno_Badd");
        }
        if (!CouponOrder.street1Badd.v1()) {
            CouponOrder.street1Badd = EntityTypes.tFinalType.T("Street1_Badd");
        }
        if (!CouponOrder.street2Badd.v1()) {
            CouponOrder.street2Badd = EntityTypes.tFinalType.T("Street2_Badd");
        }
        if (!CouponOrder.cityBadd.v1()) {
            CouponOrder.cityBadd = EntityTypes.tFinalType.T("City_Badd");
        }
        if (!CouponOrder.pinBadd.v1()) {
            CouponOrder.pinBadd = EntityTypes.tFinalType.T("Pin_Badd");
        }
        // The _Issue run lists the same names, in the same order, as the CouponIssue block that
        // follows. A property added to the issue fields needs a line in each block that should
        // have it.
        if (!CouponOrder.dcracIssue.v1()) {
            CouponOrder.dcracIssue = EntityTypes.tFinalType.T("Dcrac_Issue");
        }
        if (!CouponOrder.werksIssue.v1()) {
            CouponOrder.werksIssue = EntityTypes.tFinalType.T("Werks_Issue");
        }
        if (!CouponOrder.kunnrIssue.v1()) {
            CouponOrder.kunnrIssue = EntityTypes.tFinalType.T("Kunnr_Issue");
        }
        if (!CouponOrder.srepiIssue.v1()) {
            CouponOrder.srepiIssue = EntityTypes.tFinalType.T("Srepi_Issue");
        }
        if (!CouponOrder.isstyIssue.v1()) {
            CouponOrder.isstyIssue = EntityTypes.tFinalType.T("Issty_Issue");
        }
        if (!CouponOrder.ernamIssue.v1()) {
            CouponOrder.ernamIssue = EntityTypes.tFinalType.T("Ernam_Issue");
        }
        if (!CouponOrder.repdtIssue.v1()) {
            CouponOrder.repdtIssue = EntityTypes.tFinalType.T("Repdt_Issue");
        }
        if (!CouponOrder.cclasIssue.v1()) {
            CouponOrder.cclasIssue = EntityTypes.tFinalType.T("Cclas_Issue");
        }
        if (!CouponOrder.cctgyIssue.v1()) {
            CouponOrder.cctgyIssue = EntityTypes.tFinalType.T("Cctgy_Issue");
        }
        if (!CouponOrder.ctypeIssue.v1()) {
            CouponOrder.ctypeIssue = EntityTypes.tFinalType.T("Ctype_Issue");
        }
        if (!CouponOrder.caltyIssue.v1()) {
            CouponOrder.caltyIssue = EntityTypes.tFinalType.T("Calty_Issue");
        }
        if (!CouponOrder.vistyIssue.v1()) {
            CouponOrder.vistyIssue = EntityTypes.tFinalType.T("Visty_Issue");
        }
        if (!CouponOrder.caldtIssue.v1()) {
            CouponOrder.caldtIssue = EntityTypes.tFinalType.T("Caldt_Issue");
        }
        if (!CouponOrder.nxadtIssue.v1()) {
            CouponOrder.nxadtIssue = EntityTypes.tFinalType.T("Nxadt_Issue");
        }
        if (!CouponOrder.mobnoIssue.v1()) {
            CouponOrder.mobnoIssue = EntityTypes.tFinalType.T("Mobno_Issue");
        }
        if (!CouponOrder.hubidIssue.v1()) {
            CouponOrder.hubidIssue = EntityTypes.tFinalType.T("Hubid_Issue");
        }
        if (!CouponOrder.albusIssue.v1()) {
            CouponOrder.albusIssue = EntityTypes.tFinalType.T("Albus_Issue");
        }
        if (!CouponOrder.alfltIssue.v1()) {
            CouponOrder.alfltIssue = EntityTypes.tFinalType.T("Alflt_Issue");
        }
        if (!CouponOrder.jobpmIssue.v1()) {
            CouponOrder.jobpmIssue = EntityTypes.tFinalType.T("Jobpm_Issue");
        }
        if (!CouponOrder.paymtIssue.v1()) {
            CouponOrder.paymtIssue = EntityTypes.tFinalType.T("Paymt_Issue");
        }
        if (!CouponOrder.ordvlIssue.v1()) {
            CouponOrder.ordvlIssue = EntityTypes.tFinalType.T("Ordvl_Issue");
        }
        if (!CouponOrder.waersIssue.v1()) {
            CouponOrder.waersIssue = EntityTypes.tFinalType.T("Waers_Issue");
        }
        if (!CouponOrder.remrkIssue.v1()) {
            CouponOrder.remrkIssue = EntityTypes.tFinalType.T("Remrk_Issue");
        }
        if (!CouponOrder.priceIssue.v1()) {
            CouponOrder.priceIssue = EntityTypes.tFinalType.T("Price_Issue");
        }
        if (!CouponOrder.avbltIssue.v1()) {
            CouponOrder.avbltIssue = EntityTypes.tFinalType.T("Avblt_Issue");
        }
        if (!CouponOrder.crdltIssue.v1()) {
            CouponOrder.crdltIssue = EntityTypes.tFinalType.T("Crdlt_Issue");
        }
        if (!CouponOrder.partcIssue.v1()) {
            CouponOrder.partcIssue = EntityTypes.tFinalType.T("Partc_Issue");
        }
        if (!CouponOrder.emitrIssue.v1()) {
            CouponOrder.emitrIssue = EntityTypes.tFinalType.T("Emitr_Issue");
        }
        if (!CouponOrder.qtclmIssue.v1()) {
            CouponOrder.qtclmIssue = EntityTypes.tFinalType.T("Qtclm_Issue");
        }
        if (!CouponOrder.vbelnIssue.v1()) {
            CouponOrder.vbelnIssue = EntityTypes.tFinalType.T("Vbeln_Issue");
        }
        if (!CouponOrder.originIssue.v1()) {
            CouponOrder.originIssue = EntityTypes.tFinalType.T("Origin_Issue");
        }
        if (!CouponOrder.scncdIssue.v1()) {
            CouponOrder.scncdIssue = EntityTypes.tFinalType.T("Scncd_Issue");
        }
        if (!CouponOrder.sapcdIssue.v1()) {
            CouponOrder.sapcdIssue = EntityTypes.tFinalType.T("Sapcd_Issue");
        }
        // After the _Issue run come names with no suffix: TransId, and NO_Coupons with its
        // upper-case prefix. Then comes the Type and Message pair, which many types here also
        // bind.
        if (!CouponOrder.transId.v1()) {
            CouponOrder.transId = EntityTypes.tFinalType.T("TransId");
        }
        if (!CouponOrder.noCoupons.v1()) {
            CouponOrder.noCoupons = EntityTypes.tFinalType.T("NO_Coupons");
        }
        if (!CouponOrder.type.v1()) {
            CouponOrder.type = EntityTypes.tFinalType.T("Type");
        }
        if (!CouponOrder.message.v1()) {
            CouponOrder.message = EntityTypes.tFinalType.T("Message");
        }
        // These three are fetched from tFinalType by names equal to TItemSet and TCouponItemSet,
        // or close to the fetched set TCode001Set. They are results of T on the type and stay
        // separate from the EntitySets fields.
        if (!CouponOrder.itemSet.v1()) {
            CouponOrder.itemSet = EntityTypes.tFinalType.T("TItemSet");
        }
        if (!CouponOrder.codeSet.v1()) {
            CouponOrder.codeSet = EntityTypes.tFinalType.T("TCodeSet");
        }
        if (!CouponOrder.couponItemSet.v1()) {
            CouponOrder.couponItemSet = EntityTypes.tFinalType.T("TCouponItemSet");
        }
        // CouponIssue reads from tIssueType the same _Issue names that CouponOrder read from
        // tFinalType.
        if (!CouponIssue.dcracIssue.v1()) {
            CouponIssue.dcracIssue = EntityTypes.tIssueType.T("Dcrac_Issue");
        }
        if (!CouponIssue.werksIssue.v1()) {
            CouponIssue.werksIssue = EntityTypes.tIssueType.T("Werks_Issue");
        }
        if (!CouponIssue.kunnrIssue.v1()) {
            CouponIssue.kunnrIssue = EntityTypes.tIssueType.T("Kunnr_Issue");
        }
        if (!CouponIssue.srepiIssue.v1()) {
            CouponIssue.srepiIssue = EntityTypes.tIssueType.T("Srepi_Issue");
        }
        if (!CouponIssue.isstyIssue.v1()) {
            CouponIssue.isstyIssue = EntityTypes.tIssueType.T("Issty_Issue");
        }
        if (!CouponIssue.ernamIssue.v1()) {
            CouponIssue.ernamIssue = EntityTypes.tIssueType.T("Ernam_Issue");
        }
        if (!CouponIssue.repdtIssue.v1()) {
            CouponIssue.repdtIssue = EntityTypes.tIssueType.T("Repdt_Issue");
        }
        if (!CouponIssue.cclasIssue.v1()) {
            CouponIssue.cclasIssue = EntityTypes.tIssueType.T("Cclas_Issue");
        }
        if (!CouponIssue.cctgyIssue.v1()) {
            CouponIssue.cctgyIssue = EntityTypes.tIssueType.T("Cctgy_Issue");
        }
        if (!CouponIssue.ctypeIssue.v1()) {
            CouponIssue.ctypeIssue = EntityTypes.tIssueType.T("Ctype_Issue");
        }
        if (!CouponIssue.caltyIssue.v1()) {
            CouponIssue.caltyIssue = EntityTypes.tIssueType.T("Calty_Issue");
        }
        if (!CouponIssue.vistyIssue.v1()) {
            CouponIssue.vistyIssue = EntityTypes.tIssueType.T("Visty_Issue");
        }
        if (!CouponIssue.caldtIssue.v1()) {
            CouponIssue.caldtIssue = EntityTypes.tIssueType.T("Caldt_Issue");
        }
        if (!CouponIssue.nxadtIssue.v1()) {
            CouponIssue.nxadtIssue = EntityTypes.tIssueType.T("Nxadt_Issue");
        }
        if (!CouponIssue.mobnoIssue.v1()) {
            CouponIssue.mobnoIssue = EntityTypes.tIssueType.T("Mobno_Issue");
        }
        if (!CouponIssue.hubidIssue.v1()) {
            CouponIssue.hubidIssue = EntityTypes.tIssueType.T("Hubid_Issue");
        }
        if (!CouponIssue.albusIssue.v1()) {
            CouponIssue.albusIssue = EntityTypes.tIssueType.T("Albus_Issue");
        }
        if (!CouponIssue.alfltIssue.v1()) {
            CouponIssue.alfltIssue = EntityTypes.tIssueType.T("Alflt_Issue");
        }
        if (!CouponIssue.jobpmIssue.v1()) {
            CouponIssue.jobpmIssue = EntityTypes.tIssueType.T("Jobpm_Issue");
        }
        if (!CouponIssue.paymtIssue.v1()) {
            CouponIssue.paymtIssue = EntityTypes.tIssueType.T("Paymt_Issue");
        }
        if (!CouponIssue.ordvlIssue.v1()) {
            CouponIssue.ordvlIssue = EntityTypes.tIssueType.T("Ordvl_Issue");
        }
        if (!CouponIssue.waersIssue.v1()) {
            CouponIssue.waersIssue = EntityTypes.tIssueType.T("Waers_Issue");
        }
        if (!CouponIssue.remrkIssue.v1()) {
            CouponIssue.remrkIssue = EntityTypes.tIssueType.T("Remrk_Issue");
        }
        if (!CouponIssue.priceIssue.v1()) {
            CouponIssue.priceIssue = EntityTypes.tIssueType.T("Price_Issue");
        }
        if (!CouponIssue.avbltIssue.v1()) {
            CouponIssue.avbltIssue = EntityTypes.tIssueType.T("Avblt_Issue");
        }
        if (!CouponIssue.crdltIssue.v1()) {
            CouponIssue.crdltIssue = EntityTypes.tIssueType.T("Crdlt_Issue");
        }
        if (!CouponIssue.partcIssue.v1()) {
            CouponIssue.partcIssue = EntityTypes.tIssueType.T("Partc_Issue");
        }
        if (!CouponIssue.emitrIssue.v1()) {
            CouponIssue.emitrIssue = EntityTypes.tIssueType.T("Emitr_Issue");
        }
        if (!CouponIssue.qtclmIssue.v1()) {
            CouponIssue.qtclmIssue = EntityTypes.tIssueType.T("Qtclm_Issue");
        }
        if (!CouponIssue.vbelnIssue.v1()) {
            CouponIssue.vbelnIssue = EntityTypes.tIssueType.T("Vbeln_Issue");
        }
        if (!CouponIssue.originIssue.v1()) {
            CouponIssue.originIssue = EntityTypes.tIssueType.T("Origin_Issue");
        }
        if (!CouponIssue.scncdIssue.v1()) {
            CouponIssue.scncdIssue = EntityTypes.tIssueType.T("Scncd_Issue");
        }
        if (!CouponIssue.sapcdIssue.v1()) {
            CouponIssue.sapcdIssue = EntityTypes.tIssueType.T("Sapcd_Issue");
        }
        // CouponItem binds the _Item names from tItemType. Several carry the Zz prefix.
        if (!CouponItem.dcracItem.v1()) {
            CouponItem.dcracItem = EntityTypes.tItemType.T("Dcrac_Item");
        }
        if (!CouponItem.srpidItem.v1()) {
            CouponItem.srpidItem = EntityTypes.tItemType.T("Srpid_Item");
        }
        if (!CouponItem.kunnrItem.v1()) {
            CouponItem.kunnrItem = EntityTypes.tItemType.T("Kunnr_Item");
        }
        if (!CouponItem.werksItem.v1()) {
            CouponItem.werksItem = EntityTypes.tItemType.T("Werks_Item");
        }
        if (!CouponItem.aufartItem.v1()) {
            CouponItem.aufartItem = EntityTypes.tItemType.T("Aufart_Item");
        }
        if (!CouponItem.vbelnItem.v1()) {
            CouponItem.vbelnItem = EntityTypes.tItemType.T("Vbeln_Item");
        }
        if (!CouponItem.vbelpItem.v1()) {
            CouponItem.vbelpItem = EntityTypes.tItemType.T("Vbelp_Item");
        }
        if (!CouponItem.budatItem.v1()) {
            CouponItem.budatItem = EntityTypes.tItemType.T("Budat_Item");
        }
        if (!CouponItem.fkdatItem.v1()) {
            CouponItem.fkdatItem = EntityTypes.tItemType.T("Fkdat_Item");
        }
        if (!CouponItem.priorityItem.v1()) {
            CouponItem.priorityItem = EntityTypes.tItemType.T("Priority_Item");
        }
        if (!CouponItem.partNoItem.v1()) {
            CouponItem.partNoItem = EntityTypes.tItemType.T("PartNo_Item");
        }
        if (!CouponItem.qtyItem.v1()) {
            CouponItem.qtyItem = EntityTypes.tItemType.T("Qty_Item");
        }
        if (!CouponItem.uomItem.v1()) {
            CouponItem.uomItem = EntityTypes.tItemType.T("Uom_Item");
        }
        if (!CouponItem.rateItem.v1()) {
            CouponItem.rateItem = EntityTypes.tItemType.T("Rate_Item");
        }
        if (!CouponItem.discountItem.v1()) {
            CouponItem.discountItem = EntityTypes.tItemType.T("Discount_Item");
        }
        if (!CouponItem.tvalueItem.v1()) {
            CouponItem.tvalueItem = EntityTypes.tItemType.T("Tvalue_Item");
        }
        if (!CouponItem.kunagItem.v1()) {
            CouponItem.kunagItem = EntityTypes.tItemType.T("Kunag_Item");
        }
        if (!CouponItem.kunweItem.v1()) {
            CouponItem.kunweItem = EntityTypes.tItemType.T("Kunwe_Item");
        }
        if (!CouponItem.vhvinItem.v1()) {
            CouponItem.vhvinItem = EntityTypes.tItemType.T("Vhvin_Item");
        }
        if (!CouponItem.zzmodelItem.v1()) {
            CouponItem.zzmodelItem = EntityTypes.tItemType.T("Zzmodel_Item");
        }
        if (!CouponItem.zzpapplItem.v1()) {
            CouponItem.zzpapplItem = EntityTypes.tItemType.T("Zzpappl_Item");
        }
        if (!CouponItem.zzsapplItem.v1()) {
            CouponItem.zzsapplItem = EntityTypes.tItemType.T("Zzsappl_Item");
        }
        if (!CouponItem.zzsgmntItem.v1()) {
            CouponItem.zzsgmntItem = EntityTypes.tItemType.T("Zzsgmnt_Item");
        }
        if (!CouponItem.zzhubcdItem.v1()) {
            CouponItem.zzhubcdItem = EntityTypes.tItemType.T("Zzhubcd_Item");
        }
        // The string Zzparts_recomflag_Item keeps an inner underscore that the field
        // zzpartsRecomflagItem drops. Only the string decides what is fetched.
        if (!CouponItem.zzpartsRecomflagItem.v1()) {
            CouponItem.zzpartsRecomflagItem = EntityTypes.tItemType.T("Zzparts_recomflag_Item");
        }
        // TFinal here is a property name looked up on tItemType. It matches the type fetched as
        // ZDBM_MIS_MOB_SRV.TFinal but is a separate lookup, so it changes only if this string
        // changes.
        if (!CouponItem.tFinal.v1()) {
            CouponItem.tFinal = EntityTypes.tItemType.T("TFinal");
        }
        // ReturnMessage reads from tReturnType: Type, Code and Message, two log numbers, and the
        // four numbered names MessageV1 to MessageV4.
        if (!ReturnMessage.type.v1()) {
            ReturnMessage.type = EntityTypes.tReturnType.T("Type");
        }
        if (!ReturnMessage.code.v1()) {
            ReturnMessage.code = EntityTypes.tReturnType.T("Code");
        }
        if (!ReturnMessage.message.v1()) {
            ReturnMessage.message = EntityTypes.tReturnType.T("Message");
        }
        if (!ReturnMessage.logNo.v1()) {
            ReturnMessage.logNo = EntityTypes.tReturnType.T("LogNo");
        }
        if (!ReturnMessage.logMsgNo.v1()) {
            ReturnMessage.logMsgNo = EntityTypes.tReturnType.T("LogMsgNo");
        }
        if (!ReturnMessage.messageV1.v1()) {
            ReturnMessage.messageV1 = EntityTypes.tReturnType.T("MessageV1");
        }
        if (!ReturnMessage.messageV2.v1()) {
            ReturnMessage.messageV2 = EntityTypes.tReturnType.T("MessageV2");
        }
        if (!ReturnMessage.messageV3.v1()) {
            ReturnMessage.messageV3 = EntityTypes.tReturnType.T("MessageV3");
        }
        if (!ReturnMessage.messageV4.v1()) {
            ReturnMessage.messageV4 = EntityTypes.tReturnType.T("MessageV4");
        }
        // CustomerAddress reads the eight _Sadd names from tSaddressType, in the same order as
        // CouponOrder's _Sadd run.
        if (!CustomerAddress.dcracSadd.v1()) {
            CustomerAddress.dcracSadd = EntityTypes.tSaddressType.T("Dcrac_Sadd");
        }
        if (!CustomerAddress.kunnrSadd.v1()) {
            CustomerAddress.kunnrSadd = EntityTypes.tSaddressType.T("Kunnr_Sadd");
        }
        if (!CustomerAddress.kunn2Sadd.v1()) {
            CustomerAddress.kunn2Sadd = EntityTypes.tSaddressType.T("Kunn2_Sadd");
        }
        if (!CustomerAddress.doornoSadd.v1()) {
            CustomerAddress.doornoSadd = EntityTypes.tSaddressType.T("Doorno_Sadd");
        }
        if (!CustomerAddress.street1Sadd.v1()) {
            CustomerAddress.street1Sadd = EntityTypes.tSaddressType.T("Street1_Sadd");
        }
        if (!CustomerAddress.street2Sadd.v1()) {
            CustomerAddress.street2Sadd = EntityTypes.tSaddressType.T("Street2_Sadd");
        }
        if (!CustomerAddress.citySadd.v1()) {
            CustomerAddress.citySadd = EntityTypes.tSaddressType.T("City_Sadd");
        }
        if (!CustomerAddress.pinSadd.v1()) {
            CustomerAddress.pinSadd = EntityTypes.tSaddressType.T("Pin_Sadd");
        }
        // CustomerReport reads from zDbmdpeType, fetched as ZDbmdpe. I-prefixed names such as
        // IFdate, IKunnr and IMonweek come first. Then come plain names such as Fromdate and
        // Todate, the Tot and Trans totals, and last the Out-prefixed names. ifDate and fromDate
        // are separate lookups.
        if (!CustomerReport.ifDate.v1()) {
            CustomerReport.ifDate = EntityTypes.zDbmdpeType.T("IFdate");
        }
        if (!CustomerReport.ikunnr.v1()) {
            CustomerReport.ikunnr = EntityTypes.zDbmdpeType.T("IKunnr");
        }
        if (!CustomerReport.imonweek.v1()) {
            CustomerReport.imonweek = EntityTypes.zDbmdpeType.T("IMonweek");
        }
        if (!CustomerReport.iname.v1()) {
            CustomerReport.iname = EntityTypes.zDbmdpeType.T("IName");
        }
        if (!CustomerReport.itDate.v1()) {
            CustomerReport.itDate = EntityTypes.zDbmdpeType.T("ITdate");
        }
        if (!CustomerReport.iuname.v1()) {
            CustomerReport.iuname = EntityTypes.zDbmdpeType.T("IUname");
        }
        if (!CustomerReport.fromDate.v1()) {
            CustomerReport.fromDate = EntityTypes.zDbmdpeType.T("Fromdate");
        }
        if (!CustomerReport.icse.v1()) {
            CustomerReport.icse = EntityTypes.zDbmdpeType.T("Icse");
        }
        if (!CustomerReport.iflag.v1()) {
            CustomerReport.iflag = EntityTypes.zDbmdpeType.T("IFlag");
        }
        if (!CustomerReport.icheck.v1()) {
            CustomerReport.icheck = EntityTypes.zDbmdpeType.T("ICheck");
        }
        if (!CustomerReport.toDate.v1()) {
            CustomerReport.toDate = EntityTypes.zDbmdpeType.T("Todate");
        }
        if (!CustomerReport.hitusrid.v1()) {
            CustomerReport.hitusrid = EntityTypes.zDbmdpeType.T("Hitusrid");
        }
        if (!CustomerReport.totCustL.v1()) {
            CustomerReport.totCustL = EntityTypes.zDbmdpeType.T("TotCustL");
        }
        if (!CustomerReport.transCustL.v1()) {
            CustomerReport.transCustL = EntityTypes.zDbmdpeType.T("TransCustL");
        }
        if (!CustomerReport.transPerL.v1()) {
            CustomerReport.transPerL = EntityTypes.zDbmdpeType.T("TransPerL");
        }
        if (!CustomerReport.totCustB.v1()) {
            CustomerReport.totCustB = EntityTypes.zDbmdpeType.T("TotCustB");
        }
        if (!CustomerReport.totOrdW.v1()) {
            CustomerReport.totOrdW = EntityTypes.zDbmdpeType.T("TotOrdW");
        }
        if (!CustomerReport.totInvW.v1()) {
            CustomerReport.totInvW = EntityTypes.zDbmdpeType.T("TotInvW");
        }
        if (!CustomerReport.payDcrW.v1()) {
            CustomerReport.payDcrW = EntityTypes.zDbmdpeType.T("PayDcrW");
        }
        if (!CustomerReport.totAmtW.v1()) {
            CustomerReport.totAmtW = EntityTypes.zDbmdpeType.T("TotAmtW");
        }
        if (!CustomerReport.totOutW.v1()) {
            CustomerReport.totOutW = EntityTypes.zDbmdpeType.T("TotOutW");
        }
        if (!CustomerReport.totOut1W.v1()) {
            CustomerReport.totOut1W = EntityTypes.zDbmdpeType.T("TotOut1W");
        }
        // TOTCOUW and TCOURED are all upper case, while the names around them are camel case.
        // Lookups match the exact string, and the Java names totCouW and tcouRed do not show that
        // case.
        if (!CustomerReport.totCouW.v1()) {
            CustomerReport.totCouW = EntityTypes.zDbmdpeType.T("TOTCOUW");
        }
        if (!CustomerReport.tcouRed.v1()) {
            CustomerReport.tcouRed = EntityTypes.zDbmdpeType.T("TCOURED");
        }
        if (!CustomerReport.type.v1()) {
            CustomerReport.type = EntityTypes.zDbmdpeType.T("Type");
        }
        if (!CustomerReport.message.v1()) {
            CustomerReport.message = EntityTypes.zDbmdpeType.T("Message");
        }
        // The Out-prefixed names follow Type and Message. In most other blocks here that pair
        // comes last.
        if (!CustomerReport.outMitrSo.v1()) {
            CustomerReport.outMitrSo = EntityTypes.zDbmdpeType.T("OutMitrSo");
        }
        if (!CustomerReport.outMitrSoMap.v1()) {
            CustomerReport.outMitrSoMap = EntityTypes.zDbmdpeType.T("OutMitrSoMap");
        }
        if (!CustomerReport.outPartsRedm.v1()) {
            CustomerReport.outPartsRedm = EntityTypes.zDbmdpeType.T("OutPartsRedm");
        }
        if (!CustomerReport.outRedmValue.v1()) {
            CustomerReport.outRedmValue = EntityTypes.zDbmdpeType.T("OutRedmValue");
        }
        if (!CustomerReport.outCoupRedm.v1()) {
            CustomerReport.outCoupRedm = EntityTypes.zDbmdpeType.T("OutCoupRedm");
        }
        if (!CustomerReport.outRedmNdvVal.v1()) {
            CustomerReport.outRedmNdvVal = EntityTypes.zDbmdpeType.T("OutRedmNdvVal");
        }
        if (!CustomerReport.outMitrPercent.v1()) {
            CustomerReport.outMitrPercent = EntityTypes.zDbmdpeType.T("OutMitrPercent");
        }
        // CustomerStatus reads from zDcrdetailsType, fetched as ZDcrdetails. The I-prefixed names
        // IUname, ICtype, ICurrmw, IEdate, INxtcldt and ISdate come first. Plain names such as
        // Ctype and Nxtcldt share a stem with two of them and are bound as separate fields.
        if (!CustomerStatus.iuname.v1()) {
            CustomerStatus.iuname = EntityTypes.zDcrdetailsType.T("IUname");
        }
        if (!CustomerStatus.ictype.v1()) {
            CustomerStatus.ictype = EntityTypes.zDcrdetailsType.T("ICtype");
        }
        if (!CustomerStatus.icurrmw.v1()) {
            CustomerStatus.icurrmw = EntityTypes.zDcrdetailsType.T("ICurrmw");
        }
        if (!CustomerStatus.iedate.v1()) {
            CustomerStatus.iedate = EntityTypes.zDcrdetailsType.T("IEdate");
        }
        if (!CustomerStatus.inxtcldt.v1()) {
            CustomerStatus.inxtcldt = EntityTypes.zDcrdetailsType.T("INxtcldt");
        }
        if (!CustomerStatus.isdate.v1()) {
            CustomerStatus.isdate = EntityTypes.zDcrdetailsType.T("ISdate");
        }
        if (!CustomerStatus.noVcount.v1()) {
            CustomerStatus.noVcount = EntityTypes.zDcrdetailsType.T("NoVcount");
        }
        if (!CustomerStatus.noCcount.v1()) {
            CustomerStatus.noCcount = EntityTypes.zDcrdetailsType.T("NoCcount");
        }
        if (!CustomerStatus.caldt.v1()) {
            CustomerStatus.caldt = EntityTypes.zDcrdetailsType.T("Caldt");
        }
        if (!CustomerStatus.ctype.v1()) {
            CustomerStatus.ctype = EntityTypes.zDcrdetailsType.T("Ctype");
        }
        if (!CustomerStatus.nxtcldt.v1()) {
            CustomerStatus.nxtcldt = EntityTypes.zDcrdetailsType.T("Nxtcldt");
        }
        if (!CustomerStatus.paymntvl.v1()) {
            CustomerStatus.paymntvl = EntityTypes.zDcrdetailsType.T("Paymntvl");
        }
        if (!CustomerStatus.avail.v1()) {
            CustomerStatus.avail = EntityTypes.zDcrdetailsType.T("Avail");
        }
        if (!CustomerStatus.tecnicl.v1()) {
            CustomerStatus.tecnicl = EntityTypes.zDcrdetailsType.T("Tecnicl");
        }
        if (!CustomerStatus.qualclm.v1()) {
            CustomerStatus.qualclm = EntityTypes.zDcrdetailsType.T("Qualclm");
        }
        if (!CustomerStatus.hubnm.v1()) {
            CustomerStatus.hubnm = EntityTypes.zDcrdetailsType.T("Hubnm");
        }
        if (!CustomerStatus.ordval.v1()) {
            CustomerStatus.ordval = EntityTypes.zDcrdetailsType.T("Ordval");
        }
        if (!CustomerStatus.price.v1()) {
            CustomerStatus.price = EntityTypes.zDcrdetailsType.T("Price");
        }
        if (!CustomerStatus.zorder.v1()) {
            CustomerStatus.zorder = EntityTypes.zDcrdetailsType.T("Zorder");
        }
        if (!CustomerStatus.emitrcopn.v1()) {
            CustomerStatus.emitrcopn = EntityTypes.zDcrdetailsType.T("Emitrcopn");
        }
        if (!CustomerStatus.kunnr.v1()) {
            CustomerStatus.kunnr = EntityTypes.zDcrdetailsType.T("Kunnr");
        }
        if (!CustomerStatus.name.v1()) {
            CustomerStatus.name = EntityTypes.zDcrdetailsType.T("Name");
        }
        if (!CustomerStatus.invoicecount.v1()) {
            CustomerStatus.invoicecount = EntityTypes.zDcrdetailsType.T("Invoicecount");
        }
        if (!CustomerStatus.alfleet.v1()) {
            CustomerStatus.alfleet = EntityTypes.zDcrdetailsType.T("Alfleet");
        }
        if (!CustomerStatus.jobspermonth.v1()) {
            CustomerStatus.jobspermonth = EntityTypes.zDcrdetailsType.T("Jobspermonth");
        }
        if (!CustomerStatus.albus.v1()) {
            CustomerStatus.albus = EntityTypes.zDcrdetailsType.T("Albus");
        }
        if (!CustomerStatus.countbus.v1()) {
            CustomerStatus.countbus = EntityTypes.zDcrdetailsType.T("Countbus");
        }
        if (!CustomerStatus.scancode.v1()) {
            CustomerStatus.scancode = EntityTypes.zDcrdetailsType.T("Scancode");
        }
        if (!CustomerStatus.type.v1()) {
            CustomerStatus.type = EntityTypes.zDcrdetailsType.T("Type");
        }
        if (!CustomerStatus.message.v1()) {
            CustomerStatus.message = EntityTypes.zDcrdetailsType.T("Message");
        }
        if (!CustomerDetail.icustname.v1()) {
            CustomerDetail.icustname = EntityTypes.zEmtirCouponType.T("ICustname");
        }
        if (!CustomerDetail.icustno.v1()) {
            CustomerDetail.icustno = EntityTypes.zEmtirCouponType.T("ICustno");
        }
        if (!CustomerDetail.iuname.v1()) {
            CustomerDetail.iuname = EntityTypes.zEmtirCouponType.T("IUname");
        }
        if (!CustomerDetail.iredperiod.v1()) {
            CustomerDetail.iredperiod = EntityTypes.zEmtirCouponType.T("IRedperiod");
        }
        if (!CustomerDetail.custNum.v1()) {
            CustomerDetail.custNum = EntityTypes.zEmtirCouponType.T("CustNum");
        }
        if (!CustomerDetail.custName.v1()) {
            CustomerDetail.custName = EntityTypes.zEmtirCouponType.T("CustName");
        }
        if (!CustomerDetail.propName.v1()) {
            CustomerDetail.propName = EntityTypes.zEmtirCouponType.T("PropName");
        }
        if (!CustomerDetail.custType.v1()) {
            CustomerDetail.custType = EntityTypes.zEmtirCouponType.T("CustType");
        }
        if (!CustomerDetail.custClass.v1()) {
            CustomerDetail.custClass = EntityTypes.zEmtirCouponType.T("CustClass");
        }
        if (!CustomerDetail.period.v1()) {
            CustomerDetail.period = EntityTypes.zEmtirCouponType.T("Period");
        }
        if (!CustomerDetail.valueRedeem.v1()) {
            CustomerDetail.valueRedeem = EntityTypes.zEmtirCouponType.T("ValueRedeem");
        }
        if (!CustomerDetail.amtRedeem.v1()) {
            CustomerDetail.amtRedeem = EntityTypes.zEmtirCouponType.T("AmtRedeem");
        }
        if (!CustomerDetail.name2.v1()) {
            CustomerDetail.name2 = EntityTypes.zEmtirCouponType.T("Name2");
        }
        if (!CustomerDetail.mobNum1.v1()) {
            CustomerDetail.mobNum1 = EntityTypes.zEmtirCouponType.T("MobNum1");
        }
        if (!CustomerDetail.mobNum2.v1()) {
            CustomerDetail.mobNum2 = EntityTypes.zEmtirCouponType.T("MobNum2");
        }
        if (!CustomerDetail.mobNum3.v1()) {
            CustomerDetail.mobNum3 = EntityTypes.zEmtirCouponType.T("MobNum3");
        }
        if (!CustomerDetail.mobNum4.v1()) {
            CustomerDetail.mobNum4 = EntityTypes.zEmtirCouponType.T("MobNum4");
        }
        if (!CustomerDetail.mobNum5.v1()) {
            CustomerDetail.mobNum5 = EntityTypes.zEmtirCouponType.T("MobNum5");
        }
        if (!CustomerDetail.city.v1()) {
            CustomerDetail.city = EntityTypes.zEmtirCouponType.T("City");
        }
        if (!CustomerDetail.district.v1()) {
            CustomerDetail.district = EntityTypes.zEmtirCouponType.T("District");
        }
        if (!CustomerDetail.state.v1()) {
            CustomerDetail.state = EntityTypes.zEmtirCouponType.T("State");
        }
        if (!CustomerDetail.postalCode.v1()) {
            CustomerDetail.postalCode = EntityTypes.zEmtirCouponType.T("PostalCode");
        }
        if (!CustomerDetail.industryCode.v1()) {
            CustomerDetail.industryCode = EntityTypes.zEmtirCouponType.T("IndustryCode");
        }
        if (!CustomerDetail.hubName.v1()) {
            CustomerDetail.hubName = EntityTypes.zEmtirCouponType.T("HubName");
        }
        // FPECode and FPEName keep an upper-case run that the fields fpeCode and fpeName drop. The
        // lookup uses the upper-case string.
        if (!CustomerDetail.fpeCode.v1()) {
            CustomerDetail.fpeCode = EntityTypes.zEmtirCouponType.T("FPECode");
        }
        if (!CustomerDetail.fpeName.v1()) {
            CustomerDetail.fpeName = EntityTypes.zEmtirCouponType.T("FPEName");
        }
        if (!CustomerDetail.longitude.v1()) {
            CustomerDetail.longitude = EntityTypes.zEmtirCouponType.T("Longitude");
        }
        if (!CustomerDetail.latitude.v1()) {
            CustomerDetail.latitude = EntityTypes.zEmtirCouponType.T("Latitude");
        }
        if (!CustomerDetail.address.v1()) {
            CustomerDetail.address = EntityTypes.zEmtirCouponType.T("Address");
        }
        if (!CustomerDetail.telephone.v1()) {
            CustomerDetail.telephone = EntityTypes.zEmtirCouponType.T("Telephone");
        }
        if (!CustomerDetail.emailId.v1()) {
            CustomerDetail.emailId = EntityTypes.zEmtirCouponType.T("EmailId");
        }
        if (!CustomerDetail.accNum.v1()) {
            CustomerDetail.accNum = EntityTypes.zEmtirCouponType.T("AccNum");
        }
        if (!CustomerDetail.accName.v1()) {
            CustomerDetail.accName = EntityTypes.zEmtirCouponType.T("AccName");
        }
        if (!CustomerDetail.type.v1()) {
            CustomerDetail.type = EntityTypes.zEmtirCouponType.T("Type");
        }
        if (!CustomerDetail.message.v1()) {
            CustomerDetail.message = EntityTypes.zEmtirCouponType.T("Message");
        }
        // MonthlySales reads from zHubpgaganlysType. Its names IMonth, IPgag, IYear, PgagNm,
        // SalVal and HubNm recur on zMpPgagAnlysType for PgagSalesEntity in bindFields, and each
        // is looked up against its own type.
        if (!MonthlySales.imonth.v1()) {
            MonthlySales.imonth = EntityTypes.zHubpgaganlysType.T("IMonth");
        }
        if (!MonthlySales.imvgr1.v1()) {
            MonthlySales.imvgr1 = EntityTypes.zHubpgaganlysType.T("IMvgr1");
        }
        if (!MonthlySales.imvgr2.v1()) {
            MonthlySales.imvgr2 = EntityTypes.zHubpgaganlysType.T("IMvgr2");
        }
        if (!MonthlySales.ipgag.v1()) {
            MonthlySales.ipgag = EntityTypes.zHubpgaganlysType.T("IPgag");
        }
        if (!MonthlySales.iuname.v1()) {
            MonthlySales.iuname = EntityTypes.zHubpgaganlysType.T("IUname");
        }
        if (!MonthlySales.iyear.v1()) {
            MonthlySales.iyear = EntityTypes.zHubpgaganlysType.T("IYear");
        }
        if (!MonthlySales.pgagNm.v1()) {
            MonthlySales.pgagNm = EntityTypes.zHubpgaganlysType.T("PgagNm");
        }
        if (!MonthlySales.salVal.v1()) {
            MonthlySales.salVal = EntityTypes.zHubpgaganlysType.T("SalVal");
        }
        if (!MonthlySales.hubNm.v1()) {
            MonthlySales.hubNm = EntityTypes.zHubpgaganlysType.T("HubNm");
        }
        if (!MonthlySales.type.v1()) {
            MonthlySales.type = EntityTypes.zHubpgaganlysType.T("Type");
        }
        if (!MonthlySales.message.v1()) {
            MonthlySales.message = EntityTypes.zHubpgaganlysType.T("Message");
        }
        if (!CseRedemption.iCse.v1()) {
            CseRedemption.iCse = EntityTypes.zMechPartType.T("ICse");
        }
        if (!CseRedemption.iYear.v1()) {
            CseRedemption.iYear = EntityTypes.zMechPartType.T("IYear");
        }
        if (!CseRedemption.iMonth.v1()) {
            CseRedemption.iMonth = EntityTypes.zMechPartType.T("IMonth");
        }
        if (!CseRedemption.iSapcode.v1()) {
            CseRedemption.iSapcode = EntityTypes.zMechPartType.T("ISapcode");
        }
        // cseCodeAlt is fetched as CSECode, and cseCode further down as CseCode. These two strings
        // differ only in letter case and are looked up separately on the same type. CSDL names are
        // case-sensitive, so merging the two lines would drop one binding.
        if (!CseRedemption.cseCodeAlt.v1()) {
            CseRedemption.cseCodeAlt = EntityTypes.zMechPartType.T("CSECode");
        }
        if (!CseRedemption.redeemedMtd.v1()) {
            CseRedemption.redeemedMtd = EntityTypes.zMechPartType.T("RedeemedMTD");
        }
        if (!CseRedemption.redeemedYtd.v1()) {
            CseRedemption.redeemedYtd = EntityTypes.zMechPartType.T("RedeemedYTD");
        }
        if (!CseRedemption.mechanic.v1()) {
            CseRedemption.mechanic = EntityTypes.zMechPartType.T("Mechanic");
        }
        // This is the CseCode lookup that pairs with CSECode above. On zMechPointType,
        // CseRedemptionTarget binds only CseCode and stores it in its cseCodeAlt field.
        if (!CseRedemption.cseCode.v1()) {
            CseRedemption.cseCode = EntityTypes.zMechPartType.T("CseCode");
        }
        if (!CseRedemption.custCode.v1()) {
            CseRedemption.custCode = EntityTypes.zMechPartType.T("CustCode");
        }
        if (!CseRedemption.custName.v1()) {
            CseRedemption.custName = EntityTypes.zMechPartType.T("CustName");
        }
        if (!CseRedemption.redmValue.v1()) {
            CseRedemption.redmValue = EntityTypes.zMechPartType.T("RedmValue");
        }
        if (!CseRedemption.redmYtdValue.v1()) {
            CseRedemption.redmYtdValue = EntityTypes.zMechPartType.T("RedmYtdValue");
        }
        if (!CseRedemption.mtdBalPaid.v1()) {
            CseRedemption.mtdBalPaid = EntityTypes.zMechPartType.T("MtdBalPaid");
        }
        if (!CseRedemption.ytdPaidValue.v1()) {
            CseRedemption.ytdPaidValue = EntityTypes.zMechPartType.T("YtdPaidValue");
        }
        if (!CseRedemption.ytdBalPaid.v1()) {
            CseRedemption.ytdBalPaid = EntityTypes.zMechPartType.T("YtdBalPaid");
        }
        if (!CseRedemption.mtdPartsCount.v1()) {
            CseRedemption.mtdPartsCount = EntityTypes.zMechPartType.T("MtdPartsCount");
        }
        if (!CseRedemption.ytdPartsCount.v1()) {
            CseRedemption.ytdPartsCount = EntityTypes.zMechPartType.T("YtdPartsCount");
        }
        if (!CseRedemption.flag.v1()) {
            CseRedemption.flag = EntityTypes.zMechPartType.T("Flag");
        }
        if (!CseRedemption.type.v1()) {
            CseRedemption.type = EntityTypes.zMechPartType.T("Type");
        }
        if (!CseRedemption.message.v1()) {
            CseRedemption.message = EntityTypes.zMechPartType.T("Message");
        }
        // CseRedemptionTarget reads from zMechPointType with the same four I-prefixed inputs as
        // CseRedemption. It adds RedemTarget, RedemMechanic and NRedemMechanic, and has no
        // RedeemedMTD or RedeemedYTD lines.
        if (!CseRedemptionTarget.iCse.v1()) {
            CseRedemptionTarget.iCse = EntityTypes.zMechPointType.T("ICse");
        }
        if (!CseRedemptionTarget.iYear.v1()) {
            CseRedemptionTarget.iYear = EntityTypes.zMechPointType.T("IYear");
        }
        if (!CseRedemptionTarget.iMonth.v1()) {
            CseRedemptionTarget.iMonth = EntityTypes.zMechPointType.T("IMonth");
        }
        if (!CseRedemptionTarget.iSapcode.v1()) {
            CseRedemptionTarget.iSapcode = EntityTypes.zMechPointType.T("ISapcode");
        }
        // Here cseCodeAlt gets CseCode, not CSECode as in CseRedemption. Fields of the same name
        // in the two classes are bound to strings with different case.
        if (!CseRedemptionTarget.cseCodeAlt.v1()) {
            CseRedemptionTarget.cseCodeAlt = EntityTypes.zMechPointType.T("CseCode");
        }
        if (!CseRedemptionTarget.custCode.v1()) {
            CseRedemptionTarget.custCode = EntityTypes.zMechPointType.T("CustCode");
        }
        if (!CseRedemptionTarget.custName.v1()) {
            CseRedemptionTarget.custName = EntityTypes.zMechPointType.T("CustName");
        }
        // RedmValue through YtdPartsCount repeat, in the same order, the seven names CseRedemption
        // reads from zMechPartType.
        if (!CseRedemptionTarget.redmValue.v1()) {
            CseRedemptionTarget.redmValue = EntityTypes.zMechPointType.T("RedmValue");
        }
        if (!CseRedemptionTarget.redmYtdValue.v1()) {
            CseRedemptionTarget.redmYtdValue = EntityTypes.zMechPointType.T("RedmYtdValue");
        }
        if (!CseRedemptionTarget.mtdBalPaid.v1()) {
            CseRedemptionTarget.mtdBalPaid = EntityTypes.zMechPointType.T("MtdBalPaid");
        }
        if (!CseRedemptionTarget.ytdPaidValue.v1()) {
            CseRedemptionTarget.ytdPaidValue = EntityTypes.zMechPointType.T("YtdPaidValue");
        }
        if (!CseRedemptionTarget.ytdBalPaid.v1()) {
            CseRedemptionTarget.ytdBalPaid = EntityTypes.zMechPointType.T("YtdBalPaid");
        }
        if (!CseRedemptionTarget.mtdPartsCount.v1()) {
            CseRedemptionTarget.mtdPartsCount = EntityTypes.zMechPointType.T("MtdPartsCount");
        }
        if (!CseRedemptionTarget.ytdPartsCount.v1()) {
            CseRedemptionTarget.ytdPartsCount = EntityTypes.zMechPointType.T("YtdPartsCount");
        }
        if (!CseRedemptionTarget.redemTarget.v1()) {
            CseRedemptionTarget.redemTarget = EntityTypes.zMechPointType.T("RedemTarget");
        }
        if (!CseRedemptionTarget.mechanic.v1()) {
            CseRedemptionTarget.mechanic = EntityTypes.zMechPointType.T("Mechanic");
        }
        if (!CseRedemptionTarget.redemMechanic.v1()) {
            CseRedemptionTarget.redemMechanic = EntityTypes.zMechPointType.T("RedemMechanic");
        }
        if (!CseRedemptionTarget.nRedemMechanic.v1()) {
            CseRedemptionTarget.nRedemMechanic = EntityTypes.zMechPointType.T("NRedemMechanic");
        }
        if (!CseRedemptionTarget.flag.v1()) {
            CseRedemptionTarget.flag = EntityTypes.zMechPointType.T("Flag");
        }
        if (!CseRedemptionTarget.type.v1()) {
            CseRedemptionTarget.type = EntityTypes.zMechPointType.T("Type");
        }
        if (!CseRedemptionTarget.message.v1()) {
            CseRedemptionTarget.message = EntityTypes.zMechPointType.T("Message");
        }
        // CustomerContact reads from zOrderstatusType, fetched as ZOrderstatus. Eight I-prefixed
        // names go to iX fields and their plain counterparts to lower-case fields, for example
        // IKunnr to iKunnr and Kunnr to kunnr.
        if (!CustomerContact.iUname.v1()) {
            CustomerContact.iUname = EntityTypes.zOrderstatusType.T("IUname");
        }
        if (!CustomerContact.iCname.v1()) {
            CustomerContact.iCname = EntityTypes.zOrderstatusType.T("ICname");
        }
        if (!CustomerContact.iEdate.v1()) {
            CustomerContact.iEdate = EntityTypes.zOrderstatusType.T("IEdate");
        }
        if (!CustomerContact.iKunnr.v1()) {
            CustomerContact.iKunnr = EntityTypes.zOrderstatusType.T("IKunnr");
        }
        if (!CustomerContact.iMobno.v1()) {
            CustomerContact.iMobno = EntityTypes.zOrderstatusType.T("IMobno");
        }
        if (!CustomerContact.iPartno.v1()) {
            CustomerContact.iPartno = EntityTypes.zOrderstatusType.T("IPartno");
        }
        if (!CustomerContact.iSdate.v1()) {
            CustomerContact.iSdate = EntityTypes.zOrderstatusType.T("ISdate");
        }
        if (!CustomerContact.iZorder.v1()) {
            CustomerContact.iZorder = EntityTypes.zOrderstatusType.T("IZorder");
        }
        if (!CustomerContact.kunnr.v1()) {
            CustomerContact.kunnr = EntityTypes.zOrderstatusType.T("Kunnr");
        }
        if (!CustomerContact.name1.v1()) {
            CustomerContact.name1 = EntityTypes.zOrderstatusType.T("Name1");
        }
        if (!CustomerContact.mobno.v1()) {
            CustomerContact.mobno = EntityTypes.zOrderstatusType.T("Mobno");
        }
        if (!CustomerContact.zorder.v1()) {
            CustomerContact.zorder = EntityTypes.zOrderstatusType.T("Zorder");
        }
        if (!CustomerContact.docdate.v1()) {
            CustomerContact.docdate = EntityTypes.zOrderstatusType.T("Docdate");
        }
        if (!CustomerContact.eta.v1()) {
            CustomerContact.eta = EntityTypes.zOrderstatusType.T("Eta");
        }
        if (!CustomerContact.value.v1()) {
            CustomerContact.value = EntityTypes.zOrderstatusType.T("Value");
        }
        if (!CustomerContact.partno.v1()) {
            CustomerContact.partno = EntityTypes.zOrderstatusType.T("Partno");
        }
        if (!CustomerContact.status.v1()) {
            CustomerContact.status = EntityTypes.zOrderstatusType.T("Status");
        }
        if (!CustomerContact.type.v1()) {
            CustomerContact.type = EntityTypes.zOrderstatusType.T("Type");
        }
        if (!CustomerContact.message.v1()) {
            CustomerContact.message = EntityTypes.zOrderstatusType.T("Message");
        }
        if (!MaterialPoints.iCse.v1()) {
            MaterialPoints.iCse = EntityTypes.zPLoyalityType.T("ICse");
        }
        if (!MaterialPoints.count.v1()) {
            MaterialPoints.count = EntityTypes.zPLoyalityType.T("Count");
        }
        if (!MaterialPoints.country.v1()) {
            MaterialPoints.country = EntityTypes.zPLoyalityType.T("Country");
        }
        if (!MaterialPoints.matnr.v1()) {
            MaterialPoints.matnr = EntityTypes.zPLoyalityType.T("Matnr");
        }
        if (!MaterialPoints.maktx.v1()) {
            MaterialPoints.maktx = EntityTypes.zPLoyalityType.T("Maktx");
        }
        if (!MaterialPoints.mechanicPoints.v1()) {
            MaterialPoints.mechanicPoints = EntityTypes.zPLoyalityType.T("MechanicPoints");
        }
        if (!MaterialPoints.reborerPoints.v1()) {
            MaterialPoints.reborerPoints = EntityTypes.zPLoyalityType.T("ReborerPoints");
        }
        if (!MaterialPoints.dostPoints.v1()) {
            MaterialPoints.dostPoints = EntityTypes.zPLoyalityType.T("DostPoints");
        }
        if (!MaterialPoints.mrp.v1()) {
            MaterialPoints.mrp = EntityTypes.zPLoyalityType.T("Mrp");
        }
        if (!MaterialPoints.validFrom.v1()) {
            MaterialPoints.validFrom = EntityTypes.zPLoyalityType.T("ValidFrom");
        }
        if (!MaterialPoints.type.v1()) {
            MaterialPoints.type = EntityTypes.zPLoyalityType.T("Type");
        }
        if (!MaterialPoints.message.v1()) {
            MaterialPoints.message = EntityTypes.zPLoyalityType.T("Message");
        }
        // MaterialHubSummary reads from zRetailhubType. Six I-prefixed names and Flag come first.
        // Then come two parallel groups of eight, with the suffixes _h and _r, each stored in a
        // field ending in H or R.
        if (!MaterialHubSummary.iKunnr.v1()) {
            MaterialHubSummary.iKunnr = EntityTypes.zRetailhubType.T("IKunnr");
        }
        if (!MaterialHubSummary.iName.v1()) {
            MaterialHubSummary.iName = EntityTypes.zRetailhubType.T("IName");
        }
        if (!MaterialHubSummary.iUname.v1()) {
            MaterialHubSummary.iUname = EntityTypes.zRetailhubType.T("IUname");
        }
        if (!MaterialHubSummary.iHubid.v1()) {
            MaterialHubSummary.iHubid = EntityTypes.zRetailhubType.T("IHubid");
        }
        if (!MaterialHubSummary.iFdate.v1()) {
            MaterialHubSummary.iFdate = EntityTypes.zRetailhubType.T("IFdate");
        }
        if (!MaterialHubSummary.iEdate.v1()) {
            MaterialHubSummary.iEdate = EntityTypes.zRetailhubType.T("IEdate");
        }
        if (!MaterialHubSummary.flag.v1()) {
            MaterialHubSummary.flag = EntityTypes.zRetailhubType.T("Flag");
        }
        if (!MaterialHubSummary.aggProdnameH.v1()) {
            MaterialHubSummary.aggProdnameH = EntityTypes.zRetailhubType.T("Agg_prodname_h");
        }
        if (!MaterialHubSummary.hubnameH.v1()) {
            MaterialHubSummary.hubnameH = EntityTypes.zRetailhubType.T("Hubname_h");
        }
        if (!MaterialHubSummary.materialH.v1()) {
            MaterialHubSummary.materialH = EntityTypes.zRetailhubType.T("Material_h");
        }
        if (!MaterialHubSummary.materialdescH.v1()) {
            MaterialHubSummary.materialdescH = EntityTypes.zRetailhubType.T("Materialdesc_h");
        }
        if (!MaterialHubSummary.amountH.v1()) {
            MaterialHubSummary.amountH = EntityTypes.zRetailhubType.T("Amount_h");
        }
        if (!MaterialHubSummary.quantityH.v1()) {
            MaterialHubSummary.quantityH = EntityTypes.zRetailhubType.T("Quantity_h");
        }
        if (!MaterialHubSummary.materialgroupH.v1()) {
            MaterialHubSummary.materialgroupH = EntityTypes.zRetailhubType.T("Materialgroup_h");
        }
        if (!MaterialHubSummary.matgroupdescH.v1()) {
            MaterialHubSummary.matgroupdescH = EntityTypes.zRetailhubType.T("Matgroupdesc_h");
        }
        // The _r group repeats the _h names in the same order. A property added to one group has
        // no counterpart in the other unless a line is added there too.
        if (!MaterialHubSummary.aggProdnameR.v1()) {
            MaterialHubSummary.aggProdnameR = EntityTypes.zRetailhubType.T("Agg_prodname_r");
        }
        if (!MaterialHubSummary.hubnameR.v1()) {
            MaterialHubSummary.hubnameR = EntityTypes.zRetailhubType.T("Hubname_r");
        }
        if (!MaterialHubSummary.materialR.v1()) {
            MaterialHubSummary.materialR = EntityTypes.zRetailhubType.T("Material_r");
        }
        if (!MaterialHubSummary.materialdescR.v1()) {
            MaterialHubSummary.materialdescR = EntityTypes.zRetailhubType.T("Materialdesc_r");
        }
        if (!MaterialHubSummary.amountR.v1()) {
            MaterialHubSummary.amountR = EntityTypes.zRetailhubType.T("Amount_r");
        }
        if (!MaterialHubSummary.quantityR.v1()) {
            MaterialHubSummary.quantityR = EntityTypes.zRetailhubType.T("Quantity_r");
        }
        if (!MaterialHubSummary.materialgroupR.v1()) {
            MaterialHubSummary.materialgroupR = EntityTypes.zRetailhubType.T("Materialgroup_r");
        }
        if (!MaterialHubSummary.matgroupdescR.v1()) {
            MaterialHubSummary.matgroupdescR = EntityTypes.zRetailhubType.T("Matgroupdesc_r");
        }
        if (!MaterialHubSummary.type.v1()) {
            MaterialHubSummary.type = EntityTypes.zRetailhubType.T("Type");
        }
        if (!MaterialHubSummary.message.v1()) {
            MaterialHubSummary.message = EntityTypes.zRetailhubType.T("Message");
        }
        // ServiceIssue reads from zDcrAnalysisType, fetched as Zdcrapanalysis. Only its first
        // seven I-prefixed names are bound here. The other four filters and all output properties
        // are bound at the top of bindFields, so both methods must run for the class to be
        // complete.
        if (!ServiceIssue.filterAll.v1()) {
            ServiceIssue.filterAll = EntityTypes.zDcrAnalysisType.T("IAll");
        }
        if (!ServiceIssue.filterAvail.v1()) {
            ServiceIssue.filterAvail = EntityTypes.zDcrAnalysisType.T("IAvail");
        }
        if (!ServiceIssue.filterClaim.v1()) {
            ServiceIssue.filterClaim = EntityTypes.zDcrAnalysisType.T("IClaim");
        }
        if (!ServiceIssue.filterCredit.v1()) {
            ServiceIssue.filterCredit = EntityTypes.zDcrAnalysisType.T("ICredit");
        }
        if (!ServiceIssue.filterEmitr.v1()) {
            ServiceIssue.filterEmitr = EntityTypes.zDcrAnalysisType.T("IEmitr");
        }
        if (!ServiceIssue.filterKunnr.v1()) {
            ServiceIssue.filterKunnr = EntityTypes.zDcrAnalysisType.T("IKunnr");
        }
        if (!ServiceIssue.filterName.v1()) {
            ServiceIssue.filterName = EntityTypes.zDcrAnalysisType.T("IName");
        }
    }

    /**
     * Continues the property binding with the same v1 guard pattern. It reads only EntityTypes
     * values that bindEntities has already set and fetches no types or sets itself, which is why
     * initialize calls it second.
     */
    private static void bindFields(CsdlContext context) {
        // Same call on the context as at the start of bindEntities, made again before this
        // method's lookups.
        q0_2.a(context);
        // Picks up ServiceIssue where bindEntities stopped, with IOpclall, IPrice, ITechn and
        // IUname. Across both methods, each I-prefixed name on this type goes to a field named
        // filter plus the rest of the name.
        if (!ServiceIssue.filterOpclall.v1()) {
            ServiceIssue.filterOpclall = EntityTypes.zDcrAnalysisType.T("IOpclall");
        }
        if (!ServiceIssue.filterPrice.v1()) {
            ServiceIssue.filterPrice = EntityTypes.zDcrAnalysisType.T("IPrice");
        }
        if (!ServiceIssue.filterTechn.v1()) {
            ServiceIssue.filterTechn = EntityTypes.zDcrAnalysisType.T("ITechn");
        }
        if (!ServiceIssue.filterUname.v1()) {
            ServiceIssue.filterUname = EntityTypes.zDcrAnalysisType.T("IUname");
        }
        if (!ServiceIssue.customerNo.v1()) {
            ServiceIssue.customerNo = EntityTypes.zDcrAnalysisType.T("CustomerNo");
        }
        if (!ServiceIssue.name.v1()) {
            ServiceIssue.name = EntityTypes.zDcrAnalysisType.T("Name");
        }
        // From here, ServiceIssue's field names spell out short strings. Issds goes to issueDate,
        // Repdt to reportDate, RsdBy to resolvedBy, Istyp to issueType and Escalto to escalatedTo.
        // Only the strings decide what is fetched.
        if (!ServiceIssue.issueDate.v1()) {
            ServiceIssue.issueDate = EntityTypes.zDcrAnalysisType.T("Issds");
        }
        if (!ServiceIssue.reportDate.v1()) {
            ServiceIssue.reportDate = EntityTypes.zDcrAnalysisType.T("Repdt");
        }
        if (!ServiceIssue.resolvedBy.v1()) {
            ServiceIssue.resolvedBy = EntityTypes.zDcrAnalysisType.T("RsdBy");
        }
        if (!ServiceIssue.remarks.v1()) {
            ServiceIssue.remarks = EntityTypes.zDcrAnalysisType.T("Remrks");
        }
        if (!ServiceIssue.status.v1()) {
            ServiceIssue.status = EntityTypes.zDcrAnalysisType.T("Status");
        }
        if (!ServiceIssue.issueType.v1()) {
            ServiceIssue.issueType = EntityTypes.zDcrAnalysisType.T("Istyp");
        }
        if (!ServiceIssue.escalatedTo.v1()) {
            ServiceIssue.escalatedTo = EntityTypes.zDcrAnalysisType.T("Escalto");
        }
        if (!ServiceIssue.remarksHo.v1()) {
            ServiceIssue.remarksHo = EntityTypes.zDcrAnalysisType.T("RemrksHo");
        }
        if (!ServiceIssue.type.v1()) {
            ServiceIssue.type = EntityTypes.zDcrAnalysisType.T("Type");
        }
        if (!ServiceIssue.message.v1()) {
            ServiceIssue.message = EntityTypes.zDcrAnalysisType.T("Message");
        }
        // CouponRedemption reads from zEmitrRepType, fetched as Zemitrrep. Its six I-prefixed
        // names go to filter fields. The other names are renamed, for example ZtrnId to
        // transactionId and NoOfCoupons to couponCount.
        if (!CouponRedemption.filterEdate.v1()) {
            CouponRedemption.filterEdate = EntityTypes.zEmitrRepType.T("IEdate");
        }
        if (!CouponRedemption.filterFdate.v1()) {
            CouponRedemption.filterFdate = EntityTypes.zEmitrRepType.T("IFdate");
        }
        if (!CouponRedemption.filterKunnr.v1()) {
            CouponRedemption.filterKunnr = EntityTypes.zEmitrRepType.T("IKunnr");
        }
        if (!CouponRedemption.filterMobno.v1()) {
            CouponRedemption.filterMobno = EntityTypes.zEmitrRepType.T("IMobno");
        }
        if (!CouponRedemption.filterTransId.v1()) {
            CouponRedemption.filterTransId = EntityTypes.zEmitrRepType.T("ITransId");
        }
        if (!CouponRedemption.filterUser.v1()) {
            CouponRedemption.filterUser = EntityTypes.zEmitrRepType.T("IUser");
        }
        if (!CouponRedemption.transactionId.v1()) {
            CouponRedemption.transactionId = EntityTypes.zEmitrRepType.T("ZtrnId");
        }
        if (!CouponRedemption.kunnr.v1()) {
            CouponRedemption.kunnr = EntityTypes.zEmitrRepType.T("Kunnr");
        }
        if (!CouponRedemption.name1.v1()) {
            CouponRedemption.name1 = EntityTypes.zEmitrRepType.T("Name1");
        }
        if (!CouponRedemption.mobileNo.v1()) {
            CouponRedemption.mobileNo = EntityTypes.zEmitrRepType.T("Mobno");
        }
        if (!CouponRedemption.amount.v1()) {
            CouponRedemption.amount = EntityTypes.zEmitrRepType.T("Amount");
        }
        if (!CouponRedemption.couponCount.v1()) {
            CouponRedemption.couponCount = EntityTypes.zEmitrRepType.T("NoOfCoupons");
        }
        // Count and value come in four pairs: ZvalidCoupons with ZvalidCvalue, ZrejCoupons with
        // ZrejCvalue, ZexpCoupons with ZexpCvalue, and ZinvCoupons with ZinvCvalue. Each pair is
        // bound to a matching pair of fields.
        if (!CouponRedemption.validCoupons.v1()) {
            CouponRedemption.validCoupons = EntityTypes.zEmitrRepType.T("ZvalidCoupons");
        }
        if (!CouponRedemption.validCouponValue.v1()) {
            CouponRedemption.validCouponValue = EntityTypes.zEmitrRepType.T("ZvalidCvalue");
        }
        if (!CouponRedemption.rejectedCoupons.v1()) {
            CouponRedemption.rejectedCoupons = EntityTypes.zEmitrRepType.T("ZrejCoupons");
        }
        if (!CouponRedemption.rejectedCouponValue.v1()) {
            CouponRedemption.rejectedCouponValue = EntityTypes.zEmitrRepType.T("ZrejCvalue");
        }
        if (!CouponRedemption.expiredCoupons.v1()) {
            CouponRedemption.expiredCoupons = EntityTypes.zEmitrRepType.T("ZexpCoupons");
        }
        if (!CouponRedemption.expiredCouponValue.v1()) {
            CouponRedemption.expiredCouponValue = EntityTypes.zEmitrRepType.T("ZexpCvalue");
        }
        if (!CouponRedemption.invalidCoupons.v1()) {
            CouponRedemption.invalidCoupons = EntityTypes.zEmitrRepType.T("ZinvCoupons");
        }
        if (!CouponRedemption.invalidCouponValue.v1()) {
            CouponRedemption.invalidCouponValue = EntityTypes.zEmitrRepType.T("ZinvCvalue");
        }
        if (!CouponRedemption.mobileInvalid.v1()) {
            CouponRedemption.mobileInvalid = EntityTypes.zEmitrRepType.T("MobileInvalid");
        }
        if (!CouponRedemption.redeemDate.v1()) {
            CouponRedemption.redeemDate = EntityTypes.zEmitrRepType.T("RedeemDate");
        }
        // ZcouponID ends in upper-case ID here, while CouponTransaction looked up ZcouponId on
        // tCouponItemType. Each string is looked up against its own type, and case matters, so the
        // two spellings are not interchangeable.
        if (!CouponRedemption.couponId.v1()) {
            CouponRedemption.couponId = EntityTypes.zEmitrRepType.T("ZcouponID");
        }
        if (!CouponRedemption.status.v1()) {
            CouponRedemption.status = EntityTypes.zEmitrRepType.T("Status");
        }
        if (!CouponRedemption.type.v1()) {
            CouponRedemption.type = EntityTypes.zEmitrRepType.T("Type");
        }
        if (!CouponRedemption.message.v1()) {
            CouponRedemption.message = EntityTypes.zEmitrRepType.T("Message");
        }
        // LeaveRequest reads from zLeaveSaveType, fetched as Zleavesave. The field names spell out
        // short strings: AttAbsDays goes to attendanceAbsDays, Begda to beginDate, Endda to
        // endDate and TypeOfLeave to leaveType.
        if (!LeaveRequest.attendanceAbsDays.v1()) {
            LeaveRequest.attendanceAbsDays = EntityTypes.zLeaveSaveType.T("AttAbsDays");
        }
        if (!LeaveRequest.beginDate.v1()) {
            LeaveRequest.beginDate = EntityTypes.zLeaveSaveType.T("Begda");
        }
        if (!LeaveRequest.caseCode.v1()) {
            LeaveRequest.caseCode = EntityTypes.zLeaveSaveType.T("CseCode");
        }
        if (!LeaveRequest.endDate.v1()) {
            LeaveRequest.endDate = EntityTypes.zLeaveSaveType.T("Endda");
        }
        if (!LeaveRequest.imeNo.v1()) {
            LeaveRequest.imeNo = EntityTypes.zLeaveSaveType.T("ImeNo");
        }
        if (!LeaveRequest.reason.v1()) {
            LeaveRequest.reason = EntityTypes.zLeaveSaveType.T("Reason");
        }
        if (!LeaveRequest.leaveType.v1()) {
            LeaveRequest.leaveType = EntityTypes.zLeaveSaveType.T("TypeOfLeave");
        }
        if (!LeaveRequest.halfDay.v1()) {
            LeaveRequest.halfDay = EntityTypes.zLeaveSaveType.T("ZhalfDay");
        }
        if (!LeaveRequest.session.v1()) {
            LeaveRequest.session = EntityTypes.zLeaveSaveType.T("Zsession");
        }
        // LeaveRequest ends with ReturnCode and ReturnText, not the Type and Message pair that
        // most other classes here bind last.
        if (!LeaveRequest.returnCode.v1()) {
            LeaveRequest.returnCode = EntityTypes.zLeaveSaveType.T("ReturnCode");
        }
        if (!LeaveRequest.returnText.v1()) {
            LeaveRequest.returnText = EntityTypes.zLeaveSaveType.T("ReturnText");
        }
        // PartStock reads from zMaPredAnlysType (Zma_predanlys), not from zPartStockType. The type
        // fetched as Zpartstock feeds PartDiscount further down, so class names here do not follow
        // type names.
        if (!PartStock.filterCustname.v1()) {
            PartStock.filterCustname = EntityTypes.zMaPredAnlysType.T("ICustname");
        }
        if (!PartStock.filterCustno.v1()) {
            PartStock.filterCustno = EntityTypes.zMaPredAnlysType.T("ICustno");
        }
        if (!PartStock.filterUname.v1()) {
            PartStock.filterUname = EntityTypes.zMaPredAnlysType.T("IUname");
        }
        if (!PartStock.filterValqty.v1()) {
            PartStock.filterValqty = EntityTypes.zMaPredAnlysType.T("IValqty");
        }
        if (!PartStock.custNum.v1()) {
            PartStock.custNum = EntityTypes.zMaPredAnlysType.T("CustNum");
        }
        if (!PartStock.name.v1()) {
            PartStock.name = EntityTypes.zMaPredAnlysType.T("Name");
        }
        if (!PartStock.partNo.v1()) {
            PartStock.partNo = EntityTypes.zMaPredAnlysType.T("PartNo");
        }
        if (!PartStock.stockValue.v1()) {
            PartStock.stockValue = EntityTypes.zMaPredAnlysType.T("StckVal");
        }
        if (!PartStock.partDescription.v1()) {
            PartStock.partDescription = EntityTypes.zMaPredAnlysType.T("PartDes");
        }
        // Stck_Qty keeps an underscore while StckVal above has none. Both strings are used exactly
        // as written.
        if (!PartStock.stockQty.v1()) {
            PartStock.stockQty = EntityTypes.zMaPredAnlysType.T("Stck_Qty");
        }
        if (!PartStock.type.v1()) {
            PartStock.type = EntityTypes.zMaPredAnlysType.T("Type");
        }
        if (!PartStock.message.v1()) {
            PartStock.message = EntityTypes.zMaPredAnlysType.T("Message");
        }
        // WeeklyVisitPlan reads from zMcabpaType (Zmcabpa). Two inputs, IMonth and IUname, go to
        // filter fields. Counts such as NoCust, NoBp and NoVisit go to descriptive fields like
        // customerCount, bpCount and visitCount.
        if (!WeeklyVisitPlan.filterMonth.v1()) {
            WeeklyVisitPlan.filterMonth = EntityTypes.zMcabpaType.T("IMonth");
        }
        if (!WeeklyVisitPlan.filterUname.v1()) {
            WeeklyVisitPlan.filterUname = EntityTypes.zMcabpaType.T("IUname");
        }
        if (!WeeklyVisitPlan.weekNo.v1()) {
            WeeklyVisitPlan.weekNo = EntityTypes.zMcabpaType.T("WeekNo");
        }
        if (!WeeklyVisitPlan.customerCount.v1()) {
            WeeklyVisitPlan.customerCount = EntityTypes.zMcabpaType.T("NoCust");
        }
        if (!WeeklyVisitPlan.bpCount.v1()) {
            WeeklyVisitPlan.bpCount = EntityTypes.zMcabpaType.T("NoBp");
        }
        if (!WeeklyVisitPlan.visitCount.v1()) {
            WeeklyVisitPlan.visitCount = EntityTypes.zMcabpaType.T("NoVisit");
        }
        if (!WeeklyVisitPlan.unplannedCustomerCount.v1()) {
            WeeklyVisitPlan.unplannedCustomerCount = EntityTypes.zMcabpaType.T("NoUcust");
        }
        if (!WeeklyVisitPlan.unplannedPlanCount.v1()) {
            WeeklyVisitPlan.unplannedPlanCount = EntityTypes.zMcabpaType.T("NoUcplan");
        }
        if (!WeeklyVisitPlan.uncompletedPlanCount.v1()) {
            WeeklyVisitPlan.uncompletedPlanCount = EntityTypes.zMcabpaType.T("NoUncplan");
        }
        if (!WeeklyVisitPlan.adherencePercent.v1()) {
            WeeklyVisitPlan.adherencePercent = EntityTypes.zMcabpaType.T("AdhPerct");
        }
        if (!WeeklyVisitPlan.year.v1()) {
            WeeklyVisitPlan.year = EntityTypes.zMcabpaType.T("Year");
        }
        if (!WeeklyVisitPlan.monthNo.v1()) {
            WeeklyVisitPlan.monthNo = EntityTypes.zMcabpaType.T("Monthno");
        }
        // The _G names form a second set beside NoUcplan, NoUncplan and AdhPerct: No_Ucplan_G,
        // No_Uncplan_G and Adh_perct_G. Each has its own field ending in Goal.
        if (!WeeklyVisitPlan.unplannedPlanGoal.v1()) {
            WeeklyVisitPlan.unplannedPlanGoal = EntityTypes.zMcabpaType.T("No_Ucplan_G");
        }
        if (!WeeklyVisitPlan.uncompletedPlanGoal.v1()) {
            WeeklyVisitPlan.uncompletedPlanGoal = EntityTypes.zMcabpaType.T("No_Uncplan_G");
        }
        if (!WeeklyVisitPlan.adherencePercentGoal.v1()) {
            WeeklyVisitPlan.adherencePercentGoal = EntityTypes.zMcabpaType.T("Adh_perct_G");
        }
        if (!WeeklyVisitPlan.flag.v1()) {
            WeeklyVisitPlan.flag = EntityTypes.zMcabpaType.T("Flag");
        }
        if (!WeeklyVisitPlan.type.v1()) {
            WeeklyVisitPlan.type = EntityTypes.zMcabpaType.T("Type");
        }
        if (!WeeklyVisitPlan.message.v1()) {
            WeeklyVisitPlan.message = EntityTypes.zMcabpaType.T("Message");
        }
        // CustomerHub reads from zMcamcType (Zmcamc). Like CustomerInfo, it stores results in
        // fields ending in Property. The names mix case: ICusthub and Custgroup sit beside NAME,
        // TEL_NUMBER, HUBNAME, ADDRESS and DESPTN.
        if (!CustomerHub.customerHubIdProperty.v1()) {
            CustomerHub.customerHubIdProperty = EntityTypes.zMcamcType.T("ICusthub");
        }
        if (!CustomerHub.userNameProperty.v1()) {
            CustomerHub.userNameProperty = EntityTypes.zMcamcType.T("IUname");
        }
        if (!CustomerHub.custHubProperty.v1()) {
            CustomerHub.custHubProperty = EntityTypes.zMcamcType.T("CustHub");
        }
        if (!CustomerHub.noCountProperty.v1()) {
            CustomerHub.noCountProperty = EntityTypes.zMcamcType.T("NoCount");
        }
        if (!CustomerHub.nameProperty.v1()) {
            CustomerHub.nameProperty = EntityTypes.zMcamcType.T("NAME");
        }
        if (!CustomerHub.custGroupProperty.v1()) {
            CustomerHub.custGroupProperty = EntityTypes.zMcamcType.T("Custgroup");
        }
        if (!CustomerHub.telNumberProperty.v1()) {
            CustomerHub.telNumberProperty = EntityTypes.zMcamcType.T("TEL_NUMBER");
        }
        if (!CustomerHub.hubIdProperty.v1()) {
            CustomerHub.hubIdProperty = EntityTypes.zMcamcType.T("Hubid");
        }
        if (!CustomerHub.hubNameProperty.v1()) {
            CustomerHub.hubNameProperty = EntityTypes.zMcamcType.T("HUBNAME");
        }
        if (!CustomerHub.addressProperty.v1()) {
            CustomerHub.addressProperty = EntityTypes.zMcamcType.T("ADDRESS");
        }
        if (!CustomerHub.descriptionProperty.v1()) {
            CustomerHub.descriptionProperty = EntityTypes.zMcamcType.T("DESPTN");
        }
        if (!CustomerHub.typeProperty.v1()) {
            CustomerHub.typeProperty = EntityTypes.zMcamcType.T("Type");
        }
        if (!CustomerHub.messageProperty.v1()) {
            CustomerHub.messageProperty = EntityTypes.zMcamcType.T("Message");
        }
        // CustomerInfo reads from zMeetHistoryType (Zmeethistory). ICustno goes to
        // customerNoInputProperty and CustomerNo to customerNoProperty, so the two similar field
        // names hold different lookups.
        if (!CustomerInfo.customerNameProperty.v1()) {
            CustomerInfo.customerNameProperty = EntityTypes.zMeetHistoryType.T("ICustname");
        }
        if (!CustomerInfo.customerNoInputProperty.v1()) {
            CustomerInfo.customerNoInputProperty = EntityTypes.zMeetHistoryType.T("ICustno");
        }
        if (!CustomerInfo.userNameProperty.v1()) {
            CustomerInfo.userNameProperty = EntityTypes.zMeetHistoryType.T("IUname");
        }
        if (!CustomerInfo.customerNoProperty.v1()) {
            CustomerInfo.customerNoProperty = EntityTypes.zMeetHistoryType.T("CustomerNo");
        }
        if (!CustomerInfo.custNameProperty.v1()) {
            CustomerInfo.custNameProperty = EntityTypes.zMeetHistoryType.T("CustName");
        }
        if (!CustomerInfo.cdateProperty.v1()) {
            CustomerInfo.cdateProperty = EntityTypes.zMeetHistoryType.T("Cdate");
        }
        if (!CustomerInfo.purposeProperty.v1()) {
            CustomerInfo.purposeProperty = EntityTypes.zMeetHistoryType.T("Purpose");
        }
        if (!CustomerInfo.alcseProperty.v1()) {
            CustomerInfo.alcseProperty = EntityTypes.zMeetHistoryType.T("Alcse");
        }
        if (!CustomerInfo.alnamProperty.v1()) {
            CustomerInfo.alnamProperty = EntityTypes.zMeetHistoryType.T("Alnam");
        }
        if (!CustomerInfo.typeProperty.v1()) {
            CustomerInfo.typeProperty = EntityTypes.zMeetHistoryType.T("Type");
        }
        if (!CustomerInfo.messageProperty.v1()) {
            CustomerInfo.messageProperty = EntityTypes.zMeetHistoryType.T("Message");
        }
        // HubSalesEntity reads from zMpHubAnlysType (Zmp_hubanlys). Its inputs are IMonth, IUname,
        // IClnin, IFdate and ITdate. It shares the names HubNm and SalVal with MonthlySales and
        // PgagSalesEntity, each looked up on its own type.
        if (!HubSalesEntity.iMonth.v1()) {
            HubSalesEntity.iMonth = EntityTypes.zMpHubAnlysType.T("IMonth");
        }
        if (!HubSalesEntity.iUname.v1()) {
            HubSalesEntity.iUname = EntityTypes.zMpHubAnlysType.T("IUname");
        }
        if (!HubSalesEntity.iClnin.v1()) {
            HubSalesEntity.iClnin = EntityTypes.zMpHubAnlysType.T("IClnin");
        }
        if (!HubSalesEntity.iFdate.v1()) {
            HubSalesEntity.iFdate = EntityTypes.zMpHubAnlysType.T("IFdate");
        }
        if (!HubSalesEntity.iTdate.v1()) {
            HubSalesEntity.iTdate = EntityTypes.zMpHubAnlysType.T("ITdate");
        }
        if (!HubSalesEntity.hubNm.v1()) {
            HubSalesEntity.hubNm = EntityTypes.zMpHubAnlysType.T("HubNm");
        }
        if (!HubSalesEntity.salVal.v1()) {
            HubSalesEntity.salVal = EntityTypes.zMpHubAnlysType.T("SalVal");
        }
        if (!HubSalesEntity.type.v1()) {
            HubSalesEntity.type = EntityTypes.zMpHubAnlysType.T("Type");
        }
        if (!HubSalesEntity.message.v1()) {
            HubSalesEntity.message = EntityTypes.zMpHubAnlysType.T("Message");
        }
        // PgagSalesEntity reads from zMpPgagAnlysType (Zmp_pgag_anlys). It binds the same names as
        // MonthlySales except IMvgr1 and IMvgr2, each looked up against this type.
        if (!PgagSalesEntity.iMonth.v1()) {
            PgagSalesEntity.iMonth = EntityTypes.zMpPgagAnlysType.T("IMonth");
        }
        if (!PgagSalesEntity.iPgag.v1()) {
            PgagSalesEntity.iPgag = EntityTypes.zMpPgagAnlysType.T("IPgag");
        }
        if (!PgagSalesEntity.iUname.v1()) {
            PgagSalesEntity.iUname = EntityTypes.zMpPgagAnlysType.T("IUname");
        }
        if (!PgagSalesEntity.iYear.v1()) {
            PgagSalesEntity.iYear = EntityTypes.zMpPgagAnlysType.T("IYear");
        }
        if (!PgagSalesEntity.pgagNm.v1()) {
            PgagSalesEntity.pgagNm = EntityTypes.zMpPgagAnlysType.T("PgagNm");
        }
        if (!PgagSalesEntity.salVal.v1()) {
            PgagSalesEntity.salVal = EntityTypes.zMpPgagAnlysType.T("SalVal");
        }
        if (!PgagSalesEntity.hubNm.v1()) {
            PgagSalesEntity.hubNm = EntityTypes.zMpPgagAnlysType.T("HubNm");
        }
        if (!PgagSalesEntity.type.v1()) {
            PgagSalesEntity.type = EntityTypes.zMpPgagAnlysType.T("Type");
        }
        if (!PgagSalesEntity.message.v1()) {
            PgagSalesEntity.message = EntityTypes.zMpPgagAnlysType.T("Message");
        }
        // DealerInfoEntity reads from zPartsDealerType (Zpartsdealer). Many of its names recur on
        // zPartStockType for PartDiscount, such as ISrpid, Srpid, Cname, Plant, Part1, Matkl,
        // Rate, Lbkum, Maktx, Area and Discount. The two classes still keep separate fields filled
        // from different types.
        if (!DealerInfoEntity.iSrpid.v1()) {
            DealerInfoEntity.iSrpid = EntityTypes.zPartsDealerType.T("ISrpid");
        }
        if (!DealerInfoEntity.iWerks.v1()) {
            DealerInfoEntity.iWerks = EntityTypes.zPartsDealerType.T("IWerks");
        }
        if (!DealerInfoEntity.srpid.v1()) {
            DealerInfoEntity.srpid = EntityTypes.zPartsDealerType.T("Srpid");
        }
        if (!DealerInfoEntity.cname.v1()) {
            DealerInfoEntity.cname = EntityTypes.zPartsDealerType.T("Cname");
        }
        if (!DealerInfoEntity.plant.v1()) {
            DealerInfoEntity.plant = EntityTypes.zPartsDealerType.T("Plant");
        }
        if (!DealerInfoEntity.part1.v1()) {
            DealerInfoEntity.part1 = EntityTypes.zPartsDealerType.T("Part1");
        }
        if (!DealerInfoEntity.matkl.v1()) {
            DealerInfoEntity.matkl = EntityTypes.zPartsDealerType.T("Matkl");
        }
        if (!DealerInfoEntity.rate.v1()) {
            DealerInfoEntity.rate = EntityTypes.zPartsDealerType.T("Rate");
        }
        if (!DealerInfoEntity.lbkum.v1()) {
            DealerInfoEntity.lbkum = EntityTypes.zPartsDealerType.T("Lbkum");
        }
        if (!DealerInfoEntity.maktx.v1()) {
            DealerInfoEntity.maktx = EntityTypes.zPartsDealerType.T("Maktx");
        }
        if (!DealerInfoEntity.mgDescription.v1()) {
            DealerInfoEntity.mgDescription = EntityTypes.zPartsDealerType.T("MgDescription");
        }
        // Doutlet here becomes Doulet on zPartStockType. The spellings differ by one letter, and
        // each has to match its own type.
        if (!DealerInfoEntity.doutlet.v1()) {
            DealerInfoEntity.doutlet = EntityTypes.zPartsDealerType.T("Doutlet");
        }
        if (!DealerInfoEntity.area.v1()) {
            DealerInfoEntity.area = EntityTypes.zPartsDealerType.T("Area");
        }
        if (!DealerInfoEntity.noCount.v1()) {
            DealerInfoEntity.noCount = EntityTypes.zPartsDealerType.T("NoCount");
        }
        if (!DealerInfoEntity.brcode.v1()) {
            DealerInfoEntity.brcode = EntityTypes.zPartsDealerType.T("Brcode");
        }
        if (!DealerInfoEntity.brnam.v1()) {
            DealerInfoEntity.brnam = EntityTypes.zPartsDealerType.T("Brnam");
        }
        if (!DealerInfoEntity.discount.v1()) {
            DealerInfoEntity.discount = EntityTypes.zPartsDealerType.T("Discount");
        }
        if (!DealerInfoEntity.discval.v1()) {
            DealerInfoEntity.discval = EntityTypes.zPartsDealerType.T("Discval");
        }
        if (!DealerInfoEntity.type.v1()) {
            DealerInfoEntity.type = EntityTypes.zPartsDealerType.T("Type");
        }
        if (!DealerInfoEntity.message.v1()) {
            DealerInfoEntity.message = EntityTypes.zPartsDealerType.T("Message");
        }
        // CouponEntity reads from zPartsMechType (Zpartsmech). Four I-prefixed inputs come first,
        // then CpCode, Matnr, Maktx and CouponCount.
        if (!CouponEntity.iCse.v1()) {
            CouponEntity.iCse = EntityTypes.zPartsMechType.T("ICse");
        }
        if (!CouponEntity.iGjahr.v1()) {
            CouponEntity.iGjahr = EntityTypes.zPartsMechType.T("IGjahr");
        }
        if (!CouponEntity.iMonat.v1()) {
            CouponEntity.iMonat = EntityTypes.zPartsMechType.T("IMonat");
        }
        if (!CouponEntity.iFlag.v1()) {
            CouponEntity.iFlag = EntityTypes.zPartsMechType.T("IFlag");
        }
        if (!CouponEntity.cpCode.v1()) {
            CouponEntity.cpCode = EntityTypes.zPartsMechType.T("CpCode");
        }
        if (!CouponEntity.matnr.v1()) {
            CouponEntity.matnr = EntityTypes.zPartsMechType.T("Matnr");
        }
        if (!CouponEntity.maktx.v1()) {
            CouponEntity.maktx = EntityTypes.zPartsMechType.T("Maktx");
        }
        if (!CouponEntity.couponCount.v1()) {
            CouponEntity.couponCount = EntityTypes.zPartsMechType.T("CouponCount");
        }
        if (!CouponEntity.type.v1()) {
            CouponEntity.type = EntityTypes.zPartsMechType.T("Type");
        }
        if (!CouponEntity.message.v1()) {
            CouponEntity.message = EntityTypes.zPartsMechType.T("Message");
        }
        // PartDiscount reads from zPartStockType (Zpartstock) and is the longest block in
        // bindFields. It starts with nine I-prefixed inputs, including IPart1 to IPart5, then
        // moves to plain names.
        if (!PartDiscount.iPart1.v1()) {
            PartDiscount.iPart1 = EntityTypes.zPartStockType.T("IPart1");
        }
        if (!PartDiscount.iPart2.v1()) {
            PartDiscount.iPart2 = EntityTypes.zPartStockType.T("IPart2");
        }
        if (!PartDiscount.iPart3.v1()) {
            PartDiscount.iPart3 = EntityTypes.zPartStockType.T("IPart3");
        }
        if (!PartDiscount.iPart4.v1()) {
            PartDiscount.iPart4 = EntityTypes.zPartStockType.T("IPart4");
        }
        if (!PartDiscount.iPart5.v1()) {
            PartDiscount.iPart5 = EntityTypes.zPartStockType.T("IPart5");
        }
        if (!PartDiscount.iAggregate.v1()) {
            PartDiscount.iAggregate = EntityTypes.zPartStockType.T("IAggregate");
        }
        if (!PartDiscount.iProduct.v1()) {
            PartDiscount.iProduct = EntityTypes.zPartStockType.T("IProduct");
        }
        if (!PartDiscount.iSrpid.v1()) {
            PartDiscount.iSrpid = EntityTypes.zPartStockType.T("ISrpid");
        }
        if (!PartDiscount.iCusreg.v1()) {
            PartDiscount.iCusreg = EntityTypes.zPartStockType.T("ICusreg");
        }
        if (!PartDiscount.mandt.v1()) {
            PartDiscount.mandt = EntityTypes.zPartStockType.T("Mandt");
        }
        if (!PartDiscount.srpid.v1()) {
            PartDiscount.srpid = EntityTypes.zPartStockType.T("Srpid");
        }
        if (!PartDiscount.cname.v1()) {
            PartDiscount.cname = EntityTypes.zPartStockType.T("Cname");
        }
        if (!PartDiscount.plant.v1()) {
            PartDiscount.plant = EntityTypes.zPartStockType.T("Plant");
        }
        if (!PartDiscount.part1.v1()) {
            PartDiscount.part1 = EntityTypes.zPartStockType.T("Part1");
        }
        if (!PartDiscount.matkl.v1()) {
            PartDiscount.matkl = EntityTypes.zPartStockType.T("Matkl");
        }
        if (!PartDiscount.rate.v1()) {
            PartDiscount.rate = EntityTypes.zPartStockType.T("Rate");
        }
        if (!PartDiscount.lbkum.v1()) {
            PartDiscount.lbkum = EntityTypes.zPartStockType.T("Lbkum");
        }
        if (!PartDiscount.maktx.v1()) {
            PartDiscount.maktx = EntityTypes.zPartStockType.T("Maktx");
        }
        if (!PartDiscount.description.v1()) {
            PartDiscount.description = EntityTypes.zPartStockType.T("Description");
        }
        if (!PartDiscount.doulet.v1()) {
            PartDiscount.doulet = EntityTypes.zPartStockType.T("Doulet");
        }
        if (!PartDiscount.area.v1()) {
            PartDiscount.area = EntityTypes.zPartStockType.T("Area");
        }
        if (!PartDiscount.count.v1()) {
            PartDiscount.count = EntityTypes.zPartStockType.T("Count");
        }
        if (!PartDiscount.branchcode.v1()) {
            PartDiscount.branchcode = EntityTypes.zPartStockType.T("Branchcode");
        }
        if (!PartDiscount.branchname.v1()) {
            PartDiscount.branchname = EntityTypes.zPartStockType.T("Branchname");
        }
        if (!PartDiscount.discountgrp.v1()) {
            PartDiscount.discountgrp = EntityTypes.zPartStockType.T("Discountgrp");
        }
        if (!PartDiscount.discount.v1()) {
            PartDiscount.discount = EntityTypes.zPartStockType.T("Discount");
        }
        // CGST, UGST, SGST, IGST and HSN are fully upper case, and the Java fields lower them. The
        // lookup uses the upper-case string.
        if (!PartDiscount.cgst.v1()) {
            PartDiscount.cgst = EntityTypes.zPartStockType.T("CGST");
        }
        if (!PartDiscount.ugst.v1()) {
            PartDiscount.ugst = EntityTypes.zPartStockType.T("UGST");
        }
        if (!PartDiscount.sgst.v1()) {
            PartDiscount.sgst = EntityTypes.zPartStockType.T("SGST");
        }
        if (!PartDiscount.igst.v1()) {
            PartDiscount.igst = EntityTypes.zPartStockType.T("IGST");
        }
        if (!PartDiscount.hsn.v1()) {
            PartDiscount.hsn = EntityTypes.zPartStockType.T("HSN");
        }
        // Key is looked up as an ordinary property name through the same T call and v1 guard as
        // its neighbours.
        if (!PartDiscount.key.v1()) {
            PartDiscount.key = EntityTypes.zPartStockType.T("Key");
        }
        if (!PartDiscount.type.v1()) {
            PartDiscount.type = EntityTypes.zPartStockType.T("Type");
        }
        if (!PartDiscount.message.v1()) {
            PartDiscount.message = EntityTypes.zPartStockType.T("Message");
        }
        // SalesTarget, the last class bound, reads from zSalesAnalyticsType (Zsalesanalytics).
        // Five I-prefixed inputs go to iX fields, and Target, Actual and AchvPer go to target,
        // actual and achvPer.
        if (!SalesTarget.iFmonth.v1()) {
            SalesTarget.iFmonth = EntityTypes.zSalesAnalyticsType.T("IFmonth");
        }
        if (!SalesTarget.iMonth.v1()) {
            SalesTarget.iMonth = EntityTypes.zSalesAnalyticsType.T("IMonth");
        }
        if (!SalesTarget.iTmonth.v1()) {
            SalesTarget.iTmonth = EntityTypes.zSalesAnalyticsType.T("ITmonth");
        }
        if (!SalesTarget.iUname.v1()) {
            SalesTarget.iUname = EntityTypes.zSalesAnalyticsType.T("IUname");
        }
        if (!SalesTarget.iYear.v1()) {
            SalesTarget.iYear = EntityTypes.zSalesAnalyticsType.T("IYear");
        }
        if (!SalesTarget.target.v1()) {
            SalesTarget.target = EntityTypes.zSalesAnalyticsType.T("Target");
        }
        if (!SalesTarget.actual.v1()) {
            SalesTarget.actual = EntityTypes.zSalesAnalyticsType.T("Actual");
        }
        if (!SalesTarget.achvPer.v1()) {
            SalesTarget.achvPer = EntityTypes.zSalesAnalyticsType.T("AchvPer");
        }
        if (!SalesTarget.type.v1()) {
            SalesTarget.type = EntityTypes.zSalesAnalyticsType.T("Type");
        }
        // Final guarded assignment. Once bindFields returns, initialize calls
        // SchemaRegistrar.register.
        if (!SalesTarget.message.v1()) {
            SalesTarget.message = EntityTypes.zSalesAnalyticsType.T("Message");
        }
    }
}
