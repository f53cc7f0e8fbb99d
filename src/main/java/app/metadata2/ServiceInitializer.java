/*
 * Wires the recommendation model to a CsdlContext. It sets the draft and batch flags on the
 * context, stores the context in ServiceConfig.settings, then looks up the three entity types,
 * their entity sets and every named property, storing the results in static fields of
 * ServiceConfig, RecommendationService and the three recommendation classes. The order follows the
 * data: entity types are bound before properties are read through them, sets are bound before
 * RecommendationService copies them, and factories are registered last on the bound types. Every
 * lookup is guarded, so a field is replaced only when its check returns false.
 */
package app.metadata2;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.odata.csdl.CsdlContext;

import recommendation.MarketRecommendation;
import recommendation.PartsRecomWorkshop;
import recommendation.RecommendationService;
import recommendation.SeasonRecommendation;
import recommendation.ServiceConfig;

/**
 * Initializes the static model with service metadata.
 *
 * This class sets up the mapping between the service's entity types, entity sets
 * and properties and the model class constants.
 *
 */
public abstract class ServiceInitializer {

    /**
     * Entry point for the whole setup. All the state it produces is static, so a second call
     * replaces ServiceConfig.settings unconditionally but rebinds other fields only where a guard
     * check returns false.
     */
    public static void initialize(CsdlContext context) {
        
        // Both flags are set before the context is published to ServiceConfig.settings and before
        // any metadata is read from it, so later readers of that field get the already configured
        // object.
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        // Shared static slot for the context; unlike the guarded fields below, it is overwritten
        // on every call.
        ServiceConfig.settings =context;

        // Must come before factory registration: registerFactories calls Y0 on
        // ServiceConfig.EntityTypes fields that this step may assign, so swapping the two would
        // pass the factories to whatever objects held those fields beforehand.
        bindServiceMetadata( context );
        ModelRegistry.registerFactories();
    }

