/*
 * Attaches an ObjectFactory to each of the three entity types and then runs ModelValidator. Every
 * factory builds its entity class either empty or from a SparseMap, always passing false as the
 * first argument.
 */
package app.retailer.service;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ObjectFactory;

import app.service.ActivitySummary;
import app.service.RetailerConstants;
import app.service.RetailerShop;
import app.service.SaleRecord;

/**
 * Registers the object factories of the entity types.
 */
public abstract class ModelRegistration {

  /**
   * Reads the type fields that ServiceInitializer binds, so it has to run after that binding, as
   * initialize arranges. Validation follows the last factory.
   */
  public static void registerAll() {
    RetailerConstants.EntityTypes.customerType.Y0(new CustomerFactory());
    RetailerConstants.EntityTypes.salesType.Y0(new SalesFactory());
    RetailerConstants.EntityTypes.summaryType.Y0(new SummaryFactory());
    ModelValidator.validate();
  }

  /**
   * a() builds an empty RetailerShop and b() builds one from the given map. SalesFactory and
   * SummaryFactory do the same for their own classes.
   */
  public static class CustomerFactory extends ObjectFactory {
    @Override public Object a() { return new RetailerShop(false); }
    @Override public Object b(SparseMap source) { return new RetailerShop(false, source); }
  }

  public static class SalesFactory extends ObjectFactory {
    @Override public Object a() { return new SaleRecord(false); }
    @Override public Object b(SparseMap source) { return new SaleRecord(false, source); }
  }

  public static class SummaryFactory extends ObjectFactory {
    @Override public Object a() { return new ActivitySummary(false); }
    @Override public Object b(SparseMap source) { return new ActivitySummary(false, source); }
  }

}
