/*
 * Defines one ObjectFactory subclass per entity class of the Melnetor service and attaches a new
 * instance of each to its entity type handle in ServiceConstants.EntityTypeNames. Each factory
 * overrides a() and b(SparseMap) to build its entity class with false as the first argument, and b
 * also forwards the change-set content id map. ServiceBootstrap.initialize calls registerFactories
 * only after bindEntityTypes has reassigned those handles, so the factories land on the bound
 * types.
 */
package app.odata.bootstrap;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ObjectFactory;

import app.melnetor.MaterialStatus;
import app.melnetor.PlanActualItem;
import app.melnetor.PlanItem;
import app.melnetor.PlanSaveRequest;
import app.melnetor.ReturnMessage;
import app.melnetor.ServiceConstants;
import app.melnetor.ShopInfo;
import app.melnetor.YtdMtdItem;

/**
 * Factory registry for entity types.
 */
public abstract class EntityFactories {

    /**
     * Reads the seven static type handles at call time, so calling it before ServiceBootstrap
     * binds them would pass the factories to whatever objects the fields held then; each type
     * receives exactly one factory.
     */
    public static void registerFactories() {
        ServiceConstants.EntityTypeNames.planType.Y0(new PlanFactory());
        ServiceConstants.EntityTypeNames.returnType.Y0(new ReturnFactory());
        ServiceConstants.EntityTypeNames.customerType.Y0(new CustomerFactory());
        ServiceConstants.EntityTypeNames.partValidateType.Y0(new PartValidateFactory());
        ServiceConstants.EntityTypeNames.planSaveType.Y0(new PlanSaveFactory());
        ServiceConstants.EntityTypeNames.salesCseType.Y0(new SalesCseFactory());
        ServiceConstants.EntityTypeNames.salesDpeType.Y0(new SalesDpeFactory());

        // Called only after all seven factories have been passed to Y0; keep it last if factories
        // are added.
        TypeRegistrar.register();
    }

    public static class PlanFactory extends ObjectFactory {
        @Override
        public Object a() {
            // a() builds the entity from the false flag alone, while its sibling b() passes the
            // same flag plus the map, so the two agree only if changed together.
            return new PlanItem(false);
        }

        @Override
        public Object b(SparseMap changeSetContentIds) {
            return new PlanItem(false, changeSetContentIds);
        }
    }

    public static class ReturnFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new ReturnMessage(false);
        }

        @Override
        public Object b(SparseMap changeSetContentIds) {
            return new ReturnMessage(false, changeSetContentIds);
        }
    }

    /**
     * Factory names follow the service types, not the classes they build: this one makes ShopInfo
     * for customerType, PartValidateFactory makes MaterialStatus, SalesCseFactory makes
     * PlanActualItem and SalesDpeFactory makes YtdMtdItem.
     */
    public static class CustomerFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new ShopInfo(false);
        }

        @Override
        public Object b(SparseMap changeSetContentIds) {
            return new ShopInfo(false, changeSetContentIds);
        }
    }

    public static class PartValidateFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new MaterialStatus(false);
        }

        @Override
        public Object b(SparseMap changeSetContentIds) {
            return new MaterialStatus(false, changeSetContentIds);
        }
    }

    public static class PlanSaveFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new PlanSaveRequest(false);
        }

        @Override
        public Object b(SparseMap changeSetContentIds) {
            return new PlanSaveRequest(false, changeSetContentIds);
        }
    }

    public static class SalesCseFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new PlanActualItem(false);
        }

        @Override
        public Object b(SparseMap changeSetContentIds) {
            return new PlanActualItem(false, changeSetContentIds);
        }
    }

    public static class SalesDpeFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new YtdMtdItem(false);
        }

        @Override
        public Object b(SparseMap changeSetContentIds) {
            return new YtdMtdItem(false, changeSetContentIds);
        }
    }
}
