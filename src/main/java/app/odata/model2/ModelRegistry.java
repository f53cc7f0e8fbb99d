package app.odata.model2;

import app.dcr.odata.DcrDetail;
import app.dcr.odata.LeaveRequest;
import app.dcr.odata.OrderStatusEntity;
import app.dcr.odata.ServiceRegistry;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ObjectFactory;

// Associate entity types with the factories that construct their instances
public abstract class ModelRegistry
{
    // Register entity factories
    public static void registerEntityFactories()
    {
        // Each factory attaches to the entity type object held in ServiceRegistry at call time, so
        // this must run after those paths are bound.
        ServiceRegistry.EntityPaths.dcrDetPath.Y0(new DcrDetailSetFactory());
        ServiceRegistry.EntityPaths.leavePath.Y0(new LeaveSetFactory());
        ServiceRegistry.EntityPaths.orderStatusPath.Y0(new OrderStatusSetFactory());
        // Runs after the three factories here are set.
        MetadataRegistrar.register();
    }

    // Definitions of tasks to create model objects
    public static class DcrDetailSetFactory extends ObjectFactory
    {
        /**
         * a builds an instance with no input and b builds one from a SparseMap. Both pass false to the
         * constructor.
         */
        @Override
        public Object a()
        {
            return new DcrDetail(false);
        }

        @Override
        public Object b(SparseMap hops)
        {
            return new DcrDetail(false, hops);
        }
    }

    /**
     * Same pattern as DcrDetailSetFactory, for LeaveRequest.
     */
    public static class LeaveSetFactory extends ObjectFactory
    {
        @Override
        public Object a()
        {
            return new LeaveRequest(false);
        }

        @Override
        public Object b(SparseMap hops)
        {
            return new LeaveRequest(false, hops);
        }
    }

    /**
     * Same pattern again, for OrderStatusEntity.
     */
    public static class OrderStatusSetFactory extends ObjectFactory
    {
        @Override
        public Object a()
        {
            return new OrderStatusEntity(false);
        }

        @Override
        public Object b(SparseMap hops)
        {
            return new OrderStatusEntity(false, hops);
        }
    }
}
