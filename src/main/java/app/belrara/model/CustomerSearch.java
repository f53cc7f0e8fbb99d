/*
 * CustomerSearch follows the same pattern as Customer, but for custDataSearchType. It has static
 * Property handles looked up by name, constructors bound to that type, and Parcelable support that
 * writes one string. On restore, that string is run as a query against the search entity set
 * through a new CustomerService. It has no typed getters, so values are read through the Property
 * fields.
 */
package app.belrara.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.JsonEntityProvider;

public class CustomerSearch extends EntityValue implements Parcelable {

    /**
     * A fresh JsonEntityProvider and CustomerService are created for every restored object. The
     * string read here is the only one writeToParcel writes, so reads and writes must stay
     * matched.
     */
    public static final Parcelable.Creator<CustomerSearch> CREATOR = new Parcelable.Creator<CustomerSearch>() {
        @Override
        public CustomerSearch createFromParcel(Parcel source) {
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceConfig.store);
            CustomerService service = new CustomerService(provider);
            // The parcel holds a query string that is resolved again through the service
            final DataQuery query = n8_2.B1(source.readString());
            // The query is aimed at the search set and type, not the customer ones, before
            // service.i runs it. The result of l() is cast to CustomerSearch, which throws
            // ClassCastException for any other type.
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

    /**
     * Both shorter constructors reach this one with a null SparseMap, and only the no-argument
     * form forces initialize to true.
     */
    public CustomerSearch(boolean initialize, SparseMap countingIntArray) {
        super(initialize, ServiceConfig.EntityTypes.custDataSearchType, countingIntArray);
    }
    /**
     * These handles are looked up once, during class initialization, by exact name from
     * custDataSearchType. Kunnr, City, District, State, Ctype, Type and Message repeat names used
     * on Customer but are resolved against a different entity type.
     */
    public static volatile Property iCity = ServiceConfig.EntityTypes.custDataSearchType.T("ICity");
    public static volatile Property iCustname = ServiceConfig.EntityTypes.custDataSearchType.T("ICustname");
    public static volatile Property iCustno = ServiceConfig.EntityTypes.custDataSearchType.T("ICustno");
    public static volatile Property iCustype = ServiceConfig.EntityTypes.custDataSearchType.T("ICustype");
    public static volatile Property iHubid = ServiceConfig.EntityTypes.custDataSearchType.T("IHubid");
    public static volatile Property iMobno = ServiceConfig.EntityTypes.custDataSearchType.T("IMobno");
    public static volatile Property iPincode = ServiceConfig.EntityTypes.custDataSearchType.T("IPincode");
    public static volatile Property iState = ServiceConfig.EntityTypes.custDataSearchType.T("IState");
    public static volatile Property name1 = ServiceConfig.EntityTypes.custDataSearchType.T("Name1");
    public static volatile Property kunnr = ServiceConfig.EntityTypes.custDataSearchType.T("Kunnr");
    public static volatile Property city = ServiceConfig.EntityTypes.custDataSearchType.T("City");
    public static volatile Property district = ServiceConfig.EntityTypes.custDataSearchType.T("District");
    public static volatile Property state = ServiceConfig.EntityTypes.custDataSearchType.T("State");
    public static volatile Property postalcode = ServiceConfig.EntityTypes.custDataSearchType.T("Postalcode");
    public static volatile Property mobno = ServiceConfig.EntityTypes.custDataSearchType.T("Mobno");
    public static volatile Property hubid = ServiceConfig.EntityTypes.custDataSearchType.T("Hubid");
    public static volatile Property ctype = ServiceConfig.EntityTypes.custDataSearchType.T("Ctype");
    public static volatile Property type = ServiceConfig.EntityTypes.custDataSearchType.T("Type");
    public static volatile Property message = ServiceConfig.EntityTypes.custDataSearchType.T("Message");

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
        String json = EntityJsonFormatter.b(this, 32);
        dest.writeString(json);
    }
}
