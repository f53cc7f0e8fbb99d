/*
 * Defines one ObjectFactory subclass for each offline entity type and attaches it to that type so
 * the library can create the matching entity class. Each factory builds its entity with false as
 * the first constructor argument, either without a path (a) or with a SparseMap path (b).
 * registerFactories is called from OfflineService.createService and from
 * OfflineInitializer.initialize, and it ends by calling PropertyRegistry.register.
 */
package com.sap.cloud.mobile.odata.offline;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ObjectFactory;

abstract class EntityFactories {

    public static class CustomHeaderFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CustomHeader(false);
        }

        @Override
        public Object b(SparseMap path_r) {
            return new CustomHeader(false, path_r);
        }
    }

    public static class ErrorFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new OfflineError(false);
        }

        @Override
        public Object b(SparseMap path_r) {
            return new OfflineError(false, path_r);
        }
    }

    /**
     * Attached to eventType below, and builds ErrorArchiveEntry instances.
     */
    public static class EventFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new ErrorArchiveEntry(false);
        }

        @Override
        public Object b(SparseMap path_r) {
            return new ErrorArchiveEntry(false, path_r);
        }
    }

    public static class RequestFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new RequestArchiveEntry(false);
        }

        @Override
        public Object b(SparseMap path_r) {
            return new RequestArchiveEntry(false, path_r);
        }
    }

    /**
     * Factories are attached to the type objects held in the OfflineService.EntityTypes fields at
     * call time. Because OfflineInitializer.initialize calls this after bindEntities, a second
     * call attaches new factories to any rebound types.
     */
    public static void registerFactories() {
        OfflineService.EntityTypes.customHeaderType.Y0(new CustomHeaderFactory());
        OfflineService.EntityTypes.errorType.Y0(new ErrorFactory());
        OfflineService.EntityTypes.eventType.Y0(new EventFactory());
        OfflineService.EntityTypes.requestType.Y0(new RequestFactory());
        PropertyRegistry.register();
    }
}
