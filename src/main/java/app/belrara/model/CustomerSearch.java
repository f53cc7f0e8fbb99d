package app.belrara.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.j2_2;
import com.sap.cloud.mobile.odata.dc;
import com.sap.cloud.mobile.odata.ef;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.u5_2;
import com.sap.cloud.mobile.odata.v7_2;
import com.sap.cloud.mobile.odata.z9_2;

/**
 * This is the model over custDataSearchType, with no typed getters or setters, so values are
 * reached through the public dc handles.
 */
public class CustomerSearch extends v7_2 implements Parcelable {

    public static final Parcelable.Creator<CustomerSearch> CREATOR = new Parcelable.Creator<CustomerSearch>() {
        @Override
        public CustomerSearch createFromParcel(Parcel source) {
            z9_2 provider = z9_2.g(ServiceConfig.store);
            // Unparceling builds a fresh provider and CustomerService, which also initializes
            // ServiceConfig if needed.
            CustomerService service = new CustomerService(provider);
            // The parcel holds a query string that is resolved again through the service
            final u5_2 query = n8_2.B1(source.readString());
            // Set and type must both be the customer-search ones to match the cast below.
            query.R0(ServiceConfig.EntitySets.custDataSearchSet);
            query.S0(ServiceConfig.EntityTypes.custDataSearchType);
            return (CustomerSearch) service.i(query).l();
        }

        @Override
        public CustomerSearch[] newArray(int size) {
            return new CustomerSearch[size];
        }
    };

    public CustomerSearch() {
        this(true, null);
    }

    public CustomerSearch(boolean initialize) {
        this(initialize, null);
    }

    public CustomerSearch(boolean initialize, j2_2 countingIntArray) {
        super(initialize, ServiceConfig.EntityTypes.custDataSearchType, countingIntArray);
    }
    /**
     * Each handle is looked up once during class init by its exact, case-sensitive name. The
     * "I"-prefixed names such as "ICity" are properties separate from unprefixed ones such as
     * "City".
     */
    public static volatile dc iCity = ServiceConfig.EntityTypes.custDataSearchType.T("ICity");
    public static volatile dc iCustname = ServiceConfig.EntityTypes.custDataSearchType.T("ICustname");
    public static volatile dc iCustno = ServiceConfig.EntityTypes.custDataSearchType.T("ICustno");
    public static volatile dc iCustype = ServiceConfig.EntityTypes.custDataSearchType.T("ICustype");
    public static volatile dc iHubid = ServiceConfig.EntityTypes.custDataSearchType.T("IHubid");
    public static volatile dc iMobno = ServiceConfig.EntityTypes.custDataSearchType.T("IMobno");
    public static volatile dc iPincode = ServiceConfig.EntityTypes.custDataSearchType.T("IPincode");
    public static volatile dc iState = ServiceConfig.EntityTypes.custDataSearchType.T("IState");
    public static volatile dc name1 = ServiceConfig.EntityTypes.custDataSearchType.T("Name1");
    public static volatile dc kunnr = ServiceConfig.EntityTypes.custDataSearchType.T("Kunnr");
    public static volatile dc city = ServiceConfig.EntityTypes.custDataSearchType.T("City");
    public static volatile dc district = ServiceConfig.EntityTypes.custDataSearchType.T("District");
    public static volatile dc state = ServiceConfig.EntityTypes.custDataSearchType.T("State");
    public static volatile dc postalcode = ServiceConfig.EntityTypes.custDataSearchType.T("Postalcode");
    public static volatile dc mobno = ServiceConfig.EntityTypes.custDataSearchType.T("Mobno");
    public static volatile dc hubid = ServiceConfig.EntityTypes.custDataSearchType.T("Hubid");
    public static volatile dc ctype = ServiceConfig.EntityTypes.custDataSearchType.T("Ctype");
    public static volatile dc type = ServiceConfig.EntityTypes.custDataSearchType.T("Type");
    public static volatile dc message = ServiceConfig.EntityTypes.custDataSearchType.T("Message");

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The one string written here pairs with the single readString in createFromParcel.
        String json = ef.b(this, 32);
        dest.writeString(json);
    }
}
