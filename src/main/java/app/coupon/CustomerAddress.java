/*
 * Wraps the tSaddressType entity type of ServiceModel as a Java class that Android can pass
 * between components as a Parcelable. Every constructor binds the instance to that type through
 * the EntityValue base. writeToParcel writes the entity out as one String made by
 * EntityJsonFormatter. CREATOR reads that String back, turns it into a DataQuery aimed at
 * tSaddressSet and tSaddressType, and hands it to a newly built RetailService. The eight static
 * Property fields are the only handles to the type's properties, because the class has no typed
 * getters.
 */
package app.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.sap.cloud.mobile.odata.core.SparseMap;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.EntityJsonFormatter;
import com.sap.cloud.mobile.odata.n8_2;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.DataService;
import com.sap.cloud.mobile.odata.JsonEntityProvider;

public class CustomerAddress extends EntityValue implements Parcelable {
    /**
     * The other constructor can disable setting values from the default constructor.
     */
    public CustomerAddress() {
        this(true);
    }

    /**
     * Create CustomerAddress entity, optionally with default property values.
     */
    public CustomerAddress(boolean withDefaultValues) {
        this(withDefaultValues, null);
    }

    /**
     * Every constructor chain ends here, so each instance is tied to tSaddressType; the shorter
     * constructors pass a null placeholder.
     */
    public CustomerAddress(boolean withDefaultValues, SparseMap placeholder) {
        super(withDefaultValues, ServiceModel.EntityTypes.tSaddressType, placeholder);
    }

    @Override
    public boolean z0() {
        return true;
    }

    public static final Parcelable.Creator<CustomerAddress> CREATOR = new Parcelable.Creator<CustomerAddress>() {
        @Override
        public CustomerAddress createFromParcel(Parcel in) {
            // A new client is built on every call, so unparceling many addresses builds as many
            // clients.
            DataService client = new RetailService(JsonEntityProvider.g(ServiceModel.serviceModelInstance));
            // Reads exactly the one String that writeToParcel wrote, so the two methods must stay
            // in step.
            DataQuery query = n8_2.B1(in.readString());
            query.R0(ServiceModel.EntitySets.tSaddressSet);
            query.S0(ServiceModel.EntityTypes.tSaddressType);
            // Throws ClassCastException if the value obtained is not a CustomerAddress.
            return (CustomerAddress) client.i(query).l();
        }

        @Override
        public CustomerAddress[] newArray(int size) {
            return new CustomerAddress[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this String enters the parcel, so anything it does not carry cannot come back
        // through createFromParcel.
        String expressionString = EntityJsonFormatter.b(this, 32);
        dest.writeString(expressionString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Property constants
    public static volatile Property dcracSadd = ServiceModel.EntityTypes.tSaddressType.T("Dcrac_Sadd");
    public static volatile Property kunnrSadd = ServiceModel.EntityTypes.tSaddressType.T("Kunnr_Sadd");
    public static volatile Property kunn2Sadd = ServiceModel.EntityTypes.tSaddressType.T("Kunn2_Sadd");
    public static volatile Property doornoSadd = ServiceModel.EntityTypes.tSaddressType.T("Doorno_Sadd");
    public static volatile Property street1Sadd = ServiceModel.EntityTypes.tSaddressType.T("Street1_Sadd");
    public static volatile Property street2Sadd = ServiceModel.EntityTypes.tSaddressType.T("Street2_Sadd");
    public static volatile Property citySadd = ServiceModel.EntityTypes.tSaddressType.T("City_Sadd");
    public static volatile Property pinSadd = ServiceModel.EntityTypes.tSaddressType.T("Pin_Sadd");
}
