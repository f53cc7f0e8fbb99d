/*
 * Wires a CsdlContext into the customer classes' static state. initialize sets the context's draft
 * and batch flags and stores it in ServiceProvider.service. It then fills ServiceProvider's entity
 * type and entity set fields and the per-property fields of CustomerDetail and CustomerSearch, and
 * hands off to ServiceRegistry.register. The order matters because each stage reads fields the one
 * before it writes: property fields come from the entity type fields, and the registry call reads
 * those same entity type fields. Nearly every assignment is guarded, so a field whose check
 * returns true keeps its existing value instead of being replaced.
 */
package app.odata.init2;

import com.sap.cloud.mobile.odata.core.q0_2;

import app.odata.csdl.CsdlContext;

import app.customer.CustomerDetail;
import app.customer.CustomerSearch;
import app.customer.CustomerService;
import app.customer.ServiceProvider;

/**
 * Holds only static members; being abstract, it cannot be created with new.
 */
public abstract class ServiceInitializer {

	public static void initialize(CsdlContext csdlContext) {
		// Both flags are set before the context is published or passed on, so every later step,
		// including the registry call, works with a context already switched to draft and batch
		// mode.
		csdlContext.setDraftEnabled(true);
		csdlContext.setBatchMode(true);
		// Published before bindServices, which receives the same instance, so
		// ServiceProvider.service and the context used for the lookups below are one object.
		ServiceProvider.service = csdlContext;
		bindServices(csdlContext);
		// Must follow bindServices: register calls Y0 on
		// ServiceProvider.EntityTypes.customerDetailType and customerSearchType, which
		// bindServices may just have replaced; run earlier, it would act on the old objects.
		app.odata.init2.ServiceRegistry.register();
	}

