/*
 * Represents one entity of the customer search type, with properties whose names start with I
 * (such as ICity and ICustno) alongside unprefixed ones (such as City and Kunnr). It uses the same
 * parcel round trip as CustomerDetail. The entity is written as JSON and read back by parsing that
 * text into a DataQuery bound to the customer search entity set and type, which is then executed
 * through a new CustomerService. It defines no typed getters of its own.
 */
package app.customer;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.JsonEntityProvider;

/**
 * POJO class for entity.
 */
public class CustomerSearch extends EntityValue implements Parcelable {
    /**
     * Reads exactly one string, matching the single writeString in writeToParcel.
     */
    public static final Creator<CustomerSearch> CREATOR = new Creator<CustomerSearch>() {
        @Override
        public CustomerSearch createFromParcel(Parcel in) {
            JsonEntityProvider entityProvider = JsonEntityProvider.g(ServiceProvider.service);
            CustomerService service = new CustomerService(entityProvider);
            String query = in.readString();
            DataQuery parsedQuery = n8_2.B1(query);
            // Passes ServiceProvider's customer search set and type to R0 and S0 rather than the
            // customer detail ones, so reusing this creator for another entity means changing both
            // lines.
            parsedQuery.R0(ServiceProvider.EntitySets.customerSearchSet);
            parsedQuery.S0(ServiceProvider.EntityTypes.customerSearchType);
            // The cast to CustomerSearch throws ClassCastException if the executed query yields an
            // entity of another type.
            return (CustomerSearch) service.i(parsedQuery).l();
        }

        @Override
        public CustomerSearch[] newArray(int size) {
            return new CustomerSearch[size];
        }
    };
    /**
     * Handles are looked up by name on customerSearchType at class initialization, and the names
     * must match the schema case-sensitively. ICity and City, for example, are separate properties
     * with separate handles.
     */
    public static volatile Property iCity = ServiceProvider.EntityTypes.customerSearchType.T("ICity");
    public static volatile Property iCustname = ServiceProvider.EntityTypes.customerSearchType.T("ICustname");
    public static volatile Property iCustno = ServiceProvider.EntityTypes.customerSearchType.T("ICustno");
    public static volatile Property iCustype = ServiceProvider.EntityTypes.customerSearchType.T("ICustype");
    public static volatile Property iHubid = ServiceProvider.EntityTypes.customerSearchType.T("IHubid");
    public static volatile Property iMobno = ServiceProvider.EntityTypes.customerSearchType.T("IMobno");
    public static volatile Property iPincode = ServiceProvider.EntityTypes.customerSearchType.T("IPincode");
    public static volatile Property iState = ServiceProvider.EntityTypes.customerSearchType.T("IState");
    public static volatile Property name1 = ServiceProvider.EntityTypes.customerSearchType.T("Name1");
    public static volatile Property kunnr = ServiceProvider.EntityTypes.customerSearchType.T("Kunnr");
    public static volatile Property city = ServiceProvider.EntityTypes.customerSearchType.T("City");
    public static volatile Property district = ServiceProvider.EntityTypes.customerSearchType.T("District");
    public static volatile Property state = ServiceProvider.EntityTypes.customerSearchType.T("State");
    public static volatile Property postalcode = ServiceProvider.EntityTypes.customerSearchType.T("Postalcode");
    public static volatile Property mobno = ServiceProvider.EntityTypes.customerSearchType.T("Mobno");
    public static volatile Property hubid = ServiceProvider.EntityTypes.customerSearchType.T("Hubid");
    public static volatile Property ctype = ServiceProvider.EntityTypes.customerSearchType.T("Ctype");
    public static volatile Property type = ServiceProvider.EntityTypes.customerSearchType.T("Type");
    public static volatile Property message = ServiceProvider.EntityTypes.customerSearchType.T("Message");

    public CustomerSearch() {
        this(true);
    }

    public CustomerSearch(boolean shouldDefaults) {
        this(shouldDefaults, null);
    }

    /**
     * Follows the same constructor chain as CustomerDetail: the no-argument form passes true, then
     * null private members.
     */
    public CustomerSearch(boolean shouldDefaults, SparseMap privateMembers) {
        super(shouldDefaults, ServiceProvider.EntityTypes.customerSearchType, privateMembers);
    }

    /**
     * Fixed at true for every instance of this class.
     */
    @Override
    public boolean z0() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes with the same option value 32 as CustomerDetail; flags is not consulted.
        String json = EntityJsonFormatter.b(this, 32);
        out.writeString(json);
    }
}
