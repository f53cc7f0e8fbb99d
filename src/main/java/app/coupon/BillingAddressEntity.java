/*
 * Lets one TBaddress entity record travel through an Android Parcel. Writing turns the whole
 * entity into a single string from EntityJsonFormatter. Reading builds a fresh JsonEntityProvider
 * and RetailService over ServiceModel.serviceModelInstance, runs a DataQuery built from that
 * string and given TBaddressSet and the TBaddress type, and casts the result back to this class.
 * The eight static Property fields are looked up on the TBaddress type once, when the class is
 * first initialized.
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

public class BillingAddressEntity extends EntityValue implements Parcelable {
    public static final Creator<BillingAddressEntity> CREATOR = new Creator<BillingAddressEntity>() {
        @Override
        public BillingAddressEntity createFromParcel(Parcel in) {
            // A new provider and service are built on every call and nothing is cached between
            // parcels. The first call also forces ServiceModel's static initialization.
            JsonEntityProvider provider = JsonEntityProvider.g(ServiceModel.serviceModelInstance);
            DataService serviceClient = new RetailService(provider);
            DataQuery dataQuery = n8_2.B1(in.readString());
            // The set and type passed here are the same tBaddress pair the constructors hand to
            // super. The cast below throws ClassCastException if l() yields another class.
            dataQuery.R0(ServiceModel.EntitySets.tBaddressSet);
            dataQuery.S0(ServiceModel.EntityTypes.tBaddressType);
            return (BillingAddressEntity) serviceClient.i(dataQuery).l();
        }

        @Override
        public BillingAddressEntity[] newArray(int size) {
            return new BillingAddressEntity[size];
        }
    };
    /**
     * Each field holds what T returns for its quoted name. Volatile only matters if a field is
     * later reassigned, making that change visible to other threads.
     */
    public static volatile Property dcracBadd = ServiceModel.EntityTypes.tBaddressType.T("Dcrac_Badd");
    public static volatile Property kunnrBadd = ServiceModel.EntityTypes.tBaddressType.T("Kunnr_Badd");
    public static volatile Property kunn2Badd = ServiceModel.EntityTypes.tBaddressType.T("Kunn2_Badd");
    public static volatile Property doornoBadd = ServiceModel.EntityTypes.tBaddressType.T("Doorno_Badd");
    public static volatile Property street1Badd = ServiceModel.EntityTypes.tBaddressType.T("Street1_Badd");
    public static volatile Property street2Badd = ServiceModel.EntityTypes.tBaddressType.T("Street2_Badd");
    public static volatile Property cityBadd = ServiceModel.EntityTypes.tBaddressType.T("City_Badd");
    public static volatile Property pinBadd = ServiceModel.EntityTypes.tBaddressType.T("Pin_Badd");

    /**
     * Delegates with true and a null SparseMap. The three-argument constructor is the only one
     * that reaches super.
     */
    public BillingAddressEntity() {
        this(true, null);
    }

    public BillingAddressEntity(boolean isWithDefaultValue) {
        this(isWithDefaultValue, null);
    }

    public BillingAddressEntity(boolean isWithDefaultValue, SparseMap retainedList) {
        super(isWithDefaultValue, ServiceModel.EntityTypes.tBaddressType, retainedList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only one string is written, so createFromParcel reads exactly one string back. Anything
        // added here needs a matching read there.
        parcel.writeString(EntityJsonFormatter.b(this, 32));
    }

    @Override
    public boolean z0() {
        return true;
    }
}
