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
import app.coupon.model.Message2;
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
        // Both flags are set before the context is published to the model, so no reader of
        // ODataModel.context sees it without them.
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        // The context is stored before any binding is resolved, so code that reads
        // ODataModel.context during bindEntities already sees this instance with both flags set.
        ODataModel.context = context;
        // Must follow the assignment to ODataModel.context and precede registerAll.
        bindEntities(context);
        // Runs last, so by the time it runs every field assigned in bindEntities holds its value.
        ODataBootstrap.registerAll();
    }

    /**
     * Entity types are bound first, then entity sets, then properties. Every property lookup reads
     * a type field set in the first block, so a property line moved above its type line would look
     * the property up on an unresolved type. Only unresolved fields are looked up, so calling this
     * again skips work already done but never rebinds to a new context.
     */
    private static void bindEntities(CsdlContext context) {
        // Runs on the context before any type, set or property is looked up; keep it first.
        q0_2.a(context);
        // Each field is read through isResolved() before it is assigned, so every static field
        // must already hold a non-null object when this runs; a null field throws
        // NullPointerException here. A field already resolved is kept, so a second initialize with
        // another context leaves it bound to the first context's metadata.
        if (!ODataModel.EntityTypes.baddressType.isResolved()) ODataModel.EntityTypes.baddressType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TBaddress");
        if (!ODataModel.EntityTypes.codeType.isResolved()) ODataModel.EntityTypes.codeType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TCode");
        if (!ODataModel.EntityTypes.couponItemType.isResolved()) ODataModel.EntityTypes.couponItemType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TCouponItem");
        if (!ODataModel.EntityTypes.finalType.isResolved()) ODataModel.EntityTypes.finalType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TFinal");
        if (!ODataModel.EntityTypes.issueType.isResolved()) ODataModel.EntityTypes.issueType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TIssue");
        if (!ODataModel.EntityTypes.itemType.isResolved()) ODataModel.EntityTypes.itemType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TItem");
        if (!ODataModel.EntityTypes.partType.isResolved()) ODataModel.EntityTypes.partType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TPart");
        if (!ODataModel.EntityTypes.returnType.isResolved()) ODataModel.EntityTypes.returnType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TReturn");
        if (!ODataModel.EntityTypes.saddressType.isResolved()) ODataModel.EntityTypes.saddressType = context.getEntityType("ZDBM_DCR_LCV_SRV_01.TSaddress");

        // Entity set names are unqualified, unlike the type names above, which carry the
        // "ZDBM_DCR_LCV_SRV_01." prefix. Both kinds must match the metadata exactly, including
        // case.
        if (!ODataModel.EntitySets.baddressSet.isResolved()) ODataModel.EntitySets.baddressSet = context.getEntitySet("TBaddressSet");
        if (!ODataModel.EntitySets.codeSet.isResolved()) ODataModel.EntitySets.codeSet = context.getEntitySet("TCodeSet");
        if (!ODataModel.EntitySets.couponItemSet.isResolved()) ODataModel.EntitySets.couponItemSet = context.getEntitySet("TCouponItemSet");
        if (!ODataModel.EntitySets.finalSet.isResolved()) ODataModel.EntitySets.finalSet = context.getEntitySet("TFinalSet");
        if (!ODataModel.EntitySets.issueSet.isResolved()) ODataModel.EntitySets.issueSet = context.getEntitySet("TIssueSet");
        if (!ODataModel.EntitySets.itemSet.isResolved()) ODataModel.EntitySets.itemSet = context.getEntitySet("TItemSet");
        if (!ODataModel.EntitySets.partSet.isResolved()) ODataModel.EntitySets.partSet = context.getEntitySet("TPartSet");
        if (!ODataModel.EntitySets.returnSet.isResolved()) ODataModel.EntitySets.returnSet = context.getEntitySet("TReturnSet");
        if (!ODataModel.EntitySets.saddressSet.isResolved()) ODataModel.EntitySets.saddressSet = context.getEntitySet("TSaddressSet");

        // Copied unconditionally, so CouponDataService always gets whatever ODataModel holds,
        // whether resolved just now or kept from an earlier call. These lines must stay after the
        // entity set block, or they copy unresolved values.
        CouponDataService.baddressSet = ODataModel.EntitySets.baddressSet;
        CouponDataService.codeSet = ODataModel.EntitySets.codeSet;
        CouponDataService.couponItemSet = ODataModel.EntitySets.couponItemSet;
        CouponDataService.finalSet = ODataModel.EntitySets.finalSet;
        CouponDataService.issueSet = ODataModel.EntitySets.issueSet;
        CouponDataService.itemSet = ODataModel.EntitySets.itemSet;
        CouponDataService.partSet = ODataModel.EntitySets.partSet;
        CouponDataService.returnSet = ODataModel.EntitySets.returnSet;
        CouponDataService.saddressSet = ODataModel.EntitySets.saddressSet;

        if (!BillingAddressEntity.dcracBadd.isResolved()) BillingAddressEntity.dcracBadd = ODataModel.EntityTypes.baddressType.getProperty("Dcrac_Badd");
        if (!BillingAddressEntity.kunnrBadd.isResolved()) BillingAddressEntity.kunnrBadd = ODataModel.EntityTypes.baddressType.getProperty("Kunnr_Badd");
        if (!BillingAddressEntity.kunn2Badd.isResolved()) BillingAddressEntity.kunn2Badd = ODataModel.EntityTypes.baddressType.getProperty("Kunn2_Badd");
        if (!BillingAddressEntity.doornoBadd.isResolved()) BillingAddressEntity.doornoBadd = ODataModel.EntityTypes.baddressType.getProperty("Doorno_Badd");
        if (!BillingAddressEntity.street1Badd.isResolved()) BillingAddressEntity.street1Badd = ODataModel.EntityTypes.baddressType.getProperty("Street1_Badd");
        if (!BillingAddressEntity.street2Badd.isResolved()) BillingAddressEntity.street2Badd = ODataModel.EntityTypes.baddressType.getProperty("Street2_Badd");
        if (!BillingAddressEntity.cityBadd.isResolved()) BillingAddressEntity.cityBadd = ODataModel.EntityTypes.baddressType.getProperty("City_Badd");
        if (!BillingAddressEntity.pinBadd.isResolved()) BillingAddressEntity.pinBadd = ODataModel.EntityTypes.baddressType.getProperty("Pin_Badd");
        // "Mandt" exists on both TCode and TCouponItem. CodeEntity.mandt and
        // CouponItemEntity.mandt are separate bindings, each looked up on its own type.
        if (!CodeEntity.mandt.isResolved()) CodeEntity.mandt = ODataModel.EntityTypes.codeType.getProperty("Mandt");
        if (!CodeEntity.scncd.isResolved()) CodeEntity.scncd = ODataModel.EntityTypes.codeType.getProperty("Scncd");
        if (!CodeEntity.dcrac.isResolved()) CodeEntity.dcrac = ODataModel.EntityTypes.codeType.getProperty("Dcrac");
        if (!CouponItemEntity.mandt.isResolved()) CouponItemEntity.mandt = ODataModel.EntityTypes.couponItemType.getProperty("Mandt");
        if (!CouponItemEntity.zuid.isResolved()) CouponItemEntity.zuid = ODataModel.EntityTypes.couponItemType.getProperty("Zuid");
        if (!CouponItemEntity.ztrnId.isResolved()) CouponItemEntity.ztrnId = ODataModel.EntityTypes.couponItemType.getProperty("ZtrnId");
        if (!CouponItemEntity.zmobileNum.isResolved()) CouponItemEntity.zmobileNum = ODataModel.EntityTypes.couponItemType.getProperty("ZmobileNum");
        if (!CouponItemEntity.zcouponId.isResolved()) CouponItemEntity.zcouponId = ODataModel.EntityTypes.couponItemType.getProperty("ZcouponId");
        if (!CouponItemEntity.zcouponValue.isResolved()) CouponItemEntity.zcouponValue = ODataModel.EntityTypes.couponItemType.getProperty("ZcouponValue");
        if (!CouponItemEntity.kunnr.isResolved()) CouponItemEntity.kunnr = ODataModel.EntityTypes.couponItemType.getProperty("Kunnr");
        if (!CouponItemEntity.processingFlag.isResolved()) CouponItemEntity.processingFlag = ODataModel.EntityTypes.couponItemType.getProperty("ProcessingFlag");
        if (!CouponItemEntity.status.isResolved()) CouponItemEntity.status = ODataModel.EntityTypes.couponItemType.getProperty("Status");
        if (!CouponItemEntity.sflar.isResolved()) CouponItemEntity.sflar = ODataModel.EntityTypes.couponItemType.getProperty("Sflar");
        if (!CouponItemEntity.erdat.isResolved()) CouponItemEntity.erdat = ODataModel.EntityTypes.couponItemType.getProperty("Erdat");
        if (!CouponItemEntity.erzet.isResolved()) CouponItemEntity.erzet = ODataModel.EntityTypes.couponItemType.getProperty("Erzet");
        if (!CouponItemEntity.ernam.isResolved()) CouponItemEntity.ernam = ODataModel.EntityTypes.couponItemType.getProperty("Ernam");
        if (!CouponItemEntity.aenam.isResolved()) CouponItemEntity.aenam = ODataModel.EntityTypes.couponItemType.getProperty("Aenam");
        if (!CouponItemEntity.aedat.isResolved()) CouponItemEntity.aedat = ODataModel.EntityTypes.couponItemType.getProperty("Aedat");
        if (!CouponItemEntity.ztimeChan.isResolved()) CouponItemEntity.ztimeChan = ODataModel.EntityTypes.couponItemType.getProperty("ZtimeChan");
        if (!CouponItemEntity.delflg.isResolved()) CouponItemEntity.delflg = ODataModel.EntityTypes.couponItemType.getProperty("Delflg");
        // TFinal repeats the shipping, billing and issue columns under the same property names,
        // for example "Dcrac_Sadd", "Kunnr_Badd" and "Dcrac_Issue". Each is looked up on
        // finalType, so FinalEntity.dcracSadd and ShipAddress.dcracSadd are separate bindings, and
        // a renamed property has to be changed in both places.
        if (!FinalEntity.dcracFinal.isResolved()) FinalEntity.dcracFinal = ODataModel.EntityTypes.finalType.getProperty("Dcrac_Final");
        if (!FinalEntity.kunnrFinal.isResolved()) FinalEntity.kunnrFinal = ODataModel.EntityTypes.finalType.getProperty("Kunnr_Final");
        if (!FinalEntity.name1Final.isResolved()) FinalEntity.name1Final = ODataModel.EntityTypes.finalType.getProperty("Name1_Final");
        if (!FinalEntity.titleFinal.isResolved()) FinalEntity.titleFinal = ODataModel.EntityTypes.finalType.getProperty("Title_Final");
        if (!FinalEntity.albusFinal.isResolved()) FinalEntity.albusFinal = ODataModel.EntityTypes.finalType.getProperty("Albus_Final");
        if (!FinalEntity.alfltFinal.isResolved()) FinalEntity.alfltFinal = ODataModel.EntityTypes.finalType.getProperty("Alflt_Final");
        if (!FinalEntity.cbussFinal.isResolved()) FinalEntity.cbussFinal = ODataModel.EntityTypes.finalType.getProperty("Cbuss_Final");
        if (!FinalEntity.caldtFinal.isResolved()) FinalEntity.caldtFinal = ODataModel.EntityTypes.finalType.getProperty("Caldt_Final");
        if (!FinalEntity.nxadtFinal.isResolved()) FinalEntity.nxadtFinal = ODataModel.EntityTypes.finalType.getProperty("Nxadt_Final");
        if (!FinalEntity.cclasFinal.isResolved()) FinalEntity.cclasFinal = ODataModel.EntityTypes.finalType.getProperty("Cclas_Final");
        if (!FinalEntity.cctgyFinal.isResolved()) FinalEntity.cctgyFinal = ODataModel.EntityTypes.finalType.getProperty("Cctgy_Final");
        if (!FinalEntity.ctypeFinal.isResolved()) FinalEntity.ctypeFinal = ODataModel.EntityTypes.finalType.getProperty("Ctype_Final");
        if (!FinalEntity.caltyFinal.isResolved()) FinalEntity.caltyFinal = ODataModel.EntityTypes.finalType.getProperty("Calty_Final");
        if (!FinalEntity.vistyFinal.isResolved()) FinalEntity.vistyFinal = ODataModel.EntityTypes.finalType.getProperty("Visty_Final");
        if (!FinalEntity.mobnoFinal.isResolved()) FinalEntity.mobnoFinal = ODataModel.EntityTypes.finalType.getProperty("Mobno_Final");
        if (!FinalEntity.hubidFinal.isResolved()) FinalEntity.hubidFinal = ODataModel.EntityTypes.finalType.getProperty("Hubid_Final");
        if (!FinalEntity.jobpmFinal.isResolved()) FinalEntity.jobpmFinal = ODataModel.EntityTypes.finalType.getProperty("Jobpm_Final");
        if (!FinalEntity.srpidFinal.isResolved()) FinalEntity.srpidFinal = ODataModel.EntityTypes.finalType.getProperty("Srpid_Final");
        if (!FinalEntity.paymtFinal.isResolved()) FinalEntity.paymtFinal = ODataModel.EntityTypes.finalType.getProperty("Paymt_Final");
        if (!FinalEntity.longtFinal.isResolved()) FinalEntity.longtFinal = ODataModel.EntityTypes.finalType.getProperty("Longt_Final");
        if (!FinalEntity.latitFinal.isResolved()) FinalEntity.latitFinal = ODataModel.EntityTypes.finalType.getProperty("Latit_Final");
        if (!FinalEntity.scncdFinal.isResolved()) FinalEntity.scncdFinal = ODataModel.EntityTypes.finalType.getProperty("Scncd_Final");
        if (!FinalEntity.sapcdFinal.isResolved()) FinalEntity.sapcdFinal = ODataModel.EntityTypes.finalType.getProperty("Sapcd_Final");
        if (!FinalEntity.dcracSadd.isResolved()) FinalEntity.dcracSadd = ODataModel.EntityTypes.finalType.getProperty("Dcrac_Sadd");
        if (!FinalEntity.kunnrSadd.isResolved()) FinalEntity.kunnrSadd = ODataModel.EntityTypes.finalType.getProperty("Kunnr_Sadd");
        if (!FinalEntity.kunn2Sadd.isResolved()) FinalEntity.kunn2Sadd = ODataModel.EntityTypes.finalType.getProperty("Kunn2_Sadd");
        if (!FinalEntity.doornoSadd.isResolved()) FinalEntity.doornoSadd = ODataModel.EntityTypes.finalType.getProperty("Doorno_Sadd");
        if (!FinalEntity.street1Sadd.isResolved()) FinalEntity.street1Sadd = ODataModel.EntityTypes.finalType.getProperty("Street1_Sadd");
        if (!FinalEntity.street2Sadd.isResolved()) FinalEntity.street2Sadd = ODataModel.EntityTypes.finalType.getProperty("Street2_Sadd");
        if (!FinalEntity.citySadd.isResolved()) FinalEntity.citySadd = ODataModel.EntityTypes.finalType.getProperty("City_Sadd");
        if (!FinalEntity.pinSadd.isResolved()) FinalEntity.pinSadd = ODataModel.EntityTypes.finalType.getProperty("Pin_Sadd");
        if (!FinalEntity.dcracBadd.isResolved()) FinalEntity.dcracBadd = ODataModel.EntityTypes.finalType.getProperty("Dcrac_Badd");
        if (!FinalEntity.kunnrBadd.isResolved()) FinalEntity.kunnrBadd = ODataModel.EntityTypes.finalType.getProperty("Kunnr_Badd");
        if (!FinalEntity.kunn2Badd.isResolved()) FinalEntity.kunn2Badd = ODataModel.EntityTypes.finalType.getProperty("Kunn2_Badd");
        if (!FinalEntity.doornoBadd.isResolved()) FinalEntity.doornoBadd = ODataModel.EntityTypes.finalType.getProperty("Doorno_Badd");
        if (!FinalEntity.street1Badd.isResolved()) FinalEntity.street1Badd = ODataModel.EntityTypes.finalType.getProperty("Street1_Badd");
        if (!FinalEntity.street2Badd.isResolved()) FinalEntity.street2Badd = ODataModel.EntityTypes.finalType.getProperty("Street2_Badd");
        if (!FinalEntity.cityBadd.isResolved()) FinalEntity.cityBadd = ODataModel.EntityTypes.finalType.getProperty("City_Badd");
        if (!FinalEntity.pinBadd.isResolved()) FinalEntity.pinBadd = ODataModel.EntityTypes.finalType.getProperty("Pin_Badd");
        if (!FinalEntity.dcracIssue.isResolved()) FinalEntity.dcracIssue = ODataModel.EntityTypes.finalType.getProperty("Dcrac_Issue");
        if (!FinalEntity.werksIssue.isResolved()) FinalEntity.werksIssue = ODataModel.EntityTypes.finalType.getProperty("Werks_Issue");
        if (!FinalEntity.kunnrIssue.isResolved()) FinalEntity.kunnrIssue = ODataModel.EntityTypes.finalType.getProperty("Kunnr_Issue");
        if (!FinalEntity.srepiIssue.isResolved()) FinalEntity.srepiIssue = ODataModel.EntityTypes.finalType.getProperty("Srepi_Issue");
        if (!FinalEntity.isstyIssue.isResolved()) FinalEntity.isstyIssue = ODataModel.EntityTypes.finalType.getProperty("Issty_Issue");
        if (!FinalEntity.ernamIssue.isResolved()) FinalEntity.ernamIssue = ODataModel.EntityTypes.finalType.getProperty("Ernam_Issue");
        if (!FinalEntity.repdtIssue.isResolved()) FinalEntity.repdtIssue = ODataModel.EntityTypes.finalType.getProperty("Repdt_Issue");
        if (!FinalEntity.cclasIssue.isResolved()) FinalEntity.cclasIssue = ODataModel.EntityTypes.finalType.getProperty("Cclas_Issue");
        if (!FinalEntity.cctgyIssue.isResolved()) FinalEntity.cctgyIssue = ODataModel.EntityTypes.finalType.getProperty("Cctgy_Issue");
        if (!FinalEntity.ctypeIssue.isResolved()) FinalEntity.ctypeIssue = ODataModel.EntityTypes.finalType.getProperty("Ctype_Issue");
        if (!FinalEntity.caltyIssue.isResolved()) FinalEntity.caltyIssue = ODataModel.EntityTypes.finalType.getProperty("Calty_Issue");
        if (!FinalEntity.vistyIssue.isResolved()) FinalEntity.vistyIssue = ODataModel.EntityTypes.finalType.getProperty("Visty_Issue");
        if (!FinalEntity.caldtIssue.isResolved()) FinalEntity.caldtIssue = ODataModel.EntityTypes.finalType.getProperty("Caldt_Issue");
        if (!FinalEntity.nxadtIssue.isResolved()) FinalEntity.nxadtIssue = ODataModel.EntityTypes.finalType.getProperty("Nxadt_Issue");
        if (!FinalEntity.mobnoIssue.isResolved()) FinalEntity.mobnoIssue = ODataModel.EntityTypes.finalType.getProperty("Mobno_Issue");
        if (!FinalEntity.hubidIssue.isResolved()) FinalEntity.hubidIssue = ODataModel.EntityTypes.finalType.getProperty("Hubid_Issue");
        if (!FinalEntity.albusIssue.isResolved()) FinalEntity.albusIssue = ODataModel.EntityTypes.finalType.getProperty("Albus_Issue");
        if (!FinalEntity.alfltIssue.isResolved()) FinalEntity.alfltIssue = ODataModel.EntityTypes.finalType.getProperty("Alflt_Issue");
        if (!FinalEntity.jobpmIssue.isResolved()) FinalEntity.jobpmIssue = ODataModel.EntityTypes.finalType.getProperty("Jobpm_Issue");
        if (!FinalEntity.paymtIssue.isResolved()) FinalEntity.paymtIssue = ODataModel.EntityTypes.finalType.getProperty("Paymt_Issue");
        if (!FinalEntity.ordvlIssue.isResolved()) FinalEntity.ordvlIssue = ODataModel.EntityTypes.finalType.getProperty("Ordvl_Issue");
        if (!FinalEntity.waersIssue.isResolved()) FinalEntity.waersIssue = ODataModel.EntityTypes.finalType.getProperty("Waers_Issue");
        if (!FinalEntity.remrkIssue.isResolved()) FinalEntity.remrkIssue = ODataModel.EntityTypes.finalType.getProperty("Remrk_Issue");
        if (!FinalEntity.priceIssue.isResolved()) FinalEntity.priceIssue = ODataModel.EntityTypes.finalType.getProperty("Price_Issue");
        if (!FinalEntity.avbltIssue.isResolved()) FinalEntity.avbltIssue = ODataModel.EntityTypes.finalType.getProperty("Avblt_Issue");
        if (!FinalEntity.crdltIssue.isResolved()) FinalEntity.crdltIssue = ODataModel.EntityTypes.finalType.getProperty("Crdlt_Issue");
        if (!FinalEntity.partcIssue.isResolved()) FinalEntity.partcIssue = ODataModel.EntityTypes.finalType.getProperty("Partc_Issue");
        if (!FinalEntity.emitrIssue.isResolved()) FinalEntity.emitrIssue = ODataModel.EntityTypes.finalType.getProperty("Emitr_Issue");
        if (!FinalEntity.qtclmIssue.isResolved()) FinalEntity.qtclmIssue = ODataModel.EntityTypes.finalType.getProperty("Qtclm_Issue");
        if (!FinalEntity.vbelnIssue.isResolved()) FinalEntity.vbelnIssue = ODataModel.EntityTypes.finalType.getProperty("Vbeln_Issue");
        if (!FinalEntity.originIssue.isResolved()) FinalEntity.originIssue = ODataModel.EntityTypes.finalType.getProperty("Origin_Issue");
        if (!FinalEntity.scncdIssue.isResolved()) FinalEntity.scncdIssue = ODataModel.EntityTypes.finalType.getProperty("Scncd_Issue");
        if (!FinalEntity.sapcdIssue.isResolved()) FinalEntity.sapcdIssue = ODataModel.EntityTypes.finalType.getProperty("Sapcd_Issue");
        if (!FinalEntity.transId.isResolved()) FinalEntity.transId = ODataModel.EntityTypes.finalType.getProperty("TransId");
        // Property names are case-sensitive; "NO_Coupons" keeps its upper-case prefix, unlike the
        // other names.
        if (!FinalEntity.noCoupons.isResolved()) FinalEntity.noCoupons = ODataModel.EntityTypes.finalType.getProperty("NO_Coupons");
        if (!FinalEntity.type.isResolved()) FinalEntity.type = ODataModel.EntityTypes.finalType.getProperty("Type");
        if (!FinalEntity.message.isResolved()) FinalEntity.message = ODataModel.EntityTypes.finalType.getProperty("Message");
        // Navigation properties are looked up with getProperty like plain ones. The strings are
        // property names on TFinal, not entity set names: "TCouponSet" here, against the set
        // "TCouponItemSet" above.
        if (!FinalEntity.couponSetNav.isResolved()) FinalEntity.couponSetNav = ODataModel.EntityTypes.finalType.getProperty("TCouponSet");
        if (!FinalEntity.codeSetNav.isResolved()) FinalEntity.codeSetNav = ODataModel.EntityTypes.finalType.getProperty("TCodeSet");
        if (!FinalEntity.itemSetNav.isResolved()) FinalEntity.itemSetNav = ODataModel.EntityTypes.finalType.getProperty("TItemSet");
        // Issue reads issueType. The same names bound for FinalEntity above come from finalType
        // and are not shared with these fields.
        if (!Issue.dcracIssue.isResolved()) Issue.dcracIssue = ODataModel.EntityTypes.issueType.getProperty("Dcrac_Issue");
        if (!Issue.werksIssue.isResolved()) Issue.werksIssue = ODataModel.EntityTypes.issueType.getProperty("Werks_Issue");
        if (!Issue.kunnrIssue.isResolved()) Issue.kunnrIssue = ODataModel.EntityTypes.issueType.getProperty("Kunnr_Issue");
        if (!Issue.srepiIssue.isResolved()) Issue.srepiIssue = ODataModel.EntityTypes.issueType.getProperty("Srepi_Issue");
        if (!Issue.isstyIssue.isResolved()) Issue.isstyIssue = ODataModel.EntityTypes.issueType.getProperty("Issty_Issue");
        if (!Issue.ernamIssue.isResolved()) Issue.ernamIssue = ODataModel.EntityTypes.issueType.getProperty("Ernam_Issue");
        if (!Issue.repdtIssue.isResolved()) Issue.repdtIssue = ODataModel.EntityTypes.issueType.getProperty("Repdt_Issue");
        if (!Issue.cclasIssue.isResolved()) Issue.cclasIssue = ODataModel.EntityTypes.issueType.getProperty("Cclas_Issue");
        if (!Issue.cctgyIssue.isResolved()) Issue.cctgyIssue = ODataModel.EntityTypes.issueType.getProperty("Cctgy_Issue");
        if (!Issue.ctypeIssue.isResolved()) Issue.ctypeIssue = ODataModel.EntityTypes.issueType.getProperty("Ctype_Issue");
        if (!Issue.caltyIssue.isResolved()) Issue.caltyIssue = ODataModel.EntityTypes.issueType.getProperty("Calty_Issue");
        if (!Issue.vistyIssue.isResolved()) Issue.vistyIssue = ODataModel.EntityTypes.issueType.getProperty("Visty_Issue");
        if (!Issue.caldtIssue.isResolved()) Issue.caldtIssue = ODataModel.EntityTypes.issueType.getProperty("Caldt_Issue");
        if (!Issue.nxadtIssue.isResolved()) Issue.nxadtIssue = ODataModel.EntityTypes.issueType.getProperty("Nxadt_Issue");
        if (!Issue.mobnoIssue.isResolved()) Issue.mobnoIssue = ODataModel.EntityTypes.issueType.getProperty("Mobno_Issue");
        if (!Issue.hubidIssue.isResolved()) Issue.hubidIssue = ODataModel.EntityTypes.issueType.getProperty("Hubid_Issue");
        if (!Issue.albusIssue.isResolved()) Issue.albusIssue = ODataModel.EntityTypes.issueType.getProperty("Albus_Issue");
        if (!Issue.alfltIssue.isResolved()) Issue.alfltIssue = ODataModel.EntityTypes.issueType.getProperty("Alflt_Issue");
        if (!Issue.jobpmIssue.isResolved()) Issue.jobpmIssue = ODataModel.EntityTypes.issueType.getProperty("Jobpm_Issue");
        if (!Issue.paymtIssue.isResolved()) Issue.paymtIssue = ODataModel.EntityTypes.issueType.getProperty("Paymt_Issue");
        if (!Issue.ordvlIssue.isResolved()) Issue.ordvlIssue = ODataModel.EntityTypes.issueType.getProperty("Ordvl_Issue");
        if (!Issue.waersIssue.isResolved()) Issue.waersIssue = ODataModel.EntityTypes.issueType.getProperty("Waers_Issue");
        if (!Issue.remrkIssue.isResolved()) Issue.remrkIssue = ODataModel.EntityTypes.issueType.getProperty("Remrk_Issue");
        if (!Issue.priceIssue.isResolved()) Issue.priceIssue = ODataModel.EntityTypes.issueType.getProperty("Price_Issue");
        if (!Issue.avbltIssue.isResolved()) Issue.avbltIssue = ODataModel.EntityTypes.issueType.getProperty("Avblt_Issue");
        if (!Issue.crdltIssue.isResolved()) Issue.crdltIssue = ODataModel.EntityTypes.issueType.getProperty("Crdlt_Issue");
        if (!Issue.partcIssue.isResolved()) Issue.partcIssue = ODataModel.EntityTypes.issueType.getProperty("Partc_Issue");
        if (!Issue.emitrIssue.isResolved()) Issue.emitrIssue = ODataModel.EntityTypes.issueType.getProperty("Emitr_Issue");
        if (!Issue.qtclmIssue.isResolved()) Issue.qtclmIssue = ODataModel.EntityTypes.issueType.getProperty("Qtclm_Issue");
        if (!Issue.vbelnIssue.isResolved()) Issue.vbelnIssue = ODataModel.EntityTypes.issueType.getProperty("Vbeln_Issue");
        if (!Issue.originIssue.isResolved()) Issue.originIssue = ODataModel.EntityTypes.issueType.getProperty("Origin_Issue");
        if (!Issue.scncdIssue.isResolved()) Issue.scncdIssue = ODataModel.EntityTypes.issueType.getProperty("Scncd_Issue");
        if (!Issue.sapcdIssue.isResolved()) Issue.sapcdIssue = ODataModel.EntityTypes.issueType.getProperty("Sapcd_Issue");
        if (!Item.dcracItem.isResolved()) Item.dcracItem = ODataModel.EntityTypes.itemType.getProperty("Dcrac_Item");
        if (!Item.srpidItem.isResolved()) Item.srpidItem = ODataModel.EntityTypes.itemType.getProperty("Srpid_Item");
        if (!Item.kunnrItem.isResolved()) Item.kunnrItem = ODataModel.EntityTypes.itemType.getProperty("Kunnr_Item");
        if (!Item.werksItem.isResolved()) Item.werksItem = ODataModel.EntityTypes.itemType.getProperty("Werks_Item");
        if (!Item.aufartItem.isResolved()) Item.aufartItem = ODataModel.EntityTypes.itemType.getProperty("Aufart_Item");
        if (!Item.vbelnItem.isResolved()) Item.vbelnItem = ODataModel.EntityTypes.itemType.getProperty("Vbeln_Item");
        if (!Item.vbelpItem.isResolved()) Item.vbelpItem = ODataModel.EntityTypes.itemType.getProperty("Vbelp_Item");
        if (!Item.budatItem.isResolved()) Item.budatItem = ODataModel.EntityTypes.itemType.getProperty("Budat_Item");
        if (!Item.fkdatItem.isResolved()) Item.fkdatItem = ODataModel.EntityTypes.itemType.getProperty("Fkdat_Item");
        if (!Item.priorityItem.isResolved()) Item.priorityItem = ODataModel.EntityTypes.itemType.getProperty("Priority_Item");
        if (!Item.partNoItem.isResolved()) Item.partNoItem = ODataModel.EntityTypes.itemType.getProperty("PartNo_Item");
        if (!Item.qtyItem.isResolved()) Item.qtyItem = ODataModel.EntityTypes.itemType.getProperty("Qty_Item");
        if (!Item.uomItem.isResolved()) Item.uomItem = ODataModel.EntityTypes.itemType.getProperty("Uom_Item");
        if (!Item.rateItem.isResolved()) Item.rateItem = ODataModel.EntityTypes.itemType.getProperty("Rate_Item");
        if (!Item.discountItem.isResolved()) Item.discountItem = ODataModel.EntityTypes.itemType.getProperty("Discount_Item");
        if (!Item.tvalueItem.isResolved()) Item.tvalueItem = ODataModel.EntityTypes.itemType.getProperty("Tvalue_Item");
        if (!Item.kunagItem.isResolved()) Item.kunagItem = ODataModel.EntityTypes.itemType.getProperty("Kunag_Item");
        if (!Item.kunweItem.isResolved()) Item.kunweItem = ODataModel.EntityTypes.itemType.getProperty("Kunwe_Item");
        if (!Item.vhvinItem.isResolved()) Item.vhvinItem = ODataModel.EntityTypes.itemType.getProperty("Vhvin_Item");
        if (!Item.zzmodelItem.isResolved()) Item.zzmodelItem = ODataModel.EntityTypes.itemType.getProperty("Zzmodel_Item");
        if (!Item.zzpapplItem.isResolved()) Item.zzpapplItem = ODataModel.EntityTypes.itemType.getProperty("Zzpappl_Item");
        if (!Item.zzsapplItem.isResolved()) Item.zzsapplItem = ODataModel.EntityTypes.itemType.getProperty("Zzsappl_Item");
        if (!Item.zzsgmntItem.isResolved()) Item.zzsgmntItem = ODataModel.EntityTypes.itemType.getProperty("Zzsgmnt_Item");
        if (!Item.zzhubcdItem.isResolved()) Item.zzhubcdItem = ODataModel.EntityTypes.itemType.getProperty("Zzhubcd_Item");
        // The case must match the metadata exactly: "Zzparts_recomflag_Item", not
        // "Zzparts_Recomflag_Item".
        if (!Item.zzpartsRecomflagItem.isResolved()) Item.zzpartsRecomflagItem = ODataModel.EntityTypes.itemType.getProperty("Zzparts_recomflag_Item");
        // "TFinal" here is a property name on TItem, looked up like any other property, not the
        // entity type "ZDBM_DCR_LCV_SRV_01.TFinal".
        if (!Item.tFinal.isResolved()) Item.tFinal = ODataModel.EntityTypes.itemType.getProperty("TFinal");
        if (!Part.dcracPart.isResolved()) Part.dcracPart = ODataModel.EntityTypes.partType.getProperty("Dcrac_Part");
        if (!Part.part1Part.isResolved()) Part.part1Part = ODataModel.EntityTypes.partType.getProperty("Part1_Part");
        if (!Part.partdPart.isResolved()) Part.partdPart = ODataModel.EntityTypes.partType.getProperty("Partd_Part");
        if (!Part.qtyPart.isResolved()) Part.qtyPart = ODataModel.EntityTypes.partType.getProperty("Qty_Part");
        if (!Part.ratePart.isResolved()) Part.ratePart = ODataModel.EntityTypes.partType.getProperty("Rate_Part");
        if (!Part.currencyPart.isResolved()) Part.currencyPart = ODataModel.EntityTypes.partType.getProperty("Currency_Part");
        if (!Part.tvaluePart.isResolved()) Part.tvaluePart = ODataModel.EntityTypes.partType.getProperty("Tvalue_Part");
        // Message2 binds to the TReturn type through returnType. The names "Type" and "Message"
        // also exist on TFinal and are bound separately there as FinalEntity.type and
        // FinalEntity.message.
        if (!Message2.type.isResolved()) Message2.type = ODataModel.EntityTypes.returnType.getProperty("Type");
        if (!Message2.message.isResolved()) Message2.message = ODataModel.EntityTypes.returnType.getProperty("Message");
        if (!ShipAddress.dcracSadd.isResolved()) ShipAddress.dcracSadd = ODataModel.EntityTypes.saddressType.getProperty("Dcrac_Sadd");
        if (!ShipAddress.kunnrSadd.isResolved()) ShipAddress.kunnrSadd = ODataModel.EntityTypes.saddressType.getProperty("Kunnr_Sadd");
        if (!ShipAddress.kunn2Sadd.isResolved()) ShipAddress.kunn2Sadd = ODataModel.EntityTypes.saddressType.getProperty("Kunn2_Sadd");
        if (!ShipAddress.doornoSadd.isResolved()) ShipAddress.doornoSadd = ODataModel.EntityTypes.saddressType.getProperty("Doorno_Sadd");
        if (!ShipAddress.street1Sadd.isResolved()) ShipAddress.street1Sadd = ODataModel.EntityTypes.saddressType.getProperty("Street1_Sadd");
        if (!ShipAddress.street2Sadd.isResolved()) ShipAddress.street2Sadd = ODataModel.EntityTypes.saddressType.getProperty("Street2_Sadd");
        if (!ShipAddress.citySadd.isResolved()) ShipAddress.citySadd = ODataModel.EntityTypes.saddressType.getProperty("City_Sadd");
        if (!ShipAddress.pinSadd.isResolved()) ShipAddress.pinSadd = ODataModel.EntityTypes.saddressType.getProperty("Pin_Sadd");
    }

}