    /**
     * Fills the static metadata fields in three stages: entity types and sets, the
     * RecommendationService set copies, then the properties of each type. Each property lookup
     * goes through a type field bound in the first stage, so that stage must stay first.
     */
    private static void bindServiceMetadata(CsdlContext context) {
        
        // Called with the context ahead of every getEntityType and getEntitySet call below; keep
        // it in that position when reordering this method.
        q0_2.a(context);
        
        //========Entity types and sets===========

        if (!ServiceConfig.EntityTypes.marketType.i0()) {
            // Types are looked up by namespace-qualified name, while the sets below use bare
            // names. A type is assigned only when i0 on the current field returns false, so a
            // field that already passes that check keeps its earlier object, and the property
            // lookups further down then use that object.
            ServiceConfig.EntityTypes.marketType = context.getEntityType("ZDBM_PART_RECOM_SRV.ZMarket");
        }

        if (!ServiceConfig.EntityTypes.seasonType.i0()) {
            // Same guard as the market type; every season property below is read through this
            // field.
            ServiceConfig.EntityTypes.seasonType = context.getEntityType("ZDBM_PART_RECOM_SRV.ZSeason");
        }

        if (!ServiceConfig.EntityTypes.workshopType.i0()) {
            // Workshop type, the source for every PartsRecomWorkshop property lookup below.
            ServiceConfig.EntityTypes.workshopType = context.getEntityType("ZDBM_PART_RECOM_SRV.ZWorkshop");
        }

        if (!ServiceConfig.EntitySets.marketSet.Y()) {
            // Entity sets use a separate check, Y, from the one guarding the types, and their
            // names are unqualified.
            ServiceConfig.EntitySets.marketSet = context.getEntitySet("ZMarketSet");
        }

        if (!ServiceConfig.EntitySets.seasonSet.Y()) {
            ServiceConfig.EntitySets.seasonSet = context.getEntitySet("ZSeasonSet");
        }

        if (!ServiceConfig.EntitySets.workshopSet.Y()) {
            ServiceConfig.EntitySets.workshopSet = context.getEntitySet("ZWorkshopSet");
        }

        // These copies run after all three set guards, so RecommendationService receives whichever
        // set objects ServiceConfig holds at this point, whether newly looked up or kept from
        // before. They are plain reference assignments with no guard, so a later reassignment of a
        // ServiceConfig.EntitySets field is not reflected here until this method runs again.
        RecommendationService.marketSet = ServiceConfig.EntitySets.marketSet;

        RecommendationService.seasonSet = ServiceConfig.EntitySets.seasonSet;

        RecommendationService.workshopSet = ServiceConfig.EntitySets.workshopSet;

        //=======Market======

        if (!MarketRecommendation.iCustomer.v1()) {
            // Market block: for each field, the value of T on the market type with the quoted name
            // replaces the MarketRecommendation field only when v1 on that field returns false.
            // The names here belong to the market type; the season and workshop blocks reuse many
            // of them on their own types.
            MarketRecommendation.iCustomer = ServiceConfig.EntityTypes.marketType.T("ICustomer");
        }

        if (!MarketRecommendation.iDate.v1()) {
            MarketRecommendation.iDate = ServiceConfig.EntityTypes.marketType.T("IDate");
        }

        if (!MarketRecommendation.iMaterial.v1()) {
            MarketRecommendation.iMaterial = ServiceConfig.EntityTypes.marketType.T("IMaterial");
        }

        if (!MarketRecommendation.iUserid.v1()) {
            MarketRecommendation.iUserid = ServiceConfig.EntityTypes.marketType.T("IUserid");
        }

        // The I-prefixed names above and the plain Customer and Material names here are separate
        // entries, each bound to its own field.
        if (!MarketRecommendation.customer.v1()) {
            MarketRecommendation.customer = ServiceConfig.EntityTypes.marketType.T("Customer");
        }

        if (!MarketRecommendation.material.v1()) {
            MarketRecommendation.material = ServiceConfig.EntityTypes.marketType.T("Material");
        }

        if (!MarketRecommendation.materialDesc.v1()) {
            MarketRecommendation.materialDesc = ServiceConfig.EntityTypes.marketType.T("MaterialDesc");
        }

        if (!MarketRecommendation.roCount.v1()) {
            MarketRecommendation.roCount = ServiceConfig.EntityTypes.marketType.T("RoCount");
        }

        if (!MarketRecommendation.roQty.v1()) {
            MarketRecommendation.roQty = ServiceConfig.EntityTypes.marketType.T("RoQty");
        }

        if (!MarketRecommendation.hubCount.v1()) {
            MarketRecommendation.hubCount = ServiceConfig.EntityTypes.marketType.T("HubCount");
        }

        if (!MarketRecommendation.hubQty.v1()) {
            MarketRecommendation.hubQty = ServiceConfig.EntityTypes.marketType.T("HubQty");
        }

        if (!MarketRecommendation.hcodeCount.v1()) {
            MarketRecommendation.hcodeCount = ServiceConfig.EntityTypes.marketType.T("HcodeCount");
        }

        if (!MarketRecommendation.hcodeQty.v1()) {
            MarketRecommendation.hcodeQty = ServiceConfig.EntityTypes.marketType.T("HcodeQty");
        }

        if (!MarketRecommendation.fpgFlag.v1()) {
            MarketRecommendation.fpgFlag = ServiceConfig.EntityTypes.marketType.T("FpgFlag");
        }

        if (!MarketRecommendation.mitrFlag.v1()) {
            MarketRecommendation.mitrFlag = ServiceConfig.EntityTypes.marketType.T("MitrFlag");
        }

        if (!MarketRecommendation.dostPoint.v1()) {
            MarketRecommendation.dostPoint = ServiceConfig.EntityTypes.marketType.T("DostPoint");
        }

        if (!MarketRecommendation.mechanicPoint.v1()) {
            MarketRecommendation.mechanicPoint = ServiceConfig.EntityTypes.marketType.T("MechanicPoint");
        }

        // The names from LastInvDate through OrderDate also appear in the season and workshop
        // blocks with identical strings, but there they are looked up on a different type and
        // stored on a different class.
        if (!MarketRecommendation.lastInvDate.v1()) {
            MarketRecommendation.lastInvDate = ServiceConfig.EntityTypes.marketType.T("LastInvDate");
        }

        if (!MarketRecommendation.lastInvQty.v1()) {
            MarketRecommendation.lastInvQty = ServiceConfig.EntityTypes.marketType.T("LastInvQty");
        }

        if (!MarketRecommendation.pendingOrdQty.v1()) {
            MarketRecommendation.pendingOrdQty = ServiceConfig.EntityTypes.marketType.T("PendingOrdQty");
        }

        if (!MarketRecommendation.pendingQuoteQty.v1()) {
            MarketRecommendation.pendingQuoteQty = ServiceConfig.EntityTypes.marketType.T("PendingQuoteQty");
        }

        if (!MarketRecommendation.orderDate.v1()) {
            MarketRecommendation.orderDate = ServiceConfig.EntityTypes.marketType.T("OrderDate");
        }

        if (!MarketRecommendation.materialGroup.v1()) {
            MarketRecommendation.materialGroup = ServiceConfig.EntityTypes.marketType.T("MaterialGroup");
        }

        if (!MarketRecommendation.stock.v1()) {
            MarketRecommendation.stock = ServiceConfig.EntityTypes.marketType.T("Stock");
        }

        if (!MarketRecommendation.mrp.v1()) {
            MarketRecommendation.mrp = ServiceConfig.EntityTypes.marketType.T("Mrp");
        }

        // Spelled GstPer for the market type, whereas the season and workshop blocks pass Gstper;
        // keep each string as it is for its own type, and note that the Java field names differ
        // the same way.
        if (!MarketRecommendation.gstPer.v1()) {
            MarketRecommendation.gstPer = ServiceConfig.EntityTypes.marketType.T("GstPer");
        }

        if (!MarketRecommendation.discount.v1()) {
            MarketRecommendation.discount = ServiceConfig.EntityTypes.marketType.T("Discount");
        }

        if (!MarketRecommendation.type.v1()) {
            MarketRecommendation.type = ServiceConfig.EntityTypes.marketType.T("Type");
        }

        if (!MarketRecommendation.code.v1()) {
            MarketRecommendation.code = ServiceConfig.EntityTypes.marketType.T("Code");
        }

        // Type, Code and Message close the market block and recur, with the same strings, at the
        // end of the other two blocks.
        if (!MarketRecommendation.message.v1()) {
            MarketRecommendation.message = ServiceConfig.EntityTypes.marketType.T("Message");
        }

        //===================Season=====================

        if (!SeasonRecommendation.iCustomer.v1()) {
            // Season block: same pattern as the market block, but every T call goes through the
            // season type field and every result lands on SeasonRecommendation, so a line pasted
            // from another block must change both the class and the type field.
            SeasonRecommendation.iCustomer = ServiceConfig.EntityTypes.seasonType.T("ICustomer");
        }

        if (!SeasonRecommendation.iDate.v1()) {
            SeasonRecommendation.iDate = ServiceConfig.EntityTypes.seasonType.T("IDate");
        }

        if (!SeasonRecommendation.iMaterial.v1()) {
            SeasonRecommendation.iMaterial = ServiceConfig.EntityTypes.seasonType.T("IMaterial");
        }

        if (!SeasonRecommendation.iUserid.v1()) {
            SeasonRecommendation.iUserid = ServiceConfig.EntityTypes.seasonType.T("IUserid");
        }

        if (!SeasonRecommendation.customer.v1()) {
            SeasonRecommendation.customer = ServiceConfig.EntityTypes.seasonType.T("Customer");
        }

        if (!SeasonRecommendation.material.v1()) {
            SeasonRecommendation.material = ServiceConfig.EntityTypes.seasonType.T("Material");
        }

        if (!SeasonRecommendation.materialDesc.v1()) {
            SeasonRecommendation.materialDesc = ServiceConfig.EntityTypes.seasonType.T("MaterialDesc");
        }

        // The seasonality names here and the AnnualFlag, QuarterlyFlag and MonthlyFlag names
        // further down occur in no other block.
        if (!SeasonRecommendation.annualSeasonality.v1()) {
            SeasonRecommendation.annualSeasonality = ServiceConfig.EntityTypes.seasonType.T("AnnualSeasonality");
        }

        if (!SeasonRecommendation.quarterlySeasonality.v1()) {
            SeasonRecommendation.quarterlySeasonality = ServiceConfig.EntityTypes.seasonType.T("QuarterlySeasonality");
        }

        if (!SeasonRecommendation.monthlySeasonality.v1()) {
            SeasonRecommendation.monthlySeasonality = ServiceConfig.EntityTypes.seasonType.T("MonthlySeasonality");
        }

        if (!SeasonRecommendation.fpgFlag.v1()) {
            SeasonRecommendation.fpgFlag = ServiceConfig.EntityTypes.seasonType.T("FpgFlag");
        }

        if (!SeasonRecommendation.mitrFlag.v1()) {
            SeasonRecommendation.mitrFlag = ServiceConfig.EntityTypes.seasonType.T("MitrFlag");
        }

        if (!SeasonRecommendation.lastInvDate.v1()) {
            SeasonRecommendation.lastInvDate = ServiceConfig.EntityTypes.seasonType.T("LastInvDate");
        }

        if (!SeasonRecommendation.lastInvQty.v1()) {
            SeasonRecommendation.lastInvQty = ServiceConfig.EntityTypes.seasonType.T("LastInvQty");
        }

        if (!SeasonRecommendation.pendingOrdQty.v1()) {
            SeasonRecommendation.pendingOrdQty = ServiceConfig.EntityTypes.seasonType.T("PendingOrdQty");
        }

        if (!SeasonRecommendation.pendingQuoteQty.v1()) {
            SeasonRecommendation.pendingQuoteQty = ServiceConfig.EntityTypes.seasonType.T("PendingQuoteQty");
        }

        if (!SeasonRecommendation.orderDate.v1()) {
            SeasonRecommendation.orderDate = ServiceConfig.EntityTypes.seasonType.T("OrderDate");
        }

        if (!SeasonRecommendation.dostPoint.v1()) {
            SeasonRecommendation.dostPoint = ServiceConfig.EntityTypes.seasonType.T("DostPoint");
        }

        if (!SeasonRecommendation.mechanicPoint.v1()) {
            SeasonRecommendation.mechanicPoint = ServiceConfig.EntityTypes.seasonType.T("MechanicPoint");
        }

        // Season has no MaterialGroup entry; Mvgrp sits where the other blocks put MaterialGroup,
        // just before Stock.
        if (!SeasonRecommendation.mvgrp.v1()) {
            SeasonRecommendation.mvgrp = ServiceConfig.EntityTypes.seasonType.T("Mvgrp");
        }

        if (!SeasonRecommendation.stock.v1()) {
            SeasonRecommendation.stock = ServiceConfig.EntityTypes.seasonType.T("Stock");
        }

        if (!SeasonRecommendation.mrp.v1()) {
            SeasonRecommendation.mrp = ServiceConfig.EntityTypes.seasonType.T("Mrp");
        }

        // Gstper field and string, matching the workshop block rather than the market block's
        // GstPer.
        if (!SeasonRecommendation.gstper.v1()) {
            SeasonRecommendation.gstper = ServiceConfig.EntityTypes.seasonType.T("Gstper");
        }

        if (!SeasonRecommendation.discount.v1()) {
            SeasonRecommendation.discount = ServiceConfig.EntityTypes.seasonType.T("Discount");
        }

        if (!SeasonRecommendation.annualFlag.v1()) {
            SeasonRecommendation.annualFlag = ServiceConfig.EntityTypes.seasonType.T("AnnualFlag");
        }

        if (!SeasonRecommendation.quarterlyFlag.v1()) {
            SeasonRecommendation.quarterlyFlag = ServiceConfig.EntityTypes.seasonType.T("QuarterlyFlag");
        }

        if (!SeasonRecommendation.monthlyFlag.v1()) {
            SeasonRecommendation.monthlyFlag = ServiceConfig.EntityTypes.seasonType.T("MonthlyFlag");
        }

        if (!SeasonRecommendation.type.v1()) {
            SeasonRecommendation.type = ServiceConfig.EntityTypes.seasonType.T("Type");
        }

        if (!SeasonRecommendation.code.v1()) {
            SeasonRecommendation.code = ServiceConfig.EntityTypes.seasonType.T("Code");
        }

        if (!SeasonRecommendation.message.v1()) {
            SeasonRecommendation.message = ServiceConfig.EntityTypes.seasonType.T("Message");
        }

        //================Workshop=================

        if (!PartsRecomWorkshop.iCustomer.v1()) {
            // Workshop block: the value of T on the workshop type field with each quoted name is
            // stored on PartsRecomWorkshop, again only when v1 on the existing field returns
            // false.
            PartsRecomWorkshop.iCustomer = ServiceConfig.EntityTypes.workshopType.T("ICustomer");
        }

        if (!PartsRecomWorkshop.iDate.v1()) {
            PartsRecomWorkshop.iDate = ServiceConfig.EntityTypes.workshopType.T("IDate");
        }

        if (!PartsRecomWorkshop.iMaterial.v1()) {
            PartsRecomWorkshop.iMaterial = ServiceConfig.EntityTypes.workshopType.T("IMaterial");
        }

        if (!PartsRecomWorkshop.iUserid.v1()) {
            PartsRecomWorkshop.iUserid = ServiceConfig.EntityTypes.workshopType.T("IUserid");
        }

        if (!PartsRecomWorkshop.customer.v1()) {
            PartsRecomWorkshop.customer = ServiceConfig.EntityTypes.workshopType.T("Customer");
        }

        if (!PartsRecomWorkshop.material.v1()) {
            PartsRecomWorkshop.material = ServiceConfig.EntityTypes.workshopType.T("Material");
        }

        if (!PartsRecomWorkshop.materialDesc.v1()) {
            PartsRecomWorkshop.materialDesc = ServiceConfig.EntityTypes.workshopType.T("MaterialDesc");
        }

        // WorkshopCount and WorkshopQty appear only in this block; at this position the market
        // block has the Ro, Hub and Hcode count and quantity pairs instead.
        if (!PartsRecomWorkshop.workshopCount.v1()) {
            PartsRecomWorkshop.workshopCount = ServiceConfig.EntityTypes.workshopType.T("WorkshopCount");
        }

        if (!PartsRecomWorkshop.workshopQty.v1()) {
            PartsRecomWorkshop.workshopQty = ServiceConfig.EntityTypes.workshopType.T("WorkshopQty");
        }

        if (!PartsRecomWorkshop.fpgFlag.v1()) {
            PartsRecomWorkshop.fpgFlag = ServiceConfig.EntityTypes.workshopType.T("FpgFlag");
        }

        if (!PartsRecomWorkshop.mitrFlag.v1()) {
            PartsRecomWorkshop.mitrFlag = ServiceConfig.EntityTypes.workshopType.T("MitrFlag");
        }

        if (!PartsRecomWorkshop.dostPoint.v1()) {
            PartsRecomWorkshop.dostPoint = ServiceConfig.EntityTypes.workshopType.T("DostPoint");
        }

        if (!PartsRecomWorkshop.mechanicPoint.v1()) {
            PartsRecomWorkshop.mechanicPoint = ServiceConfig.EntityTypes.workshopType.T("MechanicPoint");
        }

        if (!PartsRecomWorkshop.lastInvDate.v1()) {
            PartsRecomWorkshop.lastInvDate = ServiceConfig.EntityTypes.workshopType.T("LastInvDate");
        }

        if (!PartsRecomWorkshop.lastInvQty.v1()) {
            PartsRecomWorkshop.lastInvQty = ServiceConfig.EntityTypes.workshopType.T("LastInvQty");
        }

        if (!PartsRecomWorkshop.pendingOrdQty.v1()) {
            PartsRecomWorkshop.pendingOrdQty = ServiceConfig.EntityTypes.workshopType.T("PendingOrdQty");
        }

        if (!PartsRecomWorkshop.pendingQuoteQty.v1()) {
            PartsRecomWorkshop.pendingQuoteQty = ServiceConfig.EntityTypes.workshopType.T("PendingQuoteQty");
        }

        if (!PartsRecomWorkshop.orderDate.v1()) {
            PartsRecomWorkshop.orderDate = ServiceConfig.EntityTypes.workshopType.T("OrderDate");
        }

        if (!PartsRecomWorkshop.materialGroup.v1()) {
            PartsRecomWorkshop.materialGroup = ServiceConfig.EntityTypes.workshopType.T("MaterialGroup");
        }

        if (!PartsRecomWorkshop.stock.v1()) {
            PartsRecomWorkshop.stock = ServiceConfig.EntityTypes.workshopType.T("Stock");
        }

        if (!PartsRecomWorkshop.mrp.v1()) {
            PartsRecomWorkshop.mrp = ServiceConfig.EntityTypes.workshopType.T("Mrp");
        }

        // Lowercase-p Gstper, as in the season block.
        if (!PartsRecomWorkshop.gstper.v1()) {
            PartsRecomWorkshop.gstper = ServiceConfig.EntityTypes.workshopType.T("Gstper");
        }

        if (!PartsRecomWorkshop.discount.v1()) {
            PartsRecomWorkshop.discount = ServiceConfig.EntityTypes.workshopType.T("Discount");
        }

        if (!PartsRecomWorkshop.type.v1()) {
            PartsRecomWorkshop.type = ServiceConfig.EntityTypes.workshopType.T("Type");
        }

        if (!PartsRecomWorkshop.code.v1()) {
            PartsRecomWorkshop.code = ServiceConfig.EntityTypes.workshopType.T("Code");
        }

        // Last lookup of the method; after it returns, initialize registers the factories on the
        // three type fields bound in the first stage.
        if (!PartsRecomWorkshop.message.v1()) {
            PartsRecomWorkshop.message = ServiceConfig.EntityTypes.workshopType.T("Message");
        }
    }

}
