/*
 * Wires the list-of-values OData model into static fields at startup. initialize configures the
 * given CsdlContext, publishes it in LovSchema.store, calls bindLovData and finally
 * EntityTypeRegistry.registerAll. bindLovData fills three layers of shared static state in a fixed
 * order. First come eighteen entity types in LovSchema.LovEntityTypes, then eighteen entity sets
 * in LovSchema.LovEntitySets, which are mirrored into LovService, then the property fields of
 * eighteen entity classes, each read from its own type. Each lookup sits behind a guard on the
 * field's current value, so the field is replaced only when that guard returns false.
 */
package app.lov;

import app.entity.BillShipAddEntity;
import app.entity.Country;
import app.entity.ContactInfo;
import app.entity.CustomerCategory;
import app.entity.CustomerClass;
import app.entity.CustomerUser;
import app.entity.Description;
import app.entity.LovService;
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

import com.sap.cloud.mobile.odata.core.q0_2;

import app.odata.csdl.CsdlContext;

/**
 * Has only static members and is declared abstract, so it cannot be created with new; it keeps no
 * state of its own and writes everything into the static fields of LovSchema, LovService and the
 * entity classes.
 */
abstract public class LovBootstrap {

    /**
     * Initializes the Lov-related memory model objects by calling the required
     * binding methods and storing a pointer to the given context object in
     * {@link LovSchema#store}.
     *
     * @param context An instance of {@link CsdlContext}
     */
    public static void initialize(CsdlContext context){
        // contextL is only a second final reference to the same object; bindLovData below is
        // handed context itself, so both names reach one instance.
        final CsdlContext contextL = context;
        // Draft and batch settings are applied before the context is published and before any
        // type, set or property lookup is made on it, so every lookup below runs against a context
        // already configured this way.
        contextL.setDraftEnabled(true);
        contextL.setBatchMode(true);
        // Published before binding starts, so LovSchema.store already holds this context while
        // bindLovData runs; a second call to initialize overwrites it with the newer context.
        LovSchema.store = contextL;
        // Receives the same context just published; on a repeated call the guards inside decide,
        // field by field, whether an earlier binding is kept or replaced by a lookup on this
        // context.
        LovBootstrap.bindLovData(context);
        // Runs last and only after bindLovData returns normally, so every static type, set and
        // property field has been assigned or kept by then; an exception thrown during binding
        // means this call is never reached.
        EntityTypeRegistry.registerAll();
    }

