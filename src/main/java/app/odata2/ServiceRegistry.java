package app.odata2;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.core.y1_2;

import app.belrara.model.BillingItem;
import app.belrara.model.BelraRa2;
import app.belrara.model.Customer;
import app.belrara.model.CustomerDetail;
import app.belrara.model.CustomerSearch;
import app.belrara.model.ServiceConfig;

/**
 * Registers the entity factories of the service.
 */
public abstract class ServiceRegistry {

    /**
     * Registers a factory for each entity type, then runs the entity registrar.
     */
    public static void registerTypes() {
        // Each factory must build the class matching its entity type: belraRaType to BelraRa2,
        // custDataSearchType to CustomerSearch, customerDataType to Customer, dcrCustDataType to
        // CustomerDetail, fastMoveItemType to BillingItem. Swapping two lines gives entities of
        // the wrong class.
        ServiceConfig.EntityTypes.belraRaType.Y0 (new EntityOneFactory());
        ServiceConfig.EntityTypes.custDataSearchType.Y0 (new EntityTwoFactory());
        ServiceConfig.EntityTypes.customerDataType.Y0 (new EntityThreeFactory());
        ServiceConfig.EntityTypes.dcrCustDataType.Y0 (new EntityFourFactory());
        ServiceConfig.EntityTypes.fastMoveItemType.Y0 (new EntityFiveFactory());
        // Runs only after all five factories are attached.
        EntityRegistrar.initialize();
    }

    /**
     * Creates BelraRa2 entities.
     */
    public static class EntityOneFactory extends y1_2 {
        /**
         * Both methods pass false as the first constructor argument.
         */
        @Override
        public Object a() {
            return new BelraRa2(false);
        }
        @Override
        public Object b(j2_2 nTotalVcLen) {
            return new BelraRa2(false, nTotalVcLen);
        }
    }

    /**
     * Creates CustomerSearch entities.
     */
    public static class EntityTwoFactory extends y1_2 {
        @Override
        public Object a() {
            return new CustomerSearch(false);
        }
        @Override
        public Object b(j2_2 nTotalVcLen) {
            return new CustomerSearch(false, nTotalVcLen);
        }
    }

    /**
     * Creates Customer entities.
     */
    public static class EntityThreeFactory extends y1_2 {
        @Override
        public Object a() {
            return new Customer(false);
        }
        @Override
        public Object b(j2_2 nTotalVcLen) {
            return new Customer(false, nTotalVcLen);
        }
    }

    /**
     * Creates CustomerDetail entities.
     */
    public static class EntityFourFactory extends y1_2 {
        @Override
        public Object a() {
            return new CustomerDetail(false);
        }
        @Override
        public Object b(j2_2 nTotalVcLen) {
            return new CustomerDetail(false, nTotalVcLen);
        }
    }

    /**
     * Creates BillingItem entities.
     */
    public static class EntityFiveFactory extends y1_2 {
        @Override
        public Object a() {
            return new BillingItem(false);
        }
        @Override
        public Object b(j2_2 nTotalVcLen) {
            return new BillingItem(false, nTotalVcLen);
        }
    }
}
