/*
 * Passes a new factory instance to Y0 on each customer entity type, the CustomerDetail one first,
 * then calls SchemaRegistry.register; it relies on ServiceInitializer having set the entity type
 * fields beforehand.
 */
package app.odata.init2;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ObjectFactory;

import app.customer.CustomerDetail;
import app.customer.CustomerSearch;
import app.customer.ServiceProvider;

public abstract class ServiceRegistry {

	public static void register() {

		ServiceProvider.EntityTypes.customerDetailType.Y0(new CustomerDetailFactory());
		ServiceProvider.EntityTypes.customerSearchType.Y0(new CustomerSearchFactory());

		app.odata.init2.SchemaRegistry.register();
	}

	/**
	 * a() and b(validator) both pass false; b also forwards the SparseMap it receives.
	 */
	public static class CustomerDetailFactory extends ObjectFactory {
		@Override
		public Object a() {
			return new CustomerDetail(false);
		}
		@Override
		public Object b(SparseMap validator) {
			return new CustomerDetail(false, validator);
		}
	}

	public static class CustomerSearchFactory extends ObjectFactory {
		@Override
		public Object a() {
			return new CustomerSearch(false);
		}
		@Override
		public Object b(SparseMap validator) {
			return new CustomerSearch(false, validator);
		}
	}

}