    /**
     * Binds every static metadata field in a fixed order: q0_2.a on the context, then entity
     * types, then entity sets, then copies of the sets into LovService, then properties class by
     * class. Each guarded step calls a check on the field's current value and looks the value up
     * only when the check returns false; a field the check accepts is left untouched. Because
     * every guard calls a method on the current field, each guarded field must already hold a
     * non-null object on entry.
     */
    private static void bindLovData(CsdlContext context){
        q0_2.a(context);
        // Types are looked up by the service-qualified name, the ZDBM_LOV_SRV namespace, a dot,
        // and the type name. Example: if cityType.i0() returns false, cityType becomes
        // context.getEntityType("ZDBM_LOV_SRV.City"); if it returns true, the existing object
        // stays and no lookup is made.
        if ( LovSchema.LovEntityTypes.cityType.i0() == false ){
    		LovSchema.LovEntityTypes.cityType = context.getEntityType("ZDBM_LOV_SRV.City");
    	}
        if ( LovSchema.LovEntityTypes.ctypeType.i0() == false ){
    		LovSchema.LovEntityTypes.ctypeType = context.getEntityType("ZDBM_LOV_SRV.Ctype");
    	}
        if ( LovSchema.LovEntityTypes.custCatType.i0() == false ){
    		LovSchema.LovEntityTypes.custCatType = context.getEntityType("ZDBM_LOV_SRV.CustCat");
    	}
        if ( LovSchema.LovEntityTypes.custClasType.i0() == false ){
    		LovSchema.LovEntityTypes.custClasType = context.getEntityType("ZDBM_LOV_SRV.CustClas");
    	}
        // hubType is the type that SalesRep's properties are read from further down; no class
        // named after the hub is bound.
        if ( LovSchema.LovEntityTypes.hubType.i0() == false ){
    		LovSchema.LovEntityTypes.hubType = context.getEntityType("ZDBM_LOV_SRV.Hub");
    	}
        if ( LovSchema.LovEntityTypes.partType.i0() == false ){
    		LovSchema.LovEntityTypes.partType = context.getEntityType("ZDBM_LOV_SRV.Part");
    	}
        if ( LovSchema.LovEntityTypes.pinType.i0() == false ){
    		LovSchema.LovEntityTypes.pinType = context.getEntityType("ZDBM_LOV_SRV.Pin");
    	}
        if ( LovSchema.LovEntityTypes.stateType.i0() == false ){
    		LovSchema.LovEntityTypes.stateType = context.getEntityType("ZDBM_LOV_SRV.State");
    	}
        if ( LovSchema.LovEntityTypes.vistType.i0() == false ){
    		LovSchema.LovEntityTypes.vistType = context.getEntityType("ZDBM_LOV_SRV.Vist");
    	}
        // Field names need not follow the type names: billShipAddType is bound to ZBillshipadd,
        // loginNewType to ZLoginnew and aggregateType to Zaggregate. Renaming a Java field changes
        // nothing about which type is fetched, while editing a string does.
        if ( LovSchema.LovEntityTypes.billShipAddType.i0() == false ){
    		LovSchema.LovEntityTypes.billShipAddType = context.getEntityType("ZDBM_LOV_SRV.ZBillshipadd");
    	}
        if ( LovSchema.LovEntityTypes.loginNewType.i0() == false ){
    		LovSchema.LovEntityTypes.loginNewType = context.getEntityType("ZDBM_LOV_SRV.ZLoginnew");
    	}
        if ( LovSchema.LovEntityTypes.aggregateType.i0() == false ){
    		LovSchema.LovEntityTypes.aggregateType = context.getEntityType("ZDBM_LOV_SRV.Zaggregate");
    	}
        if ( LovSchema.LovEntityTypes.emitrType.i0() == false ){
    		LovSchema.LovEntityTypes.emitrType = context.getEntityType("ZDBM_LOV_SRV.Zemitr");
    	}
        // loginType (Zlogin) and loginNewType (ZLoginnew) are two separate types whose names
        // differ in case as well as suffix; each string is passed exactly as written.
        if ( LovSchema.LovEntityTypes.loginType.i0() == false ){
    		LovSchema.LovEntityTypes.loginType = context.getEntityType("ZDBM_LOV_SRV.Zlogin");
    	}
        if ( LovSchema.LovEntityTypes.mobileType.i0() == false ){
    		LovSchema.LovEntityTypes.mobileType = context.getEntityType("ZDBM_LOV_SRV.Zmobile");
    	}
        if ( LovSchema.LovEntityTypes.monthType.i0() == false ){
    		LovSchema.LovEntityTypes.monthType = context.getEntityType("ZDBM_LOV_SRV.Zmonth");
    	}
        if ( LovSchema.LovEntityTypes.prismweekType.i0() == false ){
    		LovSchema.LovEntityTypes.prismweekType = context.getEntityType("ZDBM_LOV_SRV.Zprismweek");
    	}
        // productType is the last type; each of the eighteen types bound in this block is read by
        // exactly one entity class in the property block below.
        if ( LovSchema.LovEntityTypes.productType.i0() == false ){
    		LovSchema.LovEntityTypes.productType = context.getEntityType("ZDBM_LOV_SRV.Zproduct");
    	}
        // Sets are looked up by their bare name without the namespace prefix, so citySet comes
        // from "CitySet", and each is guarded by Y() on its current value in the same way as the
        // types. No set lookup reads a type field.
        if ( LovSchema.LovEntitySets.citySet.Y() == false ){
    		LovSchema.LovEntitySets.citySet = context.getEntitySet("CitySet");
    	}
        if ( LovSchema.LovEntitySets.ctypeSet.Y() == false ){
    		LovSchema.LovEntitySets.ctypeSet = context.getEntitySet("CtypeSet");
    	}
        if ( LovSchema.LovEntitySets.custCatSet.Y() == false ){
    		LovSchema.LovEntitySets.custCatSet = context.getEntitySet("CustCatSet");
    	}
        if ( LovSchema.LovEntitySets.custClasSet.Y() == false ){
    		LovSchema.LovEntitySets.custClasSet = context.getEntitySet("CustClasSet");
    	}
        if ( LovSchema.LovEntitySets.hubSet.Y() == false ){
    		LovSchema.LovEntitySets.hubSet = context.getEntitySet("HubSet");
    	}
        if ( LovSchema.LovEntitySets.partSet.Y() == false ){
    		LovSchema.LovEntitySets.partSet = context.getEntitySet("PartSet");
    	}
        if ( LovSchema.LovEntitySets.pinSet.Y() == false ){
    		LovSchema.LovEntitySets.pinSet = context.getEntitySet("PinSet");
    	}
        if ( LovSchema.LovEntitySets.stateSet.Y() == false ){
    		LovSchema.LovEntitySets.stateSet = context.getEntitySet("StateSet");
    	}
        if ( LovSchema.LovEntitySets.vistSet.Y() == false ){
    		LovSchema.LovEntitySets.vistSet = context.getEntitySet("VistSet");
    	}
        // As with the types, set names follow the service rather than the fields: billShipAddSet
        // is bound to ZBillshipaddSet and aggregateSet to ZaggregateSet.
        if ( LovSchema.LovEntitySets.billShipAddSet.Y() == false ){
    		LovSchema.LovEntitySets.billShipAddSet = context.getEntitySet("ZBillshipaddSet");
    	}
        if ( LovSchema.LovEntitySets.loginNewSet.Y() == false ){
    		LovSchema.LovEntitySets.loginNewSet = context.getEntitySet("ZLoginnewSet");
    	}
        if ( LovSchema.LovEntitySets.aggregateSet.Y() == false ){
    		LovSchema.LovEntitySets.aggregateSet = context.getEntitySet("ZaggregateSet");
    	}
        if ( LovSchema.LovEntitySets.emitrSet.Y() == false ){
    		LovSchema.LovEntitySets.emitrSet = context.getEntitySet("ZemitrSet");
    	}
        if ( LovSchema.LovEntitySets.loginSet.Y() == false ){
    		LovSchema.LovEntitySets.loginSet = context.getEntitySet("ZloginSet");
    	}
        if ( LovSchema.LovEntitySets.mobileSet.Y() == false ){
    		LovSchema.LovEntitySets.mobileSet = context.getEntitySet("ZmobileSet");
    	}
        if ( LovSchema.LovEntitySets.monthSet.Y() == false ){
    		LovSchema.LovEntitySets.monthSet = context.getEntitySet("ZmonthSet");
    	}
        if ( LovSchema.LovEntitySets.prismweekSet.Y() == false ){
    		LovSchema.LovEntitySets.prismweekSet = context.getEntitySet("ZprismweekSet");
    	}
        // productSet is the last set; within this method the set fields are next read by the
        // LovService copies that follow.
        if ( LovSchema.LovEntitySets.productSet.Y() == false ){
    		LovSchema.LovEntitySets.productSet = context.getEntitySet("ZproductSet");
    	}
        // These copies are unconditional and come after the guarded set lookups, so each
        // LovService field ends up referring to whatever LovSchema holds now, either a set its
        // guard kept or one just looked up. Placed above the set block, they would copy the values
        // from before this call.
        LovService.citySet = LovSchema.LovEntitySets.citySet;
        LovService.ctypeSet = LovSchema.LovEntitySets.ctypeSet;
        LovService.custCatSet = LovSchema.LovEntitySets.custCatSet;
        LovService.custClasSet = LovSchema.LovEntitySets.custClasSet;
        LovService.hubSet = LovSchema.LovEntitySets.hubSet;
        LovService.partSet = LovSchema.LovEntitySets.partSet;
        LovService.pinSet = LovSchema.LovEntitySets.pinSet;
        LovService.stateSet = LovSchema.LovEntitySets.stateSet;
        LovService.vistSet = LovSchema.LovEntitySets.vistSet;
        LovService.billShipAddSet = LovSchema.LovEntitySets.billShipAddSet;
        LovService.loginNewSet = LovSchema.LovEntitySets.loginNewSet;
        LovService.aggregateSet = LovSchema.LovEntitySets.aggregateSet;
        LovService.emitrSet = LovSchema.LovEntitySets.emitrSet;
        LovService.loginSet = LovSchema.LovEntitySets.loginSet;
        LovService.mobileSet = LovSchema.LovEntitySets.mobileSet;
        LovService.monthSet = LovSchema.LovEntitySets.monthSet;
        LovService.prismweekSet = LovSchema.LovEntitySets.prismweekSet;
        LovService.productSet = LovSchema.LovEntitySets.productSet;
        // From here on each property is fetched with T on a type field assigned above, which is
        // why this block must follow the type block. Country takes all eight of its properties
        // from cityType; for example, Country.city1 becomes cityType.T("City1") when
        // Country.city1.v1() returns false.
        if ( Country.countryCode.v1() == false ){
    		Country.countryCode = LovSchema.LovEntityTypes.cityType.T("CountryCode");
    	}
        if ( Country.country.v1() == false ){
    		Country.country = LovSchema.LovEntityTypes.cityType.T("Country");
    	}
        if ( Country.stateCode.v1() == false ){
    		Country.stateCode = LovSchema.LovEntityTypes.cityType.T("StateCode");
    	}
        if ( Country.state.v1() == false ){
    		Country.state = LovSchema.LovEntityTypes.cityType.T("State");
    	}
        if ( Country.cityCode.v1() == false ){
    		Country.cityCode = LovSchema.LovEntityTypes.cityType.T("CityCode");
    	}
        if ( Country.city1.v1() == false ){
    		Country.city1 = LovSchema.LovEntityTypes.cityType.T("City1");
    	}
        // Each of the eighteen classes bound below gets its own Type and Message property from its
        // own entity type; Country.type and Description.type, for instance, are looked up on
        // different types, cityType and ctypeType.
        if ( Country.type.v1() == false ){
    		Country.type = LovSchema.LovEntityTypes.cityType.T("Type");
    	}
        if ( Country.message.v1() == false ){
    		Country.message = LovSchema.LovEntityTypes.cityType.T("Message");
    	}
        // Description reads from ctypeType; its id field cid is bound through the string Cid, and
        // descr through Descr.
        if ( Description.cid.v1() == false ){
    		Description.cid = LovSchema.LovEntityTypes.ctypeType.T("Cid");
    	}
        if ( Description.descr.v1() == false ){
    		Description.descr = LovSchema.LovEntityTypes.ctypeType.T("Descr");
    	}
        if ( Description.type.v1() == false ){
    		Description.type = LovSchema.LovEntityTypes.ctypeType.T("Type");
    	}
        if ( Description.message.v1() == false ){
    		Description.message = LovSchema.LovEntityTypes.ctypeType.T("Message");
    	}
        // CustomerCategory reads all four of its properties from custCatType.
        if ( CustomerCategory.custCatId.v1() == false ){
    		CustomerCategory.custCatId = LovSchema.LovEntityTypes.custCatType.T("CustCatId");
    	}
        if ( CustomerCategory.descr.v1() == false ){
    		CustomerCategory.descr = LovSchema.LovEntityTypes.custCatType.T("Descr");
    	}
        if ( CustomerCategory.type.v1() == false ){
    		CustomerCategory.type = LovSchema.LovEntityTypes.custCatType.T("Type");
    	}
        if ( CustomerCategory.message.v1() == false ){
    		CustomerCategory.message = LovSchema.LovEntityTypes.custCatType.T("Message");
    	}
        // CustomerClass reads from custClasType; its id string is CustClassID, with a double s and
        // upper-case ID, unlike the type name CustClas, and is passed exactly as written.
        if ( CustomerClass.custClassId.v1() == false ){
    		CustomerClass.custClassId = LovSchema.LovEntityTypes.custClasType.T("CustClassID");
    	}
        if ( CustomerClass.descr.v1() == false ){
    		CustomerClass.descr = LovSchema.LovEntityTypes.custClasType.T("Descr");
    	}
        if ( CustomerClass.type.v1() == false ){
    		CustomerClass.type = LovSchema.LovEntityTypes.custClasType.T("Type");
    	}
        if ( CustomerClass.message.v1() == false ){
    		CustomerClass.message = LovSchema.LovEntityTypes.custClasType.T("Message");
    	}
        // SalesRep is bound from hubType; salesRepId uses the string ISalesrepid, the same string
        // BillShipAddEntity.salesRepId uses below, but each is looked up on its own type.
        if ( SalesRep.salesRepId.v1() == false ){
    		SalesRep.salesRepId = LovSchema.LovEntityTypes.hubType.T("ISalesrepid");
    	}
        if ( SalesRep.hid.v1() == false ){
    		SalesRep.hid = LovSchema.LovEntityTypes.hubType.T("Hid");
    	}
        if ( SalesRep.descr.v1() == false ){
    		SalesRep.descr = LovSchema.LovEntityTypes.hubType.T("Descr");
    	}
        if ( SalesRep.distributionChannel.v1() == false ){
    		SalesRep.distributionChannel = LovSchema.LovEntityTypes.hubType.T("Distributionchannel");
    	}
        if ( SalesRep.hubCode.v1() == false ){
    		SalesRep.hubCode = LovSchema.LovEntityTypes.hubType.T("Hubcode");
    	}
        if ( SalesRep.hubName.v1() == false ){
    		SalesRep.hubName = LovSchema.LovEntityTypes.hubType.T("Hubname");
    	}
        if ( SalesRep.dealerOutlet.v1() == false ){
    		SalesRep.dealerOutlet = LovSchema.LovEntityTypes.hubType.T("Dealeroutlet");
    	}
        if ( SalesRep.type.v1() == false ){
    		SalesRep.type = LovSchema.LovEntityTypes.hubType.T("Type");
    	}
        if ( SalesRep.message.v1() == false ){
    		SalesRep.message = LovSchema.LovEntityTypes.hubType.T("Message");
    	}
        // PartEntity reads from partType, and several field names differ from their strings:
        // dcrNumber is DcrNo, partNumber is Part1, partDescription is PartDes, quantity is Qty,
        // totalValue is Tvalue and discount is Discouont.
        if ( PartEntity.user.v1() == false ){
    		PartEntity.user = LovSchema.LovEntityTypes.partType.T("IUser");
    	}
        if ( PartEntity.dcrNumber.v1() == false ){
    		PartEntity.dcrNumber = LovSchema.LovEntityTypes.partType.T("DcrNo");
    	}
        if ( PartEntity.partNumber.v1() == false ){
    		PartEntity.partNumber = LovSchema.LovEntityTypes.partType.T("Part1");
    	}
        if ( PartEntity.partDescription.v1() == false ){
    		PartEntity.partDescription = LovSchema.LovEntityTypes.partType.T("PartDes");
    	}
        if ( PartEntity.quantity.v1() == false ){
    		PartEntity.quantity = LovSchema.LovEntityTypes.partType.T("Qty");
    	}
        if ( PartEntity.rate.v1() == false ){
    		PartEntity.rate = LovSchema.LovEntityTypes.partType.T("Rate");
    	}
        if ( PartEntity.currency.v1() == false ){
    		PartEntity.currency = LovSchema.LovEntityTypes.partType.T("Currency");
    	}
        if ( PartEntity.totalValue.v1() == false ){
    		PartEntity.totalValue = LovSchema.LovEntityTypes.partType.T("Tvalue");
    	}
        if ( PartEntity.discount.v1() == false ){
    		PartEntity.discount = LovSchema.LovEntityTypes.partType.T("Discouont");
    	}
        if ( PartEntity.type.v1() == false ){
    		PartEntity.type = LovSchema.LovEntityTypes.partType.T("Type");
    	}
        if ( PartEntity.message.v1() == false ){
    		PartEntity.message = LovSchema.LovEntityTypes.partType.T("Message");
    	}
        // PinEntity reads from pinType: pinId through Pid and description through Descr.
        if ( PinEntity.pinId.v1() == false ){
    		PinEntity.pinId = LovSchema.LovEntityTypes.pinType.T("Pid");
    	}
        if ( PinEntity.description.v1() == false ){
    		PinEntity.description = LovSchema.LovEntityTypes.pinType.T("Descr");
    	}
        if ( PinEntity.type.v1() == false ){
    		PinEntity.type = LovSchema.LovEntityTypes.pinType.T("Type");
    	}
        if ( PinEntity.message.v1() == false ){
    		PinEntity.message = LovSchema.LovEntityTypes.pinType.T("Message");
    	}
        // StateEntity binds Type and Message before its data properties. No property lookup reads
        // another property field, so the order inside a class can change freely. Here country is
        // Countr, stateCode is Bland and stateName is Bezei.
        if ( StateEntity.type.v1() == false ){
    		StateEntity.type = LovSchema.LovEntityTypes.stateType.T("Type");
    	}
        if ( StateEntity.message.v1() == false ){
    		StateEntity.message = LovSchema.LovEntityTypes.stateType.T("Message");
    	}
        if ( StateEntity.country.v1() == false ){
    		StateEntity.country = LovSchema.LovEntityTypes.stateType.T("Countr");
    	}
        if ( StateEntity.stateCode.v1() == false ){
    		StateEntity.stateCode = LovSchema.LovEntityTypes.stateType.T("Bland");
    	}
        if ( StateEntity.stateName.v1() == false ){
    		StateEntity.stateName = LovSchema.LovEntityTypes.stateType.T("Bezei");
    	}
        // VistEntity reads from vistType: userName through IUname and visitId through ID.
        if ( VistEntity.type.v1() == false ){
    		VistEntity.type = LovSchema.LovEntityTypes.vistType.T("Type");
    	}
        if ( VistEntity.message.v1() == false ){
    		VistEntity.message = LovSchema.LovEntityTypes.vistType.T("Message");
    	}
        if ( VistEntity.userName.v1() == false ){
    		VistEntity.userName = LovSchema.LovEntityTypes.vistType.T("IUname");
    	}
        if ( VistEntity.visitId.v1() == false ){
    		VistEntity.visitId = LovSchema.LovEntityTypes.vistType.T("ID");
    	}
        if ( VistEntity.description.v1() == false ){
    		VistEntity.description = LovSchema.LovEntityTypes.vistType.T("Descr");
    	}
        // BillShipAddEntity, bound from billShipAddType, carries two parallel address groups of
        // twelve fields each. Each bill field uses its plain counterpart's string plus the suffix
        // _B; for example, billCustomerNo is KunnrA_B while customerNo below is KunnrA. date
        // (IDate) and salesRepId (ISalesrepid) belong to neither group.
        if ( BillShipAddEntity.date.v1() == false ){
    		BillShipAddEntity.date = LovSchema.LovEntityTypes.billShipAddType.T("IDate");
    	}
        if ( BillShipAddEntity.salesRepId.v1() == false ){
    		BillShipAddEntity.salesRepId = LovSchema.LovEntityTypes.billShipAddType.T("ISalesrepid");
    	}
        if ( BillShipAddEntity.billCustomerNo.v1() == false ){
    		BillShipAddEntity.billCustomerNo = LovSchema.LovEntityTypes.billShipAddType.T("KunnrA_B");
    	}
        if ( BillShipAddEntity.billHouseNo.v1() == false ){
    		BillShipAddEntity.billHouseNo = LovSchema.LovEntityTypes.billShipAddType.T("Housn_B");
    	}
        if ( BillShipAddEntity.billStreet.v1() == false ){
    		BillShipAddEntity.billStreet = LovSchema.LovEntityTypes.billShipAddType.T("Stret_B");
    	}
        if ( BillShipAddEntity.billCity1.v1() == false ){
    		BillShipAddEntity.billCity1 = LovSchema.LovEntityTypes.billShipAddType.T("City1_B");
    	}
        if ( BillShipAddEntity.billCity2.v1() == false ){
    		BillShipAddEntity.billCity2 = LovSchema.LovEntityTypes.billShipAddType.T("City2_B");
    	}
        if ( BillShipAddEntity.billRegio.v1() == false ){
    		BillShipAddEntity.billRegio = LovSchema.LovEntityTypes.billShipAddType.T("Regio_B");
    	}
        if ( BillShipAddEntity.billRegion.v1() == false ){
    		BillShipAddEntity.billRegion = LovSchema.LovEntityTypes.billShipAddType.T("Region_B");
    	}
        if ( BillShipAddEntity.billCountry.v1() == false ){
    		BillShipAddEntity.billCountry = LovSchema.LovEntityTypes.billShipAddType.T("Land1_B");
    	}
        if ( BillShipAddEntity.billPostalCode.v1() == false ){
    		BillShipAddEntity.billPostalCode = LovSchema.LovEntityTypes.billShipAddType.T("Pstcd_B");
    	}
        if ( BillShipAddEntity.billPhone.v1() == false ){
    		BillShipAddEntity.billPhone = LovSchema.LovEntityTypes.billShipAddType.T("Phone_B");
    	}
        if ( BillShipAddEntity.billAddress.v1() == false ){
    		BillShipAddEntity.billAddress = LovSchema.LovEntityTypes.billShipAddType.T("Addrs_B");
    	}
        if ( BillShipAddEntity.billCustomer2No.v1() == false ){
    		BillShipAddEntity.billCustomer2No = LovSchema.LovEntityTypes.billShipAddType.T("Kunn2_B");
    	}
        // The plain half of the address starts here, using the same twelve strings as above
        // without _B; for example, country is Land1 and postalCode is Pstcd.
        if ( BillShipAddEntity.customerNo.v1() == false ){
    		BillShipAddEntity.customerNo = LovSchema.LovEntityTypes.billShipAddType.T("KunnrA");
    	}
        if ( BillShipAddEntity.houseNo.v1() == false ){
    		BillShipAddEntity.houseNo = LovSchema.LovEntityTypes.billShipAddType.T("Housn");
    	}
        if ( BillShipAddEntity.street.v1() == false ){
    		BillShipAddEntity.street = LovSchema.LovEntityTypes.billShipAddType.T("Stret");
    	}
        if ( BillShipAddEntity.city1.v1() == false ){
    		BillShipAddEntity.city1 = LovSchema.LovEntityTypes.billShipAddType.T("City1");
    	}
        if ( BillShipAddEntity.city2.v1() == false ){
    		BillShipAddEntity.city2 = LovSchema.LovEntityTypes.billShipAddType.T("City2");
    	}
        if ( BillShipAddEntity.regio.v1() == false ){
    		BillShipAddEntity.regio = LovSchema.LovEntityTypes.billShipAddType.T("Regio");
    	}
        if ( BillShipAddEntity.region.v1() == false ){
    		BillShipAddEntity.region = LovSchema.LovEntityTypes.billShipAddType.T("Region");
    	}
        if ( BillShipAddEntity.country.v1() == false ){
    		BillShipAddEntity.country = LovSchema.LovEntityTypes.billShipAddType.T("Land1");
    	}
        if ( BillShipAddEntity.postalCode.v1() == false ){
    		BillShipAddEntity.postalCode = LovSchema.LovEntityTypes.billShipAddType.T("Pstcd");
    	}
        if ( BillShipAddEntity.phone.v1() == false ){
    		BillShipAddEntity.phone = LovSchema.LovEntityTypes.billShipAddType.T("Phone");
    	}
        if ( BillShipAddEntity.address.v1() == false ){
    		BillShipAddEntity.address = LovSchema.LovEntityTypes.billShipAddType.T("Addrs");
    	}
        if ( BillShipAddEntity.customer2No.v1() == false ){
    		BillShipAddEntity.customer2No = LovSchema.LovEntityTypes.billShipAddType.T("Kunn2");
    	}
        // Type and Message close the BillShipAddEntity group, read from billShipAddType like every
        // field above.
        if ( BillShipAddEntity.type.v1() == false ){
    		BillShipAddEntity.type = LovSchema.LovEntityTypes.billShipAddType.T("Type");
    	}
        if ( BillShipAddEntity.message.v1() == false ){
    		BillShipAddEntity.message = LovSchema.LovEntityTypes.billShipAddType.T("Message");
    	}
        // LoginProfile is bound from loginNewType, and UserRole further down from loginType. Both
        // classes bind the same seventeen property strings in a different order, each on its own
        // type. roleCode uses the string RolecCode as written.
        if ( LoginProfile.appVersion.v1() == false ){
    		LoginProfile.appVersion = LovSchema.LovEntityTypes.loginNewType.T("IAppVersion");
    	}
        if ( LoginProfile.imei.v1() == false ){
    		LoginProfile.imei = LovSchema.LovEntityTypes.loginNewType.T("IMEI");
    	}
        if ( LoginProfile.loginId.v1() == false ){
    		LoginProfile.loginId = LovSchema.LovEntityTypes.loginNewType.T("ILoginId");
    	}
        if ( LoginProfile.country.v1() == false ){
    		LoginProfile.country = LovSchema.LovEntityTypes.loginNewType.T("Land");
    	}
        if ( LoginProfile.salesOrg.v1() == false ){
    		LoginProfile.salesOrg = LovSchema.LovEntityTypes.loginNewType.T("Saorg");
    	}
        if ( LoginProfile.salesText.v1() == false ){
    		LoginProfile.salesText = LovSchema.LovEntityTypes.loginNewType.T("Satxt");
    	}
        if ( LoginProfile.salesOffice.v1() == false ){
    		LoginProfile.salesOffice = LovSchema.LovEntityTypes.loginNewType.T("Aroff");
    	}
        if ( LoginProfile.salesOfficeText.v1() == false ){
    		LoginProfile.salesOfficeText = LovSchema.LovEntityTypes.loginNewType.T("Aotxt");
    	}
        if ( LoginProfile.regionOffice.v1() == false ){
    		LoginProfile.regionOffice = LovSchema.LovEntityTypes.loginNewType.T("Rgoff");
    	}
        if ( LoginProfile.regionOfficeText.v1() == false ){
    		LoginProfile.regionOfficeText = LovSchema.LovEntityTypes.loginNewType.T("Rotxt");
    	}
        if ( LoginProfile.name.v1() == false ){
    		LoginProfile.name = LovSchema.LovEntityTypes.loginNewType.T("Name");
    	}
        if ( LoginProfile.roleId.v1() == false ){
    		LoginProfile.roleId = LovSchema.LovEntityTypes.loginNewType.T("RoleId");
    	}
        if ( LoginProfile.roleDescription.v1() == false ){
    		LoginProfile.roleDescription = LovSchema.LovEntityTypes.loginNewType.T("RoleDescription");
    	}
        if ( LoginProfile.roleCode.v1() == false ){
    		LoginProfile.roleCode = LovSchema.LovEntityTypes.loginNewType.T("RolecCode");
    	}
        if ( LoginProfile.version.v1() == false ){
    		LoginProfile.version = LovSchema.LovEntityTypes.loginNewType.T("Version");
    	}
        if ( LoginProfile.type.v1() == false ){
    		LoginProfile.type = LovSchema.LovEntityTypes.loginNewType.T("Type");
    	}
        if ( LoginProfile.message.v1() == false ){
    		LoginProfile.message = LovSchema.LovEntityTypes.loginNewType.T("Message");
    	}
        // MaterialInfo reads Material, ID, Description, Type and Message from aggregateType;
        // MaterialItem at the end reads the same five strings plus IUser from productType.
        if ( MaterialInfo.material.v1() == false ){
    		MaterialInfo.material = LovSchema.LovEntityTypes.aggregateType.T("Material");
    	}
        if ( MaterialInfo.id.v1() == false ){
    		MaterialInfo.id = LovSchema.LovEntityTypes.aggregateType.T("ID");
    	}
        if ( MaterialInfo.description.v1() == false ){
    		MaterialInfo.description = LovSchema.LovEntityTypes.aggregateType.T("Description");
    	}
        if ( MaterialInfo.type.v1() == false ){
    		MaterialInfo.type = LovSchema.LovEntityTypes.aggregateType.T("Type");
    	}
        if ( MaterialInfo.message.v1() == false ){
    		MaterialInfo.message = LovSchema.LovEntityTypes.aggregateType.T("Message");
    	}
        // CustomerUser is bound from emitrType; its user and kunnr use IUser and Kunnr, strings
        // that ContactInfo below also binds, but on mobileType.
        if ( CustomerUser.user.v1() == false ){
    		CustomerUser.user = LovSchema.LovEntityTypes.emitrType.T("IUser");
    	}
        if ( CustomerUser.sno.v1() == false ){
    		CustomerUser.sno = LovSchema.LovEntityTypes.emitrType.T("Sno");
    	}
        if ( CustomerUser.kunnr.v1() == false ){
    		CustomerUser.kunnr = LovSchema.LovEntityTypes.emitrType.T("Kunnr");
    	}
        if ( CustomerUser.name1.v1() == false ){
    		CustomerUser.name1 = LovSchema.LovEntityTypes.emitrType.T("Name1");
    	}
        if ( CustomerUser.mobno.v1() == false ){
    		CustomerUser.mobno = LovSchema.LovEntityTypes.emitrType.T("Mobno");
    	}
        if ( CustomerUser.ztrnId.v1() == false ){
    		CustomerUser.ztrnId = LovSchema.LovEntityTypes.emitrType.T("ZtrnId");
    	}
        if ( CustomerUser.type.v1() == false ){
    		CustomerUser.type = LovSchema.LovEntityTypes.emitrType.T("Type");
    	}
        if ( CustomerUser.message.v1() == false ){
    		CustomerUser.message = LovSchema.LovEntityTypes.emitrType.T("Message");
    	}
        // UserRole takes the same strings as LoginProfile but from loginType, so editing a string
        // in one block leaves the other class's binding unchanged.
        if ( UserRole.loginId.v1() == false ){
    		UserRole.loginId = LovSchema.LovEntityTypes.loginType.T("ILoginId");
    	}
        if ( UserRole.imei.v1() == false ){
    		UserRole.imei = LovSchema.LovEntityTypes.loginType.T("IMEI");
    	}
        if ( UserRole.appVersion.v1() == false ){
    		UserRole.appVersion = LovSchema.LovEntityTypes.loginType.T("IAppVersion");
    	}
        if ( UserRole.roleId.v1() == false ){
    		UserRole.roleId = LovSchema.LovEntityTypes.loginType.T("RoleId");
    	}
        if ( UserRole.name.v1() == false ){
    		UserRole.name = LovSchema.LovEntityTypes.loginType.T("Name");
    	}
        if ( UserRole.roleDescription.v1() == false ){
    		UserRole.roleDescription = LovSchema.LovEntityTypes.loginType.T("RoleDescription");
    	}
        if ( UserRole.roleCode.v1() == false ){
    		UserRole.roleCode = LovSchema.LovEntityTypes.loginType.T("RolecCode");
    	}
        if ( UserRole.country.v1() == false ){
    		UserRole.country = LovSchema.LovEntityTypes.loginType.T("Land");
    	}
        if ( UserRole.salesOrg.v1() == false ){
    		UserRole.salesOrg = LovSchema.LovEntityTypes.loginType.T("Saorg");
    	}
        if ( UserRole.salesText.v1() == false ){
    		UserRole.salesText = LovSchema.LovEntityTypes.loginType.T("Satxt");
    	}
        if ( UserRole.salesOffice.v1() == false ){
    		UserRole.salesOffice = LovSchema.LovEntityTypes.loginType.T("Aroff");
    	}
        if ( UserRole.salesOfficeText.v1() == false ){
    		UserRole.salesOfficeText = LovSchema.LovEntityTypes.loginType.T("Aotxt");
    	}
        if ( UserRole.regionOffice.v1() == false ){
    		UserRole.regionOffice = LovSchema.LovEntityTypes.loginType.T("Rgoff");
    	}
        if ( UserRole.regionOfficeText.v1() == false ){
    		UserRole.regionOfficeText = LovSchema.LovEntityTypes.loginType.T("Rotxt");
    	}
        if ( UserRole.version.v1() == false ){
    		UserRole.version = LovSchema.LovEntityTypes.loginType.T("Version");
    	}
        if ( UserRole.type.v1() == false ){
    		UserRole.type = LovSchema.LovEntityTypes.loginType.T("Type");
    	}
        if ( UserRole.message.v1() == false ){
    		UserRole.message = LovSchema.LovEntityTypes.loginType.T("Message");
    	}
        // ContactInfo reads from mobileType; mobileNum is bound through ZmobileNum, while isno and
        // alcse use Isno and Alcse.
        if ( ContactInfo.user.v1() == false ){
    		ContactInfo.user = LovSchema.LovEntityTypes.mobileType.T("IUser");
    	}
        if ( ContactInfo.isno.v1() == false ){
    		ContactInfo.isno = LovSchema.LovEntityTypes.mobileType.T("Isno");
    	}
        if ( ContactInfo.alcse.v1() == false ){
    		ContactInfo.alcse = LovSchema.LovEntityTypes.mobileType.T("Alcse");
    	}
        if ( ContactInfo.kunnr.v1() == false ){
    		ContactInfo.kunnr = LovSchema.LovEntityTypes.mobileType.T("Kunnr");
    	}
        if ( ContactInfo.mobileNum.v1() == false ){
    		ContactInfo.mobileNum = LovSchema.LovEntityTypes.mobileType.T("ZmobileNum");
    	}
        if ( ContactInfo.type.v1() == false ){
    		ContactInfo.type = LovSchema.LovEntityTypes.mobileType.T("Type");
    	}
        if ( ContactInfo.message.v1() == false ){
    		ContactInfo.message = LovSchema.LovEntityTypes.mobileType.T("Message");
    	}
        // MonthInfo reads from monthType, with field names matching their strings: MonthNo,
        // MonthDes and MonthName.
        if ( MonthInfo.monthNo.v1() == false ){
    		MonthInfo.monthNo = LovSchema.LovEntityTypes.monthType.T("MonthNo");
    	}
        if ( MonthInfo.monthDes.v1() == false ){
    		MonthInfo.monthDes = LovSchema.LovEntityTypes.monthType.T("MonthDes");
    	}
        if ( MonthInfo.monthName.v1() == false ){
    		MonthInfo.monthName = LovSchema.LovEntityTypes.monthType.T("MonthName");
    	}
        if ( MonthInfo.type.v1() == false ){
    		MonthInfo.type = LovSchema.LovEntityTypes.monthType.T("Type");
    	}
        if ( MonthInfo.message.v1() == false ){
    		MonthInfo.message = LovSchema.LovEntityTypes.monthType.T("Message");
    	}
        // WeekSchedule reads from prismweekType, and its strings differ in case from MonthInfo's:
        // monthNo here is Monthno, not MonthNo. The others are weekNo as Wekno, year as IYear,
        // startDate as Sdate and endDate as Edate.
        if ( WeekSchedule.sno.v1() == false ){
    		WeekSchedule.sno = LovSchema.LovEntityTypes.prismweekType.T("Sno");
    	}
        if ( WeekSchedule.year.v1() == false ){
    		WeekSchedule.year = LovSchema.LovEntityTypes.prismweekType.T("IYear");
    	}
        if ( WeekSchedule.monthNo.v1() == false ){
    		WeekSchedule.monthNo = LovSchema.LovEntityTypes.prismweekType.T("Monthno");
    	}
        if ( WeekSchedule.weekNo.v1() == false ){
    		WeekSchedule.weekNo = LovSchema.LovEntityTypes.prismweekType.T("Wekno");
    	}
        if ( WeekSchedule.startDate.v1() == false ){
    		WeekSchedule.startDate = LovSchema.LovEntityTypes.prismweekType.T("Sdate");
    	}
        if ( WeekSchedule.endDate.v1() == false ){
    		WeekSchedule.endDate = LovSchema.LovEntityTypes.prismweekType.T("Edate");
    	}
        if ( WeekSchedule.type.v1() == false ){
    		WeekSchedule.type = LovSchema.LovEntityTypes.prismweekType.T("Type");
    	}
        if ( WeekSchedule.message.v1() == false ){
    		WeekSchedule.message = LovSchema.LovEntityTypes.prismweekType.T("Message");
    	}
        // MaterialItem is the last class bound; once its Message property is resolved the method
        // returns and initialize goes on to EntityTypeRegistry.registerAll.
        if ( MaterialItem.user.v1() == false ){
    		MaterialItem.user = LovSchema.LovEntityTypes.productType.T("IUser");
    	}
        if ( MaterialItem.material.v1() == false ){
    		MaterialItem.material = LovSchema.LovEntityTypes.productType.T("Material");
    	}
        if ( MaterialItem.id.v1() == false ){
    		MaterialItem.id = LovSchema.LovEntityTypes.productType.T("ID");
    	}
        if ( MaterialItem.description.v1() == false ){
    		MaterialItem.description = LovSchema.LovEntityTypes.productType.T("Description");
    	}
        if ( MaterialItem.type.v1() == false ){
    		MaterialItem.type = LovSchema.LovEntityTypes.productType.T("Type");
    	}
        if ( MaterialItem.message.v1() == false ){
    		MaterialItem.message = LovSchema.LovEntityTypes.productType.T("Message");
    	}
    }
}
