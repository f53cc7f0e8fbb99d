package app.odata2;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.odata.csdl.CsdlContext;

import app.belrara.model.BelraRa2;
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
        // Both flags are applied before the context is stored in ServiceConfig.store, so code that
        // reads the shared field after this call finds them already set.
        context.setDraftEnabled(true);
        context.setBatchMode(true);
        // Calling initialize again replaces the shared context. Descriptors bound from an earlier
        // context stay, because the isSet guards below skip them. Only the CustomerService set
        // fields are copied again on every call.
        ServiceConfig.store = context;
        // bindMetadata reads from the argument directly, not from ServiceConfig.store.
        bindMetadata(context);
        // Type registration runs only after every entity type, entity set and property descriptor
        // has been assigned.
        ServiceRegistry.registerTypes();
    }

    // Each descriptor is looked up only if it has not been resolved yet.
    private static void bindMetadata(final CsdlContext store) {
        // This call takes the context before any descriptor is looked up; keep it ahead of the
        // lookups below.
        q0_2.a(store);

        // Entity types must be resolved first, because every property lookup further down reads
        // them from ServiceConfig.EntityTypes rather than from the context. Type names carry the
        // ZDBM_BP_DETAIL_SRV namespace prefix; the entity set names below do not.
        if (!ServiceConfig.EntityTypes.belraRaType.isSet()) { ServiceConfig.EntityTypes.belraRaType = store.getEntityType("ZDBM_BP_DETAIL_SRV.Zbeatplan"); }
        if (!ServiceConfig.EntityTypes.custDataSearchType.isSet()) { ServiceConfig.EntityTypes.custDataSearchType = store.getEntityType("ZDBM_BP_DETAIL_SRV.Zcustdatasearch"); }
        if (!ServiceConfig.EntityTypes.customerDataType.isSet()) { ServiceConfig.EntityTypes.customerDataType = store.getEntityType("ZDBM_BP_DETAIL_SRV.Zcustomerdata"); }
        if (!ServiceConfig.EntityTypes.dcrCustDataType.isSet()) { ServiceConfig.EntityTypes.dcrCustDataType = store.getEntityType("ZDBM_BP_DETAIL_SRV.Zdcrcustdata"); }
        if (!ServiceConfig.EntityTypes.fastMoveItemType.isSet()) { ServiceConfig.EntityTypes.fastMoveItemType = store.getEntityType("ZDBM_BP_DETAIL_SRV.Zfastmoveitem"); }

        // Entity sets are looked up by bare set name, e.g. "ZbeatplanSet" for the Zbeatplan type.
        if (!ServiceConfig.EntitySets.belraRaSet.isSet()) { ServiceConfig.EntitySets.belraRaSet = store.getEntitySet("ZbeatplanSet"); }
        if (!ServiceConfig.EntitySets.custDataSearchSet.isSet()) { ServiceConfig.EntitySets.custDataSearchSet = store.getEntitySet("ZcustdatasearchSet"); }
        if (!ServiceConfig.EntitySets.customerDataSet.isSet()) { ServiceConfig.EntitySets.customerDataSet = store.getEntitySet("ZcustomerdataSet"); }
        if (!ServiceConfig.EntitySets.dcrCustDataSet.isSet()) { ServiceConfig.EntitySets.dcrCustDataSet = store.getEntitySet("ZdcrcustdataSet"); }
        if (!ServiceConfig.EntitySets.fastMoveItemSet.isSet()) { ServiceConfig.EntitySets.fastMoveItemSet = store.getEntitySet("ZfastmoveitemSet"); }

        // These copies run unconditionally and must follow the set block. They mirror whatever
        // ServiceConfig.EntitySets holds, including a set bound by an earlier call.
        CustomerService.belraRaSet = ServiceConfig.EntitySets.belraRaSet;
        CustomerService.custDataSearchSet = ServiceConfig.EntitySets.custDataSearchSet;
        CustomerService.customerDataSet = ServiceConfig.EntitySets.customerDataSet;
        CustomerService.dcrCustDataSet = ServiceConfig.EntitySets.dcrCustDataSet;
        CustomerService.fastMoveItemSet = ServiceConfig.EntitySets.fastMoveItemSet;

        // Property names are the service's own case-sensitive spellings and often differ from the
        // Java field, e.g. wekNo binds "Wekno" and iSalesrepId binds "ISalesrepid". Renaming a
        // field does not change which property it binds.
        if (!BelraRa2.iDate.isSet()) { BelraRa2.iDate = ServiceConfig.EntityTypes.belraRaType.getProperty("IDate"); }
        if (!BelraRa2.iSalesrepId.isSet()) { BelraRa2.iSalesrepId = ServiceConfig.EntityTypes.belraRaType.getProperty("ISalesrepid"); }
        if (!BelraRa2.wekNo.isSet()) { BelraRa2.wekNo = ServiceConfig.EntityTypes.belraRaType.getProperty("Wekno"); }
        if (!BelraRa2.sDate.isSet()) { BelraRa2.sDate = ServiceConfig.EntityTypes.belraRaType.getProperty("Sdate"); }
        if (!BelraRa2.eDate.isSet()) { BelraRa2.eDate = ServiceConfig.EntityTypes.belraRaType.getProperty("Edate"); }
        if (!BelraRa2.customerNo.isSet()) { BelraRa2.customerNo = ServiceConfig.EntityTypes.belraRaType.getProperty("CustomerNo"); }
        if (!BelraRa2.title.isSet()) { BelraRa2.title = ServiceConfig.EntityTypes.belraRaType.getProperty("Title"); }
        if (!BelraRa2.fName.isSet()) { BelraRa2.fName = ServiceConfig.EntityTypes.belraRaType.getProperty("Fname"); }
        if (!BelraRa2.lName.isSet()) { BelraRa2.lName = ServiceConfig.EntityTypes.belraRaType.getProperty("Lname"); }
        if (!BelraRa2.cType.isSet()) { BelraRa2.cType = ServiceConfig.EntityTypes.belraRaType.getProperty("Ctype"); }
        if (!BelraRa2.flagv.isSet()) { BelraRa2.flagv = ServiceConfig.EntityTypes.belraRaType.getProperty("Flagv"); }
        if (!BelraRa2.npDat.isSet()) { BelraRa2.npDat = ServiceConfig.EntityTypes.belraRaType.getProperty("Npdat"); }
        if (!BelraRa2.address.isSet()) { BelraRa2.address = ServiceConfig.EntityTypes.belraRaType.getProperty("Address"); }
        // The "_b" fields use a lowercase suffix ("Housn_b"), while the "_S" fields from Housn_S
        // on use an uppercase one. The suffix case must match the metadata exactly.
        if (!BelraRa2.housnB.isSet()) { BelraRa2.housnB = ServiceConfig.EntityTypes.belraRaType.getProperty("Housn_b"); }
        if (!BelraRa2.stretB.isSet()) { BelraRa2.stretB = ServiceConfig.EntityTypes.belraRaType.getProperty("Stret_b"); }
        if (!BelraRa2.city1B.isSet()) { BelraRa2.city1B = ServiceConfig.EntityTypes.belraRaType.getProperty("City1_b"); }
        if (!BelraRa2.city2B.isSet()) { BelraRa2.city2B = ServiceConfig.EntityTypes.belraRaType.getProperty("City2_b"); }
        if (!BelraRa2.regioB.isSet()) { BelraRa2.regioB = ServiceConfig.EntityTypes.belraRaType.getProperty("Regio_b"); }
        if (!BelraRa2.regionB.isSet()) { BelraRa2.regionB = ServiceConfig.EntityTypes.belraRaType.getProperty("Region_b"); }
        if (!BelraRa2.land1B.isSet()) { BelraRa2.land1B = ServiceConfig.EntityTypes.belraRaType.getProperty("Land1_b"); }
        if (!BelraRa2.pstcdB.isSet()) { BelraRa2.pstcdB = ServiceConfig.EntityTypes.belraRaType.getProperty("Pstcd_b"); }
        if (!BelraRa2.phone.isSet()) { BelraRa2.phone = ServiceConfig.EntityTypes.belraRaType.getProperty("Phone"); }
        if (!BelraRa2.dOutlt.isSet()) { BelraRa2.dOutlt = ServiceConfig.EntityTypes.belraRaType.getProperty("Doutlt"); }
        if (!BelraRa2.hCode.isSet()) { BelraRa2.hCode = ServiceConfig.EntityTypes.belraRaType.getProperty("Hcode"); }
        if (!BelraRa2.hName.isSet()) { BelraRa2.hName = ServiceConfig.EntityTypes.belraRaType.getProperty("Hname"); }
        if (!BelraRa2.housn.isSet()) { BelraRa2.housn = ServiceConfig.EntityTypes.belraRaType.getProperty("Housn"); }
        if (!BelraRa2.stret.isSet()) { BelraRa2.stret = ServiceConfig.EntityTypes.belraRaType.getProperty("Stret"); }
        if (!BelraRa2.city1.isSet()) { BelraRa2.city1 = ServiceConfig.EntityTypes.belraRaType.getProperty("City1"); }
        if (!BelraRa2.city2.isSet()) { BelraRa2.city2 = ServiceConfig.EntityTypes.belraRaType.getProperty("City2"); }
        if (!BelraRa2.regio.isSet()) { BelraRa2.regio = ServiceConfig.EntityTypes.belraRaType.getProperty("Regio"); }
        if (!BelraRa2.region.isSet()) { BelraRa2.region = ServiceConfig.EntityTypes.belraRaType.getProperty("Region"); }
        if (!BelraRa2.land1.isSet()) { BelraRa2.land1 = ServiceConfig.EntityTypes.belraRaType.getProperty("Land1"); }
        if (!BelraRa2.pstcd.isSet()) { BelraRa2.pstcd = ServiceConfig.EntityTypes.belraRaType.getProperty("Pstcd"); }
        if (!BelraRa2.name1.isSet()) { BelraRa2.name1 = ServiceConfig.EntityTypes.belraRaType.getProperty("Name1"); }
        if (!BelraRa2.cclas.isSet()) { BelraRa2.cclas = ServiceConfig.EntityTypes.belraRaType.getProperty("Cclas"); }
        if (!BelraRa2.cctgy.isSet()) { BelraRa2.cctgy = ServiceConfig.EntityTypes.belraRaType.getProperty("Cctgy"); }
        if (!BelraRa2.ctypeD.isSet()) { BelraRa2.ctypeD = ServiceConfig.EntityTypes.belraRaType.getProperty("Ctype_D"); }
        if (!BelraRa2.hubId.isSet()) { BelraRa2.hubId = ServiceConfig.EntityTypes.belraRaType.getProperty("Hubid"); }
        if (!BelraRa2.hubNm.isSet()) { BelraRa2.hubNm = ServiceConfig.EntityTypes.belraRaType.getProperty("Hubnm"); }
        if (!BelraRa2.albus.isSet()) { BelraRa2.albus = ServiceConfig.EntityTypes.belraRaType.getProperty("Albus"); }
        if (!BelraRa2.alflt.isSet()) { BelraRa2.alflt = ServiceConfig.EntityTypes.belraRaType.getProperty("Alflt"); }
        if (!BelraRa2.cbuss.isSet()) { BelraRa2.cbuss = ServiceConfig.EntityTypes.belraRaType.getProperty("Cbuss"); }
        if (!BelraRa2.jobpm.isSet()) { BelraRa2.jobpm = ServiceConfig.EntityTypes.belraRaType.getProperty("Jobpm"); }
        if (!BelraRa2.sapcd.isSet()) { BelraRa2.sapcd = ServiceConfig.EntityTypes.belraRaType.getProperty("Sapcd"); }
        // Same address fields as the "_b" group above, looked up under the "_S" names.
        if (!BelraRa2.housnS.isSet()) { BelraRa2.housnS = ServiceConfig.EntityTypes.belraRaType.getProperty("Housn_S"); }
        if (!BelraRa2.stretS.isSet()) { BelraRa2.stretS = ServiceConfig.EntityTypes.belraRaType.getProperty("Stret_S"); }
        if (!BelraRa2.city1S.isSet()) { BelraRa2.city1S = ServiceConfig.EntityTypes.belraRaType.getProperty("City1_S"); }
        if (!BelraRa2.city2S.isSet()) { BelraRa2.city2S = ServiceConfig.EntityTypes.belraRaType.getProperty("City2_S"); }
        if (!BelraRa2.regioS.isSet()) { BelraRa2.regioS = ServiceConfig.EntityTypes.belraRaType.getProperty("Regio_S"); }
        if (!BelraRa2.regionS.isSet()) { BelraRa2.regionS = ServiceConfig.EntityTypes.belraRaType.getProperty("Region_S"); }
        if (!BelraRa2.land1S.isSet()) { BelraRa2.land1S = ServiceConfig.EntityTypes.belraRaType.getProperty("Land1_S"); }
        if (!BelraRa2.pstcdS.isSet()) { BelraRa2.pstcdS = ServiceConfig.EntityTypes.belraRaType.getProperty("Pstcd_S"); }
        if (!BelraRa2.shippingAddrs.isSet()) { BelraRa2.shippingAddrs = ServiceConfig.EntityTypes.belraRaType.getProperty("ShippingAddrs"); }
        if (!BelraRa2.billingAddrs.isSet()) { BelraRa2.billingAddrs = ServiceConfig.EntityTypes.belraRaType.getProperty("BillingAddrs"); }
        if (!BelraRa2.type.isSet()) { BelraRa2.type = ServiceConfig.EntityTypes.belraRaType.getProperty("Type"); }
        if (!BelraRa2.message.isSet()) { BelraRa2.message = ServiceConfig.EntityTypes.belraRaType.getProperty("Message"); }
        if (!BelraRa2.typeD.isSet()) { BelraRa2.typeD = ServiceConfig.EntityTypes.belraRaType.getProperty("Type_D"); }
        if (!BelraRa2.messageD.isSet()) { BelraRa2.messageD = ServiceConfig.EntityTypes.belraRaType.getProperty("Message_D"); }
        if (!CustomerSearch.iCity.isSet()) { CustomerSearch.iCity = ServiceConfig.EntityTypes.custDataSearchType.getProperty("ICity"); }
        if (!CustomerSearch.iCustname.isSet()) { CustomerSearch.iCustname = ServiceConfig.EntityTypes.custDataSearchType.getProperty("ICustname"); }
        if (!CustomerSearch.iCustno.isSet()) { CustomerSearch.iCustno = ServiceConfig.EntityTypes.custDataSearchType.getProperty("ICustno"); }
        if (!CustomerSearch.iCustype.isSet()) { CustomerSearch.iCustype = ServiceConfig.EntityTypes.custDataSearchType.getProperty("ICustype"); }
        if (!CustomerSearch.iHubid.isSet()) { CustomerSearch.iHubid = ServiceConfig.EntityTypes.custDataSearchType.getProperty("IHubid"); }
        if (!CustomerSearch.iMobno.isSet()) { CustomerSearch.iMobno = ServiceConfig.EntityTypes.custDataSearchType.getProperty("IMobno"); }
        if (!CustomerSearch.iPincode.isSet()) { CustomerSearch.iPincode = ServiceConfig.EntityTypes.custDataSearchType.getProperty("IPincode"); }
        if (!CustomerSearch.iState.isSet()) { CustomerSearch.iState = ServiceConfig.EntityTypes.custDataSearchType.getProperty("IState"); }
        if (!CustomerSearch.name1.isSet()) { CustomerSearch.name1 = ServiceConfig.EntityTypes.custDataSearchType.getProperty("Name1"); }
        if (!CustomerSearch.kunnr.isSet()) { CustomerSearch.kunnr = ServiceConfig.EntityTypes.custDataSearchType.getProperty("Kunnr"); }
        if (!CustomerSearch.city.isSet()) { CustomerSearch.city = ServiceConfig.EntityTypes.custDataSearchType.getProperty("City"); }
        if (!CustomerSearch.district.isSet()) { CustomerSearch.district = ServiceConfig.EntityTypes.custDataSearchType.getProperty("District"); }
        if (!CustomerSearch.state.isSet()) { CustomerSearch.state = ServiceConfig.EntityTypes.custDataSearchType.getProperty("State"); }
        if (!CustomerSearch.postalcode.isSet()) { CustomerSearch.postalcode = ServiceConfig.EntityTypes.custDataSearchType.getProperty("Postalcode"); }
        if (!CustomerSearch.mobno.isSet()) { CustomerSearch.mobno = ServiceConfig.EntityTypes.custDataSearchType.getProperty("Mobno"); }
        if (!CustomerSearch.hubid.isSet()) { CustomerSearch.hubid = ServiceConfig.EntityTypes.custDataSearchType.getProperty("Hubid"); }
        if (!CustomerSearch.ctype.isSet()) { CustomerSearch.ctype = ServiceConfig.EntityTypes.custDataSearchType.getProperty("Ctype"); }
        if (!CustomerSearch.type.isSet()) { CustomerSearch.type = ServiceConfig.EntityTypes.custDataSearchType.getProperty("Type"); }
        if (!CustomerSearch.message.isSet()) { CustomerSearch.message = ServiceConfig.EntityTypes.custDataSearchType.getProperty("Message"); }
        // Customer is bound from the Zcustomerdata type. Many names match BelraRa2, but each
        // descriptor here is looked up again on customerDataType.
        if (!Customer.iDate.isSet()) { Customer.iDate = ServiceConfig.EntityTypes.customerDataType.getProperty("IDate"); }
        if (!Customer.iUname.isSet()) { Customer.iUname = ServiceConfig.EntityTypes.customerDataType.getProperty("IUname"); }
        if (!Customer.iKunnr.isSet()) { Customer.iKunnr = ServiceConfig.EntityTypes.customerDataType.getProperty("IKunnr"); }
        if (!Customer.kunnr.isSet()) { Customer.kunnr = ServiceConfig.EntityTypes.customerDataType.getProperty("Kunnr"); }
        if (!Customer.title.isSet()) { Customer.title = ServiceConfig.EntityTypes.customerDataType.getProperty("Title"); }
        if (!Customer.name.isSet()) { Customer.name = ServiceConfig.EntityTypes.customerDataType.getProperty("Name"); }
        if (!Customer.telNumber.isSet()) { Customer.telNumber = ServiceConfig.EntityTypes.customerDataType.getProperty("TelNumber"); }
        if (!Customer.telNumber2.isSet()) { Customer.telNumber2 = ServiceConfig.EntityTypes.customerDataType.getProperty("TelNumber2"); }
        if (!Customer.napdt.isSet()) { Customer.napdt = ServiceConfig.EntityTypes.customerDataType.getProperty("Napdt"); }
        if (!Customer.hubnm.isSet()) { Customer.hubnm = ServiceConfig.EntityTypes.customerDataType.getProperty("Hubnm"); }
        if (!Customer.ctype.isSet()) { Customer.ctype = ServiceConfig.EntityTypes.customerDataType.getProperty("Ctype"); }
        if (!Customer.cctgy.isSet()) { Customer.cctgy = ServiceConfig.EntityTypes.customerDataType.getProperty("Cctgy"); }
        if (!Customer.cclas.isSet()) { Customer.cclas = ServiceConfig.EntityTypes.customerDataType.getProperty("Cclas"); }
        if (!Customer.albus.isSet()) { Customer.albus = ServiceConfig.EntityTypes.customerDataType.getProperty("Albus"); }
        if (!Customer.alflt.isSet()) { Customer.alflt = ServiceConfig.EntityTypes.customerDataType.getProperty("Alflt"); }
        if (!Customer.cbuss.isSet()) { Customer.cbuss = ServiceConfig.EntityTypes.customerDataType.getProperty("Cbuss"); }
        if (!Customer.jobpm.isSet()) { Customer.jobpm = ServiceConfig.EntityTypes.customerDataType.getProperty("Jobpm"); }
        if (!Customer.visty.isSet()) { Customer.visty = ServiceConfig.EntityTypes.customerDataType.getProperty("Visty"); }
        if (!Customer.calty.isSet()) { Customer.calty = ServiceConfig.EntityTypes.customerDataType.getProperty("Calty"); }
        if (!Customer.caldt.isSet()) { Customer.caldt = ServiceConfig.EntityTypes.customerDataType.getProperty("Caldt"); }
        if (!Customer.paymt.isSet()) { Customer.paymt = ServiceConfig.EntityTypes.customerDataType.getProperty("Paymt"); }
        if (!Customer.city.isSet()) { Customer.city = ServiceConfig.EntityTypes.customerDataType.getProperty("City"); }
        if (!Customer.district.isSet()) { Customer.district = ServiceConfig.EntityTypes.customerDataType.getProperty("District"); }
        if (!Customer.postCode.isSet()) { Customer.postCode = ServiceConfig.EntityTypes.customerDataType.getProperty("PostCode"); }
        if (!Customer.street.isSet()) { Customer.street = ServiceConfig.EntityTypes.customerDataType.getProperty("Street"); }
        if (!Customer.houseNum1.isSet()) { Customer.houseNum1 = ServiceConfig.EntityTypes.customerDataType.getProperty("HouseNum1"); }
        if (!Customer.country.isSet()) { Customer.country = ServiceConfig.EntityTypes.customerDataType.getProperty("Country"); }
        if (!Customer.state.isSet()) { Customer.state = ServiceConfig.EntityTypes.customerDataType.getProperty("State"); }
        if (!Customer.longitude.isSet()) { Customer.longitude = ServiceConfig.EntityTypes.customerDataType.getProperty("Longitude"); }
        if (!Customer.latitude.isSet()) { Customer.latitude = ServiceConfig.EntityTypes.customerDataType.getProperty("Latitude"); }
        if (!Customer.sapcd.isSet()) { Customer.sapcd = ServiceConfig.EntityTypes.customerDataType.getProperty("Sapcd"); }
        if (!Customer.type.isSet()) { Customer.type = ServiceConfig.EntityTypes.customerDataType.getProperty("Type"); }
        if (!Customer.message.isSet()) { Customer.message = ServiceConfig.EntityTypes.customerDataType.getProperty("Message"); }
        if (!Customer.shippingAddrs.isSet()) { Customer.shippingAddrs = ServiceConfig.EntityTypes.customerDataType.getProperty("ShippingAddrs"); }
        if (!Customer.billingAddrs.isSet()) { Customer.billingAddrs = ServiceConfig.EntityTypes.customerDataType.getProperty("BillingAddrs"); }
        if (!Customer.housnB.isSet()) { Customer.housnB = ServiceConfig.EntityTypes.customerDataType.getProperty("Housn_b"); }
        if (!Customer.stretB.isSet()) { Customer.stretB = ServiceConfig.EntityTypes.customerDataType.getProperty("Stret_b"); }
        if (!Customer.city1B.isSet()) { Customer.city1B = ServiceConfig.EntityTypes.customerDataType.getProperty("City1_b"); }
        if (!Customer.city2B.isSet()) { Customer.city2B = ServiceConfig.EntityTypes.customerDataType.getProperty("City2_b"); }
        if (!Customer.regioB.isSet()) { Customer.regioB = ServiceConfig.EntityTypes.customerDataType.getProperty("Regio_b"); }
        if (!Customer.regionB.isSet()) { Customer.regionB = ServiceConfig.EntityTypes.customerDataType.getProperty("Region_b"); }
        if (!Customer.land1B.isSet()) { Customer.land1B = ServiceConfig.EntityTypes.customerDataType.getProperty("Land1_b"); }
        if (!Customer.pstcdB.isSet()) { Customer.pstcdB = ServiceConfig.EntityTypes.customerDataType.getProperty("Pstcd_b"); }
        if (!Customer.housnS.isSet()) { Customer.housnS = ServiceConfig.EntityTypes.customerDataType.getProperty("Housn_S"); }
        if (!Customer.stretS.isSet()) { Customer.stretS = ServiceConfig.EntityTypes.customerDataType.getProperty("Stret_S"); }
        if (!Customer.city1S.isSet()) { Customer.city1S = ServiceConfig.EntityTypes.customerDataType.getProperty("City1_S"); }
        if (!Customer.city2S.isSet()) { Customer.city2S = ServiceConfig.EntityTypes.customerDataType.getProperty("City2_S"); }
        if (!Customer.regioS.isSet()) { Customer.regioS = ServiceConfig.EntityTypes.customerDataType.getProperty("Regio_S"); }
        if (!Customer.regionS.isSet()) { Customer.regionS = ServiceConfig.EntityTypes.customerDataType.getProperty("Region_S"); }
        if (!Customer.land1S.isSet()) { Customer.land1S = ServiceConfig.EntityTypes.customerDataType.getProperty("Land1_S"); }
        if (!Customer.pstcdS.isSet()) { Customer.pstcdS = ServiceConfig.EntityTypes.customerDataType.getProperty("Pstcd_S"); }
        // CustomerDetail is bound from the Zdcrcustdata type, whose names differ from
        // Zcustomerdata in places: "City1" instead of "City" and "HouseNum" instead of
        // "HouseNum1". This block binds no Title, IKunnr or TelNumber2.
        if (!CustomerDetail.iDate.isSet()) { CustomerDetail.iDate = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("IDate"); }
        if (!CustomerDetail.iUname.isSet()) { CustomerDetail.iUname = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("IUname"); }
        if (!CustomerDetail.kunnr.isSet()) { CustomerDetail.kunnr = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Kunnr"); }
        if (!CustomerDetail.name.isSet()) { CustomerDetail.name = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Name"); }
        if (!CustomerDetail.telNumber.isSet()) { CustomerDetail.telNumber = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("TelNumber"); }
        if (!CustomerDetail.napdt.isSet()) { CustomerDetail.napdt = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Napdt"); }
        if (!CustomerDetail.hubnm.isSet()) { CustomerDetail.hubnm = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Hubnm"); }
        if (!CustomerDetail.ctype.isSet()) { CustomerDetail.ctype = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Ctype"); }
        if (!CustomerDetail.cctgy.isSet()) { CustomerDetail.cctgy = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Cctgy"); }
        if (!CustomerDetail.cclas.isSet()) { CustomerDetail.cclas = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Cclas"); }
        if (!CustomerDetail.albus.isSet()) { CustomerDetail.albus = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Albus"); }
        if (!CustomerDetail.alflt.isSet()) { CustomerDetail.alflt = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Alflt"); }
        if (!CustomerDetail.cbuss.isSet()) { CustomerDetail.cbuss = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Cbuss"); }
        if (!CustomerDetail.jobpm.isSet()) { CustomerDetail.jobpm = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Jobpm"); }
        if (!CustomerDetail.visty.isSet()) { CustomerDetail.visty = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Visty"); }
        if (!CustomerDetail.calty.isSet()) { CustomerDetail.calty = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Calty"); }
        if (!CustomerDetail.caldt.isSet()) { CustomerDetail.caldt = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Caldt"); }
        if (!CustomerDetail.paymt.isSet()) { CustomerDetail.paymt = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Paymt"); }
        if (!CustomerDetail.city1.isSet()) { CustomerDetail.city1 = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("City1"); }
        if (!CustomerDetail.district.isSet()) { CustomerDetail.district = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("District"); }
        if (!CustomerDetail.postCode.isSet()) { CustomerDetail.postCode = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("PostCode"); }
        if (!CustomerDetail.street.isSet()) { CustomerDetail.street = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Street"); }
        if (!CustomerDetail.houseNum.isSet()) { CustomerDetail.houseNum = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("HouseNum"); }
        if (!CustomerDetail.country.isSet()) { CustomerDetail.country = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Country"); }
        if (!CustomerDetail.state.isSet()) { CustomerDetail.state = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("State"); }
        if (!CustomerDetail.type.isSet()) { CustomerDetail.type = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Type"); }
        if (!CustomerDetail.message.isSet()) { CustomerDetail.message = ServiceConfig.EntityTypes.dcrCustDataType.getProperty("Message"); }
        // BillingItem is bound from the Zfastmoveitem type, whose set is ZfastmoveitemSet, not
        // from a type named after the class.
        if (!BillingItem.iKunnr.isSet()) { BillingItem.iKunnr = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("IKunnr"); }
        if (!BillingItem.iSrpid.isSet()) { BillingItem.iSrpid = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("ISrpid"); }
        if (!BillingItem.mandt.isSet()) { BillingItem.mandt = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("Mandt"); }
        if (!BillingItem.srpid.isSet()) { BillingItem.srpid = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("Srpid"); }
        if (!BillingItem.kunnr.isSet()) { BillingItem.kunnr = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("Kunnr"); }
        if (!BillingItem.cname.isSet()) { BillingItem.cname = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("Cname"); }
        if (!BillingItem.hubid.isSet()) { BillingItem.hubid = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("Hubid"); }
        if (!BillingItem.hubnm.isSet()) { BillingItem.hubnm = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("Hubnm"); }
        if (!BillingItem.part1.isSet()) { BillingItem.part1 = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("Part1"); }
        if (!BillingItem.description.isSet()) { BillingItem.description = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("Description"); }
        if (!BillingItem.netwr.isSet()) { BillingItem.netwr = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("Netwr"); }
        if (!BillingItem.fkdat.isSet()) { BillingItem.fkdat = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("Fkdat"); }
        if (!BillingItem.plant.isSet()) { BillingItem.plant = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("Plant"); }
        if (!BillingItem.waers.isSet()) { BillingItem.waers = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("Waers"); }
        if (!BillingItem.fkimg.isSet()) { BillingItem.fkimg = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("Fkimg"); }
        if (!BillingItem.type.isSet()) { BillingItem.type = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("Type"); }
        if (!BillingItem.message.isSet()) { BillingItem.message = ServiceConfig.EntityTypes.fastMoveItemType.getProperty("Message"); }
    }
}
