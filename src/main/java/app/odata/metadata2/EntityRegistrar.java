/*
 * Hands the coupon model's metadata objects to q0_2.a in a fixed sequence: the nine entity types,
 * then the nine entity sets, then 183 property fields read from the model classes, 201 calls in
 * all. registerAll is the only public entry and forwards straight to the private method, so
 * outside code can run the sequence only as a whole. ODataBootstrap.registerAll calls it as its
 * last step, after Y0 has been called on each entity type with its factory. Nothing is stored or
 * returned here, and nothing in this class records a previous run, so a second call repeats all
 * 201 calls.
 */
package app.odata.metadata2;

import com.sap.cloud.mobile.odata.core.q0_2;

/**
 * Abstract and made up only of static methods, so it is used through its class name and no
 * instance of it is created in this code.
 */
public abstract class EntityRegistrar {
    /**
     * Keeping the sequence in a private method means callers cannot run only part of it; any step
     * that must come before the whole sequence belongs here, ahead of the call.
     */
    public static void registerAll() {
        registerEntityTypes();
    }

    // Passes every entity type, entity set and property to the library, one at a time.
    private static void registerEntityTypes() {
        // The type block, the set block and the property groups all follow the same order of model
        // classes, from baddress and BillingAddressEntity to saddress and ShipAddress, so position
        // n in one block names the same class as position n in the others; a new entity should be
        // slotted in at the same position in all three.
        q0_2.a(app.coupon.model.ODataModel.EntityTypes.baddressType);
        q0_2.a(app.coupon.model.ODataModel.EntityTypes.codeType);
        q0_2.a(app.coupon.model.ODataModel.EntityTypes.couponItemType);
        q0_2.a(app.coupon.model.ODataModel.EntityTypes.finalType);
        q0_2.a(app.coupon.model.ODataModel.EntityTypes.issueType);
        q0_2.a(app.coupon.model.ODataModel.EntityTypes.itemType);
        q0_2.a(app.coupon.model.ODataModel.EntityTypes.partType);
        q0_2.a(app.coupon.model.ODataModel.EntityTypes.returnType);
        q0_2.a(app.coupon.model.ODataModel.EntityTypes.saddressType);
        // All nine types are passed before the first set; codeSet in second place, for example,
        // pairs with codeType in second place above.
        q0_2.a(app.coupon.model.ODataModel.EntitySets.baddressSet);
        q0_2.a(app.coupon.model.ODataModel.EntitySets.codeSet);
        q0_2.a(app.coupon.model.ODataModel.EntitySets.couponItemSet);
        q0_2.a(app.coupon.model.ODataModel.EntitySets.finalSet);
        q0_2.a(app.coupon.model.ODataModel.EntitySets.issueSet);
        q0_2.a(app.coupon.model.ODataModel.EntitySets.itemSet);
        q0_2.a(app.coupon.model.ODataModel.EntitySets.partSet);
        q0_2.a(app.coupon.model.ODataModel.EntitySets.returnSet);
        q0_2.a(app.coupon.model.ODataModel.EntitySets.saddressSet);
        // Properties follow, grouped by declaring class: BillingAddressEntity 8, CodeEntity 3,
        // CouponItemEntity 17, FinalEntity 79, Issue 33, Item 26, Part 7, ReturnMessage 2 and
        // ShipAddress 8, which makes 183 in all. A field added to a model class needs its own line
        // inside that class's group.
        q0_2.a(app.coupon.model.BillingAddressEntity.dcracBadd);
        // FinalEntity declares the same eight Badd names further down; those are separate static
        // fields of another class, so neither group can stand in for the other.
        q0_2.a(app.coupon.model.BillingAddressEntity.kunnrBadd);
        q0_2.a(app.coupon.model.BillingAddressEntity.kunn2Badd);
        q0_2.a(app.coupon.model.BillingAddressEntity.doornoBadd);
        q0_2.a(app.coupon.model.BillingAddressEntity.street1Badd);
        q0_2.a(app.coupon.model.BillingAddressEntity.street2Badd);
        q0_2.a(app.coupon.model.BillingAddressEntity.cityBadd);
        q0_2.a(app.coupon.model.BillingAddressEntity.pinBadd);
        // CodeEntity.mandt and CouponItemEntity.mandt below share a name but belong to different
        // classes, so each needs its own call; the same holds for every repeated name in this
        // method.
        q0_2.a(app.coupon.model.CodeEntity.mandt);
        q0_2.a(app.coupon.model.CodeEntity.scncd);
        q0_2.a(app.coupon.model.CodeEntity.dcrac);
        // CouponItemEntity group of 17 fields, from mandt to delflg.
        q0_2.a(app.coupon.model.CouponItemEntity.mandt);
        q0_2.a(app.coupon.model.CouponItemEntity.zuid);
        q0_2.a(app.coupon.model.CouponItemEntity.ztrnId);
        q0_2.a(app.coupon.model.CouponItemEntity.zmobileNum);
        q0_2.a(app.coupon.model.CouponItemEntity.zcouponId);
        q0_2.a(app.coupon.model.CouponItemEntity.zcouponValue);
        q0_2.a(app.coupon.model.CouponItemEntity.kunnr);
        q0_2.a(app.coupon.model.CouponItemEntity.processingFlag);
        q0_2.a(app.coupon.model.CouponItemEntity.status);
        q0_2.a(app.coupon.model.CouponItemEntity.sflar);
        q0_2.a(app.coupon.model.CouponItemEntity.erdat);
        q0_2.a(app.coupon.model.CouponItemEntity.erzet);
        q0_2.a(app.coupon.model.CouponItemEntity.ernam);
        q0_2.a(app.coupon.model.CouponItemEntity.aenam);
        q0_2.a(app.coupon.model.CouponItemEntity.aedat);
        q0_2.a(app.coupon.model.CouponItemEntity.ztimeChan);
        q0_2.a(app.coupon.model.CouponItemEntity.delflg);
        // FinalEntity's 79 fields break down as 23 with the Final suffix, 8 Sadd, 8 Badd, 33
        // Issue, the 4 unsuffixed fields and 3 Nav fields: 23 + 8 + 8 + 33 + 4 + 3 = 79.
        q0_2.a(app.coupon.model.FinalEntity.dcracFinal);
        q0_2.a(app.coupon.model.FinalEntity.kunnrFinal);
        q0_2.a(app.coupon.model.FinalEntity.name1Final);
        q0_2.a(app.coupon.model.FinalEntity.titleFinal);
        q0_2.a(app.coupon.model.FinalEntity.albusFinal);
        q0_2.a(app.coupon.model.FinalEntity.alfltFinal);
        q0_2.a(app.coupon.model.FinalEntity.cbussFinal);
        q0_2.a(app.coupon.model.FinalEntity.caldtFinal);
        q0_2.a(app.coupon.model.FinalEntity.nxadtFinal);
        q0_2.a(app.coupon.model.FinalEntity.cclasFinal);
        q0_2.a(app.coupon.model.FinalEntity.cctgyFinal);
        q0_2.a(app.coupon.model.FinalEntity.ctypeFinal);
        q0_2.a(app.coupon.model.FinalEntity.caltyFinal);
        q0_2.a(app.coupon.model.FinalEntity.vistyFinal);
        q0_2.a(app.coupon.model.FinalEntity.mobnoFinal);
        q0_2.a(app.coupon.model.FinalEntity.hubidFinal);
        q0_2.a(app.coupon.model.FinalEntity.jobpmFinal);
        q0_2.a(app.coupon.model.FinalEntity.srpidFinal);
        q0_2.a(app.coupon.model.FinalEntity.paymtFinal);
        q0_2.a(app.coupon.model.FinalEntity.longtFinal);
        q0_2.a(app.coupon.model.FinalEntity.latitFinal);
        q0_2.a(app.coupon.model.FinalEntity.scncdFinal);
        q0_2.a(app.coupon.model.FinalEntity.sapcdFinal);
        // These eight follow the same names and order as the ShipAddress group that closes the
        // method.
        q0_2.a(app.coupon.model.FinalEntity.dcracSadd);
        q0_2.a(app.coupon.model.FinalEntity.kunnrSadd);
        q0_2.a(app.coupon.model.FinalEntity.kunn2Sadd);
        q0_2.a(app.coupon.model.FinalEntity.doornoSadd);
        q0_2.a(app.coupon.model.FinalEntity.street1Sadd);
        q0_2.a(app.coupon.model.FinalEntity.street2Sadd);
        q0_2.a(app.coupon.model.FinalEntity.citySadd);
        q0_2.a(app.coupon.model.FinalEntity.pinSadd);
        // Same eight names, in the same order, as the BillingAddressEntity group at the start of
        // the properties.
        q0_2.a(app.coupon.model.FinalEntity.dcracBadd);
        q0_2.a(app.coupon.model.FinalEntity.kunnrBadd);
        q0_2.a(app.coupon.model.FinalEntity.kunn2Badd);
        q0_2.a(app.coupon.model.FinalEntity.doornoBadd);
        q0_2.a(app.coupon.model.FinalEntity.street1Badd);
        q0_2.a(app.coupon.model.FinalEntity.street2Badd);
        q0_2.a(app.coupon.model.FinalEntity.cityBadd);
        q0_2.a(app.coupon.model.FinalEntity.pinBadd);
        // These 33 names match the Issue group below one for one and in the same order, from
        // dcracIssue to sapcdIssue, so a field added to Issue whose name also appears on
        // FinalEntity needs a call in both groups.
        q0_2.a(app.coupon.model.FinalEntity.dcracIssue);
        q0_2.a(app.coupon.model.FinalEntity.werksIssue);
        q0_2.a(app.coupon.model.FinalEntity.kunnrIssue);
        q0_2.a(app.coupon.model.FinalEntity.srepiIssue);
        q0_2.a(app.coupon.model.FinalEntity.isstyIssue);
        q0_2.a(app.coupon.model.FinalEntity.ernamIssue);
        q0_2.a(app.coupon.model.FinalEntity.repdtIssue);
        q0_2.a(app.coupon.model.FinalEntity.cclasIssue);
        q0_2.a(app.coupon.model.FinalEntity.cctgyIssue);
        q0_2.a(app.coupon.model.FinalEntity.ctypeIssue);
        q0_2.a(app.coupon.model.FinalEntity.caltyIssue);
        q0_2.a(app.coupon.model.FinalEntity.vistyIssue);
        q0_2.a(app.coupon.model.FinalEntity.caldtIssue);
        q0_2.a(app.coupon.model.FinalEntity.nxadtIssue);
        q0_2.a(app.coupon.model.FinalEntity.mobnoIssue);
        q0_2.a(app.coupon.model.FinalEntity.hubidIssue);
        q0_2.a(app.coupon.model.FinalEntity.albusIssue);
        q0_2.a(app.coupon.model.FinalEntity.alfltIssue);
        q0_2.a(app.coupon.model.FinalEntity.jobpmIssue);
        q0_2.a(app.coupon.model.FinalEntity.paymtIssue);
        q0_2.a(app.coupon.model.FinalEntity.ordvlIssue);
        q0_2.a(app.coupon.model.FinalEntity.waersIssue);
        q0_2.a(app.coupon.model.FinalEntity.remrkIssue);
        q0_2.a(app.coupon.model.FinalEntity.priceIssue);
        q0_2.a(app.coupon.model.FinalEntity.avbltIssue);
        q0_2.a(app.coupon.model.FinalEntity.crdltIssue);
        q0_2.a(app.coupon.model.FinalEntity.partcIssue);
        q0_2.a(app.coupon.model.FinalEntity.emitrIssue);
        q0_2.a(app.coupon.model.FinalEntity.qtclmIssue);
        q0_2.a(app.coupon.model.FinalEntity.vbelnIssue);
        q0_2.a(app.coupon.model.FinalEntity.originIssue);
        q0_2.a(app.coupon.model.FinalEntity.scncdIssue);
        q0_2.a(app.coupon.model.FinalEntity.sapcdIssue);
        // These four appear only on FinalEntity. Of them, type and message share their names with
        // the two ReturnMessage fields near the end.
        q0_2.a(app.coupon.model.FinalEntity.transId);
        q0_2.a(app.coupon.model.FinalEntity.noCoupons);
        q0_2.a(app.coupon.model.FinalEntity.type);
        q0_2.a(app.coupon.model.FinalEntity.message);
        // The three Nav fields are the last FinalEntity values passed, after all of that class's
        // plain fields.
        q0_2.a(app.coupon.model.FinalEntity.couponSetNav);
        q0_2.a(app.coupon.model.FinalEntity.codeSetNav);
        q0_2.a(app.coupon.model.FinalEntity.itemSetNav);
        // Issue group of 33 fields, mirroring the FinalEntity Issue block above name for name.
        q0_2.a(app.coupon.model.Issue.dcracIssue);
        q0_2.a(app.coupon.model.Issue.werksIssue);
        q0_2.a(app.coupon.model.Issue.kunnrIssue);
        q0_2.a(app.coupon.model.Issue.srepiIssue);
        q0_2.a(app.coupon.model.Issue.isstyIssue);
        q0_2.a(app.coupon.model.Issue.ernamIssue);
        q0_2.a(app.coupon.model.Issue.repdtIssue);
        q0_2.a(app.coupon.model.Issue.cclasIssue);
        q0_2.a(app.coupon.model.Issue.cctgyIssue);
        q0_2.a(app.coupon.model.Issue.ctypeIssue);
        q0_2.a(app.coupon.model.Issue.caltyIssue);
        q0_2.a(app.coupon.model.Issue.vistyIssue);
        q0_2.a(app.coupon.model.Issue.caldtIssue);
        q0_2.a(app.coupon.model.Issue.nxadtIssue);
        q0_2.a(app.coupon.model.Issue.mobnoIssue);
        q0_2.a(app.coupon.model.Issue.hubidIssue);
        q0_2.a(app.coupon.model.Issue.albusIssue);
        q0_2.a(app.coupon.model.Issue.alfltIssue);
        q0_2.a(app.coupon.model.Issue.jobpmIssue);
        q0_2.a(app.coupon.model.Issue.paymtIssue);
        q0_2.a(app.coupon.model.Issue.ordvlIssue);
        q0_2.a(app.coupon.model.Issue.waersIssue);
        q0_2.a(app.coupon.model.Issue.remrkIssue);
        q0_2.a(app.coupon.model.Issue.priceIssue);
        q0_2.a(app.coupon.model.Issue.avbltIssue);
        q0_2.a(app.coupon.model.Issue.crdltIssue);
        q0_2.a(app.coupon.model.Issue.partcIssue);
        q0_2.a(app.coupon.model.Issue.emitrIssue);
        q0_2.a(app.coupon.model.Issue.qtclmIssue);
        q0_2.a(app.coupon.model.Issue.vbelnIssue);
        q0_2.a(app.coupon.model.Issue.originIssue);
        q0_2.a(app.coupon.model.Issue.scncdIssue);
        q0_2.a(app.coupon.model.Issue.sapcdIssue);
        // Item group of 26: 25 fields with the Item suffix, then tFinal.
        q0_2.a(app.coupon.model.Item.dcracItem);
        q0_2.a(app.coupon.model.Item.srpidItem);
        q0_2.a(app.coupon.model.Item.kunnrItem);
        q0_2.a(app.coupon.model.Item.werksItem);
        q0_2.a(app.coupon.model.Item.aufartItem);
        q0_2.a(app.coupon.model.Item.vbelnItem);
        q0_2.a(app.coupon.model.Item.vbelpItem);
        q0_2.a(app.coupon.model.Item.budatItem);
        q0_2.a(app.coupon.model.Item.fkdatItem);
        q0_2.a(app.coupon.model.Item.priorityItem);
        q0_2.a(app.coupon.model.Item.partNoItem);
        q0_2.a(app.coupon.model.Item.qtyItem);
        q0_2.a(app.coupon.model.Item.uomItem);
        q0_2.a(app.coupon.model.Item.rateItem);
        q0_2.a(app.coupon.model.Item.discountItem);
        q0_2.a(app.coupon.model.Item.tvalueItem);
        q0_2.a(app.coupon.model.Item.kunagItem);
        q0_2.a(app.coupon.model.Item.kunweItem);
        q0_2.a(app.coupon.model.Item.vhvinItem);
        q0_2.a(app.coupon.model.Item.zzmodelItem);
        q0_2.a(app.coupon.model.Item.zzpapplItem);
        q0_2.a(app.coupon.model.Item.zzsapplItem);
        q0_2.a(app.coupon.model.Item.zzsgmntItem);
        q0_2.a(app.coupon.model.Item.zzhubcdItem);
        q0_2.a(app.coupon.model.Item.zzpartsRecomflagItem);
        // tFinal is the one field in this group without the Item suffix, yet it is declared on
        // Item and so stays in the Item group rather than the FinalEntity one.
        q0_2.a(app.coupon.model.Item.tFinal);
        // Part group of seven fields, each with the Part suffix.
        q0_2.a(app.coupon.model.Part.dcracPart);
        q0_2.a(app.coupon.model.Part.part1Part);
        q0_2.a(app.coupon.model.Part.partdPart);
        q0_2.a(app.coupon.model.Part.qtyPart);
        q0_2.a(app.coupon.model.Part.ratePart);
        q0_2.a(app.coupon.model.Part.currencyPart);
        q0_2.a(app.coupon.model.Part.tvaluePart);
        // ReturnMessage is the class behind returnType and returnSet, and ODataBootstrap builds it
        // through Message2Factory, so this entity goes by three different names across the two
        // files.
        q0_2.a(app.coupon.model.ReturnMessage.type);
        q0_2.a(app.coupon.model.ReturnMessage.message);
        // ShipAddress comes last here just as saddressType and saddressSet come last in their
        // blocks, so this group ends the whole sequence.
        q0_2.a(app.coupon.model.ShipAddress.dcracSadd);
        q0_2.a(app.coupon.model.ShipAddress.kunnrSadd);
        q0_2.a(app.coupon.model.ShipAddress.kunn2Sadd);
        q0_2.a(app.coupon.model.ShipAddress.doornoSadd);
        q0_2.a(app.coupon.model.ShipAddress.street1Sadd);
        q0_2.a(app.coupon.model.ShipAddress.street2Sadd);
        q0_2.a(app.coupon.model.ShipAddress.citySadd);
        q0_2.a(app.coupon.model.ShipAddress.pinSadd);
    }
}
