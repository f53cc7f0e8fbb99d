/*
 * Runs one fixed sequence of calls to q0_2.a over the three bound entity types, the three entity
 * sets, and then the properties of RetailerShop, SaleRecord and ActivitySummary. It reads the
 * static fields that ServiceInitializer assigns, and ModelRegistration.registerAll calls it after
 * that binding.
 */
package app.retailer.service;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.service.ActivitySummary;
import app.service.RetailerConstants;
import app.service.RetailerShop;
import app.service.SaleRecord;

/**
 * Passes every bound entity type, entity set and property to the runtime.
 */
public abstract class ModelValidator {

  /**
   * Keeps no state and returns nothing; all of its work is the pass in checkAllProperties.
   */
  public static void validate() {
    checkAllProperties();
  }

  /**
   * The order mirrors bindEntitySets: types, then sets, then ten RetailerShop, eleven SaleRecord
   * and eight ActivitySummary properties. A property field added there needs its own call here to
   * be included.
   */
  private static void checkAllProperties() {
    q0_2.a(RetailerConstants.EntityTypes.customerType);
    q0_2.a(RetailerConstants.EntityTypes.salesType);
    q0_2.a(RetailerConstants.EntityTypes.summaryType);
    q0_2.a(RetailerConstants.EntitySets.customerSet);
    q0_2.a(RetailerConstants.EntitySets.salesSet);
    q0_2.a(RetailerConstants.EntitySets.summarySet);
    q0_2.a(RetailerShop.iColumn);
    q0_2.a(RetailerShop.iSrpid);
    q0_2.a(RetailerShop.sapCode);
    q0_2.a(RetailerShop.dbmCode);
    q0_2.a(RetailerShop.shopType);
    q0_2.a(RetailerShop.shopName);
    q0_2.a(RetailerShop.hubCode);
    q0_2.a(RetailerShop.hubName);
    q0_2.a(RetailerShop.type);
    q0_2.a(RetailerShop.message);
    q0_2.a(SaleRecord.iDbmcode);
    q0_2.a(SaleRecord.iSapcode);
    q0_2.a(SaleRecord.iSrpid);
    q0_2.a(SaleRecord.sapCode);
    q0_2.a(SaleRecord.dbmCode);
    q0_2.a(SaleRecord.saleType);
    q0_2.a(SaleRecord.lyActual);
    q0_2.a(SaleRecord.cyPlan);
    q0_2.a(SaleRecord.cyActual);
    q0_2.a(SaleRecord.type);
    q0_2.a(SaleRecord.message);
    q0_2.a(ActivitySummary.iSrpid);
    q0_2.a(ActivitySummary.cdb);
    q0_2.a(ActivitySummary.mtdActive);
    q0_2.a(ActivitySummary.mtdInactive);
    q0_2.a(ActivitySummary.ytdActive);
    q0_2.a(ActivitySummary.ytdInactive);
    q0_2.a(ActivitySummary.type);
    q0_2.a(ActivitySummary.message);
  }
}
