/*
 * Passes LOV schema constants one by one to q0_2.a in a fixed sequence: the 18 entity types, then
 * the 18 entity sets, then each entity class's property constants. registerTypes is the only
 * public entry and just delegates to the private list, and EntityTypeRegistry.registerAll calls it
 * after binding factories. All three groups follow the same entity order used in
 * EntityTypeRegistry, which keeps the lists easy to compare. Nothing is returned or stored here.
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
import app.entity.LovSchema.LovEntitySets;
import app.entity.LovSchema.LovEntityTypes;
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

import com.sap.cloud.mobile.odata.core.q0_2;

/**
 * Abstract with only static members, so it is never instantiated itself.
 */
public abstract class TypeRegistrar {

    /**
     * Public wrapper around the private listing; each call performs every q0_2.a call below once,
     * in order.
     */
    public static void registerTypes() {
        registerAllTypes();
    }

    // References every entity type, entity set and property of the LOV service.
    private static void registerAllTypes() {
        // Types are listed in the same order as the Y0 calls in EntityTypeRegistry.registerAll,
        // from cityType to productType, so a new type goes in both places at the matching
        // position.
        q0_2.a(LovEntityTypes.cityType);
        q0_2.a(LovEntityTypes.ctypeType);
        q0_2.a(LovEntityTypes.custCatType);
        q0_2.a(LovEntityTypes.custClasType);
        q0_2.a(LovEntityTypes.hubType);
        q0_2.a(LovEntityTypes.partType);
        q0_2.a(LovEntityTypes.pinType);
        q0_2.a(LovEntityTypes.stateType);
        q0_2.a(LovEntityTypes.vistType);
        q0_2.a(LovEntityTypes.billShipAddType);
        q0_2.a(LovEntityTypes.loginNewType);
        q0_2.a(LovEntityTypes.aggregateType);
        q0_2.a(LovEntityTypes.emitrType);
        q0_2.a(LovEntityTypes.loginType);
        q0_2.a(LovEntityTypes.mobileType);
        q0_2.a(LovEntityTypes.monthType);
        q0_2.a(LovEntityTypes.prismweekType);
        q0_2.a(LovEntityTypes.productType);
        // Sets repeat that order, one per type; for example, the fifth entry, hubSet, follows the
        // fifth type, hubType.
        q0_2.a(LovEntitySets.citySet);
        q0_2.a(LovEntitySets.ctypeSet);
        q0_2.a(LovEntitySets.custCatSet);
        q0_2.a(LovEntitySets.custClasSet);
        q0_2.a(LovEntitySets.hubSet);
        q0_2.a(LovEntitySets.partSet);
        q0_2.a(LovEntitySets.pinSet);
        q0_2.a(LovEntitySets.stateSet);
        q0_2.a(LovEntitySets.vistSet);
        q0_2.a(LovEntitySets.billShipAddSet);
        q0_2.a(LovEntitySets.loginNewSet);
        q0_2.a(LovEntitySets.aggregateSet);
        q0_2.a(LovEntitySets.emitrSet);
        q0_2.a(LovEntitySets.loginSet);
        q0_2.a(LovEntitySets.mobileSet);
        q0_2.a(LovEntitySets.monthSet);
        q0_2.a(LovEntitySets.prismweekSet);
        q0_2.a(LovEntitySets.productSet);
        // Property groups follow the factory order as well: Country for cityType, Description for
        // ctypeType, and so on through MaterialItem for productType.
        q0_2.a(Country.countryCode);
        q0_2.a(Country.country);
        q0_2.a(Country.stateCode);
        q0_2.a(Country.state);
        q0_2.a(Country.cityCode);
        q0_2.a(Country.city1);
        q0_2.a(Country.type);
        q0_2.a(Country.message);
        q0_2.a(Description.cid);
        q0_2.a(Description.descr);
        q0_2.a(Description.type);
        q0_2.a(Description.message);
        q0_2.a(CustomerCategory.custCatId);
        q0_2.a(CustomerCategory.descr);
        q0_2.a(CustomerCategory.type);
        q0_2.a(CustomerCategory.message);
        q0_2.a(CustomerClass.custClassId);
        q0_2.a(CustomerClass.descr);
        q0_2.a(CustomerClass.type);
        q0_2.a(CustomerClass.message);
        q0_2.a(SalesRep.salesRepId);
        q0_2.a(SalesRep.hid);
        q0_2.a(SalesRep.descr);
        q0_2.a(SalesRep.distributionChannel);
        q0_2.a(SalesRep.hubCode);
        q0_2.a(SalesRep.hubName);
        q0_2.a(SalesRep.dealerOutlet);
        q0_2.a(SalesRep.type);
        q0_2.a(SalesRep.message);
        q0_2.a(PartEntity.user);
        q0_2.a(PartEntity.dcrNumber);
        q0_2.a(PartEntity.partNumber);
        q0_2.a(PartEntity.partDescription);
        q0_2.a(PartEntity.quantity);
        q0_2.a(PartEntity.rate);
        q0_2.a(PartEntity.currency);
        q0_2.a(PartEntity.totalValue);
        q0_2.a(PartEntity.discount);
        q0_2.a(PartEntity.type);
        q0_2.a(PartEntity.message);
        q0_2.a(PinEntity.pinId);
        q0_2.a(PinEntity.description);
        q0_2.a(PinEntity.type);
        q0_2.a(PinEntity.message);
        // StateEntity and VistEntity list type and message first, while every other group ends
        // with those two, so order within a group is not uniform.
        q0_2.a(StateEntity.type);
        q0_2.a(StateEntity.message);
        q0_2.a(StateEntity.country);
        q0_2.a(StateEntity.stateCode);
        q0_2.a(StateEntity.stateName);
        q0_2.a(VistEntity.type);
        q0_2.a(VistEntity.message);
        q0_2.a(VistEntity.userName);
        q0_2.a(VistEntity.visitId);
        q0_2.a(VistEntity.description);
        // Twelve bill-prefixed fields each have an unprefixed twin further down, such as
        // billStreet and street; date and salesRepId have none.
        q0_2.a(BillShipAddEntity.date);
        q0_2.a(BillShipAddEntity.salesRepId);
        q0_2.a(BillShipAddEntity.billCustomerNo);
        q0_2.a(BillShipAddEntity.billHouseNo);
        q0_2.a(BillShipAddEntity.billStreet);
        q0_2.a(BillShipAddEntity.billCity1);
        q0_2.a(BillShipAddEntity.billCity2);
        q0_2.a(BillShipAddEntity.billRegio);
        q0_2.a(BillShipAddEntity.billRegion);
        q0_2.a(BillShipAddEntity.billCountry);
        q0_2.a(BillShipAddEntity.billPostalCode);
        q0_2.a(BillShipAddEntity.billPhone);
        q0_2.a(BillShipAddEntity.billAddress);
        q0_2.a(BillShipAddEntity.billCustomer2No);
        q0_2.a(BillShipAddEntity.customerNo);
        q0_2.a(BillShipAddEntity.houseNo);
        q0_2.a(BillShipAddEntity.street);
        q0_2.a(BillShipAddEntity.city1);
        q0_2.a(BillShipAddEntity.city2);
        q0_2.a(BillShipAddEntity.regio);
        q0_2.a(BillShipAddEntity.region);
        q0_2.a(BillShipAddEntity.country);
        q0_2.a(BillShipAddEntity.postalCode);
        q0_2.a(BillShipAddEntity.phone);
        q0_2.a(BillShipAddEntity.address);
        q0_2.a(BillShipAddEntity.customer2No);
        q0_2.a(BillShipAddEntity.type);
        q0_2.a(BillShipAddEntity.message);
        // LoginProfile and UserRole below register the same 17 property names in different orders,
        // so editing one group leaves the other unchanged.
        q0_2.a(LoginProfile.appVersion);
        q0_2.a(LoginProfile.imei);
        q0_2.a(LoginProfile.loginId);
        q0_2.a(LoginProfile.country);
        q0_2.a(LoginProfile.salesOrg);
        q0_2.a(LoginProfile.salesText);
        q0_2.a(LoginProfile.salesOffice);
        q0_2.a(LoginProfile.salesOfficeText);
        q0_2.a(LoginProfile.regionOffice);
        q0_2.a(LoginProfile.regionOfficeText);
        q0_2.a(LoginProfile.name);
        q0_2.a(LoginProfile.roleId);
        q0_2.a(LoginProfile.roleDescription);
        q0_2.a(LoginProfile.roleCode);
        q0_2.a(LoginProfile.version);
        q0_2.a(LoginProfile.type);
        q0_2.a(LoginProfile.message);
        // MaterialItem at the end repeats these five names after a leading user.
        q0_2.a(MaterialInfo.material);
        q0_2.a(MaterialInfo.id);
        q0_2.a(MaterialInfo.description);
        q0_2.a(MaterialInfo.type);
        q0_2.a(MaterialInfo.message);
        // CustomerUser and ContactInfo both register user and kunnr, each from its own class.
        q0_2.a(CustomerUser.user);
        q0_2.a(CustomerUser.sno);
        q0_2.a(CustomerUser.kunnr);
        q0_2.a(CustomerUser.name1);
        q0_2.a(CustomerUser.mobno);
        q0_2.a(CustomerUser.ztrnId);
        q0_2.a(CustomerUser.type);
        q0_2.a(CustomerUser.message);
        // Same names as LoginProfile but starting with loginId, imei and appVersion; these
        // constants come from UserRole, not LoginProfile.
        q0_2.a(UserRole.loginId);
        q0_2.a(UserRole.imei);
        q0_2.a(UserRole.appVersion);
        q0_2.a(UserRole.roleId);
        q0_2.a(UserRole.name);
        q0_2.a(UserRole.roleDescription);
        q0_2.a(UserRole.roleCode);
        q0_2.a(UserRole.country);
        q0_2.a(UserRole.salesOrg);
        q0_2.a(UserRole.salesText);
        q0_2.a(UserRole.salesOffice);
        q0_2.a(UserRole.salesOfficeText);
        q0_2.a(UserRole.regionOffice);
        q0_2.a(UserRole.regionOfficeText);
        q0_2.a(UserRole.version);
        q0_2.a(UserRole.type);
        q0_2.a(UserRole.message);
        q0_2.a(ContactInfo.user);
        q0_2.a(ContactInfo.isno);
        q0_2.a(ContactInfo.alcse);
        q0_2.a(ContactInfo.kunnr);
        q0_2.a(ContactInfo.mobileNum);
        q0_2.a(ContactInfo.type);
        q0_2.a(ContactInfo.message);
        // WeekSchedule.monthNo below is a member of another class, so listing both monthNo entries
        // is not a duplicate.
        q0_2.a(MonthInfo.monthNo);
        q0_2.a(MonthInfo.monthDes);
        q0_2.a(MonthInfo.monthName);
        q0_2.a(MonthInfo.type);
        q0_2.a(MonthInfo.message);
        // WeekSchedule also has an sno of its own, separate from the one CustomerUser registers.
        q0_2.a(WeekSchedule.sno);
        q0_2.a(WeekSchedule.year);
        q0_2.a(WeekSchedule.monthNo);
        q0_2.a(WeekSchedule.weekNo);
        q0_2.a(WeekSchedule.startDate);
        q0_2.a(WeekSchedule.endDate);
        q0_2.a(WeekSchedule.type);
        q0_2.a(WeekSchedule.message);
        // Last group, matching productType as the final binding in EntityTypeRegistry.
        q0_2.a(MaterialItem.user);
        q0_2.a(MaterialItem.material);
        q0_2.a(MaterialItem.id);
        q0_2.a(MaterialItem.description);
        q0_2.a(MaterialItem.type);
        q0_2.a(MaterialItem.message);
    }
}
