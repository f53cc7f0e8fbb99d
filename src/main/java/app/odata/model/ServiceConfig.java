/*
 * Pairs each of the six ZDBM_LOV_LCV_SRV_01 entity type handles with a small factory class that
 * builds the matching entity object. init passes one new factory instance to each handle.
 * ServiceRegistry.register calls init as its last step, after it has assigned those handle fields,
 * so the factories reach the resolved handles. The mapping is not by name alone: zpart goes to
 * PricingItem, zstate to Region and zvist to ItemCategory.
 */
package app.odata.model;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ObjectFactory;

import app.odata.entities.CustClassEntity;
import app.odata.entities.EntityMetadata;
import app.odata.entities.ItemCategory;
import app.odata.entities.LoginRoleEntity;
import app.odata.entities.PricingItem;
import app.odata.entities.Region;
import app.odata.entities.TypeEntity;

/**
 * Registers the entity factories of ZDBM_LOV_LCV_SRV_01, so that each entity read from the service
 * is built as the class bound to its type.
 */
public abstract class ServiceConfig {

    /**
     * Reads the six handle fields as they stand when called. If it ran before
     * ServiceRegistry.register had assigned them, the factories would go to whatever the fields
     * held earlier.
     */
    public static void init() {
        EntityMetadata.QualifiedEntitySets.typeRef.Y0(new TypeEntityFactory());
        EntityMetadata.QualifiedEntitySets.custClassRef.Y0(new CustClassEntityFactory());
        EntityMetadata.QualifiedEntitySets.loginRoleRef.Y0(new LoginRoleEntityFactory());
        EntityMetadata.QualifiedEntitySets.partRef.Y0(new PricingItemFactory());
        EntityMetadata.QualifiedEntitySets.stateRef.Y0(new RegionFactory());
        EntityMetadata.QualifiedEntitySets.vistRef.Y0(new ItemCategoryFactory());
    }

    /**
     * Both overrides pass false as the first constructor argument, and b passes its SparseMap
     * argument straight to the constructor. The five factories below follow the same pattern with
     * their own entity class.
     */
    public static class TypeEntityFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new TypeEntity(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new TypeEntity(false, value);
        }
    }

    public static class CustClassEntityFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new CustClassEntity(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new CustClassEntity(false, value);
        }
    }

    public static class LoginRoleEntityFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new LoginRoleEntity(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new LoginRoleEntity(false, value);
        }
    }

    /**
     * Registered on partRef, the handle for the zpart type.
     */
    public static class PricingItemFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new PricingItem(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new PricingItem(false, value);
        }
    }

    /**
     * Registered on stateRef, the handle for the zstate type.
     */
    public static class RegionFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new Region(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new Region(false, value);
        }
    }

    /**
     * Registered on vistRef, the handle for the zvist type.
     */
    public static class ItemCategoryFactory extends ObjectFactory {
        @Override
        public Object a() {
            return new ItemCategory(false);
        }

        @Override
        public Object b(SparseMap value) {
            return new ItemCategory(false, value);
        }
    }
}