	/**
	 * Precondition: every ServiceProvider, CustomerDetail and CustomerSearch field checked below
	 * must already hold an object, because a method is invoked on each one, and a null field would
	 * throw NullPointerException before any replacement happens.
	 */
	private static void bindServices(CsdlContext csdlContext) {
		q0_2.a(csdlContext);
		// Entity types are handled first because all the property lookups further down read
		// customerDetailType and customerSearchType; the type names carry a namespace prefix,
		// while the entity set names below do not.
		if (!ServiceProvider.EntityTypes.customerDetailType.i0()) {
			ServiceProvider.EntityTypes.customerDetailType = csdlContext.getEntityType("ZDBM_CUST_DET_SRV.z3mnthcustdet");
		}
		if (!ServiceProvider.EntityTypes.customerSearchType.i0()) {
			ServiceProvider.EntityTypes.customerSearchType = csdlContext.getEntityType("ZDBM_CUST_DET_SRV.zcustomersearch");
		}
		// Entity sets are looked up on the same context by their bare set names.
		if (!ServiceProvider.EntitySets.customerDetailSet.Y()) {
			ServiceProvider.EntitySets.customerDetailSet = csdlContext.getEntitySet("z3mnthcustdetSet");
		}
		if (!ServiceProvider.EntitySets.customerSearchSet.Y()) {
			ServiceProvider.EntitySets.customerSearchSet = csdlContext.getEntitySet("zcustomersearchSet");
		}

		// Copied without a guard, so CustomerService always ends up holding whatever
		// ServiceProvider has after the checks above, whether that is the old value or a newly
		// fetched one.
		CustomerService.customerDetailSet = ServiceProvider.EntitySets.customerDetailSet;
		CustomerService.customerSearchSet = ServiceProvider.EntitySets.customerSearchSet;

		// From here on, each of the 51 CustomerDetail fields is filled by passing its property
		// name to T on customerDetailType; a field is replaced only when its own v1() returns
		// false, so each field is checked and refetched independently of the others.
		if (!CustomerDetail.iDate.v1()) {
			CustomerDetail.iDate = ServiceProvider.EntityTypes.customerDetailType.T("IDate");
		}
		if (!CustomerDetail.iUname.v1()) {
			CustomerDetail.iUname = ServiceProvider.EntityTypes.customerDetailType.T("IUname");
		}
		// IKunnr and Kunnr are separate properties; the I-prefixed strings go to the i-prefixed
		// fields, and the two must not be swapped.
		if (!CustomerDetail.iKunnr.v1()) {
			CustomerDetail.iKunnr = ServiceProvider.EntityTypes.customerDetailType.T("IKunnr");
		}
		if (!CustomerDetail.kunnr.v1()) {
			CustomerDetail.kunnr = ServiceProvider.EntityTypes.customerDetailType.T("Kunnr");
		}
		if (!CustomerDetail.title.v1()) {
			CustomerDetail.title = ServiceProvider.EntityTypes.customerDetailType.T("Title");
		}
		if (!CustomerDetail.name1.v1()) {
			CustomerDetail.name1 = ServiceProvider.EntityTypes.customerDetailType.T("Name1");
		}
		if (!CustomerDetail.telNumber.v1()) {
			CustomerDetail.telNumber = ServiceProvider.EntityTypes.customerDetailType.T("TelNumber");
		}
		if (!CustomerDetail.telNumber2.v1()) {
			CustomerDetail.telNumber2 = ServiceProvider.EntityTypes.customerDetailType.T("TelNumber2");
		}
		if (!CustomerDetail.napdt.v1()) {
			CustomerDetail.napdt = ServiceProvider.EntityTypes.customerDetailType.T("Napdt");
		}
		if (!CustomerDetail.hubnm.v1()) {
			CustomerDetail.hubnm = ServiceProvider.EntityTypes.customerDetailType.T("Hubnm");
		}
		if (!CustomerDetail.ctype.v1()) {
			CustomerDetail.ctype = ServiceProvider.EntityTypes.customerDetailType.T("Ctype");
		}
		if (!CustomerDetail.cctgy.v1()) {
			CustomerDetail.cctgy = ServiceProvider.EntityTypes.customerDetailType.T("Cctgy");
		}
		if (!CustomerDetail.cclas.v1()) {
			CustomerDetail.cclas = ServiceProvider.EntityTypes.customerDetailType.T("Cclas");
		}
		if (!CustomerDetail.albus.v1()) {
			CustomerDetail.albus = ServiceProvider.EntityTypes.customerDetailType.T("Albus");
		}
		if (!CustomerDetail.alflt.v1()) {
			CustomerDetail.alflt = ServiceProvider.EntityTypes.customerDetailType.T("Alflt");
		}
		if (!CustomerDetail.cbuss.v1()) {
			CustomerDetail.cbuss = ServiceProvider.EntityTypes.customerDetailType.T("Cbuss");
		}
		if (!CustomerDetail.jobpm.v1()) {
			CustomerDetail.jobpm = ServiceProvider.EntityTypes.customerDetailType.T("Jobpm");
		}
		if (!CustomerDetail.visty.v1()) {
			CustomerDetail.visty = ServiceProvider.EntityTypes.customerDetailType.T("Visty");
		}
		if (!CustomerDetail.calty.v1()) {
			CustomerDetail.calty = ServiceProvider.EntityTypes.customerDetailType.T("Calty");
		}
		if (!CustomerDetail.caldt.v1()) {
			CustomerDetail.caldt = ServiceProvider.EntityTypes.customerDetailType.T("Caldt");
		}
		if (!CustomerDetail.paymt.v1()) {
			CustomerDetail.paymt = ServiceProvider.EntityTypes.customerDetailType.T("Paymt");
		}
		if (!CustomerDetail.city.v1()) {
			CustomerDetail.city = ServiceProvider.EntityTypes.customerDetailType.T("City");
		}
		if (!CustomerDetail.district.v1()) {
			CustomerDetail.district = ServiceProvider.EntityTypes.customerDetailType.T("District");
		}
		if (!CustomerDetail.postCode1.v1()) {
			CustomerDetail.postCode1 = ServiceProvider.EntityTypes.customerDetailType.T("PostCode1");
		}
		if (!CustomerDetail.street.v1()) {
			CustomerDetail.street = ServiceProvider.EntityTypes.customerDetailType.T("Street");
		}
		if (!CustomerDetail.houseNum1.v1()) {
			CustomerDetail.houseNum1 = ServiceProvider.EntityTypes.customerDetailType.T("HouseNum1");
		}
		if (!CustomerDetail.country.v1()) {
			CustomerDetail.country = ServiceProvider.EntityTypes.customerDetailType.T("Country");
		}
		if (!CustomerDetail.state.v1()) {
			CustomerDetail.state = ServiceProvider.EntityTypes.customerDetailType.T("State");
		}
		if (!CustomerDetail.longitude.v1()) {
			CustomerDetail.longitude = ServiceProvider.EntityTypes.customerDetailType.T("Longitude");
		}
		if (!CustomerDetail.latitude.v1()) {
			CustomerDetail.latitude = ServiceProvider.EntityTypes.customerDetailType.T("Latitude");
		}
		if (!CustomerDetail.sapcd.v1()) {
			CustomerDetail.sapcd = ServiceProvider.EntityTypes.customerDetailType.T("Sapcd");
		}
		if (!CustomerDetail.type.v1()) {
			CustomerDetail.type = ServiceProvider.EntityTypes.customerDetailType.T("Type");
		}
		if (!CustomerDetail.message.v1()) {
			CustomerDetail.message = ServiceProvider.EntityTypes.customerDetailType.T("Message");
		}
		if (!CustomerDetail.shippingAddrs.v1()) {
			CustomerDetail.shippingAddrs = ServiceProvider.EntityTypes.customerDetailType.T("ShippingAddrs");
		}
		if (!CustomerDetail.billingAddrs.v1()) {
			CustomerDetail.billingAddrs = ServiceProvider.EntityTypes.customerDetailType.T("BillingAddrs");
		}
		// Two parallel groups of eight follow, identical except for the suffix: this group uses a
		// lowercase _b in the string (Housn_b), the next an uppercase _S (Housn_S). The Java field
		// names drop the underscore, so keep the strings exactly as written instead of deriving
		// them from the field names.
		if (!CustomerDetail.housnB.v1()) {
			CustomerDetail.housnB = ServiceProvider.EntityTypes.customerDetailType.T("Housn_b");
		}
		if (!CustomerDetail.stretB.v1()) {
			CustomerDetail.stretB = ServiceProvider.EntityTypes.customerDetailType.T("Stret_b");
		}
		if (!CustomerDetail.city1B.v1()) {
			CustomerDetail.city1B = ServiceProvider.EntityTypes.customerDetailType.T("City1_b");
		}
		if (!CustomerDetail.city2B.v1()) {
			CustomerDetail.city2B = ServiceProvider.EntityTypes.customerDetailType.T("City2_b");
		}
		if (!CustomerDetail.regioB.v1()) {
			CustomerDetail.regioB = ServiceProvider.EntityTypes.customerDetailType.T("Regio_b");
		}
		if (!CustomerDetail.regionB.v1()) {
			CustomerDetail.regionB = ServiceProvider.EntityTypes.customerDetailType.T("Region_b");
		}
		if (!CustomerDetail.land1B.v1()) {
			CustomerDetail.land1B = ServiceProvider.EntityTypes.customerDetailType.T("Land1_b");
		}
		if (!CustomerDetail.pstcdB.v1()) {
			CustomerDetail.pstcdB = ServiceProvider.EntityTypes.customerDetailType.T("Pstcd_b");
		}
		// Second group of eight with the uppercase _S suffix, in the same property order as the _b
		// group above.
		if (!CustomerDetail.housnS.v1()) {
			CustomerDetail.housnS = ServiceProvider.EntityTypes.customerDetailType.T("Housn_S");
		}
		if (!CustomerDetail.stretS.v1()) {
			CustomerDetail.stretS = ServiceProvider.EntityTypes.customerDetailType.T("Stret_S");
		}
		if (!CustomerDetail.city1S.v1()) {
			CustomerDetail.city1S = ServiceProvider.EntityTypes.customerDetailType.T("City1_S");
		}
		if (!CustomerDetail.city2S.v1()) {
			CustomerDetail.city2S = ServiceProvider.EntityTypes.customerDetailType.T("City2_S");
		}
		if (!CustomerDetail.regioS.v1()) {
			CustomerDetail.regioS = ServiceProvider.EntityTypes.customerDetailType.T("Regio_S");
		}
		if (!CustomerDetail.regionS.v1()) {
			CustomerDetail.regionS = ServiceProvider.EntityTypes.customerDetailType.T("Region_S");
		}
		if (!CustomerDetail.land1S.v1()) {
			CustomerDetail.land1S = ServiceProvider.EntityTypes.customerDetailType.T("Land1_S");
		}
		if (!CustomerDetail.pstcdS.v1()) {
			CustomerDetail.pstcdS = ServiceProvider.EntityTypes.customerDetailType.T("Pstcd_S");
		}
		// The 19 CustomerSearch fields come from customerSearchType instead. Name1, Kunnr, City,
		// District, State, Ctype, Type and Message also appear in CustomerDetail, but these are
		// separate fields resolved against the other type, so an edit to one class's list does not
		// carry over to the other.
		if (!CustomerSearch.iCity.v1()) {
			CustomerSearch.iCity = ServiceProvider.EntityTypes.customerSearchType.T("ICity");
		}
		if (!CustomerSearch.iCustname.v1()) {
			CustomerSearch.iCustname = ServiceProvider.EntityTypes.customerSearchType.T("ICustname");
		}
		if (!CustomerSearch.iCustno.v1()) {
			CustomerSearch.iCustno = ServiceProvider.EntityTypes.customerSearchType.T("ICustno");
		}
		if (!CustomerSearch.iCustype.v1()) {
			CustomerSearch.iCustype = ServiceProvider.EntityTypes.customerSearchType.T("ICustype");
		}
		if (!CustomerSearch.iHubid.v1()) {
			CustomerSearch.iHubid = ServiceProvider.EntityTypes.customerSearchType.T("IHubid");
		}
		if (!CustomerSearch.iMobno.v1()) {
			CustomerSearch.iMobno = ServiceProvider.EntityTypes.customerSearchType.T("IMobno");
		}
		if (!CustomerSearch.iPincode.v1()) {
			CustomerSearch.iPincode = ServiceProvider.EntityTypes.customerSearchType.T("IPincode");
		}
		if (!CustomerSearch.iState.v1()) {
			CustomerSearch.iState = ServiceProvider.EntityTypes.customerSearchType.T("IState");
		}
		if (!CustomerSearch.name1.v1()) {
			CustomerSearch.name1 = ServiceProvider.EntityTypes.customerSearchType.T("Name1");
		}
		if (!CustomerSearch.kunnr.v1()) {
			CustomerSearch.kunnr = ServiceProvider.EntityTypes.customerSearchType.T("Kunnr");
		}
		if (!CustomerSearch.city.v1()) {
			CustomerSearch.city = ServiceProvider.EntityTypes.customerSearchType.T("City");
		}
		if (!CustomerSearch.district.v1()) {
			CustomerSearch.district = ServiceProvider.EntityTypes.customerSearchType.T("District");
		}
		if (!CustomerSearch.state.v1()) {
			CustomerSearch.state = ServiceProvider.EntityTypes.customerSearchType.T("State");
		}
		if (!CustomerSearch.postalcode.v1()) {
			CustomerSearch.postalcode = ServiceProvider.EntityTypes.customerSearchType.T("Postalcode");
		}
		if (!CustomerSearch.mobno.v1()) {
			CustomerSearch.mobno = ServiceProvider.EntityTypes.customerSearchType.T("Mobno");
		}
		if (!CustomerSearch.hubid.v1()) {
			CustomerSearch.hubid = ServiceProvider.EntityTypes.customerSearchType.T("Hubid");
		}
		if (!CustomerSearch.ctype.v1()) {
			CustomerSearch.ctype = ServiceProvider.EntityTypes.customerSearchType.T("Ctype");
		}
		if (!CustomerSearch.type.v1()) {
			CustomerSearch.type = ServiceProvider.EntityTypes.customerSearchType.T("Type");
		}
		if (!CustomerSearch.message.v1()) {
			CustomerSearch.message = ServiceProvider.EntityTypes.customerSearchType.T("Message");
		}
	}

}
