/*
 * Binds each LOV entity type in LovSchema.LovEntityTypes to a factory by passing a new factory
 * instance to that type's Y0, then calls TypeRegistrar.registerTypes. Each nested factory extends
 * ObjectFactory and overrides a and b: a constructs its entity from the false flag alone, and b
 * also forwards a SparseMap layout. Type names and entity class names do not line up, so the
 * mapping lives only in registerAll: cityType is bound to Country, hubType to SalesRep, emitrType
 * to CustomerUser and mobileType to ContactInfo. All of the work is static and happens in one
 * registerAll call.
 */
package app.lov;

import app.entity.BillShipAddEntity;
import app.entity.ContactInfo;
import app.entity.Country;
import app.entity.CustomerCategory;
import app.entity.CustomerClass;
import app.entity.CustomerUser;
import app.entity.Description;
import app.entity.LoginProfile;
import app.entity.LovSchema;
import app.entity.MaterialInfo;
import app.entity.MaterialItem;
import app.entity.MonthInfo;
import app.entity.PartEntity;
import app.entity.PinEntity;
import app.entity.SalesRep;
import app.entity.StateEntity;
import app.entity.UserRole;
import app.entity.VistEntity;
import app.entity.WeekSchedule;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.core.ObjectFactory;

/**
 * Abstract and made only of static members and nested classes, so it is never instantiated itself.
 */
public abstract class EntityTypeRegistry {

    /**
     * Makes 18 Y0 calls, one per entity type, each with a fresh factory; adding a type means
     * adding a factory class below and a line here.
     */
    public static void registerAll() {
        LovSchema.LovEntityTypes.cityType.Y0(new CountryFactory());
        LovSchema.LovEntityTypes.ctypeType.Y0(new DescriptionFactory());
        LovSchema.LovEntityTypes.custCatType.Y0(new CustomerCategoryFactory());
        LovSchema.LovEntityTypes.custClasType.Y0(new CustomerClassFactory());
        LovSchema.LovEntityTypes.hubType.Y0(new SalesRepFactory());
        LovSchema.LovEntityTypes.partType.Y0(new PartEntityFactory());
        LovSchema.LovEntityTypes.pinType.Y0(new PinEntityFactory());
        LovSchema.LovEntityTypes.stateType.Y0(new StateEntityFactory());
        LovSchema.LovEntityTypes.vistType.Y0(new VistEntityFactory());
        LovSchema.LovEntityTypes.billShipAddType.Y0(new BillShipAddEntityFactory());
        LovSchema.LovEntityTypes.loginNewType.Y0(new LoginProfileFactory());
        LovSchema.LovEntityTypes.aggregateType.Y0(new MaterialInfoFactory());
        LovSchema.LovEntityTypes.emitrType.Y0(new CustomerUserFactory());
        LovSchema.LovEntityTypes.loginType.Y0(new UserRoleFactory());
        LovSchema.LovEntityTypes.mobileType.Y0(new ContactInfoFactory());
        LovSchema.LovEntityTypes.monthType.Y0(new MonthInfoFactory());
        LovSchema.LovEntityTypes.prismweekType.Y0(new WeekScheduleFactory());
        LovSchema.LovEntityTypes.productType.Y0(new MaterialItemFactory());
        // Runs last, so the type, set and property listing in TypeRegistrar happens after every
        // type above has been given its factory.
        TypeRegistrar.registerTypes();
    }


    /**
     * Bound to cityType; a passes only false to the Country constructor, and b passes false plus
     * the layout it was given.
     */
    public static class CountryFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new Country(false);
        }

        /**
         * The layout comes from whoever calls b and goes straight to the two-argument constructor
         * with no null check here.
         */
        @Override
        public Object b(SparseMap layout) {
            return new Country(false, layout);
        }
    }

    /**
     * Bound to ctypeType; builds Description entities, with or without a layout.
     */
    public static class DescriptionFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new Description(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new Description(false, layout);
        }
    }

    /**
     * Bound to custCatType; same two-constructor pattern as CountryFactory.
     */
    public static class CustomerCategoryFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new CustomerCategory(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new CustomerCategory(false, layout);
        }
    }

    /**
     * Bound to custClasType; same pattern.
     */
    public static class CustomerClassFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new CustomerClass(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new CustomerClass(false, layout);
        }
    }

    /**
     * Bound to hubType, so hub entries are built as SalesRep objects.
     */
    public static class SalesRepFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new SalesRep(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new SalesRep(false, layout);
        }
    }

    /**
     * Bound to partType; PartEntity carries the quantity, rate and discount properties listed in
     * TypeRegistrar.
     */
    public static class PartEntityFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new PartEntity(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new PartEntity(false, layout);
        }
    }

    /**
     * Bound to pinType.
     */
    public static class PinEntityFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new PinEntity(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new PinEntity(false, layout);
        }
    }

    /**
     * Bound to stateType.
     */
    public static class StateEntityFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new StateEntity(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new StateEntity(false, layout);
        }
    }

    /**
     * Bound to vistType.
     */
    public static class VistEntityFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new VistEntity(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new VistEntity(false, layout);
        }
    }

    /**
     * Bound to billShipAddType.
     */
    public static class BillShipAddEntityFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new BillShipAddEntity(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new BillShipAddEntity(false, layout);
        }
    }

    /**
     * Bound to loginNewType, while loginType gets UserRoleFactory; the two are separate bindings.
     */
    public static class LoginProfileFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new LoginProfile(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new LoginProfile(false, layout);
        }
    }

    /**
     * Bound to aggregateType, so aggregate entries come back as MaterialInfo objects.
     */
    public static class MaterialInfoFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new MaterialInfo(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new MaterialInfo(false, layout);
        }
    }

    /**
     * Bound to emitrType.
     */
    public static class CustomerUserFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new CustomerUser(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new CustomerUser(false, layout);
        }
    }

    /**
     * Bound to loginType; LovCasts.asLovLogin casts to the same UserRole class.
     */
    public static class UserRoleFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new UserRole(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new UserRole(false, layout);
        }
    }

    /**
     * Bound to mobileType.
     */
    public static class ContactInfoFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new ContactInfo(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new ContactInfo(false, layout);
        }
    }

    /**
     * Bound to monthType.
     */
    public static class MonthInfoFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new MonthInfo(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new MonthInfo(false, layout);
        }
    }

    /**
     * Bound to prismweekType.
     */
    public static class WeekScheduleFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new WeekSchedule(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new WeekSchedule(false, layout);
        }
    }

    /**
     * Bound to productType, and separate from MaterialInfoFactory, which serves aggregateType.
     */
    public static class MaterialItemFactory extends ObjectFactory {

        @Override
        public Object a() {
            return new MaterialItem(false);
        }

        @Override
        public Object b(SparseMap layout) {
            return new MaterialItem(false, layout);
        }
    }
}
