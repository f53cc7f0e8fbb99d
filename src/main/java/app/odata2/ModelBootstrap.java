/*
 * Resolves the metadata of one OData service from a CsdlContext and writes the results into static
 * fields spread over the model classes, so other code can reach entity types, entity sets and
 * properties through those fields. The public entry point sets two flags on the context, publishes
 * it through ServiceConfig.store, runs the binding and then calls ServiceRegistry.registerTypes.
 * Binding runs in a fixed order: the five entity types, then the five entity sets, then copies of
 * the sets into CustomerService, then per-class property descriptors read off the entity types
 * just bound. Each lookup is guarded by a call on the field's current value, and because all these
 * fields are static they act as shared state that outlives a single call.
 */
package app.odata2;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.odata.csdl.CsdlContext;

import app.belrara.model.BelraRaEntity;
import app.belrara.model.BillingItem;
import app.belrara.model.CustomerDetail;
import app.belrara.model.Customer;
import app.belrara.model.CustomerSearch;
import app.belrara.model.CustomerService;
import app.belrara.model.ServiceConfig;

/**
 * Binds the ZDBM_BP_DETAIL_SRV service metadata (entity types, entity sets and
 * properties) onto the static descriptors of the model classes.
 */
public abstract class ModelBootstrap {

    /**
     * Configures the given context, stores it as the shared one and binds every
     * entity type, entity set and property descriptor from it.
     */
    public static void initialize(final CsdlContext context) {
        // Both flags are set before the context is published or read for metadata, so any code
        // that reaches it through ServiceConfig.store finds it already configured.
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        // The context is published before binding starts, but bindMetadata works on its parameter,
        // not on this field; the two agree only because the same object goes to both. On a later
        // call this field is replaced outright, even though the guards below may keep descriptors
        // that were resolved from an earlier context.
        ServiceConfig.store = context;
        // Runs before ServiceRegistry.registerTypes, so by the time registration starts every
        // descriptor field below has either been assigned or kept.
        bindMetadata(context);
        ServiceRegistry.registerTypes();
    }

