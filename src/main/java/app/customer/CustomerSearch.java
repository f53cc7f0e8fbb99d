package app.customer;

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
 * POJO class for entity.
 */
public class CustomerSearch extends v7_2 implements Parcelable {
    /**
     * Mirrors CustomerDetail.CREATOR but binds the parsed query to the customer search set and
     * type. Both must match, or the cast on the return line fails.
     */
    public static final Creator<CustomerSearch> CREATOR = new Creator<CustomerSearch>() {
        @Override
        public CustomerSearch createFromParcel(Parcel in) {
            // A new CustomerService is built for each unparcel. Its constructor attaches
            // ServiceProvider.service again.
            z9_2 entityProvider = z9_2.g(ServiceProvider.service);
            CustomerService service = new CustomerService(entityProvider);
            String query = in.readString();
            u5_2 parsedQuery = n8_2.B1(query);
            parsedQuery.R0(ServiceProvider.EntitySets.customerSearchSet);
            parsedQuery.S0(ServiceProvider.EntityTypes.customerSearchType);
            return (CustomerSearch) service.i(parsedQuery).l();
        }

        @Override
        public CustomerSearch[] newArray(int size) {
            return new CustomerSearch[size];
        }
    };
    /**
     * Resolved by exact, case-sensitive name against customerSearchType while this class loads.
     * The "I"-prefixed names are separate properties from the unprefixed ones; for example,
     * ICustno is not Kunnr.
     */
    public static volatile dc iCity = ServiceProvider.EntityTypes.customerSearchType.T("ICity");
    public static volatile dc iCustname = ServiceProvider.EntityTypes.customerSearchType.T("ICustname");
    public static volatile dc iCustno = ServiceProvider.EntityTypes.customerSearchType.T("ICustno");
    public static volatile dc iCustype = ServiceProvider.EntityTypes.customerSearchType.T("ICustype");
    public static volatile dc iHubid = ServiceProvider.EntityTypes.customerSearchType.T("IHubid");
    public static volatile dc iMobno = ServiceProvider.EntityTypes.customerSearchType.T("IMobno");
    public static volatile dc iPincode = ServiceProvider.EntityTypes.customerSearchType.T("IPincode");
    public static volatile dc iState = ServiceProvider.EntityTypes.customerSearchType.T("IState");
    public static volatile dc name1 = ServiceProvider.EntityTypes.customerSearchType.T("Name1");
    public static volatile dc kunnr = ServiceProvider.EntityTypes.customerSearchType.T("Kunnr");
    public static volatile dc city = ServiceProvider.EntityTypes.customerSearchType.T("City");
    public static volatile dc district = ServiceProvider.EntityTypes.customerSearchType.T("District");
    public static volatile dc state = ServiceProvider.EntityTypes.customerSearchType.T("State");
    public static volatile dc postalcode = ServiceProvider.EntityTypes.customerSearchType.T("Postalcode");
    public static volatile dc mobno = ServiceProvider.EntityTypes.customerSearchType.T("Mobno");
    public static volatile dc hubid = ServiceProvider.EntityTypes.customerSearchType.T("Hubid");
    public static volatile dc ctype = ServiceProvider.EntityTypes.customerSearchType.T("Ctype");
    public static volatile dc type = ServiceProvider.EntityTypes.customerSearchType.T("Type");
    public static volatile dc message = ServiceProvider.EntityTypes.customerSearchType.T("Message");

    /**
     * Same as CustomerSearch(true, null).
     */
    public CustomerSearch() {
        this(true);
    }

    public CustomerSearch(boolean shouldDefaults) {
        this(shouldDefaults, null);
    }

    public CustomerSearch(boolean shouldDefaults, j2_2 privateMembers) {
        super(shouldDefaults, ServiceProvider.EntityTypes.customerSearchType, privateMembers);
    }

    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly one string, and createFromParcel reads exactly one back. Any change to what
     * is written here must also change what createFromParcel reads.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        String json = ef.b(this, 32);
        out.writeString(json);
    }
}
