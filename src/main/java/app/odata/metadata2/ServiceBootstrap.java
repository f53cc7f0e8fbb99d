/*
 * Binds the service metadata into static fields that other model classes read. initialize sets two
 * flags on the context, stores it in ODataModel.context, fills the bindings through bindEntities,
 * and then calls ODataBootstrap.registerAll. bindEntities runs in a fixed order: it resolves
 * entity types by namespace-qualified name, then entity sets by bare name, then copies the sets
 * into CouponDataService, then looks up each entity class's property fields on the types from the
 * first step. Every lookup is guarded, so a field whose check returns true keeps its current value
 * and a second run only replaces the rest. The class keeps no state of its own; all results live
 * in static fields of the model classes.
 */
package app.odata.metadata2;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.odata.csdl.CsdlContext;

import app.coupon.model.BillingAddressEntity;
import app.coupon.model.CodeEntity;
import app.coupon.model.CouponDataService;
import app.coupon.model.CouponItemEntity;
import app.coupon.model.FinalEntity;
import app.coupon.model.Issue;
import app.coupon.model.Item;
import app.coupon.model.ReturnMessage;
import app.coupon.model.ODataModel;
import app.coupon.model.Part;
import app.coupon.model.ShipAddress;

/**
 * Binds the entity types, entity sets and properties of the ZDBM_DCR_LCV_SRV_01 metadata to the model's static fields.
 */
public abstract class ServiceBootstrap {

    /**
     * Configures the metadata, stores it in the model and resolves all bindings.
     *
     * @param context the service metadata
     */
    public static void initialize(CsdlContext context) {
        // Both flags are set on the context before it is stored in ODataModel.context and before
        // any lookup runs, so they are already in place when the binding steps and registerAll
        // execute.
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        // The context is stored before binding starts. bindEntities does not read this field; it
        // uses its own parameter, which is the same reference passed along from initialize.
        ODataModel.context = context;
        // This call must come before registerAll, because it assigns every static type, set and
        // property field used later. If any call inside it throws, registerAll is never reached,
        // and fields assigned before that point keep their new values with no rollback.
        bindEntities(context);
        // Called last, with no arguments, after the context has been stored and all bindings have
        // been filled in static fields.
        ODataBootstrap.registerAll();
    }

