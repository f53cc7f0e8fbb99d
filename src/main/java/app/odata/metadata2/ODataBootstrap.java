/*
 * Attaches a factory to each of the nine coupon entity types, then runs EntityRegistrar so the
 * types are passed on after their factories are set. registerAll calls Y0 on each type with a new
 * instance of the matching nested factory class, whose two overrides, a and b, each construct the
 * model class belonging to that type. A second call to registerAll calls Y0 again on every type
 * with new factory instances and reruns EntityRegistrar.
 */
package app.odata.metadata2;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ObjectFactory;

/**
 * Abstract, with only static members and nested classes, so no instance of it is created in this
 * code.
 */
public abstract class ODataBootstrap {
    // Registers an object factory for each entity type, then registers the metadata objects.
    public static void registerAll() {
        // Each call gets its own new factory, so no factory object is shared between types.
        app.coupon.model.ODataModel.EntityTypes.baddressType.Y0(new BillingAddressEntityFactory());
        app.coupon.model.ODataModel.EntityTypes.codeType.Y0(new CodeEntityFactory());
        app.coupon.model.ODataModel.EntityTypes.couponItemType.Y0(new CouponItemEntityFactory());
        app.coupon.model.ODataModel.EntityTypes.finalType.Y0(new FinalEntityFactory());
        app.coupon.model.ODataModel.EntityTypes.issueType.Y0(new IssueFactory());
        app.coupon.model.ODataModel.EntityTypes.itemType.Y0(new ItemFactory());
        app.coupon.model.ODataModel.EntityTypes.partType.Y0(new PartFactory());
        // returnType is paired with Message2Factory, which builds ReturnMessage; unlike the other
        // eight, this factory's name does not follow its model class, so match factories by the
        // class they construct.
        app.coupon.model.ODataModel.EntityTypes.returnType.Y0(new Message2Factory());
        app.coupon.model.ODataModel.EntityTypes.saddressType.Y0(new ShipAddressFactory());
        // Runs after all nine Y0 calls, so within this method EntityRegistrar works on types that
        // already had Y0 called with their factory; moving it above them would reverse that order.
        EntityRegistrar.registerAll();
    }

    /**
     * Every factory here has the same shape: a() calls the one-argument constructor with false,
     * and b passes false plus its SparseMap argument through unchanged. New factories should keep that
     * shape.
     */
    public static class BillingAddressEntityFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new app.coupon.model.BillingAddressEntity(false);
        }

        @Override
        public Object b(SparseMap _cost) {
            return new app.coupon.model.BillingAddressEntity(false, _cost);
        }
    }

    public static class CodeEntityFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new app.coupon.model.CodeEntity(false);
        }

        @Override
        public Object b(SparseMap _cost) {
            return new app.coupon.model.CodeEntity(false, _cost);
        }
    }

    public static class CouponItemEntityFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new app.coupon.model.CouponItemEntity(false);
        }

        @Override
        public Object b(SparseMap _cost) {
            return new app.coupon.model.CouponItemEntity(false, _cost);
        }
    }

    public static class FinalEntityFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new app.coupon.model.FinalEntity(false);
        }

        @Override
        public Object b(SparseMap _cost) {
            return new app.coupon.model.FinalEntity(false, _cost);
        }
    }

    public static class IssueFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new app.coupon.model.Issue(false);
        }

        @Override
        public Object b(SparseMap _cost) {
            return new app.coupon.model.Issue(false, _cost);
        }
    }

    public static class ItemFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new app.coupon.model.Item(false);
        }

        @Override
        public Object b(SparseMap _cost) {
            return new app.coupon.model.Item(false, _cost);
        }
    }

    public static class PartFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new app.coupon.model.Part(false);
        }

        @Override
        public Object b(SparseMap _cost) {
            return new app.coupon.model.Part(false, _cost);
        }
    }

    public static class Message2Factory extends ObjectFactory {
        @Override
        public Object a() {
            return new app.coupon.model.ReturnMessage(false);
        }

        @Override
        public Object b(SparseMap _cost) {
            return new app.coupon.model.ReturnMessage(false, _cost);
        }
    }

    public static class ShipAddressFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new app.coupon.model.ShipAddress(false);
        }

        @Override
        public Object b(SparseMap _cost) {
            return new app.coupon.model.ShipAddress(false, _cost);
        }
    }
}
