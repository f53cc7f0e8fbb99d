/*
 * Wires a parsed CsdlContext into the static model fields that the rest of the app reads.
 * initialize sets two flags on the context and publishes it as RetailerConstants.metadata. It then
 * replaces entity type, entity set and property fields from the context by name, copies the sets
 * to RetailerService, and finally registers factories and validates. Order matters: properties are
 * read through the type fields and registration reads everything bound, so each step needs the
 * fields assigned by the step before it.
 */
package app.retailer.service;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.odata.csdl.CsdlContext;

import app.service.ActivitySummary;
import app.service.RetailerConstants;
import app.service.RetailerService;
import app.service.RetailerShop;
import app.service.SaleRecord;

/**
 * Binds the entity types, entity sets and properties of the parsed metadata.
 */
public abstract class ServiceInitializer {

  /**
   * Writes only shared static fields, so the last call wins for metadata. The guards below call
   * methods on the current field values, so each field must already hold a non-null object before
   * this runs, or a NullPointerException is thrown.
   */
  public static void initialize(CsdlContext context) {
    // Both flags are set before the context is published through RetailerConstants.metadata.
    context.setDraftEnabled(true);
    context.setBatchMode(true);
    RetailerConstants.metadata = context;
    bindEntitySets(context);
    // Runs last because it attaches factories to the type fields and validates the property fields
    // that bindEntitySets has just settled.
    ModelRegistration.registerAll();
  }