    // Each descriptor is looked up only if it has not been resolved yet.
    private static void bindMetadata(final CsdlContext store) {
        // Runs on the context before any entity type or entity set is requested from it, so it
        // must stay ahead of the lookups.
        q0_2.a(store);

        // Entity types are requested by qualified name (the service namespace, a dot, then the
        // type name), while the entity sets further down use bare names. Each guard calls a method
        // on the field's current value, so the field must already hold an object before initialize
        // runs; a null field would throw NullPointerException here.
        if (!ServiceConfig.EntityTypes.belraRaType.i0()) { ServiceConfig.EntityTypes.belraRaType = store.getEntityType("ZDBM_BP_DETAIL_SRV.Zbeatplan"); }
        if (!ServiceConfig.EntityTypes.custDataSearchType.i0()) { ServiceConfig.EntityTypes.custDataSearchType = store.getEntityType("ZDBM_BP_DETAIL_SRV.Zcustdatasearch"); }
        // customerDataType feeds the Customer descriptors and dcrCustDataType the CustomerDetail
        // ones, so swapping the two lookups would bind each class's properties against the other's
        // type.
        if (!ServiceConfig.EntityTypes.customerDataType.i0()) { ServiceConfig.EntityTypes.customerDataType = store.getEntityType("ZDBM_BP_DETAIL_SRV.Zcustomerdata"); }
        if (!ServiceConfig.EntityTypes.dcrCustDataType.i0()) { ServiceConfig.EntityTypes.dcrCustDataType = store.getEntityType("ZDBM_BP_DETAIL_SRV.Zdcrcustdata"); }
        if (!ServiceConfig.EntityTypes.fastMoveItemType.i0()) { ServiceConfig.EntityTypes.fastMoveItemType = store.getEntityType("ZDBM_BP_DETAIL_SRV.Zfastmoveitem"); }

        // Set names are the type names with Set appended and no namespace; for example the
        // Zbeatplan type above pairs with ZbeatplanSet here, and the guard on each set uses a
        // different method from the one on the types.
        if (!ServiceConfig.EntitySets.belraRaSet.Y()) { ServiceConfig.EntitySets.belraRaSet = store.getEntitySet("ZbeatplanSet"); }
        if (!ServiceConfig.EntitySets.custDataSearchSet.Y()) { ServiceConfig.EntitySets.custDataSearchSet = store.getEntitySet("ZcustdatasearchSet"); }
        if (!ServiceConfig.EntitySets.customerDataSet.Y()) { ServiceConfig.EntitySets.customerDataSet = store.getEntitySet("ZcustomerdataSet"); }
        if (!ServiceConfig.EntitySets.dcrCustDataSet.Y()) { ServiceConfig.EntitySets.dcrCustDataSet = store.getEntitySet("ZdcrcustdataSet"); }
        if (!ServiceConfig.EntitySets.fastMoveItemSet.Y()) { ServiceConfig.EntitySets.fastMoveItemSet = store.getEntitySet("ZfastmoveitemSet"); }

        // CustomerService gets its sets unconditionally and after the guarded lookups, so it
        // mirrors whatever ServiceConfig holds at this point, whether that value was just looked
        // up or kept. If these copies were moved above the lookups, a first call would leave
        // CustomerService holding the values the set fields had before binding.
        CustomerService.belraRaSet = ServiceConfig.EntitySets.belraRaSet;
        CustomerService.custDataSearchSet = ServiceConfig.EntitySets.custDataSearchSet;
        CustomerService.customerDataSet = ServiceConfig.EntitySets.customerDataSet;
        CustomerService.dcrCustDataSet = ServiceConfig.EntitySets.dcrCustDataSet;
        CustomerService.fastMoveItemSet = ServiceConfig.EntitySets.fastMoveItemSet;

        // Property descriptors are read from ServiceConfig.EntityTypes rather than from the store,
        // so they depend on the type lookups above having run first. Java field names and
        // requested strings differ in places (iSalesrepId from ISalesrepid, housnB from Housn_b,
        // ctypeD from Ctype_D). Renaming a field leaves what is fetched unchanged, but editing a
        // string changes it.
        if (!BelraRaEntity.iDate.v1()) { BelraRaEntity.iDate = ServiceConfig.EntityTypes.belraRaType.T("IDate"); }
        if (!BelraRaEntity.iSalesrepId.v1()) { BelraRaEntity.iSalesrepId = ServiceConfig.EntityTypes.belraRaType.T("ISalesrepid"); }
        // As an example, if BelraRaEntity.wekNo.v1() returns false, wekNo becomes
        // belraRaType.T("Wekno"). If it returns true on a later call, the earlier object stays and
        // "Wekno" is not requested again, even from a new context.
        if (!BelraRaEntity.wekNo.v1()) { BelraRaEntity.wekNo = ServiceConfig.EntityTypes.belraRaType.T("Wekno"); }
        if (!BelraRaEntity.sDate.v1()) { BelraRaEntity.sDate = ServiceConfig.EntityTypes.belraRaType.T("Sdate"); }
        if (!BelraRaEntity.eDate.v1()) { BelraRaEntity.eDate = ServiceConfig.EntityTypes.belraRaType.T("Edate"); }
        if (!BelraRaEntity.customerNo.v1()) { BelraRaEntity.customerNo = ServiceConfig.EntityTypes.belraRaType.T("CustomerNo"); }
        if (!BelraRaEntity.title.v1()) { BelraRaEntity.title = ServiceConfig.EntityTypes.belraRaType.T("Title"); }
        if (!BelraRaEntity.fName.v1()) { BelraRaEntity.fName = ServiceConfig.EntityTypes.belraRaType.T("Fname"); }
        if (!BelraRaEntity.lName.v1()) { BelraRaEntity.lName = ServiceConfig.EntityTypes.belraRaType.T("Lname"); }
        if (!BelraRaEntity.cType.v1()) { BelraRaEntity.cType = ServiceConfig.EntityTypes.belraRaType.T("Ctype"); }
        if (!BelraRaEntity.flagv.v1()) { BelraRaEntity.flagv = ServiceConfig.EntityTypes.belraRaType.T("Flagv"); }
        if (!BelraRaEntity.npDat.v1()) { BelraRaEntity.npDat = ServiceConfig.EntityTypes.belraRaType.T("Npdat"); }
        if (!BelraRaEntity.address.v1()) { BelraRaEntity.address = ServiceConfig.EntityTypes.belraRaType.T("Address"); }
        // Housn_b through Pstcd_b form an eight-name address group with a lower-case b suffix, and
        // Housn_S through Pstcd_S further down form a second group with an upper-case S. The
        // strings keep the suffix exactly as written, while the fields drop the underscore and use
        // B and S.
        if (!BelraRaEntity.housnB.v1()) { BelraRaEntity.housnB = ServiceConfig.EntityTypes.belraRaType.T("Housn_b"); }
        if (!BelraRaEntity.stretB.v1()) { BelraRaEntity.stretB = ServiceConfig.EntityTypes.belraRaType.T("Stret_b"); }
        if (!BelraRaEntity.city1B.v1()) { BelraRaEntity.city1B = ServiceConfig.EntityTypes.belraRaType.T("City1_b"); }
        if (!BelraRaEntity.city2B.v1()) { BelraRaEntity.city2B = ServiceConfig.EntityTypes.belraRaType.T("City2_b"); }
        if (!BelraRaEntity.regioB.v1()) { BelraRaEntity.regioB = ServiceConfig.EntityTypes.belraRaType.T("Regio_b"); }
        if (!BelraRaEntity.regionB.v1()) { BelraRaEntity.regionB = ServiceConfig.EntityTypes.belraRaType.T("Region_b"); }
        if (!BelraRaEntity.land1B.v1()) { BelraRaEntity.land1B = ServiceConfig.EntityTypes.belraRaType.T("Land1_b"); }
        if (!BelraRaEntity.pstcdB.v1()) { BelraRaEntity.pstcdB = ServiceConfig.EntityTypes.belraRaType.T("Pstcd_b"); }
        if (!BelraRaEntity.phone.v1()) { BelraRaEntity.phone = ServiceConfig.EntityTypes.belraRaType.T("Phone"); }
        if (!BelraRaEntity.dOutlt.v1()) { BelraRaEntity.dOutlt = ServiceConfig.EntityTypes.belraRaType.T("Doutlt"); }
        if (!BelraRaEntity.hCode.v1()) { BelraRaEntity.hCode = ServiceConfig.EntityTypes.belraRaType.T("Hcode"); }
        if (!BelraRaEntity.hName.v1()) { BelraRaEntity.hName = ServiceConfig.EntityTypes.belraRaType.T("Hname"); }
        // Housn through Pstcd repeat the same eight address names without any suffix, and each one
        // is bound as a separate descriptor from its _b and _S counterparts.
        if (!BelraRaEntity.housn.v1()) { BelraRaEntity.housn = ServiceConfig.EntityTypes.belraRaType.T("Housn"); }
        if (!BelraRaEntity.stret.v1()) { BelraRaEntity.stret = ServiceConfig.EntityTypes.belraRaType.T("Stret"); }
        if (!BelraRaEntity.city1.v1()) { BelraRaEntity.city1 = ServiceConfig.EntityTypes.belraRaType.T("City1"); }
        if (!BelraRaEntity.city2.v1()) { BelraRaEntity.city2 = ServiceConfig.EntityTypes.belraRaType.T("City2"); }
        if (!BelraRaEntity.regio.v1()) { BelraRaEntity.regio = ServiceConfig.EntityTypes.belraRaType.T("Regio"); }
        if (!BelraRaEntity.region.v1()) { BelraRaEntity.region = ServiceConfig.EntityTypes.belraRaType.T("Region"); }
        if (!BelraRaEntity.land1.v1()) { BelraRaEntity.land1 = ServiceConfig.EntityTypes.belraRaType.T("Land1"); }
        if (!BelraRaEntity.pstcd.v1()) { BelraRaEntity.pstcd = ServiceConfig.EntityTypes.belraRaType.T("Pstcd"); }
        if (!BelraRaEntity.name1.v1()) { BelraRaEntity.name1 = ServiceConfig.EntityTypes.belraRaType.T("Name1"); }
        if (!BelraRaEntity.cclas.v1()) { BelraRaEntity.cclas = ServiceConfig.EntityTypes.belraRaType.T("Cclas"); }
        if (!BelraRaEntity.cctgy.v1()) { BelraRaEntity.cctgy = ServiceConfig.EntityTypes.belraRaType.T("Cctgy"); }
        // Ctype_D here, and Type_D and Message_D near the end, are requested as properties
        // distinct from Ctype, Type and Message, so each pair needs its own field.
        if (!BelraRaEntity.ctypeD.v1()) { BelraRaEntity.ctypeD = ServiceConfig.EntityTypes.belraRaType.T("Ctype_D"); }
        if (!BelraRaEntity.hubId.v1()) { BelraRaEntity.hubId = ServiceConfig.EntityTypes.belraRaType.T("Hubid"); }
        if (!BelraRaEntity.hubNm.v1()) { BelraRaEntity.hubNm = ServiceConfig.EntityTypes.belraRaType.T("Hubnm"); }
        if (!BelraRaEntity.albus.v1()) { BelraRaEntity.albus = ServiceConfig.EntityTypes.belraRaType.T("Albus"); }
        if (!BelraRaEntity.alflt.v1()) { BelraRaEntity.alflt = ServiceConfig.EntityTypes.belraRaType.T("Alflt"); }
        if (!BelraRaEntity.cbuss.v1()) { BelraRaEntity.cbuss = ServiceConfig.EntityTypes.belraRaType.T("Cbuss"); }
        if (!BelraRaEntity.jobpm.v1()) { BelraRaEntity.jobpm = ServiceConfig.EntityTypes.belraRaType.T("Jobpm"); }
        if (!BelraRaEntity.sapcd.v1()) { BelraRaEntity.sapcd = ServiceConfig.EntityTypes.belraRaType.T("Sapcd"); }
        if (!BelraRaEntity.housnS.v1()) { BelraRaEntity.housnS = ServiceConfig.EntityTypes.belraRaType.T("Housn_S"); }
        if (!BelraRaEntity.stretS.v1()) { BelraRaEntity.stretS = ServiceConfig.EntityTypes.belraRaType.T("Stret_S"); }
        if (!BelraRaEntity.city1S.v1()) { BelraRaEntity.city1S = ServiceConfig.EntityTypes.belraRaType.T("City1_S"); }
        if (!BelraRaEntity.city2S.v1()) { BelraRaEntity.city2S = ServiceConfig.EntityTypes.belraRaType.T("City2_S"); }
        if (!BelraRaEntity.regioS.v1()) { BelraRaEntity.regioS = ServiceConfig.EntityTypes.belraRaType.T("Regio_S"); }
        if (!BelraRaEntity.regionS.v1()) { BelraRaEntity.regionS = ServiceConfig.EntityTypes.belraRaType.T("Region_S"); }
        if (!BelraRaEntity.land1S.v1()) { BelraRaEntity.land1S = ServiceConfig.EntityTypes.belraRaType.T("Land1_S"); }
        if (!BelraRaEntity.pstcdS.v1()) { BelraRaEntity.pstcdS = ServiceConfig.EntityTypes.belraRaType.T("Pstcd_S"); }
        // ShippingAddrs and BillingAddrs are requested on Customer as well; each class gets its
        // own lookup against its own entity type.
        if (!BelraRaEntity.shippingAddrs.v1()) { BelraRaEntity.shippingAddrs = ServiceConfig.EntityTypes.belraRaType.T("ShippingAddrs"); }
        if (!BelraRaEntity.billingAddrs.v1()) { BelraRaEntity.billingAddrs = ServiceConfig.EntityTypes.belraRaType.T("BillingAddrs"); }
        // Type and Message are requested from every one of the five entity types, each time into
        // the class bound to that type.
        if (!BelraRaEntity.type.v1()) { BelraRaEntity.type = ServiceConfig.EntityTypes.belraRaType.T("Type"); }
        if (!BelraRaEntity.message.v1()) { BelraRaEntity.message = ServiceConfig.EntityTypes.belraRaType.T("Message"); }
        if (!BelraRaEntity.typeD.v1()) { BelraRaEntity.typeD = ServiceConfig.EntityTypes.belraRaType.T("Type_D"); }
        if (!BelraRaEntity.messageD.v1()) { BelraRaEntity.messageD = ServiceConfig.EntityTypes.belraRaType.T("Message_D"); }
        if (!CustomerSearch.iCity.v1()) { CustomerSearch.iCity = ServiceConfig.EntityTypes.custDataSearchType.T("ICity"); }
        if (!CustomerSearch.iCustname.v1()) { CustomerSearch.iCustname = ServiceConfig.EntityTypes.custDataSearchType.T("ICustname"); }
        if (!CustomerSearch.iCustno.v1()) { CustomerSearch.iCustno = ServiceConfig.EntityTypes.custDataSearchType.T("ICustno"); }
        if (!CustomerSearch.iCustype.v1()) { CustomerSearch.iCustype = ServiceConfig.EntityTypes.custDataSearchType.T("ICustype"); }
        if (!CustomerSearch.iHubid.v1()) { CustomerSearch.iHubid = ServiceConfig.EntityTypes.custDataSearchType.T("IHubid"); }
        if (!CustomerSearch.iMobno.v1()) { CustomerSearch.iMobno = ServiceConfig.EntityTypes.custDataSearchType.T("IMobno"); }
        if (!CustomerSearch.iPincode.v1()) { CustomerSearch.iPincode = ServiceConfig.EntityTypes.custDataSearchType.T("IPincode"); }
        if (!CustomerSearch.iState.v1()) { CustomerSearch.iState = ServiceConfig.EntityTypes.custDataSearchType.T("IState"); }
        // Name1 is also requested on Zbeatplan, and Kunnr on Zcustomerdata, Zdcrcustdata and
        // Zfastmoveitem; each time the lookup runs on a different entity type and fills a field of
        // a different class.
        if (!CustomerSearch.name1.v1()) { CustomerSearch.name1 = ServiceConfig.EntityTypes.custDataSearchType.T("Name1"); }
        if (!CustomerSearch.kunnr.v1()) { CustomerSearch.kunnr = ServiceConfig.EntityTypes.custDataSearchType.T("Kunnr"); }
        if (!CustomerSearch.city.v1()) { CustomerSearch.city = ServiceConfig.EntityTypes.custDataSearchType.T("City"); }
        if (!CustomerSearch.district.v1()) { CustomerSearch.district = ServiceConfig.EntityTypes.custDataSearchType.T("District"); }
        if (!CustomerSearch.state.v1()) { CustomerSearch.state = ServiceConfig.EntityTypes.custDataSearchType.T("State"); }
        if (!CustomerSearch.postalcode.v1()) { CustomerSearch.postalcode = ServiceConfig.EntityTypes.custDataSearchType.T("Postalcode"); }
        if (!CustomerSearch.mobno.v1()) { CustomerSearch.mobno = ServiceConfig.EntityTypes.custDataSearchType.T("Mobno"); }
        if (!CustomerSearch.hubid.v1()) { CustomerSearch.hubid = ServiceConfig.EntityTypes.custDataSearchType.T("Hubid"); }
        if (!CustomerSearch.ctype.v1()) { CustomerSearch.ctype = ServiceConfig.EntityTypes.custDataSearchType.T("Ctype"); }
        if (!CustomerSearch.type.v1()) { CustomerSearch.type = ServiceConfig.EntityTypes.custDataSearchType.T("Type"); }
        if (!CustomerSearch.message.v1()) { CustomerSearch.message = ServiceConfig.EntityTypes.custDataSearchType.T("Message"); }
        // Customer is bound from the Zcustomerdata type. Many names match BelraRaEntity, but each
        // descriptor here is looked up again on customerDataType.
        if (!Customer.iDate.v1()) { Customer.iDate = ServiceConfig.EntityTypes.customerDataType.T("IDate"); }
        // Customer holds both IKunnr and Kunnr, and BillingItem repeats this pairing with ISrpid
        // and Srpid. The fields in a pair name different properties and must not be swapped.
        if (!Customer.iUname.v1()) { Customer.iUname = ServiceConfig.EntityTypes.customerDataType.T("IUname"); }
        if (!Customer.iKunnr.v1()) { Customer.iKunnr = ServiceConfig.EntityTypes.customerDataType.T("IKunnr"); }
        if (!Customer.kunnr.v1()) { Customer.kunnr = ServiceConfig.EntityTypes.customerDataType.T("Kunnr"); }
        if (!Customer.title.v1()) { Customer.title = ServiceConfig.EntityTypes.customerDataType.T("Title"); }
        if (!Customer.name.v1()) { Customer.name = ServiceConfig.EntityTypes.customerDataType.T("Name"); }
        // Only Customer binds TelNumber2; CustomerDetail gets TelNumber alone.
        if (!Customer.telNumber.v1()) { Customer.telNumber = ServiceConfig.EntityTypes.customerDataType.T("TelNumber"); }
        if (!Customer.telNumber2.v1()) { Customer.telNumber2 = ServiceConfig.EntityTypes.customerDataType.T("TelNumber2"); }
        if (!Customer.napdt.v1()) { Customer.napdt = ServiceConfig.EntityTypes.customerDataType.T("Napdt"); }
        if (!Customer.hubnm.v1()) { Customer.hubnm = ServiceConfig.EntityTypes.customerDataType.T("Hubnm"); }
        if (!Customer.ctype.v1()) { Customer.ctype = ServiceConfig.EntityTypes.customerDataType.T("Ctype"); }
        if (!Customer.cctgy.v1()) { Customer.cctgy = ServiceConfig.EntityTypes.customerDataType.T("Cctgy"); }
        if (!Customer.cclas.v1()) { Customer.cclas = ServiceConfig.EntityTypes.customerDataType.T("Cclas"); }
        if (!Customer.albus.v1()) { Customer.albus = ServiceConfig.EntityTypes.customerDataType.T("Albus"); }
        if (!Customer.alflt.v1()) { Customer.alflt = ServiceConfig.EntityTypes.customerDataType.T("Alflt"); }
        if (!Customer.cbuss.v1()) { Customer.cbuss = ServiceConfig.EntityTypes.customerDataType.T("Cbuss"); }
        if (!Customer.jobpm.v1()) { Customer.jobpm = ServiceConfig.EntityTypes.customerDataType.T("Jobpm"); }
        if (!Customer.visty.v1()) { Customer.visty = ServiceConfig.EntityTypes.customerDataType.T("Visty"); }
        if (!Customer.calty.v1()) { Customer.calty = ServiceConfig.EntityTypes.customerDataType.T("Calty"); }
        if (!Customer.caldt.v1()) { Customer.caldt = ServiceConfig.EntityTypes.customerDataType.T("Caldt"); }
        if (!Customer.paymt.v1()) { Customer.paymt = ServiceConfig.EntityTypes.customerDataType.T("Paymt"); }
        // Customer uses City and HouseNum1 where CustomerDetail uses City1 and HouseNum. The other
        // address names in this run (District, PostCode, Street, Country, State) are the same
        // strings in both classes.
        if (!Customer.city.v1()) { Customer.city = ServiceConfig.EntityTypes.customerDataType.T("City"); }
        if (!Customer.district.v1()) { Customer.district = ServiceConfig.EntityTypes.customerDataType.T("District"); }
        if (!Customer.postCode.v1()) { Customer.postCode = ServiceConfig.EntityTypes.customerDataType.T("PostCode"); }
        if (!Customer.street.v1()) { Customer.street = ServiceConfig.EntityTypes.customerDataType.T("Street"); }
        if (!Customer.houseNum1.v1()) { Customer.houseNum1 = ServiceConfig.EntityTypes.customerDataType.T("HouseNum1"); }
        if (!Customer.country.v1()) { Customer.country = ServiceConfig.EntityTypes.customerDataType.T("Country"); }
        if (!Customer.state.v1()) { Customer.state = ServiceConfig.EntityTypes.customerDataType.T("State"); }
        // Longitude and Latitude are bound for Customer only; none of the other four classes gets
        // a coordinate field here.
        if (!Customer.longitude.v1()) { Customer.longitude = ServiceConfig.EntityTypes.customerDataType.T("Longitude"); }
        if (!Customer.latitude.v1()) { Customer.latitude = ServiceConfig.EntityTypes.customerDataType.T("Latitude"); }
        if (!Customer.sapcd.v1()) { Customer.sapcd = ServiceConfig.EntityTypes.customerDataType.T("Sapcd"); }
        if (!Customer.type.v1()) { Customer.type = ServiceConfig.EntityTypes.customerDataType.T("Type"); }
        if (!Customer.message.v1()) { Customer.message = ServiceConfig.EntityTypes.customerDataType.T("Message"); }
        if (!Customer.shippingAddrs.v1()) { Customer.shippingAddrs = ServiceConfig.EntityTypes.customerDataType.T("ShippingAddrs"); }
        if (!Customer.billingAddrs.v1()) { Customer.billingAddrs = ServiceConfig.EntityTypes.customerDataType.T("BillingAddrs"); }
        // The _b and _S address groups repeat BelraRaEntity's strings and field names exactly.
        // Customer has no unsuffixed Housn to Pstcd group and uses Street, HouseNum1 and related
        // names instead.
        if (!Customer.housnB.v1()) { Customer.housnB = ServiceConfig.EntityTypes.customerDataType.T("Housn_b"); }
        if (!Customer.stretB.v1()) { Customer.stretB = ServiceConfig.EntityTypes.customerDataType.T("Stret_b"); }
        if (!Customer.city1B.v1()) { Customer.city1B = ServiceConfig.EntityTypes.customerDataType.T("City1_b"); }
        if (!Customer.city2B.v1()) { Customer.city2B = ServiceConfig.EntityTypes.customerDataType.T("City2_b"); }
        if (!Customer.regioB.v1()) { Customer.regioB = ServiceConfig.EntityTypes.customerDataType.T("Regio_b"); }
        if (!Customer.regionB.v1()) { Customer.regionB = ServiceConfig.EntityTypes.customerDataType.T("Region_b"); }
        if (!Customer.land1B.v1()) { Customer.land1B = ServiceConfig.EntityTypes.customerDataType.T("Land1_b"); }
        if (!Customer.pstcdB.v1()) { Customer.pstcdB = ServiceConfig.EntityTypes.customerDataType.T("Pstcd_b"); }
        if (!Customer.housnS.v1()) { Customer.housnS = ServiceConfig.EntityTypes.customerDataType.T("Housn_S"); }
        if (!Customer.stretS.v1()) { Customer.stretS = ServiceConfig.EntityTypes.customerDataType.T("Stret_S"); }
        if (!Customer.city1S.v1()) { Customer.city1S = ServiceConfig.EntityTypes.customerDataType.T("City1_S"); }
        if (!Customer.city2S.v1()) { Customer.city2S = ServiceConfig.EntityTypes.customerDataType.T("City2_S"); }
        if (!Customer.regioS.v1()) { Customer.regioS = ServiceConfig.EntityTypes.customerDataType.T("Regio_S"); }
        if (!Customer.regionS.v1()) { Customer.regionS = ServiceConfig.EntityTypes.customerDataType.T("Region_S"); }
        if (!Customer.land1S.v1()) { Customer.land1S = ServiceConfig.EntityTypes.customerDataType.T("Land1_S"); }
        if (!Customer.pstcdS.v1()) { Customer.pstcdS = ServiceConfig.EntityTypes.customerDataType.T("Pstcd_S"); }
        // CustomerDetail binds 27 descriptors from the Zdcrcustdata type. Its names largely follow
        // Customer's, but this list assigns it no title, IKunnr, TelNumber2, Sapcd, coordinates,
        // address-list fields or suffixed address groups.
        if (!CustomerDetail.iDate.v1()) { CustomerDetail.iDate = ServiceConfig.EntityTypes.dcrCustDataType.T("IDate"); }
        if (!CustomerDetail.iUname.v1()) { CustomerDetail.iUname = ServiceConfig.EntityTypes.dcrCustDataType.T("IUname"); }
        if (!CustomerDetail.kunnr.v1()) { CustomerDetail.kunnr = ServiceConfig.EntityTypes.dcrCustDataType.T("Kunnr"); }
        if (!CustomerDetail.name.v1()) { CustomerDetail.name = ServiceConfig.EntityTypes.dcrCustDataType.T("Name"); }
        if (!CustomerDetail.telNumber.v1()) { CustomerDetail.telNumber = ServiceConfig.EntityTypes.dcrCustDataType.T("TelNumber"); }
        if (!CustomerDetail.napdt.v1()) { CustomerDetail.napdt = ServiceConfig.EntityTypes.dcrCustDataType.T("Napdt"); }
        if (!CustomerDetail.hubnm.v1()) { CustomerDetail.hubnm = ServiceConfig.EntityTypes.dcrCustDataType.T("Hubnm"); }
        if (!CustomerDetail.ctype.v1()) { CustomerDetail.ctype = ServiceConfig.EntityTypes.dcrCustDataType.T("Ctype"); }
        if (!CustomerDetail.cctgy.v1()) { CustomerDetail.cctgy = ServiceConfig.EntityTypes.dcrCustDataType.T("Cctgy"); }
        if (!CustomerDetail.cclas.v1()) { CustomerDetail.cclas = ServiceConfig.EntityTypes.dcrCustDataType.T("Cclas"); }
        if (!CustomerDetail.albus.v1()) { CustomerDetail.albus = ServiceConfig.EntityTypes.dcrCustDataType.T("Albus"); }
        if (!CustomerDetail.alflt.v1()) { CustomerDetail.alflt = ServiceConfig.EntityTypes.dcrCustDataType.T("Alflt"); }
        if (!CustomerDetail.cbuss.v1()) { CustomerDetail.cbuss = ServiceConfig.EntityTypes.dcrCustDataType.T("Cbuss"); }
        if (!CustomerDetail.jobpm.v1()) { CustomerDetail.jobpm = ServiceConfig.EntityTypes.dcrCustDataType.T("Jobpm"); }
        if (!CustomerDetail.visty.v1()) { CustomerDetail.visty = ServiceConfig.EntityTypes.dcrCustDataType.T("Visty"); }
        if (!CustomerDetail.calty.v1()) { CustomerDetail.calty = ServiceConfig.EntityTypes.dcrCustDataType.T("Calty"); }
        if (!CustomerDetail.caldt.v1()) { CustomerDetail.caldt = ServiceConfig.EntityTypes.dcrCustDataType.T("Caldt"); }
        if (!CustomerDetail.paymt.v1()) { CustomerDetail.paymt = ServiceConfig.EntityTypes.dcrCustDataType.T("Paymt"); }
        if (!CustomerDetail.city1.v1()) { CustomerDetail.city1 = ServiceConfig.EntityTypes.dcrCustDataType.T("City1"); }
        if (!CustomerDetail.district.v1()) { CustomerDetail.district = ServiceConfig.EntityTypes.dcrCustDataType.T("District"); }
        if (!CustomerDetail.postCode.v1()) { CustomerDetail.postCode = ServiceConfig.EntityTypes.dcrCustDataType.T("PostCode"); }
        if (!CustomerDetail.street.v1()) { CustomerDetail.street = ServiceConfig.EntityTypes.dcrCustDataType.T("Street"); }
        if (!CustomerDetail.houseNum.v1()) { CustomerDetail.houseNum = ServiceConfig.EntityTypes.dcrCustDataType.T("HouseNum"); }
        if (!CustomerDetail.country.v1()) { CustomerDetail.country = ServiceConfig.EntityTypes.dcrCustDataType.T("Country"); }
        if (!CustomerDetail.state.v1()) { CustomerDetail.state = ServiceConfig.EntityTypes.dcrCustDataType.T("State"); }
        if (!CustomerDetail.type.v1()) { CustomerDetail.type = ServiceConfig.EntityTypes.dcrCustDataType.T("Type"); }
        if (!CustomerDetail.message.v1()) { CustomerDetail.message = ServiceConfig.EntityTypes.dcrCustDataType.T("Message"); }
        // BillingItem binds 17 descriptors from the Zfastmoveitem type, whose entity set is
        // ZfastmoveitemSet above. Mandt, Part1, Description, Fkdat and Plant are requested on this
        // type only.
        if (!BillingItem.iKunnr.v1()) { BillingItem.iKunnr = ServiceConfig.EntityTypes.fastMoveItemType.T("IKunnr"); }
        if (!BillingItem.iSrpid.v1()) { BillingItem.iSrpid = ServiceConfig.EntityTypes.fastMoveItemType.T("ISrpid"); }
        if (!BillingItem.mandt.v1()) { BillingItem.mandt = ServiceConfig.EntityTypes.fastMoveItemType.T("Mandt"); }
        if (!BillingItem.srpid.v1()) { BillingItem.srpid = ServiceConfig.EntityTypes.fastMoveItemType.T("Srpid"); }
        if (!BillingItem.kunnr.v1()) { BillingItem.kunnr = ServiceConfig.EntityTypes.fastMoveItemType.T("Kunnr"); }
        if (!BillingItem.cname.v1()) { BillingItem.cname = ServiceConfig.EntityTypes.fastMoveItemType.T("Cname"); }
        if (!BillingItem.hubid.v1()) { BillingItem.hubid = ServiceConfig.EntityTypes.fastMoveItemType.T("Hubid"); }
        if (!BillingItem.hubnm.v1()) { BillingItem.hubnm = ServiceConfig.EntityTypes.fastMoveItemType.T("Hubnm"); }
        if (!BillingItem.part1.v1()) { BillingItem.part1 = ServiceConfig.EntityTypes.fastMoveItemType.T("Part1"); }
        if (!BillingItem.description.v1()) { BillingItem.description = ServiceConfig.EntityTypes.fastMoveItemType.T("Description"); }
        // Netwr, Waers and Fkimg are bound only on BillingItem and are plain lookups like the
        // rest; this code sets nothing about their values.
        if (!BillingItem.netwr.v1()) { BillingItem.netwr = ServiceConfig.EntityTypes.fastMoveItemType.T("Netwr"); }
        if (!BillingItem.fkdat.v1()) { BillingItem.fkdat = ServiceConfig.EntityTypes.fastMoveItemType.T("Fkdat"); }
        if (!BillingItem.plant.v1()) { BillingItem.plant = ServiceConfig.EntityTypes.fastMoveItemType.T("Plant"); }
        if (!BillingItem.waers.v1()) { BillingItem.waers = ServiceConfig.EntityTypes.fastMoveItemType.T("Waers"); }
        if (!BillingItem.fkimg.v1()) { BillingItem.fkimg = ServiceConfig.EntityTypes.fastMoveItemType.T("Fkimg"); }
        if (!BillingItem.type.v1()) { BillingItem.type = ServiceConfig.EntityTypes.fastMoveItemType.T("Type"); }
        // Last assignment of the binding. When this method returns, initialize goes on to
        // ServiceRegistry.registerTypes with every field above either newly looked up or kept from
        // before.
        if (!BillingItem.message.v1()) { BillingItem.message = ServiceConfig.EntityTypes.fastMoveItemType.T("Message"); }
    }
}
