/*
 * Passes a ProviderFactory to Y0 on the part stock table, then runs MetadataRegistry.register;
 * both factory methods return a new PartStock built with false, the second also given options.
 */
package app.odata.metadata3;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ObjectFactory;

import app.odata.model3.PartStock;
import app.odata.model3.ServiceRegistry;

public abstract class FactoryRegistry {

    public static void register() {
        // Reads partStockTable when called, so ServiceInitializer must have resolved that field
        // first.
        ServiceRegistry.PartStockTableHolder.partStockTable.Y0(new ProviderFactory());
        MetadataRegistry.register();
    }

    public static class ProviderFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new PartStock(false);
        }

        @Override
        public Object b(SparseMap options) {
            return new PartStock(false, options);
        }
    }
}
