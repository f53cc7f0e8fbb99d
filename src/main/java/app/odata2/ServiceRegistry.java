package app.odata2;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ObjectFactory;

import app.belrara.model.BillingItem;
import app.belrara.model.BelraRaEntity;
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
        // Each factory must build the class matching its entity type: belraRaType to BelraRaEntity,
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
     * Creates BelraRaEntity entities.
     */
    public static class EntityOneFactory extends ObjectFactory {
        /**
         * Both methods pass false as the first constructor argument.
         */
        @Override
        public Object a() {
            return new BelraRaEntity(false);
        }
        @Override
        public Object b(SparseMap nTotalVcLen) {
            return new BelraRaEntity(false, nTotalVcLen);
        }
    }

    /**
     * Creates CustomerSearch entities.
     */
    public static class EntityTwoFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CustomerSearch(false);
        }
        @Override
        public Object b(SparseMap nTotalVcLen) {
            return new CustomerSearch(false, nTotalVcLen);
        }
    }

    /**
     * Creates Customer entities.
     */
    public static class EntityThreeFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new Customer(false);
        }
        @Override
        public Object b(SparseMap nTotalVcLen) {
            return new Customer(false, nTotalVcLen);
        }
    }

    /**
     * Creates CustomerDetail entities.
     */
    public static class EntityFourFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CustomerDetail(false);
        }
        @Override
        public Object b(SparseMap nTotalVcLen) {
            return new CustomerDetail(false, nTotalVcLen);
        }
    }

    /**
     * Creates BillingItem entities.
     */
    public static class EntityFiveFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new BillingItem(false);
        }
        @Override
        public Object b(SparseMap nTotalVcLen) {
            return new BillingItem(false, nTotalVcLen);
        }
    }
}