    /**
     * Fills static binding fields in four steps that depend on each other. Property lookups call T
     * on ODataModel.EntityTypes fields, so the type step must run first. The CouponDataService
     * copies read ODataModel.EntitySets, so the set step must run before them. Moving these blocks
     * around would make a later step read a field that has not yet been assigned in this run.
     */
    private static void bindEntities(CsdlContext context) {
        // Runs on the context before the first getEntityType call, so whatever it does to the
        // context is done before any lookup uses it.
        q0_2.a(context);
        // Types are looked up by namespace-qualified name; for example, baddressType comes from
        // "ZDBM_DCR_LCV_SRV_01.TBaddress". The field is read before it may be assigned, so it must
        // already be non-null when this line runs, or the i0 call throws NullPointerException. The
        // same rule applies to every guarded field below.
        if (!ODataModel.EntityTypes.baddressType.i0()) ODataModel.EntityTypes.baddressType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TBaddress");
        if (!ODataModel.EntityTypes.codeType.i0()) ODataModel.EntityTypes.codeType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TCode");
        if (!ODataModel.EntityTypes.couponItemType.i0()) ODataModel.EntityTypes.couponItemType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TCouponItem");
        if (!ODataModel.EntityTypes.finalType.i0()) ODataModel.EntityTypes.finalType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TFinal");
        if (!ODataModel.EntityTypes.issueType.i0()) ODataModel.EntityTypes.issueType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TIssue");
        if (!ODataModel.EntityTypes.itemType.i0()) ODataModel.EntityTypes.itemType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TItem");
        if (!ODataModel.EntityTypes.partType.i0()) ODataModel.EntityTypes.partType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TPart");
        if (!ODataModel.EntityTypes.returnType.i0()) ODataModel.EntityTypes.returnType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TReturn");
        // The type step covers nine types, one for each entity class bound in the property step
        // below; saddressType is used by ShipAddress.
        if (!ODataModel.EntityTypes.saddressType.i0()) ODataModel.EntityTypes.saddressType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TSaddress");

        // Sets are looked up by bare name without the namespace prefix, for example
        // "TBaddressSet", unlike the types above. The guard follows the same pattern but uses Y as
        // its check, and each set field must again be non-null before its line runs.
        if (!ODataModel.EntitySets.baddressSet.Y()) ODataModel.EntitySets.baddressSet = context.getEntitySet("TBaddressSet");
        // The string "TCodeSet" is also passed for FinalEntity.codeSetNav further down, but there
        // it goes to T on finalType, not to getEntitySet, so the two fields come from different
        // lookups.
        if (!ODataModel.EntitySets.codeSet.Y()) ODataModel.EntitySets.codeSet = context.getEntitySet("TCodeSet");
        if (!ODataModel.EntitySets.couponItemSet.Y()) ODataModel.EntitySets.couponItemSet = context.getEntitySet("TCouponItemSet");
        if (!ODataModel.EntitySets.finalSet.Y()) ODataModel.EntitySets.finalSet = context.getEntitySet("TFinalSet");
        if (!ODataModel.EntitySets.issueSet.Y()) ODataModel.EntitySets.issueSet = context.getEntitySet("TIssueSet");
        // The string "TItemSet" is also used for FinalEntity.itemSetNav, which is looked up on
        // finalType. Renaming one of them does not change the other.
        if (!ODataModel.EntitySets.itemSet.Y()) ODataModel.EntitySets.itemSet = context.getEntitySet("TItemSet");
        if (!ODataModel.EntitySets.partSet.Y()) ODataModel.EntitySets.partSet = context.getEntitySet("TPartSet");
        if (!ODataModel.EntitySets.returnSet.Y()) ODataModel.EntitySets.returnSet = context.getEntitySet("TReturnSet");
        if (!ODataModel.EntitySets.saddressSet.Y()) ODataModel.EntitySets.saddressSet = context.getEntitySet("TSaddressSet");

        // These copies run without a guard after the set step. CouponDataService therefore ends up
        // holding whatever ODataModel.EntitySets holds at this point, whether the value was just
        // looked up or kept from before. If an ODataModel.EntitySets field is reassigned later,
        // that change does not reach these copies unless this block runs again.
        CouponDataService.baddressSet = ODataModel.EntitySets.baddressSet;
        CouponDataService.codeSet = ODataModel.EntitySets.codeSet;
        CouponDataService.couponItemSet = ODataModel.EntitySets.couponItemSet;
        CouponDataService.finalSet = ODataModel.EntitySets.finalSet;
        CouponDataService.issueSet = ODataModel.EntitySets.issueSet;
        CouponDataService.itemSet = ODataModel.EntitySets.itemSet;
        CouponDataService.partSet = ODataModel.EntitySets.partSet;
        CouponDataService.returnSet = ODataModel.EntitySets.returnSet;
        // All nine sets are copied. A set added to the set step needs its own copy line here, or
        // CouponDataService will not see it.
        CouponDataService.saddressSet = ODataModel.EntitySets.saddressSet;

        // Property fields are looked up by exact string name through T on the type resolved in the
        // first step; for example, BillingAddressEntity.dcracBadd comes from "Dcrac_Badd" on
        // baddressType. Each field is checked with v1, and because the check reads the field, the
        // field must be non-null before its line runs.
        if (!BillingAddressEntity.dcracBadd.v1()) BillingAddressEntity.dcracBadd = ODataModel.EntityTypes.baddressType.T("Dcrac_Badd");
        if (!BillingAddressEntity.kunnrBadd.v1()) BillingAddressEntity.kunnrBadd = ODataModel.EntityTypes.baddressType.T("Kunnr_Badd");
        if (!BillingAddressEntity.kunn2Badd.v1()) BillingAddressEntity.kunn2Badd = ODataModel.EntityTypes.baddressType.T("Kunn2_Badd");
        if (!BillingAddressEntity.doornoBadd.v1()) BillingAddressEntity.doornoBadd = ODataModel.EntityTypes.baddressType.T("Doorno_Badd");
        if (!BillingAddressEntity.street1Badd.v1()) BillingAddressEntity.street1Badd = ODataModel.EntityTypes.baddressType.T("Street1_Badd");
        if (!BillingAddressEntity.street2Badd.v1()) BillingAddressEntity.street2Badd = ODataModel.EntityTypes.baddressType.T("Street2_Badd");
        if (!BillingAddressEntity.cityBadd.v1()) BillingAddressEntity.cityBadd = ODataModel.EntityTypes.baddressType.T("City_Badd");
        if (!BillingAddressEntity.pinBadd.v1()) BillingAddressEntity.pinBadd = ODataModel.EntityTypes.baddressType.T("Pin_Badd");
        // CodeEntity takes three properties from codeType. CodeEntity.mandt and
        // CouponItemEntity.mandt both use the name "Mandt", but they are looked up on different
        // types, so each field gets its own result.
        if (!CodeEntity.mandt.v1()) CodeEntity.mandt = ODataModel.EntityTypes.codeType.T("Mandt");
        if (!CodeEntity.scncd.v1()) CodeEntity.scncd = ODataModel.EntityTypes.codeType.T("Scncd");
        if (!CodeEntity.dcrac.v1()) CodeEntity.dcrac = ODataModel.EntityTypes.codeType.T("Dcrac");
        // CouponItemEntity takes seventeen properties from couponItemType. The Java field names
        // lower-case the first letter of the string; for example, "ZtrnId" becomes ztrnId.
        if (!CouponItemEntity.mandt.v1()) CouponItemEntity.mandt = ODataModel.EntityTypes.couponItemType.T("Mandt");
        if (!CouponItemEntity.zuid.v1()) CouponItemEntity.zuid = ODataModel.EntityTypes.couponItemType.T("Zuid");
        if (!CouponItemEntity.ztrnId.v1()) CouponItemEntity.ztrnId = ODataModel.EntityTypes.couponItemType.T("ZtrnId");
        if (!CouponItemEntity.zmobileNum.v1()) CouponItemEntity.zmobileNum = ODataModel.EntityTypes.couponItemType.T("ZmobileNum");
        if (!CouponItemEntity.zcouponId.v1()) CouponItemEntity.zcouponId = ODataModel.EntityTypes.couponItemType.T("ZcouponId");
        if (!CouponItemEntity.zcouponValue.v1()) CouponItemEntity.zcouponValue = ODataModel.EntityTypes.couponItemType.T("ZcouponValue");
        if (!CouponItemEntity.kunnr.v1()) CouponItemEntity.kunnr = ODataModel.EntityTypes.couponItemType.T("Kunnr");
        // The order of lines within one class's group does not matter. Each line reads only the
        // type field and its own target field, so adding or moving a line here affects no other
        // binding.
        if (!CouponItemEntity.processingFlag.v1()) CouponItemEntity.processingFlag = ODataModel.EntityTypes.couponItemType.T("ProcessingFlag");
        if (!CouponItemEntity.status.v1()) CouponItemEntity.status = ODataModel.EntityTypes.couponItemType.T("Status");
        if (!CouponItemEntity.sflar.v1()) CouponItemEntity.sflar = ODataModel.EntityTypes.couponItemType.T("Sflar");
        if (!CouponItemEntity.erdat.v1()) CouponItemEntity.erdat = ODataModel.EntityTypes.couponItemType.T("Erdat");
        if (!CouponItemEntity.erzet.v1()) CouponItemEntity.erzet = ODataModel.EntityTypes.couponItemType.T("Erzet");
        if (!CouponItemEntity.ernam.v1()) CouponItemEntity.ernam = ODataModel.EntityTypes.couponItemType.T("Ernam");
        if (!CouponItemEntity.aenam.v1()) CouponItemEntity.aenam = ODataModel.EntityTypes.couponItemType.T("Aenam");
        if (!CouponItemEntity.aedat.v1()) CouponItemEntity.aedat = ODataModel.EntityTypes.couponItemType.T("Aedat");
        if (!CouponItemEntity.ztimeChan.v1()) CouponItemEntity.ztimeChan = ODataModel.EntityTypes.couponItemType.T("ZtimeChan");
        if (!CouponItemEntity.delflg.v1()) CouponItemEntity.delflg = ODataModel.EntityTypes.couponItemType.T("Delflg");
        // FinalEntity draws every field from finalType, including names that also appear on other
        // types. The fields are grouped by suffix: the _Final names, then _Sadd, _Badd and _Issue,
        // then four unsuffixed names, then three fields whose Java names end in Nav.
        if (!FinalEntity.dcracFinal.v1()) FinalEntity.dcracFinal = ODataModel.EntityTypes.finalType.T("Dcrac_Final");
        if (!FinalEntity.kunnrFinal.v1()) FinalEntity.kunnrFinal = ODataModel.EntityTypes.finalType.T("Kunnr_Final");
        if (!FinalEntity.name1Final.v1()) FinalEntity.name1Final = ODataModel.EntityTypes.finalType.T("Name1_Final");
        if (!FinalEntity.titleFinal.v1()) FinalEntity.titleFinal = ODataModel.EntityTypes.finalType.T("Title_Final");
        if (!FinalEntity.albusFinal.v1()) FinalEntity.albusFinal = ODataModel.EntityTypes.finalType.T("Albus_Final");
        if (!FinalEntity.alfltFinal.v1()) FinalEntity.alfltFinal = ODataModel.EntityTypes.finalType.T("Alflt_Final");
        if (!FinalEntity.cbussFinal.v1()) FinalEntity.cbussFinal = ODataModel.EntityTypes.finalType.T("Cbuss_Final");
        if (!FinalEntity.caldtFinal.v1()) FinalEntity.caldtFinal = ODataModel.EntityTypes.finalType.T("Caldt_Final");
        if (!FinalEntity.nxadtFinal.v1()) FinalEntity.nxadtFinal = ODataModel.EntityTypes.finalType.T("Nxadt_Final");
        if (!FinalEntity.cclasFinal.v1()) FinalEntity.cclasFinal = ODataModel.EntityTypes.finalType.T("Cclas_Final");
        if (!FinalEntity.cctgyFinal.v1()) FinalEntity.cctgyFinal = ODataModel.EntityTypes.finalType.T("Cctgy_Final");
        if (!FinalEntity.ctypeFinal.v1()) FinalEntity.ctypeFinal = ODataModel.EntityTypes.finalType.T("Ctype_Final");
        if (!FinalEntity.caltyFinal.v1()) FinalEntity.caltyFinal = ODataModel.EntityTypes.finalType.T("Calty_Final");
        if (!FinalEntity.vistyFinal.v1()) FinalEntity.vistyFinal = ODataModel.EntityTypes.finalType.T("Visty_Final");
        if (!FinalEntity.mobnoFinal.v1()) FinalEntity.mobnoFinal = ODataModel.EntityTypes.finalType.T("Mobno_Final");
        if (!FinalEntity.hubidFinal.v1()) FinalEntity.hubidFinal = ODataModel.EntityTypes.finalType.T("Hubid_Final");
        if (!FinalEntity.jobpmFinal.v1()) FinalEntity.jobpmFinal = ODataModel.EntityTypes.finalType.T("Jobpm_Final");
        if (!FinalEntity.srpidFinal.v1()) FinalEntity.srpidFinal = ODataModel.EntityTypes.finalType.T("Srpid_Final");
        if (!FinalEntity.paymtFinal.v1()) FinalEntity.paymtFinal = ODataModel.EntityTypes.finalType.T("Paymt_Final");
        if (!FinalEntity.longtFinal.v1()) FinalEntity.longtFinal = ODataModel.EntityTypes.finalType.T("Longt_Final");
        if (!FinalEntity.latitFinal.v1()) FinalEntity.latitFinal = ODataModel.EntityTypes.finalType.T("Latit_Final");
        if (!FinalEntity.scncdFinal.v1()) FinalEntity.scncdFinal = ODataModel.EntityTypes.finalType.T("Scncd_Final");
        if (!FinalEntity.sapcdFinal.v1()) FinalEntity.sapcdFinal = ODataModel.EntityTypes.finalType.T("Sapcd_Final");
        // These _Sadd names repeat the ones bound for ShipAddress at the end of the method, but
        // here they are looked up on finalType. FinalEntity.dcracSadd and ShipAddress.dcracSadd
        // are therefore separate lookups against different types.
        if (!FinalEntity.dcracSadd.v1()) FinalEntity.dcracSadd = ODataModel.EntityTypes.finalType.T("Dcrac_Sadd");
        if (!FinalEntity.kunnrSadd.v1()) FinalEntity.kunnrSadd = ODataModel.EntityTypes.finalType.T("Kunnr_Sadd");
        if (!FinalEntity.kunn2Sadd.v1()) FinalEntity.kunn2Sadd = ODataModel.EntityTypes.finalType.T("Kunn2_Sadd");
        if (!FinalEntity.doornoSadd.v1()) FinalEntity.doornoSadd = ODataModel.EntityTypes.finalType.T("Doorno_Sadd");
        if (!FinalEntity.street1Sadd.v1()) FinalEntity.street1Sadd = ODataModel.EntityTypes.finalType.T("Street1_Sadd");
        if (!FinalEntity.street2Sadd.v1()) FinalEntity.street2Sadd = ODataModel.EntityTypes.finalType.T("Street2_Sadd");
        if (!FinalEntity.citySadd.v1()) FinalEntity.citySadd = ODataModel.EntityTypes.finalType.T("City_Sadd");
        if (!FinalEntity.pinSadd.v1()) FinalEntity.pinSadd = ODataModel.EntityTypes.finalType.T("Pin_Sadd");
        // The same applies to the _Badd group. It matches BillingAddressEntity's eight names, but
        // it is resolved through finalType rather than baddressType.
        if (!FinalEntity.dcracBadd.v1()) FinalEntity.dcracBadd = ODataModel.EntityTypes.finalType.T("Dcrac_Badd");
        if (!FinalEntity.kunnrBadd.v1()) FinalEntity.kunnrBadd = ODataModel.EntityTypes.finalType.T("Kunnr_Badd");
        if (!FinalEntity.kunn2Badd.v1()) FinalEntity.kunn2Badd = ODataModel.EntityTypes.finalType.T("Kunn2_Badd");
        if (!FinalEntity.doornoBadd.v1()) FinalEntity.doornoBadd = ODataModel.EntityTypes.finalType.T("Doorno_Badd");
        if (!FinalEntity.street1Badd.v1()) FinalEntity.street1Badd = ODataModel.EntityTypes.finalType.T("Street1_Badd");
        if (!FinalEntity.street2Badd.v1()) FinalEntity.street2Badd = ODataModel.EntityTypes.finalType.T("Street2_Badd");
        if (!FinalEntity.cityBadd.v1()) FinalEntity.cityBadd = ODataModel.EntityTypes.finalType.T("City_Badd");
        if (!FinalEntity.pinBadd.v1()) FinalEntity.pinBadd = ODataModel.EntityTypes.finalType.T("Pin_Badd");
        // The thirty-three _Issue names here are the same thirty-three that Issue binds below from
        // issueType. If the service renames one, both lists need the same edit, because neither
        // class reads the other's fields.
        if (!FinalEntity.dcracIssue.v1()) FinalEntity.dcracIssue = ODataModel.EntityTypes.finalType.T("Dcrac_Issue");
        if (!FinalEntity.werksIssue.v1()) FinalEntity.werksIssue = ODataModel.EntityTypes.finalType.T("Werks_Issue");
        if (!FinalEntity.kunnrIssue.v1()) FinalEntity.kunnrIssue = ODataModel.EntityTypes.finalType.T("Kunnr_Issue");
        if (!FinalEntity.srepiIssue.v1()) FinalEntity.srepiIssue = ODataModel.EntityTypes.finalType.T("Srepi_Issue");
        if (!FinalEntity.isstyIssue.v1()) FinalEntity.isstyIssue = ODataModel.EntityTypes.finalType.T("Issty_Issue");
        if (!FinalEntity.ernamIssue.v1()) FinalEntity.ernamIssue = ODataModel.EntityTypes.finalType.T("Ernam_Issue");
        if (!FinalEntity.repdtIssue.v1()) FinalEntity.repdtIssue = ODataModel.EntityTypes.finalType.T("Repdt_Issue");
        if (!FinalEntity.cclasIssue.v1()) FinalEntity.cclasIssue = ODataModel.EntityTypes.finalType.T("Cclas_Issue");
        if (!FinalEntity.cctgyIssue.v1()) FinalEntity.cctgyIssue = ODataModel.EntityTypes.finalType.T("Cctgy_Issue");
        if (!FinalEntity.ctypeIssue.v1()) FinalEntity.ctypeIssue = ODataModel.EntityTypes.finalType.T("Ctype_Issue");
        if (!FinalEntity.caltyIssue.v1()) FinalEntity.caltyIssue = ODataModel.EntityTypes.finalType.T("Calty_Issue");
        if (!FinalEntity.vistyIssue.v1()) FinalEntity.vistyIssue = ODataModel.EntityTypes.finalType.T("Visty_Issue");
        if (!FinalEntity.caldtIssue.v1()) FinalEntity.caldtIssue = ODataModel.EntityTypes.finalType.T("Caldt_Issue");
        if (!FinalEntity.nxadtIssue.v1()) FinalEntity.nxadtIssue = ODataModel.EntityTypes.finalType.T("Nxadt_Issue");
        if (!FinalEntity.mobnoIssue.v1()) FinalEntity.mobnoIssue = ODataModel.EntityTypes.finalType.T("Mobno_Issue");
        if (!FinalEntity.hubidIssue.v1()) FinalEntity.hubidIssue = ODataModel.EntityTypes.finalType.T("Hubid_Issue");
        if (!FinalEntity.albusIssue.v1()) FinalEntity.albusIssue = ODataModel.EntityTypes.finalType.T("Albus_Issue");
        if (!FinalEntity.alfltIssue.v1()) FinalEntity.alfltIssue = ODataModel.EntityTypes.finalType.T("Alflt_Issue");
        if (!FinalEntity.jobpmIssue.v1()) FinalEntity.jobpmIssue = ODataModel.EntityTypes.finalType.T("Jobpm_Issue");
        if (!FinalEntity.paymtIssue.v1()) FinalEntity.paymtIssue = ODataModel.EntityTypes.finalType.T("Paymt_Issue");
        if (!FinalEntity.ordvlIssue.v1()) FinalEntity.ordvlIssue = ODataModel.EntityTypes.finalType.T("Ordvl_Issue");
        if (!FinalEntity.waersIssue.v1()) FinalEntity.waersIssue = ODataModel.EntityTypes.finalType.T("Waers_Issue");
        if (!FinalEntity.remrkIssue.v1()) FinalEntity.remrkIssue = ODataModel.EntityTypes.finalType.T("Remrk_Issue");
        if (!FinalEntity.priceIssue.v1()) FinalEntity.priceIssue = ODataModel.EntityTypes.finalType.T("Price_Issue");
        if (!FinalEntity.avbltIssue.v1()) FinalEntity.avbltIssue = ODataModel.EntityTypes.finalType.T("Avblt_Issue");
        if (!FinalEntity.crdltIssue.v1()) FinalEntity.crdltIssue = ODataModel.EntityTypes.finalType.T("Crdlt_Issue");
        if (!FinalEntity.partcIssue.v1()) FinalEntity.partcIssue = ODataModel.EntityTypes.finalType.T("Partc_Issue");
        if (!FinalEntity.emitrIssue.v1()) FinalEntity.emitrIssue = ODataModel.EntityTypes.finalType.T("Emitr_Issue");
        if (!FinalEntity.qtclmIssue.v1()) FinalEntity.qtclmIssue = ODataModel.EntityTypes.finalType.T("Qtclm_Issue");
        if (!FinalEntity.vbelnIssue.v1()) FinalEntity.vbelnIssue = ODataModel.EntityTypes.finalType.T("Vbeln_Issue");
        if (!FinalEntity.originIssue.v1()) FinalEntity.originIssue = ODataModel.EntityTypes.finalType.T("Origin_Issue");
        if (!FinalEntity.scncdIssue.v1()) FinalEntity.scncdIssue = ODataModel.EntityTypes.finalType.T("Scncd_Issue");
        if (!FinalEntity.sapcdIssue.v1()) FinalEntity.sapcdIssue = ODataModel.EntityTypes.finalType.T("Sapcd_Issue");
        // The remaining unsuffixed names, such as "TransId", are looked up the same way. "Type"
        // and "Message" also appear under ReturnMessage, but on returnType.
        if (!FinalEntity.transId.v1()) FinalEntity.transId = ODataModel.EntityTypes.finalType.T("TransId");
        // The Java field noCoupons is bound from the string "NO_Coupons". Renaming the field needs
        // no change to the string, but editing the string changes which name is looked up.
        if (!FinalEntity.noCoupons.v1()) FinalEntity.noCoupons = ODataModel.EntityTypes.finalType.T("NO_Coupons");
        if (!FinalEntity.type.v1()) FinalEntity.type = ODataModel.EntityTypes.finalType.T("Type");
        if (!FinalEntity.message.v1()) FinalEntity.message = ODataModel.EntityTypes.finalType.T("Message");
        // These three fields are assigned through the same T call on finalType as the plain
        // properties, using the names "TCouponSet", "TCodeSet" and "TItemSet", and they are
        // guarded with v1 in the same way.
        if (!FinalEntity.couponSetNav.v1()) FinalEntity.couponSetNav = ODataModel.EntityTypes.finalType.T("TCouponSet");
        if (!FinalEntity.codeSetNav.v1()) FinalEntity.codeSetNav = ODataModel.EntityTypes.finalType.T("TCodeSet");
        if (!FinalEntity.itemSetNav.v1()) FinalEntity.itemSetNav = ODataModel.EntityTypes.finalType.T("TItemSet");
        // Issue takes its thirty-three fields from issueType, in the same order and with the same
        // strings as FinalEntity's _Issue group above.
        if (!Issue.dcracIssue.v1()) Issue.dcracIssue = ODataModel.EntityTypes.issueType.T("Dcrac_Issue");
        if (!Issue.werksIssue.v1()) Issue.werksIssue = ODataModel.EntityTypes.issueType.T("Werks_Issue");
        if (!Issue.kunnrIssue.v1()) Issue.kunnrIssue = ODataModel.EntityTypes.issueType.T("Kunnr_Issue");
        if (!Issue.srepiIssue.v1()) Issue.srepiIssue = ODataModel.EntityTypes.issueType.T("Srepi_Issue");
        if (!Issue.isstyIssue.v1()) Issue.isstyIssue = ODataModel.EntityTypes.issueType.T("Issty_Issue");
        if (!Issue.ernamIssue.v1()) Issue.ernamIssue = ODataModel.EntityTypes.issueType.T("Ernam_Issue");
        if (!Issue.repdtIssue.v1()) Issue.repdtIssue = ODataModel.EntityTypes.issueType.T("Repdt_Issue");
        if (!Issue.cclasIssue.v1()) Issue.cclasIssue = ODataModel.EntityTypes.issueType.T("Cclas_Issue");
        if (!Issue.cctgyIssue.v1()) Issue.cctgyIssue = ODataModel.EntityTypes.issueType.T("Cctgy_Issue");
        if (!Issue.ctypeIssue.v1()) Issue.ctypeIssue = ODataModel.EntityTypes.issueType.T("Ctype_Issue");
        if (!Issue.caltyIssue.v1()) Issue.caltyIssue = ODataModel.EntityTypes.issueType.T("Calty_Issue");
        if (!Issue.vistyIssue.v1()) Issue.vistyIssue = ODataModel.EntityTypes.issueType.T("Visty_Issue");
        if (!Issue.caldtIssue.v1()) Issue.caldtIssue = ODataModel.EntityTypes.issueType.T("Caldt_Issue");
        if (!Issue.nxadtIssue.v1()) Issue.nxadtIssue = ODataModel.EntityTypes.issueType.T("Nxadt_Issue");
        if (!Issue.mobnoIssue.v1()) Issue.mobnoIssue = ODataModel.EntityTypes.issueType.T("Mobno_Issue");
        if (!Issue.hubidIssue.v1()) Issue.hubidIssue = ODataModel.EntityTypes.issueType.T("Hubid_Issue");
        if (!Issue.albusIssue.v1()) Issue.albusIssue = ODataModel.EntityTypes.issueType.T("Albus_Issue");
        if (!Issue.alfltIssue.v1()) Issue.alfltIssue = ODataModel.EntityTypes.issueType.T("Alflt_Issue");
        if (!Issue.jobpmIssue.v1()) Issue.jobpmIssue = ODataModel.EntityTypes.issueType.T("Jobpm_Issue");
        if (!Issue.paymtIssue.v1()) Issue.paymtIssue = ODataModel.EntityTypes.issueType.T("Paymt_Issue");
        if (!Issue.ordvlIssue.v1()) Issue.ordvlIssue = ODataModel.EntityTypes.issueType.T("Ordvl_Issue");
        if (!Issue.waersIssue.v1()) Issue.waersIssue = ODataModel.EntityTypes.issueType.T("Waers_Issue");
        if (!Issue.remrkIssue.v1()) Issue.remrkIssue = ODataModel.EntityTypes.issueType.T("Remrk_Issue");
        if (!Issue.priceIssue.v1()) Issue.priceIssue = ODataModel.EntityTypes.issueType.T("Price_Issue");
        if (!Issue.avbltIssue.v1()) Issue.avbltIssue = ODataModel.EntityTypes.issueType.T("Avblt_Issue");
        if (!Issue.crdltIssue.v1()) Issue.crdltIssue = ODataModel.EntityTypes.issueType.T("Crdlt_Issue");
        if (!Issue.partcIssue.v1()) Issue.partcIssue = ODataModel.EntityTypes.issueType.T("Partc_Issue");
        if (!Issue.emitrIssue.v1()) Issue.emitrIssue = ODataModel.EntityTypes.issueType.T("Emitr_Issue");
        if (!Issue.qtclmIssue.v1()) Issue.qtclmIssue = ODataModel.EntityTypes.issueType.T("Qtclm_Issue");
        if (!Issue.vbelnIssue.v1()) Issue.vbelnIssue = ODataModel.EntityTypes.issueType.T("Vbeln_Issue");
        if (!Issue.originIssue.v1()) Issue.originIssue = ODataModel.EntityTypes.issueType.T("Origin_Issue");
        if (!Issue.scncdIssue.v1()) Issue.scncdIssue = ODataModel.EntityTypes.issueType.T("Scncd_Issue");
        if (!Issue.sapcdIssue.v1()) Issue.sapcdIssue = ODataModel.EntityTypes.issueType.T("Sapcd_Issue");
        // Item takes its fields from itemType, mostly with the _Item suffix. Inner underscores are
        // dropped from the Java name but kept in the string; for example, "Zzparts_recomflag_Item"
        // binds zzpartsRecomflagItem.
        if (!Item.dcracItem.v1()) Item.dcracItem = ODataModel.EntityTypes.itemType.T("Dcrac_Item");
        if (!Item.srpidItem.v1()) Item.srpidItem = ODataModel.EntityTypes.itemType.T("Srpid_Item");
        if (!Item.kunnrItem.v1()) Item.kunnrItem = ODataModel.EntityTypes.itemType.T("Kunnr_Item");
        if (!Item.werksItem.v1()) Item.werksItem = ODataModel.EntityTypes.itemType.T("Werks_Item");
        if (!Item.aufartItem.v1()) Item.aufartItem = ODataModel.EntityTypes.itemType.T("Aufart_Item");
        if (!Item.vbelnItem.v1()) Item.vbelnItem = ODataModel.EntityTypes.itemType.T("Vbeln_Item");
        if (!Item.vbelpItem.v1()) Item.vbelpItem = ODataModel.EntityTypes.itemType.T("Vbelp_Item");
        if (!Item.budatItem.v1()) Item.budatItem = ODataModel.EntityTypes.itemType.T("Budat_Item");
        if (!Item.fkdatItem.v1()) Item.fkdatItem = ODataModel.EntityTypes.itemType.T("Fkdat_Item");
        if (!Item.priorityItem.v1()) Item.priorityItem = ODataModel.EntityTypes.itemType.T("Priority_Item");
        if (!Item.partNoItem.v1()) Item.partNoItem = ODataModel.EntityTypes.itemType.T("PartNo_Item");
        if (!Item.qtyItem.v1()) Item.qtyItem = ODataModel.EntityTypes.itemType.T("Qty_Item");
        if (!Item.uomItem.v1()) Item.uomItem = ODataModel.EntityTypes.itemType.T("Uom_Item");
        if (!Item.rateItem.v1()) Item.rateItem = ODataModel.EntityTypes.itemType.T("Rate_Item");
        if (!Item.discountItem.v1()) Item.discountItem = ODataModel.EntityTypes.itemType.T("Discount_Item");
        if (!Item.tvalueItem.v1()) Item.tvalueItem = ODataModel.EntityTypes.itemType.T("Tvalue_Item");
        if (!Item.kunagItem.v1()) Item.kunagItem = ODataModel.EntityTypes.itemType.T("Kunag_Item");
        if (!Item.kunweItem.v1()) Item.kunweItem = ODataModel.EntityTypes.itemType.T("Kunwe_Item");
        if (!Item.vhvinItem.v1()) Item.vhvinItem = ODataModel.EntityTypes.itemType.T("Vhvin_Item");
        if (!Item.zzmodelItem.v1()) Item.zzmodelItem = ODataModel.EntityTypes.itemType.T("Zzmodel_Item");
        if (!Item.zzpapplItem.v1()) Item.zzpapplItem = ODataModel.EntityTypes.itemType.T("Zzpappl_Item");
        if (!Item.zzsapplItem.v1()) Item.zzsapplItem = ODataModel.EntityTypes.itemType.T("Zzsappl_Item");
        if (!Item.zzsgmntItem.v1()) Item.zzsgmntItem = ODataModel.EntityTypes.itemType.T("Zzsgmnt_Item");
        if (!Item.zzhubcdItem.v1()) Item.zzhubcdItem = ODataModel.EntityTypes.itemType.T("Zzhubcd_Item");
        if (!Item.zzpartsRecomflagItem.v1()) Item.zzpartsRecomflagItem = ODataModel.EntityTypes.itemType.T("Zzparts_recomflag_Item");
        // The last Item field passes "TFinal", which is the bare type name without the namespace
        // prefix, as its property name to T on itemType.
        if (!Item.tFinal.v1()) Item.tFinal = ODataModel.EntityTypes.itemType.T("TFinal");
        // Part takes seven properties from partType. Each string ends in _Part, and the field name
        // lower-cases its first letter.
        if (!Part.dcracPart.v1()) Part.dcracPart = ODataModel.EntityTypes.partType.T("Dcrac_Part");
        if (!Part.part1Part.v1()) Part.part1Part = ODataModel.EntityTypes.partType.T("Part1_Part");
        if (!Part.partdPart.v1()) Part.partdPart = ODataModel.EntityTypes.partType.T("Partd_Part");
        if (!Part.qtyPart.v1()) Part.qtyPart = ODataModel.EntityTypes.partType.T("Qty_Part");
        if (!Part.ratePart.v1()) Part.ratePart = ODataModel.EntityTypes.partType.T("Rate_Part");
        if (!Part.currencyPart.v1()) Part.currencyPart = ODataModel.EntityTypes.partType.T("Currency_Part");
        if (!Part.tvaluePart.v1()) Part.tvaluePart = ODataModel.EntityTypes.partType.T("Tvalue_Part");
        // ReturnMessage binds to the TReturn type through returnType. The names "Type" and "Message"
        // also exist on TFinal and are bound separately there as FinalEntity.type and
        // FinalEntity.message.
        if (!ReturnMessage.type.v1()) ReturnMessage.type = ODataModel.EntityTypes.returnType.T("Type");
        // This is the second and last field on returnType. Both ReturnMessage lines depend on
        // returnType having been resolved from "ZDBM_DCR_LCV_SRV_01.TReturn" in the type step.
        if (!ReturnMessage.message.v1()) ReturnMessage.message = ODataModel.EntityTypes.returnType.T("Message");
        // ShipAddress takes its eight fields from saddressType, the last type in the type step. It
        // uses the same strings as FinalEntity's _Sadd group, but resolves them on a different
        // type.
        if (!ShipAddress.dcracSadd.v1()) ShipAddress.dcracSadd = ODataModel.EntityTypes.saddressType.T("Dcrac_Sadd");
        if (!ShipAddress.kunnrSadd.v1()) ShipAddress.kunnrSadd = ODataModel.EntityTypes.saddressType.T("Kunnr_Sadd");
        if (!ShipAddress.kunn2Sadd.v1()) ShipAddress.kunn2Sadd = ODataModel.EntityTypes.saddressType.T("Kunn2_Sadd");
        if (!ShipAddress.doornoSadd.v1()) ShipAddress.doornoSadd = ODataModel.EntityTypes.saddressType.T("Doorno_Sadd");
        if (!ShipAddress.street1Sadd.v1()) ShipAddress.street1Sadd = ODataModel.EntityTypes.saddressType.T("Street1_Sadd");
        if (!ShipAddress.street2Sadd.v1()) ShipAddress.street2Sadd = ODataModel.EntityTypes.saddressType.T("Street2_Sadd");
        if (!ShipAddress.citySadd.v1()) ShipAddress.citySadd = ODataModel.EntityTypes.saddressType.T("City_Sadd");
        // This is the final assignment. The method returns nothing, so initialize gets no report
        // of which fields were replaced in this run and which kept their earlier values.
        if (!ShipAddress.pinSadd.v1()) ShipAddress.pinSadd = ODataModel.EntityTypes.saddressType.T("Pin_Sadd");
    }

}