  private static void bindEntitySets(CsdlContext context) {
    q0_2.a(context);
    // Each guard replaces a field only when the check on its current value returns false;
    // otherwise the existing object is kept.
    if (!RetailerConstants.EntityTypes.customerType.i0()) {
      RetailerConstants.EntityTypes.customerType = context.getEntityType("ZDP_RETAILER_SRV.ZCustomer");
    }
    if (!RetailerConstants.EntityTypes.salesType.i0()) {
      RetailerConstants.EntityTypes.salesType = context.getEntityType("ZDP_RETAILER_SRV.ZSales");
    }
    if (!RetailerConstants.EntityTypes.summaryType.i0()) {
      RetailerConstants.EntityTypes.summaryType = context.getEntityType("ZDP_RETAILER_SRV.ZSummary");
    }

    if (!RetailerConstants.EntitySets.customerSet.Y()) {
      RetailerConstants.EntitySets.customerSet = context.getEntitySet("ZCustomerSet");
    }
    if (!RetailerConstants.EntitySets.salesSet.Y()) {
      RetailerConstants.EntitySets.salesSet = context.getEntitySet("ZSalesSet");
    }
    if (!RetailerConstants.EntitySets.summarySet.Y()) {
      RetailerConstants.EntitySets.summarySet = context.getEntitySet("ZSummarySet");
    }
    // RetailerService gets the same objects as RetailerConstants, so this copy must follow the
    // three set guards. Placed earlier, it would copy the values from before this call.
    RetailerService.customerSet = RetailerConstants.EntitySets.customerSet;
    RetailerService.salesSet = RetailerConstants.EntitySets.salesSet;
    RetailerService.summarySet = RetailerConstants.EntitySets.summarySet;
    // Property fields are taken through the type fields settled above, so they must follow the
    // type guards. Each string has to equal a property name in the parsed entity type.
    if (!RetailerShop.iColumn.v1()) {
      RetailerShop.iColumn = RetailerConstants.EntityTypes.customerType.T("IColumn");
    }
    if (!RetailerShop.iSrpid.v1()) {
      RetailerShop.iSrpid = RetailerConstants.EntityTypes.customerType.T("ISrpid");
    }
    if (!RetailerShop.sapCode.v1()) {
      RetailerShop.sapCode = RetailerConstants.EntityTypes.customerType.T("SapCode");
    }
    if (!RetailerShop.dbmCode.v1()) {
      RetailerShop.dbmCode = RetailerConstants.EntityTypes.customerType.T("DbmCode");
    }
    if (!RetailerShop.shopType.v1()) {
      RetailerShop.shopType = RetailerConstants.EntityTypes.customerType.T("ShopType");
    }
    if (!RetailerShop.shopName.v1()) {
      RetailerShop.shopName = RetailerConstants.EntityTypes.customerType.T("ShopName");
    }
    if (!RetailerShop.hubCode.v1()) {
      RetailerShop.hubCode = RetailerConstants.EntityTypes.customerType.T("HubCode");
    }
    if (!RetailerShop.hubName.v1()) {
      RetailerShop.hubName = RetailerConstants.EntityTypes.customerType.T("HubName");
    }
    if (!RetailerShop.type.v1()) {
      RetailerShop.type = RetailerConstants.EntityTypes.customerType.T("Type");
    }
    if (!RetailerShop.message.v1()) {
      RetailerShop.message = RetailerConstants.EntityTypes.customerType.T("Message");
    }
    // ISrpid, SapCode, DbmCode, Type and Message share names with RetailerShop properties but are
    // bound here from salesType instead.
    if (!SaleRecord.iDbmcode.v1()) {
      SaleRecord.iDbmcode = RetailerConstants.EntityTypes.salesType.T("IDbmcode");
    }
    if (!SaleRecord.iSapcode.v1()) {
      SaleRecord.iSapcode = RetailerConstants.EntityTypes.salesType.T("ISapcode");
    }
    if (!SaleRecord.iSrpid.v1()) {
      SaleRecord.iSrpid = RetailerConstants.EntityTypes.salesType.T("ISrpid");
    }
    if (!SaleRecord.sapCode.v1()) {
      SaleRecord.sapCode = RetailerConstants.EntityTypes.salesType.T("SapCode");
    }
    if (!SaleRecord.dbmCode.v1()) {
      SaleRecord.dbmCode = RetailerConstants.EntityTypes.salesType.T("DbmCode");
    }
    if (!SaleRecord.saleType.v1()) {
      SaleRecord.saleType = RetailerConstants.EntityTypes.salesType.T("SaleType");
    }
    if (!SaleRecord.lyActual.v1()) {
      SaleRecord.lyActual = RetailerConstants.EntityTypes.salesType.T("LyActual");
    }
    if (!SaleRecord.cyPlan.v1()) {
      SaleRecord.cyPlan = RetailerConstants.EntityTypes.salesType.T("CyPlan");
    }
    if (!SaleRecord.cyActual.v1()) {
      SaleRecord.cyActual = RetailerConstants.EntityTypes.salesType.T("CyActual");
    }
    if (!SaleRecord.type.v1()) {
      SaleRecord.type = RetailerConstants.EntityTypes.salesType.T("Type");
    }
    if (!SaleRecord.message.v1()) {
      SaleRecord.message = RetailerConstants.EntityTypes.salesType.T("Message");
    }
    // This is the last group, taken from summaryType.
    if (!ActivitySummary.iSrpid.v1()) {
      ActivitySummary.iSrpid = RetailerConstants.EntityTypes.summaryType.T("ISrpid");
    }
    if (!ActivitySummary.cdb.v1()) {
      ActivitySummary.cdb = RetailerConstants.EntityTypes.summaryType.T("Cdb");
    }
    if (!ActivitySummary.mtdActive.v1()) {
      ActivitySummary.mtdActive = RetailerConstants.EntityTypes.summaryType.T("MtdActive");
    }
    if (!ActivitySummary.mtdInactive.v1()) {
      ActivitySummary.mtdInactive = RetailerConstants.EntityTypes.summaryType.T("MtdInactive");
    }
    if (!ActivitySummary.ytdActive.v1()) {
      ActivitySummary.ytdActive = RetailerConstants.EntityTypes.summaryType.T("YtdActive");
    }
    if (!ActivitySummary.ytdInactive.v1()) {
      ActivitySummary.ytdInactive = RetailerConstants.EntityTypes.summaryType.T("YtdInactive");
    }
    if (!ActivitySummary.type.v1()) {
      ActivitySummary.type = RetailerConstants.EntityTypes.summaryType.T("Type");
    }
    if (!ActivitySummary.message.v1()) {
      ActivitySummary.message = RetailerConstants.EntityTypes.summaryType.T("Message");
    }
  }
}
