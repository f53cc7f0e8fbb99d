/*
 * Hands the service's model metadata to q0_2.a one item at a time: first the five entity types,
 * then their five entity sets, then every property of the five model classes, grouped by class.
 * Nothing is returned and no state is kept here, so the work lies wholly in this sequence of
 * calls. ServiceRegistry.registerTypes calls initialize only after it has attached an object
 * factory to each of the five entity types, so that step comes first whenever registration goes
 * through registerTypes.
 */
package app.odata2;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.belrara.model.BillingItem;
import app.belrara.model.BelraRaEntity;
import app.belrara.model.Customer;
import app.belrara.model.CustomerDetail;
import app.belrara.model.CustomerSearch;
import app.belrara.model.ServiceConfig;

/**
 * Passes every entity type, entity set and property of the service to q0_2.a.
 */
public abstract class EntityRegistrar {

    /**
     * Public entry point that only forwards to registerEntities, so calling it twice repeats every
     * q0_2.a call below.
     */
    public static void initialize() {
        registerEntities();
    }

    /**
     * Each model class has one group of lines below. A property added to a model class reaches
     * q0_2.a only if a line for it is also added here.
     */
    private static void registerEntities() {
        // Types are listed in the same order as the sets in the next group and the factories in
        // ServiceRegistry: belraRa, custDataSearch, customerData, dcrCustData, fastMoveItem.
        q0_2.a(ServiceConfig.EntityTypes.belraRaType);
        q0_2.a(ServiceConfig.EntityTypes.custDataSearchType);
        q0_2.a(ServiceConfig.EntityTypes.customerDataType);
        q0_2.a(ServiceConfig.EntityTypes.dcrCustDataType);
        q0_2.a(ServiceConfig.EntityTypes.fastMoveItemType);
        // Sets follow the types, one per type, in the matching order.
        q0_2.a(ServiceConfig.EntitySets.belraRaSet);
        q0_2.a(ServiceConfig.EntitySets.custDataSearchSet);
        q0_2.a(ServiceConfig.EntitySets.customerDataSet);
        q0_2.a(ServiceConfig.EntitySets.dcrCustDataSet);
        q0_2.a(ServiceConfig.EntitySets.fastMoveItemSet);

        // BelraRaEntity group: 58 properties.
        q0_2.a(BelraRaEntity.iDate);
        q0_2.a(BelraRaEntity.iSalesrepId);
        q0_2.a(BelraRaEntity.wekNo);
        q0_2.a(BelraRaEntity.sDate);
        q0_2.a(BelraRaEntity.eDate);
        q0_2.a(BelraRaEntity.customerNo);
        q0_2.a(BelraRaEntity.title);
        q0_2.a(BelraRaEntity.fName);
        q0_2.a(BelraRaEntity.lName);
        q0_2.a(BelraRaEntity.cType);
        q0_2.a(BelraRaEntity.flagv);
        q0_2.a(BelraRaEntity.npDat);
        q0_2.a(BelraRaEntity.address);
        // The B-suffixed fields (housnB to pstcdB) and later the S-suffixed fields (housnS to
        // pstcdS) form two eight-field address blocks; Customer registers the same sixteen names.
        q0_2.a(BelraRaEntity.housnB);
        q0_2.a(BelraRaEntity.stretB);
        q0_2.a(BelraRaEntity.city1B);
        q0_2.a(BelraRaEntity.city2B);
        q0_2.a(BelraRaEntity.regioB);
        q0_2.a(BelraRaEntity.regionB);
        q0_2.a(BelraRaEntity.land1B);
        q0_2.a(BelraRaEntity.pstcdB);
        q0_2.a(BelraRaEntity.phone);
        q0_2.a(BelraRaEntity.dOutlt);
        q0_2.a(BelraRaEntity.hCode);
        q0_2.a(BelraRaEntity.hName);
        q0_2.a(BelraRaEntity.housn);
        q0_2.a(BelraRaEntity.stret);
        q0_2.a(BelraRaEntity.city1);
        q0_2.a(BelraRaEntity.city2);
        q0_2.a(BelraRaEntity.regio);
        q0_2.a(BelraRaEntity.region);
        q0_2.a(BelraRaEntity.land1);
        q0_2.a(BelraRaEntity.pstcd);
        q0_2.a(BelraRaEntity.name1);
        q0_2.a(BelraRaEntity.cclas);
        q0_2.a(BelraRaEntity.cctgy);
        q0_2.a(BelraRaEntity.ctypeD);
        q0_2.a(BelraRaEntity.hubId);
        q0_2.a(BelraRaEntity.hubNm);
        q0_2.a(BelraRaEntity.albus);
        q0_2.a(BelraRaEntity.alflt);
        q0_2.a(BelraRaEntity.cbuss);
        q0_2.a(BelraRaEntity.jobpm);
        q0_2.a(BelraRaEntity.sapcd);
        q0_2.a(BelraRaEntity.housnS);
        q0_2.a(BelraRaEntity.stretS);
        q0_2.a(BelraRaEntity.city1S);
        q0_2.a(BelraRaEntity.city2S);
        q0_2.a(BelraRaEntity.regioS);
        q0_2.a(BelraRaEntity.regionS);
        q0_2.a(BelraRaEntity.land1S);
        q0_2.a(BelraRaEntity.pstcdS);
        q0_2.a(BelraRaEntity.shippingAddrs);
        q0_2.a(BelraRaEntity.billingAddrs);
        q0_2.a(BelraRaEntity.type);
        q0_2.a(BelraRaEntity.message);
        q0_2.a(BelraRaEntity.typeD);
        q0_2.a(BelraRaEntity.messageD);
        // CustomerSearch group: 19 properties, with the eight i-prefixed ones first and then the
        // eleven others.
        q0_2.a(CustomerSearch.iCity);
        q0_2.a(CustomerSearch.iCustname);
        q0_2.a(CustomerSearch.iCustno);
        q0_2.a(CustomerSearch.iCustype);
        q0_2.a(CustomerSearch.iHubid);
        q0_2.a(CustomerSearch.iMobno);
        q0_2.a(CustomerSearch.iPincode);
        q0_2.a(CustomerSearch.iState);
        q0_2.a(CustomerSearch.name1);
        q0_2.a(CustomerSearch.kunnr);
        q0_2.a(CustomerSearch.city);
        q0_2.a(CustomerSearch.district);
        q0_2.a(CustomerSearch.state);
        q0_2.a(CustomerSearch.postalcode);
        q0_2.a(CustomerSearch.mobno);
        q0_2.a(CustomerSearch.hubid);
        q0_2.a(CustomerSearch.ctype);
        q0_2.a(CustomerSearch.type);
        q0_2.a(CustomerSearch.message);
        // Customer group: 51 properties, the largest here. Its B and S blocks come after
        // shippingAddrs and billingAddrs, while BelraRaEntity places both blocks before those two
        // fields.
        q0_2.a(Customer.iDate);
        q0_2.a(Customer.iUname);
        q0_2.a(Customer.iKunnr);
        q0_2.a(Customer.kunnr);
        q0_2.a(Customer.title);
        q0_2.a(Customer.name);
        q0_2.a(Customer.telNumber);
        q0_2.a(Customer.telNumber2);
        q0_2.a(Customer.napdt);
        q0_2.a(Customer.hubnm);
        q0_2.a(Customer.ctype);
        q0_2.a(Customer.cctgy);
        q0_2.a(Customer.cclas);
        q0_2.a(Customer.albus);
        q0_2.a(Customer.alflt);
        q0_2.a(Customer.cbuss);
        q0_2.a(Customer.jobpm);
        q0_2.a(Customer.visty);
        q0_2.a(Customer.calty);
        q0_2.a(Customer.caldt);
        q0_2.a(Customer.paymt);
        q0_2.a(Customer.city);
        q0_2.a(Customer.district);
        q0_2.a(Customer.postCode);
        q0_2.a(Customer.street);
        q0_2.a(Customer.houseNum1);
        q0_2.a(Customer.country);
        q0_2.a(Customer.state);
        q0_2.a(Customer.longitude);
        q0_2.a(Customer.latitude);
        q0_2.a(Customer.sapcd);
        q0_2.a(Customer.type);
        q0_2.a(Customer.message);
        q0_2.a(Customer.shippingAddrs);
        q0_2.a(Customer.billingAddrs);
        q0_2.a(Customer.housnB);
        q0_2.a(Customer.stretB);
        q0_2.a(Customer.city1B);
        q0_2.a(Customer.city2B);
        q0_2.a(Customer.regioB);
        q0_2.a(Customer.regionB);
        q0_2.a(Customer.land1B);
        q0_2.a(Customer.pstcdB);
        q0_2.a(Customer.housnS);
        q0_2.a(Customer.stretS);
        q0_2.a(Customer.city1S);
        q0_2.a(Customer.city2S);
        q0_2.a(Customer.regioS);
        q0_2.a(Customer.regionS);
        q0_2.a(Customer.land1S);
        q0_2.a(Customer.pstcdS);
        // CustomerDetail group: 27 properties. It has no B or S suffixed fields, unlike Customer
        // and BelraRaEntity.
        q0_2.a(CustomerDetail.iDate);
        q0_2.a(CustomerDetail.iUname);
        q0_2.a(CustomerDetail.kunnr);
        q0_2.a(CustomerDetail.name);
        q0_2.a(CustomerDetail.telNumber);
        q0_2.a(CustomerDetail.napdt);
        q0_2.a(CustomerDetail.hubnm);
        q0_2.a(CustomerDetail.ctype);
        q0_2.a(CustomerDetail.cctgy);
        q0_2.a(CustomerDetail.cclas);
        q0_2.a(CustomerDetail.albus);
        q0_2.a(CustomerDetail.alflt);
        q0_2.a(CustomerDetail.cbuss);
        q0_2.a(CustomerDetail.jobpm);
        q0_2.a(CustomerDetail.visty);
        q0_2.a(CustomerDetail.calty);
        q0_2.a(CustomerDetail.caldt);
        q0_2.a(CustomerDetail.paymt);
        // CustomerDetail uses city1 and houseNum where Customer uses city and houseNum1.
        q0_2.a(CustomerDetail.city1);
        q0_2.a(CustomerDetail.district);
        q0_2.a(CustomerDetail.postCode);
        q0_2.a(CustomerDetail.street);
        q0_2.a(CustomerDetail.houseNum);
        q0_2.a(CustomerDetail.country);
        q0_2.a(CustomerDetail.state);
        q0_2.a(CustomerDetail.type);
        q0_2.a(CustomerDetail.message);
        // BillingItem group: 17 properties, closing with type and message, as CustomerSearch and
        // CustomerDetail also do.
        q0_2.a(BillingItem.iKunnr);
        q0_2.a(BillingItem.iSrpid);
        q0_2.a(BillingItem.mandt);
        q0_2.a(BillingItem.srpid);
        q0_2.a(BillingItem.kunnr);
        q0_2.a(BillingItem.cname);
        q0_2.a(BillingItem.hubid);
        q0_2.a(BillingItem.hubnm);
        q0_2.a(BillingItem.part1);
        q0_2.a(BillingItem.description);
        q0_2.a(BillingItem.netwr);
        q0_2.a(BillingItem.fkdat);
        q0_2.a(BillingItem.plant);
        q0_2.a(BillingItem.waers);
        q0_2.a(BillingItem.fkimg);
        q0_2.a(BillingItem.type);
        // Last call of the sequence: 10 type and set calls plus 172 property calls, 182 in all.
        q0_2.a(BillingItem.message);
    }
}
